/*
 * Binds the four FragSmDetailsLand fields to views found by id in the source view, with
 * LinearLayout type checks for the three legend rows. unbind clears them and can run only once.
 */
package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

public class FragSmDetailsLand_ViewBinding implements
        Unbinder {
    private FragSmDetailsLand target;

    public FragSmDetailsLand_ViewBinding(FragSmDetailsLand target, View source) {
        this.target = target;

        target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title, "field 'mLayTitle'");
        target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", LinearLayout.class);
        target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", LinearLayout.class);
        target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragSmDetailsLand target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayTitle = null;
        target.mLayRenderView1 = null;
        target.mLayRenderView2 = null;
        target.mLayRenderView3 = null;
    }
}
