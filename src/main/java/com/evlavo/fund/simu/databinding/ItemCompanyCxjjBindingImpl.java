/*
 * Binds a CxjjListVM2 to a block made of a count TextView, a RecyclerView list and a "more"
 * LinearLayout. It observes three fields of the model, in registration slots 0 to 2: items,
 * countText and showMore. A change in any of them sets its own dirty bit (0x1, 0x2 or 0x4),
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings refreshes only the views
 * whose mask shares a bit with the pending mask, and it re-registers the observed fields so that a
 * new model's fields replace the old ones. Only the 0x10 bit applies the one-off list setup.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.archive.company.CxjjListVM2;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemCompanyCxjjBindingImpl extends ItemCompanyCxjjBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout llMore;


    public ItemCompanyCxjjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the 4-entry array: 0 is the root, 1 tvContent, 2 rvList and 3 llMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCompanyCxjjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are tracked, and their slots match the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llMore = (android.widget.LinearLayout) bindings[3];
        this.llMore.setTag(null);
        this.rvList.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so invalidating rebinds all views,
                // including the layout manager setup that nothing else triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // This binding answers to BindingIds.cxjjVm, not item; other ids return false.
        if (BindingIds.cxjjVm == variableId) {
            setViewModel((CxjjListVM2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CxjjListVM2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except the lone 0x10 check, so a new model refreshes the list,
            // the count, the visibility and the click listener, but not the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.cxjjVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 items, 1 countText, 2 showMore;
        // the casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<Object>) object, fieldId);
            case 1 :
                return onChangeViewModelCountText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowMore((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<Object> ViewModelItems, int fieldId) {
        // Only a notification with BindingIds.all as fieldId marks the items bit and returns true,
        // which asks for a rebind; any other fieldId returns false and is ignored.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountText(androidx.databinding.ObservableField<String> ViewModelCountText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(androidx.databinding.ObservableField<Boolean> ViewModelShowMore, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowMoreViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountText = null;
        java.lang.String viewModelCountTextGet = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        com.evlavo.fund.simu.archive.company.CxjjListVM2 viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMoreClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMore = null;
        boolean viewModelShowMoreGet = false;

        // 0x1f covers bits 0 to 4, the only bits ever stored in mDirtyFlags, so any pending change
        // enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is items, model or invalidate. For example, a list change sets only 0x1: 0x1 &
            // 0x19 is nonzero, so the adapter is rebound, while 0x1 & 0x18 is zero, so the click
            // listener is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering the current list (or null) in slot 0 stops listening to any list
                    // registered there before.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // The click listener is read only on model replacement or invalidate, because
                    // it is a plain getter with no change notifications.
                    if (viewModel != null) {
                        // read viewModel.moreClickListener
                        viewModelMoreClickListener = viewModel.getMoreClickListener();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.getCountText();
                    }
                    // Slot 1 now follows the current countText field, so its later changes set bit
                    // 0x2.
                    updateRegistration(1, viewModelCountText);


                    if (viewModelCountText != null) {
                        // read viewModel.countText.get()
                        viewModelCountTextGet = viewModelCountText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMore
                        viewModelShowMore = viewModel.getShowMore();
                    }
                    updateRegistration(2, viewModelShowMore);


                    if (viewModelShowMore != null) {
                        // read viewModel.showMore.get()
                        viewModelShowMoreGet = ViewDataBinding.safeUnbox(viewModelShowMore.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowMoreGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showMore.get() ? View.VISIBLE : View.GONE
                    viewModelShowMoreViewVISIBLEViewGONE = ((viewModelShowMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // llMore is GONE when showMore is false and VISIBLE when it is true.
            this.llMore.setVisibility(viewModelShowMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.bindOnClick(this.llMore, viewModelMoreClickListener, false, 0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, which covers the constructor and any later
            // invalidateAll; it gives the list a linear layout manager and turns off nested
            // scrolling.
            RecyclerBindingAdapters.setLayoutManager(this.rvList, LayoutManagers.linear());
            this.rvList.setNestedScrollingEnabled(false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The model's OnItemBindClass is wrapped with ItemBinding.of, and passing null for the
            // adapter and its options leaves those choices to the library's setAdapter.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, ItemBinding.of(viewModelItemBinding), viewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvContent shows the current countText string, or null text when the model or field
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.countText
        flag 2 (0x4L): viewModel.showMore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showMore.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showMore.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
