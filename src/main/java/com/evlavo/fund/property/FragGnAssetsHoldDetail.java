/*
 * Fragment showing allocation rows in a bound list. initData attaches an adapter given null data.
 * setAnalysisData later builds rows through AssetAnalysisHelper and passes them to the list with
 * setData.
 */
package com.evlavo.fund.property;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto;
import com.evlavo.fund.entity.AssetsAnalysisDetail;
import com.evlavo.fund.property.adapter.AdpAssetsAnalysisDetail;

import java.util.List;

public class FragGnAssetsHoldDetail extends AbsHbFrag {

    @BindView(R.id.lv_assets_analysis_detail)
    MoreItemLayout lvAssetsAnalysisDetail;
    AdpAssetsAnalysisDetail adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_assets_analysis_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new AdpAssetsAnalysisDetail(getActivity(), null);
        lvAssetsAnalysisDetail.enableMore(false).bindAdapter(adapter);
    }

    /**
     * Must run after initData, because the list has no adapter until then. index 0 builds domestic
     * rows and 1 builds overseas rows, and matched holdings in mDatas are flagged as a side
     * effect.
     */
    public void setAnalysisData(AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo protoInfo, int index, List<PropertyEntity> mDatas) {
        List<AssetsAnalysisDetail> details = AssetAnalysisHelper.buildAnalysisDetails(protoInfo, index, mDatas);
        lvAssetsAnalysisDetail.setData(details);
    }
}
