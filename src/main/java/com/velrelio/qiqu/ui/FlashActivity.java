/*
 * Serves as the launch screen: it shows a splash ad, asks for runtime permissions, then opens the
 * main screen when a user is logged in and the login screen otherwise. initView starts three
 * things together: a 3 second fallback message, the ad request and the permission request.
 * navigateNext is reached from an ad error or timeout, an unusable ad view, a skip, the countdown
 * end, or the fallback when no ad answer has come. adAnswered, shared by the ad listener and
 * handleMessage, stops the fallback from navigating once the ad has responded. onCreate finishes a
 * duplicate launcher copy that is not its task's root.
 */
package com.velrelio.qiqu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.TTAdManagerHolder;
import com.velrelio.qiqu.manager.UserManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.base.BaseActivity;
import app.util.AppUtils;
import app.common.core.util.MessageHandler;
import app.util.PermissionRationale;

import java.util.List;

// 启动页面，负责显示广告、申请权限、处理用户登录状态
public class FlashActivity extends BaseActivity implements MessageHandler.Callback {

    /**
     * Its delayed message comes back to handleMessage, because this activity is passed in as its
     * Callback.
     */
    public final MessageHandler handler = new MessageHandler(this); // 消息处理器，用于跟踪广告超时

    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer; // 广告容器

    /**
     * Set in initView just before requestSplashAd uses it.
     */
    public TTAdNative adNative;  // 广告加载器
    /**
     * Set once the ad has answered (loaded, failed or timed out), so the 3 second fallback in
     * handleMessage moves on only when it has not.
     */
    public boolean adAnswered;  // 标识广告请求是否已有结果

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public void initView() {
        // 创建广告加载器
        adNative = TTAdManagerHolder.get().createAdNative(this);
        // 设置广告超时时间（3秒）
        handler.sendEmptyMessageDelayed(1, 3000);

        requestSplashAd(); // 请求开屏广告

        // 权限申请，在Activity创建时检查必要的权限
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(new PermissionRationale())
                .onGranted(new Action<List<String>>() {
                    // Both results are ignored, so navigation depends only on the ad and the
                    // fallback message, not on whether these permissions are granted.
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start(); // 启动权限申请
    }

    // 进入下一个Activity，根据用户的登录状态跳转
    public final void navigateNext() {
        // Login state is read when navigating, not when the splash starts.
        if (UserManager.getInstance().isLogin()) {
            MainActivity.start(this); // 登录状态下跳转到主界面
        } else {
            Intent intent = new Intent(this, LoginWechatActivity.class);
            startActivity(intent); // 未登录跳转到微信登录
        }
        // Each exit finishes the splash right after starting the next screen.
        AppManager.getInstance().finish(this); // 关闭当前Activity
    }

    // 请求开屏广告
    public final void requestSplashAd() {
        // Unlike FlashADActivity, no express view size is set here; only the image size is
        // requested, using the full size from AppUtils.
        adNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(AppConfigManager.getInstance().getBytedanceAdSplash())  // 设置广告位ID
                .setSupportDeepLink(true)      // 是否支持深层链接
                .setImageAcceptedSize(AppUtils.width(), AppUtils.height())  // 设置广告尺寸
                .build(), new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.i("dev-------onError=" + message); // 广告加载失败
                // Marked before navigating so the pending 3 second message does nothing when it
                // arrives.
                adAnswered = true;
                navigateNext(); // 跳过广告
            }

            @Override
            public void onTimeout() {
                LogUtils.i("dev-------开屏广告加载超时"); // 广告加载超时
                adAnswered = true;
                navigateNext(); // 跳过广告
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad leaves adAnswered false, so the 3 second message still moves on.
                if (ad == null) return; // 广告为空时直接返回
                // Set even if the view turns out unusable, because the else branch then navigates
                // by itself.
                adAnswered = true;

                // 获取广告视图
                View view = ad.getSplashView();
                // If the fallback already navigated, isFinishing is true and this call takes the
                // else branch.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();  // 清空之前的内容
                    mSplashContainer.addView(view);    // 显示广告
                } else {
                    navigateNext(); // 广告视图为空，跳过
                }

                // 设置广告交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.i("dev-----开屏广告点击"); // 广告被点击
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.i("dev-----开屏广告展示"); // 广告被展示
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.i("dev-----开屏广告跳过"); // 广告被跳过
                        navigateNext(); // 跳过广告，继续后续流程
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.i("dev-----开屏广告倒计时结束"); // 广告倒计时结束
                        navigateNext(); // 跳过广告
                    }
                });

                // 判断广告交互类型为下载类型
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Download progress is only logged; it neither holds nor advances the splash.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Limits the downloading log to the first progress callback.
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {
                            // 空闲状态
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                LogUtils.i("dev-----下载中...");  // 只在首次回调时记录
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.i("dev-----下载暂停");  // 显示下载暂停
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.i("dev-----下载失败");  // 显示下载失败
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            // 下载完成
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            // 应用安装
                        }
                    });
                }
            }

        }, 3000); // 设置广告加载的超时时间为3000ms（3秒）
    }

    // 处理返回键事件，不允许返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user here until navigateNext picks the next screen; all
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;  // 禁止按返回键和Home键
        }
        return super.onKeyDown(keyCode, event);
    }

    // 启动 FlashActivity
    public static void start(Context context) {
        // Unlike FlashADActivity.start, this sets no NEW_TASK flag.
        Intent intent = new Intent(context, FlashActivity.class);
        context.startActivity(intent);
    }

    // 处理消息，广告超时后执行
    @Override
    public void handleMessage(Message msg) {
        // what=1 is the code posted in initView; once the ad has answered, its own callbacks
        // handle navigation.
        if (msg.what == 1 && !adAnswered) {
            LogUtils.i("dev----广告已超时，跳到主页面");
            navigateNext(); // 广告加载超时后跳过广告
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts this again on top of a task that already exists, the extra copy
        // finishes at once and the current screen stays in front.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }
}
