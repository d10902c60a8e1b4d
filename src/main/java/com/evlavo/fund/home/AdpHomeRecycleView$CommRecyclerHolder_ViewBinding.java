/*
 * Connects a CommRecyclerHolder to its row by finding six views under the given root and storing
 * them in the holder's fields, and unbind reverses this. The ids come from several modules' R
 * classes, so the row layout must contain every one of them or construction fails.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpHomeRecycleView$CommRecyclerHolder_ViewBinding implements Unbinder {
    private AdpHomeRecycleView.CommRecyclerHolder target;

    @UiThread
    public AdpHomeRecycleView$CommRecyclerHolder_ViewBinding(AdpHomeRecycleView.CommRecyclerHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the requested
        // class, naming the field in the message.
        target.mLayToot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'mLayToot'", LinearLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.lay_title_with_title, "field 'mTitleLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitleDes = Utils.findRequiredViewAsType(source, com.evlavo.fund.user.R.id.tv_des, "field 'mTitleDes'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
        // Fetched as a plain View, so no class is checked for this field.
        target.mLine = Utils.findRequiredView(source, evlavo.android.palmfund.R.id.view_line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleView.CommRecyclerHolder target = this.target;
        // Nulling target before the fields makes any repeated unbind throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayToot = null;
        target.mTitleLayout = null;
        target.mTitle = null;
        target.mTitleDes = null;
        target.mRecycler = null;
        target.mLine = null;
    }
}
