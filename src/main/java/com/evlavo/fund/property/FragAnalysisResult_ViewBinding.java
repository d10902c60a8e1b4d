/*
 * Fills FragAnalysisResult's view fields from the page's root view in the constructor and nulls
 * them in unbind, which may run only once.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.TextView;
import com.evlavo.fund.widgets.SwipeLeftRight;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragAnalysisResult by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragAnalysisResult_ViewBinding implements Unbinder {
  private FragAnalysisResult target;

  @UiThread
  public FragAnalysisResult_ViewBinding(FragAnalysisResult target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source;
    // the AsType forms also cast, so titleTv and contentTv must be TextViews and arrowSwipe a
    // SwipeLeftRight.
    target.leftArrowView = Utils.findRequiredView(source, R.id.ll_left_arrow, "field 'leftArrowView'");
    target.rightArrowView = Utils.findRequiredView(source, R.id.ll_right_arrow, "field 'rightArrowView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.arrowSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_arrow, "field 'arrowSwipe'", SwipeLeftRight.class);
    target.mainContentView = Utils.findRequiredView(source, R.id.ll_main_content, "field 'mainContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragAnalysisResult target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment keeps no view references.
    target.leftArrowView = null;
    target.rightArrowView = null;
    target.titleTv = null;
    target.contentTv = null;
    target.arrowSwipe = null;
    target.mainContentView = null;
  }
}
