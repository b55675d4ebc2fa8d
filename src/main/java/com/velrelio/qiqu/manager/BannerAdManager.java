/*
 * Loads one banner express ad through the ad SDK, renders it, and places the rendered view in a
 * frame layout pinned to the bottom of a relative layout. A successful render, a load error and a
 * dislike choice each set the container to one pixel high. Only show expands it to wrap its
 * content, so callers load first and call show when the banner should appear. One shared instance
 * keeps the activity and container from its first creation.
 */
package com.velrelio.qiqu.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.dialog.DislikeDialog;
import app.util.ToastUtils;

import java.util.List;

public class BannerAdManager {
    /**
     * Created lazily by getInstance. Later calls return this instance and ignore their arguments.
     */
    public static BannerAdManager INSTANCE = null;
    public Activity mActivity;
    public FrameLayout mFrameLayout;

    /**
     * 穿山甲SDK提供的Api，用于获取广告物料数据
     */
    public TTAdNative mTTAdNative;

    /**
     * The ad currently loaded. A new load destroys it before replacing it.
     */
    public TTNativeExpressAd mTTAd;
    public long loadStartTime;

    /**
     * Builds the SDK loader for this activity and passes the activity to the holder's permission
     * request.
     */
    public BannerAdManager(Activity activity, FrameLayout frameLayout){
        this.mActivity = activity;
        this.mFrameLayout = frameLayout;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);
    }

    /**
     * Double-checked creation. The outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static BannerAdManager getInstance(Activity activity, FrameLayout frameLayout){
        if(INSTANCE == null){
            synchronized (BannerAdManager.class){
                if(INSTANCE == null){
                    INSTANCE = new BannerAdManager(activity, frameLayout);
                }
            }
        }

        return INSTANCE;
    }

    public void loadAD(){
        // Only one ad is requested, so the load callback uses just the first entry of the list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_EXPRESS_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600,0)//期望模板广告view的size
                .build();

        loadStartTime = System.currentTimeMillis();

        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.i("dev------code="+ code + ",msg="+ msg);
                // A failed load shrinks the container to one pixel.
                hide();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the current ad and the container untouched.
                if(ads == null || ads.size() == 0) return;

                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners are attached before render so the render success or failure callback
                // is received.
                bindAdListener(mTTAd);//渲染绑定事件
                mTTAd.render();

            }
        });
    }

    /**
     * 渲染绑定事件
     */
    private void bindAdListener(TTNativeExpressAd ad){
        // Click, show and render failure are only logged; render success alone changes the UI.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.i("dev----广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.i("dev----广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.i("dev----fail-code="+ code + ",msg="+ msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.i("dev----渲染成功");

                if(mFrameLayout != null){
                    mFrameLayout.removeAllViews();
                    mFrameLayout.addView(view);

                    // These are RelativeLayout parameters, so the container's parent must be a
                    // RelativeLayout. The old view is removed first, so the container holds at
                    // most one banner.
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The container is kept one pixel high after rendering, so the ad stays hidden
                    // until show expands it.
                    mFrameLayout.setLayoutParams(params);
                }

            }
        });
        //dislike设置
        bindDislike(ad,false);
        // Download listeners are attached only to ads whose interaction type is an app download;
        // other ads return here.
        if(ad.getInteractionType()!= TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.i("dev----点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("dev----下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("dev----下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("dev----下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.i("dev----点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.i("dev----安装完成，点击图片打开");
            }
        });

    }

    /**
     * dislike设置
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle){
        // bindAdListener passes false, so the SDK's default dislike template is used. On the
        // custom path, an ad without filter words gets no dialog.
        if(customStyle){//使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if(words == null || words.isEmpty()) return;

            DislikeDialog dislikeDialog = new DislikeDialog(mActivity,words);
            dislikeDialog.setListener(new DislikeDialog.ItemClickListener() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    hide();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        }else {//使用默认模板
            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    ToastUtils.show("取消");
                }

                @Override
                public void onSelected(int position, String value) {
                    // Choosing a dislike reason collapses the container, while cancelling only
                    // shows a toast.
                    hide();
                }
            });
        }

    }

    private void hide(){
        if (mFrameLayout != null) {


            // Posted to the UI thread, so hide can be called from any thread. Height 1 keeps the
            // container in the layout while showing almost nothing.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    mFrameLayout.setLayoutParams(params);
                }
            });

        }
    }

    /**
     * 外部调用，展开广告容器
     */
    public void show() {

        // Restores wrap-content height at the bottom of the parent, revealing whatever the last
        // render placed in the container.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mFrameLayout.setLayoutParams(params);
            }
        });

    }

    /**
     * 外部重置
     */
    public void clear() {
        // Resetting only collapses the container. The loaded ad is neither destroyed nor removed,
        // so a later show displays it again.
        hide();
    }
}
