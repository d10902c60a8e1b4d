/*
 * Declares the view references and the bindable SmMgrLiveVideoItemVM item for the
 * item_sm_mgr_and_comp_video_list_layout layout, with static factories that build the binding. The
 * inflate overloads create a new view tree from that layout resource through inflateInternal,
 * passing either the default component or an explicit one. The bind overloads attach to a view
 * already inflated from it. setItem is abstract, so a subclass stores the item and schedules
 * binding, and getItem returns what it stored.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.SmMgrLiveVideoItemVM;

public abstract class ItemSmMgrAndCompVideoListLayoutBinding extends ViewDataBinding {
  public final ImageView alphaImage;

  public final ImageView coverImage;

  public final ConstraintLayout itemLayout;

  public final TextView infoText;

  public final View lineBottomView;

  public final View lineTopView;

  public final View dotView;

  public final TextView tagText;

  public final SimpleDraweeView videoCover;

  public final TextView titleText;

  public final TextView timeText;

  public final TextView unusedText;

  /**
   * Written only through a subclass's setItem; null until one is set.
   */
  @Bindable
  protected SmMgrLiveVideoItemVM item;

  /**
   * Parameter order differs from field order; a subclass passes views by position, so it must
   * follow this list exactly.
   */
  protected ItemSmMgrAndCompVideoListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alphaImage, SimpleDraweeView videoCover,
      ConstraintLayout itemLayout, TextView timeText, TextView tagText, TextView titleText,
      TextView infoText, ImageView coverImage, View dotView, View lineTopView, TextView unusedText,
      View lineBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaImage = alphaImage;
    this.videoCover = videoCover;
    this.itemLayout = itemLayout;
    this.timeText = timeText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.infoText = infoText;
    this.coverImage = coverImage;
    this.dotView = dotView;
    this.lineTopView = lineTopView;
    this.unusedText = unusedText;
    this.lineBottomView = lineBottomView;
  }

  public abstract void setItem(SmMgrLiveVideoItemVM item);

  public SmMgrLiveVideoItemVM getItem() {
    return item;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the new row is not
   * added to it.
   */
  public static ItemSmMgrAndCompVideoListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompVideoListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemSmMgrAndCompVideoListLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_and_comp_video_list_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and false, so the row gets no layout parameters from a parent until it is
   * added somewhere.
   */
  public static ItemSmMgrAndCompVideoListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompVideoListLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemSmMgrAndCompVideoListLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_and_comp_video_list_layout, null, false, bindingComponent);
  }

  public static ItemSmMgrAndCompVideoListLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompVideoListLayoutBinding bind(View view, Object bindingComponent) {
    // The cast holds only if the view came from this layout resource.
    return (ItemSmMgrAndCompVideoListLayoutBinding)bind(bindingComponent, view, R.layout.item_sm_mgr_and_comp_video_list_layout);
  }
}
