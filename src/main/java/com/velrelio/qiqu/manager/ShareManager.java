/*
 * Sends WeChat share requests through one IWXAPI created in the constructor. A share is either a
 * webpage card with the user's invitation URL or an image read from a local file path, and it goes
 * either to Moments (timeline) or to a chat (session). Each method checks its inputs, builds a
 * WXMediaMessage, wraps it in a SendMessageToWX.Req with a time-based transaction id, and returns
 * after sendReq without waiting for a result.
 */
package com.velrelio.qiqu.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.velrelio.qiqu.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享
 */

public class ShareManager {

    public Context mContext;
    public IWXAPI api;

    /**
     * Double-checked singleton: the first call's context is kept and the contexts of later calls
     * are ignored.
     */
    public static ShareManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ShareManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShareManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public static ShareManager INSTANCE;

    public ShareManager(Context context) {
        this.mContext = context;
        // The false argument turns off app signature checking in the SDK.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * Posts the invitation link card to Moments; shareWxMsg builds the same kind of card for a
     * chat, with different text.
     */
    public void shareWxCircleFriends() {
        if (api == null || mContext == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The URL comes from the stored user model, which UserManager returns blank when no one is
        // logged in.
        webpage.webpageUrl = UserManager.getInstance().getUserModel().getInvitationUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "领养小猫咪，躺着分收益";
        msg.description = "今天我已经赚了50元了，来和我一起养猫吧，每天躺着分收益。";
        // The app icon is decoded at full size and scaled to 150x150. The full-size copy is then
        // recycled, since only the scaled one is encoded into thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_log);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = app.util.AppUtils.bitmapToBytes(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is a prefix plus the current milliseconds, so two shares in the same
        // millisecond get the same id.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Shares an image file to Moments. Unlike the chat version it sets no thumbnail and needs no
     * bitmap; an empty path sends nothing.
     */
    public void shareWxCircleFriendsImage(String filePath) {
        if (api == null || mContext == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();

        imgObj.imagePath = filePath;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "Share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    public void shareWxMsg() {
        if (api == null || mContext == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserManager.getInstance().getUserModel().getInvitationUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "邀请你的好友一起来玩吧";
        msg.description = "胜利的曙光属于你，一起养龙吧，还可以赚钱，补贴家用。分享越多赚的越多，Go Go...";
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_log);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = app.util.AppUtils.bitmapToBytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the card to a chat instead of Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void shareWxMsgImage(Bitmap bitmap, String filePath) {
        // Needs both a bitmap, used only for the thumbnail, and a non-empty path; if either is
        // missing, nothing is sent.
        if (api == null || mContext == null || bitmap == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        // 设置图片的路径
        imgObj.imagePath = filePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is 80x120. The caller's bitmap stays the caller's: it is not recycled here.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 80, 120, true);
        msg.thumbData = app.util.AppUtils.bitmapToBytes(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "Share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

}
