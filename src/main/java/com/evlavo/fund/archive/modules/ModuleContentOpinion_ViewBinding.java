/*
 * Fills and clears the four ButterKnife-bound views of ModuleContentOpinion. Each is looked up
 * under the source view, which the module passes as its fund_details_contentopinion layout.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleContentOpinion_ViewBinding implements Unbinder {
  private ModuleContentOpinion target;

  public ModuleContentOpinion_ViewBinding(ModuleContentOpinion target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view has the wrong type, so that
    // layout must contain all four views.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModuleContentOpinion target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.tv_date = null;
    target.tv_content = null;
    target.iv_pic = null;
  }
}
