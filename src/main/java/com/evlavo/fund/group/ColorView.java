/*
 * Draws a horizontal bar split into colored segments, where each segment's width is its ColorItem
 * percent of the view width. setItems stores a list and asks for a redraw. setData builds that
 * list from one of three proto list types, choosing the proto classes by location. Within one
 * type, every segment shares a base RGB color with alpha fading by index, and unparsable shares
 * become zero-width segments.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.entity.ColorItem;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.FundArchiveFullProto;

import java.util.ArrayList;
import java.util.List;

public class ColorView extends View {

    /**
     * The Paint and Rect are created in every constructor and reused by onDraw instead of being
     * allocated on each draw.
     */
    private Paint paint;
    private Rect rect;
    /**
     * Null until setItems or setData runs, and onDraw draws nothing while it is null or empty.
     */
    private List<ColorItem> items;

    public ColorView(Context context) {
        super(context);
        paint = new Paint();
        rect = new Rect();
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        rect = new Rect();
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        rect = new Rect();
    }

    public void setItems(List<ColorItem> items) {
        this.items = items;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The first, second and fourth entries hold the same RGB values that setData uses for
     * TYPE_GPCF, TYPE_ZQCF and TYPE_TZQY.
     */
    public static final int[] PALETTE = {Color.rgb(78, 181, 247), Color.rgb(247, 169, 78), Color.rgb(249, 138, 100),
            Color.rgb(129, 151, 216), Color.rgb(184, 130, 219), Color.rgb(233, 229, 227)};

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.size() <= 0) return;
        int width = this.getWidth();
        int height = this.getHeight();
        int top = 0;
        int left = 0;
        int right = 0;
        ColorItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            paint.setColor(item.getColor());
            // Each segment starts where the previous one ended, and its width is truncated to an
            // int. At width 301 with percents 40, 35 and 25, the edges are 120, 225 and 300, and
            // the last edge is then set to 301.
            right = left + (int) (item.getPercent() * width / 100);
            // 最后一段补齐到整个宽度
            if (i == items.size() - 1 && right != width) {
                right = width;
            }
            rect.set(left, top, right, top + height);
            canvas.drawRect(rect, paint);
            left = right;
        }
        // The segments are drawn before the base View drawing runs.
        super.onDraw(canvas);

    }

    /**
     * Each value picks the proto element class that setData casts each list entry to.
     */
    public static final int TYPE_GPCF = 1;
    public static final int TYPE_ZQCF = 3;
    public static final int TYPE_TZQY = 7;


    public void setData(int location, int type, List<?> proto) {
        // Null or empty input returns early, leaving the previous items and the drawing unchanged.
        if (proto == null || proto.size() <= 0) return;
        items = new ArrayList<>();
        ColorItem item;
        float zb = 0;
        // location 为 1 时数据来自 CompResultProto，否则来自 FundArchiveFullProto
        switch (type) {
            case TYPE_GPCF:
                for (int i = 0; i < proto.size(); i++) {
                    item = new ColorItem();
                    // Alpha falls linearly with the index, and the cast truncates it. With four
                    // items the alphas are 255, 191, 127 and 63, so no segment reaches zero.
                    item.setColor(Color.argb((int) (255.0 - 255.0 / proto.size() * i), 78, 181, 247));
                    try {
                        // A failed number parse, or an element of a class other than the one
                        // expected, is caught and yields a zero-width segment.
                        zb = location == 1 ? Float.valueOf(((CompResultProto.Gpcf) proto.get(i)).getZb()) : Float.valueOf(((FundArchiveFullProto.ArchiveGpcf) proto.get(i)).getZb());
                    } catch (Exception e) {
                        zb = 0;
                        e.printStackTrace();
                    }
                    item.setPercent(zb);
                    items.add(item);
                }
                break;
            case TYPE_ZQCF:
                for (int i = 0; i < proto.size(); i++) {
                    item = new ColorItem();
                    item.setColor(Color.argb((int) (255.0 - 255.0 / proto.size() * i), 247, 169, 78));
                    try {
                        zb = location == 1 ? Float.valueOf(((CompResultProto.Zqcf) proto.get(i)).getZb()) : Float.valueOf(((FundArchiveFullProto.ArchiveZqcf) proto.get(i)).getZb());
                    } catch (Exception e) {
                        zb = 0;
                        e.printStackTrace();
                    }
                    item.setPercent(zb);
                    items.add(item);
                }
                break;
            case TYPE_TZQY:
                for (int i = 0; i < proto.size(); i++) {
                    item = new ColorItem();
                    item.setColor(Color.argb((int) (255.0 - 255.0 / proto.size() * i), 129, 151, 216));
                    try {
                        zb = location == 1 ? Float.valueOf(((CompResultProto.Tzqy) proto.get(i)).getZb()) : Float.valueOf(((FundArchiveFullProto.ArchiveTzqy) proto.get(i)).getZb());
                    } catch (Exception e) {
                        zb = 0;
                        e.printStackTrace();
                    }
                    item.setPercent(zb);
                    items.add(item);
                }
                break;
        }
        // For a type other than the three constants, the new list stays empty, so the view is
        // cleared on redraw.
        setItems(items);
    }


}
