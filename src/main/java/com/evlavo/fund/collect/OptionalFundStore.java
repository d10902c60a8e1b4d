/*
 * Records one fund's optional status. For an add it first enforces the capacity from the
 * "OptionalUpperLimit" preference (500 if missing or non-numeric), then shows a toast; the labs
 * overload also sends analytics event 90010 or 90020. The database change runs afterwards inside a
 * Completable composed with TransformerFactory2.ioMainTransformer(), so true means the checks
 * passed, not that the write finished. For a logged-out user, an add also rebuilds the saved
 * position list with the new code in front.
 */
package com.evlavo.fund.collect;

import android.content.Context;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;

import io.reactivex.functions.Action;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class OptionalFundStore {

    /**
     * Removal never returns false; any optional value other than 1 is handled as a removal.
     */
    public static boolean saveOptionalFund(final Context context,
                                           final String fundCode,
                                           final String fundName,
                                           final int optional,
                                           final String searchOptionalType,
                                           String... labs) {
        if (optional == 1) {
            //自选数量达到上限时返回false
            int favoriteCount = FavoriteDbManager.getInstance().getFavoriteCount();
            if (favoriteCount >= FormatUtils.parseIntOr(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500)) {
                AppLog.showToast("添加失败：自选基金已满" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个");
                return false;
            }
            AppLog.showToast("添加自选成功");
            // The first label is sent with the fund code as the event's values, or an empty string
            // when no labels are passed.
            String name = labs != null && labs.length > 0 ? labs[0] : "";
            AnalyticsHelper.trackEventVarargs(context, "90010", fundCode, name);

        } else {
            AppLog.showToast("删除自选成功");
            String name = labs != null && labs.length > 0 ? labs[0] : "";
            AnalyticsHelper.trackEventVarargs(context, "90020", fundCode, name);
        }

        // The captured parameters are final, as the anonymous class requires; nothing runs until
        // subscribe() is called at the end of the chain.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // addFavorite receives the optional value unchanged, for adds and removals alike.
                FavoriteDbManager.getInstance().addFavorite(fundCode, fundName, optional, searchOptionalType);
                // Positions are rebuilt only for adds made while logged out.
                if (optional == 1 && !UserCache.getCurrentUser().isLogined()) {
                    // Example: if getCodesExcept returns [A, B] and C is added, [C, A, B] is
                    // saved; a null or empty result saves just [C].
                    List<NetWorthBean> positions = FavoriteDbManager.getInstance().getCodesExcept(fundCode);

                    if (positions != null && positions.size() > 0) {
                        NetWorthBean ent = new NetWorthBean();
                        ent.setJjdm(fundCode);

                        positions.add(0, ent);
                    } else {
                        positions = new ArrayList<>();

                        NetWorthBean ent = new NetWorthBean();
                        ent.setJjdm(fundCode);

                        positions.add(0, ent);
                    }

                    FavoriteDbManager.getInstance().savePositions(positions, 0);
                }
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe();
        return true;
    }

    /**
     * Same flow as the six-argument overload, without the analytics events.
     */
    public static boolean saveOptionalFund(final Context context,
                                           final String fundCode,
                                           final String fundName,
                                           final int optional,
                                           final String searchOptionalType) {
        if (optional == 1) {
            //自选数量达到上限时返回false
            int favoriteCount = FavoriteDbManager.getInstance().getFavoriteCount();
            if (favoriteCount >= FormatUtils.parseIntOr(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500)) {
                AppLog.showToast("添加失败：自选基金已满" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个");
                return false;
            }
            AppLog.showToast("添加自选成功");
        } else {
            AppLog.showToast("删除自选成功");
        }

        Completable.fromAction((Action) () -> {
            FavoriteDbManager.getInstance().addFavorite(fundCode, fundName, optional, searchOptionalType);
            if (optional == 1 && !UserCache.getCurrentUser().isLogined()) {
                List<NetWorthBean> positions = FavoriteDbManager.getInstance().getCodesExcept(fundCode);

                if (positions != null && positions.size() > 0) {
                    NetWorthBean ent = new NetWorthBean();
                    ent.setJjdm(fundCode);

                    positions.add(0, ent);
                } else {
                    positions = new ArrayList<>();

                    NetWorthBean ent = new NetWorthBean();
                    ent.setJjdm(fundCode);

                    positions.add(0, ent);
                }

                FavoriteDbManager.getInstance().savePositions(positions, 0);
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe();
        return true;
    }
}
