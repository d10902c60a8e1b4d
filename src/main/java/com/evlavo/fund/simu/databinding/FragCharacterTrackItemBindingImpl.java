/*
 * Binds a CharacterAttentionVM to a track item's tvExpand view. It sets the expand label, an end
 * drawable and a top margin, and ties the view's visibility to the VM's expand flag. Two sources
 * are observed: the flag field and the TrackEntity. Each TrackEntity property notification sets
 * its own bit, so executeBindings updates only the tvExpand attribute that changed. tvExpand's
 * listener uses this binding as its callback, and onItemClick toggles track expansion on the VM.
 * The title and RecyclerView are exposed as fields but receive no bound values here.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;

public class FragCharacterTrackItemBindingImpl extends com.evlavo.fund.simu.databinding.FragCharacterTrackItemBinding implements com.evlavo.fund.simu.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. tv_title and rc_track are found by id into slots 2 and 3,
        // while tvExpand (slot 1) and the root (slot 0) come from binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rc_track, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;

    public FragCharacterTrackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragCharacterTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is the expand flag and 1 is the TrackEntity, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evlavo.component.widgets.DrawableRightCenterTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExpand.setTag(null);
        setRootTag(root);
        // listeners
        expandClickListener = new com.evlavo.fund.simu.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x7f, 0x45, 0x7e, 0x56, 0x66,
                // 0x4e), so a full rebind runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.personage.vm.CharacterAttentionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.personage.vm.CharacterAttentionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0x45, 0x56, 0x66 and 0x4e. A new VM therefore re-reads the flag and the
            // track, and reapplies visibility, text, drawable and margin, but does not re-attach
            // the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTrackChanged((com.evlavo.fund.simu.personage.vm.TrackEntity) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> VmFlag, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrackChanged(com.evlavo.fund.simu.personage.vm.TrackEntity VmTrack, int fieldId) {
        // _all marks every track-derived value dirty through 0x2. Each named property sets only
        // its own bit, so only its attribute is refreshed. Any other id returns false and triggers
        // no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.expandText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.marginTop) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a notification during this pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmFlag = null;
        android.graphics.drawable.Drawable vmTrackTextDrawable = null;
        boolean vmFlagGetBoolean = false;
        java.lang.Boolean vmFlagGet = null;
        com.evlavo.fund.simu.personage.vm.CharacterAttentionVM viewModel = mViewModel;
        java.lang.String vmTrackExpandText = null;
        java.lang.Integer vmTrackMarginTop = null;
        com.evlavo.fund.simu.personage.vm.TrackEntity vmTrack = null;
        int vmTrackMarginTopUnboxed = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 combines the initial, VM and flag bits, so track notifications never re-read
            // the flag or touch visibility.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        vmFlag = viewModel.getExpandVisible();
                    }
                    // Re-registered on each pass so the listener follows the current VM's field. A
                    // null VM or field unboxes to false.
                    updateRegistration(0, vmFlag);


                    if (vmFlag != null) {
                        vmFlagGet = vmFlag.get();
                    }


                    vmFlagGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmFlagGet);
            }
            // Example: a textDrawable notification sets 0x10. Since 0x10 & 0x7e is non-zero, the
            // track is re-fetched and re-registered, and since 0x10 & 0x56 is non-zero, the
            // drawable is read. Since 0x10 & 0x4e and 0x10 & 0x66 are zero, the text and margin
            // are left alone.
            if ((dirtyFlags & 0x7eL) != 0) {


                    if (viewModel != null) {
                        vmTrack = viewModel.getTrackEntity();
                    }
                    updateRegistration(1, vmTrack);


                    if ((dirtyFlags & 0x56L) != 0) {
                        if (vmTrack != null) {
                            vmTrackTextDrawable = vmTrack.getTextDrawable();
                        }
                    }

                    if ((dirtyFlags & 0x66L) != 0) {
                        if (vmTrack != null) {
                            vmTrackMarginTop = vmTrack.getMarginTop();
                        }


                        // A missing track or a null margin unboxes to 0.
                        vmTrackMarginTopUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmTrackMarginTop);
                    }

                    if ((dirtyFlags & 0x4eL) != 0) {
                        if (vmTrack != null) {
                            vmTrackExpandText = vmTrack.getExpandText();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full invalidation, because onItemClick reads mViewModel at click time.
            this.tvExpand.setOnClickListener(expandClickListener);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpand, vmTrackExpandText);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvExpand, vmTrackTextDrawable);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setLayoutMarginTop(this.tvExpand, vmTrackMarginTopUnboxed);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Driven only by the flag, VM and initial bits; track changes never reach this call.
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setVisibility(this.tvExpand, vmFlagGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // position and view are unused. The VM is read once into a local, and a null VM makes the
        // click a no-op.
        boolean viewModelJavaLangObjectNull = false;
        com.evlavo.fund.simu.personage.vm.CharacterAttentionVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleTrackExpand();
        }
    }
    // dirty flag bits: 0x1 flag, 0x2 track, 0x4 viewModel, 0x8 expandText, 0x10 textDrawable, 0x20 marginTop, 0x40 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
