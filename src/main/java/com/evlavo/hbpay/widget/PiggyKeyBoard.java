/*
 * Provides an on-screen number or password keypad that edits a bound EditText and reports each key
 * to a NextClickListener. The keyboard type, read from XML before init, chooses which layout is
 * inflated and which extra keys bindKeys wires. On each click the key view's tag is the input: the
 * text is inserted or deleted at the EditText's cursor, then notifyNextListener receives the whole
 * text and the key. setEdiText should be called before keys are pressed, since otherwise the keys
 * edit a detached Editable that only clearInput can reach. hideSystemKeyboard keeps the system
 * keyboard from appearing for the same EditText.
 */
package com.evlavo.hbpay.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlavo.hbpay.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 自定义键盘，包括数字键盘和密码键盘
 * 自定义属性 keyboard_type 值： 1 数字键盘 ； 2 密码键盘
 */
public class PiggyKeyBoard extends LinearLayout implements View.OnClickListener {
    private static final String TAG = PiggyKeyBoard.class.getName();
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_PASSWORD = 2;
    private Context context;
    private int keyboardType = TYPE_NUMBER;
    private EditText editText;
    /**
     * The buffer the keys edit: the bound EditText's text when one is set, otherwise a detached
     * Editable created on the first click and kept for later clicks and clearInput.
     */
    private Editable editable = null;
    /**
     * 密码键盘key按下监听器
     */
    private NextClickListener nextListener;
    /**
     * Set only for the number keypad; it stays null for the password layout, where
     * setNextBtnEnable does nothing.
     */
    private View nextButton;

    public PiggyKeyBoard(Context context) {
        super(context);
        // The one-argument constructor keeps TYPE_NUMBER.
        init(context);
    }

    public PiggyKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PiggyKeyBoard);
        // The type has to be read before init, which picks the layout and the keys to bind from
        // it; any value other than TYPE_NUMBER inflates the password layout.
        keyboardType = typedArray.getInt(R.styleable.PiggyKeyBoard_keyboard_type, TYPE_NUMBER);
        typedArray.recycle();
        init(context);
    }

    /**
     * 初始化支持输入
     */
    public void setEdiText(EditText editText) {
        this.editText = editText;
    }

    private void init(Context context) {
        this.context = context;

        // 初始化默认的属性和样式
        setOrientation(HORIZONTAL);

        // Inflated with no parent, then added with MATCH_PARENT width and WRAP_CONTENT height.
        addView(LayoutInflater.from(this.context).inflate(keyboardType == TYPE_NUMBER ? R.layout.lib_keyboard_num : R.layout.lib_keyboard_pwd
                , null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindKeys();
    }

    @Override
    public void onClick(View v) {
        boolean nextClick = false;
        // Untagged views are ignored, so the next and delete keys also need a tag for their clicks
        // to be handled.
        if (v.getTag() == null) {
            return;
        }
        final String key = String.valueOf(v.getTag());
        if (editText != null) {
            // Re-read on each click, so a later setEdiText call takes effect on the next key.
            editable = editText.getText();
        }

        // With an EditText this is the raw selection start. Otherwise it is the length of a detached
        // buffer, so input is appended at its end.
        int position = getCursorPosition(0);
        if (v.getId() == R.id.tv_keyboard_next) {
            nextClick = true;
        } else if (v.getId() == R.id.tv_keyboard_del) {
            // Removes the character before the cursor; at position 0 or on an empty buffer nothing
            // changes.
            if (editable.length() > 0 && position > 0) {
                editable.delete(position - 1, position);
            }
        } else {
            if (v.getTag() != null){
                String text = String.valueOf(v.getTag());
                // getSelectionStart can be -1 when there is no selection, so insertion falls back
                // to the start.
                position = position < 0 ? 0 : position;
                editable.insert(position, text);
            }
        }
        // Runs for every tagged key, including next and delete, after the edit has been applied.
        notifyNextListener(nextClick, editable.toString(), key);
    }

    /**
     * 获取光标位置
     *
     * @param defValue 默认值
     * @return 光标位置
     */
    private int getCursorPosition(int defValue) {
        if (editable == null) {
            if (editText != null) {
                editable = editText.getText();
                defValue = editText.getSelectionStart();
                return defValue;
            } else {
                editable = Editable.Factory.getInstance().newEditable("");
                if (editText == null || editText.length() <= 0) {
                    return defValue;
                }
                defValue = editable.length();
            }
        } else {
            if (editText != null) {
                defValue = editText.getSelectionStart();
                return defValue;
            } else {
                return editable.length();
            }
        }
        // 当前位置的前一位
        defValue--;
        return defValue;
    }

    public void setNextBtnEnable(boolean enable) {
        if (nextButton != null) {
            nextButton.setEnabled(enable);
        }
    }

    /**
     * 完成键完成监听
     *
     * @param next 点击了完成键
     * @param all  输入框全部文字
     * @param key  当前输入按键key值
     */
    private void notifyNextListener(boolean next, String all, String key) {
        if (nextListener != null) {
            if (next) {
                // onNextClick comes first; onNextInput then receives the unchanged text with the
                // next key's tag.
                nextListener.onNextClick();
            }
            nextListener.onNextInput(all, key);
        }
    }

    /**
     * 设置键盘键按下监听
     */
    public void setOnNextBtnClickListener(NextClickListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * 按键按下监听
     */
    public interface NextClickListener {
        /**
         * 密码键盘key按下监听
         *
         * @param all 结果
         * @param key 按下的键
         */
        void onNextInput(CharSequence all, CharSequence key);

        /**
         * 完成键点击
         */
        void onNextClick();
    }

    private void bindKeys() {
        // Both layouts have to contain every view bound here without a check, or findViewById
        // returns null and the listener call fails.
        findViewById(R.id.tv_1).setOnClickListener(this);
        findViewById(R.id.tv_2).setOnClickListener(this);
        findViewById(R.id.tv_3).setOnClickListener(this);
        findViewById(R.id.tv_4).setOnClickListener(this);
        findViewById(R.id.tv_5).setOnClickListener(this);
        findViewById(R.id.tv_6).setOnClickListener(this);
        findViewById(R.id.tv_7).setOnClickListener(this);
        findViewById(R.id.tv_8).setOnClickListener(this);
        findViewById(R.id.tv_9).setOnClickListener(this);
        findViewById(R.id.tv_0).setOnClickListener(this);
        findViewById(R.id.tv_dot).setOnClickListener(this);

        findViewById(R.id.tv_keyboard_del).setOnClickListener(this);
        // Only the number layout binds the 00 key and the next key, and only the next key is
        // null-checked.
        if (keyboardType == TYPE_NUMBER) {
            findViewById(R.id.tv_00).setOnClickListener(this);
            nextButton = findViewById(R.id.tv_keyboard_next);
            if (nextButton != null) {
                nextButton.setOnClickListener(this);
            }
        }
    }

    /**
     * 隐藏系统键盘，显示输入光标线
     *
     * @param activity 对应的Activity
     * @param editText 输入框
     */
    public void hideSystemKeyboard(Activity activity, EditText editText) {
        // The window mode keeps the keyboard hidden when the window gains focus; the reflective
        // call below stops the EditText from opening it on focus while it keeps its cursor.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        // API 16 and later use setShowSoftInputOnFocus, API 14 and 15 use
        // setSoftInputShownOnFocus, and below 14 TYPE_NULL is set so the field takes no input
        // method at all.
        if (Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                // Only a missing method falls back to TYPE_NULL; the other failures are printed,
                // leaving the window mode as the only suppression.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除当前输入密码
     */
    public void clearInput(){
        if (editable != null){
            // Empties whatever buffer the keys last edited, which after any click is the bound
            // EditText's text; before the first click the field is null and nothing is cleared.
            editable.clear();
        }
    }
}
