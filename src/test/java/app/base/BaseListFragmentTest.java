/*
 * End-to-end Robolectric tests for the paged list fragments against a stub server. This covers
 * page numbering on refresh, load more and failure, the error view for a failed first page, and
 * rebinding of views that are recreated. Each test starts a fresh server and stops it afterwards.
 * Some tests stop it mid-run to simulate a network failure. The helpers seed server data by
 * posting ad-state requests, and they open a Me-tab entry and fetch the resulting fragment by its
 * class-name tag.
 */
package app.base;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.LogoutDialog;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;
import com.velrelio.qiqu.ui.fragment.user.MoneyListFragment;
import com.velrelio.qiqu.ui.fragment.user.MyAssetsFragment;
import com.velrelio.qiqu.ui.fragment.user.WalletFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import server.StubServer;

/** The paged lists' rules: refresh restarts at page 1, load more appends, a failure steps the page back. */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts with a fresh stub server, so data seeded by one test cannot leak into
        // another.
        freshServer();
    }

    @After
    public void tearDown() {
        // This also runs after tests that already stopped the server midway.
        StubServer.stop();
    }

    /**
     * Posts count encrypted requests to the given endpoint, each with a distinct adId and
     * actionType 1. Any failure aborts the test through the AssertionError. It then idles until
     * every success callback has run, so the data exists before the screens load.
     */
    private static void watchVideos(String endpoint, int count) {
        // A one-element array, because the anonymous callback cannot update a local int.
        int[] done = {0};
        for (int i = 0; i < count; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("adId", "ad" + i);
            map.put("actionType", 1);
            NetworkRequests.postEncrypted(map, "https://app-server.example/app/" + endpoint, app(), String.class,
                    new SuccessCallback<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            done[0]++;
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            throw new AssertionError(endpoint + ": " + msg);
                        }
                    });
        }
        idleUntil(endpoint, () -> done[0] == count);
    }

    /**
     * Switches the main screen to bottom-bar tab 2, clicks the given entry, idles briefly, and
     * then looks up the opened fragment under the tag equal to its class name. The cast fails if
     * the fragment is of another type, and the method returns null if nothing was added under that
     * tag.
     */
    private static <T> T page(MainActivity activity, View entry, Class<T> type) {
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        entry.performClick();
        idle(50);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void refreshLoadMoreAndFailedLoadMoreStepsThePageBack() {
        login("paging-user");
        // 20 calls to each endpoint seed enough records for a full first page plus a partial
        // second page, as the assertions below show.
        watchVideos("setAdState", 20);
        watchVideos("getAdState", 20);
        MainActivity activity = mainScreen();
        MeFragment me = (MeFragment) emptyFragment(activity).childFragments[2];
        MyAssetsFragment assets = page(activity, me.catForceSquare, MyAssetsFragment.class);
        // The first page is full at 20 rows.
        idleUntil("page 1", () -> assets.adapter.getData().size() == 20);
        idle(1000);
        assertTrue(assets.refreshLayout.autoLoadMore());
        // Load more appends a single row, bringing the total to 21, and advances currentPage to 2.
        idleUntil("page 2", () -> assets.adapter.getData().size() == 21);
        assertEquals(2, assets.currentPage);
        // The item count is one more than the 21 data rows, so the adapter adds a non-data item.
        assertEquals(22, assets.adapter.getItemCount());
        idle(1000);
        // After a short last page, autoLoadMore reports false.
        assertFalse("last page ends paging", assets.refreshLayout.autoLoadMore());

        assets.refreshLayout.autoRefresh();
        idleUntil("refreshed", () -> assets.adapter.getData().size() == 20);
        // Refresh replaces the data with page 1 and resets currentPage to 1.
        assertEquals(1, assets.currentPage);
        idle(1000);
        // With the server down, the next load more fails. The page number must fall back to 1 and
        // the 20 rows must stay.
        StubServer.stop();
        assertTrue(assets.refreshLayout.autoLoadMore());
        idleUntil("failure", () -> "网络连接失败".equals(lastToast()));
        assertEquals(1, assets.currentPage);
        assertEquals(20, assets.adapter.getData().size());
        assertEquals(View.VISIBLE, assets.emptyLinear.getVisibility());
    }

    /** Rule: a page or a dialog whose view is made again is bound to it again, so it works and unbinds once more. */
    @Test
    public void recreatedViewsAreBoundAgain() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        MeFragment me = (MeFragment) emptyFragment(activity).childFragments[2];
        WalletFragment wallet = page(activity, me.walletBtn, WalletFragment.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Detach and attach rebuild the fragment's view, and the assertion proves the view fields
        // were bound again.
        fm.beginTransaction().detach(wallet).commitNow();
        fm.beginTransaction().attach(wallet).commitNow();
        assertNotNull(wallet.rightBtn);
        fm.beginTransaction().detach(wallet).commitNow();

        LogoutDialog logout = LogoutDialog.newInstance();
        // Showing the same dialog instance twice checks that the back button works on the second,
        // recreated view as well.
        for (int shown = 0; shown < 2; shown++) {
            logout.showDialog(fm, "logout");
            idle(100);
            logout.rootView.findViewById(R.id.back).performClick();
            idle(100);
            assertNull("closed on show " + (shown + 1), fm.findFragmentByTag("logout"));
        }
    }

    @Test
    public void failedFirstPageShowsTheErrorViewAndStopsPaging() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        MeFragment me = (MeFragment) emptyFragment(activity).childFragments[2];
        WalletFragment wallet = page(activity, me.walletBtn, WalletFragment.class);
        // Stopping the server before the records page opens makes its first-page request fail.
        StubServer.stop();
        MoneyListFragment records = page(activity, wallet.rightBtn, MoneyListFragment.class);
        idleUntil("failure", () -> "网络连接失败".equals(lastToast()));
        idle(1000);
        // A failed first page leaves one item in the adapter, the empty view, and turns off load
        // more.
        assertEquals(1, records.adapter.getItemCount());
        TextView error = records.recyclerView.getChildAt(0).findViewById(R.id.empty_text);
        assertEquals("暂无数据", error.getText().toString());
        assertFalse(records.refreshLayout.autoLoadMore());
    }
}
