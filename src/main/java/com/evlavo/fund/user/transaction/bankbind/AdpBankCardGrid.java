/*
 * Binds each BankInfo to one item_bank_card_grid cell. convert runs for every cell shown, and
 * cells are reused, so each branch sets every view afresh.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 选择银行页的银行网格：每格显示银行图标、名称和单笔限额；自造的 OTHER 项不取图标。
 */
public class AdpBankCardGrid extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public AdpBankCardGrid(List<BankInfo> data) {
        super(R.layout.item_bank_card_grid, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BankInfo item) {
        holder.setText(R.id.tv_bank_name, item.getBankName());
        String limit = item.getLimitPerTime();
        // An empty limit clears the text; otherwise the limit is formatted by
        // FormatUtils.formatMoney and prefixed.
        holder.setText(R.id.tv_bank_limit, StringUtils.isEmpty(limit) ? "" : "单笔限额" + FormatUtils.formatMoney(limit));
        ImageView logo = holder.getView(R.id.iv_icon);
        if ("OTHER".equals(item.getCode())) {
            // Cleared so that a reused cell does not keep another bank's logo.
            logo.setImageDrawable(null);
        } else {
            // The logo address comes from the transaction service, by bank code.
            ImageLoader.load(ServiceLocator.getTransactionService().getBankLogoUrl(item.getCode()), logo);
        }
    }
}
