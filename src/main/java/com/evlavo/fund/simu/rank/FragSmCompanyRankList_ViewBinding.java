/*
 * Binds FragSmCompanyRankList's three text views and reset icon, and routes clicks on four views
 * to its onClick: the reset icon, the two sort tab areas and the filter area. Each clicked view is
 * kept in a field so that unbind can remove its listener. ButterKnife's DebouncingOnClickListener
 * ignores clicks that come in quick succession. unbind clears the fields and listeners once and
 * throws if it is called again.
 */
package com.evlavo.fund.simu.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmCompanyRankList_ViewBinding implements Unbinder {
  private FragSmCompanyRankList target;

  /**
   * Clicked views are held only so that unbind can detach their listeners.
   */
  private View viewRecover;

  private View viewStrateger;

  private View viewScore;

  private View viewSelects;

  public FragSmCompanyRankList_ViewBinding(final FragSmCompanyRankList target, View source) {
    this.target = target;

    View view;
    target.mTvSmMangerStrateger = Utils.findRequiredViewAsType(source, R.id.tv_sm_mager_rank_strateger, "field 'mTvSmMangerStrateger'", TextView.class);
    target.mTvSmMangerYears = Utils.findRequiredViewAsType(source, R.id.tv_sm_mager_rank_score, "field 'mTvSmMangerYears'", TextView.class);
    target.mSmCompanySelectTv = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_rank_selects, "field 'mSmCompanySelectTv'", TextView.class);
    // The reset icon is both a field and a click target, so a single lookup serves both:
    // findRequiredView is followed by a cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_recover, "field 'mIvReset' and method 'onClick'");
    target.mIvReset = Utils.castView(view, R.id.iv_recover, "field 'mIvReset'", ImageView.class);
    viewRecover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab and filter layouts are looked up only for their clicks; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_strateger, "method 'onClick'");
    viewStrateger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_score, "method 'onClick'");
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_mager_rank_selects, "method 'onClick'");
    viewSelects = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragSmCompanyRankList target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmMangerStrateger = null;
    target.mTvSmMangerYears = null;
    target.mSmCompanySelectTv = null;
    target.mIvReset = null;

    // Removing the listeners releases the anonymous listeners that hold the fragment.
    viewRecover.setOnClickListener(null);
    viewRecover = null;
    viewStrateger.setOnClickListener(null);
    viewStrateger = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewSelects.setOnClickListener(null);
    viewSelects = null;
  }
}
