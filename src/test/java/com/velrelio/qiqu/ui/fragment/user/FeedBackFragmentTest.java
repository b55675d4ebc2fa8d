/*
 * Opens the feedback page from the Me tab and checks the customer-service QQ number from the app
 * config, copying that number to the clipboard, refusal of blank text, and a successful send that
 * closes the page.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.manager.AppConfigManager;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.KeyValueStore;
import server.StubServer;

/** Feedback with the configured QQ contact. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void showsAndCopiesTheQqRefusesEmptyTextAndSends() {
        login("seed-pupil");
        // The QQ number shown on the page comes from the app config. The config is therefore
        // fetched first, and the test waits until it is cached under CACHE_KEY before the page
        // opens.
        AppConfigManager.getInstance().getAppConfig(app());
        idleUntil("config", () -> !KeyValueStore.getString(AppConfigManager.CACHE_KEY, "").isEmpty());
        MainActivity activity = mainScreen();
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        MyInvitationCodeFragmentTest.click(((MeFragment) main.childFragments[2]).feedbackBtn);
        FeedBackFragment page = page(activity, FeedBackFragment.class);
        assertEquals("客服QQ：800012345", page.qqLink.getText().toString());
        MyInvitationCodeFragmentTest.click(page.copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the digits go to the clipboard, without the "客服QQ：" label that the page shows.
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
        // Text made only of spaces counts as empty and gets the "反馈不能为空哦" toast.
        page.edit.setText("   ");
        MyInvitationCodeFragmentTest.click(page.post);
        assertEquals("反馈不能为空哦", lastToast());
        // Text with surrounding spaces is accepted, and the page closes once the send is done.
        page.edit.setText(" 猫咪很可爱 ");
        MyInvitationCodeFragmentTest.click(page.post);
        idleUntil("sent", () -> !page.isAdded());
        assertEquals("感谢您的反馈", lastToast());
    }
}
