/*
 * Attaches the title row, title text, description text and ListView of an
 * AdpSmSecurityHomeRcyView.CommListHolder through ButterKnife, then releases them on unbind. The
 * constructor fills all four fields from the source view in one pass; unbind drops target first
 * and then nulls the same four fields.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$CommListHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.CommListHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$CommListHolder_ViewBinding(AdpSmSecurityHomeRcyView.CommListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the quoted field if the id is absent
        // or the view has another type, so the layout must hold all four ids.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mTitleLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTitleDes'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.CommListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mTitle = null;
        target.mTitleDes = null;
        target.mListView = null;
    }
}
