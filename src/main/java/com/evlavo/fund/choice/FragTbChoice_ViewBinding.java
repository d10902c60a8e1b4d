/*
 * Looks up the choice tab's five views in the inflated layout, stores them in the fragment's
 * fields, and nulls those fields again on unbind. The constructor needs the inflated root as
 * source, so it can only run after the fragment's layout exists. Each binding instance can be
 * unbound once.
 */
package com.evlavo.fund.choice;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.fund.R;

/**
 * The choice tab's views, in ButterKnife's generated form (the page's @BindView ids).
 */
public class FragTbChoice_ViewBinding implements Unbinder {
  private FragTbChoice target;

  /**
   * Every lookup is a required one: a missing id, or a view of another type, fails at once with an
   * exception that names the field. The fragment's fields are set directly, so they can't be
   * private.
   */
  public FragTbChoice_ViewBinding(FragTbChoice target, View source) {
    this.target = target;

    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mPbLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mRcTitleView = Utils.findRequiredViewAsType(source, R.id.rc_title_view, "field 'mRcTitleView'", RecyclerView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'mRcView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragTbChoice target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of nulling
    // fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEmpty = null;
    target.mPbLoading = null;
    target.mRcTitleView = null;
    target.mRcView = null;
    target.mRefreshLayout = null;
  }
}
