/*
 * Binds the settings page's twelve views: the logged-in and logged-out layouts; the texts for the
 * user's name, phone, bank-card count, risk result and bean count; and the level tip, button, icon
 * and layout. unbind nulls every one of them and refuses to run twice.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragSettings_ViewBinding implements Unbinder {
  private FragSettings target;

  @UiThread
  public FragSettings_ViewBinding(FragSettings target, View source) {
    this.target = target;

    // The two state layouts are plain Views, bound without a type check.
    target.mLayLogin = Utils.findRequiredView(source, R.id.lay_state_login, "field 'mLayLogin'");
    target.mLayLogout = Utils.findRequiredView(source, R.id.lay_state_logout, "field 'mLayLogout'");
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // This id is read from another R class than the rest, but the view found must still be a
    // TextView.
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, com.lanvilio.chinapay.R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvBankCount = Utils.findRequiredViewAsType(source, R.id.tv_bank_count, "field 'mTvBankCount'", TextView.class);
    target.mTvRiskResult = Utils.findRequiredViewAsType(source, R.id.tv_risk_result, "field 'mTvRiskResult'", TextView.class);
    target.mTvBeansCount = Utils.findRequiredViewAsType(source, R.id.tv_bean_count, "field 'mTvBeansCount'", TextView.class);
    target.mTvLeveTips = Utils.findRequiredViewAsType(source, R.id.tv_leve_tips, "field 'mTvLeveTips'", TextView.class);
    target.mTvLeveBtn = Utils.findRequiredViewAsType(source, R.id.tv_leve_btn, "field 'mTvLeveBtn'", TextView.class);
    // Must be an ImageView, or binding throws with the quoted field name.
    target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_leve, "field 'mIvUserLevel'", ImageView.class);
    // Checked only as a ViewGroup, so any layout class passes.
    target.mLayLeve = Utils.findRequiredViewAsType(source, R.id.lay_leve, "field 'mLayLeve'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the null check.
    this.target = null;

    target.mLayLogin = null;
    target.mLayLogout = null;
    target.mTvRealName = null;
    target.mTvUserName = null;
    target.mTvPhoneNum = null;
    target.mTvBankCount = null;
    target.mTvRiskResult = null;
    target.mTvBeansCount = null;
    target.mTvLeveTips = null;
    target.mTvLeveBtn = null;
    target.mIvUserLevel = null;
    target.mLayLeve = null;
  }
}

