/*
 * Connects the introduction tab's four view fields to their layout views by id and clears them
 * again on unbind; the constructor must run on the inflated root before any field is used.
 */
package com.evlavo.fund.simu.sound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.SmExpandListViewLayout;

public class FragSoundDetailsChild0_ViewBinding implements Unbinder {

    private FragSoundDetailsChild0 target;

    public FragSoundDetailsChild0_ViewBinding(FragSoundDetailsChild0 target, View view) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent, or if the view
        // has the wrong type for the typed lookups.
        target.mExpandLvIntro = Utils.findRequiredViewAsType(view, R.id.expand_lv_intro, "field 'mExpandLvIntro'", SmExpandListViewLayout.class);
        target.mLayOldContent = Utils.findRequiredView(view, R.id.lay_old_content, "field 'mLayOldContent'");
        target.mTvOldContnet = Utils.findRequiredViewAsType(view, R.id.tv_sound_details_content, "field 'mTvOldContnet'", TextView.class);
        target.mTvAllContnet = Utils.findRequiredViewAsType(view, R.id.tv_all_content, "field 'mTvAllContnet'", TextView.class);
    }

    @Override
    public void unbind() {
        FragSoundDetailsChild0 target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandLvIntro = null;
        target.mLayOldContent = null;
        target.mTvOldContnet = null;
        target.mTvAllContnet = null;
    }
}
