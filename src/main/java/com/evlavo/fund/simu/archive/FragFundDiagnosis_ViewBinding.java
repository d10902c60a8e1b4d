/*
 * Binds and releases the view fields of FragFundDiagnosis. The constructor finds each id in the
 * source view and assigns it to the matching field of the target. Each lookup goes through Butter
 * Knife's findRequiredViewAsType, which fails, using the quoted field description, when the id is
 * absent or has the wrong type. unbind clears the same fields, so any field added to the fragment
 * needs a line in both places.
 */
package com.evlavo.fund.simu.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.simu.widget.HalfCircleView;
import com.evlavo.fund.simu.R;

public class FragFundDiagnosis_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks this binding as already cleared.
     */
    private FragFundDiagnosis target;

    @UiThread
    public FragFundDiagnosis_ViewBinding(FragFundDiagnosis target, View source) {
        this.target = target;

        target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
        target.mTvRateScore = Utils.findRequiredViewAsType(source, R.id.tv_rate_score, "field 'mTvRateScore'", TextView.class);
        target.layFundHmpj = Utils.findRequiredViewAsType(source, R.id.lay_fund_hmpj, "field 'layFundHmpj'", LinearLayout.class);
        target.halfCircleViewLeft = Utils.findRequiredViewAsType(source, R.id.hcv_left, "field 'halfCircleViewLeft'", HalfCircleView.class);
        target.halfCircleViewRight = Utils.findRequiredViewAsType(source, R.id.hcv_right, "field 'halfCircleViewRight'", HalfCircleView.class);
        target.rbLevel1n = Utils.findRequiredViewAsType(source, R.id.rb_level_1n, "field 'rbLevel1n'", RatingBar.class);
        target.rbLevel3n = Utils.findRequiredViewAsType(source, R.id.rb_level_3n, "field 'rbLevel3n'", RatingBar.class);
        target.rbLevel5n = Utils.findRequiredViewAsType(source, R.id.rb_level_5n, "field 'rbLevel5n'", RatingBar.class);
        target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
        target.mLvHbAchievement = Utils.findRequiredViewAsType(source, R.id.lv_hb_achievement, "field 'mLvHbAchievement'", MoreItemLayout.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragFundDiagnosis target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer references the fragment.
        this.target = null;

        // After this, any use of these view fields in the fragment throws NullPointerException
        // until a new binding assigns them again.
        target.rbLevel = null;
        target.mTvRateScore = null;
        target.layFundHmpj = null;
        target.halfCircleViewLeft = null;
        target.halfCircleViewRight = null;
        target.rbLevel1n = null;
        target.rbLevel3n = null;
        target.rbLevel5n = null;
        target.tvFundName = null;
        target.mLvHbAchievement = null;
        target.tvPeriod = null;
    }
}
