/*
 * Checks that a share red packet opened from the game page pays out only after a long enough
 * share. The game's JS bridge offers the packet, and opening it leads to the invitation poster.
 * The activity is then paused and resumed around two WeChat shares of different lengths, and the
 * test expects the success dialog only after the longer one.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.dialog.RedPacketDialog;
import com.velrelio.qiqu.dialog.RedPacketSucDialog;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** A share red packet opens only after a share that lasted more than 5 s. */
@RunWith(RobolectricTestRunner.class)
public class InvitationShareFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        // The share buttons need a package installed under the WeChat name, and the poster needs
        // the granted permissions.
        MyInvitationCodeFragmentTest.installWeChat();
        grantPermissions();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void sharePacketOpensAfterAFullShareOnly() throws Exception {
        login("seed-pupil");
        // The activity is built through a controller rather than mainScreen, so the test can
        // pause, stop, start and resume it around each share.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        MainActivity activity = controller.get();
        GameFragment game = (GameFragment) emptyFragment(activity).childFragments[0];
        // Bridge action 9 carries a share red-packet task worth a score of 0.8 and shows the
        // packet dialog tagged "redPacket".
        game.new JsBridge().callAndroid("{\"action\":9,\"data\":{\"id\":102,\"rid\":102,\"taskName\":\"分享红包\",\"score\":0.8,\"viewsFlg\":2}}");
        idle(50);
        MyInvitationCodeFragmentTest.click(((RedPacketDialog) game.getFragmentManager().findFragmentByTag("redPacket")).redpacketOpen);
        assertEquals("分享出去，红包自动到账，赶快分享起来吧～", lastToast());
        InvitationShareFragment poster = page(activity, InvitationShareFragment.class);
        // There are two shares. The first comes back at once and is refused with a toast. The
        // second stays away for 6000 ms, which is over the 5 s limit, and releases the packet.
        for (int away : new int[]{0, 6000}) {
            MyInvitationCodeFragmentTest.click(poster.shareWechat);
            idleUntil("the share", () -> poster.lastShareTime > 0);
            assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
            // Pausing and stopping the activity stands in for leaving to the chat app. The sleep
            // before resuming is how long the share lasts in this test.
            controller.pause().stop();
            Thread.sleep(away);
            controller.start().resume();
            if (away == 0) {
                assertEquals("分享失败，请完成分享后领取红包", lastToast());
            }
        }
        idleUntil("the packet", () -> activity.getSupportFragmentManager().findFragmentByTag("get") != null);
        RedPacketSucDialog success = (RedPacketSucDialog) activity.getSupportFragmentManager().findFragmentByTag("get");
        // The score 0.8 from the bridge message is shown with two decimals as "0.80元 ".
        assertEquals("0.80元 ", success.redpacketType.getText().toString());
        MyInvitationCodeFragmentTest.click(success.redpacketBtn);
        // Confirming the success dialog also closes the poster page.
        assertFalse(poster.isAdded());
    }
}
