/*
 * Injects the five @BindView views of FragSmStockMgrTeamDetails by id from the fragment's root
 * view and releases them in unbind. Each lookup checks both presence and class and throws, naming
 * the field, otherwise, so the layout must contain all five ids. unbind clears target before the
 * fields, so a second call throws IllegalStateException. After unbind, the fragment's view fields
 * are null.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmStockMgrTeamDetails_ViewBinding implements Unbinder {
  private FragSmStockMgrTeamDetails target;

  public FragSmStockMgrTeamDetails_ViewBinding(FragSmStockMgrTeamDetails target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_org_team_logo, "field 'mIvPic'", ImageView.class);
    target.mTvTeamLeader = Utils.findRequiredViewAsType(source, R.id.tv_mgr_team_leader, "field 'mTvTeamLeader'", TextView.class);
    target.mTvTeamCompany = Utils.findRequiredViewAsType(source, R.id.tv_org_team_company, "field 'mTvTeamCompany'", TextView.class);
    target.mTvTeamJob = Utils.findRequiredViewAsType(source, R.id.tv_mgr_team_job, "field 'mTvTeamJob'", TextView.class);
    target.mTvTeamDesc = Utils.findRequiredViewAsType(source, R.id.tv_mgr_team_desc, "field 'mTvTeamDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmStockMgrTeamDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvTeamLeader = null;
    target.mTvTeamCompany = null;
    target.mTvTeamJob = null;
    target.mTvTeamDesc = null;
  }
}
