/*
 * Butter Knife binding for FragThemeFundDetail: the constructor looks up five views by id in the
 * source view and writes them into the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.evlavo.fund.board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragThemeFundDetail_ViewBinding implements Unbinder {
  private FragThemeFundDetail target;

  @UiThread
  public FragThemeFundDetail_ViewBinding(FragThemeFundDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_theme_fund_detail, "field 'mLv'", ListView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_theme_des, "field 'mTvDes'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'mTvTitle'", TextView.class);
    target.mTvYearIncrease = Utils.findRequiredViewAsType(source, R.id.tv_year_increase, "field 'mTvYearIncrease'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragThemeFundDetail target = this.target;
    // Unbinding works once; the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mTvDes = null;
    target.mTvTitle = null;
    target.mTvYearIncrease = null;
    target.mEmptyView = null;
  }
}
