/*
 * Binds the seventeen view fields of the manager row holder to the views of one inflated row, and
 * later releases them. The constructor looks up each view by its layout id in the source view and
 * stores it in the matching holder field. unbind clears every field and the stored target.
 * ButterKnife.bind in the holder's initView creates this binding, so the fields are filled before
 * bindData reads them, and unbind may run only once per binding.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.widget.SmMgrRadarView;
import com.evlavo.fund.simu.R;

public class AdpSmTabManager$SmTabManagerHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in; set to null by unbind, which is how a second unbind is detected.
     */
    private AdpSmTabManager.SmTabManagerHolder target;

    /**
     * Each lookup throws if the id is missing from the row layout or the view has the wrong class,
     * and the quoted field name only feeds that error message. A field added to the holder needs a
     * view with that id in the layout, a line here and a matching line in unbind.
     */
    @UiThread
    public AdpSmTabManager$SmTabManagerHolder_ViewBinding(AdpSmTabManager.SmTabManagerHolder target, View source) {
        this.target = target;

        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvManagerEducation = Utils.findRequiredViewAsType(source, R.id.tv_manager_education, "field 'tvManagerEducation'", TextView.class);
        target.tvGoodAtType = Utils.findRequiredViewAsType(source, R.id.tv_good_at_type, "field 'tvGoodAtType'", TextView.class);
        target.tvWorkHistory = Utils.findRequiredViewAsType(source, R.id.tv_work_history, "field 'tvWorkHistory'", TextView.class);
        target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
        target.tvYearReturn = Utils.findRequiredViewAsType(source, R.id.tv_year_return, "field 'tvYearReturn'", TextView.class);
        target.ivManagerHeader = Utils.findRequiredViewAsType(source, R.id.iv_manager_header, "field 'ivManagerHeader'", ImageView.class);
        target.tvZhpj = Utils.findRequiredViewAsType(source, R.id.tv_zhpj, "field 'tvZhpj'", TextView.class);
        target.tvTotlaRank = Utils.findRequiredViewAsType(source, R.id.tv_totla_rank, "field 'tvTotlaRank'", TextView.class);
        target.llTotlaRank = Utils.findRequiredViewAsType(source, R.id.ll_totla_rank, "field 'llTotlaRank'", LinearLayout.class);
        target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", SmMgrRadarView.class);
        target.etvManagerDescription = Utils.findRequiredViewAsType(source, R.id.etv_manager_description, "field 'etvManagerDescription'", ExpandTextView.class);
        target.tvManagerFundCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_fund_count, "field 'tvManagerFundCount'", TextView.class);
        target.llManagerFund = Utils.findRequiredViewAsType(source, R.id.ll_manager_fund, "field 'llManagerFund'", LinearLayout.class);
        target.mPbZhpj = Utils.findRequiredViewAsType(source, R.id.pb_zhpj, "field 'mPbZhpj'", RatingBar.class);
        target.mTvSmManagerBestFund = Utils.findRequiredViewAsType(source, R.id.tv_sm_manager_best_fund, "field 'mTvSmManagerBestFund'", TextView.class);
        target.mTvManagerNameAbility = Utils.findRequiredViewAsType(source, R.id.tv_manager_name_ability, "field 'mTvManagerNameAbility'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmTabManager.SmTabManagerHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind fail the check above.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, in the same order
        // they were bound.
        target.tvManagerName = null;
        target.tvManagerEducation = null;
        target.tvGoodAtType = null;
        target.tvWorkHistory = null;
        target.tvWorkYear = null;
        target.tvYearReturn = null;
        target.ivManagerHeader = null;
        target.tvZhpj = null;
        target.tvTotlaRank = null;
        target.llTotlaRank = null;
        target.radarView = null;
        target.etvManagerDescription = null;
        target.tvManagerFundCount = null;
        target.llManagerFund = null;
        target.mPbZhpj = null;
        target.mTvSmManagerBestFund = null;
        target.mTvManagerNameAbility = null;
    }
}
