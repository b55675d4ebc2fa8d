/*
 * Exercises the game tab's WebView page through its JavaScript bridge in both directions. Calls
 * from the page enter through the "android" interface. Replies go out as a callJs script that the
 * sent helper unwraps from the WebView shadow's last evaluated JavaScript. Setup logs in, waits
 * until the app config is cached, then opens the main screen, so the game URL is known when the
 * page loads. page and settle wait for OkGo's HTTP calls to drain before idling the main looper.
 * This lets server-backed actions, red-packet and reward-video flows, finish before their dialogs,
 * toasts and stored values are checked.
 */
package com.velrelio.qiqu.ui.fragment.main;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.dialog.RedPacketDialog;
import com.velrelio.qiqu.dialog.RedPacketSucDialog;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.ui.fragment.AdEarnFragment;
import com.velrelio.qiqu.ui.fragment.user.InvitationShareFragment;
import com.velrelio.qiqu.ui.fragment.user.MyAssetsFragment;
import com.velrelio.qiqu.ui.fragment.user.NoticeFragment;
import com.velrelio.qiqu.ui.fragment.user.PlayGuideFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.CodeData;
import app.util.KeyValueStore;
import server.StubServer;

/** The game page and its bridge; reward videos started from the game. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    /**
     * Red-packet payload reused by several tests; its score of 0.5 is what the success dialog
     * later shows as the amount.
     */
    private static final String PACKET = "{\"id\":101,\"taskName\":\"每日红包\",\"score\":0.5,\"viewsFlg\":1}";
    private EmptyFragment main;
    private GameFragment game;

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
        AppConfigManager.getInstance().getAppConfig(app());
        idleUntil("config", () -> !KeyValueStore.getString(AppConfigManager.CACHE_KEY, "").isEmpty());
        main = emptyFragment(mainScreen());
        game = (GameFragment) main.childFragments[0];
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Sends one action as the page would, then waits for any requests it started to finish.
     */
    private void page(String json) throws Exception {
        ((GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android")).callAndroid(json);
        settle();
    }

    /**
     * Polls OkHttp's dispatcher every 10 ms until no call is running, because idling the looper
     * alone would not wait for network threads. The final 100 ms idle lets the callbacks they
     * posted to the main thread run.
     */
    private void settle() throws Exception {
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        idle(100);
    }

    /**
     * Calls the bridge from a new thread, as the WebView does, so thread hand-offs inside the
     * bridge are exercised. Any throwable is kept in a one-slot array because the lambda cannot
     * rethrow it. The array is rethrown after join, so a failure on that thread still fails the
     * test.
     */
    private void pageFromItsThread(String json) throws Exception {
        Throwable[] error = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                ((GameFragment.JsBridge) shadowOf(game.webView).getJavascriptInterface("android")).callAndroid(json);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        t.start();
        t.join();
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        idle(100);
    }

    private JSONObject sent() {
        String js = shadowOf(game.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("callJs(\""));
        // The script has the form callJs("...") with the JSON as an escaped string literal. Index
        // 7 is its opening quote, and the final character is the closing parenthesis. Wrapping the
        // literal in [ ] and parsing it as an array unescapes it. For example,
        // callJs("{\"action\":101}") gives the string {"action":101}, which is then parsed as an
        // object.
        return JSON.parseObject(JSON.parseArray("[" + js.substring(7, js.length() - 1) + "]").getString(0));
    }

    /**
     * A dialog counts as showing only if it is registered under the tag, has created its Dialog
     * and that Dialog is on screen; a tag alone is not enough.
     */
    private static boolean showing(FragmentManager fm, String tag) {
        DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
        return d != null && d.getDialog() != null && d.getDialog().isShowing();
    }

    @Test
    public void pageLoadsWithTokenAndTalksBothWays() throws Exception {
        // The page URL is the configured game URL with the stored Authorization token appended as
        // the token query parameter.
        assertEquals(AppConfigManager.getInstance().getGameUrl() + "?token=" + KeyValueStore.getString("Authorization", ""),
                shadowOf(game.webView).getLastLoadedUrl());
        // Action 11 is the page's ready signal. The app answers with action 101, which carries a
        // positive screen width.
        pageFromItsThread("{\"action\":11}");
        assertEquals(101, sent().getIntValue("action"));
        assertTrue(sent().getIntValue("screenWidth") > 0);
        EventBus.getDefault().post(new CodeData(0));
        assertEquals(102, sent().getIntValue("action"));
        EventBus.getDefault().post(new CodeData(7));
        assertEquals(103, sent().getIntValue("action"));
        EventBus.getDefault().post(new CodeData(8));
        assertEquals(107, sent().getIntValue("action"));
        // Leaving the game tab sends 105 and returning sends 104. Both replies are only possible
        // once action 11 has marked the page ready.
        main.mBottomBar.getTab(1).performClick();
        assertEquals(105, sent().getIntValue("action"));
        main.mBottomBar.getTab(0).performClick();
        assertEquals(104, sent().getIntValue("action"));
        pageFromItsThread("{\"action\":10}");
        assertTrue(main.getParentFragmentManager().findFragmentByTag(NoticeFragment.class.getName()).isVisible());
    }

    @Test
    public void nothingGoesToThePageBeforeItIsReady() {
        main.mBottomBar.getTab(1).performClick();
        main.mBottomBar.getTab(0).performClick();
        // Without action 11, neither tab switches nor onConfirm evaluate any script, so the last
        // evaluated JavaScript stays null.
        game.onConfirm();
        assertNull(shadowOf(game.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageActionsOpenTheirPagesAndDialogs() throws Exception {
        FragmentManager dialogs = game.getParentFragmentManager();
        FragmentManager pages = main.getParentFragmentManager();
        page("{\"action\":3}");
        assertTrue(showing(dialogs, "share"));
        page("{\"action\":6}");
        assertTrue(showing(dialogs, "MyTeacher"));
        page("{\"action\":9,\"data\":" + PACKET + "}");
        assertEquals("每日红包", ((RedPacketDialog) dialogs.findFragmentByTag("redPacket")).sendUserName.getText().toString());
        // Action 7 with fishDried is refused with a toast while the pupil is unverified, and opens
        // nothing.
        page("{\"action\":7,\"fishDried\":3}");
        assertEquals("请先完成实名认证", lastToast());
        // Actions 5, 8 and 12 each push a page under its class name. Each page is popped before
        // the next action, so every lookup sees only the page just opened.
        for (Object[] a : new Object[][]{{5, AdEarnFragment.class}, {8, PlayGuideFragment.class}, {12, MyAssetsFragment.class}}) {
            page("{\"action\":" + a[0] + "}");
            assertTrue(pages.findFragmentByTag(((Class<?>) a[1]).getName()).isVisible());
            pages.popBackStackImmediate();
        }
    }

    @Test
    public void eventsTwoAndFiveOfferTheStoredRedPacket() {
        // The red packet is read from the store when the event arrives, not from the bridge, so it
        // must be put there before posting.
        KeyValueStore.put("RedPacketInfo", PACKET);
        EventBus.getDefault().post(new CodeData(5));
        idle(100);
        assertTrue(showing(game.getParentFragmentManager(), "redPacket"));
        // Event 2 uses the stored packet for sharing instead: it shows a hint toast and opens the
        // invitation share page.
        EventBus.getDefault().post(new CodeData(2));
        idle(100);
        assertEquals("分享出去，红包自动到账，赶快分享起来吧～", lastToast());
        assertTrue(main.getParentFragmentManager().findFragmentByTag(InvitationShareFragment.class.getName()).isVisible());
    }

    @Test
    public void redPacketVideoReportsItsPlayThenShowsTheSuccess() throws Exception {
        grantPermissions();
        FragmentManager dialogs = game.getParentFragmentManager();
        page("{\"action\":9,\"data\":" + PACKET + "}");
        RedPacketDialog offer = (RedPacketDialog) dialogs.findFragmentByTag("redPacket");
        // Opening the packet starts a reward video. settle lets its report request finish, and the
        // success dialog then replaces the offer under the tag "get".
        offer.redpacketOpen.performClick();
        settle();
        idleUntil("the success", () -> showing(dialogs, "get"));
        RedPacketSucDialog success = (RedPacketSucDialog) dialogs.findFragmentByTag("get");
        assertEquals("每日红包", success.sendUserName.getText().toString());
        // The 0.5 score is formatted with two decimals followed by the unit and a trailing space,
        // so it reads 0.50 and not 0.5.
        assertEquals("0.50元 ", success.redpacketType.getText().toString());
        assertFalse(offer.isAdded());
        // The pending packet id is cleared once the success dialog is shown.
        assertNull(game.redPacketId);
    }

    @Test
    public void videoNeedsPermissionsAndTwentySecondsSinceTheLastOne() throws Exception {
        // Permissions have not been granted yet in this test, so the video action is refused with
        // the permission toast.
        page("{\"action\":1,\"actionType\":3}");
        assertEquals("权限被拒,请打开相应权限才可以进行加速操作", lastToast());
        EventBus.getDefault().post(new CodeData(1, 101));
        grantPermissions();
        // With the last video 12.5 s ago and a 20 s minimum gap, 7.5 s remain, and the toast
        // rounds that up to 8 seconds.
        KeyValueStore.putLong("AdTimeInterval", System.currentTimeMillis() - 12500);
        page("{\"action\":1,\"actionType\":3}");
        assertEquals("你好，你看广告的时间太频繁了，请在8秒后重试", lastToast());
        // The event route to a video applies the same gap check as the bridge and produces the
        // same toast.
        EventBus.getDefault().post(new CodeData(1, 101));
        assertEquals("你好，你看广告的时间太频繁了，请在8秒后重试", lastToast());
        // 21 s ago is past the 20 s gap, so this video plays. Its close then stores a new time and
        // dismisses the loading dialog, which is what the wait looks for.
        long longAgo = System.currentTimeMillis() - 21000;
        KeyValueStore.putLong("AdTimeInterval", longAgo);
        page("{\"action\":1,\"actionType\":3}");
        idleUntil("the close reported", () -> KeyValueStore.getLong("AdTimeInterval", 0) != longAgo
                && game.activity.loadingDialog == null);
        // A played video adds no toast, so the last toast is still the earlier refusal.
        assertEquals("你好，你看广告的时间太频繁了，请在8秒后重试", lastToast());
        assertFalse("refused red-packet videos leave no packet pending", showing(game.getParentFragmentManager(), "get"));
        // Straight after the close the gap has almost fully reset, so the refusal quotes a longer
        // wait than 8 seconds.
        page("{\"action\":1,\"actionType\":3}");
        assertTrue(lastToast().startsWith("你好，你看广告的时间太频繁了，请在"));
        assertNotEquals("你好，你看广告的时间太频繁了，请在8秒后重试", lastToast());
    }
}
