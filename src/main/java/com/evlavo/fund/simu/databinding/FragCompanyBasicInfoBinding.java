/*
 * Declares the binding type for the company basic-info list screen: one RecyclerView and a
 * CompanyBasicInfoVM variable, with factory methods that inflate the layout or attach to an
 * existing view using the default binding component.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyBasicInfoVM;

/** Binding for R.layout.frag_company_basic_info (the company's basic-info rows), in the generator's form. */
public abstract class FragCompanyBasicInfoBinding extends ViewDataBinding {
    /**
     * The layout's list; the subclass fills its layout manager, divider and adapter from the view
     * model.
     */
    public final RecyclerView recyclerView;
    @Bindable
    protected CompanyBasicInfoVM mViewModel;

    /**
     * _localFieldCount is how many observable values the subclass tracks;
     * FragCompanyBasicInfoBindingImpl passes 1.
     */
    protected FragCompanyBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
     */
    public abstract void setViewModel(CompanyBasicInfoVM viewModel);
    public CompanyBasicInfoVM getViewModel() {
        return mViewModel;
    }
    public static FragCompanyBasicInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragCompanyBasicInfoBinding>inflateInternal(inflater, R.layout.frag_company_basic_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragCompanyBasicInfoBinding bind(View view) {
        return (FragCompanyBasicInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_company_basic_info);
    }
}
