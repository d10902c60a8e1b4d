/*
 * Draws a dashed horizontal line across the top of the view, and the line's thickness follows the
 * view's smaller dimension. onSizeChanged sets the stroke width and builds the dash pattern once,
 * either from a comma-separated tag of dash and gap lengths in dp or from a default. onDraw takes
 * the line color from a plain color background, removes that background, and strokes the path.
 */
package com.evlavo.fund.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

public class DashedLine extends View {
	private Paint paint = null;
	private Path path = null;
	private PathEffect pathEffect = null;
	/**
	 * Pixels per dp, used to scale the stroke and the dash lengths; it stays 1 in edit mode.
	 */
	private float density = 1;


	public DashedLine(Context context) {
		this(context, null);
	}

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			return;
		}
		this.density = getResources().getDisplayMetrics().density;
		paint = new Paint();
		path = new Path();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xffE3E3E3);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(density);
	}


	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable d = getBackground();
		if (d instanceof ColorDrawable) {
			boolean handled = false;
			if (Build.VERSION.SDK_INT >= 11) {
				paint.setColor(((ColorDrawable) d).getColor());
				handled = true;
			} else {
				// older platforms: read the color from the drawable's internal state
				try {
					Object o = SysUtils.invokeField(d, "mState");
					if (o != null) {
						o = SysUtils.invokeField(o, "mUseColor");
						if (o instanceof Integer) {
							paint.setColor(((Integer) o).intValue());
							handled = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// If the color could not be read, the background is kept and the line keeps its
			// current color.
			if (handled) {
				// the background color is now drawn as the line color
				ViewUtils.setBackground(this, null);
			}
		}

		// The path is drawn half a stroke below the top, so the whole stroke lies inside the view.
		path.reset();
		float y = paint.getStrokeWidth() / 2;
		path.moveTo(0, y);
		path.lineTo(getMeasuredWidth(), y);
		canvas.drawPath(path, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (paint != null) {
			// A view 2 px tall and 300 px wide gets a 2 px stroke, so the line fills its height.
			paint.setStrokeWidth(Math.min(w, h));
		}

		// The pattern is built only on the first size change, and later resizes keep it.
		if (pathEffect == null) {
			Object obj = getTag();
			if (obj instanceof String) {
				String[] strArr = obj.toString().split(",");
				if (strArr.length >= 2) {
					try {
						// An odd count drops the last entry, so tag "4,2,3" gives lengths of 4 and
						// 2 dp. A parse failure leaves pathEffect null, so the default below
						// applies.
						float[] floatArr = new float[strArr.length - strArr.length % 2];
						for (int i = 0; i < floatArr.length; i++) {
							floatArr[i] = Float.parseFloat(strArr[i]) * density;
						}
						pathEffect = new DashPathEffect(floatArr, 1 * density);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			if (pathEffect == null) {
				float[] dashPath = new float[] { 2 * density, density };// 虚线的长度len1,间隔长度len2
				pathEffect = new DashPathEffect(dashPath, 1 * density);
			}
			if (paint != null) {
				paint.setPathEffect(pathEffect);
			}
		}
	}

}
