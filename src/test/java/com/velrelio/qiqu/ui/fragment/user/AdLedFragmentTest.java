/*
 * Tests the LED ad overlay the game page opens with action 13 and its ad_data object. The overlay
 * lives in the game fragment's child manager, and the open helper sends the action then looks it
 * up there by class name. The tests check the text and banner it shows, the delay before it can be
 * closed and the rule that only one overlay shows at a time. They also check when its play button
 * is enabled, and that play removes the overlay even when the permission check refuses the video.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The page's LED ad overlay over the game. */
@RunWith(RobolectricTestRunner.class)
public class AdLedFragmentTest {
    private GameFragment game;

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
        game = (GameFragment) emptyFragment(mainScreen()).childFragments[0];
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * adData is inserted raw into the action JSON, so it must be a valid JSON object. A null
     * result means the overlay was not added.
     */
    private AdLedFragment open(String adData) {
        ((GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android"))
                .callAndroid("{\"action\":13,\"ad_data\":" + adData + "}");
        idle(100);
        return (AdLedFragment) game.getChildFragmentManager().findFragmentByTag(AdLedFragment.class.getName());
    }

    @Test
    public void overlayShowsAdDataAndBannerAndClosesOnceUnlocked() {
        AdLedFragment led = open("{\"addCoins\":\"+500\",\"updateVideoCountInfo\":\"今日还可看5次\",\"videoCount\":5}");
        assertTrue(led.isVisible());
        assertEquals("+500", led.coinsCount.getText().toString());
        assertEquals("今日还可看5次", led.videoCount.getText().toString());
        // The banner container's first child is a view group whose first TextView reads AD, which
        // shows a banner ad was inflated into the container.
        assertEquals("AD", ((TextView) ((ViewGroup) led.mExpressContainer.getChildAt(0)).getChildAt(0)).getText().toString());
        assertFalse(led.close.isEnabled());
        assertTrue(led.playVideo.isEnabled());
        // Close stays disabled at first and is enabled after about four seconds, so 4100 ms is
        // just past that delay.
        idle(4100);
        assertTrue(led.close.isEnabled());
        led.close.performClick();
        assertFalse(led.isAdded());
        // After a close a new action 13 opens a fresh overlay, so closing leaves nothing that
        // blocks the next one.
        assertNotNull(open("{\"addCoins\":\"+100\"}"));
    }

    @Test
    public void oneOverlayAtATimeAndPlayAsksTheGameForAVideoUnlessUsedUp() {
        AdLedFragment led = open("{\"addCoins\":\"+500\",\"updateVideoCountInfo\":\"今日次数已用完\",\"videoCount\":0}");
        // A zero count together with the used-up info text disables play.
        assertFalse(led.playVideo.isEnabled());
        ((GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android")).callAndroid("{\"action\":14}");
        assertNull(game.getChildFragmentManager().findFragmentByTag(AdSceneFragment.class.getName()));
        led.close.performClick();
        // The same zero count without updateVideoCountInfo leaves play enabled, so the count alone
        // does not disable it.
        led = open("{\"addCoins\":\"+500\",\"videoCount\":0}");
        assertTrue(led.playVideo.isEnabled());
        led.playVideo.performClick();
        // Permissions are not granted here, so play is refused with the permission toast, yet the
        // overlay is still removed.
        assertEquals("权限被拒,请打开相应权限才可以进行加速操作", lastToast());
        assertFalse(led.isAdded());
    }
}
