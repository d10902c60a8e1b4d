package com.elrotro.kh.oper.bean;

/**
 * 文件上传信息
 */
public class BigFileInfoBeanSC {
    /**
     * 总文件长度
     */
    public String fileSize="";
    /**
     * 当前传输文件长度
     */
    public String doneSize="";
}
