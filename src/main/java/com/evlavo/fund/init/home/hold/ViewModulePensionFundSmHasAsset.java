/*
 * Renders the personal pension card when the user holds assets. onViewCreated looks up six text
 * views and binds the root click. Each non-null TaxDelayModel delivered to onChanged then fills
 * the label, the total amount (masked or shown according to HoldRepository), the day profit with
 * its date label, and the holding income with its label. Tapping anywhere on the card opens the
 * fund holding list for a result and marks the home host as needing a refresh. A null model is
 * ignored, so the previous values stay on screen.
 */
package com.evlavo.fund.init.home.hold;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.TaxDelayModel;
import com.evlavo.lib.utils.Logger;
import com.evlavo.lib.utils.StrUtils;

import navigator.BankBindNavigator;

public class ViewModulePensionFundSmHasAsset extends BaseModule<TaxDelayModel> {

    private final static String TAG = "ViewModulePensionFundSmHasAsset";

    private TextView totalHoldView;
    private TextView currentIncomeView;
    private TextView dayProfitView;
    private TextView dayProfitDateView;
    private TextView currentIncomeLabelView;
    private TextView labelView;

    /**
     * Opens the holding list with title "基金持仓", extra IT_VALUE_1 set to "2" and request code 102,
     * then flags the home host for refresh.
     */
    private void openHoldList(View view) {
        Bundle bundle = BankBindNavigator.buildTitleBundle("基金持仓");
        bundle.putString("IT_VALUE_1", "2");
        RouterHelper.launchFragmentForResult(mineFragment, "/gm/FragAllFundHoldList", bundle, 102);
        mineFragment.getHomeHost().setNeedRefresh(true);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        labelView = view.findViewById(R.id.tv_label);
        totalHoldView = view.findViewById(R.id.tv_total_hold);
        dayProfitDateView = view.findViewById(R.id.tv_label_date);
        dayProfitView = view.findViewById(R.id.tv_last_income);
        currentIncomeLabelView = view.findViewById(R.id.tv_label_total_income);
        currentIncomeView = view.findViewById(R.id.tv_total_income);
        // Bound only after all views are looked up, so the click handler never runs against an
        // unbound card.
        bindListeners();
    }

    @Override
    public void bindListeners() {
        rootView.setOnClickListener(this::openHoldList);
    }

    @Override
    public void onChanged(@Nullable TaxDelayModel func) {
        Logger.debug(TAG, "个人养老金-私募有持仓-onChanged-" + func);
        // A null model returns early, leaving whatever was rendered last rather than clearing the
        // card.
        if (func == null) {
            return;
        }
        renderModel(func);
    }

    /**
     * The same incomeErr flag drives both the label and the value, so an error state changes both
     * together.
     */
    private void renderCurrentIncome(@Nullable String currentIncome, @Nullable String currentIncomeDate, boolean incomeErr) {
        currentIncomeLabelView.setText(HoldTextHelper.buildIncomeLabel("持仓收益", currentIncomeDate, incomeErr));
        setIncomeText(currentIncomeView, currentIncome, incomeErr);
    }

    /**
     * The date label and the amount share incomeErr, so a failed income load is reflected in both
     * views.
     */
    private void renderDayProfit(@Nullable String dayProfit, @Nullable String dayProfitDate, boolean incomeErr) {
        String value = HoldTextHelper.buildDateLabel(dayProfitDate, incomeErr);
        dayProfitDateView.setText(value);
        setIncomeText(dayProfitView, dayProfit, incomeErr);
    }

    public ViewModulePensionFundSmHasAsset(FragMine fragMine) {
        super(fragMine);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_asset_module_gongmu;
    }

    private void renderModel(@NonNull TaxDelayModel hasAssetModel) {
        com.evlavo.lib.utils.Logger.debug(TAG, "renderValue execute");
        // Uses the base module's moduleTitle when it is non-empty, otherwise the fixed "个人养老金".
        labelView.setText(StrUtils.isEmpty(moduleTitle) ? "个人养老金" : moduleTitle);
        renderTotalAmount(hasAssetModel);
        renderDayProfit(hasAssetModel.totalDayProfit, hasAssetModel.totalDayProfitDate, hasAssetModel.incomeErr);
        renderCurrentIncome(hasAssetModel.currentIncome, hasAssetModel.currentIncomeDate, hasAssetModel.incomeErr);
    }

    private void renderTotalAmount(@NonNull TaxDelayModel hasAssetModel) {
        // Visibility is read on every render, so a toggle only shows after the next onChanged
        // call.
        boolean shown = com.evlavo.fund.init.home.repository.HoldRepository.isAmountVisible();
        HoldTextHelper.setAmountText(totalHoldView, shown, hasAssetModel.totalAmt);
    }

    @Override
    public int getModuleType() {
        return 12;
    }

    @NonNull
    @Override
    protected String getButtonText() {
        return "去养老专区";
    }

    @NonNull
    @SuppressLint("DefaultLocale")
    @Override
    protected String getDescription() {
        return "个人养老金描述";
    }

    @NonNull
    @Override
    protected String getTitle() {
        return "个人养老金";
    }

    @NonNull
    @Override
    protected Class<TaxDelayModel> getModelClass() {
        return TaxDelayModel.class;
    }

    @Override
    protected void onLoadResult(Boolean isSucc) {

    }
}
