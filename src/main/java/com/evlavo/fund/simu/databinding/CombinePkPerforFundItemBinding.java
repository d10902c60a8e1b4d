/*
 * Declares the base binding for the combine_pk_perfor_fund_item layout, which exposes an icon, a
 * root LinearLayout, and name and value TextViews, and holds a bindable CombineItemVM. The static
 * inflate and bind methods cast what the data binding runtime builds for this layout id to this
 * type. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.vm.CombineItemVM;

public abstract class CombinePkPerforFundItemBinding extends ViewDataBinding {

    /**
     * This is the model read during binding; a subclass sets it in setViewModel and reports the
     * change through the bindable property.
     */
    @Bindable
    protected CombineItemVM viewModel;
    public final ImageView ivIcon;
    /**
     * Unlike the other item bindings shown, the root layout here is a public field, so callers can
     * reach it directly.
     */
    public final LinearLayout layoutRoot;
    public final TextView tvName;
    public final TextView tvValue;
    /**
     * The subclass supplies the views in this order and the count of observable slots it watches.
     */
    protected CombinePkPerforFundItemBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView ivIcon, LinearLayout layoutRoot, TextView tvName, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }
    /**
     * Abstract so that the concrete binding can mark itself dirty and schedule a rebind after
     * storing the model.
     */
    public abstract void setViewModel(CombineItemVM ViewModel);

    public CombineItemVM getViewModel() {
        return viewModel;
    }

    public static CombinePkPerforFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CombinePkPerforFundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the runtime maps this layout id to a subclass of this type.
        return (CombinePkPerforFundItemBinding)inflateInternal(inflater, R.layout.combine_pk_perfor_fund_item, root, attachToRoot, component);
    }

    public static CombinePkPerforFundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CombinePkPerforFundItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach step, so the caller must add the returned root
        // view.
        return (CombinePkPerforFundItemBinding)inflateInternal(inflater, R.layout.combine_pk_perfor_fund_item, null, false, component);
    }

    public static CombinePkPerforFundItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CombinePkPerforFundItemBinding bind(View view, Object component) {
        // Binds to a view already inflated from this layout rather than creating a new one.
        return (CombinePkPerforFundItemBinding)bind(component, view, R.layout.combine_pk_perfor_fund_item);
    }
}
