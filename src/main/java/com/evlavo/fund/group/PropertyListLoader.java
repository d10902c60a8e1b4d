/*
 * Collects a signed-in user's holdings into a list of product code and amount entries by chaining
 * network requests, then gives the listeners the serialized list, an empty signal or an error.
 * requestByType starts one request tagged with a handle type. onReqNetFinished switches on that
 * tag to parse the reply, then fills or extends the shared propertyList field and either starts
 * the next request or finishes. queryMode picks the step that follows a trade-hold reply, and
 * needSmartProvider decides whether a private-fund request follows a main-property reply. The
 * optional listeners and modes are set through chained setters and must be in place before the
 * first request.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.callback.EmptyCallback;
import com.evlavo.fund.callback.HoldCallback;
import com.evlavo.fund.callback.PropertyCallback;
import com.evlavo.fund.callback.SimuAssetCallback;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.entity.HoldFundSummary;
import com.evlavo.fund.entity.SimpleTradeHoldItem;
import com.evlavo.fund.entity.TradeHoldItem;
import com.evlavo.fund.entity.TradeHolds;
import com.evlavo.fund.entity.UploadFundInfo;
import com.evlavo.fund.entity.main.AssetOverview;
import com.evlavo.fund.entity.main.FundAmountEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.ISmProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 仅仅加载持有列表信息或从组合模拟接口获取信息 不过滤未认购信息及根据待调仓产品过滤的数据
 */

public class PropertyListLoader implements IReqNetFinished {
    /**
     * Handle types sent with each request and read back from the reply's request options to route
     * it. requestByType never issues TYPE_TRADE_HOLD directly; replies with that tag come from
     * TYPE_ASSET_DETAIL.
     */
    public static final int TYPE_TRADE_HOLD = 1;
    public static final int TYPE_FUND_HOLD = 2;
    public static final int TYPE_ASSET_DETAIL = 3;
    public static final int TYPE_DEPOSIT = 4;
    public static final int TYPE_REGULAR = 5;
    public static final int TYPE_MAIN_PROPERTY = 7;
    /**
     * Used only inside this class, as the step that follows a regular-asset or main-property
     * reply.
     */
    private static final int TYPE_SMART_PROVIDER = 6;

    /**
     * Modes read after a trade-hold reply. MODE_TWO goes on to the regular-asset request, MODE_ONE
     * to the deposit request, and MODE_NONE or any other value to the fund-hold request. The field
     * defaults to MODE_NONE.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Both context and callback must be non-null for any final result or error to reach the
     * callback, so a null context silences it.
     */
    private Context context;
    private IReqNetFinished callback;
    private int queryMode;
    /**
     * Shared across chained steps: the trade-hold and main-property steps replace it, and the
     * regular-asset and private-fund steps append to it. Separate requestByType calls don't clear
     * it, so a regular-asset request made on its own appends to whatever the previous run left.
     */
    private List<PropertyEntity> propertyList = new ArrayList<>();
    private HoldCallback holdListener;
    private SimuAssetCallback simuAssetListener;
    private PropertyCallback propertyListener;
    private EmptyCallback emptyListener;
    /**
     * Read as a primitive boolean when a main-property reply arrives, so it must be set before
     * requesting TYPE_MAIN_PROPERTY.
     */
    private Boolean needSmartProvider;

    public PropertyListLoader(Context context, IReqNetFinished callback) {
        this.context = context;
        this.callback = callback;
    }

    public PropertyListLoader setEmptyListener(EmptyCallback emptyListener) {
        this.emptyListener = emptyListener;
        return this;
    }

    public PropertyListLoader setSimuAssetListener(SimuAssetCallback simuAssetListener) {
        this.simuAssetListener = simuAssetListener;
        return this;
    }

    public PropertyListLoader setNeedSmartProvider(Boolean needSmartProvider) {
        this.needSmartProvider = needSmartProvider;
        return this;
    }

    public PropertyListLoader setPropertyListener(PropertyCallback propertyListener) {
        this.propertyListener = propertyListener;
        return this;
    }

    /**
     * Builds a JSON array of code and ratio pairs from the composition details, skipping null
     * entries. When needSort is true, the pairs are first put in UploadFundInfo's natural
     * ordering. Returns an empty string when the list is null, empty or holds only nulls.
     */
    public static String buildUploadJson(List<CompDetailProto.CompDetail> compList, boolean needSort) {
        String productJson = "";
        if (compList != null && compList.size() > 0) {
            List<UploadFundInfo> uploadFundInfoList = new ArrayList<>();
            for (CompDetailProto.CompDetail compDetail : compList) {
                if (compDetail != null) {
                    uploadFundInfoList.add(new UploadFundInfo(compDetail.getJjdm(), compDetail.getZhbl()));
                }
            }
            if (uploadFundInfoList.size() > 0) {
                if (needSort) {
                    Collections.sort(uploadFundInfoList);
                }
                productJson = GsonUtils.toJson(uploadFundInfoList);
            }
        }
        return productJson;
    }

    public PropertyListLoader setQueryMode(int queryMode) {
        this.queryMode = queryMode;
        return this;
    }

    public PropertyListLoader setHoldListener(HoldCallback holdListener) {
        this.holdListener = holdListener;
        return this;
    }

    /**
     * Starts one request whose reply comes back through onReqNetFinished, with the given type as
     * its handle type. Only the fund-hold and deposit types send uploadProduct, the JSON list of
     * held products; other types ignore it.
     */
    public void requestByType(int type, String uploadProduct) {
        // A signed-out user gets the error path at once, while a signed-in user with no account
        // number gets no callback at all.
        if (!UserCache.getInstance().isLogined()) {
            notifyError();
            return;
        }
        String hboneNo = UserCache.getInstance().getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            return;
        }
        // TYPE_TRADE_HOLD and unknown values match no case, so nothing is requested and no
        // listener is told.
        switch (type) {
            case TYPE_FUND_HOLD:
                FundApi.getAssetCompType(uploadProduct, TYPE_FUND_HOLD, this);
                break;
            case TYPE_ASSET_DETAIL:
                // 交易持仓结果按 TYPE_TRADE_HOLD 处理
                FundTradeApi.requestHoldFundAndWay(hboneNo, TYPE_TRADE_HOLD, this);
                break;
            case TYPE_DEPOSIT:
                FundApi.getSimpleDynaComposite(uploadProduct, TYPE_DEPOSIT, this);
                break;
            case TYPE_REGULAR:
                FundTradeApi.requestHoldSummaryAsset(hboneNo, TYPE_REGULAR, this);
                break;
            case TYPE_MAIN_PROPERTY:
                FundTradeApi.requestHoldAssetAllocation(hboneNo, TYPE_MAIN_PROPERTY, this);
                break;
            // The private-fund provider is looked up through ARouter; if no implementation is
            // registered, the chain stops here without any callback.
            case TYPE_SMART_PROVIDER:
                ISmProvider smartProvider = ARouter.getInstance().navigation(ISmProvider.class);
                if (smartProvider != null) {
                    smartProvider.requestData(hboneNo, TYPE_SMART_PROVIDER, this);
                }
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The handle type is the tag passed in requestByType, so each branch below is one step of
        // the chain.
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_TRADE_HOLD: {
                if (result.isSuccess()) {
                    TradeHolds navFund = (TradeHolds) result.mData;
                    List<SimpleTradeHoldItem> itemList = new ArrayList<>();
                    List<TradeHoldItem> holdList = navFund == null ? null : navFund.getTradeHoldItems();
                    // Only holdings whose total amount parses above zero are kept; zero or
                    // negative rows are dropped before merging.
                    if (holdList != null && !holdList.isEmpty()) {
                        for (TradeHoldItem holdItem : holdList) {
                            if (holdItem != null && NumberUtils.parseBigDecimal(holdItem.getTotalAmt()).compareTo(BigDecimal
                                    .ZERO) > 0) {
                                SimpleTradeHoldItem item = new SimpleTradeHoldItem();
                                item.setFundCode(holdItem.getFundCode());
                                item.setFundHoldAmt(holdItem.getTotalAmt());
                                // The detailed fields are copied only when a hold listener is set,
                                // because the merged property list needs just code and amount.
                                if (holdListener != null) {
                                    item.setFundOpenMode(holdItem.getFundOpenMode());
                                    item.setBalanceVol(holdItem.getBalanceVol());
                                    item.setAvailAmt(holdItem.getAvailAmt());
                                    item.setPortfolioBalanceVol(holdItem.getPortfolioBalanceVol());
                                    item.setProtocalNo(holdItem.getProtocalNo());
                                    item.setCanRedeemFlag(holdItem.getCanRedeemFlag());
                                    item.setFundShareClass(holdItem.getFundShareClass());
                                    item.setFundTxAcctNo(holdItem.getFundTxAcctNo());
                                    item.setFundSubType(holdItem.getFundSubType());
                                    item.setFundType(holdItem.getFundType());
                                    item.setUnConfirmBuyAmt(holdItem.getUnConfirmBuyAmt());
                                    item.setFundTotalAmt(holdItem.getTotalAmt());
                                }
                                itemList.add(item);
                            }
                        }
                    }

                    // 合并相同基金代码的持有金额
                    boolean addNew;
                    // Each trade-hold reply rebuilds the list from scratch. For example, items A
                    // 100, B 50 and A 25.5 become A 125.5 and B 50. Entries with an empty code
                    // never merge. If adding the amounts throws, the inner loop stops with addNew
                    // still true, so the item is kept as a separate entry.
                    propertyList = new ArrayList<>();
                    String code;
                    for (SimpleTradeHoldItem item : itemList) {
                        addNew = true;
                        for (PropertyEntity propertyEntity : propertyList) {
                            code = propertyEntity.getCode();
                            if (TextUtils.isEmpty(code) || !StringUtils.isEqual(code, item.getFundCode())) {
                                continue;
                            }
                            try {
                                String hold = propertyEntity.getHold();
                                String fundHoldAmt = item.getFundHoldAmt();
                                propertyEntity.setHold(new BigDecimal(hold).add(new BigDecimal(fundHoldAmt))
                                        .toString());
                                addNew = false;
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        if (addNew) {
                            propertyList.add(new PropertyEntity(item.getFundCode(), item.getFundHoldAmt()));
                        }
                    }

                    // The total is summed over the merged list, so in the example above the
                    // listener gets 175.5 along with the unmerged item list.
                    if (holdListener != null) {
                        BigDecimal mTotalAmt = BigDecimal.ZERO;
                        for (PropertyEntity entity : propertyList) {
                            mTotalAmt = mTotalAmt.add(NumberUtils.parseBigDecimal(entity.getHold()));
                        }
                        holdListener.onHoldLoaded(mTotalAmt, itemList);
                    }

                    // MODE_TWO goes on to the regular-asset step even when no fund is held and
                    // keeps propertyList so that step can append to it. The other modes stop with
                    // the empty signal when nothing is held.
                    if (queryMode == MODE_TWO) {
                        requestByType(TYPE_REGULAR, null);
                    } else if (propertyList.isEmpty()) {
                        notifyEmpty();
                    } else {
                        String uploadProduct = GsonUtils.toJson(propertyList);
                        switch (queryMode) {
                            case MODE_NONE:
                                requestByType(TYPE_FUND_HOLD, uploadProduct);
                                break;
                            case MODE_ONE:
                                requestByType(TYPE_DEPOSIT, uploadProduct);
                                break;
                            default:
                                requestByType(TYPE_FUND_HOLD, uploadProduct);
                                break;
                        }
                    }

                } else {
                    notifyError();
                }
            }
            break;
            // Replies to the upload requests are passed through unchanged; for MODE_NONE and
            // MODE_ONE the chain ends here.
            case TYPE_FUND_HOLD:
            case TYPE_DEPOSIT:
                if (callback != null && context != null) {
                    callback.onReqNetFinished(result);
                }
                break;
            case TYPE_REGULAR: {
                if (result.isSuccess()) {
                    // A reply served from cache is ignored entirely. No listener fires for it, and
                    // only a fresh reply continues the chain.
                    if (!result.isResultFromCache()) {
                        HoldFundSummary assetDetailInfo = (HoldFundSummary) result.mData;
                        // Each of the three cash products is appended under its fixed code from
                        // AssetAnalysisHelper, but only when GroupAdjustHelper.isZeroAmount
                        // reports its amount as non-zero.
                        if (assetDetailInfo != null && propertyList != null) {
                            // 定期宝
                            String regularAmt = assetDetailInfo.getRegularAmt();
                            if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(regularAmt))) {
                                propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[0], regularAmt));
                            }
                            // 活期宝
                            String balanceAmt = assetDetailInfo.getBalanceAmt();
                            if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(balanceAmt))) {
                                propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[1], balanceAmt));
                            }
                            // 活期Plus
                            String hqPlusTotalAmt = assetDetailInfo.
                                    getHqPlusTotalAmt();
                            if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(hqPlusTotalAmt))) {
                                propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[2], hqPlusTotalAmt));
                            }
                            // The property listener sees the list before any private-fund holdings
                            // are added.
                            if (propertyListener != null) {
                                propertyListener.onPropertyLoaded(propertyList);
                            }
                            // Blank amounts are reported to the private-asset listener as the
                            // string 0.
                            String assetAmt = assetDetailInfo.getSimuFundAssetAmt();
                            if (StringUtils.isEmpty(assetAmt)) {
                                assetAmt = "0";
                            }
                            String unConfirmAmt = assetDetailInfo.getUnConfirmTransfer();
                            if (StringUtils.isEmpty(unConfirmAmt)) {
                                unConfirmAmt = "0";
                            }
                            if (simuAssetListener != null) {
                                simuAssetListener.onSimuAsset(assetAmt, unConfirmAmt, assetDetailInfo.getUnConfirmVolNum());
                            }

                            // The raw private-asset amount, not the defaulted one, is tested here
                            // to decide whether the private-fund step runs.
                            if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(assetDetailInfo
                                    .getSimuFundAssetAmt()))) {
                                // 私募资产不为零时，继续查询私募持有信息
                                requestByType(TYPE_SMART_PROVIDER, null);
                            } else if (propertyList.isEmpty()) {
                                notifyEmpty();
                            } else if (callback != null && context != null) {
                                String uploadProduct = GsonUtils.toJson(propertyList);
                                // The final result carries the JSON list as its data and no
                                // request options.
                                ReqResult finalResult = new ReqResult<>(null);
                                finalResult.setData(uploadProduct);
                                callback.onReqNetFinished(finalResult);
                            }
                        } else {
                            notifyError();
                        }
                    }
                } else {
                    notifyError();
                }
            }
            break;
            // Unlike the trade-hold step, fund allocation rows are added as given, with no
            // positive-amount filter and no merging. The three cash products still skip zero
            // amounts.
            case TYPE_MAIN_PROPERTY: {
                if (result.isSuccess()) {
                    AssetOverview assetOverview = (AssetOverview) result.mData;
                    propertyList = new ArrayList<>();
                    // 定期宝
                    String regularAmt = assetOverview.getDingqi() != null ? assetOverview.getDingqi().getTotalAmt()
                            : null;
                    if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(regularAmt))) {
                        propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[0], regularAmt));
                    }
                    // 活期宝
                    String balanceAmt = assetOverview.getHuoqi() != null ? assetOverview.getHuoqi().getTotalAmt()
                            : null;
                    if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(balanceAmt))) {
                        propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[1], balanceAmt));
                    }
                    // 活期Plus
                    String hqPlusTotalAmt = assetOverview.getHuoqiPlus() != null ? assetOverview.getHuoqiPlus()
                            .getTotalAmt() : null;
                    if (!GroupAdjustHelper.isZeroAmount(NumberUtils.parseBigDecimal(hqPlusTotalAmt))) {
                        propertyList.add(new PropertyEntity(AssetAnalysisHelper.SPECIAL_PRODUCT_CODES[2], hqPlusTotalAmt));
                    }
                    List<FundAmountEntity> fundAmountEntities = assetOverview.getFundAllocationList();
                    if (fundAmountEntities != null && fundAmountEntities.size() > 0) {
                        for (FundAmountEntity fundAmountEntity : fundAmountEntities) {
                            propertyList.add(new PropertyEntity(fundAmountEntity.getFundCode(), fundAmountEntity
                                    .getTotalAmt()));
                        }
                    }
                    if (propertyListener != null) {
                        propertyListener.onPropertyLoaded(propertyList);
                    }
                    // When true, the private-fund step appends to this list and sends the result;
                    // otherwise the list is sent here or reported empty.
                    if (needSmartProvider) {
                        requestByType(TYPE_SMART_PROVIDER, null);
                    } else {
                        if (propertyList.isEmpty()) {
                            notifyEmpty();
                        } else if (callback != null && context != null) {
                            String uploadProduct = GsonUtils.toJson(propertyList);
                            ReqResult finalResult = new ReqResult<>(null);
                            finalResult.setData(uploadProduct);
                            callback.onReqNetFinished(finalResult);
                        }
                    }
                } else {
                    notifyError();
                }
            }
            break;
            case TYPE_SMART_PROVIDER: {
                if (result.isSuccess()) {
                    // The provider adds its holdings to propertyList in place; if no provider is
                    // found, the list is sent as it stands.
                    ISmProvider smartProvider = ARouter.getInstance().navigation(ISmProvider.class);
                    if (smartProvider != null) {
                        smartProvider.collectHoldProperties(result, propertyList);
                    }
                    if (propertyList.isEmpty()) {
                        notifyEmpty();
                    } else if (callback != null && context != null) {
                        String uploadProduct = GsonUtils.toJson(propertyList);
                        ReqResult finalResult = new ReqResult<>(null);
                        finalResult.setData(uploadProduct);
                        callback.onReqNetFinished(finalResult);
                    }
                } else {
                    notifyError();
                }
            }
            break;
        }
    }

    /**
     * Without an empty listener, or when context is null, emptiness is reported to the callback as
     * an error instead.
     */
    private void notifyEmpty() {
        if (emptyListener != null && context != null) {
            emptyListener.onEmpty();
        } else {
            notifyError();
        }
    }

    /**
     * Delivers a result with an error set and no data; nothing happens when callback or context is
     * null.
     */
    private void notifyError() {
        if (callback != null && context != null) {
            ReqResult result = new ReqResult<>(null);
            result.setErr(new WrapException("", null, 0));
            callback.onReqNetFinished(result);
        }
    }
}
