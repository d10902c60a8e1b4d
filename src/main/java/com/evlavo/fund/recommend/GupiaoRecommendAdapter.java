package com.evlavo.fund.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.entity.RecommendFundItemList;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import html5.FragWebView;

import java.util.List;

/**
 * The stock funds' recommended groups: as the money funds' list, and a group with a page of its own (its
 * url) shows a "更多" link in its header that opens the page.
 */
public class GupiaoRecommendAdapter extends CashRecommendAdapter {

    public GupiaoRecommendAdapter(Context context, List<RecommendFundItemList> groups) {
        super(context, groups);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        final RecommendFundItemList group = getGroup(groupPosition);
        TextView more = (TextView) view.findViewById(R.id.tv_group_more);
        more.setVisibility(StringUtils.isEmpty(group.getUrl()) ? View.GONE : View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startFragment(context, AtyEmpty.class, FragWebView.class.getName(),
                        ActivityLauncher.args(group.getTitle(), "IT_URL", group.getUrl()), 0);
            }
        });
        return view;
    }
}
