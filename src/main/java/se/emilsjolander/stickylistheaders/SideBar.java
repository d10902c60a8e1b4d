/*
 * A vertical letter index that draws the 27 characters A–Z and '#' in equal-height rows and maps a
 * touch's vertical position to a row. onTouchEvent turns the Y coordinate into a row index and an
 * action code, and passes both to callSideBarChanged. That method updates mSelected, and, when a
 * listener is set, updates the pressed flag, notifies the listener and invalidates so onDraw
 * repaints. onDraw draws in the pressed or normal colour and size, and uses the selected colour
 * and size for the highlighted row. Colours and sizes come from XML attributes when given,
 * otherwise from hard-coded defaults, and the setters can replace them later.
 */
package se.emilsjolander.stickylistheaders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import evlavo.android.palmfund.R;

@SuppressWarnings("unused")
public class SideBar extends View {

    /**
     * Set on touch down and cleared on up or cancel, but only when a listener is registered;
     * onDraw chooses the pressed or normal style from it.
     */
    private boolean isPressed=false;

    public interface IListSideBarListener {
        void onSideBarShow(boolean isShow, char item);

        void onSideBarMove(char item);

        void onAdjustSection(int sortKey);
    }

    private char[] mLetters;

    private int mTextColorNormal;
    private int mTextColorPressed;
    private int mTextColorSelected;
    private float mTextSizeNormal;
    private float mTextSizePressed;
    private float mTextSizeSelected;

    private Paint mPaint;

    private RectF mRect = new RectF();

    /**
     * Index into mLetters of the highlighted row, or -1 for none; up and cancel reset it to -1.
     */
    private int mSelected = -1;

    private IListSideBarListener mSideBarListener = null;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Defaults for construction without attributes; -1 as an ARGB int is opaque white.
        mTextColorNormal = -1;
        mTextColorPressed = 0xFF777777;
        mTextColorSelected = 0xFF7777FF;
        mTextSizeNormal = 16.0f;
        mTextSizePressed = 20.0f;
        mTextSizeSelected = 24.0f;
        mLetters = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
                'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
                'W', 'X', 'Y', 'Z', '#'};
        if (attrs != null) {
            // 获得SideBar下的所有属性
            TypedArray t = getContext().obtainStyledAttributes(attrs,
                    R.styleable.SideBar, 0, 0);
            // Attributes are read by position 0 to 5 in the styleable's order: normal, pressed and
            // selected colour, then the three sizes. These fallbacks differ from the defaults
            // above, e.g. black selected colour and sizes 15 and 25.
            mTextColorNormal = t.getColor(
                    0, 0xFFFFFFFF);
            mTextColorPressed = t.getColor(
                    1, 0xFF777777);
            mTextColorSelected = t.getColor(
                    2, 0xFF000000);
            mTextSizeNormal = t.getDimension(
                    3, 15);
            mTextSizePressed = t.getDimension(
                    4, 20);
            mTextSizeSelected = t.getDimension(
                    5, 25);
            // The TypedArray goes back to the system after the last read and must not be used
            // afterwards.
            t.recycle();
        }
        mPaint = new Paint();
    }

    public void setTextColor(int normal, int prassed, int selected) {
        mTextColorNormal = normal;
        mTextColorPressed = prassed;
        mTextColorSelected = selected;
        invalidate();
    }

    /**
     * The int sizes are stored as floats and passed straight to Paint.setTextSize, so they are
     * pixels.
     */
    public void satTextSize(int normal, int prassed, int selected) {
        mTextSizeNormal = normal;
        mTextSizePressed = prassed;
        mTextSizeSelected = selected;
        invalidate();
    }

    public void setSlideBarListener(
            IListSideBarListener listener) {
        mSideBarListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row height is the measured height divided by 27. With height 540 each row is 20 px, so
        // y=105 gives 5, which is 'F'. A touch above or below the view gives an out-of-range index
        // that callSideBarChanged clamps.
        int letterIndex = (int) (event.getY() / ((float) getMeasuredHeight() / (float) mLetters.length));
        // Action codes passed on: 1 for down, 2 for move, 0 for up or cancel.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                callSideBarChanged(1, letterIndex);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callSideBarChanged(0, letterIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                callSideBarChanged(2, letterIndex);
                break;
            default:
                break;
        }
        // The base View still sees the event, but true is returned so that later MOVE and UP
        // events always arrive, whether or not the view is clickable.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero width or height leaves no drawable region, so mRect is emptied rather than
        // computed.
        if (w == 0 || h == 0) {
            mRect.setEmpty();
        } else {
            computeCanvasRegion(w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 计算绘制的区域
     *
     * @param w 宽
     * @param h 高
     */
    private void computeCanvasRegion(int w, int h) {
        int paddingL = getPaddingLeft();
        int paddingR = getPaddingRight();
        int paddingT = getPaddingTop();
        int paddingB = getPaddingBottom();
        mRect.left = paddingL;
        mRect.top = paddingT;
        mRect.right = w - paddingR;
        mRect.bottom = h - paddingB;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int textColor;
        float textSize;
        if(isPressed){
            textColor = mTextColorPressed;
            textSize = mTextSizePressed;
        }else{
            textColor = mTextColorNormal;
            textSize = mTextSizeNormal;
        }

        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);

        boolean isDown = false;
        // The integer division leaves rows a whole number of pixels high. With height 550, rows
        // are 20 px and 10 px at the bottom stay empty.
        float centerX = getMeasuredWidth() / 2;
        if (mLetters.length > 0) {
            float height = getMeasuredHeight() / mLetters.length;
            for (int i = 0; i < mLetters.length; i++) {
                // isDown marks that the previous row was drawn in the selected style, so the next
                // row switches back to the base colour and size.
                if (mSelected == i) {
                    mPaint.setColor(mTextColorSelected);
                    mPaint.setTextSize(mTextSizeSelected);
                    isDown = true;
                } else if (isDown) {
                    mPaint.setColor(textColor);
                    mPaint.setTextSize(textSize);
                    isDown = false;
                }
                // The Y argument is the text baseline, so each letter sits on the bottom edge of
                // its row.
                canvas.drawText(String.valueOf(mLetters[i]), centerX,
                        height * (i + 1), mPaint);
            }
        }
    }

    private void callSideBarChanged(int action, int from) {
        // Clamped copy of the touch index, needed for the up or cancel callback because mSelected
        // is -1 then. For example, from=30 gives 26 ('#') and from=-1 gives 0 ('A').
        int index = Math.max(0, Math.min(from, mLetters.length - 1));
        // 抬起或取消时清除选中，否则将下标限制在字母范围内
        if (action == 0) {
            mSelected = -1;
        } else {
            if (from >= mLetters.length) {
                mSelected = mLetters.length - 1;
            } else if (from < 0) {
                mSelected = 0;
            } else {
                mSelected = from;
            }
        }
        if (null != mSideBarListener) {
            if (action == 2) {
                mSideBarListener.onSideBarMove(mLetters[mSelected]);
                // The char is widened to int, so 'A' is passed as 65.
                mSideBarListener.onAdjustSection(mLetters[mSelected]);
            } else if (action == 0) {
                isPressed = false;
                mSideBarListener.onSideBarShow(false, mLetters[index]);
            } else if (action == 1) {
                isPressed = true;
                mSideBarListener.onSideBarShow(true, mLetters[mSelected]);
                mSideBarListener.onAdjustSection(mLetters[mSelected]);
            }
            // invalidate is called only inside the listener check.
            invalidate();
        }
    }
}
