/*
 * Renders BankInfo rows for a list dialog: bank name, a logo loaded from a URL built from the bank
 * code, a limits line and a check mark for the selected bank. ObjectListAdapter makes each row
 * through createItemView and a BankCardViewHolder, whose initView finds the child views and whose
 * onBind fills them. The selection is matched by bank code, and setSelected stores it and can
 * refresh the list.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.lib.adp.ItemHolder;
import com.evlavo.lib.adp.ObjectListAdapter;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 银行卡列表适配器
 */
 public class BankCardAdapter extends ObjectListAdapter<BankInfo> {

    private BankInfo selectedBank;

    /**
     * With refresh false the new selection appears only when rows are next bound.
     */
    public void setSelected(BankInfo selectedBank, boolean refresh) {
        this.selectedBank = selectedBank;
        if (refresh) {
            refresh(refresh);
        }
    }

    public BankCardAdapter(Context context, List<BankInfo> listData) {
        super(context, listData);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated with a null parent, so layout parameters on the row's root are not applied.
        return inflater.inflate(R.layout.com_list_dlg_bank_item, null);
    }

    @Override
    protected ItemHolder<BankInfo> createItemHolder() {
        return new BankCardViewHolder();
    }

    public class BankCardViewHolder extends ItemHolder<BankInfo> {

        private ImageView icon;
        private TextView nameView;
        private TextView codeView;
        private ImageView checkView;

        @Override
        protected void initView(View itemView, int position) {
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_bank_name);
            codeView = (TextView) itemView.findViewById(R.id.tv_bank_code);
            checkView = (ImageView) itemView.findViewById(R.id.iv_slt);
        }

        @Override
        protected void onBind(BankInfo bank, boolean isDown) {
            nameView.setText(bank.getBankName());
            ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankLogoUrl(bank.getCode()), icon);

            String perDay = bank.getLimitPerDay();
            String perTime = bank.getLimitPerTime();

            // Both limits empty clears the line; otherwise the per-time limit comes first and the
            // daily one second, joined with " , " only when both exist.
            if (StringUtils2.isEmpty(perDay) && StringUtils2.isEmpty(perTime)) {
                codeView.setText(null);
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder("");
                boolean flg = false; // 是否有单笔限额

                if (!StringUtils2.isEmpty(perTime)) {
                    flg = true;

                    String buf = "单笔限额" + NumberUtils.formatWanAmount(perTime);
                    // 去掉最后的数量单位
                    if (buf.endsWith("万元") || buf.endsWith("亿元")) {
                        // Drops the trailing 元, so text ending in 万元 ends in 万 instead.
                        buf = buf.substring(0, buf.length() - 1);
                    }
                    // Each segment is built as a SpannableString with a colour span from the end
                    // of its label to its end before being appended.
                    SpannableString span = new SpannableString(buf);
                    // 设置文字的前景色
                    span.setSpan(new ForegroundColorSpan(0xFFFF9500), 4, span.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    sb.append(span);
                }

                if (!StringUtils2.isEmpty(perDay)) {
                    String buf = "日限额" + NumberUtils.formatWanAmount(perDay);

                    // 去掉最后的数量单位
                    if (buf.endsWith("万元") || buf.endsWith("亿元")) {
                        buf = buf.substring(0, buf.length() - 1);
                    }
                    SpannableString ss = new SpannableString(buf);
                    // 设置文字的前景色
                    ss.setSpan(new ForegroundColorSpan(0xFFFF9500), 3, ss.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // flg records that a per-time segment was added, so the separator is written
                    // only between two segments.
                    if (flg) {
                        sb.append(" , ");
                    }
                    sb.append(ss);
                }

                codeView.setText(sb);
            }


            // With no selection the check view's visibility is left as it was.
            if (selectedBank != null) {
                ViewUtils.setVisibility(checkView,
                        StringUtils2.isEqual(selectedBank.getCode(), bank.getCode()) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
