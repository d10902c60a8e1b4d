/*
 * Connects the fragment's annotated view fields to its inflated layout, and later releases them.
 * The constructor looks up each id in source through ButterKnife's Utils, which throws
 * IllegalStateException, naming the quoted field, when a view is missing or, for the AsType calls,
 * has the wrong type. unbind nulls the same fields and the stored target, so it works once per
 * binding.
 */
package com.evlavo.fund.simu.archive.tendcy.sm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.simu.R;

public class FragSmChartPortNew_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind uses it to detect a second call.
   */
  private FragSmChartPortNew target;

  /**
   * The source view must contain every listed id, or construction fails on the first one missing.
   */
  public FragSmChartPortNew_ViewBinding(FragSmChartPortNew target, View source) {
    this.target = target;

    // The legend containers and the loading container are fetched as plain View, with no type
    // check.
    target.mLaySmDetailsFloatLenged = Utils.findRequiredView(source, R.id.lay_sm_details_chart_lenged_float, "field 'mLaySmDetailsFloatLenged'");
    target.mLaySmDetailsLenged = Utils.findRequiredView(source, R.id.lay_sm_details_chart_lenged, "field 'mLaySmDetailsLenged'");
    target.mLayRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_render1, "field 'mLayRenderView1'", LinearLayout.class);
    target.mTvRenderName1 = Utils.findRequiredViewAsType(source, R.id.tv_render_name1, "field 'mTvRenderName1'", TextView.class);
    target.mTvRenderValue1 = Utils.findRequiredViewAsType(source, R.id.tv_render_value1, "field 'mTvRenderValue1'", TextView.class);
    target.mLayRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_render2, "field 'mLayRenderView2'", LinearLayout.class);
    target.mTvRenderName2 = Utils.findRequiredViewAsType(source, R.id.tv_render_name2, "field 'mTvRenderName2'", TextView.class);
    target.mTvRenderValue2 = Utils.findRequiredViewAsType(source, R.id.tv_render_value2, "field 'mTvRenderValue2'", TextView.class);
    target.mLayRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_render3, "field 'mLayRenderView3'", LinearLayout.class);
    target.mTvRenderName3 = Utils.findRequiredViewAsType(source, R.id.tv_render_name3, "field 'mTvRenderName3'", TextView.class);
    target.mTvRenderValue3 = Utils.findRequiredViewAsType(source, R.id.tv_render_value3, "field 'mTvRenderValue3'", TextView.class);
    target.mLayFloatRenderView1 = Utils.findRequiredViewAsType(source, R.id.lay_float_render1, "field 'mLayFloatRenderView1'", LinearLayout.class);
    target.mTvFloatDate = Utils.findRequiredViewAsType(source, R.id.tv_float_render_time, "field 'mTvFloatDate'", TextView.class);
    target.mTvFloatRenderName1 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_name1, "field 'mTvFloatRenderName1'", TextView.class);
    target.mTvFlaotRenderValue1 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_value1, "field 'mTvFlaotRenderValue1'", TextView.class);
    target.mLayFloatRenderView2 = Utils.findRequiredViewAsType(source, R.id.lay_float_render2, "field 'mLayFloatRenderView2'", LinearLayout.class);
    target.mTvFloatRenderName2 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_name2, "field 'mTvFloatRenderName2'", TextView.class);
    target.mTvFlaotRenderValue2 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_value2, "field 'mTvFlaotRenderValue2'", TextView.class);
    target.mLayFloatRenderView3 = Utils.findRequiredViewAsType(source, R.id.lay_float_render3, "field 'mLayFloatRenderView3'", LinearLayout.class);
    target.mTvFloatRenderName3 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_name3, "field 'mTvFloatRenderName3'", TextView.class);
    target.mTvFlaotRenderValue3 = Utils.findRequiredViewAsType(source, R.id.tv_float_render_value3, "field 'mTvFlaotRenderValue3'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_start_time, "field 'mTvStartTime'", TextView.class);
    target.mLayLoadingView = Utils.findRequiredView(source, R.id.lay_load, "field 'mLayLoadingView'");
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.asfv_load, "field 'mLoadingView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FragSmChartPortNew target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null check on the render name views in onChartDataLoaded sees the
    // unbound state and skips its updates.
    target.mLaySmDetailsFloatLenged = null;
    target.mLaySmDetailsLenged = null;
    target.mLayRenderView1 = null;
    target.mTvRenderName1 = null;
    target.mTvRenderValue1 = null;
    target.mLayRenderView2 = null;
    target.mTvRenderName2 = null;
    target.mTvRenderValue2 = null;
    target.mLayRenderView3 = null;
    target.mTvRenderName3 = null;
    target.mTvRenderValue3 = null;
    target.mLayFloatRenderView1 = null;
    target.mTvFloatDate = null;
    target.mTvFloatRenderName1 = null;
    target.mTvFlaotRenderValue1 = null;
    target.mLayFloatRenderView2 = null;
    target.mTvFloatRenderName2 = null;
    target.mTvFlaotRenderValue2 = null;
    target.mLayFloatRenderView3 = null;
    target.mTvFloatRenderName3 = null;
    target.mTvFlaotRenderValue3 = null;
    target.mTvStartTime = null;
    target.mLayLoadingView = null;
    target.mLoadingView = null;
  }
}
