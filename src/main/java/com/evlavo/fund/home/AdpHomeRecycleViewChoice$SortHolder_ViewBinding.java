/*
 * Gives a sort holder its 24 view references in one pass over its item view, and clears them on
 * unbind. Each lookup searches only inside source, so the layout must hold a view for every id
 * below, with the stated type where one is given. A missing or mistyped view throws, and the
 * fields after it stay unset. Unbind may be called only once; it drops the holder reference, then
 * nulls every field.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpHomeRecycleViewChoice$SortHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind's null check on it is what rejects a repeated unbind.
   */
  private AdpHomeRecycleViewChoice.SortHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$SortHolder_ViewBinding(AdpHomeRecycleViewChoice.SortHolder target,
      View source) {
    this.target = target;

    // mLayItem and the other plain lookups are stored as untyped View, with no class check.
    target.mLayItem = Utils.findRequiredView(source, R.id.lay_item, "field 'mLayItem'");
    // tvIncrease and mTvIncrease are different views: tv_increase here, and tv_label_increase
    // further down. The same goes for tvSection/mTvSection and tvLabel/mTvLabel, which use
    // tv_label and tv_recycle_label. So a change to one field's id must not be copied to its
    // look-alike.
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mViewRecycleLabel = Utils.findRequiredView(source, R.id.lay_recycle_label, "field 'mViewRecycleLabel'");
    // This lookup must return a LinearLayout or a subclass of it; any other view type with this id
    // throws here.
    target.mLayToot = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mLayToot'", LinearLayout.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    // The ids for mTvTitle, mTvDesc, mRecycler, mTvTitle1 and mTvTitleDes come from other modules'
    // R classes. Each still has to match a view in this one layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_recycle_label, "field 'mTvLabel'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are left to the holder's
    // code.
    target.mRecycler = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
    target.mViewLabel = Utils.findRequiredView(source, R.id.lay_label_root, "field 'mViewLabel'");
    target.mIvTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_title_1, "field 'mIvTitle1'", ImageView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitleDes = Utils.findRequiredViewAsType(source, com.evlavo.fund.user.R.id.tv_des, "field 'mTvTitleDes'", TextView.class);
    target.mLayLabel = Utils.findRequiredView(source, R.id.lay_label, "field 'mLayLabel'");
    // Three numbered label views are bound to fixed ids tv_label_0 to tv_label_2, so adding a
    // fourth needs both a new field and a new id.
    target.mTvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'mTvLabel0'", TextView.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_label_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_label_section, "field 'mTvSection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.SortHolder target = this.target;
    // Throws on a second call, because the line below has already emptied target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order as they were bound, one for each lookup in the
    // constructor, so none keeps a view after unbind.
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
  }
}
