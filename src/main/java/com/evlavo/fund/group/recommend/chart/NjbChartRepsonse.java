package com.evlavo.fund.group.recommend.chart;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 牛基吧历史表现曲线
 */
public class NjbChartRepsonse extends AbsNormalBody {
    public String bdlpm;//波动率排名
    public String dataList1;//组合涨幅	单位：%
    public String dataList2;//比较基金涨幅	单位：%
    public String maxhc;//最大回撤
    public String xpbl;//夏普比率
    public String hb;//和标量化回撤物倍率
    public String hbpm; //和标量化回撤倍率排名
    public String bdl;//组合波动率
    public String title1;//"双击表头显示/隐藏组合	比较基金	"注：近1-3月、近6-12月、近1-3年、近3年未成立，显示该周期内出业绩 的组合及比较基金涨幅
    public String title2;//"最大回撤对比"
    public String titleDesc2;//最大回撤对比说明	最大回撤表示投资期 内从最高净值滑落到最低净值的最大幅度，反映风险承受的能力，该值越小越好	
    public String maxhcStartDate;//最大回撤对比开始日期
    public String maxhcEndDate;//最大回撤对比结束日期
    public String sxrq;//净值数据日期
    /**
     * Separator used to split dataList1 into its values, as dataList1 is sent as one string.
     */
    public String splitStr;//dataList1 分隔符
    /**
     * Its entries line up one to one with tcrqList, so both must keep the same order and length.
     */
    public String dataListKey;//"组合名称		自定义"----->与tcrqList一一对应
    public List<String> tcrqList;//调仓日期
}
