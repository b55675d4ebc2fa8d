/*
 * Covers the invitation page from the Me tab and the poster page it opens. On the invitation page
 * it checks the figures and that tapping the code copies it. On the poster page it checks sharing
 * to moments and to chat, and saving the poster. The class also provides two static helpers used
 * across this package. installWeChat registers the chat app package so shares can start. click
 * performs a click and then idles briefly.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Invitation figures, copying the code, the poster and sharing it to moments and chat, then saving it. */
@RunWith(RobolectricTestRunner.class)
public class MyInvitationCodeFragmentTest {

    /**
     * Registers a package named com.tencent.mm in Robolectric's shadow package manager, so share
     * actions find the app installed. InvitationShareFragmentTest calls it too.
     */
    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    @Before
    public void setUp() throws Exception {
        freshServer();
        installWeChat();
        grantPermissions();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Clicks the view and idles 50 ms so that work posted by the click, such as opening a page,
     * has a chance to run before the next lookup or assertion.
     */
    public static void click(android.view.View view) {
        view.performClick();
        idle(50);
    }

    @Test
    public void figuresCopyPosterAndShareToMoments() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        click(((MeFragment) main.childFragments[2]).friendsCircleBtn);
        MyInvitationCodeFragment codePage = page(activity, MyInvitationCodeFragment.class);
        // The figures are read only after the invitation model has arrived.
        idleUntil("invitation info", () -> codePage.model != null);
        assertEquals("徒弟数1", codePage.child.getText().toString());
        assertEquals("徒孙数1", codePage.grandson.getText().toString());
        assertEquals("（累计共480瞄力）", codePage.force.getText().toString());
        click(codePage.code);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text keeps the spaces around the code, exactly as " 888888 ".
        assertEquals(" 888888 ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());

        click(codePage.right);
        InvitationShareFragment poster = page(activity, InvitationShareFragment.class);
        assertNotNull(poster.bannerViewAll.getDrawable());
        click(poster.shareFriends);
        // lastShareTime becoming positive marks the first share as sent.
        idleUntil("the share", () -> poster.lastShareTime > 0);
        Intent wechat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The scene extra 1 marks the moments share, and the chat share below carries 0.
        assertEquals(1, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        click(poster.shareWechat);
        // lastShareTime is already set by the first share, so the chat share is detected by a
        // newly queued activity start.
        idleUntil("the chat share", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(0, shadowOf(app()).getNextStartedActivity().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The bitmap shown on screen must still be usable after the chat share. Drawing the whole
        // poster view into a canvas of the same size exercises that bitmap.
        Bitmap shown = ((BitmapDrawable) poster.bannerViewAll.getDrawable()).getBitmap();
        assertFalse("the shown poster outlives the chat share", shown.isRecycled());
        poster.getView().draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
        click(poster.shareSave);
        // Saving finishes later than the click, so the test waits for the "保存成功" toast.
        idleUntil("saved", () -> "保存成功".equals(lastToast()));
    }
}
