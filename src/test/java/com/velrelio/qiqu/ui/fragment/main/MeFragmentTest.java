/*
 * Opens the me tab for the seed-grand account and checks that a fresh profile fetch overwrites a
 * locally saved stale nickname. It then checks that the tab shows that account's totals and that
 * every entry opens its page. Entries either push a page looked up by class name or open the
 * assets page on a numeric tab. The pages stack on the activity's fragment manager until the end,
 * when the stub server is stopped and the stack is unwound. The refresh that runs on returning to
 * the tab then fails and must leave the pull-to-refresh idle.
 */
package com.velrelio.qiqu.ui.fragment.main;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.ui.fragment.user.AuthenticationFragment;
import com.velrelio.qiqu.ui.fragment.user.FeedBackFragment;
import com.velrelio.qiqu.ui.fragment.user.MyAssetsFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragment;
import com.velrelio.qiqu.ui.fragment.user.SetFragment;
import com.velrelio.qiqu.ui.fragment.user.UserInfoFragment;
import com.velrelio.qiqu.ui.fragment.user.WalletFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The me tab refreshes the profile and totals; each entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void refreshShowsProfileAndTotalsAndEachEntryOpensItsPage() {
        UserModel stale = login("seed-grand");
        stale.setNickname("stale");
        UserManager.getInstance().saveDb(stale);
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        MeFragment me = (MeFragment) main.childFragments[2];
        // userModel is set only when the refresh answer arrives, so the labels are checked after
        // it becomes non-null.
        idleUntil("user info", () -> me.userModel != null);
        assertEquals("猫王", me.nickName.getText().toString());
        assertEquals("招财小猫Lv12", me.level2.getText().toString());
        assertEquals("5200", me.fishDried.getText().toString());
        assertEquals("960", me.catForce.getText().toString());
        assertEquals("3", me.wealthCat.getText().toString());
        assertEquals("888888", me.invitationCode.getText().toString());
        assertEquals("¥12.5元", me.money.getText().toString());
        // The refreshed profile is also saved back to UserManager, replacing the stale nickname
        // stored above.
        assertEquals("猫王", UserManager.getInstance().getUserModel().getNickname());

        FragmentManager fm = activity.getSupportFragmentManager();
        // A Class means the view opens that page. An Integer means it opens the assets page, whose
        // tabType must then equal that number: 3, 2 and 4 for the three asset squares.
        Object[][] entries = {{me.walletBtn, WalletFragment.class}, {me.friendsCircleBtn, MyInvitationCodeFragment.class},
                {me.verifiedBtn, AuthenticationFragment.class}, {me.feedbackBtn, FeedBackFragment.class},
                {me.setBtn, SetFragment.class}, {me.userImg, UserInfoFragment.class},
                {me.fishForceSquare, 3}, {me.catForceSquare, 2}, {me.wealthCatSquare, 4}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            // Each page is pushed and left on the stack, and a short idle lets the transaction
            // commit before the lookup.
            idle(50);
            if (entry[1] instanceof Class) {
                assertNotNull(entry[1].toString(), fm.findFragmentByTag(((Class<?>) entry[1]).getName()));
            } else {
                Fragment assets = fm.findFragmentByTag(MyAssetsFragment.class.getName());
                // All three squares reuse the lookup of the assets page by class name, so each
                // assertion reads the tabType of whichever instance the tag finds.
                assertEquals(entry[1], ((MyAssetsFragment) assets).tabType);
            }
        }

        // Back on the tab, a failed refresh stops the spinner and says why.
        StubServer.stop();
        // One entry is kept on the stack, and popping down to it brings the me tab back to the
        // front. That return triggers the refresh that now hits a stopped server.
        while (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        }
        idleUntil("the failed refresh", () -> "网络连接失败".equals(lastToast()));
        idle(1000);
        // The extra second lets the refresh layout finish its closing, so a spinner left running
        // would show as a state other than None.
        assertEquals(RefreshState.None, me.smartRefreshLayout.getState());
    }
}
