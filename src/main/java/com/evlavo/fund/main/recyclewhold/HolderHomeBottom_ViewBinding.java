/*
 * Butter Knife binding for the footer holder. The constructor looks up five views by id and casts
 * each one to its field type. unbind nulls all five fields and refuses a second call.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeBottom_ViewBinding implements Unbinder {
    private HolderHomeBottom target;

    public HolderHomeBottom_ViewBinding(HolderHomeBottom target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout that lacks one of these ids, or has it on a
        // different view type, fails at construction.
        target.bottom_root = Utils.findRequiredViewAsType(source, R.id.bottom_root, "field 'bottom_root'", LinearLayout.class);
        target.tvHomeHint = Utils.findRequiredViewAsType(source, R.id.tv_home_hint, "field 'tvHomeHint'", TextView.class);
        target.layHomeYjfk = Utils.findRequiredViewAsType(source, R.id.lay_home_yjfk, "field 'layHomeYjfk'", LinearLayout.class);
        target.layHomeZxkf = Utils.findRequiredViewAsType(source, R.id.lay_home_zxkf, "field 'layHomeZxkf'", LinearLayout.class);
        target.tvKnowEvlavo = Utils.findRequiredViewAsType(source, R.id.tv_know_evlavo, "field 'tvKnowEvlavo'", TextView.class);
    }

    @Override
    public void unbind() {
        HolderHomeBottom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches any later unbind.
        this.target = null;

        target.bottom_root = null;
        target.tvHomeHint = null;
        target.layHomeYjfk = null;
        target.layHomeZxkf = null;
        target.tvKnowEvlavo = null;
    }
}
