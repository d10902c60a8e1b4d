package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * A private fund's basic facts (SIMU_V646_DETAIL): name, type, state, record number, set-up date, closed period, custodian bank, manager company, risk level and the units its values are given in.
 */
public class SimuBasicInfoBody extends AbsNormalBody {
    private String jjmc;
    private String fundType;
    private String jjzt;
    private String babh;
    private String clrq;
    private String fbqx;
    private String zfbq;
    private String qxsm;
    private String tgyh;
    private String jgdm;
    private String jgjc;
    private String jgxs;
    private String fxrm;
    private String hmfx;
    private String hbdw;
    private String jzdw;
    private String zzxc;

    public String getJjmc() {
        return jjmc;
    }

    public String getFundType() {
        return fundType;
    }

    public String getJjzt() {
        return jjzt;
    }

    public String getBabh() {
        return babh;
    }

    public String getClrq() {
        return clrq;
    }

    public String getFbqx() {
        return fbqx;
    }

    public String getZfbq() {
        return zfbq;
    }

    public String getQxsm() {
        return qxsm;
    }

    public String getTgyh() {
        return tgyh;
    }

    public String getJgdm() {
        return jgdm;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getJgxs() {
        return jgxs;
    }

    public String getFxrm() {
        return fxrm;
    }

    public String getHmfx() {
        return hmfx;
    }

    public String getHbdw() {
        return hbdw;
    }

    public String getJzdw() {
        return jzdw;
    }

    public String getZzxc() {
        return zzxc;
    }
}
