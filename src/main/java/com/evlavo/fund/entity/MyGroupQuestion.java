/*
 * Plain holder for one create-group question: a title and a link.
 */
package com.evlavo.fund.entity;

import java.io.Serializable;

/**
 * 创建组合-问题
 */
public class MyGroupQuestion implements Serializable {
    public String questionTitle;
    public String questionUrl;
}
