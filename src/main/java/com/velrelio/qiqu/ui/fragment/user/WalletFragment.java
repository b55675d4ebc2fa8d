/*
 * Wallet page that shows the stored balance, loads the withdrawal amounts and fee rate from the
 * server, lets the user pick one amount and submits a withdrawal. Picking a grid item sets
 * cashAmount. The post button first refreshes the user record, then withdraw() checks cashAmount
 * against the refreshed balance and posts the request with the wallet's cashType. The load
 * callback, the grid click listener and withdraw() share walletModel, moneyList and cashAmount.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.MoneyModel;
import com.velrelio.qiqu.model.MyWalletModel;
import com.velrelio.qiqu.model.UserModel;

import app.adapter.MoneyAdapter;
import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletFragment extends BaseBackFragment {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.money_grid_view)
    public GridView moneyGridView;
    @BindView(R.id.cash)
    public TextView cash;
    @BindView(R.id.post_btn)
    public TextView postBtn;
    @BindView(R.id.service)
    public TextView service;

    /**
     * Starts as the stored user from UserManager, and checkWechatBinding() replaces it with the
     * refreshed record.
     */
    public UserModel userModel;
    public MoneyAdapter adapter;
    public MyWalletModel walletModel;
    /**
     * The adapter shares this list by reference, so check flags set here appear after
     * notifyDataSetChanged().
     */
    public List<MoneyModel> moneyList = new ArrayList<>();
    /**
     * Zero means no amount has been picked yet, and withdraw() refuses to send while it stays
     * zero.
     */
    public double cashAmount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initView() {
        title.setText("我的钱包");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("零钱记录");
        userModel = UserManager.getInstance().getUserModel();
        // The balance comes from the stored user record, not the server, and is shown as " ¥" plus
        // the amount plus a trailing space.
        cash.setText(" ¥" + userModel.getAvailableBalance() + " ");
        moneyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps a single selection: tapping position 1 of three items checks item 1,
                // unchecks items 0 and 2, and sets cashAmount to item 1's parsed money value.
                if (moneyList != null && moneyList.size() != 0) {

                    for (int i = 0; i < moneyList.size(); i++) {
                        if (position == i) {
                            moneyList.get(i).setCheck(true);
                            cashAmount = AppUtils.parseMoney(moneyList.get(i).getMoney()).doubleValue();
                        } else {
                            moneyList.get(i).setCheck(false);
                        }
                    }
                    // Redraws the grid so only the tapped item shows as checked.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        loadWalletData();
    }


    public final void loadWalletData() {
        NetworkRequests.postJson("https://api.backend.example/app/wallet", getActivity(), MyWalletModel.class, new SuccessCallback<MyWalletModel>() {
            @Override
            public void onSuccess(MyWalletModel model, String msg) {
                walletModel = model;
                // A reply that arrives after the page was left finds the bound views cleared.
                if (walletModel != null && moneyGridView != null) {
                    // Each amount in the server reply becomes an unchecked MoneyModel that is
                    // appended to moneyList.
                    for (int i = 0; i < walletModel.getWalletList().size(); i++) {
                        MoneyModel moneyModel = new MoneyModel();
                        moneyModel.setCheck(false);
                        moneyModel.setMoney(walletModel.getWalletList().get(i));
                        moneyList.add(moneyModel);
                    }
                    adapter = new MoneyAdapter(_mActivity, moneyList, walletModel.getServiceChargeRate());
                    moneyGridView.setAdapter(adapter);
                    // The rate is multiplied by 100 before it is joined to the text, so a rate of
                    // 0.5 shows as "50.0% ".
                    service.setText("2.提现手续费" + (walletModel.getServiceChargeRate()) * 100 + "% ");

                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.post_btn, R.id.cash_instructions})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.right_btn:
                start(new MoneyListFragment());
                break;
            case R.id.post_btn:
                // The post button does not withdraw directly; it first refreshes the user record
                // and checks for a WeChat binding.
                checkWechatBinding();
                break;
            case R.id.cash_instructions:
                start(CashInstructionsFragment.newInstance());
                break;
        }
    }

    // 提现前先刷新用户信息，确认已绑定微信公众号
    public final void checkWechatBinding() {
        NetworkRequests.postJson("https://api.backend.example/app/getUserInfo", _mActivity, UserModel.class, new SuccessCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model, String msg) {
                // A fresh user record replaces the saved one so the openid check below and the
                // balance check in withdraw() use current data; without one the stored record is
                // used.
                if (model != null) {
                    UserManager.getInstance().saveDb(model);
                    userModel = model;
                }
                // TextUtils.isEmpty treats a null or empty openid as unbound, so the page shows a
                // dialog and a toast and sends no withdrawal.
                if (TextUtils.isEmpty(userModel.getTencentOpenid())) {
                    DialogLauncher.showWeChatPublicSecond(getFragmentManager());
                    ToastUtils.showToast("您还未绑定微信公众号");
                } else {
                    withdraw();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final void withdraw() {

        // cashAmount stays 0 until a grid item is tapped, so this check catches a post with
        // nothing selected.
        if (cashAmount == 0) {
            ToastUtils.showToast("余额不足");
            return;
        }
        // Compared with the user record refreshed just before withdrawing.
        if (cashAmount > userModel.getAvailableBalance()) {
            ToastUtils.showToast("余额不足");
            return;
        }
        // The loading indicator stays up until one of the two callbacks hides it.
        showActivityLoading(false);
        HashMap<String, Object> params = new HashMap<>();
        // cashType comes from the wallet reply, so withdraw() depends on loadWalletData() having
        // succeeded first.
        params.put("cashType", walletModel.getCashType());
        params.put("cash", cashAmount);
        NetworkRequests.postEncrypted(params, "https://api.backend.example/app/putForwardCash", getActivity(), String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String model, String msg) {
                ToastUtils.showToast(msg);
                hideActivityLoading();
                // After a successful withdrawal the page closes instead of refreshing its balance.
                pop();
            }

            @Override
            public void onFail(int code, String msg) {
                hideActivityLoading();
                ToastUtils.showToast(msg);
            }
        });
    }
}
