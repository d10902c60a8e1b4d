/*
 * Data bean for one new fund in a list response, read by the list rows.
 */
package com.evlavo.fund.newfund;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class NewFund {

    public String jjdm;
    public String jjjc;
    public List<ManagerListBean> managerList;
    public List<Label> labelList;
    public String mjkssj;
    public String mjjssj;

    // distinguish whether can buy/subscribe
    public String gm;

    public String yy;

    /**
     * Set by PresenterNewFund from the local favorites store, not from the server; transient keeps
     * it out of serializers that honour the modifier.
     */
    public transient boolean option;

    public boolean isCanBuy() {
        // Only the exact string "1" counts as buyable.
        return StringUtils.isEqual((Object) "1", (Object) gm);
    }

    public static class Label {
        public String text;
    }

    public static class ManagerListBean {
        public String cysc;
        public String name;
        public String picUrl;
    }
}
