/*
 * Binds the date, return, rank and average TextViews of an AdpSmIndexArchievementRank row holder
 * to views found by id, and clears them on unbind.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmIndexArchievementRank$ArchievementRankViewHolder_ViewBinding implements Unbinder {
  private AdpSmIndexArchievementRank.ArchievementRankViewHolder holder;

  public AdpSmIndexArchievementRank$ArchievementRankViewHolder_ViewBinding(
      AdpSmIndexArchievementRank.ArchievementRankViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field.
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvIncomeReturn = Utils.findRequiredViewAsType(source, R.id.tv_income_return, "field 'tvIncomeReturn'", TextView.class);
    holder.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    holder.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmIndexArchievementRank.ArchievementRankViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes a second unbind fail with Bindings already cleared
    // instead of clearing twice.
    this.holder = null;

    holder.tvDate = null;
    holder.tvIncomeReturn = null;
    holder.tvRank = null;
    holder.tvAverage = null;
  }
}
