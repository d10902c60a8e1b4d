/*
 * Binds a list-item layout to an ExpandableVideoList view model. The layout has a root
 * LinearLayout, a RecyclerView, a count TextView and a toggle TextView. Setting the model, or a
 * change in any of its five observable fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits, re-reads only the fields whose bits are
 * set, re-registers listeners on them by slot and writes the values into the views. Each
 * observable keeps a fixed slot from 0 to 4, and onFieldChange uses the same slot numbers to
 * choose its bit, so slot numbers and bit masks must change together.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.simu.BR;

public class ItemSmMgrAndCompanyDetailVideoLayoutBindingImpl extends ItemSmMgrAndCompanyDetailVideoLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view is located by its id; it lands at index 4 of the bindings array, which
        // the constructor passes as the superclass's LinearLayout argument.
        sViewsWithIds.put(com.evlavo.fund.simu.R.id.lay_sm_mgr_and_comp_lyrl_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSmMgrAndCompanyDetailVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root into an array whose indices the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSmMgrAndCompanyDetailVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of observable slots (0 to 4) used with updateRegistration, not the
        // view count. The casts fix which array index feeds which field: 2 is recyclerView, 1 is
        // tvCount and 3 is tvToggle.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        recyclerView.setTag(null);
        tvCount.setTag(null);
        tvToggle.setTag(null);
        // Clearing the view tags once lookup is done, then tagging root with this binding, lets
        // the root view lead back to this binding.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just the initial-binding bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, is enough, because every mask tested in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70, 0x60, 0x40) contains 0x40, so the next pass
                // writes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.videoViewModel is accepted. Any other id changes nothing and returns false. A
        // value of the wrong type for this id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.videoViewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the initial-only 0x40, so a new model, or null, makes
            // every field be read again. With null, both texts become null and tvToggle turns
            // GONE, because safeUnbox reads the missing Boolean as false.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration; each cast assumes the slot
                // still holds the type registered for it. An unknown slot returns false, so no
                // rebind follows.
                return onChangeVisibleFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the field from getShowMoreVisible; its bit 0x1 falls in mask 0x61, which
     * recomputes tvToggle's visibility.
     */
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        // Only a change reported with BR._all sets the bit and returns true; any other fieldId is
        // ignored. The four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the list from getItems; its bit 0x2 falls in mask 0x62, which hands the list to
     * the RecyclerView adapter again.
     */
    private boolean onChangeItemList(androidx.databinding.ObservableArrayList<java.lang.Object> ItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the field from getToggleText; bit 0x4 rewrites tvToggle's text.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field from getCountText; bit 0x8 rewrites tvCount.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the field from getToggleIcon; bit 0x10 replaces tvToggle's right drawable.
     */
    private boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleFlagViewVISIBLEViewGONE = 0;
        java.lang.String toggletextjavalangObjectNull = null;
        java.lang.String countTextjavalangString = null;
        android.graphics.drawable.Drawable iconGetValue = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> itemBinding = null;
        com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList viewModel = mViewModel;
        androidx.databinding.ObservableArrayList itemList = null;
        android.view.View.OnClickListener toggleClickListenerviewModelNull = null;

        // 0x7f covers bits 0 to 6; if none of them is set, no view-model value is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40 (first pass), 0x20 (new model) or 0x01 (slot 0 changed); any one of
            // them re-reads the visibility field.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> visibleFlag = null;
                if (viewModel != null) {
                    // read viewModel.visibleFlag
                    visibleFlag = viewModel.getShowMoreVisible();
                }
                // Moves slot 0's listener onto this field, or drops it when the field is null, so
                // the field of a replaced model no longer triggers rebinds here.
                updateRegistration(0, visibleFlag);
                boolean visibleFlagJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag != null ? visibleFlag.get() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(visibleFlagJavaLangBooleanTrue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: the field holds true, so tvToggle is VISIBLE; it holds false or null,
                // or there is no model, so it is GONE.
                visibleFlagViewVISIBLEViewGONE = visibleFlagJavaLangBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The list and its item binding are read together because setAdapter needs both.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemList
                    itemList = viewModel.getItems();
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                }
                // Only the list is observed. A new value from getItemBinding is picked up only
                // when this block runs again on bit 0x40, 0x20 or 0x02.
                updateRegistration(1, itemList);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> toggleText = null;
                if (viewModel != null) {
                    // read viewModel.toggleText
                    toggleText = viewModel.getToggleText();
                }
                updateRegistration(2, toggleText);
                if (toggleText != null) {
                    toggletextjavalangObjectNull = toggleText.get();
                }
            }

            // The click listener is a plain value, not an observable, so only the first pass or a
            // new model (0x60) reads it again.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.onToggleClickListener
                toggleClickListenerviewModelNull = viewModel.getToggleClickListener();
            }

            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> countText = null;
                if (viewModel != null) {
                    // read viewModel.countText
                    countText = viewModel.getCountText();
                }
                updateRegistration(3, countText);
                if (countText != null) {
                    countTextjavalangString = countText.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> icon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.getToggleIcon();
                }
                updateRegistration(4, icon);
                if (icon != null) {
                    iconGetValue = icon.get();
                }
            }
        }

        // Only the initial-binding bit configures the RecyclerView. It removes the item animator,
        // sets a linear layout manager from LayoutManagers.linear() and sets hasFixedSize to
        // false. A later model change does not repeat this.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.recyclerview.widget.RecyclerView view1 = this.recyclerView;
            view1.setItemAnimator((androidx.recyclerview.widget.RecyclerView.ItemAnimator)null);
            RecyclerBindingAdapters.setLayoutManager(view1, LayoutManagers.linear());
            view1.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // ItemBinding.of wraps the model's item binding; the adapter, item ids, view holder
            // factory and differ config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBinding), itemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countTextjavalangString);
        }
        // tvToggle gets four properties, each under its own mask. Example: a slot 4 change sets
        // 0x10; 0x10 & 0x70 is nonzero, so the drawable is replaced, while 0x10 & 0x64 and 0x10 &
        // 0x61 are zero, so its text and visibility stay as they are.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvToggle, iconGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.tvToggle.setOnClickListener(toggleClickListenerviewModelNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToggle, toggletextjavalangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvToggle.setVisibility(visibleFlagViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleFlag
        flag 1 (0x2L): viewModel.itemList
        flag 2 (0x4L): viewModel.toggleText
        flag 3 (0x8L): viewModel.countText
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): viewModel.visibleFlag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visibleFlag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
