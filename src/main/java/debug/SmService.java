/*
 * Ties user-service events to favorites: clearing the user syncs the optional favorites, and a
 * loaded user info does nothing.
 */
package debug;

import com.evlavo.fund.simu.optional.OptionalFavoriteActions;
import com.evlavo.fund.user.service.UserService;

public class SmService extends UserService {

  @Override
  protected void onUserInfoLoaded() {
  }

  @Override
  protected void onUserCleared() {
    OptionalFavoriteActions.syncFavorites();
  }
}
