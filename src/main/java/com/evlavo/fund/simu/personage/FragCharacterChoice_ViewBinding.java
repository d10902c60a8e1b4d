/*
 * Looks up the choice page's list and refresh layout in the inflated view and stores them in the
 * page's fields, then clears those fields on unbind. The constructor needs the page's layout
 * already inflated, and unbind works once per binding because the target reference also marks
 * whether the binding is still live.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

/**
 * Binds and releases the list and refresh layout of FragCharacterChoice (ButterKnife's generated
 * form, written from the page's @BindView fields).
 */
public class FragCharacterChoice_ViewBinding implements Unbinder {
    private FragCharacterChoice target;

    @UiThread
    public FragCharacterChoice_ViewBinding(FragCharacterChoice target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if rv_list is missing or is not a RecyclerView; the quoted
        // text only names the field in that error.
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRcView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragCharacterChoice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcView = null;
        target.mRefreshLayout = null;
    }
}
