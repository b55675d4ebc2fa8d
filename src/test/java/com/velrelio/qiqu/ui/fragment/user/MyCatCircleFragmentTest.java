/*
 * Opens the team page from the wealth tab and checks all three of its member tabs, row by row. It
 * then opens the team earnings list from the same tab. The row helper reads text views from the
 * first visible list row so the tests can check each member's state label. The last step checks a
 * request whose reply arrives after the earnings page is gone.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.WealthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The team lists by tab and the team earnings, opened from the wealth tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCatCircleFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Returns the text of one view in the first laid-out row, or an empty string when that view is
     * not visible, so a hidden label can be told apart from a filled one. The short idle lets the
     * list lay out the latest data before it is read.
     */
    private static String row(MyCatCircleFragment team, int id) {
        idle(50);
        TextView text = team.recyclerView.getChildAt(0).findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    @Test
    public void teamTabsListMembersAndEarningsList() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        // Tab 1 is the wealth tab, and its my_cat_circle view opens the team page.
        main.mBottomBar.getTab(1).performClick();
        WealthFragment wealth = (WealthFragment) main.childFragments[1];
        wealth.getView().findViewById(R.id.my_cat_circle).performClick();
        MyCatCircleFragment team = page(activity, MyCatCircleFragment.class);
        idleUntil("tab 0", () -> team.adapter.getData().size() == 1);
        assertEquals("喵师傅", row(team, R.id.item_nickname));
        assertEquals("已实名", row(team, R.id.item_state));
        idle(1000);
        team.headCenter.performClick();
        // The switch to tab 1 is detected by the first row's nickname changing to "小橘", whose
        // state reads "未实名".
        idleUntil("tab 1", () -> "小橘".equals(team.adapter.getData().get(0).getNickname()));
        assertEquals("未实名", row(team, R.id.item_state));
        idle(1000);
        team.headRight.performClick();
        // In tab 2 the first member has stataType -1 and its state view is not visible, so row
        // returns an empty string.
        idleUntil("tab 2", () -> team.adapter.getData().get(0).getStataType() == -1);
        assertEquals("", row(team, R.id.item_state));
        team.pop();

        wealth.getView().findViewById(R.id.earn_btn).performClick();
        EarnFragment earn = page(activity, EarnFragment.class);
        idleUntil("earnings", () -> earn.earnAdapter.getData().size() == 2);
        assertEquals("团队收益", earn.title.getText().toString());
        assertEquals("喵师傅", earn.earnAdapter.getData().get(0).getNickname());
        // The first earnings row is the member's 0.42 earn, and the second row's info text marks a
        // contribution from a second-level member.
        assertEquals("team earnings follow the team's force", 0.42, earn.earnAdapter.getData().get(0).getEarn(), 0);
        assertEquals("徒孙贡献", earn.earnAdapter.getData().get(1).getInfo());
        // With two rows present, the empty view stays hidden.
        assertEquals(View.GONE, earn.emptyLinear.getVisibility());

        // Back while the list reloads: the reply comes after the page is gone.
        earn.requestData(1, 20);
        earn.pop();
        idleUntil("the late reply", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(500);
    }
}
