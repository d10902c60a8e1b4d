/*
 * Holds a headline block with its own image and link, plus headlines that each have a title and a
 * link.
 */
package com.evlavo.fund.main.model;

import java.util.List;

public class HomeHeadLines {

    public String picUrl;
    public String urlLink;
    public List<HeadLine> dataList;


    public static class HeadLine {

        public String urlLink;

        public String title;
    }
}
