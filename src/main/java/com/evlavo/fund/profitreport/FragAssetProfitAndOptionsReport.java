/*
 * Hosts the report page as a fragment and acts as the contract's view and loading view. onCreate
 * builds the presenter, attaches this view to it and adds it to the lifecycle. initArgs passes the
 * IT_STATUS flag to the presenter, and initView registers each module, gives it this view and adds
 * it to the lifecycle. After that, resumes, activity results and back presses are passed on to the
 * presenter or to ModuleProfit.
 */
package com.evlavo.fund.profitreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport.LoadingView;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport.PageController;
import com.evlavo.fund.profitreport.modules.ModuleAssetStruct;
import com.evlavo.fund.profitreport.modules.ModuleBottom;
import com.evlavo.fund.profitreport.modules.ModuleHead;
import com.evlavo.fund.profitreport.modules.ModuleNavigator;
import com.evlavo.fund.profitreport.modules.ModuleOptionsAnalysis;
import com.evlavo.fund.profitreport.modules.ModuleProfit;
import com.evlavo.fund.profitreport.modules.ModuleToolbar;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class FragAssetProfitAndOptionsReport extends AbsHbFrag implements ContractAssetProfitOptionsReport.View2,
        ContractAssetProfitOptionsReport.LoadingView {

    private ContractAssetProfitOptionsReport.Presenter presenter;
    private Map<Class<? extends ContractAssetProfitOptionsReport.Module>, ContractAssetProfitOptionsReport.Module> modules = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that later callbacks that use presenter, such as initArgs
        // and the back-press listener, find it set.
        presenter = new PresenterAssetProfitAndOptionsImpl();
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
        super.onCreate(savedInstanceState);
        // The back-press listener only passes on presenter.canRefresh(); this fragment itself does
        // not read the result.
        if(getActivity() instanceof AtyEmpty){
            ((AtyEmpty)getActivity()).setOnBackPressedListener(()-> presenter.canRefresh());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_asset_profit_and_options_report;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getActivity() instanceof AtyEmpty) {
            ((AtyEmpty) getActivity()).setTitleBarVisible(false);
            StatusBarUtils.setStatusBarColor(getActivity(), ColorParser.parseColor("#6172DC"),false);
        }
        initModules();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // A missing IT_STATUS key gives false; the bundle itself must not be null, because it is
        // read without a check.
        boolean hasIt = bundle.getBoolean("IT_STATUS", false);
        presenter.setItStatus(hasIt);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the presenter to refresh on every resume, the first resume included.
        presenter.refreshOnResume();
    }

    @Override
    public void initModules() {
        // Each module is keyed by its own class, so putting the same class again replaces the
        // earlier instance, and getModule can return only one module per class.
        modules.put(ModuleToolbar.class, new ModuleToolbar());
        modules.put(ModuleHead.class, new ModuleHead());
        modules.put(ModuleNavigator.class, new ModuleNavigator());
        modules.put(ModuleProfit.class, new ModuleProfit());
        modules.put(ModuleAssetStruct.class, new ModuleAssetStruct());
        modules.put(ModuleOptionsAnalysis.class, new ModuleOptionsAnalysis());
        modules.put(ModuleBottom.class, new ModuleBottom());
        // HashMap iteration order is unspecified, so modules get their view and join the lifecycle
        // in no fixed order and must not depend on each other's setup order.
        for (ContractAssetProfitOptionsReport.Module module : modules.values()) {
            module.setView(this);
            getLifecycle().addObserver(module);
        }
    }

    @Override
    public VMAssetProfitOptionsReport createViewModel() {
        return ViewModels.get(this,VMAssetProfitOptionsReport.class);
    }

    @Override
    public ContractAssetProfitOptionsReport.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public <T extends ContractAssetProfitOptionsReport.Module> T getModule(Class<T> type) {
        // The cast is unchecked; a class that initModules did not register returns null, and so
        // does every class before initModules runs.
        return (T) modules.get(type);
    }

    @Override
    public void showLoading7() {
        showLoadingMsg(getString(R.string.loading_1), true, false);
    }

    @Override
    public void hideLoading7() {
        showLoadingDialog(null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is ignored unless it has the profit request code and RESULT_OK; getModule needs
        // initModules to have run, or it returns null here.
        if (requestCode == ContractAssetProfitOptionsReport.REQUEST_CODE_PROFIT && resultCode == Activity.RESULT_OK) {
            getModule(ModuleProfit.class).applyIntent(data);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LoadingView getLoadingView() {
        return this;
    }

    @Override
    public PageController getPageController() {
        // A new controller is returned on each call; reset clears only the four selection fields
        // on the view model from createViewModel and leaves the LiveData, profitType and
        // optionsType untouched.
        return () -> {
            VMAssetProfitOptionsReport vm = createViewModel();
            vm.incomeTypeTab = null;
            vm.incomeRangeTab = null;
            vm.incomeRangeTabSecond = null;
            vm.yearIncomes = null;
        };
    }
}
