/*
 * Opens the earnings-history page from the game bridge and checks its totals and its two history
 * rows. It then follows that page's wealth-cat entry to the intro page and back, and opens and
 * closes the WeChat account dialog. Every step acts on one MainActivity whose fragment manager
 * holds the pages and the dialog, so each later lookup depends on the earlier clicks having
 * succeeded.
 */
package com.velrelio.qiqu.ui.fragment;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.WeChatPublicDialog;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragmentTest;
import com.velrelio.qiqu.ui.fragment.user.WealthCatIntroduceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DateUtil;
import server.StubServer;

/** The game page's earnings history, its intro page and its WeChat account dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdEarnFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void historyShownAndItsIntroAndDialogOpenAndClose() {
        login("seed-pupil");
        MainActivity activity = mainScreen();
        ((GameFragment) emptyFragment(activity).childFragments[0]).new JsBridge().callAndroid("{\"action\":5}");
        AdEarnFragment earn = page(activity, AdEarnFragment.class);
        // Two child rows means the history request has returned and both entries have been
        // inflated, so the figures below are already filled in.
        idleUntil("history", () -> earn.rootLinear.getChildCount() == 2);
        assertEquals("1.26", earn.yesterdayEarn.getText().toString());
        assertEquals("38.5", earn.historyEarn.getText().toString());
        assertEquals("0.42", earn.wealthCatNum.getText().toString());
        assertEquals("1280", earn.allWealthCat.getText().toString());
        assertEquals("2", earn.allWealthCat1h.getText().toString());
        assertEquals("720", earn.futureNum.getText().toString());
        TextView when = earn.rootLinear.getChildAt(0).findViewById(R.id.right);
        // The two entries carry their times in different units, 1715731200000 ms and 1715644800000
        // ms, one day (86400000 ms) apart. Each must render exactly as DateUtil formats that
        // millisecond value, so a seconds value must be scaled before formatting.
        assertEquals("seconds", DateUtil.formatDateTime(1715731200000L), when.getText().toString());
        when = earn.rootLinear.getChildAt(1).findViewById(R.id.right);
        assertEquals("milliseconds", DateUtil.formatDateTime(1715644800000L), when.getText().toString());

        // Clicks go through the shared click helper rather than performClick, matching how the
        // other page tests press views.
        MyInvitationCodeFragmentTest.click(earn.getView().findViewById(R.id.wealth_cat));
        WealthCatIntroduceFragment intro = page(activity, WealthCatIntroduceFragment.class);
        assertEquals("招财猫介绍", intro.title.getText().toString());
        MyInvitationCodeFragmentTest.click(intro.leftBtn);
        // The intro's left button removes the intro page and leaves the earnings page visible
        // underneath, so it acts as a back button and not as a jump to the top.
        assertFalse(intro.isAdded());
        assertTrue(earn.isVisible());
        MyInvitationCodeFragmentTest.click(earn.getView().findViewById(R.id.action_view));
        // The dialog is registered under the tag "get" on the activity's manager; the cast fails
        // if another fragment holds that tag.
        WeChatPublicDialog dialog = (WeChatPublicDialog) activity.getSupportFragmentManager().findFragmentByTag("get");
        assertEquals(activity.getString(R.string.receiving), dialog.msg.getText().toString());
        MyInvitationCodeFragmentTest.click(dialog.sure);
        assertFalse(dialog.isAdded());
    }
}
