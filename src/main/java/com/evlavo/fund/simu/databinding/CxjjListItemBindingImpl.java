/*
 * Fills the cxjj_list_item views from a CxjjItemVM and its CxjjData.Item: strings as text, four
 * boolean item flags as visibility, and the model's click listener on the row container. No
 * observable fields are registered, so the views refresh only through setVm or invalidateAll, and
 * each refresh rewrites every view at once.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.text.TextBindings;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.archive.company.CxjjItemVM;
import com.evlavo.fund.simu.entity.CxjjData;

public class CxjjListItemBindingImpl extends CxjjListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * lay_title carries no binding expression, so it is found by id and placed at slot 12 of the
     * bindings array, which then becomes layItem.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lay_title, 12);
    }

    // views
    @NonNull
    private final RelativeLayout layContainer;
    @NonNull
    private final TextView tvZfwa;
    private long mDirtyFlags = -1L;

    public CxjjListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
            sViewsWithIds));
    }

    private CxjjListItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
        );
        this.layNotNew.setTag(null);
        // The root container and tvZfwa are held only here, as the base class has no field for
        // them.
        this.layContainer = (RelativeLayout) bindings[0];
        this.layContainer.setTag(null);
        this.tvZfwa = (TextView) bindings[10];
        this.tvZfwa.setTag(null);
        this.tvDb.setTag(null);
        this.tvFundType.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvName.setTag(null);
        this.tvZf.setTag(null);
        this.tvQj.setTag(null);
        this.tvZs.setTag(null);
        this.tvJjjc.setTag(null);
        this.tvNew.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and 0x1 a new view model; both pass 0x3, the only mask that
            // gates computing and writing.
            mDirtyFlags = 0x2L;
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
        if (BindingIds.cxjjItem == variableId) {
            setVm((com.evlavo.fund.simu.archive.company.CxjjItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.company.CxjjItemVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.cxjjItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setVm made during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CxjjItemVM vm = mVm;
        View.OnClickListener vmItemClick;
        int dbVisibility;
        int zsVisibility;
        String itemZf;
        int qjVisibility;
        String itemJjjc;
        String itemJjcl;
        int newVisibility;
        String itemZfwa;
        String vmName;
        String vmSubtitle;
        int notNewVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            CxjjData.Item vmItem;
            // tvName is filled from getDateValue and tvSubtitle from getTitleText; with a null
            // model every string stays null.
            if (vm != null) {
                vmItem = vm.getItem();
                vmName = vm.getDateValue();
                vmItemClick = vm.getClickListener();
                vmSubtitle = vm.getTitleText();
            } else {
                vmSubtitle = null;
                vmItem = null;
                vmName = null;
                vmItemClick = null;
            }

            boolean itemDb;
            boolean itemQj;
            boolean itemNew;
            boolean itemZs;
            // A null item leaves every string null and every flag false.
            if (vmItem != null) {
                itemDb = vmItem.isDb();
                itemJjjc = vmItem.getJjjc();
                itemJjcl = vmItem.getJjcl();
                itemQj = vmItem.isQj();
                itemNew = vmItem.isNew();
                itemZs = vmItem.isZs();
                itemZfwa = vmItem.getZfwa();
                itemZf = vmItem.getZf();
            } else {
                itemZf = null;
                itemJjjc = null;
                itemJjcl = null;
                itemZfwa = null;
                itemDb = false;
                itemQj = false;
                itemNew = false;
                itemZs = false;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDb) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemQj) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemNew) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemZs) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Each flag maps true to VISIBLE and false to GONE, except layNotNew, which inverts
            // isNew. Example: isNew true and isDb false show tvNew and hide layNotNew and tvDb; a
            // null item hides tvDb, tvQj, tvZs and tvNew and shows layNotNew.
            dbVisibility = itemDb ? android.view.View.VISIBLE : android.view.View.GONE;
            zsVisibility = itemZs ? android.view.View.VISIBLE : android.view.View.GONE;
            qjVisibility = itemQj ? android.view.View.VISIBLE : android.view.View.GONE;
            newVisibility = itemNew ? android.view.View.VISIBLE : android.view.View.GONE;
            notNewVisibility = itemNew ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            itemZfwa = null;
            itemJjcl = null;
            vmSubtitle = null;
            vmItemClick = null;
            vmName = null;
            itemZf = null;
            itemJjjc = null;
            notNewVisibility = 0;
            dbVisibility = 0;
            qjVisibility = 0;
            zsVisibility = 0;
            newVisibility = 0;
        }
        // All views are written together, so a new model, even null, replaces every value shown
        // before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layNotNew.setVisibility(notNewVisibility);
            ViewBindings.bindOnClick(this.layContainer, vmItemClick, false, 0);
            TextBindings.bindTextStrike(this.tvZfwa, itemZfwa);
            this.tvDb.setVisibility(dbVisibility);
            TextBindings.bindTextStrike(this.tvFundType, itemJjcl);
            TextBindings.bindTextStrike(this.tvSubtitle, vmSubtitle);
            TextViewBindingAdapter.setText(this.tvName, vmName);
            // tvZf goes through the rate binding with a null Boolean, unlike the other item
            // strings, which use the strike binding.
            TextBindings.bindTextRate(this.tvZf, itemZf, (java.lang.Boolean) null);
            this.tvQj.setVisibility(qjVisibility);
            this.tvZs.setVisibility(zsVisibility);
            TextBindings.bindTextStrike(this.tvJjjc, itemJjjc);
            this.tvNew.setVisibility(newVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
