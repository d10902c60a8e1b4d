/*
 * Fills one latest-profit child row and sets up its clicks. bindItem picks the variant: gm fund
 * rows show the code in parentheses and always hide the tips line, while other rows hide the code
 * and may show a partial-update tip. In both variants the profit text turns grey and the income
 * date is shown unless the item is in an update group and updated. The tips click opens the group,
 * and the row click opens the item, or shows a toast for cleared holdings.
 */
package com.evlavo.fund.hold.lastprofit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

public class ProfitItemBinder implements ItemBinder<LatestProfitItem, RecyclerView.ViewHolder> {

    private LatestProfitContract.Presenter presenter;

    public ProfitItemBinder(LatestProfitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int viewType,
                                 @NonNull LatestProfitItem data) {
        // Content is bound first; click handlers are set or cleared on every bind, so a recycled
        // view never keeps a listener for an earlier item.
        bindItem(holder.itemView, data);
        bindClickHandlers(holder.itemView, data);
    }

    void bindItem(View view, LatestProfitItem data) {
        if (data.isGmFund()) {
            bindGmFund(view, data);
        }
        else {
            bindNonGmFund(view, data);
        }
    }

    void bindGmFund(View view, LatestProfitItem data) {
        TextView nameText = view.findViewById(R.id.name);
        // Missing name and code show as "--".
        nameText.setText(StringUtils.isEmpty(data.fundAttr) ? "--" : data.fundAttr);

        TextView codeText = view.findViewById(R.id.tv_code);
        codeText.setText(String.format("(%s)", StringUtils.isEmpty(data.fundCode) ? "--" : data.fundCode));
        codeText.setVisibility(View.VISIBLE);

        TextView profitText = view.findViewById(R.id.tv_profit);
        // Grey profit text marks an item that is outside an update group or not yet updated, the
        // same condition that shows the date below.
        FormatUtils.setProfitText(data.latestIncome, profitText, "--");
        if (!data.inUpdateGroup || !data.isUpdate()) {
            profitText.setTextColor(ContextCompat.getColor(profitText.getContext(), R.color.cl_878ba5));
        }

        TextView dateText = view.findViewById(R.id.tv_date);
        boolean visible = !data.inUpdateGroup || !data.isUpdate();
        dateText.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Converts incomeDt from yyyyMMdd to MM-dd; a "(--)" result from reformat is shown as
        // plain "--".
        String date = DateUtils.reformat(data.incomeDt, "yyyyMMdd", "MM-dd");
        if (StringUtils.isEqual("(--)", date)) {
            date = "--";
        }

        if (visible) {
            dateText.setText(date);
        }

        TextView tipsText = view.findViewById(R.id.tv_tips);
        // On gm fund rows the tips line is hidden and cannot be clicked.
        tipsText.setVisibility(View.GONE);
        tipsText.setOnClickListener(null);
    }

    private void alignDateBelowTips(ConstraintLayout layout) {
        TextView tips = layout.findViewById(R.id.tv_tips);
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        set.clear(R.id.tv_date, ConstraintSet.BOTTOM);
        if (View.GONE == tips.getVisibility()) {
            set.connect(R.id.tv_date, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        else {
            set.connect(R.id.tv_date, ConstraintSet.BOTTOM, R.id.tv_tips, ConstraintSet.TOP);
        }

        set.applyTo(layout);
    }

    private void bindClickHandlers(View view, LatestProfitItem data) {
        TextView tipsText = view.findViewById(R.id.tv_tips);
        // Tips open the group only for group items whose incomeStatus is "1" or "3", the same
        // statuses that make the tip visible in bindNonGmFund; otherwise the listener is cleared.
        if (data.isGroup() && (StringUtils.isEqual("1", data.incomeStatus) || StringUtils.isEqual("3",
                data.incomeStatus))) {
            tipsText.setOnClickListener(v -> presenter.openGroup(data));
        }
        else {
            tipsText.setOnClickListener(null);
        }

        // Cleared holdings that are neither huoqi nor dingqi get a toast saying details are not
        // available instead of opening the item.
        if (data.wasNoHold() && !data.isHuoqi() && !data.isDingqi()) {
            view.setOnClickListener(v -> AppLog.showToast("已清仓，暂不支持查看明细"));
        }
        else {
            view.setOnClickListener(v -> presenter.openItem(data));
        }
    }

    void bindNonGmFund(View view, LatestProfitItem data) {
        TextView nameText = view.findViewById(R.id.name);
        nameText.setText(StringUtils.isEmpty(data.fundAttr) ? "--" : data.fundAttr);

        TextView codeText = view.findViewById(R.id.tv_code);
        codeText.setVisibility(View.GONE);

        TextView profitText = view.findViewById(R.id.tv_profit);
        FormatUtils.setProfitText(data.latestIncome, profitText, "--");
        if (!data.inUpdateGroup || !data.isUpdate()) {
            profitText.setTextColor(ContextCompat.getColor(profitText.getContext(), R.color.cl_878ba5));
        }

        TextView dateText = view.findViewById(R.id.tv_date);
        boolean visible = !data.inUpdateGroup || !data.isUpdate();
        dateText.setVisibility(visible ? View.VISIBLE : View.GONE);

        String date = DateUtils.reformat(data.incomeDt, "yyyyMMdd", "MM-dd");
        if (StringUtils.isEqual("(--)", date)) {
            date = "--";
        }

        if (visible) {
            dateText.setText(date);
        }

        TextView tipsText = view.findViewById(R.id.tv_tips);
        // The tip is visible only inside an update group with incomeStatus "1" or "3"; status "1"
        // gets the group partial-update text, and every other status gets the fund one.
        tipsText.setVisibility(data.inUpdateGroup && (StringUtils.isEqual(data.incomeStatus, "1") ||
                StringUtils.isEqual(data.incomeStatus, "3")) ? View.VISIBLE : View.GONE);
        if (StringUtils.isEqual("1", data.incomeStatus)) {
            tipsText.setText(R.string.gm_latest_profit_group_partial_update);
        }
        else {
            tipsText.setText(R.string.gm_latest_profit_fund_partial_update);
        }
    }
}
