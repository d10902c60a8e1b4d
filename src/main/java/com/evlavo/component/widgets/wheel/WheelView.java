/*
 * Draws a vertical picker from a WheelTextAdapter. onMeasure takes every row's height from the
 * adapter's first row and sizes the view to five rows. onDraw places up to seven cached row views
 * around currentItem, shifted by scrollingOffset. Touch moves feed scrollBy, which turns the
 * offset into steps of currentItem. setCurrentItem is the only place currentItem changes and the
 * changing listeners hear it; scrolling listeners hear a drag's first move and its release.
 */
package com.evlavo.component.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows a few rows of its adapter around the current one, which sits in the
 * middle under the foreground; dragging turns it row by row and, on release, it settles on the
 * nearest row. Listeners hear each change of the current row and the start and end of a drag.
 */
public class WheelView extends View {

    /**
     * Rows of height when the height isn't fixed; onDraw draws VISIBLE_ITEMS/2+1 = 3 rows on each
     * side of the current one.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelTextAdapter adapter;
    private int currentItem;
    private int itemHeight;
    /**
     * Pixel shift of all rows from their resting place, positive downwards; scrollBy keeps it
     * within half a row and release sets it back to 0.
     */
    private float scrollingOffset;
    private float lastY;
    private boolean scrolling;
    private boolean drawShadows = true;
    private Drawable foreground;
    private final Paint shadowPaint = new Paint();
    /**
     * Row views cached by drawing slot and passed back to the adapter as convertView; a null entry
     * is a slot not built yet.
     */
    private final List<View> rows = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidateWheel(true);
    }

    public WheelTextAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to the row (kept within the adapter's rows) and tells the changing listeners. */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // E.g. with 10 rows, 12 becomes 9 and -1 becomes 0; listeners hear only a real change, and
        // the cached rows are kept.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidateWheel(false);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setWheelForeground(int resource) {
        foreground = getContext().getDrawable(resource);
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /** Rebuilds the rows from the adapter (clearCaches drops the reused row views). */
    public void invalidateWheel(boolean clearCaches) {
        // Dropping the cache makes a new adapter build its own views instead of refilling the
        // previous adapter's.
        if (clearCaches) {
            rows.clear();
        }
        requestLayout();
        invalidate();
    }

    private View row(int index, int slot, int width) {
        // Pads the cache so the slot exists; the first time, the adapter gets null as convertView
        // and builds a view.
        while (rows.size() <= slot) {
            rows.add(null);
        }
        View view = adapter.getItem(index, rows.get(slot), null);
        rows.set(slot, view);
        if (view != null) {
            // Rows are outside the view hierarchy, so each is measured at the wheel's exact width
            // and laid out here before it is drawn.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemHeight = 0;
        if (adapter != null && adapter.getItemsCount() > 0) {
            View first = row(0, 0, Math.max(width, 1));
            itemHeight = first == null ? 0 : first.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            // The fallback is 40 dp, e.g. 80 px at density 2, which gives a 400 px wheel unless
            // the height is exact.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        int height = itemHeight * VISIBLE_ITEMS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getHeight() / 2;
        if (adapter != null && itemHeight > 0) {
            int half = VISIBLE_ITEMS / 2 + 1;
            int slot = 0;
            // slot advances for skipped indexes too, so each position keeps its own cached view;
            // the extra row on each side fills the gap while rows are shifted by up to half a row.
            for (int i = currentItem - half; i <= currentItem + half; i++, slot++) {
                if (i < 0 || i >= adapter.getItemsCount()) {
                    continue;
                }
                View view = row(i, slot, getWidth());
                if (view == null) {
                    continue;
                }
                canvas.save();
                // E.g. height 400 and itemHeight 80: the centre is 200, the current row's top is
                // at 160 and the next row's at 240, all moved by scrollingOffset.
                canvas.translate(0, center - itemHeight / 2f + (i - currentItem) * itemHeight + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        if (foreground != null) {
            foreground.setBounds(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
            foreground.draw(canvas);
        }
        if (drawShadows && itemHeight > 0) {
            int shadow = itemHeight * 2;
            shadowPaint.setShader(new LinearGradient(0, 0, 0, shadow, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shadow, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadow, 0xCCFFFFFF, 0x00FFFFFF,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadow, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views until there is an adapter and a row
        // height.
        if (!isEnabled() || adapter == null || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The first move, not the touch down, counts as the start of scrolling for the
                // listeners.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // scrollBy(0) takes any pending step, then the offset goes to 0 so the current row
                // snaps to the centre; listeners hear the end only if a move began the drag.
                scrollBy(0);
                scrollingOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the rows by dy pixels, taking the next row as current past half a row. */
    private void scrollBy(float dy) {
        scrollingOffset += dy;
        int count = adapter.getItemsCount();
        // A positive offset past half a row makes the row above current. E.g. with itemHeight 80,
        // an offset of 50 gives -30 and currentItem - 1, one listener call per step; the steps
        // stop at the first or last row.
        while (scrollingOffset > itemHeight / 2f && currentItem > 0) {
            scrollingOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        while (scrollingOffset < -itemHeight / 2f && currentItem < count - 1) {
            scrollingOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        float limit = itemHeight / 2f;
        // This keeps the wheel from being dragged past its first or last row.
        scrollingOffset = Math.max(-limit, Math.min(limit, scrollingOffset));
        invalidate();
    }
}
