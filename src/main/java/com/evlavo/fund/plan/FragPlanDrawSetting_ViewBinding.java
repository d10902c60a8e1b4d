/*
 * Butter Knife binder that fills the twelve view fields of FragPlanDrawSetting from a root view
 * and clears them again. The constructor looks up each id in source, checked against the expected
 * type, and assigns it to the fragment field. unbind nulls the same fields and its own target, so
 * a second unbind throws IllegalStateException.
 */
package com.evlavo.fund.plan;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.R;
import com.evlavo.fund.property.TipsGroupView;
import com.evlavo.fund.widgets.NoSpecialSymbolsEdt;

public class FragPlanDrawSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private FragPlanDrawSetting target;

  public FragPlanDrawSetting_ViewBinding(FragPlanDrawSetting target, View source) {
    this.target = target;

    // Each lookup names its field, so a view that is missing or of the wrong type fails with that
    // field name in the message.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivPlanBg, "field 'mIvBg'", ImageView.class);
    target.mEtPlanName = Utils.findRequiredViewAsType(source, R.id.etPlanName, "field 'mEtPlanName'", NoSpecialSymbolsEdt.class);
    target.mTvAvailMoney = Utils.findRequiredViewAsType(source, R.id.tvAvailMoney, "field 'mTvAvailMoney'", TextView.class);
    target.mTvBankFrom = Utils.findRequiredViewAsType(source, R.id.tvBankFrom, "field 'mTvBankFrom'", TextView.class);
    target.mSearchTipsGroupView = Utils.findRequiredViewAsType(source, R.id.search_tips, "field 'mSearchTipsGroupView'", TipsGroupView.class);
    target.mEtPlanMoney = Utils.findRequiredViewAsType(source, R.id.etPlanMoney, "field 'mEtPlanMoney'", ClearableEdittext.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_bindcard, "field 'mCheckBox'", CheckBox.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mBtnNext'", Button.class);
    target.mTvDrawDateSign = Utils.findRequiredViewAsType(source, R.id.tv_draw_date_sign, "field 'mTvDrawDateSign'", TextView.class);
    target.mTvTakeGetDate = Utils.findRequiredViewAsType(source, R.id.tv_take_getdate, "field 'mTvTakeGetDate'", TextView.class);
    target.mLlTakeDate = Utils.findRequiredViewAsType(source, R.id.ll_take_date, "field 'mLlTakeDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragPlanDrawSetting target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mEtPlanName = null;
    target.mTvAvailMoney = null;
    target.mTvBankFrom = null;
    target.mSearchTipsGroupView = null;
    target.mEtPlanMoney = null;
    target.mTvDate = null;
    target.mCheckBox = null;
    target.mBtnNext = null;
    target.mTvDrawDateSign = null;
    target.mTvTakeGetDate = null;
    target.mLlTakeDate = null;
  }
}
