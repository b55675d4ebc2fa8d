/*
 * Shows a paged list of team earnings on top of the list base class. The base calls requestData
 * with a page number and size, and this class posts them and hands each reply to onDataLoaded or
 * finishLoadFailed. Page size decides whether paging continues, and an empty reply or a failed
 * request shows the empty view. EarnAdapter renders the rows, and a footer layout is supplied
 * while an activity is attached.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.velrelio.qiqu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.adapter.EarnAdapter;
import com.velrelio.qiqu.model.EarnModel;

import app.base.BaseListFragment;
import app.callback2.ListCallback;
import app.network.NetworkRequests;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：团队分成
 */
public class EarnFragment extends BaseListFragment<EarnModel, BaseViewHolder> {
    public EarnAdapter earnAdapter;

    public static EarnFragment newInstance() {
        Bundle args = new Bundle();
        EarnFragment fragment = new EarnFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.emptyLinear)
    public View emptyLinear;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;


    @Override
    public void initView() {
        title.setText("团队收益");
        rightBtn.setVisibility(View.GONE);
        emptyText.setText("暂无更多数据");
    }

    @Override
    public void requestData(int pageNum, int pageSize) {
        // The page size is set to 20 on every request, but the value sent is the pageSize
        // argument. The size checks below compare against 20.
        setPageSize(20);
        // Hidden at the start of each request and shown again only by the empty and failure
        // branches.
        emptyLinear.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        NetworkRequests.postEncryptedSimple(params, "https://app-server.example/app/earnList", activity, EarnModel.class, new ListCallback<EarnModel>() {
            @Override
            public void onListLoaded(List<EarnModel> datas, String msg) {
                // A reply that arrives after the page was left finds the bound views cleared.
                if (emptyLinear == null) {
                    return;
                }
                // A null list ends the load as failed without a toast or the empty view.
                if (datas == null) {
                    finishLoadFailed();
                    return;
                }
                // A full page of 20 means more data may follow
                if (datas.size() > 0 && datas.size() < 20) {
                    onDataLoaded(datas, false);
                } else if (datas.size() == 20) {
                    onDataLoaded(datas, true);
                } else {
                    // This branch covers an empty list and any size above 20. Both 0 and 25 items
                    // end the load as failed, show the toast and show the empty view.
                    finishLoadFailed();
                    ToastUtils.show("数据为空");
                    emptyLinear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure shows the message and the empty view even when earlier pages are
                // already listed.
                if (emptyLinear == null) {
                    return;
                }
                ToastUtils.show(msg);
                finishLoadFailed();
                emptyLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.leftBtn})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.leftBtn:
                pop();
                break;
        }
    }

    @Override
    public BaseQuickAdapter<EarnModel, BaseViewHolder> createAdapter() {
        // The adapter is also kept in earnAdapter.
        earnAdapter = new EarnAdapter();
        return earnAdapter;
    }

    @Override
    public View getFooterView() {
        // No footer is made without an activity. Inflating with a null parent means the root
        // layout parameters of the footer are not applied.
        if (activity == null) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_jz_footview, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn;
    }

}
