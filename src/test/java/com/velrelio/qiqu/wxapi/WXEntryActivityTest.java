/*
 * A Robolectric test of how WeChat's answers reach the login screen. It taps the WeChat login,
 * then feeds responses through wechatAnswers from LoginWechatActivityTest. A share result leaves
 * the loading dialog showing, while a denied auth result closes it. Setup starts a fresh stub
 * server and grants permissions before the login is tapped.
 */
package com.velrelio.qiqu.wxapi;

import static com.velrelio.qiqu.TestSupport.*;
import static com.velrelio.qiqu.ui.LoginWechatActivityTest.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** WeChat's answers reach the login screen through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        grantPermissions();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    // rule: only an auth result reaches the login; a refusal ends its loading
    @Test
    public void shareResultLeavesTheLoginAloneAndDeniedAuthDismissesTheLoading() {
        tapWechatLogin();
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        // A share result is not an auth answer, so after half a second the login's loading dialog
        // must still be showing.
        wechatAnswers(share);
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // ERR_AUTH_DENIED on a SendAuth.Resp is the refusal that must end the loading.
        wechatAnswers(denied);
        idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // started() gives null after the refusal, as the test requires.
        assertNull(started());
    }
}
