/*
 * Fragment that shows an asset allocation breakdown as a ring chart, a list and a total.
 * parseArguments decodes a ZccgInfo from the bundle and builds the adapter from its allocation
 * details, coloured from a fixed palette. The chart is then built from that same adapter's items,
 * so chart slices and list rows come from one source. The total label is written only when
 * decoding produced an info.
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

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

public class FragAssetAllocation extends AbsHbFrag {

    /**
     * Handed to AssetRatioItem.fromList; its last entry also colours the placeholder slice shown
     * when there are no items.
     */
    private static int[] colors = {
        -431817, -4560696, -12409355, -291840, -9466136, -1984194, -16723973, -11826490, -3300507,
        -9457059, -1448477};

    private ZccgInfoListProtos.ZccgInfo        info;
    private AdpAssetAllocation   adapter;

    @BindView(R.id.circle_view)
    CircleView   mCircleView;
    @BindView(R.id.tv_property_val)
    TextView      mTvProperty;
    @BindView(R.id.lv_assets)
    ListView  mListView;


    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_gm_asset_allocation_layout;
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        try {
            // A missing IT_ENTITY key or undecodable bytes leave info as it was; a parse exception
            // is only printed.
            byte[] data = savedInstanceState.getByteArray("IT_ENTITY");
            if (null != data) {
                info = ZccgInfoListProtos.ZccgInfo.parseFrom(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == info) {
            // The adapter is created only once; a later call keeps the first adapter and its items
            // even if new data was parsed.
            if (null == adapter) {
                adapter = new AdpAssetAllocation(getActivity(), null);
            }
        } else {
            List<ZccgInfoListProtos.ZcpzInfoDetail> data = info.getZcpzListList();
            if (null == adapter) {
                adapter = new AdpAssetAllocation(getActivity(), AssetRatioItem.fromList(data, colors));
            }
        }
        mListView.setAdapter(adapter);
        // Runs after setAdapter so the list's adapter is already in place when its height is set.
        ViewUtils.setListViewHeight(mListView);
        // setupCircleView reads adapter, so it must come after the adapter is created above.
        setupCircleView();
        if (null != info) {
            // Text equal to the "--" placeholder is shown as is; anything else gets the 亿元 unit
            // appended, so "12.3" becomes "12.3亿元".
            String str = FormatUtils.formatNumber(info.getTotalExtent(),null,"--");
            str = ("--".equals(str)) ? str : str + "亿元";
            mTvProperty.setText(str);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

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
        // Chart entries come from the adapter, so chart data has to be set after the adapter
        // exists.
        mCircleView.setData(buildChartItems(adapter));
    }

    private List<ChartItem> buildChartItems(AdpAssetAllocation la) {
        List<AssetRatioItem> ls = la.getItems();
        // A null item list, as when no data was decoded, is treated as empty.
        int len = ls == null ? 0 : ls.size();
        List<ChartItem> re = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            AssetRatioItem li = ls.get(i);
            re.add(new ChartItem(li, null));
        }
        // With no items the chart still gets one full entry: value 100 labelled 其它 in the last
        // palette colour, so the chart is never handed an empty list.
        if (re.size() == 0) {
            re.add(new ChartItem(
                new AssetRatioItem(100, -1, "其它", colors[colors.length - 1]),
                null));
        }
        return re;
    }


}
