package com.evlavo.fund.simu.archive.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each scatter point as a legend bitmap centred on the point, sized to the data set's
 * shape size; a selected point (the tapped fund or portfolio) is drawn half as large again.
 */
public class BitmapShapeRenderer implements IShapeRenderer {

    private final Bitmap bitmap;
    private final boolean selected;
    private final RectF dst = new RectF();

    public BitmapShapeRenderer(Bitmap bitmap) {
        this(bitmap, false);
    }

    public BitmapShapeRenderer(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY,
                            Paint renderPaint) {
        if (bitmap == null) {
            return;
        }
        float half = dataSet.getScatterShapeSize() / 2f * (selected ? 1.5f : 1f);
        dst.set(posX - half, posY - half, posX + half, posY + half);
        c.drawBitmap(bitmap, null, dst, renderPaint);
    }
}
