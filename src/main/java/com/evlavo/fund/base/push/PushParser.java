/*
 * Turns short push type codes into PushType values and pulls bracketed fields out of push strings.
 * parseType compares a code against a fixed chain of literals, and the first match wins. Unknown
 * non-empty codes fall back to Other, while null or empty codes give null. The extract helpers
 * each run a regex of the form X=(...) and return the first captured value, or null when the field
 * is absent.
 */
package com.evlavo.fund.base.push;

import android.text.TextUtils;

import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述:解析推送的消息
 * <p/>
 *
 */
public final class PushParser {
    // 推送类型
    public enum PushType {
        /**
         * The order of the constants is never used for lookup, because parseType maps every code
         * explicitly. A new constant is only ever produced if a matching branch is also added
         * there.
         */
        News,
        Opinion,
        Interview,
        Trade,
        F,
        /**
         * Reached only through the one-letter code C.
         */
        CommonWap,
        /**
         * Other has no code of its own; parseType returns it for any non-empty code that no branch
         * matches. OPTIONAL is reached through the code Z, and no branch tests the literal
         * OPTIONAL.
         */
        Other, TJ, RX, CXG, SMYX, SMHWYX, BK, OPTIONAL, ZC, HD, NOVINCE, TJZH,
        ZTXJ,
        SXY,
        HBSXY,
        GSCP,
        RANK,
        GROUP,
        ZX,
        CXZQ,
        ZSZQ,
        SMH,
        SMPK,
        SMPERSON,
        SMPERSONINTRO,
        SMPERSONLIST,
        SMSTOCK,
        SMGS,
        SMPROD,
        SMORG,
        SMSAFITY,
        GSDA,
        GQDA,
        SOUND_PLAYER,
        LICAI,
        ZCPZFX,
        RDZL,
        FH,
        CSH,
        YBL,
        SMTT,
        MY,
        JYXZ,
        GRXX,
        YHKGL,
        DTJHHYLB,
        RGKF,
        GWZTLB,
        SMZQ,
        SMAUDIODETAIL,
        /**
         * Declared here but tested near the end of the parseType chain; enum order and chain order
         * are independent.
         */
        SMQYB,
        SMHLSUBSCRIBE,
        NICKNAME,
        SMSXY,
        SMSPREPORT,
        SMWTXQ,
        /**
         * These three ranking constants are matched from the mixed-case codes FVRank, IVRank and
         * GMRank, not from their own spelling.
         */
        FVRANK,
        IVRANK,
        GMRANK,
        SMRMWD,
        SMSTSY,
        COMMENTREPLY,
        SMSXYDETAILS,
        SMXGWT,
        SMORGDETAILS,
        MYQA,
        KLC,
        /**
         * Matched from the code AllModule in this exact mixed-case spelling; SMALLMODULE further
         * down is a separate constant with its own code.
         */
        AllModule,
        CLQA,
        COMMENTLIST,
        SMRWHT,
        SMSDJD,
        JZGX,
        JXZLSJ,
        JXZLCL,
        JXZLJD,
        WDSC,
        WDDY,
        ZCZM,
        WDTG,
        SMRL,
        SMALLMODULE,
        /**
         * Tested in parseType directly after SMSXY although it is declared much later.
         */
        SMSXYKTLB,
        SMYZYX,
        MSGSXY,
        XJJ,
        SMGROUP,
        HOMESXY,
        SMLEARNINGRECORD,
        SMROOM,
        SMTVLIVING,
        SMCOMBDETAILS,
        XFJJ,
        JJSX,
        GMJJSS,
        SMPKTOOLS,
        SMCOMBPKSELECT,
    }

    /**
     * Returns null for a null or empty code, Other for an unrecognised one, and otherwise the
     * constant whose branch matches first. Worked cases: "N" gives News, "Z" gives OPTIONAL,
     * "SMPK" gives SMPK, "XYZ" gives Other, and "" gives null.
     */
    public static final PushType parseType(String str) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the chain. Callers
        // must therefore handle a null result as well as Other.
        if (TextUtils.isEmpty(str)) {
            return null;
        } else if ("N".equals(str)) {
            return PushType.News;
        } else if ("O".equals(str)) {
            return PushType.Opinion;
        } else if ("I".equals(str)) {
            return PushType.Interview;
        } else if ("T".equals(str)) {
            return PushType.Trade;
        } else if ("F".equals(str)) {
            return PushType.F;
        } else if ("C".equals(str)) {
            return PushType.CommonWap;
        } else if ("TJ".equals(str)) {
            return PushType.TJ;
        } else if ("RX".equals(str)) {
            return PushType.RX;
        } else if ("CXG".equals(str)) {
            return PushType.CXG;
        } else if ("SMYX".equals(str)) {
            return PushType.SMYX;
        } else if ("SMHWYX".equals(str)) {
            return PushType.SMHWYX;
        } else if ("BK".equals(str)) {
            return PushType.BK;
        } else if ("Z".equals(str)) {
            return PushType.OPTIONAL;
        } else if ("ZC".equals(str)) {
            return PushType.ZC;
        } else if ("NOVINCE".equals(str)) {
            return PushType.NOVINCE;
        } else if ("HD".equals(str)) {
            return PushType.HD;
        } else if ("TJZH".equals(str)) {
            return PushType.TJZH;
        } else if ("ZTXJ".equals(str)) {
            return PushType.ZTXJ;
        } else if ("SXY".equals(str)) {
            return PushType.SXY;
        } else if (StringUtils.isEqual((Object) "HBSXY", (Object) str)) {
            return PushType.HBSXY;
        } else if ("GSCP".equals(str)) {
            return PushType.GSCP;
        } else if ("RANK".equals(str)) {
            return PushType.RANK;
        } else if ("GROUP".equals(str)) {
            return PushType.GROUP;
        } else if ("ZX".equals(str)) {
            return PushType.ZX;
        } else if ("CXZQ".equals(str)) {
            return PushType.CXZQ;
        } else if ("ZSZQ".equals(str)) {
            return PushType.ZSZQ;
        } else if ("SMH".equals(str)) {
            return PushType.SMH;
        } else if ("SMPK".equals(str)) {
            return PushType.SMPK;
        } else if ("SMPERSON".equals(str)) {
            return PushType.SMPERSON;
        } else if ("SMPERSONINTRO".equals(str)) {
            return PushType.SMPERSONINTRO;
        } else if ("SMPERSONLIST".equals(str)) {
            return PushType.SMPERSONLIST;
        } else if (StringUtils.isEqual((Object) "SMSTOCK", (Object) str)) {
            return PushType.SMSTOCK;
        } else if (StringUtils.isEqual((Object) "SMGS", (Object) str)) {
            return PushType.SMGS;
        } else if (StringUtils.isEqual((Object) "SMPROD", (Object) str)) {
            return PushType.SMPROD;
        } else if (StringUtils.isEqual((Object) "SMORG", (Object) str)) {
            return PushType.SMORG;
        } else if (StringUtils.isEqual((Object) "SMSAFITY", (Object) str)) {
            return PushType.SMSAFITY;
        } else if (StringUtils.isEqual((Object) "GSDA", (Object) str)) {
            return PushType.GSDA;
        } else if (StringUtils.isEqual((Object) "GQDA", (Object) str)) {
            return PushType.GQDA;
        } else if (StringUtils.isEqual((Object) "SOUND_PLAYER", (Object) str)) {
            return PushType.SOUND_PLAYER;
        } else if (StringUtils.isEqual((Object) "LICAI", (Object) str)) {
            return PushType.LICAI;
        } else if (StringUtils.isEqual((Object) "ZCPZFX", (Object) str)) {
            return PushType.ZCPZFX;
        } else if (StringUtils.isEqual((Object) "FH", (Object) str)) {
            return PushType.FH;
        } else if (StringUtils.isEqual((Object) "CSH", (Object) str)) {
            return PushType.CSH;
        } else if (StringUtils.isEqual((Object) "RDZL", (Object) str)) {
            return PushType.RDZL;
        } else if (StringUtils.isEqual((Object) "YBL", (Object) str)) {
            return PushType.YBL;
        } else if (StringUtils.isEqual((Object) "SMTT", (Object) str)) {
            return PushType.SMTT;
        } else if (StringUtils.isEqual((Object) "MY", (Object) str)) {
            return PushType.MY;
        } else if (StringUtils.isEqual((Object) "JYXZ", (Object) str)) {
            return PushType.JYXZ;
        } else if (StringUtils.isEqual((Object) "GRXX", (Object) str)) {
            return PushType.GRXX;
        } else if (StringUtils.isEqual((Object) "YHKGL", (Object) str)) {
            return PushType.YHKGL;
        } else if (StringUtils.isEqual((Object) "DTJHHYLB", (Object) str)) {
            return PushType.DTJHHYLB;
        } else if (StringUtils.isEqual((Object) "RGKF", (Object) str)) {
            return PushType.RGKF;
        } else if (StringUtils.isEqual((Object) "GWZTLB", (Object) str)) {
            return PushType.GWZTLB;
        } else if (StringUtils.isEqual((Object) "SMZQ", (Object) str)) {
            return PushType.SMZQ;
        } else if (StringUtils.isEqual((Object) "SMAUDIODETAIL", (Object) str)) {
            return PushType.SMAUDIODETAIL;
        } else if (StringUtils.isEqual((Object) "SMHLSUBSCRIBE", (Object) str)) {
            return PushType.SMHLSUBSCRIBE;
        } else if (StringUtils.isEqual((Object) "NICKNAME", (Object) str)) {
            return PushType.NICKNAME;
        } else if (StringUtils.isEqual((Object) "SMSXY", (Object) str)) {
            return PushType.SMSXY;
        } else if (StringUtils.isEqual((Object) "SMSXYKTLB", (Object) str)) {
            return PushType.SMSXYKTLB;
        } else if (StringUtils.isEqual((Object) "SMSPREPORT", (Object) str)) {
            return PushType.SMSPREPORT;
        } else if (StringUtils.isEqual((Object) "SMWTXQ", (Object) str)) {
            return PushType.SMWTXQ;
        } else if (StringUtils.isEqual((Object) "FVRank", (Object) str)) {
            return PushType.FVRANK;
        } else if (StringUtils.isEqual((Object) "IVRank", (Object) str)) {
            return PushType.IVRANK;
        } else if (StringUtils.isEqual((Object) "GMRank", (Object) str)) {
            return PushType.GMRANK;
        } else if (StringUtils.isEqual((Object) "SMRMWD", (Object) str)) {
            return PushType.SMRMWD;
        } else if (StringUtils.isEqual((Object) "SMSTSY", (Object) str)) {
            return PushType.SMSTSY;
        } else if (StringUtils.isEqual((Object) "COMMENTREPLY", (Object) str)) {
            return PushType.COMMENTREPLY;
        } else if (StringUtils.isEqual((Object) "SMSXYDETAILS", (Object) str)) {
            return PushType.SMSXYDETAILS;
        } else if (StringUtils.isEqual((Object) "SMXGWT", (Object) str)) {
            return PushType.SMXGWT;
        } else if (StringUtils.isEqual((Object) "MYQA", (Object) str)) {
            return PushType.MYQA;
        } else if (StringUtils.isEqual((Object) "KLC", (Object) str)) {
            return PushType.KLC;
        } else if (StringUtils.isEqual((Object) "AllModule", (Object) str)) {
            return PushType.AllModule;
        } else if (StringUtils.isEqual((Object) "SMORGDETAILS", (Object) str)) {
            return PushType.SMORGDETAILS;
        } else if (StringUtils.isEqual((Object) "CLQA", (Object) str)) {
            return PushType.CLQA;
        } else if (StringUtils.isEqual((Object) "COMMENTLIST", (Object) str)) {
            return PushType.COMMENTLIST;
        } else if (StringUtils.isEqual((Object) "SMRWHT", (Object) str)) {
            return PushType.SMRWHT;
        } else if (StringUtils.isEqual((Object) "SMSDJD", (Object) str)) {
            return PushType.SMSDJD;
        } else if (StringUtils.isEqual((Object) "JZGX", (Object) str)) {
            return PushType.JZGX;
        } else if (StringUtils.isEqual((Object) "JXZLSJ", (Object) str)) {
            return PushType.JXZLSJ;
        } else if (StringUtils.isEqual((Object) "JXZLCL", (Object) str)) {
            return PushType.JXZLCL;
        } else if (StringUtils.isEqual((Object) "JXZLJD", (Object) str)) {
            return PushType.JXZLJD;
        } else if (StringUtils.isEqual((Object) "WDSC", (Object) str)) {
            return PushType.WDSC;
        } else if (StringUtils.isEqual((Object) "WDDY", (Object) str)) {
            return PushType.WDDY;
        } else if (StringUtils.isEqual((Object) "ZCZM", (Object) str)) {
            return PushType.ZCZM;
        } else if (StringUtils.isEqual((Object) "WDTG", (Object) str)) {
            return PushType.WDTG;
        } else if (StringUtils.isEqual((Object) "SMRL", (Object) str)) {
            return PushType.SMRL;
        } else if (StringUtils.isEqual((Object) "SMALLMODULE", (Object) str)) {
            return PushType.SMALLMODULE;
        } else if (StringUtils.isEqual((Object) "SMYZYX", (Object) str)) {
            return PushType.SMYZYX;
        } else if (StringUtils.isEqual((Object) "MSGSXY", (Object) str)) {
            return PushType.MSGSXY;
        } else if (StringUtils.isEqual((Object) "XJJ", (Object) str)) {
            return PushType.XJJ;
        } else if (StringUtils.isEqual((Object) "SMGROUP", (Object) str)) {
            return PushType.SMGROUP;
        } else if (StringUtils.isEqual((Object) "SMROOM", (Object) str)) {
            return PushType.SMROOM;
        } else if (StringUtils.isEqual((Object) "HOMESXY", (Object) str)) {
            return PushType.HOMESXY;
        } else if (StringUtils.isEqual((Object) "SMLEARNINGRECORD", (Object) str)) {
            return PushType.SMLEARNINGRECORD;
        } else if (StringUtils.isEqual((Object) "SMTVLIVING", (Object) str)) {
            return PushType.SMTVLIVING;
        } else if (StringUtils.isEqual((Object) "SMQYB", (Object) str)) {
            return PushType.SMQYB;
        } else if (StringUtils.isEqual((Object) "SMCOMBDETAILS", (Object) str)) {
            return PushType.SMCOMBDETAILS;
        } else if (StringUtils.isEqual((Object) "JJSX", (Object) str)) {
            return PushType.JJSX;
        } else if (StringUtils.isEqual((Object) "XFJJ", (Object) str)){
            return PushType.XFJJ;
        } else if (StringUtils.isEqual((Object) "GMJJSS", (Object) str)) {
            return PushType.GMJJSS;
        } else if (StringUtils.isEqual((Object) "SMPKTOOLS", (Object) str)) {
            return PushType.SMPKTOOLS;
        } else if (StringUtils.isEqual((Object) "SMCOMBPKSELECT", (Object) str)) {
            return PushType.SMCOMBPKSELECT;
        }
        // Reached only by a non-empty code that matched no branch, so unknown codes still yield a
        // non-null type.
        return PushType.Other;
    }

    /**
     * Returns the text inside T=(...). For example, "T=(SMPK)V=(2)" gives "SMPK". The pattern is
     * not anchored, so the first T=( found anywhere in the string counts.
     */
    public static final String extractTag(String str) {
        return extractGroup(str, "T=\\((.+?)\\)");
    }

    /**
     * Returns the text inside V=(...). For example, "T=(SMPK)V=(2)" gives "2".
     */
    public static final String extractVersion(String str) {
        return extractGroup(str, "V=\\((.+?)\\)");
    }

    /**
     * Returns the text inside E=(...), or null if the string holds no such field.
     */
    public static final String extractExtra(String str) {
        return extractGroup(str, "E=\\((.+?)\\)");
    }

    /**
     * Compiles the pattern again on every call. With the lazy .+? used by the three callers, the
     * capture stops at the first closing parenthesis, so "E=(a(b)c)" gives "a(b". The capture
     * needs at least one character, so "E=()" on its own matches nothing and gives null.
     */
    public static final String extractGroup(String str, String pattern) {
        Pattern p = Pattern.compile(pattern);
        // str must not be null, because Pattern.matcher throws NullPointerException for a null
        // input.
        Matcher m = p.matcher(str);

        // groupCount depends on the pattern, not on the match. For the one-group patterns used by
        // the callers, the first successful find returns at once. With any other group count, the
        // loop walks every match and returns nothing.
        while (m.find()) {
            AppLog.logDebug("" + m.groupCount());
            if (m.groupCount() == 1) {
                return m.group(1);
            }
        }
        // Reached when nothing matches, or when the pattern does not have exactly one capturing
        // group.
        return null;
    }
}
