/*
 * Drives the user-centre page: it switches between a logged-in and a logged-out layout, loads
 * customer info and bank cards through AccountApi, and shows an upgrade banner driven by
 * UpgradeMgr's level code. Requests leave through requestData tagged with a request constant and
 * come back to onResponse, which dispatches on that tag to handlers that update UserCache and then
 * the views. The shared state is custNo, the account number last seen; onResume, onEvent and
 * updateLoginState compare it with the current user to detect an account change and re-query.
 * Clicks route through onXmlBtClick to child pages hosted in AtyEmpty, and their results return
 * through onActivityResult to trigger refreshes.
 */
package com.evlavo.fund.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.account.FragLevelUpgrade;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.fixedinvestment.FragFixedTradeList;
import com.evlavo.fund.init.home.service.MyServiceNavigatorImpl;
import com.evlavo.fund.level.UpgradeMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.user.transaction.bankmgr.FragCardMgr;
import com.evlavo.lib.compont.GlobalEventMgr;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.ToastUtils;

import evlavo.android.palmfund.R;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 : 用户中心页
 */
public class FragSettings extends BaseFragment implements GlobalEventMgr.EventListener, DataChangeListener {

    /**
     * Account number of the user whose data is on screen. Compared with the current user's number
     * to decide whether to reload, and overwritten by every requestData call.
     */
    private String custNo;
    /**
     * Handle types passed to AccountApi and read back in onResponse through getHandleType, so each
     * response reaches its own handler.
     */
    private static final int REQ_USER_INFO = 1;
    private static final int REQ_CARDS = 2;
    private static final int REQ_BEANS = 3;
    /**
     * Request codes for pages started for a result, matched in onActivityResult.
     */
    private static final int REQ_BANK_CARDS = 100;
    private static final int REQ_BEANS_PAGE = 101;
    private static final int REQ_MODIFY_ACCOUNT = 103;

    /**
     * The two state layouts are kept mutually exclusive: every place that shows one hides the
     * other.
     */
    @BindView(R.id.lay_state_login) View mLayLogin;
    @BindView(R.id.lay_state_logout) View mLayLogout;

    @BindView(R.id.tv_real_name) TextView mTvRealName;
    @BindView(R.id.tv_user_name) TextView mTvUserName;
    @BindView(com.lanvilio.chinapay.R.id.tv_phone_num) TextView mTvPhoneNum;
    @BindView(R.id.tv_bank_count) TextView mTvBankCount;
    @BindView(R.id.tv_risk_result) TextView mTvRiskResult;
    @BindView(R.id.tv_bean_count) TextView mTvBeansCount;


    /**
     * Upgrade banner views, filled only by refreshLevelInfo.
     */
    @BindView(R.id.tv_leve_tips) TextView mTvLeveTips;
    @BindView(R.id.tv_leve_btn) TextView mTvLeveBtn;
    @BindView(R.id.iv_user_leve) ImageView mIvUserLevel;
    @BindView(R.id.lay_leve) ViewGroup mLayLeve;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_settings;
    }

    @Override
    protected void initViews(View fragView, Bundle savedInstanceState) {
     
    }

    /**
     * Showing a fragment in place does not pass through onResume, so user info is re-queried here
     * each time the page becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            requestData(REQ_USER_INFO, null);
        }
    }

    /**
     * Starts in the logged-out layout, then lets updateLoginState switch to the logged-in layout
     * if the current user has an account number.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mLayLogout.setVisibility(View.VISIBLE);
        mLayLogin.setVisibility(View.GONE);
        updateLoginState("FragSetting onResume");
    }

 
    /**
     * The banner shows when UpgradeMgr forces it, or when a level code exists and is not "40".
     * Because && binds tighter than ||, a null code hides the banner unless it is forced.
     */
    private boolean isUpgradeAvailable() {
        String levelCode = UpgradeMgr.getLevelCode();
        return UpgradeMgr.isAlwaysShowLevel() || levelCode != null && !"40".equals(levelCode);
    }

    /**
     * Re-reads the account number on every call and sends nothing when it is empty, so logged-out
     * users trigger no request. Only the user-info and card types send anything; any other value
     * does nothing. Responses come back to onResponse because this fragment is passed as the
     * listener.
     */
    private void requestData(int which, Object prepare) {
        custNo = UserCache.getCurrentUser().getHboneNo();
        if (!TextUtils.isEmpty(custNo)) {
            switch (which) {
                case REQ_USER_INFO:
                    AccountApi.queryMemberCustInfo(custNo, true, true, true, true, which, this);
                    break;
                case REQ_CARDS:
                    AccountApi.queryCustBankCards(custNo, which, this);
                    break;
            }
        }
    }

    /**
     * Returns true for handled view ids and false for any other id. Entries that need a login call
     * login instead and break out before opening their page.
     */
    @Override
    public boolean onXmlBtClick(View view) {
        switch (view.getId()) {
            case R.id.lay_about:
                startFragment("关于", FragAbout.class.getName());
                break;
            case R.id.lay_bank:
                BundleBuilder.startForResult(this, AtyEmpty.class, FragCardMgr.class.getName(), BundleBuilder.build("银行卡管理"), REQ_BANK_CARDS);
                break;
            case R.id.btn_trade_login:
                login();
                break;
            case R.id.lay_user:
                BundleBuilder.startForResult(this, AtyEmpty.class, FragModifyMgr.class.getName(), BundleBuilder.build("安全"), REQ_MODIFY_ACCOUNT);
                break;
            case R.id.tv_leve_btn:
                onLevelButtonClick();
                break;
            case R.id.lay_risk:
                H5Navigator.startPage(this, "TI_RISK_EVALUATION", null, null);
                break;
            case R.id.lay_my_bean:
                if (!UserCache.getCurrentUser().isLogined()) {
                    login();
                    break;
                }
                H5Navigator.startPage(this, "HAODOU_NEW", null, null);
                break;
            case R.id.lay_my_contracts:
                if (!UserCache.getCurrentUser().isLogined()) {
                    login();
                    break;
                }
                // Request code 0 is not matched in onActivityResult, so returning from this page
                // causes no refresh.
                BundleBuilder.startForResult(this, AtyEmpty.class, FragFixedTradeList.class.getName(), BundleBuilder.build("定投管理"), 0);
                break;
            case R.id.lay_account:
                TradeUserInf user = UserCache.getCurrentUser();
                // Account actions need a logged-in user; a null user falls through to login.
                if (user != null && user.isLogined()) {
                    showAccountMenu();
                } else {
                    login();
                }
                break;
            case R.id.lay_recommend:
                new MyServiceNavigatorImpl().openInviteFriends(getActivity());
                break;
            case R.id.lay_feedback:
                startFragment("意见反馈", FragSetFeedback.class.getName());
                break;
            case R.id.lay_help:
                showHelp();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Only "10" opens the upgrade page, and only "30" sends the reward claim. The claim is tagged
     * REQ_BEANS, so its response reaches handleBeanReward. "20" and "40" do nothing, and any other
     * code, null included, shows a toast.
     */
    private void onLevelButtonClick() {
        String levelCode = UpgradeMgr.getLevelCode();
        if ("10".equals(levelCode)) {
            startFragment("升级", FragLevelUpgrade.class.getName());
        } else if ("20".equals(levelCode)) {
            return;
        } else if ("30".equals(levelCode)) {
            //领取升级奖励好豆
            AccountApi.receiveUpgradeBeans(UserCache.getCurrentUser().getHboneNo(), REQ_BEANS,
                    this);
        } else if ("40".equals(levelCode)) {
            return;
        } else {
            showToast("未知状态", true);
        }

    }

    private void login() {
        // Opens the login flow through LoginNavigator with this fragment as the caller.
        LoginNavigator.start(this, null, 0, 128);
    }

    @Override
    public void onResume() {
        // refreshOnResume may already have sent both queries if the account changed. The card
        // query below is sent on every resume anyway, and the level query is asynchronous, so the
        // banner is redrawn only from its callback.
        super.onResume();
        refreshOnResume();
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
            mTvUserName.setText(UserCache.getUserName());
        } else {
            mTvUserName.setText("未登录");
        }
        requestData(REQ_CARDS, null);
        UpgradeMgr.queryLevel(new UpgradeMgr.LevelListener() {
            @Override
            public void onDataChanged(ArrayList<Object> category, Object data, Object reqObj) {
                refreshLevelInfo();
            }
        });
    }


    /**
     * Service messages are treated exactly like global events.
     */
    @Override
    public boolean onServiceMessage(int what, Bundle data) {
        return onEvent(what, data);
    }

    @Override
    public boolean onEvent(int eventType, Bundle bundle) {

        // For event 64, a reload happens only when IT_TYPE is true and the account number differs
        // from custNo. Both queries are then sent and the logged-in layout is shown.
        if (eventType == 64) {
            boolean isSwitchAccount = bundle.getBoolean("IT_TYPE");
            if (isSwitchAccount && !UserCache.getCurrentUser().getHboneNo().equals(custNo)) {
                custNo = UserCache.getCurrentUser().getHboneNo();
                mLayLogout.setVisibility(View.GONE);
                mLayLogin.setVisibility(View.VISIBLE);
                requestData(REQ_CARDS, null);
                requestData(REQ_USER_INFO, null);
            }
        }
        // Event 131 reloads only the card count. False is returned in every case.
        if (eventType == 131) {
            requestData(REQ_CARDS, null);
        }
        return false;
    }

    public int getViewType() {
        return 4;
    }

    public boolean shouldRefreshOnShow() {
        return true;
    }
    /**
     * Re-runs initData only when moving from a page index above 1 to one at or below 1. For
     * example, 3 to 0 re-initialises, but 1 to 0 does not. It always returns true.
     */
    public boolean onPageSwitched(int from, int to) {
        if (from > 1) {
            if (to <= 1){
                initData(null);
            }
        }
        return true;
    }

    private void updateLoginState(String from) {
        // Views and resources are touched below, so nothing runs while the fragment has no
        // activity.
        if (getActivity() == null) {
            return;
        }
        // With an account number, both queries are sent and the banner and icon are drawn from
        // whatever level code UpgradeMgr holds at this moment. A later level query may change that
        // code.
        custNo = UserCache.getCurrentUser().getHboneNo();
        if (!TextUtils.isEmpty(custNo)) {
            mLayLogout.setVisibility(View.GONE);
            mLayLogin.setVisibility(View.VISIBLE);
            requestData(REQ_CARDS, null);
            requestData(REQ_USER_INFO, null);
            refreshLevelInfo();
            mIvUserLevel.setImageDrawable(getLevelIcon());
        } else {
            mLayLogout.setVisibility(View.VISIBLE);
            mLayLogin.setVisibility(View.GONE);
        }
    }

    /**
     * The trainee icon is the default, kept for "10", "20", null and unknown codes. "30" and "40"
     * switch to the rookie icon.
     */
    private Drawable getLevelIcon() {
        int resId = R.drawable.upgrade_trainee;
        String levelCode = UpgradeMgr.getLevelCode();
        if ("10".equals(levelCode)) {
        } else if ("20".equals(levelCode)) {
        } else if ("30".equals(levelCode)) {
            resId = R.drawable.upgrade_rookie;
        } else if ("40".equals(levelCode)) {
            resId = R.drawable.upgrade_rookie;
        }
        return getResources().getDrawable(resId);
    }

    /**
     * When no upgrade is available, the whole banner is hidden and its texts are left as they
     * were.
     */
    void refreshLevelInfo() {
        boolean upgradeAvailable = isUpgradeAvailable();
        ViewUtils.setVisibility(mLayLeve, upgradeAvailable ? View.VISIBLE : View.GONE);
        if (upgradeAvailable) {
            String tipsText = null;
            String btnText = null;
            // Orange ARGB tip colour used for every code except "20", which greys the tip and
            // disables the button.
            int color = 0xFFFD9425;
            boolean enable = false;
            String levelCode = UpgradeMgr.getLevelCode();
            if ("10".equals(levelCode)) {
                btnText = "升级";
                tipsText = "升级到投资新秀只需一小步~";
                enable = true;
            } else if ("20".equals(levelCode)) {
                tipsText = "你已经完成购买，基金确认中~";
                btnText = "升级中";
                enable = false;
                color = 0xFFCCCCCC;
            } else if ("30".equals(levelCode)) {
                // The button shows the stored reward count followed by the bean label. With no
                // stored value it shows "0" followed by the label.
                String beanCount = GlobalApp.getApp().getPreferences().getString("SF_UER_UPGRADE_BEAN_COUNT", "0");
                btnText = beanCount + "好豆";
                tipsText = "恭喜升级为投资新秀，快领奖励吧~";
                enable = true;
            } else {
                // Any other code shows "--" with the button enabled. That includes "40" when the
                // banner is forced, and clicking it then does nothing, as onLevelButtonClick
                // shows.
                tipsText = btnText = "--";
                enable = true;
            }
            mTvLeveBtn.setEnabled(enable);
            mTvLeveBtn.setText(btnText);
            mTvLeveTips.setTextColor(color);
            mTvLeveTips.setText(tipsText);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        printLog("REQUESTCODE",""+requestCode);
        // Returning from card management always reloads the card count, whatever the result code.
        if (requestCode == REQ_BANK_CARDS) {
            requestData(REQ_CARDS, null);
        } else if (requestCode == 102) {
            requestData(REQ_USER_INFO, null);
        } else if (requestCode == REQ_MODIFY_ACCOUNT) {
            // RESULT_OK means the account is still usable, so only info is reloaded. Any other
            // result, such as leaving with back, goes through updateLoginState, which shows the
            // logged-out layout if the current account number is now empty.
            if (resultCode == Activity.RESULT_OK) {
                requestData(REQ_USER_INFO, null);
            } else {
                updateLoginState("退出登录");
            }
        }
    }


    /**
     * The dialog's which index follows the order of the string array: 0 is switch account, 1 is
     * logout. Reordering the array requires changing the switch.
     */
    private void showAccountMenu() {
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setTitle(UserCache.getUserName());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_layout, R.id.tv_simple_list_item,
                new String[]{"切换账号", "注销"});
        bld.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        showSwitchAccountConfirm();
                        break;
                    case 1:
                        showLogoutConfirm();
                        break;
                }
            }
        });
        bld.setNegativeButton(android.R.string.cancel, null);
        bld.show();
    }

    private void showHelp() {
        Bundle args = new Bundle();
        // Takes the URL that H5Navigator builds for "HELP_NEW" and repackages it as FragWebView
        // arguments, with a title and the IT_TYPE flag.
        args.putString("IT_URL", H5Navigator.buildBundle(this, "HELP_NEW", null, null).getString("IT_URL"));
        args.putBoolean("IT_TYPE", true);
        args.putString("IT_NAME", "帮助中心");
        BundleBuilder.startForResult(this, AtyEmpty.class, FragWebView.class.getName(), args, 0);
    }

    /**
     * Starts AtyEmpty with the fragment class name and a title bundle. There is no request code,
     * so onActivityResult is not called when the page returns.
     */
    private void startFragment(String title, String fragName) {
        Bundle bundle = new Bundle();
        bundle.putString("IT_NAME", title);
        Intent intent = new Intent(getActivity(), AtyEmpty.class);
        intent.putExtra("KEY_FRAG_NAME", fragName);
        intent.putExtra("KEY_FRAG_ARG", bundle);
        startActivity(intent);
    }







    /**
     * Clears the local watchlist state before opening login. The account change itself is picked
     * up later by onEvent or refreshOnResume through the custNo comparison.
     */
    void showSwitchAccountConfirm() {
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setTitle("切换账号");
        bld.setMessage("切换账号将会删除您所有的本地自选数据，您可以再次登录云账号将其恢复。");
        bld.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetFundsStatus();
                login();
            }
        });
        bld.setNegativeButton(android.R.string.cancel, null);
        bld.show();
    }

    /**
     * The order matters: local state is reset, then the login is ended, and only then is
     * updateLoginState run, so it reads the current user after loginOut.
     */
    void showLogoutConfirm() {
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setTitle("注销");
        bld.setMessage("注销将会删除您所有的本地自选数据，您可以再次登录云账号将其恢复。");
        bld.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetFundsStatus();
                LoginInfoManager.loginOut(true);
                updateLoginState("注销");
            }
        });
        bld.setNegativeButton(android.R.string.cancel, null);
        bld.show();
    }

    /**
     * Returns early for a null user, a user not logged in, or an empty account number.
     */
    private void syncUserInfo(TradeUserInf userInf) {
        if (userInf == null || !userInf.isLogined() || StrUtils.isEmpty(userInf.getHboneNo())) {
            return;
        }

        final String custNo = userInf.getHboneNo();
        // The background thread checks again that the current user still has the same number
        // before resetting. If the account changed in between, the reset is skipped. Both the
        // database update and the event notification then run off the main thread.
        Thread syncThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 账号未变时在后台重置本地自选状态
                if (custNo.equals(UserCache.getCurrentUser().getHboneNo())) {
                    resetFundsStatus();
                }
            }
        });
        syncThread.start();
    }

    /**
     * The SQL sets xuan to -1 only on rows whose xuan is 1, 0 or 2; rows holding other values are
     * left alone. Event 8 is then broadcast with a null bundle.
     */
    void resetFundsStatus() {
        //更新本地自选基金为未选状态
        SqlExeObj spl2 = new SqlExeObj("update fundsinfo set xuan=-1 where xuan in(1,0,2)");
        DbHelper.execute(spl2);
        Bundle b = new Bundle();
        b.putBoolean("IT_TYPE",true);
        GlobalEventMgr.getInstance((Context) null).notifyEvent(8,null);

    }


    /**
     * On success the info is cached and shown. On failure an error toast appears and the views
     * keep their old contents. The level banner is redrawn only for network results, not for
     * results served from cache.
     */
    private void handleUserInfResponse(HttpResponse<RequestResult> httpRt, boolean fromCache) {
        if (httpRt.isSuccess()) {
            CustInf cf = (CustInf) httpRt.mData;
            printLog("handRequestUserInf", "" + cf);
            UserCache.updateUserInf(cf, null);
            showUserInfo(cf, null, fromCache);
        } else {
            ToastUtils.showError(httpRt.mErr, true);
            printLog("handRequestUserInf", "" + httpRt.mErr);
        }
        if (!fromCache) {
            refreshLevelInfo();
        }
    }

    /**
     * On failure the cached cards are updated with the error, and showCardCount receives null, so
     * it falls back to whatever UserCache.getCards then returns.
     */
    private void handleCardsResponse(HttpResponse<RequestResult> httpRt, boolean fromCache) {
        if (httpRt.isSuccess()) {
            CustCards cf = (CustCards) httpRt.mData;
            UserCache.updateCards(cf, null);
            showCardCount(cf, null, fromCache);
        } else {
            UserCache.updateCards(null, httpRt.mErr);
            showCardCount((CustCards) null, httpRt.mErr, fromCache);
            ToastUtils.showError(httpRt.mErr, true);
        }
    }

    /**
     * A null argument falls back to the cached info. If that is also null, the logged-out layout
     * is shown and the name and risk fields are cleared.
     */
    private void showUserInfo(CustInf user, WrapException hd, boolean fromCache) {
        if (user == null) {
            user = UserCache.getUserInf();
        }
        if (user != null) {
            ViewUtils.setVisibility(mLayLogout,View.GONE);
            ViewUtils.setVisibility(mLayLogin,View.VISIBLE);
            ViewUtils.setVisibility(mTvPhoneNum,View.VISIBLE);
            mTvRealName.setText(user.getCustName() == null ? " --" : ( " "+user.getCustName()));
            // The risk code is mapped to a display name through PaySignMapper over the
            // RiskLevel2.Level values.
            mTvRiskResult.setText(" "+ PaySignMapper.getNameByCode(RiskLevel2.Level.values(), user.getCustRiskLevel()));
            mTvPhoneNum.setText(ToastUtils.formatMobile(user.getMobile()));
            // Any exception from reading or setting the bean count shows "--" instead.
            try {
                mTvBeansCount.setText(user.getHaodouNums());  
            } catch (Exception e) {
                mTvBeansCount.setText("--");
            }
        }else {
            ViewUtils.setVisibility(mLayLogout,View.VISIBLE);
            ViewUtils.setVisibility(mLayLogin,View.GONE);
            ViewUtils.setVisibility(mTvPhoneNum,View.GONE);
            mTvRealName.setText(" --");
            mTvRiskResult.setText("");
        }
       
    }

    /**
     * With a card list the label is the count plus a suffix; for example, 3 cards gives " 3张".
     * With no list at all, the label is empty.
     */
    private void showCardCount(CustCards cards, WrapException hd, boolean fromCache) {
        if (cards == null) {
            cards = UserCache.getCards();
        }
        List<?> cadrs = cards == null ? null : cards.getCustCards();
        if (cadrs != null) {
            mTvBankCount.setText(" "+ cadrs.size() + "张");
        } else {
            mTvBankCount.setText("");
        }
    }
    /**
     * showDialog(null, 0) is called before any dispatch. Failed responses go first to
     * LoginInfoManager.handleB006Error, and when it returns true no handler runs. Exceptions from
     * the handlers are caught here, so they do not propagate.
     */
    @Override
    public void onResponse(HttpResponse<RequestResult> httpRt) {
        try {
            int reqType = httpRt.mReqOpt.getHandleType();
            boolean fromCache = httpRt.isResultFromCache();
            showDialog(null, 0);
            if (!httpRt.isSuccess()) {
                if (LoginInfoManager.handleB006Error(this, httpRt.mErr, true)) {
                    return;
                }
            }
            switch (reqType) {
                case REQ_USER_INFO:
                    handleUserInfResponse(httpRt, fromCache);
                    break;
                case REQ_CARDS:
                    handleCardsResponse(httpRt, fromCache);
                    break;
                case REQ_BEANS:
                    handleBeanReward(httpRt);
                    break;
            }
        } catch (Exception e) {
            showDialog(null, 0);
            e.printStackTrace();
        }
    }

    /**
     * A null or failed response shows a failure toast. On success the stored reward count is shown
     * as "+count" and the banner is hidden at once. The banner comes back only if
     * refreshLevelInfo, called after the new level query, finds an upgrade available.
     */
    private void handleBeanReward(HttpResponse<RequestResult> httpRt) {
        if (httpRt == null || !httpRt.isSuccess()) {
            showToast("领取失败", false);
            return;
        }
        String beanCount = GlobalApp.getApp().getPreferences().getString("SF_UER_UPGRADE_BEAN_COUNT", "0");
        showToast("+" + beanCount, false);
        ViewUtils.setVisibility(mLayLeve,View.GONE);
        requestData(REQ_USER_INFO, null);
        UpgradeMgr.queryLevel(new UpgradeMgr.LevelListener() {
            @Override
            public void onDataChanged(ArrayList<Object> category, Object data, Object reqObj) {
                refreshLevelInfo();
            }
        });
    }

    /**
     * When logged in with a number different from custNo, including the first resume when custNo
     * is still null, both queries are sent. When logged out, only the layout changes and custNo
     * keeps its old value.
     */
    private void refreshOnResume() {
        if (UserCache.getCurrentUser().isLogined()) {
            if (!UserCache.getCurrentUser().getHboneNo().equals(custNo)) {
                custNo = UserCache.getCurrentUser().getHboneNo();
                mLayLogout.setVisibility(View.GONE);
                mLayLogin.setVisibility(View.VISIBLE);
                requestData(REQ_CARDS, null);
                requestData(REQ_USER_INFO, null);
            }
        } else {
            mLayLogout.setVisibility(View.VISIBLE);
            mLayLogin.setVisibility(View.GONE);
        }

    }
}
