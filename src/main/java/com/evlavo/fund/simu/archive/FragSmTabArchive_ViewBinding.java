/*
 * Connects FragSmTabArchive's annotated view fields to views looked up by id in an inflated root,
 * and routes taps on seven views to the fragment's onClick. The constructor looks up each view and
 * assigns it to the fragment's matching field. For the clickable views, it also stores the view
 * locally and attaches a debouncing listener. unbind reverses this: it nulls the fragment's view
 * fields and detaches the seven listeners. unbind works once, and a second call throws.
 */
package com.evlavo.fund.simu.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmTabArchive_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private FragSmTabArchive target;

  /**
   * References kept only so unbind can remove their click listeners; four of them are not stored
   * on the fragment at all.
   */
  private View qijianInfoView;
  private View videoView;
  private View musicView;
  private View companyInfoView;
  private View fundInfoView;
  private View buyView;
  private View officeHelpView;

  @UiThread
  public FragSmTabArchive_ViewBinding(final FragSmTabArchive target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method; it is used in the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_sm_qijian_info, "field 'mLayQijian' and method 'onClick'");
    target.mLayQijian = view;
    qijianInfoView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which passes
    // the tapped view on to the fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also casts the found view to the given class and fails if the view is
    // of another type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyRegisterMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_register_money, "field 'tvCompanyRegisterMoney'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_company_found_date, "field 'tvCompanyFoundDate'", TextView.class);
    target.tvAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvAreaTv'", TextView.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.tvFundCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_fund_create_date, "field 'tvFundCreateDate'", TextView.class);
    target.tvFundState = Utils.findRequiredViewAsType(source, R.id.tv_fund_state, "field 'tvFundState'", TextView.class);
    target.tvFundCustodian = Utils.findRequiredViewAsType(source, R.id.tv_fund_custodian, "field 'tvFundCustodian'", TextView.class);
    target.tvFundLevel = Utils.findRequiredViewAsType(source, R.id.tv_fund_risk_level, "field 'tvFundLevel'", TextView.class);
    target.mNumBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumBuyTv'", TextView.class);
    target.mRateBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateBuyTv'", TextView.class);
    target.mDateBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateBuyTv'", TextView.class);
    target.mManagerRateBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_manager_rate, "field 'mManagerRateBuyTv'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.mSmManagerView = Utils.findRequiredViewAsType(source, R.id.item_sm_manager, "field 'mSmManagerView'", ItemSmManagerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sm_video, "field 'mLayVideo' and method 'onClick'");
    target.mLayVideo = view;
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sm_music, "field 'mLayMusic' and method 'onClick'");
    target.mLayMusic = view;
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'mContainer'", LinearLayout.class);
    target.mTvQijianName = Utils.findRequiredViewAsType(source, R.id.tv_qijain_name, "field 'mTvQijianName'", TextView.class);
    target.mTvQijianHb1N = Utils.findRequiredViewAsType(source, R.id.tv_qijian_increase, "field 'mTvQijianHb1N'", TextView.class);
    target.mTvQijianNetvalueDate = Utils.findRequiredViewAsType(source, R.id.tv_qijian_netvalue_date, "field 'mTvQijianNetvalueDate'", TextView.class);
    target.mTvQijianNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_qijian_netvalue, "field 'mTvQijianNetvalue'", TextView.class);
    target.mMusicContainer = Utils.findRequiredViewAsType(source, R.id.ll_music_container, "field 'mMusicContainer'", LinearLayout.class);
    // These two are plain View fields, so no cast is needed; the fragment only toggles their
    // visibility.
    target.mLayHeavyHold = Utils.findRequiredView(source, R.id.ll_sm_fund_heavy_hold, "field 'mLayHeavyHold'");
    target.mLayFhfc = Utils.findRequiredView(source, R.id.ll_sm_fund_fhfc, "field 'mLayFhfc'");
    // This view is click-only: the fragment has no field for it, so this binding holds the only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_sm_company_info, "method 'onClick'");
    companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sm_fund_info, "method 'onClick'");
    fundInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sm_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help icon's tap leads to the flagship explanation dialog in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_office_help, "method 'onClick'");
    officeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmTabArchive target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are released.
    this.target = null;

    // From here on, every view field of the fragment is null.
    target.mLayQijian = null;
    target.tvCompanyName = null;
    target.tvCompanyRegisterMoney = null;
    target.tvCompanyType = null;
    target.tvCompanyFoundDate = null;
    target.tvAreaTv = null;
    target.tvFundName = null;
    target.tvFundCreateDate = null;
    target.tvFundState = null;
    target.tvFundCustodian = null;
    target.tvFundLevel = null;
    target.mNumBuyTv = null;
    target.mRateBuyTv = null;
    target.mDateBuyTv = null;
    target.mManagerRateBuyTv = null;
    target.pbLoading = null;
    target.mSmManagerView = null;
    target.mLayVideo = null;
    target.mLayMusic = null;
    target.mContainer = null;
    target.mTvQijianName = null;
    target.mTvQijianHb1N = null;
    target.mTvQijianNetvalueDate = null;
    target.mTvQijianNetvalue = null;
    target.mMusicContainer = null;
    target.mLayHeavyHold = null;
    target.mLayFhfc = null;

    // Removing each listener drops the views' references back to the fragment through the
    // anonymous listener classes.
    qijianInfoView.setOnClickListener(null);
    qijianInfoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    companyInfoView.setOnClickListener(null);
    companyInfoView = null;
    fundInfoView.setOnClickListener(null);
    fundInfoView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    officeHelpView.setOnClickListener(null);
    officeHelpView = null;
  }
}
