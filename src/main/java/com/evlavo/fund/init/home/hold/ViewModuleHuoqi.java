/*
 * Drives the card for key 1, item 1, showing the holding amount and income from a HuoqiModel and
 * enabling buy and sell from three inputs. The view model's pairData supplies buy and sell
 * permission and is observed only between onAttach and onDetach. bindModel records whether the
 * available amount is positive and reapplies the current pair. refreshButtons combines both with
 * the presenter's trade-account check. ButterKnife binds the views in onBindView, where click
 * handlers are also installed.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.HuoqiModel;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;

public class ViewModuleHuoqi extends BaseModule<HuoqiModel> {

    @BindView(R.id.btnBuy)
    public TextView btnBuy;
    @BindView(R.id.btnSell)
    public TextView btnSell;
    @BindView(R.id.tv_item_title)
    public TextView tvItemTitle;
    @BindView(R.id.tv_item_income)
    public TextView tvItemIncome;
    @BindView(R.id.tv_item_totalamt)
    public TextView tvItemTotalamt;
    /**
     * Written by bindModel; it stays false until the first model arrives, which keeps sell
     * disabled.
     */
    private boolean availAmtPositive;
    /**
     * These values reach the buttons only through refreshButtons, which runs after a complete pair
     * has been received.
     */
    private boolean buyEnabled = true;
    private boolean sellEnabled = true;
    /**
     * Kept in a field so onDetach can remove the same instance; a null pair is ignored.
     */
    private Observer<Pair<Boolean, Boolean>> pairObserver = pair -> {
        if (pair == null) {
            return;
        }
        updateButtons(pair);
    };

    @Override
    public void onChanged(HuoqiModel o) {
        updateModel((HuoqiModel) o);
    }

    public ViewModuleHuoqi(FragMine fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ButterKnife.bind(this, view);
        bindClicks();
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        getViewModel().pairData.observe(fragment, pairObserver);
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        getViewModel().pairData.removeObserver(pairObserver);
    }

    private void updateButtons(Pair<Boolean, Boolean> pair) {
        Boolean buyEnable = pair.first;
        Boolean sellEnable = pair.second;
        // A pair with either side null is ignored, so the previous button state stays.
        if (buyEnable == null || sellEnable == null) {
            return;
        }
        // Selling also requires account state two or three, while buying follows the pair alone.
        boolean access = AccountOpenUtil.isAccountStateTwo() || AccountOpenUtil.isAccountStateThree();
        AppLog.logTagged("Huoqi", "access: " + access + ", sellEnable: " + sellEnable + ", buyEnable: " + buyEnable);
        setButtonState(buyEnable, sellEnable && access);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.main_item_huoqi;
    }

    @Override
    protected Class<HuoqiModel> getDataClass() {
        return HuoqiModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean flag) {
        HuoqiModel data = getViewModel().huoqiData.getValue();
        if (data == null) {
            return;
        }
        bindModel(data);
    }

    private void setButtonState(boolean buy, boolean sale) {
        buyEnabled = buy;
        sellEnabled = sale;
        refreshButtons();
    }

    private void bindModel(HuoqiModel data) {
        // When totalAmt converts to zero, holdingFlag is false: the buy button gets its other
        // label, and both the sell button and the income line are hidden.
        boolean holdingFlag = NumberUtils.toBigDecimal(data.totalAmt).compareTo(BigDecimal.ZERO) > 0;
        availAmtPositive = NumberUtils.toBigDecimal(data.avaliAmt).compareTo(BigDecimal.ZERO) > 0;
        tvItemTitle.setText("储蓄罐活期");
        ModuleRender.renderAmount(tvItemTotalamt, HomeRepository.isPropertyShow(), data.totalAmt);

        bindProfit(tvItemIncome, data.yesterdayIncome, data.navDt);

        String btnBuyTitle = holdingFlag ? "存入" : "存一笔";
        btnBuy.setText(btnBuyTitle);
        btnSell.setVisibility(holdingFlag ? View.VISIBLE : View.GONE);
        tvItemIncome.setVisibility(holdingFlag ? View.VISIBLE : View.GONE);

        // Reapplies the current pair so the sell button reflects the new available amount without
        // waiting for pairData to change.
        Pair<Boolean, Boolean> pair = getViewModel().pairData.getValue();
        if (pair != null) {
            updateButtons(pair);
        }
    }

    private void bindClicks() {
        itemView.setOnClickListener(v -> fragment.getPresenter().openPiggy());
        btnBuy.setOnClickListener(v -> fragment.getPresenter().openSaveMoney());
        btnSell.setOnClickListener(v -> fragment.getPresenter().openDrawMoney());
    }

    private void refreshButtons() {
        if (btnBuy != null) {
            btnBuy.setEnabled(buyEnabled);
        }
        boolean hasTradeAccount = fragment.getPresenter().hasTradeAccount();
        AppLog.logTagged("Huoqi", "hasTradeAccount: " + hasTradeAccount + ", availAmtBigThanZero: " + availAmtPositive);
        if (btnSell != null) {
            // Sell is enabled only when the pair and account-state check allow it, a trade account
            // exists and the available amount is above zero. For example, a positive available
            // amount without a trade account still leaves it disabled.
            btnSell.setEnabled(sellEnabled && hasTradeAccount && availAmtPositive);
        }
    }

    public void updateModel(HuoqiModel data) {
        AppLog.logTagged("ModuleHideDebug", "Huoqi-onChanged, data changed: " + data);

        if (data == null) {
            return;
        }
        this.bindModel(data);
    }

    @Override
    protected boolean matchesModule(int key, int item) {
        return key == 1 && item == 1;
    }

    @Override
    public void refresh() {

    }
}
