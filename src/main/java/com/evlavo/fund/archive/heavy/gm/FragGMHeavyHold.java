/*
 * A fragment that shows a fund's top holdings as a ring chart and a list, with a holdings total
 * and a concentration line. parseArguments reads a ZccgInfo from the "IT_ENTITY" bytes. It sorts a
 * copy of its stock list with StockComparator and builds the adapter once from that list and the
 * colors. Then it sizes the list, feeds the same rows to the chart and writes the text through
 * showHeavyExtent. Every step uses bound views, so parseArguments must run after binding.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.chart.CircleView;
import com.evlavo.fund.chart.curve.ChartEntry;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.utils.FundUtils;
import com.evlavo.utils.ToastUtils;
import com.evlavo.fund.common.proto.ZccgInfoListProtos;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 个募 持仓
 */
public class FragGMHeavyHold extends BaseFragment {


    @Bind(R.id.circle_view)
    CircleView mCircleView;
    @Bind(R.id.tv_property_val)
    TextView mTvProperty;
    @Bind(R.id.tv_property_val1)
    TextView mTvProperty1;
    @Bind(R.id.lv_assets)
    ListView mListView;

    private ZccgInfoListProtos.ZccgInfo zccgInfo;
    /**
     * Eleven ARGB colors for the rows. The last one also colors the "其他" placeholder slice.
     */
    private static int[] colors = new int[]{-431817, -4560696, -12409355, -291840, -9466136, -1984194,
            -16723973, -11826490, -3300507, -9457059, -1448477};
    private AdpGMHeavyHold adapter;
    public FragGMHeavyHold() {
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_gm_heavy_hold_layout;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Stops the holdings list from taking focus.
        mListView.setFocusable(false);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        try{
            byte[] bytes = bundle.getByteArray("IT_ENTITY");
            if(bytes != null){
                zccgInfo = ZccgInfoListProtos.ZccgInfo.parseFrom(bytes);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if(zccgInfo==null){
            if(adapter == null) {
                adapter = new AdpGMHeavyHold(getActivity(), null);
            }
        }else {
           // Sorting runs on every call, but the sorted list is used only when the adapter has not
           // been created yet.
           List<ZccgInfoListProtos.StockList> dataList = sortStockList(zccgInfo.getStockListList());
            if(adapter == null) {
                adapter = new AdpGMHeavyHold(getActivity(), StockRatio.fromList(dataList, colors));
            }
        }
        mListView.setAdapter(adapter);
        ViewUtils.setListViewHeight(mListView);
        // Must follow adapter creation, because buildChartData reads the adapter's rows.
        setupCircleView();
        showHeavyExtent();

    }

    private void setupCircleView(){
        mCircleView.setDivider(0);
        mCircleView.setDividerColor(Color.TRANSPARENT);
        mCircleView.setWdivH(1);
        mCircleView.setInnerDivOut(7.0f/9.0f);
        mCircleView.setEnabled(false);
        mCircleView.setTxtColor(0xFF999999);
        mCircleView.setBackGroudColor(getResources().getColor(R.color.window_bg));
        mCircleView.setOffset(-90);
        mCircleView.setAnimFillAfter(true);
        mCircleView.setRateIncrease(true);
        mCircleView.setEnableCentTxt(false);
        mCircleView.setTexSize(SysUtils.getDimension(getActivity(), TypedValue.COMPLEX_UNIT_SP, 22));

        mCircleView.setData(buildChartData(adapter));
    }

    /**
     * Builds one chart entry per holding. For example, 5 holdings give 5 slices, while null or no
     * holdings give one slice of 100 named "其他" in the last color, with empty strings for the last
     * two StockRatio arguments.
     */
    private List<ChartEntry> buildChartData(AdpGMHeavyHold adapter){
        List<StockRatio> data = adapter.getData();
        int count = data == null ? 0 : data.size();
        List<ChartEntry> result = new ArrayList(count);
        for(int i=0;i<count;i++) {
            result.add( new ChartEntry(data.get(i), null));
        }
        if(count ==0) {
            result.add(new ChartEntry(new StockRatio(100, -1, "其他", colors[colors.length-1],"",""), null));
        }
        return result;
    }

    /**
     * 持仓列表排序，返回排序后的副本
     */
    List<ZccgInfoListProtos.StockList> sortStockList(List<ZccgInfoListProtos.StockList> dataList){
       // For a null list or a list with fewer than two items, the same list is returned, not a
       // copy.
       if(dataList == null || dataList.size() < 2) {
           return dataList;
       }
        // Copied because Collections.sort sorts in place; this leaves the caller's list unchanged.
        List<ZccgInfoListProtos.StockList> list = new ArrayList<>(dataList);
        Collections.sort(list, new StockComparator(this));
        return list;
    }

    /**
     * 显示重仓、持股集中度
     */
    private void showHeavyExtent(){
        if(zccgInfo != null){
            // The unit suffix is added only when formatValue did not fall back to the "--"
            // default.
            String propertyStr = ToastUtils.formatValue(zccgInfo.getHeavyExtent(), null, "--");
            if( !"--".equals(propertyStr)){
                propertyStr += "亿元";
            }
            mTvProperty.setText(propertyStr);
            // The concentration is formatted by formatRate with no TextView and put into the
            // template. If zccgInfo is null, both texts keep what the layout had.
            mTvProperty1.setText(String.format("持股集中度 %1$s", FundUtils.formatRate((TextView) null, zccgInfo.getConcentration())));
        }
    }
}
