/*
 * Shows a poster image built from a URL argument and lets the user share it through one of two
 * share callbacks or save it, once the storage permission is granted. When a red packet is passed
 * in, coming back to the fragment after a recorded share time can redeem it on the server. Leaving
 * without a successful redemption posts CodeData(5) on the EventBus. The poster bitmap sits in a
 * static field that every instance shares and is rebuilt on each onResume. lastShareTime and
 * savedPath can be set through the static setters, and onResume acts on them and then resets or
 * deletes them.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.apkfuns.logutils.LogUtils;
import com.velrelio.qiqu.model.RedPacketModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.invite.share.WxCircleShareCallback;
import app.invite.share.WxMsgShareCallback;
import app.model.CodeData;
import app.network.NetworkRequests;
import app.util.BitmapUtils;
import app.util.AppUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class InvitationShareFragment extends BaseBackFragment {

    @BindView(R.id.leftBtn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.banner_view_all)
    public ImageView bannerViewAll;
    @BindView(R.id.share_wechat)
    public TextView shareWechat;
    @BindView(R.id.share_friends)
    public TextView shareFriends;
    @BindView(R.id.share_save)
    public TextView shareSave;


    public String url;
    /**
     * Bundle key under which both factory methods store the poster URL.
     */
    public static String argKey = "key";
    /**
     * Static, so the bitmap from the latest onResume of any instance is what shareTo saves and
     * what getShareBitmap returns.
     */
    public static Bitmap shareBitmap;
    public static String argRedPacketKey = "shareKey";
    /**
     * onResume passes this path to deleteFile on every resume with a non-empty url, and it is
     * never cleared afterward.
     */
    public String savedPath;
    /**
     * Set only after a successful redemption; it stops finishAndShare from posting CodeData(5).
     */
    public boolean shared = false;
    /**
     * Read from the arguments in onResume, so it stays null until the first resume with a
     * non-empty url.
     */
    public RedPacketModel redPacket;

    public static InvitationShareFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(argKey, url);
        InvitationShareFragment f = new InvitationShareFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Same as newInstance, but it also stores the red packet as a Parcelable under
     * argRedPacketKey, which enables the timed redemption in onResume.
     */
    public static InvitationShareFragment newInstanceWithRedPacket(String url, RedPacketModel redPacket) {
        Bundle args = new Bundle();
        args.putString(argKey, url);
        args.putParcelable(argRedPacketKey, redPacket);
        InvitationShareFragment f = new InvitationShareFragment();
        f.setArguments(args);
        return f;
    }

    public InvitationShareFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitation_share;
    }
    /**
     * Nonzero means a share is in progress; it is reset to 0 on every onResume call, so a timed
     * redemption happens at most once per return.
     */
    public long lastShareTime;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        title.setText("生成海报");
        // getString with a default returns the fallback both when the key is missing and when null
        // was stored. url is therefore empty only when an empty string was passed in.
        url = getArguments().getString(argKey, "https://www.baidu.com/");
    }

    public final void finishAndShare() {
        pop();
        // CodeData(5) is posted when a red packet was loaded and no redemption succeeded while
        // this fragment was shown.
        if(!shared && redPacket != null && ( !TextUtils.isEmpty("" +  redPacket.getRid()))){
            EventBus.getDefault().post(new CodeData(5));
        }
    }

    @OnClick({R.id.share_friends, R.id.share_save, R.id.share_wechat,R.id.leftBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_friends:
                shareTo(0); //分享至朋友圈
                break;
            case R.id.share_wechat:
                shareTo(2); //分享至微信
                break;
            case R.id.share_save:
                shareTo(1); //分享至保存
                break;
            case R.id.leftBtn:
                finishAndShare();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeData data) {
        // Only code 6 is handled, and it pops this fragment. The event arrives on the main thread,
        // and the subscription lasts from initView to onDestroy.
        switch (data.getCode()) {
            case 6:
                 pop();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void shareTo(int shareMode) {
        // Every mode first asks for the storage permission group; if it is denied, nothing happens
        // and no message is shown. Each save puts the current time in milliseconds at the start of
        // the file name, so repeated shares write different files. Mode 1 passes true with no
        // callback, while modes 0 and 2 pass false together with a share callback that receives
        // this fragment.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    switch (shareMode) {
                        case 0: //分享至朋友圈
                            AppUtils.saveBitmap(_mActivity, shareBitmap, System.currentTimeMillis() + "fuck.png", false, new WxCircleShareCallback(this));
                            break;
                        case 1: //分享至保存
                            AppUtils.saveBitmap(_mActivity, shareBitmap, System.currentTimeMillis() + "fuck.png", true, null);
                            break;
                        case 2://分享至微信
                            AppUtils.saveBitmap(_mActivity, shareBitmap, System.currentTimeMillis() + "fuck.png", false, new WxMsgShareCallback(this));
                            break;
                    }
                })
                .onDenied(permissions -> {

                })
                .start();

    }

    public static Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public static Activity getHostActivity(InvitationShareFragment f) { return f.getActivity(); }

    public static Context getHost(InvitationShareFragment f) { return f.getActivity(); }

    public static void setLastShareTime(InvitationShareFragment f, long time) { f.lastShareTime = time; }

    public static void setSavedPath(InvitationShareFragment f, String path) { f.savedPath = path; }

    @Override
    public boolean onBackPressedSupport() {
        finishAndShare();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The poster is detached from the view on pause, and onResume sets it again on return.
        bannerViewAll.setImageBitmap(null);
        LogUtils.i("dev------onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The bitmap is rebuilt from url on every resume. If createBitmap returns null, the static
        // field becomes null and the view stays empty after onPause cleared it.
        shareBitmap = BitmapUtils.createBitmap(_mActivity, url);
        if (shareBitmap != null) {
            bannerViewAll.setImageBitmap(shareBitmap);
        }
        redPacket = getArguments().getParcelable(argRedPacketKey);

        // the red packet is only granted when more than 5 seconds passed since the share started
        if (lastShareTime > 0 && redPacket != null && !TextUtils.isEmpty("" + redPacket.getId())) {
            // Integer division drops the remainder. A gap of 5,999 ms gives 5, which is not over
            // 5, so the failure toast shows. A gap of 6,000 ms gives 6, so the packet is redeemed.
            long elapsedSeconds = (System.currentTimeMillis() - lastShareTime) / 1000L;
            if (elapsedSeconds > 5) {
                   redeemRedPacket("" + redPacket.getId());
            }else{
                ToastUtils.showMessage("分享失败，请完成分享后领取红包");
            }
        }
        lastShareTime = 0;
        // deleteFile runs on every resume that gets this far, even when no share happened since
        // the last one.
        AppUtils.deleteFile(savedPath);

    }

    /**
     * Sends the red packet id in an encrypted post. On success it sets shared, which suppresses
     * finishAndShare's event, and shows the success dialog for redPacket. On failure it only shows
     * the server message.
     */
    public final void redeemRedPacket(String rid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        NetworkRequests.postEncrypted(map, "https://app-server.example/app/shareOpenRedpackage", getActivity(), String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
               LogUtils.i("dev--分享成功,红包注意查收--onSuccess="+result);
                shared = true;
                DialogLauncher.showRedPacketSuccess(getFragmentManager(),redPacket);


            }

            @Override
            public void onFail(int code, String msg) {
                LogUtils.i("dev----onFail="+msg);
                ToastUtils.showMessage(msg);
            }
        });
    }
}
