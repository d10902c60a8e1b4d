/*
 * Adds and removes funds from the user's optional-fund list and opens the fund details screen.
 * updateCollectStatus hands the limit check and local write to OptionalFundStore, posts a
 * CollectUpdateEntity on the "fundCollectStatus" EventBus channel when that returns true, and for
 * a logged-in user also sends the change through CommonRequests.modifyUserFavorite.
 * updateOptionalList works on a batch, trimming it to the capacity read from the
 * "OptionalUpperLimit" preference before writing through FavoriteDbManager. The three open methods
 * each put a NetWorthBean under "IT_ENTITY" and launch the same details route.
 */
package com.evlavo.fund.collect;

import android.os.Bundle;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;

import java.util.ArrayList;

public class FundCollectHelper extends TabSearchLauncher {

    /**
     * 添加或删除自选
     */
    public static boolean updateCollectStatus(String fundCode, int optional, String fundName,
                                              String searchOptionalType, String... labs) {
        boolean result;
        // saveOptionalFund returns false only when an add would pass the limit; a removal always
        // yields true, and the value does not depend on the later database write.
        result = OptionalFundStore.saveOptionalFund(FundApp.getApp(), fundCode,
                fundName, optional, searchOptionalType, labs);
        if (result) {
            // Subscribers get the fund code and the new status, where 1 means added and any other
            // value was handled as a removal.
            EventBus.getInstance().with("fundCollectStatus").postValue(new CollectUpdateEntity(fundCode, optional));
        }
        if (UserCache.getCurrentUser().isLogined()) {
            // The server call passes the literal "1" and a boolean that is true only for optional
            // == 1; it does not block, so the returned value reflects the local save alone.
            CommonRequests.modifyUserFavorite(UserCache.getCurrentUser().getHboneNo(), fundCode, "1", optional == 1)
                    .subscribe(new SilentCompleteObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ReqResult) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures are only printed; nothing reaches the caller and
                            // the local change stays as written.
                            e.printStackTrace();
                        }

                        public void handleResult(ReqResult<ReqNetOpt> mData) {

                        }
                    });
        }

        return result;
    }

    /**
     * 添加或删除自选
     */
    public static boolean updateCollectStatus(String fundCode, int optional, String fundName,
                                              String searchOptionalType) {
        // With exactly four arguments Java picks this fixed-arity overload over the varargs one,
        // and the matching saveOptionalFund overload sends no analytics event.
        boolean result;
        result = OptionalFundStore.saveOptionalFund(FundApp.getApp(),
                fundCode, fundName, optional, searchOptionalType);
        if (result) {
            EventBus.getInstance().with("fundCollectStatus").postValue(new CollectUpdateEntity(fundCode, optional));
        }
        if (UserCache.getCurrentUser().isLogined()) {
            CommonRequests.modifyUserFavorite(UserCache.getCurrentUser().getHboneNo(), fundCode, "1", optional == 1)
                    .subscribe(new SilentCompleteObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ReqResult) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        public void handleResult(ReqResult<ReqNetOpt> mData) {

                        }
                    });
        }
        return result;
    }

    /**
     * 更新自选列表
     *
     * @param append       true: 添加，false：移除
     */
    public static void updateOptionalList(ArrayList<OptionalEntity> selectedData, boolean append) {

        if (append) {
            int favoriteCount = FavoriteDbManager.getInstance().getFavoriteCount();
            // The limit comes from the "OptionalUpperLimit" preference; a missing or non-numeric
            // value falls back to 500.
            if (favoriteCount >= FormatUtils.parseIntOr(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500)) {
                AppLog.showToast("添加失败：自选基金已满" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个");
                // A full list saves nothing and sends no analytics event.
                return;
            }

            if ((selectedData.size() + (favoriteCount)) > FormatUtils.parseIntOr(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500)) {
                // favoriteCount now holds the free slots. Example: limit 500, 495 saved, 8
                // selected gives 503 > 500, so 5 slots remain and only the first 5 selected
                // entries are kept.
                favoriteCount = FormatUtils.parseIntOr(GlobalApp.getApp().getsF().getString(
                        "OptionalUpperLimit", "500"), 500) - favoriteCount;

                if (favoriteCount <= selectedData.size()) {

                    // subList is a view over the caller's list; copying it into a new ArrayList
                    // detaches the saved batch from that list.
                    selectedData = new ArrayList<>(selectedData.subList(0, favoriteCount));
                }

                AppLog.showToast("部分基金添加失败：自选基金已满" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个");
            } else {
                AppLog.showToast("已添加到自选");
            }
        } else {
            // Removal has no limit check.
            AppLog.showToast("已从自选内移除");
        }

        // 1 marks the batch as added and 0 as removed, the same flag values the single-fund path
        // uses.
        FavoriteDbManager.getInstance().saveOptionalEntities(selectedData, (append ? 1 : 0));

        // OptionalFundStore sends these same event IDs for single adds and removals, but with the
        // fund code and label attached.
        String eventID = append ? "90010" : "90020";
        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), eventID);
    }

    /**
     * 打开基金详情
     */
    static public void openFundDetail(Object object, NetWorthBean ent, int requestCode) {
        // All three openers share the title, the "IT_ENTITY" key and the "/gm/FragFundDetails"
        // route, so a change to one belongs in all three.
        Bundle bundle = BundleBuilder.build("基金详情");
        bundle.putParcelable("IT_ENTITY", ent);
        RouterHelper.launchFrag(object, "/gm/FragFundDetails", bundle, requestCode);
    }

    /**
     * 根据基金代码打开详情
     */
    static public void openFundDetailByCode(Object object,String fundCode,String fundName,String fundType, int requestCode) {
        NetWorthBean ent=new NetWorthBean();
        ent.setJjdm(fundCode);
        ent.setJjmc(fundName);
        ent.setJjfl(fundType);
        Bundle bundle = BundleBuilder.build("基金详情");
        bundle.putParcelable("IT_ENTITY", ent);
        RouterHelper.launchFrag(object, "/gm/FragFundDetails", bundle, requestCode);
    }

    /**
     * 根据基金代码打开已购基金详情
     */
    static public void openOwnedFundDetail(Object object,String fundCode,String fundName,String fundType,boolean hasBuy, int requestCode) {
        NetWorthBean ent=new NetWorthBean();
        ent.setJjdm(fundCode);
        ent.setJjmc(fundName);
        ent.setJjfl(fundType);
        // Differs from openFundDetailByCode only in marking the bean as bought with "1".
        ent.setHasbuy("1");
        Bundle bundle = BundleBuilder.build("基金详情");
        bundle.putParcelable("IT_ENTITY", ent);
        RouterHelper.launchFrag(object, "/gm/FragFundDetails", bundle, requestCode);
    }
}
