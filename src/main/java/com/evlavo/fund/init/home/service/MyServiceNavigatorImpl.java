/*
 * Opens the destination behind each service entry. Most routes go through RouterHelper fragment
 * routes, H5Navigator pages, or the shared web view fragment with a URL looked up by key from
 * ParserUriZipResource. Most methods first check that the cached current user is logged in and
 * otherwise launch the login screen through requireLogin. A few also run the launch through
 * LoginInfoManager.runWhenLoggedIn or runWhenAccountOpened. openCalendar goes through a
 * SimuHeguiChecker risk check, while openCounselor, openSimuContract and openOtoRoom launch with
 * no check at all.
 */
package com.evlavo.fund.init.home.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.MyServiceNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

public class MyServiceNavigatorImpl implements MyServiceNavigator {

    @Override
    public void openCalendar(Context context) {
        // The calendar route is launched only from the checker's callback, so it depends on the
        // outcome of that check.
        new SimuHeguiChecker(context).checkRiskThenCallback(true, o -> {
            //日历
            RouterHelper.launchFrag(context, "/sm/FragSmUserCalendar", BundleBuilder.create("星禾日历"), 0);
        });
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void openAssetProof(Context context) {
        // A user who is not logged in gets the login screen and the method returns. A logged-in
        // user's launch still runs through runWhenLoggedIn.
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        LoginInfoManager.runWhenLoggedIn(context, () -> RouterHelper.launch(context, "/user/FragAssetSample", BundleBuilder.create("资产证明")));
    }

    @Override
    public void openMember(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }

        H5Navigator.startPage(context, "MEMBER", null, null);
    }

    @Override
    public void openUrl(Context ctx, String url) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(ctx);
            return;
        }
        // An empty or null URL is ignored without any message once the login check has passed.
        if (!TextUtils.isEmpty(url)) {
            PushHelper.show(ctx, url);
        }
    }

    @Override
    public void openBindPage(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }

        // The bound state comes from the IUserProvider registered with RouterManager.
        IUserProvider userProvider = RouterManager.getInstance().getProvider(IUserProvider.class);

        // Bound users get bind type 5 with no arguments. Unbound users get type 2 with arguments
        // built by BindUtils.createBindArgs(1, null).
        boolean bound = userProvider.isBound();
        int bindType = bound ? 5 : 2;
        Bundle in = !bound ? BindUtils.createBindArgs(1, null) : null;

        LoginInfoManager.runWhenLoggedIn(context, () -> LoginNavigator.launch(context, in, bindType, 0, 1026));
    }

    @Override
    public void openHaodou(Context context) {

        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        //统计我的好豆点击事件
        GlobalApp.getApp().getAnalyticsHelper().onEvent(context, AnalyticsEvents.MINE_SERVICE_CLICK, "type", "我的好豆");

        // The click event above is logged only for logged-in users, and it is logged before the
        // page opens.
        H5Navigator.startPage(context, "HAODOU_NEW", null, null);
    }

    @Override
    public void openCoupon(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        String url = ParserUriZipResource.getUrlWithKey("COUPON");
        // A missing coupon URL shows an error toast instead of opening the web view.
        if (TextUtils.isEmpty(url)) {
            AppLog.showToast("参数异常，请稍后再试");
        } else {
            Bundle extras = new Bundle();
            extras.putString("IT_URL", url);
            RouterHelper.launchFrag(context, "/web/FragWebView", extras, 0);
        }
    }

    @Override
    public void openMedal(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        // Unlike openCoupon, the medal URL goes into the extras unchecked, along with a blank name
        // and two false flags.
        Bundle extras = new Bundle();
        //勋章
        extras.putString("IT_URL", ParserUriZipResource.getUrlWithKey("MEDAL"));
        extras.putString("IT_NAME", "");
        extras.putBoolean("IT_TYPE", false);
        extras.putBoolean("WEBVIEW_BACK_BTN", false);
        RouterHelper.launchFrag(context, "/web/FragWebView", extras, 0);
    }

    @Override
    public void openInviteFriends(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        Bundle extras = new Bundle();
        //邀请好友
        extras.putString("IT_URL", ParserUriZipResource.getUrlWithKey("INVITE_FRIENDS"));
        extras.putString("IT_NAME", "邀请好友");
        RouterHelper.launchFrag(context, "/web/FragWebView", extras, 0);
    }

    @Override
    public void openInfoCollection(Context context) {
        if (!UserCache.getCurrentUser().isLogined()) {
            requireLogin(context);
            return;
        }
        //跳转到完善资料页
        RouterHelper.launchFrag(context, "/common/FragInfoCollection", null, 31);
    }

    @Override
    public void openCounselor(Context context) {
        // Opens without any login check.
        RouterHelper.launchFrag(context, "/sm/FragSmHighCounselor",
                BundleBuilder.create("我的投顾"), 0);
    }

    @Override
    public void openReservation(Context context) {
        if (UserCache.getCurrentUser().isLogined()) {
            LoginInfoManager.runWhenLoggedIn(context, () -> H5Navigator.startPage(context, "MY_RESERVATION", null, null));
        } else {
            requireLogin(context);
        }
    }

    @Override
    public void openSimuContract(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("IT_URL", ParserUriZipResource.getUrlWithKey("TI_MY_SIMU_CONTRACT"));
        RouterHelper.launchFrag(context, "/web/FragWebView", bundle, 0);
    }

    @Override
    public void openSimuAsset(Context context) {
        // The web view opens only inside runWhenAccountOpened; there is no separate login check
        // here.
        LoginInfoManager.runWhenAccountOpened(context, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("IT_URL", ParserUriZipResource.getUrlWithKey("TI_MY_SIMU_ASSET"));
            RouterHelper.launchFrag(context, "/web/FragWebView", bundle, 0);
        });
    }

    @Override
    public void openSimuPolicy(Context context, boolean hasSmAssets) {
        if (UserCache.getCurrentUser().isLogined()) {
            // Without sm assets, an extra argument array holding "1" is passed to the page; with
            // them, the extra is null.
            H5Navigator.startPage(context, "MY_POLICY_SIMU_FUND", null, null, hasSmAssets ? null : new Object[]{"1"});
        } else {
            requireLogin(context);
        }
    }

    @Override
    public void openSubscribe(Context context) {
        if (UserCache.getCurrentUser().isLogined()){
            RouterHelper.launchFrag(context, "/sm/FragMySubscribe", BundleBuilder.create("我的订阅"), 0);
        } else {
            // A user who is not logged in gets the login screen launched directly, with arguments
            // that differ from requireLogin's.
            LoginNavigator.launch(context, null, 0, 32, 128);
        }
    }

    @Override
    public void openOtoRoom(Context context) {
        RouterHelper.launchFrag(context, "/sm/FragSmOtoRoom", BundleBuilder.create("等待双录"), 0);
    }

    /**
     * Shared fallback for the routes that require a logged-in user.
     */
    private void requireLogin(Context context) {
        LoginNavigator.launch(context, null, 0, null, 128);
    }
}
