/*
 * Base for modules that show a list. After the parent's attach handling, bindView finds the
 * module's RecyclerView and gives it a non-scrolling layout manager. It also gives it a fresh
 * adapter whose rows come from the subclass's layout per view type and its item binding.
 */
package com.evlavo.fund.business.classes;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;

/**
 * 提供统一的RecyclerView初始化和设置
 */
abstract class BaseListModule<T, V> extends AbsModule<T> {

    protected RecyclerView recyclerView;

    protected TypedAdapter<V> adapter;

    /**
     * getClass returns the runtime subclass, so this holds the concrete module's name.
     */
    protected final String moduleName = getClass().getSimpleName();

    public BaseListModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewModel) {
        super(listener, viewModel);
    }

    @Override
    public void bindView(View globalRoot) {
        super.bindView(globalRoot);
        recyclerView = findRecyclerView(globalRoot);
        setupLayoutManager();
        // A new adapter is built on every bind, replacing any left from an earlier bind.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected void setupLayoutManager() {
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new NoScrollLayoutManager(context);
    }

    protected TypedAdapter<V> createAdapter() {
        // Rows inflate the layout chosen for their view type, and binding forwards item and
        // position to bindItem.
        return new TypedAdapter.AdapterBuilder<V>()
                .viewFactory((parent, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(getItemLayout(viewType), parent)) {
                })
                .binder((holder, position, item) -> bindItem(holder.itemView, item, position))
                .build();
    }

    protected abstract int getItemLayout(int type);

    protected abstract void bindItem(View itemView, V item, int position);

    protected abstract RecyclerView findRecyclerView(View moduleView);
}
