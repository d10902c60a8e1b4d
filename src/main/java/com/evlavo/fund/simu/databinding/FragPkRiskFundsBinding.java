/*
 * Declares the bound views and the view model slot for the fund-list-and-note fragment binding,
 * plus static entry points that inflate or bind the frag_pk_risk_funds layout. A concrete subclass
 * fills in the view fields through the constructor and implements setViewModel. The factories go
 * through the data binding library and return an instance typed as this class.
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
import com.evlavo.fund.simu.pk.PkRiskFundsRvVM;

public abstract class FragPkRiskFundsBinding extends ViewDataBinding {
    /**
     * These views are found while the layout is mapped, passed in by the subclass and never
     * reassigned.
     */
    public final RecyclerView recyclerView;
    public final TextView textView;
    @Bindable
    protected PkRiskFundsRvVM mViewModel;

    /**
     * _localFieldCount sets how many observables the subclass can register.
     */
    protected FragPkRiskFundsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(PkRiskFundsRvVM viewModel);
    public PkRiskFundsRvVM getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; attachToRoot behaves as it does in LayoutInflater.
     */
    public static FragPkRiskFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskFundsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragPkRiskFundsBinding>inflateInternal(inflater, R.layout.frag_pk_risk_funds, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static FragPkRiskFundsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskFundsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragPkRiskFundsBinding>inflateInternal(inflater, R.layout.frag_pk_risk_funds, null, false, component);
    }
    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static FragPkRiskFundsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskFundsBinding bind(View view, Object component) {
        return (FragPkRiskFundsBinding)bind(component, view, R.layout.frag_pk_risk_funds);
    }
}
