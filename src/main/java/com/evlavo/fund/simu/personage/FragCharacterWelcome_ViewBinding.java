/*
 * Binds the person grid of FragCharacterWelcome by id, and clears it again on unbind.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragCharacterWelcome_ViewBinding implements Unbinder {
  private FragCharacterWelcome target;

  public FragCharacterWelcome_ViewBinding(FragCharacterWelcome target, View source) {
    this.target = target;

    target.mGvCharacter = Utils.findRequiredViewAsType(source, R.id.gv_character, "field 'mGvCharacter'", GridView.class);
  }

  @Override
  public void unbind() {
    FragCharacterWelcome target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvCharacter = null;
  }
}
