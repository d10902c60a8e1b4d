/*
 * Declares the typed handle to the item_sm_group_pk_list_edit_layout views: a CheckBox, a
 * FrameLayout container, nine TextViews and a nullable SmGroupPkItemVM. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the public view fields once through the protected constructor and implements
 * setViewModel. Callers use the fields for direct view access and supply data only by setting the
 * view model.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.pk.SmGroupPkItemVM;

public abstract class ItemSmGroupPkListEditLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nhbdlText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView nhsylText;
    @NonNull
    public final TextView dateText;
    /**
     * Null until setViewModel runs in the subclass; getViewModel returns it unchanged.
     */
    @Bindable
    protected SmGroupPkItemVM viewModel;

    /**
     * Eleven views arrive in this fixed parameter order, which a subclass must match; each is
     * stored once in a final field and never reassigned.
     */
    protected ItemSmGroupPkListEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, FrameLayout container, TextView nameText, TextView codeText, TextView createTimeText,
            TextView rateText, TextView titleText, TextView nhbdlText, TextView rankText, TextView nhsylText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.nameText = nameText;
        this.codeText = codeText;
        this.createTimeText = createTimeText;
        this.rateText = rateText;
        this.titleText = titleText;
        this.nhbdlText = nhbdlText;
        this.rankText = rankText;
        this.nhsylText = nhsylText;
        this.dateText = dateText;
    }

    @Nullable
    public SmGroupPkItemVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SmGroupPkItemVM vmSmGroupPkItem);

    /**
     * Uses the default component; with attachToRoot false, root only lends layout params and the
     * view is returned unattached.
     */
    @NonNull
    public static ItemSmGroupPkListEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed, so every call inflates item_sm_group_pk_list_edit_layout whatever
     * component is passed.
     */
    @NonNull
    @Deprecated
    public static ItemSmGroupPkListEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSmGroupPkListEditLayoutBinding>inflateInternal(inflater, R.layout.item_sm_group_pk_list_edit_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without any parent, leaving the root view unattached.
     */
    @NonNull
    public static ItemSmGroupPkListEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmGroupPkListEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSmGroupPkListEditLayoutBinding>inflateInternal(inflater, R.layout.item_sm_group_pk_list_edit_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than creating a new one.
     */
    @NonNull
    public static ItemSmGroupPkListEditLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSmGroupPkListEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSmGroupPkListEditLayoutBinding)bind(component, view, R.layout.item_sm_group_pk_list_edit_layout);
    }
}
