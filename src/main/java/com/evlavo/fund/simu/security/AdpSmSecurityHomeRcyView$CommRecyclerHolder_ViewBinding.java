/*
 * Attaches an AdpSmSecurityHomeRcyView.CommRecyclerHolder through ButterKnife: the same three
 * title views as the list holder, plus a RecyclerView under R.id.rc_view. The constructor fills
 * the four fields from the source view, and unbind releases them once.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$CommRecyclerHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.CommRecyclerHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$CommRecyclerHolder_ViewBinding(AdpSmSecurityHomeRcyView.CommRecyclerHolder target, View source) {
        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mTitleLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTitleDes'", TextView.class);
        // The view under R.id.rc_view must be a RecyclerView, or the lookup throws naming
        // mRecyView.
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.CommRecyclerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind throws at the null check
        // instead of nulling the fields again.
        this.target = null;

        target.mTitleLayout = null;
        target.mTitle = null;
        target.mTitleDes = null;
        target.mRecyView = null;
    }
}
