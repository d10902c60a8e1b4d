/*
 * Adapter for a hot-search list of SearchItems, with every row inflated from one layout and filled
 * by HistoryHolder. The mode given to the constructor decides two things: the heading shown above
 * the first row, and whether rank tags are drawn. In mode 1 every row gets a rank number, and the
 * top three are styled differently. Holders read the outer adapter's hotLabel, context, mode and
 * item list when they bind, so rows reflect those values at bind time.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpSimpleSearchHot extends SearchBaseAdapter {
    /**
     * Heading text for the first row only; it is derived from mode at construction.
     */
    private String    hotLabel;
    private Context   context;
    private int       mode;

    public AdpSimpleSearchHot(Context context, List<SearchItem> objects, int mode) {
        super(context, objects);
        this.context = context;
        this.mode = mode;
        hotLabel = getLabelText(mode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_head_search_hot_item;
    }

    /**
     * Replaces the heading and asks the list to redraw, so the first row picks up the new text.
     */
    private void setLabel(String title) {
        this.hotLabel = title;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder<SearchItem> createViewHolder() {
        return new HistoryHolder();
    }

    /**
     * Only mode 1 gets a heading; every other mode yields an empty string.
     */
    private String getLabelText(int mode){
        if (mode == 1) {
            return "热搜榜";
        }
        return "";
    }

    class HistoryHolder extends BaseViewHolder<SearchItem> {
        @BindView (R.id.tv_hot_name)
        TextView tvTitle;
        @BindView (R.id.tv_label)
        TextView tvLabel;
        @BindView (R.id.tv_tag)
        TextView tvTag;

        @Override
        protected void initViews(View convertView, int position) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void bindData(SearchItem item, boolean isSelect) {
            // The row index is taken from the adapter's item list rather than passed in.
            // SearchItem does not override equals, so indexOf matches the same instance and
            // returns -1 if the item is not in the list.
            int index = mItems.indexOf(item);
            if (index == 0) {
                tvLabel.setText(hotLabel);
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.fd_window_bg));
                tvLabel.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
            } else {
                tvLabel.setVisibility(View.GONE);
            }

            tvTitle.setText(item.getTitle());

            // tvTag is touched only in mode 1; in other modes it keeps whatever state the layout
            // or an earlier bind left.
            if (mode == 1) {
                ViewUtils.setVisibilityIfChanged(tvTag, View.VISIBLE);
                // Indices 0 to 2, the top three, use the rise colour; every later row uses the
                // help colour.
                if (index > 2) {
                    tvTag.setTextColor(context.getResources().getColor(R.color.fd_text_help));
                } else {
                    tvTag.setTextColor(context.getResources().getColor(R.color.fd_rise));
                }
                tvTag.setText(buildRankText(index));
            }

        }

        /**
         * For example, index 0 gives "1st" with "st" drawn at 12dp, and index 5 gives a plain "6".
         * Index -1 falls through to "0", with an empty span.
         */
        private SpannableString buildRankText(int index) {
            if (index > 2) {
                return new SpannableString(String.valueOf(index + 1));
            }
            String str = String.valueOf(index + 1);
            if (index == 0) {
                str = "1st";
            } else if (index == 1) {
                str = "2nd";
            } else if (index == 2) {
                str = "3rd";
            }
            SpannableString spannableString = new SpannableString(str);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
            // The span starts at character 1, so only the ordinal suffix after the digit is
            // resized.
            spannableString.setSpan(span, 1, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }

    }
}
