/*
 * Looks up the fragment's ring chart, total label and list view inside a source view, assigns them
 * to its fields, and nulls them in unbind. FragAssetAllocation.parseArguments dereferences these
 * fields, so binding must happen before it runs.
 */
package com.evlavo.fund.archive.heavy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.CircleView;

import evlavo.android.palmfund.R;

public class FragAssetAllocation_ViewBinding implements Unbinder {
    private FragAssetAllocation target;

    @UiThread
    public FragAssetAllocation_ViewBinding(FragAssetAllocation target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is of another class, naming the
        // field in the message.
        target.mCircleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'mCircleView'", CircleView.class);
        target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property_val, "field 'mTvProperty'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_assets, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragAssetAllocation target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleView = null;
        target.mTvProperty = null;
        target.mListView = null;
    }
}
