/*
 * Declares the typed handle to the item_company_managers layout: a RecyclerView, a title TextView
 * and a nullable CompanyManagerVM. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass's setViewModel schedules the
 * rebind that fills the title and the list.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyManagerVM;

public abstract class ItemCompanyManagersBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setViewModel is called; the subclass writes it before requesting a rebind.
     */
    @Bindable
    protected CompanyManagerVM viewModel;

    /**
     * Views arrive as recyclerView then titleText, and the subclass passes its number of observed
     * fields as _localFieldCount.
     */
    protected ItemCompanyManagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Nullable
    public CompanyManagerVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CompanyManagerVM vmCompanyManager);

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ItemCompanyManagersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCompanyManagersBinding>inflateInternal(inflater, R.layout.item_company_managers, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ItemCompanyManagersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCompanyManagersBinding>inflateInternal(inflater, R.layout.item_company_managers, null, false, component);
    }

    /**
     * Binds an existing view inflated from item_company_managers instead of inflating a new one.
     */
    @NonNull
    public static ItemCompanyManagersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCompanyManagersBinding)bind(component, view, R.layout.item_company_managers);
    }
}
