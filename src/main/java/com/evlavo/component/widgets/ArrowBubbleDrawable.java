/*
 * Draws a rounded-rectangle bubble with a triangular arrow on its top or bottom edge, for use as a
 * view background. Each shape setter and each bounds change rebuilds three paths: the rounded
 * body, the triangle, and their union in outlinePath, which is the only path drawn. draw() fills
 * and then strokes outlinePath, and FillMode decides which of the two passes run. The arrow takes
 * arrowWidth of the height from the edge it points to. When a stroke is drawn, the shapes are
 * inset by half the stroke width.
 */
package com.evlavo.component.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 带箭头的圆角气泡背景
 */
public class ArrowBubbleDrawable extends Drawable {
    /**
     * One Paint is shared by the fill and stroke passes, so each pass sets its own style, color
     * and alpha before drawing.
     */
    private Paint paint;
    /**
     * outlinePath is rebuilt from the other two in updatePath and is what both draw passes paint.
     */
    private Path bubblePath, arrowPath, outlinePath;
    /**
     * Taken from the bounds and read by the compute methods to place the body's right and bottom
     * edges.
     */
    private float width;
    private float height;

    /**
     * Serves as both half the arrow's base and its height, so the default 30 gives a triangle 60
     * wide and 30 tall.
     */
    private float arrowWidth;
    /**箭头理左边线距离*/
    private float arrowOffset;
    private int strokeColor;
    private int fillColor;
    private int strokeWidth;
    private int cornerRadius;
    /**
     * Used only when it holds exactly 8 values (x and y radius per corner); otherwise cornerRadius
     * is applied to every corner.
     */
    private float[] cornerRadii;
    /**默认向下,带箭头向上*/
    private ArrowDirection arrowDirection;
    /**填充模式。默认填充*/
    private FillMode fillMode;
    /**
     * Range 0..255. It scales the fill and stroke colors' own alpha at draw time instead of
     * replacing it.
     */
    private int alpha = 255;

    public ArrowBubbleDrawable() {
        paint = new Paint();
        bubblePath = new Path();
        arrowPath = new Path();
        outlinePath = new Path();

        arrowWidth = 30f;
        arrowOffset = 90f;
        strokeColor = 0xffeaeaea;
        fillColor = Color.WHITE;
        strokeWidth = 2;
        cornerRadius = 30;
        arrowDirection = ArrowDirection.DOWN;
        fillMode = FillMode.FILL;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        updatePath();
    }

    public float getArrowOffset() {
        return arrowOffset;
    }

    /**
     * 控制箭头位置
     */
    public void setArrowOffset(float arrowOffset) {
        this.arrowOffset = arrowOffset;
        updatePath();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updatePath();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePath();
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }

    public void setCornerRadii(float[] cornerRadii) {
        this.cornerRadii = cornerRadii;
        updatePath();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updatePath();
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        updatePath();
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        updatePath();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Rebuilds all three paths from the current fields. Example with DOWN, FILL, height 200 and
     * the defaults: the body spans top 0 to bottom 170, and the triangle runs from (90,170) to the
     * apex (120,200) and back to (150,170).
     */
    private void updatePath() {
        // Equals strokeWidth only when a stroke is drawn, and is halved where applied. A stroke is
        // centered on the path, so this inset keeps its outer half inside the bounds.
        int halfSw = strokeWidth;
        if (fillMode == FillMode.FILL) halfSw = 0;

        float[] outerRadii;
        if (cornerRadii == null || cornerRadii.length != 8){
            outerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        } else outerRadii = cornerRadii;

        float top = computeTop();
        float bottom = computeBottom();
        float left = computeLeft();
        float right = computeRight();

        bubblePath.reset();
        bubblePath.addRoundRect(new RectF(left, top, right, bottom), outerRadii, Path.Direction.CW);
        arrowPath.reset();
        // For DOWN the triangle's base lies on the body's bottom edge. For UP it stays on the top
        // edge, which computeTop placed arrowWidth down.
        if (arrowDirection != ArrowDirection.UP) top = bottom;
        // For UP the apex sits at y 0. For DOWN it sits arrowWidth below the body, less half the
        // inset, so the tip stays within the height.
        float arrowY = arrowDirection == ArrowDirection.UP ? 0 : bottom + arrowWidth - (float)halfSw/2;
        arrowPath.moveTo(arrowOffset, top);
        arrowPath.lineTo(arrowOffset + arrowWidth, arrowY);
        arrowPath.lineTo(arrowOffset + arrowWidth * 2, top);
        arrowPath.close();
        outlinePath.reset();
        // The union lets fill and stroke trace the bubble and arrow as one outline, without a
        // drawn line across the arrow's base.
        outlinePath.op(bubblePath,arrowPath,Path.Op.UNION);
    }

    private float computeTop(){
        int halfSw = strokeWidth;
        if (fillMode == FillMode.FILL) halfSw = 0;
        // UP reserves arrowWidth above the body for the arrow. With STROKE and strokeWidth 2, the
        // top is 31 for UP and 1 for DOWN.
        return arrowDirection == ArrowDirection.UP ? arrowWidth + (float)halfSw/2 : (float)halfSw/2;
    }

    private float computeBottom(){
        int halfSw = strokeWidth;
        if (fillMode == FillMode.FILL) halfSw = 0;
        // DOWN reserves arrowWidth below the body. For UP the bottom is pulled in by the full
        // inset value, not half of it.
        return arrowDirection == ArrowDirection.DOWN ? height - (float)halfSw/2 - arrowWidth : height - halfSw;
    }

    private float computeLeft(){
        int halfSw = strokeWidth;
        if (fillMode == FillMode.FILL) halfSw = 0;
        return (float)halfSw/2;
    }

    private float computeRight(){
        int halfSw = strokeWidth;
        if (fillMode == FillMode.FILL) halfSw = 0;
        return width - (float) halfSw / 2;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Width and height are taken from the right and bottom coordinates, then the paths are
        // rebuilt.
        width = right;
        height = bottom;
        updatePath();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Here the size comes from the Rect's width and height rather than its right and bottom
        // coordinates.
        width = bounds.width();
        height = bounds.height();
        updatePath();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first so the stroke lies on top of it; save and restore leave the
        // canvas state as it was.
        canvas.save();
        drawFill(canvas);
        drawStroke(canvas);
        canvas.restore();
    }

    private void drawFill(Canvas canvas) {
        if (fillMode == FillMode.STROKE) return;
        if (fillColor == Color.TRANSPARENT) return; //排除透明的情况
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // Example: a fill alpha of 128 with drawable alpha 127 gives 128*127/255, which is 63 in
        // integer math.
        paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        canvas.drawPath(outlinePath, paint);
    }

    private void drawStroke(Canvas canvas) {
        if (fillMode == FillMode.FILL) return;
        // Anti-aliasing is only switched on here, but because the Paint is shared it stays on for
        // later fill passes too.
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width, join and cap are set in both STROKE and FILL_AND_STROKE modes.
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(outlinePath, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The value is stored for the per-color scaling in drawFill and drawStroke, which reset
        // the paint's alpha on every draw.
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Corners and the arrow area outside the path stay undrawn, so the result is translucent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * UP places the arrow above the body pointing up; DOWN places it below pointing down.
     */
    public enum ArrowDirection {
        UP, DOWN
    }

    /**
     * <br/>1.FILL,填充颜色。背景颜色。优先
     * <br/>2.STROKE,描边
     * <br/>3.FILL_AND_STROKE
     */
    public enum FillMode {
        FILL, STROKE, FILL_AND_STROKE
    }
}
