/*
 * ButterKnife binding that looks up the two loading views in the given root view and assigns them
 * to the fragment's fields, then sets those fields back to null on unbind.
 */
package com.evlavo.fund.simu.archive.tendcy.sm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.simu.R;

public class FragSmChartLandNew_ViewBinding implements Unbinder {


    private FragSmChartLandNew target;

    public FragSmChartLandNew_ViewBinding(FragSmChartLandNew target, View source) {
        this.target = target;

        target.mLayLoadingView = Utils.findRequiredView(source, R.id.lay_load, "field 'mLayLoadingView'");
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.asfv_load, "field 'mLoadingView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        FragSmChartLandNew target = this.target;
        // A second unbind call fails, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayLoadingView = null;
        target.mLoadingView = null;
    }
}
