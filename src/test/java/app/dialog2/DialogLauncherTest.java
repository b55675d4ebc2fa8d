/*
 * Tests the game page's piggy-bank claim. Each claim is sent through GameFragment's JsBridge and
 * waits for the loading dialog to close. The test then checks the toast and the script that is
 * evaluated back into the page's WebView. Each test gets a freshly started StubServer and stops it
 * afterwards.
 */
package app.dialog2;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.PiggyBankDialog;
import com.velrelio.qiqu.dialog.PiggyBankDialog_ViewBinding;
import com.velrelio.qiqu.ui.fragment.main.GameFragment;
import com.velrelio.qiqu.ui.fragment.user.MyInvitationCodeFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The game page's piggy bank (DialogLauncher.showPiggyBank). */
@RunWith(RobolectricTestRunner.class)
public class DialogLauncherTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Sends a claim for fishDried through the first child page's JsBridge, waits until
     * MainActivity drops its loadingDialog (the request has finished), and asserts the latest
     * toast equals the expected one.
     */
    static void piggyBank(MainActivity activity, String toast, double fishDried) {
        // Clears earlier toasts, so a claim that shows none fails the check instead of matching an
        // older toast.
        ShadowToast.reset();
        ((GameFragment) emptyFragment(activity).childFragments[0]).new JsBridge()
                .callAndroid("{\"action\":7,\"actionType\":3,\"fishDried\":" + fishDried + "}");
        idleUntil("the claim", () -> activity.loadingDialog == null);
        assertEquals(toast, lastToast());
    }

    static String lastScript(MainActivity activity) {
        // Reads the last script Robolectric recorded for the game page's WebView, which is how the
        // game is told the result.
        return shadowOf(((GameFragment) emptyFragment(activity).childFragments[0]).webView).getLastEvaluatedJavascript();
    }

    @Test
    public void claimTellsTheGame() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        piggyBank(activity, "领取成功，获得30金鱼干", 30);
        // The reply reaches the page as JSON quoted inside the script, so its quotes appear
        // escaped as \" before the 102 action.
        assertTrue(lastScript(activity).contains("action\\\":102,"));
    }

    @Test
    public void unverifiedOrEmptyGiveTheirMessageAndRefusalIsShown() {
        login("seed-pupil");
        MainActivity activity = mainScreen();
        // seed-pupil gets the real-name message; logging in as seed-grand then swaps the stored
        // token and user for the next claims.
        piggyBank(activity, "请先完成实名认证", 30);
        login("seed-grand");
        piggyBank(activity, "没有可领取的金鱼干", 0);
        piggyBank(activity, "领取成功，获得30金鱼干", 30);
        String told = lastScript(activity);
        piggyBank(activity, "没有可领取的金鱼干", 30);
        // A refused second claim evaluates no new script, so the page's last script is still the
        // same String object.
        assertSame(told, lastScript(activity));
    }

    /** Rule: the piggy bank dialog's button takes a tap. */
    @Test
    public void dialogButtonTakesATap() {
        FrameLayout root = new FrameLayout(app());
        TextView num = new TextView(app());
        num.setId(R.id.num);
        root.addView(num);
        ImageView btn = new ImageView(app());
        btn.setId(R.id.btn);
        root.addView(btn);
        // Binding the dialog to the hand-built views wires its listener onto the view with id btn;
        // the tap passes if performClick throws nothing.
        new PiggyBankDialog_ViewBinding(new PiggyBankDialog(), root);
        btn.performClick();
    }
}
