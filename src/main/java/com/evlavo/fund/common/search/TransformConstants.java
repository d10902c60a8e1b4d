/*
 * Holds jump-type integers 1 to 10 and two parameter-key strings for navigating from search
 * results; these values carry no behaviour here.
 */
package com.evlavo.fund.common.search;

/**
 * 搜索结果跳转类型及参数键
 */
public interface TransformConstants {

    int TRANSFORM_TYPE_1 = 1;
    int TRANSFORM_TYPE_2 = 2;
    int TRANSFORM_TYPE_3 = 3;
    int TRANSFORM_TYPE_4 = 4;
    int TRANSFORM_TYPE_5 = 5;
    int TRANSFORM_TYPE_6 = 6;
    int TRANSFORM_TYPE_7 = 7;
    int TRANSFORM_TYPE_8 = 8;
    int TRANSFORM_TYPE_9 = 9;
    int TRANSFORM_TYPE_10 = 10;

    String TRANSFORM_CODES_KEY = "TRANSFORM_CODES";

    String TRANSFORM_JJDM_KEY = "TRANSFORM_JJDM";
}
