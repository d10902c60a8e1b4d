/*
 * Binds one FundMujiHolder row of AdpSmFixedDetaisRcyView. The constructor looks up seven child
 * views of source by id and writes them into the holder's fields. unbind sets the same seven
 * fields back to null, so the holder no longer keeps those views. The constructor always runs
 * first, and unbind succeeds only once.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$FundMujiHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.FundMujiHolder target;

  /**
   * Each lookup throws, with a message naming the field, when source lacks the id or the view has
   * another type.
   */
  public AdpSmFixedDetaisRcyView$FundMujiHolder_ViewBinding(AdpSmFixedDetaisRcyView.FundMujiHolder target, View source) {
    this.target = target;

    target.mTvMjStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mj_start_time, "field 'mTvMjStartTime'", TextView.class);
    target.mTvMjEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mj_end_time, "field 'mTvMjEndTime'", TextView.class);
    target.mTvTzStartTime = Utils.findRequiredViewAsType(source, R.id.tv_tz_start_time, "field 'mTvTzStartTime'", TextView.class);
    target.mTvTzEndTime = Utils.findRequiredViewAsType(source, R.id.tv_tz_end_time, "field 'mTvTzEndTime'", TextView.class);
    target.mTvMjDesc = Utils.findRequiredViewAsType(source, R.id.tv_mj_desc, "field 'mTvMjDesc'", TextView.class);
    // mLayMjDesc is found without a type check and kept as a plain View.
    target.mLayMjDesc = Utils.findRequiredView(source, R.id.lay_mj_desc, "field 'mLayMjDesc'");
    target.mTvMjStatus = Utils.findRequiredViewAsType(source, R.id.tv_mj_status, "field 'mTvMjStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.FundMujiHolder target = this.target;
    // Reading target and nulling it before the fields makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMjStartTime = null;
    target.mTvMjEndTime = null;
    target.mTvTzStartTime = null;
    target.mTvTzEndTime = null;
    target.mTvMjDesc = null;
    target.mLayMjDesc = null;
    target.mTvMjStatus = null;
  }
}
