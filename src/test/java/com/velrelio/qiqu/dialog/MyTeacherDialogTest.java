/*
 * Drives the real main screen under Robolectric to open the teacher dialog, once for a pupil who
 * has a teacher and once for a user who has none. The open helper follows the UI path: the third
 * bottom tab, then the friends-circle button on the Me page, then the right button of the
 * invitation-code page. Each step is followed by a short idle so that the fragment transactions
 * and requests can run. Each test gets its own stub server, which tearDown stops.
 */
package com.velrelio.qiqu.dialog;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The teacher dialog shows the teacher and likes them; without one it only closes. */
@RunWith(RobolectricTestRunner.class)
public class MyTeacherDialogTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static MyTeacherDialog open(MainActivity activity) {
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        ((MeFragment) main.childFragments[2]).friendsCircleBtn.performClick();
        idle(50);
        ((MyInvitationCodeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyInvitationCodeFragment.class.getName())).rightBtn.performClick();
        idle(50);
        // Returns null if no dialog was added under the tag "MyTeacher".
        return (MyTeacherDialog) activity.getSupportFragmentManager().findFragmentByTag("MyTeacher");
    }

    @Test
    public void showsTeacherAndLikesThem() {
        login("seed-pupil");
        MainActivity activity = mainScreen();
        MyTeacherDialog dialog = open(activity);
        // The teacher field is filled by an asynchronous request, so the text checks only run once
        // it is set.
        idleUntil("teacher", () -> dialog.teacher != null);
        assertEquals(" 喵师傅 ", dialog.name.getText().toString());
        assertEquals(" 138****0002 ", dialog.phone.getText().toString());
        assertEquals(" 8级 ", dialog.level.getText().toString());
        assertEquals("为师傅点赞", dialog.btn.getText().toString());
        dialog.btn.performClick();
        idleUntil("like", () -> "点赞成功".equals(lastToast()));
        // A successful like closes the dialog.
        assertFalse(dialog.isAdded());
        // Reopening loads a new dialog. Its button then reflects the stored like and shows the
        // unlike label.
        MyTeacherDialog again = open(activity);
        idleUntil("liked", () -> "取消点赞".equals(again.btn.getText().toString()));
    }

    @Test
    public void withoutTeacherShowsFallbackAndCloses() {
        login("seed-grand");
        MyTeacherDialog dialog = open(mainScreen());
        // For a user without a teacher, the dialog hides the like image, shows the fallback view
        // and hides the teacher details. The refusal is detected through the image's visibility.
        idleUntil("the refusal", () -> dialog.zanImg.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, dialog.father.getVisibility());
        assertEquals(View.GONE, dialog.rel.getVisibility());
        assertEquals("我知道了", dialog.btn.getText().toString());
        dialog.btn.performClick();
        idle(50);
        assertFalse(dialog.isAdded());
    }
}
