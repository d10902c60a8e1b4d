package com.elrotro.kh.oper.bean;

/**
 * 上传文件
 */
public class BigFileBeanCS {
    //文件类型
    public String fileType = "";
    //文件名
    public String fileName = "";
    //文件总大小
    public String fileFullSize = "";
    //文件内容
    public byte[] fileByte;
    //文件偏移位置
    public String offset = "";
    //该分割文件大小
    public String sliceSize = "";
}
