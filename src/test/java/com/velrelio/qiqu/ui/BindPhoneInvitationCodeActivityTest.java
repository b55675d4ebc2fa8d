/*
 * Tests the invitation-code screen that follows phone binding. invitationScreen reuses the login
 * and bind helpers to reach it with a new phone number per test. waitForMain checks that the main
 * screen starts with a token stored. A known code signs the user up. An unknown code is refused
 * and keeps the screen open, and the skip button signs up without a code.
 */
package com.velrelio.qiqu.ui;

import static com.velrelio.qiqu.TestSupport.*;
import static com.velrelio.qiqu.ui.BindPhoneActivityTest.bind;
import static com.velrelio.qiqu.ui.BindPhoneActivityTest.stopClock;
import static com.velrelio.qiqu.ui.LoginWechatActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.AppManager;
import com.velrelio.qiqu.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.KeyValueStore;
import io.reactivex.plugins.RxJavaPlugins;
import server.StubServer;

/** The invitation code at sign-up. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneInvitationCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        grantPermissions();
        // stopClock is called for its scheduler hooks; the clock it returns is not used here.
        stopClock();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    private static BindPhoneInvitationCodeActivity invitationScreen(String phone) {
        bind(bindPhoneScreen("wx-newcomer"), phone);
        return next(BindPhoneInvitationCodeActivity.class);
    }

    private static void waitForMain() {
        // Sign-up is asynchronous, so this waits for the next started screen and then requires it
        // to be the main screen.
        idleUntil("main screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started());
        assertFalse(KeyValueStore.getString("Authorization", "").isEmpty());
    }

    // Submit an invitation code
    @Test
    public void submittedCodeSignsUpStoresTokenAndUserAndClosesTheLoginScreens() {
        BindPhoneInvitationCodeActivity invite = invitationScreen("13900000005");
        // The code is entered with surrounding spaces and still signs the user up.
        invite.invitationEdit.setText(" 888888 ");
        invite.findViewById(R.id.tv_reload).performClick();
        waitForMain();
        assertEquals("13900000005", UserManager.getInstance().getUserModel().getPhone());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Three screens are in the stack at this point, and every one of them is finishing.
        assertEquals(3, AppManager.getInstance().mStack.size());
        for (Activity screen : AppManager.getInstance().mStack) {
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    // rule: a wrong code is refused, skipping needs none
    @Test
    public void unknownCodeIsRefusedWhileSkippingSignsUp() {
        BindPhoneInvitationCodeActivity invite = invitationScreen("13900000006");
        invite.invitationEdit.setText("000000");
        invite.findViewById(R.id.tv_reload).performClick();
        idleUntil("refusal", () -> "邀请码不存在".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the refusal, no screen is started and the invitation screen stays open.
        assertNull(started());
        assertFalse(invite.isFinishing());
        // The skip button signs up with no code.
        invite.findViewById(R.id.tv_next_to).performClick();
        waitForMain();
        assertTrue(invite.isFinishing());
    }
}
