/*
 * Adapter for strategy search results. Each row shows an optional strategy tag, a
 * keyword-highlighted title, a tab label, a modified date, a first-tag chip and a "more" link that
 * opens a further strategy search with the current keyword. Title highlighting is overridden here
 * to colour only the first case-insensitive match in the rise colour. Holders read the shared item
 * list and the keywords from the outer adapter, and the "more" link reads the keywords only when
 * clicked.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class StrategySearchAdapter extends KeywordSearchAdapter<SearchResultItem> {

    public StrategySearchAdapter(Context context, List<SearchResultItem> objects) {
        super(context, objects);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.list_item_sm_stsy_search_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new StrategyHolder();
    }

    /**
     * Both the title and the keywords are lowercased before searching, so only the first
     * occurrence is coloured. For example, "Alpha Fund" with keywords "fund" finds pos 6 and
     * colours characters 6 to 10. typeInfo is not consulted.
     */
    @Override
    protected SpannableString buildHighlightedTitle(String title, String typeInfo) {
        // An empty or null title returns an empty span, so no search runs on it.
        if (StringUtils.isEmpty(title)) {
            return new SpannableString("");
        }
        StringBuilder content = new StringBuilder(title);
        SpanBuilder sb = new SpanBuilder(content);
        int pos = content.toString().toLowerCase().indexOf(getKeywords().toLowerCase());
        // If there is no match or no context, the text is still returned, just without colour.
        if (pos != -1 && getContext() != null) {
            sb.setForegroundColor(pos, pos + getKeywords().length(), ContextCompat.getColor(getContext(), R.color.fd_rise), false);
        }
        return sb.build();
    }

    class StrategyHolder extends BaseViewHolder<SearchResultItem> {

        TextView tagView;
        TextView titleView;
        TextView tagContainerView;
        TextView dateView;
        TextView strategyView;
        TextView moreView;

        @Override
        protected void initViews(View v, int position) {
            tagView = (TextView) v.findViewById(R.id.tv_strategy_tag);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            tagContainerView = (TextView) v.findViewById(R.id.tv_tag);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            strategyView = (TextView) v.findViewById(R.id.tv_strategy);
            moreView = (TextView) v.findViewById(R.id.tv_more);
        }

        @Override
        protected void bindData(SearchResultItem item, boolean isSelect) {
            // Without a strategy tag, the title is the short name plus "$" and the match name when
            // one exists. For example, "Alpha" with match "A1" becomes "Alpha$A1".
            if (TextUtils.isEmpty(item.getStrategyTag())) {
                ViewUtils.setVisibilityIfChanged(tagView, View.GONE);
                String tsshortName = "";
                if(!TextUtils.isEmpty(item.getMatchName())){
                    tsshortName = "$" + item.getMatchName();
                }
                titleView.setText(buildHighlightedTitle(item.getTsshortName() + tsshortName, item.getTsType()));
            } else {
                ViewUtils.setVisibilityIfChanged(tagView, View.VISIBLE);
                tagView.setText(item.getStrategyTag());
                String tags;
                // The title is prefixed with padding derived from the tag. A tag of 4 or more
                // characters drops its last character and adds 4 spaces, and a 3-character tag
                // drops one and adds 5, so "ABCD" becomes "ABC    ". Shorter tags are kept whole
                // with 2 spaces. Highlighting runs over this combined string, so a keyword inside
                // the prefix can be the match that gets coloured.
                if (item.getStrategyTag().length() >= 4) {
                    tags = item.getStrategyTag().substring(0, item.getStrategyTag().length() - 1) + "    ";
                } else if (item.getStrategyTag().length() >= 3) {
                    tags = item.getStrategyTag().substring(0, item.getStrategyTag().length() - 1) + "     ";
                } else {
                    tags = item.getStrategyTag() + "  ";
                }
                String tsshortName = "";
                if(!TextUtils.isEmpty(item.getMatchName())){
                    tsshortName = "$" + item.getMatchName();
                }
                String tsshortNameWithTag = tags + item.getTsshortName()+tsshortName;

                titleView.setText(buildHighlightedTitle(tsshortNameWithTag, item.getTsType()));
            }
            bindTagText(tagContainerView, item.getTabName());
            // Reduces the full timestamp to its date part, assuming the stored value uses the
            // "yyyy-MM-dd HH:mm:ss" pattern.
            dateView.setText(DateUtils.convertDateFormat(item.getLast_modified(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            // The position comes from indexOf on the shared list and is used only to give the
            // first row a white chip background; every other row gets the window background.
            int position = mItems.indexOf(item);
            // Despite their names, these flags are true when tag1 or tag2 is present.
            boolean isTagNameEmpty1 = !StringUtils.isEmpty(item.getTag1());
            boolean isTagNameEmpty2 = !StringUtils.isEmpty(item.getTag2());

            if (isTagNameEmpty1) {
                strategyView.setVisibility(View.VISIBLE);
                strategyView.setText(item.getTag1());
                strategyView.setBackgroundColor(ContextCompat.getColor(getContext(),position == 0 ? R.color.white : R.color.fd_window_bg));
            } else {
                strategyView.setVisibility(View.GONE);
            }

            if (isTagNameEmpty2) {
                moreView.setVisibility(View.VISIBLE);
                // A new listener is made on each bind, so it captures this row's tag2. The
                // keywords are read when the click happens, not when the row is bound.
                moreView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View debounceView) {
                        // Passes 1 as IT_FROM, the item's tag2 as IT_TYPE and the current keywords
                        // as IT_VALUE_1.
                        RouterHelper.launchFrag(getContext(), "/sm/FragSmStsySearch", BundleBuilder.create("", "IT_FROM", 1, "IT_TYPE",
                                item.getTag2(), "IT_VALUE_1", getKeywords()));
                    }
                });
            } else {
                moreView.setVisibility(View.GONE);
            }

        }
    }
}
