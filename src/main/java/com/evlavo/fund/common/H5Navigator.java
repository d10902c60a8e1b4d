/*
 * Turns a page key and loosely typed arguments into a Bundle that carries an H5 page URL, and
 * either returns that Bundle or opens the page at once. Both public entry points go through
 * buildBundleTracked, which records an analytics event and then calls buildUrlBundle. There a
 * switch on the key fills either the app-wide JS parameter map, which is cleared on every call, or
 * a local map whose entries become the URL query, and picks an integer open type. The URL is then
 * looked up by key, given its query by appendQuery and adjusted by decorateUrl. navigate shows it
 * either as a dialog fragment or through LoginNavigator with the open type.
 */
package com.evlavo.fund.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import html5.bridge2.H5UrlBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * All members are static and the class keeps no fields of its own; the only state it touches is
 * the JS parameter map held by FundApp.
 */
public class H5Navigator {
    /** 跳转到H5打开类型 */
    private static final String NAV_TYPE_KEY = "KEY_NAV_TYPE";

    /**
     * 构建打开H5页面的参数，不跳转
     */
    public static Bundle buildBundle(Object obj, String conKey, Object fundCode, String trackMpKey, Object... params) {
        // Passes jump=false, so nothing is opened; the analytics event is still recorded, and the
        // Bundle comes back with the open type under NAV_TYPE_KEY.
        return buildBundleTracked(obj, false, conKey, fundCode, trackMpKey, params);
    }

    /**
     * 构建参数并打开H5页面
     */
    public static void startPage(Object obj, String conKey, Object fundCode, String trackMpKey, Object... params) {
        // Passes jump=true and discards the Bundle; tracking and navigation both happen in this
        // call.
        buildBundleTracked(obj, true, conKey, fundCode, trackMpKey, params);
    }

    private static Bundle buildBundleTracked(Object obj, boolean jump, String conKey, Object fundCode, String trackMpKey, Object... params) {
        // fundCode is typed Object, but only a String is kept; any other type, a number included,
        // becomes null both for tracking and for the URL build.
        String fCode = null;
        if (fundCode instanceof String) {
            fCode = (String) fundCode;
        }
        // Recorded before any URL work, so the event is logged whatever the key later resolves to.
        GlobalApp.getApp().getAnalyticsHelper().trackH5Event(fCode, trackMpKey);
        return buildUrlBundle(obj, jump, conKey, fCode, params);
    }

    @SuppressWarnings({
            "unchecked"
    })
    private static Bundle buildUrlBundle(Object obj, boolean jump, String conKey, String fundCode, Object... params) {
        // This map belongs to the app object and is shared between calls; the clear below drops
        // every value left by the previous call before this one adds its own.
        HashMap<String, Object> jsParamMap = FundApp.getApp().getMapJSParams();
        // Starts as conKey, but SHORT_H5_KEY and both PORTFOLIO_ASSET cases may replace it with
        // params[0], and the replaced key then drives URL lookup, decoration and navigation. A
        // null conKey makes the String switch throw NullPointerException.
        String keys = conKey;
        jsParamMap.clear();
        // Entries here become the URL query; the (String) casts on params throw ClassCastException
        // when a caller passes another type.
        HashMap<String, String> cutomPatamMap = new HashMap<String, String>();
        // 打开方式，各页面取值不同
        int navType = 32768;
        // Positional params are used only when their count matches exactly; with any other count
        // they are ignored, while fundCode may still be set. Assignments placed after a case's
        // closing brace still belong to that case.
        switch (keys) {

            // ti account
            case "TI_BUY_FUND": {
                // Example: TI_BUY_FUND with params ("1000", "20") stores fundCode, amount=1000 and
                // regularDate=20; with a single param only fundCode is stored.
                jsParamMap.put("fundCode", fundCode);
                if (params != null && params.length == 2) {
                    jsParamMap.put("amount", params[0]);
                    jsParamMap.put("regularDate", params[1]);
                }
            }
            navType = 16438;
            break;
            case "TI_BUY_SIMU_FUND":
            case "TI_FIXED_INVESTMENT": {
                jsParamMap.put("fundCode", fundCode);
                if (params != null && params.length == 2) {
                    jsParamMap.put("amount", params[0]);
                    jsParamMap.put("regularDate", params[1]);
                }
            }
            navType = 16438;
            break;
            case "TI_CREATE_OBJSURPLUS":
            case "TI_CREATE_MOVSURPLUS": {
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;
            case "TI_CHANGE_OBJSURPLUS":
            // Takes only one positional value, the plan id; fundCode is not passed for these keys.
            case "TI_CHNANGE_MOVSURPLUS": {
                if (params != null && params.length == 1) {
                    jsParamMap.put("acctPlanId", params[0]);
                }
            }
            navType = 16438;
            break;

            case "TI_MODIFY_AIP_CONTRACT":
            case "TI_FIXED_INVESTMENT_NEW": {
                // Two or three params are accepted. If any of them equals "1" and there are three,
                // they map to acctPlanId, contractFlag and fundCode. Otherwise only the first two
                // are used, as acctPlanId and acctPlanNo. Example: ("P", "1", "F") takes the first
                // form; ("P", "N", "X") with no "1" stores acctPlanId=P and acctPlanNo=N and
                // ignores X.
                if (params != null && (params.length == 2 || params.length == 3)) {
                    boolean isPause = false;
                    for (int i = 0; i < params.length; i++) {
                        if (StringUtils.isEqual("1", params[i])) {
                            isPause = true;
                            break;
                        }
                    }
                    if (isPause && params.length == 3) {
                        jsParamMap.put("acctPlanId", params[0]);
                        jsParamMap.put("contractFlag", params[1]);
                        jsParamMap.put("fundCode", params[2]);
                    } else {
                        jsParamMap.put("acctPlanId", params[0]);// 计划id
                        jsParamMap.put("acctPlanNo", params[1]);
                    }
                }
            }
            navType = 16438;
            break;

            case "PORTFOLIO_CHANGEPLAN": {
                // source=3 is added only when both values are given, so a call with the wrong
                // count sends no query at all.
                if (params != null && params.length == 2) {
                    cutomPatamMap.put("productCode", (String) params[0]);
                    cutomPatamMap.put("planId", (String) params[1]);
                    cutomPatamMap.put("source", "3");
                }
            }
            navType = 16438;
            break;

            case "SHORTBUND_FIXEDINVEST": {
                if (params != null && params.length == 2) {
                    cutomPatamMap.put("productCode", (String) params[0]);
                    cutomPatamMap.put("planId", (String) params[1]);
                    cutomPatamMap.put("source", "3");
                }
            }
            navType = 16438;
            break;

            case "TI_FUND_EXCHANGE": {
                if (params != null && params.length == 5) {
                    jsParamMap.put("protocalNo", params[0]);
                    jsParamMap.put("shareClass", params[1]);
                    jsParamMap.put("fundTxAcctNo", params[2]);
                    jsParamMap.put("allowRedeDt", params[3]);
                    jsParamMap.put("inputFundCode", params[4]);
                }
                // Stored even when the five positional values are missing.
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;
            case "FORWARD_PAGE": {
                // Same five fields as TI_FUND_EXCHANGE, but sent in the URL query instead of the
                // shared map; the casts require String values.
                if (params != null && params.length == 5) {
                    cutomPatamMap.put("protocalNo", (String) params[0]);
                    cutomPatamMap.put("shareClass", (String) params[1]);
                    cutomPatamMap.put("fundTxAcctNo", (String) params[2]);
                    cutomPatamMap.put("allowRedeDt", (String) params[3]);
                    cutomPatamMap.put("inputFundCode", (String) params[4]);
                }
                cutomPatamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;


            case "TI_MODIFY_BONUS_METHOD": {
                if (params != null && params.length == 3) {
                    jsParamMap.put("fundName", params[0]);
                    jsParamMap.put("curBounsType", params[1]);
                    // This map value is passed through as given; the param count must be exactly
                    // three.
                    jsParamMap.put("hasRobot", params[2]);// 0 1 代表两种类型
                }
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;
            case "TI_BATCH_EXCHANGE": {
                if (params != null && params.length == 3) {
                    jsParamMap.put("transWay", params[0]);
                    jsParamMap.put("holds", params[1]);
                    jsParamMap.put("trans", params[2]);
                }
            }
            navType = 16438;
            break;
            case "TI_SAVE_MONEY": {
                if (params != null && params.length == 1) {
                    jsParamMap.put("hqAmount", params[0]);
                }
            }
            navType = 16438;
            break;

            case "RISK_HIGH_PROTOCOL": {
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;
            case "GOLDEN_DETAIL": {
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;


            case "NEW_APPOINT_LIST": {
                jsParamMap.put("fundCode", fundCode);
                if (params != null && params.length == 1) {
                    jsParamMap.put("fundName", params[0]);
                }
            }
            navType = 16438;
            break;

            case "NEW_APPOINT_SALE_FUND": {

                // A single Map argument is the first form: when it is non-empty its entries are
                // copied into the shared map, and the case ends here without adding fundCode.
                if (params != null && params.length == 1 && params[0] instanceof Map) {
                    Map<String, Object> param = (Map<String, Object>) params[0];
                    if (!param.isEmpty()) {
                        Set<String> keySets = param.keySet();
                        boolean isStr1 = true, isStr2 = true;
                        for (Object key : param.keySet()) {
                            isStr1 = key instanceof String;
                        }
                        for (Object key : param.keySet()) {
                            isStr2 = key instanceof String;
                        }
                        if (isStr1 && isStr2) {
                            jsParamMap.putAll(param);
                        }
                    }
                    navType = 16438;
                    break;
                }
                // Otherwise four or six positional values are accepted, the six-value form adding
                // planId and redeemVol; fundCode is stored in every non-Map form.
                if (params != null && params.length == 4) {
                    jsParamMap.put("protocalNo", params[0]);
                    jsParamMap.put("planTime", params[1]);
                    jsParamMap.put("fundTxAcctNo", params[2]);
                    jsParamMap.put("fundShareClass", params[3]);
                } else if (params != null && params.length == 6) {
                    jsParamMap.put("protocalNo", params[0]);
                    jsParamMap.put("planTime", params[1]);
                    jsParamMap.put("fundTxAcctNo", params[2]);
                    jsParamMap.put("fundShareClass", params[3]);
                    jsParamMap.put("planId", params[4]);
                    jsParamMap.put("redeemVol", params[5]);
                }
                jsParamMap.put("fundCode", fundCode);
                navType = 16438;
                break;
            }

            case "TI_QUICK_SELL":
            case "TI_SELL_FUND": {
                // Same single-Map form as NEW_APPOINT_SALE_FUND; the positional form takes exactly
                // four values, and fundCode is added to it in every count.
                if (params != null && params.length == 1 && params[0] instanceof Map) {
                    Map<String, Object> param = (Map<String, Object>) params[0];
                    if (!param.isEmpty()) {
                        Set<String> keySets = param.keySet();
                        boolean isStr1 = true, isStr2 = true;
                        for (Object key : param.keySet()) {
                            isStr1 = key instanceof String;
                        }
                        for (Object key : param.keySet()) {
                            isStr2 = key instanceof String;
                        }
                        if (isStr1 && isStr2) {
                            jsParamMap.putAll(param);
                        }
                    }
                    navType = 16438;
                    break;
                }
                if (params != null && params.length == 4) {
                    jsParamMap.put("protocalNo", params[0]);
                    jsParamMap.put("allowRedeemDt", params[1]);
                    jsParamMap.put("fundTxAcctNo", params[2]);
                    jsParamMap.put("fundShareClass", params[3]);
                }
                jsParamMap.put("fundCode", fundCode);
            }
            navType = 16438;
            break;
            // ti account

            case "SHORT_H5_KEY": {
                // params[0] replaces the key and params[1] is a JSON config. Example: ("K",
                // "{\"login\":\"1\",\"urlParams\":{\"a\":\"b\"}}") gives key K, open type 32770
                // and query a=b. Without login "1" the break below leaves the starting 32768 in
                // place.
                if (params != null && params.length == 2) {
                    if (params[0] != null && params[0] instanceof String) {
                        keys = (String) params[0];
                    }
                    if (params[1] != null && params[1] instanceof String) {
                        Object urlParams;
                        boolean needLogin;
                        try {
                            // Gson parsing into a raw HashMap turns JSON numbers into Double, so a
                            // numeric login makes the String cast below throw; the catch then sets
                            // 16438 and skips urlParams.
                            HashMap<String, Object> config = new Gson().fromJson((String) params[1], HashMap.class);
                            // A null result, as for an empty JSON string, ends the case with 16438
                            // and no query.
                            if (config == null) {
                                navType = 16438;
                                break;
                            }
                            String login = (String) config.get("login");
                            urlParams = config.get("urlParams");
                            needLogin = StringUtils.isEqual("1", login);
                        } catch (Exception e) {
                            navType = 16438;
                            break;
                        }
                        if (needLogin) {
                            navType = 32770;
                        }
                        // If urlParams is not a JSON object, the Map cast throws and the catch
                        // leaves the query empty.
                        if (urlParams != null) {
                            try {
                                cutomPatamMap.putAll((Map<String, String>) urlParams);
                            } catch (Exception e) {
                                // 参数格式不对时忽略
                            }
                        }
                        // Leaves the switch here, skipping the 16438 below; a non-String params[1]
                        // or a wrong count falls through to it instead.
                        break;
                    }
                }
            }
            navType = 16438;
            break;
            // These keys take no arguments; the URL comes from the key alone.
            case "MEMBER":
            case "INVITE_FRIENDS":
            case "NEW_PUBLIC_NOTICE":
            case "NEW_REGULAR_LIST":
            case "REGULAR_ASSIST":
            case "HQPLUS_ASSIST":
            case "HAODOU_NEW":
            case "HELP_NEW":
            case "NEW_TI_FIXED_PRODUCT_LIST":
            case "TI_MY_SIMU_FUND":
            case "TI_ORDER_SIMU_FUND":
            case "TI_PGBK_TRADE_RECORD":
            case "TI_PGBK_TRADE_DETAIL":
            case "BUSINESSCOLLEGE_SEARCH"://商学院搜索
            {
                navType = 32768;
                break;
            }
            case "SUPER_HOUSE": {
                if (params != null && params.length == 1) {
                    cutomPatamMap.put("protocolNo", (String) params[0]);
                }
            }
            navType = 32768;
            break;
            case "NEW_DT_COMPUTE_STATEMENT": {
                cutomPatamMap.put("fundCode", fundCode);
            }
            navType = 32768;
            break;
            case "NEW_POPUP_TIP": {
                if (params != null && params.length == 1) {
                    cutomPatamMap.put("tipId", (String) params[0]);
                }
            }
            navType = 32768;
            break;
            case "REGULAR_DETAIL":
            case "HQPLUS_DETAIL":
                // fundCode is sent under the name productId, and type is added only with exactly
                // one param.
                cutomPatamMap.put("productId", fundCode);
                if (params != null && params.length == 1) {
                    cutomPatamMap.put("type", (String) params[0]);
                }
                navType = 32768;
                break;
            case "TI_HBFD_TRADE_RECORD": {
                // fundCode is added only when non-empty, so an absent code leaves it out of the
                // query instead of sending an empty value.
                if (!StringUtils.isEmpty(fundCode)) {
                    cutomPatamMap.put("fundCode", fundCode);
                }
                if (params != null && params.length == 1) {
                    cutomPatamMap.put("confirmType", (String) params[0]);
                }
            }
            navType = 32768;
            break;
            case "TI_RISK_EVALUATION": {
                if (params != null && params.length == 2) {
                    jsParamMap.put("isShowResult", params[0]);
                    jsParamMap.put("examType", params[1]);
                }
            }
            navType = 32768;
            break;
            case "TI_TAX_DELAYPROOF": {
                // Unlike the other single-value cases, a non-String value is skipped here instead
                // of failing the cast.
                if (params != null && params.length == 1 && params[0] instanceof String) {
                    cutomPatamMap.put("dealNo", (String) params[0]);
                }
            }
            navType = 32768;
            break;
            case "FUND_HOLD_SHARES":
            {
                cutomPatamMap.put("fundCode", fundCode);
                navType = 16438;
                break;
            }
            case "PORTFOLIO_ASSET": {
                // params[0] replaces the key and params[1], when it is a Map, becomes the query;
                // the map's values are meant to be Strings for the URL builder.
                if (params != null && params.length == 2) {
                    if (params[0] != null && params[0] instanceof String) {
                        keys = (String) params[0];
                    }
                    if (params[1] != null && params[1] instanceof Map) {
                        cutomPatamMap.putAll((Map<? extends String, ? extends String>) params[1]);
                    }
                }
                navType = 16438;
                break;
            }
            case "CREATE_CONTRACT":{
                if(params!=null&&params.length==1)
                    cutomPatamMap.put("productCode", (String) params[0]);
                navType = 32768;
                break;
            }
            case "ADVISER_SELL":{
                if(params!=null&&params.length==2){
                    cutomPatamMap.put("productCode", (String) params[0]);
                    cutomPatamMap.put("protocolNo", (String) params[1]);
                }
                navType = 32768;
                break;
            }
            case "ADVISER_BUY":{
                if(params!=null&&params.length==1)
                    cutomPatamMap.put("productCode", (String) params[0]);
                navType = 32768;
                break;
            }
            case "TI_DRAW_MONEY":{
                if(params!=null&&params.length==1)
                    cutomPatamMap.put("custBankId", (String) params[0]);
                navType = 16438;
                break;
            }
            case "TZZH_ASSET_DETAIL":{
                if(params!=null&&params.length==2){
                    cutomPatamMap.put("productCode", (String) params[0]);
                    cutomPatamMap.put("productNo", (String) params[1]);
                }
                navType = 32768;
                break;
            }
            case "TZZH_PRODUCT_DETAIL":{
                if(params!=null&&params.length==1){
                    cutomPatamMap.put("productCode", (String) params[0]);
                }
                navType = 32768;
                break;
            }
            case "ZJZH_ASSET_DETAIL":{
                if(params!=null&&params.length==2){
                    cutomPatamMap.put("cpId", (String) params[0]);
                    cutomPatamMap.put("productNo", (String) params[1]);
                }
                navType = 32768;
                break;
            }
            case "ZJZH_PRODUCT_DETAIL":{
                if(params!=null&&params.length==4){
                    cutomPatamMap.put("zhid", (String) params[0]);
                    cutomPatamMap.put("zhmc", (String) params[1]);
                    cutomPatamMap.put("hbdr", (String) params[2]);
                    cutomPatamMap.put("income", (String) params[3]);
                }
                navType = 32768;
                break;
            }
            case "CONTRACT_DETAIL":{
                if(params!=null&&params.length==1)
                    cutomPatamMap.put("scheId", (String) params[0]);
                navType = 32768;
                break;
            }

            case "PORTFOLIO_ASSET_NO_ACCESS": {
                // Same handling as PORTFOLIO_ASSET, differing only in the open type.
                if (params != null && params.length == 2) {
                    if (params[0] != null && params[0] instanceof String) {
                        keys = (String) params[0];
                    }
                    if (params[1] != null && params[1] instanceof Map) {
                        cutomPatamMap.putAll((Map<? extends String, ? extends String>) params[1]);
                    }
                }
                navType = 32768;
                break;
            }
            case "TI_ZH_TRADE_RECORD_NEW": { //投顾业务 定投买卖记录
                // The two-value form adds recordTab; both forms send the same fixed desc and type.
                if (params != null && params.length == 2) {
                    cutomPatamMap.put("recordTab", (String) params[0]);
                    cutomPatamMap.put("protocolNo", (String) params[1]);
                    cutomPatamMap.put("desc", "zj");
                    cutomPatamMap.put("type", "pb");
                } else if (params != null && params.length == 1) {
                    cutomPatamMap.put("protocolNo", (String) params[0]);
                    cutomPatamMap.put("desc", "zj");
                    cutomPatamMap.put("type", "pb");
                }
            }
            navType = 16438;
            break;

            case "MY_POLICY_SIMU_FUND": {
                if (params != null && params.length == 1) {
                    cutomPatamMap.put("backdepth", (String) params[0]);
                }
            }
            navType = 32768;
            break;

            default:
                // Any key not listed gets 16438 and its URL is looked up by key with no extra
                // parameters.
                navType = 16438;
                break;
        }
        String uri = null;
        String urlParam = null;
        // Keys containing TI_ONLINE have their URL built from the key and the raw params; every
        // other key is looked up by ParserUriZipResource.
        if (keys.contains("TI_ONLINE")) {
            uri = H5UrlBuilder.buildH5Url(keys, params);
        } else {
            uri = ParserUriZipResource.getUrlWithKey(keys);
        }
        // If the query build or append throws, the trace is printed and uri keeps the value it had
        // before that step.
        try {
            urlParam = UrlUtils.getUrlParams(cutomPatamMap);
            uri = appendQuery(uri, urlParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the query is added, so the HELP_NEW fragment ends up after any query string.
        uri = decorateUrl(keys, uri, fundCode, params);

        Bundle args = BundleBuilder.build("", "IT_URL", uri);
        // Only for this key, and only when the URL itself holds isHiddenNav=true, the web view's
        // back button is turned off.
        if (StringUtils.isEqual("TI_HBFD_TRADE_RECORD", keys)
                && !TextUtils.isEmpty(uri) && uri.contains("isHiddenNav=true")) {
            args.putBoolean("WEBVIEW_BACK_BTN", false);
        }

        // The jump path does not store NAV_TYPE_KEY; the open type goes to navigate directly.
        if (jump) {

            navigate(obj, keys, navType, args);
            return args;
        } else {
            args.putInt(NAV_TYPE_KEY, navType);
            return args;
        }
    }

    @SuppressWarnings("deprecation")
    private static void navigate(Object obj, String conKey, int popType, Bundle args) {
        // These two keys open as a dialog fragment with popView set, and popType is not used for
        // them.
        if (StringUtils.isEqual(conKey, "NEW_POPUP_TIP")
                || StringUtils.isEqual(conKey, "NEW_NEWUSER_DIALOG")) {
            args.putBoolean("popView", true);
            RouterHelper.launchFrag(obj, "/base/AtyH5Dialog", "/web/FragWebView", args, 0, 0);
            return;
        }
        // All other keys go through LoginNavigator, which receives the open type chosen in the
        // switch.
        LoginNavigator.launch(obj, args, 0, null, popType);
    }

    /**
     * Only the two keys checked below change the URL; any other key returns it unchanged.
     */
    private static String decorateUrl(String noUseKey, String uri, String fundCode, Object... params) {
        // 如果是帮助中心类型
        if (StringUtils.isEqual(noUseKey, "HELP_NEW")) {
            if (params != null && params.length == 1) {
                // Example: HELP_NEW with params ("faq1") turns "…/help" into "…/help#faq1"; any
                // other param count leaves it unchanged.
                uri += ("#" + params[0]);
            }
        }
        if (StringUtils.isEqual(noUseKey, "RISK_HIGH_PROTOCOL")) {
            // Appended with "?" whatever the URL already holds; fundCode "000001" gives
            // "?fundCode=[000001]".
            uri += "?fundCode=[" + fundCode + "]";
        }
        return uri;
    }


    /**
     * Adds a query to a URL and picks "", "&" or "?" as the separator. Examples: "a.html" plus
     * "x=1" gives "a.html?x=1"; "a.html?" gives "a.html?x=1"; "a.html?y=2" gives "a.html?y=2&x=1".
     * An empty URL or empty query returns the URL unchanged.
     */
    public static String appendQuery(String specurl, String query) {
        // A leading "?" is stripped so that it is not doubled once the separator is chosen.
        if (!StringUtils.isEmpty(query) && query.startsWith("?")) {
            query = query.substring(1);
        }
        if (!StringUtils.isEmpty(specurl)) {
            // For hash-routed URLs only the part after the last "?#" decides the separator:
            // "a?#/p" gives "a?#/p?x=1", while "a?#/p?y=2" gives "a?#/p?y=2&x=1".
            if (specurl.contains("?#")) {
                // "?" is a regex metacharacter, so it is escaped; split drops trailing empty
                // strings, so for "a?#" the last piece is "a" and the result is "a?#?x=1".
                String[] split = specurl.split("\\?#");
                String newSession = "";
                if (split != null && split.length > 0) {
                    newSession = split[split.length - 1];
                }
                if (!StringUtils.isEmpty(query)) {
                    if (newSession.endsWith("?")) {
                        specurl = specurl + query;
                    } else if (newSession.contains("?")) {
                        specurl = specurl + "&" + query;
                    } else {
                        specurl = specurl + "?" + query;
                    }
                }
            } else {
                if (!StringUtils.isEmpty(query)) {
                    if (specurl.endsWith("?")) {
                        specurl = specurl + query;
                    } else if (specurl.contains("?")) {
                        specurl = specurl + "&" + query;
                    } else {
                        specurl = specurl + "?" + query;
                    }
                }
            }
        }
        return specurl;
    }
}
