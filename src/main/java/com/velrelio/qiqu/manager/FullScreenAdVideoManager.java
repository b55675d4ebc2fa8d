/*
 * Loads and plays rewarded video ads through the openadsdk TTAdNative API and reports each ad
 * event to one VideoCallBack. getAD builds a fresh adId and passes the configured code id to
 * loadAd. loadAd either requests a new ad or plays the one already held in mttRewardVideoAd, and
 * the loadCacheKey flag in KeyValueStore decides which. A loaded ad is stored in that field and
 * gets listeners from initLoadData, which forward show, close, complete and error events with the
 * current adId and the AdType of the load that fetched it. A preload only fills the field, and the
 * first non-preload call afterwards plays it.
 */
package com.velrelio.qiqu.manager;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velrelio.qiqu.App;

import app.util.KeyValueStore;
import app.util.ToastUtils;

public class FullScreenAdVideoManager {

    public static FullScreenAdVideoManager INSTANCE;

    public TTAdNative mTTAdNative;
    public Activity mContext;
    public TTRewardVideoAd mttRewardVideoAd;

    public FullScreenAdVideoManager(Activity context, VideoCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        // mTTAdNative is bound to the activity given here, which is the only activity this
        // instance uses to load and show ads.
        mTTAdNative = ttAdManager.createAdNative(context);
    }

    /**
     * Double-checked singleton: only the first call's activity and callback are kept, so later
     * calls get the same object and their arguments are ignored.
     */
    public static FullScreenAdVideoManager getInstance(Activity activity, VideoCallBack callBack) {
        if (INSTANCE == null) {
            synchronized (FullScreenAdVideoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FullScreenAdVideoManager(activity, callBack);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Maps the SDK's reward video type code to a label used only in the load log; 0, 1 and 2 have
     * labels, and any other value falls to the unknown label with the number appended.
     */
    private String getAdTypeName(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * Attaches listeners to the mttRewardVideoAd field, which onRewardVideoAdLoad has just set to
     * the same ad as the first argument. Each forwarding listener reads the adId field when its
     * event fires, so a later getAD call changes the id reported for an ad still playing.
     */
    private void initLoadData(TTRewardVideoAd ttRewardVideoAd, final VideoCallBack callBack, AdType adType) {
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.i("sun-----rewardVideoAd show");

                // Events go to the callback passed to loadAd; with a null callback they are only
                // logged.
                if (callBack != null) {
                    callBack.videoListener(VideoType.AdShow, adId, adType);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.i("sun-----rewardVideoAd click");
            }

            @Override
            public void onAdClose() {
                LogUtils.i("sun-----rewardVideoAd close");
                if (callBack != null) {
                    callBack.videoListener(VideoType.AdClose, adId, adType);
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.i("sun-----rewardVideoAd complete");
                // Records the completion time in App.rewardVideoEndTime before the callback is
                // notified.
                App.rewardVideoEndTime = System.currentTimeMillis();
                if (callBack != null) {
                    callBack.videoListener(VideoType.AdComplete, adId, adType);
                }
            }

            @Override
            public void onVideoError() {
                LogUtils.i("sun-----rewardVideoAd error");
                if (callBack != null) {
                    callBack.videoListener(VideoType.Error, adId, adType);
                }
            }

            // Reward verification and skipping are only logged, and no VideoType exists for them,
            // so the callback never hears of them.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                LogUtils.i("sun---verify:" + rewardVerify + " amount:" +
                        rewardAmount +
                        " name:" +
                        rewardName);
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.i("sun----rewardVideoAd has onSkippedVideo");
            }

        });
        // Download events for an app advertised in the ad are only logged; none of them reach the
        // callback.
        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载中，点击下载区域暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载暂停，点击下载区域继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("sun----下载失败，点击下载区域重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.i("sun----下载完成，点击下载区域重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.i("sun----安装完成，点击下载区域打开");
            }
        });
    }


    /**
     * The first non-preload call, when the flag is still false, sets the flag and plays the ad
     * already held from a preload, or loads one when none is held. After that, every call requests
     * a new ad. Preload requests always load.
     */
    private void loadAd(String codeId, final VideoCallBack callBack, boolean isPreLoad, AdType adType) {
        // The play path below is taken in one case only: the flag is still false and isPreLoad is
        // false.
        if (isPreLoad || KeyValueStore.getBoolean(loadCacheKey, false)) {

            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金鱼干") //奖励的名称
                    .setRewardAmount(3)   //奖励的数量
                    .setUserID(UserManager.getInstance().getUserModel().getId() + "")//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(1) //视频的播放方向
                    .build();
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.i("sun----error=" + message + ",code=" + code + ",codeId=" + codeId);
                    // A failed request shows a toast and sends Error, and any ad already held is
                    // left as it was.
                    ToastUtils.showToast("广告失败，稍后再试");
                    if (callBack != null)
                        callBack.videoListener(VideoType.Error, adId, adType);
                }

                @Override
                public void onRewardVideoCached() {
                    // Cached goes to the mCallBack field rather than the callBack argument; getAD
                    // passes the field, so within that path the two are the same.
                    if (mCallBack != null) {
                        mCallBack.videoListener(VideoType.Cached, adId, adType);
                    }
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Plays only after a non-preload request. A preload stops here and
                            // keeps the ad in mttRewardVideoAd for the next non-preload call.
                            // StartPlay is sent before showRewardVideoAd, and both run on the
                            // activity's UI thread.
                            if (mttRewardVideoAd != null && !isPreLoad && mCallBack != null) {
                                mCallBack.videoListener(VideoType.StartPlay, adId, adType);
                                mttRewardVideoAd.showRewardVideoAd(mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
                            }
                        }
                    });
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    String adTypeName = getAdTypeName(ad.getRewardVideoAdType());
                    LogUtils.i("sun--------rewardVideoAd loaded" + " 广告类型：" + adTypeName);

                    // Replaces any ad held before. This class never sets the field back to null,
                    // so the ad stays held after it has been shown.
                    mttRewardVideoAd = ad;
                    initLoadData(mttRewardVideoAd, callBack, adType);

                }
            });
        } else {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is set before the null check, so the recursive loadAd call below
                    // sees it as true and sends a real request instead of coming back here.
                    KeyValueStore.putBoolean(loadCacheKey, true);
                    if (mttRewardVideoAd != null && callBack != null) {
                        // StartPlay carries this call's adType, but the ad's own listeners were
                        // set at its load and report that load's adType.
                        callBack.videoListener(VideoType.StartPlay, adId, adType);
                        mttRewardVideoAd.showRewardVideoAd(mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
                    } else if (mttRewardVideoAd == null) {
                        loadAd(codeId, callBack, false, adType);
                    }

                }
            });
        }
    }

    /**
     * 加载激励视频广告
     */
    public void getAD(boolean isPreLoad, AdType adType) {
        // adId is the code id followed by the current time in milliseconds, so code id "abc" at
        // 1000 ms gives "abc1000". It is rebuilt on every call, preloads included.
        adId = AppConfigManager.getInstance().getBytedanceAdJiliVideo() + System.currentTimeMillis();
        loadAd(AppConfigManager.getInstance().getBytedanceAdJiliVideo(), mCallBack, isPreLoad, adType);
    }

    /**
     * For a fresh non-preload request the order is Cached, StartPlay, AdShow, then AdComplete and
     * AdClose as the SDK reports them; playing a held ad skips Cached. Error can come from either
     * the request or playback.
     */
    public enum VideoType {
        Cached,//视频缓存成功
        AdClose,// 广告被关闭
        AdComplete, // 广告播放完成
        Error,//广告加载或播放失败
        StartPlay,//开始播放广告视频
        AdShow;//广告展示
    }

    /**
     * This class never branches on it; it is only passed back unchanged with the events of the
     * load it was given to.
     */
    public enum AdType {
        Ordinary,//普通激励视频

        RedPacketAdVideo;//红包视频广告
    }

    public interface VideoCallBack {

        void videoListener(VideoType videoType, String adId, AdType adType);

    }

    public VideoCallBack mCallBack;
    /**
     * Key of the KeyValueStore flag that loadAd reads, and sets on its play path.
     */
    public String loadCacheKey = "loadCacheKey";
    /**
     * Rebuilt by each getAD call, and read by every forwarding listener at the moment its event
     * fires.
     */
    public String adId;


}
