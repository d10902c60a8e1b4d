/*
 * Declares the typed view fields and the bindable CharacterTopicsRvVM holder for the
 * frag_character_topics layout, along with static factories that inflate or bind that layout. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.frag_character_topics, and
 * the overloads without a component pass DataBindingUtil's default one. Subclasses must implement
 * setViewModel and store the VM in mViewModel, which getViewModel returns.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM;

public abstract class FragCharacterTopicsBinding extends ViewDataBinding {

    @Bindable
    protected CharacterTopicsRvVM mViewModel;

    public final ImageView ivBack;
    public final ImageView ivShare;
    public final LinearLayout layStatusbar;
    public final LinearLayout layToolbar;
    public final RelativeLayout layToolbarWhite;
    public final Toolbar toolbar;
    public final View toolbarLine;
    public final TextView toolbarTitle;

    /**
     * Parameters are positional, and their order differs from the field order: layStatusbar comes
     * last. Any caller must pass the views in exactly this order.
     */
    protected FragCharacterTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivShare, LinearLayout layToolbar, RelativeLayout layToolbarWhite,
        Toolbar toolbar, View toolbarLine, TextView toolbarTitle, LinearLayout layStatusbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.layToolbar = layToolbar;
        this.layToolbarWhite = layToolbarWhite;
        this.toolbar = toolbar;
        this.toolbarLine = toolbarLine;
        this.toolbarTitle = toolbarTitle;
        this.layStatusbar = layStatusbar;
    }

    public abstract void setViewModel(@Nullable CharacterTopicsRvVM viewModel);

    @Nullable
    public CharacterTopicsRvVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragCharacterTopicsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the deprecated overload lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTopicsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragCharacterTopicsBinding>inflateInternal(inflater, R.layout.frag_character_topics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragCharacterTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTopicsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragCharacterTopicsBinding>inflateInternal(inflater, R.layout.frag_character_topics, null, false, bindingComponent);
    }

    @NonNull
    public static FragCharacterTopicsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTopicsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The cast holds only if that view was inflated
        // from frag_character_topics.
        return (FragCharacterTopicsBinding)bind(bindingComponent, view, R.layout.frag_character_topics);
    }
}
