/*
 * Butter Knife binding for FragThemeFundList: the constructor writes its grid, hot-sector
 * container, refresh layout and empty view into the fragment's fields, and unbind nulls them.
 */
package com.evlavo.fund.board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.widgets.LineGridView;

public class FragThemeFundList_ViewBinding implements Unbinder {
  private FragThemeFundList target;

  @UiThread
  public FragThemeFundList_ViewBinding(FragThemeFundList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted
    // field.
    target.mGdView = Utils.findRequiredViewAsType(source, R.id.gd_theme_fund, "field 'mGdView'", LineGridView.class);
    target.mTopicContain = Utils.findRequiredViewAsType(source, R.id.lay_topic_contain, "field 'mTopicContain'", LinearLayout.class);
    target.mLayRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'mLayRefresh'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragThemeFundList target = this.target;
    // Unbinding works once; a second call throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGdView = null;
    target.mTopicContain = null;
    target.mLayRefresh = null;
    target.mEmptyView = null;
  }
}
