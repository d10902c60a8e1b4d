/*
 * Fills FragSmFundRankList's three tab labels and its reset icon from the given root view, and
 * sends clicks on the reset icon and the three tab layouts to its onClick. unbind undoes both.
 */
package com.evlavo.fund.simu.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmFundRankList_ViewBinding implements Unbinder {
  private FragSmFundRankList target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View resetView;
  private View strategerView;

  private View areaView;
  private View hotTagsView;

  /**
   * Each findRequired call throws if the layout lacks the id or the view has another type, so a
   * layout change fails here, while binding, rather than at first use.
   */
  public FragSmFundRankList_ViewBinding(final FragSmFundRankList target, View source) {
    this.target = target;

    target.mTvSmRankStrateger = Utils.findRequiredViewAsType(source, R.id.tv_sm_rank_strateger, "field 'mTvSmRankStrateger'", TextView.class);
    target.mTvSmRankArea = Utils.findRequiredViewAsType(source, R.id.tv_sm_rank_area, "field 'mTvSmRankArea'", TextView.class);
    target.mTvSmRankHotTags = Utils.findRequiredViewAsType(source, R.id.tv_sm_rank_hot_tags, "field 'mTvSmRankHotTags'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_recover, "field 'mIvReset' and method 'onClick'");
    target.mIvReset = Utils.castView(view, R.id.iv_recover, "field 'mIvReset'", ImageView.class);
    resetView = view;
    // The debouncing listener drops quick repeat clicks before passing one on to onClick. The
    // three tab layouts below get the same listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_rank_strateger, "method 'onClick'");
    strategerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_rank_area, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sm_rank_hot_tags, "method 'onClick'");
    hotTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragSmFundRankList target = this.target;
    // A second unbind throws. The target reference is cleared first, then its fields, then the
    // listeners, so no later click reaches a fragment whose views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmRankStrateger = null;
    target.mTvSmRankArea = null;
    target.mTvSmRankHotTags = null;
    target.mIvReset = null;

    resetView.setOnClickListener(null);
    resetView = null;
    strategerView.setOnClickListener(null);
    strategerView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    hotTagsView.setOnClickListener(null);
    hotTagsView = null;
  }
}
