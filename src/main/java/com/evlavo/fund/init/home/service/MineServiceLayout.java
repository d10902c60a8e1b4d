/*
 * Shows service entries in a two-column grid inside a RecyclerView that never scrolls itself.
 * After inflation, the grid is looked up and a TypedAdapter is built whose rows show a title, a
 * subtitle and a picture, and open the item's urlLink on click. bindViewModel then observes
 * ViewModelMine's serviceItemsData. Null data hides the grid, while a list makes it visible and
 * puts at most its first four entries into the single items list the adapter is given.
 * bindViewModel needs onFinishInflate to have run, because it uses both the grid and the adapter.
 */
package com.evlavo.fund.init.home.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.hold.ViewModelMine;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MineServiceLayout extends LinearLayout {

    /**
     * One list instance is reused across updates: it is cleared, refilled and then passed to the
     * adapter again.
     */
    private List<MyServiceItem> items = new ArrayList<>();
    private TypedAdapter<MyServiceItem> adapter;
    RecyclerView gridView;

    public MineServiceLayout(Context context) {
        super(context);
    }

    public MineServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview nothing is looked up or built, which leaves gridView and
        // adapter null.
        if (isInEditMode()) {
            return;
        }
        gridView = findViewById(R.id.grid);
        initAdapter();
    }

    /**
     * Reports no scrolling in either direction, so the grid itself never scrolls and scroll
     * gestures are left to the enclosing views.
     */
    private static final class NoScrollGridLayoutManager extends GridLayoutManager {

        public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public NoScrollGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    public void bindViewModel(FragMine fragment) {
        ViewModelMine modelMine = ViewModels.of(fragment, ViewModelMine.class);
        modelMine
                .register(modelMine.serviceItemsData)
                .observe(new Observer<List<MyServiceItem>>() {
                    @Override
                    public void onChanged(List<MyServiceItem> result) {
                        // A null result hides the grid and leaves the items already held
                        // untouched.
                        if (result == null) {
                            gridView.setVisibility(View.GONE);
                        } else {
                            gridView.setVisibility(View.VISIBLE);
                            if (items == null) {
                                items = result;
                            } else {
                                AppLog.logTagged("ServiceList", "requestConfig, data : " + String.valueOf(result));
                                items.clear();
                                // Caps the grid at four entries. Three results are all shown,
                                // while six results show only the first four through subList(0,
                                // 4).
                                if (result.size() < 5) {
                                    items.addAll(result);
                                } else {
                                    items.addAll(result.subList(0, 4));
                                }
                            }
                            adapter.setItems(items);
                            AppLog.logTagged("ServiceList", "notify adapter");
                        }
                    }
                });
    }

    private void initAdapter() {
        adapter = new TypedAdapter.AdapterBuilder<MyServiceItem>()
                .viewFactory((parent, viewType) -> new GridItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.evlavo.fund.R.layout.main_item_service_grid, parent, false)))
                .binder((holder, viewType, item) -> {
                    GridItemHolder gridItemHolder = (GridItemHolder) holder;
                    gridItemHolder.bind(item);
                    // The listener is set on each bind, so a recycled row opens the URL of the
                    // item now bound to it.
                    holder.itemView.setOnClickListener(v -> PushHelper.show(getContext(), item.urlLink));
                })
                .build();

        // A span count of 2 gives the two columns.
        gridView.setLayoutManager(new NoScrollGridLayoutManager(getContext(), 2));
        gridView.setAdapter(adapter);
    }

    public void refreshView() {
        //手动执行所有的刷新动作
        //会走onBindViewHolder
        RecyclerView.Adapter localAdapter = gridView.getAdapter();
        // Nothing is notified until an adapter is attached.
        if (localAdapter != null) {
            localAdapter.notifyDataSetChanged();
        }
        AppLog.logTagged("ServiceList", "updateView");
    }

    private static class GridItemHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView subtitleView;

        public GridItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.evlavo.fund.R.id.img);
            titleView = itemView.findViewById(com.evlavo.fund.R.id.tv_title);
            subtitleView = itemView.findViewById(com.evlavo.fund.R.id.tv_sub_title);
        }

        protected void bind(MyServiceItem item) {
            titleView.setText(item.title);

            // The subtitle prefers title4 and falls back to title3 when title4 is empty.
            if (StringUtils.isEmpty(item.title4)) {
                subtitleView.setText(item.title3);
            } else {
                subtitleView.setText(item.title4);
            }

            ImageLoader.load(item.picUrl, imageView);
        }
    }

}
