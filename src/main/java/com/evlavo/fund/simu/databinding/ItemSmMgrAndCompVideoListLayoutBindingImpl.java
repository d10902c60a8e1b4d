/*
 * Binds one video list row to an SmMgrLiveVideoItemVM. Title, time and cover image come from the
 * view model's item. The tag text takes its text, background and visibility from three observable
 * fields, and the video cover's visibility and the info text come from two more. The top divider
 * hides when position2 is 0. Bits 0x1–0x10 belong to the five observable fields in registration
 * order, 0x20 to the item variable and 0x40 to invalidateAll. setItem and the field callbacks only
 * set bits, and executeBindings takes them and rewrites just the views whose masks overlap.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.SmMgrLiveVideoItemVM;
import com.evlavo.imageloader.DisplayOptions;

public class ItemSmMgrAndCompVideoListLayoutBindingImpl extends ItemSmMgrAndCompVideoListLayoutBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 8–11 (dot, lower line, unusedText, alpha image) are found by id only; slots 0–7 are
    // found through binding tags.
    sViewsWithIds.put(R.id.view_dot, 8);
    sViewsWithIds.put(R.id.view_line3, 9);
    sViewsWithIds.put(R.id.view_line2, 10);
    sViewsWithIds.put(R.id.iv_simu_video_alpha, 11);
  }

  public ItemSmMgrAndCompVideoListLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 12 slots are indices 0–11, all handed positionally to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemSmMgrAndCompVideoListLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable local fields, one per onFieldChange case. The casts follow the
    // base constructor's parameter order: slot 11 becomes alphaImage, slot 0 itemLayout, slot 1
    // lineTopView, and so on.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[11]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[9]
    );
    // Only the eight tagged views are cleared; the four id-only views never carried a binding tag.
    this.videoCover.setTag(null);
    this.itemLayout.setTag(null);
    this.timeText.setTag(null);
    this.tagText.setTag(null);
    this.titleText.setTag(null);
    this.infoText.setTag(null);
    this.coverImage.setTag(null);
    this.lineTopView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 appears in every mask of executeBindings, so a full invalidation rewrites every bound
      // view.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The variable id BR.viewModel is routed to setItem, so callers must bind with that id even
    // though the variable is held in item.
    if (BR.viewModel == variableId) {
      setItem((SmMgrLiveVideoItemVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(SmMgrLiveVideoItemVM Item) {
    this.item = Item;
    synchronized (this) {
      // 0x20 is part of every read mask, since each block rereads its values from the view model.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Indices match the updateRegistration calls: 0 statusText, 1 isLiveType, 2 statusBackground,
    // 3 isLiveOnAir, 4 playTimeText; other ids are ignored.
    switch (localFieldId) {
      case 0:
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2:
        return onImageChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 3:
        return onLabelVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4:
        return onDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle,
      int fieldId) {
    // Local field 0 is registered as statusText, so bit 0x1 rewrites only tagText's text; only a
    // notification with id BR.all counts, and true asks for a rebind.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSelectedChanged(
      androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
    // Field 1 is isLiveType; bit 0x2 reaches only tagText's visibility.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onImageChanged(
      androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage,
      int fieldId) {
    // Field 2 is statusBackground; bit 0x4 reaches only tagText's background.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onLabelVisibleChanged(
      androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLabelVisible, int fieldId) {
    // Field 3 is isLiveOnAir; bit 0x8 reaches only the videoCover visibility.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc,
      int fieldId) {
    // Field 4 is playTimeText; bit 0x10 reaches only infoText.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing under the lock lets changes made during the pass set new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPlayTimeTextGet = null;
    java.lang.String viewModelItemImgUrl = null;
    java.lang.String viewModelItemTitleText = null;
    java.lang.String viewModelStatusTextGet = null;
    ConditionalCallback<Object> viewModelIconCommand = null;
    androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLiveType = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelPlayTimeText = null;
    android.view.View.OnClickListener viewModelClickListener = null;
    com.evlavo.fund.simu.entity.SmMgrAndCompLyrlBody.Item viewModelItem = null;
    java.lang.String viewModelItemTime = null;
    SmMgrLiveVideoItemVM viewModel = item;
    FrescoBindingAdapter.ImageLoadCallback ViewModelImageSizer = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText = null;
    java.lang.String viewModelItemTitle = null;
    int viewModelPosition2 = 0;
    boolean viewModelPosition2IsZero = false;
    boolean viewModelIsLiveTypeGet = false;
    android.graphics.drawable.Drawable viewModelStatusBackgroundGet = null;
    boolean viewModelIsLiveOnAirGet = false;
    int lineTopVisibility = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLiveOnAir = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatusBackground = null;
    int tagVisibility = 0;
    int videoCoverVisibility = 0;

    // 0x7f covers all seven change bits; with none set, no value is read and no view is touched.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Registering a null field when no view model is set removes the listener from the one
      // observed before.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read vm.statusText
          ViewModelStatusText = viewModel.getStatusText();
        }
        updateRegistration(0, ViewModelStatusText);


        if (ViewModelStatusText != null) {
          // read vm.statusText.get()
          viewModelStatusTextGet = ViewModelStatusText.get();
        }
      }
      // 0x60 holds only the item and invalidate bits because these are plain getters with no
      // observation; replacing them inside the view model shows up only after setItem or
      // invalidateAll.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel != null) {
          // read vm.imageSizer
          ViewModelImageSizer = viewModel.getImageSizer();
          // read vm.clickListener
          viewModelClickListener = viewModel.getClickListener();
          // read vm.position2
          viewModelPosition2 = viewModel.getPosition2();
          // read vm.item
          viewModelItem = viewModel.getItem();
          // read vm.iconCommand
          viewModelIconCommand = viewModel.getIconCommand();
        }


        // read vm.position2 == 0
        viewModelPosition2IsZero = viewModelPosition2 == 0;
        if ((dirtyFlags & 0x60L) != 0) {
          if (viewModelPosition2IsZero) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }

        if (viewModelItem != null) {
          // read vm.item.imgUrl
          viewModelItemImgUrl = viewModelItem.getImgUrl();
          // read vm.item.time
          viewModelItemTime = viewModelItem.getTime();
          // read vm.item.title
          viewModelItemTitle = viewModelItem.getTitle();
        }

        // Example: position2 0 hides the top line (GONE) and 2 shows it; with a null view model
        // position2 stays 0, so the line is hidden.
        lineTopVisibility = viewModelPosition2IsZero ? View.GONE : View.VISIBLE;
        viewModelItemTitleText = FormatUtils.formatText(viewModelItemTitle, 0, "--");
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read vm.isLiveType
          ViewModelIsLiveType = viewModel.isLiveType();
        }
        updateRegistration(1, ViewModelIsLiveType);


        // read vm.isLiveType.get()
        viewModelIsLiveTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLiveType != null ? ViewModelIsLiveType.get() : null);
        if ((dirtyFlags & 0x62L) != 0) {
          if (viewModelIsLiveTypeGet) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }


        tagVisibility = viewModelIsLiveTypeGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read vm.statusBackground
          ViewModelStatusBackground = viewModel.getStatusBackground();
        }
        updateRegistration(2, ViewModelStatusBackground);


        if (ViewModelStatusBackground != null) {
          // read vm.statusBackground.get()
          viewModelStatusBackgroundGet = ViewModelStatusBackground.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read vm.isLiveOnAir
          ViewModelIsLiveOnAir = viewModel.isLiveOnAir();
        }
        updateRegistration(3, ViewModelIsLiveOnAir);


        // read vm.isLiveOnAir.get()
        viewModelIsLiveOnAirGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLiveOnAir != null ? ViewModelIsLiveOnAir.get() : null);
        if ((dirtyFlags & 0x68L) != 0) {
          if (viewModelIsLiveOnAirGet) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }


        videoCoverVisibility = viewModelIsLiveOnAirGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read vm.playTimeText
          ViewModelPlayTimeText = viewModel.getPlayTimeText();
        }
        updateRegistration(4, ViewModelPlayTimeText);


        if (ViewModelPlayTimeText != null) {
          // read vm.playTimeText.get()
          viewModelPlayTimeTextGet = ViewModelPlayTimeText.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x68L) != 0) {

      this.videoCover.setVisibility(videoCoverVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setCurrentView(this.videoCover, viewModelIconCommand);
      this.itemLayout.setOnClickListener(viewModelClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelItemTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelItemTitleText);
      // The cover loads from imgUrl with no display options, the view model's image sizer as the
      // load callback and false as the last flag; a null item passes a null URL.
      FrescoBindingAdapter.loadImage(this.coverImage, viewModelItemImgUrl, (DisplayOptions) null, ViewModelImageSizer, false);
      this.lineTopView.setVisibility(lineTopVisibility);
    }
    // tagText is written by three independent masks, so a change to one of its sources does not
    // redo the other two writes.
    if ((dirtyFlags & 0x64L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, viewModelStatusBackgroundGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelStatusTextGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      this.tagText.setVisibility(tagVisibility);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelPlayTimeTextGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
