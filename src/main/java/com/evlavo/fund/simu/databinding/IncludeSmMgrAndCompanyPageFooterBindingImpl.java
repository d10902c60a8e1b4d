/*
 * Keeps a footer's badge and click handling in step with an action-helper view model. Three of the
 * helper's observable fields, the badge background, the show-badge flag and the badge text, are
 * watched in observer slots 0 to 2. The click listener is read again whenever the helper is
 * replaced. A field change sets one dirty bit through onFieldChange. executeBindings then reads
 * only the dirty members, re-registers their observers and applies background, text and visibility
 * to the bubble view and the listener to three clickable views.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.BindingIds;

public class IncludeSmMgrAndCompanyPageFooterBindingImpl extends IncludeSmMgrAndCompanyPageFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 6 are located by id and, per the constructor's casts, become iconView and
        // titleView; the other five slots come from the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fund_comment, 5);
        sViewsWithIds.put(R.id.tv_comment_flag, 6);
    }

    /**
     * Bit layout: 0x1 badge background, 0x2 show-badge flag, 0x4 badge text, 0x8 view model, 0x10
     * full refresh. Starting at -1L keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public IncludeSmMgrAndCompanyPageFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeSmMgrAndCompanyPageFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[4], (com.evlavo.component.widgets.BubbleTextView) bindings[2], (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3]);
        // Tags are cleared only on the five views found through tags; iconView and titleView were
        // found by id and are left as they are.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.commentCountView.setTag(null);
        this.bubbleCommentView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The helper is accepted only under BindingIds.footerVm; any other id, viewModel included,
        // returns false.
        if (BindingIds.footerVm == variableId) {
            setVm((com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x8 appears in every value mask below, so a new helper refreshes the click
            // listener and all three badge values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.footerVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 background drawable, 1
        // show-badge flag, 2 badge text.
        switch (localFieldId) {
        case 0:
            return onIconChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        case 1:
            return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2:
            return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onIconChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
        // Only a notification carrying BindingIds.value marks the member dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BindingIds.value) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == BindingIds.value) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        if (fieldId == BindingIds.value) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnClickViewBindings = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmBadgeBackground1 = null;
        com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper vm = this.vm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowBadge2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmBadgeText0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowBadge2 = false;
        int vmShowBadgeVisibility3 = 0;
        java.lang.String vmBadgeText0Get = null;
        android.graphics.drawable.Drawable vmBadgeBackgroundGet = null;

        // Mask 0x1f is the union of the five bits; each value mask pairs one field's bit with the
        // helper and full-refresh bits 0x18.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Moves observer slot 0 onto the current background field and reads its drawable; a
            // null helper or field leaves the drawable null.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            vmBadgeBackground1 = vm.getBadgeBackground();
                        }
                        updateRegistration(0, vmBadgeBackground1);

                        if (vmBadgeBackground1 != null) {
                            vmBadgeBackgroundGet = vmBadgeBackground1.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        if (vm != null) {
                            vmShowBadge2 = vm.getShowBadge();
                        }
                        updateRegistration(1, vmShowBadge2);

                        // safeUnbox turns a null field or value into false, so the badge is GONE
                        // unless the flag holds true, which gives VISIBLE.
                        androidxDatabindingViewDataBindingSafeUnboxVmShowBadge2 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowBadge2 != null ? vmShowBadge2.get() : null);
                        dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVmShowBadge2 ? 0x40L : 0x20L;
                    vmShowBadgeVisibility3 = androidxDatabindingViewDataBindingSafeUnboxVmShowBadge2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The listener is not observed, so a new listener on the same helper shows up only
            // after setVm or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                        if (vm != null) {
                            vmOnClickViewBindings = vm.getClickListener();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            vmBadgeText0 = vm.getBadgeText();
                        }
                        updateRegistration(2, vmBadgeText0);

                        if (vmBadgeText0 != null) {
                            vmBadgeText0Get = vmBadgeText0.get();
                        }
            }
        }
        // The same listener goes to the right layout, the comment count view and the text view.
        // leftLayout and the bubble get none, and a null helper passes null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rightLayout.setOnClickListener(vmOnClickViewBindings);
            this.commentCountView.setOnClickListener(vmOnClickViewBindings);
            this.textView.setOnClickListener(vmOnClickViewBindings);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Background, text and visibility are applied separately, each only when its own bit,
            // the helper bit or the full-refresh bit is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleCommentView, vmBadgeBackgroundGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bubbleCommentView, vmBadgeText0Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.bubbleCommentView.setVisibility(vmShowBadgeVisibility3);
        }
    }
}
