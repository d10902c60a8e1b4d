package com.evlavo.gesture.ui.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture grid. The user draws a pattern over the dots; when the finger lifts, the
 * listener gets the cells in the order they were joined. The small copy (type 1) only shows a
 * pattern that setPattern gives it and takes no touches.
 */
public class LockPatternView extends View {

    /** One dot of the grid; its text form ("(row=1,clmn=2)") is what the pattern's digest is made from. */
    public static final class Cell {
        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return new Cell(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    public interface OnPatternListener {
        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_IDLE = 0xffcccccc;
    private static final int COLOR_DRAWN = 0xff5782b1;
    private static final int COLOR_WRONG = 0xffce3d3a;

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private int typePattern;
    private boolean wrong;
    private float touchX = -1;
    private float touchY = -1;
    private final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        super(context);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** 1: the small copy that only shows a pattern; 0: the grid the user draws on. */
    public void setType_Patten(int type) {
        typePattern = type;
        invalidate();
    }

    /** Shows the given pattern, in the wrong colour when error, and clears it after clearDelay ms (0 keeps it). */
    public void setPattern(List<Cell> cells, boolean error, long clearDelay) {
        removeCallbacks(clearTask);
        pattern.clear();
        if (cells != null) {
            pattern.addAll(cells);
        }
        wrong = error;
        invalidate();
        if (clearDelay > 0) {
            postDelayed(clearTask, clearDelay);
        }
    }

    public void clearPattern() {
        removeCallbacks(clearTask);
        pattern.clear();
        wrong = false;
        touchX = touchY = -1;
        invalidate();
    }

    /** Clears the drawn pattern after delay ms; until then it stays shown as wrong, and touches are ignored. */
    public void clearPattern(long delay) {
        if (delay <= 0) {
            clearPattern();
            return;
        }
        wrong = true;
        invalidate();
        removeCallbacks(clearTask);
        postDelayed(clearTask, delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || typePattern == 1) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                touchX = touchY = -1;
                invalidate();
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    /** Joins the dot under (x, y) when the touch is within its radius and it is not joined yet. */
    private void addCellAt(float x, float y) {
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        if (cellW <= 0 || cellH <= 0) {
            return;
        }
        int column = (int) (x / cellW);
        int row = (int) (y / cellH);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellW;
        float dy = y - (row + 0.5f) * cellH;
        float radius = Math.min(cellW, cellH) * 0.35f;
        Cell cell = Cell.of(row, column);
        if (dx * dx + dy * dy <= radius * radius && !pattern.contains(cell)) {
            pattern.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        float radius = Math.min(cellW, cellH) * (typePattern == 1 ? 0.25f : 0.12f);
        int drawnColor = wrong ? COLOR_WRONG : COLOR_DRAWN;
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(pattern.contains(Cell.of(row, column)) ? drawnColor : COLOR_IDLE);
                canvas.drawCircle((column + 0.5f) * cellW, (row + 0.5f) * cellH, radius, paint);
            }
        }
        if (typePattern == 1 || pattern.isEmpty()) {
            return;
        }
        paint.setColor(drawnColor);
        paint.setStrokeWidth(Math.max(2f, radius / 3f));
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cellW, (a.row + 0.5f) * cellH,
                    (b.column + 0.5f) * cellW, (b.row + 0.5f) * cellH, paint);
        }
        if (touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * cellW, (last.row + 0.5f) * cellH, touchX, touchY, paint);
        }
    }
}
