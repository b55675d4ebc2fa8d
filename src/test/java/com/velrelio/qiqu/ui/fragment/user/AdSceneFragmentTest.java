/*
 * Tests the scene ad overlay the game page opens with action 14, or with action 15 for reward
 * mode, each carrying actionType 5 and an ad_data object. The overlay is added to the game
 * fragment's child manager. Its texts and banner come from ad_data, and its close button stays
 * disabled for about four seconds. The left button answers the page through a callJs script
 * carrying action 106 and the original actionType. Reward mode hides the left button. Its right
 * button, when disabled, leaves the overlay in place; when enabled, it asks for a video and goes
 * through the permission check.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The page's scene ad overlay over the game, plain and in reward mode. */
@RunWith(RobolectricTestRunner.class)
public class AdSceneFragmentTest {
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
     * action and adData are spliced into the message as raw JSON. actionType is always 5, so the
     * reply can be checked against it.
     */
    private AdSceneFragment open(int action, String adData) {
        ((GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android"))
                .callAndroid("{\"action\":" + action + ",\"actionType\":5,\"ad_data\":" + adData + "}");
        idle(100);
        return (AdSceneFragment) game.getChildFragmentManager().findFragmentByTag(AdSceneFragment.class.getName());
    }

    @Test
    public void overlayShowsAdDataAndBannerAndLeftButtonAnswersThePage() {
        AdSceneFragment scene = open(14, "{\"title\":\"离线收益\",\"leftBtn\":\"直接领取\",\"rightBtn\":\"翻倍领取\","
                + "\"offline\":\"离线2小时\",\"addCoins\":\"+800\",\"videoCount\":3}");
        assertEquals("离线收益", scene.title.getText().toString());
        assertEquals("离线2小时", scene.offLine.getText().toString());
        assertEquals("+800", scene.coins.getText().toString());
        assertEquals("直接领取", scene.leftBtn.getText().toString());
        assertEquals("翻倍领取", scene.rightBtn.getText().toString());
        // As with the LED overlay, an inflated banner shows up as a TextView reading AD inside the
        // first child of bannerContainer.
        assertEquals("AD", ((TextView) ((ViewGroup) scene.bannerContainer.getChildAt(0)).getChildAt(0)).getText().toString());
        assertFalse(scene.close.isEnabled());
        idle(4100);
        assertTrue(scene.close.isEnabled());
        scene.leftBtn.performClick();
        assertFalse(scene.isAdded());
        String js = shadowOf(game.webView).getLastEvaluatedJavascript();
        // The reply is unwrapped the same way as in the game test: the text from index 7 up to the
        // closing parenthesis is a JSON string literal, which parsing inside [ ] unescapes.
        JSONObject sent = JSON.parseObject(JSON.parseArray("[" + js.substring(7, js.length() - 1) + "]").getString(0));
        assertEquals(106, sent.getIntValue("action"));
        assertEquals(5, sent.getIntValue("actionType"));
        // The left button returns the original actionType 5 along with a fixed message string.
        assertEquals("离线 打卡 免费银鱼干，广告领取上传", sent.getString("msg"));
    }

    @Test
    public void rewardModeIgnoresTheRightButtonAndEmptyOrUsedUpButtonsAreOff() {
        AdSceneFragment scene = open(15, "{\"title\":\"奖励\",\"rightBtn\":\"看视频\","
                + "\"updateVideoCountInfo\":\"今日次数已用完\",\"videoCount\":0}");
        // Action 15 hides the left button even though ad_data carries no leftBtn.
        assertEquals(View.GONE, scene.leftBtn.getVisibility());
        assertFalse(scene.rightBtn.isEnabled());
        // The disabled right button ignores the click: after idling, the overlay is still added.
        scene.rightBtn.performClick();
        idle(100);
        assertTrue(scene.isAdded());
        scene.close.performClick();
        assertFalse(scene.isAdded());
        scene = open(14, "{\"title\":\"奖励\",\"leftBtn\":\"领取\",\"rightBtn\":\"看视频\",\"videoCount\":2}");
        // With videos left and no permissions granted, the right button ends in the permission
        // toast and removes the overlay, as play does on the LED overlay.
        scene.rightBtn.performClick();
        assertEquals("权限被拒,请打开相应权限才可以进行加速操作", lastToast());
        assertFalse(scene.isAdded());
    }
}
