/*
 * Area entry for region pickers: each carries an initial letter, a name and a code, plus its own
 * list of child Areas, so areas can nest into a tree.
 */
package com.evlavo.fund.user.account.dialog.entity;

import java.util.List;

/**
 * 区域实体
 */
public class Area {
    /**
     * 首字母
     */
    public String szm;
    /**
     * 名称
     */
    public String mc;
    /**
     * 代码
     */
    public String dm;

    /**
     * 是否需要显示字母
     */
    public transient boolean showLetter;

    /**
     * 是否已经选择
     */
    public transient boolean picked;
    /**
     * 子列表
     */
    public List<Area> dataList;


    public Area(String szm, String mc, String dm) {
        this.szm = szm;
        this.mc = mc;
        this.dm = dm;
    }

    public Area() {

    }

    /**
     * dataList is printed through List.toString, which prints each child Area the same way.
     */
    @Override
    public String toString() {
        return "Area{" +
                "szm='" + szm + '\'' +
                ", mc='" + mc + '\'' +
                ", dm='" + dm + '\'' +
                ", showLetter=" + showLetter +
                ", picked=" + picked +
                ", dataList=" + dataList +
                '}';
    }
}
