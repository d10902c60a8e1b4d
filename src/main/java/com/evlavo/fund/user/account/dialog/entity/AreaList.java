/*
 * Network response body whose payload is a list of Area entries.
 */
package com.evlavo.fund.user.account.dialog.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class AreaList extends AbsNormalBody{

    public List<Area> dataList;

}
