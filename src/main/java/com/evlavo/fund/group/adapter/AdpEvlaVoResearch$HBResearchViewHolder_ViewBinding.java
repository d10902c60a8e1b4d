/*
 * Binds the three views of a research list item into the matching fields of HBResearchViewHolder
 * and releases them again. The constructor looks up each id in the source view and casts it to the
 * field's type, and fails if a view is missing or has another type. unbind drops the holder and
 * its view references, and it may be called only once.
 */
package com.evlavo.fund.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpEvlaVoResearch$HBResearchViewHolder_ViewBinding implements Unbinder {
    private AdpEvlaVoResearch.HBResearchViewHolder target;

    @UiThread
    public AdpEvlaVoResearch$HBResearchViewHolder_ViewBinding(AdpEvlaVoResearch.HBResearchViewHolder target, View
            source) {
        this.target = target;

        target.mIvResearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_research_icon, "field 'mIvResearchIcon'", ImageView.class);
        // The title id comes from another module's R class, matching the holder's @BindView
        // annotation.
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdpEvlaVoResearch.HBResearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvResearchIcon = null;
        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
