/*
 * Finds three views by id within the source view and stores them, cast to their types, into a
 * JinXuanRecyclerHolder, then clears those fields in unbind. The constructor must run first, and
 * unbind works only once, because it sets target to null and a second call throws.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.main.head.CustmonListView;

public class AdpSimuHomeRecView$JinXuanRecyclerHolder_ViewBinding implements Unbinder {
    private AdpSimuHomeRecView.JinXuanRecyclerHolder target;

    @UiThread
    public AdpSimuHomeRecView$JinXuanRecyclerHolder_ViewBinding(AdpSimuHomeRecView.JinXuanRecyclerHolder target, View source) {
        this.target = target;

        target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mSelectLl'", LinearLayout.class);
        // The id lookup is relative to source, so each holder gets the rc_view inside its own item
        // view.
        target.mJinxuanRcv = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mJinxuanRcv'", RecyclerView.class);
        // Cast to the project's CustmonListView rather than a platform list type.
        target.mJinxuanLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mJinxuanLv'", CustmonListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.JinXuanRecyclerHolder target = this.target;
        // A null target means unbind already ran, so it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectLl = null;
        target.mJinxuanRcv = null;
        target.mJinxuanLv = null;
    }
}
