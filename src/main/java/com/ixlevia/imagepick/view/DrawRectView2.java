/*
 * A Button subclass that strokes a green, 6-pixel-wide rectangle onto its canvas. drawLine stores
 * the rectangle's position and size and schedules a redraw. onDraw then paints the outline, but
 * only once both the width and the height are nonzero.
 */
package com.ixlevia.imagepick.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;

/*
 * 直接在buttom上画矩形
 * 
 */
public class DrawRectView2 extends Button {
	/**
	 * Rectangle in view pixels; all four start at zero, which means nothing is drawn.
	 */
	private int left, top, width, height;

	public DrawRectView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		left=0;
		top=0;
		width=0;
		height=0;
	}

	public DrawRectView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrawRectView2(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvas == null) return;
		
		canvas.drawColor(Color.TRANSPARENT);
		Paint paint;

		// A zero width or height means no rectangle has been set, so only the transparent fill
		// happens.
		if(width==0 || height==0)
			return;		
		
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(6);
		Rect rect = new Rect(left, top, left+width, top+height);
		canvas.drawRect(rect , paint);
	}

	public void drawLine(int l, int t, int w, int h) {
		left=l;
		top=t;
		width = w;
		height= h;
		// postInvalidate lets the caller be on any thread, not just the UI thread.
		postInvalidate();
	}

	public void drawMulLine(int l, int t, int w, int h, int count) {		
	}
}
