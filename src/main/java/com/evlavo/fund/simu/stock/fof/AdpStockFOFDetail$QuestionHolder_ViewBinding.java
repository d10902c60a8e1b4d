/*
 * Binds the single SmQuestionDataLayout of AdpStockFOFDetail.QuestionHolder from the row's
 * lay_root id and clears it in unbind. The lookup throws if the id is absent or the view is not
 * that class. A second unbind throws.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.SmQuestionDataLayout;

public class AdpStockFOFDetail$QuestionHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.QuestionHolder target;

  public AdpStockFOFDetail$QuestionHolder_ViewBinding(AdpStockFOFDetail.QuestionHolder target,
      View source) {
    this.target = target;

    target.mLayQuestion = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'mLayQuestion'", SmQuestionDataLayout.class);
  }

  @Override
  public void unbind() {
    AdpStockFOFDetail.QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayQuestion = null;
  }
}
