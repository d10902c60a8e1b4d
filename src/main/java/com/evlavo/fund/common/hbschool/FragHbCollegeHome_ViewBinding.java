/*
 * Binds FragHbCollegeHome's seven view fields from an inflated root by id, and clears them again
 * on unbind. The constructor needs a source that already contains those views, and unbind may run
 * only once per binding.
 */
package com.evlavo.fund.common.hbschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.widget.HbFunctionLayout;

public class FragHbCollegeHome_ViewBinding implements Unbinder {
  private FragHbCollegeHome target;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws if the id is missing from source or
   * the view has another type, naming the quoted field in the message. noArtView is looked up as a
   * plain View, so it needs no type check.
   */
  public FragHbCollegeHome_ViewBinding(FragHbCollegeHome target, View source) {
    this.target = target;

    target.mBannerAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_school_adv, "field 'mBannerAdvLayout'", HbBannerLayout.class);
    target.mFuncLayout = Utils.findRequiredViewAsType(source, R.id.lay_school_func, "field 'mFuncLayout'", HbFunctionLayout.class);
    target.mIvSchoolTalk = Utils.findRequiredViewAsType(source, R.id.iv_shcool_talk, "field 'mIvSchoolTalk'", ImageView.class);
    target.mLayArticTitle = Utils.findRequiredViewAsType(source, R.id.lay_college_artic_title, "field 'mLayArticTitle'", LinearLayout.class);
    target.mLaySchArt = Utils.findRequiredViewAsType(source, R.id.lay_sch_art, "field 'mLaySchArt'", LinearLayout.class);
    target.mLvArt = Utils.findRequiredViewAsType(source, R.id.lv_sch_art, "field 'mLvArt'", MoreItemLayout.class);
    target.noArtView = Utils.findRequiredView(source, R.id.lay_no_art, "field 'noArtView'");
  }

  @Override
  public void unbind() {
    FragHbCollegeHome target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerAdvLayout = null;
    target.mFuncLayout = null;
    target.mIvSchoolTalk = null;
    target.mLayArticTitle = null;
    target.mLaySchArt = null;
    target.mLvArt = null;
    target.noArtView = null;
  }
}
