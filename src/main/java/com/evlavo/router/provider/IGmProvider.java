package com.evlavo.router.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;
import java.util.List;

import org.json.JSONObject;

/**
 * Services of the public-fund module that other modules reach through the router.
 */
public interface IGmProvider extends IProvider {

    void openFundDetail(Object frag, String fundCode, String fundTitle, String fundName, String requestCode, int flag);

    void launchGroupBuy(Fragment frag, JSONObject data);

    void launchSavingPlanDetail(Fragment frag, JSONObject data, int requestCode);

    void launchFixedTradeContract(Fragment frag, JSONObject data, int type, int requestCode);

    void openTabSearch(Object frag, int tabCode, int from, String tip, String... exceptTypes);

    void openOptionalSearch(Activity frag, int tabCode);

    void updateOptionalList(Message msg, boolean isOpt);

    void updateFavorFlag();

    List<String> getFavoriteCodes();

    void launchPortfolioHoldDetail(Object frag, String title, String productId, String fundCode, int flag);

    void launchGroupHoldDetail(Object frag, String title, String productId, String fundCode, int flag);

    void launchFixedTradeDetail(Object frag, Bundle bundle, int requestCode);

    void launchRecommendGroupDetail(Object frag, String id);

    String getAlreadyTradeKey();

    void showGroupTypeDialog(Context context);

    /** What the module does at logout: its watchlist rows are marked unsynced again. */
    default void logout() { updateFavorFlag(); }

    /** The per-user "already traded" flag key, under the name the login code reads it by. */
    default String getLoginFlagKey() { return getAlreadyTradeKey(); }

    // ---- the forms the web layer (html5/) calls, onto the names above ----

    default void launchFundDetail(Object frag, String fundCode, String fundTitle, String fundName, String source, int flag) {
        openFundDetail(frag, fundCode, fundTitle, fundName, source, flag);
    }

    default void launchCompBuy(Fragment frag, JSONObject data) {
        launchGroupBuy(frag, data);
    }

    default void launchStopProfitFixDetail(Fragment frag, JSONObject data, int requestCode) {
        launchSavingPlanDetail(frag, data, requestCode);
    }

    default void launchFixDetail(Fragment frag, JSONObject data, int type, int requestCode) {
        launchFixedTradeContract(frag, data, type, requestCode);
    }

    default void openSearch(Object frag, int tabCode, int from, String tip, String... exceptTypes) {
        openTabSearch(frag, tabCode, from, tip, exceptTypes);
    }

    default void launchSearch(Activity activity, int tabCode) {
        openOptionalSearch(activity, tabCode);
    }

    default void handleH5Message(Message msg, boolean isOpt) {
        updateOptionalList(msg, isOpt);
    }

    default List<String> getOptionalFundList() {
        return getFavoriteCodes();
    }

    default void launchCombinationHoldDetail(Object frag, String title, String productId, String fundCode, int flag) {
        launchPortfolioHoldDetail(frag, title, productId, fundCode, flag);
    }

    /** A custom portfolio's (strategy's) holding page: the portfolio hold detail. */
    default void launchStrategyHold(Object frag, String title, String productId, String fundCode, int flag) {
        launchPortfolioHoldDetail(frag, title, productId, fundCode, flag);
    }

    /** A recommended group's holding page (a holding of protocol type "5"): the group hold detail. */
    default void openRecommendGroup(Object frag, String title, String productId, String fundCode, int flag) {
        launchGroupHoldDetail(frag, title, productId, fundCode, flag);
    }

    /** A custom group's holding page (a holding of protocol type "6"): the portfolio hold detail. */
    default void openCustomGroup(Object frag, String title, String productId, String fundCode, int flag) {
        launchPortfolioHoldDetail(frag, title, productId, fundCode, flag);
    }
}
