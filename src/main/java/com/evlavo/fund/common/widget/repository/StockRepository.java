package com.evlavo.fund.common.widget.repository;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evlavo.component.widgets.TriangleView;
import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.homestock.HomeStockManager;
import com.evlavo.fund.common.widget.NumBitView;
import com.evlavo.fund.common.widget.newstock.NewStockIndexBinder;
import com.evlavo.fund.common.widget.newstock.NewStockIndexBinderImpl;
import com.evlavo.lib.utils.FormatUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The quotes of one market index view: loads a page's indices, keeps them in the cache file, and
 * while a page is shown (setFlag) asks again every REFRESH_INTERVAL ms in trading time. Replies go
 * to the listeners that HomeStockManager holds for the page.
 */
public class StockRepository {

    /** The watchlist's index strip refreshes every 5 s while shown. */
    public static final long REFRESH_INTERVAL = 5000;

    private final HomeStockManager manager;
    private final NewStockIndexBinder binder = new NewStockIndexBinderImpl();
    private final Set<String> shownPages = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            for (String page : shownPages) {
                fetchStock(page, false);
            }
            if (!shownPages.isEmpty()) {
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public StockRepository(HomeStockManager manager) {
        this.manager = manager;
    }

    /**
     * Asks for the page's indices; outside trading time only a forced request goes out, since the
     * quotes do not move then.
     */
    public void fetchStock(final String pageName, boolean force) {
        if (!force && !binder.isTradingTime()) {
            return;
        }
        destroyed = false;
        binder.loadStockListWithFlag(pageName, list -> {
            if (!destroyed) {
                manager.dispatchStock(pageName, list);
            }
        }, ks -> {
            if (!destroyed) {
                manager.dispatchKs(pageName, ks);
            }
        });
    }

    /** The quotes saved last time, to every listener, until the first reply comes. */
    public void loadCachedStock() {
        binder.loadCachedStockList(false, list -> {
            if (list != null && !list.isEmpty()) {
                manager.dispatchStock(null, list);
            }
        });
    }

    public void saveStockCache() {
        binder.loadCachedStockList(true, null);
    }

    /** A page is shown (visible true) or hidden; while any is shown its quotes are polled. */
    public void setFlag(boolean visible, String pageName) {
        handler.removeCallbacks(refreshTask);
        if (visible) {
            shownPages.add(pageName);
        } else {
            shownPages.remove(pageName);
        }
        if (!shownPages.isEmpty()) {
            handler.postDelayed(refreshTask, REFRESH_INTERVAL);
        }
    }

    /** Asks at once for every page that is shown. */
    public void requestRefresh() {
        for (String page : shownPages) {
            fetchStock(page, true);
        }
    }

    public void onDestroy() {
        destroyed = true;
        shownPages.clear();
        handler.removeCallbacks(refreshTask);
    }

    public void bindStockItem(View item, NumBitView valueView, TextView nameView, TextView increaseView,
                              NewStockInf.SubNewStockInf inf) {
        item.setTag(inf);
        binder.bindNumBitIndex(valueView, nameView, increaseView, inf);
    }

    /** A rising index points its triangle up, a falling one down; the colour follows the text's. */
    public void bindIndexItem(TextView valueView, TextView nameView, TextView increaseView, TextView percentView,
                              TriangleView triangleView, NewStockInf.SubNewStockInf inf) {
        binder.bindIndexViews(valueView, nameView, increaseView, percentView, inf);
        float change = FormatUtils.parseFloatOr(inf.getZdz(), 0f);
        triangleView.setVisibility(change == 0f ? View.INVISIBLE : View.VISIBLE);
        triangleView.setDirection(change > 0f ? TriangleView.TriangleDirection.UP.id
                : TriangleView.TriangleDirection.DOWN.id);
        triangleView.setColor(valueView.getCurrentTextColor());
        triangleView.invalidate();
    }
}
