/*
 * Applies one fixed MPAndroidChart look to each chart kind used here: a fund line chart, a bar
 * chart and a pie chart. It also provides a grey placeholder for a line chart with nothing to
 * show. Each method only sets properties on the chart it is given and on that chart's description,
 * axes and legend. None of them keeps any state, so each can be called again. Callers pass a chart
 * that is already built, and the styling shows on its next redraw.
 */
package com.evlavo.fund.chart.mpchart;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

public class ChartStyler {

	public static void styleLineChart(HbFundLineChart lineChart) {

		// Pinch scaling is turned off here and dragging a few lines below, so the chart always
		// shows its whole x range.
		lineChart.setScaleEnabled(false);
		Description description = lineChart.getDescription();
		description.setEnabled(false);
		// With an empty no-data text, a line chart without data draws nothing; showEmptyState
		// swaps in a visible message.
		lineChart.setNoDataText(""); // 当表内部没有数据时所显示的描述文字
		lineChart.setDrawGridBackground(false); // 表示不显示内部表格
		lineChart.setDragEnabled(false); // 表示拖动不可用

		// X轴样式
		XAxis xAxis = lineChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴在图表的下方
		xAxis.setDrawGridLines(false); // 不画x轴的网格线
		xAxis.setDrawAxisLine(false);// 不画轴线
		xAxis.setAxisLineColor(0xff333333);
		xAxis.setTextSize(10f);
		xAxis.setYOffset(5f);
		xAxis.setAvoidFirstLastClipping(true); // 设备值显示时，防止坐标的轴的第一个和最后一个Y轴表格内的值显示不全

		// Y轴右边的数字
		YAxis rightAsix = lineChart.getAxisRight(); // 表主坐标的右边坐标
		// Both y axes print two decimals with a percent suffix, so 3.5 is drawn as 3.50%.
		rightAsix.setValueFormatter(new DecimalValueFormatter(2, true));// 设置y轴值的后缀
		rightAsix.setYOffset(0f);
		// With force set to true, the axis shows exactly five labels evenly spaced from its
		// minimum to its maximum, rather than five rounded steps the library may adjust.
		rightAsix.setLabelCount(5, true);
		rightAsix.setTextColor(0xff999999);
		rightAsix.setTextSize(10f);
		rightAsix.setDrawZeroLine(false);
		rightAsix.setGridLineWidth(0);
		rightAsix.setAxisLineColor(0xffffffff);
		// Horizontal grid lines come only from the right axis, since the left axis below draws
		// none; a zero stroke width is drawn by Android as a one-pixel hairline.
		rightAsix.setDrawGridLines(true);

		// Y轴左边的数字
		YAxis lefttAsix = lineChart.getAxisLeft();// 得到图标Y轴左边的坐标
		lefttAsix.setValueFormatter(new DecimalValueFormatter(2, true));// 设置y轴值的后缀
		lefttAsix.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 标签显示在图表外侧
		lefttAsix.setTextColor(0xff999999);
		lefttAsix.setTextSize(10f);
		lefttAsix.setYOffset(0f);
		lefttAsix.setZeroLineColor(0xffffffff);
		lefttAsix.setLabelCount(5, true);// 设置y轴要显示多少个点，false表示只显示等分点，并不是精确的，所以我们要设置
											// true来强制显示个数
		lefttAsix.setDrawZeroLine(false); // 不画0值线
		lefttAsix.setDrawAxisLine(false);// 不画y轴线
		lefttAsix.setDrawGridLines(false);

		// 折线图外边框线
		lineChart.setDrawBorders(false);
		lineChart.setBorderColor(0xffaaaaaa);
		lineChart.setBorderWidth(0.5f);

		// 折线图例的显示
		Legend mLegend = lineChart.getLegend();
		mLegend.setEnabled(false);
	}



	public static void styleBarChart(HbBarChart hbChart) {
		Description description = hbChart.getDescription();
		description.setEnabled(false);
		hbChart.setNoDataText(""); // 当表内部没有数据时所显示的描述文字
		hbChart.setDrawGridBackground(false); // 不绘制网格背景
		hbChart.setGridBackgroundColor(0x70FFFFFF);
		hbChart.setScaleEnabled(false);
		Legend legend = hbChart.getLegend();
		legend.setEnabled(false);

		// X轴
		XAxis xAxis = hbChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawAxisLine(false);// 不画轴线
		xAxis.setGranularityEnabled(true);
		xAxis.setDrawGridLines(false);
		xAxis.setGridColor(Color.GREEN);

		// Y轴右边的数字
		YAxis rightAsix = hbChart.getAxisRight();
		// Only the left axis carries labels and grid on bar charts; the right one is hidden
		// entirely.
		rightAsix.setEnabled(false);

		// 左侧Y轴
		YAxis leftYAxis = hbChart.getAxisLeft();// 得到图标Y轴左边的坐标
		// Starting the axis at 0 keeps each bar's height proportional to its value even when every
		// value is large.
		leftYAxis.setAxisMinimum(0f);
		leftYAxis.setLabelCount(5, true);
		leftYAxis.setDrawGridLines(true);
		// Grid lines are dashed, with 5-pixel dashes, 5-pixel gaps and no phase shift.
		leftYAxis.enableGridDashedLine(5, 5, 0);
		leftYAxis.setDrawAxisLine(true);
		leftYAxis.setGridColor(0xFFdddddd);
		// Bar values print as plain numbers with thousands separators and two decimals, with no
		// percent suffix.
		leftYAxis.setValueFormatter(new DecimalValueFormatter(2, false));// 设置y轴值的格式


		// 动画效果
		hbChart.animateX(500);
	}

	public static void stylePieChart(PieChart mPieChart) {
		Description description = mPieChart.getDescription();
		description.setEnabled(false);
		mPieChart.setNoDataText(""); // 当表内部没有数据时所显示的描述文字
		mPieChart.setDrawHoleEnabled(true);// 将中间的圆洞设置为可画
		mPieChart.setHoleColor(0xffffffff);// 设置内部中心圆的背景色颜色
		// The hole radius is a percentage of the pie radius; the transparent ring at 87% is made
		// invisible by the zero alpha below.
		mPieChart.setHoleRadius(55f);// 设置内部圆洞的百分比大小，即内部中心圆的半径是饼状图半径的百分之多少
		mPieChart.setTransparentCircleRadius(87f);// 设置内部中心圆的背景色与饼状图颜色之间的间带颜色的圆的百分比大小
		mPieChart.setTransparentCircleAlpha(0);// 设置透明圆的透明度
		mPieChart.setDrawEntryLabels(false);// 不在图形内部绘制标签
		mPieChart.setUsePercentValues(false);// 设置是否以百分比的样式出现
		mPieChart.setRotationEnabled(false);// when false 禁止转动饼状图

		// 禁用交互
		mPieChart.setClickable(false);
		// Turning off enabled and touch makes the pie a static picture, with no slice highlight on
		// touch.
		mPieChart.setEnabled(false);
		mPieChart.setPressed(false);
		mPieChart.setTouchEnabled(false);

		// The right offset of 18, against 10 on the other sides, leaves room for the legend placed
		// to the right of the pie.
		mPieChart.setExtraOffsets(10.f, 10.f, 18.f, 10.f);// 设置饼状图到图表四周的距离

		// 饼状图各个值的注释
		Legend mLegend = mPieChart.getLegend();
		mLegend.setYOffset(-40.f);// 设置Y坐标偏移
		mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);// 设置布局方式
		mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
		mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		mLegend.setFormSize(8f);
		mLegend.setTextSize(8.f);
		mLegend.setWordWrapEnabled(true);// 设置word自动换行
		mLegend.setDrawInside(false);// 显示在饼状图的外部
		// This 14 replaces the 8 set a few lines above, so legend text ends up at size 14.
		mLegend.setTextSize(14f);// 设置某个值文字的大小
		mLegend.setTextColor(0xff4b4e61);// 设置文字的显示颜色
		mLegend.setXOffset(37.f);// 设置X坐标偏移
		mLegend.setYEntrySpace(0f);// 设置文字之间的Y间距

		mPieChart.animateXY(900, 900);
	}

	/**
	 * Clears the chart's data so it falls back to drawing its no-data text. That text is then
	 * restyled through the chart's info paint: centred, light grey, 30 dp converted to pixels, on
	 * a pale grey background. A null chart is ignored.
	 */
	public static void showEmptyState(HbFundLineChart fundLineChart) {
		if (fundLineChart != null) {
			fundLineChart.clear();
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.parseColor("#E1E1E1"));
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(Utils.convertDpToPixel(30));
			fundLineChart.setPaint(paint, Chart.PAINT_INFO);
			fundLineChart.setNoDataText("暂无数据");
			fundLineChart.setBackgroundColor(Color.parseColor("#F6F6F6"));
			// invalidate forces a redraw so the message appears at once, without waiting for new
			// data.
			fundLineChart.invalidate();
		}
	}

}
