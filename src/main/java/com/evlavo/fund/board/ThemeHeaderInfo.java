/*
 * Theme header response fields: the name, code, description, hot flag ("1" means hot) and return
 * strings for each period code.
 */
package com.evlavo.fund.board;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class ThemeHeaderInfo extends AbsNormalBody {
    public String sectorms;
    public String hb1y;
    public String sectorcode;
    public String sectorname;
    public String hb6y;
    public String hb3y;
    public String hb5n;
    public String hbdr;
    public String hb3n;
    public String hb1z;
    public String hbjn;
    public String hb2n;
    public String hb1n;
    public String isHot;
}
