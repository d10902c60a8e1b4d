/*
 * Fills four view fields of the recommend fragment from the inflated layout and clears them again
 * on unbind. Each required lookup fails with the quoted field name when the id is absent or, for
 * typed lookups, when the view is of another class.
 */
package com.evlavo.fund.recommend;

import android.view.View;
import android.widget.TextView;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.widgets.CollectionView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragFundRecommend by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragFundRecommend_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private FragFundRecommend target;

  @UiThread
  public FragFundRecommend_ViewBinding(FragFundRecommend target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", HbSwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mProgressLay = Utils.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
    target.mCollectionView = Utils.findRequiredViewAsType(source, com.umeng.R.id.listView, "field 'mCollectionView'", CollectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFundRecommend target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to its
    // views.
    target.swipeRefreshLayout = null;
    target.mEmpty = null;
    target.mProgressLay = null;
    target.mCollectionView = null;
  }
}
