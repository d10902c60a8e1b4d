/*
 * Holds one day's estimated income for one bank card as plain strings with getters and setters.
 * Nothing here parses or checks the date or the amount.
 */
package com.evlavo.fund.entity;

/**
 * 说明:小金库某一天的预估收益 (date yyyyMMdd, income, and the bank card it belongs to).
 */
public class EstimatesIncomeItem {
    private String date;
    private String income;
    private String bankCode;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
