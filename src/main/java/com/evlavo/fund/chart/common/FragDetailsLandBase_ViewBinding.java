/*
 * Binds three TendencyRenderLayout views from the source view into FragDetailsLandBase fields and
 * releases them on unbind. The constructor must run first, and unbind clears the stored target
 * before nulling the fields, so a second call throws.
 */
package com.evlavo.fund.chart.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

public class FragDetailsLandBase_ViewBinding implements Unbinder {
    private FragDetailsLandBase target;

    public FragDetailsLandBase_ViewBinding(FragDetailsLandBase target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another type, naming the
        // quoted field in its message.
        target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", TendencyRenderLayout.class);
        target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", TendencyRenderLayout.class);
        target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", TendencyRenderLayout.class);
    }

    @Override
    public void unbind() {
        FragDetailsLandBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayRenderView1 = null;
        target.mLayRenderView2 = null;
        target.mLayRenderView3 = null;
    }
}
