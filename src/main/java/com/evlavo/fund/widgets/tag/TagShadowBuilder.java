/*
 * Draws a tag's drag shadow as the view scaled by a fixed factor, with the touch point at the
 * shadow's centre; TagLayout creates one per drag when no custom factory is set.
 */
package com.evlavo.fund.widgets.tag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

class TagShadowBuilder extends View.DragShadowBuilder {

//============================= FIELD ===========================================================//

    private float scale;
    private Point shadowSize;

//============================= CONSTRUCT =======================================================//

    public TagShadowBuilder(View view, float scale) {
        super(view);
        this.scale = scale;
    }

//============================= METHOD ==========================================================//

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        final View view = getView();

        if (view != null) {

            // Sizes are truncated, e.g. a 201x80 view at scale 0.5 gives 100x40.
            outShadowSize.set((int) (view.getWidth() * scale), (int) (view.getHeight() * scale));

            // Centring the touch point keeps the shadow centred under the finger.
            outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);

            // Kept for onDrawShadow, which uses this size after the metrics call.
            shadowSize = outShadowSize;
        }
    }

    @Override
    public void onDrawShadow(Canvas canvas) {

        // Scaling by shadow size over view size, rather than by scale itself, follows the
        // truncated size, so the view's drawing fills the shadow exactly.
        canvas.scale((float) shadowSize.x / getView().getWidth(), (float) shadowSize.y / getView().getHeight());

        super.onDrawShadow(canvas);
    }
}
