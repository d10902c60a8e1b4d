/*
 * Binds the hot-list holder's title layout and nested RecyclerView from the source view by id, and
 * nulls both on unbind. The typed lookup throws if lay_title is not a LinearLayout or rc_view is
 * not a RecyclerView.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterChoice$HotRecyclerHolder_ViewBinding implements Unbinder {
  private AdpCharacterChoice.HotRecyclerHolder target;

  public AdpCharacterChoice$HotRecyclerHolder_ViewBinding(
      AdpCharacterChoice.HotRecyclerHolder target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpCharacterChoice.HotRecyclerHolder target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mRecycler = null;
  }
}
