/*
 * Connects four views of a FragAdjustByGroup layout to its fields and later releases them. The
 * constructor looks up each view by resource id inside the given root view and casts it to the
 * field's type. unbind then sets the same four fields back to null. unbind is meant to be called
 * once after construction, and a second call throws.
 */
package com.evlavo.fund.group.adjust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragAdjustByGroup_ViewBinding implements Unbinder {
    private FragAdjustByGroup target;

    public FragAdjustByGroup_ViewBinding(FragAdjustByGroup target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // requested class, and the quoted field name appears in that failure message.
        target.tvRecommendGroup = Utils.findRequiredViewAsType(source, R.id.tv_recommend_group, "field 'tvRecommendGroup'", TextView.class);
        target.mLvRecommendGroup = Utils.findRequiredViewAsType(source, R.id.lv_recommend_group, "field 'mLvRecommendGroup'", MoreItemLayout.class);
        target.tvMyGroup = Utils.findRequiredViewAsType(source, R.id.tv_my_group, "field 'tvMyGroup'", TextView.class);
        target.mLvMyGroup = Utils.findRequiredViewAsType(source, R.id.lv_my_group, "field 'mLvMyGroup'", MoreItemLayout.class);
    }

    @Override
    public void unbind() {
        FragAdjustByGroup target = this.target;
        // Reading this.target and then clearing it makes the binding single-use, so a repeated
        // unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecommendGroup = null;
        target.mLvRecommendGroup = null;
        target.tvMyGroup = null;
        target.mLvMyGroup = null;
    }
}
