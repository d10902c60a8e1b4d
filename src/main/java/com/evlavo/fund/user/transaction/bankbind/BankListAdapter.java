/*
 * Supplies the rows of a bank picker list. Each row shows the bank's name, a logo loaded from the
 * URL the transaction service gives for the bank code, a line with the per-transaction and daily
 * limits (amounts coloured orange) and a mark for the selected bank. The base provider builds each
 * row with getItemView and a BankItemHolder from createViewHolder. The holder finds its views in
 * initViews and fills them in bindData. setSelected stores the bank that bindData compares each
 * row against.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class BankListAdapter extends AdapterProvider<BankInfo>
{
    /**
     * Matched to rows by bank code, not by reference. While it is null, bindData leaves every
     * selection mark's visibility as it was.
     */
    private BankInfo selectedBank;
    
    public BankListAdapter(Context context, List<BankInfo> objects)
    {
        super(context, objects);
    }

    @Override
    protected View getItemView(int position, ViewGroup parent)
    {
        return inflater.inflate(R.layout.com_list_dlg_bank_item, null);
    }

    @Override
    protected BaseViewHolder<BankInfo> createViewHolder()
    {
        return new BankItemHolder();
    }
    
    /**
     * With refreshNow false, only the field changes, so rows on screen keep their old mark until
     * they are bound again.
     */
    public void setSelected(BankInfo entity,boolean refreshNow){
        this.selectedBank = entity;
        if(refreshNow){
            refresh(refreshNow);
        }
    }
    
    public class BankItemHolder extends BaseViewHolder<BankInfo>{
        private ImageView logoView, selectedMark;
        private TextView nameView, codeView;
        @Override
        protected void initViews(View view, int position)
        {
            logoView = (ImageView) view.findViewById(R.id.iv_icon);
            nameView = (TextView) view.findViewById(R.id.tv_bank_name);
            codeView = (TextView) view.findViewById(R.id.tv_bank_code);
            selectedMark = (ImageView) view.findViewById(R.id.iv_slt);
        }

        @Override
        protected void bindData(BankInfo entity, boolean highlight)
        {
            nameView.setText(entity.getBankName());
            ImageLoader.load(ServiceLocator.getTransactionService().getBankLogoUrl(entity.getCode()), logoView);
            String dateStr = entity.getLimitPerDay();
            String timeStr = entity.getLimitPerTime();
            // The limits line is built when at least one of the two limits is non-empty. Otherwise
            // the text is cleared, so a reused row view does not keep another bank's limits.
            if (!(StringUtils.isEmpty(dateStr) && StringUtils.isEmpty(timeStr)))
            {
                SpannableStringBuilder code = new SpannableStringBuilder("");
                boolean isTime = false;
                if (!StringUtils.isEmpty(timeStr))
                {
                    String timeString = "单笔限额" + FormatUtils.formatMoney(timeStr);
                    // Only the trailing 元 is dropped after 万 or 亿, so a string ending in ...5万元
                    // becomes ...5万. Other endings are kept whole.
                    if (timeString.endsWith("万元") || timeString.endsWith("亿元"))
                    {
                        timeString = timeString.substring(0, timeString.length() - 1);
                    }
                    SpannableString timeSp = new SpannableString(timeString);
                    // Index 4 skips the four-character label 单笔限额, so only the amount is
                    // coloured.
                    timeSp.setSpan(new ForegroundColorSpan(0xFFFF9500), 4, timeSp.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    code.append(timeSp);
                    isTime = true;
                }
                if (!StringUtils.isEmpty(dateStr))
                {
                    String dateString = "日限额" + FormatUtils.formatMoney(dateStr);
                    if (dateString.endsWith("万元") || dateString.endsWith("亿元"))
                    {
                        dateString = dateString.substring(0, dateString.length() - 1);
                    }
                    SpannableString timeSp = new SpannableString(dateString);
                    // Index 3 skips the three-character label 日限额, so only the amount is coloured.
                    timeSp.setSpan(new ForegroundColorSpan(0xFFFF9500), 3, timeSp.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    SpannableString center = new SpannableString(" , ");
                    // The separator goes in only when a per-transaction part was appended first,
                    // so a row with only a daily limit starts without a comma.
                    if (isTime)
                    {
                        code.append(center);
                    }
                    code.append(timeSp);

                }
                codeView.setText(code);
            }
            else
            {
                codeView.setText(null);
            }
            if (selectedBank != null)
            {
                // The mark is shown only when the two codes are equal, and hidden with GONE
                // otherwise.
                ViewUtils.setVisibilityIfChanged(selectedMark,
                        StringUtils.isEqual(selectedBank.getCode(), entity.getCode()) ? View.VISIBLE : View.GONE);
            }
        }

    }
}
