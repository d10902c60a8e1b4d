/*
 * Connects the empty text, progress view and notice container of FragFundNotice from the root
 * view, resolving the ids from three different R classes. Construction fails if a required view is
 * missing. unbind sets the fields and the target to null, and calling it a second time throws
 * IllegalStateException.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFundNotice_ViewBinding implements Unbinder {
    private FragFundNotice target;

    @UiThread
    public FragFundNotice_ViewBinding(FragFundNotice target, View source) {
        this.target = target;

        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
        target.mProgressLay = Utils.findRequiredView(source, com.evlavo.fund.chart.R.id.lay_progress, "field 'mProgressLay'");
        // The container id comes from the palmfund R class, matching the @BindView on
        // mNoticeContainer.
        target.mNoticeContainer = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.notice_container, "field 'mNoticeContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragFundNotice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty = null;
        target.mProgressLay = null;
        target.mNoticeContainer = null;
    }
}
