/*
 * Populates the 27 view fields of a SortHolder from a single root and clears them on unbind. Every
 * lookup is required, so the root's layout must carry all the ids at once: the item, title, label,
 * recycler and QianLong views. The QianLong ids tvDetail and btn_qian_long are the same ones the
 * QianLongHolder binder uses. unbind nulls the fields in constructor order and works only once.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleViewChoice$SortHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.SortHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$SortHolder_ViewBinding(AdpHomeRecycleViewChoice.SortHolder target,
      View source) {
    // Set before the lookups, so a missing id aborts construction partway and leaves the holder's
    // earlier fields already assigned.
    this.target = target;

    // mLayItem, mViewRecycleLabel, mViewLabel and mLayLabel stay plain View. The rest are cast to
    // the listed widget classes and fail with IllegalStateException if the widget at that id has
    // another type.
    target.mLayItem = Utils.findRequiredView(source, R.id.lay_item, "field 'mLayItem'");
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mViewRecycleLabel = Utils.findRequiredView(source, R.id.lay_recycle_label, "field 'mViewRecycleLabel'");
    target.mLayToot = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mLayToot'", LinearLayout.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Despite the similar name, mTvLabel reads tv_recycle_label while tvLabel above reads
    // tv_label, so the two fields point at different views.
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_recycle_label, "field 'mTvLabel'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
    target.mViewLabel = Utils.findRequiredView(source, R.id.lay_label_root, "field 'mViewLabel'");
    target.mIvTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_title_1, "field 'mIvTitle1'", ImageView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    // mTvTitleDes takes tv_des and mTvDesc above takes tv_desc, so the two ids differ by one
    // letter.
    target.mTvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvTitleDes'", TextView.class);
    target.mLayLabel = Utils.findRequiredView(source, R.id.lay_label, "field 'mLayLabel'");
    target.mTvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'mTvLabel0'", TextView.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // mTvIncrease and mTvSection read tv_label_increase and tv_label_section. These are distinct
    // from tvIncrease and tvSection, which read tv_increase and tv_section.
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_label_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_label_section, "field 'mTvSection'", TextView.class);
    // Bound as RelativeLayout, unlike the LinearLayout at lay_title_with_title, so the widget type
    // at each id must match its field.
    target.mLayQianLong = Utils.findRequiredViewAsType(source, R.id.lay_qianlong_item, "field 'mLayQianLong'", RelativeLayout.class);
    target.mQianLongDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mQianLongDetail'", TextView.class);
    target.mBtnQianLong = Utils.findRequiredViewAsType(source, R.id.btn_qian_long, "field 'mBtnQianLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.SortHolder target = this.target;
    // A null target means unbind already ran, and throwing here keeps the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is nulled so the holder no longer holds the inflated views after
    // unbinding.
    target.mLayItem = null;
    target.tvIncrease = null;
    target.tvSection = null;
    target.tvLabel = null;
    target.tvDescription = null;
    target.tvSave = null;
    target.mViewRecycleLabel = null;
    target.mLayToot = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvLabel = null;
    target.mRecycler = null;
    target.mViewLabel = null;
    target.mIvTitle1 = null;
    target.mTvTitle1 = null;
    target.mTvTitleDes = null;
    target.mLayLabel = null;
    target.mTvLabel0 = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvContent = null;
    target.mTvIncrease = null;
    target.mTvSection = null;
    target.mLayQianLong = null;
    target.mQianLongDetail = null;
    target.mBtnQianLong = null;
  }
}
