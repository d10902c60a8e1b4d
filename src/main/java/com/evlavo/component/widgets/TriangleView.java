/*
 * Draws a triangle that spans the whole view in one of six directions, picked by an int matching
 * TriangleDirection ids; any other value is drawn like RIGHT. The fill path is always closed and
 * drawn with fillPaint. A separate stroke path exists only for UP and DOWN, is drawn when
 * drawStroke is set, and is closed only when strokeClose is set. Paints and flags come from XML
 * attributes read once in the constructors.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.component.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 三角形视图</br>
 * triangleOrientation: 方向，取值见TriangleDirection</br>
 * triangleColor: 填充颜色</br>
 * triangleFill: 是否填充</br>
 * triangleStrokeColor: 外边框颜色</br>
 * triangleStrokeWidth: 外边框宽度</br>
 * triangleStrokeClose: 外边框是否闭合</br>
 * triangleDrawStorke: 是否画外边框（仅UP、DOWN方向）
 */
public class TriangleView extends View {
	/**
	 * Uses FILL or, when triangleFill is false, STROKE at the default paint width.
	 */
	Paint fillPaint = new Paint();
	Paint strokePaint = new Paint();
	float strokeWidth = 0;
	private int orientation = 0;

	private boolean drawStroke = false;
	private boolean strokeClose = false;

	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.TriangleView);
		
		orientation = attributes.getInt(R.styleable.TriangleView_triangleOrientation, 0);
		// Defaults to 1 px and is applied only to strokePaint.
		strokeWidth = attributes.getDimension(R.styleable.TriangleView_triangleStrokeWidth, 1);
		
		int color = attributes.getColor(R.styleable.TriangleView_triangleColor, Color.BLACK);
		boolean fill = attributes.getBoolean(R.styleable.TriangleView_triangleFill, true);
		int strokeColor = attributes.getColor(R.styleable.TriangleView_triangleStrokeColor,
				Color.RED);
		
		strokeClose = attributes.getBoolean(R.styleable.TriangleView_triangleStrokeClose, false);
		drawStroke = attributes.getBoolean(R.styleable.TriangleView_triangleDrawStorke, false);
		attributes.recycle();
		fillPaint.setColor(color);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(fill ? Style.FILL : Style.STROKE);

		strokePaint.setColor(strokeColor);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
	}

	/**
	 * Neither this nor setFillColor invalidates, so the change shows on the next redraw;
	 * setStrokeColor does invalidate.
	 */
	public TriangleView setOrientation(int orientation) {
		this.orientation = orientation;
		return this;
	}

	public TriangleView setFillColor(int fillColor) {
		this.fillPaint.setColor(fillColor);
		return this;
	}

	public TriangleView setStrokeColor(int strokeColor) {
		this.strokePaint.setColor(strokeColor);
		invalidate();
		return this;
	}

	// the same under the names some callers use

	public TriangleView setDirection(int orientation) {
		return setOrientation(orientation);
	}

	public TriangleView setColor(int fillColor) {
		return setFillColor(fillColor);
	}

	public enum TriangleDirection {
		/**
		 * RANG_LEFT and RANG_RIGHT are right triangles with the right angle at the bottom-left and
		 * bottom-right corner.
		 */
		UP(0), DOWN(1), LEFT(2), RIGHT(3), RANG_LEFT(4), RANG_RIGHT(5);

		public int id;

		private TriangleDirection(int id) {
			this.id = id;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		AtomicReference<Path> fillPathAR = new AtomicReference<Path>(new Path());
		AtomicReference<Path> strokePathAR = new AtomicReference<Path>(new Path());
		int width = getWidth();
		int height = getHeight();

		if (orientation == TriangleDirection.UP.id) {
			fillPathAR.get().moveTo(width / 2f, 0f);
			fillPathAR.get().lineTo(0f, height);
			fillPathAR.get().lineTo(width, height);

			// The UP stroke runs along both slanted sides, from bottom-left through the apex to
			// bottom-right, and leaves the base open unless strokeClose is set.
			strokePathAR.get().moveTo(0f, height);
			strokePathAR.get().lineTo(width / 2f, 0f);
			strokePathAR.get().lineTo(width, height);

		} else if (orientation == TriangleDirection.DOWN.id) {
			fillPathAR.get().moveTo(0f, 0f);
			fillPathAR.get().lineTo(width / 2f, height);
			fillPathAR.get().lineTo(width, 0f);

			// The DOWN stroke runs along both slanted sides, from the top-left corner through the
			// bottom apex to the top-right corner.
			strokePathAR.get().moveTo(0f, 0f);
			strokePathAR.get().lineTo(width / 2f, height);
			strokePathAR.get().lineTo(width, 0f);

		} else if (orientation == TriangleDirection.LEFT.id) {
			// The apex is at the middle of the left edge and the base runs along the right edge;
			// in a 20x10 view the apex is (0, 5).
			fillPathAR.get().moveTo(0f, height / 2f);
			fillPathAR.get().lineTo(width, 0f);
			fillPathAR.get().lineTo(width, height);
		} else if (orientation == TriangleDirection.RIGHT.id) {
			fillPathAR.get().moveTo(width, height / 2f);
			fillPathAR.get().lineTo(0f, 0f);
			fillPathAR.get().lineTo(0, height);
		} else if (orientation == TriangleDirection.RANG_LEFT.id) {
			fillPathAR.get().moveTo(0f, 0f);
			fillPathAR.get().lineTo(0f, height);
			fillPathAR.get().lineTo(width, height);
		} else if (orientation == TriangleDirection.RANG_RIGHT.id) {
			fillPathAR.get().moveTo(width, 0f);
			fillPathAR.get().lineTo(width, height);
			fillPathAR.get().lineTo(0f, height);
		} else {
			// 默认向右
			fillPathAR.get().moveTo(width, height / 2f);
			fillPathAR.get().lineTo(0f, 0f);
			fillPathAR.get().lineTo(0, height);
		}

		fillPathAR.get().close();
		canvas.drawPath(fillPathAR.get(), fillPaint);
		// For LEFT, RIGHT and the right-angle shapes the stroke path is empty, so drawStroke draws
		// nothing there.
		if (drawStroke) {
			if (strokeClose) {
				strokePathAR.get().close();
			}
			canvas.drawPath(strokePathAR.get(), strokePaint);
		}
	}

}
