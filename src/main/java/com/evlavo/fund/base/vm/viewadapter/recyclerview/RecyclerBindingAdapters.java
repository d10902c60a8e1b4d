package com.evlavo.fund.base.vm.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** The lists' layout-manager binding adapter ({@code layoutManager} in the list layouts). */
public class RecyclerBindingAdapters {

    private RecyclerBindingAdapters() {
    }

    @BindingAdapter(value = {"layoutManager"})
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
