/*
 * Connects FragSmCompanyFund's annotated view fields to views in an inflated layout, then clears
 * them again on unbind.
 */
package com.evlavo.fund.simu.archive.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmCompanyFund_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private FragSmCompanyFund target;

    @UiThread
    public FragSmCompanyFund_ViewBinding(FragSmCompanyFund target, View source) {
        this.target = target;

        // Each lookup searches source by id and, per ButterKnife's Utils, throws if the view is
        // missing or of the wrong type, naming the field from the description string.
        target.mFundContainer = Utils.findRequiredViewAsType(source, R.id.ll_sm_company_fund_container, "field 'mFundContainer'", LinearLayout.class);
        target.laySmCompanyFundTitleId = Utils.findRequiredViewAsType(source, R.id.lay_sm_company_fund_title_id, "field 'laySmCompanyFundTitleId'", LinearLayout.class);
        target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_data_empty, "field 'tvDataEmpty'", TextView.class);
        target.mLayoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_sm_company_video_container, "field 'mLayoutVideoContainer'", LinearLayout.class);
        // A plain View field, so only the view's presence is checked, with no type cast.
        target.mLineVideo = Utils.findRequiredView(source, R.id.line_video, "field 'mLineVideo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmCompanyFund target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to a torn-down
        // layout.
        target.mFundContainer = null;
        target.laySmCompanyFundTitleId = null;
        target.tvDataEmpty = null;
        target.mLayoutVideoContainer = null;
        target.mLineVideo = null;
    }
}
