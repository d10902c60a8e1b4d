/*
 * Builds a row of six single-character password cells and draws a bordered box with dividers
 * behind them. The row takes every touch itself and hands focus and the soft keyboard to
 * focusedEdit. Each cell's text watcher moves focus forward after a character, moves it back after
 * a deletion and trims extra characters. When the joined text fills every cell, the watcher
 * notifies OnInputCompleteListener. onLayout records the row's size in bounds, which onDraw uses
 * to place the border and dividers, and MaskTransformation shows each character as a dot.
 */
package com.evlavo.fund.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CellPwdEdit extends LinearLayout {
    public static final String TAG        = "CellPwdEdit";

    /**
     * addCells, getText, the watchers and onDraw all read this count, and cells are keyed 0 to
     * cellCount - 1.
     */
    int                        cellCount  = 6;
    androidx.collection.SparseArrayCompat<EditText> cells = new androidx.collection.SparseArrayCompat<EditText>();
    private float              strokeWidth = 1.0F;
    private Paint              linePaint   = new Paint();
    private Rect               bounds      = new Rect();
    /**
     * The cell that receives focus and the keyboard when the row is touched. It starts as cell 0
     * and is updated by focusCell and setCellText.
     */
    private EditText           focusedEdit;

    OnInputCompleteListener    inputCompleteListener;

    /**
     * This constructor builds the same cells as the attrs constructor, with no attributes.
     */
    public CellPwdEdit(Context context) {
        this(context, null);
    }

    public CellPwdEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 0.8 dp to pixels; on a density-3 screen the stroke is 2.4 px.
        strokeWidth = 0.8f * getResources().getDisplayMetrics().density;
        linePaint.setColor(0xffbdbcc0);
        linePaint.setStrokeWidth(strokeWidth);
        // Without this the layout skips onDraw and the grid would not be painted.
        setWillNotDraw(false);
        addCells();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting sends every touch to this view's onTouchEvent instead of to the
        // cells.
        return true;
    }

    public void setOnInputComplete(OnInputCompleteListener v) {
        inputCompleteListener = v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        // A press focuses the current cell, forces the keyboard open and is consumed. Other
        // actions fall through to default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && focusedEdit != null) {
            focusedEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focusedEdit, InputMethodManager.SHOW_FORCED);
            consume = true;
        } else {
            consume = super.onTouchEvent(event);
        }
        return consume;
    }

    public interface OnInputCompleteListener {
        public void onInputComplete(String text);
    }

    @SuppressLint("InlinedApi")
    public int resolveInputType(EditText edit) {
        int inputType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // API 11 and later use the number-password variation. Older versions get a plain
            // number type plus a password transformation, which createCell then replaces with
            // MaskTransformation.
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        } else {
            // 3.0 以下没有PassWordNumber
            inputType = InputType.TYPE_CLASS_NUMBER;
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        return inputType;
    }

    private android.widget.EditText createCell() {
        EditText edit = new EditText(this.getContext());
        edit.setCursorVisible(false);
        edit.setGravity(Gravity.CENTER);
        edit.setTextSize(25);
        edit.setTextColor(Color.BLACK);
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setFocusable(true);

        edit.setInputType(resolveInputType(edit));
        edit.setTransformationMethod(new MaskTransformation());
        return edit;
    }

    private void addCells() {
        for (int i = 0; i < cellCount; ++i) {
            final EditText edit = createCell();
            final int index = i;
            // Width 0 with weight 1 gives each cell an equal share of the row width.
            android.widget.LinearLayout.LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            addView(edit, param);
            if (i == 0) {
                edit.requestFocus();
                focusedEdit = edit;
            }
            cells.put(i, edit);
            edit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        focusCell((EditText) v);
                        return true;
                    }
                    return false;
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    EditText sender = edit;
                    // A cell before the last keeps one character by deleting the rest and
                    // returning. That delete fires this watcher again with one character, which
                    // then moves focus. For example, cell 2 holds 3 and the user types 7: the text
                    // becomes 37, the delete leaves 7, and the re-entry focuses cell 3.
                    if (s.length() > 0) {
                        if (index < cellCount - 1) {
                            EditText target = cells.get(index + 1);
                            sender.clearFocus();
                            if (s.length() > 1) {
                                s.delete(0, s.length() - 1);
                                return;
                            }
                            focusCell(target);
                            // Fires only when the cells together hold cellCount characters, that
                            // is, six for the default count.
                            if (getText().length() == cellCount) {
                                if (inputCompleteListener != null) {
                                    inputCompleteListener.onInputComplete(getText().toString());
                                }
                            }
                        } else if (index >= cellCount - 1) {
                            sender.clearFocus();
                            if (s.length() > 1) {
                                // The last cell keeps only its newest character through
                                // setCellText. That set re-enters the watcher with one character,
                                // which reaches the listener below.
                                setCellText(sender, s.subSequence(s.length() - 1, s.length()));
                                return;
                            }
                            if (inputCompleteListener != null) {
                                inputCompleteListener.onInputComplete(getText().toString());
                            }
                        }
                    } else {
                        // An emptied cell moves focus back by one; cell 0 has no earlier cell and
                        // keeps focus.
                        if (index > 0) {
                            focusCell(cells.get(index - 1));
                        }
                    }
                }
            });

        }
    }

    final void postRefresh() {
        // Posting defers the invalidate to the view's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    public CharSequence getText() {
        // Joins the cells in index order into a new builder on each call. Empty cells add nothing,
        // so the length counts only filled cells.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cellCount; ++i) {
            EditText edit = cells.get(i);
            builder.append(edit.getText().toString());
        }
        return builder;
    }

    final void setCellText(EditText cell, CharSequence text) {
        focusedEdit = cell;
        focusedEdit.setText(text);
        // Puts the cursor after the new text so further input appends.
        focusedEdit.setSelection(text.length());
        cell.requestFocus();
    }

    final void focusCell(EditText cell) {
        focusedEdit = cell;
        cell.requestFocus();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onLayout has stored a nonzero width.
        if (bounds.width() == 0) {

        } else {
            Rect newBounds = new Rect(0, 0, bounds.width(), bounds.height());
            // For example, a 600x140 row gives cell width 100. Since 140 > 100 the inset is 20, so
            // the border runs from y 20 to 120 and the dividers sit at x 100, 200, 300, 400 and
            // 500. If the height is not greater than the cell width, lines span the full height.
            int width = newBounds.width() / cellCount;
            int top = 0, bottom = 0;
            if (newBounds.height() > width) {
                top = bottom = (newBounds.height() - width) / 2;
            }
            top += 0;
            bottom = newBounds.bottom - newBounds.top - bottom;
            // Pulls the border in by half the stroke width on each side. With a 2.4 px stroke and
            // width 600, it spans x 1 to 598.
            Rect newBounds2 = new Rect((int) (strokeWidth / 2f), top, (int) (newBounds.width() - strokeWidth / 2f),
                newBounds.height() - top);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(newBounds2, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 1; i < cellCount; ++i) {
                int startX = i * width;
                canvas.drawLine(startX, top, startX, bottom, linePaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = r - l;
        // A zero-width layout keeps the previously stored bounds.
        if (w == 0) {

        } else {
            bounds.left = l;
            bounds.top = t;
            bounds.right = r;
            bounds.bottom = b;
        }
    }

    public class MaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedSequence(source);
        }

        private class MaskedSequence implements CharSequence {
            private CharSequence source;

            public MaskedSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public char charAt(int index) {
                // Every position shows the same dot, whatever the source character.
                return '●';
            }

            @Override
            public int length() {
                // A null source yields length 0.
                return source == null ? 0 : source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end);
            }
        }
    }
}
