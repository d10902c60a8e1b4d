/*
 * Shows the analysis of a created fund group from the bundle written by
 * FragFoundGroup.openGroupDetail. The composite bytes are parsed, and the chart is bound only if
 * the parse works and the DIY text is non-empty; otherwise the request-error view is shown.
 * analyParams collects the hold type, hold detail, DIY text, group type and chart info, and is
 * handed to the FundGroupAnaly view. Edit returns RESULT_EDIT_GROUP and back returns
 * RESULT_DETAIL_CLOSED; one-click buy opens FragOneClickBuy, and a RESULT_OK from it is passed up
 * and closes this screen too.
 */
package com.evlavo.fund.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.entity.NetObserver;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.group.buy.FragOneClickBuy;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;

import evlavo.android.palmfund.R;

/**
 * 组合分析
 */
public class FragFundGroupDetail extends BaseFragment {

    /**
     * These keys must match the ones FragFoundGroup.openGroupDetail writes; changing a value
     * breaks the handoff between the two screens.
     */
    public static final String KEY_DIY_PARAM = "DIY_PARAM";//diy参数
    public static final String KEY_ANALY_PARAM = "ANALY_PARAM";//组合分析参数
    public static final String KEY_USER_HOLD_TYPE = "USER_HOLD_TYPE";
    public static final String KEY_USER_HOLD_DETAIL = "USER_HOLD_DETAIL";
    @BindView(R.id.lay_net_error)
    View netErrorView;

    @BindView(R.id.lay_request_error)
    View requestErrorView;

    @BindView(R.id.lay_group_analy)
    FundGroupAnaly analyLay;

    @BindView(R.id.rl_content)
    View contentView;

    /**
     * Assigned only in bindComposite, so the buy button does nothing while the data failed to
     * load.
     */
    private CompositeProto.CompositeProtoInfo compositeInfo;
    private ChartDataProvider analyParams = new ChartDataProvider();

    @BindView(R.id.tv_group_risk_type)
    TextView mTvRiskType;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_group_detail;
    }

    @Override
    protected void initViews(View root, final Bundle savedInstanceState) {
        ViewUtils.setVisibility(mTvRiskType, View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedState) {
        // Set before the bundle checks, so the error path gets the default style too.
        analyParams.setDefaultStyle(true);
        if(savedState!=null){
            analyParams.setUserHoldType(savedState.getString(KEY_USER_HOLD_TYPE));
            analyParams.setUserHoldDetail(savedState.getString(KEY_USER_HOLD_DETAIL));
            //解析是组合分析参数
            byte[] analyByteArray = savedState.getByteArray(KEY_ANALY_PARAM);
            // This local shadows the field; the field is set only when bindComposite runs.
            CompositeProto.CompositeProtoInfo compositeInfo = null;

            if(analyByteArray != null){
                try {
                    // A parse failure leaves the local null, which leads to the error view below.
                    compositeInfo = CompositeProto.CompositeProtoInfo.parseFrom(analyByteArray);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            String btDesc = savedState.getString(KEY_DIY_PARAM);
            if(!TextUtils.isEmpty(btDesc) && compositeInfo != null){
                analyParams.setDiyParam(btDesc);
                bindComposite(compositeInfo);
            }else {
                showRequestError();
            }
        }
        else {
            showRequestError();
        }
    }

    @Override
    public ChartDataProvider getChartProvider() {
        return analyParams;
    }

    private void showRequestError() {
        ViewUtils.setVisibility(contentView, FragFoundGroup.VIEW_GONE);
        ViewUtils.setVisibility(netErrorView, FragFoundGroup.VIEW_GONE);
        ViewUtils.setVisibility(requestErrorView, View.VISIBLE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        String fundcodes,percents;
        switch (v.getId()) {
            case R.id.tv_net_setting:
                NetObserver.launchNetSetting(getActivity());
                break;
            case R.id.tv_edit_group://编辑组合
                // The result code makes FragFoundGroup re-enter edit mode with its earlier
                // percents once this activity finishes.
                getActivity().setResult(FragFoundGroup.RESULT_EDIT_GROUP);
                getActivity().finish();
                break;
            case R.id.lay_one_key_buy://一键购买
                AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsEvents.EVENT_BUY_GROUP, "type", "购买创建组合");
                if (compositeInfo != null) {
                    CompDetailProto.CompDetailProtoInfo compDetailInfo = compositeInfo.getCompDetailInfo();
                    if (compDetailInfo != null) {
                        fundcodes = null;
                        percents = null;
                        CompResultProto.CompResultProtoInfo balancebo = compositeInfo.getResultInfo();
                        // When there is no result info, both extras are passed as null.
                        if(balancebo != null){
                            fundcodes = balancebo.getQgjesx();
                            percents  = balancebo.getQgjexx();
                        }
                        Bundle argBundle = BundleBuilder.build("自选", "IT_ENTITY",compDetailInfo.toByteArray()
                                ,"IT_FROM",percents,"IT_URL",fundcodes);
                        // The request code 1030 is not checked in onActivityResult; any RESULT_OK
                        // is treated as a finished purchase.
                        ActivityLauncher.startFragForResult(this, AtyEmpty.class, FragOneClickBuy.class.getName(), argBundle, 1030);
                    }
                }
                break;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean onBackPressed(boolean closing) {
        if (getActivity() != null) {
            // Set before the base class handles back, so the caller receives RESULT_DETAIL_CLOSED
            // and leaves edit mode.
            getActivity().setResult(FragFoundGroup.RESULT_DETAIL_CLOSED);
        }
        return super.onBackPressed(closing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Passes RESULT_OK up the chain so that FragFoundGroup finishes as well.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Fills analyParams before handing it to analyLay, so the view sees the group type and chart
     * info.
     */
    private void bindComposite(CompositeProto.CompositeProtoInfo info) {
        compositeInfo = info;
        CompResultProto.CompResultProtoInfo balanceInfo = compositeInfo.getResultInfo();
        if(balanceInfo!=null){
            analyParams.setGroupType(balanceInfo.getZhlx());
            analyParams.setChartInfo(balanceInfo.getChartInfo());
        }
        analyLay.setChartProvider(analyParams);
        analyLay.setAnalyData(info);
        analyLay.setData(this, analyParams, null);

    }
}
