/*
 * A Robolectric test that logs in a seeded user and opens the Me tab. From there it checks the
 * profile page and, through settings, the account page, reading the id, nickname, real-name state
 * and phone each one shows. It also checks that going back from the account page takes it off the
 * fragment manager. Each test gets a fresh stub server, which tearDown stops.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Profile and account pages show the stored user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void profileAndAccountShowTheStoredUser() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        // Tab 2 and childFragments[2] share an index, so the cast to MeFragment holds only while
        // the Me page stays third.
        main.mBottomBar.getTab(2).performClick();
        MeFragment me = (MeFragment) main.childFragments[2];
        me.userImg.performClick();
        UserInfoFragment profile = page(activity, UserInfoFragment.class);
        assertEquals("个人中心", profile.title.getText().toString());
        // The expected texts keep the spaces the views pad their values with.
        assertEquals(" 10001 ", profile.userId.getText().toString());
        assertEquals(" 猫王 ", profile.nickName.getText().toString());
        assertEquals(" 已经实名 >> ", profile.authName.getText().toString());
        profile.leftBtn.performClick();
        // Lets the back navigation finish before the Me page's settings button is tapped.
        idle(50);
        me.setBtn.performClick();
        page(activity, SetFragment.class).getView().findViewById(R.id.account).performClick();
        AccountFragment account = page(activity, AccountFragment.class);
        assertEquals(" 10001 ", account.userId.getText().toString());
        assertEquals(" 13800000001 ", account.phone.getText().toString());
        account.leftBtn.performClick();
        idle(50);
        // findFragmentByTag still finds hidden fragments, so null here means the account page was
        // removed, not just hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName()));
    }
}
