/*
 * Shows the latest-profit list as groups in a RecyclerView inside a pull-to-refresh layout, with a
 * header line for the total income and a product-type filter. Pull-down and load-more gestures go
 * to the presenter, which writes grouped rows and header text into the shared view model. The
 * fragment observes those LiveData fields and pushes them into the adapter and the header. The
 * presenter calls back through the view methods to end the refresh animations, switch load-more on
 * or off, and show the empty or footer slot; each slot is added only when its key is still free,
 * so neither view is inserted twice.
 */
package com.evlavo.fund.hold.lastprofit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;

import java.util.Collections;
import java.util.LinkedList;

/**
 * 持仓最新收益的列表
 */
public class FragLatestProfit extends AbsHbFrag implements LatestProfitContract.LatestProfitView {
    
    private TextView tvProductType;
    private TextView tvDateProfit;
    private RecyclerView listGroup;
    private SmartRefreshLayout refreshLayout;
    
    /**
     * Rows come from the view model, while the empty-state and footer views sit in keyed slots of
     * this adapter.
     */
    private TypedAdapter<ProfitGroup> adapter;
    
    /**
     * Created on the first tap and reused after that.
     */
    private TypePickPanel typePickPanel;
    
    private LatestProfitContract.Presenter presenter;
    
    /**
     * Slot key for the empty-state view; it is removed whenever real rows arrive.
     */
    private final int groupKey = 32;
    
    /**
     * Slot key for the footer shown once load-more is switched off.
     */
    private final int footerKey = 33;
    
    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_latest_profit_list;
    }
    
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        tvProductType = rootView.findViewById(R.id.tv_product_type);
        tvDateProfit = rootView.findViewById(R.id.tv_date_profit);
        listGroup = rootView.findViewById(R.id.list_group);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more asks for the next page, and pull-down restarts from the first page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadNextPage2();
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFirstPage();
            }
        });
        
        // The fragment is both the lifecycle owner and the page view; the presenter's constructor
        // already starts the product-type request.
        presenter = new PresenterImpl(this, this);
        
        // Built after the presenter, because the binder is handed that presenter instance.
        adapter = new TypedAdapter.AdapterBuilder<ProfitGroup>()
                .viewFactory(new ChildPoolGroupFactory())
                .binder(new ProfitGroupBinder(presenter))
                .build();
        
        listGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        listGroup.setNestedScrollingEnabled(false);
        listGroup.setAdapter(adapter);
        
        tvProductType.setOnClickListener(v -> showTypePicker());
    }
    
    @Override
    protected void initData(Bundle bundle) {
        // Starts a refresh, which reaches the presenter through the listener set in initViews.
        refreshLayout.autoRefresh();
        // Without a view model nothing is observed, so the list and header never update.
        if (getViewModel() == null) {
            return;
        }
        getViewModel().bind(getViewModel().profitGroups).observe(list -> {
            if (list == null) {
                AppLog.logTagged("LatestProfit", "empty group list back");
                // A null list replaces the adapter data with an empty list rather than leaving
                // stale groups.
                adapter.setData(new LinkedList<>());
            } else {
                AppLog.logTagged("LatestProfit", "group list back, size:" + list.size());
                ((GroupAdapter) adapter).removeSlot(groupKey, false);
                // The empty-state slot is dropped just before the real rows are set.
                adapter.setData(list);
                // Only a first-page result jumps back to the top, so later pages keep the scroll
                // position; the scroll is posted so it runs after the adapter has taken the new
                // data.
                if (((PresenterImpl) presenter).isFirstPage()) {
                    listGroup.post(() -> listGroup.scrollToPosition(0));
                }
            }
        });
        getViewModel().bind(getViewModel().headerInfo).observe(info -> {
            if (info != null) {
                // The pair's second value is the styled total text from the presenter; its first
                // value is the filter key that text belongs to.
                tvDateProfit.setText((CharSequence) info.second);
            }
        });
        
    }
    
    @Override
    public void onNoMoreData() {
        // Either a refresh or a load-more may be running, so both are finished.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        addFooter();
    }
    
    /**
     * Both slot adds are guarded, so repeated empty results do not stack views.
     */
    @Override
    public void onEmptyResult() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        adapter.setData(Collections.emptyList());
        hidePageLoading();
        addEmptyView();
        addFooter();
    }
    
    @Override
    public void onError2(WrapException e) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        hidePageLoading();
        // On the first page a failure leaves nothing to show, so the list is turned into the empty
        // state; on later pages the loaded rows stay and only an empty-state slot is removed.
        if (((PresenterImpl) presenter).isFirstPage()) {
            refreshLayout.setEnableLoadMore(false);
            adapter.setData(Collections.emptyList());
            addEmptyView();
            addFooter();
        } else if (hasSlot(groupKey)) {
            ((GroupAdapter) adapter).removeSlot(groupKey, true);
        }
        // Error handling runs on both branches, after the list state is settled.
        HandleErrorMgr.handTradeErr(e, true);
    }
    
    private void addEmptyView() {
        if (!hasSlot(groupKey)) {
            adapter.addSlotView(groupKey, createEmptyView(), true);
        }
    }
    
    private boolean hasSlot(int slotKey) {
        // A slot counts as present when the adapter returns a view for its key.
        return adapter.getSlotView(slotKey) != null;
    }
    
    @Override
    public VMLatestProfit getViewModel() {
        // Looked up on each call rather than cached; the presenter and the type picker both reach
        // the view model through this method.
        return ViewModels.get(this, VMLatestProfit.class);
    }
    
    @Override
    public void showPageLoading() {
        showLoadingMsg(getString(R.string.loading_1), true, false);
    }
    
    @Override
    public void hidePageLoading() {
        // Also ends any refresh or load-more animation, because the presenter calls this after
        // every grouped page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showLoadingDialog(null, 0);
    }
    
    @Override
    public void setLoadMoreEnabled(boolean enable) {
        // Called by the presenter after each page with its hasMore flag; when more rows can come,
        // both the empty-state and footer slots are taken away.
        refreshLayout.setEnableLoadMore(enable);
        if (enable) {
            ((GroupAdapter) adapter).removeSlot(groupKey, true);
            ((GroupAdapter) adapter).removeSlot(footerKey, true);
        } else {
            addFooter();
        }
    }
    
    private void addFooter() {
        if (!hasSlot(footerKey)) {
            View view = createFooterView();
            adapter.addSlotView(footerKey, view, true);
        }
    }
    
    @Override
    public void setProductType(String product) {
        tvProductType.setText(product);
    }
    
    private void showTypePicker() {
        if (typePickPanel == null) {
            typePickPanel = new TypePickPanel();
            typePickPanel.presenter = presenter;
            typePickPanel.viewModel = getViewModel();
        }
        typePickPanel.showPanel(tvProductType);
    }
    
    
    private View createFooterView() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        
        TextView tv = new TextView(getContext());
        tv.setBackgroundResource(R.color.fd_window_bg);
        tv.setLayoutParams(params);
        // 16 dp converted to pixels and used on all four sides.
        int padding = DensityUtils.dp2px(16.0F);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(R.string.gm_latest_profit_tips_footer);
        return tv;
    }
    
    private View createEmptyView() {
        // Inflated against the list so its layout params suit the RecyclerView; visibility is set
        // here rather than left to the layout default.
        View view = ItemViewInflater.inflateItem(R.layout.gm_empty_list_view, listGroup);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无该类型的持仓");
        view.setVisibility(View.VISIBLE);
        return view;
    }
    
    
    @Override
    public Fragment asFragment() {
        // Gives the presenter a Fragment to launch routes and H5 pages from.
        return this;
    }
    
    /**
     * Every group row holds its own child RecyclerView; one RecycledViewPool per factory is shared
     * by all of them, so child item views can be reused across groups instead of being created for
     * each group.
     */
    private static final class ChildPoolGroupFactory implements GroupViewFactory {
        private RecyclerView.RecycledViewPool childPool = new RecyclerView.RecycledViewPool();
        
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            View itemView = ItemViewInflater.inflateItem(R.layout.gm_group_item_latest_profit, parent);
            RecyclerView childList = itemView.findViewById(R.id.child_list);
            childList.setRecycledViewPool(childPool);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }
}
