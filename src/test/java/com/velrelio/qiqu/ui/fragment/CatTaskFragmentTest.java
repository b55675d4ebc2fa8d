/*
 * Checks the task page's completion states and the places its unfinished tasks lead to. The shared
 * open helper reaches the page the way a user would, from the wealth tab's free-fish entry, and
 * other tests in this package call it too. A verified teacher account sees some tasks already
 * done. A new pupil account instead follows the unfinished tasks to verification, to the WeChat
 * account dialog and back to the game.
 */
package com.velrelio.qiqu.ui.fragment;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.dialog.WeChatPublicDialog;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.WealthFragment;
import com.velrelio.qiqu.ui.fragment.user.AuthenticationFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The task page's states, from the user and from getFinishForceTask. */
@RunWith(RobolectricTestRunner.class)
public class CatTaskFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Selects bar tab 1 first so the wealth fragment's view exists and is showing before its
     * free-fish button is clicked, then returns the task page pushed onto the activity's fragment
     * manager.
     */
    static CatTaskFragment open(MainActivity activity) {
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(1).performClick();
        MyInvitationCodeFragmentTest.click(((WealthFragment) main.childFragments[1]).getView().findViewById(com.velrelio.qiqu.R.id.get_free_fish));
        return page(activity, CatTaskFragment.class);
    }

    @Test
    public void statesOfAVerifiedTeacher() {
        login("seed-teacher");
        CatTaskFragment tasks = open(mainScreen());
        // The fourth task's label changes last in this wait, after the task states arrive from the
        // server. Asserting any label earlier could read the placeholder text.
        idleUntil("task states", () -> "已完成".equals(tasks.fourNum.getText().toString()));
        assertEquals("喵力任务", tasks.title.getText().toString());
        assertEquals("已完成", tasks.firstNum.getText().toString());
        assertEquals("已完成", tasks.secondNum.getText().toString());
        // For the teacher seed, only tasks one, two and four are done; the other three must still
        // show their call-to-action text.
        assertNotEquals("已完成", tasks.threeNum.getText().toString());
        assertNotEquals("已完成", tasks.fiveNum.getText().toString());
        assertNotEquals("已完成", tasks.sixNum.getText().toString());
    }

    @Test
    public void unfinishedTasksLeadToTheirPlaces() {
        login("seed-pupil");
        MainActivity activity = mainScreen();
        CatTaskFragment tasks = open(activity);
        assertNotEquals("已完成", tasks.firstNum.getText().toString());
        MyInvitationCodeFragmentTest.click(tasks.getView().findViewById(com.velrelio.qiqu.R.id.auth));
        assertNotNull(page(activity, AuthenticationFragment.class));
        // Pops the verification page immediately so the task page's views are front again before
        // the next click.
        activity.getSupportFragmentManager().popBackStackImmediate();
        MyInvitationCodeFragmentTest.click(tasks.getView().findViewById(com.velrelio.qiqu.R.id.share));
        // The dialog is looked up on the task page's own manager, which here is the activity's,
        // under the shared tag "get".
        WeChatPublicDialog dialog = (WeChatPublicDialog) tasks.getFragmentManager().findFragmentByTag("get");
        assertEquals("关注微信公众号，完成任务可获得喵力奖励。", dialog.msg.getText().toString());
        MyInvitationCodeFragmentTest.click(dialog.sure);
        MyInvitationCodeFragmentTest.click(tasks.getView().findViewById(com.velrelio.qiqu.R.id.three_task));
        // The third task removes the task page altogether and shows the game tab, child fragment 0
        // of the main screen.
        assertFalse(tasks.isAdded());
        assertTrue(emptyFragment(activity).childFragments[0].isVisible());
    }
}
