/*
 * Draws a radio button whose left drawable and text shift sideways as one block, by translating
 * the canvas before the base class draws. setGravity only records the value that onDraw reads to
 * choose the offset.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.evlavo.lib.utils.LogUtils;

/**
 * drawable居中的 RadioButton 
 */
public class DrawableCenterRadioButton extends RadioButton {
	int gravity;

	public DrawableCenterRadioButton(Context context) {
		super(context);
	}

	public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawableLeft = null;

		Drawable[] drawables = getCompoundDrawables();// 获取四周的drawable
		if (drawables != null) {
			drawableLeft = drawables[0];// 获取左边的drawbale对象
		}

		if (drawableLeft != null) {
			float textWidth = getPaint().measureText(getText().toString());// 获取文字的宽度
			int pad = getCompoundDrawablePadding();
			float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + pad;// 获取所有内容的宽度，即boundsWidth
			// Only the exact LEFT or RIGHT values match, and combined flags fall to centering. For
			// example, width 300, text 100, drawable 40 and padding 10 give a body of 150 and a
			// centered offset of 75.
			if (gravity == Gravity.LEFT) {
				// Integer division means width 300 gives a fixed 33 px offset, whatever the
				// content width.
				canvas.translate(getWidth() / 9, 0);
			} else if (gravity == Gravity.RIGHT) {
				canvas.translate(getWidth() - bodyWidth, 0);
			} else {
				canvas.translate((getWidth() - bodyWidth) / 2, 0);
			}
		} else {
			float textWidth = getPaint().measureText(getText().toString());
			if (drawables == null) {
				LogUtils.d("textWidth-->", "textWidth="+textWidth+"--getWidth()="+getWidth());
			}
			if (gravity == Gravity.LEFT) {
				canvas.translate(getWidth() / 9, 0);
			} else if (gravity == Gravity.RIGHT) {
				canvas.translate(getWidth() - textWidth, 0);
			} else {
				canvas.translate((getWidth() - textWidth) / 2, 0);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public void setGravity(int gravity) {
		// The base class's gravity is not updated here.
		this.gravity = gravity;
	}
}
