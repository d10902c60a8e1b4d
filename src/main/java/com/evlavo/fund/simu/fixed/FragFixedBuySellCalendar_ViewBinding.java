/*
 * Connects FragFixedBuySellCalendar's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up the recycler list, the tips text, three column texts and
 * the empty-state text by id and writes each straight into the fragment's fields. unbind releases
 * them again.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFixedBuySellCalendar_ViewBinding implements Unbinder {
  private FragFixedBuySellCalendar target;

  public FragFixedBuySellCalendar_ViewBinding(FragFixedBuySellCalendar target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's helper throws if the id is absent under source or the
    // view is not of the given class, and the quoted field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvColumn1 = Utils.findRequiredViewAsType(source, R.id.tv_column_1, "field 'mTvColumn1'", TextView.class);
    target.mTvColumn2 = Utils.findRequiredViewAsType(source, R.id.tv_column_2, "field 'mTvColumn2'", TextView.class);
    target.mTvColumn3 = Utils.findRequiredViewAsType(source, R.id.tv_column_3, "field 'mTvColumn3'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragFixedBuySellCalendar target = this.target;
    // Reading the target and then nulling this.target before clearing the fields means a second
    // unbind call hits this exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTips = null;
    target.mTvColumn1 = null;
    target.mTvColumn2 = null;
    target.mTvColumn3 = null;
    target.mTvEmpty = null;
  }
}
