/*
 * Keeps the home screen views in step with a SmGroupPkHomeVM by tracking pending work in a bit
 * mask. Each observable read from the model gets a local slot from 0 to 5, and a change on it sets
 * one low bit; setVm sets 0x40 and invalidateAll sets 0x80. executeBindings copies and clears the
 * mask under the lock, re-reads only the model values whose bits (or 0x40 or 0x80) are set, and
 * re-registers listeners on them. It then applies visibility, alpha, enabled state, click
 * listeners and pager settings. Every write and swap of the mask happens inside
 * synchronized(this), so listener updates and the bind pass do not interleave.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.tablayout.TabLayoutBindings;
import com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.pk.AdpSmGroupPkEdit;
import com.evlavo.fund.simu.combination.pk.SmGroupPkHomeVM;

public class FragSmGroupPkHomeLayoutBindingImpl extends FragSmGroupPkHomeLayoutBinding {

    /**
     * Both are null: the layout has no included sub-layouts and no views known only by id, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These are tagged views with no public field. mboundView3 and mboundView6 receive visibility
     * updates, while mboundView0 and mboundView1 only have their tags cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the root for 8 tagged views and returns them in an array indexed by tag
     * number. The private constructor then casts that array into fields.
     */
    public FragSmGroupPkHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragSmGroupPkHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the cases in onFieldChange. The array
        // indices must match the layout's tag numbers, e.g. bindings[2] is the tab strip and
        // bindings[5] is the confirm text.
        super(bindingComponent, root, 6
            , (com.evlavo.component.widgets.tablayout.HbTabLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once the views are mapped, which frees the tag slot that was used
        // to locate them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tabLayout.setTag(null);
        this.tvCompare.setTag(null);
        this.tvConfirm.setTag(null);
        this.viewPager.setTag(null);
        // setRootTag attaches this binding to the root, so a later bind on the same view resolves
        // to it.
        setRootTag(root);
        // The mask starts at 0x80 so the first executeBindings does a full pass, including the
        // one-time link between the tab strip and the pager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed. 0x80 alone is enough because every mask tested in
        // executeBindings contains 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is pending, that is, between a change or setVm and the next
        // executeBindings.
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
        if (BR.vm == variableId) {
            // A non-null value that is not a SmGroupPkHomeVM fails this cast with
            // ClassCastException.
            setVm((com.evlavo.fund.simu.combination.pk.SmGroupPkHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.combination.pk.SmGroupPkHomeVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read all six observables, the click listener and the
            // count observer. It does not redo the tab link, which depends on 0x80 alone.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed. requestRebind
        // then schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on the observable registered under localFieldId (the first argument to
        // updateRegistration) to the handler that sets its bit. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeShowVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeWeight((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeEdit((androidx.databinding.ObservableField<com.evlavo.fund.simu.combination.pk.AdpSmGroupPkEdit>) object, fieldId);
            case 4 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowVisible(androidx.databinding.ObservableField<java.lang.Boolean> ShowVisible, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks bit 0x1 and
        // returns true so the base class schedules a rebind. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedCount(androidx.databinding.ObservableField<java.lang.Integer> SelectedCount, int fieldId) {
        // This is slot 1, which updateRegistration ties to the field returned by getListType().
        // Its bit 0x2 drives the tab strip's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeight(androidx.databinding.ObservableField<java.lang.Float> Weight, int fieldId) {
        // This is slot 2, the pkButtonAlpha field. Bit 0x4 re-derives both the alpha and the
        // enabled state of tvConfirm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<com.evlavo.fund.simu.combination.pk.AdpSmGroupPkEdit> Edit, int fieldId) {
        // This is slot 3, the adapterField holder. Bit 0x8 re-applies the pager adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        // Slot 4 is registered to getRequestFinished(), so bit 0x10 controls the visibility of
        // mboundView3 and tvConfirm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        // Slot 5 is registered to getHintState(), so bit 0x20 moves the pager's current item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs when the base class performs the scheduled rebind. The mask is copied and zeroed
        // under the lock first, so changes that arrive during the pass set fresh bits and trigger
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmGroupPkHomeVM vm = this.vm;
        // The pager id is resolved only on a full invalidate. Otherwise it stays 0, which is
        // harmless because the tab link below also requires 0x80.
        int vpGrouEditListId = ((dirtyFlags & 0x80L) != 0) ? R.id.vp_grou_edit_list : 0;
        ConditionalCallback<Integer> vmCountObserver = null;
        View.OnClickListener vmOnClickListener = null;
        ObservableField<Boolean> vmEmptyVisible = null;
        ObservableField<Integer> vmReleaseResources = null;
        ObservableField<Float> vmPkButtonAlpha = null;
        ObservableField<AdpSmGroupPkEdit> vmAdapterField = null;
        ObservableField<Boolean> vmRequestFinished = null;
        ObservableField<Integer> vmHintState = null;
        int vmEmptyVisibleViewVISIBLEViewGONE = 0;
        int vmReleaseResourcesGetInt2VISIBLEViewGONE = 0;
        float vmPkButtonAlphaGet = 0f;
        boolean vmPkButtonAlphaGetFloat1 = false;
        AdpSmGroupPkEdit vmAdapterFieldGet = null;
        int vmRequestFinishedGetViewVISIBLEViewGONE = 0;
        int vmHintStateGet = 0;

        // 0xff covers all eight input bits. With nothing pending, every local keeps its null, 0 or
        // false default.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 means vm-set or full invalidate. The listener and count observer come from
            // plain getters rather than observables, so only a new model refreshes them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (vm != null) {
                        // read vm.countObserver
                        vmCountObserver = vm.getCountObserver();
                        // read vm.onClickListener
                        vmOnClickListener = vm.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.emptyVisible
                        vmEmptyVisible = vm.getEmptyVisible();
                    }
                    // Registering after the read means a null model or null field clears slot 0,
                    // and a new field object replaces the old listener.
                    updateRegistration(0, vmEmptyVisible);

                    // safeUnbox turns a null field or null value into false, so with no model
                    // mboundView6 becomes GONE.
                    boolean vmEmptyVisibleGet = ViewDataBinding.safeUnbox(vmEmptyVisible != null ? vmEmptyVisible.get() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmEmptyVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    vmEmptyVisibleViewVISIBLEViewGONE = ((vmEmptyVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.releaseResources
                        vmReleaseResources = vm.getListType();
                    }
                    updateRegistration(1, vmReleaseResources);

                    // read 2 == vm.releaseResources.get()
                    boolean vmReleaseResourcesGetInt2 = ViewDataBinding.safeUnbox(vmReleaseResources != null ? vmReleaseResources.get() : null) == 2;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmReleaseResourcesGetInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    vmReleaseResourcesGetInt2VISIBLEViewGONE = ((vmReleaseResourcesGetInt2) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.pkButtonAlpha
                        vmPkButtonAlpha = vm.getPkButtonAlpha();
                    }
                    updateRegistration(2, vmPkButtonAlpha);

                    // A null alpha unboxes to 0f, which gives a fully transparent, disabled
                    // confirm view. A value of 0.5f is half visible and still disabled.
                    vmPkButtonAlphaGet = ViewDataBinding.safeUnbox(vmPkButtonAlpha != null ? vmPkButtonAlpha.get() : null);

                    // the button is only enabled when fully opaque
                    vmPkButtonAlphaGetFloat1 = ((1f) == (vmPkButtonAlphaGet));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.getAdapterField();
                    }
                    updateRegistration(3, vmAdapterField);

                    // The adapter object itself goes to the pager below. A null holder leaves
                    // vmAdapterFieldGet null.
                    if (vmAdapterField != null) {
                        // read vm.adapterField.get()
                        vmAdapterFieldGet = vmAdapterField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (vm != null) {
                    // read vm.requestFinished
                    vmRequestFinished = vm.getRequestFinished();
                }
                updateRegistration(4, vmRequestFinished);

                // True shows both mboundView3 and tvConfirm; false or null hides both.
                boolean vmRequestFinishedGet = ViewDataBinding.safeUnbox(vmRequestFinished != null ? vmRequestFinished.get() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmRequestFinishedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                vmRequestFinishedGetViewVISIBLEViewGONE = ((vmRequestFinishedGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (vm != null) {
                    // read vm.hintState
                    vmHintState = vm.getHintState();
                }
                updateRegistration(5, vmHintState);

                // A null hint state unboxes to 0, so the pager is set to item 0.
                vmHintStateGet = ViewDataBinding.safeUnbox(vmHintState != null ? vmHintState.get() : null);
            }
        }
        // The apply phase reuses the same masks as the read phase, so a view is touched only when
        // one of its inputs, the model, or a full invalidate is pending.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView3.setVisibility(vmRequestFinishedGetViewVISIBLEViewGONE);
            this.tvConfirm.setVisibility(vmRequestFinishedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView6.setVisibility(vmEmptyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Hands TabLayoutBindings the vp_grou_edit_list resource id. This runs only on a full
            // invalidate, not on setVm.
            TabLayoutBindings.bindHbTabLayoutViewPager(this.tabLayout, vpGrouEditListId);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tabLayout.setVisibility(vmReleaseResourcesGetInt2VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both text views get the same listener. With no model, both listeners are set to
            // null.
            this.tvCompare.setOnClickListener(vmOnClickListener);
            this.tvConfirm.setOnClickListener(vmOnClickListener);
            // Only the middle callback slot is filled, with the model's count observer; the other
            // two are passed as null.
            ViewPagerBindingAdapter.setPageChangeCommands(this.viewPager, (ConditionalCallback) null, vmCountObserver, (ConditionalCallback) null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // View.setAlpha exists from API 11, so on older builds only the enabled state follows
            // the alpha value.
            if(getBuildSdkInt() >= 11) {
                this.tvConfirm.setAlpha(vmPkButtonAlphaGet);
            }
            this.tvConfirm.setEnabled(vmPkButtonAlphaGetFloat1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // When both are pending in one pass, this item change runs before the adapter update
            // below.
            ViewPagerBindingAdapter.setCurrentItem(this.viewPager, vmHintStateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewPagerBindingAdapter.setAdapter(this.viewPager, vmAdapterFieldGet, (Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
