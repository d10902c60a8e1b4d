/*
 * Lays a full-screen dimmed layer on the activity's decor view and cuts a clear window round each
 * target view, with an inflated tip placed beside it. show adds the layer and posts lay to run
 * after layout, so target locations and sizes are measured. lay rebuilds the layer's tips and
 * windows for all items, or in stepping mode only for the item at current. next and remove end the
 * guide, and a tap on the layer removes it when autoRemove is on, before telling the click
 * callback.
 */
package com.evlavo.component.widgets.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlavo.component.widgets.highlight.position.OffsetPosition;
import com.evlavo.component.widgets.highlight.shape.HighlightShape;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide laid over the activity: the screen is dimmed but for windows cut round target views, each
 * with its tip layout beside it. With enableNext the highlights are shown one at a time (next()
 * steps on); with autoRemove (the default) a tap closes the guide.
 */
public class HighlightGuide {

    public interface OnRemoveCallback {
        void onRemove();
    }

    public interface OnClickCallback {
        void onClick();
    }

    private static final class Item {
        final int viewId;
        final int layoutId;
        final OffsetPosition position;
        final HighlightShape shape;

        Item(int viewId, int layoutId, OffsetPosition position, HighlightShape shape) {
            this.viewId = viewId;
            this.layoutId = layoutId;
            this.position = position;
            this.shape = shape;
        }
    }

    private final Activity activity;
    private final List<Item> items = new ArrayList<>();
    private boolean autoRemove = true;
    /**
     * Set by enableNext; current then indexes the single item shown.
     */
    private boolean stepping;
    private int current;
    private OnRemoveCallback removeCallback;
    private OnClickCallback clickCallback;
    private Layer layer;

    public HighlightGuide(Activity activity) {
        this.activity = activity;
    }

    public HighlightGuide addHighlight(int viewId, int layoutId, OffsetPosition position, HighlightShape shape) {
        items.add(new Item(viewId, layoutId, position, shape));
        return this;
    }

    public HighlightGuide autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighlightGuide enableNext() {
        stepping = true;
        return this;
    }

    public HighlightGuide setOnRemoveCallback(OnRemoveCallback callback) {
        removeCallback = callback;
        return this;
    }

    public HighlightGuide setClickCallback(OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public boolean isShowing() {
        return layer != null;
    }

    public void show() {
        // Showing twice, or with no items, does nothing.
        if (layer != null || items.isEmpty()) {
            return;
        }
        current = 0;
        layer = new Layer(activity);
        layer.setOnClickListener(v -> {
            if (autoRemove) {
                remove();
            }
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so it runs after the layer is laid out, when locations are valid.
        layer.post(this::lay);
    }

    /** Steps to the next highlight; after the last one the guide is removed. */
    public void next() {
        if (layer == null) {
            return;
        }
        // Without stepping, any next call closes the guide; with stepping and three items, show
        // lays item 0 and the third next call takes current to 3 and removes the guide.
        if (!stepping || ++current >= items.size()) {
            remove();
        } else {
            lay();
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        // Cleared before the callback, so inside it isShowing is false and show may be called
        // again.
        layer = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
    }

    private void lay() {
        if (layer == null) {
            return;
        }
        // Cleared first so that each call replaces the previous step's tips and windows instead of
        // adding to them.
        layer.removeAllViews();
        layer.windows.clear();
        int[] origin = new int[2];
        layer.getLocationInWindow(origin);
        List<Item> shown = stepping ? items.subList(current, current + 1) : items;
        for (Item item : shown) {
            View target = activity.findViewById(item.viewId);
            RectF rect = new RectF();
            if (target != null) {
                int[] loc = new int[2];
                target.getLocationInWindow(loc);
                // Target coordinates are made relative to the layer, which is what its canvas and
                // the tip margins use; a target that is not found keeps an empty rect at the
                // layer's origin.
                rect.set(loc[0] - origin[0], loc[1] - origin[1],
                        loc[0] - origin[0] + target.getWidth(), loc[1] - origin[1] + target.getHeight());
            }
            // onDraw reads each pair back as rect then shape, so this order must hold.
            layer.windows.add(new Object[]{rect, item.shape});
            View tip = LayoutInflater.from(activity).inflate(item.layoutId, layer, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            item.position.place(rect, lp);
            layer.addView(tip, lp);
        }
        layer.invalidate();
    }

    private static final class Layer extends FrameLayout {
        final List<Object[]> windows = new ArrayList<>();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer(Context context) {
            super(context);
            // FrameLayout skips onDraw unless this is turned off.
            setWillNotDraw(false);
            // A software layer makes the CLEAR paint erase the dim in the layer's own bitmap,
            // leaving a see-through window to the activity beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xCC000000);
            for (Object[] w : windows) {
                ((HighlightShape) w[1]).draw(canvas, (RectF) w[0], clear);
            }
        }
    }
}
