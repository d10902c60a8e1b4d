/*
 * Binds the views of FragBusinessCardEdit by id from a source view in the Butter Knife Unbinder
 * style, and clears them again on unbind. Each findRequiredViewAsType call fails at bind time if
 * the id is absent or the view has a different type.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragBusinessCardEdit_ViewBinding implements Unbinder {
  private FragBusinessCardEdit target;

  public FragBusinessCardEdit_ViewBinding(FragBusinessCardEdit target, View source) {
    this.target = target;

    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    target.mTvPositon = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPositon'", TextView.class);
    target.mSwitchShow = Utils.findRequiredViewAsType(source, R.id.switch_show, "field 'mSwitchShow'", ToggleButton.class);
    // The id is tv_num_detail but the field is mTvNum, so search the layout by the id when
    // changing either one.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_detail, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FragBusinessCardEdit target = this.target;
    // Unbinding works only once: the first call clears target, and a second call throws instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvName = null;
    target.mEtIntroduce = null;
    target.mTvPositon = null;
    target.mSwitchShow = null;
    target.mTvNum = null;
  }
}
