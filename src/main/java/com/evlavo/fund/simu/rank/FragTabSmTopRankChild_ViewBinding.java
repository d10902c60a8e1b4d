/*
 * Binds the rank fragment's view fields from an inflated layout and releases them again. The
 * constructor finds five required views by id, casts each to its field type, and gives the right
 * icon a debounced click listener that forwards to the fragment's onClick. unbind clears those
 * fields and the listener.
 */
package com.evlavo.fund.simu.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.tablayout.HbTabLayout;
import com.evlavo.fund.simu.R;

public class FragTabSmTopRankChild_ViewBinding implements Unbinder {
  private FragTabSmTopRankChild target;

  private View rightIvView;

  public FragTabSmTopRankChild_ViewBinding(final FragTabSmTopRankChild target, View source) {
    this.target = target;

    View view;
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mEmptyRl'", ImageView.class);
    target.mProgressLay = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressLay'", ProgressBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", HbTabLayout.class);
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mRightIv' and method 'onClick'");
    target.mRightIv = Utils.castView(view, R.id.iv_right, "field 'mRightIv'", ImageView.class);
    // Kept so unbind can detach the listener after the fragment's own field is nulled.
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragTabSmTopRankChild target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressLay = null;
    target.mTabLayout = null;
    target.mDetailVp = null;
    target.mRightIv = null;

    rightIvView.setOnClickListener(null);
    rightIvView = null;
  }
}
