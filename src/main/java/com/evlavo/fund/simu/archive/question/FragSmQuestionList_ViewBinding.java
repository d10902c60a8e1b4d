/*
 * Binds FragSmQuestionList's RecyclerView and ask view from the inflated layout, and clears them
 * on unbind.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmQuestionList_ViewBinding implements Unbinder {
  private FragSmQuestionList target;

  public FragSmQuestionList_ViewBinding(FragSmQuestionList target, View source) {
    this.target = target;

    // The "required" lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewAsk = Utils.findRequiredView(source, R.id.view_ask, "field 'mViewAsk'");
  }

  @Override
  public void unbind() {
    FragSmQuestionList target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewAsk = null;
  }
}
