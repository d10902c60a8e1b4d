/*
 * Drop-down popup that lets the user pick a product type from a three-column tag grid. The first
 * showPanel call builds the popup and, if viewModel is set, subscribes to productTypes so that
 * each emitted collection is rebound into the grid; later calls only show it again. Tapping a tag
 * tells the presenter, moves the highlight and dismisses the popup. On ON_DESTROY it drops the
 * presenter, popup and adapter, after which tag taps do nothing. The owner must assign presenter
 * and viewModel before showPanel for the grid to fill and for picks to take effect.
 */
package com.evlavo.fund.hold.lastprofit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.user.acctnew.tax.SpaceDecoration;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class TypePickPanel implements LifecycleObserver {

    private PopupWindow popupWindow;

    private TypedAdapter<ProductTypeCollection.ProductType> typeAdapter;

    LatestProfitContract.Presenter presenter;

    VMLatestProfit viewModel;

    /**
     * Index of the highlighted tag, compared with the binder's pos argument; it starts at 0, so
     * the first tag is highlighted before any pick.
     */
    private int selectedIndex;

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Clearing presenter first makes any late tag tap return early in onTypeSelected.
        presenter = null;
        dismissPanel();
        popupWindow = null;
        typeAdapter = null;
    }

    void showPanel(View anchor) {
        // Built only once, and the productTypes subscription below is made only once along with
        // it.
        if (null == popupWindow) {
            popupWindow = new PopupWindow();
            popupWindow.setOutsideTouchable(true);
            // Focusable together with outside-touchable lets a tap outside the popup or the back
            // key dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setContentView(createPanelView(anchor.getContext()));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.getContentView().setPadding(0, 0, 0, 0);

            VMLatestProfit vm = viewModel;
            if (vm != null) {
                // Each productTypes emission rebinds the grid; a null collection or an empty
                // tagList binds an empty list.
                vm.watch(vm.productTypes).subscribe(col -> bindTypes(
                        col == null || CollectionUtils.isEmpty(col.tagList) ? new LinkedList<>() : col.tagList));
            }
        }

        if (popupWindow.isShowing()) {
            AppLog.logErrorTagged("TypePickPanel", "window is showing");
            return;
        }

        // Without a window token the anchor is not attached to a window, and showing the popup
        // would throw.
        if (anchor.getWindowToken() == null) {
            AppLog.logErrorTagged("TypePickPanel", "window token error, cannot show window");
            return;
        }

        popupWindow.showAsDropDown(anchor);
    }

    void dismissPanel() {
        if (null == popupWindow) {
            return;
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private View createPanelView(Context ctx) {
        // Inflated with no parent; the popup's size comes from setWidth and setHeight instead.
        return LayoutInflater.from(ctx).inflate(R.layout.gm_window_latest_profit_product_type, null);
    }

    void bindTypes(List<ProductTypeCollection.ProductType> types) {
        // The grid is set up lazily on the first data; initTypeGrid needs the popup to exist, as
        // it does when this is called from the subscription in showPanel.
        if (null == typeAdapter) {
            initTypeGrid();
        }

        typeAdapter.setItems(types);
    }

    /**
     * Grid layout manager with scrolling turned off in both directions.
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

    private void initTypeGrid() {
        if (popupWindow == null) {
            return;
        }

        RecyclerView recyclerView =
                popupWindow.getContentView().findViewById(R.id.tag_product_type);
        recyclerView.setLayoutManager(
                new NoScrollGridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(5.0F), DensityUtils.dip2px(5.0F)));
        typeAdapter = new TypedAdapter.AdapterBuilder<ProductTypeCollection.ProductType>()
                .viewFactory((parent, vt) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_tag_item_product_type_latest_profit, parent)) {

                })
                .binder((holder, pos, type) -> {
                    TextView textView = (TextView) holder.itemView;

                    textView.setText(type.tagName);
                    // The selected tag gets the highlight fill and white text, every other tag a
                    // neutral fill and grey text, both with 30dp rounded corners.
                    boolean isSelect = selectedIndex == pos;
                    textView.setBackground(
                            ShapeCreator.createRoundRect(ColorParser.parseColor(isSelect ? "#5e93fb" : "#eaebed"), DensityUtils.dp2px(30.0F)));
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                            isSelect ? R.color.white : R.color.cl_878ba5));
                    // Captures this tag and its pos so that a tap reports them to onTypeSelected.
                    textView.setOnClickListener(v -> onTypeSelected(type, pos));

                })
                .build();
        recyclerView.setAdapter(typeAdapter);
    }

    void onTypeSelected(ProductTypeCollection.ProductType type, int pos) {
        LatestProfitContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }

        // Also ignores taps after destroy, once the adapter and popup are cleared.
        if (typeAdapter == null || popupWindow == null) {
            return;
        }

        presenter.selectProductType(type.productType, type.tagName);
        // Only the old and new positions are refreshed; moving from 0 to 2 rebinds items 0 and 2,
        // so the highlight moves without redrawing the whole grid.
        int preIndex = selectedIndex;
        selectedIndex = pos;

        typeAdapter.notifyItemChanged(preIndex);
        typeAdapter.notifyItemChanged(pos);

        popupWindow.dismiss();
    }
}
