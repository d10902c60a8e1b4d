/*
 * Declares the base binding for the adp_pk_risk_fund_item layout, which exposes the icon, name,
 * value, sub-value and divider views and holds a bindable PkRiskFundItemVM. The static inflate and
 * bind methods cast what the data binding runtime builds for that layout id to this type. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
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
import com.evlavo.fund.simu.pk.PkRiskFundItemVM;

public abstract class AdpPkRiskFundItemBinding extends ViewDataBinding {

    /**
     * This is the model read during binding; subclasses assign it in setViewModel and report the
     * change through the bindable property.
     */
    @Bindable
    protected PkRiskFundItemVM viewModel;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvValue;
    public final TextView tvSubValue;
    public final View viewDivider;
    /**
     * The subclass passes the views in the declared order, along with its count of watched
     * observable slots.
     */
    protected AdpPkRiskFundItemBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, ImageView ivIcon, TextView tvName,
                                        TextView tvValue, TextView tvSubValue, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.tvSubValue = tvSubValue;
        this.viewDivider = viewDivider;
    }
    /**
     * Abstract so that the concrete binding can record dirty bits and request a rebind.
     */
    public abstract void setViewModel(PkRiskFundItemVM ViewModel);

    public PkRiskFundItemVM getViewModel() {
        return viewModel;
    }

    public static AdpPkRiskFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the runtime maps this layout id to a subclass of this type.
        return (AdpPkRiskFundItemBinding)inflateInternal(inflater, R.layout.adp_pk_risk_fund_item, root, attachToRoot, component);
    }

    public static AdpPkRiskFundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskFundItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so layout parameters from a parent are
        // not applied.
        return (AdpPkRiskFundItemBinding)inflateInternal(inflater, R.layout.adp_pk_risk_fund_item, null, false, component);
    }

    public static AdpPkRiskFundItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdpPkRiskFundItemBinding bind(View view, Object component) {
        // Wraps an already inflated view of this layout.
        return (AdpPkRiskFundItemBinding)bind(component, view, R.layout.adp_pk_risk_fund_item);
    }
}
