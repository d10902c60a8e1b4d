/*
 * RecyclerView that fixes its vertical fading edges: the bottom edge never fades and the top edge
 * always fades at full strength.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FadingEdeRecyclerView extends RecyclerView {
    public FadingEdeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FadingEdeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View's default scales strength by how much content lies past the edge; these constants
     * ignore scroll position and only matter when vertical fading edges are enabled.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        /**
         * 去掉竖向底边的渐变
         */
        return 0f;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        /**
         * 保留竖向顶边的渐变
         */
        return 1f;
    }
}
