/*
 * Abstract row of page dots hosted in a FrameLayout; subclasses say how one dot and the selection
 * are painted. Dot i starts at x = i * (indicatorWidth + 2 * indicatorMargin), and measuring,
 * drawing and cursor animation all use that step. In fixed mode the selection is painted in
 * dispatchDraw at currentPosition. In scrollable mode a CursorView child is added and slid between
 * positions with a TranslateAnimation. bindPager sets the dot count and onPageSelected moves the
 * selection, while IndicatorParams holds sizes, colours and gravity.
 */
package com.evlavo.fund.widgets.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.AppLog;

/**
 * 指示器 基类
 * <p/>
 */
public abstract class BaseIndicatorView extends IndicatorView {
    int count = 0;
    IndicatorParams params;
    protected Paint      paint;
    protected int        color;
    /**
     * ORed into params.scrollable whenever setIndicatorParams replaces the params.
     */
    protected boolean    forceScrollable;
    protected CursorView cursor;
    private Context context;
    /**
     * Selected dot in fixed mode; bindPager resets it to 0.
     */
    private int     currentPosition;
    /**
     * Previous selection, the start point of the cursor slide.
     */
    private int     lastPosition;
    private final int defaultWidth       = DensityUtils.dpToPx(8);
    private final int defaultHeight      = DensityUtils.dpToPx(8);
    private final int defaultMargin      = DensityUtils.dpToPx(3);
    /**
     * Gates applyGravity; changed only through setInnerIndicator.
     */
    private       boolean innerIndicator = false;

    /**
     * Code-created instances take default sizes and colour here instead of from attributes.
     */
    public BaseIndicatorView(Context context) {
        super(context);
        this.context = context;
        IndicatorParams params = new IndicatorParams();
        params.indicatorWidth = defaultWidth;
        params.indicatorHeight = defaultHeight;
        params.indicatorMargin = defaultMargin;
        this.params = params;
        color = 0x88a1a1a1;
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An indicator declared scrollable in XML gets its cursor child once inflation finishes.
        if (params.scrollable) {
            createCursor();
            updateCursor();
        }
    }

    abstract protected void drawIndicator(int l, int t, int r, int b, Canvas canvas);

    abstract protected void drawCursor(int l, int t, int r, int b, Canvas canvas);

    private void readAttributes(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        // A fresh IndicatorParams is built, so missing attributes fall back to the 8dp, 8dp and
        // 3dp defaults with scrollable false.
        params = new IndicatorParams();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        params.count = typedArray.getInteger(R.styleable.IndicatorView_cursor_count, 0);
        params.indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_ind_width, defaultWidth);
        params.indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_ind_height, defaultHeight);
        params.indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.IndicatorView_ind_margin, defaultMargin);
        color = typedArray.getColor(R.styleable.IndicatorView_color, 0x88a1a1a1);
        params.colorSelected = typedArray.getColor(R.styleable.IndicatorView_color_selected, 0xff5cb85c);
        params.scrollable = typedArray.getBoolean(R.styleable.IndicatorView_scrollable, false);
        recycleArray(typedArray);
        TypedArray typedArray2 = context.obtainStyledAttributes(attrs, R.styleable.IndicatorGravity);
        // attribute flags: 1 left, 2 right, 4 center horizontal, 8 top, 16 bottom, 32 center vertical
        int gravity = typedArray2.getInteger(R.styleable.IndicatorGravity_gravity_indicator, 20);
        // The default 20 is 16 | 4: 20 & 0x07 = 4 picks centre horizontal and 20 & 0x38 = 16 picks
        // bottom.
        int horizontalGravity = Gravity.LEFT;
        // A value that matches no case, such as 3, keeps LEFT; on the vertical side a miss keeps
        // TOP.
        switch (gravity & 0x07) {
            case 1:
                horizontalGravity = Gravity.LEFT;
                break;
            case 4:
                horizontalGravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                horizontalGravity = Gravity.RIGHT;
                break;
        }
        int verticalGravity = Gravity.TOP;
        switch (gravity & 0x38) {
            case 8:
                verticalGravity = Gravity.TOP;
                break;
            case 32:
                verticalGravity = Gravity.CENTER_VERTICAL;
                break;
            case 16:
                verticalGravity = Gravity.BOTTOM;
                break;
        }

        params.gravity = horizontalGravity | verticalGravity;
        recycleArray(typedArray2);
    }

    private void recycleArray(TypedArray typedArray) {
        if (null != typedArray) {
            typedArray.recycle();
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no pages the view takes no space.
        if (params.count <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // UNSPECIFIED specs keep these 8dp defaults, not the params sizes.
        int fHeight = defaultHeight;
        int fWidth = defaultWidth;
        //get mode
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        if (wMode == MeasureSpec.EXACTLY) {
            fWidth = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            // Wrap width ends at the last dot's right edge: width 8, margin 3 and 4 dots give 14 *
            // 3 + 8 = 50, capped by the parent's limit.
            fWidth = Math.min(wSize, (params.indicatorWidth + 2 * params.indicatorMargin) * (params.count - 1) + params.indicatorWidth);
        }

        if (hMode == MeasureSpec.EXACTLY) {
            fHeight = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            fHeight = Math.min(hSize, params.indicatorHeight);
        }

        setMeasuredDimension(fWidth, fHeight);
    }

    /**
     * Dots are drawn before the children, so the scrollable cursor child appears on top of them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        //绘制指示点
        drawIndicators(canvas);

        //绘制动态点
        super.dispatchDraw(canvas);

    }

    /**
     * 绘制指示点
     *
     * @param canvas 画布
     */
    private void drawIndicators(Canvas canvas) {
        for (int i = 0; i < params.count; i++) {
            // Successive dots are one step apart, leaving a gap of 2 * indicatorMargin between
            // neighbours.
            int l = (params.indicatorWidth + 2 * params.indicatorMargin) * i;
            int t = 0;
            int r = l + params.indicatorWidth;
            int b = t + params.indicatorHeight;
            drawIndicator(l, t, r, b, canvas);

            // In scrollable mode the CursorView child shows the selection, so nothing extra is
            // painted here.
            if (params.scrollable) {
            } else {
                if (i == currentPosition) {
                    drawCursor(l, t, r, b, canvas);
                }
            }
        }
    }

    void setInnerIndicator(boolean innerIndicator) {
        this.innerIndicator = innerIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        // The cursor slides from the last position to the new one: with a 14 px step, page 1 to 3
        // translates it from 14 to 42 px.
        if (params.scrollable) {
            if (lastPosition == position) {
                lastPosition = position;
                return;
            }
            if (null == cursor) {
                cursor = createCursor();
            }

            if (null == cursor) {
                lastPosition = position;
                return;
            }
            AnimationSet animationSet = null;
            TranslateAnimation ta = null;
            int fromXDelta = lastPosition * (params.indicatorWidth + 2 * params.indicatorMargin);
            int toXDelta = position * (params.indicatorWidth + 2 * params.indicatorMargin);
            animationSet = new AnimationSet(true);
            ta = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
            animationSet.addAnimation(ta);
            // Durations under 50 ms are replaced by 200 ms.
            animationSet.setDuration(params.scrollDuration - 50 < 0 ? 200 : params.scrollDuration);
            // fillAfter keeps the cursor at its end offset, because its layout position stays at x
            // 0.
            animationSet.setFillAfter(true);
            cursor.startAnimation(animationSet);
        } else {
            this.currentPosition = position;
            invalidate();
        }
        lastPosition = position;
    }

    @Override
    public void bindPager(ViewGroup pager, int count) {
        // An unchanged count returns early, leaving the selection where it was.
        if (count == params.count) {
            return;
        }
        this.count = count;
        params.count = count;
        currentPosition = 0;
        if (params.scrollable) {
            updateCursor();
        } else {
            // Fixed mode needs no child, so only the layout gravity is refreshed.
            applyGravity();
        }
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        updateCursor();
    }

    public void setIndicatorWidth(int w) {
        params.indicatorWidth = w;
        // measure(0, 0) reruns onMeasure with UNSPECIFIED specs of size 0.
        measure(0, 0);
    }

    public void setIndicatorHeight(int h) {
        params.indicatorHeight = h;
        measure(0, 0);
    }

    public void setIndicatorMargin(int margin) {
        params.indicatorMargin = margin;
        measure(0, 0);
    }

    public void setIndicatorParams(IndicatorParams params) {
        if (null == params) {
            return;
        }
        this.params = params;
        // The caller's object is stored as is and, with forceScrollable set, has its scrollable
        // flag turned on.
        this.params.scrollable = this.params.scrollable || forceScrollable;
        updateCursor();
        measure(0, 0);
    }

    /**
     * In scrollable mode the cursor is created and added on first use, then sized and coloured
     * from params. Otherwise an existing cursor is removed, or, if there is none, layout gravity
     * is applied.
     */
    public void updateCursor() {
        if (params.scrollable) {
            if (null == cursor) {
                cursor = createCursor();
                addCursor();
            }
            cursor.setWidthInt(params.indicatorWidth);
            cursor.setHeightInt(params.indicatorHeight);
            cursor.setColor(params.colorSelected);
        } else {
            if (null != cursor) {
                removeCursor();
            } else {
                applyGravity();
            }
        }
    }

    protected CursorView createCursor() {
        CursorView cursor = new CursorView(getContext());
        cursor.setCircle(true);
        return cursor;
    }

    private void addCursor() {
        if (null == cursor) {
            return;
        }
        AppLog.log("CursorView", "add");
        addView(cursor);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The cursor sits at top-left, where dot 0 is, and reaches other dots only through its
        // translation.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        cursor.setLayoutParams(lp);
    }

    public void removeCursor() {
        if (null == cursor) {
            return;
        }
        AppLog.log("CursorView", "removed");
        // removeAllViews detaches every child, not only the cursor.
        removeAllViews();
    }

    private void applyGravity() {
        if (!innerIndicator) {
            return;
        }
        // The current layout params must be FrameLayout params for this cast to succeed.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Fresh wrap-content params keep the four margins and take the configured gravity.
        FrameLayout.LayoutParams result = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        result.bottomMargin = lp.bottomMargin;
        result.leftMargin = lp.leftMargin;
        result.topMargin = lp.topMargin;
        result.rightMargin = lp.rightMargin;
        result.gravity = params.gravity;
        setLayoutParams(result);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != cursor) {
            // Stops a slide that is still running when the view leaves the window.
            cursor.clearAnimation();
        }
        super.onDetachedFromWindow();
    }

}
