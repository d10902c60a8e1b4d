/*
 * Response body for the basic-info request; any of its four sections may be null, and a null
 * section gets no tab.
 */
package com.evlavo.fund.archive.basicinfo;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 基本信息 Bean
 */
public class BasicInfoBean extends AbsNormalBody {

    public JjBean jj;
    public JjgsBean jjgs;
    public CcBean cc;
    public TzfgBean tzfg;
}
