/*
 * Opens the red-packet dialogs through the game page's JavaScript bridge by calling callAndroid
 * with JSON actions, as the page would. It follows them through the list, offer and claim dialogs,
 * which are all looked up by tag in the EmptyFragment's child fragment manager. One test claims a
 * packet from the list, checks that the game page is told and that the list then has one row
 * fewer. The other sends the same direct offer, id 103, twice: the first claim succeeds and the
 * second is refused while its dialog stays open.
 */
package com.velrelio.qiqu.dialog;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragmentTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Red packets listed, offered and claimed. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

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
     * Action 4 asks for the list. Rows arrive from the server after the dialog is added, so the
     * helper waits until rootLayout holds the expected row count.
     */
    static RedPacketListDialog openList(MainActivity activity, FragmentManager fm, int rows) {
        ((GameFragment) emptyFragment(activity).childFragments[0]).new JsBridge().callAndroid("{\"action\":4}");
        idle(50);
        RedPacketListDialog list = (RedPacketListDialog) fm.findFragmentByTag("list");
        idleUntil("packets", () -> list.rootLayout.getChildCount() == rows);
        return list;
    }

    @Test
    public void listOfferAndDirectClaim() {
        MainActivity activity = mainScreen();
        FragmentManager fm = emptyFragment(activity).getChildFragmentManager();
        RedPacketListDialog list = openList(activity, fm, 3);
        // Index 2 is the row the next line expects to be the newcomer packet.
        View row = list.rootLayout.getChildAt(2);
        assertEquals("新手红包", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        MyInvitationCodeFragmentTest.click(row.findViewById(R.id.goto_btn));
        // Tapping the row's button closes the list and adds the offer dialog under the tag
        // "redPacket".
        assertFalse(list.isAdded());
        RedPacketDialog offer = (RedPacketDialog) fm.findFragmentByTag("redPacket");
        assertEquals("直接领取", offer.des.getText().toString());
        MyInvitationCodeFragmentTest.click(offer.redpacketOpen);
        // Opening the offer replaces it with the claim dialog and unregisters the offer from
        // EventBus.
        assertFalse("a closed offer leaves the bus", EventBus.getDefault().isRegistered(offer));
        RedPacketGetDialog get = (RedPacketGetDialog) fm.findFragmentByTag("get");
        // The amount text keeps a trailing space, so the expected string includes it.
        assertEquals("0.20元 ", get.redpacketType.getText().toString());
        MyInvitationCodeFragmentTest.click(get.redpacketBtn);
        idleUntil("claimed", () -> !get.isAdded());
        assertEquals("红包已到账", lastToast());
        GameFragment game = (GameFragment) emptyFragment(activity).childFragments[0];
        // The game page is told about the claim through evaluated JavaScript. The check looks for
        // action 103 with its quote escaped inside the JSON string handed to the page.
        assertTrue(shadowOf(game.webView).getLastEvaluatedJavascript().contains("action\\\":103,"));
        // Now two rows are expected instead of three, so the claimed packet is gone.
        openList(activity, fm, 2);
    }

    @Test
    public void claimRefusedKeepsTheDialogForARetry() {
        MainActivity activity = mainScreen();
        for (int i = 0; i < 2; i++) {
            ((GameFragment) emptyFragment(activity).childFragments[0]).new JsBridge()
                    .callAndroid("{\"action\":9,\"data\":{\"id\":103,\"taskName\":\"红包\",\"score\":0.2}}");
            idle(50);
            FragmentManager fm = emptyFragment(activity).getChildFragmentManager();
            MyInvitationCodeFragmentTest.click(((RedPacketDialog) fm.findFragmentByTag("redPacket")).redpacketOpen);
            RedPacketGetDialog get = (RedPacketGetDialog) fm.findFragmentByTag("get");
            MyInvitationCodeFragmentTest.click(get.redpacketBtn);
            // The claim button is disabled synchronously on tap, before any reply arrives.
            assertFalse(get.redpacketBtn.isEnabled());
            // Waits for either outcome. On success the dialog closes; on refusal the button is
            // enabled again for a retry.
            idleUntil("reply", () -> !get.isAdded() || get.redpacketBtn.isEnabled());
            assertEquals(i == 0 ? "红包已到账" : "红包已领取", lastToast());
            // Round 0 closes the claim dialog. Round 1 keeps it added.
            assertEquals(i == 0, !get.isAdded());
        }
    }
}
