package com.evlavo.fund.base.adapter.group;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link GroupAdapter} of items of one type: the view factory makes the rows' holders and the
 * binder shows an item in its row. Made through {@link AdapterBuilder}.
 */
public class TypedAdapter<T> extends GroupAdapter {

    private final GroupViewFactory viewFactory;
    private ItemBinder<T, RecyclerView.ViewHolder> binder;
    private final List<T> items = new ArrayList<>();

    TypedAdapter(GroupViewFactory viewFactory, ItemBinder<T, RecyclerView.ViewHolder> binder) {
        this.viewFactory = viewFactory;
        this.binder = binder;
    }

    /** Shows these items in place of the current ones (null shows none). */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** {@link #setItems} under the name the course tab calls. */
    public void replaceItems(List<T> list) {
        setItems(list);
    }

    /** Appends these items after the current ones. */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = getHeaderCount() + items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int dataPosition) {
        return items.get(dataPosition);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType) {
        return viewFactory.createViewHolder(parent, viewType);
    }

    @Override
    protected void onBindDataHolder(RecyclerView.ViewHolder holder, int dataPosition) {
        if (binder != null) {
            binder.bindItem(holder, dataPosition, items.get(dataPosition));
        }
    }

    public static class AdapterBuilder<T> {
        private GroupViewFactory viewFactory;
        private ItemBinder binder;

        public AdapterBuilder<T> viewFactory(GroupViewFactory viewFactory) {
            this.viewFactory = viewFactory;
            return this;
        }

        public AdapterBuilder<T> binder(ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
            this.binder = binder;
            return this;
        }

        @SuppressWarnings("unchecked")
        public TypedAdapter<T> build() {
            return new TypedAdapter<T>(viewFactory, binder);
        }

        /** The view factory under the name the search page's group header calls. */
        public AdapterBuilder<T> createHolder(GroupViewFactory viewFactory) {
            return viewFactory(viewFactory);
        }

        /** The binder under the name the search page's group header calls. */
        public AdapterBuilder<T> bindHolder(ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
            return binder(binder);
        }

        /** The view factory under the name the trade notice's range list calls. */
        public AdapterBuilder<T> setHolderCreator(GroupViewFactory viewFactory) {
            return viewFactory(viewFactory);
        }

        /** The older name for {@link #viewFactory}. */
        public AdapterBuilder<T> setCreator(GroupViewFactory viewFactory) {
            return viewFactory(viewFactory);
        }

        /** The older name for {@link #binder}. */
        public AdapterBuilder<T> setBinder(ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
            return binder(binder);
        }

        /** The older name for {@link #viewFactory}. */
        public AdapterBuilder<T> holderCreator(GroupViewFactory viewFactory) {
            return viewFactory(viewFactory);
        }

        /** The older name for {@link #binder}. */
        public AdapterBuilder<T> holderBinder(ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
            return binder(binder);
        }

        /** The view factory under the name the course tab calls. */
        public AdapterBuilder<T> creator(GroupViewFactory viewFactory) {
            return viewFactory(viewFactory);
        }

        /** The binder under the name the course tab calls, for holders of its own type. */
        public <VH extends RecyclerView.ViewHolder> AdapterBuilder<T> itemBinder(ItemBinder<T, VH> binder) {
            return binder(binder);
        }
    }

    /** The builder under the name the search page calls. */
    public static class Builder<T> extends AdapterBuilder<T> {
    }

    /** Replaces the binder: pages that share one list between two pickers set their own each time. */
    @SuppressWarnings("unchecked")
    public void setItemBinder(ItemBinder<T, ? extends RecyclerView.ViewHolder> binder) {
        this.binder = (ItemBinder<T, RecyclerView.ViewHolder>) binder;
    }

    /** {@link #setItems} under the name the trade notice's range list and others call. */
    public void setData(List<T> list) {
        setItems(list);
    }

    /** The older name for {@link #getData}. */
    public List<T> getItems() {
        return items;
    }

    /** Appends one item after the current ones. */
    public void addItem(T item) {
        addData(java.util.Collections.singletonList(item));
    }
}
