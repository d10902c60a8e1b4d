/*
 * Fills FragSmManagerRankList's two tab labels, its select label and its reset icon from the given
 * root view, and sends clicks on the reset icon and the three tab layouts to its onClick. unbind
 * clears all of it.
 */
package com.evlavo.fund.simu.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmManagerRankList_ViewBinding implements Unbinder {
  private FragSmManagerRankList target;

  private View resetView;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View strategerView;
  private View scoreView;
  private View selectsView;

  public FragSmManagerRankList_ViewBinding(final FragSmManagerRankList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // mismatched layout fails while binding.
    target.mTvSmMangerStrateger = Utils.findRequiredViewAsType(source, R.id.tv_sm_mager_rank_strateger, "field 'mTvSmMangerStrateger'", TextView.class);
    target.mTvSmMangerScore = Utils.findRequiredViewAsType(source, R.id.tv_sm_mager_rank_score, "field 'mTvSmMangerScore'", TextView.class);
    // The select label is bound as a field only. Clicks on it arrive through its layout,
    // lay_sm_mager_rank_selects, below.
    target.mSmManagerSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_rank_selects, "field 'mSmManagerSelectTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_recover, "field 'mIvReset' and method 'onClick'");
    target.mIvReset = Utils.castView(view, R.id.iv_recover, "field 'mIvReset'", ImageView.class);
    resetView = view;
    // Repeat clicks that come too quickly are dropped before onClick runs. The other three
    // listeners behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_strateger, "method 'onClick'");
    strategerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_score, "method 'onClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_selects, "method 'onClick'");
    selectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragSmManagerRankList target = this.target;
    // Calling unbind twice throws. The target is cleared first, then its view fields, then each
    // stored view's listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmMangerStrateger = null;
    target.mTvSmMangerScore = null;
    target.mSmManagerSelectTv = null;
    target.mIvReset = null;

    resetView.setOnClickListener(null);
    resetView = null;
    strategerView.setOnClickListener(null);
    strategerView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    selectsView.setOnClickListener(null);
    selectsView = null;
  }
}
