/*
 * Binds a SimuFuncOneHolder row. Eleven views are found in source and written into the holder:
 * four RecyclerViews (rcv_sm_func_1 to rcv_sm_func_3 and rcv_sm_func_3_tab), the recom title text
 * and its layout, a refresh text, a tips layout with its ImageView and ViewFlipper, and the card
 * module title layout. unbind sets all eleven fields back to null and, because it clears target
 * first, can run only once.
 */
package com.evlavo.fund.simu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$SimuFuncOneHolder_ViewBinding implements Unbinder {
  private AdpSimuHomeRecView.SimuFuncOneHolder target;

  public AdpSimuHomeRecView$SimuFuncOneHolder_ViewBinding(AdpSimuHomeRecView.SimuFuncOneHolder target, View source) {
    this.target = target;

    // All four RecyclerView fields must be RecyclerViews in the layout, or construction throws an
    // exception naming the field.
    target.mRcVSmFunc1 = Utils.findRequiredViewAsType(source, R.id.rcv_sm_func_1, "field 'mRcVSmFunc1'", RecyclerView.class);
    target.mRcVSmFunc2 = Utils.findRequiredViewAsType(source, R.id.rcv_sm_func_2, "field 'mRcVSmFunc2'", RecyclerView.class);
    target.mRcVSmFunc3 = Utils.findRequiredViewAsType(source, R.id.rcv_sm_func_3, "field 'mRcVSmFunc3'", RecyclerView.class);
    target.mTvRecomTitle = Utils.findRequiredViewAsType(source, R.id.tv_recom_title, "field 'mTvRecomTitle'", TextView.class);
    // lay_recom_title, lay_tips and lay_card_module_title are kept as plain View, so only their
    // presence is checked.
    target.mLayRecomTitle = Utils.findRequiredView(source, R.id.lay_recom_title, "field 'mLayRecomTitle'");
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    target.mLayTips = Utils.findRequiredView(source, R.id.lay_tips, "field 'mLayTips'");
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.mvfpTips = Utils.findRequiredViewAsType(source, R.id.vfp_tips, "field 'mvfpTips'", ViewFlipper.class);
    target.mLayCardModuleTitle = Utils.findRequiredView(source, R.id.lay_card_module_title, "field 'mLayCardModuleTitle'");
    target.mRcVSmFunc3Tab = Utils.findRequiredViewAsType(source, R.id.rcv_sm_func_3_tab, "field 'mRcVSmFunc3Tab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpSimuHomeRecView.SimuFuncOneHolder target = this.target;
    // Checking and clearing target here makes the binding single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcVSmFunc1 = null;
    target.mRcVSmFunc2 = null;
    target.mRcVSmFunc3 = null;
    target.mTvRecomTitle = null;
    target.mLayRecomTitle = null;
    target.mTvRefresh = null;
    target.mLayTips = null;
    target.ivTips = null;
    target.mvfpTips = null;
    target.mLayCardModuleTitle = null;
    target.mRcVSmFunc3Tab = null;
  }
}
