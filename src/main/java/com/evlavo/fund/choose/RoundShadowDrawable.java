/*
 * Draws a rounded rectangle or circle, filled with one color or a horizontal gradient, with a drop
 * shadow behind it. setBounds insets the drawing rectangle by the shadow radius and shifts it
 * against the shadow offset, so the shadow fits within the view's bounds. draw paints the shape
 * twice: first with a transparent paint that carries a shadow layer, then with the fill paint.
 * Instances come only from ShadowDrawableBuilder, and the static helpers build one, switch the
 * view to a software layer and set the drawable as its background.
 */
package com.evlavo.fund.choose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 可以设置圆角和阴影的Drawable(可以渐变、单色)
 */
public class RoundShadowDrawable extends Drawable {

    /**
     * Shape codes; draw treats any value other than SHAPE_ROUND_RECT as a circle.
     */
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    /**
     * Transparent paint whose only visible output is its shadow layer.
     */
    private Paint shadowPaint;
    /**
     * Gets its color or gradient from colors on each draw.
     */
    private Paint fillPaint;
    /**
     * 形状
     */
    private int shape;
    /**
     * 颜色数组
     */
    private int[] colors;
    /**
     * 圆角弧度
     */
    private int radius;
    /**
     * 阴影半径
     */
    private int shadowRadius;
    /**
     * 阴影的偏移量(Radius+偏移量=实际阴影宽度)
     */
    private int shadowDx, shadowDy;

    /**
     * Shape area after insetting for the shadow; it is null until setBounds runs, and draw reads
     * it.
     */
    private RectF bounds;

    private RoundShadowDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        super();
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(Color.TRANSPARENT);
        this.shadowPaint.setAntiAlias(true);
        // The shadow layer is what shows, since the paint's own color is transparent.
        this.shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        this.shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);

    }


    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        // Example: bounds 0,0,100,60 with shadowRadius 18, dx 0 and dy 4 give 18,14,82,38.
        // Subtracting the offset moves the shape up by 4, so the shadow, shifted down by 4, stays
        // within the view.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy,
                right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public void draw(Canvas canvas) {

        if (colors != null) {
            // A single color gives a solid fill; two or more build a gradient.
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Horizontal gradient from the shape's left edge to its right edge. With null
                // positions the colors are spread evenly and clamped beyond the ends, and a new
                // gradient is made on every draw.
                LinearGradient linearGradient = new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(linearGradient);
            }
        }
        // Shadow pass first, then the fill on top with the same geometry.
        if (shape == SHAPE_ROUND_RECT) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // The circle fits the shorter side of the inset rect and is centered there; a 64 by 24
            // area gives radius 12.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter are applied to the shadow paint only.
        this.shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, since the area around the shape is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    public static void setLayerBackground(View view, Drawable drawable) {
        // The software layer lets the paint's shadow layer show on shapes, which hardware
        // acceleration does not draw on older Android versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 构造阴影
     *
     * @param radius       圆角弧度
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影半径
     * @param offsetX      阴影X坐标偏移量
     * @param offsetY      阴影Y坐标偏移量
     */
    public static void setShadowBackground(View view, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {

        // No fill color is set, so the builder's transparent default leaves only the shadow
        // visible.
        Drawable shadow = new ShadowDrawableBuilder()
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * 构造指定颜色的阴影
     *
     * @param solidColor   背景颜色
     * @param radius       圆角弧度
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影半径
     * @param offsetX      阴影X坐标偏移量
     * @param offsetY      阴影Y坐标偏移量
     */
    public static void setShadowBackgroundWithShape(View view, int solidColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {

        // Round rectangle by default, filled with solidColor.
        Drawable shadow = new ShadowDrawableBuilder()
                .setSolidColor(solidColor)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * 构造指定形状和颜色的阴影
     *
     * @param shape        形状
     * @param solidColor   背景颜色
     * @param radius       圆角弧度
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影半径
     * @param offsetX      阴影X坐标偏移量
     * @param offsetY      阴影Y坐标偏移量
     */
    public static void setShadowBackgroundWithShape(View view, int shape, int solidColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {

        // Same as the method above, but with an explicit shape code.
        Drawable shadow = new ShadowDrawableBuilder()
                .setShape(shape)
                .setSolidColor(solidColor)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * 构造指定颜色的阴影
     *
     * @param colors       颜色数组
     * @param radius       圆角弧度
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影半径
     * @param offsetX      阴影X坐标偏移量
     * @param offsetY      阴影Y坐标偏移量
     */
    public static void setShadowBackgroundWithColors(View view, int[] colors, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {

        // The colors array is passed to the drawable as is: one entry gives a solid fill, more
        // entries make a gradient.
        Drawable shadow = new ShadowDrawableBuilder()
                .setColors(colors)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * Defaults are a round rectangle, radius 12, shadow radius 18, no offset and a transparent
     * fill.
     */
    public static class ShadowDrawableBuilder {
        private int shape = SHAPE_ROUND_RECT;
        private int[] colors;
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int offsetX = 0;
        private int offsetY = 0;

        /**
         * Starts colors as a one-element transparent array, so setSolidColor has a slot to write
         * into.
         */
        public ShadowDrawableBuilder() {
            offsetX = 0;
            offsetY = 0;
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        public ShadowDrawableBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShadowDrawableBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ShadowDrawableBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawableBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowDrawableBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowDrawableBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawableBuilder setSolidColor(int color) {
            // Writes into the first slot of the current colors array; after setColors, that is the
            // caller's array.
            colors[0] = color;
            return this;
        }

        public ShadowDrawableBuilder setColors(int[] colors) {
            // Replaces the array; with a null array, draw leaves the fill paint untouched.
            this.colors = colors;
            return this;
        }

        public RoundShadowDrawable build() {
            // Each build makes a new drawable; the colors array is passed along, not copied.
            return new RoundShadowDrawable(shape, colors, radius, shadowColor, shadowRadius, offsetX, offsetY);
        }
    }
}
