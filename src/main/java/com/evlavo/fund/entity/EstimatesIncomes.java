package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

/**
 * 说明:小金库预估收益列表; the trade reply's body is the array itself, which the parser puts in
 * the list field.
 */
public class EstimatesIncomes extends AbsBody {
    private ArrayList<EstimatesIncomeItem> mList;

    public EstimatesIncomes(HeaderInfo headInfo) {
        super(headInfo);
    }

    public ArrayList<EstimatesIncomeItem> getmList() {
        return mList;
    }
}
