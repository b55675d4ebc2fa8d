/*
 * Tests when the splash ad (FlashADActivity) appears on return to the foreground. App is
 * registered as a listener on a fresh ForegroundTracker. A LoginWechatActivity is taken through
 * pause/stop and restart/resume on the main looper's clock. A return after the tracker's
 * background delay shows the ad, while a quick switch or a return after a reward video shows none.
 */
package com.velrelio.qiqu;

import static com.velrelio.qiqu.TestSupport.*;
import static com.velrelio.qiqu.ui.LoginWechatActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velrelio.qiqu.manager.FullScreenAdVideoManager;
import com.velrelio.qiqu.ui.FlashADActivity;
import com.velrelio.qiqu.ui.LoginWechatActivity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.ForegroundTracker;

/** The splash ad when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The screen that is left and returned to; each test builds it anew in setUp.
     */
    private ActivityController<LoginWechatActivity> screen;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        grantPermissions();
        // Unregisters the earlier test's tracker, so its lifecycle callbacks cannot fire alongside
        // the fresh one.
        app().unregisterActivityLifecycleCallbacks(ForegroundTracker.instance);
        ForegroundTracker.instance = null;
        ForegroundTracker.getInstance(app()).addListener((App) app());
        // Zero means no reward video has ended yet.
        App.rewardVideoEndTime = 0;
        FullScreenAdVideoManager.INSTANCE = null;
        screen = Robolectric.buildActivity(LoginWechatActivity.class).setup();
    }

    /**
     * Leaves the screen, lets awayMillis pass on the main looper, then brings it back, which is
     * what the tracker sees as going away and returning.
     */
    private void leaveAndReturn(long awayMillis) {
        screen.pause().stop();
        idle(awayMillis);
        screen.restart().start().resume();
    }

    // The ad on return
    @Test
    public void comingBackShowsTheSplashAdUntilItEnds() {
        assertNull("the launch itself shows none", started());
        // 1000 ms is past the tracker's 600 ms background delay, so the return counts as coming
        // back.
        leaveAndReturn(1000);
        FlashADActivity ad = next(FlashADActivity.class);
        idle(100);
        ViewGroup container = ad.findViewById(R.id.splash_container);
        // The ad's view comes 100 ms after the ad screen opens, as a TextView reading "AD" in
        // splash_container.
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        idle(1000);
        // About a second later the ad screen finishes by itself.
        assertTrue(ad.isFinishing());
    }

    // rule: no ad after a quick switch or a reward video
    @Test
    public void aQuickSwitchOrAReturnFromARewardVideoShowsNoAd() {
        // 300 ms is under the background delay, so the app never went to the background and no ad
        // screen is started.
        leaveAndReturn(300);
        assertNull(started());
        FullScreenAdVideoManager video = FullScreenAdVideoManager.getInstance(screen.get(), (type, id, adType) -> { });
        video.getAD(true, FullScreenAdVideoManager.AdType.Ordinary);
        idle(10);
        video.getAD(false, FullScreenAdVideoManager.AdType.Ordinary);
        // Waits out the reward video's play time, after which App records when it ended.
        idle(TTRewardVideoAd.PLAY_MILLIS);
        assertTrue(App.rewardVideoEndTime > 0);
        // Even a full 1000 ms away shows no ad when the return follows a reward video.
        leaveAndReturn(1000);
        assertNull(started());
    }
}
