/*
 * Fills the adp_character_topic_item views from a CharacterTopicItemVM and keeps them in step when
 * a new view model is set. setViewModel and invalidateAll mark dirty bits under a lock and request
 * a rebind. executeBindings later takes and clears those bits, reads the view model once, and
 * writes the card click listener, the introduction text and its visibility, and the title,
 * subtitle and value texts. No observable fields are tracked, so only a new view model or a full
 * invalidation updates the views.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BindingIds;

public class AdpCharacterTopicItemBindingImpl extends AdpCharacterTopicItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.cardview.widget.CardView rootCard;

    public AdpCharacterTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are collected from the layout: index 0 is the root card, 1 the title, 2 the
        // introduction, 3 the subtitle and 4 the value. That is why the arguments below are passed
        // out of index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdpCharacterTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Each captured view's tag is reset to null. setRootTag then records this binding on root,
        // and invalidateAll schedules the first full bind.
        this.rootCard.setTag(null);
        this.introView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-rebind bit. That is enough,
                // because executeBindings tests 0x1 and 0x2 together with mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and is reported with false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.personage.vm.CharacterTopicItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.evlavo.fund.simu.personage.vm.CharacterTopicItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A setViewModel that arrives during the
        // bind therefore marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasIntroduction = false;
        java.lang.String viewModelItemIntroduction = null;
        java.lang.String viewModelYdNumText = null;
        java.lang.String viewModelItemTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        com.evlavo.fund.simu.personage.vm.CharacterTopicItemVM viewModel = this.viewModel;
        java.lang.String viewModelTlNumText = null;
        com.evlavo.fund.simu.entity.CharacterTopicItem viewModelItem = null;

        int viewModelHasIntroductionViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every text and the click listener null and
                // hasIntroduction false, so the introduction view is set to GONE.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.ydNumText
                    viewModelYdNumText = viewModel.getYdNumText();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.tlNumText
                    viewModelTlNumText = viewModel.getTlNumText();
                    // read viewModel.hasIntroduction
                    viewModelHasIntroduction = viewModel.getHasIntroduction();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The 0x4 and 0x8 bits record the hasIntroduction branch on the local copy only.
                // Every later test uses mask 0x3, so they change nothing below.
                if(viewModelHasIntroduction) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (viewModelItem != null) {
                    // read viewModel.item.introduction
                    viewModelItemIntroduction = viewModelItem.getIntroduction();
                    // read viewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                }


                // read viewModel.hasIntroduction ? View.VISIBLE : View.GONE
                viewModelHasIntroductionViewVISIBLEViewGONE = ((viewModelHasIntroduction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so all six writes run. After
        // only setViewModel the flags are 0x1, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindOnClick(this.rootCard, viewModelClickListener, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introView, viewModelItemIntroduction);
            this.introView.setVisibility(viewModelHasIntroductionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTlNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelYdNumText);
        }
    }
    // dirty flags: 0x1L viewModel changed, 0x2L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
