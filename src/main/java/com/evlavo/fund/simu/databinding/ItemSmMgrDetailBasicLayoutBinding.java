/*
 * Declares the view references and the bindable ManagerDetailBinding model for the
 * item_sm_mgr_detail_basic_layout layout, and leaves the binding work to
 * ItemSmMgrDetailBasicLayoutBindingImpl through the abstract setViewModel. The static inflate
 * methods create the layout and the bindView methods wrap a view already inflated from it; each
 * returns the binding typed as this class. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemSmMgrDetailBasicLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These view fields are set once by the constructor from the views a subclass found in the
     * layout, and are final afterwards.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout layoutItems;
    @NonNull
    public final android.widget.LinearLayout layoutName;
    @NonNull
    public final com.evlavo.component.widgets.tablayout.HbTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvExpand;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Holds whatever was last passed to setViewModel, null until then; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, not the number of
     * views passed here.
     */
    protected ItemSmMgrDetailBasicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivAvatar, android.widget.LinearLayout layoutItems, android.widget.LinearLayout layoutName, com.evlavo.component.widgets.tablayout.HbTabLayout tabLayout, android.widget.TextView tvExpand, android.widget.TextView tvMore, android.widget.TextView tvValue, android.widget.TextView tvSubtitle, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutItems = layoutItems;
        this.layoutName = layoutName;
        this.tabLayout = tabLayout;
        this.tvExpand = tvExpand;
        this.tvMore = tvMore;
        this.tvValue = tvValue;
        this.tvSubtitle = tvSubtitle;
        this.viewPager = viewPager;
    }

    /**
     * The shown implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding viewModel);
    @Nullable
    public com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSmMgrDetailBasicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the inflated layout to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemSmMgrDetailBasicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object here and handed to inflateInternal unchanged.
        return androidx.databinding.ViewDataBinding.<ItemSmMgrDetailBasicLayoutBinding>inflateInternal(inflater, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_basic_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSmMgrDetailBasicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemSmMgrDetailBasicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSmMgrDetailBasicLayoutBinding>inflateInternal(inflater, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_basic_layout, null, false, component);
    }
    /**
     * For a view already inflated from this layout; the result of bind is cast to this type.
     */
    public static ItemSmMgrDetailBasicLayoutBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bindView(View)}
     */
    @Deprecated
    public static ItemSmMgrDetailBasicLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemSmMgrDetailBasicLayoutBinding)bind(component, view, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_basic_layout);
    }
}
