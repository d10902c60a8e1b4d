/*
 * Binds FragMine's 18 annotated view fields to views found by id under a given root, and clears
 * them again. The constructor looks up each id under source and assigns it to the target field;
 * Butterknife's findRequired helpers throw when a required view is missing or has the wrong type.
 * unbind nulls every one of those fields and may run only once per binding.
 */
package com.evlavo.fund.init.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.service.MineServiceLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragMine_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind clears it so a second unbind is detected.
   */
  private FragMine target;

  public FragMine_ViewBinding(FragMine target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout view of another type fails here,
    // at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", ConstraintLayout.class);
    target.mLayLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_login, "field 'mLayLoginState'", LinearLayout.class);
    target.mLayUnLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_un_login, "field 'mLayUnLoginState'", LinearLayout.class);
    target.mTvUnLoginBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvUnLoginBtn1'", TextView.class);
    target.mTvUnLoginBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_piggy_login, "field 'mTvUnLoginBtn2'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvRealNameLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_real_name_loginout, "field 'mTvRealNameLoginOut'", TextView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'mIvMsg'", ImageView.class);
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.mSysMsg = Utils.findRequiredViewAsType(source, R.id.lay_sys_msg, "field 'mSysMsg'", ViewGroup.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMsg'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraintLayout'", ConstraintLayout.class);
    target.mItemService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'mItemService'", MineServiceLayout.class);
    target.tvMoreAbout = Utils.findRequiredViewAsType(source, R.id.tv_more_about, "field 'tvMoreAbout'", TextView.class);
    // Uses the untyped lookup because containerInvestment is declared as a plain View.
    target.containerInvestment = Utils.findRequiredView(source, R.id.containerInvestmentManager, "field 'containerInvestment'");
    target.moduleList = Utils.findRequiredViewAsType(source, R.id.moduleList, "field 'moduleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragMine target = this.target;
    // A second unbind on the same binding throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // After this the fragment's view fields are null until a new binding runs.
    target.mRefreshLayout = null;
    target.mRlTitle = null;
    target.mLayLoginState = null;
    target.mLayUnLoginState = null;
    target.mTvUnLoginBtn1 = null;
    target.mTvUnLoginBtn2 = null;
    target.mTvRealName = null;
    target.mTvRealNameLoginOut = null;
    target.mIvMsg = null;
    target.lay_1 = null;
    target.tv_info = null;
    target.mSysMsg = null;
    target.mTvMsg = null;
    target.constraintLayout = null;
    target.mItemService = null;
    target.tvMoreAbout = null;
    target.containerInvestment = null;
    target.moduleList = null;
  }
}
