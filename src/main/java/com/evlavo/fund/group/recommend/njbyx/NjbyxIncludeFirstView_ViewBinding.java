/*
 * Butterknife binding for the collapsible header. The constructor finds the frame and both images
 * by id in the source view and assigns them to the target's fields, and unbind sets those fields
 * to null. A second unbind throws IllegalStateException, because the target reference was cleared
 * on the first call.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class NjbyxIncludeFirstView_ViewBinding implements Unbinder {
  private NjbyxIncludeFirstView target;

  public NjbyxIncludeFirstView_ViewBinding(NjbyxIncludeFirstView target) {
    this(target, target);
  }

  public NjbyxIncludeFirstView_ViewBinding(NjbyxIncludeFirstView target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  public void unbind() {
    NjbyxIncludeFirstView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.image1 = null;
    target.image2 = null;
  }
}
