/*
 * Checks the activity stack kept by the AppManager singleton. finish closes an activity and drops
 * it from mStack, and a second finish of the same activity removes nothing more. exitToLogin
 * starts the login screen, finishes the other activities and empties the stack, while leaving the
 * login activity already in the stack unfinished.
 */
package com.velrelio.qiqu.manager;

import static com.velrelio.qiqu.TestSupport.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velrelio.qiqu.ui.LoginWechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /** Rule: finish closes a kept screen once; exitToLogin opens login, closes the other screens and empties the stack. */
    @Test
    public void exitToLoginClosesAllButLogin() {
        AppManager manager = AppManager.getInstance();
        // The manager is a singleton shared across tests, so its stack is cleared first.
        manager.mStack.clear();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity last = Robolectric.buildActivity(Activity.class).setup().get();
        // The login activity is built but not set up; it only needs to sit in the stack.
        LoginWechatActivity login = Robolectric.buildActivity(LoginWechatActivity.class).get();
        manager.add(first);
        manager.add(login);
        manager.add(last);
        manager.finish(first);
        manager.finish(first);
        assertTrue(first.isFinishing());
        // Two entries remain, login and last. The repeated finish did not remove a second entry.
        assertEquals(2, manager.mStack.size());

        manager.exitToLogin(last);
        assertEquals(LoginWechatActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(last.isFinishing());
        // The login screen already in the stack is spared.
        assertFalse(login.isFinishing());
        assertTrue(manager.mStack.isEmpty());
    }
}
