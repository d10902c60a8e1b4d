/*
 * Binds FragNotesSell's four view fields by id from the inflated layout, and each lookup fails if
 * the view is missing or has the wrong type. unbind nulls these fields again.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragNotesSell_ViewBinding implements Unbinder {
  private FragNotesSell target;

  public FragNotesSell_ViewBinding(FragNotesSell target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", TableLayout.class);
    target.mSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mSubmitTime'", TextView.class);
    target.mTvSureTime = Utils.findRequiredViewAsType(source, R.id.tv_sure_time, "field 'mTvSureTime'", TextView.class);
    target.mTvGainTime = Utils.findRequiredViewAsType(source, R.id.tv_gain_time, "field 'mTvGainTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FragNotesSell target = this.target;
    // Binding can be cleared only once: target is set to null first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
    target.mSubmitTime = null;
    target.mTvSureTime = null;
    target.mTvGainTime = null;
  }
}
