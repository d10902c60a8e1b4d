package com.evlavo.fund.base.vm.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The layout managers the list layouts name in their bindings: each makes one for the list it is set on. */
public class LayoutManagers {

    private LayoutManagers() {
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /** A vertical list. */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /** A vertical grid of spanCount columns. */
    public static LayoutManagerFactory grid(int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    /** A horizontal list. */
    public static LayoutManagerFactory horizontal() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }
}
