/*
 * Stand-in for the bank-card OCR SDK's viewfinder (com.ixlevia.sdk.bankcard.view, not in the tree, not served): a
 * frame drawn over the preview where the card goes, sized to the preview.
 */
package com.ixlevia.sdk.bankcard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint paint = new Paint();
    private int frameWidth;
    private int frameHeight;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff33cc66);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setup(int width, int height, Handler handler) {
        frameWidth = width * 4 / 5;
        frameHeight = frameWidth * 54 / 86;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = (getWidth() - frameWidth) / 2;
        int top = (getHeight() - frameHeight) / 2;
        canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
    }
}
