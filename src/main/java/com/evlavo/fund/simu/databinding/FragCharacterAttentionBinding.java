/*
 * Declares the view references and the CharacterAttentionVM variable for the
 * frag_character_attention layout, including a nested binding for an included layout, and leaves
 * setVm to a subclass. The static inflate and bind methods create or wrap the layout and cast the
 * result, using the default binding component unless one is passed.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public abstract class FragCharacterAttentionBinding extends ViewDataBinding {

    /**
     * A binding of the included layout rather than a view; that layout's views are reached through
     * it.
     */
    @NonNull
    public final ItemCharacterHotRootBinding hotRoot;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final DrawableRightCenterTextView tvSort;
    /**
     * The model last passed to setVm; getVm returns null until then.
     */
    @Bindable
    protected CharacterAttentionVM mVm;

    protected FragCharacterAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemCharacterHotRootBinding hotRoot
        , FrameLayout flContainer
        , LinearLayout llContent
        , RecyclerView rvList
        , SmartRefreshLayout refreshLayout
        , DrawableRightCenterTextView tvSort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotRoot = hotRoot;
        // Links the included binding to this one as its container; it must follow the assignment
        // above, since the field is what gets passed.
        setContainedBinding(this.hotRoot);
        this.flContainer = flContainer;
        this.llContent = llContent;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvSort = tvSort;
    }

    public abstract void setVm(@Nullable CharacterAttentionVM Vm);

    @Nullable
    public CharacterAttentionVM getVm() {
        return mVm;
    }

    @NonNull
    public static FragCharacterAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; the cast holds because the layout is
        // bound to this class.
        return (FragCharacterAttentionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_character_attention, root, attachToRoot, component);
    }

    @NonNull
    public static FragCharacterAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragCharacterAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller places the returned root view.
        return (FragCharacterAttentionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_character_attention, null, false, component);
    }

    public static FragCharacterAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragCharacterAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from frag_character_attention, matched by that layout id.
        return (FragCharacterAttentionBinding)bind(component, view, R.layout.frag_character_attention);
    }
}
