/*
 * Binds and releases FragFundNotice's three view fields for ButterKnife: the constructor looks
 * each one up by id in the inflated source view and assigns it to the target, and unbind clears
 * them again.
 */
package com.evlavo.fund.archive.article;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragFundNotice_ViewBinding implements Unbinder {
  private FragFundNotice target;
  @UiThread
  public FragFundNotice_ViewBinding(FragFundNotice target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mProgressLay = Utils.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
    target.mNoticeContainer = Utils.findRequiredViewAsType(source, R.id.notice_container, "field 'mNoticeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFundNotice target = this.target;
    // A second unbind call throws, because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mProgressLay = null;
    target.mNoticeContainer = null;
  }
}
