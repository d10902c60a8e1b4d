/*
 * Scroll listener that moves the player bar of the module registered under index 2 according to
 * scroll direction. It acts only while that player is visible and the controller's fund tab
 * exists, and it reads the tab's playerVisibleState to decide whether a call is needed.
 */
package com.evlavo.fund.main.module;

import androidx.recyclerview.widget.RecyclerView;

class ModuleHomeNavigation$2 extends RecyclerView.OnScrollListener {
    final ModuleHomeNavigation navigation;

    ModuleHomeNavigation$2(ModuleHomeNavigation navigation) {
        super();
        this.navigation = navigation;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ModuleHomePlayer xmlyModule = (ModuleHomePlayer) navigation.view.getModule(2);
        if (xmlyModule != null && xmlyModule.isPlayerVisible()) {
            if (navigation.view.getFundTab() == null) {
                return;
            }
            boolean animating = navigation.view.getFundTab().playerVisibleState;
            // Negative dy requests mode 0 only when the state is false, positive dy requests mode
            // 1 only when it is true, and zero dy does nothing.
            if (dy < 0) {
                if (!animating) {
                    navigation.view.getFundTab().animatePlayer(xmlyModule.getPlayerLayout(), 0);
                }
            } else if (dy > 0 && animating) {
                navigation.view.getFundTab().animatePlayer(xmlyModule.getPlayerLayout(), 1);
            }
        }
    }
}
