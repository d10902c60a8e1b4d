package com.evlavo.fund.property.analys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto;
import com.evlavo.fund.group.PropertyListLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.property.FragGnAssetsHoldDetail;
import com.evlavo.fund.property.FragGwAssetsHoldDetail;
import com.evlavo.fund.property.adapter.AdpAssetsAnalysisFragPage;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.widgets.XPieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产配置分析 (/gm/FragTabAssetAnalysis): the user's holdings split by asset class. The holdings
 * are collected by PropertyListLoader (the asset overview, plus the private funds in the
 * private-fund version) and sent as the holding list (ccmx) to FUND_ASSETALLOCATIONANALYSE; the
 * answer fills the pie chart and its domestic and overseas lists, whose product rows take the
 * amounts held. Opened from the mine tab, the configuration reason page and the profit report with
 * IT_STATUS (the user holds private funds) and IT_FROM; with IT_STATUS the page offers the
 * analysis that includes them (/gm/FragTabSmAssetAnalysis).
 */
public class FragTabAssetAnalysis extends AbsHbFrag implements AnalysContract.AnalysView {

    private static final int REQ_ANALYSE = 1;

    private XPieChart mPieChart;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mTvEmpty;
    private TextView mTvSimuEntry;
    private AdpAssetsAnalysisFragPage mPageAdapter;

    private boolean hasSimuAssets;
    private String from;
    private List<PropertyEntity> holdings = new ArrayList<>();
    private AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo analysis;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_asset_analysis;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mPieChart = rootView.findViewById(R.id.pie_asset_analysis);
        mTabLayout = rootView.findViewById(R.id.tab_asset_analysis);
        mViewPager = rootView.findViewById(R.id.vp_asset_analysis);
        mTvEmpty = rootView.findViewById(R.id.tv_asset_analysis_empty);
        mTvSimuEntry = rootView.findViewById(R.id.tv_simu_asset_analysis);
        mPageAdapter = new AdpAssetsAnalysisFragPage(getChildFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The chart's domestic and overseas halves switch the list below, and the tabs switch the
        // chart's highlighted half.
        mPieChart.setOnSwitchListener(oversea -> mViewPager.setCurrentItem(oversea ? 1 : 0));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPieChart.setOverSea(position == 1);
            }
        });
        mTvSimuEntry.setOnClickListener(v -> RouterHelper.launchFrag(FragTabAssetAnalysis.this,
                "/gm/FragTabSmAssetAnalysis", BundleBuilder.build("资产配置分析", "IT_FROM", from)));
    }

    @Override
    protected void initData(Bundle args) {
        if (args != null) {
            hasSimuAssets = args.getBoolean("IT_STATUS", false);
            from = args.getString("IT_FROM");
        }
        mTvSimuEntry.setVisibility(hasSimuAssets && !includesSimuAssets() ? View.VISIBLE : View.GONE);
        loadHoldings();
    }

    /** Whether the analysis takes in the private-fund holdings too. */
    protected boolean includesSimuAssets() {
        return false;
    }

    private void loadHoldings() {
        showLoadingMsg("正在请求...", false, false);
        new PropertyListLoader(getActivity(), this::onHoldingsLoaded)
                .setPropertyListener(properties -> holdings = properties)
                .setEmptyListener(this::showEmpty)
                .setNeedSmartProvider(includesSimuAssets())
                .requestByType(PropertyListLoader.TYPE_MAIN_PROPERTY, null);
    }

    /** The loader's last answer: on success its data is the holding list as uploaded JSON. */
    private void onHoldingsLoaded(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        if (result.isSuccess() && result.mData instanceof String) {
            FundApi.getAssetAllocationAnalyse(UserCache.getCurrentUser().getHboneNo(), (String) result.mData,
                    REQ_ANALYSE, this::onAnalysisLoaded);
        } else {
            showLoadingDialog(null, 0);
            showEmpty();
        }
    }

    private void onAnalysisLoaded(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        showLoadingDialog(null, 0);
        if (result.isSuccess() && result.mData != null) {
            analysis = (AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo) result.mData;
            onDataLoaded();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onDataLoaded() {
        mTvEmpty.setVisibility(View.GONE);
        mPieChart.setVisibility(View.VISIBLE);
        mPieChart.setAnalyseInfo(analysis);
        // Both lists take holdings from the one list: a holding shown under a domestic class is
        // not shown again overseas.
        Fragment domestic = mPageAdapter.getFragment(0);
        if (domestic instanceof FragGnAssetsHoldDetail && domestic.getView() != null) {
            ((FragGnAssetsHoldDetail) domestic).setAnalysisData(analysis, 0, holdings);
        }
        Fragment oversea = mPageAdapter.getFragment(1);
        if (oversea instanceof FragGwAssetsHoldDetail && oversea.getView() != null) {
            ((FragGwAssetsHoldDetail) oversea).setAnalysisData(analysis, 1, holdings);
        }
    }

    private void showEmpty() {
        mPieChart.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
    }
}
