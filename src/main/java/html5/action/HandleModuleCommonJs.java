/*
 * Turns calls from an H5 page into native actions such as opening pages, showing toasts, copying
 * text or saving images. The method takes a Message whose obj is a ParamsMessage, parses its JSON
 * into a "moduleId" and a nested "params" object, then walks one long if-else chain that compares
 * moduleId against the constants below. Matching branches route to pages through RouterHelper,
 * ARouter or LoginNavigator, or call an ARouter provider interface. A few branches answer the page
 * through the ParamsMessage callback name, using WebViewUtils or HandleCallbackHelper. The class
 * has no instance state, so callers only need a fragment attached to an activity and the request
 * code that launched pages should report back with.
 */
package html5.action;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.push.PushDispatch;
import com.evlavo.fund.base.router.IdCardUploadNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.compont.EventNotifier;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.ShareHelper;
import com.evlavo.share.entity.ShareMsg;

import evlavo.com.fund_agentweb.R;

import html5.WebViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转原生页面
 */
public class HandleModuleCommonJs {

    //tab页跳转标签
    private static final String TI_OPTIONAL = "TI_OPTIONAL";//自选，理财
    /**
     * Each branch compares moduleId with the string value of these constants, not with the field
     * name, so the page must send exactly these values.
     */
    private static final String TI_BUSINESSCOLLEGE = "TI_BUSINESSCOLLEGE";//商学院
    private static final String TI_ROBOT_TALK = "TI_ROBOT_TALK";//机器人客服

    private static final String TI_COMP_BUY = "TI_COMP_BUY";//组合申购
    private static final String TI_FIXED_INCOME_DETAIL = "TI_FIXED_INCOME_DETAIL";//证券-固定收益
    private static final String TI_STOCK_DETAIL = "TI_STOCK_DETAIL";//证券-股票
    private static final String TI_PUBLIC_FUNDDETAIL = "TI_PUBLIC_FUNDDETAIL";//基金-公募基金详情
    private static final String TI_PRIVATE_FUNDDETAIL = "TI_PRIVATE_FUNDDETAIL";//基金-私募基金详情
    private static final String TI_RECOMMED_LIST = "TI_RECOMMED_LIST";//推荐基金列表页

    private static final String TI_BANKCARD_UPGRADE = "TI_BANKCARD_UPGRADE";//银行卡升级
    /**
     * The field name and its value differ here: the page must send "TI_BANKCARD_SCAN" to reach
     * launchToScanBankCard.
     */
    private static final String TI_H5_SCAN_BAK_CARD = "TI_BANKCARD_SCAN"; //跳转扫描银行卡
    private static final String TI_OLD_LOGIN_FOR_SIMU = "TI_OLD_LOGIN_FOR_SIMU";//跳转登录-私募
    private static final String TI_OLD_REGISTER_FOR_SIMU = "TI_OLD_REGISTER_FOR_SIMU";//跳转注册-私募
    private static final String TI_LOGIN_FOR_UNTRADE = "TI_LOGIN_FOR_UNTRADE";//登录-非交易
    private static final String TI_REGISTER_FOR_UNTRADE = "TI_REGISTER_FOR_UNTRADE";//注册-非交易
    private static final String TI_NEW_ADD_BANKCARD = "TI_NEW_ADD_BANKCARD";//新增银行卡
    private static final String TI_SCAN_QR_CODE = "TI_SCAN_QR_CODE"; //跳转扫描
    private static final String TI_NAV_BACKCOLOR = "TI_NAV_BACKCOLOR";//设置导航栏背景色

    private static final String TI_PUBLIC_FUND_HOLD_DETAIL = "TI_PUBLIC_FUND_HOLD_DETAIL";//公募基金持仓详情
    private static final String TI_FUND_VOL_LIST = "TI_FUND_VOL_LIST";//公募基金持仓份额详情

    private static final String TI_FUND_FIX_STOPPROFIT_DETAIL = "TI_FUND_FIX_STOPPROFIT_DETAIL";// 跳转公募止盈定投详情
    private static final String TI_FUND_FIX_NORMAL_DETAIL = "TI_FUND_FIX_NORMAL_DETAIL";// 跳转公募基金普通定投详情
    private static final String TI_FUND_FIX_INTELLIGENT_DETAIL = "TI_FUND_FIX_INTELLIGENT_DETAIL";// 跳转公募基金智能定投详情
    private static final String TI_COMP_FIX_NORMAL_DETAIL = "TI_COMP_FIX_NORMAL_DETAIL";// 跳转组合定投详情

    private static final String TI_Public_Risk_Result = "TI_Public_Risk_Result";//跳转公募基金风险测评
    private static final String TI_Private_Risk_Result = "TI_Private_Risk_Result";//跳转私募基金风险测评

    private static final String TI_SHOW_PDF = "TI_SHOW_PDF";//跳转显示pdf
    private static final String TI_APP_YS_PAGE = "TI_APP_YS_PAGE";//跳转app页面

    private static final String TI_PRIVATE_DISMISSCOMPLIANCE = "TI_PRIVATE_DISMISSCOMPLIANCE";//私募产品合规关闭

    private static final String TI_PRIVATE_SHOW_COMPLIANCE = "TI_PRIVATE_SHOW_COMPLIANCE";//显示私募合规
    private static final String TI_PRIVATE_FUND_MANAGER_ARCHIVE = "TI_PRIVATE_FUND_MANAGER_ARCHIVE";//跳转基金经理档案
    private static final String TI_PRIVATE_FUND_COMPANY_ARCHIVE = "TI_PRIVATE_FUND_COMPANY_ARCHIVE";//跳转基金公司档案
    private static final String TI_PRIVATE_FUND_AUDIO_ARCHIVE = "TI_PRIVATE_FUND_AUDIO_ARCHIVE";//跳转私募音频档案

    private static final String TI_SHOW_QUICK_COMMENT = "TI_SHOW_QUICK_COMMENT";//跳转快速评论
    private static final String TI_PRIVATE_PE_ORGNA_DETAIL = "TI_PRIVATE_PE_ORGNA_DETAIL";//私募机构详情
    private static final String TI_SM_SXY_DETAILS = "TI_SM_SXY_DETAILS";//私募商学院课程详情

    private static final String TI_NEW_ACTIVE = "TI_NEW_ACTIVE";//提示开户
    private static final String TI_OPEN_OTHER_APP = "TI_OPEN_OTHER_APP"; // 打开其它app
    private static final String TI_COPY_TEXT = "TI_COPY_TEXT"; // 复制到剪切板

    private static final String TI_UPLOAD_IDENDITY = "TI_UPLOAD_IDENDITY"; // 上传身份证
    private static final String TI_COMBINATION_HOLD_DETAIL = "TI_COMBINATION_HOLD_DETAIL"; //组合持仓详情
    private static final String TI_VOICE_PLAY = "TI_VOICE_PLAY"; // 语音播放

    private static final String TI_MODIFY_EMAIL = "TI_MODIFY_EMAIL"; // 增加/修改基金对账单接收邮箱

    private static final String TI_SM_OTO_ROOM = "TI_SM_OTO_ROOM"; // 一对一选择讲师列表

    private static final String TI_MICROPHONE_STATUS = "TI_MICROPHONE_STATUS"; // 获取麦克风权限状态

    private static final String TI_SM_LEARNING_RECORD = "TI_SM_LEARNING_RECORD";//私募app看课记录

    private static final String TI_BIND_PHONE = "TI_BIND_PHONE";//绑定手机号

    private static final String TI_SAVE_PHOTO = "TI_SAVE_PHOTO";//保存图片

    private static final String TI_SMALL_PLAYER = "TI_SMALL_PLAYER";//跳转小直播间播放器

    /**
     * 通用js方法
     *
     * @param message     js传来的消息, obj为ParamsMessage
     * @param mFragment   当前页面
     * @param mWebView    发起调用的WebView
     * @param requestCode 跳转页面使用的请求码
     */
    public void handleCommonJsNative(Message message, Fragment mFragment, WebView mWebView, int requestCode) {
        // Navigation and toasts in nearly every branch need the hosting activity, so a detached
        // fragment ends the call at once, and the page's callback is never called.
        if (mFragment == null || mFragment.getActivity() == null) {
            return;
        }
        // A null obj passes the cast and fails on getParams with a NullPointerException, and an
        // obj of any other type throws ClassCastException.
        ParamsMessage result = (ParamsMessage) message.obj;
        // Parsing happens twice: the outer object gives "moduleId" and a "params" string, and that
        // string is parsed again into jsonObject2 for the branch to read.
        JSONObject jsonObject = JsonUtils.parseJsonObject(result.getParams());
        if (jsonObject == null) {
            return;
        }
        String moduleId = JsonUtils.getString(jsonObject, "moduleId");
        // With no moduleId no branch can match, so the page gets no reply.
        if (StringUtils.isEmpty(moduleId)) return;
        String params = JsonUtils.getString(jsonObject, "params");
        JSONObject jsonObject2 = null;
        // jsonObject2 stays null when params is judged a null JSON. Branches that also test
        // jsonObject2 != null then fail their condition, later branches do not match the id
        // either, and the call does nothing.
        if (!GsonUtils.isNullJson(params)) {
            jsonObject2 = JsonUtils.parseJsonObject(params);
        }
        // Switches the main activity to tab index 3. SINGLE_TOP with CLEAR_TOP reuses the main
        // activity already in the stack instead of stacking a new one.
        if (StringUtils.isEqual((Object) TI_OPTIONAL, (Object) moduleId) && jsonObject2 != null) {
            final String index = JsonUtils.getString(jsonObject2, "index");
            ARouter.getInstance().build("/main/AtyTbMain")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("TAB_INDEX", 3).navigation(mFragment.getActivity());
            // The event is not posted inline but handed to runOnUiThread with 100 as its second
            // argument, after the navigation call. It carries the page's "index" to listeners of
            // event id 100000 under the key IT_FROM.
            FundApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bd = new Bundle();
                    bd.putString("IT_FROM", index);
                    EventNotifier.getInstance(null).post(100000, bd);
                }
            }, 100);
        } else if (StringUtils.isEqual((Object) TI_BUSINESSCOLLEGE, (Object) moduleId)) {
            RouterHelper.launchFrag(mFragment, "/common/FragHbCollegeHome", BundleBuilder.build("商学院"));
        } else if (StringUtils.isEqual((Object) TI_ROBOT_TALK, (Object) moduleId)) {
            RouterManager.getInstance().getProvider(ICommonProvider.class)
                    .launchCustomerService(mFragment, "HELP_NEW", null, "");
        } else if (StringUtils.isEqual((Object) TI_COMP_BUY, (Object) moduleId) && jsonObject2 != null) {
            // ARouter returns null when no implementation of the provider is registered. Each
            // provider branch then returns quietly and the page is not told.
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            gmProvider.launchCompBuy(mFragment, jsonObject2);
        } else if (StringUtils.isEqual((Object) TI_FIXED_INCOME_DETAIL, (Object) moduleId) && jsonObject2 != null) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            // The second argument selects the product kind: 2 here, 1 for stocks and 0 for private
            // funds. The code key also differs per branch: "jjdm" here, "code" for stocks, and
            // lowercase "fundcode" for private funds.
            smProvider.launchProductDetail(mFragment, 2, JsonUtils.getString(jsonObject2, "jjdm"), "",
                    JsonUtils.getString(jsonObject2, "sfxsbpl"), requestCode);
        } else if (StringUtils.isEqual((Object) TI_STOCK_DETAIL, (Object) moduleId) && jsonObject2 != null) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            smProvider.launchProductDetail(mFragment, 1, JsonUtils.getString(jsonObject2, "code"), "",
                    JsonUtils.getString(jsonObject2, "sfxsbpl"), requestCode);
        } else if (StringUtils.isEqual((Object) TI_PUBLIC_FUNDDETAIL, (Object) moduleId) && jsonObject2 != null) {
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            // Public fund details read "fundCode" in camel case, unlike the private fund branch,
            // and pass "h5" as the source marker.
            gmProvider.launchFundDetail(mFragment, JsonUtils.getString(jsonObject2, "fundCode"), "", "", "h5", requestCode);
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_FUNDDETAIL, (Object) moduleId) && jsonObject2 != null) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            smProvider.launchProductDetail(mFragment, 0, JsonUtils.getString(jsonObject2, "fundcode"), "",
                    JsonUtils.getString(jsonObject2, "sfxsbpl"), requestCode);
        } else if (StringUtils.isEqual((Object) TI_RECOMMED_LIST, (Object) moduleId) && jsonObject2 != null) {
            String type = JsonUtils.getString(jsonObject2, "type");
            // Only type "1" or "2" opens a page. Any other value, or a missing type, does nothing.
            if (StringUtils.isEqual((Object) "1", (Object) type)) {
                RouterHelper.launchFrag(mFragment, "/gm/FragRecommendFund",
                        BundleBuilder.build("推荐基金"), requestCode);
            } else if (StringUtils.isEqual((Object) "2", (Object) type)) {
                RouterHelper.launchFrag(mFragment, "/gm/FragTabHbRecommend",
                        BundleBuilder.build("", "IT_FROM", 1), requestCode);
            }
        } else if (StringUtils.isEqual((Object) TI_BANKCARD_UPGRADE, (Object) moduleId) && jsonObject2 != null) {
            IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
            if (userProvider == null) return;
            userProvider.launchBankCardUpgrade(mFragment, jsonObject2);
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_DISMISSCOMPLIANCE, (Object) moduleId)) {
            // 不处理
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_FUND_MANAGER_ARCHIVE, (Object) moduleId) && jsonObject2 != null) {
            // This branch passes 0 in both trailing positions of launchFrag, whereas the company
            // branch below passes requestCode in the last one.
            RouterHelper.launchFrag(mFragment, "/sm/FragSmManagerDetails", BundleBuilder.build("基金经理",
                    "IT_ID", JsonUtils.getString(jsonObject2, "managerCode")), 0, 0);
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_FUND_COMPANY_ARCHIVE, (Object) moduleId) && jsonObject2 != null) {
            RouterHelper.launchFrag(mFragment, "/sm/FragSmCompanyDetails", BundleBuilder.build("公司详情",
                    "IT_ID", JsonUtils.getString(jsonObject2, "jgdm")), 0, requestCode);
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_FUND_AUDIO_ARCHIVE, (Object) moduleId) && jsonObject2 != null) {
            // proId becomes IT_ID, and the page title comes from "subName".
            final String proId = JsonUtils.getString(jsonObject2, "proId");
            RouterHelper.launchFrag(mFragment, "/sm/FragSoundDetails", BundleBuilder
                    .build(JsonUtils.getString(jsonObject2, "subName"), "IT_ID", proId), requestCode);
        } else if (StringUtils.isEqual((Object) TI_APP_YS_PAGE, (Object) moduleId) && jsonObject2 != null) {
            String msg = JsonUtils.getString(jsonObject2, "tab");
            // The "tab" value is passed to PushDispatch as the push payload, so this module opens
            // whatever page the push routing maps that payload to.
            new PushDispatch(mFragment.getActivity(), "").dispatchPush(msg, "", false);
        } else if (StringUtils.isEqual((Object) TI_PRIVATE_PE_ORGNA_DETAIL, (Object) moduleId) && jsonObject2 != null) {
            //投资机构
            RouterHelper.launchFrag(mFragment, "/sm/FragStockOrgDetail",
                    BundleBuilder.build("投资机构", "IT_ID", JsonUtils.getString(jsonObject2, "code")), requestCode);
        } else if (StringUtils.isEqual(TI_SHOW_PDF, moduleId) && jsonObject2 != null) {
            //跳转展示PDF页面, 参数为pdf地址和pdf标题
            String url = JsonUtils.getString(jsonObject2, "url");
            String title = JsonUtils.getString(jsonObject2, "title");
            // Passes the page's url and title to UrlOpener with true as the third argument. It
            // does not check that the url is non-empty.
            UrlOpener.open(url, title, true);
        } else if (StringUtils.isEqual(TI_FUND_VOL_LIST, moduleId) && jsonObject2 != null) {
            String fundCode = JsonUtils.getString(jsonObject2, "fundCode");
            Bundle ext = BundleBuilder.build("持仓份额");
            ext.putString("IT_VALUE_1", fundCode);
            // This branch uses the fixed request code 32 instead of the caller's requestCode, so
            // the result arrives under 32.
            RouterHelper.launchFrag(mFragment, "/gm/FragHoldShareProList", ext, 32);
            //解决js回调, 这里直接回调了就行,不是结果回调
            WebViewUtils.callJs(mWebView, result.getCallback());
        } else if (StringUtils.isEqual(TI_PRIVATE_SHOW_COMPLIANCE, moduleId) && jsonObject2 != null) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            // The provider receives the WebView and the ParamsMessage, so it answers the page
            // itself rather than through this class.
            smProvider.showCompliance(mFragment, jsonObject2, mWebView, result);
        } else if (StringUtils.isEqual(TI_SHOW_QUICK_COMMENT, moduleId) && jsonObject2 != null) {
            ICommonProvider commonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
            if (commonProvider == null) return;
            // The raw params string goes to the provider unparsed, even though this branch still
            // requires it to parse as JSON.
            commonProvider.showQuickComment(mFragment, params, mWebView, result);
        } else if (StringUtils.isEqual(TI_NEW_ADD_BANKCARD, moduleId)) { //新增银行卡
            // This branch also runs without params, and then passes an empty channel.
            String channel = "";
            if (jsonObject2 != null) {
                channel = JsonUtils.getString(jsonObject2, "channel");
            }
            IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
            if (userProvider == null) return;
            userProvider.launchAddBankCard(mFragment, channel);
        } else if (StringUtils.isEqual(TI_H5_SCAN_BAK_CARD, moduleId)) {
            // Camera permission is requested first, and the scan screen reports back under
            // requestCode.
            launchToScanBankCard(mFragment, requestCode);
        } else if (StringUtils.isEqual(TI_OLD_LOGIN_FOR_SIMU, moduleId)) {
            // The four login and registration helpers below differ only in the flags and codes
            // they pass to LoginNavigator.
            launchToLoginOld(mFragment);
        } else if (StringUtils.isEqual(TI_OLD_REGISTER_FOR_SIMU, moduleId)) {
            launchToRegisterOld(mFragment);
        } else if (StringUtils.isEqual(TI_LOGIN_FOR_UNTRADE, moduleId)) {
            launchToLoginNotrade(mFragment);
        } else if (StringUtils.isEqual(TI_REGISTER_FOR_UNTRADE, moduleId)) {
            launchToRegisterNotrade(mFragment);
        } else if (StringUtils.isEqual(TI_NEW_ACTIVE, moduleId)) {
            launchToNewActive(mFragment);
        } else if (StringUtils.isEqual(TI_NAV_BACKCOLOR, moduleId)) {
            // Without params the matched branch does nothing, and no other branch runs, because
            // the null check sits inside the branch.
            if (jsonObject2 != null) {
                String backColor = JsonUtils.getString(jsonObject2, "backColor");
                setToolBarBgColor(backColor, mFragment);
            }
        } else if (StringUtils.isEqual(TI_PUBLIC_FUND_HOLD_DETAIL, moduleId)) {
            if (jsonObject2 != null) {
                String fundCode = JsonUtils.getString(jsonObject2, "fundCode");
                // An empty fund code is ignored silently. The detail page is opened with the
                // activity as context, so no result comes back to the fragment.
                if (!StringUtils.isEmpty(fundCode)) {
                    launchToFundHoldDetail(mFragment.getActivity(), fundCode);
                }
            }
        } else if (StringUtils.isEqual(TI_SM_SXY_DETAILS, moduleId) && jsonObject2 != null) {
            String tabCode = JsonUtils.getString(jsonObject2, "tabCode");
            // Course details also use the fixed request code 32, with "subjectCode" as IT_ID and
            // "tabCode" as IT_TYPE.
            RouterHelper.launchFrag(mFragment, "/sm/FragSmCollegeSubjectDetails",
                    BundleBuilder.build("课程详情", "IT_ID",
                            JsonUtils.getString(jsonObject2, "subjectCode"), "IT_TYPE", tabCode), 32);
        } else if (StringUtils.isEqual(TI_OPEN_OTHER_APP, moduleId) && jsonObject2 != null) {
            openOtherApp(jsonObject2, mFragment);
        } else if (StringUtils.isEqual(TI_COPY_TEXT, moduleId) && jsonObject2 != null) {

            String text = JsonUtils.getString(jsonObject2, "text");
            // An empty text is only logged. The page gets no failure reply and the clipboard is
            // left untouched.
            if (StringUtils.isEmpty(text)) {
                AppLog.logTagged(TI_COPY_TEXT, "text is empty!");
            } else {
                SysUtils.copyText(mFragment.getActivity(), text);
            }
        } else if (StringUtils.isEqual(TI_UPLOAD_IDENDITY, moduleId)) {
            // A request to the user info path runs first, and the ID card upload page opens only
            // from that request's response callback, so it appears after the request returns.
            ReqOpt reqOpt = new ReqOpt(0, RouterManager.getInstance().getProvider(IUserProvider.class).getUserInfoPath(), 6);
            FundApp.getApp().getGlobalServiceMger().execute(reqOpt,
                    response -> RouterManager.getInstance().getProvider(IdCardUploadNavigator.class)
                            .launchIdCardUpload(mFragment, 1));
        } else if (StringUtils.isEqual(TI_SCAN_QR_CODE, moduleId)) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            smProvider.launchQrScan(mFragment, requestCode);
        } else if (StringUtils.isEqual(TI_FUND_FIX_STOPPROFIT_DETAIL, moduleId)) {
            // The four fixed-investment branches do not check params, so jsonObject2 may reach the
            // provider as null.
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            gmProvider.launchStopProfitFixDetail(mFragment, jsonObject2, requestCode);
        } else if (StringUtils.isEqual(TI_FUND_FIX_NORMAL_DETAIL, moduleId)) {
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            // The third argument to launchFixDetail selects the kind: 0 for normal, 1 for
            // intelligent (below) and 2 for combination fixed investment.
            gmProvider.launchFixDetail(mFragment, jsonObject2, 0, requestCode);
        } else if (StringUtils.isEqual(TI_FUND_FIX_INTELLIGENT_DETAIL, moduleId)) {
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            gmProvider.launchFixDetail(mFragment, jsonObject2, 1, requestCode);
        } else if (StringUtils.isEqual(TI_COMP_FIX_NORMAL_DETAIL, moduleId)) {
            IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
            if (gmProvider == null) return;
            gmProvider.launchFixDetail(mFragment, jsonObject2, 2, requestCode);
        } else if (StringUtils.isEqual(TI_Public_Risk_Result, moduleId)) {
            RouterHelper.launchFrag(mFragment, "/user/FragRiskInfo", BundleBuilder.build("风险等级"), requestCode);
        } else if (StringUtils.isEqual(TI_Private_Risk_Result, moduleId)) {
            // The private risk page gets IT_FROM true, while the public risk page gets no extra
            // value.
            RouterHelper.launchFrag(mFragment, "/sm/FragSmKycResultPage", BundleBuilder.build("风险测评", "IT_FROM", true), requestCode);
        } else if (StringUtils.isEqual(TI_COMBINATION_HOLD_DETAIL, moduleId) && jsonObject2 != null) {
            String fundName = JsonUtils.getString(jsonObject2, "name");
            String productCode = JsonUtils.getString(jsonObject2, "protocolNo");
            // "protocolNo" is passed as the product code, with an empty string between it and the
            // name.
            RouterManager.getInstance().getProvider(IGmProvider.class)
                    .launchCombinationHoldDetail(mFragment, fundName, "", productCode, requestCode);
        } else if (StringUtils.isEqual(TI_VOICE_PLAY, moduleId)) {
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) return;
            // The raw params string goes to the provider. A status of "-1" answers the page with
            // code 3 and a failure message, and any other status answers with code 0 and data
            // {"type": status}.
            smProvider.playVoice(params, new ISmProvider.Callback<String>() {
                @Override
                public void onCallback(String status) {
                    if (TextUtils.equals("-1", status)) {
                        HandleCallbackHelper.callJsFunc(3, "语音合成失败", result.getCallback(), mWebView, null);
                    } else {
                        Map<String, Object> dataMap = new HashMap<>();
                        dataMap.put("type", status);
                        HandleCallbackHelper.callJsFunc(0, null, result.getCallback(), mWebView, dataMap);
                    }
                }
            });
        } else if (StringUtils.isEqual(TI_MODIFY_EMAIL, moduleId) && jsonObject2 != null) {
            String isAdd = JsonUtils.getString(jsonObject2, "isAdd");
            String email = JsonUtils.getString(jsonObject2, "email");
            RouterManager.getInstance().getProvider(IUserProvider.class).launchModifyEmail(mFragment,
                    StringUtils.isEqual(isAdd, (Object) "0"), email, requestCode);
        } else if (StringUtils.isEqual(TI_SM_OTO_ROOM, moduleId)) {
            RouterManager.getInstance().getProvider(ISmProvider.class).launchOtoRoom((Object) mFragment, requestCode);
        } else if (StringUtils.isEqual(TI_MICROPHONE_STATUS, moduleId)) {
            // Asks for RECORD_AUDIO using the fragment's title and explanation strings.
            PermissionManager.getRequester().request(mFragment.getContext(), new Runnable() {
                @Override
                public void run() {
                    // Only the runnable answers the page, always with status "1". This branch
                    // sends no reply for any other outcome of the request.
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("status", "1");
                    HandleCallbackHelper.callJsFunc(0, null, result.getCallback(), mWebView, dataMap);
                }
            }, mFragment.getString(R.string.record_audio), mFragment.getString(R.string.record_audio_permission_content),
                    new String[]{Manifest.permission.RECORD_AUDIO});
        } else if (StringUtils.isEqual(TI_SM_LEARNING_RECORD, moduleId)) {
            //私募app看课记录
            RouterHelper.launchFrag(mFragment, "/sm/FragSmCollegeStudyList", BundleBuilder.build("学习记录"), requestCode);
        } else if (StringUtils.isEqual(TI_BIND_PHONE, moduleId)) {
            RouterHelper.launchFrag(mFragment, "/user/FragBindPhone", BundleBuilder.build("绑定手机号"), requestCode);
        } else if (StringUtils.isEqual(TI_SAVE_PHOTO, moduleId) && jsonObject2 != null) {
            String type = JsonUtils.getString(jsonObject2, "type");
            // Type "1" means the image arrives as base64 in "imageData". Any other type, including
            // a missing one, is treated as a URL in "downloadUrl".
            if (TextUtils.equals("1", type)) {//base64
                String base64 = JsonUtils.getString(jsonObject2, "imageData");
                // The activity is checked again before it is handed to the provider, and an empty
                // payload shows the "no image" toast.
                if (!TextUtils.isEmpty(base64) && mFragment.getActivity() != null) {
                    RouterManager.getInstance().getProvider(ISmProvider.class).saveBase64Image(mFragment.getActivity(), base64);
                } else {
                    AppLog.showToast("无图片");
                }
            } else {
                String url = JsonUtils.getString(jsonObject2, "downloadUrl");
                if (TextUtils.isEmpty(url)) {
                    AppLog.showToast("无图片");
                    return;
                }
                // The image loads asynchronously, and success or failure is shown only as a toast,
                // never sent back to the page.
                ImageLoader.loadImage(url, (DisplayOptions) null, new LoadCallback.LoadCallbackAdapter() {
                    @Override
                    public void onFailed(Exception e) {
                        AppLog.showToast("图片保存失败");
                    }

                    @Override
                    public void onSuccess(Bitmap resultImg) {
                        // The callback can run after the fragment has detached, so the activity is
                        // checked again before the image is written to the album.
                        if (mFragment == null || mFragment.getActivity() == null
                                || resultImg == null) {
                            AppLog.showToast("图片保存失败");
                            return;
                        }
                        if (BitmapUtils.saveToAlbum(mFragment.getActivity(), resultImg)) {
                            AppLog.showToast("图片保存成功");
                        } else {
                            AppLog.showToast("图片保存失败");
                        }
                    }
                });
            }

        } else if (StringUtils.isEqual(TI_SMALL_PLAYER, moduleId) && jsonObject2 != null) {
            String isLive = JsonUtils.getString(jsonObject2, "isLive");
            String playerUrl = JsonUtils.getString(jsonObject2, "playerUrl");
            String activityId = JsonUtils.getString(jsonObject2, "activityId");
            String pwd = JsonUtils.getString(jsonObject2, "pwd");

            String title = JsonUtils.getString(jsonObject2, "title");
            String defaultTime = JsonUtils.getString(jsonObject2, "defaultTime");

            String shareTitle = JsonUtils.getString(jsonObject2, "shareTitle");
            String shareDesc = JsonUtils.getString(jsonObject2, "shareDesc");
            String shareIcon = JsonUtils.getString(jsonObject2, "shareIcon");
            String sharePlatform = JsonUtils.getString(jsonObject2, "sharePlatform");
            String shareLink = JsonUtils.getString(jsonObject2, "shareLink");
            // "sharePlatform" is a comma list. For example "a,b" gives two ShareMsg entries with
            // the same title, description, icon and link, differing only in platform type. An
            // empty value gives an empty list.
            List<ShareMsg> shareMsgs = new ArrayList<>();
            if (!TextUtils.isEmpty(sharePlatform)) {
                String[] platformSplit = sharePlatform.split(",");
                for (String platformItem : platformSplit) {
                    ShareMsg shareMsg = new ShareMsg();
                    shareMsg.setShareTitle(shareTitle);
                    // The share link is stored as the message content.
                    shareMsg.setShareContent(shareLink);
                    shareMsg.setShareDesc(shareDesc);
                    shareMsg.setShareIcon(shareIcon);
                    shareMsg.setPlatType(ShareHelper.getInstance().getPlatType(platformItem));
                    shareMsgs.add(shareMsg);
                }
            }
            String type;
            // Player type: with no playerUrl, isLive "1" gives type "0" and any other value gives
            // type "1", and both use activityId in the url slot. A non-empty playerUrl gives type
            // "2" and is used as given.
            if (TextUtils.isEmpty(playerUrl)) {
                if (TextUtils.equals("1", isLive)) {
                    type = "0";
                    playerUrl = activityId;
                } else {
                    type = "1";
                    playerUrl = activityId;
                }
            } else {
                type = "2";
            }
            ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
            if (smProvider == null) {
                return;
            }
            // The provider receives the WebView and the callback name, so the player answers the
            // page itself.
            smProvider.launchSmallPlayer(mFragment, mWebView, result.getCallback(), type,
                    playerUrl, pwd, title, defaultTime, shareMsgs);
        }
    }

    /**
     * 打开其它app
     * <p>
     * appName	String	是	app名称, 未安装时用于提示
     * schemURL	String	是	要打开的app
     * promptMsg	String	是	打不开app时提示的语句
     * copy	String	否	要复制的文字
     *
     * @param paramsJsonObj h5传来的参数
     */
    private void openOtherApp(JSONObject paramsJsonObj, Fragment fragment) {
        // Only reached with a non-null object from the dispatcher, so this check matters only for
        // other callers.
        if (paramsJsonObj == null) {
            AppLog.logTagged("openOtherApp", "paramsJsonObj is null");
            return;
        }
        // The defaults stay empty when parsing fails. JSONObject.getString throws on a missing
        // key, and the first missing key stops the remaining reads. The optional "copy" is read
        // with optString, so its absence stops nothing.
        String schemURL = "", appName = "", promptMsg = "", copyText = "";
        try {
            schemURL = paramsJsonObj.getString("schemURL");
            copyText = paramsJsonObj.optString("copy", "");
            appName = paramsJsonObj.getString("appName");
            promptMsg = paramsJsonObj.getString("promptMsg");
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.logTagged("openOtherApp", "paramsJsonObj parse failed");
        }
        // The copy runs before the app is opened and regardless of whether that works. It uses the
        // application context, so it does not depend on the fragment.
        if (!StringUtils.isEmpty(copyText)) {
            SysUtils.copyText(FundApp.getApp(), copyText);
        }
        if (!StringUtils.isEmpty(schemURL)) {
            boolean tag = false;
            // tag stays false when the app is not found or when openApp reports failure, and both
            // cases lead to the prompt below.
            if (SysUtils.checkAPK(schemURL, fragment.getActivity())) {
                tag = SysUtils.openApp(schemURL, fragment.getActivity());
            }
            if (tag) {
                //跳转其它APP, 这个时候不需要处理复制
            } else {
                // promptMsg takes priority over "<appName>未安装". If both are empty nothing is
                // shown. This includes the case where "appName" was missing, because that read
                // throws before promptMsg is read.
                if (!StringUtils.isEmpty(promptMsg)) {
                    AppLog.showToast(promptMsg);
                } else if (!StringUtils.isEmpty(appName)) {
                    AppLog.showToast(appName + "未安装");
                }
            }
        }
    }

    /**
     * 跳转持仓详情
     */
    private void launchToFundHoldDetail(Context context, String fundCode) {
        // Uses the Context overload of launchFrag, so no request code is set and no result returns
        // to the caller.
        Bundle bundle = BundleBuilder.build("持仓详情");
        bundle.putString("IT_ID", fundCode);
        RouterHelper.launchFrag(context, "/gm/FragFundHoldDetails", bundle);
    }


    /**
     * Login for the private fund flow sets IT_SIMU and passes 9 and 128. The matching registration
     * passes 10 and 256.
     */
    private void launchToLoginOld(Fragment fragment) {
        LoginNavigator.launchLogin(fragment, BundleBuilder.build("",
                "IT_SIMU", true), 9, null, 128);
    }

    private void launchToRegisterOld(Fragment fragment) {
        LoginNavigator.launchLogin(fragment, BundleBuilder.build("",
                "IT_SIMU", true), 10, null, 256);
    }

    /**
     * The non-trade variants set IT_FROM_TRADE false and pass 0, with 128 for login and 256 for
     * registration.
     */
    private void launchToLoginNotrade(Fragment fragment) {
        LoginNavigator.launchLogin(fragment, BundleBuilder.build("",
                "IT_FROM_TRADE", false), 0, null, 128);
    }

    private void launchToRegisterNotrade(Fragment fragment) {
        LoginNavigator.launchLogin(fragment, BundleBuilder.build("",
                "IT_FROM_TRADE", false), 0, null, 256);
    }

    /**
     * Passes an empty extra bundle together with 11 and 512.
     */
    private void launchToNewActive(Fragment fragment) {
        LoginNavigator.launchLogin(fragment, BundleBuilder.build(""), 11, null, 512);
    }


    private void setToolBarBgColor(String barBgcolor, Fragment f) {
        // A missing fragment, activity or color string leaves the toolbar as it is.
        if (f == null || TextUtils.isEmpty(barBgcolor) || f.getActivity() == null) {
            return;
        }
        // The toolbar is looked up by id in the hosting activity, so pages without that view are
        // left unchanged.
        Toolbar toolbar = (Toolbar) f.getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar);
        if (toolbar != null) {
            try {
                // Every "0x" becomes "#" before parsing, so "0xFF3366" becomes "#FF3366". An
                // unparsable string throws IllegalArgumentException, which the catch absorbs, so
                // the color and the divider line stay as they were.
                toolbar.setBackgroundColor(Color.parseColor(barBgcolor.replace("0x", "#")));
                View lineView = f.getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line);
                // The divider under the toolbar is hidden only after the new color has been
                // applied successfully.
                lineView.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void launchToScanBankCard(final Fragment f, final int requestCode) {
        // CAMERA is requested first with the camera title and explanation strings, and the
        // runnable performs the launch.
        PermissionManager.getRequester().request(f.getContext(), new Runnable() {
                    @Override
                    public void run() {
                        // The scan activity class is resolved from its route path, and a devCode
                        // value is passed as an extra.
                        Intent intent = new Intent(f.getContext(), RouterHelper.getDestinationClass("/bank/AtyBankOcrScan"));
                        Bundle bundle = new Bundle();
                        bundle.putString("devCode", "<OCR_DEV_CODE>");
                        intent.putExtras(bundle);
                        // Started through the fragment, so the fragment's onActivityResult
                        // receives the scan result under the caller's requestCode.
                        f.startActivityForResult(intent, requestCode);
                    }
                }, f.getContext().getString(R.string.carema_permission_title),
                f.getContext().getString(R.string.carema_permission_content),
                new String[]{Manifest.permission.CAMERA});
    }

}
