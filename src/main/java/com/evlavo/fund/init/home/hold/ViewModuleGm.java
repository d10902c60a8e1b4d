/*
 * Fills the card for key 4, item 1 from a GongmuModel. Data comes through onChanged and
 * updateModel, or from the view model's gongmuData on a display flag change; a null model is
 * ignored on both paths. bindModel sets the label, the held amount, the total income and the
 * latest daily income with its date label. onBindView looks up the views and calls refresh, which
 * makes a tap on the whole card open the fund hold list.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.GongmuModel;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

public class ViewModuleGm extends BaseModule<GongmuModel> {

    private TextView labelView;
    private TextView totalHoldView;
    private TextView labelDateView;
    private TextView lastIncomeView;
    private TextView totalIncomeView;

    @Override
    public void onChanged(GongmuModel o) {
        updateModel((GongmuModel) o);
    }

    public ViewModuleGm(FragMine fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        labelView = view.findViewById(R.id.tv_label);
        totalHoldView = view.findViewById(R.id.tv_total_hold);
        labelDateView = view.findViewById(R.id.tv_label_date);
        lastIncomeView = view.findViewById(R.id.tv_last_income);
        totalIncomeView = view.findViewById(R.id.tv_total_income);
        ButterKnife.bind(this, itemView);
        refresh();
    }

    public void updateModel(GongmuModel data) {
        AppLog.logTagged("ModuleHideDebug", "Gongmu-onChanged, data changed: " + data);

        if (data == null) {
            return;
        }

        bindModel(data);
    }

    private void bindModel(GongmuModel data) {
        // When moduleName is empty, the fixed label text is used instead.
        labelView.setText(StringUtils.isEmpty(moduleName) ? "公募基金" : moduleName);
        updateHoldAmount(data);
        bindAmount(totalIncomeView, data.currentIncome);
        updateIncome(data.totalDayProfit, data.totalDayProfitDate);
    }

    private void updateIncome(String totalDayProfit, String totalDayProfitDate) {
        // ModuleRender builds the date label from the profit date; the amount is bound separately
        // on its own view.
        String labelText = ModuleRender.latestIncomeLabel(totalDayProfitDate);
        labelDateView.setText(labelText);
        bindAmount(lastIncomeView, totalDayProfit);
    }

    private void updateHoldAmount(GongmuModel data) {
        // Without a trade account, totalAmt is not shown: the view reads a mask when the property
        // switch is off and 0.00 when it is on. Only with an account is the real amount passed to
        // ModuleRender.
        if (!fragment.getPresenter().hasTradeAccount()) {
            if (!HomeRepository.isPropertyShow()) {
                totalHoldView.setText("****");
            } else {
                totalHoldView.setText("0.00");
            }
        } else {
            ModuleRender.renderAmount(totalHoldView, HomeRepository.isPropertyShow(), data.totalAmt);
        }
    }

    @Override
    public void refresh() {
        // Only installs the click listener; no values are redrawn here.
        itemView.setOnClickListener(v -> fragment.getPresenter().openFundHoldList());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_asset_module_gongmu;
    }

    @Override
    protected Class<GongmuModel> getDataClass() {
        return GongmuModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean flag) {
        GongmuModel data = getViewModel().gongmuData.getValue();
        if (data == null) {
            return;
        }
        bindModel(data);
    }

    @Override
    protected boolean matchesModule(int key, int item) {
        return key == 4 && item == 1;
    }
}
