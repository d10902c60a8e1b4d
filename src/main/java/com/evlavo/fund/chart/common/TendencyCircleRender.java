/*
 * View that draws one filled, antialiased circle centred in its bounds, with a radius of half its
 * width and white as the default colour. Every constructor creates the paint. onLayout works out
 * the centre and radius and onDraw uses them, so before the first layout the circle has radius 0.
 */
package com.evlavo.fund.chart.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TendencyCircleRender extends View{

	private Paint paint;
	private int color;
	private float centerX=0;
	private float centerY=0;
	private float radius=0;
	
	public TendencyCircleRender(Context context) {
		super(context);
		initPaint();
	}
	
	public TendencyCircleRender(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	public TendencyCircleRender(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	private void initPaint(){
		paint=new Paint();
		paint.setColor(getColor());
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(2.5f);
		paint.setAntiAlias(true);
	}

	/**
	 * 得到圈的颜色
	 */
	public int getColor() {
		// 0 means unset, so setColor(0), which is transparent black, shows white instead.
		if(color==0){
			color = Color.parseColor("#ffffff");
		}
		return color;
	}

	/**
	 * 设置圈的颜色
	 */
	public void setColor(int color) {
		this.color = color;
		paint.setColor(getColor());
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The radius follows the width only. E.g. a 20x30 view gets centre (10, 15) and radius 10,
		// while a view wider than it is tall cuts the circle off at the top and bottom.
		float width=(right-left)/2f;
		centerX=width;
		centerY=(bottom-top)/2f;
		radius =width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(centerX, centerY, radius, paint);
	}

}
