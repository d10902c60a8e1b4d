/*
 * Draws buy, sell and same-day buy/sell labels on a line chart, after the normal value pass.
 * drawValues pairs each entry of the dataset labelled "main" with the item at the same index in
 * markData. It uses findPoint to locate the first item of each mark type and hands that point to
 * drawMark or drawWideMark. Those methods inflate a label view, pick a left, centre or
 * right-anchored background through getMarkBackground, render the view to a bitmap and draw it at
 * the point's pixel position. drawValues sets firstX and lastX, and both draw methods read them to
 * anchor labels near the chart edges.
 */
package com.evlavo.fund.simu.archive.tendcy.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.chart.mpchart.line.FundLineHighlightRenderer;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuChartDataItem;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class BuySellMarkRenderer extends FundLineHighlightRenderer {

    /**
     * Items matched to dataset entries by index; each item's getGmbz value ("1", "2" or "3")
     * decides which mark, if any, belongs to that entry.
     */
    private List<SimuChartDataItem> markData;
    private boolean enabled;
    /**
     * Label sizes are converted from dp to pixels once, when the renderer is built; the wide size
     * fits the longer same-day text.
     */
    private float markWidth = Utils.convertDpToPixel(30);
    private float wideMarkWidth = Utils.convertDpToPixel(55);
    private float markHeight = Utils.convertDpToPixel(20);
    /**
     * Gap between the data point and its label: ordinary marks sit this far above the point, wide
     * marks this far below it.
     */
    private float offsetY = Utils.convertDpToPixel(4);
    /**
     * 第一个x坐标
     */
    private int firstX;

    /**
     * 最后一个x坐标
     */
    private int lastX;

    public BuySellMarkRenderer(LineDataProvider chart, ChartAnimator animator,
                               ViewPortHandler viewPortHandler, List<SimuChartDataItem> markData,boolean enabled) {
        super(chart, animator, viewPortHandler);
        this.markData = markData;
        this.enabled = enabled;
    }

    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);

        try {
            if (!enabled || markData == null || markData.size() == 0) {
                return;
            }

            LineData data = mChart.getLineData();

            LineDataSet dataSet = (LineDataSet) data.getDataSetByLabel("main", true);

            // Marks are drawn only when the entry count equals the markData size, because
            // findPoint reads the entry at the matching item's index; on a mismatch this pass
            // draws no marks.
            if (dataSet != null && dataSet.getEntryCount() == markData.size()) {
                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Pixel x of the first and last entries (y is not needed, so 0 is passed); they
                // are kept in fields so the draw methods can tell when a label would run past
                // either end.
                firstX = (int) trans.getPixelForValues(dataSet.getValues().get(0).getX(), 0).x;
                lastX = (int) trans.getPixelForValues(dataSet.getValues().get(dataSet.getValues().size() - 1).getX(), 0).x;
                //标记买入卖出同一天
                float[] point3 = findPoint(dataSet.getValues(),"3");
                // The wide mark is drawn first, so sell and buy labels drawn afterwards paint over
                // it where they overlap.
                if (point3 != null) {
                    drawWideMark(trans, paint, c, point3, "3");
                }
                //卖出
                float[] point2 = findPoint(dataSet.getValues(),"2");
                if (point2 != null) {
                    drawMark(trans, paint, c, point2, "2");
                }
                //买入
                float[] point1 = findPoint(dataSet.getValues(),"1");
                if (point1 != null) {
                    drawMark(trans, paint, c, point1, "1");
                }
            }
        } catch (Exception e) {
            // Any failure while placing or drawing marks is logged and swallowed, so the values
            // already drawn by super stay on screen.
            e.printStackTrace();
        }
    }

    /**
     * Returns the x and y data values of the entry at the index of the first item with this type,
     * or null if no item has it; later items of the same type get no mark.
     */
    private float[] findPoint(List<Entry> entries,String type){
        for (int i = 0; i < markData.size(); i++) {
            if (StringUtils.isEqual((Object) markData.get(i).getGmbz(), (Object) type)) {
                float[] point = new float[2];
                point[0] = entries.get(i).getX();
                point[1] = entries.get(i).getY();
                return point;
            }
        }
        return null;
    }
    /**
     * Draws a label above the point, anchored by its horizontal position. For example, with
     * markWidth 90px and lastX 1000, a point at startX 960 is at or past 955, so the label spans
     * 870 to 960 with the right-anchored background. Near firstX the label starts at the point;
     * elsewhere it is centred on it.
     */
    private void drawMark(Transformer trans, Paint paint, Canvas c, float[] point, String type) {
        MPPointD pixel = trans.getPixelForValues(point[0], point[1]);
        float startX = (float) pixel.x;
        float startY = (float) pixel.y;

        // A new view is inflated on every call, with the application context and no parent, and is
        // used here only to render a bitmap.
        TextView markView = (TextView) LayoutInflater.from(FundApp.getApp()).inflate(R.layout.buy_sell_mark_view, null, false);
        switch (type) {
            case "1":
                markView.setText("买入");
                break;
            case "2":
                markView.setText("卖出");
                break;
            default:
                markView.setText("");
                break;
        }

        markView.setWidth((int) markWidth);
        if (startX >= (lastX - markWidth / 2)) {
            markView.setBackgroundResource(getMarkBackground(type, 0));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) markWidth, (int) markHeight);
            // The top edge is startY minus the label height minus offsetY, so the label's bottom
            // sits offsetY above the point.
            c.drawBitmap(markBitmap, (int) (startX - markWidth), (int) (startY - markHeight - offsetY), paint);
        } else if (startX <= (firstX + markWidth / 2)) {
            markView.setBackgroundResource(getMarkBackground(type, 2));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) markWidth, (int) markHeight);
            c.drawBitmap(markBitmap, (int) startX, (int) (startY - markHeight - offsetY), paint);
        } else {
            markView.setBackgroundResource(getMarkBackground(type, 1));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) markWidth, (int) markHeight);
            c.drawBitmap(markBitmap, (int) (startX - markWidth / 2), (int) (startY - markHeight - offsetY), paint);
        }
    }

    /**
     * 标记买卖同一天宽图
     */
    private void drawWideMark(Transformer trans, Paint paint, Canvas c, float[] point, String type) {
        // Uses the same three-way edge anchoring as drawMark but with wideMarkWidth, and draws the
        // label below the point instead of above it.
        MPPointD pixel = trans.getPixelForValues(point[0], point[1]);
        float startX = (float) pixel.x;
        float startY = (float) pixel.y;

        TextView markView = (TextView) LayoutInflater.from(FundApp.getApp()).inflate(R.layout.buy_sell_mark_view_1, null, false);
        switch (type) {
            case "3":
                markView.setText("买入/卖出");
                markView.setRotation(180);
                break;
            default:
                markView.setText("");
                break;
        }

        markView.setWidth((int) wideMarkWidth);
        if (startX >= (lastX - wideMarkWidth / 2)) {
            markView.setBackgroundResource(getMarkBackground(type, 0));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) wideMarkWidth, (int) markHeight);
            // The top edge is offsetY below the point's pixel y.
            c.drawBitmap(markBitmap, (int) (startX - wideMarkWidth), (int) (startY + offsetY), paint);
        } else if (startX <= (firstX + wideMarkWidth / 2)) {
            markView.setBackgroundResource(getMarkBackground(type, 2));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) wideMarkWidth, (int) markHeight);
            c.drawBitmap(markBitmap, (int) startX, (int) (startY + offsetY), paint);
        } else {
            markView.setBackgroundResource(getMarkBackground(type, 1));
            Bitmap markBitmap = BitmapUtils2.viewToBitmap(markView, (int) wideMarkWidth, (int) markHeight);
            c.drawBitmap(markBitmap, (int) (startX - wideMarkWidth / 2), (int) (startY + offsetY), paint);
        }
    }

    /**
     * Maps a type and an anchor to a drawable: position 0 gives the right-anchored variant used
     * near lastX, 1 the centred one, and any other value the left-anchored one used near firstX.
     * Unknown types give 0.
     */
    private int getMarkBackground(String type, int position) {
        switch (type) {
            case "1":
                return (position == 0) ? R.drawable.sm_lable_bg_buy_r :
                        (position == 1) ? R.drawable.sm_lable_bg_buy_c : R.drawable.sm_lable_bg_buy_l;
            case "2":
                return (position == 0) ? R.drawable.sm_lable_bg_sell_r :
                        (position == 1) ? R.drawable.sm_lable_bg_sell_c : R.drawable.sm_lable_bg_sell_l;
            case "3":
                return (position == 0) ? R.drawable.sm_lable_bg_buy2_r :
                        (position == 1) ? R.drawable.sm_lable_bg_buy2_c : R.drawable.sm_lable_bg_buy2_l;
            default:
                return 0;
        }
    }
}
