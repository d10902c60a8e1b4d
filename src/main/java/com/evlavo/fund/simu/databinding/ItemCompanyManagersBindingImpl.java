/*
 * Concrete binding for the company-manager list item: it shows a count title and a RecyclerView
 * whose adapter, layout manager, background and spacing switch on the model's showMore flag.
 * Besides the model itself, it registers three observables (items list, showMore, count text) in
 * slots 0 to 2. Their changes reach onFieldChange, which sets a dirty bit and lets the base class
 * request a rebind. executeBindings then snapshots the bits and recomputes only the groups they
 * cover: the adapter for list, showMore or model changes, the layout settings for showMore or
 * model changes, and the title for count or model changes.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyManagerVM;

public class ItemCompanyManagersBindingImpl extends ItemCompanyManagersBinding {
    private final LinearLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCompanyManagersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three tagged views: index 0 is the root LinearLayout, 1 is titleText
        // and 2 is recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCompanyManagersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one listener slot for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It lies in every mask tested in
                // executeBindings, so all views are rewritten, and it alone turns off nested
                // scrolling. It also replaces the field's all-ones starting value, which keeps
                // hasPendingBindings true until this call.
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((CompanyManagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanyManagerVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new model; like 0x10 it is in every mask, so the adapter, layout
            // settings and title are all rebuilt.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the list, 1 showMore and 2
        // count. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelList, int fieldId) {
        // Reacts only to whole-object notifications (BindingIds.all); any other field id returns
        // false and schedules nothing.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMore, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                // Sets 0x4, which appears only in the 0x1c mask, so a count change rewrites the
                // title and leaves the list untouched.
                mDirtyFlags |= 0x4L;
            }
            return true;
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
        com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory viewModelDefaultLayoutManager = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelList = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelVerticalVReducedBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMore = null;
        android.graphics.drawable.Drawable viewModelShowMoreRecyclerViewAndroidBackgroundRecyclerViewBgRectangleWhiteCorner7dp = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        java.lang.String viewModelCountTitleTextAndroidStringTitleTextVm = null;
        java.lang.Boolean viewModelShowMoreGet = null;
        boolean viewModelShowMoreGetShowMore = false;
        com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelShowMoreVReducedItemDecoration = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelVerticalBinding = null;
        com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelShowMoreItemDecoration = null;
        com.evlavo.fund.simu.archive.company.CompanyManagerVM viewModel = this.viewModel;

        // 0x1f is the union of the five trigger bits; bits 0x20 and up are set below only as
        // branch markers.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers list, showMore, model and invalidate but not count. For example, adding
            // an item sets 0x1, so this block re-reads list and showMore and the adapter is reset;
            // 0x1 misses the 0x1a mask, so the layout manager is kept.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.getItems();
                        // read viewModel.showMore
                        viewModelShowMore = viewModel.getShowMore();
                    }
                    // Registration happens before the read so later changes trigger onFieldChange;
                    // passing null when the model is null drops the listener on the previous
                    // object.
                    updateRegistration(0, viewModelList);
                    updateRegistration(1, viewModelShowMore);
                    if(viewModelShowMore != null) {
                        // read viewModel.showMore.get()
                        viewModelShowMoreGet = viewModelShowMore.get();
                    }
                    // safeUnbox turns a missing or null showMore into false, so the vertical path
                    // is the default.
                    viewModelShowMoreGetShowMore = ViewDataBinding.safeUnbox(viewModelShowMoreGet);
                    if((dirtyFlags & 0x1bL) != 0) {
                        // 0x40 selects the horizontal item binding and 0x20 the vertical one; the
                        // reads further down test these bits.
                        if(viewModelShowMoreGetShowMore) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // 0x1a leaves out the list bit because the layout manager, background and
                    // decoration depend only on showMore and the model.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelShowMoreGetShowMore) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        // showMore true gives a horizontal layout manager and the
                        // bg_rectangle_white_corner_7dp background; false gives a linear manager
                        // and a null background.
                        viewModelDefaultLayoutManager = viewModelShowMoreGetShowMore ? LayoutManagers.horizontal() : LayoutManagers.linear();
                        // read @drawable/bg_rectangle_white_corner_7dp
                        viewModelShowMoreRecyclerViewAndroidBackgroundRecyclerViewBgRectangleWhiteCorner7dp = viewModelShowMoreGetShowMore ? getDrawableFromResource(recyclerView, R.drawable.bg_rectangle_white_corner_7dp) : null;
                    }
            }
            // Re-read on count, model or invalidate changes; the string stays null when the model
            // or its count field is null.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCountText();
                    }
                    updateRegistration(2, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountTitleTextAndroidStringTitleTextVm = viewModelCount.get();
                    }
            }
        }
        // Reads the horizontal item binding only on the showMore-true branch and only with a
        // non-null model.
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            // read viewModel.vVReducedBinding
            viewModelVerticalVReducedBinding = viewModel.getHorizontalItemBinding();
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModel != null) {
            // read viewModel.vVerticalBinding
            viewModelVerticalBinding = viewModel.getVerticalItemBinding();
        }
        // 0x200 (false branch) picks the spacing decoration and 0x400 (true branch) the no-spacing
        // one.
        if ((dirtyFlags & 0x200L) != 0 && viewModel != null) {
            // read viewModel.itemDecoration
            viewModelShowMoreItemDecoration = viewModel.getSpacingDecoration();
        }
        if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
            // read viewModel.VReducedItemDecoration
            viewModelShowMoreVReducedItemDecoration = viewModel.getNoSpacingDecoration();
        }
        // Completes the showMore choice: false replaces the horizontal binding with the vertical
        // one. With a null model both reads were skipped, so the item binding is null.
        if ((dirtyFlags & 0x1bL) != 0) {
            if(!viewModelShowMoreGetShowMore) {
                viewModelVerticalVReducedBinding = viewModelVerticalBinding;
            }
        }
        else {
            viewModelVerticalVReducedBinding = null;
        }
        // Same pattern for the decoration: showMore false uses the spacing decoration, and true
        // keeps the no-spacing one.
        if ((dirtyFlags & 0x1aL) != 0) {
            if(!viewModelShowMoreGetShowMore) {
                viewModelShowMoreVReducedItemDecoration = viewModelShowMoreItemDecoration;
            }
        }
        else {
            viewModelShowMoreVReducedItemDecoration = null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, viewModelShowMoreRecyclerViewAndroidBackgroundRecyclerViewBgRectangleWhiteCorner7dp);
            com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters.setLayoutManager(this.recyclerView, viewModelDefaultLayoutManager);
            com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelShowMoreVReducedItemDecoration);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The value is constant, so it is set only after invalidateAll has run, which includes
            // the first bind.
            this.recyclerView.setNestedScrollingEnabled(false);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Wraps the chosen OnItemBindClass in ItemBinding.of and passes the observed list with
            // no custom adapter, item ids, view-holder factory or differ config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(viewModelVerticalVReducedBinding), viewModelList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleText shows the count string as is, with no extra formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCountTitleTextAndroidStringTitleTextVm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): viewModel.showMore
        flag 2 (0x3L): viewModel.count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showMore ? viewModel.vVReducedBinding : viewModel.vVerticalBinding
        flag 6 (0x40L): viewModel.showMore ? viewModel.vVReducedBinding : viewModel.vVerticalBinding
        flag 9 (0x200L): viewModel.showMore ? viewModel.VReducedItemDecoration : viewModel.itemDecoration
        flag 10 (0x400L): viewModel.showMore ? viewModel.VReducedItemDecoration : viewModel.itemDecoration
        flags 7, 8, 11, 12 (0x80L, 0x100L, 0x800L, 0x1000L): remaining viewModel.showMore branches
    flag mapping end*/
}
