/*
 * A fragment that shows an asset allocation as a ring chart, a list and a total. parseArguments
 * reads a ZccgInfo message from the "IT_ENTITY" bytes and builds the adapter from its zcpz list
 * and the shared colors. It then sizes the list, builds the chart from the same adapter rows and
 * writes the total extent. It uses the bound views, so it must run after the views are bound.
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
import com.evlavo.utils.ToastUtils;
import com.evlavo.fund.common.proto.ZccgInfoListProtos;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个募 资产配置
 */
public class FragAssetAllocation extends BaseFragment {


    @Bind(R.id.circle_view)
    CircleView mCircleView;
    @Bind(R.id.tv_property_val)
    TextView mTvProperty;
    @Bind(R.id.lv_assets)
    ListView mListView;

    private ZccgInfoListProtos.ZccgInfo zccgInfo;
    /**
     * Eleven ARGB colors for the rows. The last one also colors the placeholder slice that
     * buildChartData adds when there is no data.
     */
    private static int[] colors = new int[]{-431817, -4560696, -12409355, -291840, -9466136, -1984194,
            -16723973, -11826490, -3300507, -9457059, -1448477};
    private AdpAssetAllocation adapter;
    public FragAssetAllocation() {
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_gm_asset_allocation_layout;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        // A null bundle or a parse failure falls into this catch. zccgInfo then keeps its earlier
        // value, which is null on the first call, so the code below builds an empty adapter.
        try{
            byte[] bytes = bundle.getByteArray("IT_ENTITY");
            if(bytes != null){
                zccgInfo = ZccgInfoListProtos.ZccgInfo.parseFrom(bytes);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if(zccgInfo==null){
            // The adapter is made only once. If parseArguments runs again, the rows from the first
            // call stay, even when new bytes arrive.
            if(adapter == null) {
                adapter = new AdpAssetAllocation(getActivity(), null);
            }
        }else {
            if(adapter == null) {
                List<ZccgInfoListProtos.ZcpzInfoDetail> dataList = zccgInfo.getZcpzListList();
                adapter = new AdpAssetAllocation(getActivity(), AssetRatioItem.fromList(dataList, colors));
            }
        }
        mListView.setAdapter(adapter);
        ViewUtils.setListViewHeight(mListView);
        // Must come after the adapter exists, because buildChartData reads its rows.
        setupCircleView();
        if (zccgInfo != null) {
            String propertyStr = ToastUtils.formatValue(zccgInfo.getTotalExtent(), null, "--");
            // The unit suffix is added only when formatValue did not return the "--" default
            // passed to it. If zccgInfo is null, the layout's own text stays.
            if( !"--".equals(propertyStr)){
                propertyStr += "亿元";
            }
            mTvProperty.setText(propertyStr);
        }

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


        // The ring gets exactly the rows the list shows, so slices and list rows line up one to
        // one.
        mCircleView.setData(buildChartData(adapter));
    }

    /**
     * Builds one chart entry per adapter row. For example, 3 rows give 3 entries, while a null or
     * empty list gives a single entry of 100 named "其它" in the last color, so the ring is never
     * drawn empty.
     */
    private List<ChartEntry> buildChartData(AdpAssetAllocation adapter){
        List<AssetRatioItem> data = adapter.getData();
        int count = data == null ? 0 : data.size();
        List<ChartEntry> result = new ArrayList(count);
        for(int i=0;i<count;i++) {
            result.add( new ChartEntry(data.get(i), null));
        }
        if(count ==0) {
            result.add(new ChartEntry(new AssetRatioItem(100, -1, "其它", colors[colors.length-1]), null));
        }
        return result;
    }
}
