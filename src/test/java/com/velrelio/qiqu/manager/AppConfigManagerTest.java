/*
 * Checks that the AppConfigManager singleton serves built-in defaults until a fetch from the
 * server succeeds, and the fetched values after that. The fetch helper calls getAppConfig and
 * waits until either callback fills its slot in a two-element array. Slot 0 receives the QQ link
 * read inside configSuccess, and slot 1 receives the error from configFail.
 */
package com.velrelio.qiqu.manager;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String[] fetch() {
        // An array is used because the anonymous callback can only capture effectively final
        // locals. Index 0 records success and index 1 records failure.
        String[] result = new String[2];
        AppConfigManager.getInstance().getAppConfig(app(), new AppConfigManager.ConfigCallBack() {
            @Override
            public void configSuccess() {
                result[0] = AppConfigManager.getInstance().getLinkQQ();
            }

            @Override
            public void configFail(String error) {
                result[1] = error;
            }
        });
        // The callbacks run after the request returns, so the helper idles until either slot is
        // set.
        idleUntil("the config", () -> result[0] != null || result[1] != null);
        return result;
    }

    /** Rule: defaults until the first fetch (also after a failed one); the callback reads the saved values. */
    @Test
    public void defaultsUntilTheFirstFetch() throws Exception {
        // Stopping the server first makes the first fetch fail.
        StubServer.stop();
        AppConfigManager config = AppConfigManager.getInstance();
        // With no server answering, configFail receives the network-failure message.
        assertEquals("网络连接失败", fetch()[1]);
        assertEquals("123456789", config.getLinkQQ());
        assertEquals("https://www.baidu.com/", config.getGameUrl());
        assertEquals("YOUR_BYTEDANCE_APP_ID", config.getBytedanceAdAppid());
        assertEquals("YOUR_SPLASH_CODE_ID", config.getBytedanceAdSplash());
        assertEquals("YOUR_BANNER_CODE_ID", config.getBytedanceAdBanner());
        assertEquals("YOUR_REWARD_VIDEO_CODE_ID", config.getBytedanceAdJiliVideo());

        // A new server lets the second fetch succeed.
        freshServer();
        // The value read inside configSuccess is already the fetched one, so the manager stores
        // the config before calling back.
        assertEquals("800012345", fetch()[0]);
        assertEquals("800012345", config.getLinkQQ());
        assertEquals("5000001", config.getBytedanceAdAppid());
        assertEquals("887000001", config.getBytedanceAdSplash());
        assertEquals("945000001", config.getBytedanceAdBanner());
        assertEquals("945000002", config.getBytedanceAdJiliVideo());
    }
}
