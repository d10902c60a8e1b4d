package com.evlavo.fund.account;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

// Generated code from Butter Knife. Do not modify!
public class FragActive2SetPwd$$ViewBinder<T extends com.evlavo.fund.account.FragActive2SetPwd> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is required: a missing view id makes the binding throw instead of leaving the
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_sm_sender, "field 'mSmSender'");
    target.mSmSender = finder.castView(view, R.id.lay_sm_sender, "field 'mSmSender'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.et_password_trade, "field 'mEtPassTrade'");
    target.mEtPassTrade = finder.castView(view, R.id.et_password_trade, "field 'mEtPassTrade'");
    view = finder.findRequiredView(source, R.id.et_password_login, "field 'mEtPassLogin'");
    target.mEtPassLogin = finder.castView(view, R.id.et_password_login, "field 'mEtPassLogin'");
  }

  /**
   * Clears the bound views so the fragment holds no view references after unbind; any access to
   * them afterwards would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mSmSender = null;
    target.mTvSubmit = null;
    target.mEtPassTrade = null;
    target.mEtPassLogin = null;
  }
}
