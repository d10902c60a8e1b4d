/*
 * Ties user-service events to favorites: each loaded user info triggers a server favorites sync,
 * and clearing a user does nothing.
 */
package debug;

import com.evlavo.fund.optional.FavoriteSyncHelper;
import com.evlavo.fund.user.service.UserService;

public class GmService extends UserService {

    @Override
    protected void onUserInfoLoaded() {
        FavoriteSyncHelper.syncFavoritesFromServer();
    }

    @Override
    protected void onUserCleared() {
    }
}
