/*
 * Pairs a fund code with a percent string that is passed once through FormatUtils.format at
 * construction, and orders instances by code so that lists of them can be sorted.
 */
package com.evlavo.entity;

import com.evlavo.lib.utils.FormatUtils;

import java.io.Serializable;

public class UploadFundFormatInfo implements Serializable, Comparable<UploadFundFormatInfo> {

    private String code;
    private String percent;

    public UploadFundFormatInfo(String code, String percent) {
        this.code = code;
        this.percent = formatPercent(percent);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int compareTo(UploadFundFormatInfo another) {
        // A null code on either side throws inside the try and is caught, so the two objects
        // compare as equal and 0 is returned.
        try {
            return this.getCode().compareTo(another.getCode());
        } catch (Exception e) {
            return 0;
        }
    }

    private String formatPercent(String percent) {
        return FormatUtils.format(percent, null, "");
    }
}
