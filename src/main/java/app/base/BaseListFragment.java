/*
 * Base paging list fragment: once the view exists it finds the RecyclerView and
 * SmartRefreshLayout, builds the adapter, wires pull-to-refresh and load-more, then starts a
 * refresh. Refresh resets to page 1 and load-more advances the page, each calling requestData. The
 * subclass reports back through onDataLoaded or finishLoadFailed, which end the refresh and
 * load-more indicators and adjust paging. currentPage is the state shared between these calls.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrelio.qiqu.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import java.util.List;

public abstract class BaseListFragment<M, K extends BaseViewHolder> extends BaseBackFragment {
    public BaseQuickAdapter<M, K> adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int currentPage = 1;  //当前页数
    public int notDoAnimationCount = 3; //不做动画的条目数
    /**
     * Items requested per page; setPageSize changes it for later requests only.
     */
    public int pageSize = 20;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subclass layout must provide views with these ids, as initRefresh dereferences both.
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        initAdapter();
        initRefresh();
        initExtra();
        initEvent();
    }

    public final void initAdapter() {
        // An adapter kept from an earlier view is reused instead of being created again.
        if (adapter == null) {
            adapter = createAdapter();
        }

        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(notDoAnimationCount);

        if (getHeaderView() != null) {
            adapter.addHeaderView(getHeaderView());
        }
    }

    public final void initRefresh() {
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // SmartRefreshLayout 1.x gave a layout without a footer a default one; 2.x loads more only with a footer.
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(new ProgressBar(getActivity())));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so onDataLoaded replaces the data rather
                // than appending.
                currentPage = 1;
                requestData(currentPage, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; finishLoadFailed steps it back if that
                // request fails.
                currentPage++;
                requestData(currentPage, pageSize);
            }
        });
        // Triggers the refresh listener, so the first page is requested as soon as the view is
        // created.
        refreshLayout.autoRefresh();
    }


    public abstract BaseQuickAdapter<M, K> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    public abstract void requestData(int page, int pageSize);

    public View getHeaderView() {
        return null;
    }


    public View getFooterView() {
        return null;
    }


    public View getEmptyView() {
        return null;
    }

    public View getErrorView() {
        return null;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void initExtra() {
    }

    public void initEvent() {
    }

    public void reload() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }


    public void finishLoadFailed() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();
        // A failed first page turns load-more off, while a failed later page steps currentPage
        // back; e.g. a failed page 3 leaves it at 2, so the next load-more asks for page 3 again.
        if (currentPage == 1) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            currentPage--;
        }

        // With an error view, the list is emptied so that view shows instead of stale rows.
        if (getErrorView() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(getErrorView());
        }
    }

    /**
     * refreshLayout is used directly here, so this may only run after onViewCreated.
     */
    public void onDataLoaded(List<M> data, boolean hasMore) {
        if (adapter == null) {
            adapter = createAdapter();
        }
        // Later pages append. Page 1 replaces the whole data set; an empty page 1 shows the empty view.
        if (currentPage != 1) {
            adapter.addData(data);
        } else {
            if (data == null) {
                adapter.getData().clear();
                adapter.setNewData(data);
            } else {
                if (data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    if (getEmptyView() != null) {
                        adapter.setEmptyView(getEmptyView());
                    }
                }
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // hasMore decides whether load-more stays enabled, e.g. false after the last page stops
        // further requests.
        refreshLayout.setEnableLoadMore(hasMore);
        // A footer view is shown only when no more data follows and is removed otherwise; with no
        // footer view, footers are left alone.
        if (hasMore && getFooterView() != null) {
            adapter.removeAllFooterView();
        } else if (getFooterView() != null) {
            adapter.removeAllFooterView();
            adapter.addFooterView(getFooterView());
        }
    }
}
