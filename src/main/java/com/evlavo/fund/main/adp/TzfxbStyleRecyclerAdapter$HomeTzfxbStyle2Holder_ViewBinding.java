/*
 * Binds the views of a HomeTzfxbStyle2Holder with ButterKnife. The constructor finds each required
 * view by id under the supplied root and assigns it to the matching holder field, and unbind later
 * sets all of them back to null. A missing id or mismatched view type makes construction fail.
 * After one unbind, target is null, so calling unbind again throws IllegalStateException.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TzfxbStyleRecyclerAdapter$HomeTzfxbStyle2Holder_ViewBinding implements Unbinder {
    /**
     * This is the bound holder. Clearing it in unbind marks the binding as spent.
     */
    private TzfxbStyleRecyclerAdapter.HomeTzfxbStyle2Holder target;

    public TzfxbStyleRecyclerAdapter$HomeTzfxbStyle2Holder_ViewBinding(TzfxbStyleRecyclerAdapter.HomeTzfxbStyle2Holder homeTzfxbStyle2Holder, View view) {
        this.target = homeTzfxbStyle2Holder;
        // The ids match the style 1 binding plus tv_7. Because every lookup is scoped to view, the
        // shared ids do not clash between the two layouts.
        homeTzfxbStyle2Holder.style_2_root = Utils.findRequiredViewAsType(view, R.id.style_2_root, "field 'style_2_root'", ConstraintLayout.class);
        homeTzfxbStyle2Holder.lay_title_with_title = Utils.findRequiredViewAsType(view, R.id.lay_title_with_title, "field 'lay_title_with_title'", ConstraintLayout.class);
        homeTzfxbStyle2Holder.iv_1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
        homeTzfxbStyle2Holder.tv_1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv_1'", TextView.class);
        homeTzfxbStyle2Holder.tv_more = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        homeTzfxbStyle2Holder.tv_2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv_2'", TextView.class);
        homeTzfxbStyle2Holder.tv_3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv_3'", TextView.class);
        homeTzfxbStyle2Holder.tv_4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv_4'", TextView.class);
        homeTzfxbStyle2Holder.tv_5 = Utils.findRequiredViewAsType(view, R.id.tv_5, "field 'tv_5'", TextView.class);
        homeTzfxbStyle2Holder.tv_6 = Utils.findRequiredViewAsType(view, R.id.tv_6, "field 'tv_6'", TextView.class);
        homeTzfxbStyle2Holder.tv_7 = Utils.findRequiredViewAsType(view, R.id.tv_7, "field 'tv_7'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TzfxbStyleRecyclerAdapter.HomeTzfxbStyle2Holder homeTzfxbStyle2Holder = this.target;
        if (homeTzfxbStyle2Holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even if clearing stops partway, a later unbind
        // still sees the binding as spent.
        this.target = null;
        // Every field assigned in the constructor, including tv_7, is nulled here to release the
        // views.
        homeTzfxbStyle2Holder.style_2_root = null;
        homeTzfxbStyle2Holder.lay_title_with_title = null;
        homeTzfxbStyle2Holder.iv_1 = null;
        homeTzfxbStyle2Holder.tv_1 = null;
        homeTzfxbStyle2Holder.tv_more = null;
        homeTzfxbStyle2Holder.tv_2 = null;
        homeTzfxbStyle2Holder.tv_3 = null;
        homeTzfxbStyle2Holder.tv_4 = null;
        homeTzfxbStyle2Holder.tv_5 = null;
        homeTzfxbStyle2Holder.tv_6 = null;
        homeTzfxbStyle2Holder.tv_7 = null;
    }
}
