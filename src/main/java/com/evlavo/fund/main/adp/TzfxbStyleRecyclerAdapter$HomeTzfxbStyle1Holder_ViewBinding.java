/*
 * Binds the views of a HomeTzfxbStyle1Holder with ButterKnife. The constructor looks up each view
 * by id inside the given root and stores it on a holder field, and unbind nulls exactly those
 * fields. The binding can be used once: unbind clears target, so a second unbind throws. If a
 * required id is missing from the layout, or has a different view type, construction fails at that
 * lookup.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TzfxbStyleRecyclerAdapter$HomeTzfxbStyle1Holder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private TzfxbStyleRecyclerAdapter.HomeTzfxbStyle1Holder target;

    public TzfxbStyleRecyclerAdapter$HomeTzfxbStyle1Holder_ViewBinding(TzfxbStyleRecyclerAdapter.HomeTzfxbStyle1Holder homeTzfxbStyle1Holder, View view) {
        this.target = homeTzfxbStyle1Holder;
        // Lookups search only within view, so ids such as tv_1 that the other style layouts share
        // resolve to this layout's own views. The quoted field name is used in the lookup's error
        // message.
        homeTzfxbStyle1Holder.style_1_root = Utils.findRequiredViewAsType(view, R.id.style_1_root, "field 'style_1_root'", ConstraintLayout.class);
        homeTzfxbStyle1Holder.lay_title_with_title = Utils.findRequiredViewAsType(view, R.id.lay_title_with_title, "field 'lay_title_with_title'", ConstraintLayout.class);
        homeTzfxbStyle1Holder.iv_1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
        homeTzfxbStyle1Holder.tv_1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv_1'", TextView.class);
        homeTzfxbStyle1Holder.tv_more = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        homeTzfxbStyle1Holder.tv_2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv_2'", TextView.class);
        homeTzfxbStyle1Holder.tv_3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv_3'", TextView.class);
        homeTzfxbStyle1Holder.tv_4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv_4'", TextView.class);
        homeTzfxbStyle1Holder.tv_5 = Utils.findRequiredViewAsType(view, R.id.tv_5, "field 'tv_5'", TextView.class);
        homeTzfxbStyle1Holder.tv_6 = Utils.findRequiredViewAsType(view, R.id.tv_6, "field 'tv_6'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TzfxbStyleRecyclerAdapter.HomeTzfxbStyle1Holder homeTzfxbStyle1Holder = this.target;
        if (homeTzfxbStyle1Holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field set in the constructor is cleared here, so the holder stops referencing the
        // views of its layout.
        homeTzfxbStyle1Holder.style_1_root = null;
        homeTzfxbStyle1Holder.lay_title_with_title = null;
        homeTzfxbStyle1Holder.iv_1 = null;
        homeTzfxbStyle1Holder.tv_1 = null;
        homeTzfxbStyle1Holder.tv_more = null;
        homeTzfxbStyle1Holder.tv_2 = null;
        homeTzfxbStyle1Holder.tv_3 = null;
        homeTzfxbStyle1Holder.tv_4 = null;
        homeTzfxbStyle1Holder.tv_5 = null;
        homeTzfxbStyle1Holder.tv_6 = null;
    }
}
