/*
 * Finds FragGMHeavyHold's chart, two summary labels and list view in a source view, assigns them
 * to the fragment, and releases them in unbind. parseArguments and initViews dereference these
 * fields, so binding must come first, and unbind is allowed only once per instance.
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

public class FragGMHeavyHold_ViewBinding implements Unbinder {
    private FragGMHeavyHold target;

    @UiThread
    public FragGMHeavyHold_ViewBinding(FragGMHeavyHold target, View source) {
        this.target = target;

        // Any missing id or wrong view class throws, naming the field in the message.
        target.mCircleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'mCircleView'", CircleView.class);
        target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property_val, "field 'mTvProperty'", TextView.class);
        target.mTvProperty1 = Utils.findRequiredViewAsType(source, R.id.tv_property_val1, "field 'mTvProperty1'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_assets, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragGMHeavyHold target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the resets makes a second unbind fail with IllegalStateException
        // at the guard above.
        this.target = null;

        target.mCircleView = null;
        target.mTvProperty = null;
        target.mTvProperty1 = null;
        target.mListView = null;
    }
}
