/*
 * Base for the page's list sections: the constructor finds the title, more and list views, builds
 * the RecyclerView adapter and registers itself with the view model's lifecycle. Data flows only
 * while the root view is attached. Attaching asks the view model to request the subclass's
 * LiveData and observes the result with dataObserver, and detaching removes that observer.
 * Subclasses supply getLiveData and onDataChanged, and may override the layout manager, item
 * layout and item binding. onDestroy, driven by ON_DESTROY, clears every view reference.
 */
package com.evlavo.fund.choose;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;

abstract class BaseModule<T> implements ListModule {


    private VMFundChoose viewModel;

    protected TextView titleView;
    protected TextView moreView;
    protected RecyclerView recyclerView;
    protected TypedAdapter adapter;
    /**
     * One fixed observer instance, so the removeObserver call on detach removes exactly the
     * observer that attach added.
     */
    protected final Observer<T> dataObserver = this::onDataChanged;

    protected View rootView;
    /**
     * Set by onDestroy; subclasses check it first in onDataChanged and skip the update, because
     * the view fields are null by then.
     */
    protected boolean destroyed;

    public BaseModule(View rootView, VMFundChoose viewModel) {
        // rootView must be stored before initViews and setupList, because overridden setupList and
        // createLayoutManager read it during this constructor.
        this.rootView = rootView;
        this.viewModel = viewModel;
        initViews(rootView);
        setupList();
        bindAttachListener(rootView);
        destroyed = false;
        viewModel.getLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy() {
        // After this, getViewModel returns null and all view fields are null, so later callbacks
        // must check destroyed before touching them.
        destroyed = true;
        viewModel = null;
        rootView = null;
        recyclerView = null;
        adapter = null;
        titleView = null;
        moreView = null;
    }

    protected void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title_for_list);
        moreView = rootView.findViewById(R.id.tv_tips_more);
        recyclerView = rootView.findViewById(R.id.list);
    }

    private void bindAttachListener(View rootView) {
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getViewModel().request(getLiveData()).observe(dataObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                getLiveData().removeObserver(dataObserver);
            }
        });
    }

    abstract protected LiveData<T> getLiveData();

    abstract protected void onDataChanged(T data);

    public void setTitle(String title) {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        if (moreView == null) {
            return;
        }
        // The more label gets its fixed text only when a title view exists, because the method
        // returns at the first missing view.
        moreView.setText("更多");
    }

    public void setMoreVisible(boolean visible) {
        if (moreView == null) {
            return;
        }
        moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupList() {
        if (recyclerView == null) {
            return;
        }
        // The layout manager is set before the adapter; without a list view no adapter is created
        // and adapter stays null.
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new NoScrollLayoutManager(rootView.getContext());
    }

    protected <V> TypedAdapter<V> createAdapter() {
        // Each view holder inflates getItemLayoutId into the list and is an empty anonymous
        // subclass because RecyclerView.ViewHolder is abstract; binding forwards the item view,
        // item and position to bindItem.
        return new TypedAdapter
                .AdapterBuilder<V>()
                .setCreator((group, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(getItemLayoutId(), recyclerView)) {
                })
                .setBinder((holder, position, item) -> bindItem(holder.itemView, item, position)).build();
    }

    /**
     * Defaults to 0, so subclasses that use the base adapter need to override it with a real
     * layout.
     */
    protected int getItemLayoutId() {
        return 0;
    }

    protected <V> void bindItem(View view, V item, int position) {

    }

    protected void openFundDetail(String fundCode, String fundName) {
        Bundle args = BundleBuilder.create("基金详情", new Object[0]);
        NetWorthBean bean = new NetWorthBean();
        bean.setJjdm(fundCode);
        bean.setJjmc(fundName);
        args.putParcelable("IT_ENTITY", bean);
        RouterHelper.launchFrag(rootView.getContext(), "/gm/FragFundDetails", args);
    }

    protected VMFundChoose getViewModel() {
        return viewModel;
    }
}
