/*
 * Declares the binding type for the best-funds list: a RecyclerView, a tip TextView and a
 * PkRiskBestFundsRvVM variable. Its overloads inflate the layout or bind an existing view, and
 * each uses the default component unless one is passed.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.pk.PkRiskBestFundsRvVM;

/**
 * Generated base for frag_pk_risk_best_funds: the RecyclerView, the tip TextView and the
 * PkRiskBestFundsRvVM variable.
 */
public abstract class FragPkRiskBestFundsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView;
    @Bindable
    protected PkRiskBestFundsRvVM mViewModel;

    /**
     * Views are assigned once here from what the subclass maps; recyclerView and textView stay
     * fixed for the binding's life.
     */
    protected FragPkRiskBestFundsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    public abstract void setViewModel(PkRiskBestFundsRvVM viewModel);
    /**
     * Returns mViewModel, null until a view model is set.
     */
    public PkRiskBestFundsRvVM getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true the inflated view is added to root, as with LayoutInflater.
     */
    public static FragPkRiskBestFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskBestFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragPkRiskBestFundsBinding>inflateInternal(inflater, R.layout.frag_pk_risk_best_funds, root, attachToRoot, component);
    }
    /**
     * Creates the view with no parent, so nothing is attached.
     */
    public static FragPkRiskBestFundsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form taking an explicit binding component.
     */
    @Deprecated
    public static FragPkRiskBestFundsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragPkRiskBestFundsBinding>inflateInternal(inflater, R.layout.frag_pk_risk_best_funds, null, false, component);
    }
    /**
     * Binds a view already inflated from frag_pk_risk_best_funds; the cast assumes that layout.
     */
    public static FragPkRiskBestFundsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskBestFundsBinding bind(View view, Object component) {
        return (FragPkRiskBestFundsBinding)bind(component, view, R.layout.frag_pk_risk_best_funds);
    }
}
