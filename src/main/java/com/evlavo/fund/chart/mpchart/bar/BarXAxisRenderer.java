/*
 * Draws the bar chart's x axis in place of the stock MPAndroidChart renderer. When custom grid is
 * on, grid lines are replaced by filled vertical bands sized from the bar width and the axis's
 * maximum spacing, followed by left, right and top border lines. When it is off, the library draws
 * the grid. Label drawing skips empty labels and, with avoid-clipping enabled, nudges the first
 * and last labels inward. The chart is held so the band width can be read from its bar data at
 * draw time.
 */
package com.evlavo.fund.chart.mpchart.bar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evlavo.lib.utils.StringUtils;

/**
 * X轴renderer：<br/>
 * 1. 可自定义Grid背景色块，见 {@link #customGrid}；<br/>
 * 2. 标签为空时不绘制
 *
 */
public class BarXAxisRenderer extends XAxisRenderer {
    private static final int[] gridColors = {0xFFF7F7F7, 0xFFF2F2F2};
    protected HbBarChart chart;
    private android.graphics.RectF gridRect = new RectF(); // 网格色块区域
    private android.graphics.Paint linePaint = new Paint();
    /**
     * Fixed at construction; HbBarChart builds a new renderer when this setting changes.
     */
    private boolean customGrid = false;

    public BarXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, HbBarChart chart,
                            boolean customGridBg) {
        super(viewPortHandler, xAxis, trans);
        linePaint.setColor(0xFFBBBBBB);
        this.chart = chart;
        customGrid = customGridBg;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (customGrid) {
            drawCustomGridLines(c);
        } else {
            super.renderGridLines(c);
        }
    }

    /**
     * 自定义表格背景，否侧用父类渲染
     */
    private void drawCustomGridLines(Canvas cavas) {
        // The clip is saved here and restored before the border lines, so bands stay inside the
        // grid area while the borders are drawn without that clip.
        int clipRestoreCount = cavas.save();
        cavas.clipRect(getGridClippingRect());

        // The shared buffer is reallocated only when the entry count has changed; each entry takes
        // one x,y pair.
        if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
        }
        float[] positions = mRenderGridLinesBuffer;

        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
            positions[i + 1] = mXAxis.mEntries[i / 2];
        }

        mTrans.pointValuesToPixel(positions);
        setupGridPaint();

        // 1.绘制网格暗条 条形背景
        mRenderGridLinesPath.reset();
        mGridPaint.setColor(mXAxis.getGridColor());// mXAxis中设置网格的颜色
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        mGridPaint.setStyle(Paint.Style.FILL);// 实心填充

        // Band edges are worked out in x-value space and converted with the same transformer as
        // the bars, so they follow the bars' pixel positions.
        BarData barData = chart.getData();
        float mPoint1[] = new float[] {0f, 0f}, mPoint2[] = new float[] {0f, 0f};
        float barWidth = barData.getBarWidth();// 得到柱形的宽度
        float gridSpace = mXAxis.getSpaceMax();

        for (int i = 0; i < positions.length; i += 2) {
            if ((i % 2) == 0) {
                mGridPaint.setColor(gridColors[0]);
            } else {
                mGridPaint.setColor(gridColors[1]);
            }
            // For loop index i (0, 2, 4 ...), a band runs from i*(barWidth+spaceMax)-0.5 to
            // (i+1)*(barWidth+spaceMax)-0.5. With bar width 0.5 and space 0.5, i=2 gives x values
            // 1.5 to 2.5 before conversion to pixels.
            mPoint1[0] = i * barWidth + i * gridSpace - 0.5f; // 该-0.5f为了正常的画，非必须
            mPoint2[0] = (i + 1) * barWidth + (i + 1) * gridSpace - 0.5f;

            mTrans.pointValuesToPixel(mPoint1);
            mTrans.pointValuesToPixel(mPoint2);

            // Each band spans from the top offset down to the content bottom. It is drawn only
            // when its left edge lies horizontally inside the viewport.
            gridRect.set(mPoint1[0], mViewPortHandler.offsetTop(), mPoint2[0], mViewPortHandler.contentBottom());
            if (mViewPortHandler.isInBoundsX(mPoint1[0])) {
                cavas.drawRect(gridRect, mGridPaint);
            }
        }
        cavas.restoreToCount(clipRestoreCount);
        // 画左、右、上三条边线

        cavas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.offsetTop(), mViewPortHandler.contentLeft(),
                mViewPortHandler.contentBottom(), linePaint);
        // The right border sits 2 pixels inside the content's right edge.
        cavas.drawLine(mViewPortHandler.contentRight() - 2f, mViewPortHandler.offsetTop(),
                mViewPortHandler.contentRight() - 2f, mViewPortHandler.contentBottom(), linePaint);
        cavas.drawLine(mViewPortHandler.offsetLeft(), mViewPortHandler.offsetTop(), mViewPortHandler.contentRight(),
                mViewPortHandler.offsetTop(), linePaint);

    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Positions are rebuilt on every call, taken from the centred entries when label centring
        // is on.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {
            // only fill x values, y values are not needed for x-labels

            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {
                // The label text always comes from the uncentred entry value, even when its
                // position came from a centred entry.
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                // Labels that StringUtils.isEmpty reports as empty are not drawn at all.
                if (!StringUtils.isEmpty(label)) {
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        // avoid clipping of the last
                        if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                            // The last label moves left by half its width only when it is wider
                            // than twice the right offset and would run past the chart width. For
                            // example, a 60-pixel label at x 700 on a 720-pixel chart with a
                            // 20-pixel offset shifts to 670.
                            if (width > mViewPortHandler.offsetRight() * 2 &&// 文字的宽度预测超出了右侧X轴上标签所占的距离
                                    x + width > mViewPortHandler.getChartWidth()) {// 文字超出了图表的宽度
                                x -= width / 2;
                            }

                        } else if (i == 0) { // avoid clipping of the first 避免X轴上第一个标签的文字溢出
                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                            // The first label always moves right by half its width, with no width
                            // test.
                            x += width / 2;
                        }
                    }
                    drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
                }
            }
        }

    }

}
