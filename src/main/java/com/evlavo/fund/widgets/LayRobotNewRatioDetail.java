/*
 * Builds a white vertical list of fund allocations from a BalanceOpinionBean entirely in code: a
 * title, a grey header row, then one row per fund with a color strip, the fund name and its
 * percentage. setDataInfo merges the fund lists of all product types into one list, and adds the
 * header and rows only when that list has entries. A thin divider separates the rows, and the last
 * row has none.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.BalanceOpinionBean;
import com.evlavo.fund.entity.FundInnerConfig;
import com.evlavo.fund.entity.RatioBean;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LayRobotNewRatioDetail extends LinearLayout {

    /**
     * Context for creating every child view, stored by all three constructors.
     */
    private Context context;
    /**
     * Pixel paddings from 16dp and 8dp, computed in setDataInfo; addTitleRow and addFundRow read
     * them, so they must run after it.
     */
    private int horizontalPadding;
    private int verticalPadding;

    public LayRobotNewRatioDetail(Context context) {
        super(context);
        initContext(context);
    }

    public LayRobotNewRatioDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LayRobotNewRatioDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    /**
     * Null input adds nothing. Each call appends another title and set of rows after any existing
     * children.
     */
    public void setDataInfo(BalanceOpinionBean dataInfo) {
        if (dataInfo == null) {
            return;
        }
        horizontalPadding = DensityUtils.dip2px(16.0F);
        verticalPadding = DensityUtils.dip2px(8.0F);
        this.setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("最新组合明细 ");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, verticalPadding, horizontalPadding, verticalPadding);
        addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        List<RatioBean> fundIds = dataInfo.getProductTypeList();
        int size = fundIds == null ? 0 : fundIds.size();
        if (size > 0) {
            // Product types with a null or empty fund list are skipped and the rest are merged in
            // order, e.g. lists of 2 and 3 funds give 5 rows.
            List<FundInnerConfig> innerConfigList = new ArrayList<>();
            for (RatioBean bean : fundIds) {
                int idsize = bean.getFundList() == null ? 0 : bean.getFundList().size();
                if (idsize > 0) {
                    innerConfigList.addAll(bean.getFundList());
                }
            }
            // With no funds only the title is shown, without the header row.
            if (innerConfigList.size() > 0) {
                addTitleRow();
                addFundRows(innerConfigList);
            }
        }
    }

    private void addTitleRow() {
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));

        TextView tv22 = new TextView(context);
        tv22.setPadding(horizontalPadding, verticalPadding, 0, verticalPadding);
        tv22.setText("基金名称");
        tv22.setTextSize(14);
        tv22.setGravity(Gravity.CENTER);
        tv22.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams lpTv22 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(50.0F));
        lpTv22.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLayout.addView(tv22, lpTv22);

        TextView tv33 = new TextView(context);
        tv33.setText("占比");
        tv33.setPadding(0, verticalPadding, horizontalPadding * 2, verticalPadding);
        tv33.setGravity(Gravity.CENTER);
        tv33.setTextSize(14);
        tv33.setTextColor(Color.parseColor("#333333"));

        RelativeLayout.LayoutParams lpTv33 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(50.0F));
        lpTv33.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleLayout.addView(tv33, lpTv33);
        addView(titleLayout);
    }

    /**
     * Turns each fund's fraction string into a percentage string before building its row, e.g.
     * "0.25" becomes "25.0"; a null or unparsable value becomes "".
     */
    private void addFundRows(List<FundInnerConfig> fundRatios) {
        List<FundInnerConfig> temp = fundRatios;
        int size = temp == null ? 0 : temp.size();
        if (size > 0) {
            int index = 0;
            boolean isLast = false;
            for (int i = 0; i < size; i++) {
                // index always equals i, so isLast becomes true only for the final fund, whose row
                // then gets no divider.
                if (index == size - 1) {
                    isLast = true;
                }
                FundInnerConfig config = temp.get(i);
                int color = config.getColor();
                try {
                    Float f = Float.valueOf(Float.parseFloat(config.getInvestmentRatio())) * 100;
                    addFundRow(config.getFundName(), f + "", color, isLast);
                } catch (Exception e) {
                    addFundRow(config.getFundName(), "", color, isLast);
                }
                index++;
            }
        }
    }

    /**
     * 添加一个基金产品明细
     *
     * @param title       标题
     * @param fundRatio   基金产品占机器人金额比例
     * @param isLast      是否是最后一个child
     * @param color       基金颜色
     */
    private void addFundRow(final String title, final String fundRatio, int color, boolean isLast) {
        // The ids robot_detail_color and robot_detail_title repeat in every row, which works
        // because each RelativeLayout rule resolves only among the children of that row's own
        // RelativeLayout.
        RelativeLayout newLayout = new RelativeLayout(context);
        TextView tv0 = new TextView(context);
        tv0.setBackgroundColor(color);
        tv0.setId(R.id.robot_detail_color);
        RelativeLayout.LayoutParams lpTv0 = new RelativeLayout.LayoutParams(DensityUtils.dip2px(8.0F),
                DensityUtils.dip2px(50.0F));
        lpTv0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        newLayout.addView(tv0, lpTv0);

        TextView tv2 = new TextView(context);
        tv2.setText(title);
        tv2.setTextColor(Color.parseColor("#333333"));
        tv2.setGravity(Gravity.CENTER);
        // Left padding is horizontalPadding minus its integer half, e.g. 33px gives 33 - 16 = 17.
        tv2.setPadding((horizontalPadding -(horizontalPadding / 2 )), 0, 0, 0);
        tv2.setId(R.id.robot_detail_title);
        tv2.setTextSize(14);
        RelativeLayout.LayoutParams lpTv2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                DensityUtils.dip2px(50.0F));
        lpTv2.addRule(RelativeLayout.RIGHT_OF, tv0.getId());
        newLayout.addView(tv2, lpTv2);

        TextView tv3 = new TextView(context);
        // An empty ratio is shown as just "%"; otherwise the percentage string is divided by 100
        // back to a fraction, e.g. "25.0" becomes "0.25", before formatting.
        tv3.setText(StringUtils.isEmpty(fundRatio) ? fundRatio+"%"
                : FormatUtils.formatPercentOrDash(((Double.parseDouble(fundRatio) / 100)) + ""));

        tv3.setPadding(0, verticalPadding, horizontalPadding, verticalPadding);
        tv3.setGravity(Gravity.CENTER);
        tv3.setTextSize(14);
        tv3.setTextColor(Color.parseColor("#333333"));

        RelativeLayout.LayoutParams lpTv3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(50.0F));
        lpTv3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        newLayout.addView(tv3, lpTv3);

        View lineHorizontal = new View(context);
        lineHorizontal.setBackgroundColor(Color.parseColor("#E1E1E1"));
        // Divider is 1px high, placed below the name view and inset 16dp from the left.
        RelativeLayout.LayoutParams lpHor = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        lpHor.addRule(RelativeLayout.BELOW, R.id.robot_detail_title);
        lpHor.leftMargin=DensityUtils.dip2px(16.0F);
        if (!isLast) {
            newLayout.addView(lineHorizontal, lpHor);
        }
        addView(newLayout);
    }

}
