/*
 * Completes a successful login. It records the user as logged in, then moves locally saved news
 * items into the collect list when the stored first-version preference matches. It marks that the
 * login page is needed, fires a batch of base-data requests, and stores the server time.
 * openResultPage separately opens the account result fragment, whose outcome returns under the
 * given request code.
 */
package com.evlavo.fund.user.account.login;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.ICommonProvider;

import java.util.List;

public class LoginCallbackImpl implements LoginContracts.LoginCallback {
    @Override
    public void onLoginSuccess(long serverTime, String custName, String cardType, String cardId) {
        TradeUserInf currentUser = new TradeUserInf();
        currentUser.refreshUserInfo(cardId, custName, cardType, null);
        // Login runs before the migration below, which only proceeds when UserCache reports the
        // current user as logged in.
        LoginInfoManager.login(currentUser);

        AppLog.logTagged("Login", "idType: " + currentUser.getCardType());

        String sffirstVersion = FundApp.getApp().getsF().getString("SFfirstVersion-1", null);
        // The migration runs only when the stored "SFfirstVersion-1" value equals this literal; a
        // missing value skips it.
        if (StringUtils.isEqual("5.6.1", sffirstVersion)) {
            List<FundInfoItem> uiList = UserDataDao.getNewsItems(null);
            if ((uiList != null) && (uiList.size() > 0)) {
                if (UserCache.getCurrentUser().isLogined()) {
                    ICommonProvider commonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
                    if (commonProvider != null) {
                        commonProvider.updateCollectList(uiList);
                    }
                    // The merged items are then removed from the local store.
                    UserDataDao.deleteNewsItems(uiList);
                }
            }
        }

        FundApp.getApp().getsF().edit().putBoolean("SF_NEED_LOGIN_PAGE", true).apply();
        //登录成功 请求基础数据
        ReqOpt reqOpt2 = new ReqOpt(0, cardId, 6);
        reqOpt2.addFlag(96);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt2, null);

        ReqOpt reqOpt3 = new ReqOpt(0, cardId, 7);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt3, null);

        ReqOpt reqOpt4 = new ReqOpt(0, cardId, 14);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt4, null);

        ReqOpt reqOpt5 = new ReqOpt(0, null, 15);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt5, null);

        ReqOpt reqOpt7 = new ReqOpt(0, null, 8);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt7, null);

        ReqOpt reqOpt8 = new ReqOpt(0, null, 17);
        FundApp.getApp().getGlobalServiceMger().sendRequest(reqOpt8, null);

        // Stored through GlobalApp's preferences under "serverTime", unlike the flag above, which
        // goes through FundApp.
        GlobalApp.getApp().getsF().edit().putLong("serverTime", serverTime).apply();
    }

    @Override
    public void openResultPage(Fragment target, boolean fromTrade, int requestCode) {
        // The requestCode routes this page's result back to target; the bundle sets
        // KEY_ACCT_RESULT to false and IT_FROM_TRADE to fromTrade.
        RouterHelper.launchFrag(
                target,
                "/user/FragCaptchaAccountResult",
                BundleBuilder.build("", "KEY_ACCT_RESULT", false, "IT_FROM_TRADE", fromTrade),
                requestCode
        );
    }
}
