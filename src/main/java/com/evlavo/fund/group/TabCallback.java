package com.evlavo.fund.group;

import android.view.View;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;

/**
 * The recommended groups page's holding load: with the user's holding (its type and funds) the chart
 * compares each group with it, the user's type is shown, and its tab opens first; without one (not logged
 * in, nothing held) the balanced tab does. Either way the tabs work from then on.
 */
public class TabCallback implements IReqNetFinished {

    private static final String[] RISK_CODES = {"tzzhbsx", "tzzhphx", "tzzhjjx"};

    private final FragRecommendGroupTab page;

    public TabCallback(FragRecommendGroupTab page) {
        this.page = page;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (page.getActivity() == null) {
            return;
        }
        page.dismissProgress(null, 0);
        View tab = page.mTvCommon;
        if (result.isSuccess() && result.mData instanceof AssetCompTypeProto.AssetCompType) {
            AssetCompTypeProto.AssetCompType hold = (AssetCompTypeProto.AssetCompType) result.mData;
            page.chartProvider.setUserHoldType(hold.getZhlxcode());
            page.chartProvider.setUserHoldDetail(PropertyListLoader.buildUploadJson(hold.getCompDetailListList(), true));
            page.mTvUserRiskType.setText(hold.getZhlxdesc());
            if (RISK_CODES[0].equals(hold.getZhlxcode())) {
                tab = page.mTvLow;
            } else if (RISK_CODES[2].equals(hold.getZhlxcode())) {
                tab = page.mTvHigh;
            }
        }
        page.isReady = true;
        page.onXmlBtClick(tab);
    }
}
