// Generated code from Butter Knife. Do not modify!
package com.evlavo.fund.piggy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * Fills the four view fields of a ViewPlanSaveDrawRender from source by id when constructed, and
 * clears them again in unbind.
 */
public class ViewPlanSaveDrawRender_ViewBinding implements Unbinder {
  private ViewPlanSaveDrawRender target;

  @UiThread
  public ViewPlanSaveDrawRender_ViewBinding(ViewPlanSaveDrawRender target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.mTvActionSaveDate = Utils.findRequiredViewAsType(source, R.id.tv_action_save_date, "field 'mTvActionSaveDate'", TextView.class);
    target.mTvActionDrawDate = Utils.findRequiredViewAsType(source, R.id.tv_action_draw_date, "field 'mTvActionDrawDate'", TextView.class);
    target.clSave = Utils.findRequiredViewAsType(source, R.id.cl_save, "field 'clSave'", LinearLayout.class);
    target.clDraw = Utils.findRequiredViewAsType(source, R.id.cl_draw, "field 'clDraw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPlanSaveDrawRender target = this.target;
    // unbind works only once: the first call nulls this.target before clearing the fields, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionSaveDate = null;
    target.mTvActionDrawDate = null;
    target.clSave = null;
    target.clDraw = null;
  }
}
