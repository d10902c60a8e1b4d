/*
 * Lists payment sources for a purchase, either the savings pot or bank cards, marks one as chosen
 * and dims rows that cannot pay the entered amount. selectPosition sets the checked flag on one
 * CustCard and redraws, and bindData reads that flag for the check mark. Whether a row can be
 * tapped comes only from the card's own enabled flag through isEnabled. The dimming and tips in
 * bindData come from amount, sameCardOnly and lockedBankId given at construction.
 */
package com.evlavo.fund.group.buy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class PaymentCardAdapter extends AdapterProvider<CustCard> {

    private Context context;

    /**
     * 用户以输入的金额
     */
    private String amount;

    /**
     * 组合购买时限定使用的银行卡Id
     */
    private String lockedBankId;

    /**
     * true: 只能用同卡购买
     */
    private boolean sameCardOnly;

    /**
     * A limitPerTime of this value skips the per-transaction limit check, and on the savings row
     * it marks the row unusable.
     */
    public static final String NO_LIMIT = "-1";
    /**
     * Matched as a substring of bank names: a name containing it is shown as just this text here,
     * while PiggyPaymentCardAdapter removes it instead.
     */
    public static final String CURRENT_SAVINGS_NAME = "储蓄罐活期";

    public PaymentCardAdapter(Context context, List<CustCard> list, String amount, boolean sameCardOnly, String lockedBankId) {
        super(context, list);
        this.context = context;
        this.amount = amount;
        this.sameCardOnly = sameCardOnly;
        this.lockedBankId = lockedBankId;
    }

    @Override
    protected View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_payment, viewGroup, false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new PaymentCardHolder();
    }

    @Override
    public boolean isEnabled(int position) {
        // With no list every row is disabled; otherwise the card's flag decides, whatever dimming
        // bindData draws.
        return getItems() != null && getItems().get(position).isEnabled();
    }

    /**
     * Checks the card at position and clears all others; a position outside the list clears them
     * all.
     */
    public void selectPosition(int position) {
        if (getItems() != null) {
            for (int i = 0; i < getItems().size(); i++) {
                CustCard custCard = getItems().get(i);
                if (i == position) {
                    custCard.setChecked(true);
                } else {
                    custCard.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    private class PaymentCardHolder extends BaseViewHolder<CustCard> {

        private ImageView bankIconView;
        private ImageView chooseView;
        private ImageView tipsIconView;
        private TextView bankNameView, bankNoView;
        private TextView tipView;
        private TextView moneyView;
        private RelativeLayout rootLayout;

        /**
         * 储蓄罐活期图标显示明显区别
         */
        private DisplayOptions iconOptions = new DisplayOptions.Builder()
                .setErrorRes(R.drawable.current_gray).setPlaceholderRes(R.drawable.current_gray).setMemoryCache(true)
                .setDiskCache(true).build();

        @Override
        protected void initView(View view, int i) {
            bankIconView = (ImageView) view.findViewById(R.id.iv_bk_icon);
            chooseView = (ImageView) view.findViewById(R.id.iv_choose);
            bankNameView = (TextView) view.findViewById(R.id.tv_bk_name);
            bankNoView = (TextView) view.findViewById(R.id.tv_bk_no);
            tipView = (TextView) view.findViewById(R.id.tv_bk_tip);
            moneyView = (TextView) view.findViewById(R.id.tv_money);
            rootLayout = (RelativeLayout) view.findViewById(R.id.lay_root);
            tipsIconView = (ImageView) view.findViewById(R.id.tips);
        }

        /**
         * Payment type "1" is the savings pot. Both branches set the visibility of the icon, the
         * money, the account number and the tip icon, so each of these is decided on every bind.
         */
        @Override
        protected void bindData(CustCard custCard, boolean selected) {
            // 当为储蓄罐活期时不需要显示银行卡Id和图标
            if (StringUtils.isEqual("1", custCard.getPayMentType())) {
                // 储蓄罐图标：只显示一个非null字符串
                ImageLoader.displayWithOptions("", bankIconView, iconOptions);
                // 当卡单笔限额等于可用余额时显示，不显示
                if (StringUtils.isEqual(custCard.getLimitPerTime(), custCard.getAvailAmt())) {
                    // The values are compared as strings, so "100" and "100.00" count as different
                    // and the amount stays hidden.
                    moneyView.setVisibility(View.VISIBLE);
                    // 可用余额
                    moneyView.setText(custCard.getAvailAmt() + "元");
                } else {
                    moneyView.setVisibility(View.GONE);
                }
                // 储蓄罐卡银行账号不显示
                bankNoView.setVisibility(View.GONE);
                // 显示储蓄罐活期提示图标
                tipsIconView.setVisibility(View.VISIBLE);
                // Attached again on each bind. On bank-card rows the icon is hidden, so the
                // listener cannot be reached there.
                tipsIconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] location = new int[2];
                        tipsIconView.getLocationInWindow(location); //获取在当前和view中的位置
                        if (location.length > 0) {
                            showTipPopup(tipsIconView, location);
                        }
                    }
                });
            } else {
                // 其他卡图标
                ImageLoader.display(ServiceLocator.getTransactionService().getBankIconUrl(custCard.getBankCode()), bankIconView);
                // 不显示可用余额
                moneyView.setVisibility(View.GONE);
                // 显示银行卡号
                bankNoView.setVisibility(View.VISIBLE);
                // 储蓄罐活期tips不显示
                tipsIconView.setVisibility(View.GONE);
                bankNoView.setText(FormatUtils.formatBankAccount(custCard.getBankAcct()));
            }
            String checkBankName = custCard.getBankName();
            // 银行名包含储蓄罐活期字样时只显示储蓄罐活期
            if (!StringUtils.isEmpty(checkBankName) && checkBankName.contains(CURRENT_SAVINGS_NAME)) {
                checkBankName = CURRENT_SAVINGS_NAME;
            }
            bankNameView.setText(checkBankName);

            // The first matching branch wins. A savings row is dimmed with no tip when its balance
            // is zero or its limit is the no-limit value. Next comes a card other than the locked
            // one under same-card-only, then a set limit below the amount; any other row is shown
            // at full opacity.
            if (StringUtils.isEqual("1", custCard.getPayMentType())
                    && (StringUtils.isEqual("0", custCard.getAvailAmt()) || StringUtils.isEqual(NO_LIMIT, custCard.getLimitPerTime()))) {
                rootLayout.setAlpha(0.28f);
                tipView.setVisibility(View.GONE);
            } else if (sameCardOnly && !StringUtils.isEmpty(lockedBankId) && !StringUtils.isEqual(lockedBankId, custCard.getCustBankId())) {
                rootLayout.setAlpha(0.28f);
                tipView.setText("组合只支持同卡购买");
                tipView.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(custCard.getLimitPerTime())
                    && !StringUtils.isEqual(NO_LIMIT, custCard.getLimitPerTime())
                    && NumberUtils.parseDouble(amount, 0.0) > NumberUtils.parseDouble(custCard.getLimitPerTime(), 0.0)) {
                // Values that cannot be parsed become 0.0, so an unreadable amount never exceeds a
                // positive limit. With amount "5000" and limit "2000", a bank card is dimmed and
                // shows 单笔限额 with the formatted 2000 and 元.
                rootLayout.setAlpha(0.28f);
                if (!StringUtils.isEqual(custCard.getPayMentType(), "1")) {
                    // 储蓄罐活期不显示单笔限额信息
                    tipView.setText("单笔限额" + FormatUtils.formatLimitAmount(custCard.getLimitPerTime()) + "元");
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    tipView.setVisibility(View.GONE);
                }
            } else {
                rootLayout.setAlpha(1.0f);
                tipView.setVisibility(View.GONE);
            }

            // Uses the card's checked flag set by selectPosition, not the selected argument.
            chooseView.setVisibility(custCard.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // 在提示图标旁显示说明弹窗，5秒后自动关闭
    private void showTipPopup(ImageView imageView, int[] location) {
        // Falls back to the application context when the adapter got a null one, since inflating
        // needs a context.
        Context ctx = context;
        if(ctx == null){
            ctx =GlobalApp.getApp();
        }
        View mContentView = LayoutInflater.from(ctx).inflate(com.evlavo.fund.user.R.layout.pop_huoqi_transfer_sign, null);
        final PopupWindow popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Made focusable in the constructor but turned off here so the list keeps focus. Outside
        // touch plus a background drawable let a tap elsewhere close the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        // Opens at the icon's right edge minus 25dp across, and at its vertical middle minus half
        // of 42dp minus 5 px down. With the icon at (100, 300), 40 px square, and dp2px giving 50
        // and 84, that is (90, 273).
        popupWindow.showAtLocation(imageView, Gravity.NO_GRAVITY,location[0] + imageView.getWidth()-DensityUtils.dp2px(25f),
                location[1]+imageView.getHeight()/2-DensityUtils.dp2px(42f)*1/2-5);
        // Closes the popup after 5000 ms unless it is already gone.
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 5000);
    }

}
