/*
 * Lists notices page by page through a base list fragment, using an adapter created here, and
 * opens a notice's detail page when its row is tapped. requestData posts the page number and size.
 * It then hands each reply to onDataLoaded with a more-pages flag, or to finishLoadFailed. Tapping
 * a row marks its model read locally before the detail page starts. Leaving through the back
 * button or system back pops the page and posts an event on the default EventBus.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.velrelio.qiqu.adapter.NoticeAdapter;
import com.velrelio.qiqu.model.NoticeModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseListFragment;
import app.callback2.ListCallback;
import app.model.CodeData;
import app.network.NetworkRequests;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class NoticeFragment extends BaseListFragment<NoticeModel, BaseViewHolder> {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Assigned only in createAdapter and read in initEvent, so the adapter must be created before
     * initEvent runs.
     */
    public NoticeAdapter noticeAdapter;

    /**
     * The arguments are empty; the bundle only ensures getArguments is not null.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView() {
        title.setText("公告");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The read flag is set on the same model that is passed on, so the redrawn row
                // shows it as read and the detail page receives it already marked.
                noticeAdapter.getItem(position).setRead(true);
                noticeAdapter.notifyItemChanged(position);
                start(NoticeInfoFragment.newInstance(noticeAdapter.getItem(position)));
            }
        });
    }

    @Override
    public BaseQuickAdapter<NoticeModel, BaseViewHolder> createAdapter() {
        noticeAdapter = new NoticeAdapter();
        return noticeAdapter;
    }

    @Override
    public void requestData(int pageNum, int pageSize) {
        // pageNum and pageSize are sent as the base class gives them; the size checks below
        // compare with the literal 20, not with pageSize.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        NetworkRequests.postEncryptedSimple(map, "https://api.example/app/noticeMsg", _mActivity, NoticeModel.class, new ListCallback<NoticeModel>() {
            @Override
            public void onListLoaded(List<NoticeModel> list, String info) {
                if (list == null) {
                    finishLoadFailed();
                    return;
                }
                // A page of exactly 20 means more may follow; 1 to 19 means this is the last page,
                // and so does an empty page after the first.
                if (list.size() > 0 && list.size() < 20) {
                    onDataLoaded(list, false);
                } else if (list.size() == 20) {
                    onDataLoaded(list, true);
                } else if (list.size() == 0 && currentPage > 1) {
                    onDataLoaded(list, false);
                } else {
                    // Reached for an empty first page (currentPage 1) or for more than 20 items;
                    // both are treated as a failed load.
                    finishLoadFailed();
                }
            }

            @Override
            public void onFail(int code, String info) {
                // The server message is shown as a toast before the list is told the load failed.
                ToastUtils.show(info);
                finishLoadFailed();
            }
        });
    }

    @Override
    public View getEmptyView() {
        // Returns null without a host activity; the activity, not getContext(), is used, since a
        // reply can arrive after the page was left and detached.
        if (_mActivity == null) {
            return null;
        }
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_empty, null);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无数据");
        return emptyView;
    }

    /**
     * Builds the same layout and text as getEmptyView, so an error looks like an empty list.
     */
    @Override
    public View getErrorView() {
        if (_mActivity == null) {
            return null;
        }
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_empty, null);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无数据");
        return emptyView;
    }

    @Override
    public View getFooterView() {
        // Inflates the footer with text saying there is no more data; like the other views, it
        // returns null without a host activity.
        if (_mActivity == null) {
            return null;
        }
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jz_footview, null);
        ((TextView) footerView.findViewById(R.id.footView_tv)).setText("暂无更多数据");
        return footerView;
    }

    @OnClick(R.id.left_btn)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                closeAndRefresh();
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        closeAndRefresh();
        return true;
    }

    public final void closeAndRefresh() {
        // The event is posted after pop is requested, so the event is sent on every exit path that
        // uses this method.
        pop();

        // notify others with event code 8
        EventBus.getDefault().post(new CodeData(8));
    }
}
