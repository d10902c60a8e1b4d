/*
 * Shows the strategy-investment module on the home screen. It claims list items with module type 3
 * and scale flag 1, binds its views, and redraws from StrategyModel when the strategy stream or
 * the loading flag changes. Amounts go through ModuleRender and BaseModule.bindAmount, which
 * handle hidden amounts and logged-out users. While attached, it also listens to the advert stream
 * and shows a clickable report entry whenever an advert is present.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.StrategyModel;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ViewModuleCelue extends BaseModule<StrategyModel> {
    /**
     * Preference key written by markInvestTipsShown.
     */
    private static final String FIRST_SHOW_INVEST_TIPS = "FIRST_SHOW_INVEST_TIPS";


    private TextView labelView;
    private TextView totalHoldView;
    private TextView labelDateView;
    private TextView lastIncomeView;
    private TextView totalIncomeView;
    private ImageView investIcon;
    private TextView investView;
    private TextView shareView;
    private View dividerView;
    private TextView monthReportView;
    /**
     * The same object as the inherited fragment field.
     */
    private FragMine fragment2;

    public ViewModuleCelue(FragMine fragment) {
        super(fragment);
        fragment2 = fragment;
    }

    @Override
    public void onBindView(View itemView) {
        super.onBindView(itemView);
        labelView = itemView.findViewById(R.id.tv_label);
        totalHoldView = itemView.findViewById(R.id.tv_total_hold);
        labelDateView = itemView.findViewById(R.id.tv_label_date);
        lastIncomeView = itemView.findViewById(R.id.tv_last_income);
        totalIncomeView = itemView.findViewById(R.id.tv_total_income);
        investIcon = itemView.findViewById(R.id.icon_invest);
        investView = itemView.findViewById(R.id.tv_invest);
        shareView = itemView.findViewById(R.id.tv_share);
        dividerView = itemView.findViewById(R.id.divider);
        monthReportView = itemView.findViewById(R.id.tv_gm_month_report);
        // refresh uses itemView, which bindView assigns before calling onBindView.
        refresh();
    }



    public void onChanged(StrategyModel groupModel) {
        AppLog.logTagged("ModuleHideDebug", "Celue-onChanged, data changed: "+groupModel);
       // A null value, which dispatchData posts when myAsset.strategyModel is null, leaves the
       // last rendering in place.
       if (groupModel == null) {
            return;
        }
        renderView(groupModel);
    }

    private void renderView(StrategyModel groupModel) {
        AppLog.logTagged("Celue", "renderView");
        labelView.setText("策略投资");
        // An empty totalAmt is shown as 0.00 rather than left blank.
        String totalAmount=StringUtils.isEmpty(groupModel.totalAmt)?"0.00":groupModel.totalAmt;
        ModuleRender.renderAmount(totalHoldView,HomeRepository.isPropertyShow(),totalAmount);

        renderDailyIncome(groupModel);
        renderIncome(groupModel);
        renderShare();
        // The invest hint and icon are hidden on every render.
        hideInvestViews();
    }

    private void hideInvestViews() {
        investView.setVisibility(View.GONE);
        investIcon.setVisibility(View.GONE);
    }



    private void renderIncome(StrategyModel groupModel) {
        bindAmount(totalIncomeView,groupModel.currentTotalIncome);
    }


    private void renderDailyIncome(StrategyModel groupModel) {
        String label = ModuleRender.latestIncomeLabel(groupModel.dailyTotalIncomeDt);
        labelDateView.setText(label);
        bindAmount(lastIncomeView,groupModel.dailyTotalIncome);
    }

    private void renderShare() {
        String shareInfo = "";
        if (StringUtils.isEmpty(shareInfo)) {
            shareView.setVisibility(View.GONE);
        } else {
            shareView.setText(shareInfo);
            shareView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void refresh() {
        // Sets the row's click listener again on each bind, so a tap anywhere on the row opens the
        // strategy list.
        itemView.setOnClickListener(view -> fragment2.getPresenter().openStrategyList());
    }

    /**
     * Writes false under FIRST_SHOW_INVEST_TIPS with commit on an io thread, then hands the
     * boolean result to a ViewModelObserver on the main thread.
     */
    private void markInvestTipsShown() {
        Single.fromCallable((Callable<Boolean>) () -> GlobalApp.getApp().getsF().edit().putBoolean(FIRST_SHOW_INVEST_TIPS, false).commit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver(getViewModel()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_item_module_celue;
    }

    @Override
    protected Class<StrategyModel> getDataClass() {
        return StrategyModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean value) {
        // The flag value itself is not used. The module simply redraws from the strategy stream's
        // current value, and skips the redraw when that value is null.
        StrategyModel groupModel = getViewModel().strategyData.getValue();
        if (groupModel == null) {
            return;
        }
        renderView(groupModel);
    }



    @Override
    public boolean matchesModule(int moduleType, int scaleFlag) {
        // Both conditions must hold. For example, type 3 with scale flag 0 does not match.
        return moduleType == 3 && scaleFlag == 1;
    }


    private Observer<AdvertInfo> advertObserver = advertInfo -> renderAdvert(advertInfo);

    @Override
    protected void onAttach() {
        super.onAttach();
        // Observed here and removed in onDetach, both called from BaseModule's window attach
        // listener, so an attached row holds this observer once.
        getViewModel().advertData.observe(fragment2, advertObserver);
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        getViewModel().advertData.removeObserver(advertObserver);
    }

    private void renderAdvert(AdvertInfo advertInfo) {
        // A null advert hides both the divider and the report text; otherwise both are shown.
        boolean show = advertInfo != null;
        dividerView.setVisibility(show ? View.VISIBLE : View.GONE);
        monthReportView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        String title = advertInfo.title;
        monthReportView.setText(title);
        monthReportView.setOnClickListener(v -> {
            // A tap does nothing when the advert has no link.
            if (StringUtils.isEmpty(advertInfo.getUrlLink())) {
                return;
            }

            fragment2.getPresenter().showShareAd(advertInfo);

            PushHelper.show(itemView.getContext(), advertInfo.getUrlLink());
            //月度报告点击
            AnalyticsHelper.trackEventVarargs(itemView.getContext(), "74940");
        });
    }

}
