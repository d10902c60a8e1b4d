/*
 * Binds a CompanyDescVM to a card. It observes questionHint, title and desc in slots 0 to 2, with
 * dirty bits 0x1, 0x2 and 0x4; setViewModel adds 0x8 and invalidateAll adds 0x10. In
 * executeBindings, cvContainer gets the question click listener, and tvFold gets the summary click
 * listener plus the desc text through bindLimitArrowText. tvTitle shows questionHint and tvContent
 * shows title. Each view is refreshed only when its mask shares a bit with the pending mask, and
 * the field registrations are renewed so that a replaced model's fields replace the old ones.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDescVM;
import com.evlavo.fund.simu.binding.TextBindingHelpersKt;

public class ItemCompanyDescBindingImpl extends ItemCompanyDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry ids rather than binding tags, so they are stored in slots 5 and 6.
        sViewsWithIds.put(R.id.lay_sm_comp_expand, 5);
        sViewsWithIds.put(R.id.tv_expand, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;


    public ItemCompanyDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the 7-entry array: 0 the root card, 1 tvContent, 2 tvFold, 3 cvContainer, 4
        // tvTitle, 5 the expand layout and 6 tvExpand.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCompanyDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields; onFieldChange maps slot 0 to questionHint, 1 to title and 2 to desc.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.cvContainer.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFold.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask below, so an invalidate rebinds every bound view.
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
        // Only BindingIds.descVm is accepted; other ids return false.
        if (BindingIds.descVm == variableId) {
            setViewModel((CompanyDescVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanyDescVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.descVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionHint((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestionHint(androidx.databinding.ObservableField<String> ViewModelQuestionHint, int fieldId) {
        // Only a BindingIds.all notification sets the bit and returns true to request a rebind;
        // other fieldIds are ignored.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<String> ViewModelDesc, int fieldId) {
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
            // Taking and clearing the mask under the lock lets a change arriving mid-bind queue
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuestionHintGet = null;
        android.view.View.OnClickListener viewModelSummaryClickListener = null;
        android.view.View.OnClickListener viewModelQuestionClickListener = null;
        com.evlavo.fund.simu.archive.company.CompanyDescVM viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        int expandLayoutId = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuestionHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelDescGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Both listeners are read only on model replacement or invalidate (0x18); with a
                // null model they stay null and the click bindings below receive null.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.summaryClickListener
                    viewModelSummaryClickListener = viewModel.getSummaryClickListener();
                    // read viewModel.questionClickListener
                    viewModelQuestionClickListener = viewModel.getQuestionClickListener();
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.questionHint
                            viewModelQuestionHint = viewModel.getQuestionHint();
                        }
                        // Slot 0 now tracks the current questionHint field, or nothing if it is
                        // null, dropping any earlier one.
                        updateRegistration(0, viewModelQuestionHint);


                        if (viewModelQuestionHint != null) {
                            // read viewModel.questionHint.get()
                            viewModelQuestionHintGet = viewModelQuestionHint.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.desc
                            viewModelDesc = viewModel.getDesc();
                        }
                        updateRegistration(2, viewModelDesc);


                        if (viewModelDesc != null) {
                            // read viewModel.desc.get()
                            viewModelDescGet = viewModelDesc.get();
                        }
                }
        }
        // The expand layout id is filled in only on passes where bindLimitArrowText runs, because
        // that call is its only user.
        if ((dirtyFlags & 0x1cL) != 0) {
            expandLayoutId = R.id.lay_sm_comp_expand;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.bindOnClick(this.cvContainer, viewModelQuestionClickListener, false, 0);
            ViewBindings.bindOnClick(this.tvFold, viewModelSummaryClickListener, false, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The desc string, the value 2 and the expand layout's resource id go to
            // bindLimitArrowText whenever desc, the model or the invalidate bit is pending.
            TextBindingHelpersKt.bindLimitArrowText(this.tvFold, viewModelDescGet, 2, expandLayoutId);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvTitle shows questionHint, not title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelQuestionHintGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvContent shows the model's title string, or null text when the model or field is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.questionHint
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
