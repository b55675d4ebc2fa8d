/*
 * Screen showing the user's earnings: one POST to earnHistoryInfo fills the summary counters and
 * then appends one row per history entry to rootLinear. Counters are shown through string
 * concatenation, except yesterdayEarnOne, which goes through AppUtils.formatWealthCat. Clicks
 * route through viewOnClick to go back, open the wealth-cat introduction, or show a WeChat dialog.
 */
package com.velrelio.qiqu.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.EarnDialogModel;
import com.velrelio.qiqu.ui.fragment.user.WealthCatIntroduceFragment;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.dialog2.DialogLauncher;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.DateUtil;

public class AdEarnFragment extends BaseBackFragment {

    @BindView(R.id.left_btn)
    public TextView leftBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.yesterday_earn)
    public TextView yesterdayEarn;
    @BindView(R.id.history_earn)
    public TextView historyEarn;
    @BindView(R.id.linear)
    public LinearLayout linear;
    @BindView(R.id.wealth_cat_num)
    public TextView wealthCatNum;
    @BindView(R.id.all_wealth_cat)
    public TextView allWealthCat;
    @BindView(R.id.all_wealth_cat_30d)
    public TextView allWealthCat30d;
    @BindView(R.id.all_wealth_cat_7d)
    public TextView allWealthCat7d;
    @BindView(R.id.root_linear)
    public LinearLayout rootLinear;
    @BindView(R.id.all_wealth_cat_1d)
    public TextView allWealthCat1d;
    @BindView(R.id.all_wealth_cat_1h)
    public TextView allWealthCat1h;
    @BindView(R.id.future_num)
    public TextView futureNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad_earn;
    }

    @Override
    public void initView() {
        title.setText("喵星球收益");
        // _mActivity is passed as the request context; on failure the views are left untouched.
        NetworkRequests.postJson("https://app-server.example/app/earnHistoryInfo", _mActivity, EarnDialogModel.class, new SuccessCallback<EarnDialogModel>() {
            @Override
            public void onSuccess(EarnDialogModel t, String msg) {
                // Appending "" turns each value into its display string; an object value that is
                // null would appear as the text "null".
                yesterdayEarn.setText(t.getYesterdayEarn() + "");
                historyEarn.setText(t.getHistoryEarn() + "");
                wealthCatNum.setText(AppUtils.formatWealthCat(t.getYesterdayEarnOne()));
                allWealthCat.setText(t.getAllWealthCat() + "");
                allWealthCat30d.setText(t.getAllWealthCat30d() + "");
                allWealthCat7d.setText(t.getAllWealthCat7d() + "");
                allWealthCat1d.setText(t.getAllWealthCat1d() + "");
                allWealthCat1h.setText(t.getAllWealthCat1h() + "");
                futureNum.setText(t.getResidueCat() + "");
                // The counters are filled before this check, so a reply without a list still shows
                // them; rows are added in list order.
                if (t.getList() == null)return;
                for (int i = 0; i < t.getList().size(); i++) {
                    addEarnView(t.getList().get(i));
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * One handler for three views, told apart by id: pop leaves this screen, start pushes the
     * introduction fragment, and the third opens a dialog.
     */
    @OnClick({R.id.left_btn, R.id.wealth_cat, R.id.action_view})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
            case R.id.wealth_cat:
                start(WealthCatIntroduceFragment.newInstance());
                break;
            case R.id.action_view:
                DialogLauncher.showWeChatPublicFirst(_mActivity.getSupportFragmentManager());
                break;
        }
    }

    /**
     * Builds one history row, putting the nickname into R.id.left, the info into tv_desc and the
     * formatted time into R.id.right.
     */
    public final void addEarnView(EarnDialogModel.ListBean listBean) {
        // Inflated with a null parent, so the item root's own layout params are not applied; the
        // params below supply full width, wrap height and a 20-pixel bottom gap between rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_earn_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 20);
        TextView nickname = view.findViewById(R.id.left);
        nickname.setText(listBean.getNickname());
        TextView desc = view.findViewById(R.id.tv_desc);
        desc.setText(listBean.getInfo());
        TextView time = view.findViewById(R.id.right);
        time.setText(DateUtil.formatDateTime(listBean.getTime()));
        // Rows are appended after whatever rootLinear already holds; nothing here removes earlier
        // rows.
        rootLinear.addView(view, layoutParams);
    }

}
