/*
 * Binds the two views of a HomeTzfxbStyle4Holder with ButterKnife: the root ConstraintLayout and
 * the v_bg ImageView. The constructor looks both up under the given view and fails if either is
 * missing or has another type. unbind nulls them and throws if it is called a second time.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TzfxbStyleRecyclerAdapter$HomeTzfxbStyle4Holder_ViewBinding implements Unbinder {
    private TzfxbStyleRecyclerAdapter.HomeTzfxbStyle4Holder target;

    public TzfxbStyleRecyclerAdapter$HomeTzfxbStyle4Holder_ViewBinding(TzfxbStyleRecyclerAdapter.HomeTzfxbStyle4Holder homeTzfxbStyle4Holder, View view) {
        this.target = homeTzfxbStyle4Holder;
        homeTzfxbStyle4Holder.style_4_root = Utils.findRequiredViewAsType(view, R.id.style_4_root, "field 'style_4_root'", ConstraintLayout.class);
        // v_bg must be an ImageView in the layout, even though its name suggests a plain
        // background view.
        homeTzfxbStyle4Holder.v_bg = Utils.findRequiredViewAsType(view, R.id.v_bg, "field 'v_bg'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TzfxbStyleRecyclerAdapter.HomeTzfxbStyle4Holder homeTzfxbStyle4Holder = this.target;
        if (homeTzfxbStyle4Holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target makes any repeated unbind fail with IllegalStateException.
        this.target = null;
        homeTzfxbStyle4Holder.style_4_root = null;
        homeTzfxbStyle4Holder.v_bg = null;
    }
}
