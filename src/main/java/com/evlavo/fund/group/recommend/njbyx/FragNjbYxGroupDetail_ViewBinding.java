/*
 * Connects each view field of FragNjbYxGroupDetail to its view under a given layout root and
 * clears those fields again in unbind. Every lookup goes through ButterKnife's Utils and throws if
 * the id is absent or the view has another type, so each section view declared in the fragment
 * must exist in the layout with the matching class. The fields set here are exactly those unbind
 * clears, so nothing bound keeps a view reference after unbinding.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragNjbYxGroupDetail_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which makes a repeated unbind call throw.
     */
    private FragNjbYxGroupDetail target;

    public FragNjbYxGroupDetail_ViewBinding(FragNjbYxGroupDetail target, View source) {
        this.target = target;

        // tv_risk_tips is bound first because stepAllViews writes to it right after binding.
        target.tv_risk_tips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'tv_risk_tips'", TextView.class);
        target.njbyxIncludeOneView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_one, "field 'njbyxIncludeOneView'", NjbyxIncludeFirstView.class);
        target.njbyxIncludeTwoView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_two, "field 'njbyxIncludeTwoView'", NjbyxIncludeSecondView.class);
        target.njbyxIncludeChartPagerView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_chart_pager, "field 'njbyxIncludeChartPagerView'", NjbyxIncludeChartPagerView.class);
        target.njbyxIncludeThreeView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_three, "field 'njbyxIncludeThreeView'", NjbyxIncludeThreeView.class);
        target.njbyxIncludeFourView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_four, "field 'njbyxIncludeFourView'", NjbyxIncludeFourView.class);
        target.njbyxIncludeFiveView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_five, "field 'njbyxIncludeFiveView'", NjbyxIncludeFiveView.class);
        target.njbyxIncludeSixView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_six, "field 'njbyxIncludeSixView'", NjbyxIncludeSixView.class);
        target.njbyxIncludeSevenView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_seven, "field 'njbyxIncludeSevenView'", NjbyxIncludeSevenView.class);
        target.njbyxIncludeEightView = Utils.findRequiredViewAsType(source, R.id.id_njbyx_eight, "field 'njbyxIncludeEightView'", NjbyxIncludeEightView.class);
        // The bottom section is looked up by R.id.lay_bottom, an id that does not follow the
        // id_njbyx_ pattern of the other sections.
        target.njbyxIncludeBottomView = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'njbyxIncludeBottomView'", NjbyxIncludeBottomView.class);
    }

    @Override
    public void unbind() {
        FragNjbYxGroupDetail target = this.target;
        // A second call throws IllegalStateException instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped before its fields are set to null.
        this.target = null;

        target.tv_risk_tips = null;
        target.njbyxIncludeOneView = null;
        target.njbyxIncludeTwoView = null;
        target.njbyxIncludeChartPagerView = null;
        target.njbyxIncludeThreeView = null;
        target.njbyxIncludeFourView = null;
        target.njbyxIncludeFiveView = null;
        target.njbyxIncludeSixView = null;
        target.njbyxIncludeSevenView = null;
        target.njbyxIncludeEightView = null;
        target.njbyxIncludeBottomView = null;
    }
}
