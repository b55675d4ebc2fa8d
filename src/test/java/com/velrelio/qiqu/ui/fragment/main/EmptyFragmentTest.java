/*
 * Tests the main screen's tab bar and its exit-on-second-back rule. A logged-in pupil and a fresh
 * stub server are set up before each test. The tab test checks that exactly one of the three child
 * fragments is visible after each bar click or CodeData event. The exit test captures System.exit
 * with a temporary SecurityManager, so the process-ending path can be observed without stopping
 * the test JVM.
 */
package com.velrelio.qiqu.ui.fragment.main;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.velrelio.qiqu.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.model.CodeData;
import server.StubServer;

/** The main screen's three tabs, back twice to exit, event 4 back to the first tab. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Visibility is read from each child's root view, so a tab counts as shown only if the
     * fragment hides its siblings' views and not just their bar tabs.
     */
    private static boolean shown(EmptyFragment main, int tab) {
        return main.childFragments[tab].getView().getVisibility() == View.VISIBLE;
    }

    @Test
    public void barSwitchesTabsAndEventFourReturnsToTheGame() {
        EmptyFragment main = emptyFragment(mainScreen());
        assertTrue(shown(main, 0));
        assertFalse(shown(main, 1) || shown(main, 2));
        main.mBottomBar.getTab(2).performClick();
        assertTrue(shown(main, 2) && main.mBottomBar.getTab(2).isSelected());
        assertFalse(shown(main, 0) || shown(main, 1) || main.mBottomBar.getTab(0).isSelected());
        main.mBottomBar.getTab(1).performClick();
        assertTrue(shown(main, 1));
        assertFalse(shown(main, 2));
        // Event code 4 switches back to tab 0 from whichever tab is current, here tab 1, and moves
        // the bar selection with it.
        EventBus.getDefault().post(new CodeData(4));
        assertTrue(shown(main, 0) && main.mBottomBar.getTab(0).isSelected());
        assertFalse(shown(main, 1) || main.mBottomBar.getTab(1).isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = mainScreen();
        activity.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        // Sleeping 2100 ms lets the two-second window lapse. The next back press is then treated
        // as a first press again, shows the hint once more and does not finish the activity.
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        assertFalse(activity.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission is a no-op so that setting and later restoring the manager is allowed.
        // checkExit throws instead of letting System.exit end the JVM, so the third press surfaces
        // as a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, activity::onBackPressed);
        } finally {
            // Restored in finally so a failed assertion cannot leave the exit trap in place for
            // later tests.
            System.setSecurityManager(before);
        }
        // Finishing and the process kill both happen before the exit call, since they are seen
        // even though exit was intercepted.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
