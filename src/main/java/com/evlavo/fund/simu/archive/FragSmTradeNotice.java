package com.evlavo.fund.simu.archive;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuTradeNotice;
import com.evlavo.fund.simu.widget.SimuTradeNoticeRow;
import com.evlavo.lib.utils.StringUtils;

public class FragSmTradeNotice extends AbsHbFrag implements IReqNetFinished,SimuTradeNoticeRow.OnTipClickListener{

    private static final int REQUEST_TYPE = 5;

    private boolean fromHistory;

    private SimuTradeNoticeRow fundNameRow;

    private SimuTradeNoticeRow recordNumRow;

    private SimuTradeNoticeRow closedPeriodRow;
    private SimuTradeNoticeRow accurateClosedPeriodRow;

    private SimuTradeNoticeRow purchaseAmountRow;
    private SimuTradeNoticeRow minimumAmountRow;

    private SimuTradeNoticeRow subscriptionFeeRow;
    private SimuTradeNoticeRow managementRateRow;

    private SimuTradeNoticeRow performanceRewardRatioRow;
    private SimuTradeNoticeRow performanceReturnDayRow;
    private SimuTradeNoticeRow performanceRemunerationRow;
    private SimuTradeNoticeRow performanceCompensationRow;
    private SimuTradeNoticeRow performanceRewardAdditionalRow;
    private SimuTradeNoticeRow performanceCompensationFrequencyRow;

    private SimuTradeNoticeRow performanceTgflRow;
    private SimuTradeNoticeRow performanceXsfwflRow;
    private SimuTradeNoticeRow performanceTgglflRow;
    private SimuTradeNoticeRow performanceYywbfwflRow;
    private SimuTradeNoticeRow performanceStrglflRow;

    private SimuTradeNoticeRow redemptionRateRow;
    private SimuTradeNoticeRow redemptionRestrictionRow;
    private SimuTradeNoticeRow redemptionApplicationDateRow;
    private SimuTradeNoticeRow redemptionFundsRow;

    private SimuTradeNoticeRow warningLineRow;
    private SimuTradeNoticeRow stopLineRow;
    private SimuTradeNotice tradeNotice;
    private PopupWindow tipPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_trade_notice_layout;
    }

    @Override
    protected void initViews(View mFragView, Bundle savedInstanceS) {

        View fundNameView = mFragView.findViewById(R.id.lay_sm_fundname);
        fundNameRow = new SimuTradeNoticeRow();
        fundNameRow.bindView(fundNameView);
        fundNameRow.setBold(true);
        fundNameRow.setMultiLine(true);

        View recordNumView = mFragView.findViewById(R.id.lay_sm_record_num);
        recordNumRow = new SimuTradeNoticeRow();
        recordNumRow.bindView(recordNumView);
        recordNumRow.setMultiLine(true);

        View closedPeriodView = mFragView.findViewById(R.id.lay_sm_closed_period);
        closedPeriodRow = new SimuTradeNoticeRow();
        closedPeriodRow.bindView(closedPeriodView);
        closedPeriodRow.setMultiLine(true);

        View accurateClosedPeriodView = mFragView.findViewById(R.id.lay_sm_accurate_closed_period);
        accurateClosedPeriodRow = new SimuTradeNoticeRow();
        accurateClosedPeriodRow.bindView(accurateClosedPeriodView);

        View purchaseAmountView = mFragView.findViewById(R.id.lay_sm_purchase_amount);
        purchaseAmountRow = new SimuTradeNoticeRow();
        purchaseAmountRow.bindView(purchaseAmountView);

        View minimumAmountView = mFragView.findViewById(R.id.lay_sm_minimum_amount);
        minimumAmountRow = new SimuTradeNoticeRow();
        minimumAmountRow.bindView(minimumAmountView);

        View subscriptionFeeView = mFragView.findViewById(R.id.lay_sm_subscription_fee);
        subscriptionFeeRow = new SimuTradeNoticeRow();
        subscriptionFeeRow.bindView(subscriptionFeeView);

        View managementRateView = mFragView.findViewById(R.id.lay_sm_management_rate);
        managementRateRow = new SimuTradeNoticeRow();
        managementRateRow.bindView(managementRateView);

        View performanceTgfl = mFragView.findViewById(R.id.lay_sm_performance_tgfl);
        performanceTgflRow = new SimuTradeNoticeRow();
        performanceTgflRow.bindView(performanceTgfl);

        View performanceXsfwfl = mFragView.findViewById(R.id.lay_sm_performance_xsfwfl);
        performanceXsfwflRow = new SimuTradeNoticeRow();
        performanceXsfwflRow.bindView(performanceXsfwfl);

        View performanceTggl = mFragView.findViewById(R.id.lay_sm_performance_tgglfl);
        performanceTgglflRow = new SimuTradeNoticeRow();
        performanceTgglflRow.bindView(performanceTggl);

        View performanceYywbfwfl = mFragView.findViewById(R.id.lay_sm_performance_yywbfwfl);
        performanceYywbfwflRow = new SimuTradeNoticeRow();
        performanceYywbfwflRow.bindView(performanceYywbfwfl);

        View performanceStrglfl = mFragView.findViewById(R.id.lay_sm_performance_strglfl);
        performanceStrglflRow = new SimuTradeNoticeRow();
        performanceStrglflRow.bindView(performanceStrglfl);

        View performanceRewardRatio = mFragView.findViewById(R.id.lay_sm_performance_reward_ratio);
        performanceRewardRatioRow = new SimuTradeNoticeRow();
        performanceRewardRatioRow.bindView(performanceRewardRatio);

        View performanceReturnDay = mFragView.findViewById(R.id.lay_sm_performance_return_day);
        performanceReturnDayRow = new SimuTradeNoticeRow();
        performanceReturnDayRow.bindView(performanceReturnDay);

        View performanceRemuneration = mFragView.findViewById(R.id.lay_sm_performance_remuneration);
        performanceRemunerationRow = new SimuTradeNoticeRow();
        performanceRemunerationRow.bindView(performanceRemuneration);

        View performanceCompensation = mFragView.findViewById(R.id.lay_sm_performance_compensation);
        performanceCompensationRow = new SimuTradeNoticeRow();
        performanceCompensationRow.bindView(performanceCompensation);

        View performanceRewardAdditional =
            mFragView.findViewById(R.id.lay_sm_performance_reward_additional);
        performanceRewardAdditionalRow = new SimuTradeNoticeRow();
        performanceRewardAdditionalRow.bindView(performanceRewardAdditional);

        View performanceCompensationFrequency =
            mFragView.findViewById(R.id.lay_sm_performance_compensation_frequency);
        performanceCompensationFrequencyRow = new SimuTradeNoticeRow();
        performanceCompensationFrequencyRow.bindView(performanceCompensationFrequency);

        View redemptionRate = mFragView.findViewById(R.id.lay_sm_redemption_rate);
        redemptionRateRow = new SimuTradeNoticeRow();
        redemptionRateRow.bindView(redemptionRate);

        View redemptionRestriction = mFragView.findViewById(R.id.lay_sm_redemption_restriction);
        redemptionRestrictionRow = new SimuTradeNoticeRow();
        redemptionRestrictionRow.bindView(redemptionRestriction);
        redemptionRestrictionRow.setMultiLine(true);

        View redemptionApplicationDate =
            mFragView.findViewById(R.id.lay_sm_redemption_application_date);
        redemptionApplicationDateRow = new SimuTradeNoticeRow();
        redemptionApplicationDateRow.bindView(redemptionApplicationDate);
        redemptionApplicationDateRow.setMultiLine(true);

        View redemptionFunds = mFragView.findViewById(R.id.lay_sm_redemption_funds);
        redemptionFundsRow = new SimuTradeNoticeRow();
        redemptionFundsRow.bindView(redemptionFunds);
        redemptionFundsRow.setMultiLine(true);

        View warningLine = mFragView.findViewById(R.id.lay_sm_warning_line);
        warningLineRow = new SimuTradeNoticeRow();
        warningLineRow.bindView(warningLine);

        View stopLine = mFragView.findViewById(R.id.lay_sm_stop_line);
        stopLineRow = new SimuTradeNoticeRow();
        stopLineRow.bindView(stopLine);

        fillNotice(null);
    }

    @Override
    protected void loadData(Bundle savedInstanceS) {
        if (savedInstanceS != null) {
            String tradeCode = savedInstanceS.getString("IT_ID");
            fromHistory = savedInstanceS.getBoolean("IT_FROM");
            SimuRequests.getTradeNotice(tradeCode, REQUEST_TYPE, this);
        }
    }

    private void fillNotice(SimuTradeNotice tradeNotice) {
        if (tradeNotice == null) {
            fundNameRow.setContent("","--");
            recordNumRow.setContent(!fromHistory ? "" : "", "--");
            closedPeriodRow.setContent("","--");
            accurateClosedPeriodRow.setContent("", "--");
            purchaseAmountRow.setContent("", "--");
            minimumAmountRow.setContent("", "--");
            subscriptionFeeRow.setContent("", "--");
            managementRateRow.setContent("", "--");
            performanceRewardRatioRow.setContent("", "--");
            performanceReturnDayRow.setContent("业绩报酬计提日", "--");
            performanceRemunerationRow.setContent("", "--");
            performanceCompensationRow.setContent("", "--");
            performanceRewardAdditionalRow.setContent("", "--");
            performanceCompensationFrequencyRow.setContent("", "--");
            redemptionRateRow.setContent(fromHistory ? "" : "", "--");
            redemptionRestrictionRow.setContent("", "--");
            redemptionApplicationDateRow.setContent("赎回申请日说明", "--");
            redemptionFundsRow.setContent("赎回资金到账说明", "--");
            warningLineRow.setContent("", "--");
            stopLineRow.setContent("", "--");
        } else {
            String jjmc = tradeNotice.getJjmc();
            if (StringUtils.isEmpty(jjmc)) {
                fundNameRow.setVisibility(View.GONE);
            } else {
                fundNameRow.setContent("",jjmc);
            }

            if (StringUtils.isEmpty(tradeNotice.getKfrq())) {
                recordNumRow.setVisibility(View.GONE);
            } else {
                fundNameRow.setMultiLine(true);
                recordNumRow.setContent(!fromHistory ? "" : "",
                    TextHelper.defaultText(tradeNotice.getKfrq(), 1));
            }

            String fbqx = tradeNotice.getFbqx();
            if (StringUtils.isEmpty(fbqx)) {
                closedPeriodRow.setVisibility(View.GONE);
            } else {
                fundNameRow.setMultiLine(true);
                closedPeriodRow.setContent("", fbqx);
            }

            String zfbq = tradeNotice.getZfbq();
            if (StringUtils.isEmpty(zfbq)) {
                accurateClosedPeriodRow.setVisibility(View.GONE);
            } else {
                accurateClosedPeriodRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getZfbqsm()), this);
                accurateClosedPeriodRow.setContent("", zfbq);
            }

            if (StringUtils.isEmpty(tradeNotice.getScrg())) {
                purchaseAmountRow.setVisibility(View.GONE);
            } else {
                purchaseAmountRow.setContent("", TextHelper.defaultText(tradeNotice.getScrg(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getZjrg())) {
                minimumAmountRow.setVisibility(View.GONE);
            } else {
                minimumAmountRow.setContent("", TextHelper.defaultText(tradeNotice.getZjrg(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getRgfl())) {
                subscriptionFeeRow.setVisibility(View.GONE);
            } else {
                subscriptionFeeRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getRgfsm()), this);
                subscriptionFeeRow.setContent("",
                    FormatUtils.formatValue(tradeNotice.getRgfl(), 0, "--"));
            }

            if (StringUtils.isEmpty(tradeNotice.getGlfl())) {
                managementRateRow.setVisibility(View.GONE);
            } else {
                managementRateRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getGlfsm()), this);
                managementRateRow.setContent("",
                    FormatUtils.formatValue(tradeNotice.getGlfl(), 0, "--"));
            }

            if (StringUtils.isEmpty(tradeNotice.getTgfl())) {
                performanceTgflRow.setVisibility(View.GONE);
            } else {
                performanceTgflRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getTgflsm()), this);
                performanceTgflRow.setContent("",
                    tradeNotice.getTgfl());
            }

            if (StringUtils.isEmpty(tradeNotice.getXsfwfl())) {
                performanceXsfwflRow.setVisibility(View.GONE);
            } else {
                performanceXsfwflRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getXsfwflsm()), this);
                performanceXsfwflRow.setContent("",
                    tradeNotice.getXsfwfl());
            }

            if (StringUtils.isEmpty(tradeNotice.getTgglfl())) {
                performanceTgglflRow.setVisibility(View.GONE);
            } else {
                performanceTgglflRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getTgglflsm()), this);
                performanceTgglflRow.setContent("",
                    tradeNotice.getTgglfl());
            }

            if (StringUtils.isEmpty(tradeNotice.getYywbfwfl())) {
                performanceYywbfwflRow.setVisibility(View.GONE);
            } else {
                performanceYywbfwflRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getYywbfwflsm()), this);
                performanceYywbfwflRow.setContent("",
                    tradeNotice.getYywbfwfl());
            }

            if (StringUtils.isEmpty(tradeNotice.getStrglfl())) {
                performanceStrglflRow.setVisibility(View.GONE);
            } else {
                performanceStrglflRow.setContent("受托人管理费率",
                    tradeNotice.getStrglfl());
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjtbl())) {
                performanceRewardRatioRow.setVisibility(View.GONE);
            } else {
                performanceRewardRatioRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getFdff()), this);
                performanceRewardRatioRow.setContent("",
                    FormatUtils.formatValue(tradeNotice.getYjjtbl(), 0, "--"));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjtr())) {
                performanceReturnDayRow.setVisibility(View.GONE);
            } else {
                performanceReturnDayRow.setContent("业绩报酬计提日",
                    TextHelper.defaultText(tradeNotice.getYjjtr(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjtxs())) {
                performanceRemunerationRow.setVisibility(View.GONE);
            } else {
                performanceRemunerationRow.setContent("", TextHelper.defaultText(tradeNotice.getYjjtxs(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjttj())) {
                performanceCompensationRow.setVisibility(View.GONE);
            } else {
                performanceCompensationRow.setContent("", TextHelper.defaultText(tradeNotice.getYjjttj(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjtfjtj())) {
                performanceRewardAdditionalRow.setVisibility(View.GONE);
            } else {
                performanceRewardAdditionalRow.setContent("",
                    TextHelper.defaultText(tradeNotice.getYjjtfjtj(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjjt1())) {
                performanceCompensationFrequencyRow.setVisibility(View.GONE);
            } else {
                performanceCompensationFrequencyRow.setContent("",
                    FormatUtils.formatValue(tradeNotice.getYjjt1(), 0, "--"));
            }

            if (StringUtils.isEmpty(tradeNotice.getShfl())) {
                redemptionRateRow.setVisibility(View.GONE);
            } else {
                redemptionRateRow.setTipEnabled(!StringUtils.isEmpty(tradeNotice.getShflsm()), this);
                redemptionRateRow.setContent(fromHistory ? "" : "",
                    TextHelper.defaultText(tradeNotice.getShfl(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getShxz())) {
                redemptionRestrictionRow.setVisibility(View.GONE);
            } else {
                redemptionRestrictionRow.setContent("",
                    TextHelper.defaultText(tradeNotice.getShxz(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getShrqsm())) {
                redemptionApplicationDateRow.setVisibility(View.GONE);
            } else {
                redemptionApplicationDateRow.setContent("赎回申请日说明",
                    TextHelper.defaultText(tradeNotice.getShrqsm(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getShzjdzr())) {
                redemptionFundsRow.setVisibility(View.GONE);
            } else {
                redemptionFundsRow.setContent("赎回资金到账说明",
                    TextHelper.defaultText(tradeNotice.getShzjdzr(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getYjx())) {
                warningLineRow.setVisibility(View.GONE);
            } else {
                warningLineRow.setContent("", TextHelper.defaultText(tradeNotice.getYjx(), 1));
            }

            if (StringUtils.isEmpty(tradeNotice.getZsx())) {
                stopLineRow.setVisibility(View.GONE);
            } else {
                stopLineRow.setContent("", TextHelper.defaultText(tradeNotice.getZsx(), 1));
            }

        }
    }

    private void showTipPopup(String title, String content) {
        View popupView =
            LayoutInflater.from(getActivity()).inflate(R.layout.popup_sm_tip_new, null);
        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = popupView.findViewById(R.id.tv_content);
        tvContent.setText(content);

        popupView.findViewById(R.id.iv_dismiss_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTipPopup();
            }
        });

        tipPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true);
        tipPopupWindow.setTouchable(true);
        tipPopupWindow.setOutsideTouchable(true);
        tipPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tipPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        if (toolbar !=null){
          tipPopupWindow.showAsDropDown(toolbar);
        }
    }

    private void dismissTipPopup(){
        if (getActivity()!=null&&tipPopupWindow!=null&&tipPopupWindow.isShowing()){
            tipPopupWindow.dismiss();
        }
    }

    @Override
    public void onTipClick(View view, String type) {
        String content = "";
        if ("".equals(type)) {
            type = "准封闭期说明";
            content = tradeNotice.getZfbqsm();
        } else if ("".equals(type)) {
            type = "认购费率说明";
            content = tradeNotice.getRgfsm();
        } else if ("".equals(type)) {
            type = "管理费率说明";
            content = tradeNotice.getGlfsm();
        } else if ("".equals(type)) {
            type = "托管费率说明";
            content = tradeNotice.getTgflsm();
        } else if ("".equals(type)) {
            type = "销售服务费率说明";
            content = tradeNotice.getXsfwflsm();
        } else if ("".equals(type)) {
            type = "投顾管理费率说明";
            content = tradeNotice.getTgglflsm();
        } else if ("".equals(type)) {
            type = "";
            content = tradeNotice.getYywbfwflsm();
        } else if ("".equals(type)) {
            type = "业绩报酬计提说明";
            content = tradeNotice.getFdff();
        } else if ("".equals(type)) {
            type = "赎回费率说明";
            content = tradeNotice.getShflsm();
        }

        showTipPopup(type,content);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result.isSuccess() && result.mData != null) {
            tradeNotice = (SimuTradeNotice) result.mData;
            fillNotice(tradeNotice);
        }
    }
}
