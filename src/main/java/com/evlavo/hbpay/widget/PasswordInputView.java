/*
 * Draws an EditText as a row of passwordLength cells inside a rounded frame, with a filled dot or
 * the plain character for each entered character. onDraw replaces the EditText's own drawing
 * without calling super, so the normal text and cursor are never painted. It reads textLength and
 * text, which onTextChanged caches on every edit before reporting completion or incompletion to
 * the PasswordInputListener. showError paints the frame in COLOR_BORDER_ERROR until clearError, a
 * touch down, or an edit that leaves exactly one character.
 */
package com.evlavo.hbpay.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evlavo.hbpay.R;

/**
 * 密码输入框，自定义键盘或系统键盘
 */
public class PasswordInputView extends EditText {
    public static final int COLOR_BORDER_NORMAL = 0xffBBBBBB;
    public static final int COLOR_BORDER_ERROR = 0xffCC0000;
    public static final int COLOR_TEXT = 0xff1a1a1a;

    /**
     * 边框颜色
     */
    private int borderColor = COLOR_BORDER_NORMAL;
    /**
     * 边框宽度
     */
    private float borderWidth = 5;
    /**
     * 边框圆角角度
     */
    private float borderRadius = 1;
    /**
     * 密码位数控制
     */
    private int passwordLength = 6;
    /**
     * 密码颜色
     */
    private int passwordColor = Color.LTGRAY;
    /**
     * 密码宽度
     */
    private float passwordWidth = 5;
    /**
     * 密码圆角角度
     */
    private float passwordRadius = 3;

    /**
     * 密码画笔
     */
    private Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 边框画笔
     */
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 文字画笔
     */
    private Paint textPaint = new Paint();

    /**
     * 输入的字符长度
     */
    private int textLength;

    /**
     * Copy of the latest content, read by onDraw only in plain-text mode to draw one character per
     * cell.
     */
    private String text;

    /**
     * 是否显示明文
     */
    private boolean showPlainText = false;

    /**
     * 输入完成监听
     */
    private PasswordInputListener inputListener;

    /**
     * 输入错误
     */
    private boolean inError;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // These defaults are scaled by the SP factor before XML attributes can override them.
        // passwordLength is a count and is not scaled.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, borderWidth, dm);
        // The int cast truncates: at a scale factor of 2.75 the 1 sp radius becomes 2 px rather
        // than 2.75, and the 3 sp dot radius becomes 8.
        borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, borderRadius, dm);
        passwordWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, passwordWidth, dm);
        passwordRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, passwordRadius, dm);

        Resources.Theme theme = context.getTheme();
        // Attribute values override the scaled defaults; getDimension already returns pixels, so
        // XML dimensions are not scaled a second time.
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);
        borderColor = attributes.getColor(R.styleable.PasswordInputView_pivBorderColor, borderColor);
        borderWidth = attributes.getDimension(R.styleable.PasswordInputView_pivBorderWidth, borderWidth);
        borderRadius = attributes.getDimension(R.styleable.PasswordInputView_pivBorderRadius, borderRadius);
        // passwordLength has to be at least 1, because onDraw divides the width by it.
        passwordLength = attributes.getInt(R.styleable.PasswordInputView_pivPasswordLength, passwordLength);
        passwordColor = attributes.getColor(R.styleable.PasswordInputView_pivPasswordColor, passwordColor);
        passwordWidth = attributes.getDimension(R.styleable.PasswordInputView_pivPasswordWidth, passwordWidth);
        passwordRadius = attributes.getDimension(R.styleable.PasswordInputView_pivPasswordRadius, passwordRadius);
        attributes.recycle();

        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        passwordPaint.setStrokeWidth(passwordWidth);
        // The dots are filled circles whose radius is passwordWidth, so the stroke width set here
        // has no visible effect on them.
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(passwordColor);

        textPaint.setColor(COLOR_TEXT);
        // A fixed 60 px text size, not scaled by density.
        textPaint.setTextSize(60.0f);

        // Characters are left unmasked by the base class; since onDraw never calls super, the only
        // masking is onDraw's dots.
        setTransformationMethod(HideReturnsTransformationMethod.getInstance());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(),
                height = getHeight();

        RectF rect = new RectF(0, 0, width, height);
        borderPaint.setColor(borderColor);
        // borderPaint keeps the default FILL style, so this paints the whole view in borderColor;
        // the white inset rect below then leaves a frame borderWidth thick.
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);

        // 中间背景清空
        RectF border = new RectF(rect.left + borderWidth, rect.top + borderWidth, rect.right - borderWidth, rect.bottom - borderWidth);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(border, borderRadius, borderRadius, borderPaint);

        // Restores the frame color after the white fill, because the same paint draws the
        // dividers.
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        for (int i = 1; i < passwordLength; i++) {
            // Integer arithmetic: a width of 600 with 6 cells puts dividers at 100, 200, 300, 400
            // and 500.
            float x = width * i / passwordLength;
            canvas.drawLine(x, 0, x, height, borderPaint);
        }

        float centerY = height / 2;
        // Half a cell width, also in integers: 600 / 6 / 2 = 50, so cell i is centred at 50 + 100
        // * i.
        float centerX = width / passwordLength / 2;

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Places the baseline so the glyphs sit vertically centred between the top and bottom of
        // the view.
        float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;

        // One mark per entered character; the loop is bounded by textLength, not passwordLength.
        for (int i = 0; i < textLength; i++) {
            float centerPointX = centerX + width * i / passwordLength;

            if (showPlainText) {
                canvas.drawText(text.substring(i, i + 1), centerPointX, baseline, textPaint);
            } else {
                canvas.drawCircle(centerPointX, centerY, passwordWidth, passwordPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Cached here because onDraw runs later, after invalidate.
        textLength = text.toString().length();
        this.text = text.toString();

        // Completion is tied to a length of exactly passwordLength.
        if (textLength == passwordLength && inputListener != null) {
            inputListener.onComplete(text.toString());
        } else {
            // Reached whenever completion is not reported, including at full length with no
            // listener. The error clears only when a change leaves exactly one character, such as
            // the first key after clearText; deleting from six to five keeps the red frame.
            if (inError) {
                if (textLength == 1) {
                    inError = false;
                    borderColor = COLOR_BORDER_NORMAL;
                }
            }
        }

        // onIncomplete is skipped at passwordLength and for any length over it.
        if (textLength < passwordLength && inputListener != null) {
            inputListener.onIncomplete(text.toString());
        }

        // Redraws on every change so the marks follow the text.
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // onDraw resets the paint from borderColor on each pass, so the stored field is what
        // decides the frame color.
        borderPaint.setColor(this.borderColor);

        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(this.borderWidth);
        invalidate();
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public void setPasswordLength(int passwordLength) {
        // The current text is not re-checked against the new length; completion is next evaluated
        // on a text change.
        this.passwordLength = passwordLength;
        invalidate();
    }

    public int getPasswordColor() {
        return passwordColor;
    }


    public void setPasswordColor(int passwordColor) {
        this.passwordColor = passwordColor;
        passwordPaint.setColor(this.passwordColor);
        invalidate();
    }

    public float getPasswordWidth() {
        return passwordWidth;
    }

    public void setPasswordWidth(float passwordWidth) {
        this.passwordWidth = passwordWidth;
        // Besides the stroke width, this value becomes the dot radius at the next draw.
        passwordPaint.setStrokeWidth(this.passwordWidth);
        invalidate();
    }

    public float getPasswordRadius() {
        return passwordRadius;
    }

    public void setPasswordRadius(float passwordRadius) {
        this.passwordRadius = passwordRadius;
        invalidate();
    }

    /**
     * 设置输入完成监听
     */
    public void setOnInputComplete(PasswordInputListener inputListener) {
        // May be null, in which case onTextChanged skips both callbacks.
        this.inputListener = inputListener;
    }

    /**
     * 显示错误提示
     */
    public void showError() {
        // Changes only the frame color and leaves the text as it is.
        inError = true;
        borderColor = COLOR_BORDER_ERROR;
        invalidate();
    }

    /**
     * 清除文本
     */
    public void clearText() {
        // setText("") runs onTextChanged with length 0, so a set listener receives onIncomplete
        // with an empty string; the error state is kept.
        setText("");
        invalidate();
    }

    /**
     * 清除错误
     */
    public void clearError() {
        inError = false;
        borderColor = COLOR_BORDER_NORMAL;
        invalidate();

    }

    /**
     * 设置是否显示明文
     */
    public void setEditTextVis(boolean textVis){
        // true draws the characters themselves, false draws dots.
        showPlainText = textVis;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch down clears the error before the event reaches EditText, which still handles
        // focus and the cursor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inError = false;
            borderColor = COLOR_BORDER_NORMAL;
            invalidate();
        }

        return super.onTouchEvent(event);
    }
}
