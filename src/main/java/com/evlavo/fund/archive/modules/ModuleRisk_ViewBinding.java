/*
 * Fills ModuleRisk's tv_desc, iv_1 and recycleView from the source view when it is constructed;
 * each lookup throws if the id is missing or the view has the wrong type. unbind nulls those
 * fields and may run only once, because a second call throws IllegalStateException.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleRisk_ViewBinding implements Unbinder {
    private ModuleRisk target;

    public ModuleRisk_ViewBinding(ModuleRisk target, View source) {
        this.target = target;

        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ModuleRisk target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_desc = null;
        target.iv_1 = null;
        target.recycleView = null;
    }
}
