/*
 * Lists a customer's payment cards for a purchase and decides, row by row, whether each can be
 * tapped and how it is drawn. isEnabled and BankCardHolder.bindData apply matching rules. The
 * purchase amount is compared with each card's per-transaction maximum and minimum, and in
 * comboMode the piggyState given to the second constructor adds further limits. Rows that fail are
 * dimmed to 0.28 alpha, and the tick appears only on the row whose id equals selectedBankId when
 * that row's own checks pass. updateSelection changes the selection and the autoSelect flag
 * without refreshing, so rows change only when the list rebinds them.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.plan.model.BankCardPayInfo;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * 可用银行卡列表
 */
public class BankCardAdapter extends AdapterProvider<CustCard> {

    /**
     * Compared with each card's getCustBankId() to decide which row shows the tick; an empty value
     * ticks no row.
     */
    private String selectedBankId;

    /**
     * Purchase amount as decimal text, parsed with Double.parseDouble. When it is empty, isEnabled
     * and the bank-card limit hints skip the limit checks. Piggy rows outside combined payment
     * still compare it with getAvailAmt() and expect it to parse.
     */
    private String amount;

    /**
     * singleMode and comboMode are only compared with mode; their values 1 and 3 have no other use
     * here.
     */
    private int singleMode    = 1;

    private int comboMode     = 3;

    /**
     * The first constructor leaves mode at singleMode; the second leaves it at comboMode.
     */
    private int mode          = singleMode;

    /**
     * Set only by the second constructor. comboMode checks and piggy rows read its getCustBankId()
     * and getPiggyBankList(), and with the first constructor it stays null.
     */
    private BankCardPayInfo piggyState;

    /**
     * Both constructors start it as true. When it is false, piggy rows never show the tick, and in
     * comboMode a selected piggy card no longer takes the tick away from the bank card rows.
     */
    private boolean autoSelect;
    /**
     * True when piggyState describes a combined payment. It changes the piggy-row rules and makes
     * bank card rows unusable when their custBankId differs from piggyState's.
     */
    boolean combined = false;

    /**
     * Single-mode constructor: piggyState stays null and combined stays false.
     */
    public BankCardAdapter(Context context, List<CustCard> data, String selectedBankId, String
            amount) {
        super(context, data);
        this.context = context;
        this.autoSelect = true;
        this.mode = singleMode;
        this.selectedBankId = selectedBankId;
        this.amount = amount;
    }

    /**
     * Leaves mode at comboMode and stores piggyState and combined, which the comboMode paths read.
     */
    public BankCardAdapter(Context context, List<CustCard> data, String selectedBankId, String
            amount,BankCardPayInfo piggyState, boolean combined) {
        super(context, data);
        this.context = context;
        this.autoSelect = true;
        this.mode = singleMode;
        this.selectedBankId = selectedBankId;
        this.amount = amount;
        this.piggyState = piggyState;
        this.combined = combined;
        this.mode = comboMode;

    }
    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_bank_choice, parent, false);
    }

    Context context;

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new BankCardHolder();
    }
    /**
     * Decides whether a row can be tapped, using the same limits bindData uses to dim rows. The
     * bounds default to Double.MAX_VALUE and 0.0 when parseDoubleOrDefault falls back, so a
     * missing bound blocks nothing. Example: amount "5000" with limitPerTime "2000" gives 5000 >
     * 2000 and returns false; amount "50" with singleMinLimitAmount "100" also returns false.
     */
    @Override
    public boolean isEnabled(int position) {
        CustCard card = getData().get(position);
        if (mode == singleMode) {
            Double useLimit = FormatUtils.parseDoubleOrDefault(card.getLimitPerTime(),
                    Double.MAX_VALUE);
            Double lowerLimit = FormatUtils.parseDoubleOrDefault(
                    card.getSingleMinLimitAmount(), 0.0);
            if (!StringUtils.isEmpty(amount) && (Double.parseDouble(amount) > useLimit || Double.parseDouble(amount) < lowerLimit)) {
                return false;
            }
        } else if (mode == comboMode) {
            // Combined payment: when piggyState already holds a card id, only the card with that
            // same id passes, and then the usual limits apply.
            if (combined) {
                if (!StringUtils.isEmpty(piggyState.getCustBankId()) && !StringUtils
                        .isEqual((Object) piggyState.getCustBankId(), (Object) card.getCustBankId())) {
                    return false;
                }
                Double useLimit = FormatUtils.parseDoubleOrDefault(card
                        .getLimitPerTime(), Double.MAX_VALUE);
                Double lowerLimit = FormatUtils.parseDoubleOrDefault(card
                        .getSingleMinLimitAmount(), 0.0);
                if (!StringUtils.isEmpty(amount) && (Double.parseDouble(amount) > useLimit  || Double.parseDouble(amount) < lowerLimit)) {
                    return false;
                }
                return super.isEnabled(position);
            } else {
                // Outside combined payment, a piggy row is refused when isPiggyAvail rejects the
                // amount for piggyState's piggy list. Every row that gets past this still goes
                // through the limits.
                if (card.isPiggyCur() && !BankCardPayInfo.isPiggyAvail(piggyState.getPiggyBankList(),amount,piggyState)) {
                    return false;
                }
                Double useLimit = FormatUtils.parseDoubleOrDefault(card
                        .getLimitPerTime(), Double.MAX_VALUE);
                Double lowerLimit = FormatUtils.parseDoubleOrDefault(card
                        .getSingleMinLimitAmount(), 0.0);
                if (!StringUtils.isEmpty(amount) && (Double.parseDouble(amount) > useLimit  || Double.parseDouble(amount) < lowerLimit)) {
                    return false;
                }
                return super.isEnabled(position);
            }
        }
        // Reached in singleMode once the limits pass.
        return super.isEnabled(position);
    }

    /**
     * Holds one row's views: initView caches them, and bindData sets visibility, alpha and the
     * tick on each bind.
     */
    private class BankCardHolder extends BaseViewHolder<CustCard> {

        private ImageView bankIconView, checkView;

        private TextView  nameView, numberView, hintView, hintView2,availAmountView,quotaView;

        RelativeLayout rootLayout;
        
        View itemView;

        @Override
        protected void initView(View v, int position) {
            itemView = v;
            rootLayout = (RelativeLayout)v.findViewById(R.id.lay_root);
            bankIconView = (ImageView)v.findViewById(R.id.iv_bk_icon);
            checkView = (ImageView)v.findViewById(R.id.iv_choose);
            nameView = (TextView)v.findViewById(R.id.tv_bk_name);
            numberView = (TextView)v.findViewById(R.id.tv_bk_no);
            hintView = (TextView)v.findViewById(R.id.tv_bk_hint1);
            hintView2 = (TextView)v.findViewById(R.id.tv_bk_hint2);  //单笔限额
            availAmountView = (TextView)v.findViewById(R.id.tvAvailMoney); //蛋蛋的总可用金额
            quotaView = (TextView)v.findViewById(R.id.tv_quotaIncrease);
        }

        /**
         * Any exception, for example from Double.parseDouble on empty amount or availAmt text, is
         * caught and printed. The row then keeps whatever state the earlier steps of this call had
         * set.
         */
        @Override
        protected void bindData(CustCard data, boolean selected) {
            try {
                boolean isChecked = false;
                // Piggy rows use a fixed icon and name and hide the number and both hints. Only
                // the size of piggyState's list decides whether the available amount is shown.
                if(data.isPiggyCur()){ //如果是蛋蛋card
                    com.evlavo.fund.base.utils.ImageLoader.displayImage("drawable://" + R.drawable.current , bankIconView);
                    nameView.setText("储蓄罐活期");
                    if(combined){//如果是组合支付时的combined为true
                        // With exactly one piggy entry the row shows this card's available amount;
                        // with no list or several entries the amount is hidden.
                        if(piggyState.getPiggyBankList() != null && piggyState.getPiggyBankList().size()==1){
                            if (piggyState.getPiggyBankList().size()==1){
                                numberView.setVisibility(View.GONE);//蛋蛋只有一张可用时，蛋蛋展示总金额，隐藏尾号
                                availAmountView.setText(FormatUtils.formatSigned(data.getAvailAmt(),null,"--",false)+"元");
                                availAmountView.setVisibility(View.VISIBLE);
                            }
                        }else{
                            availAmountView.setVisibility(View.GONE);//不展示金额
                        }
                        hintView.setVisibility(View.GONE);
                        numberView.setVisibility(View.GONE);
                        hintView2.setVisibility(View.GONE);
                        // In combined payment the piggy row is never dimmed. It is ticked only
                        // when it is the selected id and autoSelect is true.
                        if(!StringUtils.isEmpty(selectedBankId) && StringUtils.isEqual((Object) selectedBankId,(Object) data.getCustBankId()) && autoSelect){
                            isChecked = true;
                        }
                        rootLayout.setAlpha(1f);
                    }else{//非组合支付时的combined为false
                        if(piggyState.getPiggyBankList() != null && piggyState.getPiggyBankList().size()==1){
                            if (piggyState.getPiggyBankList().size()==1){
                                numberView.setVisibility(View.GONE);//蛋蛋只有一张可用时，蛋蛋展示总金额，隐藏尾号
                                availAmountView.setText(FormatUtils.formatSigned(data.getAvailAmt(),null,"--",false)+"元");
                                availAmountView.setVisibility(View.VISIBLE);
                            }
                        }else{
                            availAmountView.setVisibility(View.GONE);//不展示金额
                        }
                        hintView.setVisibility(View.GONE);
                        numberView.setVisibility(View.GONE);
                        hintView2.setVisibility(View.GONE);
                        // Greys and dims the row when the amount exceeds its available amount, or
                        // when piggyState holds a different card id. Example: amount "500" with
                        // availAmt "300" gives 500 > 300, so alpha becomes 0.28.
                        if ((Double.parseDouble(amount)>Double.parseDouble(data.getAvailAmt())) ||
                                (!(StringUtils.isEmpty(piggyState.getCustBankId())||StringUtils.isEqual((Object) piggyState.getCustBankId(),(Object) data.getCustBankId())))){
                            availAmountView.setTextColor(Color.GRAY); //超过可用金额或卡不可用
                            rootLayout.setAlpha(0.28f);
                        }else{
                            rootLayout.setAlpha(1f);
                        }
                        // Ticked only when it is the selected id and the amount fits the available
                        // balance; in the example above the row stays unticked even if selected.
                        if(!StringUtils.isEmpty(selectedBankId) && StringUtils.isEqual((Object) selectedBankId,(Object) data.getCustBankId()) &&
                                (Double.parseDouble(amount)<=Double.parseDouble(data.getAvailAmt())) &&
                                autoSelect){
                            isChecked = true;
                        }
                    }
                }else{
                    // Bank card rows show the masked tail number, an icon looked up by bank code
                    // through the transaction service, and the bank name.
                    availAmountView.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    numberView.setVisibility(View.VISIBLE);
                    numberView.setText(FormatUtils.formatTailNumberStrict(data.getBankAcct()));
                    com.evlavo.fund.base.utils.ImageLoader.displayImage(ServiceLocator.getTransactionService().getBankIconUrl(data.getBankCode()),
                            bankIconView);
                    nameView.setText(data.getBankName());
                    // Missing bounds mean no limit: an empty limitPerTime gives Double.MAX_VALUE
                    // and an empty minimum gives 0.
                    Double limitMoney  = StringUtils.isEmpty(data.getLimitPerTime()) ? Double.MAX_VALUE : Double.parseDouble(data.getLimitPerTime());
                    Double singleLimitMin = StringUtils.isEmpty(data.getSingleMinLimitAmount()) ? 0 : Double.parseDouble(data.getSingleMinLimitAmount());
                    // Only the first failing rule shows its hint, in this order: combined payment
                    // with a different card, over the per-transaction maximum, then under the
                    // minimum; each dims the row to 0.28. Example: limitPerTime "50000" with
                    // amount "60000" shows the maximum hint, with the limit formatted by
                    // toWanUnits.
                    if (combined && !StringUtils.isEmpty(piggyState.getCustBankId()) && !StringUtils.isEqual((Object) piggyState.getCustBankId(),(Object) data.getCustBankId())){
                        hintView2.setText("组合只支持同卡购买");
                        hintView2.setTextColor(context.getResources().getColor(R.color.fd_red));
                        hintView2.setVisibility(View.VISIBLE);
                        rootLayout.setAlpha(0.28f);
                    }else if (!StringUtils.isEmpty(amount) && Double.parseDouble(amount) > limitMoney){ //单笔限额
                        String perLimit = "单笔限额" + FormatUtils.toWanUnits(data.getLimitPerTime()) + "元";
                        hintView2.setText(perLimit);
                        hintView2.setTextColor(context.getResources().getColor(R.color.fd_red));
                        hintView2.setVisibility(View.VISIBLE);
                        rootLayout.setAlpha(0.28f);
                    }else if (!StringUtils.isEmpty(amount) && Double.parseDouble(amount) < singleLimitMin){ //单笔下限
                        String perLimitMin = "单笔下限" + FormatUtils.toWanUnits(data.getSingleMinLimitAmount()) + "元";
                        hintView2.setText(perLimitMin);
                        hintView2.setTextColor(context.getResources().getColor(R.color.cl_d54239));
                        hintView2.setVisibility(View.VISIBLE);
                        rootLayout.setAlpha(0.28f);
                    }else{
                        hintView2.setVisibility(View.GONE);
                        rootLayout.setAlpha(1f);
                    }
                    // The selected row is ticked unless the amount is empty or out of range and
                    // checkPaysign() is also true. When checkPaysign() is false, a selected row
                    // that is out of range still gets the tick.
                    if (mode == singleMode){ //单自定义购买
                        boolean isDisableFlag = ((StringUtils.isEmpty(amount) || Double.parseDouble(amount) > limitMoney ||
                                Double.parseDouble(amount) < singleLimitMin) && (data.checkPaysign()));
                        if(!StringUtils.isEmpty(selectedBankId) && StringUtils.isEqual((Object) selectedBankId,(Object) data.getCustBankId()) && !isDisableFlag){
                            isChecked = true;
                        }
                    }else if (mode == comboMode){ //定投
                        // comboMode first scans every row. If the selected id belongs to a piggy
                        // card and autoSelect is on (and, outside combined payment, the amount
                        // fits that card's availAmt), no bank card row is ticked, which leaves the
                        // tick to the piggy row.
                        boolean isDisableFlag = false;
                        if (combined){     //组合购买
                            for (CustCard card: getData()){
                               if (card.isPiggyCur() && !StringUtils.isEmpty(selectedBankId) &&
                                       StringUtils.isEqual((Object) selectedBankId,(Object) card.getCustBankId()) && autoSelect){
                                   isDisableFlag = true;
                                }
                            }
                        }else{ //非组合购买
                            for (CustCard card: getData()){
                                if (card.isPiggyCur() && !StringUtils.isEmpty(selectedBankId) &&
                                        StringUtils.isEqual((Object) selectedBankId,(Object) card.getCustBankId()) &&
                                        Double.parseDouble(amount) <=Double.parseDouble(card.getAvailAmt()) && autoSelect){
                                    isDisableFlag = true;
                                }
                            }
                        }
                        if (!isDisableFlag){ //另一种蛋蛋card不可选的情况：有蛋蛋select了且该card无法选择
                            boolean disableFlag = ((StringUtils.isEmpty(amount) || Double.parseDouble(amount) > limitMoney ||
                                    Double.parseDouble(amount) < singleLimitMin) && (data.checkPaysign()));
                            if(!StringUtils.isEmpty(selectedBankId) && StringUtils.isEqual((Object) selectedBankId,(Object) data.getCustBankId()) && !disableFlag){
                                isChecked = true;
                            }
                        }

                    }
                }
                // INVISIBLE keeps the tick's space, so the row layout does not shift between
                // states.
                if(isChecked){
                    checkView.setVisibility(View.VISIBLE);
                }else
                {
                    checkView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores the new selection and autoSelect without notifying the adapter, so rows show the
     * change only after they are rebound, for example after notifyDataSetChanged.
     */
    public void updateSelection(String bankId, boolean autoSelect){
        this.selectedBankId = bankId;
        this.autoSelect = autoSelect;
    }

}
