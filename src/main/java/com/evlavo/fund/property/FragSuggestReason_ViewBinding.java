/*
 * ButterKnife binding for FragSuggestReason. The constructor assigns the required TextView to the
 * fragment, and unbind clears it and the fragment reference.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragSuggestReason_ViewBinding implements Unbinder {
  private FragSuggestReason target;

  public FragSuggestReason_ViewBinding(FragSuggestReason target, View source) {
    this.target = target;

    target.mTvSubmitSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest_type, "field 'mTvSubmitSuggest'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSuggestReason target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmitSuggest = null;
  }
}
