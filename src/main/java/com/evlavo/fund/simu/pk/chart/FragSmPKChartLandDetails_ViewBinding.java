/*
 * Connects FragSmPKChartLandDetails to its layout: the constructor looks up six required views by
 * id in the given root and assigns them to the fragment's fields, and unbind nulls those fields
 * and detaches the target.
 */
package com.evlavo.fund.simu.pk.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmPKChartLandDetails_ViewBinding implements Unbinder {

    private FragSmPKChartLandDetails target;


    public FragSmPKChartLandDetails_ViewBinding(FragSmPKChartLandDetails target, View sources) {


        this.target = target;

        // findRequiredView fails with an exception that quotes the description string when the id
        // is not in the layout.
        target.mTvFloatDate = Utils.findRequiredViewAsType(sources, R.id.tv_float_date, "field 'mTvFloatDate'", TextView.class);
        target.mLayTitle = Utils.findRequiredView(sources, R.id.lay_title, "field 'mLayTitle'");
        target.mLayRenderView1 = Utils.findRequiredViewAsType(sources, R.id.lay_render1, "field 'mLayRenderView1'", LinearLayout.class);
        target.mLayRenderView2 = Utils.findRequiredViewAsType(sources, R.id.lay_render2, "field 'mLayRenderView2'", LinearLayout.class);
        target.mLayRenderView3 = Utils.findRequiredViewAsType(sources, R.id.lay_render3, "field 'mLayRenderView3'", LinearLayout.class);
        target.mLayRenderViewPkZs = Utils.findRequiredViewAsType(sources, R.id.lay_render_pk_zs, "field 'mLayRenderViewPkZs'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        FragSmPKChartLandDetails target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTvFloatDate = null;
        target.mLayTitle = null;
        target.mLayRenderView1 = null;
        target.mLayRenderView2 = null;
        target.mLayRenderView3 = null;
        target.mLayRenderViewPkZs = null;



    }
}
