/*
 * Draws horizontal y-axis grid lines with an option to leave out the last one, then the zero line.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class FundYAxisRenderer extends YAxisRenderer {

    private boolean skipLastGridLine;

    public FundYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, boolean bSkipLast) {
        super(viewPortHandler, yAxis, trans);
        this.skipLastGridLine = bSkipLast;
    }

    @Override
    public void renderGridLines(Canvas c) {

        // A disabled axis draws nothing, not even the zero line.
        if (!mYAxis.isEnabled()) {
            return;
        }

        if (mYAxis.isDrawGridLinesEnabled()) {

            int clipRestoreCount = c.save();
            c.clipRect(getGridClippingRect());

            // Flat pairs of pixel positions, one pair per line; 5 lines give 10 values, and with
            // skipLastGridLine the loop stops after 4 lines.
            float[] positions = getTransformedPositions();

            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());

            Path gridLinePath = mRenderGridLinesPath;
            gridLinePath.reset();

            // draw the grid, optionally leaving out the last line
            for (int i = 0; i < positions.length - (skipLastGridLine ? 2 : 0); i += 2) {

                c.drawPath(linePath(gridLinePath, i, positions), mGridPaint);
                // Reset after each draw so the next line does not add to the previous path.
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        // Drawn even when grid lines are turned off.
        if (mYAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(c);
        }
    }
}
