/*
 * Looks up seven required child views of a HolderHomeReading item view by resource id and assigns
 * them to its fields, then clears those fields again on unbind. The constructor must run before
 * the holder touches any of these fields, and unbind may be called only once per binding.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeReading_ViewBinding implements Unbinder {
    private HolderHomeReading target;

    /**
     * Each lookup fails during construction if the id is absent from source or the view is not of
     * the requested class; the quoted field name is used in that error.
     */
    public HolderHomeReading_ViewBinding(HolderHomeReading target, View source) {
        this.target = target;

        target.readingRoot = Utils.findRequiredViewAsType(source, R.id.reading_root, "field 'readingRoot'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'titleLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.titleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'titleDes'", TextView.class);
        target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
        target.v_bg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'v_bg'", ImageView.class);
        target.recyclerHeadView = Utils.findRequiredViewAsType(source, R.id.rc_head_view, "field 'recyclerHeadView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling this.target lets a second call be detected and
        // rejected.
        HolderHomeReading target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.readingRoot = null;
        target.titleLayout = null;
        target.title = null;
        target.titleDes = null;
        target.constraint1 = null;
        target.v_bg = null;
        target.recyclerHeadView = null;
    }
}
