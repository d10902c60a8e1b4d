/*
 * Declares the typed view references and the item-model variable for the cxjj_list_item layout,
 * leaving setVm to a subclass that performs the binding. The static inflate and bind methods
 * create the layout or wrap an existing view and cast the result to this type, using the default
 * binding component unless one is passed.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CxjjItemVM;

public abstract class CxjjListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layNotNew;
    @NonNull
    public final ConstraintLayout layItem;
    @NonNull
    public final TextView tvDb;
    @NonNull
    public final TextView tvFundType;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvZf;
    @NonNull
    public final TextView tvQj;
    @NonNull
    public final TextView tvZs;
    @NonNull
    public final TextView tvJjjc;
    @NonNull
    public final TextView tvNew;
    /**
     * The model last given to setVm; getVm returns it as is, so it is null until setVm is called.
     */
    @Bindable
    protected CxjjItemVM mVm;

    /**
     * _localFieldCount is how many observable fields the subclass may register; the views arrive
     * already resolved from the inflated layout.
     */
    protected CxjjListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layNotNew
        , ConstraintLayout layItem
        , TextView tvDb
        , TextView tvFundType
        , TextView tvSubtitle
        , TextView tvName
        , TextView tvZf
        , TextView tvQj
        , TextView tvZs
        , TextView tvJjjc
        , TextView tvNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layNotNew = layNotNew;
        this.layItem = layItem;
        this.tvDb = tvDb;
        this.tvFundType = tvFundType;
        this.tvSubtitle = tvSubtitle;
        this.tvName = tvName;
        this.tvZf = tvZf;
        this.tvQj = tvQj;
        this.tvZs = tvZs;
        this.tvJjjc = tvJjjc;
        this.tvNew = tvNew;
    }

    public abstract void setVm(@Nullable CxjjItemVM Vm);

    @Nullable
    public CxjjItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static CxjjListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CxjjListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CxjjListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cxjj_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CxjjListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CxjjListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view
        // somewhere itself.
        return (CxjjListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cxjj_list_item, null, false, component);
    }

    public static CxjjListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CxjjListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from cxjj_list_item; passing the layout id lets the
        // binding be matched to that view.
        return (CxjjListItemBinding)bind(component, view, R.layout.cxjj_list_item);
    }
}
