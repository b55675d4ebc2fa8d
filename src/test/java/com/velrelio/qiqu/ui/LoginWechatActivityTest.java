/*
 * Tests WeChat login and holds helpers that the other screen tests share. started reads the class
 * name of the next started activity. tapWechatLogin registers the WeChat package and taps login.
 * wechatAnswers delivers an SDK response to this app's WXEntryActivity. authCode builds a
 * successful auth response. bindPhoneScreen chains these steps to reach the bind screen for a user
 * with no phone.
 */
package com.velrelio.qiqu.ui;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.util.KeyValueStore;
import server.StubServer;

/** WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginWechatActivityTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        grantPermissions();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Takes the intent off the queue, so the next call sees the following one, or null.
     */
    public static String started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Returns null when nothing was started; the tests assert on that.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static LoginWechatActivity tapWechatLogin() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's name makes the app see WeChat as installed.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        LoginWechatActivity login = Robolectric.buildActivity(LoginWechatActivity.class).setup().get();
        login.findViewById(R.id.bt_wechat_login).performClick();
        // The tap starts WeChat's activity and shows a loading dialog while it waits.
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        assertTrue("loading shown", ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    public static void wechatAnswers(BaseResp resp) {
        // Builds the message the SDK delivers, addressed to this app's WXEntryActivity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The response writes its fields into the same bundle.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app(), args);
        next(WXEntryActivity.class);
    }

    public static SendAuth.Resp authCode(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // ERR_OK marks the auth as granted, and the code is the value the app passes on.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return resp;
    }

    public static BindPhoneActivity bindPhoneScreen(String wechatCode) {
        tapWechatLogin();
        wechatAnswers(authCode(wechatCode));
        // The server call follows the response, so the helper idles until a screen is started.
        idleUntil("bind phone", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(BindPhoneActivity.class);
    }

    // WeChat login of a user with a phone
    @Test
    public void userWithPhoneIsLoggedInWithTokenStoredAndGoesToMain() {
        LoginWechatActivity login = tapWechatLogin();
        wechatAnswers(authCode("seed-pupil"));
        idleUntil("main screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started());
        assertFalse(KeyValueStore.getString("Authorization", "").isEmpty());
        assertEquals("13800000003", UserManager.getInstance().getUserModel().getPhone());
        // Logging in also caches the app config.
        assertFalse(KeyValueStore.getString(AppConfigManager.CACHE_KEY, "").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.isFinishing());
    }

    // rule: no WeChat installed
    @Test
    public void withoutWechatTheTapOnlySaysSo() {
        Robolectric.buildActivity(LoginWechatActivity.class).setup().get()
                .findViewById(R.id.bt_wechat_login).performClick();
        assertEquals("未安装微信", lastToast());
        // No loading dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started());
    }

    // rule: a user without phone must bind one first
    @Test
    public void newUserWithoutPhoneGoesToBindPhoneWithTokenHeldNotStored() {
        LoginWechatActivity login = tapWechatLogin();
        wechatAnswers(authCode("wx-newcomer"));
        idleUntil("bind phone", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(BindPhoneActivity.class.getName(), started());
        // The token is held in memory for the binding request but not stored, so the user does not
        // count as logged in.
        assertFalse(AppConfig.authToken.isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The login screen stays open under the bind screen.
        assertFalse(login.isFinishing());
    }
}
