/*
 * Runs a web game inside a web view and serves as the native side of its JSON bridge. The page
 * sends numbered actions through callAndroid, and the fragment answers by opening dialogs, pages,
 * banners or ad overlays. It sends replies and lifecycle signals back through callJs. Rewarded
 * videos go through showAdVideo, which blocks overlapping requests and enforces a 20-second gap.
 * The video manager's callbacks then report ad starts and closes to the server. EventBus codes
 * from elsewhere either forward an action to the page or start the red-packet video flow. The
 * latest bridge JSON is kept in bridgeJson and reused as the base of those reports.
 */
package com.velrelio.qiqu.ui.fragment.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.ShareDialog;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.BannerAdManager;
import com.velrelio.qiqu.manager.FullScreenAdVideoManager;
import com.velrelio.qiqu.manager.RoutingManager;
import com.velrelio.qiqu.manager.TTAdManagerHolder;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.JsBridgeModel;
import com.velrelio.qiqu.model.RedPacketModel;
import com.velrelio.qiqu.ui.fragment.AdEarnFragment;
import com.velrelio.qiqu.ui.fragment.user.AdLedFragment;
import com.velrelio.qiqu.ui.fragment.user.AdSceneFragment;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;
import com.velrelio.qiqu.ui.fragment.user.MyAssetsFragment;
import com.velrelio.qiqu.ui.fragment.user.NoticeFragment;
import com.velrelio.qiqu.ui.fragment.user.PlayGuideFragment;
import com.velrelio.qiqu.view.X5WebView;

import app.base.BaseBackFragment;
import app.model.ActionCallback;
import app.model.CodeData;
import app.model.ConfirmCallback;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ChannelUtil;
import app.util.JsonUtil;
import app.util.KeyValueStore;
import app.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to FullScreenAdVideoManager for video callbacks, and to the ad overlays opened for
 * actions 13 to 15.
 */
public class GameFragment extends BaseBackFragment implements FullScreenAdVideoManager.VideoCallBack, ConfirmCallback {

    public X5WebView webView;
    /**
     * Set once the page sends action 11. Until then, pause, resume and hide changes are not
     * forwarded to the page.
     */
    public boolean pageFinished = false;
    /**
     * Taken just before the ads start loading. Action 11 logs the seconds elapsed from it as the
     * page load time.
     */
    public long startTime;
    /**
     * Non-null while a red-packet video is pending. Set from event code 1 and cleared once the
     * ad-state report returns, on success or failure, or when showAdVideo refuses the video.
     */
    public Object redPacketId = null;

    @BindView(R.id.contentFrame)
    public FrameLayout contentFrame;
    @BindView(R.id.bannerContainer)
    public FrameLayout bannerContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    /**
     * Raw JSON of the most recent page call. reportAdClosed, postAdState and onConfirm all parse
     * it for their reports, and each does nothing while it is empty, that is, before the page has
     * called in.
     */
    public String bridgeJson;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Clears both guard flags at startup so that neither ad overlays nor videos start out
        // blocked.
        KeyValueStore.putBoolean("isShowAdView", false);
        KeyValueStore.putBoolean("isShowAdVideoView", false);
        // The stored Authorization value is appended as the token query parameter; when none is
        // stored, the parameter is sent with no value.
        String url = AppConfigManager.getInstance().getGameUrl() + "?token=" + KeyValueStore.getString("Authorization", "");
        webView = new X5WebView(_mActivity, null);
        contentFrame.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        // The page reaches the bridge as a JavaScript object named android.
        webView.addJavascriptInterface(new JsBridge(), "android");

        startTime = System.currentTimeMillis();
        //加载激励视频广告
        FullScreenAdVideoManager.getInstance(_mActivity, this).getAD(true, FullScreenAdVideoManager.AdType.Ordinary);
        // Preloads the banner. Action 2 shows it, action 16 clears it, and showing the fragment
        // again reloads it.
        BannerAdManager.getInstance(_mActivity, bannerContainer).loadAD();
    }

    public class JsBridge {
        @JavascriptInterface
        public void callAndroid(final String json) {
            // The page calls on the web view's own thread; its actions use views, dialogs and
            // fragments, so they run on the main thread.
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPageAction(json);
                }
            });
        }

        /**
         * Stores the JSON before parsing so later ad reports use the page's latest request, then
         * dispatches on action. Action 1 plays an ordinary video and 11 marks the page ready and
         * replies. Actions 13 to 15 open an ad overlay in the content frame. The other handled
         * actions open a dialog or a page, or change the banner. Any other number does nothing.
         */
        public void onPageAction(String json) {
            bridgeJson = json;
            LogUtils.i("tom----callAndroid=" + json);
            JsBridgeModel jsBridgeModel = JsonUtil.getInstance().fromJson(json, JsBridgeModel.class);
            if (jsBridgeModel.getAction() == 1) {
                showAdVideo(FullScreenAdVideoManager.AdType.Ordinary);
            } else if (jsBridgeModel.getAction() == 2) {
                BannerAdManager.getInstance(_mActivity, bannerContainer).show();
            } else if (jsBridgeModel.getAction() == 3) {
                ShareDialog.newInstance().show(getFragmentManager(), "share");
            }  else if (jsBridgeModel.getAction() == 4) {
                DialogLauncher.showRedPacketList(getFragmentManager());
            } else if (jsBridgeModel.getAction() == 5) {
                RoutingManager.startFragmentMain(getParentFragment(), new AdEarnFragment());
            } else if (jsBridgeModel.getAction() == 6) {
                DialogLauncher.showMyTeacher(getFragmentManager());
            } else if (jsBridgeModel.getAction() == 7) {
                //存钱罐
                showActivityLoading(true);
                // The loading indicator shown just above stays up until the piggy-bank dialog
                // reports completion through this callback.
                DialogLauncher.showPiggyBank(getFragmentManager(), jsBridgeModel.getFishDried(), getContext(), new ActionCallback() {
                    @Override
                    public void onComplete() {
                        hideActivityLoading();
                    }
                });
            } else if (jsBridgeModel.getAction() == 8) {
                //玩法指南
                RoutingManager.startFragmentMain(getParentFragment(), PlayGuideFragment.newInstance());
            } else if (jsBridgeModel.getAction() == 9) {
                //红包
                DialogLauncher.showRedPacket(getFragmentManager(), jsBridgeModel.getData());
            } else if (jsBridgeModel.getAction() == 10) {
                RoutingManager.startFragmentMain(getParentFragment(), NoticeFragment.newInstance());
            } else if (jsBridgeModel.getAction() == 11) {
                // From here on, pause, resume and hide changes are sent to the page as actions 105
                // and 104.
                pageFinished = true;
                // Reuses the page's own request object as the reply, so its other fields go back
                // unchanged; only the action and the screen, device and channel details are set.
                jsBridgeModel.setAction(101);
                jsBridgeModel.setScreenHeight(AppUtils.getScreenHeight());
                jsBridgeModel.setScreenWidth(AppUtils.getScreenWidth());
                jsBridgeModel.setPhoneModel(Build.BRAND + "," + Build.MODEL);
                jsBridgeModel.setChannel(ChannelUtil.getChannel(getContext()));
                final String pageJson = JsonUtil.getInstance().toJson(jsBridgeModel);
                LogUtils.i("tom-onPageFinished-json=" + pageJson + "=耗时=" + ((System.currentTimeMillis() - startTime) / 1000));
                webView.callJs(pageJson);
                TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
            } else if (jsBridgeModel.getAction() == 12) {
                //我的资产
                RoutingManager.startFragmentMain(getParentFragment(), MyAssetsFragment.newInstance(3));
            } else if (jsBridgeModel.getAction() == 13) {
                // Actions 13, 14 and 15 share one flag, so once any overlay is open, further
                // overlay requests are ignored until the flag is cleared.
                if (KeyValueStore.getBoolean("isShowAdView", false)) {
                    return;
                }
                KeyValueStore.putBoolean("isShowAdView", true);
                loadRootFragment(R.id.contentFrame, AdLedFragment.newInstance(GameFragment.this, jsBridgeModel.getAd_data()));
            } else if (jsBridgeModel.getAction() == 14) {
                if (KeyValueStore.getBoolean("isShowAdView", false)) {
                    return;
                }
                KeyValueStore.putBoolean("isShowAdView", true);
                loadRootFragment(R.id.contentFrame, AdSceneFragment.newInstance(GameFragment.this, jsBridgeModel.getAd_data(), false));
            } else if (jsBridgeModel.getAction() == 15) {
                if (KeyValueStore.getBoolean("isShowAdView", false)) {
                    return;
                }
                KeyValueStore.putBoolean("isShowAdView", true);
                // The same overlay type as action 14, differing only in the final argument.
                loadRootFragment(R.id.contentFrame, AdSceneFragment.newInstance(GameFragment.this, jsBridgeModel.getAd_data(), true));
            } else if (jsBridgeModel.getAction() == 16) {
                BannerAdManager.getInstance(_mActivity, bannerContainer).clear();
            }
        }
    }

    /**
     * Cancelling falls through to an ordinary video, subject to the same overlap and 20-second
     * checks as action 1.
     */
    @Override
    public void onCancel() {
        showAdVideo(FullScreenAdVideoManager.AdType.Ordinary);
    }

    @Override
    public void videoListener(FullScreenAdVideoManager.VideoType videoType, String adId, FullScreenAdVideoManager.AdType adType) {
        LogUtils.i("tom------type=" + videoType);
        hideActivityLoading();
        if (videoType == FullScreenAdVideoManager.VideoType.AdClose) {
            reportAdClosed(adId);
        } else if (videoType == FullScreenAdVideoManager.VideoType.AdComplete) {
        } else if (videoType == FullScreenAdVideoManager.VideoType.Cached) {
        } else if (videoType == FullScreenAdVideoManager.VideoType.StartPlay) {
            // Released when playback starts rather than at close, so it guards only the gap
            // between the request and the start of play.
            KeyValueStore.putBoolean("isShowAdVideoView", false);
            // The ad type picks the report: a red-packet video is reported with actionType forced
            // to 7, and any other type is not reported at start.
            if (adType == FullScreenAdVideoManager.AdType.Ordinary) {
                postAdState(adId, false);
            } else if (adType == FullScreenAdVideoManager.AdType.RedPacketAdVideo) {
                postAdState(adId, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void onMessageEvent(CodeData event) {
        LogUtils.i("tom----onMessageEvent=" + event.getCode() + "," + event.getData());
        JsBridgeModel jsBridgeModel = new JsBridgeModel();
        if (event.getCode() == 0) {
            jsBridgeModel.setAction(102);
            final String pageJson = JsonUtil.getInstance().toJson(jsBridgeModel);
            webView.callJs(pageJson);
        } else if (event.getCode() == 7) {
            jsBridgeModel.setAction(103);
            final String pageJson = JsonUtil.getInstance().toJson(jsBridgeModel);
            webView.callJs(pageJson);
        } else if (event.getCode() == 1) {
            // Kept until the close report finishes so reportAdClosed can attach it as rid and
            // choose the red-packet success dialog.
            redPacketId = event.getData();
            showAdVideo(FullScreenAdVideoManager.AdType.RedPacketAdVideo);
        } else if (event.getCode() == 2) {
            ToastUtils.showInfo("分享出去，红包自动到账，赶快分享起来吧～");
            String redPacketInfo = KeyValueStore.getString("RedPacketInfo", "");
            RedPacketModel model = JsonUtil.getInstance().fromJson(redPacketInfo, RedPacketModel.class);
            //去邀请
            RoutingManager.startFragmentMain(getParentFragment(), InvitationShareFragment.newInstanceWithRedPacket(UserManager.getInstance().getUserModel().getInvitationUrl(), model));
        } else if (event.getCode() == 5) {
            //展示红包
            String redPacketInfo = KeyValueStore.getString("RedPacketInfo", "");
            RedPacketModel model = JsonUtil.getInstance().fromJson(redPacketInfo, RedPacketModel.class);
            DialogLauncher.showRedPacket(getFragmentManager(), model);
        } else if (event.getCode() == 8) {
            jsBridgeModel.setAction(107);
            final String pageJson = JsonUtil.getInstance().toJson(jsBridgeModel);
            webView.callJs(pageJson);
        }
    }

    /**
     * Sends a closed video to getAdState with the actionType from bridgeJson. If postAdState
     * marked the video as a red packet, that value is 7. With a red packet pending, it also adds
     * rid and posts CodeData(3), and on success opens the red-packet success dialog. Success and
     * failure both clear redPacketId.
     */
    public final void reportAdClosed(String adId) {
        if (TextUtils.isEmpty(bridgeJson)) {
            return;
        }
        JsBridgeModel jsBridgeModel = JsonUtil.getInstance().fromJson(bridgeJson, JsBridgeModel.class);
        // Stamped before the request, so the 20-second wait in showAdVideo starts even if the
        // report fails.
        KeyValueStore.putLong("AdTimeInterval", System.currentTimeMillis());
        HashMap<String, Object> map = new HashMap<>();
        map.put("adId", adId);
        map.put("actionType", jsBridgeModel.getActionType());
        if (redPacketId != null) {
            map.put("rid", redPacketId);
            // Posted before the network call, so subscribers see code 3 whether or not the report
            // succeeds.
            EventBus.getDefault().post(new CodeData(3));
        }
        showActivityLoading(true);
        NetworkRequests.postEncrypted(map, "https://api.example/app/getAdState",
                _mActivity, String.class, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        LogUtils.i("tom----onSuccess=" + data);
                        hideActivityLoading();
                        if (redPacketId != null) {
                            String redPacketInfo = KeyValueStore.getString("RedPacketInfo", "");
                            RedPacketModel model = JsonUtil.getInstance().fromJson(redPacketInfo, RedPacketModel.class);
                            //展示红包
                            DialogLauncher.showRedPacketSuccess(getFragmentManager(), model);
                        }
                        redPacketId = null;
                    }

                    @Override
                    public void onFail(int code, String message) {
                        LogUtils.i("tom----onFail=" + message);
                        ToastUtils.showError(message);
                        hideActivityLoading();
                        redPacketId = null;
                    }
                });
    }


    /**
     * @des     播放加速视频
     */
    public final void showAdVideo(FullScreenAdVideoManager.AdType adType) {
        // isShowAdVideoView blocks overlapping requests. Every early exit below resets it, and
        // otherwise the StartPlay callback does. A refused video also drops a pending red packet,
        // so the next ordinary close is not reported as one.
        if (KeyValueStore.getBoolean("isShowAdVideoView", false)) {
            LogUtils.i("tom------no-播放视频");
            return;
        }
        KeyValueStore.putBoolean("isShowAdVideoView", true);
        if (AppUtils.hasPermissions(_mActivity)) {
            LogUtils.i("tom-------播放视频");
            // Seconds since the last close. If it closed 12 s ago, time is 12, pastLimit is -8 and
            // the toast says retry in 8 seconds. With no stored time the default 0 makes time
            // large, so the ad plays.
            final long time = (System.currentTimeMillis() - KeyValueStore.getLong("AdTimeInterval", 0l)) / 1000;
            long pastLimit = time - 20;
            // The boundary is exclusive: at exactly 20 seconds since the last close, time is 20,
            // the check fails, and the video is requested.
            if (time < 20) {
                ToastUtils.showWarning("你好，你看广告的时间太频繁了，请在" + Math.abs(pastLimit) + "秒后重试");
                KeyValueStore.putBoolean("isShowAdVideoView", false);
                redPacketId = null;
            } else {
                showActivityLoading(true);
                // Loading stays visible until the next videoListener callback, which hides it for
                // every callback type.
                FullScreenAdVideoManager.getInstance(_mActivity, GameFragment.this).getAD(false, adType);
            }
        } else {
            ToastUtils.showWarning("权限被拒,请打开相应权限才可以进行加速操作");
            KeyValueStore.putBoolean("isShowAdVideoView", false);
            redPacketId = null;
        }
    }

    @Override
    public void onConfirm() {
        if (TextUtils.isEmpty(bridgeJson)) {
            return;
        }
        JsBridgeModel jsBridgeModel = JsonUtil.getInstance().fromJson(bridgeJson, JsBridgeModel.class);
        jsBridgeModel.setMsg("离线 打卡 免费银鱼干，广告领取上传");
        jsBridgeModel.setAction(106);
        final String pageJson = JsonUtil.getInstance().toJson(jsBridgeModel);
        webView.callJs(pageJson);
    }

    /**
     * Reports a video that has started playing to setAdState; its result is only logged. For a
     * red-packet video, it sets actionType 7 and writes the changed JSON back into bridgeJson.
     * Unless a new page call replaces bridgeJson first, the later close report in reportAdClosed
     * therefore also carries 7.
     */
    public final void postAdState(String adId, boolean isRed) {
        if (TextUtils.isEmpty(bridgeJson)) {
            return;
        }
        LogUtils.i("tom------postAdState=" + bridgeJson);
        JsBridgeModel jsBridgeModel = JsonUtil.getInstance().fromJson(bridgeJson, JsBridgeModel.class);
        if (isRed) {
            jsBridgeModel.setActionType(7);
        }
        bridgeJson = JsonUtil.getInstance().toJson(jsBridgeModel);
        HashMap<String, Object> map = new HashMap<>();
        map.put("adId", adId);
        map.put("actionType", jsBridgeModel.getActionType());
        NetworkRequests.postEncrypted(map, "https://api.example/app/setAdState",
                _mActivity, String.class, new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        LogUtils.i("tom----onSuccess=" + data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        LogUtils.i("tom----onFail=" + message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Destroys the web view and unregisters from EventBus before handing on to super.onDestroy().
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        if (webView != null && pageFinished) {
            String pageJson = JsonUtil.getInstance().toJson(new JsBridgeModel(105));
            webView.callJs(pageJson);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        if (webView != null && pageFinished) {
            String pageJson = JsonUtil.getInstance().toJson(new JsBridgeModel(104));
            webView.callJs(pageJson);
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing among the tabs does not call onPause or onResume, so the page gets
        // the same 105 and 104 signals here. Showing the fragment again also reloads the banner.
        super.onHiddenChanged(hidden);
        LogUtils.i("tom-------onHiddenChanged=" + hidden);
        if (webView != null && pageFinished) {
            if (hidden) {
                String pageJson = JsonUtil.getInstance().toJson(new JsBridgeModel(105));
                webView.callJs(pageJson);
            } else {
                BannerAdManager.getInstance(_mActivity, bannerContainer).loadAD();
                String pageJson = JsonUtil.getInstance().toJson(new JsBridgeModel(104));
                webView.callJs(pageJson);
            }
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; all its setup happens in initView.
     */
    public static GameFragment newInstance() {
        Bundle args = new Bundle();
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
