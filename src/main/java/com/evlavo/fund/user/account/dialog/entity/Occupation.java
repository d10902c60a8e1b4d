/*
 * Code-and-name pair for one occupation option.
 */
package com.evlavo.fund.user.account.dialog.entity;

public class Occupation {
    /**
     * 代码
     */
    public String code;
    /**
     * 名称
     */
    public String name;

}
