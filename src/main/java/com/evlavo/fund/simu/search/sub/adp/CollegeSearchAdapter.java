/*
 * Adapter for college search results. Each SearchResultItem row shows a subject tag, a title
 * highlighted by the inherited buildHighlightedTitle, an optional highlighted subtitle, and an
 * optional subject area that opens a course detail page. The click listener is set once per holder
 * in initViews and reads mItem only when tapped, so it routes for whichever item the holder shows
 * at that moment.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class CollegeSearchAdapter extends KeywordSearchAdapter<SearchResultItem> {
    public CollegeSearchAdapter(Context context, List<SearchResultItem> objects) {
        super(context, objects);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.list_item_sm_college_search_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new CollegeHolder();
    }

    class CollegeHolder extends BaseViewHolder<SearchResultItem> {

        TextView typeView;
        TextView titleView;
        TextView subTitleView;
        View containerView;
        TextView subjectView;

        @Override
        protected void initViews(View v, int position) {
            typeView = (TextView) v.findViewById(R.id.tv_type);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            subTitleView = (TextView) v.findViewById(R.id.tv_sub_title);
            containerView = v.findViewById(R.id.lay_college_search_item);
            subjectView = (TextView) v.findViewById(R.id.tv_subject);
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the item's subject code under IT_ID and its tab code under IT_TYPE;
                    // the detail page is identified only by these two values.
                    RouterHelper.launchFragForResult(getContext(), "/sm/FragSmCollegeSubjectDetails", BundleBuilder.create("课程详情", "IT_ID", mItem.getSubjectCode(), "IT_TYPE", mItem.getTabCode()),0);
                }
            });
        }

        @Override
        protected void bindData(SearchResultItem item, boolean isSelect) {
            // TextUtils.isEmpty treats null as empty, so a missing tag hides the view. The text is
            // still set, with "--" passed as the default.
            typeView.setVisibility(TextUtils.isEmpty(item.getSubjectTag()) ? View.GONE : View.VISIBLE);
            typeView.setText(FormatUtils.formatOrDefault(item.getSubjectTag(), 0, "--"));
            titleView.setText(buildHighlightedTitle(item.getTsshortName(), item.getTsType()));
            // When the display content is empty, the subtitle is hidden but its earlier text is
            // not cleared; it is only highlighted when shown.
            if(StringUtils.isEmpty(item.getDisplayContent())){
                ViewUtils.setVisibilityIfChanged(subTitleView, View.GONE);
            }else {
                ViewUtils.setVisibilityIfChanged(subTitleView, View.VISIBLE);
                subTitleView.setText(buildHighlightedTitle(item.getDisplayContent(), item.getTsType()));
            }

            // Both values are needed: the title is what is shown and the code is what the click
            // sends. Missing either hides the whole area, so there is nothing to tap without a
            // code.
            if (StringUtils.isEmpty(item.getSubjectTile()) || StringUtils.isEmpty(item.getSubjectCode())) {
                ViewUtils.setVisibilityIfChanged(containerView, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(containerView, View.VISIBLE);
                subjectView.setText(item.getSubjectTile());
            }

        }
    }
}
