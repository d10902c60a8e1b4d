/*
 * Fills one manager row from a CompanyManagerItemVM: avatar image, name, score label and text, a
 * certified badge, and a row click listener. The view model is read through plain getters with no
 * observables, so mDirtyFlags has two bits, 0x1 from setViewModel and 0x2 from invalidateAll.
 * Either bit makes executeBindings reread and rebind every view. Changed data reaches the row only
 * when callers set a view model again or call invalidateAll.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.image.FrescoBindingAdapter;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.archive.company.CompanyManagerItemVM;
import com.evlavo.fund.simu.entity.CompanyDetail;
import com.evlavo.imageloader.DisplayOptions;

public class ItemCompanyManagerBindingImpl extends ItemCompanyManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no layouts are included, and every bound view in slots 0 to 5 is found
        // through its binding tag rather than an id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The score text view has no field in the base class, so it is kept here.
     */
    private final android.widget.TextView mboundView5;

    public ItemCompanyManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCompanyManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (com.evlavo.component.widgets.XCRoundImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags stops them from being read again as binding markers; setRootTag
        // registers this binding on root so bind() can find it.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvBadge.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 alone satisfies the 0x3 masks, so a full rebind still
                // happens.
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
        // Any other variable id leaves the binding untouched and returns false.
        if (BindingIds.companyManagerItemVM == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.company.CompanyManagerItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompanyManagerItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.companyManagerItemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setViewModel during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelManagerGetIconUrl = null;
        java.lang.String viewModelManagerGetName = null;
        CompanyDetail.Manager viewModelManager = null;
        int viewModelCertifiedViewVISIBLEViewGONE = 0;
        boolean viewModelHasScore = false;
        java.lang.String viewModelScoreText = null;
        com.evlavo.fund.simu.archive.company.CompanyManagerItemVM viewModel = mViewModel;
        DisplayOptions viewModelAvatarOptions = null;
        java.lang.String viewModelScoreLabel = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        int viewModelHasScoreViewVISIBLEViewGONE = 0;
        boolean viewModelCertified = false;

        // 0x3 covers both bits. With a null view model the locals keep null, false and 0, so the
        // image url is null and the subtitle and badge get GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
                // read viewModel.scoreLabel
                viewModelScoreLabel = viewModel.getScoreLabel();
                // read viewModel.hasScore
                viewModelHasScore = viewModel.getHasScore();
                // read viewModel.manager
                viewModelManager = viewModel.getItem();
                // read viewModel.certified
                viewModelCertified = viewModel.getCertified();
                // read viewModel.scoreText
                viewModelScoreText = viewModel.getScoreText();
                // read viewModel.avatarOptions
                viewModelAvatarOptions = viewModel.getAvatarOptions();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasScore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCertified) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.hasScore ? View.VISIBLE : View.GONE
            viewModelHasScoreViewVISIBLEViewGONE = ((viewModelHasScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.certified ? View.VISIBLE : View.GONE
            viewModelCertifiedViewVISIBLEViewGONE = ((viewModelCertified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The manager item can be null even when the view model is not; the name and icon url
            // then stay null.
            if (viewModelManager != null) {
                // read viewModel.manager.iconUrl
                viewModelManagerGetIconUrl = viewModelManager.getIconUrl();
                // read viewModel.manager.name
                viewModelManagerGetName = viewModelManager.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loads from the manager's icon url with the view model's display options
            // and no load callback.
            FrescoBindingAdapter.loadImage(this.ivAvatar, viewModelManagerGetIconUrl, viewModelAvatarOptions, (FrescoBindingAdapter.ImageLoadCallback) null, false);
            // The click listener is bound on the root row view, mboundView0, not on a child.
            ViewBindings.bindOnClick(this.mboundView0, viewModelClickListener, false, 0);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelScoreText);
            // The subtitle is shown by hasScore and holds scoreLabel; the badge is shown by
            // certified, and scoreText goes to the untitled slot 5 text view.
            this.tvSubtitle.setVisibility(viewModelHasScoreViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelScoreLabel);
            this.tvBadge.setVisibility(viewModelCertifiedViewVISIBLEViewGONE);
            // The name comes from the manager item, while the other texts come from the view model
            // itself.
            TextViewBindingAdapter.setText(this.tvName, viewModelManagerGetName);
        }
    }
}
