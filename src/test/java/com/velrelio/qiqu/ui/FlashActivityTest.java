/*
 * Tests the splash screen. A logged-in user sees the stub ad and then the main screen, which
 * starts only once. A logged-out user is sent first to the permission request and then to login.
 * Timing is checked by running the main looper forward in idle steps.
 */
package com.velrelio.qiqu.ui;

import static com.velrelio.qiqu.TestSupport.*;
import static com.velrelio.qiqu.ui.LoginWechatActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The splash ad. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    // The splash ad, then the main screen
    @Test
    public void loggedInUserSeesTheAdThenTheMainScreenOnce() {
        grantPermissions();
        login("seed-pupil");
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Lets the ad load into splash_container.
        idle(100);
        ViewGroup container = flash.findViewById(R.id.splash_container);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        // At 900 ms in total (100 plus 800) nothing has started yet. After 200 ms more, at 1100
        // ms, the main screen has started.
        idle(800);
        assertNull(started());
        idle(200);
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(flash.isFinishing());
        // Running past the 3-second fallback starts nothing more.
        idle(3000);
        assertNull("the 3 s fallback moves on no second time", started());
    }

    // rule: permissions asked; logged out goes to login
    @Test
    public void permissionsAreAskedAndALoggedOutUserGoesToLogin() {
        // Permissions are not granted in this test, so the permission bridge activity starts
        // first.
        Robolectric.buildActivity(FlashActivity.class).setup();
        assertEquals("com.yanzhenjie.permission.bridge.BridgeActivity", started());
        // After 1.1 seconds the logged-out user is sent to login.
        idle(1100);
        assertEquals(LoginWechatActivity.class.getName(), started());
    }
}
