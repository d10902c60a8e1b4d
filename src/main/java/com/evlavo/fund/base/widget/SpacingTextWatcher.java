/*
 * Reformats an EditText's contents as the user types, inserting spaces between groups of
 * characters in one of four layouts. beforeTextChanged and onTextChanged record the old space
 * count and the new text in a shared buffer and decide whether the change needs formatting.
 * afterTextChanged strips the spaces, re-inserts them by position and writes the result back with
 * an adjusted cursor. Writing back fires the callbacks again, and the formatting flag makes that
 * nested pass do nothing.
 */
package com.evlavo.fund.base.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * <pre>
 *     desc  : 为输入框添加空格的TextWatcher,提供各种格式,包括格式:1.默认添加空格
 *              2.银行卡的格式  3.手机号的格式  4.身份证的格式
 * </pre>
 */

public class SpacingTextWatcher implements TextWatcher {
    private EditText editText;

    /**
     * 最大可以输入的字数
     */
    private int maxLength;

    private int lengthBefore = 0;
    private int lengthAfter = 0;
    private boolean formatting = false;
    private StringBuffer digitBuffer = new StringBuffer();

    int spaceCount = 0;

    private int cursorPos = 0;
    private boolean cursorAtEnd = false;
    private InputFilter lengthFilter = null;
    /**
     * 默认Text切割
     */
    public static final int LIMIT_ONE = 24;
    /**
     * 银行卡的Text切割
     */
    public static final int LIMIT_TWO = 13;
    /**
     * 手机登录的Text切割
     */
    public static final int LIMIT_THREE = 21;
    /**
     * 空格格式
     */
    private SpaceType spaceType;

    public SpacingTextWatcher(EditText editText, int maxLength) {
        super();
        this.editText = editText;
        this.maxLength = maxLength;
        if (null == editText) {
            throw new NullPointerException("mEditText is null");
        }
        // The filter replaces any filters already on the view and also applies to the formatted
        // text written back, so maxLength must count the inserted spaces.
        lengthFilter = new InputFilter.LengthFilter(maxLength);

        spaceType = SpaceType.SPACE_TYPE_DEFAULT;

        editText.setFilters(new InputFilter[]{lengthFilter});
        editText.addTextChangedListener(this);
    }


    /**
     * 去除空格，限制20位
     */
    public static void limitInputFilters(EditText editText) {
        // Replaces all filters on the view, so spaces are dropped from typed or pasted text and
        // the result is capped at 20 characters; no watcher is registered.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                String edititing = src.toString();
                String result = edititing.replaceAll(" ", "");
                return result;
            }
        }, new InputFilter.LengthFilter(20)});
    }

    /**
     * 在文本发生改变之前调用
     */
    public void beforeTextChanged(CharSequence chars, int start, int lengthBeforeString, int lengthAfterString) {
        // Runs before every change, including the write-back, and resets the buffer and the old
        // text's space count for the pass that follows.
        lengthBefore = chars.length();
        if (digitBuffer.length() > 0) {
            digitBuffer.delete(0, digitBuffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    /**
     * 在文本发生改变之时调用
     */
    public void onTextChanged(CharSequence chars, int start, int lengthBeforeString, int lengthAfterString) {
        lengthAfter = chars.length();
        digitBuffer.append(chars.toString());
        // A change that keeps the length, exceeds maxLength, or arrives while a format pass is
        // pending is not formatted and clears the flag; the last case is the nested callback fired
        // by the write-back.
        if (lengthAfter == lengthBefore || lengthAfter > maxLength || formatting) {
            formatting = false;
        } else {
            formatting = true;
        }
    }

    /**
     * 文本发生改变之后调用,进行更改，以形成想要格式的Text.
     */
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            cursorPos = editText.getSelectionEnd();
            int i = 0;
            // The index advances only when nothing is deleted, so runs of consecutive spaces are
            // all removed.
            while (i < digitBuffer.length()) {
                if (digitBuffer.charAt(i) == ' ') {
                    digitBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int length = 0;
            // The loop bound is re-read on each pass, so positions after inserted spaces are
            // visited; the second argument carries the number of spaces inserted so far.
            for (int j = 0; j < digitBuffer.length(); j++) {
                length = insertSpaceIfNeeded(j, length);
            }
            String result = digitBuffer.toString();
            // Moves the cursor right by the number of spaces added relative to the old text:
            // typing the fifth digit after 1234 gives 1234 5, one new space, so the cursor moves
            // from 5 to 6. Fewer spaces do not move it left.
            if (length > spaceCount) {
                cursorPos = cursorPos + (length - spaceCount);
                spaceCount = length;
            }
            if (cursorAtEnd) {
                cursorPos = result.length();
                cursorAtEnd = false;
            } else if (cursorPos > result.length()) {
                cursorPos = result.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }
            setTextKeepCursor(editable, result);
            formatting = false;
        }

    }

    /**
     * save the object cursor position after insert text
     */
    private void setTextKeepCursor(Editable editable, String result) {
        // The identity layout replaces the editable in place and leaves the cursor where the edit
        // put it.
        if (SpaceType.SPACE_TYPE_IDENTITY == spaceType) {
            editable.replace(0, editable.length(), result);
            return;
        }
        // setText passes through the length filter, so the stored text can be shorter than result
        // and cursorPos out of range; setSelection would then throw, and the exception is caught
        // and printed.
        editText.setText(result);
        try {
            editText.setSelection(cursorPos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按当前格式在指定位置插入空格,返回插入后的空格数
     */
    private int insertSpaceIfNeeded(int length, int spaceCount) {
        // Whatever the parameter names say, the first argument is a buffer index and the second
        // the count of spaces inserted so far; when a space is inserted, it goes at that index and
        // the returned count is one higher.
        int mSpaceCount = spaceCount;
        switch (spaceType) {
            case SPACE_TYPE_DEFAULT://默认格式,添加空格
                if (length > 3) {
                    // Puts a space after every four characters: 12345678 gets one at index 4 (4 %
                    // 4 == 0), giving 1234 5678, and with a ninth character the check at index 9
                    // (9 % 8 == 1) adds the next.
                    if (length % ((spaceCount + 1) * 4) == spaceCount) {
                        digitBuffer.insert(length, ' ');
                        mSpaceCount = mSpaceCount + 1;
                    }
                }
                break;
            case SPACE_TYPE_BANK_CARD://银行卡格式,添加空格
                if (length > 3) {
                    // Same four-character grouping as the default layout.
                    if (length % ((spaceCount + 1) * 4) == spaceCount) {
                        digitBuffer.insert(length, ' ');
                        mSpaceCount = mSpaceCount + 1;
                    }
                }
                break;
            case SPACE_TYPE_MOBILE://手机号格式,添加空格
                // Layout 3-4-4: 12345678901 gets a space at index 3, then one at index 8 because
                // (8 - 3) % 4 == 1, giving 123 4567 8901; index 3 is passed first, so the count is
                // at least 1 before the modulo runs.
                if (length == 3 || (length > 7 && (length - 3) % (spaceCount * 4) == spaceCount)) {
                    digitBuffer.insert(length, ' ');
                    mSpaceCount = mSpaceCount + 1;
                }
                break;
            case SPACE_TYPE_IDENTITY://身份证格式,添加空格
                // Layout 6-8-4: 123456789012345678 gets spaces at indices 6 and 15, giving 123456
                // 78901234 5678; the modulo only runs past index 16, by which point the count is
                // at least 1.
                if (length == 6 || length == 15 || (length > 16 && ((length - 6) % (spaceCount * 4) == spaceCount))) {
                    digitBuffer.insert(length, ' ');
                    mSpaceCount = mSpaceCount + 1;
                }
                break;
            default:
                if (length > 3) {
                    if (length % ((spaceCount + 1) * 4) == spaceCount) {
                        digitBuffer.insert(length, ' ');
                        mSpaceCount = mSpaceCount + 1;
                    }
                }
                break;

        }

        return mSpaceCount;
    }


    /**
     * 格式化Text
     *
     * @return 格式化后的长度
     */
    private int formattedLength(CharSequence chars) {
        digitBuffer.delete(0, digitBuffer.length());
        digitBuffer.append(chars.toString());
        int length = 0;
        int spaceCount = 0;
        for (; length < digitBuffer.length(); length++) {
            spaceCount = insertSpaceIfNeeded(length, spaceCount);
        }
        digitBuffer.delete(0, digitBuffer.length());
        return length;
    }

    /**
     * 设置空格格式
     */
    public enum SpaceType {
        /** 默认格式 */
        SPACE_TYPE_DEFAULT,
        /** 银行卡格式 */
        SPACE_TYPE_BANK_CARD,
        /** 手机号码 */
        SPACE_TYPE_MOBILE,
        /** 身份证 */
        SPACE_TYPE_IDENTITY;
    }

    public SpacingTextWatcher setSpaceType(SpaceType spaceType) {
        // Takes effect on the next formatted change and does not reformat existing text; a null
        // type makes the next format pass throw NullPointerException from the switch.
        this.spaceType = spaceType;
        return this;
    }

    public String getText() {
        if (editText != null) {
            // Returns the text without the grouping spaces, line breaks or surrounding whitespace.
            String url = editText.getText().toString().trim();
            url = stripWhitespace(url);
            return url;
        }
        return "";
    }


    private String stripWhitespace(String str) {
        if (str != null) {
            str = str.replaceAll("\r", "");
            str = str.replaceAll("\n", "");
            str = str.replace(" ", "");
        }
        return str;
    }

}
