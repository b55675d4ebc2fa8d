/*
 * Drives the wealth tab for seed-grand with permissions granted. It checks the figures loaded from
 * the server, claims a wealth cat, and reloads by pull-to-refresh without the claim button coming
 * back. It then walks the tab's seven entries. Six of them open pages registered under their class
 * names, and the seventh opens a fragment tagged PlutusCat, checked after the loop. All pages stay
 * on the activity's stack, so later lookups rely on nothing being popped.
 */
package com.velrelio.qiqu.ui.fragment.main;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.CatForceIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.CatTaskFragment;
import com.velrelio.qiqu.ui.fragment.EarnIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.user.EarnFragment;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;
import com.velrelio.qiqu.ui.fragment.user.MyCatCircleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The wealth tab's figures, claiming a wealth cat, its entries. */
@RunWith(RobolectricTestRunner.class)
public class WealthFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        grantPermissions();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void figuresLoadAndRefreshClaimWealthCatEntriesOpen() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(1).performClick();
        WealthFragment wealth = (WealthFragment) main.childFragments[1];
        // wealthCarModel is set once the wealth answer arrives; until then the labels still show
        // their layout defaults.
        idleUntil("wealth figures", () -> wealth.wealthCarModel != null);
        assertEquals("960", wealth.catNumTxt.getText().toString());
        assertEquals("46%", wealth.myMoneyCatNum.getText().toString());
        assertEquals("x1.5倍加速中", wealth.speed.getText().toString());
        assertEquals("当前目标收益已完成12.5元，进度35%", wealth.speedInfo.getText().toString());
        assertEquals("30", wealth.fishDriedTxt.getText().toString());
        // Claiming hides the claim button and toasts the claimed count, here one wealth cat.
        wealth.lingquWealthCat.performClick();
        idleUntil("claim", () -> wealth.lingquWealthCat.getVisibility() == View.GONE);
        assertEquals("领取成功，获得1只招财猫", lastToast());
        // Blanking the fish label first means the wait below can only pass once the refresh has
        // written it again.
        wealth.fishDriedTxt.setText("");
        idle(1000);
        wealth.smartRefreshLayout.autoRefresh();
        idleUntil("reload", () -> "30".equals(wealth.fishDriedTxt.getText().toString()));
        assertEquals(View.GONE, wealth.lingquWealthCat.getVisibility());

        FragmentManager fm = activity.getSupportFragmentManager();
        // ids has one more element than pages. The last id, catLevelDoubt2, is clicked without a
        // per-step check, and the fragment it opens is asserted by its PlutusCat tag below.
        int[] ids = {R.id.cat_explain, R.id.plutusCat_explain, R.id.my_cat_circle, R.id.get_free_fish, R.id.earn_btn,
                R.id.friend_circle, R.id.catLevelDoubt2};
        Class<?>[] pages = {CatForceIntroduceFragment.class, EarnIntroduceFragment.class, MyCatCircleFragment.class,
                CatTaskFragment.class, EarnFragment.class, InvitationShareFragment.class};
        for (int i = 0; i < ids.length; i++) {
            wealth.getView().findViewById(ids[i]).performClick();
            idle(50);
            if (i < pages.length) {
                assertNotNull(pages[i].getSimpleName(), fm.findFragmentByTag(pages[i].getName()));
            }
        }
        assertTrue(fm.findFragmentByTag("PlutusCat").isAdded());
    }
}
