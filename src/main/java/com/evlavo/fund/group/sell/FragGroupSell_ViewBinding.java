/*
 * Wires a sell fragment's fields to its layout: the notice bar, the percent radio group with its
 * 25, 50, 100 and custom buttons, the fund list with its progress bar, the not-sellable text, the
 * submit button and the seek bar. The constructor fills each field from the root view, and unbind
 * clears the same set, so every field bound here must also be nulled there.
 */
package com.evlavo.fund.group.sell;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragGroupSell_ViewBinding implements Unbinder {
  private FragGroupSell target;

  /**
   * Any missing id or wrong view type makes ButterKnife throw here, so the layout and these fields
   * must change together.
   */
  public FragGroupSell_ViewBinding(FragGroupSell target, View source) {
    this.target = target;

    target.mLayMsg = Utils.findRequiredView(source, R.id.lay_notice, "field 'mLayMsg'");
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvMsg'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sell_percent, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb_25 = Utils.findRequiredViewAsType(source, R.id.rb_25, "field 'mRb_25'", RadioButton.class);
    target.mRb_50 = Utils.findRequiredViewAsType(source, R.id.rb_50, "field 'mRb_50'", RadioButton.class);
    target.mRb_100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'mRb_100'", RadioButton.class);
    // The custom button is looked up by rb_self_define while its field is mRb_self, so a rename
    // must touch both.
    target.mRb_self = Utils.findRequiredViewAsType(source, R.id.rb_self_define, "field 'mRb_self'", RadioButton.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_sell_ratio, "field 'mListview'", ListView.class);
    target.mPbList = Utils.findRequiredViewAsType(source, R.id.pb_list, "field 'mPbList'", ProgressBar.class);
    target.mTvNotSell = Utils.findRequiredViewAsType(source, R.id.tv_not_sell, "field 'mTvNotSell'", TextView.class);
    target.mTvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvsubmit'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    FragGroupSell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first is what marks that unbind has already run.
    this.target = null;

    target.mLayMsg = null;
    target.mTvMsg = null;
    target.mRadioGroup = null;
    target.mRb_25 = null;
    target.mRb_50 = null;
    target.mRb_100 = null;
    target.mRb_self = null;
    target.mListview = null;
    target.mPbList = null;
    target.mTvNotSell = null;
    target.mTvsubmit = null;
    target.mSeekBar = null;
  }
}
