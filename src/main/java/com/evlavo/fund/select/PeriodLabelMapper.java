/*
 * Holds a set of filter values as public strings, all defaulting to empty except selectedPeriod,
 * and maps a period code to a short label.
 */
package com.evlavo.fund.select;

public class PeriodLabelMapper {
    public String selectedPeriod;

    public String ordering = "";

    public String rangeStart = "";

    public String rangeEnd = "";

    public String scale = "";

    public String category = "";

    public String region = "";

    public String industry = "";

    public String strategy = "";

    public String sortKey = "";


    /**
     * Each listed code returns its fixed label and any other code gives "". A null period throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public String periodLabel(String period) {
        switch (period) {
            case "hb1t":
                return "DR";
            case "hb1z":
                return "1Z";
            case "hb1y":
                return "1Y";
            case "hb3y":
                return "3Y";
            case "hb6y":
                return "6Y";
            case "hb1n":
                return "1N";
            case "hb2n":
                return "2N";
            case "hb3n":
                return "3N";
            case "hb5n":
                return "5N";
            case "hbcl":
                return "CL";
            case "hbjn":
                return "JN";
            default:
                return "";
        }
    }
}
