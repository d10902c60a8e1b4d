/*
 * Drives one year tab from a YearTabVM: the label text, a click listener on the row, and a
 * selected look made of text color, background and a TrigonView shown or hidden. Bit 0x1 marks a
 * change in the item's selected field, 0x2 a new item and 0x4 a full invalidation. executeBindings
 * re-reads the label and listener under 0x6 and the selected state under 0x7. The selected field
 * is the only observable registered. Label or listener changes inside the same item therefore
 * appear only after setItem or invalidateAll.
 */
package com.evlavo.fund.simu.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.sdjd.YearTabVM;

public class TabRedItemBindingImpl extends TabRedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only while selected. INVISIBLE rather than GONE keeps its space in the row, so the
     * layout does not shift.
     */
    @NonNull
    private final com.evlavo.component.widgets.TrigonView mboundView2;

    public TabRedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the label TextView and the TrigonView. No view is
        // found by id, which is why sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabRedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for item.selected.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evlavo.component.widgets.TrigonView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is left, and both masks 0x6 and 0x7 include it, so a full pass rewrites
                // every view.
                mDirtyFlags = 0x4L;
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
        // item is the only variable; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.evlavo.fund.simu.archive.sdjd.YearTabVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evlavo.fund.simu.archive.sdjd.YearTabVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 triggers the label and listener blocks (0x6) and the selected blocks (0x7), so a
            // new item refreshes everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onSelectedChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChange(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // ObservableField.set reports BR._all, which sets 0x1. Only the 0x7 blocks test 0x1, so a
        // selection change recolors the tab and toggles the TrigonView without re-reading the
        // label or listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change during this pass schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.archive.sdjd.YearTabVM item = mItem;
        java.lang.String item0GetLabel = null;
        ObservableField<java.lang.Boolean> item0Selected = null;
        int item0SelectedTextColor = 0;
        Drawable item0SelectedBackground = null;
        boolean item0SelectedGet = false;
        android.view.View.OnClickListener item0ClickListener = null;
        int item0SelectedVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.label
                        item0GetLabel = item.getLabel();
                        // read item.clickListener
                        item0ClickListener = item.getClickListener();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                        // A null item registers null on slot 0, dropping any listener on the
                        // previous item's field, and leaves selected false.
                        if (item != null) {
                            // read item.selected
                            item0Selected = item.getSelected();
                        }
                        updateRegistration(0, item0Selected);


                        // A field holding null unboxes to false, so the tab shows as unselected.
                        if (item0Selected != null) {
                            // read item.selected.get(), false when missing
                            item0SelectedGet = ViewDataBinding.safeUnbox(item0Selected.get());
                        }
                if((dirtyFlags & 0x7L) != 0) {
                    if(item0SelectedGet) {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read item.selected.get() ? View.VISIBLE : View.INVISIBLE
                        item0SelectedVisibility = ((item0SelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read item.selected.get() ? @color/white : @color/fd_text_1
                        item0SelectedTextColor = getColorFromResource(this.mboundView1, item0SelectedGet ? R.color.white : R.color.fd_text_1);
                        // read item.selected.get() ? @drawable/bg_tab_layout_select : @drawable/bg_tab_layout_unselect_1
                        item0SelectedBackground = getDrawableFromResource(this.mboundView1, item0SelectedGet ? R.drawable.bg_tab_layout_select : R.drawable.bg_tab_layout_unselect_1);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no item, both the listener and the label are null when passed here.
                ViewBindings.bindOnClick(this.mboundView0, item0ClickListener, false, 0);
                TextViewBindingAdapter.setText(this.mboundView1, item0GetLabel);
        }
        // Example: selected true gives white text on bg_tab_layout_select and a VISIBLE
        // TrigonView. False gives fd_text_1 text on bg_tab_layout_unselect_1 with the TrigonView
        // INVISIBLE. Both resources were resolved through mboundView1's context.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, item0SelectedBackground);
            this.mboundView1.setTextColor(item0SelectedTextColor);
            this.mboundView2.setVisibility(item0SelectedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
