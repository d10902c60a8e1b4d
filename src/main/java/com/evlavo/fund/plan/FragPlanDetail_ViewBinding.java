/*
 * Connects each bound field of FragPlanDetail to its view in the inflated layout, and clears every
 * one of them again on unbind. The constructor looks up each id in source once, casts the view to
 * the field's declared type and stores it straight into the target's package-visible field.
 * Afterwards, the fragment's PlanView callbacks and its click handling work on these references.
 * unbind then sets every field to null, so the fragment holds no views once its layout is gone. It
 * can be called only once.
 */
package com.evlavo.fund.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.TextBranchItemLay;

public class FragPlanDetail_ViewBinding implements Unbinder {
    /**
     * This holds the fragment until unbind; null marks the bindings as already cleared.
     */
    private FragPlanDetail mTarget;

    public FragPlanDetail_ViewBinding(FragPlanDetail target, View source) {
        // The target is stored first, so that unbind can later reach the same fragment's fields.
        this.mTarget = target;

        // Each lookup throws if the id is missing from source or the view has a different class.
        // The quoted field name appears in that error.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvPlanMark = Utils.findRequiredViewAsType(source, R.id.planMark, "field 'mTvPlanMark'", TextView.class);
        target.mIvIconFrom = Utils.findRequiredViewAsType(source, R.id.ivIconFrom, "field 'mIvIconFrom'", ImageView.class);
        target.mTvIconFrom = Utils.findRequiredViewAsType(source, R.id.tvIconFrom, "field 'mTvIconFrom'", TextView.class);
        target.mTvPlanDetail1 = Utils.findRequiredViewAsType(source, R.id.tvPlanDetail1, "field 'mTvPlanDetail1'", TextView.class);
        target.mTvPlanDetail2 = Utils.findRequiredViewAsType(source, R.id.tvPlanDetail2, "field 'mTvPlanDetail2'", TextView.class);
        target.mIvIconTo = Utils.findRequiredViewAsType(source, R.id.ivIconTo, "field 'mIvIconTo'", ImageView.class);
        target.mTvIconTo = Utils.findRequiredViewAsType(source, R.id.tvIconTo, "field 'mTvIconTo'", TextView.class);
        // The layPlan1 view is stored as mlayPlanDetail1, which showError shows or hides by plan
        // type.
        target.mlayPlanDetail1 = Utils.findRequiredViewAsType(source, R.id.layPlan1, "field 'mlayPlanDetail1'", LinearLayout.class);
        // The three summary rows are TextBranchItemLay views whose detail and value texts
        // showPlanSummary sets.
        target.itemPlanSus = Utils.findRequiredViewAsType(source, R.id.layPlanSus, "field 'itemPlanSus'", TextBranchItemLay.class);
        target.itemPlanTime = Utils.findRequiredViewAsType(source, R.id.layPlanTimsScheue, "field 'itemPlanTime'", TextBranchItemLay.class);
        target.itemAccumulated = Utils.findRequiredViewAsType(source, R.id.layAccumulated, "field 'itemAccumulated'", TextBranchItemLay.class);
        target.mLayNextPay = Utils.findRequiredViewAsType(source, R.id.lay_next_pay, "field 'mLayNextPay'", LinearLayout.class);
        target.mTvNextPayDate = Utils.findRequiredViewAsType(source, R.id.tvNextPayDate, "field 'mTvNextPayDate'", TextView.class);
        target.mTvNextPayActions = Utils.findRequiredViewAsType(source, R.id.tvNextPayActions, "field 'mTvNextPayActions'", TextView.class);
        // The rcView id is bound as a ListView here, so the layout must declare a ListView under
        // that id.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'mLv'", ListView.class);
        // The id is spelled tvEmPty in the layout and must stay so for this lookup to find the
        // empty-list text.
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmPty, "field 'mTvEmpty'", TextView.class);
        target.mLayError = Utils.findRequiredViewAsType(source, R.id.layError, "field 'mLayError'", LinearLayout.class);
        target.mLayPlanPauseActions = Utils.findRequiredViewAsType(source, R.id.layPlanPauseActions, "field 'mLayPlanPauseActions'", LinearLayout.class);
        target.mTvPlanPauseActions = Utils.findRequiredViewAsType(source, R.id.tvPlanPauseActions, "field 'mTvPlanPauseActions'", TextView.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tvModify, "field 'mTvModify'", TextView.class);
        target.mTvPauseOrRecovery = Utils.findRequiredViewAsType(source, R.id.tvPauseOrRecovery, "field 'mTvPauseOrRecovery'", TextView.class);
        // The stop button is bound as a field even though clicks reach the fragment through
        // onXmlBtClick by view id.
        target.mTvStop = Utils.findRequiredViewAsType(source, R.id.tvStop, "field 'mTvStop'", TextView.class);
    }

    @Override
    public void unbind() {
        FragPlanDetail target = this.mTarget;
        // A second unbind fails here rather than silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // mTarget is cleared before the fields, so any later unbind call fails at the check above.
        this.mTarget = null;

        // After these assignments, any PlanView callback that still arrives would find null views.
        target.mScrollView = null;
        target.mTvPlanMark = null;
        target.mIvIconFrom = null;
        target.mTvIconFrom = null;
        target.mTvPlanDetail1 = null;
        target.mTvPlanDetail2 = null;
        target.mIvIconTo = null;
        target.mTvIconTo = null;
        target.mlayPlanDetail1 = null;
        target.itemPlanSus = null;
        target.itemPlanTime = null;
        target.itemAccumulated = null;
        target.mLayNextPay = null;
        target.mTvNextPayDate = null;
        target.mTvNextPayActions = null;
        target.mLv = null;
        target.mTvEmpty = null;
        target.mLayError = null;
        target.mLayPlanPauseActions = null;
        target.mTvPlanPauseActions = null;
        target.mTvModify = null;
        target.mTvPauseOrRecovery = null;
        target.mTvStop = null;
    }
}
