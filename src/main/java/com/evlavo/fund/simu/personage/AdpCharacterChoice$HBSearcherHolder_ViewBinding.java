/*
 * Looks up the searcher holder's flipper, text, badge and content views by id in the source view
 * and assigns them to the holder. unbind() nulls the same six fields once. A second call throws,
 * because target is cleared before the fields are. Each lookup fails fast if its id is missing
 * from the inflated layout.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterChoice$HBSearcherHolder_ViewBinding implements Unbinder {
  private AdpCharacterChoice.HBSearcherHolder target;

  public AdpCharacterChoice$HBSearcherHolder_ViewBinding(AdpCharacterChoice.HBSearcherHolder target,
      View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    // layContent is fetched with findRequiredView, not the typed variant, so any View subclass
    // under lay_content is accepted without a cast check.
    target.layContent = Utils.findRequiredView(source, R.id.lay_content, "field 'layContent'");
  }

  @Override
  public void unbind() {
    AdpCharacterChoice.HBSearcherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvReadNum = null;
    target.ivV = null;
    target.layContent = null;
  }
}
