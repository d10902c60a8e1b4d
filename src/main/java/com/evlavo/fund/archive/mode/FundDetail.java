/*
 * Top-level response body extending AbsNormalBody that gathers each archive section, from basic
 * info and net value to holdings, charts and managers, as nested objects. None is initialized
 * here, so an unset section stays null.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.archive.basicinfo.TzfgBean;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

/**
 * 基金详情数据实体
 *
 */

public class FundDetail extends AbsNormalBody {
    public String updateTime;
    public String jjdm;
    public String cnjy;
    public Recommend tj;
    public BasicInfo jb;
    public FundInfo jj;
    public NetValue jz;
    public FundArchiveNotice tx;
    public AchievementList yjpm;
    public ManagerList jjjl;
    public FundHold cc;
    public RiskList fxzb;
    public ChartMode zst;
    public TzfgBean tzfg;
    public IndexBean zs;
    public Content nr;
    public FeederFund ljjj;

    /**
     * True only when cnjy equals "1".
     */
    public boolean isOnlyCnjy() {
        return StringUtils.equals("1", cnjy);
    }
}
