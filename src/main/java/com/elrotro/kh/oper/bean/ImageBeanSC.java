package com.elrotro.kh.oper.bean;

/**
 * Fields read from an identity card image, all defaulting to empty strings.
 */
public class ImageBeanSC {
    /**
     * 姓名
     */
    public String name = "";
    /**
     * 性别 1：男 2：女
     */
    public String sex = "";
    /**
     * 身份证号码
     */
    public String cardnum = "";
    /**
     * 民族
     */
    public String nation = "";
    /**
     * 出生日期
     */
    public String birthday = "";
    /**
     * 地址
     */
    public String address = "";
    /**
     * 签发机关
     */
    public String fzjg = "";
    /**
     * 有效期
     */
    public String validdate = "";

}
