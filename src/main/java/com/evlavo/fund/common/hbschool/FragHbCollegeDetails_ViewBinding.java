/*
 * Binds FragHbCollegeDetails' annotated view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up every listed id, failing when one is missing, and stores the
 * found views straight into the fragment's fields. titleText is not bound here because it comes
 * from the action-bar custom view.
 */
package com.evlavo.fund.common.hbschool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.R;

public class FragHbCollegeDetails_ViewBinding implements Unbinder {
  private FragHbCollegeDetails target;

  public FragHbCollegeDetails_ViewBinding(FragHbCollegeDetails target, View source) {
    this.target = target;

    target.mLlClassRoom = Utils.findRequiredViewAsType(source, R.id.ll_classroom, "field 'mLlClassRoom'", LinearLayout.class);
    target.classRoomTitleView = Utils.findRequiredView(source, R.id.lv_classroom_title, "field 'classRoomTitleView'");
    target.mLvArticle = Utils.findRequiredViewAsType(source, R.id.lv_classroom, "field 'mLvArticle'", MoreItemLayout.class);
    target.mSegmentGroup = Utils.findRequiredViewAsType(source, R.id.sg_group, "field 'mSegmentGroup'", SegmentedGroup.class);
    target.mRbtNew = Utils.findRequiredViewAsType(source, R.id.rbt_new, "field 'mRbtNew'", RadioButton.class);
    target.mRbtHot = Utils.findRequiredViewAsType(source, R.id.rbt_hot, "field 'mRbtHot'", RadioButton.class);
    target.noClassRoomView = Utils.findRequiredView(source, R.id.lay_no_classroom, "field 'noClassRoomView'");
  }

  @Override
  public void unbind() {
    FragHbCollegeDetails target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the bindings cannot be released twice.
    this.target = null;

    target.mLlClassRoom = null;
    target.classRoomTitleView = null;
    target.mLvArticle = null;
    target.mSegmentGroup = null;
    target.mRbtNew = null;
    target.mRbtHot = null;
    target.noClassRoomView = null;
  }
}
