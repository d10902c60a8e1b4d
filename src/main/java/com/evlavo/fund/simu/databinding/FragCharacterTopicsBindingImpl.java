/*
 * Connects a CharacterTopicsRvVM to a toolbar page whose body is an included frag_hb_recycler
 * binding. There are no observable fields, so the only dirty bits come from setViewModel and
 * invalidateAll. executeBindings forwards the VM to the included binding, attaches the back-button
 * listener when needed, then flushes the included binding. The back button's listener is built
 * with this binding as its callback, and onItemClick calls showError on the current VM.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;

public class FragCharacterTopicsBindingImpl extends com.evlavo.fund.simu.databinding.FragCharacterTopicsBinding implements com.evlavo.fund.simu.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. The root in slot 0 includes frag_hb_recycler from the base
        // package's R class, and that binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"frag_hb_recycler"},
            new int[] {2},
            new int[] {com.evlavo.fund.base.R.layout.frag_hb_recycler});
        // The toolbar views found by id take slots 3 to 9. view_statusbar's slot 6 is the view
        // passed as layStatusbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_toolbar_white, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.lay_toolbar, 5);
        sViewsWithIds.put(R.id.view_statusbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.toolbar_line, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final com.evlavo.fund.base.databinding.FragHbRecyclerBinding recyclerBinding;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public FragCharacterTopicsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragCharacterTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Only ivBack (slot 1) and the root were located by binding tag, so only their tags are
        // cleared.
        this.ivBack.setTag(null);
        this.recyclerBinding = (com.evlavo.fund.base.databinding.FragHbRecyclerBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.recyclerBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.evlavo.fund.simu.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both masks executeBindings tests (0x2 and 0x3), so the listener
                // is attached and the VM is forwarded.
                mDirtyFlags = 0x2L;
        }
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included recycler binding also counts as pending here.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel sets 0x1. Since 0x1 & 0x3 is non-zero, the recycler binding
            // receives the new VM. Since 0x1 & 0x2 is zero, the back listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included recycler binding observes with the same lifecycle owner.
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change made during this pass
        // schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerBinding.setViewModel(viewModel);
        }
        // Always flushes the included binding, even when no bits were set here.
        executeBindingsOn(recyclerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // position and view are unused. The VM is read once, and with a null VM the tap does
        // nothing.
        com.evlavo.fund.simu.personage.vm.CharacterTopicsRvVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // showError() is base's back event (backEvent), which the page answers with onBackPressed.
            viewModel.showError();
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
