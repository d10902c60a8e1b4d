/*
 * Looks up the submit button by id in the inflated row and stores it in the submit holder; unbind
 * drops the holder reference and the button field, and throws if it is called a second time.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRankSelectOpt$SubmitHolder_ViewBinding implements Unbinder {
  private AdpRankSelectOpt.SubmitHolder target;

  public AdpRankSelectOpt$SubmitHolder_ViewBinding(AdpRankSelectOpt.SubmitHolder target,
      View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpRankSelectOpt.SubmitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
  }
}
