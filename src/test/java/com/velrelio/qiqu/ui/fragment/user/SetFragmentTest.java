/*
 * Tests the settings page opened from the Me tab. It covers the version label, an update that is
 * downloaded and passed to the installer, a failed download, and the up-to-date reply. It also
 * covers logout, first cancelled and then confirmed. The open and checkForUpdate helpers share the
 * route to the page and to the dialog tagged "update". DownloadUtil.downloadedPath is static and
 * is cleared in setUp, so one test's download cannot satisfy another's assertions.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.dialog.LogoutDialog;
import com.velrelio.qiqu.dialog.UpdateDialog;
import com.velrelio.qiqu.ui.LoginWechatActivity;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.DownloadUtil;
import app.util.KeyValueStore;
import server.StubServer;

/** Settings: version, update download and install, logout. */
@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        login("seed-pupil");
        grantPermissions();
        DownloadUtil.downloadedPath = null;
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static SetFragment open(MainActivity activity) {
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        MyInvitationCodeFragmentTest.click(((MeFragment) main.childFragments[2]).setBtn);
        return page(activity, SetFragment.class);
    }

    /**
     * Opens settings, presses update and returns the dialog once it is attached. The extra idle
     * comes before its fields are read.
     */
    static UpdateDialog checkForUpdate(MainActivity activity) {
        MyInvitationCodeFragmentTest.click(open(activity).update);
        idleUntil("update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("update") != null);
        idle(50);
        return (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() {
        MainActivity activity = mainScreen();
        // The version row shows the installed version followed by " >>".
        assertEquals("1.0.0 >>", open(activity).arrowVersion.getText().toString());
        UpdateDialog update = checkForUpdate(activity);
        assertEquals(" 1.修复已知问题\n2.优化财神猫收益展示\n3.提升游戏流畅度 ", update.msg.getText().toString());
        assertEquals(View.VISIBLE, update.cancel.getVisibility());
        // The progress bar and button are kept before clicking, because the dialog closes when the
        // download ends.
        ProgressBar progress = update.progressBar;
        TextView sure = update.sure;
        MyInvitationCodeFragmentTest.click(sure);
        // The dialog closes when the download completes, and the kept views still show "下载中" and a
        // progress of 100.
        idleUntil("download", () -> !update.isAdded());
        assertEquals("下载中", sure.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getProgress());
        // The installer gets an ACTION_VIEW for the apk MIME type through a content URI with read
        // permission granted. The file name carries the offered version 1.1.0.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("KaiDevAndroid1.1.0.apk", install.getData().getLastPathSegment());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // downloadedPath points at the written file, which must not be empty.
        assertTrue(new File(DownloadUtil.downloadedPath).length() > 0);
    }

    @Test
    public void failedDownloadClosesTheDialogWithoutInstalling() {
        MainActivity activity = mainScreen();
        UpdateDialog update = checkForUpdate(activity);
        // The server is stopped after the dialog shows, so the download itself fails. The dialog
        // closes, the failure toast appears and no installer is started.
        StubServer.stop();
        MyInvitationCodeFragmentTest.click(update.sure);
        idleUntil("failure", () -> !update.isAdded());
        assertTrue(ShadowToast.showedToast("下载失败，请前往公众号下载最新版本"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void upToDateAppGetsTheServerMessage() {
        // Raising the installed versionCode to 2 makes the server reply "已是最新版本", and no update
        // dialog is added.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
        MainActivity activity = mainScreen();
        MyInvitationCodeFragmentTest.click(open(activity).update);
        idleUntil("reply", () -> "已是最新版本".equals(lastToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MainActivity activity = mainScreen();
        // The logout dialog is opened twice. Its back view only dismisses it, while its close view
        // performs the logout.
        MyInvitationCodeFragmentTest.click(open(activity).logout);
        LogoutDialog logout = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag("logout");
        MyInvitationCodeFragmentTest.click(logout.rootView.findViewById(com.velrelio.qiqu.R.id.back));
        assertFalse(logout.isAdded());
        MyInvitationCodeFragmentTest.click(open(activity).logout);
        logout = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag("logout");
        MyInvitationCodeFragmentTest.click(logout.rootView.findViewById(com.velrelio.qiqu.R.id.close));
        // Logout clears the stored Authorization value, finishes the main activity and starts the
        // WeChat login activity.
        assertEquals("", KeyValueStore.getString("Authorization", ""));
        assertTrue(activity.isFinishing());
        next(LoginWechatActivity.class);
    }
}
