/*
 * Binds a view model's fund list, tip text and click handlers onto a scroll view that holds a
 * frame, a text view and a recycler view, and keeps those views in step with observable changes.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots the bits and updates only the views whose inputs changed. Two
 * observables are tracked: slot 0 holds the item list and slot 1 the tip field. Bit 0x1 marks a
 * list change, 0x2 a tip change, 0x4 a new view model, and 0x8 a full invalidation that also runs
 * one-time recycler setup.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.pk.PkRiskBestFundsRvVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragPkRiskBestFundsBindingImpl extends FragPkRiskBestFundsBinding {

    /**
     * There are no included layouts and no table of views looked up by id, so each bound view in
     * the array is located through its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final NestedScrollView mboundView0;
    /**
     * The inner frame at binding index 1 receives the click listener, while the root scroll view
     * above receives the touch command; the base class exposes neither of them.
     */
    private final FrameLayout mboundView1;

    /**
     * Maps the layout's four tagged views into an array indexed 0 to 3 and hands that array to the
     * private constructor.
     */
    public FragPkRiskBestFundsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root scroll view, 1 the frame, 2 the text view and 3 the recycler view; the 2
     * passed up is the number of observable slots this binding can register.
     */
    private FragPkRiskBestFundsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each bound view has its mapping tag cleared once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // This leaves only bit 0x8 set, replacing the all-ones field initializer, so the first
        // pass runs recycler setup and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because every mask in executeBindings
                // includes 0x8, so this one bit makes all branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((PkRiskBestFundsRvVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PkRiskBestFundsRvVM ViewModel) {
        // Bit 0x4 makes the next pass reread every view model getter, because each read mask
        // includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: executeBindings registers the item list in slot 0 and the
        // tip field in slot 1, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBestFundCollection((ObservableArrayList<Object>) object, fieldId);
            case 1 :
                return onChangeViewModelTip((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBestFundCollection(ObservableArrayList<Object> ViewModelBestFundCollection, int fieldId) {
        // Only the whole-object change id marks the list dirty; returning true asks for a rebind,
        // and returning false leaves the event ignored.
        if (fieldId == BindingIds.dataChanged) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTip(ObservableField<String> ViewModelTip, int fieldId) {
        // The tip field follows the same rule but marks bit 0x2, so only the text view is rebound.
        if (fieldId == BindingIds.dataChanged) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so any change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkRiskBestFundsRvVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBinding = null;
        View.OnClickListener viewModelClickListener = null;
        String viewModelTipGet = null;
        ObservableField<String> viewModelTip = null;
        ObservableArrayList viewModelBestFundCollection = null;
        ConditionalCallback<Void> viewModelClickCommand = null;

        // All reads from the view model come first, grouped by mask, and the view updates follow.
        // 0xd means list, new view model or full invalidation; 0xc means new view model or full
        // invalidation; 0xe means tip, new view model or full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bestFundCollection
                    viewModelBestFundCollection = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // With no view model the list stays null, and registering null in slot 0 drops the
                // listener on any earlier list.
                updateRegistration(0, viewModelBestFundCollection);
            }
            // The click listener and click command have no observable of their own, so they are
            // reread only when the view model is set or everything is invalidated.
            if (((dirtyFlags & 0xcL) != 0) && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tip
                    viewModelTip = viewModel.getTip();
                }
                // Registering the tip field makes later set calls on it arrive through
                // onChangeViewModelTip as bit 0x2.
                updateRegistration(1, viewModelTip);

                if (viewModelTip != null) {
                    // read viewModel.tip.get()
                    viewModelTipGet = viewModelTip.get();
                }
            }
        }
        // Example: after setViewModel the flags are 0x4, so every branch below runs except
        // recycler setup. The touch command goes on the root scroll view with the other two
        // command slots null, and the listener goes on the frame.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setOnTouchCommands(this.mboundView0, viewModelClickCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            ViewBindings.bindOnClick(this.mboundView1, viewModelClickListener, false, 0);
        }
        // Recycler setup (a linear layout manager and no item animator) runs only on full
        // invalidation, so data changes do not repeat it.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            this.recyclerView.setHasFixedSize(false);
            this.recyclerView.setItemAnimator(null);
        }
        // The adapter is rebound on a list or view model change but not on a tip change; for
        // example, flags of 0x2 skip this branch and only set the text.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(viewModelItemBinding), viewModelBestFundCollection,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
