/*
 * Supplies the rows of a two-option payout list: row 0 shows the piggy-bank current account with
 * its expected arrival date, and row 1 shows the bank card with its bank name, account tail and
 * arrival date. Each row reads its texts from the CustCard at its own position. The adapter keeps
 * one selected position, which every row compares with its own position to show or hide its check
 * icon. setSelectedPosition rebinds all rows so that only the new choice stays marked.
 */
package com.evlavo.fund.group.sell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class CustCardAdapter extends AdapterProvider<CustCard> {
    Context context;
    /**
     * Index of the marked row; a value that no row has, such as -1, leaves every check icon
     * hidden.
     */
    int selectedPosition;


    public CustCardAdapter(Context context, List<CustCard> data, int selectedPosition) {
        super(context, data);
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected View createView(int layoutType, ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the item layout's own size parameters
        // while letting the list attach the view itself.
        return LayoutInflater.from(context).inflate(R.layout.group_sell_pay_bank_item_layout,parent,false);
    }

    @Override
    protected BaseViewHolder<CustCard> createViewHolder() {
        return new BankCardHolder();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is what hides the icon on the previously marked row; without it two
        // rows could show as chosen.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class BankCardHolder extends BaseViewHolder<CustCard> {
        private ImageView bankIcon;
        private ImageView chooseIcon;
        private TextView bankName;
        private TextView bankNo;
        private TextView bankHint;

        @Override
        protected void initView(View convertView, int viewType) {
            bankIcon = convertView.findViewById(R.id.iv_bk_icon);
            chooseIcon = convertView.findViewById(R.id.iv_choose);
            bankName = convertView.findViewById(R.id.tv_bk_name);
            bankNo = convertView.findViewById(R.id.tv_bk_no);
            bankHint = convertView.findViewById(R.id.tv_bk_hint2);
        }

        @Override
        protected void bindData(CustCard cardEty, boolean recycle) {
            // Rows past index 1 set no texts here and only get their check icon updated.
            if (mPosition == 0) {
                bankIcon.setBackgroundResource(R.drawable.icon_current);
                bankName.setText("储蓄罐活期");
                bankNo.setText("");
                String rateSellDateStr = DateUtils.formatDate(cardEty.getPiggyArriveDt(), "yyyy-MM-dd", "yyyy-MM-dd");
               bankHint.setText("预计到账日期: " + rateSellDateStr + " 存入即可买基金");
            }else if(mPosition==1){
                bankIcon.setBackgroundResource(R.drawable.icon_bank2);
                bankName.setText("银行卡");
                bankNo.setText("(" + cardEty.getBankName() + " "
                        + FormatUtils.formatTailNumber(cardEty.getBankAcct()) + ")");
                String arriveLimitDate = cardEty.getCardArriveDt();
                // An empty card arrival date is shown as "--" instead.
                if (StringUtils.isEmpty(arriveLimitDate)) {
                    arriveLimitDate = "--";
                }
                bankHint.setText("预计到账日期: " + arriveLimitDate);
            }
            //是否选中
            if(selectedPosition==mPosition){
                chooseIcon.setVisibility(View.VISIBLE);
            }else {
                chooseIcon.setVisibility(View.GONE);
            }
        }
    }
}
