/*
 * Shows market index quotes in a ViewFlipper that holds one child per index. While the view is
 * attached, a StockUpdateListener registered with HomeStockManager delivers quotes to onIndexData.
 * It also reports visibility, which is forwarded to an optional Boolean consumer. Window
 * visibility and the caller's enabled state feed a MarketLayoutVisibleHelper, whose callback
 * switches the repository's flag and asks for a refresh when the layout becomes visible. The stock
 * cache is saved on a LifecycleOwner context's destroy event.
 */
package com.evlavo.fund.main.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.component.widgets.TriangleView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.utils.ListUtils;
import com.evlavo.fund.base.utils.OptionalWrapper;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.homestock.HomeStockManager;
import com.evlavo.fund.common.homestock.StockUpdateListener;
import com.evlavo.fund.common.widget.repository.StockRepository;
import com.evlavo.fund.home.bottom.MarketLayoutVisibleHelper;
import com.evlavo.lib.utils.LogUtils2;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class HomeMarketIndexLayout extends FrameLayout implements LifecycleObserver {

    private final StockRepository repository;
    private static final String TAG = HomeMarketIndexLayout.class.getSimpleName();
    private final StockUpdateListener indexLoader;
    private final MarketLayoutVisibleHelper visibilityTracker = new MarketLayoutVisibleHelper();
    private ViewFlipper marketIndexFlipper;
    /**
     * Parallel arrays indexed like the flipper's children: slot i of each array holds the views of
     * child i, and createIndexViews rebuilds them together.
     */
    private TextView[] marketIndexViews;
    private TextView[] nameViews;
    private TextView[] increaseViews;
    private TextView[] increasePercentViews;
    private TriangleView[] triangleViews;
    private Consumer<Boolean> booleanConsumer;

    /**
     * The label given to the listener is the same one onVisibleChanged passes to
     * repository.setFlag. Without a LifecycleOwner context, onDestroy never runs.
     */
    public HomeMarketIndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        repository = HomeStockManager.Companion.getInstanceLazy().getRepository();
        indexLoader = new StockUpdateListener(
                "公募底部行情",
                null,
                this::dispatchVisible,
                this::onIndexData
        );
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        visibilityTracker.setVisibilityCallback(this::onVisibleChanged);
    }

    /**
     * An empty list is filled in place with six default index names, so the bind that follows
     * shows named entries. A non-empty list is left untouched.
     */
    private void fillDefaultIndices(List<NewStockInf.SubNewStockInf> indices) {
        //指数
        if (ListUtils.isEmpty(indices)) {
            indices.add(new NewStockInf.SubNewStockInf("上证指数"));
            indices.add(new NewStockInf.SubNewStockInf("深证成指"));
            indices.add(new NewStockInf.SubNewStockInf("创业板指"));
            indices.add(new NewStockInf.SubNewStockInf("沪深300"));
            indices.add(new NewStockInf.SubNewStockInf("中证500"));
            indices.add(new NewStockInf.SubNewStockInf("科创50"));
        }
    }

    /**
     * Clears the flipper first so old children don't pile up, then inflates one item view per
     * index with the application context and no parent. Requires marketIndexFlipper from
     * onFinishInflate.
     */
    private void createIndexViews(@Nullable List<NewStockInf.SubNewStockInf> indices) {
        if (indices == null || indices.isEmpty()) return;
        nameViews = new TextView[indices.size()];
        marketIndexViews = new TextView[indices.size()];
        increaseViews = new TextView[indices.size()];
        increasePercentViews = new TextView[indices.size()];
        triangleViews = new TriangleView[indices.size()];
        marketIndexFlipper.removeAllViews();
        for (int i = 0; i < indices.size(); i++) {
            View child = LayoutInflater.from(FundApp.getInstance()).inflate(R.layout.com_home_market_index_item, null);
            nameViews[i] = child.findViewById(R.id.tv_name);
            marketIndexViews[i] = child.findViewById(R.id.tv_market_index);
            increaseViews[i] = child.findViewById(R.id.tv_increase);
            increasePercentViews[i] = child.findViewById(R.id.tv_increase_percent);
            triangleViews[i] = child.findViewById(R.id.triangle);
            marketIndexFlipper.addView(child);
        }
    }

    private void onIndexData(List<NewStockInf.SubNewStockInf> indices) {
        if (null == indices) {
            indices = new ArrayList<>();
        }
        fillDefaultIndices(indices);
        bindIndexValues(indices);
    }

    /**
     * Returns null because the callback's Kotlin type expects Unit. The log also includes this
     * view's own visibility, but setFlag receives the tracker's value alone.
     */
    private Unit onVisibleChanged(Boolean visible) {
        LogUtils2.logVerbose(TAG, "最终可见 = " + (visible && getVisibility() == VISIBLE));
        repository.setFlag(visible, "公募底部行情");
        if (visible) {
            repository.requestRefresh();
        }
        return null;
    }

    /**
     * Starts flipping when data first arrives, and rebuilds the children whenever their count
     * differs from the data size. For example, six children and five entries give five new views.
     * A null entry is skipped, so that child keeps its earlier values. Any exception, including
     * one from a null flipper, is printed and ends the bind.
     */
    private void bindIndexValues(@Nullable List<NewStockInf.SubNewStockInf> indexData) {
        try {
            if (indexData == null || indexData.isEmpty()) return;
            if (!marketIndexFlipper.isFlipping()) {
                marketIndexFlipper.startFlipping();
            }
            if (marketIndexFlipper.getChildCount() == 0 || marketIndexFlipper.getChildCount() != indexData.size()) {
                createIndexViews(indexData);
            }
            for (int i = 0; i < indexData.size(); i++) {
                if (indexData.get(i) == null) continue;
                if (marketIndexViews != null && nameViews != null && increaseViews != null && increasePercentViews != null && triangleViews != null) {
                    if (i < marketIndexViews.length
                            && i < nameViews.length
                            && i < increaseViews.length
                            && i < increasePercentViews.length
                            && i < triangleViews.length) {
                        repository.bindIndexItem(marketIndexViews[i], nameViews[i], increaseViews[i], increasePercentViews[i], triangleViews[i], indexData.get(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        HomeStockManager.Companion.getInstanceLazy().addStockListener(indexLoader);
    }

    /**
     * Saves the stock cache, then unregisters so the lifecycle no longer holds this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner observer) {
        repository.saveStockCache();
        observer.getLifecycle().removeObserver(this);
    }

    /**
     * Undoes the registration made in onAttachedToWindow and then calls repository.onDestroy.
     * Attaching again re-registers the listener on the same repository instance.
     */
    @Override
    protected void onDetachedFromWindow() {
        HomeStockManager.Companion.getInstanceLazy().removeStockListener(indexLoader);
        repository.onDestroy();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the lookup is skipped, so the flipper stays null.
        if (isInEditMode()) return;
        marketIndexFlipper = (ViewFlipper) findViewById(R.id.vfp_market_index);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visibilityTracker.setCurrentVisible(visibility == View.VISIBLE);
    }

    /**
     * Binds one index into caller-supplied views. The repository takes the value view before the
     * name view, so the arguments are reordered.
     */
    public void bindMarketIndex(
            @NonNull TextView nameView,
            @NonNull TextView marketIndexView,
            @NonNull TextView increaseView,
            @NonNull TextView percentView,
            @NonNull TriangleView triangleView,
            @NonNull NewStockInf.SubNewStockInf indexData) {
        StockRepository repository = this.repository;
        if (repository == null) return;
        repository.bindIndexItem(marketIndexView, nameView, increaseView, percentView, triangleView, indexData);
    }

    private void notifyConsumer(Boolean visible, Consumer<Boolean> consumer) {
        booleanConsumer.accept(visible);
    }

    /**
     * Does nothing while no consumer has been set through setBooleanConsumer.
     */
    private void dispatchVisible(Boolean visible) {
        OptionalWrapper.of(booleanConsumer).ifPresent(consumer -> notifyConsumer(visible, consumer));
    }

    public void setBooleanConsumer(Consumer<Boolean> booleanConsumer) {
        this.booleanConsumer = booleanConsumer;
    }

    public void onRefresh() {

    }

    /**
     * Passes the caller's state to the tracker as its enabled switch; the tracker combines it with
     * window visibility.
     */
    public void setVisibleState(boolean visible) {
        visibilityTracker.setEnabled(visible);
    }

}
