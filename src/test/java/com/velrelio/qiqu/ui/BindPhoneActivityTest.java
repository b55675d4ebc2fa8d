/*
 * Tests binding a phone by SMS code against the stub server. stopClock swaps RxJava's computation
 * scheduler for a TestScheduler, so the 60-second countdown only moves when the test advances it.
 * It also makes io work run on the calling thread, and tearDown resets both hooks. The bind helper
 * types the phone, requests a code, reads that code back from the stub server, submits it and
 * waits for the next activity.
 */
package com.velrelio.qiqu.ui;

import static com.velrelio.qiqu.TestSupport.*;
import static com.velrelio.qiqu.ui.LoginWechatActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.util.KeyValueStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import server.StubServer;

/** Binding the phone by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * The computation clock from stopClock, which the countdown test advances by hand.
     */
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        freshServer();
        grantPermissions();
        clock = stopClock();
    }

    static TestScheduler stopClock() {
        TestScheduler ticks = new TestScheduler();
        // Any work on the computation scheduler now waits for triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        // Trampoline runs io work at once on the calling thread, so requests finish within the
        // test's idling.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        return ticks;
    }

    @After
    public void tearDown() {
        // Resetting removes both scheduler hooks so they do not reach later tests.
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    static void bind(BindPhoneActivity bind, String phone) {
        bind.phone.setText(phone);
        bind.findViewById(R.id.bind_sms_send).performClick();
        idleUntil("SMS sent", () -> "验证码已发送".equals(lastToast()));
        // Uses the code the stub server sent for this phone, read directly from it.
        bind.code.setText(StubServer.lastSmsCode(phone));
        bind.findViewById(R.id.submit).performClick();
        idleUntil("next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    // Bind the phone by SMS code
    @Test
    public void newUserBindsPhoneBySmsCodeThenEntersInvitationCode() {
        BindPhoneActivity bind = bindPhoneScreen("wx-newcomer");
        bind(bind, "13900000004");
        // triggerActions runs the countdown's tick that is due at time zero, which shows 60S.
        clock.triggerActions();
        idle(10);
        assertEquals("60S", bind.bindSmsSend.getText().toString());
        assertFalse(bind.bindSmsSend.isEnabled());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(BindPhoneInvitationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000004", next.getStringExtra("phone"));
        // The loading dialog is gone once the next screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // rule: input checks, the 60 s countdown, the server's refusal of a wrong code
    @Test
    public void phoneAndCodeAreCheckedCountdownFreesTheButtonAndAWrongCodeIsRefused() {
        BindPhoneActivity bind = bindPhoneScreen("wx-newcomer");
        TextView send = bind.bindSmsSend;
        // Ten digits, so the send is refused with the phone-error toast before any request is
        // made.
        bind.phone.setText("1390000000");
        send.performClick();
        assertEquals("手机号码错误", lastToast());
        idle(10);
        bind.phone.setText("13900000004");
        send.performClick();
        idleUntil("SMS sent", () -> "验证码已发送".equals(lastToast()));
        clock.triggerActions();
        idle(10);
        assertEquals("60S", send.getText().toString());
        // After 58 more seconds the label reads 2S, that is 60 minus 58.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        idle(10);
        assertEquals("2S", send.getText().toString());
        assertFalse(send.isEnabled());
        // At 59 seconds the button is already enabled again and shows its original label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle(10);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        // Three digits fail the local code check, so no request is sent.
        bind.code.setText("123");
        bind.findViewById(R.id.submit).performClick();
        assertEquals("验证码输入有误", lastToast());
        idle(10);
        // Five digits pass the local check, but the server refuses them because they are not the
        // sent code.
        bind.code.setText("12345");
        bind.findViewById(R.id.submit).performClick();
        idleUntil("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No screen is started on a refusal.
        assertNull(started());
    }

    // rule: an invited user skips the invitation screen
    @Test
    public void userTheServerKnowsAsInvitedGoesStraightToMainWithTokenStored() {
        login("seed-pupil");
        // Copies the stored token into AppConfig.authToken before clearing the user. The bind
        // request then has a token while no user is logged in.
        AppConfig.authToken = KeyValueStore.getString("Authorization", "");
        UserManager.getInstance().clearData();
        // A login screen is set up so that the test can check it gets finished too.
        LoginWechatActivity login = Robolectric.buildActivity(LoginWechatActivity.class).setup().get();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind(bind, "13800000003");
        // The phone already belongs to an invited user, so the invitation screen is skipped.
        assertEquals(MainActivity.class.getName(), started());
        assertFalse(KeyValueStore.getString("Authorization", "").isEmpty());
        assertEquals("小橘", UserManager.getInstance().getUserModel().getNickname());
        assertTrue(login.isFinishing() && bind.isFinishing());
    }
}
