/*
 * Butter Knife binding for FragGmFloatDesc: the constructor sets the TextView field from the
 * source view by id, failing if it is absent or of the wrong type.
 */
package com.evlavo.fund.archive.traderate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragGmFloatDesc_ViewBinding implements Unbinder {
  private FragGmFloatDesc target;

  public FragGmFloatDesc_ViewBinding(FragGmFloatDesc target, View source) {
    this.target = target;

    target.mTvSoundContent = Utils.findRequiredViewAsType(source, R.id.tv_gm_float_content, "field 'mTvSoundContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragGmFloatDesc target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSoundContent = null;
  }
}
