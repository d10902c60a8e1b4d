/*
 * Copies three views found under the source view into the page's fields when the binding is built,
 * and clears them again in unbind. The private target field is both the link to the page and the
 * flag that the bindings are live, so unbind can run once.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragRecommendAdPage by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragRecommendAdPage_ViewBinding implements Unbinder {
  private FragRecommendAdPage target;

  @UiThread
  public FragRecommendAdPage_ViewBinding(FragRecommendAdPage target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRecommendAdPage target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvTag = null;
  }
}
