/*
 * Looks up the title row's three views by id for HolderHomeStrategyTitle and nulls them in unbind.
 * A missing or mistyped view fails construction, and a second unbind throws.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeStrategyTitle_ViewBinding implements Unbinder {
    private HolderHomeStrategyTitle target;

    public HolderHomeStrategyTitle_ViewBinding(HolderHomeStrategyTitle target, View source) {
        this.target = target;

        target.lay_title_with_title = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'lay_title_with_title'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable for the clearing below after this.target is
        // set to null.
        HolderHomeStrategyTitle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lay_title_with_title = null;
        target.tv_title = null;
        target.tv_des = null;
    }
}
