/*
 * Walks the asset page through its three tabs for an account with little data: gold fish, force
 * and wealth cats, of tab types 3, 2 and 4. The page is opened from the Me tab's square, and tabs
 * are switched through the header buttons. Each tab is recognised by the adapter data the test
 * waits for. The test also covers a reply that arrives after pop, a failed reload that empties the
 * list, and a page opened without arguments.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.manager.RoutingManager;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The asset tabs 3/2/4 load their records, an empty tab shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void tabsLoadTheirRecordsAndEmptyTabShowsEmptyView() {
        // This seeded account has one record on the gold and force tabs and none on the wealth-cat
        // tab.
        login("assets-newcomer");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        ((MeFragment) main.childFragments[2]).fishForceSquare.performClick();
        idle(50);
        // The page is looked up under its class name as the fragment tag.
        MyAssetsFragment assets = (MyAssetsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyAssetsFragment.class.getName());
        idleUntil("golds", () -> assets.adapter.getData().size() == 1);
        assertEquals(" 我的金鱼干 ", assets.headTitle.getText().toString());
        assertEquals(" 100 ", assets.headCash.getText().toString());
        // The single gold record carries the same 100 that the header shows.
        assertEquals(100.0, assets.adapter.getData().get(0).getAmount(), 0);
        idle(1000);

        // headCenter switches to the force tab. The wait checks the amount 10 as well as the size,
        // because the gold tab also held a single row.
        assets.headCenter.performClick();
        idleUntil("force", () -> assets.adapter.getData().size() == 1 && assets.adapter.getData().get(0).getAmount() == 10);
        assertEquals(" 我的瞄力 ", assets.headTitle.getText().toString());
        assertEquals(View.VISIBLE, assets.headCenterLine.getVisibility());
        idle(1000);

        // headRight opens the wealth-cat tab. Its empty reply shows the empty view with its text,
        // raises the "数据为空" toast and clears the adapter.
        assets.headRight.performClick();
        idleUntil("empty wealth cats", () -> assets.emptyLinear.getVisibility() == View.VISIBLE);
        assertEquals(" 我的招财猫 ", assets.headTitle.getText().toString());
        assertEquals("暂无更多数据", assets.emptyText.getText().toString());
        assertEquals("数据为空", lastToast());
        assertTrue(assets.adapter.getData().isEmpty());
        idle(1000);

        assets.headCenter.performClick();
        idleUntil("force again", () -> assets.adapter.getData().size() == 1);
        idle(1000);
        // Back while the list reloads: the reply comes after the page is gone.
        MyAssetsFragment left = MyAssetsFragment.newInstance(4);
        RoutingManager.startFragmentMain(main, left);
        idleUntil("wealth cats", () -> left.emptyLinear != null && left.emptyLinear.getVisibility() == View.VISIBLE);
        left.requestData(1, 20);
        left.pop();
        idleUntil("the late empty page", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(500);
        // With the server stopped, headLeft reloads the gold tab. A failed first page leaves the
        // list empty and shows the empty view instead of the earlier row.
        StubServer.stop();
        assets.headLeft.performClick();
        idleUntil("failure", () -> "网络连接失败".equals(lastToast()));
        assertTrue("a failed first page empties the list", assets.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, assets.emptyLinear.getVisibility());

        // When the fragment is built without newInstance it has no arguments, falls back to tab
        // type 3 and shows the gold title.
        MyAssetsFragment plain = new MyAssetsFragment();
        RoutingManager.startFragmentMain(main, plain);
        idle(50);
        assertEquals("no arguments opens tab 3", 3, plain.tabType);
        assertEquals(" 我的金鱼干 ", plain.headTitle.getText().toString());
    }
}
