/*
 * Holds picture and link pairs, with no logic of its own.
 */
package com.evlavo.fund.main.model;

import java.util.List;

/**
 * 基金学堂
 */
public class HomeSchool {

    public List<School> dataList;


    public static class School {

        public String picUrl;
        public String urlLink;
    }
}
