/*
 * Binds the three round avatar images of AdpCharacterAttention's title holder to its fields, and
 * nulls them again in unbind(). A second call to unbind throws.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.XCRoundImageView;
import com.evlavo.fund.simu.R;

public class AdpCharacterAttention$ArticleTitleHolder_ViewBinding implements Unbinder {
  private AdpCharacterAttention.ArticleTitleHolder target;

  public AdpCharacterAttention$ArticleTitleHolder_ViewBinding(
      AdpCharacterAttention.ArticleTitleHolder target, View source) {
    this.target = target;

    // Each id must exist under source and be an XCRoundImageView or a subclass. Otherwise the
    // lookup throws, naming the field.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", XCRoundImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", XCRoundImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", XCRoundImageView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterAttention.ArticleTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
  }
}
