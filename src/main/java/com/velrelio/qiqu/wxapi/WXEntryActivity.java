/*
 * Callback activity for WeChat results. It has no screen: each incoming intent is handed to the
 * API, and the activity finishes right away. Only login-authorization responses are turned into an
 * event on the default EventBus; any other request or response just closes the activity.
 * LoginWechatActivity is expected to be subscribed when the event is posted.
 */
package com.velrelio.qiqu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.NamedToggle;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here with the result of a request. The result of the login authorization goes
 * to LoginWechatActivity as a NamedToggle: the auth code on success, no name otherwise.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * This is created in onCreate. onNewIntent relies on it being set already, which holds because
     * onCreate always runs first for this instance.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent dispatches to onReq or onResp on this object before finish is called.
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent rather than the one that created the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than SendAuth post nothing, so the login screen only hears about
        // authorization results.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new NamedToggle(((SendAuth.Resp) resp).code, true));
            } else {
                // Any non-OK code, including a user cancel or a denial, becomes the nameless
                // toggle that signals failure.
                EventBus.getDefault().post(new NamedToggle(false));
            }
        }
        finish();
    }
}
