/*
 * ButterKnife binder for AdpRcvCollegeList.ArticleHolder. The constructor finds the title text
 * view and the logo image view by id in the row view and writes them into the holder, and unbind
 * clears both fields again.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvCollegeList$ArticleHolder_ViewBinding implements Unbinder {
  private AdpRcvCollegeList.ArticleHolder target;

  @UiThread
  public AdpRcvCollegeList$ArticleHolder_ViewBinding(AdpRcvCollegeList.ArticleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_college_title, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_college_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRcvCollegeList.ArticleHolder target = this.target;
    // A second unbind fails here because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLogo = null;
  }
}
