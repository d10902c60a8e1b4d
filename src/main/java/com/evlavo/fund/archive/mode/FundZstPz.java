/*
 * Response body extending AbsNormalBody for chart settings; its Zst carries the same two
 * DataListBean lists as ChartMode, alongside jjdm.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 走势图配置接口返回
 */
public class FundZstPz extends AbsNormalBody {

    public Zst zst;
    public String jjdm;

    public static class Zst {


        public List<ChartMode.DataListBean> dataList1;
        public List<ChartMode.DataListBean> dataList2;

    }
}
