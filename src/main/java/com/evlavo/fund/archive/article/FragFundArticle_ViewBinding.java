/*
 * Binds FragFundArticle's three annotated view fields for ButterKnife. The constructor looks up
 * each id in the given root and fails if a view is missing or has the wrong type, and unbind
 * clears the fields again.
 */
package com.evlavo.fund.archive.article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragFundArticle_ViewBinding implements Unbinder {
  private FragFundArticle target;

  public FragFundArticle_ViewBinding(FragFundArticle target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mProgressLay = Utils.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_article_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragFundArticle target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mProgressLay = null;
    target.mContainer = null;
  }
}
