/*
 * Binds the four views of a BorderInfoHolder from its item view and clears them again on unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$BorderInfoHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.BorderInfoHolder target;

  public AdpSmFixedDetaisRcyView$BorderInfoHolder_ViewBinding(AdpSmFixedDetaisRcyView.BorderInfoHolder target, View source) {
    this.target = target;

    // Each lookup searches only inside source. findRequiredViewAsType throws if the id is missing
    // or the view has another type, and the quoted text names the field in that error.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_line, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'mTitleDes'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.BorderInfoHolder target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTitle = null;
    target.mTitleDes = null;
    target.mRcvView = null;
  }
}
