/*
 * Shows an ad page built from an AdModel passed in the arguments: a title, offline and coin texts,
 * up to two optional buttons, a banner express ad, and a close control that unlocks after a short
 * countdown. initView reads the "model" and "keyReward" arguments, fills the views, creates the ad
 * client, loads the banner and starts the countdown, so newInstance is the expected way to create
 * it. The banner passes from loadBannerAd through the load listener to bindExpressAd, whose
 * render-success callback puts the ad view into bannerContainer. Button choices go back through
 * the ConfirmCallback, and onDestroyView cancels the timer, destroys the ad and stores false under
 * "isShowAdView".
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.TTAdManagerHolder;
import com.velrelio.qiqu.model.AdModel;

import app.base.BaseBackFragment;
import app.model.ConfirmCallback;
import app.util.AppUtils;
import app.util.KeyValueStore;

import java.util.List;

public class AdSceneFragment extends BaseBackFragment {
    /**
     * Left button calls onConfirm and right button calls onCancel. It is null when the no-argument
     * constructor is used, for example when the system recreates the fragment, and then both
     * buttons do nothing.
     */
    public ConfirmCallback listener;

    public AdSceneFragment(ConfirmCallback listener) {
        this.listener = listener;
    }

    public AdSceneFragment() {
    }

    /**
     * The model and reward flag go into the Bundle under the keys initView reads back. The
     * listener is held only in the field and not in the Bundle, so a fragment recreated from its
     * arguments has no listener.
     */
    public static AdSceneFragment newInstance(ConfirmCallback listener, AdModel model, boolean isReward) {
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        args.putBoolean("keyReward", isReward);
        AdSceneFragment fragment = new AdSceneFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.offLine)
    public TextView offLine;
    @BindView(R.id.coins)
    public TextView coins;
    @BindView(R.id.leftBtn)
    public TextView leftBtn;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.videoCount)
    public TextView videoCount;
    @BindView(R.id.bannerContainer)
    public FrameLayout bannerContainer;
    @BindView(R.id.bannerDefault)
    public FrameLayout bannerDefault;
    @BindView(R.id.close)
    public TextView close;

    /**
     * Set only when a banner load returns at least one ad, and destroyed in onDestroyView.
     */
    public TTNativeExpressAd expressAd;
    /**
     * When true, rightBtn loses its compound drawables and onClick ignores its clicks.
     */
    public boolean rewardMode;

    @Override
    public void initView() {
        // getArguments() must be non-null here. rewardMode is read only inside this branch, so
        // without a model it stays false and the layout's default texts remain.
        AdModel model = getArguments().getParcelable("model");
        if (model != null) {
            title.setText(model.getTitle());
            if (TextUtils.isEmpty(model.getLeftBtn())) {
                leftBtn.setVisibility(View.GONE);
            } else {
                leftBtn.setText(model.getLeftBtn());
            }
            if (TextUtils.isEmpty(model.getRightBtn())) {
                rightBtn.setVisibility(View.GONE);
            } else {
                rightBtn.setText(model.getRightBtn());
            }
            rewardMode = getArguments().getBoolean("keyReward");
            if (rewardMode) {//激励视频模式
                rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            offLine.setText(model.getOffline());
            if (TextUtils.isEmpty(model.getUpdateVideoCountInfo())) {
                videoCount.setText("");
            } else {
                videoCount.setText(model.getUpdateVideoCountInfo());
                // The count is checked only when update info is present. With info and a count of
                // 0, rightBtn is greyed and disabled. With empty info it stays enabled even at 0.
                if (model.getVideoCount() == 0) {
                    rightBtn.setBackground(AppUtils.getDrawable(R.drawable.bg_btn_disabled));
                    rightBtn.setEnabled(false);
                }
            }
            coins.setText(model.getAddCoins());
        }

        // adNative must be set before loadBannerAd runs, because that method uses it directly.
        adNative = TTAdManagerHolder.get().createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());

        loadBannerAd(AppConfigManager.getInstance().getBytedanceAdBanner());
        startCountDown();
    }

    public CountDownTimer countDownTimer;

    /**
     * Runs four seconds in one-second ticks and keeps close disabled while it runs. The shown
     * number uses integer division, so a tick at 3998 ms shows "3", then 2 and 1. A disabled view
     * takes no clicks, so close works only after onFinish.
     */
    public final void startCountDown() {
        // The timer is kept in countDownTimer so onDestroyView can cancel it.
        countDownTimer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // close is null once the bindings are cleared, so a tick that fires after the
                // views are gone changes nothing.
                if (close != null) {
                    close.setEnabled(false);
                    close.setText(millisUntilFinished / 1000 + "");
                }
            }

            @Override
            public void onFinish() {
                // The same null guard covers a finish that arrives after the views were unbound.
                if (close != null) {
                    close.setText("");
                    close.setEnabled(true);
                    close.setBackground(AppUtils.getDrawable(R.drawable.bg_close_ad));
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Stores false under "isShowAdView" for this page. It also cancels the timer so no later
        // tick touches the views, and destroys the loaded ad if there is one.
        super.onDestroyView();
        LogUtils.i("sun------onDestroyView");
        KeyValueStore.putBoolean("isShowAdView", false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }


    /**
     * Left and right each notify the listener and pop the page only when a listener exists. In
     * reward mode right does nothing. close pops without notifying the listener.
     */
    @OnClick({R.id.rightBtn, R.id.leftBtn, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBtn:
                if (listener != null) {
                    listener.onConfirm();
                    pop();
                }
                break;
            case R.id.rightBtn:
                if (listener != null && !rewardMode) {
                    listener.onCancel();
                    pop();
                }
                break;
            case R.id.close:
                pop();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad_scene;
    }

    public TTAdNative adNative;
    /**
     * Millisecond timestamps used only by the timing logs: requestTime is taken when the request
     * starts, and loadTime when ads arrive.
     */
    public long loadTime, requestTime;

    /**
     * Asks for one banner with a deep-link flag and an accepted size of width 600 and height 0. On
     * error the container is emptied. A null or empty result returns before expressAd is set, so
     * nothing renders.
     */
    public final void loadBannerAd(String codeId) {
        requestTime = System.currentTimeMillis();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.i("sun------code=" + code + ",msg=" + message);
                bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                loadTime = System.currentTimeMillis();
                LogUtils.i("sun======time=" + (System.currentTimeMillis() - requestTime));
                // Only the first ad of the list is used.
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                // bindExpressAd runs first so the render callbacks are registered before render()
                // can report back.
                expressAd.render();
            }
        });
    }


    /**
     * The render-success callback is the only place the ad view enters bannerContainer, and
     * removing earlier children first keeps one banner at a time. The other callbacks only log.
     * For download-type ads a download listener is added, and it only logs too.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.i("sun----广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.i("sun----广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.i("sun----fail-code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.i("sun====渲染成功==time2=" + (System.currentTimeMillis() - requestTime) + ",=" + (System.currentTimeMillis() - loadTime));
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
            }
        });
        // Download listener only for download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.i("sun----点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.i("sun----安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.i("sun----点击安装");
            }
        });
    }
}
