/*
 * A TextView that positions its content horizontally by itself. Before the normal drawing, it
 * shifts the canvas so the text, plus any left compound drawable and its padding, sits left, right
 * or centred. The choice follows the value recorded by setGravity.
 */
package html5.wights;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evlavo.lib.utils.LogUtils;

    /**
     * drawable居中的tv居中
     */
    public class DrawableCenterTextView extends TextView {
        public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }

        public DrawableCenterTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DrawableCenterTextView(Context context) {
            super(context);
        }

        /**
         * gravity holds the last value passed to setGravity. Any value other than exactly
         * Gravity.LEFT or Gravity.RIGHT centres the content.
         */
        int gravity;
        int extraSpacing;

        @Override
        protected void onDraw(Canvas canvas) {
            Drawable[] drawables = getCompoundDrawables();
            if (drawables != null) {
                Drawable drawableLeft = drawables[0];
                if (drawableLeft != null) {
                    float textWidth = getPaint().measureText(getText().toString());
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableWidth = drawableLeft.getIntrinsicWidth();
                    // bodyWidth is the full width of the visible content. For example, 200px of
                    // text, a 48px drawable and 12px of padding give 260, so in a 500px view
                    // centring shifts by (500 - 260) / 2 = 120.
                    float bodyWidth = textWidth + drawableWidth + drawablePadding;
                    if (gravity == Gravity.LEFT) {
                        // The left case ignores the measured width and shifts by a ninth of the
                        // view width using integer division, so a 500px view shifts by 55.
                        canvas.translate(getWidth() / 9, 0);
                    } else if (gravity == Gravity.RIGHT) {
                        canvas.translate(getWidth() - bodyWidth, 0);
                    } else {
                        canvas.translate((getWidth() - bodyWidth) / 2, 0);
                    }
                } else {
                    // Without a left drawable only the text width is measured, and drawables on
                    // other sides are not counted.
                    float textWidth = getPaint().measureText(getText().toString());
                    if (gravity == Gravity.LEFT) {
                        canvas.translate(getWidth() / 9, 0);
                    } else if (gravity == Gravity.RIGHT) {
                        canvas.translate(getWidth() - textWidth, 0);
                    } else {
                        canvas.translate((getWidth() - textWidth) / 2, 0);
                    }
                }
            } else {

                float textWidth = getPaint().measureText(getText().toString());
                LogUtils.log("textWidth-->","textWidth="+textWidth+"--getWidth()="+getWidth());
                if (gravity == Gravity.LEFT) {
                    canvas.translate(getWidth() / 9, 0);
                } else if (gravity == Gravity.RIGHT) {
                    canvas.translate(getWidth() - textWidth, 0);
                } else {
                    canvas.translate((getWidth() - textWidth) / 2, 0);
                }
            }
            // Drawing happens on the translated canvas, so the shift applies to everything
            // TextView draws.
            super.onDraw(canvas);
        }

        @Override
        public void setGravity(int gravity) {
            this.gravity = gravity;
        }
    }
