/*
 * Binds one recommendation row: the return caption and value for the current sort key, name and
 * code, start and research dates, style and age tags, an optional banner, an optional report row,
 * a tap that opens fund details and a watchlist checkbox. listType only decides which analytics
 * event ids clicks send; a type other than TYPE_HOME or TYPE_CHOOSE sends none. setSortKey must be
 * called for any caption other than period rise, since bindProfit relies on the provider it
 * creates.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.choose.RecommendList;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.widgets.tag.TagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class RecommendListAdapter implements ItemBinder<RecommendList.Recommend, RecyclerView.ViewHolder> {

    /**
     * Read only through labelProvider; null or empty behaves like the period-rise key.
     */
    String sortKey;


    // userTrack
    public static final int TYPE_HOME = 1;
    public static final int TYPE_CHOOSE = 2;

    /**
     * Defaults to 0, which matches neither type constant, so no events are sent.
     */
    private int listType = 0;

    public RecommendListAdapter(int type) {
        listType = type;
    }

    ProfitLabelProvider labelProvider;

    /**
     * A new DefaultProfitLabelProvider is made on each call; rows already bound keep their old
     * caption until they are rebound.
     */
    public void setSortKey(String key) {
        sortKey = key;
        labelProvider = new DefaultProfitLabelProvider();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, RecommendList.Recommend data) {
        // Views are looked up on every bind, because the holder type carries no references to
        // them.
        TextView tvProfitName = holder.itemView.findViewById(R.id.tv_profit_name);
        TextView tvProfitValue = holder.itemView.findViewById(R.id.tv_profit_value);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvCode = holder.itemView.findViewById(R.id.tv_code);
        ImageView ivAds = holder.itemView.findViewById(R.id.iv_ads);
        RelativeLayout rlReport = holder.itemView.findViewById(R.id.rl_report);
        TextView tvAds = holder.itemView.findViewById(R.id.tv_ads);
        TextView tvArrow = holder.itemView.findViewById(R.id.tv_arrow);
        TagLayout tagLayout = holder.itemView.findViewById(R.id.tag_layout);
        TextView tvStartRecommend = holder.itemView.findViewById(R.id.time_start_recommend);
        TextView tvLatestRecommend = holder.itemView.findViewById(R.id.time_latest_pick);

        bindProfit(tvProfitName, tvProfitValue, data);
        // A missing code or name shows "--"; the code is wrapped in parentheses, giving "(--)"
        // when empty.
        String code = String.format("(%s)", StringUtils.isEmpty(data.fundCode) ? "--" : data.fundCode);
        String name = StringUtils.isEmpty(data.fundName) ? "--" : data.fundName;

        tvTitle.setText(name);
        tvCode.setText(code);
        tvStartRecommend.setText(String.format("开始推荐时间：%s", StringUtils.isEmpty(data.recommendDate) ? "--" : data.recommendDate));
        tvLatestRecommend.setText(String.format("最新调研时间：%s", StringUtils.isEmpty(data.investigationDate) ? "--" : data.investigationDate));

        List<String> tags = buildTags(data);
        if (CollectionUtils.isEmpty(tags)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            bindTags(tagLayout, tags);
        }

        // A null banner is treated like an empty URL, which hides the image.
        String imgUrl = data.banner != null ? data.banner.imgUrl : "";
        if (StringUtils.isEmpty(imgUrl)) {
            ivAds.setVisibility(View.GONE);
        } else {
            ivAds.setVisibility(View.VISIBLE);
            ImageLoader.load(imgUrl, ivAds);

            // This listener is set only when a URL came from data.banner, so data.banner is
            // non-null when it runs.
            ivAds.setOnClickListener(view -> {
                if (listType == TYPE_HOME) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "84120");
                } else if (listType == TYPE_CHOOSE) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "84480");
                }

                PushHelper.show(view.getContext(), data.banner.link);
            });
        }

        String reportTitle = data.reportTitle;
        if (StringUtils.isEmpty(reportTitle)) {
            rlReport.setVisibility(View.GONE);
        } else {
            rlReport.setVisibility(View.VISIBLE);
            tvAds.setText(reportTitle);
            // setCompoundDrawables draws nothing unless bounds are set, hence setBounds from the
            // drawable's minimum size; the else branch clears an icon that a reused row may still
            // hold.
            if (data.isReportType()) {
                Drawable drawable = ContextCompat.getDrawable(rlReport.getContext(), R.drawable.icon_fundcc_report);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAds.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvAds.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Arrow appears only when there is a link; the click handler checks the link again and
            // just logs when it is empty.
            tvArrow.setVisibility(TextUtils.isEmpty(data.reportUrl) ? View.GONE : View.VISIBLE);

            rlReport.setOnClickListener(view -> {
                String url = data.reportUrl;
                if (StringUtils.isEmpty(url)) {
                    AppLog.logTagged("ModuleRecommend", "report link is empty");
                    return;
                }

                if (listType == TYPE_HOME) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "84130");
                } else if (listType == TYPE_CHOOSE) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "84490");
                }

                PushHelper.show(view.getContext(), url);
            });
        }

        // Tapping anywhere else on the row opens the fund's detail page.
        final View itemView = holder.itemView;
        itemView.setOnClickListener(view ->
            openFundDetail(itemView.getContext(), data.fundCode, data.fundName)
        );

        CheckBox cb = holder.itemView.findViewById(R.id.cb_option);
        cb.setChecked(data.option);

        // The click has already toggled cb when this runs, so isChecked is the requested state.
        // data.option flips only if the save succeeds, and the last line resets cb to data.option,
        // undoing the toggle on failure. E.g. option false, tap: isChecked true, save with 1
        // succeeds, option becomes true and the home list sends "90010".
        cb.setOnClickListener(v -> {
            // 自选操作成功才切换状态
            if (saveOption(cb.isChecked(), data.fundCode, data.fundName, data.fundType)) {
                data.option = !data.option;
            }

            if (listType == TYPE_HOME) {
                if (data.option) {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "90010");
                } else {
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "90020");
                }
            }

            cb.setChecked(data.option);
        });
    }

    // 转到基金详情
    protected void openFundDetail(Context context, String fundCode, String fundName) {
        // Passes code and name to the detail page inside a NetWorthBean under "IT_ENTITY", in a
        // bundle built from the page title.
        Bundle bundle = BundleBuilder.build("基金详情");
        NetWorthBean netWorthBean = new NetWorthBean();
        netWorthBean.setJjdm(fundCode);
        netWorthBean.setJjmc(fundName);
        bundle.putParcelable("IT_ENTITY", netWorthBean);
        RouterHelper.launchFrag(context, "/gm/FragFundDetails", bundle);
    }




    /**
     * Installs a new adapter on each bind and refreshes the layout, so this item's tags replace
     * any left from a previous item in a reused row.
     */
    private void bindTags(TagLayout tagLayout, final List<String> tags) {
        tagLayout.setTagAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public View getView(ViewGroup parent, int position) {
                final TextView tv = (TextView) ItemViewInflater.inflateItem(R.layout.gm_tag_item_recommend, parent);
                final String tag = tags.get(position);
                tv.setText(tag);
                // Only the tag that buildTags adds for recommendations under 30 days old gets its
                // own text and background colours; other tags need no reset because each comes
                // from a freshly inflated view.
                if (StringUtils.isEqual("新推荐", tag)) {
                    tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cl_ff5736));
                    tv.setBackgroundColor(ColorParser.parseColor("#19ff5736"));
                }
                return tv;
            }
        });
        tagLayout.refresh();
    }


    /**
     * Maps the checkbox state to 1 or 0 and returns whatever the collect helper reports as
     * success.
     */
    private boolean saveOption(boolean optioned, String fundCode, String fundName, String fundType) {
        return FundCollectHelper.updateCollectStatus(fundCode, optioned ? 1 : 0, fundName, fundType);
    }


    private void bindProfit(TextView tvProfitName, TextView tvProfitValue, RecommendList.Recommend data) {
        // Before setSortKey has run, the period-rise caption and hbtj are used directly.
        if (labelProvider == null) {
            tvProfitName.setText(ProfitLabelProvider.LABEL_PERIOD_RISE);
            FormatUtils.bindValue(tvProfitValue, data.hbtj);
        } else {
            tvProfitName.setText(labelProvider.getLabel(sortKey, data));
            FormatUtils.bindValue(tvProfitValue, labelProvider.getValue(sortKey, data));
        }
    }

    /**
     * Returns one or two tags: an age tag always, plus a style tag when style is "1" to "5"; any
     * other style adds none.
     */
    private List<String> buildTags(RecommendList.Recommend data) {
        String tag = "";
        if (!TextUtils.isEmpty(data.style)) {
            switch (data.style) {
                case "1":
                    tag = "趋势跟踪";
                    break;
                case "2":
                    tag = "行业轮动";
                    break;
                case "3":
                    tag = "行业精选";
                    break;
                case "4":
                    tag = "个股交易";
                    break;
                case "5":
                    tag = "个股精选";
                    break;
                default:
                    tag = "";
                    break;
            }
        }

        List<String> tags = new LinkedList<>();
        // Both dates are converted from yyyy-MM-dd to yyyyMMdd before counting the days from
        // recommendation to now.
        long delta = DateUtils.daysBetween(DateUtils.reformat(data.recommendDate, "yyyy-MM-dd", "yyyyMMdd"), DateUtils.reformat(data.nowDate, "yyyy-MM-dd", "yyyyMMdd"));
        // Counts whole 30-day blocks by integer division: 29 days gives 0, 45 gives 1, 95 gives 3.
        long continuousMonth = delta / 30;
        // Zero or negative months puts the new-recommendation tag first, then the style; otherwise
        // the style comes first, followed by the month count, e.g. "连续推荐1月" for 45 days.
        if (continuousMonth <= 0) {
            tags.add("新推荐");
            if (!TextUtils.isEmpty(tag)) {
                tags.add(tag);
            }
        } else {
            if (!TextUtils.isEmpty(tag)) {
                tags.add(tag);
            }
            tags.add(String.format("连续推荐%d月",continuousMonth));
        }
        return tags;
    }

}
