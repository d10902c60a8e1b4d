/*
 * Declares the base binding for the adp_pk_risk_best_fund_item layout, which exposes its icon and
 * name views and holds a bindable PkRiskItemViewModel. The static inflate and bind methods cast
 * whatever the data binding runtime creates for that layout id to this type. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which take an
 * explicit component.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.pk.PkRiskItemViewModel;

public abstract class AdpPkRiskBestFundItemBinding extends ViewDataBinding {

    @Bindable
    protected PkRiskItemViewModel viewModel;
    public final ImageView ivIcon;
    public final TextView tvName;
    /**
     * Receives the views that the subclass picked out of the mapped layout, plus the number of
     * observable slots the subclass watches.
     */
    protected AdpPkRiskBestFundItemBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView ivIcon, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
    /**
     * Left abstract so that the concrete binding can also mark itself dirty and schedule a rebind.
     */
    public abstract void setViewModel(PkRiskItemViewModel ViewModel);

    public PkRiskItemViewModel getViewModel() {
        return viewModel;
    }

    public static AdpPkRiskBestFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskBestFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the runtime creating a subclass of this type for this layout id.
        return (AdpPkRiskBestFundItemBinding)inflateInternal(inflater, R.layout.adp_pk_risk_best_fund_item, root, attachToRoot, component);
    }

    public static AdpPkRiskBestFundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskBestFundItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and the view is not attached, so the caller must add the root view
        // itself.
        return (AdpPkRiskBestFundItemBinding)inflateInternal(inflater, R.layout.adp_pk_risk_best_fund_item, null, false, component);
    }

    public static AdpPkRiskBestFundItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskBestFundItemBinding bind(View view, Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (AdpPkRiskBestFundItemBinding)bind(component, view, R.layout.adp_pk_risk_best_fund_item);
    }
}
