/*
 * Robolectric tests for the launcher activity's two routes. A new user goes to the WeChat login
 * screen and a logged-in user goes to the splash ad screen, each only after about a second. Before
 * a route is taken, the test waits until the IP and device id (new user), or the refreshed profile
 * and app config (logged-in user), have been stored. Each test runs against a fresh stub server,
 * which is stopped afterwards.
 */
package com.velrelio.qiqu.ui;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.KeyValueStore;

/** The launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        server.StubServer.stop();
    }

    /**
     * Starts the activity with the same MAIN/LAUNCHER intent the home screen uses and drives it
     * through create, start and resume, so its delayed routing is already scheduled when this
     * returns.
     */
    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void newUserKeepsIpAndOaidThenGoesToLoginAfterOneSecond() {
        // Fixes ANDROID_ID so the test can check that this exact value is what ends up stored
        // under the OaId key.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        launch();
        idle(900);
        // At 900 ms no activity has been started yet, so the one-second delay is not cut short.
        assertNull("nothing before 1 s", org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity());
        idleUntil("the public IP", () -> "127.0.0.1".equals(KeyValueStore.getString("IP", "")));
        assertEquals("a1b2c3d4", KeyValueStore.getString("OaId", ""));
        idle(1000);
        next(LoginWechatActivity.class);

        // A second launch with a bare intent that is not the task root still reaches the login
        // screen after a second, so neither condition diverts the new-user route.
        ActivityController<SplashActivity> notRoot = Robolectric.buildActivity(SplashActivity.class, new Intent());
        shadowOf(notRoot.get()).setIsTaskRoot(false);
        notRoot.setup();
        idle(1000);
        next(LoginWechatActivity.class);
    }

    @Test
    public void loggedInUserIsRefreshedWithConfigAndGoesToTheSplashAd() {
        UserModel user = login("seed-pupil");
        // A saved stale nickname proves the launch really refetched the profile: the wait only
        // passes once the server's nickname has replaced it.
        user.setNickname("stale");
        UserManager.getInstance().saveDb(user);
        launch();
        idleUntil("user and config", () -> "小橘".equals(UserManager.getInstance().getUserModel().getNickname())
                && !KeyValueStore.getString(AppConfigManager.CACHE_KEY, "").isEmpty());
        idle(1000);
        next(FlashActivity.class);
    }
}
