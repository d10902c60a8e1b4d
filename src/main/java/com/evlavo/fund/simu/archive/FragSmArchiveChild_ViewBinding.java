/*
 * Binds the views of a FragSmArchiveChild layout onto the fragment's fields and connects eight
 * clickable views to the fragment's onClick method, then undoes all of it in unbind. The
 * constructor looks up every view in source by resource id and assigns it to a fragment field; a
 * view that also takes a click is kept in a private field here as well, so unbind can later detach
 * its listener. unbind nulls target before anything else, so it can run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.evlavo.fund.simu.archive;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;

public class FragSmArchiveChild_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private FragSmArchiveChild target;

    /**
     * Held only so unbind can remove this view's click listener; the fragment keeps the same view
     * as mTvTendencyType.
     */
    private View viewTendencyType;

    private View viewTendencySettings;

    private View viewQijianHelp;

    /**
     * The company row has no fragment field; this reference is the only one kept, and it is used
     * just to detach the listener.
     */
    private View viewCompany;

    private View viewFundInfo;

    private View viewBuy;

    private View viewYjfxItem;

    private View viewFxfxItem;

    /**
     * Every lookup is required: if source has no view with the id, the Butterknife lookup fails at
     * once, and the quoted text names the field or method in that error.
     */
    public FragSmArchiveChild_ViewBinding(final FragSmArchiveChild target, View source) {
        this.target = target;

        target.mTabRank = Utils.findRequiredViewAsType(source, R.id.tab_sm_rank, "field 'mTabRank'", TabLayout.class);
        target.mVpSmIndex = Utils.findRequiredViewAsType(source, R.id.vp_sm_index, "field 'mVpSmIndex'", ViewPager.class);
        target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.lay_sm_char, "field 'mChartLayout'", SmDetailsChartLayout.class);
        // Looked up without a cast, unlike the typed lookups around it.
        target.mLayChartHintContent = Utils.findRequiredView(source, R.id.lay_hint_content, "field 'mLayChartHintContent'");
        target.mTvChartHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvChartHintContent'", TextView.class);
        target.mTvChartHintExpand = Utils.findRequiredViewAsType(source, R.id.tv_hint_expand, "field 'mTvChartHintExpand'", TextView.class);
        target.mTvDataSrc = Utils.findRequiredViewAsType(source, R.id.tv_data_src, "field 'mTvDataSrc'", TextView.class);
        target.mLayRisk = Utils.findRequiredView(source, R.id.lay_include_risk_rate, "field 'mLayRisk'");
        target.mLayYjfxAndFxfx = Utils.findRequiredView(source, R.id.lay_yjfx_and_fxfx, "field 'mLayYjfxAndFxfx'");
        // Only the ViewStub itself is bound; nothing it may later inflate is looked up here.
        target.mLayQijian1Stub = Utils.findRequiredViewAsType(source, R.id.viewstub_sm_qijian_basic_info, "field 'mLayQijian1Stub'", ViewStub.class);
        target.mLayQijian2Stub = Utils.findRequiredViewAsType(source, R.id.viewstub_sm_qijian_basic_info2, "field 'mLayQijian2Stub'", ViewStub.class);
        target.tvFundLevel = Utils.findRequiredViewAsType(source, R.id.tv_fund_risk_level, "field 'tvFundLevel'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.mTvBuyNumAndRate = Utils.findRequiredViewAsType(source, R.id.tv_num_and_rate, "field 'mTvBuyNumAndRate'", TextView.class);
        target.mLaySmMgr = Utils.findRequiredView(source, R.id.lay_sm_manager, "field 'mLaySmMgr'");
        target.mManagerContainer = Utils.findRequiredViewAsType(source, R.id.ll_manager_container, "field 'mManagerContainer'", LinearLayout.class);
        target.mLayHeavyHold = Utils.findRequiredView(source, R.id.ll_sm_fund_heavy_hold, "field 'mLayHeavyHold'");
        target.mLayFhfc = Utils.findRequiredView(source, R.id.ll_sm_fund_fhfc, "field 'mLayFhfc'");
        target.mLayTendency = Utils.findRequiredView(source, R.id.lay_tendency, "field 'mLayTendency'");
        // Reused for each view that gets both a field and a listener: it is found once, cast for
        // the field, saved for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tendency_type, "field 'mTvTendencyType' and method 'onClick'");
        // Checks that the view found above is a TextView, failing with the field description if it
        // is not.
        target.mTvTendencyType = Utils.castView(view, R.id.tv_tendency_type, "field 'mTvTendencyType'", TextView.class);
        viewTendencyType = view;
        // Rapid repeat clicks are filtered by the debouncing listener before doClick runs; all
        // eight listeners forward to the same target.onClick, so that method must tell the views
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter, not this.target, so the call still reaches
                // the fragment after unbind clears the field; removing the listener in unbind is
                // what stops it.
                target.onClick(v);
            }
        });
        target.mTvTendencyUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_tendency_date, "field 'mTvTendencyUpdateDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tendency_settings, "field 'mTvTendencySettings' and method 'onClick'");
        target.mTvTendencySettings = Utils.castView(view, R.id.tv_tendency_settings, "field 'mTvTendencySettings'", TextView.class);
        viewTendencySettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_office_help_qijian, "field 'mTvQijianHelp' and method 'onClick'");
        target.mTvQijianHelp = Utils.castView(view, R.id.iv_office_help_qijian, "field 'mTvQijianHelp'", TextView.class);
        viewQijianHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Another ViewStub, bound the same way as the two stubs above.
        target.mQijianRelativeStub = Utils.findRequiredViewAsType(source, R.id.lay_qijian_relative_list, "field 'mQijianRelativeStub'", ViewStub.class);
        target.mLaySmChartDesc = Utils.findRequiredView(source, R.id.lay_sm_chart_desc, "field 'mLaySmChartDesc'");
        // Bound only for its click; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
        viewCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sm_fund_info, "method 'onClick'");
        viewFundInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sm_buy, "method 'onClick'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sdjd_yjfx_item, "method 'onClick'");
        viewYjfxItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sdjd_fxfx_item, "method 'onClick'");
        viewFxfxItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: the fragment's fields are cleared first, then every click listener
     * is removed and the saved view references are dropped.
     */
    @Override
    public void unbind() {
        FragSmArchiveChild target = this.target;
        // Guard against a second unbind or an unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds any of its bound views, so any later access to
        // these fields in the fragment meets null.
        target.mTabRank = null;
        target.mVpSmIndex = null;
        target.mChartLayout = null;
        target.mLayChartHintContent = null;
        target.mTvChartHintContent = null;
        target.mTvChartHintExpand = null;
        target.mTvDataSrc = null;
        target.mLayRisk = null;
        target.mLayYjfxAndFxfx = null;
        target.mLayQijian1Stub = null;
        target.mLayQijian2Stub = null;
        target.tvFundLevel = null;
        target.tvCompanyName = null;
        target.mTvBuyNumAndRate = null;
        target.mLaySmMgr = null;
        target.mManagerContainer = null;
        target.mLayHeavyHold = null;
        target.mLayFhfc = null;
        target.mLayTendency = null;
        target.mTvTendencyType = null;
        target.mTvTendencyUpdateDate = null;
        target.mTvTendencySettings = null;
        target.mTvQijianHelp = null;
        target.mQijianRelativeStub = null;
        target.mLaySmChartDesc = null;

        // Each listener is an anonymous class holding the fragment, so it is detached before the
        // reference is dropped to stop the view from calling the fragment or keeping it reachable.
        viewTendencyType.setOnClickListener(null);
        viewTendencyType = null;
        viewTendencySettings.setOnClickListener(null);
        viewTendencySettings = null;
        viewQijianHelp.setOnClickListener(null);
        viewQijianHelp = null;
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewFundInfo.setOnClickListener(null);
        viewFundInfo = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewYjfxItem.setOnClickListener(null);
        viewYjfxItem = null;
        viewFxfxItem.setOnClickListener(null);
        viewFxfxItem = null;
    }
}
