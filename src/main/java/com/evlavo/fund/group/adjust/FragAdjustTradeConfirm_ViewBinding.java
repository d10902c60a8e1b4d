/*
 * Wires twenty-four views of a FragAdjustTradeConfirm screen into its fields and releases them
 * again. The constructor resolves each field from the source view by resource id and casts it to
 * the field's widget type, so the layout must contain every listed id. unbind nulls the same
 * twenty-four fields. By id, the views form a not-adjust section, a can-adjust section, a
 * target-adjust section, an agreement checkbox with a hint and submit text, and two rule options
 * (time and rate), each with an icon, a label, a container and a check image.
 */
package com.evlavo.fund.group.adjust;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragAdjustTradeConfirm_ViewBinding implements Unbinder {
    private FragAdjustTradeConfirm target;

    /**
     * target must be non-null and source must be the root view holding its layout. If an id is
     * absent, construction stops partway, and the fields bound before it stay set.
     */
    public FragAdjustTradeConfirm_ViewBinding(FragAdjustTradeConfirm target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field, which the lookup reports if the id is
        // missing or the view has the wrong class.
        target.mTvNotAdjustTitle = Utils.findRequiredViewAsType(source, R.id.tv_not_adjust_title, "field 'mTvNotAdjustTitle'", TextView.class);
        target.mLlNotAdjustTitle = Utils.findRequiredViewAsType(source, R.id.ll_not_adjust_title, "field 'mLlNotAdjustTitle'", LinearLayout.class);
        target.notAdjustExpand = Utils.findRequiredViewAsType(source, R.id.iv_not_adjust_expand, "field 'notAdjustExpand'", ImageView.class);
        target.tvNotAdjustDetail = Utils.findRequiredViewAsType(source, R.id.tv_not_adjust_detail, "field 'tvNotAdjustDetail'", TextView.class);
        // Each of the three list sections binds a MoreItemLayout together with a detail TextView
        // and an ImageView whose ids sit beside it.
        target.mLvNotAdjust = Utils.findRequiredViewAsType(source, R.id.lv_not_adjust, "field 'mLvNotAdjust'", MoreItemLayout.class);
        target.mLvCanAdjust = Utils.findRequiredViewAsType(source, R.id.lv_can_adjust, "field 'mLvCanAdjust'", MoreItemLayout.class);
        target.mLlCanTargetAdjust = Utils.findRequiredViewAsType(source, R.id.ll_can_target_adjust, "field 'mLlCanTargetAdjust'", LinearLayout.class);
        target.tvCanAdjustDetail = Utils.findRequiredViewAsType(source, R.id.tv_can_adjust_detail, "field 'tvCanAdjustDetail'", TextView.class);
        target.mIvCanAdjust = Utils.findRequiredViewAsType(source, R.id.iv_can_adjust_more, "field 'mIvCanAdjust'", ImageView.class);
        target.mTvTargetAdjustTitle = Utils.findRequiredViewAsType(source, R.id.tv_target_adjust_title, "field 'mTvTargetAdjustTitle'", TextView.class);
        target.mLvTargetAdjust = Utils.findRequiredViewAsType(source, R.id.lv_target_adjust, "field 'mLvTargetAdjust'", MoreItemLayout.class);
        target.tvTargetAdjustDetail = Utils.findRequiredViewAsType(source, R.id.tv_target_adjust_detail, "field 'tvTargetAdjustDetail'", TextView.class);
        target.mIvTargetAdjust = Utils.findRequiredViewAsType(source, R.id.iv_target_adjust_more, "field 'mIvTargetAdjust'", ImageView.class);
        // mCbAgree is typed as CheckBox, so the view with id cb_agree must be a CheckBox or a
        // subclass, or the typed lookup fails.
        target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        target.mTvHighLevelHint = Utils.findRequiredViewAsType(source, R.id.tv_high_level_hint, "field 'mTvHighLevelHint'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // The rule options come in parallel time and rate pairs, bound in interleaved order:
        // icons, then labels, then containers, then check images.
        target.mIvIconRuleTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_adjust_rule_time, "field 'mIvIconRuleTime'", ImageView.class);
        target.mIvIconRuleRate = Utils.findRequiredViewAsType(source, R.id.iv_icon_adjust_rule_rate, "field 'mIvIconRuleRate'", ImageView.class);
        target.mTvRuleTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_rule_time, "field 'mTvRuleTime'", TextView.class);
        target.mTvRuleRate = Utils.findRequiredViewAsType(source, R.id.tv_adjust_rule_rate, "field 'mTvRuleRate'", TextView.class);
        // These two containers use findRequiredView with no class, so the fields receive a plain
        // View and any widget type in the layout is accepted.
        target.mLlRuleTime = Utils.findRequiredView(source, R.id.ll_adjust_rule_time, "field 'mLlRuleTime'");
        target.mLlRuleRate = Utils.findRequiredView(source, R.id.ll_adjust_rule_rate, "field 'mLlRuleRate'");
        target.mIvRuleTimeCheck = Utils.findRequiredViewAsType(source, R.id.iv_adjust_rule_time_check, "field 'mIvRuleTimeCheck'", ImageView.class);
        target.mIvRuleRateCheck = Utils.findRequiredViewAsType(source, R.id.iv_adjust_rule_rate_check, "field 'mIvRuleRateCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragAdjustTradeConfirm target = this.target;
        // Clearing this.target before the fields means a repeated unbind throws
        // IllegalStateException rather than acting on an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the fragment's references into the view tree, so the
        // views can be collected while the fragment object lives on. The list mirrors the
        // constructor field for field.
        target.mTvNotAdjustTitle = null;
        target.mLlNotAdjustTitle = null;
        target.notAdjustExpand = null;
        target.tvNotAdjustDetail = null;
        target.mLvNotAdjust = null;
        target.mLvCanAdjust = null;
        target.mLlCanTargetAdjust = null;
        target.tvCanAdjustDetail = null;
        target.mIvCanAdjust = null;
        target.mTvTargetAdjustTitle = null;
        target.mLvTargetAdjust = null;
        target.tvTargetAdjustDetail = null;
        target.mIvTargetAdjust = null;
        target.mCbAgree = null;
        target.mTvHighLevelHint = null;
        target.mTvSubmit = null;
        target.mIvIconRuleTime = null;
        target.mIvIconRuleRate = null;
        target.mTvRuleTime = null;
        target.mTvRuleRate = null;
        target.mLlRuleTime = null;
        target.mLlRuleRate = null;
        target.mIvRuleTimeCheck = null;
        target.mIvRuleRateCheck = null;
    }
}
