/*
 * Shows the grouped service list with pull-to-refresh and acts as the view side of
 * ServiceContract. initArgs builds a MyServicePresenter, takes its repository, starts it and
 * triggers the first refresh. Each refresh runs requestData, which observes three repository
 * queries whose answers switch entries on or off and rebuild the adapter. The presenter pushes
 * groups through showList and single rows through refreshItem, while row clicks reach it through
 * the presenter field.
 */
package com.evlavo.fund.init.home.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.hold.LineDecoration;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class FragMyService extends AbsHbFrag implements ServiceContract.ServiceView {

    MyServiceRepository serviceConfig;
    /**
     * Package-private so that HolderMyService can forward clicks to it; it stays null until
     * initArgs runs.
     */
    ServiceContract.ServicePresenter presenter;

    private RecyclerView recyclerView;

    private AdapterMySerice adapter;

    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_frag_my_service;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Each pull and each autoRefresh call runs requestData; load-more is switched off.
        refreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) layout -> requestData());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        int bottomMargin = DensityUtils.dip2px(40.0f);
        recyclerView.addItemDecoration(new LineDecoration(0xffeaeaea, new int[]{bottomMargin, 0, 0, 0}, 1, 2));
    }

    /**
     * Resets the presenter, then observes three repository queries. Each answer goes through a
     * repository setter, and the adapter is rebuilt only when that setter returns true, so an
     * unchanged answer causes no rebind.
     */
    private void requestData() {
        presenter.reset();
        ViewModels.of(this, ClearViewModel.class)
                .register(serviceConfig.queryIsSvip())
                .observe(hasBadge -> {
                    if (serviceConfig.setCounselorEnabled(hasBadge)){
                        adapter.refreshData();
                    }
                });

        ViewModels.of(this, ClearViewModel.class)
                .register(serviceConfig.queryConsultInfo())
                .observe(new Observer<ConsInfo>() {
                    @Override
                    public void onChanged(ConsInfo consInfo) {
                        onConsInfo(consInfo);
                    }

                    public void onConsInfo(ConsInfo consInfo) {
                        // A null ConsInfo disables the card with no URL; otherwise the card is
                        // enabled with the ConsInfo's H5 URL.
                        if (consInfo == null){
                            if (serviceConfig.setCardEnabled(false, null)) {
                                adapter.refreshData();
                            }
                        } else {
                            if (serviceConfig.setCardEnabled(true, consInfo.getH5Url())) {
                                adapter.refreshData();
                            }
                        }
                    }
                });

        ViewModels.of(this, ClearViewModel.class)
                .register(serviceConfig.queryUnhandledOto())
                .observe(hasBadge -> {
                    if (serviceConfig.setDualRecordEnabled(hasBadge)){
                        adapter.refreshData();
                    }
                });

    }

    @Override
    protected void initArgs(Bundle bundle) {
        // A missing bundle or a missing key both mean false.
        boolean hasSmAssets = bundle != null && bundle.getBoolean("hasSmAssets", false);
        presenter = new MyServicePresenter(this, hasSmAssets);
        serviceConfig = presenter.getConfig();
        presenter.start();
        // Uses refreshLayout, so initViews must already have run. The automatic refresh loads the
        // data for the first display.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh flag is consumed here: a refresh starts, then markRefreshed is called and
        // its result is ignored.
        if (presenter.needsRefresh()) {
            refreshLayout.autoRefresh();
            presenter.markRefreshed();
        }
    }

    @Override
    public void showList(List<ServiceGroup> list) {
        // The first list creates the adapter around the given list itself. Later lists are copied
        // into a new LinkedList before they go to setGroups.
        if (adapter == null) {
            adapter = new AdapterMySerice(list, this);
            recyclerView.setAdapter(adapter);
        } else {
            LinkedList<ServiceGroup> tmp = new LinkedList<>(list);
            adapter.setGroups(tmp);
        }

    }

    @Override
    public void refreshItem(int index) {
        // Indices outside the adapter's current item range are ignored rather than passed to
        // notifyItemChanged.
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public ClearViewModel getViewModel() {
        return ViewModels.of(this, ClearViewModel.class);
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class has handled the result.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
