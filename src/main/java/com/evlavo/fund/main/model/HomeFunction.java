/*
 * Holds the home page's function icons, each a link, an image URL and two title strings.
 */
package com.evlavo.fund.main.model;

import java.util.List;

/**
 * Desc: 首页功能模块
 */
public class HomeFunction {

    public List<FuncIcon> dataList;


    public static class FuncIcon {
        public String urlLink;
        public String picUrl;
        public String title1;
        public String title;
    }
}
