/*
 * Shows hot-search or recommended-column rows whose look depends on an integer mode fixed at
 * construction. The mode picks a header label shown only above the first row. For each row, the
 * holder uses the row's index in the item list to decide whether to show that header, a rank badge
 * or a fixed column tag.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpSmSubModuleSearchHot extends AbsAdapter<SearchItem> {
    private String label;
    /**
     * 1 means ranked hot searches and 2 means recommended columns. Any other value gives an empty
     * label and leaves both tag views as the layout inflated them.
     */
    private int mode;
    private Context context;

    public AdpSmSubModuleSearchHot(Context context, List<SearchItem> datas, int mode) {
        super(context, datas);
        this.context = context;
        this.mode = mode;
        this.label = buildLabel(mode);
    }

    private String buildLabel(int mode) {
        return mode == 1 ? "热搜榜" : mode == 2 ? "推荐专栏" : "";
    }

    @Override
    protected View getItemView(int type, ViewGroup p) {
        return inflater.inflate(R.layout.layout_head_search_hot_item, null);
    }

    private void setLabel(String label) {
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    protected AbsViewHolder<SearchItem> newHolder() {
        return new HistoryHolder();
    }

    class HistoryHolder extends AbsViewHolder<SearchItem> {

        @BindView(R.id.tv_hot_name) TextView tvTitle;
        @BindView(R.id.tv_label) TextView tvLabel;
        @BindView(R.id.tv_tag) TextView tvTag;
        @BindView(R.id.tv_tag_college) TextView tvTagCollege;
        @Override
        protected void bindViews(View view, int pos) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(SearchItem bean, boolean isSelect) {
            // The index comes from an equality lookup, so among equal items each row gets the
            // index of the first one.
            int pos = items.indexOf(bean);
            // Views are reused across rows, so the header is hidden explicitly on every row except
            // the first.
            if (pos == 0) {
                tvLabel.setText(label);
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.fd_window_bg));
                tvLabel.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));

            } else {
                tvLabel.setVisibility(View.GONE);
            }
            tvTitle.setText(bean.getTitle());
            if (mode == 1) {
                ViewUtils.setVisibility(tvTag, View.VISIBLE);
                ViewUtils.setVisibility(tvTagCollege, View.GONE);
                // The top three ranks (index 0 to 2) use the rise color, and later ones use the
                // help color.
                if (pos > 2) {
                    tvTag.setTextColor(context.getResources().getColor(R.color.fd_text_help));
                } else {
                    tvTag.setTextColor(context.getResources().getColor(R.color.fd_rise));
                }
                tvTag.setText(buildRankText(pos));
            } else if (mode == 2) {
                ViewUtils.setVisibility(tvTag, View.GONE);
                ViewUtils.setVisibility(tvTagCollege, View.VISIBLE);
                tvTagCollege.setText("专栏");
            }


        }

        /**
         * Turns a zero-based index into the shown rank. Index 4 gives a plain "5". Index 0 gives
         * "1st" with the suffix, from the second character on, set to 12dp, so the digit keeps the
         * view's text size.
         */
        private SpannableString buildRankText(int rank) {
            SpannableString str;
            if (rank > 2) {
                str =new SpannableString(String.valueOf(rank + 1));
            } else {
                String text = String.valueOf(rank + 1);
                if (rank == 0) {
                    text = "1st";
                } else if (rank == 1) {
                    text = "2nd";
                } else if (rank == 2) {
                    text = "3rd";
                }
                str= new SpannableString(text);
                str.setSpan(new AbsoluteSizeSpan(12,true), 1,text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return str;
        }
    }
}
