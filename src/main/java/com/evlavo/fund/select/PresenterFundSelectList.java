/*
 * Drives a paged, filterable fund list. requestConditions fetches the filter options, resets the
 * shared VMFundSelectList state and then starts paging from the first page. buildRequest assembles
 * each page request from that view-model state: type index, period, company, four string filters,
 * the merged condition maps and the sort column. Each request asks for 20 rows, and every reply
 * has its rows tagged with local favorite status before showFundList posts them to the view model.
 * Column layout is restored from shared preferences at construction and saved again by setColumns
 * under the same key. The host must stay set until destroy, and its activity must be an
 * AtyFundSelectList.
 */
package com.evlavo.fund.select;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.fund.select.mode.ColumnType;
import com.evlavo.fund.select.mode.FundCount;
import com.evlavo.fund.select.mode.FundInfo;
import com.evlavo.fund.select.mode.FundListMach;
import com.evlavo.fund.select.mode.FundSelectConditions;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class PresenterFundSelectList extends PageContract.Presenter implements ContractFundSelectList.Presenter {

    /**
     * Fund code kept while the user is sent to log in from setFundType; set back to null once a
     * logged-in user opens the purchase page.
     */
    String selectedFundCode;

    /**
     * Rows per page; sent with every page request and compared against each page's size in
     * hasMoreData.
     */
    private final int pageSize = 20;
    /**
     * Host giving access to the activity and the shared view model; destroy sets it to null, after
     * which no method here that reads it may run.
     */
    private ContractFundSelectList.ModuleHost view5;

    @Override
    protected void onPageLoaded(Object result, boolean firstPage) {
        FundListMach fundListMach = (FundListMach) result;
        showFundList(fundListMach, firstPage);
    }

    @Override
    protected boolean isEmpty(Object baseMach) {

        return hasMoreData((FundListMach) baseMach);
    }

    @Override
    protected boolean isLastPage(Object baseMach) {
        return isDataEmpty((FundListMach) baseMach);
    }

    public PresenterFundSelectList(ContractFundSelectList.ModuleHost moduleHost, PageContract.PageView pageView) {
        super(moduleHost.getViewModel().getLifecycleOwner(), pageView);
        // view5 must be assigned before loadColumns runs, because that method's observer reads it.
        this.view5 = moduleHost;
        view5.initModules();
        view5.getViewModel().loading.postValue(false);
        // Column restore is asynchronous; its result is handled on the main thread and can arrive
        // after the constructor returns.
        loadColumns();
    }

    @Override
    public void destroy() {
        super.destroy();
        view5 = null;
    }

    /**
     * 基金筛选条件
     */
    @Override
    public void requestConditions() {
        FundApi.getFilterCriteria(resp -> {
            // A null reply, a failure flag or a payload of any other type all end in the empty
            // state without touching the view model.
            if (resp == null || !resp.isSuccess() || (resp.mData instanceof FundSelectConditions) == false) {
                view.onEmptyResult();
                return;
            }
            FundSelectConditions fundSelectConditions = (FundSelectConditions) resp.mData;
            //清除状态
            view5.getViewModel().conditionMap.clear();

            // fundTypeList and typeFilterList both receive the same type list, and the selected
            // index restarts at 0, the first type.
            view5.getViewModel().fundTypeList.postValue(fundSelectConditions.typeList);
            view5.getViewModel().selectedTypeIndex = 0;
            // setValue, unlike the postValue calls around it, updates typeFilterList at once.
            // getSelectedTypeCode therefore already sees the new list when requestFundList below
            // builds the first request. LiveData allows setValue only on the main thread.
            view5.getViewModel().typeFilterList.setValue(fundSelectConditions.typeList);
            // Each string filter is reset to empty next to its option list, so the next request
            // carries empty values instead of an earlier choice.
            view5.getViewModel().typeFilter = "";

            view5.getViewModel().typeConditions.postValue(fundSelectConditions.main.clnxList);

            view5.getViewModel().styleFilter = "";
            view5.getViewModel().scaleConditions.postValue(fundSelectConditions.main.jjgmList);


            //清除拉伸的条件
            view5.getViewModel().extraConditionMap.clear();
            view5.getViewModel().achievement.postValue(fundSelectConditions.main.yjpm);
            view5.getViewModel().amountFilter = "";
            view5.getViewModel().riskConditions.postValue(fundSelectConditions.main.qgjeList);
            view5.getViewModel().levelFilter = "";
            view5.getViewModel().rateConditions.postValue(fundSelectConditions.main.flzkList);


            // With no company selected, buildRequest sends an empty company code.
            view5.getViewModel().selectedCompany = null;
            view5.getViewModel().companyList.postValue(fundSelectConditions.main.jgdmList);
            AppLog.logTagged("FundSelectList", "condition data ready:" + fundSelectConditions);

            // Paging starts only after every filter field above has been reset, so page 1 uses the
            // fresh conditions.
            requestFundList();
        });
    }


    /**
     * 根据筛选条件返回符合条件的基金数量
     *
     * @param condition 条件
     * @return 数量
     */
    @Override
    public LiveData<String> getConditionValue(PeriodLabelMapper condition) {
        // Returned at once and filled later from the callback: the match count on success, or an
        // empty string on any failure, so observers must treat empty as unknown.
        MutableLiveData<String> data = new MutableLiveData<>();

        FundApi.getFilteredFundCount(condition, result -> {
            if (result != null && result.isSuccess() && result.mData instanceof FundCount) {
                FundCount fundCount = (FundCount) result.mData;
                data.postValue(fundCount.size);
                return;
            }
            AppLog.logTagged("PresenterFundSelect", "fetch count of funds matched failed");
            data.postValue("");
        });
        return data;
    }


    /**
     * 收藏基金
     *
     * @param jjdm 基金代码
     */
    @Override
    public boolean validateRange(String jjdm, String fsd, String fslx) {
        // Passes status 1 with the code and the two extra strings to FundCollectHelper and returns
        // the helper's boolean unchanged. toggleCondition below makes the same call with status 0.
        return FundCollectHelper.updateCollectStatus(jjdm, 1, fsd, fslx);
    }

    @Override
    public boolean toggleCondition(String jjdm, String fsd, String fslx) {
        return FundCollectHelper.updateCollectStatus(jjdm, 0, fsd, fslx);
    }

    /**
     * 未登录时先去登录并记住基金代码，已登录则打开购买页
     */
    @Override
    public void setFundType(String fundCode) {
        // The user provider is looked up on every call, so login state is read fresh each time.
        IUserProvider userProvider = RouterManager.getInstance().getProvider(IUserProvider.class);
        if (!userProvider.isLogined()) {
            // Login is started with AtyFundSelectList.requestCodeFundType, and the fund code is
            // kept in selectedFundCode while login is pending.
            LoginNavigator.startLogin(view5.getActivity(), null, 0, AtyFundSelectList.requestCodeFundType, 128);
            selectedFundCode = fundCode;
            return;
        }
        // Clears any code left pending from an earlier logged-out attempt before opening the
        // purchase page.
        selectedFundCode = null;
        H5Navigator.startPage(view, "TI_BUY_FUND", fundCode, "基金详情");
    }


    @Override
    public boolean canLoadMore() {
        // True only when the view model's loading flag holds true; a value never set (null) counts
        // as false.
        boolean loading = (view5.getViewModel().loading.getValue() != null && view5.getViewModel().loading.getValue());
        return loading;
    }

    /**
     * 是否第一页
     */
    @Override
    public boolean isFirstPage() {
        // currentPage comes from the base pager and counts from 1.
        return currentPage == 1;
    }

    @Override
    public void loadNextPage() {
        ((AtyFundSelectList) view5.getActivity()).requestWithLoading();
    }


    /**
     * 请求筛选基金
     */
    @Override
    public void requestFundList() {
        // loadFirstPage is the base pager's entry point; fetchPage below supplies each request it
        // makes.
        loadFirstPage();
    }

    /**
     * 清空筛选条件
     */
    @Override
    public void reload() {
        // Clears the default condition map, the company and the four string filters. It leaves
        // extraConditionMap, sortColumn, selectedTypeIndex and dateOption unchanged and does not
        // request a new list.
        view5.getViewModel().conditionMap.clear();
        view5.getViewModel().selectedCompany = null;
        view5.getViewModel().typeFilter = "";
        view5.getViewModel().styleFilter = "";
        view5.getViewModel().amountFilter = "";
        view5.getViewModel().levelFilter = "";
    }

    /**
     * 设置列表列
     *
     * @param list 数据
     */
    @Override
    public void setColumns(List<ColumnType> list) {
        // An already chosen sort column is kept. Otherwise the first column of type 1 becomes the
        // sort column, set descending (sortAsc false), and the break ignores any later type 1
        // columns.
        if (view5.getViewModel().sortColumn == null) {
            for (ColumnType o : list) {
                if (o.type == 1) {
                    o.sortAsc = false;
                    view5.getViewModel().sortColumn = o;
                    break;
                }
            }
        }
        // The list is posted before it is saved, so the UI does not wait on disk.
        view5.getViewModel().columnList.postValue(list);

        // Saves the list as JSON under the same key loadColumns reads, using a blocking commit on
        // an io thread; the observer receives the boolean result on the main thread.
        Single.just((Object) list)
                .flatMap(list1 -> Single.just(GlobalApp.getApp().getsF()
                        .edit()
                        .putString("SF_GM_FUND_SELECT_LIST_COLUMNS", GsonUtils.toJson(list1))
                        .commit()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelObserver(view5.getViewModel()));
    }

    /**
     * 打开基金详情
     */
    @Override
    public void setCondition(String code, String name) {
        Bundle bundle = BundleBuilder.create("基金详情");

        NetWorthBean netWorthBean = new NetWorthBean();
        netWorthBean.setJjdm(code);
        netWorthBean.setJjmc(name);
        bundle.putParcelable("IT_ENTITY", netWorthBean);

        // Records in the view model which fund was opened, before the details fragment is launched
        // under requestCodeFundDetail.
        view5.getViewModel().selectedFundCode = code;

        RouterHelper.launchFrag(view5.getActivity(), "/gm/FragFundDetails", bundle, AtyFundSelectList.requestCodeFundDetail);
    }

    /**
     * 是否已收藏
     */
    @Override
    public boolean isSelected(String data) {
        // The answer comes from the local favorites store, not from the server.
        FavoriteDbManager dao = FavoriteDbManager.getInstance();
        return dao.isFavorite(data);
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int pageNumber) {
        MutableLiveData<ReqResult<ReqNetOpt>> liveRef1 = new MutableLiveData<>();
        // The request is rebuilt from view-model state for every page, so a filter changed between
        // pages also changes later pages.
        PeriodLabelMapper condition = buildRequest();
        // The reply reaches liveRef1 through LiveDataCallback; the user id comes from the user
        // provider, and pageSize and the page number go along with it.
        FundApi.getFilteredFunds(condition, LiveDataCallback.of(liveRef1), RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(),
                pageSize, pageNumber);

        return liveRef1;
    }

    /**
     * 根据条件请求符合条件的基金
     *
     * @return 条件
     */
    private PeriodLabelMapper buildRequest() {
        // Each call creates a fresh mapper. The type code comes from getSelectedTypeCode and is
        // null when the index is out of range, and the period label is derived from dateOption.
        PeriodLabelMapper param = new PeriodLabelMapper();

        //基金类型代码
        param.ordering = view5.getViewModel().getSelectedTypeCode();
        //时段
        param.rangeStart = param.periodLabel(view5.getViewModel().dateOption);

        //机构代码
        param.selectedPeriod = view5.getViewModel().selectedCompany == null ? "" :
                view5.getViewModel().selectedCompany.jgdm;
        // The four string filters map one to one onto request fields, and a filter still null
        // passes through as null.
        param.rangeEnd = view5.getViewModel().typeFilter;
        param.scale = view5.getViewModel().styleFilter;
        param.category = view5.getViewModel().amountFilter;
        param.region = view5.getViewModel().levelFilter;

        //动态筛选条件
        param.industry = getConditionText();
        AppLog.logTagged("PresenterFundSelect", "动态筛选条件:" + param.industry);

        // With no sort column, both sort fields keep the mapper's defaults. Otherwise sortAsc null
        // sends an empty order, true sends asc and false sends desc.
        ColumnType col = view5.getViewModel().sortColumn;
        if (col != null) {
            //排序字段
            param.strategy = col.parseSortFiled();
            //升降序
            param.sortKey = col.sortAsc == null ? "" : (col.sortAsc ? "asc" : "desc");
        }
        return param;
    }


    /**
     * 拼接后的动态筛选条件
     *
     * @return String
     */
    String getConditionText() {

        // Default and extra condition maps, merged into one string by buildQuery.
        return buildQuery(view5.getViewModel().conditionMap, view5.getViewModel().extraConditionMap);
    }


    /**
     * 动态筛选条件：
     * 将默认条件与拉伸条件合并，拼成 key:value;key:value 形式
     *
     * @param map1 默认条件
     * @param map2 拉伸的条件
     * @return 请求的条件
     */
    @Override
    public String buildQuery(Map<String, String> map1, Map<String, String> map2) {
        StringBuilder sb = new StringBuilder();
        // Works on a copy, so neither input map changes, and putAll lets map2 override map1 on a
        // shared key. Example: map1 {a:1} and map2 {a:2, b:3} give a:2 and b:3, joined as a:2;b:3
        // in HashMap order, which is unspecified. Two empty maps give an empty string.
        Map<String, String> map = new HashMap<>(map1);
        if (!map2.isEmpty()) {
            map.putAll(map2);
        }
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();

        // The first entry is written without a separator and each later one after ';', so the
        // result has no leading or trailing ';'.
        if (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());

            while (it.hasNext()) {
                Map.Entry<String, String> entry1 = it.next();
                sb.append(";");
                sb.append(entry1.getKey());
                sb.append(":");
                sb.append(entry1.getValue());
            }
        }
        return sb.toString();
    }

    protected boolean isDataEmpty(FundListMach fundSelectList) {
        return CollectionUtils.isEmpty(fundSelectList.dataList);
    }

    protected boolean hasMoreData(FundListMach fundSelectList) {
        // True when the page came back short: with pageSize 20, a page of 7 rows gives true and a
        // full page of 20 gives false.
        return pageSize > fundSelectList.dataList.size();
    }

    @Override
    protected Single toObservable(ReqResult resp) {
        // Any payload that is not a FundListMach is replaced by an empty one, so the next step
        // always gets a non-null object.
        return Single.just(resp.mData instanceof FundListMach ? (FundListMach) resp.mData : new FundListMach())
                .flatMap(data -> {
                    // dataList can be null, hence the check. Otherwise each row's option flag is
                    // set from the local favorites store as it stands at load time.
                    if (data.dataList != null) {
                        for (FundInfo fundInfo : data.dataList) {
                            fundInfo.option = FavoriteDbManager.getInstance().isFavorite(fundInfo.jjdm);
                        }
                    }
                    return Single.just(data);
                });
    }

    @Override
    protected boolean isSuccess(ReqResult result) {
        // Needs both the success flag and a FundListMach payload; a successful reply with another
        // payload counts as failure.
        return result.isSuccess() && result.mData instanceof FundListMach;
    }

    /**
     * 显示基金筛选列表
     *
     * @param result    返回的数据
     * @param isRefresh 是否刷新
     */
    protected void showFundList(FundListMach result, boolean isRefresh) {
        // Calls super.onPageLoaded directly: this class's onPageLoaded routes here, so calling it
        // would recurse.
        super.onPageLoaded(result, isRefresh);

        ((AtyFundSelectList) view5.getActivity()).finishRefresh(isRefresh);

        // finishRefresh has already run above, so a null result still ends the refresh but posts
        // nothing.
        if (result != null) {
            view5.getViewModel().fundList.postValue(result.dataList);
        }
    }


    /**
     * 获取排序列
     */
    private void loadColumns() {
        // Reads the saved column JSON on an io thread, under the key that setColumns writes. An
        // absent, empty or empty-list value falls back to a default list of eight columns.
        Single.just("SF_GM_FUND_SELECT_LIST_COLUMNS")
                .flatMap(filename -> {
                    String load = GlobalApp.getApp().getsF().getString(filename, "");
                    List<ColumnType> list = null;
                    if (!StringUtils.isEmpty(load)) {
                        list = GsonUtils.toObj(load, new TypeToken<List<ColumnType>>() {
                        }.getType());
                    }
                    if (CollectionUtils.isEmpty(list)) {
                        //默认
                        list = new LinkedList<>();
                        list.add(new ColumnType(1, 0));
                        list.add(new ColumnType(2, 1));
                        list.add(new ColumnType(3, 2));
                        list.add(new ColumnType(4, 3));
                        list.add(new ColumnType(5, 4));
                        list.add(new ColumnType(6, 5));
                        list.add(new ColumnType(7, 6));
                        list.add(new ColumnType(8, 7, true, false));
                    }

                    return Single.just((Object) list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver(view5.getViewModel()) {
                    @Override
                    public void onSuccess(Object data) {
                        List<ColumnType> result = (List<ColumnType>) data;
                        applyColumns(result);
                    }

                    public void applyColumns(List<ColumnType> result) {
                        // Unlike setColumns, this always replaces sortColumn with the first type 1
                        // column and sets it descending, overwriting any earlier sort choice.
                        for (ColumnType o : result) {
                            if (o.type == 1) {
                                o.sortAsc = false;
                                view5.getViewModel().sortColumn = o;
                                break;
                            }
                        }
                        view5.getViewModel().columnList.postValue(result);
                        AppLog.logTagged("PresenterFundSelect", "columns:" + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
