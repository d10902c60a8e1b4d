/*
 * Ties favorite syncing to UserService hooks: loaded user info triggers a pull of favorites from
 * the server, and clearing the user triggers OptionalFavoriteActions.syncFavorites.
 */
package com.evlavo.fund.init.service;

import com.evlavo.fund.optional.FavoriteSyncHelper;
import com.evlavo.fund.simu.optional.OptionalFavoriteActions;
import com.evlavo.fund.user.service.UserService;

public class AppService extends UserService {
    @Override
    protected void onUserInfoLoaded() {
        FavoriteSyncHelper.syncFavoritesFromServer();
    }

    @Override
    protected void onUserCleared() {
        OptionalFavoriteActions.syncFavorites();
    }
}
