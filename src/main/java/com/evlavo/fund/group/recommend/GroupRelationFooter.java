/*
 * A footer that plots per-item figures in a bar-style relation chart and shows a detail popup for
 * the bar that was tapped. bindData flattens each WaveAnalysis into five chart values, hands them
 * to the chart and starts its animation. A tap on bar pos opens showPopup with that entry and its
 * point. The popup sits above the point, anchored to markerView, and the chart's selection is
 * cleared when it closes.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.entity.Point;
import com.evlavo.fund.entity.WaveAnalysis;
import com.evlavo.fund.group.widgets.GroupFundRelationChart;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupRelationFooter extends LinearLayout {
    LinearLayout contentLayout;
    LinearLayout borderLayout;
    GroupFundRelationChart chart;
    View markerView;
    private PopupWindow popupWindow;

    public GroupRelationFooter(Context context) {
        super(context);
        initViews(context);
    }

    public GroupRelationFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.footer_group_relation, this);
        contentLayout = view.findViewById(R.id.footer_view);
        // Anchor for the popup; the chart point coordinates are used as offsets from this view.
        markerView = findViewById(R.id.biaochi);
        borderLayout = findViewById(R.id.border_bg);
        chart=view.findViewById(R.id.chart);
        // Builds the rounded, outlined background for the bordered area in code.
        Drawable shapeDrawable = new ShapeCreator().setCornerRadius(10)
                .setColor(getContext().getResources().getColor(R.color.cl_fcfcfc)).setStrokeWidth(1)
                .setStrokeColor(getContext().getResources().getColor(R.color.cl_eaeaea)).build();
        borderLayout.setBackground(shapeDrawable);
    }


    public void bindData(List<WaveAnalysis> data) {
        contentLayout.setVisibility(View.VISIBLE);
        // The chart receives both the raw entries and their flattened values.
        chart.setData(data, buildChartValues(data));
        chart.setOnItemBarClickListener(new GroupFundRelationChart.OnItemBarClickListener() {
            @Override
            public void onItemBarClick(int pos, List<Point> points, int count, float barWidth) {
                // The bounds check guards against a bar position past the end of the list.
                if (data.size() > pos){
                    showPopup(data.get(pos),points.get(pos),pos);
                }

            }
        });
        // The chart animates over 2000 ms.
        chart.startAnimation(2000);
    }

    private List<Float> buildChartValues(List<WaveAnalysis> datas){
        List<Float> values = new ArrayList<>();
        // Null entries add nothing, so the list holds five values for each non-null entry, in the
        // order below.
        for (WaveAnalysis w: datas){
            if (w == null){
                continue;
            }
            //预测均值
            values.add(FormatUtils.parseFloatSafe(w.getYsypj1n(), 0f));
            values.add(FormatUtils.parseFloatSafe(w.getZdhb1n(), 0f));
            values.add(FormatUtils.parseFloatSafe(w.getZxhb1n(), 0f));
            //预测均值+标准差
            values.add(
                    (Float) NumberUtils.add2(
                            FormatUtils.parseFloatSafe(w.getYsypj1n(), 0f),
                            FormatUtils.parseFloatSafe(w.getBdl1n(), 0f)));
            //预测均值-标准差
            values.add(
                    (Float) NumberUtils.subtract2(
                            FormatUtils.parseFloatSafe(w.getYsypj1n(), 0f),
                            FormatUtils.parseFloatSafe(w.getBdl1n(), 0f)));
        }
        return values;
    }

    private void showPopup(WaveAnalysis data, Point p,int pos){
        if (data == null){
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.show_yxxjy_popupview, null);
        // A new window is created on every tap and replaces the field, which the dismiss listener
        // reads.
        popupWindow = new PopupWindow(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, a touch outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(true);

        TextView tv_pj = contentView.findViewById(R.id.pj_value);
        TextView tv_by = contentView.findViewById(R.id.bz_value);
        TextView tv_zg = contentView.findViewById(R.id.zg_value);
        TextView tv_zd = contentView.findViewById(R.id.zd_value);

        LinearLayout ll_popBg = contentView.findViewById(R.id.popup_bg);
        // The background is picked by bar position: bars 0 and 1 use the left variant, bar 2 the
        // centre one and the rest the right one, matching the placement below.
        if (pos == 0 || pos == 1){
            ll_popBg.setBackgroundResource(R.drawable.shape_njb_box_left);
        }else if (pos == 2){
            ll_popBg.setBackgroundResource(R.drawable.shape_njb_box_center);
        }else {
            ll_popBg.setBackgroundResource(R.drawable.shape_njb_box_right);
        }
        com.evlavo.fund.base.utils.FormatUtils.formatPercent(tv_pj, data.getYsypj1n());
        // This value goes through formatValue, not formatPercent, so it keeps the neutral text
        // color.
        formatValue(tv_by, data.getBdl1n());
        com.evlavo.fund.base.utils.FormatUtils.formatPercent(tv_zg, data.getZdhb1n());
        com.evlavo.fund.base.utils.FormatUtils.formatPercent(tv_zd, data.getZxhb1n());


        // MeasureSpec.UNSPECIFIED is 0, the same as makeMeasureSpec(0, UNSPECIFIED), so the
        // content measures at its natural size; the offsets below need that measured size before
        // the popup is shown.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The check reads the field, which may by now hold a newer popup; while that one
                // is showing, the selection is kept.
                if (!popupWindow.isShowing()){
                    chart.clearSelection();
                }

            }
        });

        if (pos == 0 || pos == 1){
            // Every branch lifts the popup by its height plus 10 px so it sits above the point,
            // e.g. p.y 200 and height 120 give a y offset of 70. Left bars start 15 dp left of the
            // point.
            popupWindow.showAsDropDown(markerView, (int) p.getX()-DensityUtils.dip2px(15), (int) p.getY()-popupWindow.getContentView().getMeasuredHeight()-10);
        }else if (pos >= 3){
            // Right bars end about 15 dp past the point, plus a 20 px nudge, so the popup extends
            // leftwards.
            popupWindow.showAsDropDown(markerView, (int) p.getX()-(popupWindow.getContentView().getMeasuredWidth()-DensityUtils.dip2px(15)) + 20, (int) p.getY()-popupWindow.getContentView().getMeasuredHeight()-10);
        }else {
            // Bar 2 centres the popup on the point, shifted 40 px right.
            popupWindow.showAsDropDown(markerView, (int) p.getX()-popupWindow.getContentView().getMeasuredWidth()/2 + 40, (int) p.getY()-popupWindow.getContentView().getMeasuredHeight()-10);
        }
    }

    /**
     * 格式化报表中的百分比类型的字符串
     *
     * @param tv    显示值的TextView
     * @param value 要显示的值
     * @return 格式化后的字符串
     */
    public static String formatValue(TextView tv, String value) {
        int dftColor = GlobalApp.getApp().getResources().getColor(com.evlavo.fund.base.R.color.fd_unbiased);
        String v = "--";
        // Empty input, "--" and anything starting with "-9999" keep the "--" placeholder.
        if (StringUtils.isEmpty(value) || (StringUtils.isEqual((Object) value, (Object) "--")) || value.startsWith("-9999")) {

        } else {
            if (!StringUtils.isEmpty(value)) {
                String cleaned = value.replaceAll(",", "");
                // With a '%' the text before the last '%' is used as given; without one, the copy
                // with commas removed is used, e.g. "12.5%" passes "12.5" to formatAmount.
                int ix = value.lastIndexOf('%');
                String number = FormatUtils.formatAmount(ix != -1 ? value.substring(0, ix) : cleaned, null, "");
                v = number + "%";
                // If the formatted number doesn't parse, the raw input is shown instead of a
                // malformed percentage.
                if (NumberUtils.parseFloatOr(number, -9999) == -9999) {
                    v = value;
                }
            } else {
                v = "";
            }
        }
        if (tv != null) {
            tv.setText(v);
            // The text color is always the neutral color, whatever the sign of the value.
            tv.setTextColor(dftColor);
        }
        return v;
    }
}
