package com.evlavo.fund.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class FragSettings$$ViewBinder<T extends FragSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_state_login, "field 'mLayLogin'");
    target.mLayLogin = view;
    view = finder.findRequiredView(source, R.id.lay_state_logout, "field 'mLayLogout'");
    target.mLayLogout = view;
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // The phone-number id comes from the com.lanvilio.chinapay R class, not the app's own R, matching
    // the field's @Bind annotation.
    view = finder.findRequiredView(source, com.lanvilio.chinapay.R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, com.lanvilio.chinapay.R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_bank_count, "field 'mTvBankCount'");
    target.mTvBankCount = finder.castView(view, R.id.tv_bank_count, "field 'mTvBankCount'");
    view = finder.findRequiredView(source, R.id.tv_risk_result, "field 'mTvRiskResult'");
    target.mTvRiskResult = finder.castView(view, R.id.tv_risk_result, "field 'mTvRiskResult'");
    view = finder.findRequiredView(source, R.id.tv_bean_count, "field 'mTvBeansCount'");
    target.mTvBeansCount = finder.castView(view, R.id.tv_bean_count, "field 'mTvBeansCount'");
    view = finder.findRequiredView(source, R.id.tv_leve_tips, "field 'mTvLeveTips'");
    target.mTvLeveTips = finder.castView(view, R.id.tv_leve_tips, "field 'mTvLeveTips'");
    view = finder.findRequiredView(source, R.id.tv_leve_btn, "field 'mTvLeveBtn'");
    target.mTvLeveBtn = finder.castView(view, R.id.tv_leve_btn, "field 'mTvLeveBtn'");
    view = finder.findRequiredView(source, R.id.iv_user_leve, "field 'mIvUserLevel'");
    target.mIvUserLevel = finder.castView(view, R.id.iv_user_leve, "field 'mIvUserLevel'");
    view = finder.findRequiredView(source, R.id.lay_leve, "field 'mLayLeve'");
    target.mLayLeve = finder.castView(view, R.id.lay_leve, "field 'mLayLeve'");
  }

  /**
   * Clears every bound field, so any use of a view after unbind would hit null.
   */
  @Override public void unbind(T target) {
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
