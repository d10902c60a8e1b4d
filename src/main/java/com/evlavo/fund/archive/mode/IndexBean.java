/*
 * Holds an index's fields as strings and turns gzzt into flags and a label.
 */
package com.evlavo.fund.archive.mode;

import android.text.TextUtils;

import com.evlavo.lib.utils.StringUtils;

/**
 * 标的指数
 */

public class IndexBean {

    public String zsdm;
    public String cbsp;
    public String gzzt;
    public String zsmc;
    public String nhcbfl;


    public boolean noGzzt() {
        return StringUtils.equals("0", gzzt);

    }

    public boolean dgGzzt() {
        return StringUtils.equals("1", gzzt);
    }

    /**
     * The isEmpty guard keeps a null gzzt out of the switch, which would throw. "1", "2" and "3"
     * map to labels, and anything else, "0" included, gives an empty string.
     */
    public String returnGzzt()  {
        if (TextUtils.isEmpty(gzzt)) {
            return "";
        }
        switch (gzzt) {
            case "1":
                return "低估";
            case "2":
                return "中估";
            case "3":
                return "高估";
            default:
                break;
        }
        return "";
    }

}
