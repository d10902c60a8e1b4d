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
}

