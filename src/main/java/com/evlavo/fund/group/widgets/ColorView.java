/*
 * Draws a horizontal bar split into colored segments, one per item, each as wide as its percent of
 * the view width. setData turns a list of beans into ColorItems, choosing the bean type and base
 * color from chartType. Each item's alpha falls with its index, and its share is parsed from the
 * bean's zb string. setColorItems stores the list and calls invalidate, so onDraw paints the
 * segments from left to right.
 */
package com.evlavo.fund.group.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.entity.ColorItem;

import java.util.ArrayList;
import java.util.List;

public class ColorView extends View {

    private Paint paint = new Paint();
    private Rect rect = new Rect();
    private List<ColorItem> colorItems;

    public ColorView(Context context) {
        super(context);
    }

    /**
     * Paint and rect are created at their declarations, so every constructor leaves them ready
     * for onDraw.
     */
    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty or null list leaves the current items as they are. A chartType other than 1, 3 or 7
     * builds an empty list, so onDraw then draws nothing.
     */
    public void setData(int infoType, int chartType, List<?> datas) {
        if (null != datas && datas.size() > 0) {
            colorItems = new ArrayList<ColorItem>();
            int alpha;
            ColorItem item;
            switch (chartType) {
                case 1:
                    for (int i = 0; i < datas.size(); i++) {
                        item = new ColorItem();
                        // Alpha steps down evenly by index. With 4 items, i = 1 gives 255 - 63.75
                        // = 191.25, cast to 191, and the first item is always fully opaque.
                        alpha = (int) (255.0 - 255.0 / datas.size() * i);//0-255
                        item.setColor(Color.argb(alpha, 78, 181, 247));
                        float value = 0;
                        try {
                            // The cast must match chartType: case 1 expects GpcfListBean. An
                            // unparsable zb is logged and leaves the percent at 0, which gives a
                            // zero-width segment.
                            value = Float.valueOf(((CcBean.GpcfListBean) datas.get(i)).zb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.setPercent(value);
                        colorItems.add(item);
                    }
                    break;
                case 3:
                    for (int i = 0; i < datas.size(); i++) {
                        item = new ColorItem();
                        alpha = (int) (255.0 - 255.0 / datas.size() * i);//0-255
                        item.setColor(Color.argb(alpha, 247, 169, 78));
                        float value = 0;
                        try {
                            value = Float.valueOf(((CcBean.ZqcfListBean) datas.get(i)).zb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.setPercent(value);
                        colorItems.add(item);
                    }
                    break;
                case 7:
                    for (int i = 0; i < datas.size(); i++) {
                        item = new ColorItem();
                        alpha = (int) (255.0 - 255.0 / datas.size() * i);//0-255
                        item.setColor(Color.argb(alpha, 129, 151, 216));
                        float value = 0;
                        try {
                            value = Float.valueOf(((CcBean.TzqyListBean) datas.get(i)).zb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.setPercent(value);
                        colorItems.add(item);
                    }
                    break;
            }
            setColorItems(colorItems);
        }

    }

    public void setColorItems(List<ColorItem> colorItems) {
        this.colorItems = colorItems;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without items, nothing is drawn, including the super call.
        if (null != colorItems && colorItems.size() > 0) {
            int width = getWidth();
            int height = getHeight();

            int left = 0;
            for (int i = 0; i < colorItems.size(); i++) {
                int right = 0;
                ColorItem colorItem = colorItems.get(i);
                paint.setColor(colorItem.getColor());

                // Percent is on a 0–100 scale. With width 300 and percents 50, 30 and 15, the
                // rights are 150, 240 and 285.
                right = (int) (colorItem.getPercent() * width / 100) + left;
                // The last segment is always stretched or cut to the full width, so in the example
                // above 285 becomes 300 and rounding gaps or totals above 100 never show.
                if (i == colorItems.size() - 1) {
                    if (right != width) {
                        right = width;
                    }
                }
                rect.set(left, 0, right, 0 + height);
                canvas.drawRect(rect, paint);
                // Each segment starts where the previous one ended.
                left = right;
            }

            super.onDraw(canvas);
        }

    }
}
