/*
 * Static helpers for card binding: they read the cached card list to tell whether any card, or any
 * verified card, exists and to find a card by its bank id. They map server status codes to the
 * AuthStatus and VerifyStatus enums. They also build the channel JSON and the Bundle that carries
 * a BindInfo under a fixed key.
 */
package com.evlavo.fund.user.bind;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑卡工具类
 */
public class BindUtils {

    public enum VerifyStatus {
        NOT_VRFY, VRFY_ERROR, VRFY_SUCCESS
    }

    /**
     * NOT_SOUND covers both code 1 and any unrecognised non-empty code, while AUTH_UNKNOW is kept
     * for an empty code.
     */
    public enum AuthStatus {
        NOT_SOUND, ATUH_FAIL, AUTH_SUCCESS, AUTH_ING, AUTH_UNKNOW
    }

    /**
     * True only when the cache holds a card list with at least one entry; a missing cache or a
     * null or empty list gives false.
     */
    public static final boolean hasCustCards() {
        CustCards cs = UserCache.getCards();
        if (null != cs) {
            List<CustCard> s = cs.getCustCards();
            return s != null && s.size() > 0;
        }
        return false;
    }

    /**
     * Delegates to the cached list's hasIdentifyAndVery(true); false when nothing is cached.
     */
    public static final boolean hasVerifiedCards() {
        CustCards cs = UserCache.getCards();
        if (null != cs) {
            return cs.hasIdentifyAndVery(true);
        }
        return false;
    }

    // 鉴权成功
    public static final boolean isAuthSuccess(String cardIdentifyStat) {
        // Only code "4" passes; empty and unknown codes fail.
        return getAuthStatus(cardIdentifyStat) == AuthStatus.AUTH_SUCCESS;
    }

    public static final boolean isVerifySuccess(String verifyStat) {
        // Only code "2" counts as verified.
        return getVerifyStatus(verifyStat) == VerifyStatus.VRFY_SUCCESS;
    }


    /**
     * Serialises to {"channels":[...]} with four entries in the order they are added, each a name
     * plus version "1"; key order inside an entry follows HashMap iteration, so compare the output
     * as JSON, not as text.
     */
    public static String buildChannelsJson() {
        List<Map<String, String>> sList = new ArrayList<Map<String, String>>();
        Map<String, String> s = new HashMap<String, String>();
        s.put("name", "1013");
        s.put("version", "1");

        Map<String, String> s1 = new HashMap<String, String>();
        s1.put("name", "01");
        s1.put("version", "1");

        Map<String, String> s2 = new HashMap<String, String>();
        s2.put("name", "02");
        s2.put("version", "1");

        Map<String, String> s3 = new HashMap<String, String>();
        s3.put("name", "04");
        s3.put("version", "1");


        sList.add(s);
        sList.add(s1);
        sList.add(s2);
        sList.add(s3);

        Map<String, Object> mbs = new HashMap<String, Object>();
        mbs.put("channels", sList);
        return new Gson().toJson(mbs);
    }

    /*
     * 鉴权状态
     * [1:未鉴权,2:鉴权中,3:鉴权失败,4:鉴权通过]
     */
    public static AuthStatus getAuthStatus(String v) {
        // Starts at NOT_SOUND so a non-empty code outside 1 to 4 stays there; e.g. "5" gives
        // NOT_SOUND while "" or null gives AUTH_UNKNOW.
        AuthStatus status = AuthStatus.NOT_SOUND;
        if (TextUtils.isEmpty(v)) {
            status = AuthStatus.AUTH_UNKNOW;
        } else if (StringUtils.isEqual(v, "1")) {
            status = AuthStatus.NOT_SOUND;
        } else if (StringUtils.isEqual(v, "2")) {
            status = AuthStatus.AUTH_ING;
        } else if (StringUtils.isEqual(v, "3")) {
            status = AuthStatus.ATUH_FAIL;
        } else if (StringUtils.isEqual(v, "4")) {
            status = AuthStatus.AUTH_SUCCESS;
        }
        return status;
    }

    @Deprecated
    public static final VerifyStatus getVerifyStatusDeprecated(String bindStat) {
        VerifyStatus status = VerifyStatus.NOT_VRFY;
        return status;
    }

    // 验卡状态 [1:未验证,2:验证通过,3:验证失败]
    public static VerifyStatus getVerifyStatus(String vefyStat) {
        // Empty, "1" and any unlisted code all give NOT_VRFY, so callers cannot tell a missing
        // status from an explicit unverified one; e.g. "9" returns NOT_VRFY.
        VerifyStatus status = VerifyStatus.NOT_VRFY;
        if (TextUtils.isEmpty(vefyStat)) {
            status = VerifyStatus.NOT_VRFY;
        } else if (StringUtils.isEqual(vefyStat, "1")) {
            status = VerifyStatus.NOT_VRFY;
        } else if (StringUtils.isEqual(vefyStat, "2")) {
            status = VerifyStatus.VRFY_SUCCESS;
        } else if (StringUtils.isEqual(vefyStat, "3")) {
            status = VerifyStatus.VRFY_ERROR;
        }
        return status;
    }

    public static boolean isSignedCard(CustCard c) {
        if (null != c) {
            // The constant is on the left, so a null pay-sign code returns false instead of
            // throwing.
            return "2".equals(c.getPaySign());
        }
        return false;
    }

    /**
     * Linear scan of the cached cards that returns the first card whose bank id matches; null when
     * the cache is empty or nothing matches.
     */
    public static CustCard findCustCard(String custBankId) {
        CustCards cards = UserCache.getCards();
        if (null != cards && null != cards.getCustCards() && cards.getCustCards().size() > 0) {
            for (CustCard c : cards.getCustCards()) {
                if (StringUtils.isEqual(c.getCustBankId(), custBankId)) {
                    return c;
                }
            }
        }
        return null;
    }

    public static final Bundle createBindArgs(int funcType, CustCard ret) {
        return createBindArgsWithExt(funcType, ret, false);
    }

    /**
     * Stores the function type, card and flag in a new BindInfo under IT_ENTITY; readers of the
     * Bundle must use that key.
     */
    public static final Bundle createBindArgsWithExt(int funcType, CustCard ret, boolean objParams) {
        Bundle arg = new Bundle();
        BindInfo be = new BindInfo();
        be.setFuncType(funcType);
        be.setCustCard(ret);
        be.setmExtParmsFucBind(objParams);
        arg.putParcelable("IT_ENTITY", be);
        return arg;
    }

    /**
     * A card is valid when it is both authenticated and verified (the check the cached card list
     * applies in hasIdentifyAndVery); a null card is not valid.
     */
    public static boolean isCardValid(CustCard c) {
        return null != c && c.checkIdentifyAdVerify(true);
    }
}
