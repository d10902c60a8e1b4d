/*
 * Wires the toolbar's back icon to the activity's onBackPressed, and the calculator text to
 * IncomeCalculateDialog. When that dialog's LiveData emits, the presenter reloads the first page.
 * Nothing is wired when the fragment has no view yet.
 */
package com.evlavo.fund.accumulate.modules;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.ContractAccumulateIncome;
import com.evlavo.fund.accumulate.IncomeCalculateDialog;
import com.evlavo.fund.base.track.AnalyticsHelper;
import java.util.Optional;

/**
 * desc: 工具栏.
 * <p>
 */
public class ViewToolbar extends ContractAccumulateIncome.ModuleView {

    @Override
    protected void setHost(ContractAccumulateIncome.ModuleHost host) {
        super.setHost(host);
        Optional.ofNullable(host.getFragment().getView())
                .ifPresent(
                        v -> {
                            /*返回操作*/
                            ImageView ivBack = v.findViewById(R.id.iv_back);
                            /*累计收益计算器*/
                            TextView tvCalculate = v.findViewById(R.id.tv_accumulate_calculate);

                            ivBack.setOnClickListener((aView) -> {
                                // A click can arrive after the fragment has left its activity, so
                                // a null activity ends the click.
                                if (host.getFragment().getActivity() == null) {
                                    return;
                                }
                                host.getFragment().getActivity().onBackPressed();
                            });

                            tvCalculate.setOnClickListener(v1 -> {

                                if (host.getFragment().getContext() == null) {
                                    return;
                                }
                                final IncomeCalculateDialog dialog = new IncomeCalculateDialog(host.getFragment().getContext());

                                // Any emitted value triggers the reload, and the value itself is
                                // unused. The observer follows the fragment's lifecycle, and each
                                // click adds one for its new dialog.
                                dialog.getLiveData().observe(host.getFragment(), v2 -> {
                                    /*刷新列表*/
                                    host.getPresenter().loadFirstPage();
                                });

                                dialog.show();

                                // The event is logged after show, on every click that gets this
                                // far.
                                AnalyticsHelper.trackEventVarargs(host.getFragment().getContext(), "81760", new String[0]);
                            });
                        }
                );
    }

    @Override
    public void destroy() {
        Log.d("Rico", "ViewToolbar destory");
    }
}
