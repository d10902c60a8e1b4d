package com.elrotro.kh.oper.bean;

/**
 * 上传图片
 */
public class ImageBeanCS {
    //图片类型
    public String imagetype = "";
    //图片大小
    public String imageSize = "";
    //图片内容
    public byte[] imageByte;
    //图片偏移
    public String offset = "";
}
