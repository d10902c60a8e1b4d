/*
 * Declares the typed handle to the views of the item_company_manager_vertical layout: an avatar
 * image, five text views and a nullable CompanyManagerItemVM. The static inflate and bind methods
 * pass the layout id to the ViewDataBinding machinery, which returns the concrete subclass. That
 * subclass assigns the view fields once through the protected constructor and pushes view-model
 * data into them after setViewModel schedules a rebind. Callers read views directly from the
 * fields and change what they show only by supplying a new view model.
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

import com.evlavo.component.widgets.XCRoundImageView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyManagerItemVM;

public abstract class ItemCompanyManagerVerticalBinding extends ViewDataBinding {
    @NonNull
    public final XCRoundImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rsmhbText;
    @NonNull
    public final TextView rsmnxText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Written by the subclass's setViewModel and null until a model is supplied, so getViewModel
     * may return null.
     */
    @Bindable
    protected CompanyManagerItemVM viewModel;

    /**
     * Views arrive in the order avatar, title, subtitle, name, rsmhb, rsmnx, which differs from
     * the field declaration order; a subclass must pass them in exactly this order or views land
     * in the wrong fields.
     */
    protected ItemCompanyManagerVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XCRoundImageView avatarImage, TextView titleText, TextView subtitleText, TextView nameText,
            TextView rsmhbText, TextView rsmnxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.rsmhbText = rsmhbText;
        this.rsmnxText = rsmnxText;
    }

    @Nullable
    public CompanyManagerItemVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CompanyManagerItemVM vmCompanyManager);

    /**
     * Inflates with the default binding component; with attachToRoot false, root only supplies
     * layout params and the view comes back unattached.
     */
    @NonNull
    public static ItemCompanyManagerVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagerVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCompanyManagerVerticalBinding>inflateInternal(inflater, R.layout.item_company_manager_vertical, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached to anything.
     */
    @NonNull
    public static ItemCompanyManagerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagerVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCompanyManagerVerticalBinding>inflateInternal(inflater, R.layout.item_company_manager_vertical, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_company_manager_vertical instead of inflating a new
     * one.
     */
    @NonNull
    public static ItemCompanyManagerVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyManagerVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCompanyManagerVerticalBinding)bind(component, view, R.layout.item_company_manager_vertical);
    }
}
