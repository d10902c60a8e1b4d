/*
 * Groups a recommended portfolio's code, name, and income label and value with display-only text
 * and tags. Instances are built through either constructor and printed in full by toString.
 */
package com.evlavo.fund.entity;

import java.util.List;

public class RecomGroupBean {
    /**
     * These three fields are transient, so Java serialization, and any serializer that skips
     * transient fields, leaves them out. The four fields below are still included.
     */
    public transient  String subDesc;
    public transient  List<String> tags;
    public transient String groupDes;

    public String zhdm;
    public String zhmc;
    public String incomeName;
    public String incomeValue;


    public RecomGroupBean(String subDesc, List<String> tags, String groupDes, String zhdm, String zhmc, String incomeName, String incomeValue) {
        this.subDesc = subDesc;
        this.tags = tags;
        this.groupDes = groupDes;
        this.zhdm = zhdm;
        this.zhmc = zhmc;
        this.incomeName = incomeName;
        this.incomeValue = incomeValue;
    }

    public RecomGroupBean() {
    }

    /**
     * Prints all seven fields, including the transient ones, so the log output shows more than a
     * serialized copy would hold.
     */
    @Override
    public String toString() {
        return "RecomGroupBean{" +
                "subDesc='" + subDesc + '\'' +
                ", tags=" + tags +
                ", groupDes='" + groupDes + '\'' +
                ", zhdm='" + zhdm + '\'' +
                ", zhmc='" + zhmc + '\'' +
                ", incomeName='" + incomeName + '\'' +
                ", incomeValue='" + incomeValue + '\'' +
                '}';
    }
}
