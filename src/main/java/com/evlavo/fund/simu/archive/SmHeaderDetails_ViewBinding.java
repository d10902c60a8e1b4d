/*
 * ButterKnife binding that ButterKnife.bind(this) in SmHeaderDetails.onFinishInflate resolves. The
 * constructor looks up each required child view by id and assigns it to the matching
 * package-private field of the target. unbind then nulls every one of those fields and drops the
 * target, and a second unbind throws.
 */
package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class SmHeaderDetails_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, which sets it to null and so marks the binding as
     * cleared.
     */
    private SmHeaderDetails target;

    /**
     * A SmHeaderDetails is itself a View, so it also serves as the root searched for the ids.
     */
    public SmHeaderDetails_ViewBinding(SmHeaderDetails target) {
        this(target, target);
    }

    /**
     * Each lookup searches source for the id. The quoted field name is used in ButterKnife's error
     * message when the view is missing or, for typed lookups, has the wrong class, and that error
     * stops the binding.
     */
    public SmHeaderDetails_ViewBinding(SmHeaderDetails target, View source) {
        this.target = target;

        target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
        target.mIvHorseTag = Utils.findRequiredViewAsType(source, R.id.iv_horse_tag, "field 'mIvHorseTag'", ImageView.class);
        target.mIvHorseTagEmpty = Utils.findRequiredViewAsType(source, R.id.iv_horse_tag_empty, "field 'mIvHorseTagEmpty'", ImageView.class);
        target.mOfficeTv = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mOfficeTv'", TextView.class);
        target.mTvTagMujj = Utils.findRequiredViewAsType(source, R.id.tv_tag_mujj, "field 'mTvTagMujj'", TextView.class);
        target.mTvTagHaiwai = Utils.findRequiredViewAsType(source, R.id.tv_tag_haiwai, "field 'mTvTagHaiwai'", TextView.class);
        target.mTvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'mTvFundCode'", TextView.class);
        // Fields declared as plain View use the untyped lookup, which needs no class check.
        target.mLayCalendar = Utils.findRequiredView(source, R.id.lay_fund_calendar, "field 'mLayCalendar'");
        target.mViewCalendarDot = Utils.findRequiredView(source, R.id.v_calendar_dot, "field 'mViewCalendarDot'");
        target.mLayDetailsHmdp = Utils.findRequiredView(source, R.id.lay_details_hmdp, "field 'mLayDetailsHmdp'");
        target.mTvHmdp = Utils.findRequiredViewAsType(source, R.id.tv_sm_details_desc, "field 'mTvHmdp'", TextView.class);
        target.mLayHmdpExpand = Utils.findRequiredView(source, R.id.lay_sm_details_hmdp_expand, "field 'mLayHmdpExpand'");
        target.mLayQijianDescShadow = Utils.findRequiredView(source, R.id.view_shadow_serilas, "field 'mLayQijianDescShadow'");
        target.mLayQijianDesc = Utils.findRequiredView(source, R.id.lay_qijian_desc, "field 'mLayQijianDesc'");
        target.mTvQijianDesc = Utils.findRequiredViewAsType(source, R.id.tv_qijian_desc, "field 'mTvQijianDesc'", TextView.class);
        target.mTvSmZfDesc = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf_prompt, "field 'mTvSmZfDesc'", TextView.class);
        target.mTvSmZf = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf, "field 'mTvSmZf'", TextView.class);
        target.mTvSmZfHegui = Utils.findRequiredViewAsType(source, R.id.tv_sm_zf_hegui, "field 'mTvSmZfHegui'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mIvUpOrDown = Utils.findRequiredViewAsType(source, R.id.iv_up_or_down, "field 'mIvUpOrDown'", ImageView.class);
        target.mTvValueHegui = Utils.findRequiredViewAsType(source, R.id.tv_value_hegui, "field 'mTvValueHegui'", TextView.class);
        target.mPromptIv = Utils.findRequiredViewAsType(source, R.id.iv_prompt, "field 'mPromptIv'", ImageView.class);
        target.mTvNetValue = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvNetValue'", TextView.class);
        target.mValueIv = Utils.findRequiredViewAsType(source, R.id.iv_value, "field 'mValueIv'", ImageView.class);
    }

    /**
     * Must be called at most once; it clears the references so the target no longer holds its
     * child views.
     */
    @Override
    public void unbind() {
        SmHeaderDetails target = this.target;
        // A second call finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is taken into a local and the field cleared before the view fields are
        // nulled, so a repeat call fails at the check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, in the same order; a field added
        // to one list must be added to the other.
        target.mTvFundTitle = null;
        target.mIvHorseTag = null;
        target.mIvHorseTagEmpty = null;
        target.mOfficeTv = null;
        target.mTvTagMujj = null;
        target.mTvTagHaiwai = null;
        target.mTvFundCode = null;
        target.mLayCalendar = null;
        target.mViewCalendarDot = null;
        target.mLayDetailsHmdp = null;
        target.mTvHmdp = null;
        target.mLayHmdpExpand = null;
        target.mLayQijianDescShadow = null;
        target.mLayQijianDesc = null;
        target.mTvQijianDesc = null;
        target.mTvSmZfDesc = null;
        target.mTvSmZf = null;
        target.mTvSmZfHegui = null;
        target.mTvValue = null;
        target.mIvUpOrDown = null;
        target.mTvValueHegui = null;
        target.mPromptIv = null;
        target.mTvNetValue = null;
        target.mValueIv = null;
    }
}
