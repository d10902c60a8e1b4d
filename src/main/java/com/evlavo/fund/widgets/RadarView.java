/*
 * Draws a five-axis radar chart: a white pentagon with two grid rings, a translucent orange data
 * polygon and, outside each vertex, a label with its value. setData and setMax fill parallel
 * five-entry arrays, and onSizeChanged derives the centre and radius. onDraw then rebuilds every
 * pentagon from these and splits each one into five centre-anchored triangles before painting.
 * Vertex i, label i and value i share one index, going clockwise from the top. setData and setMax
 * end in refresh, which works from any thread.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Region;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SysUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */
public class RadarView extends View {
	/**
	 * Number of axes; drawLabels loops this many times and setData rejects longer input.
	 */
	private static final int NUMBER = 5;
	/**
	 * Step between grid rings, so drawGrid draws rings at radius × 1 and radius × 0.5.
	 */
	private static final float RATIO = 0.5f;
	/**
	 * 14sp converted to pixels with the display metrics; onDraw uses it for the label distance and
	 * drawLabels for vertical offsets.
	 */
	private float labelTextSize = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
	private float valueTextSize = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
	/**
	 * Raw pixels, not scaled for density.
	 */
	private float labelPadding = 10;
	private int lineColor = Color.parseColor("#cccccc");
	private int fillColor = Color.parseColor("#ff8f22");
	private int whiteColor = Color.parseColor("#ffffff");
	private int labelColor = Color.parseColor("#878ba5");
	private int valueColor = Color.parseColor("#878ba5");

	private int radius;
	private Point center = new Point();
	private Paint fillPaint = new Paint();
	private Paint gridPaint = new Paint();
	private Paint borderPaint = new Paint();
	private Paint dataPaint = new Paint();
	private Paint dataFillPaint = new Paint();
	private Paint dashPaint = new Paint();
	private Paint labelPaint = new Paint();
	private Paint valuePaint = new Paint();

	private String[] labels = {"趋势跟踪","行业精选","行业轮动","个股精选","个股交易"};
	/**
	 * After setData this refers to the same array as scaledValues, so the in-place division there
	 * is what onDraw reads; a value of 1 reaches the outer ring.
	 */
	private float[] normalizedValues = {0f,0f,0f,0f,0f};//进过normalized处理的values

	/**
	 * Unscaled copy kept so setMax can renormalize and drawLabels can print the caller's numbers.
	 */
	private float[] rawValues = {0f,0f,0f,0f,0f};//原始的values
	private float[] scaledValues = {0f,0f,0f,0f,0f};
	private float maxValue = 100f;

	/**
	 * 20dp in pixels; it only narrows the radius, while the centre ignores it.
	 */
	private int margin;

	public RadarView(Context context) {
		this(context, null);
	}

	public RadarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints();
		margin = DensityUtils.dip2px(20.0F);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Default size is the screen width, with two-thirds of it as height, e.g. 1080 wide gives
		// 720 high.
		int mWidth = SysUtils.getWidth(getContext());
		setMeasuredDimension(measureSize(widthMeasureSpec, mWidth), measureSize(heightMeasureSpec, 2 * mWidth / 3));
	}

	public int measureSize(int measureSpec, int defaultSize) {
		int result = defaultSize;
		int specSize = MeasureSpec.getSize(measureSpec);
		int specMode = MeasureSpec.getMode(measureSpec);
		// UNSPECIFIED matches no case and keeps the default.
		switch (specMode) {
			case MeasureSpec.AT_MOST:
				result = Math.min(specSize, defaultSize);
				break;
			case MeasureSpec.EXACTLY:
				result = specSize;
				break;
		}
		return result;
	}

	private void initPaints() {
		fillPaint.setDither(true);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(whiteColor);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		gridPaint.setDither(true);
		gridPaint.setAntiAlias(false);
		gridPaint.setStrokeWidth(1F);
		gridPaint.setColor(lineColor);
		gridPaint.setStyle(Paint.Style.STROKE);

		borderPaint.setDither(true);
		borderPaint.setAntiAlias(false);
		borderPaint.setStrokeWidth(1F);
		borderPaint.setColor(Color.parseColor("#efefef"));
		borderPaint.setStyle(Paint.Style.STROKE);

		dataPaint.setDither(true);
		dataPaint.setAntiAlias(true);
		dataPaint.setStrokeWidth(3F);
		dataPaint.setColor(fillColor);
		dataPaint.setAlpha(153);
		dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		dataFillPaint.setDither(true);
		dataFillPaint.setAntiAlias(true);
		dataFillPaint.setStrokeWidth(3F);
		dataFillPaint.setColor(Color.parseColor("#4eb5f7"));
		dataFillPaint.setAlpha(25);
		dataFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		dashPaint.setDither(true);
		dashPaint.setAntiAlias(true);
		dashPaint.setStrokeWidth(3F);
		dashPaint.setColor(Color.parseColor("#4eb5f7"));
		dashPaint.setStyle(Paint.Style.STROKE);
		DashPathEffect dp = new DashPathEffect(new float[]{5, 5}, 0);
		dashPaint.setPathEffect(dp);

		labelPaint.setTextSize(labelTextSize);
		labelPaint.setAntiAlias(true);
		labelPaint.setDither(true);
		labelPaint.setColor(labelColor);
		labelPaint.setTextAlign(Paint.Align.CENTER);

		valuePaint.setTextSize(valueTextSize);
		valuePaint.setAntiAlias(true);
		valuePaint.setDither(true);
		valuePaint.setColor(valueColor);
		valuePaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		//半径按去掉两侧margin后的宽度计算，中心仍取整个view的中心
		int usableWidth = w-margin*2;
		center.set(w / 2, h / 2);
		// For w = 1080 and a 60px margin, the usable width of 960 gives radius 192, leaving space
		// around the pentagon for the labels.
		radius =  usableWidth/ 5;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//标签位于五边形外侧
		double labelDistance = radius + (int) (labelPadding + labelTextSize) + 10;
		List<PointF> labelPs = buildPentagon(center, labelDistance, labelDistance, labelDistance, labelDistance, labelDistance);
		drawLabels(canvas, labelPs);


		// Full-radius pentagon painted white as the chart background; the labels drawn before it
		// lie outside it and stay visible.
		List<PointF> panels = buildPentagon(center, radius, radius, radius, radius, radius);
		drawPaths(canvas,buildTriangles(center, panels),fillPaint);
		//每一个网格
		drawGrid(canvas);

		buildTriangles(center, panels);

		// Each vertex moves along its axis by its normalized value, e.g. 0.8 with radius 192 puts
		// it 153.6px from the centre.
		List<PointF> values = buildPentagon(center, radius*normalizedValues[0], radius*normalizedValues[1],radius*normalizedValues[2], radius*normalizedValues[3], radius*normalizedValues[4]);
		List<Path> valuePathValue = buildTriangles(center, values);

		// Painted last so the semi-transparent data polygon lies over the grid.
		drawPaths(canvas,valuePathValue,dataPaint);

	}

	private void drawGrid(Canvas canvas) {
		for (int j = 0; j < 2; j++) {
			// j = 0 gives the outer ring at full radius and j = 1 the inner one at half radius;
			// drawing them as triangles also strokes the five spokes to the centre.
			List<PointF> st = buildPentagon(center, radius * (1 - RATIO * j), radius * (1 - RATIO * j), radius * (1 - RATIO * j), radius * (1 - RATIO * j), radius * (1 - RATIO * j));
			List<Path> temp = buildTriangles(center, st);
			drawPaths(canvas, temp, gridPaint);
		}
	}


	/**
	 * 建立一个五边形，每个顶点到中心的距离分别设定，为0时顶点位于中心
	 */
	private List<PointF> buildPentagon(Point p, double p1, double p2, double p3, double p4, double p5) {
		List<PointF> pointFs = new ArrayList<PointF>();
		// Vertex 0 points straight up because screen y grows downward, and the rest follow
		// clockwise 72° apart. Vertex 2 sits at 144°, written with 54° since sin 144 = cos 54, and
		// vertices 3 and 4 mirror 2 and 1 across the vertical axis.
		pointFs.add(new PointF(p.x, toFloat(p.y - p1)));
		pointFs.add(new PointF(toFloat(p.x + Math.sin(Math.toRadians(72)) * p2), toFloat(p.y - Math.cos(Math.toRadians(72)) * p2)));
		pointFs.add(new PointF(toFloat(p.x + Math.cos(Math.toRadians(54)) * p3), toFloat(p.y + Math.sin(Math.toRadians(54)) * p3)));
		pointFs.add(new PointF(toFloat(p.x - Math.cos(Math.toRadians(54)) * p4), toFloat(p.y + Math.sin(Math.toRadians(54)) * p4)));
		pointFs.add(new PointF(toFloat(p.x - Math.sin(Math.toRadians(72)) * p5), toFloat(p.y - Math.cos(Math.toRadians(72)) * p5)));
		return pointFs;
	}

	/**
	 * Splits the polygon into triangles vertex i → centre → vertex i+1, with the last one wrapping
	 * to vertex 0; empty input returns null, which drawPaths ignores.
	 */
	private List<Path> buildTriangles(Point p, List<PointF> paths) {
		if (paths == null || paths.size() == 0) {
			return null;
		}
		List<Path> stringPaths = new ArrayList<Path>();
		Path path;
		for (int i = 0; i < paths.size(); i++) {
			path = new Path();
			path.reset();
			path.moveTo(paths.get(i).x, paths.get(i).y);
			path.lineTo(p.x, p.y);
			path.lineTo(paths.get(i == (paths.size() - 1) ? 0 : i + 1).x, paths.get(i == (paths.size() - 1) ? 0 : i + 1).y);
			path.close();
			stringPaths.add(path);
		}
		return stringPaths;
	}

	private void drawLabels(Canvas canvas, List<PointF> paths) {
		if (paths == null || paths.size() == 0) {
			return;
		}
		for (int i = 0; i < NUMBER; i++) {
			PointF pointF = paths.get(i);
			Region r = new Region();
			int x = i % 2;
			// A third of the label width pushes side labels outward, right for vertices 1 and 2
			// and left for 3 and 4; the top label stays centred and is raised half a text size.
			float off = labelPaint.measureText(labels[i])/3;
			float offY = 0;
			if(i<3){
				offY = labelTextSize/2;
				if(i==0){
					off = 0;
					offY = -(labelTextSize/2);
				}
			}else{
				off = -off;
				offY = labelTextSize/2;
			}
			canvas.drawText(labels[i],pointF.x+off,pointF.y+offY,labelPaint);

			BigDecimal b = null;
			try {
				// Rounds the raw value half-up to two decimals; a NaN or infinite value makes the
				// BigDecimal constructor throw, which leaves b null.
				b = new BigDecimal(rawValues[i]).divide(BigDecimal.ONE,2,BigDecimal.ROUND_HALF_UP);
			}catch (Exception e){
				e.printStackTrace();
			}

			String vaule = null;
			// A value that rounds to zero, e.g. 0.004, or a failed conversion shows "--".
			if(b==null||BigDecimal.ZERO.compareTo(b)==0){
				vaule = "--";
			}else{
				vaule = b.toString();
			}
			String s = vaule;
			// A scale-2 result always prints with a decimal point, so every number ends up as a
			// whole value: 80 becomes "80.00" and then "80", and 78.46 becomes "78".
			if(s.split("\\.").length>1) {
				s = "" +Math.round(FormatUtils.parseFloatSafe(s,0.0F));
			}
			// The value line sits 1.3 label sizes below its label.
			canvas.drawText(s,pointF.x+off,pointF.y+offY+(labelTextSize*1.3f),valuePaint);
		}
	}

	private void drawPaths(Canvas canvas, List<Path> paths, Paint paint) {
		if (paths == null || paths.size() == 0) {
			return;
		}
		for (int i = 0; i < paths.size(); i++) {
			canvas.drawPath(paths.get(i), paint);
		}
	}


	public float toFloat(double d) {
		// Narrows the double to float by way of BigDecimal; a NaN or infinite input throws here.
		BigDecimal pointBig = new BigDecimal(d);
		return pointBig.floatValue();
	}

	/**
	 * 设置各维度的数值
	 */
	public void setData(float[] NewScoreSource) {
		// Accepts 1 to 5 entries; null, empty or longer arrays leave the chart unchanged.
		if (NewScoreSource == null || NewScoreSource.length > NUMBER || NewScoreSource.length < 1) {
			return;
		}
		System.arraycopy(NewScoreSource, 0, scaledValues, 0, NewScoreSource.length);
		normalizedValues = scaledValues;
		// Copied before the division below, so rawValues keeps the caller's numbers.
		System.arraycopy(normalizedValues, 0, rawValues, 0, normalizedValues.length);
		float max = scaledValues[0];
		for (int i = 0; i < scaledValues.length; i++) {
			if (max < scaledValues[i]) {
				max = scaledValues[i];
			}
			// Divides in place by the current maxValue, e.g. 80 with the default 100 becomes 0.8.
			scaledValues[i] /= maxValue;
		}
		refresh();
	}

	/**
	 * 设置最大值
	 */
	public void setMax(int MaxValue) {
		// Recomputes from the raw values; after setData with max 100, setMax(50) turns 80 into
		// 80 / 50 = 1.6.
		float max = this.maxValue = MaxValue;
		for (int i = 0; i < normalizedValues.length; i++) {
			// Writes into the array that normalizedValues shares with scaledValues, replacing what
			// setData divided.
			normalizedValues[i] = rawValues[i] / max;
		}
		refresh();
	}

	public void refresh() {
		// invalidate must run on the UI thread, so calls from other threads use postInvalidate to
		// queue the redraw.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			invalidate();
		} else {
			postInvalidate();
		}
	}
}
