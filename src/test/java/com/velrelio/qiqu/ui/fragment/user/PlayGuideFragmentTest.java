/*
 * Opens and closes the static pages: the play guide from the game bridge, and two intro pages plus
 * a dialog from the wealth tab. The closes helper checks a page's title, clicks its back button
 * and requires the page to be detached. The wealth-cat item opens a dialog instead, so it is
 * checked and closed separately.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.PlutusCatDialog;
import com.velrelio.qiqu.ui.fragment.CatForceIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.EarnIntroduceFragment;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The guide, the intro pages and the wealth-cat dialog open and close. */
@RunWith(RobolectricTestRunner.class)
public class PlayGuideFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Every page passed in is expected to have views with the ids title and left_btn, and clicking
     * left_btn must remove it.
     */
    static void closes(MainActivity activity, Class<? extends Fragment> type, String title) {
        Fragment page = page(activity, type);
        assertEquals(title, ((android.widget.TextView) page.getView().findViewById(R.id.title)).getText().toString());
        MyInvitationCodeFragmentTest.click(page.getView().findViewById(R.id.left_btn));
        assertFalse(page.isAdded());
    }

    @Test
    public void staticPagesAndDialogOpenAndClose() {
        login("seed-pupil");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        ((GameFragment) main.childFragments[0]).new JsBridge().callAndroid("{\"action\":8}");
        closes(activity, PlayGuideFragment.class, "玩法指南");
        main.mBottomBar.getTab(1).performClick();
        // The same wealth-tab view reference is used to open each intro page after the previous
        // one has closed.
        View wealth = main.childFragments[1].getView();
        MyInvitationCodeFragmentTest.click(wealth.findViewById(R.id.cat_explain));
        closes(activity, CatForceIntroduceFragment.class, "喵力介绍");
        MyInvitationCodeFragmentTest.click(wealth.findViewById(R.id.plutusCat_explain));
        closes(activity, EarnIntroduceFragment.class, "收益挑战介绍");
        // catLevelDoubt2 shows a dialog fragment tagged "PlutusCat" rather than a page, and its
        // close view removes it.
        MyInvitationCodeFragmentTest.click(wealth.findViewById(R.id.catLevelDoubt2));
        PlutusCatDialog dialog = (PlutusCatDialog) activity.getSupportFragmentManager().findFragmentByTag("PlutusCat");
        assertTrue(dialog.getDialog().isShowing());
        MyInvitationCodeFragmentTest.click(dialog.rootView.findViewById(R.id.close));
        assertFalse(dialog.isAdded());
    }
}
