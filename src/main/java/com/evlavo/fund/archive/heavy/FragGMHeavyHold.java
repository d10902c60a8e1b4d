/*
 * Fragment that shows a fund's heavy stock holdings as a ring chart, a list and two summary
 * labels. parseArguments decodes a ZccgInfo from the bundle, sorts its stock list by market value
 * from largest down, and wraps the entries as StockHoldItems coloured from a palette in the
 * adapter. The chart is then built from that same adapter's items. updateSummary fills the value
 * and concentration labels only when decoding produced an info.
 */
package com.evlavo.fund.archive.heavy;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.chart.common.ChartItem;
import com.evlavo.fund.common.proto.ZccgInfoListProtos;
import com.evlavo.fund.widgets.CircleView;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.MathUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragGMHeavyHold extends AbsHbFrag {

    /**
     * Passed to StockHoldItem.fromList; the final colour is reused for the placeholder slice shown
     * when there are no holdings.
     */
    private static int[] colors = {
        -431817, -4560696, -12409355, -291840, -9466136, -1984194, -16723973, -11826490, -3300507,
        -9457059, -1448477};

    private ZccgInfoListProtos.ZccgInfo info;
    /**
     * Created on the first parseArguments call and kept afterwards; both the list and the chart
     * read their entries from it.
     */
    private StockHoldAdapter adapter;

    @BindView(R.id.circle_view)
    CircleView mCircleView;
    @BindView(R.id.tv_property_val)
    TextView mTvProperty;
    @BindView(R.id.tv_property_val1)
    TextView mTvProperty1;
    @BindView(R.id.lv_assets)
    ListView mListView;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_gm_heavy_hold_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mListView.setFocusable(false);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        try {
            // A missing key or undecodable bytes leave info unchanged; the exception is only
            // printed.
            byte[] data = savedInstanceState.getByteArray("IT_ENTITY");
            if (null != data) {
                info = ZccgInfoListProtos.ZccgInfo.parseFrom(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == info) {
            // Built only once, so a later call keeps the first adapter's items.
            if (null == adapter) {
                adapter = new StockHoldAdapter(getActivity(), null);
            }
        } else {
            // Sorting before fromList makes the list rows, and the chart slices built from them,
            // follow market value order with the largest first.
            List<ZccgInfoListProtos.StockList> data = sortByMarketValue(info.getStockListList());
            if (null == adapter) {
                adapter = new StockHoldAdapter(getActivity(), StockHoldItem.fromList(data, colors));
            }
        }
        mListView.setAdapter(adapter);
        ViewUtils.setListViewHeight(mListView);
        setupCircleView();
        // updateSummary needs info and the chart setup needs adapter, so both run after the branch
        // above.
        updateSummary();
    }

    private void setupCircleView() {
        mCircleView.setDivider(0);
        mCircleView.setDividerColor(0);
        mCircleView.setWdivH(1);
        mCircleView.setInnerDivOut(0.7777778f);

        mCircleView.setEnabled(false);
        mCircleView.setTxtColor(0xff999999);
        mCircleView.setBackGroudColor(getResources().getColor(com.umeng.R.color.fd_window_bg));
        mCircleView.setOffset(-90);

        mCircleView.setAnimFillAfter(true);
        mCircleView.setRateIncrease(true);
        mCircleView.setEnableCentTxt(false);
        mCircleView.setTexSize(SysUtils.getDimension(getActivity(), 2,
            22));
        // Chart entries are read from the adapter, so this must follow adapter creation.
        mCircleView.setData(buildChartItems(adapter));
    }

    private List<ChartItem> buildChartItems(StockHoldAdapter la) {
        List<StockHoldItem> ls = la.getItems();
        int len = ls == null ? 0 : ls.size();
        List<ChartItem> re = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            StockHoldItem li = ls.get(i);
            re.add(new ChartItem(li, null));
        }
        // A null or empty list still yields one full slice: value 100 labelled 其他 in the last
        // palette colour, with empty strings for the two trailing fields.
        if (re.size() == 0) {
            re.add(new ChartItem(
                new StockHoldItem(100, -1, "其他", colors[colors.length - 1], "", ""),
                null));
        }
        return re;
    }

    /**
     * 根据市值进行排序。
     */
    List<ZccgInfoListProtos.StockList> sortByMarketValue(List<ZccgInfoListProtos.StockList> stockList) {
        // Null and lists of fewer than two entries come back unchanged; otherwise a copy is
        // sorted, so the caller's list is not modified.
        if (stockList != null && stockList.size() >= 2) {
            List<ZccgInfoListProtos.StockList> list = new ArrayList<ZccgInfoListProtos.StockList>(stockList);
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // The raw Comparator casts each element; the copy holds only StockList
                    // entries, so the casts succeed.
                    return compareMarketValue((ZccgInfoListProtos.StockList) o1, (ZccgInfoListProtos.StockList) o2);
                }

                // The arguments are swapped into Float.compare: for "5.2" versus "10" it computes
                // compare(10, 5.2) > 0, so the 10 entry sorts first. Collections.sort is stable,
                // so ties, including two unparseable values, keep their input order.
                public int compareMarketValue(ZccgInfoListProtos.StockList item, ZccgInfoListProtos.StockList other) {
                    // Descending order: a market value that cannot be parsed counts as 0.
                    return Float.compare(MathUtils.parseFloat(other.getMarketValue(), 0),
                        MathUtils.parseFloat(item.getMarketValue(), 0));
                }
            });
            return list;
        }
        return stockList;
    }

    private void updateSummary() {
        if (null != info) {
            // Same placeholder rule as the asset total: "--" is shown alone, and any other text
            // gets the 亿元 suffix.
            String str = FormatUtils.formatNumber(info.getHeavyExtent(),null,"--");
            str = ("--".equals(str)) ? str : str + "亿元";
            mTvProperty.setText(str);
            // The concentration text goes straight to formatPercent, and the result fills the %1$s
            // slot after the 持股集中度 label.
            mTvProperty1.setText(String.format("持股集中度 %1$s",
                com.evlavo.fund.base.utils.FormatUtils.formatPercent(null, info.getConcentration())));
        }
    }


}
