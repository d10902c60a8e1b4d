/*
 * Connects the seven views of a team point row holder to their layout ids, and later clears them.
 * The constructor looks up each view in the row by id, casts it to the field's type and stores it
 * in the holder. unbind nulls the same fields so the holder no longer keeps the views. Binding
 * happens once per holder, and unbind works only once.
 */
package com.evlavo.fund.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpTeamPoint$TeamPointViewHolder_ViewBinding implements Unbinder {
  private AdpTeamPoint.TeamPointViewHolder target;

  public AdpTeamPoint$TeamPointViewHolder_ViewBinding(AdpTeamPoint.TeamPointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and these fields must change together.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPointDes = Utils.findRequiredViewAsType(source, R.id.tv_team_point_des, "field 'mTvPointDes'", TextView.class);
    target.mTvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'mTvGoodCount'", TextView.class);
    target.goodLl = Utils.findRequiredViewAsType(source, R.id.ll_good_des, "field 'goodLl'", LinearLayout.class);
    target.mIvGoodDes = Utils.findRequiredViewAsType(source, R.id.iv_good_des, "field 'mIvGoodDes'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpTeamPoint.TeamPointViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvPointDes = null;
    target.mTvGoodCount = null;
    target.goodLl = null;
    target.mIvGoodDes = null;
  }
}
