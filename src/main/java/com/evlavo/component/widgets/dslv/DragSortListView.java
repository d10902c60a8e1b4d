/*
 * Picks a row up on a long press, and while the row is held keeps the list's own handling out by
 * turning moves into cancels. On release it ends the drag, restores the row and reports the source
 * and target rows to the DropListener. The gesture detector sees every event first, so the long
 * press can start a drag in the middle of a touch stream.
 */
package com.evlavo.component.widgets.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows are reordered by dragging: a long press picks a row up (once a DropListener
 * is set), and lifting the finger over another row hands both data positions to the listener.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    /**
     * Adapter position of the picked-up row, or INVALID_POSITION when no drag is under way; every
     * event is consumed while it is set.
     */
    private int dragFrom = INVALID_POSITION;
    private View dragView;
    private final GestureDetector detector;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                int p = pointToPosition((int) e.getX(), (int) e.getY());
                if (dropListener != null && p >= getHeaderViewsCount()
                        && p < getCount() - getFooterViewsCount()) {
                    dragFrom = p;
                    // Children are indexed from the first visible row, hence the offset.
                    dragView = getChildAt(p - getFirstVisiblePosition());
                    if (dragView != null) {
                        dragView.setAlpha(0.5f);
                    }
                }
            }
        });
    }

    public void setDropListener(DropListener l) {
        dropListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        if (dragFrom == INVALID_POSITION) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // The list gets a cancel instead of the move, so it stops scrolling or pressing while
            // the row is held.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = dragFrom;
            dragFrom = INVALID_POSITION;
            if (dragView != null) {
                dragView.setAlpha(1f);
                dragView = null;
            }
            if (action == MotionEvent.ACTION_UP) {
                int first = getHeaderViewsCount();
                int last = getCount() - getFooterViewsCount() - 1;
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to == INVALID_POSITION) {
                    // A point off every row counts as the first data row when it is above the
                    // view, and as the last data row otherwise.
                    to = ev.getY() < 0 ? first : last;
                }
                to = Math.max(first, Math.min(last, to));
                // Positions are counted from the first data row: with one header, dragging row 3
                // onto row 5 gives drop(2, 4).
                dropListener.drop(from - first, to - first);
            }
        }
        return true;
    }
}
