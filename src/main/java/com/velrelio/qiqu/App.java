package com.velrelio.qiqu;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.manager.TTAdManagerHolder;
import com.velrelio.qiqu.ui.FlashADActivity;

import app.util.AppUtils;
import app.util.ForegroundTracker;
import app.util.KeyValueStore;
import app.util.ToastUtils;

/**
 * Sets up what the screens expect before any of them runs, and shows the splash ad when the app
 * comes back from the background.
 */
public class App extends Application implements ForegroundTracker.LifecycleListener {

    /**
     * When the last reward video played to its end (set by FullScreenAdVideoManager).
     */
    public static long rewardVideoEndTime;
    /**
     * Coming back within this time after a reward video is coming back from the video (or from
     * what its ad opened), which shows no splash ad.
     */
    public static final long REWARD_VIDEO_RETURN_WINDOW = 60 * 1000L;

    /**
     * The first foreground is the launch itself, whose screens show their own splash ad.
     */
    public boolean wentToBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The helpers get their Context before the ad SDK and the foreground tracker start, so
        // later calls find it set.
        KeyValueStore.init(this);
        ToastUtils.init(this);
        AppUtils.init(this);
        OkGo.getInstance().init(this);
        TTAdManagerHolder.init(this);
        ForegroundTracker.getInstance(this).addListener(this);
    }

    @Override
    public void onBackground() {
        wentToBackground = true;
    }

    @Override
    public void onForeground() {
        // The first foreground is the launch itself, so it is skipped.
        if (!wentToBackground) {
            return;
        }
        // Cleared before the checks, so each return from the background is handled once.
        wentToBackground = false;
        // E.g. coming back 30 s after a video ends shows no splash ad; coming back after 90 s
        // does.
        if (System.currentTimeMillis() - rewardVideoEndTime < REWARD_VIDEO_RETURN_WINDOW) {
            return;
        }
        FlashADActivity.start(this);
    }
}
