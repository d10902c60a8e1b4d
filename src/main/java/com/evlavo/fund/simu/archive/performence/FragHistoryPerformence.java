/*
 * Shows a fund's history performance screen. initData reads the IT_FROM argument and issues three
 * SimuRequests calls back to back, each tagged with a handle type, and every response comes back
 * through onReqNetFinished. That callback stores the body and sets a flag for its type. Once all
 * three flags are set, it builds the adapter data: fillPerformList merges the TYPE_BJJZ and
 * TYPE_YJ period lists into one table, and fillYdhbList groups the TYPE_YDHB items by year. If no
 * data was stored for any of the three, the empty view is shown instead.
 */
package com.evlavo.fund.simu.archive.performence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmPerformanceBody;
import com.evlavo.fund.simu.entity.SmYdhbBody;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史业绩
 */
public class FragHistoryPerformence extends AbsHbFrag implements IReqNetFinished {
    /**
     * Each request is tagged with one of these, and the adapter keys its sections by TYPE_BJJZ and
     * TYPE_YDHB.
     */
    private static final int TYPE_BJJZ = 1;
    private static final int TYPE_YJ = 2;
    private static final int TYPE_YDHB = 3;
    private String fromType;

    @BindView(R.id.rcv_performence)
    RecyclerView mRcvPerfromence;
    private String expireDate;
    private String bjjzName;
    private AdpSmPerformList adapter;
    /**
     * Period rows from the TYPE_YJ response, placed after yjDataList in the table.
     */
    List<SmPerformanceBody.YjItem> yjItems;
    /**
     * Period rows from the TYPE_BJJZ response, placed first in the table.
     */
    private List<SmPerformanceBody.YjItem> yjDataList;
    private SmPerformanceBody yjBody;
    private SmPerformanceBody bjjzBody;
    private SmYdhbBody ydhbBody;

    /**
     * Each flag is set when its response arrives, even if the request failed, so one failed
     * request does not stop the other two from being shown.
     */
    private boolean bjjzLoaded = false;
    private boolean yjLoaded = false;
    private boolean ydhbLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_his_performence_layout;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        mRcvPerfromence.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData(Bundle bundle) {
        fromType = bundle.getString("IT_FROM");
        adapter = new AdpSmPerformList(getActivity(), this);
        mRcvPerfromence.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        showLoadingMsg("加载中...",false,false);
        // Responses may arrive in any order, which is why each type has its own flag.
        SimuRequests.getHistoryPerformance(fromType,TYPE_BJJZ, this);
        SimuRequests.getYearPerformance(fromType, TYPE_YJ, this);
        SimuRequests.getYdhb(fromType, "1", null, null,TYPE_YDHB, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rsp) {
        // A response that arrives after the activity is gone is dropped without setting a flag, so
        // nothing is built.
        if(null == getActivity()){//数据返回时activity以摧毁处理
            return;
        }
        int handleType = rsp.mReqOpt.getHandleType();
        if (handleType == TYPE_YJ){
            yjLoaded = true;
            if(rsp.isSuccess() && rsp.mData != null){
                yjBody = (SmPerformanceBody) rsp.mData;
                yjItems = yjBody.getDataArray();
            }
        } else if (handleType == TYPE_BJJZ){
            bjjzLoaded = true;
            if(rsp.isSuccess() && rsp.mData != null){
                bjjzBody = (SmPerformanceBody) rsp.mData;
                String expDate = bjjzBody.getExpireDate();
                bjjzName = bjjzBody.getBjjzmc();
                // For example, 20240131 becomes 2024-01-31, which is used as the table's title
                // description.
                expireDate = DateUtils.formatDate(expDate, "yyyyMMdd", "yyyy-MM-dd");
                this.yjDataList = bjjzBody.getDataArray();
            }
        } else if (handleType == TYPE_YDHB){
            ydhbLoaded = true;
            if (rsp.isSuccess() && rsp.mData != null){
                ydhbBody = (SmYdhbBody) rsp.mData;
            }
        }
        // Runs once, on the third response to arrive, and builds from whatever was stored; missing
        // data leaves its fields null.
        if(bjjzLoaded && yjLoaded && ydhbLoaded) {
            showLoadingDialog(null, 0);
            fillPerformList(this.yjDataList,this.yjItems,expireDate);
            fillYdhbList(ydhbBody);
        }

        tryShowContent();
    }

    /**
     * Builds table rows, each made of a label cell followed by one cell per period, with dataArray
     * periods before yearArray periods. titles gets an empty header for the label column plus one
     * time text per period. For example, 2 TYPE_BJJZ periods and 1 TYPE_YJ period give 4 titles
     * and 4 cells per row.
     */
    private void fillPerformList(List<SmPerformanceBody.YjItem> dataArray,List<SmPerformanceBody.YjItem> yearArray,String expireDate) {
        List<List<SmPerformence>> items = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<SmPerformence> itShouy = new ArrayList<>();
        List<SmPerformence> itBjjz = new ArrayList<>();
        List<SmPerformence> itPj = new ArrayList<>();
        List<SmPerformence> itPm = new ArrayList<>();
        titles.add("");
        itShouy.add(new SmPerformence("1", "收益回报", null, null));
        // The bjjzName row is filled only when the TYPE_BJJZ response gave a name. Otherwise
        // itBjjz stays empty and is left out below.
        if(!TextUtils.isEmpty(bjjzName)){
            itBjjz.add(new SmPerformence("1", bjjzName, null, null));
        }
        itPj.add(new SmPerformence("1", "同类平均", null, null));
        // Unlike the other rows, the rank row uses type "2" and puts its text in the third
        // argument, adding rank and grade for each period.
        itPm.add(new SmPerformence("2", null, "同类排名", null));

        if (dataArray != null) {
            for (int i=0 ; i<dataArray.size();i++){
                SmPerformanceBody.YjItem itex = dataArray.get(i);
                titles.add(itex.getTimeText());
                itShouy.add(new SmPerformence("1", itex.getIncome(), null, null));
                if(!TextUtils.isEmpty(bjjzName)){
                    itBjjz.add(new SmPerformence("1", itex.getBjjzIncome(), null, null));
                }
                itPj.add(new SmPerformence("1", itex.getTlpj(), null, null));
                itPm.add(new SmPerformence("2", "", itex.getRank(), itex.getRankGrade()));
            }
        }
        if (yearArray != null) {
            for (int i=0 ; i<yearArray.size();i++){
                SmPerformanceBody.YjItem itex = yearArray.get(i);
                titles.add(itex.getTimeText());
                itShouy.add(new SmPerformence("1", itex.getIncome(), null, null));
                if(!TextUtils.isEmpty(bjjzName)){
                    itBjjz.add(new SmPerformence("1", itex.getBjjzIncome(), null, null));
                }
                itPj.add(new SmPerformence("1", itex.getTlpj(), null, null));
                itPm.add(new SmPerformence("2", "", itex.getRank(), itex.getRankGrade()));
            }
        }
        items.add(itShouy);
        if(!FormatUtils.isEmpty(itBjjz)){
            items.add(itBjjz);
        }
        items.add(itPj);
        items.add(itPm);

        // Both period sources go into the single TYPE_BJJZ section.
        HomeItem<List<List<SmPerformence>>> hItem = new HomeItem<>(TYPE_BJJZ, items);
        hItem.setTitleDes(expireDate);
        adapter.setHisTableTitles(titles);
        adapter.putItem(TYPE_BJJZ,hItem);
    }

    private void tryShowContent() {
        // This checks yjItems rather than yjBody, so a TYPE_YJ body without an item list counts as
        // empty.
        if (bjjzBody ==null && yjItems == null && ydhbBody == null && bjjzLoaded && yjLoaded && ydhbLoaded) {
            showEmptyView();
        }
    }

    /**
     * 按年份分组月度回报数据
     */
    private void fillYdhbList(SmYdhbBody body) {
        // With no body or no items, the TYPE_YDHB section is never put into the adapter.
        if (body == null) {
            return;
        }
        List<SmYdhbBody.Item> dataList = body.getDataArray();
        if (FormatUtils.isEmpty(dataList)) {
            return;
        }
        List<String> titles = new ArrayList<>();
        Map<String,List<SmYdhbBody.Item>> values = new HashMap<>();
        for (SmYdhbBody.Item it : dataList) {
            // Undated items are skipped because the year key comes from the date.
            if (StringUtils.isEmpty(it.getYdhbDate())) {
                continue;
            }
            String key = DateUtils.formatDate(it.getYdhbDate(), "yyyyMM", "yyyy");
            List<SmYdhbBody.Item> list2;
            // The HashMap keeps no order, so titles records years in the order first seen. For
            // example, dates 202402, 202401 and 202312 give titles [2024, 2023], with two items
            // under 2024.
            if ((list2 = values.get(key)) == null) {
                list2 = new ArrayList<>();
                list2.add(it);
                titles.add(key);
                values.put(key, list2);
            } else {
                list2.add(it);
            }
        }
        HomeItem<List<String>> hItem = new HomeItem<>(TYPE_YDHB, titles);
        hItem.setTitleDes(DateUtils.formatDate(body.getExpireDate(), "yyyyMMdd", "yyyy-MM-dd"));
        adapter.setPerformData(body.getBjjz(), values, body);
        adapter.putItem(TYPE_YDHB, hItem);
    }

}
