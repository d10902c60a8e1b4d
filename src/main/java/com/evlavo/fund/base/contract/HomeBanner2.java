package com.evlavo.fund.base.contract;

/**
 * One notice (tip) the server shows on a page: its id and version, its text, the link a tap opens,
 * and its kind (info: may be closed for good; warn: may be closed for this time; hard: stays).
 */
public class HomeBanner2 {

    public static final String TYPE_INFO = "1";
    public static final String TYPE_WARN = "2";
    public static final String TYPE_HARD = "3";

    private String tipId;
    private String tipVer;
    private String tipMsg;
    private String tipType;
    private String link;

    public String getTipId() {
        return tipId;
    }

    public String getTipVer() {
        return tipVer;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public String getLink() {
        return link;
    }

    public boolean isTypeInfo() {
        return TYPE_INFO.equals(tipType);
    }

    public boolean isTypeWarn() {
        return TYPE_WARN.equals(tipType);
    }

    public boolean isTypeHard() {
        return TYPE_HARD.equals(tipType);
    }

    public String getTipType() {
        return tipType;
    }
}
