/*
 * Loads the asset-allocation suggestion for the configuration tab and hands it to the suggestion
 * child page. requestData shows the progress bar and starts one request tagged with
 * HANDLE_TYPE_ASSET. onReqNetFinished hides the bar again and forwards the parsed result, or null
 * on failure, to the first FragConfigSuggestion among the tab fragment's children. The view passed
 * in must be a FragTabConfiguration that also implements LogUploadCallback, because both casts
 * rely on it.
 */
package com.evlavo.fund.property.config;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.property.config.suggest.FragConfigSuggestion;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;

import java.util.List;

public class TabConfigPresenter extends BasePresenterImpl<ConfigContract.ConfigView> implements IReqNetFinished, ConfigContract.ConfigPresenter {

    private FragmentManager childFragmentManager;
    private String fundCode = "";
    private static final int HANDLE_TYPE_ASSET = 1;
    /**
     * The child fragment manager is read once here; with a null view it stays unset.
     */
    public TabConfigPresenter(ConfigContract.ConfigView view) {
        if (null != view) {
            childFragmentManager = ((FragTabConfiguration) view).getChildFragmentManager();
        }
    }

    @Override
    public void requestData(Context context) {
        view.setProgressVisibility(View.VISIBLE);
        String riskLevel = RiskEvaluationHelper.getRiskLevelForReport();
        // fundCode stays the empty string, so the request carries only the risk level and the
        // handle type that routes the reply back here.
        FundApi.getAssetAllocationList(fundCode, riskLevel, HANDLE_TYPE_ASSET,new NetCallback(this, (LogUploadCallback) view));
    }
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies arriving after the view is inactive are dropped, leaving the progress bar as it
        // was.
        if(view.isActive()) {
            switch (result.mReqOpt.getHandleType()) {
                case HANDLE_TYPE_ASSET:
                    view.setProgressVisibility(View.GONE);
                    if (result.isSuccess() && result.mData != null) {
                        dispatchSuggestion((AssetAllocationListProto.AssetAllocationListProtoInfo) result.mData);
                    }else {
                        dispatchSuggestion(null);
                    }
                    break;
            }
        }
    }

    /**
     * Only the first matching child receives the data; if no suggestion page is attached yet, the
     * result is discarded.
     */
    private void dispatchSuggestion(AssetAllocationListProto.AssetAllocationListProtoInfo result){
        List<Fragment> childrenFragment = childFragmentManager.getFragments();
        if(childrenFragment!=null && !childrenFragment.isEmpty()) {
            for(Fragment fragment: childrenFragment) {
                if (fragment instanceof FragConfigSuggestion) {
                    ((FragConfigSuggestion) fragment).setAssetAllocation(result);
                    return;
                }
            }
        }
    }
}
