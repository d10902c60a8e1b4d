/*
 * Binds FragSmArticleList's three type buttons (all, video, article) from the inflated layout by
 * id, and sets them to null again on unbind.
 */
package com.evlavo.fund.simu.archive.relative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmArticleList_ViewBinding implements Unbinder {
  private FragSmArticleList target;

  public FragSmArticleList_ViewBinding(FragSmArticleList target, View source) {
    this.target = target;

    // Each lookup is a "required" one, so a layout without the id throws at bind time with the
    // field named in the message.
    target.mTvTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'mTvTypeAll'", TextView.class);
    target.mTvTypeVideo = Utils.findRequiredViewAsType(source, R.id.tv_type_video, "field 'mTvTypeVideo'", TextView.class);
    target.mTvTypeArticle = Utils.findRequiredViewAsType(source, R.id.tv_type_article, "field 'mTvTypeArticle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmArticleList target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeAll = null;
    target.mTvTypeVideo = null;
    target.mTvTypeArticle = null;
  }
}
