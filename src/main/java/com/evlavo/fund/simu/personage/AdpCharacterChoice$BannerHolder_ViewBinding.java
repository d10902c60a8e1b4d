/*
 * Assigns the banner holder's image field from the given source view when constructed and clears
 * it on unbind. Butter Knife's findRequiredViewAsType throws if the id is absent or the found view
 * has another type.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterChoice$BannerHolder_ViewBinding implements Unbinder {
  private AdpCharacterChoice.BannerHolder target;

  public AdpCharacterChoice$BannerHolder_ViewBinding(AdpCharacterChoice.BannerHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterChoice.BannerHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
