/*
 * Pairs a fund code with a percentage string, which is run through FormatUtils.formatAmount when
 * the object is built, and orders such pairs by code. It is Serializable rather than Parcelable.
 */
package com.evlavo.fund.entity;

import com.evlavo.lib.utils.FormatUtils;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UploadFundFormatInfo implements Serializable,Comparable<UploadFundFormatInfo> {
    private String code;
    private String percent;

    public UploadFundFormatInfo(String code,String percent){
        this.code=code;
        // The stored percent is the formatted result, not the raw argument.
        this.percent=formatPercent(percent);
    }

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * Plain String ordering of codes, so "000001" sorts before "110011". If either code is null,
     * the thrown exception is caught and the two compare as equal.
     */
    @Override
    public int compareTo(UploadFundFormatInfo another) {
        try{
            return this.getCode().compareTo(another.getCode());
        }catch(Exception e ){
            return 0;
        }
    }

    private String formatPercent(String per){
        return FormatUtils.formatAmount(per, null, "");
    }




}
