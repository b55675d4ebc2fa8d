/*
 * Drives the real-name verification page inside the running main screen against the stub server.
 * Each test starts a fresh server, logs in a seeded account and reaches the page through the Me
 * tab. The static open and submit helpers form the shared path: open clicks the verify button only
 * after the tab has loaded its user, and submit fills both fields and presses confirm.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Real-name verification from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static AuthenticationFragment open(MainActivity activity) {
        EmptyFragment main = emptyFragment(activity);
        // Tab index 2 is the Me tab, and its child fragment sits at the same index in
        // childFragments.
        main.mBottomBar.getTab(2).performClick();
        MeFragment me = (MeFragment) main.childFragments[2];
        idleUntil("the Me tab's refresh", () -> me.userModel != null);
        MyInvitationCodeFragmentTest.click(me.verifiedBtn);
        return page(activity, AuthenticationFragment.class);
    }

    static void submit(AuthenticationFragment page, String name, String id) {
        page.name.setText(name);
        page.nameId.setText(id);
        MyInvitationCodeFragmentTest.click(page.sure);
    }

    @Test
    public void submitVerifiesTheUserAndThePageThenShowsTheState() {
        MainActivity activity = mainScreen();
        AuthenticationFragment page = open(activity);
        assertTrue(page.name.isEnabled());
        submit(page, "张三", "11010519491231002X");
        // A successful submission closes the page, so isAdded turning false marks the end of the
        // request.
        idleUntil("verified", () -> !page.isAdded());
        assertEquals("认证成功", lastToast());
        assertTrue(UserManager.getInstance().getUserModel().isIsVerified());

        AuthenticationFragment again = open(activity);
        // On reopening, the confirm button is hidden once the saved name and number have loaded,
        // and both fields become read-only.
        idleUntil("state", () -> again.sure.getVisibility() == View.GONE);
        assertEquals("张三", again.name.getText().toString());
        assertEquals("11010519491231002X", again.nameId.getText().toString());
        assertFalse(again.name.isEnabled());
        assertFalse(again.nameId.isEnabled());

        // Back while the state reloads: the reply comes after the page is gone.
        again.loadRealName();
        // The state request is started and the page is popped straight away, so the reply reaches
        // a detached page. The test passes if that reply raises nothing and the last toast is
        // still "认证成功".
        again.pop();
        // No running OkHttp calls means the late reply has come back, and the extra idle gives its
        // callback time to run.
        idleUntil("the late reply", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(500);
        assertEquals("认证成功", lastToast());
    }

    @Test
    public void nameAndIdNumberAreCheckedBeforeSending() {
        AuthenticationFragment page = open(mainScreen());
        // The one-character name fails the name check. The second ID differs from the accepted one
        // only in its final check digit. The third carries the impossible birth date 0230 in its
        // date digits.
        String[][] cases = {{"张", "11010519491231002X", "输入正确的名字"}, {"张三", "110105194912310021", "输入正确的身份证号码"},
                {"张三", "110105194902300020", "输入正确的身份证号码"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            submit(page, c[0], c[1]);
            assertEquals(c[2], lastToast());
        }
        // After the three rejected inputs the page is still open and the user is still unverified,
        // so nothing was sent.
        idle(500);
        assertTrue(page.isAdded());
        assertFalse(UserManager.getInstance().getUserModel().isIsVerified());

        // With the server stopped, a valid form does reach the network, and the failure toast
        // appears while the page stays open.
        StubServer.stop();
        submit(page, "张三", "11010519491231002X");
        idleUntil("the failure said", () -> "网络连接失败".equals(lastToast()));
        assertTrue(page.isAdded());
    }
}
