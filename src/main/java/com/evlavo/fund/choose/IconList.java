/*
 * Wraps the list of icon entries that ModuleEntryList shows in its grid, binding each entry's
 * picture, title, link and optional tag text.
 */
package com.evlavo.fund.choose;

import java.util.List;

/**
 * 图标配置
 */
public class IconList {

    public List<Icon> dataList;

    public static class Icon {
        /**
         * 图标名称
         */
        public String title;
        /**
         * 图标URL
         */
        public String picUrl;
        /**
         * 跳转链接
         */
        public String urlLink;
        /**
         * 最外层图标显示标签（为空时不显示）
         */
        public String title1;

    }
}
