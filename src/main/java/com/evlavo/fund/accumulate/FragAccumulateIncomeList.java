/*
 * Fragment that hosts the income list: it owns the pull-to-refresh layout, the presenter and a map
 * of view modules that share it as their host. initData builds the presenter, whose constructor
 * calls back into initModules, and then start() loads page one. Refresh and load-more gestures go
 * to the presenter. Its page callbacks come back here to stop both indicators, decide whether
 * load-more stays enabled and show or hide the list's empty state.
 */
package com.evlavo.fund.accumulate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.modules.ViewHeader;
import com.evlavo.fund.accumulate.modules.ViewIncomeList;
import com.evlavo.fund.accumulate.modules.ViewIncomeListHeaderRight;
import com.evlavo.fund.accumulate.modules.ViewToolbar;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FragAccumulateIncomeList extends AbsHbFrag implements ContractAccumulateIncome.ModuleHost, PageContract.PageView {
    private PresenterAccumulateIncomeImpl presenter;
    /**
     * Keyed by each module's own class, so there is one instance per class and getModule's
     * unchecked cast matches the key.
     */
    private Map<Class<? extends ContractAccumulateIncome.ModuleView>, ContractAccumulateIncome.ModuleView> modules = new HashMap<>();
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_gm_accumulate_income_list;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // With no attached activity, setup is skipped and refreshLayout is left unset.
        if (getActivity() == null) {
            return;
        }
        ((AtyEmpty)getActivity()).showToolbar(false);

        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshEvent) {
                // The listener only fires after initData has assigned presenter; pull-down reloads
                // page one, pull-up asks for the next page.
                presenter.loadNextPage2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                presenter.loadFirstPage();
            }
        });
        // Load-more starts off; finishLoad turns it on only when the presenter reports another
        // page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The presenter constructor registers itself on the lifecycle and calls initModules on
        // this fragment, so modules exist only from this line on.
        presenter = new PresenterAccumulateIncomeImpl(this, this);
        presenter.start();
    }

    @Override
    public void initModules() {
        modules.put(ViewToolbar.class, new ViewToolbar());
        modules.put(ViewHeader.class, new ViewHeader());
        modules.put(ViewIncomeListHeaderRight.class, new ViewIncomeListHeaderRight());
        modules.put(ViewIncomeList.class, new ViewIncomeList());
        // Each module gets this host and observes the lifecycle, so its ON_DESTROY handler clears
        // the host.
        for (ContractAccumulateIncome.ModuleView module : modules.values()) {
            module.setHost(this);
            getLifecycle().addObserver(module);
        }
    }

    @Override
    public VMAccumulateIncome getViewModel() {
        // Looked up through ViewModels on every call rather than cached in a field.
        return ViewModels.get(this, VMAccumulateIncome.class);
    }

    @Override
    public ContractAccumulateIncome.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public <T extends ContractAccumulateIncome.ModuleView> T getModule(Class<T> clazz) {
        //noinspection unchecked
        return (T) Objects.requireNonNull(modules.get(clazz));
    }

    @Override
    public void onNoMoreData() {
        // Stops both indicators and disables load-more but leaves rows already shown in place.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        dismissException();
    }

    @Override
    public void onEmptyResult() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        dismissException();
        // postValue delivers the null list later on the main thread; the empty view is shown at
        // once.
        getViewModel().assetList.postValue(null);
        getModule(ViewIncomeList.class).showEmpty();
    }

    @Override
    public void onError2(WrapException e1) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        dismissException();
        // Only a failure on page one clears the list and header info; a failed later page keeps
        // the rows already loaded.
        if (presenter.isFirstPage()) {
            getViewModel().assetList.postValue(null);
            getViewModel().latestInfo.postValue(null);
            getModule(ViewIncomeList.class).showEmpty();
        }
    }

    /**
     * Called by the presenter after each successful page with its hasNext flag. It re-enables
     * load-more only then and hides the empty view.
     */
    void finishLoad(boolean enableLoadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(enableLoadMore);
        dismissException();
        getModule(ViewIncomeList.class).hideEmpty();
    }
}
