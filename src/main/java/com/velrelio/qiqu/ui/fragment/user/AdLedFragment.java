/*
 * Shows a reward panel with a spinning icon, coin and video-count text, a close button held back
 * by a short countdown, and a banner ad loaded from the ByteDance ad SDK. initView fills the text
 * from the AdModel argument, sizes the ad cell, requests the banner and then starts the countdown.
 * The load callback binds and renders the first ad, and its render callback places the ad view in
 * the container. Tapping play calls the supplied callback's onCancel and closes; onDestroy stops
 * the timer, destroys the ad and stores a flag as false.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.TTAdManagerHolder;
import com.velrelio.qiqu.model.AdModel;

import app.base.BaseBackFragment;
import app.model.ConfirmCallback;
import app.util.AppUtils;
import app.util.KeyValueStore;

import java.util.List;

public class AdLedFragment extends BaseBackFragment {
    
    /**
     * Last loaded ad, kept so onDestroy can destroy it; null until a load returns at least one ad.
     */
    public TTNativeExpressAd expressAd;
    
    public TTAdNative adNative;
    
    /**
     * Set only through the one-argument constructor; with the empty constructor it stays null and
     * the play button does nothing.
     */
    public ConfirmCallback adListener;
    
    @BindView(R.id.play_video)
    public TextView playVideo;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.ad_info_img)
    public ImageView adInfoImg;
    @BindView(R.id.close)
    public TextView close;
    @BindView(R.id.ad_container)
    public FrameLayout mExpressContainer;
    @BindView(R.id.ad_cell)
    public FrameLayout adContainer;
    @BindView(R.id.video_count)
    public TextView videoCount;
    @BindView(R.id.coins_count)
    public TextView coinsCount;
    /**
     * Created by startCountDown and cancelled in onDestroy so its callbacks stop touching views
     * after the screen goes away.
     */
    public CountDownTimer countDownTimer;
    
    /**
     * The model travels in the arguments bundle, but the callback goes to the constructor and not
     * into the bundle, so a fragment rebuilt through the empty constructor has no callback.
     */
    public static AdLedFragment newInstance(ConfirmCallback adListener, AdModel model) {
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        AdLedFragment fragment = new AdLedFragment(adListener);
        fragment.setArguments(args);
        return fragment;
    }
    
    public AdLedFragment(ConfirmCallback adListener) {
        this.adListener = adListener;
    }
    
    /**
     * Empty constructor the framework uses when it recreates the fragment.
     */
    public AdLedFragment() {
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad_led;
    }
    
    @Override
    public void initView() {
        // A missing model leaves the text views as laid out; the animation, ad request and
        // countdown still start.
        AdModel model = getArguments().getParcelable("model");
        if (model != null) {
            coinsCount.setText(model.getAddCoins());
            // An empty count message blanks the count text; otherwise the message is shown, and a
            // video count of zero also greys out and disables the play button.
            if (TextUtils.isEmpty(model.getUpdateVideoCountInfo())) {
                videoCount.setText("");
            } else {
                videoCount.setText(model.getUpdateVideoCountInfo());
                if (model.getVideoCount() == 0) {
                    playVideo.setBackground(AppUtils.getDrawable(R.drawable.bg_btn_disabled));
                    playVideo.setEnabled(false);
                }
            }
        }
        
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_icon);
        //匀速
        LinearInterpolator lin = new LinearInterpolator();
        loadAnimation.setInterpolator(lin);
        icon.startAnimation(loadAnimation);
        
        // adNative must exist before loadBannerAd runs below, since that method issues the request
        // through it.
        adNative = TTAdManagerHolder.get().createAdNative(getContext());
        
        // Height is three fifths of the screen width plus 10, with integer division first: a width
        // of 1080 gives 1080 / 5 = 216, times 3 = 648, plus 10 = 658.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenWidth() / 5 * 3 + 10);
        adContainer.setLayoutParams(layoutParams);
        
        //请求权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        loadBannerAd(AppConfigManager.getInstance().getBytedanceAdBanner());
        startCountDown();
    }
    
    public final void startCountDown() {
        // Runs for 4 seconds with a tick each second; the close button stays disabled and shows
        // the whole seconds left, truncated, so 2500 ms remaining reads 2.
        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                close.setEnabled(false);
                close.setText((millisUntilFinished / 1000) + "");
            }
            
            // Only after the countdown ends is the close button enabled and given its close
            // background.
            public void onFinish() {
                close.setText("");
                close.setEnabled(true);
                close.setBackground(AppUtils.getDrawable(R.drawable.bg_close_ad));
            }
        };
        countDownTimer.start();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stores the flag as false whenever this screen is destroyed, whichever button closed it.
        KeyValueStore.putBoolean("isShowAdView", false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
    
    @OnClick({R.id.close, R.id.play_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                pop();
                break;
            case R.id.play_video:
                // With no callback the tap neither reports anything nor closes the screen.
                if (adListener != null) {
                    adListener.onCancel();
                    pop();
                }
                break;
        }
    }
    
    /**
     * 加载Banner广告
     */
    public final void loadBannerAd(String codeId) {
        LogUtils.i("kai-----codeId=" + codeId + "Tools.getScreenWidth()=" + AppUtils.getScreenWidth());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.i("kai------code=" + code + ",msg=" + message);
                // On failure the container is emptied so no view from an earlier ad stays on
                // screen.
                mExpressContainer.removeAllViews();
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving the container unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The interaction listener is set before render so the render callback reaches it.
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                expressAd.render();
            }
        });
        
    }
    
    /**
     * 设置广告的交互监听
     */
    public final void bindExpressAd(TTNativeExpressAd expressAd) {
        //设置广告交互监听
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.i("kai----广告被点击");
            }
            
            @Override
            public void onAdShow(View view, int type) {
                LogUtils.i("kai----广告展示");
            }
            
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.i("kai----fail-code=" + code + ",msg=" + msg);
            }
            
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.i("kai----渲染成功");
                // Any earlier view is removed so the container holds only this ad.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //仅针对App下载类型的广告
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Each download callback only logs the state change.
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.i("kai----点击开始下载");
            }
            
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("kai----下载中，点击暂停");
            }
            
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("kai----下载暂停，点击继续");
            }
            
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("kai----下载失败，点击重新下载");
            }
            
            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.i("kai----安装完成，点击图片打开");
            }
            
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.i("kai----点击安装");
            }
        });
    }
}
