/*
 * Butter Knife binding that fills the income list fragment's recycler, progress overlay, exception
 * view and refresh layout from the source view, then nulls them again on unbind.
 */
package com.evlavo.fund.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragGmIncomList_ViewBinding implements Unbinder {
  private FragGmIncomList target;

  /**
   * Throws if any of the four ids is missing from source or belongs to a view of another type.
   */
  public FragGmIncomList_ViewBinding(FragGmIncomList target, View source) {
    this.target = target;

    target.mRc = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRc'", RecyclerView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragGmIncomList target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRc = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
    target.mRefreshLayout = null;
  }
}
