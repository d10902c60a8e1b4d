/*
 * Declares the actions that a page's app links can trigger, one method each, which the
 * implementing page fills in. The interface holds no state and sets no call order. Most methods
 * take the values parsed from the link as strings or string maps. Several also take a callback id
 * or name, so the implementation can answer the page's script later.
 */
package html5.bridge;

import com.evlavo.fund.base.frag.AbsHbFrag;

import java.util.HashMap;
import java.util.Map;

/** The page's handler of the app's own URLs (fundco://, hb://), one method per action; see HbUrlHandlerUtils. */
public interface H5ActionHandler {
    void handleJumpPage(String businessType);
    void handleTradePwd();
    void launchForgetPwd();
    void handleOpenApp(Map<String, String> indoMap);
    void openApp(String adAddress, String copy);
    void showDlgToWechat(AbsHbFrag fragment, String data);
    void handleBackApp();
    void handleModify();
    void handleQuerUserInfo(HashMap<String, String> data, String callbackId);
    void handleGetAppInfo(String event);
    /**
     * The given WebTabListener is where the implementation passes on the title bar the page asks
     * for: a native bar, or tab titles to add or remove.
     */
    void handleNavigation(WebTabListener callBack, Map<String, String> indoMap);
    void handleSearch(String id);
    void handleTrade(String callId, String tradeUrl);
    void handleInfoView(String callId, String infoId);
    void handleFundView(boolean isPrivate, String productId);
    void handleShare(HashMap<String, String> dataMap, String callbackId);
    void handleShareLowVersion(HashMap<String, String> dataMap, String callbackId);
    void handleShareNew(HashMap<String, String> dataMap);
    void handActionShare(String callbackId);
    /**
     * This overload carries whether to check the login first and the ids for answering the page;
     * the no-argument form below carries neither.
     */
    void handleLogin(boolean checkLogin, String cbId, String cbName);
    void handleLogin();
    void handleRegister();
    void handleGesturLogin();
    void handleBindCard();
    void handleCardManagement();
    void handleUserInfo(String cbName, String cbId);
    void handleDownloadApk(String data);
    void handleContacts();
    void handleFinance();
    void handleHelpCenter(String data);
    void handleCommonWap(HashMap<String, String> dataMap);
    void handleFeedback();
    void handleDownload(HashMap<String, String> dataMap);
    void handLocalView(HashMap<String, String> dataMap);
    void handUpdateH5Version(HashMap<String, String> dataMap);
    void handOpenVideoPlayer(HashMap<String, String> params);
    void handleCommnets();
    void handleUpdateNative();
    void handleWebViewRefush();
}
