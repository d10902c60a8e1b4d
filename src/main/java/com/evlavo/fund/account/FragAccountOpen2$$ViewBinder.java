package com.evlavo.fund.account;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.ClearableEdittext;
import com.evlavo.fund.widgets.ImageTextBtn;

import evlavo.android.palmfund.R;

/**
 * Binds the five required inputs of step two; a missing id makes binding fail.
 */
public class FragAccountOpen2$$ViewBinder<T extends FragAccountOpen2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_btn3, "field 'mITBsubmit'");
    target.mITBsubmit = finder.castView(view, R.id.submit_btn3, "field 'mITBsubmit'");
    view = finder.findRequiredView(source, R.id.cb_reg, "field 'mCbReg'");
    target.mCbReg = finder.castView(view, R.id.cb_reg, "field 'mCbReg'");
    view = finder.findRequiredView(source, R.id.cet_name, "field 'mCETCustName'");
    target.mCETCustName = finder.castView(view, R.id.cet_name, "field 'mCETCustName'");
    view = finder.findRequiredView(source, R.id.cet_no, "field 'mCETIdNo'");
    target.mCETIdNo = finder.castView(view, R.id.cet_no, "field 'mCETIdNo'");
    view = finder.findRequiredView(source, R.id.cet_login_pwd, "field 'mCETCustPwd'");
    target.mCETCustPwd = finder.castView(view, R.id.cet_login_pwd, "field 'mCETCustPwd'");
  }

  /**
   * Drops all bound view references, so they must not be used after unbinding.
   */
  @Override public void unbind(T target) {
    target.mITBsubmit = null;
    target.mCbReg = null;
    target.mCETCustName = null;
    target.mCETIdNo = null;
    target.mCETCustPwd = null;
  }
}
