/*
 * Tab tree held in public fields: each entry has p_id, label and banner_img plus a list of
 * ChildRenModel children, and isExpand is a mutable flag that starts as false.
 */
package com.evlavo.fund.choice.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class ZlTabModel extends AbsNormalBody {

    public String p_id;
    public String label;
    public String banner_img;
    public boolean isExpand;
    public List<ChildRenModel> children;


    public static class ChildRenModel {
        public String sub_id;
        public String label;
    }
}
