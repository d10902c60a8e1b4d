/*
 * Shows one manager's page: a header with a summary and a nested list of current funds, above a
 * main list of past funds. initViews adds the header and finds its views. initData sets up both
 * adapters and then loads the MultiManagerinfo cached under the key that its Bundle holds under
 * IT_KEY, the same key AdpFundMagerPager passes in. showManagerInfo fills the header and both
 * lists from the manager whose getRyxm equals the IT_FROM name, and a tap on either list opens the
 * fund detail through FundCollectHelper.
 */
package com.evlavo.fund.archive.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 基金经理：详情基金
 */
public class FragFundManager extends FragNewHbList {
    private TextView tvYear;
    private TextView tvReback;
    private TextView tvType;
    private ExpandTextView etvDescription;
    private LinearLayout llIntro;
    private ListView listCurrentFunds;
    private TextView tvManagerFund;
    private TextView tvHistoryFunds;
    private AdpFundMager adpFundMager;
    private AdpFundMagerHistoryFunds adpHistoryFunds;

    /**
     * Manager name from the Bundle; only an exact match with a manager's getRyxm fills the page.
     */
    private String itFrom;
    private FundClassTypes fundInfoMgr;
    /**
     * Current funds of the matched manager, kept so the nested list's click handler can map a row
     * position back to an item; null until a match is found.
     */
    private List<MultiManagerinfoProto.CurManagedFundInfo> curFunds;
    private MultiManagerinfoProto.MultiManagerinfo managerInfo;

    @Override
    protected void initViews(View inflatedView, Bundle savedInstanceState) {
        super.initViews(inflatedView, savedInstanceState);
        // The header holds the summary and the current-fund list, while listView itself shows the
        // history funds, so header position 0 is offset in onItemClick.
        View mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.frag_fund_gm_mager_header_layout, null);
        listView.addHeaderView(mHeader);
        listView.setVerticalScrollBarEnabled(false);

        tvYear = mHeader.findViewById(R.id.tv_mager_year);
        tvReback = mHeader.findViewById(R.id.tv_mager_reback);
        tvType = mHeader.findViewById(R.id.tv_mager_type);
        tvManagerFund = mHeader.findViewById(R.id.tv_manager_fund);
        llIntro = mHeader.findViewById(R.id.ll_mager_intro);
        etvDescription = mHeader.findViewById(R.id.etv_manager_description);

        listCurrentFunds = mHeader.findViewById(R.id.list_current_funds);
        tvHistoryFunds = mHeader.findViewById(R.id.tv_history_funds);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        llIntro.setVisibility(View.GONE);

        // Adapters are created only once, so a repeated initData on the same instance reuses them
        // together with the items they hold.
        if(adpFundMager == null){
            adpFundMager = new AdpFundMager(getActivity(),null);
        }
        if(adpHistoryFunds == null){
            adpHistoryFunds = new AdpFundMagerHistoryFunds(getActivity(),null);
        }
        listCurrentFunds.setAdapter(adpFundMager);
        listView.setAdapter(adpHistoryFunds);
        // Both lists drop their dividers; history rows draw their own divider view instead.
        listCurrentFunds.setDivider(null);
        listView.setDividerHeight(0);
        contentView.setBackgroundColor(Color.parseColor("#f2f5f9"));
        listView.setBackgroundColor(Color.parseColor("#f2f5f9"));

        if(fundInfoMgr == null){
            fundInfoMgr = FundClassTypes.getInstance();
        }
        // Must run after both adapters are attached and fundInfoMgr is set, because
        // showManagerInfo fills the adapters and resolves fund types through fundInfoMgr.
        loadFromCache(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Data here comes only from the cache, so pull-to-refresh just finishes without reloading
        // anything.
        refreshLayout.finishRefresh();
    }

    private void loadFromCache(Bundle savedInstanceState) {
        itFrom = savedInstanceState.getString("IT_FROM");
        // A missing entry, for example after the tab screen's onDestroy removed it, leads to the
        // empty layout; the cast expects the stored value to be a MultiManagerinfo.
        Object cache = CacheStore.get(savedInstanceState.getString("IT_KEY"));
        if (cache != null) {
            managerInfo = (MultiManagerinfoProto.MultiManagerinfo) cache;
            showManagerInfo(managerInfo);
            setItemClickListener();
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            listCurrentFunds.setVisibility(View.INVISIBLE);
        }
    }

    private void setItemClickListener() {
        listCurrentFunds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps before curFunds is set and positions past its end; the nested list
                // has no header, so position indexes curFunds directly.
                if(curFunds == null || curFunds.isEmpty() || curFunds.size() <=position){
                    return;
                }

                MultiManagerinfoProto.CurManagedFundInfo fundInfo = curFunds.get(position);
                if (null != fundInfo) {
                    FundCollectHelper.openFundDetailByCode(FragFundManager.this, fundInfo.getJjdm(), fundInfo.getJjjc(), "", 0);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if(position ==0){
            return;
        }
        // getItemAtPosition counts the header, so position 1 yields the first history item with no
        // offset subtracted.
        MultiManagerinfoProto.HisManagedFundInfo fundList = (MultiManagerinfoProto.HisManagedFundInfo)parent.getItemAtPosition(position);
        if (null != fundList) {
            FundCollectHelper.openFundDetailByCode(this, fundList.getJjdm(), fundList.getJjjc(), "", 0);
        }
    }

    private void showManagerInfo(MultiManagerinfoProto.MultiManagerinfo mgr) {
        List<MultiManagerinfoProto.ManagerDetailInfo> managerArray = mgr.getManagerArrayList();
        int mgrCnt = managerArray == null ? 0 : managerArray.size();
        // No managers at all gives the same empty state as a missing cache entry.
        if (mgrCnt == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            listCurrentFunds.setVisibility(View.INVISIBLE);
            return;
        }
        for (int i = 0; i < mgrCnt; i++) {
            MultiManagerinfoProto.ManagerDetailInfo manager = mgr.getManagerArray(i);
            // The first manager whose name matches wins; if none matches, the loop ends with the
            // header and lists as initData left them.
            if ((manager != null) && (StringUtils.isEqual(itFrom, manager.getRyxm()))) {

                String intro = manager.getRyjj();
                // The intro block starts GONE in initData and appears only when there is intro
                // text.
                if (!StringUtils.isEmpty(intro)) {
                    ViewUtils.setVisibility(llIntro, View.VISIBLE);
                    etvDescription.setContent(intro);
                }

                String manageTime = manager.getCysj();
                if (StringUtils.isEmpty(manageTime)) {
                    manageTime = "暂无数据";
                }
                tvYear.setText( manageTime);

                FormatUtils.setRateText(tvReback, manager.getNjhb());
                if (!StringUtils.isEmpty(manager.getDbwzfl())) {
                    FundClassTypes.FundTypeInfo fundTypeInfo = fundInfoMgr.getTypeInfo(manager.getDbwzfl());
                    tvType.setText(fundTypeInfo.FundName);
                } else {
                    tvType.setText("暂无数据");
                }

                curFunds = manager.getCurFundArrayList();
                // fundNum feeds the header count, so for five current funds tvManagerFund reads
                // (5支).
                int fundNum =curFunds == null ? 0 : curFunds.size();
                adpFundMager.setItems(curFunds, true);

                List<MultiManagerinfoProto.HisManagedFundInfo> hisFunds = manager.getHisFundArrayList();
                if (hisFunds != null && !hisFunds.isEmpty()) {
                    adpHistoryFunds.setItems(hisFunds, true);
                }else {
                    ViewUtils.setVisibility(tvHistoryFunds, View.GONE);
                }
                tvManagerFund.setText("(" + fundNum + "支)");
                // Runs after setItems so the nested list is measured with the new rows.
                ViewUtils.fixListViewHeight(listCurrentFunds);
                break;
            }
        }
    }
}
