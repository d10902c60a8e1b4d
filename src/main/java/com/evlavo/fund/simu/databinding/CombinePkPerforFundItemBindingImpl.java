/*
 * Binds one list row to a CombineItemVM: an icon, a name line that doubles as an expand/collapse
 * toggle, a value line and a clickable background. Three Boolean observable fields of the model
 * (getChecked, getMore, getSelected) are registered as local fields 0 to 2, and each change sets
 * one dirty bit, while setViewModel and invalidateAll set 0x8 and 0x10 and request the rebind
 * themselves. executeBindings takes the bits under the lock, recomputes only values whose inputs
 * changed and writes only the views that depend on them.
 */
package com.evlavo.fund.simu.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.combination.vm.CombineItemVM;

public class CombinePkPerforFundItemBindingImpl extends CombinePkPerforFundItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending work as bits: 0x1, 0x2 and 0x4 for the three observed fields, 0x8 for a new view
     * model and 0x10 for a full refresh; starting at -1 keeps everything dirty until the first
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public CombinePkPerforFundItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four views into an array indexed 0 to 3, which the
        // private constructor casts into the typed fields; nothing is mapped by id because both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CombinePkPerforFundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields this binding may register, matching slots 0,
        // 1 and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees 0x10 and fills every view even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x10 alone passes every mask
                // executeBindings uses (0x1f, 0x19, 0x1b, 0x1a, 0x18, 0x1c).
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
        // Any other id leaves the binding unchanged and returns false, telling the caller the
        // variable does not belong to this layout.
        if (BindingIds.combineItem == variableId) {
            setViewModel((com.evlavo.fund.simu.combination.vm.CombineItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.combination.vm.CombineItemVM Vm) {
        // The new model's fields are registered only in the next executeBindings, which replaces
        // the previous model's registrations slot by slot.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.combineItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration: 0 for getChecked, 1 for getMore, 2 for
        // getSelected; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onThirdFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFlagChanged(ObservableField<Boolean> FirstFlag, int fieldId) {
        // Only a change reported for the whole field (BindingIds._all) marks the bit; any other
        // property id returns false and causes no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFlagChanged(ObservableField<Boolean> SecondFlag, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFlagChanged(ObservableField<Boolean> ThirdFlag, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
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
            // Copying and zeroing in one locked step means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CombineItemVM vm = viewModel;
        Drawable expandArrow;
        Drawable checkIcon;
        View.OnClickListener itemClick;
        Drawable itemBackground;
        String expandText;
        Boolean showIconValue;
        ObservableField<Boolean> showIconField;
        boolean notShowExpand;
        int expandVisibility;
        int valueColor;
        int valueVisibility;
        int expandColor;
        boolean showIcon;

        if ((dirtyFlags & 0x1fL) != 0) {
            long showIconDirty = dirtyFlags & 0x19L;
            if (showIconDirty != 0) {
                if (vm != null) {
                    showIconField = vm.getChecked();
                } else {
                    showIconField = null;
                }
                updateRegistration(0, showIconField);
                if (showIconField != null) {
                    showIconValue = showIconField.get();
                } else {
                    showIconValue = null;
                }
                // A null field or a null value both unbox to false.
                showIcon = ViewDataBinding.safeUnbox(showIconValue);
                if (showIconDirty != 0) {
                    if (showIcon) {
                        // Bits above 0x1f live only in this local copy and record the branch
                        // taken; 0x4000 and 0x2000 later decide whether the highlight or the title
                        // text is fetched.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                showIconField = null;
                showIconValue = null;
                showIcon = false;
            }
            // 0x1b adds field 1 to the 0x19 inputs, because the icon visibility below depends on
            // both the toggle flag and field 0.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableField<Boolean> showExpandField;
                if (vm != null) {
                    showExpandField = vm.getMore();
                } else {
                    showExpandField = null;
                }
                updateRegistration(1, showExpandField);
                boolean showExpand = ViewDataBinding.safeUnbox(showExpandField != null ? showExpandField.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (showExpand) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // Toggle and value line exclude each other: getMore true shows the name line
                    // and hides the value line, false does the reverse.
                    expandVisibility = showExpand ? View.VISIBLE : View.GONE;
                    valueVisibility = showExpand ? View.GONE : View.VISIBLE;
                } else {
                    expandVisibility = 0;
                    valueVisibility = 0;
                }
                notShowExpand = !showExpand;
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (notShowExpand) {
                        // This bit forces field 0 to be re-read below. Example: only field 1
                        // changes to false, so dirtyFlags is 0x2; 0x2 & 0x19 is 0, the icon
                        // section was skipped and showIconValue is null, but 0x2 & 0x1b is not 0,
                        // notShowExpand becomes true and getChecked is read again.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                notShowExpand = false;
                expandVisibility = 0;
                valueVisibility = 0;
            }
            // 0x18 means a new view model or a full refresh only; isRed and the click listener are
            // plain getters, so later changes to them show only after setViewModel or
            // invalidateAll.
            long checkedDirty = dirtyFlags & 0x18L;
            if (checkedDirty != 0) {
                boolean checked;
                if (vm != null) {
                    itemClick = vm.getClickListener();
                    checked = vm.isRed();
                } else {
                    itemClick = null;
                    checked = false;
                }
                if (checkedDirty != 0) {
                    if (checked) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // true from isRed gives sm_icon_map4, fd_text_1 and bg_light_red; false gives
                // sm_icon_map5, fd_text_2 and bg_light_blue.
                checkIcon = getDrawableFromResource(ivIcon, checked ? R.drawable.sm_icon_map4 : R.drawable.sm_icon_map5);
                valueColor = getColorFromResource(tvValue, checked ? R.color.fd_text_1 : R.color.fd_text_2);
                itemBackground = getDrawableFromResource(layoutRoot, checked ? R.drawable.bg_light_red : R.drawable.bg_light_blue);
                expandColor = checked ? getColorFromResource(tvName, R.color.fd_text_1) : getColorFromResource(tvName, R.color.fd_text_2);
            } else {
                itemClick = null;
                checkIcon = null;
                itemBackground = null;
                valueColor = 0;
                expandColor = 0;
            }
            long expandedDirty = dirtyFlags & 0x1cL;
            if (expandedDirty != 0) {
                ObservableField<Boolean> expandedField;
                if (vm != null) {
                    expandedField = vm.getSelected();
                } else {
                    expandedField = null;
                }
                updateRegistration(2, expandedField);
                boolean expanded = ViewDataBinding.safeUnbox(expandedField != null ? expandedField.get() : null);
                if (expandedDirty != 0) {
                    dirtyFlags |= expanded ? 0x1000000L : 0x800000L;
                }
                boolean collapsed = !expanded;
                // Arrow and text both follow field 2: true gives arrow_up_item with pack_up, false
                // or null gives arrow_down with expand_more.
                expandArrow = getDrawableFromResource(tvName, expanded ? R.drawable.arrow_up_item : R.drawable.arrow_down);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= collapsed ? 0x10000L : 0x8000L;
                }
                expandText = tvName.getResources().getString(collapsed ? R.string.expand_more : R.string.pack_up);
            } else {
                expandText = null;
                expandArrow = null;
            }
        } else {
            expandArrow = null;
            checkIcon = null;
            itemClick = null;
            itemBackground = null;
            expandText = null;
            showIconValue = null;
            showIconField = null;
            notShowExpand = false;
            expandVisibility = 0;
            valueColor = 0;
            valueVisibility = 0;
            expandColor = 0;
            showIcon = false;
        }
        // the icon visibility also reads the icon flag while the expand toggle is hidden
        if ((dirtyFlags & 0x400000L) != 0) {
            // With no view model showIconField is null on every path above, so the registration in
            // slot 0 is cleared.
            ObservableField<Boolean> field = vm != null ? vm.getChecked() : showIconField;
            updateRegistration(0, field);
            if (field != null) {
                showIconValue = field.get();
            }
        }
        // Only one text is fetched, chosen by the branch bit from field 0: getChecked true sets
        // 0x4000, so getHighlightText is read and getTitleText is not.
        CharSequence iconText = (dirtyFlags & 0x4000L) != 0 && vm != null ? vm.getHighlightText() : null;
        CharSequence normalText = (dirtyFlags & 0x2000L) != 0 && vm != null ? vm.getTitleText() : null;
        CharSequence valueText = (dirtyFlags & 0x19L) != 0 ? (showIcon ? iconText : normalText) : null;
        long iconDirty = dirtyFlags & 0x1bL;
        int iconVisibility;
        if (iconDirty != 0) {
            // The icon shows only when the toggle is hidden and field 0 holds true: getMore false
            // with getChecked true gives VISIBLE, getMore true gives GONE whatever getChecked
            // holds.
            boolean iconShown = ViewDataBinding.safeUnbox(Boolean.valueOf(notShowExpand ? ViewDataBinding.safeUnbox(showIconValue) : false));
            if (iconDirty != 0) {
                dirtyFlags |= iconShown ? 0x40L : 0x20L;
            }
            iconVisibility = iconShown ? View.VISIBLE : View.GONE;
        } else {
            iconVisibility = 0;
        }

        // Each write is gated by the mask of its inputs, so a change of field 2 alone (0x4)
        // updates only the name line's text and arrow.
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, checkIcon);
            ViewBindingAdapter.setBackground(this.layoutRoot, itemBackground);
            ViewBindings.bindOnClick(this.layoutRoot, itemClick, false, 0);
            this.tvName.setTextColor(expandColor);
            this.tvValue.setTextColor(valueColor);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.ivIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvName.setVisibility(expandVisibility);
            this.tvValue.setVisibility(valueVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, expandText);
            TextViewBindingAdapter.setDrawableEnd(this.tvName, expandArrow);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, valueText);
        }
    }
}
