/*
 * Binds the FragMaxCard views by id from a source view and nulls them on unbind, using Butter
 * Knife's Unbinder pattern. A missing id or a mismatched view type makes the constructor fail at
 * bind time rather than later at first use.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragMaxCard_ViewBinding implements Unbinder {
  private FragMaxCard target;

  public FragMaxCard_ViewBinding(FragMaxCard target, View source) {
    this.target = target;

    // The head image uses iv_head_icon1 here, while the edit screen binds iv_head_icon, so the two
    // layouts must keep these ids distinct.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon1, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvAdviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'mTvAdviser'", TextView.class);
    target.mIvMaxCard = Utils.findRequiredViewAsType(source, R.id.iv_max_card, "field 'mIvMaxCard'", ImageView.class);
    target.mLayMaxCard = Utils.findRequiredViewAsType(source, R.id.layMaxCard, "field 'mLayMaxCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragMaxCard target = this.target;
    // Unbinding works only once; a repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvAdviser = null;
    target.mIvMaxCard = null;
    target.mLayMaxCard = null;
  }
}
