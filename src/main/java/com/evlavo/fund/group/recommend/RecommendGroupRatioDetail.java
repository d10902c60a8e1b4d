/*
 * Builds a vertical list of rows for a group's allocation: each asset category row is followed by
 * rows for its funds. Every setDataInfo call throws away the old rows and inflates new ones from
 * the group info. Fund rows use the category colour as a left-to-right fade whose alpha falls with
 * the fund's position, and tapping a fund row opens its detail screen.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.FundHoldInRecommendGroup;
import com.evlavo.fund.entity.RecommendGroupInfo;
import com.evlavo.fund.entity.RecommendHoldCategory;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class RecommendGroupRatioDetail extends LinearLayout {
    /**
     * Used by fund-row clicks; the attribute constructor leaves it null when running in edit mode.
     */
    private Context             context;
    /** 最新公布 */
    private Drawable newFoundTag;
    /** 暂停申购 */
    private Drawable stopBuyTag;

    public RecommendGroupRatioDetail(Context context) {
        super(context);
        this.context = context;
    }

    public RecommendGroupRatioDetail(Context context, AttributeSet attrs) {

        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        this.context = context;
    }

    public void setDataInfo(RecommendGroupInfo groupInfo) {


        // Clearing first makes each call a full rebuild, and a null group leaves the layout empty.
        this.removeAllViews();
        if (groupInfo == null) {
            return;
        }

        this.setOrientation(LinearLayout.VERTICAL);

        newFoundTag = ContextCompat.getDrawable(getContext(), R.drawable.tag_newfound);
        if (newFoundTag != null) {
            newFoundTag.setBounds(0, 0, newFoundTag.getIntrinsicWidth(), newFoundTag.getIntrinsicHeight());
        }

        stopBuyTag = ContextCompat.getDrawable(getContext(), R.drawable.tag_stopbuy);
        if (stopBuyTag != null) {
            stopBuyTag.setBounds(0, 0, stopBuyTag.getIntrinsicWidth(), stopBuyTag.getIntrinsicHeight());
        }

        List<RecommendHoldCategory> zcList = groupInfo.zcList;
        if (zcList != null) {
            // Rows are added in list order, so each category row sits directly above its own fund
            // rows.
            for (RecommendHoldCategory allocTypeData : zcList) {
                addCategoryRow(allocTypeData.code, allocTypeData.name, allocTypeData.weight);
                if (allocTypeData.dataList != null && !allocTypeData.dataList.isEmpty()) {
                    addHoldingRows(allocTypeData.dataList, allocTypeData.code);
                }
            }
        }
    }

    private void addHoldingRows(List<FundHoldInRecommendGroup> dataList, String assetTypeCode) {

        for (int k = 0; k < dataList.size(); k++) {
            FundHoldInRecommendGroup data = dataList.get(k);
            // The alpha depends on the fund's index k among dataList.size() funds of the same
            // category.
            float alpha = AssetAnalysisHelper.getLabelScale(dataList.size(), k);
            // Stamps the category code onto the fund so its click handler can pass it on.
            data.wzfl = assetTypeCode;
            addHoldingRow(data, AssetAnalysisHelper.colorForCode(assetTypeCode), alpha);
        }
    }

    private void addCategoryRow(String code, String name, String weight) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_group_fund_detail, null, false);
        ImageView ivColorBox = (ImageView) v.findViewById(R.id.ivFundColor);
        TextView tvName = (TextView) v.findViewById(R.id.tvFundName);
        TextView tvPercent = (TextView) v.findViewById(R.id.tvFundPercent);
        ImageView ivLine = (ImageView) v.findViewById(R.id.ivLine);
        ivColorBox.setBackgroundColor(AssetAnalysisHelper.colorForCode(code));
        tvName.setText(name);
        // The weight string is shown as is with "%" appended, with no number formatting.
        tvPercent.setText(weight + "%");
        ivLine.setVisibility(VISIBLE);
        this.addView(v);
    }

    private void addHoldingRow(final FundHoldInRecommendGroup data, int color, float alpha) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_group_fund_child_detail, null, false);
        View layBgUnder = v.findViewById(R.id.layBg);
        View ivColorBox = v.findViewById(R.id.ivFundColor);
        final TextView tvName = (TextView) v.findViewById(R.id.tvFundName);
        TextView tvPercent = (TextView) v.findViewById(R.id.tvFundPercent);
        String percent = "--";


        // The colour array runs from the category colour to 0, a fully transparent colour, so the
        // background fades out toward the right.
        GradientDrawable gdBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{color, 0});
        layBgUnder.setBackgroundDrawable(gdBg);
        layBgUnder.setAlpha(alpha);
        ivColorBox.setBackgroundColor(color);
        ivColorBox.setAlpha(alpha);

        try {
            // An empty ratio shows "--"; otherwise the value is formatted, then rendered as a
            // percent, and any exception also falls back to "--".
            percent = StringUtils.isEmpty(data.zhbl) ? "--" : FormatUtils.formatPercent(null, FormatUtils.formatValue(data.zhbl, 0, "--"));
        } catch (Exception e) {
            e.printStackTrace();
            percent = "--";
        }

        // Code "000000" gets no name text, so its row keeps whatever the layout shows by default.
        if (!StringUtils.isEqual((Object) "000000", (Object) data.jjdm)) {
            tvName.setText(String.format("%s(%s) ",
                FormatUtils.formatValue(data.jjjc, 0, "--"), FormatUtils.formatValue(data.jjdm, 0, "--")));
        }
        tvPercent.setText(percent);

        v.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Rows with an empty code or code "000000" ignore taps; others open the fund
                // detail with the fund's name and category code.
                if(!TextUtils.isEmpty(data.jjdm)){
                    if (!StringUtils.isEqual((Object) "000000", (Object) data.jjdm)) {
                        FundCollectHelper.openFundDetailByCode(context, data.jjdm,
                            data.jjjc, data.wzfl, 0);
                    }
                }
            }
        });
        this.addView(v);
    }


}
