/*
 * Carries the trade notice reply as thirty-four text fields, each returned unchanged by its
 * getter. Nothing here parses, converts or validates, so rates, amounts and dates stay strings.
 * Any field that was never assigned stays null, so each caller must handle null before formatting.
 */
package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * A private fund's trade notice (SIMU_V718_TRADENOTICE): record and closed periods, subscription amounts, the fee rates with their explanations (the *sm fields), the performance-fee terms (yjjt*) and the redemption rules.
 */
public class SimuTradeNotice extends AbsNormalBody {
    /**
     * There are no setters or constructor; the class only exposes what was already assigned to
     * these fields.
     */
    private String jjmc;
    private String kfrq;
    private String fbqx;
    private String zfbq;
    private String zfbqsm;
    private String scrg;
    private String zjrg;
    /**
     * Each rate is followed by its explanation, but the names differ: rgfl goes with rgfsm and
     * glfl with glfsm, whereas tgfl, xsfwfl, tgglfl and yywbfwfl add sm to the whole name. strglfl
     * has no explanation field.
     */
    private String rgfl;
    private String rgfsm;
    private String glfl;
    private String glfsm;
    private String tgfl;
    private String tgflsm;
    private String xsfwfl;
    private String xsfwflsm;
    private String tgglfl;
    private String tgglflsm;
    private String yywbfwfl;
    private String yywbfwflsm;
    private String strglfl;
    private String yjjtbl;
    private String fdff;
    private String yjjtr;
    private String yjjtxs;
    private String yjjttj;
    private String yjjtfjtj;
    private String yjjt1;
    private String shfl;
    /**
     * shfl and shflsm follow the same rate-plus-sm pairing as tgfl and tgflsm.
     */
    private String shflsm;
    private String shxz;
    private String shrqsm;
    private String shzjdzr;
    private String yjx;
    private String zsx;

    public String getJjmc() {
        return jjmc;
    }

    public String getKfrq() {
        return kfrq;
    }

    public String getFbqx() {
        return fbqx;
    }

    public String getZfbq() {
        return zfbq;
    }

    public String getZfbqsm() {
        return zfbqsm;
    }

    public String getScrg() {
        return scrg;
    }

    public String getZjrg() {
        return zjrg;
    }

    public String getRgfl() {
        return rgfl;
    }

    public String getRgfsm() {
        return rgfsm;
    }

    public String getGlfl() {
        return glfl;
    }

    public String getGlfsm() {
        return glfsm;
    }

    public String getTgfl() {
        return tgfl;
    }

    public String getTgflsm() {
        return tgflsm;
    }

    public String getXsfwfl() {
        return xsfwfl;
    }

    public String getXsfwflsm() {
        return xsfwflsm;
    }

    public String getTgglfl() {
        return tgglfl;
    }

    public String getTgglflsm() {
        return tgglflsm;
    }

    public String getYywbfwfl() {
        return yywbfwfl;
    }

    public String getYywbfwflsm() {
        return yywbfwflsm;
    }

    public String getStrglfl() {
        return strglfl;
    }

    public String getYjjtbl() {
        return yjjtbl;
    }

    public String getFdff() {
        return fdff;
    }

    public String getYjjtr() {
        return yjjtr;
    }

    public String getYjjtxs() {
        return yjjtxs;
    }

    public String getYjjttj() {
        return yjjttj;
    }

    public String getYjjtfjtj() {
        return yjjtfjtj;
    }

    public String getYjjt1() {
        return yjjt1;
    }

    public String getShfl() {
        return shfl;
    }

    public String getShflsm() {
        return shflsm;
    }

    public String getShxz() {
        return shxz;
    }

    public String getShrqsm() {
        return shrqsm;
    }

    public String getShzjdzr() {
        return shzjdzr;
    }

    public String getYjx() {
        return yjx;
    }

    public String getZsx() {
        return zsx;
    }
}
