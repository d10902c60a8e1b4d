package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.SimuModel;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * Card for private-fund holdings. It also shows the report entry, with an update dot, and the
 * reserve entry.
 */
public class ViewModuleSm extends BaseModule<SimuModel> {
    private View rootView;
    private TextView titleView;
    private TextView totalHoldView;
    private TextView totalIncomeView;
    private ConstraintLayout reserveLayout;

    @Override
    public void onChanged(SimuModel o) {
        updateModel((SimuModel) o);
    }

    public ViewModuleSm(FragMine fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        AppLog.logTagged("ViewModuleSm", "initView");
        this.rootView = view;
        titleView = view.findViewById(R.id.tv_label);
        totalHoldView = view.findViewById(R.id.tv_total_hold);
        totalIncomeView = view.findViewById(R.id.tv_total_income);
        reserveLayout = view.findViewById(R.id.cl_product_reserve);

        // Each bind adds new observers on the fragment lifecycle. They are never removed here, so
        // rebinding adds another pair.
        fragment.getPresenter().getReportLiveData().observe(fragment, this::updateReportVisibility);
        fragment.getPresenter().getSecondReportLiveData().observe(fragment, this::updateDotVisibility);
    }

    private void renderValue(SimuModel newDataModel) {
        // Skips rendering when no item view has been created yet.
        if (itemView == null) {
            return;
        }
        AppLog.logTagged("ViewModuleSm", "renderValue");
        this.renderTitle("私募基金");
        // A null model is still rendered, and the amount shows the pending text "计算中" when a trade
        // account exists.
        this.renderHoldAmount(newDataModel == null ? null : newDataModel.simuFundAssetAmt);
        this.renderCurrentIncome(newDataModel != null ? newDataModel.simuPresentIncome : null);
        this.refresh();
    }

    private void updateReportVisibility(SmProdReportBody body) {
        if (body == null) {
            reserveLayout.setVisibility(View.GONE);
            return;
        }

        // The reserve row shows only when the report body has at least one entry. A null body or
        // an empty or null list hides it.
        if (body.getDataArray() != null && body.getDataArray().size() >= 1) {
            reserveLayout.setVisibility(View.VISIBLE);
            return;
        }
        reserveLayout.setVisibility(View.GONE);
    }

    private void updateDotVisibility(SmProdReportBody body) {
        boolean updated = false;
        // The dot shows only when isUpdated equals "1". Any other value, or a null body, hides it.
        if (body != null && StringUtils.isEqual(body.getIsUpdated(), "1")) {
            updated = true;
        }
        ViewUtils.setVisibility(getDotTipsView(), updated ? View.VISIBLE : View.GONE);
    }

    private void renderCurrentIncome(String totalIncome) {
        AppLog.logTagged("ModuleRender", "renderCurrentIncome, totalIncome: " + totalIncome);
        bindAmount(totalIncomeView, totalIncome);
    }

    private void renderHoldAmount(String simuFundAssetAmt) {
        // Without a trade account the stored amount is ignored: the card shows a mask when hidden,
        // or "0.00" when shown.
        if (!fragment.getPresenter().hasTradeAccount()) {
            if (!HomeRepository.isPropertyShow()) {
                ModuleRender.maskAmount(totalHoldView);
            } else {
                totalHoldView.setText("0.00");
            }
        } else if (StringUtils.isEmpty(simuFundAssetAmt)) {
            totalHoldView.setText("计算中");
        } else {
            ModuleRender.showItemTotalAmt(simuFundAssetAmt, "计算中", totalHoldView);
            // The mask is applied after the amount is written, so it replaces the value when
            // amounts are hidden.
            if (!HomeRepository.isPropertyShow() && !StringUtils.isEmpty(simuFundAssetAmt)) {
                ModuleRender.maskAmount(totalHoldView);
            }
        }
    }

    private void renderTitle(String s) {
        AppLog.logTagged("ViewModuleSm", "renderTitle");
        titleView.setText(StringUtils.isEmpty(s) ? "私募基金" : s);
    }

    @Override
    public void refresh() {
        // Listeners are set again on every render.
        rootView.setOnClickListener(v -> fragment.getPresenter().openMySimuFund());

        getProductView().setOnClickListener(v -> {
            fragment.getPresenter().openProductReport();
            // Saves the presenter's report time when the report opens, and hides the dot at once
            // without waiting for new report data.
            GlobalApp.getApp().getsF().edit().putString("SF_SM_PROD_REPORT_TIME", fragment.getPresenter().getTabName()).apply();
            ViewUtils.setVisibility(getDotTipsView(), View.GONE);
        });
        getReserveView().setOnClickListener(v -> fragment.getPresenter().openSimuOrder());
    }

    /**
     * These lookups run against rootView on every call, so they return null before onBindView.
     */
    private View getDotTipsView() {
        return rootView.findViewById(R.id.dot_tips_product);
    }

    private View getProductView() {
        return rootView.findViewById(R.id.rl_product);
    }

    private View getReserveView() {
        return rootView.findViewById(R.id.tv_label_reserve_sm);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_my_asset_sm;
    }

    @Override
    public void convert(ViewHolder holder, ModuleTypePriority item, int position) {
        bindView(holder);
    }

    @Override
    protected Class<SimuModel> getDataClass() {
        return SimuModel.class;
    }

    /**
     * Unlike the other cards, a null value still renders, with placeholders.
     */
    @Override
    protected void onFlagChanged(Boolean flag) {
        SimuModel model = getViewModel().simuData.getValue();
        renderValue(model);
    }

    public void updateModel(SimuModel data) {
        AppLog.logTagged("ModuleHideDebug", "Simu-onChanged, data changed: " + data);
        renderValue(data);
    }

    @Override
    public boolean matchesModule(int key, int item) {
        // Matches key 5 with any item value.
        return key == 5;
    }
}
