/*
 * Connects IndexValuationHeader's two TextView fields to the views with ids tv_pe and tv_pb under
 * a source view, and clears them again on unbind. Unbind may run only once.
 */
package com.evlavo.fund.indexvaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class IndexValuationHeader_ViewBinding implements Unbinder {
  private IndexValuationHeader target;

  public IndexValuationHeader_ViewBinding(IndexValuationHeader target) {
    // The header itself is used as the source, so its own children are searched.
    this(target, target);
  }

  public IndexValuationHeader_ViewBinding(IndexValuationHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout without these ids fails at bind time.
    target.tvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'tvPe'", TextView.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexValuationHeader target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPe = null;
    target.tvPb = null;
  }
}
