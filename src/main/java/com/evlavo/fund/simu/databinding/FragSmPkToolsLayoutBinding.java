/*
 * Declares the base binding for the PK tools layout: six view fields set once by the constructor,
 * a bindable SmPkHomeVM reference, and static inflate and bind entry points that all resolve to
 * layout frag_sm_pk_tools_layout. Subclasses implement setViewModel and hold the binding logic.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.pk.SmPkHomeVM;

public abstract class FragSmPkToolsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * Holds the view model given to setViewModel; getViewModel returns it and is null until one is
     * set.
     */
    @Bindable
    protected SmPkHomeVM mViewModel;

    protected FragSmPkToolsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            ImageView imageView3, RelativeLayout firstLayout, RelativeLayout secondLayout, TextView firstTextView,
            TextView secondTextView) {
        // _localFieldCount tells the base class how many observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setViewModel(@Nullable SmPkHomeVM vm);

    @Nullable
    public SmPkHomeVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragSmPkToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The non-deprecated overloads supply DataBindingUtil's default component, and every
        // inflate path ends in inflateInternal with this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragSmPkToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_sm_pk_tools_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragSmPkToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragSmPkToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to any view
        // group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_sm_pk_tools_layout, null, false, component);
    }

    public static FragSmPkToolsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragSmPkToolsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast is needed because the base bind
        // returns a general binding type.
        return (FragSmPkToolsLayoutBinding) bind(component, view, R.layout.frag_sm_pk_tools_layout);
    }
}
