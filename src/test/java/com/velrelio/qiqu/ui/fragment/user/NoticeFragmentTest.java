/*
 * Tests the notice list opened through the game page's JS bridge. It covers the list itself,
 * opening one notice, and the read mark being kept both in the list and on the server. It also
 * covers paging until an empty page and the error view shown when the server is down. The open and
 * readMark helpers are shared by the tests, and the paging test adds notices to the stub server's
 * data by reflection before the list opens.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.StubServer;

/** The notice list; opening a notice shows it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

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
     * Bridge action 10 opens the notice list, which page then finds in the activity.
     */
    static NoticeFragment open(MainActivity activity) {
        ((GameFragment) emptyFragment(activity).childFragments[0]).new JsBridge().callAndroid("{\"action\":10}");
        return page(activity, NoticeFragment.class);
    }

    /**
     * Reads the read label of one row through its view holder. The row must already be laid out,
     * which is why an idle comes before the first call.
     */
    static String readMark(NoticeFragment notices, int row) {
        return ((TextView) notices.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_read)).getText().toString();
    }

    @Test
    public void openingANoticeShowsItAndMarksItRead() {
        MainActivity activity = mainScreen();
        NoticeFragment notices = open(activity);
        idleUntil("notices", () -> notices.noticeAdapter.getData().size() == 3);
        idle(50);
        assertEquals("公告", notices.title.getText().toString());
        assertEquals("未读", readMark(notices, 0));
        // Three notices plus one footer item make four adapter items.
        assertEquals("with the last-page footer", 4, notices.noticeAdapter.getItemCount());
        MyInvitationCodeFragmentTest.click(notices.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        NoticeInfoFragment info = page(activity, NoticeInfoFragment.class);
        assertEquals("欢迎来到招财猫", info.viewTitle.getText().toString());
        assertEquals("养猫赚金鱼干，合成高级猫咪领取分红。", info.info.getText().toString());
        assertEquals("官方", info.author.getText().toString());
        // Backing out of the notice flips its row to "已读" in the list without a reload.
        MyInvitationCodeFragmentTest.click(info.rootView.findViewById(R.id.left_btn));
        assertEquals("已读", readMark(notices, 0));
        // Closing the list reports back to the game web view. Its last evaluated script holds an
        // escaped JSON message with action 107.
        MyInvitationCodeFragmentTest.click(notices.rootView.findViewById(R.id.left_btn));
        GameFragment game = (GameFragment) emptyFragment(activity).childFragments[0];
        assertTrue(shadowOf(game.webView).getLastEvaluatedJavascript().contains("action\\\":107,"));

        NoticeFragment again = open(activity);
        idleUntil("notices from the server", () -> again.noticeAdapter.getData().size() == 3);
        // The read mark is stored on the server, so a freshly loaded list shows the first notice
        // as read and the second as unread.
        assertTrue(again.noticeAdapter.getItem(0).isRead());
        assertFalse(again.noticeAdapter.getItem(1).isRead());

        // Back while the list reloads: the reply comes after the page is gone.
        again.requestData(1, 20);
        again.onBackPressedSupport();
        idleUntil("the late reply", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(500);
    }

    @Test
    public void loadMoreFetchesTheNextPagesUntilAnEmptyOne() throws Exception {
        // Reflection reaches the stub server's private data and adds 37 copies of the first notice
        // with ids 4 to 40. With the 3 seeded notices, that makes 40, two full pages of 20.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JSONArray all = ((JSONObject) data.get(StubServer.start())).getJSONArray("notices");
        for (int id = 4; id <= 40; id++) {
            JSONObject n = new JSONObject();
            n.putAll(all.getJSONObject(0));
            n.put("noticeId", id);
            all.add(n);
        }
        NoticeFragment notices = open(mainScreen());
        idleUntil("page 1", () -> notices.noticeAdapter.getData().size() == 20);
        idle(1000);
        // autoLoadMore returns true when it starts loading the next page, and the wait then
        // expects 40 rows.
        assertTrue(notices.refreshLayout.autoLoadMore());
        idleUntil("page 2", () -> notices.noticeAdapter.getData().size() == 40);
        assertEquals(40, notices.noticeAdapter.getItem(39).getNoticeId());
        idle(1000);
        assertTrue(notices.refreshLayout.autoLoadMore());
        // The third page is empty and adds no rows, only the last-page footer: 40 + 1 = 41 items.
        // autoLoadMore then declines to load again.
        idleUntil("empty page 3", () -> notices.noticeAdapter.getItemCount() != 40);
        assertEquals("the rows stay, with the last-page footer", 41, notices.noticeAdapter.getItemCount());
        assertFalse(notices.refreshLayout.autoLoadMore());
    }

    @Test
    public void failureShowsTheErrorView() {
        MainActivity activity = mainScreen();
        StubServer.stop();
        NoticeFragment notices = open(activity);
        // On failure the adapter holds a single item, the error view with "暂无数据", along with the
        // network failure toast.
        idleUntil("error view", () -> notices.noticeAdapter.getItemCount() == 1);
        assertEquals("网络连接失败", lastToast());
        idle(50);
        View error = notices.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("暂无数据", ((TextView) error.findViewById(R.id.empty_text)).getText().toString());
    }
}
