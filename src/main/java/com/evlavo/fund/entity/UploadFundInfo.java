package com.evlavo.fund.entity;

/**
 * One fund of a group as the group requests send it: the fund code and its share of the group in
 * percent (a number in text, "30" or "33.33"). The pages turn a list of these into JSON with Gson;
 * the list sorts by fund code.
 */
public class UploadFundInfo implements Comparable<UploadFundInfo> {

    private String code;
    private String percent;

    public UploadFundInfo(String code, String percent) {
        this.code = code;
        this.percent = percent;
    }

    public String getCode() {
        return code;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public int compareTo(UploadFundInfo other) {
        String a = code == null ? "" : code;
        String b = other.code == null ? "" : other.code;
        return a.compareTo(b);
    }
}
