/*
 * Robolectric test of DislikeDialog as used for the banner ad. It builds a reason tree with one
 * parent that has two sub-options and one plain reason. It checks that the list shows only
 * selectable reasons, and that clicking one reports that reason, closes the dialog and runs the
 * listener, which clears the banner. A logged-in user and the main screen are set up first, so the
 * game fragment and its banner container exist.
 */
package app.dialog;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.BannerAdManager;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The banner's dislike list lists the leaf reasons; picking one closes the dialog and the banner. */
@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void pickingAReasonClosesDialogAndBanner() {
        GameFragment game = (GameFragment) emptyFragment(mainScreen()).childFragments[0];
        // Both arguments are null. The test reads the banner's activity and clears the banner
        // through this instance.
        BannerAdManager banner = BannerAdManager.getInstance(null, null);
        banner.show();
        FilterWord dull = new FilterWord("1", "不感兴趣");
        dull.addOption(new FilterWord("11", "内容太差"));
        dull.addOption(new FilterWord("12", "看过了"));
        List<FilterWord> words = new ArrayList<>();
        words.add(dull);
        words.add(new FilterWord("2", "广告太多"));
        // A one-element array, so the lambda can record the chosen word.
        FilterWord[] picked = new FilterWord[1];
        DislikeDialog dialog = new DislikeDialog(banner.mActivity, words);
        dialog.setListener(word -> {
            picked[0] = word;
            banner.clear();
        });
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dislike);
        // Count 3: the parent "1" is replaced by its two options, 11 and 12, plus reason "2".
        assertEquals(3, list.getAdapter().getCount());
        // List position 1 is the parent's second option, so the listener receives that leaf word.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("看过了", picked[0].getName());
        assertFalse(dialog.isShowing());
        // After clear, the banner container is collapsed to a height of 1.
        assertEquals(1, game.bannerContainer.getLayoutParams().height);
    }
}
