/*
 * Scroll listener for the home list that shows the ZD banner of the head module only while the
 * list sits near its top and the controller reports loading, and hides it otherwise. On every
 * scroll it reads the first visible row, checks how far that row has moved up, and calls the
 * module registered under index 1 on the shared controller.
 */
package com.evlavo.fund.main.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.lib.utils.DensityUtils;

class ModuleHomeNavigation$1 extends RecyclerView.OnScrollListener {
    /**
     * Owning navigation module; its controller supplies the loading state and the head module.
     */
    final ModuleHomeNavigation navigation;

    ModuleHomeNavigation$1(ModuleHomeNavigation navigation) {
        super();
        this.navigation = navigation;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Also false when no layout manager is set, so the listener then does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            int position = layoutManager.findFirstVisibleItemPosition();
            if (0 == position) {
                View firstVisibleView = layoutManager.findViewByPosition(position);
                // Row 0 counts as at the top while its top edge is at or above minus 50dp,
                // converted to pixels by DensityUtils.dip2px; if that conversion gave 100, a top
                // of -80 keeps the banner eligible while -120 hides it. A missing view is treated
                // as still at the top.
                if (firstVisibleView == null || firstVisibleView.getTop() >= -DensityUtils.dip2px(50.0F)) {
                    if (navigation.view.isLoading()) {
                        ModuleHomeHead zdModule = (ModuleHomeHead) navigation.view.getModule(1);
                        if (zdModule != null) {
                            zdModule.renderShowZdBanner();
                        }
                    } else {
                        ModuleHomeHead zdModule = (ModuleHomeHead) navigation.view.getModule(1);
                        if (zdModule != null) {
                            zdModule.renderHideZdBanner();
                        }
                    }
                } else {
                    ModuleHomeHead zdModule = (ModuleHomeHead) navigation.view.getModule(1);
                    if (zdModule != null) {
                        zdModule.renderHideZdBanner();
                    }
                }
            } else {
                ModuleHomeHead zdModule = (ModuleHomeHead) navigation.view.getModule(1);
                if (zdModule != null) {
                    zdModule.renderHideZdBanner();
                }
            }
        }
    }
}
