/*
 * Hosts the classes page as a single vertical list whose rows are content modules, with
 * pull-to-refresh around it. setupViews fixes the order of setup: it gets the fragment-scoped view
 * model, gives it a back-reference to this fragment, and builds the presenter over both. Only then
 * are the modules built, because each one receives that presenter and view model. The adapter is
 * backed by viewMode.moduleOrder, and onHide pushes that same list into it again. Data loading is
 * started in loadData through the refresh layout rather than by calling the presenter directly.
 */
package com.evlavo.fund.business.classes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.analytics.AnalyticsAgent;
import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.core.InfoFactory;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

/**
 * 课堂
 */
public class FragBusinessClasses extends AbsHbFrag implements ClassesContract.ClassesHost {

    /**
     * Built in setupViews and shared as the listener of every module, so it must exist before
     * setupModules runs.
     */
    private ClassesContract.ClassesView presenter2;
    private MultiItemTypeAdapter<ModuleType> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Fragment-scoped view model, shared by the presenter, all modules and the adapter's row list.
     */
    private BusinessClassesViewMode viewMode;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_business_classes;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        viewMode = ViewModels.get(this, BusinessClassesViewMode.class);
        // The view model gets a direct reference to this fragment, so modules and the presenter
        // can reach it through viewMode.
        viewMode.fragment = this;
        presenter2 = new BusinessClassesPresenter(this, viewMode);

        setupRefreshLayout(rootView);
        // Must run before setupRecyclerView, which attaches the adapter field created here.
        setupModules();
        setupRecyclerView(rootView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh page tag is built and queued on every resume, so returning to the page is
        // reported again each time.
        TagBuild tag = InfoFactory.buildTag(AnalyticsConfig2.getPageConfigFor(this), this);
        AnalyticsAgent.enqueuePage(getContext(), tag, getPageName(), getClass().getSimpleName());
    }

    private void setupModules() {
        // The adapter takes the view model's moduleOrder list as its rows. Ten delegates are
        // registered, each built with the same presenter and view model.
        adapter = new MultiItemTypeAdapter<>(getActivity(), viewMode.moduleOrder);
        adapter.addItemViewDelegate(new TopBannerModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new IconsModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new HbOptionsModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new InvestmentWeeklyNewsModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new LiveModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new GmClassesModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new SmClassesModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new BottomBannerModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new PopularModule(presenter2, viewMode));
        adapter.addItemViewDelegate(new RiskNoticeModule(presenter2, viewMode));
    }

    private void setupRecyclerView(@NonNull View rootView) {
        RecyclerView rcHome = rootView.findViewById(R.id.rc_home);
        rcHome.setLayoutManager(new LinearLayoutManager(getContext()));
        rcHome.setAdapter(adapter);
    }


    private void setupRefreshLayout(@NonNull View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // The refresh listener forwards to the presenter's refresh, which signals completion through
        // stopLoadMore.
        refreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) layout -> presenter2.onRefresh());
    }

    @Override
    protected void loadData(Bundle bundle) {
        // Loading is routed through the refresh layout, so the refresh listener set in
        // setupRefreshLayout is what reaches the presenter.
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onShow() {
        // Showing the page only ends any refresh that is still running; it does not reload data.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHide() {
        refreshLayout.finishRefresh();
        // Resets the rows to the current moduleOrder and redraws every row, picking up any change
        // made to that list while the page was shown.
        adapter.setData(viewMode.moduleOrder);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
