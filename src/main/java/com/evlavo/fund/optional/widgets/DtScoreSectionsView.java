/*
 * Draws a horizontal bar with rounded ends, split into totalSections equal segments. The first
 * selectedCount segments are painted in the select colour and the rest in the normal colour, with
 * thin white dividers between segments and a ringed dot at the end of the selected part. Both
 * colours and both counts come from XML attributes in readAttributes. onSizeChanged stores the
 * drawable width, and each draw step recomputes the same integer section width from it. The layers
 * are painted in order: normal segments, selected segments over them, dividers, then the
 * indicator.
 */
package com.evlavo.fund.optional.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.fund.R;

public class DtScoreSectionsView extends View {

    /**
     * Geometry is in raw pixels: the bar spans y 10 to 30 around centre line y 20, and its ends
     * are inset 20 from the left and from viewWidth.
     */
    private static final int HORIZONTAL_PADDING = 20;
    private static final int CIRCLE_RADIUS = 10;
    private static final int CIRCLE_CENTER = 20;

    // 字段
    private final int reserved = 0;

    private int totalSections = 0;          // 总段数
    private Paint normalPaint;              // 普通段的画笔
    private Paint selectPaint;              // 选中段的画笔
    private Paint dividerPaint;             // 分隔线的画笔
    private Paint strokePaint;             // 选中的指示点
    private int normalColor = 0;          // 普通段的颜色，灰色
    private int selectColor = 0;          // 选中段的颜色，蓝色
    private int viewWidth = 0;            // view的宽度
    /**
     * This default of 3 only survives when the one-argument constructor is used; readAttributes
     * overwrites it with the attribute or 0.
     */
    private int selectedCount = 3;        // 选中的段数

    public DtScoreSectionsView(Context context) {
        super(context);
    }

    public DtScoreSectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    // onMeasure
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the size the parent's spec allows, or the suggested minimum when the spec is
        // UNSPECIFIED; there is no intrinsic size.
        setMeasuredDimension(getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(
                this.getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    //获得控件宽高值
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the right padding is taken off; the left edge of the bar is the fixed
        // HORIZONTAL_PADDING, not getPaddingLeft.
        viewWidth = w - getPaddingRight();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // 读取属性配置
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DtScoreSectionsView);
        normalColor = typedArray.getColor(R.styleable.DtScoreSectionsView_normal_sections_color,
                getResources().getColor(R.color.cl_bbbdcb));
        selectColor = typedArray.getColor(R.styleable.DtScoreSectionsView_select_sections_color,
                getResources().getColor(R.color.cl_516efa));
        // Both counts fall back to 0 when the attribute is missing.
        totalSections = typedArray.getInteger(R.styleable.DtScoreSectionsView_total_sections_nums, 0);
        selectedCount = typedArray.getInteger(R.styleable.DtScoreSectionsView_select_sections_nums, 0);
        // 初始化画笔对象 抗锯齿
        normalPaint = new Paint();
        selectPaint = new Paint();
        dividerPaint = new Paint();
        strokePaint = new Paint();
        // 设置普通段的画笔，实心灰色
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);
        // 设置选中段的画笔，实心蓝色
        selectPaint.setColor(selectColor);
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        // 设置分隔线的画笔，白色
        dividerPaint.setColor(Color.WHITE);
        // 设置选中的指示点画笔 空心白色，宽度为3
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
    }


    // onDraw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画未选中的段
        drawNormalSections(canvas);
        // 画选中的段
        drawSelectedSections(canvas);
        // 画分隔线
        drawDividers(canvas);
        // 画选中的指示点
        drawSelectIndicator(canvas);
    }

    // 画普通的段
    private void drawNormalSections(Canvas canvas) {
        // Integer division, e.g. viewWidth 340 with 5 sections gives (340-40)/5 = 60 px per
        // section.
        int sectionWidth = (viewWidth - HORIZONTAL_PADDING * 2) / totalSections;
        for (int i = 0; i < totalSections; i++) {
            // Every rectangle starts at the left inset and ends after i+1 sections, so they
            // overlap and the last one covers the whole bar.
            RectF rectF = new RectF(HORIZONTAL_PADDING, CIRCLE_RADIUS, sectionWidth * (1 + i) + HORIZONTAL_PADDING, CIRCLE_RADIUS * 3);
            canvas.drawRect(rectF, normalPaint);
        }
        //最左和最右的圆角
        canvas.drawCircle(CIRCLE_CENTER, CIRCLE_CENTER, CIRCLE_RADIUS, normalPaint);
        canvas.drawCircle(viewWidth - HORIZONTAL_PADDING, CIRCLE_CENTER, CIRCLE_RADIUS, normalPaint);
    }

    // 画选中的段
    private void drawSelectedSections(Canvas canvas) {
        int sectionWidth = (viewWidth - HORIZONTAL_PADDING * 2) / totalSections;
        for (int i = 0; i < selectedCount; i++) {
            RectF rectF = new RectF(HORIZONTAL_PADDING, CIRCLE_RADIUS, sectionWidth * (1 + i) + HORIZONTAL_PADDING, CIRCLE_RADIUS * 3);
            canvas.drawRect(rectF, selectPaint);
        }
        // The left cap takes the select colour once any segment is selected; the right cap only
        // when all are.
        if (selectedCount > 0) {
            canvas.drawCircle(CIRCLE_CENTER, CIRCLE_CENTER, CIRCLE_RADIUS, selectPaint);
        }
        if (selectedCount == totalSections) {
            canvas.drawCircle(viewWidth - HORIZONTAL_PADDING, CIRCLE_CENTER, CIRCLE_RADIUS, selectPaint);
        }
    }

    private void drawDividers(Canvas canvas) {
        int sectionWidth = (viewWidth - HORIZONTAL_PADDING * 2) / totalSections;
        for (int i = 0; i < totalSections - 1; i++) {
            // With section width 60 and 5 sections the dividers sit at x 80, 140, 200 and 260,
            // each 2 px wide and 10 px tall, centred on the bar.
            int x = HORIZONTAL_PADDING + sectionWidth * (1 + i);
            RectF rectF = new RectF(x - 1, CIRCLE_CENTER - 5, x + 1, CIRCLE_CENTER + 5);
            canvas.drawRect(rectF, dividerPaint);
        }
    }

    //画选中的圆角
    private void drawSelectIndicator(Canvas canvas) {
        int sectionWidth = (viewWidth - HORIZONTAL_PADDING * 2) / totalSections;
        //选择分数大于0的时候绘制
        if (selectedCount > 0) {
            // The dot sits at the end of the selected part, e.g. 2 of 5 with width 60 gives
            // 60*2+20 = 140; when all are selected it uses the right cap centre instead.
            int x = selectedCount == totalSections ? viewWidth - HORIZONTAL_PADDING : (sectionWidth * selectedCount + HORIZONTAL_PADDING);
            // A filled dot of radius 13 is drawn first, then a white 3 px ring of radius 15 around
            // it.
            canvas.drawCircle(x, CIRCLE_CENTER, CIRCLE_CENTER - 7, selectPaint);
            int fillX = selectedCount == totalSections ? viewWidth - HORIZONTAL_PADDING : (sectionWidth * selectedCount + HORIZONTAL_PADDING);
            canvas.drawCircle(fillX, CIRCLE_CENTER, CIRCLE_CENTER - 5, strokePaint);
        }
    }

    // 更新选中的段数
    public void setSelect_num(int rate) {
        // Only stores the count; the bar shows it the next time the view draws.
        this.selectedCount = rate;
    }
}
