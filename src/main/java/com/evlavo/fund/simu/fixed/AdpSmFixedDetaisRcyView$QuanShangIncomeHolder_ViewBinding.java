/*
 * Binds a QuanShangIncomeHolder row by finding the ImageView iv_quan_shang_income in source and
 * storing it in the holder; unbind releases it again.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$QuanShangIncomeHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.QuanShangIncomeHolder target;

  public AdpSmFixedDetaisRcyView$QuanShangIncomeHolder_ViewBinding(AdpSmFixedDetaisRcyView.QuanShangIncomeHolder target, View source) {
    this.target = target;

    target.mIvQuanShangIncome = Utils.findRequiredViewAsType(source, R.id.iv_quan_shang_income, "field 'mIvQuanShangIncome'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.QuanShangIncomeHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQuanShangIncome = null;
  }
}
