/*
 * Assigns the school holder's two bound views from the item view by id and clears them on unbind;
 * a missing or mistyped view makes construction fail.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeSchool_ViewBinding implements Unbinder {
    private HolderHomeSchool target;

    public HolderHomeSchool_ViewBinding(HolderHomeSchool target, View source) {
        this.target = target;

        target.school_root = Utils.findRequiredViewAsType(source, R.id.school_root, "field 'school_root'", ConstraintLayout.class);
        target.v_bg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'v_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        HolderHomeSchool target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.school_root = null;
        target.v_bg = null;
    }
}
