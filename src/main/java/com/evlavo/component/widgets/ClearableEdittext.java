/*
 * Adds a tap-to-clear icon as the right compound drawable and forwards text, length, selection and
 * focus changes to two optional listeners. One TextWatcher records the text before each edit, so
 * both listeners get the old text. After every edit, focus change or change to the clear settings,
 * the icon is shown or hidden by the same rule. A touch released over the icon's area empties the
 * field.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button at its right end, shown while it holds text (type 1: only while
 * it has focus; type 2: also without focus); tapping the button empties it. Listeners hear each
 * change with this view.
 */
public class ClearableEdittext extends AppCompatEditText {

    /** Hears the changes of a ClearableEdittext. */
    public interface EditChangedListener {
        void onTextChanged(EditText view, CharSequence s, int start, int before, int count);

        /**
         * Called only when the replaced and inserted lengths differ, with the lengths of the whole
         * text before and after the edit.
         */
        default void onTextLengthChanged(EditText view, int lengthBefore, int lengthAfter) {
        }

        /**
         * count is the selection's length, zero for a plain cursor.
         */
        default void onSelectionChanged(EditText view, int start, int count) {
        }

        default void onFocusChanged(EditText view, boolean focused) {
        }
    }

    /** Hears each change as the new and the old text. */
    public interface OnEditChangedListener {
        void onEditChanged(EditText edit, String text, String oldText);
    }

    /**
     * Can be null if the platform drawable is absent; then no icon shows and the touch check is
     * skipped.
     */
    private final Drawable clearIcon;
    private int clearType = 1;
    private boolean btnVisible = true;
    private EditChangedListener editChangedListener;
    private OnEditChangedListener onEditChangedListener;
    /**
     * The whole text as it stood before the edit in progress; beforeTextChanged fills it.
     */
    private String oldText = "";

    public ClearableEdittext(Context context) {
        this(context, null);
    }

    public ClearableEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // Icon side is 1.2 times the text size, e.g. 20 px text gives a 24 px icon;
            // setCompoundDrawables uses these bounds as they are.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editChangedListener != null) {
                    editChangedListener.onTextChanged(ClearableEdittext.this, s, start, before, count);
                    // The total length changes only when before and count differ: typing one
                    // character gives before 0 and count 1, while replacing one character with
                    // another gives 1 and 1.
                    if (before != count) {
                        editChangedListener.onTextLengthChanged(ClearableEdittext.this, oldText.length(), s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditChangedListener != null) {
                    onEditChangedListener.onEditChanged(ClearableEdittext.this, s.toString(), oldText);
                }
                // Rechecks the icon after every edit, since emptying or filling the field changes
                // whether it shows.
                updateClearButton();
            }
        });
    }

    public void setEditChangedListener(EditChangedListener listener) {
        editChangedListener = listener;
    }

    public void setEditChangedListener(OnEditChangedListener listener) {
        onEditChangedListener = listener;
    }

    /** 1: the clear button shows only while focused; 2: whenever there is text. */
    public void setClearType(int type) {
        // Any value other than 2 acts as 1.
        clearType = type;
        updateClearButton();
    }

    public void setVisableBtn(boolean visible) {
        btnVisible = visible;
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
        if (editChangedListener != null) {
            editChangedListener.onFocusChanged(this, focused);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (editChangedListener != null) {
            editChangedListener.onSelectionChanged(this, selStart, selEnd - selStart);
        }
    }

    /**
     * Shown only when allowed, enabled and non-empty, and either type 2 or focused.
     */
    private boolean showsClear() {
        return btnVisible && isEnabled() && getText() != null && getText().length() > 0
                && (clearType == 2 || hasFocus());
    }

    private void updateClearButton() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], showsClear() ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so down and move events still reach the EditText; the hit area
        // starts at the icon's left edge measured in from the right padding, e.g. width 300,
        // padding 10, icon 24 gives x ≥ 266.
        if (event.getAction() == MotionEvent.ACTION_UP && showsClear() && clearIcon != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Clearing passes through the TextWatcher, so listeners hear it and the icon then
            // hides.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
