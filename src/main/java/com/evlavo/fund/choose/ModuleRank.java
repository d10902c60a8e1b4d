/*
 * Shows the fund ranking section. The data holds several named rankings, shown as a row of tags in
 * a header above the list, with a view-more footer below it. Each emission from the view model's
 * rankLists replaces the header, footer and tag adapter, then selects the first tag. Selecting a
 * tag restyles all tags, loads that ranking's entries into the adapter and points the footer at
 * that ranking's link. Item clicks open fund details and log an event chosen by the selected tag
 * and the item position.
 */
package com.evlavo.fund.choose;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.widgets.tag.TagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

class ModuleRank extends BaseModule<RankListWrapper> {

    /**
     * Index of the current tag, read when an item is clicked to choose the tracking group; it
     * returns to 0 after each data update.
     */
    private int selectedIndex = 0;
    /**
     * Set in onDataChanged before the tag adapter or selectTag reads it.
     */
    private List<RankListWrapper.RankList> rankLists;
    private final View tagsContainer;
    private TagLayout tagLayout;
    private FrameLayout moreContainer;


    public ModuleRank(View rootView, VMFundChoose viewModel) {
        super(rootView, viewModel);
        // Inflated with the root as parent only for layout params and not attached; it joins the
        // list later as header slot 1.
        tagsContainer = LayoutInflater
                .from(rootView.getContext())
                .inflate(R.layout.gm_tags_rank_fund_choose, (ViewGroup) rootView, false);
        tagLayout = tagsContainer.findViewById(R.id.tags);
        // The footer is built in code: a 45dp-high full-width frame holding a centered 14dp text,
        // with a 1px divider line at the top.
        moreContainer = new FrameLayout(rootView.getContext());
        moreContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dp2pxRound(45.0F)));
        TextView textView = new TextView(rootView.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        moreContainer.addView(textView);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        textView.setTextColor(Color.parseColor("#878ba5"));
        textView.setGravity(Gravity.CENTER);
        textView.setText("查看更多 >>");
        View line = new View(rootView.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 1);
        line.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.fd_horizontal_line));
        moreContainer.addView(line, layoutParams);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.gm_item_rank_fund_choose;
    }

    @Override
    protected <V> void bindItem(View view, V item, int position) {
        TextView profitValue = view.findViewById(R.id.tv_profit_value);
        TextView profitName = view.findViewById(R.id.tv_profit_name);
        TextView title = view.findViewById(R.id.tv_title);
        TextView subTitle = view.findViewById(R.id.tv_sub_title);
        TextView noIndex = view.findViewById(R.id.no_index);
        RankListWrapper.Rank rank = (RankListWrapper.Rank) item;
        FormatUtils.setRateText(profitValue, rank.incomeValue);
        // An empty incomeName shows as --.
        profitName.setText(StringUtils.isEmpty(rank.incomeName) ? "--" : rank.incomeName);
        title.setText(rank.jjjc);
        subTitle.setText(rank.jjdm);
        // Rank numbers are one-based: position 0 shows 1.
        noIndex.setText(String.valueOf(position + 1));
        view.setOnClickListener((View clickView) -> {
            openFundDetail(rank.jjdm, rank.jjjc);
            // The tag is read when the click happens, not at bind time. Tags 0 to 4 each map to
            // their own code group indexed by position. A position past the group's length logs
            // nothing, and tags above 4 log nothing.
            switch (selectedIndex) {
                case 0:
                    if (position < AnalyticsHelper.codeGroup71210.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71210[position]);
                    }
                    break;
                case 1:
                    if (position < AnalyticsHelper.codeGroup71250.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71250[position]);
                    }
                    break;
                case 2:
                    if (position < AnalyticsHelper.codeGroup71290.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71290[position]);
                    }
                    break;
                case 3:
                    if (position < AnalyticsHelper.codeGroup71330.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71330[position]);
                    }
                    break;
                case 4:
                    if (position < AnalyticsHelper.codeGroup71370.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71370[position]);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected LiveData<RankListWrapper> getLiveData() {
        return getViewModel().rankLists;
    }

    @Override
    protected void onDataChanged(RankListWrapper rankListWrapper) {
        if (destroyed) {
            return;
        }
        if (rankListWrapper == null || CollectionUtils.isEmpty(rankListWrapper.dataList)) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);

        rankLists = rankListWrapper.dataList;
        // The old header and footer are removed before adding, so repeated emissions leave a
        // single tags header in slot 1 and one footer in slot 32.
        adapter.removeSlot(1, false);
        ((GroupAdapter) adapter).addHeaderView(1, tagsContainer, false);
        adapter.removeFooter(32, false);
        adapter.addFooterView(32, moreContainer, false);
        //tag
        TagAdapter tagAdapter = createTagAdapter();
        tagLayout.setTagAdapter(tagAdapter);
        tagLayout.refresh();
        // The first tag is selected without the click event; if the tag layout has no children,
        // selectTag only stores index 0.
        selectTag(0, tagLayout.getChildAt(0), false);
    }

    private TagAdapter createTagAdapter() {
        return new TagAdapter() {
            @Override
            public int getCount() {
                return rankLists.size();
            }

            @Override
            public View getView(ViewGroup parent, int position) {
                TextView view = new TextView(parent.getContext());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2pxRound(24.0F));
                // Tags sit 4dp apart. With three tags, the first has margins 0 and 2dp, the middle
                // 2dp and 2dp, and the last 2dp and 0.
                layoutParams.leftMargin = position == 0 ? 0 : DensityUtils.dp2px(2.0F);
                layoutParams.rightMargin = position == rankLists.size() - 1 ? 0 : DensityUtils.dp2px(2.0F);
                view.setLayoutParams(layoutParams);
                view.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
                view.setText(rankLists.get(position).name);
                view.setOnClickListener(v -> selectTag(position, v, true));
                view.setGravity(Gravity.CENTER);
                return view;
            }
        };
    }

    private void selectTag(int position, View view, boolean isClick) {
        // The index is stored before the range check, so an out-of-range position still changes
        // which tracking group item clicks use.
        selectedIndex = position;
        if (position < 0 || position >= tagLayout.getChildCount()) {
            return;
        }
        highlightTag(view);
        // Every other tag is reset, leaving only the chosen one highlighted.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            if (i == position) {
                continue;
            }
            resetTag(tagLayout.getChildAt(i));
        }
        RankListWrapper.RankList rankList = rankLists.get(position);
        // A null ranking list is replaced by an empty list stored back on the model, so the
        // adapter is given a non-null list.
        if (rankList.dataList == null) {
            rankList.dataList = new LinkedList<>();
        }
        adapter.setData(rankList.dataList);
        // The footer listener is replaced on each selection, so it opens the current ranking's
        // link and logs the codeGroup71240 entry for that tag.
        moreContainer.setOnClickListener(v -> {
            PushHelper.show(v.getContext(), rankList.urlLink);
            if (position < AnalyticsHelper.codeGroup71240.length) {
                AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71240[position]);
            }
        });
        // Only user clicks log the codeGroup74880 event; the automatic first selection does not.
        if (isClick) {
            if (position < AnalyticsHelper.codeGroup74880.length) {
                AnalyticsHelper.trackEventVarargs(rootView.getContext(), AnalyticsHelper.codeGroup74880[position], new String[0]);
            }
        }
    }

    private void highlightTag(View view) {
        // Selected style: white text with the selected background and shadow colors; resetTag uses
        // the same size arguments with the unselected colors.
        RoundShadowDrawable.setShadowBackgroundWithShape(view, Color.parseColor("#6e7ace"),
                DensityUtils.dp2pxRound(14.0F),
                Color.parseColor("#336e7ace"),
                DensityUtils.dp2px(3.0F), 0, 0);
        ((TextView) view).setTextColor(Color.WHITE);
    }

    private void resetTag(View view) {
        RoundShadowDrawable.setShadowBackgroundWithShape(view, Color.parseColor("#ffffff"),
                DensityUtils.dp2pxRound(14.0F),
                Color.parseColor("#33888cac"),
                DensityUtils.dp2px(3.0F), 0, 0);
        ((TextView) view).setTextColor(Color.parseColor("#4b4e61"));
    }
}
