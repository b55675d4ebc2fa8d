/*
 * Shows a paged list of team entries under one of three tabs, held in tabType as 0, 1 or 2 and
 * sent as type to the myCatCircle endpoint. Tapping a header tab sets tabType, calls reload and
 * recolours the three underlines so that only the chosen one uses the text colour. Before a page
 * reaches the list, entries for tab 2 get their stataType set to -1. Paging works in pages of 20:
 * a short page and a full page load differently, and an empty reply shows the empty view.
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
import com.velrelio.qiqu.adapter.MyCatCircleAdapter;
import com.velrelio.qiqu.model.MyCatCircleModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseListFragment;
import app.callback2.ListCallback;
import app.network.NetworkRequests;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MyCatCircleFragment extends BaseListFragment<MyCatCircleModel, BaseViewHolder> {
    public static String argKey = "key";
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_linear)
    public View emptyLinear;
    @BindView(R.id.empty_text)
    public TextView emptyText;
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
    public MyCatCircleAdapter adapter;

    @Override
    public void initView() {
        // Only the title and the empty text are set here; the tab starts at the field's default of
        // 0.
        title.setText("我的团队");
        emptyText.setText("数据为空");
    }

    @Override
    public void initExtra() {
    }

    @Override
    public void requestData(int pageNum, int pageSize) {
        // The callback compares sizes against this same 20, while the body carries the pageSize
        // argument.
        setPageSize(20);
        emptyLinear.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("type", tabType);
        NetworkRequests.postEncryptedSimple(map, "https://app.example/app/myCatCircle", _mActivity, MyCatCircleModel.class, new ListCallback<MyCatCircleModel>() {
            @Override
            public void onListLoaded(List<MyCatCircleModel> list, String msg) {
                // A null list ends the load as failed and leaves the list and the empty view as
                // they are.
                if (list == null) {
                    finishLoadFailed();
                    return;
                }
                // On tab 2 every entry is given stataType -1 before the adapter sees it; an empty
                // list skips the loop.
                if (list.size() > 0 && tabType == 2) {
                    for (MyCatCircleModel model : list) {
                        model.setStataType(-1);
                        LogUtils.i("dev----fuck=" + model.getStataType());
                    }
                }
                // 1 to 19 items passes false and exactly 20 passes true; for example 20 items
                // gives onDataLoaded(list, true).
                if (list.size() > 0 && list.size() < 20) {
                    onDataLoaded(list, false);
                } else if (list.size() == 20) {
                    onDataLoaded(list, true);
                } else {
                    // An empty list, or one above 20, is still passed with true and then shows the
                    // empty view with a toast; unlike a failure, this path does not call
                    // finishLoadFailed.
                    onDataLoaded(list, true);
                    emptyLinear.setVisibility(View.VISIBLE);
                    ToastUtils.show("数据为空");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure keeps whatever the list already shows, shows the server message, marks
                // the load failed and reveals the empty view.
                ToastUtils.show(msg);
                finishLoadFailed();
                emptyLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View getFooterView() {
        if (_mActivity == null) {
            return null;
        }
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.vh_list_footer, null);
        return footerView;
    }


    /**
     * Current tab: 0 left, 1 center, 2 right. It is read by requestData, by the tab-2 step in the
     * callback and by the click handler.
     */
    public int tabType = 0;

    @OnClick({R.id.action, R.id.accumulative_extra, R.id.head_left, R.id.head_center, R.id.head_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // The action view reloads with tabType unchanged; accumulative_extra is routed here
            // too but falls to default and does nothing.
            case R.id.action:
                reload();
                break;
            case R.id.head_left:
                // Re-tapping the current tab is ignored; otherwise tabType changes before
                // reload, and the underline colours mark the chosen tab.
                if (tabType != 0) {
                    tabType = 0;
                    reload();
                    headLeftLine.setBackgroundColor(AppUtils.getColor(R.color.textAppColor));
                    headCenterLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                    headRightLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                }
                break;
            case R.id.head_center:
                // The center and right tabs follow the same pattern with types 1 and 2: each gives
                // its own underline textAppColor and the other two appbackgroundColor.
                if (tabType != 1) {
                    tabType = 1;
                    reload();
                    headLeftLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                    headCenterLine.setBackgroundColor(AppUtils.getColor(R.color.textAppColor));
                    headRightLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                }
                break;
            case R.id.head_right:
                if (tabType != 2) {
                    tabType = 2;
                    reload();
                    headLeftLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                    headCenterLine.setBackgroundColor(AppUtils.getColor(R.color.appbackgroundColor));
                    headRightLine.setBackgroundColor(AppUtils.getColor(R.color.textAppColor));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BaseQuickAdapter<MyCatCircleModel, BaseViewHolder> createAdapter() {
        // Kept in a field as well as returned to the base class.
        adapter = new MyCatCircleAdapter();
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_cat_circle;
    }

    /**
     * Packs tabType into the arguments Bundle under argKey.
     */
    public static MyCatCircleFragment newInstance(int tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt(argKey, tabType);
        MyCatCircleFragment fragment = new MyCatCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
