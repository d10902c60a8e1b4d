/*
 * Binds the rows of a recommended-portfolio list. Each row shows the portfolio name, a coloured
 * return value, its label, a slogan, a sub description and optional tags, and opens the
 * portfolio's detail page through the router when tapped. The slogan, description and style-name
 * texts come from static SparseArrays keyed by the hashCode of the portfolio code. formatChange
 * and parsePercent turn a return string into coloured, sized text based on its sign.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.RecomGroupBean;
import com.evlavo.fund.group.recommend.tag.TagListAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:推荐组合adapter
 */

public class RecommendGroupAdapter extends AdapterProvider<RecomGroupBean> {
    private static final int DEFAULT_VALUE = 2;
    /**
     * Keys are String.hashCode values of portfolio codes, so any lookup must hash the same code
     * string. A code with no entry returns null from get.
     */
    public static SparseArray<String> slogans = new SparseArray<>();
    public static SparseArray<String> subDescs = new SparseArray<>();
    public static SparseArray<String> styleNames = new SparseArray<>();

    static {
        slogans.put("tzzhbsx".hashCode(), "远离震荡 轻松理财");
        slogans.put("tzzhwjx".hashCode(), "稳扎稳打 步步为营");
        slogans.put("tzzhphx".hashCode(), "稳中求胜 攻守兼备");
        slogans.put("tzzhczx".hashCode(), "持之以恒 力争上游");
        slogans.put("tzzhjjx".hashCode(), "锐意进取 优雅进攻");

        subDescs.put("tzzhbsx".hashCode(), "资产配置债券等资产");
        subDescs.put("tzzhwjx".hashCode(), "65%至80%的资产配置货币基金、债券基金等资产");
        subDescs.put("tzzhphx".hashCode(), "均衡配置货币基金、债券基金、偏股型基金及QDII基金等资产");
        subDescs.put("tzzhczx".hashCode(), "55%至75%的资产配置偏股型基金、可转债基金及QDII基金等资产");
        subDescs.put("tzzhjjx".hashCode(), "超过75%的资产配置偏股型基金、可转债基金及QDII基金等资产");

        styleNames.put("tzzhbsx".hashCode(), "牛基宝<保守型>");
        styleNames.put("tzzhwjx".hashCode(), "牛基宝<稳健型>");
        styleNames.put("tzzhphx".hashCode(), "牛基宝<平衡型>");
        styleNames.put("tzzhczx".hashCode(), "牛基宝<成长型>");
        styleNames.put("tzzhjjx".hashCode(), "牛基宝<进取型>");
    }

    private Context context;

    public RecommendGroupAdapter(Context context, List<RecomGroupBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected View createItemView(int pos_, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adp_recomment_group_item_new, null);
    }

    @Override
    protected BaseViewHolder<RecomGroupBean> createViewHolder() {
        return new RecommendGroupViewHolder();
    }


    /**
     * Once formatValue has run, an empty value or "--" is returned as "--". Otherwise the sign
     * chooses the rise, fall or neutral colour. For example, "3.25%" is positive, so it gets the
     * rise colour, with "3.25" at size 20 and "%" at size 12.
     */
    public static CharSequence formatChange(Context context, String value) {
        value = FormatUtils.formatValue(null, value);
        if (StringUtils.isEmpty(value) || StringUtils.isEqual((Object) "--", (Object) value))
            return "--";
        BigDecimal float_ = parsePercent(value);
        int color;
        if (float_.compareTo(BigDecimal.ZERO) > 0)
            color = ContextCompat.getColor(context, com.evlavo.fund.base.R.color.fd_rise);
        else if (float_.compareTo(BigDecimal.ZERO) < 0)
            color = ContextCompat.getColor(context, com.evlavo.fund.base.R.color.fd_fall);
        else
            color = ContextCompat.getColor(context, com.evlavo.fund.base.R.color.fd_unbiased);
        SpanBuilder spanBuilder = new SpanBuilder(value).setColor(0, value.length(), color, false);
        // Only values ending in "%" get the two font sizes; all other values keep just the colour.
        if (value.endsWith("%")) {
            spanBuilder
                    .setSize(0, value.length() - 1, 20, true)
                    .setSize(value.length() - 1, value.length(), 12, true);
        }
        return spanBuilder.build();
    }

    /**
     * An empty value gives zero. Commas and "%" are removed before conversion, so "1,234.5%" is
     * passed on as "1234.5".
     */
    public static BigDecimal parsePercent(String value) {
        if (StringUtils.isEmpty(value)) return BigDecimal.ZERO;
        value = value.replaceAll(",", "");
        if (value.lastIndexOf('%') != -1)
            return NumberUtils.toBigDecimal(value.replace("%", ""));
        return NumberUtils.toBigDecimal(value);
    }

    class RecommendGroupViewHolder extends BaseViewHolder<RecomGroupBean> {

        /**
         * Kept so that bind can attach the row's click listener to the whole item.
         */
        View itemView;
        private TextView nameView;
        private TagLayout tagLayout;
        private TextView oneYearView;
        private TextView oneYearTypeView;
        private TextView descView;
        private TextView subDescView;

        @Override
        protected void initViews(View contentView, int viewType_) {
            itemView = contentView;

            nameView = contentView.findViewById(R.id.tv_recommend_group_name);
            tagLayout = contentView.findViewById(R.id.tags);
            oneYearView = contentView.findViewById(R.id.tv_one_year_sy);
            oneYearTypeView = contentView.findViewById(R.id.tv_one_year_sy_type);
            descView = contentView.findViewById(R.id.tv_desc);
            subDescView = contentView.findViewById(R.id.tv_sub_desc);
        }

        @Override
        protected void bind(RecomGroupBean item, boolean recycled) {
            nameView.setText(item.zhmc);

            oneYearView.setText(formatChange(context,item.incomeValue));

            // The income label falls back to "--" through textOrDefault.
            oneYearTypeView.setText(FormatUtils.textOrDefault(item.incomeName,0,"--"));

            // A null zhdm shows "--". A code missing from the tables makes get return null, which
            // is handed to textOrDefault with "--" as the fallback.
            descView.setText(item.zhdm == null ? "--" :(FormatUtils.textOrDefault(slogans.get(item.zhdm.hashCode()),0,"--")));
            subDescView.setText(item.zhdm != null ? (FormatUtils.textOrDefault(subDescs.get(item.zhdm.hashCode()),0,"--")): "--");
            // Each bind creates a new TagListAdapter and refreshes the layout. Null or empty tags
            // hide the tag row.
            if (item.tags != null && !item.tags.isEmpty()) {
                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setTagAdapter(new TagListAdapter(item.tags));
                tagLayout.refresh();
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            // Opens the detail page for this row's zhdm through the IGmProvider found by
            // RouterManager.
            itemView.setOnClickListener(v -> {
                RouterManager.getInstance().getProvider(IGmProvider.class).launchRecommendGroupDetail(context,item.zhdm);
            });
        }
    }
}
