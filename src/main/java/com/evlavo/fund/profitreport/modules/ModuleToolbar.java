/*
 * Drives the report toolbar: the back button forwards to the activity's back handling, and the
 * monthly-report text and dot follow the ProfitReportOptions loaded from the view model. A null
 * option, or one that is not visible, hides the text. Otherwise the dot follows showDot, and
 * tapping the text selects that report type in the presenter, hides the dot and passes on a
 * non-empty id.
 */
package com.evlavo.fund.profitreport.modules;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.ProfitReportOptions;
import com.evlavo.lib.utils.StringUtils;

/**
 * Toolbar side-effects: the back button and the monthly-report text with its dot,
 * driven by {@link ProfitReportOptions}.
 *
 */
public class ModuleToolbar extends ContractAssetProfitOptionsReport.Module {

    private TextView monthlyText;
    private View monthlyDot;

    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 v) {
        super.setView(v);

        final View root = v.getFragment().getView();

        bindBackButton(root.findViewById(R.id.iv_back));

        monthlyText = root.findViewById(R.id.tv_monthly_report);
        monthlyDot = root.findViewById(R.id.dot_monthly_report);

        // Each emission replaces the click listener, so a tap acts on the most recently loaded
        // option.
        v.createViewModel().load(v.createViewModel().layerData)
                .subscribe(opt -> {
                    if (opt == null) {
                        hideMonthlyText();
                        return;
                    }
                    showMonthlyState(opt);
                });
    }

    private void showMonthlyState(ProfitReportOptions r) {
        if (!r.visible) {
            hideMonthlyText();
            return;
        }
        showMonthlyText();
        if (r.showDot) {
            showMonthlyDot();
        } else {
            hideMonthlyDot();
        }

        // Copied into finals so the click handler uses this emission's type and id, even if the
        // options object changes later.
        final String type = r.type;
        final String id = r.id;
        monthlyText.setOnClickListener(v -> {
            // Position 0 is passed for every tap, and the dot is hidden whether or not an id
            // follows.
            view.getPresenter().setSelectedTab(type, 0);
            hideMonthlyDot();
            if (!StringUtils.isEmpty(id)) {
                view.getPresenter().setOptionsCode(id);
            }
        });
    }

    private void bindBackButton(View backButton) {
        backButton.setOnClickListener(v -> view.getFragment().getActivity().onBackPressed());
    }

    private void hideMonthlyDot() {
        // Each show and hide helper checks for a null view, so a layout without that view is
        // silently skipped.
        if (monthlyDot != null) {
            monthlyDot.setVisibility(View.GONE);
        }
    }

    private void showMonthlyDot() {
        if (monthlyDot != null) {
            monthlyDot.setVisibility(View.VISIBLE);
        }
    }

    private void showMonthlyText() {
        if (monthlyText != null) {
            monthlyText.setVisibility(View.VISIBLE);
        }
    }

    private void hideMonthlyText() {
        if (monthlyText != null) {
            monthlyText.setVisibility(View.GONE);
        }
    }
}
