/*
 * Fragment showing allocation rows, like FragGnAssetsHoldDetail. initData attaches an adapter
 * given null data, and setAnalysisData builds rows through AssetAnalysisHelper and passes them to
 * the list.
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

public class FragGwAssetsHoldDetail extends AbsHbFrag {

    @BindView(R.id.lv_assets_analysis_detail)
    MoreItemLayout lvAssetsAnalysisDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_assets_analysis_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unlike FragGnAssetsHoldDetail, the adapter is not kept in a field; the list holds the
        // only reference.
        lvAssetsAnalysisDetail.enableMore(false).bindAdapter(new AdpAssetsAnalysisDetail(getActivity(), null));
    }

    /**
     * Must run after initData; index 0 builds domestic rows and 1 builds overseas rows, and
     * matched holdings in mDatas are flagged.
     */
    public void setAnalysisData(AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo protoInfo, int index, List<PropertyEntity> mDatas) {
        List<AssetsAnalysisDetail> details = AssetAnalysisHelper.buildAnalysisDetails(protoInfo, index, mDatas);
        lvAssetsAnalysisDetail.setData(details);
    }
}
