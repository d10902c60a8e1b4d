/*
 * Declares the user-module service that other modules look up through ARouter as an IProvider.
 * Callers read account, token and risk values through the getters, check account conditions
 * through the boolean queries, and start user screens through the launch and login methods, which
 * take a fragment or host object and often a request code for the result. It declares only
 * signatures; the implementing provider supplies all behaviour.
 */
package com.evlavo.router.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户模块工具方法
 */
public interface IUserProvider extends IProvider {
    String getUserId();
    String getHboneNo();
    String getTraceId();
    String getUserName();
    String getPhoneNum();
    String getAccountNo();
    String getAccountId();
    String getCustNo();
    String getCusNo();
    String getToken();
    String getUserToken();
    String getUniqueKey();
    String getUserKey();
    String getUserTag();
    String getUserState();
    String getUserInfoPath();
    String getRiskLevel();
    String getRiskDesc();
    Object getRiskInfo();
    Object getUserInfo();
    Object getLoginSubject();
    boolean isLogin();
    boolean isLogined();
    boolean isLoggedIn();
    boolean isBound();
    boolean isPiggyOpened();
    boolean isRiskExempt();
    boolean hasTradeAccount();
    boolean hasOptionalSync();
    boolean hasAccountState();
    boolean hasBindCard();
    boolean needOpenAccount();
    boolean needActivation();
    /**
     * Paired with saveUserData: both are keyed by the same userKey string, so data stored as bytes
     * under a key is read back through that key.
     */
    Object loadUserData(String userKey);
    void saveUserData(String userKey, byte[] data);
    void login(Object fragment, int requestCode);
    void launch(Object fragment);
    void launchAddBankCard(Fragment fragment, String productId);
    void launchBindCard(Object fragment, Object json);
    void launchBankCardUpgrade(Object fragment, Object json);
    void launchForgetTradePwd(Object fragment, int requestCode);
    void launchModifyEmail(Object fragment, boolean isAdd, String currentEmail, int requestCode);
    void openEmailEdit(Object fragment, boolean isAdd, String currentEmail, int requestCode);
    void launchRevokeAccount(Object host, boolean flag);
    void prepareBindCard(Bundle args);
    void startRiskEvaluation(Context atyContext);
    /**
     * Takes two callbacks, so the outcome of the check reaches the caller by which Runnable the
     * implementation runs, not by a return value.
     */
    void checkAntiMoneyLaundering(Runnable accessGranted, Runnable accessDenied, Object fragOrAty);
    /**
     * Returns nothing; any refreshed state reaches the caller through the Boolean passed to
     * callback.
     */
    void refreshAccountState(Consumer<Boolean> callback);
    void onTradeUrlChanged(boolean changed);
    void handleJsMessage(Message msg, Fragment frag, WebView webView);
}
