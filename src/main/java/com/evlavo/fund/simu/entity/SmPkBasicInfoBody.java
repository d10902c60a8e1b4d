/*
 * Holds the compare response as a list of per-fund Item records whose values are all plain strings
 * read through getters. No code here assigns a field, so each getter returns null until the fields
 * are filled from outside. A missing list or field is therefore null, not empty. The list and its
 * items are handed back as they are, with no copying or checking.
 */
package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The basic facts of the compared private funds (SIMU_V718_SIMUCOMPARE), one item per fund.
 */
public class SmPkBasicInfoBody extends AbsNormalBody {
    /**
     * The getter returns this same list object, so changes a caller makes to it are seen by every
     * other holder of this body.
     */
    private List<Item> dataArray;

    public List<Item> getDataArray() {
        return dataArray;
    }

    /** One fund's facts: its code, names, type, score, values, manager, fees and trade terms. */
    public static class Item {
        /**
         * Every field is a String, numbers and dates included, so any parsing, formatting or
         * handling of an empty value is left to the caller.
         */
        private String jjdm;
        private String jjjc;
        private String ejfl;
        private String hmpj;
        private String hmzhpf;
        private String jjrq;
        private String jjjz;
        private String ljjz;
        private String clrq;
        private String cynjhb;
        private String rznx;
        /**
         * Kept apart from rznx: each is filled on its own, and neither getter falls back to the
         * other when its own value is null.
         */
        private String rznxNum;
        private String ryxm;
        private String rydm;
        private String rzbj;
        private String glsl;
        private String pjsyb;
        private String tzsl;
        private String ylqs;
        private String fqdwjz;
        private String jgjc;
        private String tgyh;
        private String zzxs;
        private String kfrq;
        private String fbqx;
        private String zfbq;
        private String scrg;
        private String zjrg;
        private String rgfl;
        /**
         * Fields here come in pairs such as rgfl and rgfsm or glfl and glfsm. Each member of a
         * pair is a separate value, and nothing checks that both are present.
         */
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
        /**
         * The yjjt fields that follow are separate strings too, and nothing groups or validates
         * them together.
         */
        private String fdff;
        private String yjjtbl;
        private String yjjtr;
        private String yjjtxs;
        private String yjjttj;
        private String yjjtfjtj;
        private String yjjt1;
        private String shfl;
        private String shflsm;
        private String shxz;
        private String shrqsm;
        /**
         * Last field of the main block; glrm is declared further down, next to its own getter.
         */
        private String shzjdzr;

        /**
         * Each getter returns its field unchanged, so a null or empty string reaches the caller as
         * it is.
         */
        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getEjfl() {
            return ejfl;
        }

        public String getHmpj() {
            return hmpj;
        }

        public String getHmzhpf() {
            return hmzhpf;
        }

        public String getJjrq() {
            return jjrq;
        }

        public String getJjjz() {
            return jjjz;
        }

        public String getLjjz() {
            return ljjz;
        }

        public String getClrq() {
            return clrq;
        }

        public String getCynjhb() {
            return cynjhb;
        }

        public String getRznx() {
            return rznx;
        }

        public String getRznxNum() {
            return rznxNum;
        }

        public String getRyxm() {
            return ryxm;
        }

        public String getRydm() {
            return rydm;
        }

        public String getRzbj() {
            return rzbj;
        }

        public String getGlsl() {
            return glsl;
        }

        public String getPjsyb() {
            return pjsyb;
        }

        public String getTzsl() {
            return tzsl;
        }

        public String getYlqs() {
            return ylqs;
        }

        public String getFqdwjz() {
            return fqdwjz;
        }

        public String getJgjc() {
            return jgjc;
        }

        public String getTgyh() {
            return tgyh;
        }

        public String getZzxs() {
            return zzxs;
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

        public String getFdff() {
            return fdff;
        }

        public String getYjjtbl() {
            return yjjtbl;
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

        /** The managing company's code (opens its company page). */
        private String glrm;

        /**
         * Declared apart from the other fields, but its place in the class changes nothing: it is
         * read the same way and gives null when unset.
         */
        public String getGlrm() {
            return glrm;
        }
    }
}
