/*
 * Draws a filled triangle. Orient 0 gives a small triangle centred at the top, sized by sideLength
 * and pointing up or down according to orientup; 2 and 3 fill the view pointing left and right.
 * Any other orient value leaves the path empty, so nothing is drawn.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.component.R;

/**
 * 三角形视图，在xml里面指定颜色和边长，通过方向来指定朝向。
 */
public class TrigonView extends View {

	private boolean orientUp;
	private int orientation = 0;
	Paint paint = new Paint();
	private int sideLength;

	public TrigonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public TrigonView(Context context) {
		super(context);
		// A null AttributeSet leaves every attribute at its default.
		readAttributes(null);
	}

	public TrigonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TrigonView);
		orientUp = attributes.getBoolean(R.styleable.TrigonView_orientup, true);
		orientation = attributes.getInt(R.styleable.TrigonView_orient, 0);
		int color = attributes.getColor(R.styleable.TrigonView_paintcolor, Color.BLACK);
		// Read as a plain int, so it is in pixels with no density scaling; the default is 20.
		sideLength = attributes.getInt(R.styleable.TrigonView_sidelenth, 20);
		attributes.recycle();
		paint.setColor(color);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path path = new Path();

		int width = getWidth();
		int height = getHeight();

		// Integer division applies: with width 45 and sideLength 20, the up apex is (22, 0) with a
		// base from 8 to 36 at y 10, and the down case has a base from 2 to 42 and an apex at (22,
		// 20).
		if (orientation == 0) {
			if (orientUp) {
				path.moveTo(width / 2, 0);
				path.lineTo(width / 2 - sideLength / 2 - 4, sideLength / 2);
				path.lineTo(width / 2 + sideLength / 2 + 4, sideLength / 2);
			} else {
				path.moveTo(width / 2 - sideLength, 0);
				path.lineTo(width / 2 + sideLength, 0);
				path.lineTo(width / 2, sideLength);
			}
		} else if (orientation == 2) {
			path.moveTo(width, 0);
			path.lineTo(0, height / 2);
			path.lineTo(width, height);
		} else if (orientation == 3) {
			path.moveTo(0, 0);
			path.lineTo(width, height / 2);
			path.lineTo(0, height);
		}

		path.close();
		canvas.drawPath(path, paint);
	}

	public void setPaintColor(int paintColor) {
		paint.setColor(paintColor);
		invalidate();
	}

}
