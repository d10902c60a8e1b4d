/*
 * Fills the card for key 6 from a CustomGroupModel. onBindView looks up the views, sets the fixed
 * label once and calls refresh. refresh makes a tap show loading and launch the custom-group hold
 * list by route path. Values arrive through onChanged and updateModel, or from the view model's
 * customGroupData on a display flag change; a null model leaves the views as they were.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.CustomGroupModel;
import com.evlavo.lib.utils.StringUtils;

public class ViewModuleGroupCustom extends BaseModule<CustomGroupModel> {
    private TextView labelView;
    private TextView totalHoldView;
    private TextView labelDateView;
    private TextView lastIncomeView;
    private TextView totalIncomeView;

    @Override
    public void onChanged(CustomGroupModel o) {
        updateModel((CustomGroupModel) o);
    }

    public ViewModuleGroupCustom(FragMine fragment) {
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
        // The label does not depend on data, so it is set once here rather than on every
        // bindModel.
        labelView.setText("自建组合");
        refresh();
    }

    @Override
    public void refresh() {
        itemView.setOnClickListener(v -> {
            fragment.getPresenter().setLoadingVisible(true);
            RouterHelper.launchFrag(fragment, "/gm/FragCustomGroupHoldList", BundleBuilder.create("自建组合", new Object[0]));
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_asset_module_custom_group;
    }

    @Override
    public void convert(ViewHolder holder, ModuleTypePriority item, int position) {
        bindView(holder);
    }

    @Override
    protected Class<CustomGroupModel> getDataClass() {
        return CustomGroupModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean flag) {
        CustomGroupModel data = getViewModel().customGroupData.getValue();
        if (data == null) {
            return;
        }
        bindModel(data);
    }

    public void updateModel(CustomGroupModel data) {
        if (data == null) {
            return;
        }
        bindModel(data);
    }

    private void bindModel(CustomGroupModel data) {
        // An empty total is replaced by 0.00 before rendering; for example, a model with totalAmt
        // "" is rendered as 0.00, subject to the visibility switch.
        String holdAmt = StringUtils.isEmpty(data.totalAmt) ? "0.00" : data.totalAmt;
        ModuleRender.renderAmount(totalHoldView, HomeRepository.isPropertyShow(), holdAmt);
        // Daily income and its date come from the dailyTotal fields, while the total-income line
        // uses currentTotalIncome.
        String labelText = ModuleRender.latestIncomeLabel(data.dailyTotalIncomeDt);
        labelDateView.setText(labelText);
        bindAmount(lastIncomeView, data.dailyTotalIncome);
        bindAmount(totalIncomeView, data.currentTotalIncome);
    }

    @Override
    protected boolean matchesModule(int key, int item) {
        // Any item value under key 6 is accepted.
        return key == 6;
    }
}
