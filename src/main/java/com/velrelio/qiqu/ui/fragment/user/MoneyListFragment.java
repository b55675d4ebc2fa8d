/*
 * Lists the user's money records page by page, using BaseListFragment for paging and
 * MoneyListAdapter for the rows. requestData loads one page with an encrypted post and reports the
 * result through onDataLoaded or finishLoadFailed. The empty, error and footer views the list
 * needs come from the getter overrides here.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.adapter.MoneyListAdapter;
import com.velrelio.qiqu.model.MoneylListModel;

import app.base.BaseListFragment;
import app.callback2.ListCallback;
import app.network.NetworkRequests;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MoneyListFragment extends BaseListFragment<MoneylListModel, BaseViewHolder> {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_btn)
    public TextView rightBtn;


    public MoneyListAdapter moneyListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_list;
    }

    @Override
    public void initView() {
        title.setText("零钱记录");
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is also kept in a field so this fragment can reach it directly.
        moneyListAdapter = new MoneyListAdapter();
        return moneyListAdapter;
    }

    @Override
    public void requestData(int pageNum, int pageSize) {
        // setPageSize(20) is called on every request, but the map's pageSize entry comes from the
        // argument. The server therefore sees whatever size the caller passed for this request.
        setPageSize(20);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("pageNum", pageNum);
        map.put("type", 1);
        NetworkRequests.postEncryptedSimple(map, "https://app-server.example/app/record", _mActivity, MoneylListModel.class, new ListCallback<MoneylListModel>() {
            @Override
            public void onListLoaded(List<MoneylListModel> data, String msg) {
                // A null list is shown as a toast with the server message and ends the load as a
                // failure.
                if (data == null) {
                    ToastUtils.showToast(msg);
                    finishLoadFailed();
                    return;
                }
                // A non-empty page is passed with true and an empty page with false. For example,
                // a 20-item page gives true, and a later page with 0 items gives false.
                if (data != null && data.size() > 0) {
                    onDataLoaded(data, true);
                } else if (data != null && data.size() == 0) {
                    onDataLoaded(data, false);
                } else {
                    finishLoadFailed();
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                // A failed request shows the message and reports the load as failed, the same way
                // a null list does above.
                finishLoadFailed();
            }
        });
    }

    @Override
    public View getEmptyView() {
        // Each view getter returns null while the fragment has no Context, since there is nothing
        // to inflate with.
        if (getContext() == null) {
            return null;
        }
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_empty, null);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText("暂无数据");
        return emptyView;
    }

    @Override
    public View getErrorView() {
        if (getContext() == null) {
            return null;
        }
        // The error view uses the same layout and text as the empty view, so a failed first load
        // looks the same as an empty list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_empty, null);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText("暂无数据");
        return emptyView;
    }

    @Override
    public View getFooterView() {
        if (getContext() == null) {
            return null;
        }
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_jz_footview, null);
        return footerView;
    }

    @OnClick(R.id.leftBtn)
    public void viewOnClick(View view){
        switch (view.getId()){
            case R.id.leftBtn:
                pop();
                break;
        }
    }
}
