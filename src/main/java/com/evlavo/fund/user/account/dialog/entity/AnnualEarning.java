/*
 * Plain holder pairing an annual-earning display name with its code.
 */
package com.evlavo.fund.user.account.dialog.entity;

/**
 年收入
 */
public class AnnualEarning{

    public String name;
    public String  code;

    public AnnualEarning(String name, String  code){
        this.name = name;
        this.code = code;
    }

    public AnnualEarning(){

    }
}
