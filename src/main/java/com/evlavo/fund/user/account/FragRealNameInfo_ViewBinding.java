/*
 * Binds and releases FragRealNameInfo's view fields for ButterKnife. The constructor must run with
 * the inflated layout as source before the fragment reads any of those fields. unbind clears them
 * again and may be called only once for each binding.
 */
package com.evlavo.fund.user.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

/**
 * Holds the fragment until unbind, so that a second unbind can be detected.
 */
public class FragRealNameInfo_ViewBinding implements Unbinder {
    private FragRealNameInfo target;

    /**
     * Looks up each required view by id in source. The quoted field name goes into the exception
     * message that Utils throws when the id is absent or the view has the wrong type. rlIdCard is
     * bound as a plain View, so it needs no type check.
     */
    public FragRealNameInfo_ViewBinding(FragRealNameInfo target, View source) {
        this.target = target;

        target.mIvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.iv_real_name_status, "field 'mIvRealNameStatus'",
                ImageView.class);
        target.mTvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'mTvRealNameStatus'",
                TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvID'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'mTvNationality'", TextView.class);
        target.mTvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'mTvOccupation'", TextView.class);
        target.rlIdCard = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard'");
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
        target.tvLabelIdNo = Utils.findRequiredViewAsType(source, R.id.tv_label_id_no, "field 'tvLabelIdNo'", TextView.class);
        target.tvLabelIdCard = Utils.findRequiredViewAsType(source, R.id.tv_label_id_card, "field 'tvLabelIdCard'", TextView.class);
        target.tvLabelIdCardDate = Utils.findRequiredViewAsType(source, R.id.tv_label_id_card_date, "field 'tvLabelIdCardDate'",
                TextView.class);
        target.tvLabelBirthday = Utils.findRequiredViewAsType(source, R.id.tv_label_birthday, "field 'tvLabelBirthday'", TextView.class);
        target.tvLabelGender = Utils.findRequiredViewAsType(source, R.id.tv_label_gender, "field 'tvLabelGender'", TextView.class);
        target.tvLabelAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvLabelAddress'", TextView.class);
        target.tvLabelNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality_label, "field 'tvLabelNationality'",
                TextView.class);
        target.tvLabelOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation_label, "field 'tvLabelOccupation'",
                TextView.class);
        target.tvWarningTips = Utils.findRequiredViewAsType(source, R.id.tv_warn_tips, "field 'tvWarningTips'", TextView.class);
        target.tvIdCardDate = Utils.findRequiredViewAsType(source, R.id.tv_id_card_date, "field 'tvIdCardDate'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvAnnualEarning = Utils.findRequiredViewAsType(source, R.id.tv_annual_earnings, "field 'tvAnnualEarning'", TextView.class);
        target.labelAnnualEarning = Utils.findRequiredViewAsType(source, R.id.tv_label_annual_earnings, "field 'labelAnnualEarning'",
                TextView.class);
        target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmailValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a repeated call throws
        // IllegalStateException instead of clearing a fragment twice.
        FragRealNameInfo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is set to null so the fragment no longer holds the released views.
        // After this, any of the fragment's methods that touch these fields would read null.
        target.mIvRealNameStatus = null;
        target.mTvRealNameStatus = null;
        target.mTvName = null;
        target.mTvID = null;
        target.mTvAddress = null;
        target.mTvNationality = null;
        target.mTvOccupation = null;
        target.rlIdCard = null;
        target.tvIdCard = null;
        target.tvLabelName = null;
        target.tvLabelIdNo = null;
        target.tvLabelIdCard = null;
        target.tvLabelIdCardDate = null;
        target.tvLabelBirthday = null;
        target.tvLabelGender = null;
        target.tvLabelAddress = null;
        target.tvLabelNationality = null;
        target.tvLabelOccupation = null;
        target.tvWarningTips = null;
        target.tvIdCardDate = null;
        target.tvBirthday = null;
        target.tvGender = null;
        target.tvAnnualEarning = null;
        target.labelAnnualEarning = null;
        target.tvEmailValue = null;
    }
}
