/*
 * Renders recommended funds as rows with a watchlist box and keeps each box in step with the
 * item's selectFlag. AdapterProvider gets rows from createItemView and createHolder, and
 * RecomHolder finds its views in bindViews and fills them in bindItem. A tap on the box calls
 * OptionalFavoriteActions and records the new state on the item only when that call reports
 * success. It then tells the listener and redraws the list. hideAmount is shared by all rows, and
 * changing it redraws them.
 */
package com.evlavo.fund.simu.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmRecommendItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.fund.base.utils.FormatUtils;

import java.util.List;

/**
 * The private-fund watchlist's recommendations (shown while fewer than three funds are watched):
 * name, net value and change; the box adds the fund to the watchlist or takes it off.
 */
public class AdpSmOptionalRecom extends AdapterProvider<SmRecommendItem> {

    /** Told after a row's fund was added to or taken off the watchlist. */
    public interface RecomListener {
        void onRecomItemChanged(int position, String jjdm);
    }

    private final Context context;
    private RecomListener recomListener;
    /** Net values are hidden (as "****") until the user passes the private-fund qualification. */
    private boolean hideAmount;

    public AdpSmOptionalRecom(Context context, List<SmRecommendItem> items) {
        super(context, items);
        this.context = context;
    }

    public void setRecomListener(RecomListener recomListener) {
        this.recomListener = recomListener;
    }

    public void setHideAmount(boolean hideAmount) {
        this.hideAmount = hideAmount;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied.
        return inflater.inflate(R.layout.adp_sm_optional_recom_item_layout, null);
    }

    @Override
    protected BaseViewHolder<SmRecommendItem> createHolder() {
        return new RecomHolder();
    }

    class RecomHolder extends BaseViewHolder<SmRecommendItem> {
        TextView tvName;
        TextView tvValue;
        TextView tvChange;
        TextView tvChangeTitle;
        CheckBox chkOptional;

        @Override
        protected void bindViews(View root, int pos) {
            tvName = root.findViewById(R.id.tv_sm_recom_name);
            tvValue = root.findViewById(R.id.tv_sm_recom_value);
            tvChange = root.findViewById(R.id.tv_sm_recom_change);
            tvChangeTitle = root.findViewById(R.id.tv_sm_recom_change_title);
            chkOptional = root.findViewById(R.id.chk_sm_recom_optional);
        }

        @Override
        protected void bindItem(final SmRecommendItem item, final int pos) {
            tvName.setText(FormatUtils.formatOrDefault(item.getJjjc(), 0, "--"));
            tvValue.setText(hideAmount ? "****" : FormatUtils.formatOrDefault(item.getJjjz(), 0, "--"));
            FormatUtils.setPercentText(tvChange, item.getSyzd());
            tvChangeTitle.setText(FormatUtils.formatOrDefault(item.getSyzdTitle(), 0, ""));
            // Any non-zero flag counts as watched.
            chkOptional.setChecked(item.getSelectFlag() != 0);
            chkOptional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox has already flipped when its click listener runs, so isChecked
                    // gives the state the user asked for: 1 to add, 0 to remove.
                    int operate = ((CheckBox) v).isChecked() ? 1 : 0;
                    // If the toggle fails, the flag keeps its old value and the redraw below sets
                    // the box back. For example, with flag 0 a tap checks the box and operate is
                    // 1. If the call then fails, the row shows unchecked again.
                    if (OptionalFavoriteActions.toggleFavorite(context, item.getJjdm(), item.getJjjc(), item.getJjfl(),
                            null, operate)) {
                        item.setSelectFlag(operate);
                    }
                    // The listener hears of every tap, whether or not the toggle succeeded, with
                    // the position captured at bind time.
                    if (recomListener != null) {
                        recomListener.onRecomItemChanged(pos, item.getJjdm());
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
