/*
 * Binds the views of a HomeTzfxbStyle3Holder with ButterKnife. The constructor resolves fifteen
 * required views by id within the given root and assigns each to a holder field, and unbind nulls
 * the same fields. Besides the title row and text views shared with the other styles, this layout
 * has two ConstraintLayout groups, constraint1 and constraint2. Each binding is single-use: unbind
 * throws if target is already null. A missing or wrongly typed view makes construction fail.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TzfxbStyleRecyclerAdapter$HomeTzfxbStyle3Holder_ViewBinding implements Unbinder {
    /**
     * This holds the bound holder until unbind. Its being null is the signal that the bindings
     * were already cleared.
     */
    private TzfxbStyleRecyclerAdapter.HomeTzfxbStyle3Holder target;

    public TzfxbStyleRecyclerAdapter$HomeTzfxbStyle3Holder_ViewBinding(TzfxbStyleRecyclerAdapter.HomeTzfxbStyle3Holder homeTzfxbStyle3Holder, View view) {
        this.target = homeTzfxbStyle3Holder;
        // Lookups are scoped to view, so ids reused across style layouts, such as iv_1 and
        // tv_more, resolve to this layout's own views. The string argument names the field in the
        // error raised when a view is missing.
        homeTzfxbStyle3Holder.style_3_root = Utils.findRequiredViewAsType(view, R.id.style_3_root, "field 'style_3_root'", ConstraintLayout.class);
        homeTzfxbStyle3Holder.lay_title_with_title = Utils.findRequiredViewAsType(view, R.id.lay_title_with_title, "field 'lay_title_with_title'", ConstraintLayout.class);
        homeTzfxbStyle3Holder.iv_1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
        homeTzfxbStyle3Holder.tv_1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv_1'", TextView.class);
        homeTzfxbStyle3Holder.tv_more = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        // constraint1 and constraint2 are looked up as ConstraintLayout, so the layout must use
        // that type for those ids, or the lookup fails.
        homeTzfxbStyle3Holder.constraint1 = Utils.findRequiredViewAsType(view, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
        homeTzfxbStyle3Holder.tv_2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv_2'", TextView.class);
        homeTzfxbStyle3Holder.tv_3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv_3'", TextView.class);
        homeTzfxbStyle3Holder.tv_4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv_4'", TextView.class);
        homeTzfxbStyle3Holder.tv_5 = Utils.findRequiredViewAsType(view, R.id.tv_5, "field 'tv_5'", TextView.class);
        homeTzfxbStyle3Holder.constraint2 = Utils.findRequiredViewAsType(view, R.id.constraint2, "field 'constraint2'", ConstraintLayout.class);
        homeTzfxbStyle3Holder.tv_6 = Utils.findRequiredViewAsType(view, R.id.tv_6, "field 'tv_6'", TextView.class);
        homeTzfxbStyle3Holder.tv_7 = Utils.findRequiredViewAsType(view, R.id.tv_7, "field 'tv_7'", TextView.class);
        homeTzfxbStyle3Holder.tv_8 = Utils.findRequiredViewAsType(view, R.id.tv_8, "field 'tv_8'", TextView.class);
        homeTzfxbStyle3Holder.tv_9 = Utils.findRequiredViewAsType(view, R.id.tv_9, "field 'tv_9'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TzfxbStyleRecyclerAdapter.HomeTzfxbStyle3Holder homeTzfxbStyle3Holder = this.target;
        if (homeTzfxbStyle3Holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so any later unbind throws instead of clearing again.
        this.target = null;
        // This clears every field the constructor assigned, including both constraint groups, so
        // the holder keeps no view references.
        homeTzfxbStyle3Holder.style_3_root = null;
        homeTzfxbStyle3Holder.lay_title_with_title = null;
        homeTzfxbStyle3Holder.iv_1 = null;
        homeTzfxbStyle3Holder.tv_1 = null;
        homeTzfxbStyle3Holder.tv_more = null;
        homeTzfxbStyle3Holder.constraint1 = null;
        homeTzfxbStyle3Holder.tv_2 = null;
        homeTzfxbStyle3Holder.tv_3 = null;
        homeTzfxbStyle3Holder.tv_4 = null;
        homeTzfxbStyle3Holder.tv_5 = null;
        homeTzfxbStyle3Holder.constraint2 = null;
        homeTzfxbStyle3Holder.tv_6 = null;
        homeTzfxbStyle3Holder.tv_7 = null;
        homeTzfxbStyle3Holder.tv_8 = null;
        homeTzfxbStyle3Holder.tv_9 = null;
    }
}
