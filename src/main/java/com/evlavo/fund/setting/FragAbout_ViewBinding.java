/*
 * Binds FragAbout's annotated view fields to views in the inflated layout by id, and unbind clears
 * them so the fragment holds no views after teardown.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragAbout_ViewBinding implements Unbinder {
  private FragAbout target;

  /**
   * Each lookup must find a view of the given type; a missing id or wrong type throws, naming the
   * field from the description string.
   */
  public FragAbout_ViewBinding(FragAbout target, View source) {
    this.target = target;

    target.mIvAboutFund = Utils.findRequiredViewAsType(source, R.id.iv_about_fund, "field 'mIvAboutFund'", ImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mIvLogoLast = Utils.findRequiredViewAsType(source, R.id.iv_logo_last, "field 'mIvLogoLast'", ImageView.class);
    target.mIvLogoBottom = Utils.findRequiredViewAsType(source, R.id.iv_logo_bottom, "field 'mIvLogoBottom'", ImageView.class);
    target.llMoreApp = Utils.findRequiredViewAsType(source, R.id.ll_more_app, "field 'llMoreApp'", LinearLayout.class);
    target.mTvServerTel = Utils.findRequiredViewAsType(source, R.id.tv_server_tel, "field 'mTvServerTel'", TextView.class);
    target.testBugly = Utils.findRequiredViewAsType(source, R.id.test_bugly, "field 'testBugly'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException because target is already null; every field bound
   * in the constructor is cleared here, so a field added to one method must be added to the other.
   */
  @Override
  public void unbind() {
    FragAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAboutFund = null;
    target.mTvVersion = null;
    target.mScrollView = null;
    target.mIvLogoLast = null;
    target.mIvLogoBottom = null;
    target.llMoreApp = null;
    target.mTvServerTel = null;
    target.testBugly = null;
  }
}
