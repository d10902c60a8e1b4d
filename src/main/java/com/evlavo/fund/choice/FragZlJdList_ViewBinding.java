/*
 * Binds the five FragZlJdList views with Butterknife. The constructor finds each view by id in the
 * source view and assigns it to the matching field. Each lookup is required and typed, so a
 * missing or wrongly typed view fails the bind. unbind clears the fields again and drops the
 * target.
 */
package com.evlavo.fund.choice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragZlJdList_ViewBinding implements Unbinder {
  private FragZlJdList target;

  public FragZlJdList_ViewBinding(FragZlJdList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragZlJdList target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycleView = null;
    target.lay2 = null;
    target.title = null;
    target.fl1 = null;
  }
}
