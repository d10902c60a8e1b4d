/*
 * One fund row in a theme list: code, name, type, trade flag and return strings for several
 * periods, each under its own type code. showIncreaseType picks one of those codes. The two parse
 * methods turn it into the label and the value the row displays. An unknown code yields an empty
 * label and value. For example, "hb6y" gives "近半年" and the hb6y field.
 */
package com.evlavo.fund.board;

public class ThemeFundItem {
    public String fundCode;
    public String fundName;
    public String hb1y;
    public String fundType;
    public String hb6y;
    public String tradeFlag;
    public String hb3y;
    public String hb5n;
    public String hbdr;
    public String hb3n;
    public String hb1z;
    public String hbjn;
    public String hb2n;
    public String hb1n;
    public String hbcl;

    /**
     * Local display state, set by the fragment's tabs. Being transient keeps it out of
     * serialization, and every new item starts at "hbdr", the same code as tab 0.
     */
    public transient String showIncreaseType = "hbdr";

    public String parseIncreaseTypeName() {
        // showIncreaseType must not be null, since switching on a null String throws
        // NullPointerException.
        switch (showIncreaseType) {
            case "hb1z":
                return "近1周";
            case "hb1y":
                return "近1月";
            case "hb3y":
                return "近3月";
            case "hb6y":
                return "近半年";
            case "hb1n":
                return "近1年";
            case "hb2n":
                return "近2年";
            case "hb3n":
                return "近3年";
            case "hb5n":
                return "近5年";
            case "hbcl":
                return "自成立";
            case "hbjn":
                return "今年以来";
            case "hbdr":
                return "日涨幅";
            default:
                return "";
        }
    }

    public String parseIncreaseValue() {
        switch (showIncreaseType) {
            case "hb1z":
                return hb1z;
            case "hb1y":
                return hb1y;
            case "hb3y":
                return hb3y;
            case "hb6y":
                return hb6y;
            case "hb1n":
                return hb1n;
            case "hb2n":
                return hb2n;
            case "hb3n":
                return hb3n;
            case "hb5n":
                return hb5n;
            case "hbcl":
                return hbcl;
            case "hbjn":
                return hbjn;
            case "hbdr":
                return hbdr;
            default:
                return "";
        }
    }
}
