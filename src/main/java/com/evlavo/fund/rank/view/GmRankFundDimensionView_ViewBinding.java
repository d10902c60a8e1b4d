/*
 * Assigns GmRankFundDimensionView's five view fields, the grid, recycler, reset, sure and auto
 * views, by looking up their ids under a source view. unbind nulls them again, and it may run only
 * once per binder.
 */
package com.evlavo.fund.rank.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class GmRankFundDimensionView_ViewBinding implements Unbinder {
    private GmRankFundDimensionView target;

    public GmRankFundDimensionView_ViewBinding(GmRankFundDimensionView target) {
        // Uses the target itself as the root to search, so its ids must sit in its own hierarchy.
        this(target, target);
    }

    public GmRankFundDimensionView_ViewBinding(GmRankFundDimensionView target, View source) {
        this.target = target;

        // The field description string is used in the error thrown when the id is missing or the
        // view has the wrong type.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    }

    @Override
    public void unbind() {
        GmRankFundDimensionView target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored target before the fields so the binder no longer references the view.
        this.target = null;

         target.gridView = null;
         target.recyclerView = null;
         target.tvReset = null;
         target.tvSure = null;
         target.tvAuto = null;
    }
}
