/*
 * AbsBody response exposing a single public string, changeCardFlag, with no accessors or
 * parceling.
 */
package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ChangeCardFlag extends AbsBody{
    public  String changeCardFlag;
}
