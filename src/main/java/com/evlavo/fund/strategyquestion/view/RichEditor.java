/*
 * EditText that reports cursor moves and Delete key presses to one registered CursorListener.
 * Selection changes pass the selection end as the cursor position, and each Delete key-down fires
 * onBackspace while the editor still handles the key.
 */
package com.evlavo.fund.strategyquestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditor extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * May be null; each callback checks it, since selection changes can arrive before a listener
     * is set.
     */
    private CursorListener cursorListener;

    public interface CursorListener {
        void onCursorMoved(int position);
        void onBackspace();
    }

    public RichEditor(Context context) {
        super(context);
        initKeyListener();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyListener();
    }

    private void initKeyListener() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Only key-down counts, so one press fires onBackspace once rather than on
                    // both down and up.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (cursorListener != null) {
                            cursorListener.onBackspace();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the character is still deleted.
                return false;
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (cursorListener != null) {
            cursorListener.onCursorMoved(selEnd);
        }
    }

    public void setCursorListener(CursorListener listener) {
        this.cursorListener = listener;
    }
}
