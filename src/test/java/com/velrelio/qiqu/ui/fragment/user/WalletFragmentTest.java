/*
 * Robolectric tests of the wallet page opened from the Me tab. They cover picking one of four
 * amounts, withdrawing, the instructions page, the change records, the official-account binding
 * check and the checks that refuse a withdrawal. openWallet waits for the asynchronously loaded
 * amount grid before any test touches it, and pick taps one cell and idles so the page can react.
 * Outcomes are read from the last toast, from which pages the fragment manager still holds, and
 * from the user stored by UserManager. Each test runs against a fresh stub server that tearDown
 * stops.
 */
package com.velrelio.qiqu.ui.fragment.user;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.velrelio.qiqu.MainActivity;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.dialog.WeChatPublicDialog;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.UserModel;
import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;
import com.velrelio.qiqu.ui.fragment.main.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The wallet's amounts, withdrawing, the instructions and the change records. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Blocks until the grid holds four cells; the amounts come from a load, and tapping earlier
     * would find no child views.
     */
    private static WalletFragment openWallet(MainActivity activity) {
        EmptyFragment main = emptyFragment(activity);
        main.mBottomBar.getTab(2).performClick();
        ((MeFragment) main.childFragments[2]).walletBtn.performClick();
        WalletFragment wallet = page(activity, WalletFragment.class);
        idleUntil("amounts", () -> wallet.moneyGridView.getChildCount() == 4);
        return wallet;
    }

    private static void pick(WalletFragment wallet, int position) {
        // The position is passed again as the item id.
        wallet.moneyGridView.performItemClick(wallet.moneyGridView.getChildAt(position), position, position);
        idle(50);
    }

    @Test
    public void pickAmountWithdrawThenInstructionsAndRecords() {
        login("seed-grand");
        MainActivity activity = mainScreen();
        WalletFragment wallet = openWallet(activity);
        assertEquals(" ¥12.5 ", wallet.cash.getText().toString());
        assertEquals("2.提现手续费2.0% ", wallet.service.getText().toString());
        wallet.getView().findViewById(R.id.cash_instructions).performClick();
        CashInstructionsFragment instructions = page(activity, CashInstructionsFragment.class);
        assertEquals("提现说明", instructions.title.getText().toString());
        instructions.leftBtn.performClick();
        idle(50);
        pick(wallet, 2);
        TextView profit = wallet.moneyGridView.getChildAt(2).findViewById(R.id.profit_text);
        // Worked number: this cell's amount is 5, as the record at the end shows -5.0, and with
        // the 2.0% fee 5 × 0.98 gives the 4.90 shown.
        assertEquals(" 实际到账4.90元 ", profit.getText().toString());
        wallet.postBtn.performClick();
        // Waits on the toast instead of a fixed idle because the withdrawal goes through the stub
        // server.
        idleUntil("withdrawal", () -> "提现申请已提交".equals(lastToast()));
        // A successful withdrawal pops the wallet page, so no WalletFragment is found.
        assertNull(page(activity, WalletFragment.class));

        // A new wallet page is opened, since the old one is gone; its right button leads to the
        // records.
        openWallet(activity).rightBtn.performClick();
        MoneyListFragment records = page(activity, MoneyListFragment.class);
        // The records load asynchronously; the single entry is the withdrawal just made.
        idleUntil("records", () -> records.moneyListAdapter.getData().size() == 1);
        assertEquals("零钱记录", records.title.getText().toString());
        assertEquals("提现", records.moneyListAdapter.getData().get(0).getTitle());
        assertEquals(-5.0, records.moneyListAdapter.getData().get(0).getAmount(), 0);
    }

    /** A new user has not followed the official account: 提现 opens the binding dialog instead of withdrawing. */
    @Test
    public void newUserIsAskedToBindTheOfficialAccount() {
        login("wallet-newcomer");
        MainActivity activity = mainScreen();
        WalletFragment wallet = openWallet(activity);
        pick(wallet, 0);
        wallet.postBtn.performClick();
        // The refusal comes from the server's reply, so the toast is awaited rather than checked
        // at once.
        idleUntil("binding check", () -> "您还未绑定微信公众号".equals(lastToast()));
        // The dialog is looked up by the tag "get", and the wallet page stays on the stack beneath
        // it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("get") instanceof WeChatPublicDialog);
        assertSame(wallet, page(activity, WalletFragment.class));

        // Back while the amounts reload: the reply comes after the page is gone.
        wallet.loadWalletData();
        // Popping while the reload is still in flight makes its reply arrive after the page is
        // gone.
        wallet.pop();
        // Waits until OkGo's client has no running calls, then idles so any main-thread work
        // posted by the late reply runs.
        idleUntil("the late reply", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(500);
        // The last toast is still the binding one, so the late reply showed nothing new.
        assertEquals("您还未绑定微信公众号", lastToast());
    }

    /** Withdraw checks: nothing picked, more than the stored balance or more than the refreshed one is refused, and the page stays. */
    @Test
    public void withdrawChecks() {
        UserModel user = login("seed-teacher");
        MainActivity activity = mainScreen();
        WalletFragment wallet = openWallet(activity);
        // With no amount picked the button is refused with the same 余额不足 toast as an amount over
        // the balance.
        wallet.postBtn.performClick();
        idleUntil("no amount", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("余额不足", lastToast());
        pick(wallet, 3);
        wallet.postBtn.performClick();
        idleUntil("over balance", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("余额不足", lastToast());
        // Pops the page so the next openWallet builds a new one that reads the changed stored
        // user.
        wallet.pop();

        // Raising the stored balance to 100 passes the local check, so the refusal at 180 must
        // come from the refreshed balance.
        user.setAvailableBalance(100);
        UserManager.getInstance().saveDb(user);
        WalletFragment rich = openWallet(activity);
        pick(rich, 3);
        rich.postBtn.performClick();
        idleUntil("over the refreshed balance", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("余额不足", lastToast());
        assertSame(rich, page(activity, WalletFragment.class));
        // The refresh replaced the stored 100 with the server's 3.2, which is smaller than the
        // amount in cell 3.
        assertEquals(3.2, UserManager.getInstance().getUserModel().getAvailableBalance(), 0);
    }
}
