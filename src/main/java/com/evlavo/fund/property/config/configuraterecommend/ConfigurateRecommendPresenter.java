/*
 * Drives the recommendation page by chaining requests and choosing what to show from the user's
 * risk profile and holdings. The fragment starts with the hold request. A fresh successful reply
 * filters the holdings into holdFunds and triggers the saving-plan request, whose reply merges
 * plan details into those holdings before isReady runs. isReady picks a RecommendMode, asks for
 * coupons, and either shows the holdings or requests a portfolio allocation. Every reply is
 * matched by its handle type, and holdFunds is the state shared between the steps.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import android.text.TextUtils;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.RiskLevel2.Level;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.entity.FixedTradeInfo;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.entity.TradeHoldsInfo;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.lib.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:配置-推荐-配置
 */
public class ConfigurateRecommendPresenter extends BasePresenterImpl<ConfigurateRecommendContract.ConfigurateRecommendView> implements IReqNetFinished, ConfigurateRecommendContract.ContractMarker {
    /**
     * Public because the fragment starts the chain with it; the other types are only issued from
     * inside this presenter.
     */
    public static final int HOLD_HANDLE_TYPE = 1;
    private static final int FIXED_PLAN_HANDLE_TYPE = 2;
    private static final int ALLOCATION_HANDLE_TYPE = 4;
    private static final int COUPON_HANDLE_TYPE = 6;
    private List<TradeHoldFund> holdFunds;
    /**
     * Coupon category sent with the coupon request, set by isReady just before that request.
     */
    private String typeCode = null;
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies reaching a fragment that is no longer added are ignored, so no view is touched
        // after detachment.
        if (!view.getFragment().isAdded()) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == HOLD_HANDLE_TYPE) {
            // Cached hold replies are skipped entirely; only a fresh reply continues the chain,
            // and a fresh failure or empty reply goes straight to isReady with holdFunds
            // unchanged.
            if (result.isSuccess() && result.mData != null && !result.isResultFromCache()) {
                TradeHoldsInfo holdsInfo = (TradeHoldsInfo) (result.mData);
                filterHoldFunds(holdsInfo.getPortHoldList());
                requestByType(FIXED_PLAN_HANDLE_TYPE);
            } else {
                if (!result.isResultFromCache()) {
                    isReady();
                }
            }
        } else if (handleType == FIXED_PLAN_HANDLE_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                FixedTradeInfo fixedTradeInfo = (FixedTradeInfo) (result.mData);
                // A saving-plan failure still calls isReady, so the page appears with holdings
                // lacking plan details rather than staying blank.
                mergeSavingPlan(null != fixedTradeInfo ? fixedTradeInfo.getIngPlanList() : null);
                isReady();
            } else {
                isReady();
            }
        } else if (handleType == COUPON_HANDLE_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                BeanCoupon beanCoupon = (BeanCoupon) result.mData;
                view.showCoupon(beanCoupon, getRecommendType());
            }
        } else if (handleType == ALLOCATION_HANDLE_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                CompallocationEntity compallocationEntity = (CompallocationEntity) result.mData;
                // The same index used for the request labels the result, e.g. a risk index of 4
                // picks tzzhTypeCodes[3] both times.
                compallocationEntity.setGroupRiskCode(AppConstants.tzzhTypeCodes[(getRiskIndex() - 1)]);
                view.showAllocation(compallocationEntity, getRecommendType());
                view.showAllocationDetail(compallocationEntity, getRecommendType());
            }
        }
    }

    /**
     * UNTESTED keeps the risk-assessment prompt visible, WITH_HOLDS lists the user's holdings,
     * OTHER shows a recommended allocation.
     */
    public enum RecommendMode {
        UNTESTED,WITH_HOLDS,OTHER
    }

    /**
     * Every request takes the current user's number from UserCache and passes the fragment as the
     * log-upload callback; an unknown type sends nothing.
     */
    public void requestByType(int type) {
        switch (type) {
            case HOLD_HANDLE_TYPE:
                FundTradeApi.requestHoldList(UserCache.getCurrentUser().getHboneNo(), "0", HOLD_HANDLE_TYPE, new NetCallback(this, (LogUploadCallback) view.getFragment()));
                break;
            case FIXED_PLAN_HANDLE_TYPE:
                FundTradeApi.requestSavingPlanList(UserCache.getCurrentUser().getHboneNo(), "0", FIXED_PLAN_HANDLE_TYPE, new NetCallback(this, (LogUploadCallback) view.getFragment()));
                break;
            case ALLOCATION_HANDLE_TYPE:
                FundApi.getCompAllocation(UserCache.getCurrentUser().getHboneNo(), AppConstants.tzzhTypeCodes[(getRiskIndex() - 1)], ALLOCATION_HANDLE_TYPE, new NetCallback(this, (LogUploadCallback) view.getFragment()));
                break;
            case COUPON_HANDLE_TYPE:
                FundTradeApi.requestCmsConfigCoupon(UserCache.getCurrentUser().getHboneNo(),typeCode, COUPON_HANDLE_TYPE,new NetCallback(this, (LogUploadCallback) view.getFragment()));
                break;
        }
    }

    public void isReady() {
        if (RecommendMode.UNTESTED != getRecommendType()) {
            view.setLoading(false);
            // Holding users get the coupon category "wdt", all others "wzh"; the coupon reply
            // later arrives on COUPON_HANDLE_TYPE.
            if(RecommendMode.WITH_HOLDS ==getRecommendType()){
                typeCode = "wdt";
            }else{
                typeCode = "wzh";
            }
            if(!TextUtils.isEmpty(typeCode)){
                requestByType(COUPON_HANDLE_TYPE);
            }
            // With holdings, both allocation views are hidden by passing null; in OTHER mode the
            // holding list is hidden and the allocation views fill in when the allocation reply
            // arrives.
            if (RecommendMode.WITH_HOLDS ==getRecommendType()) {
                view.showHoldFunds(holdFunds);
                view.showAllocation(null, getRecommendType());
                view.showAllocationDetail(null, getRecommendType());
            } else if (RecommendMode.OTHER == getRecommendType()) {
                requestByType(ALLOCATION_HANDLE_TYPE);
                view.showHoldFunds(null);
            }
        } else {
            view.setLoading(true);
        }
    }

    /**
     * Professional investors skip the assessment check and get WITH_HOLDS when holdFunds is
     * non-empty, else OTHER. Other users count as assessed only when logged in, isTestRisk is not
     * "0", a customer risk level is set and it does not map to LT_MIN; they then get the same
     * holdings test. Anyone else, including an LT_MIN level, is UNTESTED. A null holdFunds counts
     * as empty.
     */
    public RecommendMode getRecommendType() {
        if (UserCache.getRiskLevel() != null && UserCache.getRiskLevel().isProfessionalInvestor()) {
            if (holdFunds != null && holdFunds.size() > 0) {
                return RecommendMode.WITH_HOLDS;
            } else {
                return RecommendMode.OTHER;
            }
        } else if (UserCache.getCurrentUser().isLogined() && UserCache.getRiskLevel() != null && !"0".equals(UserCache.getRiskLevel().getIsTestRisk())
                && !StrUtils.isEmpty(UserCache.getRiskLevel().getCustRiskLevel()) && PaySignMapper.fromCode((Level.values()), UserCache.getRiskLevel().getCustRiskLevel()) != Level.LT_MIN) {
            if (UserCache.getRiskLevel().isProfessionalInvestor() || !"0".equals(UserCache.getRiskLevel().getIsTestRisk())) {
                if (holdFunds != null && holdFunds.size() > 0) {
                    return RecommendMode.WITH_HOLDS;
                }
            }
            return RecommendMode.OTHER;
        } else {
            return RecommendMode.UNTESTED;
        }
    }


    /**
     * Always replaces holdFunds with a new list, so a null input leaves it empty rather than null;
     * only entries whose protocol type equals channelTypes[1] are kept, and null entries are
     * skipped.
     */
    private void filterHoldFunds(List<TradeHoldFund> list) {
        holdFunds = new ArrayList<>();
        if (list == null) {
            return;
        }
        for (TradeHoldFund bean : list) {
            if (bean == null) {
                continue;
            }
            if (AppConstants.channelTypes[1].equals(bean.getProtocolType())) {
                holdFunds.add(bean);
            }
        }
    }

    private void mergeSavingPlan(List<FixedTradeItem> list) {
        // Does nothing if plans or holdings are missing; holdFunds stays null until a fresh hold
        // reply has been filtered.
        if (list == null || holdFunds == null) {
            return;
        }
        for (TradeHoldFund holdFund : holdFunds) {
            if (holdFund == null) {
                continue;
            }
            for (FixedTradeItem info : list) {
                if (info == null) {
                    continue;
                }
                // Matching is by fund code; a holding with several matching plans ends up with the
                // values of the last one in the list.
                if (holdFund.getProductCode() != null && info.getFundCode() != null && holdFund.getProductCode().equals(info.getFundCode())) {
                    holdFund.setSavingPlanSubsAppDt(info.getSavingPlanSubsAppDt());
                    holdFund.setTmUnit(info.getTmUnit());
                    holdFund.setAmount(info.getAmount());
                }
            }
        }
    }

    /**
     * Maps the user's risk band to a 1-based index into tzzhTypeCodes: professional investors get
     * 5, LT_LM 2, LT_MM 3, LT_MH 4, LT_HH 5, and LT_LL or any other band 1. Callers subtract one,
     * so a result from 1 to 5 selects entries 0 to 4.
     */
    private int getRiskIndex() {
        RiskLevel riskLevel = UserCache.getRiskLevel();
        int riskIndex = 5;
        if (riskLevel != null && UserCache.getRiskLevel().isProfessionalInvestor()) {
            return riskIndex;
        }
        RiskLevel2 riskLevelBand = PaySignMapper.fromCode((Level.values()), UserCache.getRiskLevel().getCustRiskLevel());
        if (riskLevelBand != Level.LT_LL) {
            if (riskLevelBand == Level.LT_LM) {
                return 2;
            }
            riskIndex = 3;
            if (riskLevelBand == Level.LT_MM) {
                return riskIndex;
            }
            riskIndex = 4;
            if (riskLevelBand == Level.LT_MH) {
                return riskIndex;
            }
            riskIndex = 5;
            if (riskLevelBand == Level.LT_HH) {
                return riskIndex;
            }
        }
        return 1;
    }
}
