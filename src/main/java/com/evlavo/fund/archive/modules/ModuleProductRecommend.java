/*
 * Fills and shows the product recommendation card, or hides it. bindView must run first.
 * bindRecommend sets the name, yield, tags and an optional tap target from one Recommend.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.mode.Recommend;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.StringUtils;

import java.util.Arrays;

/**
 * @description 产品推荐 模块
 */

public class ModuleProductRecommend extends FundArchiveContract.Module {

    private TextView titleText;
    private View recommendLayout;
    private TextView productNameText;
    private TagLayout tagLayout;
    private TextView incomeRateText;
    private TextView incomeNameText;

    public ModuleProductRecommend(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        titleText = view.findViewById(R.id.tv_title_recommend);
        recommendLayout = view.findViewById(R.id.lay_recommend);
        productNameText = view.findViewById(R.id.tv_name_product);
        tagLayout = view.findViewById(R.id.tags_recommend);
        incomeRateText = view.findViewById(R.id.tv_income_rate);
        incomeNameText = view.findViewById(R.id.tv_income_name);
    }

    public void bindRecommend(Recommend recommend) {
        titleText.setVisibility(View.VISIBLE);
        recommendLayout.setVisibility(View.VISIBLE);
        productNameText.setText(recommend.name);
        // Custom recommendations show incomeValue exactly as given; all others are formatted
        // through FormatUtils.setRateText.
        if (recommend.isCustom()) {
            incomeRateText.setText(recommend.incomeValue);
        } else {
            FormatUtils.setRateText(incomeRateText, recommend.incomeValue);
        }
        incomeNameText.setText(recommend.incomeName);
        if (!StringUtils.isEmpty(recommend.recommendReason)) {
            // The reason is split on a literal pipe: "a|b|c" gives three tags, while "|" gives an
            // empty array, which the length check skips.
            String[] tags = recommend.recommendReason.split("\\|");
            if (tags.length != 0) {
                RecommendTagAdapter adapter = new RecommendTagAdapter(Arrays.asList(tags));
                tagLayout.setTagAdapter(adapter);
                tagLayout.refresh();
            }
        }
        // The tap opens the link through PushHelper, and the listener is attached only when
        // urlLink is non-empty.
        if (!StringUtils.isEmpty(recommend.urlLink)) {
            recommendLayout.setOnClickListener(view -> {
                PushHelper.show(recommendLayout.getContext(), recommend.urlLink);
            });
        }
    }

    public void hideRecommend() {
        titleText.setVisibility(View.GONE);
        recommendLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onRelease() {

    }
}
