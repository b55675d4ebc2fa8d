/*
 * Follows the banner on the game fragment through bridge calls made on the interface registered on
 * the WebView. The bannerContainer height signals the state: 1 means loaded but hidden,
 * WRAP_CONTENT means shown. Action 2 shows the banner, and both action 16 and the ad's own close
 * reset it to height 1. After the container is emptied, switching to tab 1 and back to tab 0 loads
 * a new banner, which again starts hidden.
 */
package com.velrelio.qiqu.manager;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The game screen's banner ad, loaded hidden, shown, hidden (by the page or its close) and reloaded by the page and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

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
     * The loaded ad view is the container's first child. Its first child shows the text and its
     * second child is the close.
     */
    private static ViewGroup ad(GameFragment game) {
        return (ViewGroup) game.bannerContainer.getChildAt(0);
    }

    @Test
    public void bannerIsLoadedHiddenThenShownAndClearedByThePage() {
        EmptyFragment main = emptyFragment(mainScreen());
        GameFragment game = (GameFragment) main.childFragments[0];
        // Uses the object the WebView registered under the name "android", so the calls go through
        // the same bridge the page uses.
        GameFragment.JsBridge page = (GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android");
        assertEquals("AD", ((TextView) ad(game).getChildAt(0)).getText().toString());
        // Height 1 keeps the loaded banner hidden.
        assertEquals(1, game.bannerContainer.getLayoutParams().height);
        page.callAndroid("{\"action\":2}");
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, game.bannerContainer.getLayoutParams().height);
        page.callAndroid("{\"action\":16}");
        assertEquals(1, game.bannerContainer.getLayoutParams().height);
        page.callAndroid("{\"action\":2}");
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, game.bannerContainer.getLayoutParams().height);
        ad(game).getChildAt(1).performClick();
        assertEquals("the dislike template's close hides the banner", 1, game.bannerContainer.getLayoutParams().height);
        page.callAndroid("{\"action\":11}");
        // Emptying the container means the later check can only pass if a new banner was loaded.
        game.bannerContainer.removeAllViews();
        main.mBottomBar.getTab(1).performClick();
        main.mBottomBar.getTab(0).performClick();
        // Lets the reload finish before checking.
        idle(100);
        assertEquals("AD", ((TextView) ad(game).getChildAt(0)).getText().toString());
        // A reloaded banner starts hidden again.
        assertEquals(1, game.bannerContainer.getLayoutParams().height);
    }
}
