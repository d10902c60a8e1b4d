/*
 * Connects the recommendation list fragment to its layout: the constructor finds seven views by
 * ID, writes them into the fragment's fields and gives the three filter header layouts click
 * listeners that all call the fragment's onClick. Those three layouts are kept so unbind can
 * remove the listeners after clearing the fields; a second unbind throws.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragHbRecommend61List_ViewBinding implements Unbinder {
  private FragHbRecommend61List target;

  /**
   * Kept only so unbind can remove its click listener; lay_jjfg is both a bound field and a click
   * target.
   */
  private View viewLayJjfg;

  private View viewLayTjsc;

  private View viewLayZssy;

  @UiThread
  public FragHbRecommend61List_ViewBinding(final FragHbRecommend61List target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyView'", LinearLayout.class);
    target.mTvTjsc = Utils.findRequiredViewAsType(source, R.id.tv_tjsc, "field 'mTvTjsc'", TextView.class);
    target.mTvZssy = Utils.findRequiredViewAsType(source, R.id.tv_zssy, "field 'mTvZssy'", TextView.class);
    target.mTvjjfg = Utils.findRequiredViewAsType(source, R.id.tv_jjfg, "field 'mTvjjfg'", TextView.class);
    // Found once and used twice, as mLayjjfg and as a click target, so a missing-view error names
    // both uses.
    view = Utils.findRequiredView(source, R.id.lay_jjfg, "field 'mLayjjfg' and method 'onClick'");
    target.mLayjjfg = Utils.castView(view, R.id.lay_jjfg, "field 'mLayjjfg'", LinearLayout.class);
    viewLayJjfg = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tjsc, "method 'onClick'");
    viewLayTjsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_zssy, "method 'onClick'");
    viewLayZssy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHbRecommend61List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mTvTjsc = null;
    target.mTvZssy = null;
    target.mTvjjfg = null;
    target.mLayjjfg = null;

    // Removing the listeners keeps clicks on views that outlive this binding from reaching the
    // released fragment.
    viewLayJjfg.setOnClickListener(null);
    viewLayJjfg = null;
    viewLayTjsc.setOnClickListener(null);
    viewLayTjsc = null;
    viewLayZssy.setOnClickListener(null);
    viewLayZssy = null;
  }
}
