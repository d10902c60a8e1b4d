/*
 * Connects the related product card's six view fields to their layout views by id and nulls them
 * on unbind; the card's root layout is bound as a plain View since only its background and click
 * listener are used.
 */
package com.evlavo.fund.simu.sound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSoundRelativeItem_ViewBinding implements Unbinder {

    private FragSoundRelativeItem target;

    public FragSoundRelativeItem_ViewBinding(FragSoundRelativeItem target, View view) {
        this.target = target;

        // Each required lookup throws with the field's name if its id is missing or, for the typed
        // ones, if the view is not a TextView.
        target.mLayRelative = Utils.findRequiredView(view, R.id.lay_sound_relative_item, "field 'mLayRelative'");
        target.tvFundName = Utils.findRequiredViewAsType(view, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
        target.tvFundTag1 = Utils.findRequiredViewAsType(view, R.id.tv_fund_tag1, "field 'tvFundTag1'", TextView.class);
        target.tvFundTag2 = Utils.findRequiredViewAsType(view, R.id.tv_fund_tag2, "field 'tvFundTag2'", TextView.class);
        target.tvFundTag3 = Utils.findRequiredViewAsType(view, R.id.tv_fund_tag3, "field 'tvFundTag3'", TextView.class);
        target.tvFundSummary = Utils.findRequiredViewAsType(view, R.id.tv_fund_summary, "field 'tvFundSummary'", TextView.class);
    }

    @Override
    public void unbind() {
        FragSoundRelativeItem target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayRelative = null;
        target.tvFundName = null;
        target.tvFundTag1 = null;
        target.tvFundTag2 = null;
        target.tvFundTag3 = null;
        target.tvFundSummary = null;
    }
}
