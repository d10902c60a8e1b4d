/*
 * Binds SimuBestItem rows into a separate list layout, using the same cpfl codes (4 strategy, 6
 * direction, 1 product) to decide what the three value/label columns show. It has no click,
 * long-press, badge or report handling; each row is display only. The adapter makes one
 * OverseaBestViewHolder per row. initViews looks up views once, and bindData restores default
 * sizes, colours and visibility on every bind before the cpfl branch overrides them.
 */
package com.evlavo.fund.simu.smbest;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuBestItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

/**
 * 海外私募优选列表适配器
 */
public class OverseaBestAdapter extends AdapterProvider<SimuBestItem>{

    /**
     * Used for colour lookups during binding.
     */
    private Context context;

    //产品分类 4策略 6投资方向 1产品
    private final static String TYPE_STRATEGY = "4";
    private final static String TYPE_DIRECTION = "6";
    private final static String TYPE_PRODUCT = "1";

    public OverseaBestAdapter(Context context, List<SimuBestItem> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // Inflated without a parent, so layout parameters on the root element are not resolved
        // against the list.
        return mInflater.inflate(R.layout.item_sm_best_oversea, null);
    }

    @Override
    protected BaseViewHolder newViewHolder() {
        return createHolder();
    }

    protected OverseaBestAdapter.OverseaBestViewHolder createHolder() {
        return new OverseaBestAdapter.OverseaBestViewHolder();
    }

    /**
     * Inner so that it can read the adapter's context for colours.
     */
    public class OverseaBestViewHolder extends BaseViewHolder<SimuBestItem> {

        private View layHbReviews;
        private TextView tvFundName, tvSigningTime, tvLabel, tvBestValue1, tvBestValue2, tvBestValue3;
        private TextView tvBestDesc1, tvBestDesc2, tvBestDesc3;
        private TextView tvHmdp;

        @Override
        protected void initViews(View view, int position) {
            tvFundName = view.findViewById(R.id.tv_fund_name);
            tvLabel = view.findViewById(R.id.tv_label);
            tvSigningTime = view.findViewById(R.id.tv_qianyue_time);
            tvBestValue1 = view.findViewById(R.id.tv_best_value1);
            tvBestDesc1 = view.findViewById(R.id.tv_best_desc1);
            tvBestValue2 = view.findViewById(R.id.tv_best_value2);
            tvBestDesc2 = view.findViewById(R.id.tv_best_desc2);
            tvBestValue3 = view.findViewById(R.id.tv_best_value3);
            tvBestDesc3 = view.findViewById(R.id.tv_best_desc3);
            layHbReviews = view.findViewById(R.id.lay_hb_reviews);
            tvHmdp = view.findViewById(R.id.tv_hmdp);
        }

        @Override
        protected void bindData(SimuBestItem data, boolean isUpdate) {
            // A missing name shows "--".
            tvFundName.setText(FormatUtils.formatText(data.getJjjc(), 0, "--"));

            // Dates come in as yyyyMMdd. Today is formatted and reparsed so the comparison works
            // on whole days.
            String startTime = DateUtils.formatDate(data.getQysr(), "yyyyMMdd", "yyyy-MM-dd");
            String endTime = DateUtils.formatDate(data.getQyzr(), "yyyyMMdd", "yyyy-MM-dd");
            String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            long getEndTime = DateUtils.parseTime(endTime, "yyyy-MM-dd");
            long getNowTime = DateUtils.parseTime(nowTime, "yyyy-MM-dd");

            // Unlike the main list, rows with neither date are hidden rather than labelled
            // pending. A passed end date also hides the line, e.g. end 2-Mar against today 3-Mar.
            if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime) || getEndTime < getNowTime){
                // 不显示
                ViewUtils.setVisibility(tvSigningTime, View.GONE);
            } else {
                ViewUtils.setVisibility(tvSigningTime, View.VISIBLE);
                // With no start date the range runs from today to the end date.
                if (StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    tvSigningTime.setText(String.format("签约时间:%1$s 至 %2$s", nowTime, endTime));
                } else if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    tvSigningTime.setText(String.format("签约时间:%1$s 至 %2$s", startTime, endTime));
                }
            }

            // Recycled rows keep the last item's colours, sizes and desc3 visibility, so they are
            // reset here. The new-fund branch below hides tvBestDesc3, which a later row would
            // otherwise inherit.
            tvBestDesc2.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
            tvBestDesc3.setTextColor(ContextCompat.getColor(context, R.color.fd_text_subtitle));
            tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_title));

            tvBestValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvBestValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvBestDesc3.setVisibility(View.VISIBLE);

            String cpfl = data.getCpfl();
            // cpfl 4 shows strategy, then either manager and a new-fund label or net value and
            // change.
            if(StringUtils.isEqual(TYPE_STRATEGY, cpfl)){
                tvBestDesc1.setText("投资策略");
                tvBestValue1.setText(FormatUtils.formatText(data.getTzcl(), 0, "--"));
                if (StringUtils.isEqual("1", data.getIsNew())) { // 是新基
                    tvBestDesc2.setText("基金经理");
                    // New funds have no change caption, so the third label is removed instead of
                    // being filled.
                    tvBestDesc3.setVisibility(View.GONE);
                    tvBestValue2.setText(FormatUtils.formatText(data.getJjjl(), 0, "--"));
                    tvBestValue3.setText("新品首发");
                    tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                } else {
                    // Numeric net value and change are raised to 23, above the 20 default.
                    tvBestValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                    tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                    tvBestValue2.setText(FormatUtils.formatText(data.getJjjz(), 0, "--"));
                    if (StringUtils.isEmpty(data.getJjzf())) {
                        tvBestValue3.setText("--");
                        tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_unbiased));
                    } else {
                        // Only the trailing "%" is shrunk to 14.
                        tvBestValue3.setText(FormatUtils.spanTextSize(data.getJjzf() + "%", 14, "%"));
                        float value;
                        // The sign picks the colour: above 0 is rise, below 0 is fall, and 0 or
                        // unparseable (the 0f default) is neutral.
                        value = NumberUtils.parseFloat(FormatUtils.formatValue(data.getJjzf(), null,""),0f);
                        int color = ContextCompat.getColor(context, R.color.fd_unbiased);
                        if (value > 0) {
                            color = ContextCompat.getColor(context, R.color.fd_rise);
                        } else if (value < 0) {
                            color = ContextCompat.getColor(context, R.color.fd_fall);
                        }
                        tvBestValue3.setTextColor(color);
                    }
                    // Without jzrq the caption reads "净值(--)".
                    if (StringUtils.isEmpty(data.getJzrq())) {
                        tvBestDesc2.setText("净值" + "(" + "--" + ")");
                    } else {
                        tvBestDesc2.setText(String.format("净值(%1$s)", data.getJzrq()));
                    }
                    if (StringUtils.isEmpty(data.getZfqjms())) {
                        tvBestDesc3.setText("--");
                    } else {
                        tvBestDesc3.setText(data.getZfqjms());
                    }
                }
            } else if(StringUtils.isEqual(TYPE_DIRECTION, cpfl)){
                tvBestDesc1.setText("投资方向");
                // Direction and manager are text and use 18; the numeric term uses 23.
                tvBestValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvBestValue1.setText(FormatUtils.formatText(data.getTzfx(), 0, "--"));
                tvBestDesc2.setText("存续期限(年)");
                tvBestValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                tvBestValue2.setText(FormatUtils.formatText(data.getCxqx(), 0, "--"));
                tvBestDesc3.setText("底层管理人");
                tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvBestValue3.setText(FormatUtils.formatText(data.getJgmc(), 0, "--"));
            } else if(StringUtils.isEqual(TYPE_PRODUCT, cpfl)){
                tvBestDesc1.setText("产品类型");
                tvBestValue1.setText(FormatUtils.formatText(data.getCplx(), 0, "--"));
                // Product rows here use tzqx under a fixed caption, where the main list uses the
                // server-given title/value pair.
                tvBestDesc2.setText("投资期限");
                tvBestValue2.setText(FormatUtils.formatText(data.getTzqx(), 0, "--"));
                tvBestDesc3.setText(FormatUtils.formatText(data.getBjjzwa(), 0, "--"));
                // The benchmark column is always in the rise colour, including when it shows "--".
                tvBestValue3.setTextColor(ContextCompat.getColor(context, R.color.fd_rise));
                if(StringUtils.isEmpty(data.getYjbjjz())){
                    tvBestValue3.setText("--");
                }else{
                    // Only a present benchmark is enlarged to 23, with its "%" at 14.
                    tvBestValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                    tvBestValue3.setText(FormatUtils.spanTextSize(data.getYjbjjz() + "%", 14, "%"));
                }
            }

            if(StringUtils.isEmpty(data.getHmdp())){
                ViewUtils.setVisibility(layHbReviews, View.GONE);
            }else{
                ViewUtils.setVisibility(layHbReviews, View.VISIBLE);
                // The review is shown as plain text, with no leading image.
                tvHmdp.setText(data.getHmdp());
            }

            // An empty label hides the view, so recycled rows don't show the previous item's
            // label.
            if(StringUtils.isEmpty(data.getLabel())){
                tvLabel.setVisibility(View.GONE);
            }else{
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(data.getLabel());
            }
        }
    }
}
