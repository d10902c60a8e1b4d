/*
 * Concrete binding for the vertical company-manager item: it looks up seven tagged views, keeps
 * the root LinearLayout for click handling, and copies values from CompanyManagerItemVM into the
 * views. Pending work is tracked in mDirtyFlags, where 0x1 means a new view model and 0x2 means a
 * full invalidate. setViewModel and invalidateAll set a bit and request a rebind, and
 * executeBindings later snapshots and clears the bits under the same lock. No observable fields
 * are registered, so the views refresh only when setViewModel or invalidateAll runs, not when
 * values inside the model change.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlavo.component.widgets.XCRoundImageView;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.archive.company.CompanyManagerItemVM;

public class ItemCompanyManagerVerticalBindingImpl extends ItemCompanyManagerVerticalBinding {
    private final LinearLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCompanyManagerVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views into an array (indices 0 to 6, index 0 being
        // the root) before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCompanyManagerVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is registered. Arguments follow the
        // parent's parameter order, so the indices are not ascending: bindings[2] becomes nameText
        // and bindings[6] becomes rsmhbText.
        super(bindingComponent, root, 0
            , (XCRoundImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.rsmhbText.setTag(null);
        this.rsmnxText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the field's all-ones starting value with just 0x2, which still passes the 0x3
        // test in executeBindings and so forces every view to be written.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BindingIds.viewModel returns false, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((CompanyManagerItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanyManagerItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses to read and clear the flags,
            // so the bit cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so changes arriving during this pass
        // stay set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRsmnx = null;
        java.lang.String viewModelName = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelRsmhb = null;
        int viewModelHasScoreViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAvatarImageIconUrl = null;
        java.lang.String viewModelScoreLabel = null;
        com.evlavo.imageloader.DisplayOptions viewModelAvatarImage = null;
        int viewModelCertifiedViewVISIBLEViewGONE = 0;
        com.evlavo.fund.simu.entity.CompanyDetail.Manager viewModelManager = null;
        boolean viewModelCertified = false;
        boolean viewModelHasScore = false;
        com.evlavo.fund.simu.archive.company.CompanyManagerItemVM viewModel = this.viewModel;

        // Either trigger bit (0x1 new model, 0x2 full invalidate) recomputes every value at once;
        // this layout has no finer-grained tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read is skipped, leaving the strings null and both
                // booleans false. Each manager field below is also null-checked, so a null getItem
                // blanks name, rsmhb, rsmnx and the avatar URL.
                if (viewModel != null) {
                    // read viewModel.scoreLabel
                    viewModelScoreLabel = viewModel.getScoreLabel();
                    // read viewModel.manager
                    viewModelManager = viewModel.getItem();
                    // read viewModel.hasScore
                    viewModelHasScore = viewModel.getHasScore();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.certified
                    viewModelCertified = viewModel.getCertified();
                    // read viewModel.avatarImage
                    viewModelAvatarImage = viewModel.getAvatarOptions();
                }
                // Records the chosen hasScore branch only in the local copy of the flags. The
                // views are written from the visibility value computed next: hasScore true gives
                // View.VISIBLE for titleText, and false or a null model gives View.GONE.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelHasScore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // certified drives subtitleText's visibility the same way.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelCertified) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.manager != null ? viewModel.manager.rsmhb : null
                viewModelRsmhb = ((viewModelManager) != (null)) ? (viewModelManager.getRsmhb()) : (null);
                // read viewModel.hasScore ? View.VISIBLE : View.GONE
                viewModelHasScoreViewVISIBLEViewGONE = ((viewModelHasScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read viewModel.certified ? View.VISIBLE : View.GONE
                viewModelCertifiedViewVISIBLEViewGONE = ((viewModelCertified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.manager != null ? viewModel.manager.iconUrl : null
                viewModelAvatarImageIconUrl = ((viewModelManager) != (null)) ? (viewModelManager.getIconUrl()) : (null);
                // read viewModel.manager != null ? viewModel.manager.name : null
                viewModelName = ((viewModelManager) != (null)) ? (viewModelManager.getName()) : (null);
                // read viewModel.manager != null ? viewModel.manager.rsmnx : null
                viewModelRsmnx = ((viewModelManager) != (null)) ? (viewModelManager.getRsmnx()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL comes from the manager, while the display options come from the model
            // itself; no load callback is passed.
            com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter.loadImage(this.avatarImage, viewModelAvatarImageIconUrl, viewModelAvatarImage, (com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter.ImageLoadCallback) null, false);
            // The whole row, not a child view, receives the model's click listener.
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.rootLayout, viewModelClickListener, false, 0);
            this.titleText.setVisibility(viewModelHasScoreViewVISIBLEViewGONE);
            // titleText shows the score label, while subtitleText only has its visibility bound
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelScoreLabel);
            this.subtitleText.setVisibility(viewModelCertifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            // rsmhbText goes through bindTextRate with a null Boolean argument rather than plain
            // setText.
            com.evlavo.fund.base.vm.viewadapter.text.TextBindings.bindTextRate(this.rsmhbText, viewModelRsmhb, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rsmnxText, viewModelRsmnx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.certified ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.certified ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.hasScore ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasScore ? View.VISIBLE : View.GONE
    flag mapping end*/
}
