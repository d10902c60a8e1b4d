/*
 * Declares the typed views and the bindable CharacterAttentionVM holder for the
 * frag_character_track_item layout, with static inflate and bind factories. The factories go
 * through ViewDataBinding.inflateInternal or bind with R.layout.frag_character_track_item.
 * Overloads without a component use DataBindingUtil's default one. setViewModel is left to the
 * implementation, which stores the VM in mViewModel for getViewModel to return.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;

public abstract class FragCharacterTrackItemBinding extends ViewDataBinding {

    /**
     * Holds the same VM type as the attention page binding and is set through the implementation's
     * setViewModel.
     */
    @Bindable
    protected CharacterAttentionVM mViewModel;

    public final RecyclerView rcTrack;
    public final DrawableRightCenterTextView tvExpand;
    public final TextView tvTitle;

    /**
     * Views are passed positionally as rcTrack, tvExpand, tvTitle, and the implementation must
     * keep this order.
     */
    protected FragCharacterTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rcTrack, DrawableRightCenterTextView tvExpand, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcTrack = rcTrack;
        this.tvExpand = tvExpand;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable CharacterAttentionVM viewModel);

    @Nullable
    public CharacterAttentionVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragCharacterTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the deprecated overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragCharacterTrackItemBinding>inflateInternal(inflater, R.layout.frag_character_track_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragCharacterTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the caller places the returned
        // root view.
        return androidx.databinding.ViewDataBinding.<FragCharacterTrackItemBinding>inflateInternal(inflater, R.layout.frag_character_track_item, null, false, bindingComponent);
    }

    @NonNull
    public static FragCharacterTrackItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterTrackItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from frag_character_track_item.
        return (FragCharacterTrackItemBinding)bind(bindingComponent, view, R.layout.frag_character_track_item);
    }
}
