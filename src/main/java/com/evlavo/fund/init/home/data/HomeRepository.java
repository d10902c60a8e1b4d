/*
 * Static helpers that start the home screen's network requests and hand the results back through
 * LiveData, plus a small cache layer for two of them. Each query method creates a fresh
 * MutableLiveData, starts a request through HttpCaller with a callback that posts into it, and
 * returns it at once, so the value arrives later. queryMemberInfo and queryArrivalCount save a
 * usable response with saveToCache2. When the response is missing or of the wrong type, they post
 * the value read back by loadFromCache instead. The asset visibility switch is a per-user Boolean
 * kept in a separate cache keyed by the user number.
 */
package com.evlavo.fund.init.home.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.init.home.entity.GongmuModel;
import com.evlavo.fund.init.home.entity.HuoqiModel;
import com.evlavo.fund.init.home.entity.LatestProfitDateResponse;
import com.evlavo.fund.init.home.entity.MyAsset;
import com.evlavo.fund.init.home.entity.SimuModel;
import com.evlavo.fund.init.home.entity.StrategyModel;
import com.evlavo.fund.init.home.entity.TotalAsset;
import com.evlavo.fund.init.home.service.ArrivalCalendarCount;
import com.evlavo.fund.init.home.service.MemberBasicInfo;
import com.evlavo.fund.init.home.service.MyServiceItem;
import com.evlavo.fund.init.home.service.MyServiceList;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * <p> 功能简述：首页数据仓库类</p>
 * <p> 功能详细描述：负责管理首页数据的请求和缓存</p>
 */
public class HomeRepository {
    /**
     * Relative paths passed to requestTrade: holdSummaryUrl serves queryHoldAsset and
     * latestIncomeUrl serves queryLatestProfitDate.
     */
    public static final String holdSummaryUrl = "/query/holdsummary716asset.htm"; //总持仓
    public static final String latestIncomeUrl = "/query/querylatestincomeupdatetime.htm"; //最后收益

    /**
     * 查询持仓明细概要
     *
     * @param hboneNo 用户编号
     * @param logCb   日志上传回调
     * @return LiveData<ReqResult < ReqNetOpt>>
     */
    public static LiveData<ReqResult<ReqNetOpt>> queryHoldAsset(String hboneNo, LogUploadCallback logCb) {
        MutableLiveData<ReqResult<ReqNetOpt>> data = new MutableLiveData<>();
        // The poster is wrapped in a NetCallback together with logCb, and whatever reaches the
        // poster is posted unchanged. The trailing strings are name/value pairs, here the user
        // number and assetType "1".
        HttpCaller.getInstance().requestTrade(holdSummaryUrl,MyAsset.class, true, null, 0, new NetCallback(LiveDataPoster.create(data), logCb), "hboneNo", hboneNo, "assetType", "1");
        // Returned before the request finishes, so observers see nothing until the callback posts.
        return data;
    }

    /**
     *
     * 判断资产是否显示
     * @return boolean
     */
    public static boolean isPropertyShow() {
        // With no user number there is no key to read, so assets count as shown by default.
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            return true;
        }
        // The flag is stored under "proHidden-" plus the user number, so each user keeps a
        // separate setting.
        Object temp = html5.bridge2.UserDataCache.getInstance().getObject("proHidden-" + hboneNo);
        // Only a stored Boolean is honoured; a missing entry or a value of any other type falls
        // through to true.
        if (temp instanceof Boolean) {
            Boolean needShow = (Boolean) temp;
            AppLog.logTagged("getPropertyShow ==", needShow + "");
            return needShow;
        } else {
            return true;
        }

    }

    /**
     *
     * 切换资产显示状态并保存
     */
    public static void togglePropertyShow() {
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            return;
        }
        // Stores the negation of the current state. For example, with nothing stored
        // isPropertyShow gives true, so false is written; the next toggle reads false and writes
        // true. Without a user number nothing is written.
        html5.bridge2.UserDataCache.getInstance().putObject("proHidden-" + hboneNo, !isPropertyShow());
    }

    /**
     * 创建默认资产对象
     *
     * @return MyAsset
     */
    public static MyAsset createDefaultAsset() {
        // Only five parts are filled here; dingqiModel and customModel stay null, so code that
        // reads a default asset must check those two.
        MyAsset model = new MyAsset();
        model.myAssetModel = new TotalAsset();
        model.myAssetModel.regularMemo = "开启定投，享受复利";
        model.myAssetModel.regularKey = "NEW_REGULAR_LIST";
        model.huoqiModel = new HuoqiModel();
        model.strategyModel = new StrategyModel();
        model.fundModel = new GongmuModel();
        model.simuModel = new SimuModel();
        return model;
    }

    /**
     *
     * 查询我的服务，最多返回4项
     * @param isSimu 是否私募
     * @return LiveData<List < MyServiceItem>>
     */
    public static LiveData<List<MyServiceItem>> queryServiceItems(boolean isSimu) {
        MutableLiveData<List<MyServiceItem>> serviceItem = new MutableLiveData<>();
        // isSimu only picks which content key is sent with the banner-list request.
        String param = isSimu ? "ZSJJZHYwdfwsimu" : "ZSJJZHYwdfwgongmu";
        HomeRepository.requestBannerList(param, req -> {
            // A null result, a failure or data of another type posts nothing, so the LiveData
            // stays without a value in those cases.
            if (req != null && req.isSuccess() && req.mData instanceof MyServiceList) {
                MyServiceList serviceList = (MyServiceList) req.mData;
                if (serviceList.resultList == null || serviceList.resultList.isEmpty()) {
                    serviceItem.postValue(new LinkedList<>());
                } else {
                    // Caps the list at four. With six items, subList(0, 4) yields the first four
                    // as a view backed by the response list; four or fewer are posted as they are.
                    serviceItem.postValue(serviceList.resultList.size() > 4 ? serviceList.resultList.subList(0, 4) : serviceList.resultList);
                }
            }

        });
        return serviceItem;
    }

    /**
     *
     * 我的服务
     * @param param param
     * @param callback callback
     */
    private static void requestBannerList(String param, IReqNetFinished callback) {
        // Sends request name MAIN_AD_BANNERLIST with a 73 by 73 image size and the given key. The
        // result goes straight to the caller's callback, with no success check here.
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        HttpCaller.getInstance().requestNormal("MAIN_AD_BANNERLIST",MyServiceList.class, false, null, 0, callback, "hboneNo", hboneNo, "imageWidth", "73", "imageHeight", "73", "key", param);
    }


    /**
     * 查询会员基本信息，失败时返回缓存
     *
     * @param hboneNo 用户编号
     * @return LiveData<MemberBasicInfo>
     */
    public static LiveData<MemberBasicInfo> queryMemberInfo(String hboneNo) {
        MutableLiveData<MemberBasicInfo> data = new MutableLiveData<>();
        // Unlike the other queries, this one passes a full URL built from ApiConfig's base URL and
        // the path.
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/ship/queryMemberBasicInfo.htm"), MemberBasicInfo.class, false, null, 0, req -> {
            // Any response whose data is a MemberBasicInfo is posted and cached, without checking
            // isSuccess. Otherwise the cached copy is posted, which is null if nothing was saved
            // or if the saved value failed the type check in loadFromCache.
            if (req != null && req.mData instanceof MemberBasicInfo) {
                data.postValue((MemberBasicInfo) req.mData);
                saveMemberInfo((MemberBasicInfo) req.mData);
            } else {
                data.postValue(loadMemberInfo());
            }
        }, "hboneNo", hboneNo, "channel", "zj");
        return data;
    }

    /**
     *
     * 查询到账日历数量，失败时返回缓存
     * @param hboneNo 用户编号
     * @return LiveData<ArrivalCalendarCount>
     */
    public static LiveData<ArrivalCalendarCount> queryArrivalCount(String hboneNo) {
        MutableLiveData<ArrivalCalendarCount> data = new MutableLiveData<>();
        // Follows the same pattern as queryMemberInfo (post and cache, else post the cached
        // fallback), using the arrival-count cache key.
        HttpCaller.getInstance().requestTrade("/query/queryarrivalcalendarcount.htm",ArrivalCalendarCount.class, true, null, 0, resReq -> {
            if (resReq != null && resReq.mData instanceof ArrivalCalendarCount) {
                data.postValue((ArrivalCalendarCount) resReq.mData);
                saveArrivalCount((ArrivalCalendarCount) resReq.mData);
            } else {
                data.postValue(loadArrivalCount());
            }
        }, "hboneNo", hboneNo);
        return data;
    }

    /**
     * 保存会员信息
     *
     * @param info 会员信息
     */
    public static void saveMemberInfo(MemberBasicInfo info) {
        saveToCache2(UserDataCache.memberBasicInfoKey, info);
    }

    /**
     * 加载会员信息
     *
     * @return MemberBasicInfo
     */
    public static MemberBasicInfo loadMemberInfo() {
        return loadFromCache(UserDataCache.memberBasicInfoKey, MemberBasicInfo.class);
    }

    /**
     * 保存到账日历数量
     *
     * @param info 到账日历数量信息
     */
    public static void saveArrivalCount(ArrivalCalendarCount info) {
        saveToCache2(UserDataCache.arrivalCalendarCountKey, info);
    }

    /**
     * 加载到账日历数量
     *
     * @return ArrivalCalendarCount
     */
    public static ArrivalCalendarCount loadArrivalCount() {
        return loadFromCache(UserDataCache.arrivalCalendarCountKey, ArrivalCalendarCount.class);
    }


    /**
     * 保存数据到缓存
     *
     * @param key  缓存键
     * @param data 数据对象
     */
    public static void saveToCache2(String key, Object data) {
        // putCache stores the object under key. Its Gson JSON is then handed to saveToCache with
        // the JSON first and the key second.
        UserDataCache.getInstance().putCache(key, data);
        String rs = GsonUtils.toJson(data);
        UserDataCache.getInstance().saveToCache(rs, key);
    }

    /**
     * 从缓存加载数据
     *
     * @param key   缓存键
     * @param clazz 目标类型
     * @param <T>   泛型类型
     * @return T
     */
    public static <T> T loadFromCache(String key, Class<T> clazz) {
        // readByKey is given the target class. The result is returned only if its runtime class is
        // exactly clazz, so null, a subclass or another type all yield null; this also keeps the
        // unchecked cast from failing.
        Object obj = UserDataCache.getInstance().readByKey(key, clazz);
        return obj == null ? null : (obj.getClass().equals(clazz) ? (T) obj : null);
    }

    /**
     * 创建默认会员信息
     *
     * @return MemberBasicInfo
     */
    public static MemberBasicInfo defaultMemberInfo() {
        MemberBasicInfo info = new MemberBasicInfo();
        // Each count is the placeholder "--" rather than null or zero.
        info.inviteNumber = "--";
        info.couponNumber = "--";
        info.haodou = "--";
        info.levelNo = "--";
        info.medalNumber = "--";
        return info;
    }

    public static LiveData<ReqResult<ReqNetOpt>> queryLatestProfitDate(String hboneNo) {
        MutableLiveData<ReqResult<ReqNetOpt>> data = new MutableLiveData<>();
        // Posts the raw ReqResult through LiveDataPosterAlt, with no log callback and no caching,
        // unlike queryHoldAsset.
        HttpCaller.getInstance().requestTrade(latestIncomeUrl,LatestProfitDateResponse.class, true, null, 0, LiveDataPosterAlt.create(data),"hboneNo", hboneNo, "assetType", "1");
        return data;
    }

}
