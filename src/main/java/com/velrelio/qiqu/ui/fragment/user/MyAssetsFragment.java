/*
 * Shows a paged list of asset records for one of three asset types, with a header giving the
 * user's balance for that type. The type lives in tabType: newInstance stores it in the arguments,
 * initView reads it back (3 when absent), updateHeader draws the balance and underline for it, and
 * requestData sends it to the record endpoint. Tapping a header tab swaps tabType, redraws the
 * header and calls reload, so the next request carries the new type. The binding's unbind can
 * clear the bound views, so the callbacks and updateHeader check a view for null before touching
 * the screen.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.adapter.MyAssetsAdapter;
import com.velrelio.qiqu.manager.UserManager;
import com.velrelio.qiqu.model.MoneylListModel;
import com.velrelio.qiqu.model.UserModel;

import app.base.BaseListFragment;
import app.callback2.ListCallback;
import app.network.NetworkRequests;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MyAssetsFragment extends BaseListFragment<MoneylListModel, BaseViewHolder> {
    public static String argKey = "key";
    /**
     * Taken from UserManager in initView; updateHeader reads the balances from it, so it must be
     * set before the header is drawn.
     */
    public UserModel userModel;
    public MyAssetsAdapter adapter;
    @BindView(R.id.empty_linear)
    public View emptyLinear;
    @BindView(R.id.empty_text)
    public TextView emptyText;
    @BindView(R.id.head_cash)
    public TextView headCash;
    @BindView(R.id.head_title)
    public TextView headTitle;
    @BindView(R.id.head_left)
    public TextView headLeft;
    @BindView(R.id.head_left_line)
    public View headLeftLine;
    @BindView(R.id.head_center)
    public TextView headCenter;
    @BindView(R.id.head_center_line)
    public View headCenterLine;
    @BindView(R.id.head_right)
    public TextView headRight;
    @BindView(R.id.head_right_line)
    public View headRightLine;
    @BindView(R.id.title)
    public TextView title;

    @Override
    public void initView() {
        title.setText("我的资产");
        userModel = UserManager.getInstance().getUserModel();
        // Falls back to 3, the tab updateHeader shows with getGolds, both when no arguments were
        // given and when the key is absent.
        tabType = getArguments() == null ? 3 : getArguments().getInt(argKey, 3);
        emptyText.setText("暂无更多数据");
    }

    @Override
    public void initExtra() {
        // Draws the header for the type read in initView, which also set the userModel the header
        // reads.
        updateHeader(tabType);
    }

    @Override
    public void requestData(int pageNum, int pageSize) {
        // The callback below compares page sizes against this same 20, while the request body
        // carries the pageSize argument.
        setPageSize(20);
        // Hides the empty view before each request; the callbacks show it again when nothing comes
        // back or the call fails.
        emptyLinear.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("type", tabType);
        // Only type 4 adds kind=1 to the body; types 2 and 3 send just paging and type.
        if (tabType == 4) {
            map.put("kind", 1);
        }
        NetworkRequests.postEncryptedSimple(map, "https://app.example/app/record", _mActivity, MoneylListModel.class, new ListCallback<MoneylListModel>() {
            @Override
            public void onListLoaded(List<MoneylListModel> list, String msg) {
                // A reply that arrives after the page was left finds the bound views cleared.
                if (emptyLinear == null) {
                    return;
                }
                // A null list ends the load as failed without touching the list or the empty view.
                if (list == null) {
                    finishLoadFailed();
                    return;
                }

                // A short page of 1 to 19 items passes false and a full page of 20 passes true;
                // for example 7 items gives onDataLoaded(list, false).
                if (list.size() > 0 && list.size() < 20) {
                    onDataLoaded(list, false);
                } else if (list.size() == 20) {
                    onDataLoaded(list, true);
                } else {
                    // Reached for an empty list and for any size above 20: the list is still
                    // passed with true, then the load is marked failed and the empty view and a
                    // toast appear.
                    onDataLoaded(list, true);
                    finishLoadFailed();
                    emptyLinear.setVisibility(View.VISIBLE);
                    ToastUtils.show("数据为空");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (emptyLinear == null) {
                    return;
                }
                // A failed first page empties the list; a later page keeps what is shown. Then the
                // server message and the empty view show, and finishLoadFailed steps the page back.
                if (currentPage == 1) {
                    onDataLoaded(null, true);
                }
                ToastUtils.show(msg);
                emptyLinear.setVisibility(View.VISIBLE);
                finishLoadFailed();
            }
        });
    }

    /**
     * Current asset type, 3 by default, shared by requestData, updateHeader and the tab clicks; 2,
     * 3 and 4 are the values updateHeader and the tabs know.
     */
    public int tabType = 3;

    /**
     * Type 2 shows getForce with the center underline, 3 getGolds with the left, 4 getWealthCat
     * with the right, so exactly one underline stays visible; any other value leaves the header as
     * it is. Each balance is padded with a space on both sides.
     */
    public final void updateHeader(int type) {
        // headCash is null before binding and after unbind, so this logs and returns instead of
        // failing.
        if (headCash == null) {
            LogUtils.i("dev-----head_cash=null");
            return;
        }
        switch (type) {
            case 2:
                headCash.setText(" " + userModel.getForce() + " ");
                headTitle.setText(" 我的瞄力 ");
                headLeftLine.setVisibility(View.GONE);
                headCenterLine.setVisibility(View.VISIBLE);
                headRightLine.setVisibility(View.GONE);
                break;
            case 3:
                headCash.setText(" " + userModel.getGolds() + " ");
                headTitle.setText(" 我的金鱼干 ");
                headLeftLine.setVisibility(View.VISIBLE);
                headCenterLine.setVisibility(View.GONE);
                headRightLine.setVisibility(View.GONE);
                break;
            case 4:
                headCash.setText(" " + userModel.getWealthCat() + " ");
                headTitle.setText(" 我的招财猫 ");
                headLeftLine.setVisibility(View.GONE);
                headCenterLine.setVisibility(View.GONE);
                headRightLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public View getFooterView() {
        // No footer can be inflated without an attached activity.
        if (_mActivity == null) {
            return null;
        }
        // Inflated with no parent, so it stays detached until the list adds it.
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.vh_list_footer, null);
        return footerView;
    }

    @OnClick({R.id.action, R.id.head_left, R.id.head_center, R.id.head_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // The retry action reloads with the current tabType unchanged.
            case R.id.action:
                reload();
                break;
            case R.id.head_left:
                // Tapping the tab already selected does nothing; otherwise the header switches and
                // reload is called with the new tabType in place for the next request.
                if (tabType != 3) {
                    tabType = 3;
                    updateHeader(tabType);
                    reload();
                }
                break;
            case R.id.head_center:
                // The center tab stands for type 2 and the right tab for type 4, matching the
                // cases in updateHeader.
                if (tabType != 2) {
                    tabType = 2;
                    updateHeader(tabType);
                    reload();
                }
                break;
            case R.id.head_right:
                if (tabType != 4) {
                    tabType = 4;
                    updateHeader(tabType);
                    reload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BaseQuickAdapter<MoneylListModel, BaseViewHolder> createAdapter() {
        // Kept in a field as well as returned to the base class.
        adapter = new MyAssetsAdapter();
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_assets;
    }

    /**
     * Stores tabType under argKey for initView to read when the view is built.
     */
    public static MyAssetsFragment newInstance(int tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt(argKey, tabType);
        MyAssetsFragment fragment = new MyAssetsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
