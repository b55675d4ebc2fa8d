/*
 * Checks that the share dialog sends the invitation link to a WeChat chat. The dialog is opened by
 * action 3 on the game page's JavaScript bridge. The test registers the WeChat package, logs in
 * the pupil, taps the chat target and reads the started intent's extras. It runs in Robolectric's
 * native graphics mode.
 */
package com.velrelio.qiqu.dialog;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The game page's share dialog sends the invitation link to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void linkGoesToWeChatChat() {
        // Registers the WeChat package before login, so the share has a target app.
        MyInvitationCodeFragmentTest.installWeChat();
        login("seed-pupil");
        MainActivity activity = mainScreen();
        GameFragment game = (GameFragment) emptyFragment(activity).childFragments[0];
        game.new JsBridge().callAndroid("{\"action\":3}");
        idle(50);
        // The share dialog is found in the game fragment's own fragment manager, not in the child
        // manager that the red-packet dialogs use.
        ShareDialog share = (ShareDialog) game.getFragmentManager().findFragmentByTag("share");
        MyInvitationCodeFragmentTest.click(share.rootView.findViewById(R.id.share_wx_msg));
        // Tapping the chat target closes the dialog.
        assertFalse(share.isAdded());
        // The share leaves as a started activity intent whose extras carry the request fields.
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The link carries the logged-in user's invitation code.
        assertEquals("https://app.example/invite?code=555555", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Scene 0 matches the chat target tapped above. The default of -1 makes a missing extra
        // fail the check.
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
