/*
 * Shows a full-screen splash ad and then finishes itself, without choosing any next screen.
 * initView creates the ad loader, posts a 3 second fallback message and requests the ad. The
 * activity closes through AppManager on an ad error, the ad's own load timeout, an unusable ad
 * view, a skip, the countdown ending, or the fallback firing before an ad loaded. adShown is the
 * one piece of state shared by the ad callbacks and handleMessage. start adds a new-task flag, so
 * a non-activity context can launch it.
 */
package com.velrelio.qiqu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.TTAdManagerHolder;

import app.base.BaseActivity;
import app.util.AppUtils;
import app.common.core.util.MessageHandler;

//开屏广告
public class FlashADActivity extends BaseActivity implements
        MessageHandler.Callback {

    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;

    /**
     * Created in initView before requestSplashAd, which relies on it being set.
     */
    public TTAdNative adNative;
    /**
     * Set once an ad has loaded, so the 3 second message in handleMessage closes the activity
     * only when none has.
     */
    public boolean adShown;  // 跟踪广告是否已经显示
    /**
     * Delivers delayed messages back to handleMessage, because this activity is passed in as its
     * Callback.
     */
    public final MessageHandler handler = new MessageHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_ad;
    }

    @Override
    public void initView() {
        // 通过 TTAdManager 创建广告加载器
        adNative = TTAdManagerHolder.get().createAdNative(this);

        // 设置广告超时的时间为3秒，超时后直接进入下一步
        handler.sendEmptyMessageDelayed(1, 3000);

        // 请求开屏广告
        requestSplashAd();
    }

    // 关闭当前Activity
    public final void closeActivity() {
        // Every path that ends this screen calls this method; the activity does not call finish()
        // directly.
        AppManager.getInstance().finish(this);
    }

    // 请求开屏广告
    public final void requestSplashAd() {
        // The requested image and express sizes both come from AppUtils, so the ad is asked to
        // fill that full size.
        adNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(AppConfigManager.getInstance().getBytedanceAdSplash())   // 广告位ID
                .setSupportDeepLink(true)        // 是否支持深层链接
                .setImageAcceptedSize(AppUtils.width(), AppUtils.height())  // 图像的期望大小
                .setExpressViewAcceptedSize(AppUtils.width(), AppUtils.height())
                .build(), new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.i("dev-------onError=" + message);
                // On failure there is no ad to wait for, so the screen closes now rather than at
                // the 3 second message.
                closeActivity();  // 广告错误后关闭Activity
            }

            @Override
            public void onTimeout() {
                LogUtils.i("dev-------开屏广告加载超时");
                closeActivity();  // 超时后直接关闭Activity
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad leaves adShown false, so the 3 second message will still close the
                // screen.
                if (ad == null) return;  // 如果广告为空，直接返回
                // Set before the view check, so the fallback no longer closes the activity; when
                // the view cannot be shown, the else branch closes it instead.
                adShown = true;

                View view = ad.getSplashView();
                // For example, if the 3 second message closed the screen before the ad arrived,
                // isFinishing is true and the else branch runs.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();  // 移除之前的视图
                    mSplashContainer.addView(view);    // 添加新的开屏广告视图
                } else {
                    closeActivity(); // 如果没有广告视图或者Activity已经结束，直接关闭
                }

                // 设置广告交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.i("dev-----开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.i("dev-----开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.i("dev-----开屏广告跳过");
                        closeActivity();  // 跳过广告后关闭Activity
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.i("dev-----开屏广告倒计时结束");
                        closeActivity();  // 广告时间结束后关闭Activity
                    }
                });

                // 如果广告是下载类型的，设置下载监听器
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag so that onDownloadActive logs once, however many
                        // progress callbacks arrive.
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() { }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                LogUtils.i("dev-----下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.i("dev-----下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.i("dev-----下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) { }

                        @Override
                        public void onInstalled(String fileName, String appName) { }
                    });
                }
            }

        }, 3000);  // 加载超时时间（毫秒）
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes these keys, so the user cannot leave the splash early with
            // them; other keys get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 启动该Activity的方法
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FlashADActivity.class);
        // NEW_TASK lets a context that is not an activity, such as an application context, start
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void handleMessage(Message msg) {
        // 如果在3秒后还没有广告展示，认为广告超时
        if (msg.what == 1 && !adShown) {
            // Only what=1 is acted on, and only while no ad has loaded; once one has, the ad's
            // skip or countdown callbacks close the screen.
            LogUtils.i("dev----广告已超时，跳到主页面");
            closeActivity();
        }
    }
}
