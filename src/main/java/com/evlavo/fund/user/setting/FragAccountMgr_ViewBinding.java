/*
 * Binds views from the account-management layout onto FragAccountMgr's fields, and clears them
 * again. The constructor looks up each id in source and assigns it to its field. findRequiredView
 * fails at once if an id is missing, and the AsType variant also checks the view's class. unbind
 * nulls every field so the fragment holds no views once its layout is gone, and it may run only
 * once per binding.
 */
package com.evlavo.fund.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.user.R;

public class FragAccountMgr_ViewBinding implements Unbinder {
  private FragAccountMgr target;

  /**
   * Each quoted string names the target field and appears in the error raised when that view is
   * missing or of the wrong type.
   */
  public FragAccountMgr_ViewBinding(FragAccountMgr target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.lay_content, "field 'contentView'");
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", CommonExceptionEmptyView.class);
    target.modifyPhoneTv = Utils.findRequiredViewAsType(source, R.id.modify_phone_tv, "field 'modifyPhoneTv'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'mTvPhoneNum'", TextView.class);
    target.mTvCertifiedStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'mTvCertifiedStatus'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_riskLevel, "field 'mTvRiskLevel'", TextView.class);
    target.mTvBankCount = Utils.findRequiredViewAsType(source, R.id.tv_bankCount, "field 'mTvBankCount'", TextView.class);
    // Rows such as cash div mode, change account and third auth are bound as plain View, so the
    // fragment can only use View methods on them.
    target.mLayCashDivMode = Utils.findRequiredView(source, R.id.lay_cash_div_mode, "field 'mLayCashDivMode'");
    target.mTvDivMode = Utils.findRequiredViewAsType(source, R.id.tv_cash_div_mode, "field 'mTvDivMode'", TextView.class);
    target.tvStateTaxationAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_state_taxation_announcement, "field 'tvStateTaxationAnnouncement'", TextView.class);
    target.layChangeAccount = Utils.findRequiredView(source, R.id.lay_change_account, "field 'layChangeAccount'");
    target.layThirdAuth = Utils.findRequiredView(source, R.id.lay_third_auth, "field 'layThirdAuth'");
    target.tvThirdAuth = Utils.findRequiredViewAsType(source, R.id.tv_third_auth, "field 'tvThirdAuth'", TextView.class);
  }

  @Override
  public void unbind() {
    FragAccountMgr target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor has to be nulled here. A field added there but not here
    // keeps its view referenced after unbind.
    target.contentView = null;
    target.stateView = null;
    target.modifyPhoneTv = null;
    target.mTvPhoneNum = null;
    target.mTvCertifiedStatus = null;
    target.mTvNickname = null;
    target.mTvRiskLevel = null;
    target.mTvBankCount = null;
    target.mLayCashDivMode = null;
    target.mTvDivMode = null;
    target.tvStateTaxationAnnouncement = null;
    target.layChangeAccount = null;
    target.layThirdAuth = null;
    target.tvThirdAuth = null;
  }
}
