package com.elrotro.kh.oper.bean;

/**
 * 获取ocr扫描识别文件本地保存地址
 */
public class BigFileInfoBeanCS {
    //文件类型
    public String fileType = "";
    //文件名
    public String fileName = "";
}
