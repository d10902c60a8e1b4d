/*
 * Loads the latest-profit list page by page through the PageContract paging hooks, folds each
 * page's rows into dated groups kept in the view model, and fetches the header's total income and
 * the product-type filter list. A page request posts its raw result to a LiveData; isSuccess and
 * toObservable unwrap it, and onPageLoaded merges the rows into the existing group list and posts
 * that list for the fragment to observe. The group list is mutated in place across pages, which is
 * why loadFirstPage clears it. Two flags keep at most one total-income request and one
 * product-type request in flight. The view is cleared in destroy, after which the guarded paths
 * return early.
 */
package com.evlavo.fund.hold.lastprofit;

import android.os.Bundle;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PresenterImpl extends LatestProfitContract.Presenter {

    /**
     * The same object as the base page view, kept with the narrower type; set to null in destroy.
     */
    private LatestProfitContract.LatestProfitView profitView;

    /**
     * Rows asked for per page; a page with fewer rows counts as short.
     */
    private final int pageSize = 30;

    /**
     * True while a total-income request is in flight; the first thing its callback does is clear
     * it.
     */
    private boolean totalFetching = false;

    /**
     * True while a product-type request is in flight; the first thing its callback does is clear
     * it.
     */
    private boolean typesFetching = false;

    /**
     * Reports a page as empty whenever it is short: no list, no rows, or fewer than 30 rows. For
     * example, a page with 12 rows counts as empty here even though it has data.
     */
    @Override
    protected boolean isEmpty(LatestProfitPage latestProfitPage) {
        return isShortPage(latestProfitPage);
    }

    /**
     * Reports the last page only when the page has no rows at all; a short page does not count as
     * last by this test.
     */
    @Override
    protected boolean isLastPage(LatestProfitPage latestProfitPage) {
        return isEmptyPage(latestProfitPage);
    }

    /**
     * Constructor
     *
     * @param lifecycleOwner lifecycle owner of the page
     * @param pageView       the view to update
     */
    public PresenterImpl(LifecycleOwner lifecycleOwner, LatestProfitContract.LatestProfitView pageView) {
        super(lifecycleOwner, pageView);
        this.profitView = pageView;
        // Starts the product-type request at once, before any page is loaded.
        fetchProductTypes();
    }

    /**
     * Returns a LiveData that the network callback fills later; if the view or its view model is
     * gone, the LiveData returned never gets a value.
     */
    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int page) {
        MutableLiveData<ReqResult<ReqNetOpt>> data = new MutableLiveData<>();
        if (profitView == null || profitView.getViewModel() == null) {
            return data;
        }
        final String cusNo = RouterManager.getInstance().getProvider(IUserProvider.class).getCustNo();
        final String productType = profitView.getViewModel().filterKey;
        // Page number and size go to the API as strings, and the current filter key picks the
        // product type.
        FundTradeApi.requestLatestProfitPage(cusNo, productType, String.valueOf(page), String.valueOf(pageSize)
                , data::postValue);
        // refresh the total income when it is missing or belongs to another type
        Pair<?, ?> headerInfo = profitView.getViewModel().headerInfo.getValue();
        // The header pair's first value is the filter key the total was fetched for, so a mismatch
        // means the filter has changed since then.
        if (!totalFetching && (headerInfo == null || !StringUtils.isEqual(profitView.getViewModel().filterKey, headerInfo.first))) {
            fetchTotalIncome();
        }
        // product types not loaded yet
        ProductTypeCollection productTypes = (ProductTypeCollection) profitView.getViewModel().productTypes.getValue();
        if (productTypes == null) {
            fetchProductTypes();
        }
        return data;
    }

    /**
     * The cached group list is cleared in place rather than replaced, because buildGroupList reads
     * that same object and appends to it.
     */
    @Override
    public void loadFirstPage() {
        super.loadFirstPage();
        if (profitView != null && profitView.getViewModel() != null) {
            List<ProfitGroup> groups = profitView.getViewModel().profitGroups.getValue();
            if (groups != null) {
                groups.clear();
            }
        }
    }

    @Override
    protected boolean isSuccess(ReqResult<ReqNetOpt> reqResult) {
        // The body type is checked here because toObservable casts it without any check.
        return reqResult.isSuccess() && reqResult.mData instanceof LatestProfitPage;
    }

    @Override
    protected Single<LatestProfitPage> toObservable(ReqResult<ReqNetOpt> respResult) {
        return Single.just(((LatestProfitPage) respResult.mData));
    }

    /**
     * Made public so the fragment can ask, through a cast, whether the current load is the first
     * page.
     */
    @Override
    public boolean isFirstPage() {
        return super.isFirstPage();
    }

    protected boolean isEmptyPage(LatestProfitPage data) {
        return data.list == null || CollectionUtils.isEmpty(data.list);
    }

    /**
     * With pageSize 30, a page of 30 rows is not short and a page of 29 is.
     */
    protected boolean isShortPage(LatestProfitPage data) {
        return data.list == null || CollectionUtils.isEmpty(data.list) || data.list.size() < pageSize;
    }

    /**
     * hasMore is passed to the view to switch load-more on or off once the groups are ready.
     */
    @Override
    protected void onPageLoaded(LatestProfitPage page, boolean hasMore) {
        if (profitView == null) {
            return;
        }
        // Grouping runs on the main thread, and the result is delivered on the main thread.
        Single.just((Object) page.list)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Function) ((Function<List, SingleSource>) list -> Single.just((Object) buildGroupList(list))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver(profitView.getViewModel()) {
                    @Override
                    public void onSuccess(Object data) {
                        applyGroups(((List<ProfitGroup>) data));
                    }

                    // Posts the same list object that buildGroupList appended to; the fragment's
                    // observer then sets it on the adapter.
                    public void applyGroups(List<ProfitGroup> list) {
                        if (profitView == null || profitView.getViewModel() == null) {
                            return;
                        }
                        profitView.hidePageLoading();
                        profitView.setLoadMoreEnabled(hasMore);
                        profitView.getViewModel().profitGroups.postValue(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // A grouping failure is reported as an error with no exception attached.
                        profitView.onError2((WrapException) null);
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared so that pending callbacks which test the view stop early once the page is gone.
        profitView = null;
    }

    @Override
    void selectProductType(String type, String name) {
        if (profitView == null || profitView.getViewModel() == null) {
            return;
        }
        // fetchPage and fetchTotalIncome both read the filter key, so it must be set before
        // loading starts.
        profitView.getViewModel().filterKey = type;
        profitView.showPageLoading();
        profitView.setProductType(name);
        // Loading the first page may already start a total-income request from fetchPage; the call
        // that follows is then ignored by the in-flight flag.
        loadFirstPage();
        // reload the total income for the new type
        fetchTotalIncome();
    }

    /**
     * Routes by asset type: a public fund opens the gold-asset H5 page or the fund hold detail, a
     * current account opens its home page, a fixed-term item opens an H5 page, and a group
     * branches on protocol type. Any other asset type does nothing. h5param such as "a=1&b=2" is
     * split on & and = into a map.
     */
    @Override
    void openItem(LatestProfitItem item) {
        if (profitView == null) {
            return;
        }
        if (item.isGmFund()) {
            if (item.getGoldFundFlag()) {
                // golden asset page
                H5Navigator.startPage(profitView.asFragment(), "GOLDEN_ASSET", null, null);
            } else {
                // fund hold detail
                Bundle args = BundleBuilder.create("持仓详情");
                // The fund code is passed to the detail page under IT_ID.
                args.putString("IT_ID", item.fundCode);
                RouterHelper.launchFrag(profitView.asFragment(), "/gm/FragFundHoldDetails", args);
            }
        } else if (item.isHuoqi()) {
            // piggy home page
            RouterHelper.launchFragWithCode(profitView.asFragment(), "/gm/FragPiggyHome", BundleBuilder.create("储蓄罐活期"), 0);
        } else if (item.isDingqi()) {
            // h5 dingqi hold detail
            H5Navigator.startPage(profitView.asFragment(), "PORTFOLIO_ASSET_NO_ACCESS", null, null, item.h5key, StringUtils.splitToMap(item.h5param, "&", "="));
        } else if (item.isGroup()) {
            // Any protocol type other than 5 or 6 falls back to the H5 detail page.
            if (StringUtils.isEqual("5", item.protocolType)) {
                // go recommend group
                AppLog.logTagged("LatestProfit", "navigate to recommend group");
                RouterManager.getInstance().getProvider(IGmProvider.class)
                        .openRecommendGroup(profitView.asFragment(), item.fundAttr, "", item.protocolNo, 0);
            } else if (StringUtils.isEqual("6", item.protocolType)) {
                // go custom group
                AppLog.logTagged("LatestProfit", "navigate to custom group");
                RouterManager.getInstance().getProvider(IGmProvider.class)
                        .openCustomGroup(profitView.asFragment(), item.fundAttr, "", item.protocolNo, 0);
            } else {
                // go hold detail from h5
                H5Navigator.startPage(profitView.asFragment(), "PORTFOLIO_ASSET_NO_ACCESS", null, null, item.h5key, StringUtils.splitToMap(item.h5param, "&", "="));
            }
        }
    }

    /**
     * Does nothing for rows that are not groups. Status "1" routes the same way as a plain tap;
     * any other status opens the group's latest-profit detail by protocol number.
     */
    @Override
    void openGroup(LatestProfitItem item) {
        if (profitView == null) {
            return;
        }
        if (!item.isGroup()) {
            return;
        }
        if (StringUtils.isEqual("1", item.incomeStatus)) {
            openItem(item);
        } else {
            // go group profit detail
            Bundle args = BundleBuilder.create("最新收益明细");
            args.putString("protocolNo", item.protocolNo);
            RouterHelper.launchFrag(profitView.asFragment(), "/gm/FragLastDayProfitDetailFundGroup", args);
        }
    }

    /**
     * Merges a new page into the cached group list and returns that same list. The last existing
     * group decides how the page continues: a fresh group goes to buildTodayGroups and any other
     * to buildNotTodayGroups, while with no groups yet the first row's income date decides. Rows
     * that are already placed are never regrouped.
     */
    private List<ProfitGroup> buildGroupList(List<LatestProfitItem> list) {
        if (profitView == null || profitView.getViewModel() == null) {
            // Without a view there is nothing to merge into, so an empty list is returned.
            return new LinkedList<>();
        }
        List<ProfitGroup> groups = profitView.getViewModel().profitGroups.getValue();
        if (groups == null) {
            groups = new LinkedList<>();
        }
        // An empty page leaves the groups unchanged, so the builders below can count on at least
        // one row.
        if (list.isEmpty()) {
            return groups;
        }
        ProfitGroup lastGroup = groups.isEmpty() ? null : groups.get(groups.size() - 1);
        List<ProfitGroup> newGroups;
        if (lastGroup != null) {
            if (lastGroup.fresh) {
                // today income update the last group
                newGroups = buildTodayGroups(list, lastGroup);
            } else {
                // not today income update the last group
                newGroups = buildNotTodayGroups(list, lastGroup);
            }
        } else {
            // first group
            LatestProfitItem firstItem = list.get(0);
            if (firstItem.isTodayIncome()) {
                newGroups = buildTodayGroups(list, null);
            } else {
                newGroups = buildNotTodayGroups(list, null);
            }
        }
        // buildNotTodayGroups returns null when it has only appended to the last group.
        if (newGroups != null && !newGroups.isEmpty()) {
            groups.addAll(newGroups);
        }
        return groups;
    }


    /**
     * Splits today's rows into hourly update groups followed by one history group. Leading rows
     * that are both updated and dated today are bucketed by the hour of their updateTime; the
     * first row that fails either test ends the buckets, and that row and every later one go into
     * a single history group marked not updated. Example with no last group: A 10:15, B 10:40 and
     * C 09:05, all updated today, then D not updated, give the groups 10:00 {A, B}, 09:00 {C} and
     * history {D}.
     */
    private List<ProfitGroup> buildTodayGroups(List<LatestProfitItem> list, ProfitGroup lastGroup) {//return profit groups
        AppLog.logTagged("LatestProfit", "create Group List Today");
        List<ProfitGroup> groups = new LinkedList<>();
        ProfitGroup currentGroup = lastGroup;
        // The seed group is only created here; its first row is added in the loop below when that
        // row is an update.
        if (currentGroup == null) {
            currentGroup = createGroup(list.get(0), true);
            groups.add(currentGroup);
        }
        int i = 0;
        // A group that is not updated is the history group, so once history is reached, every
        // later row on this page and on later pages lands in it.
        if (!currentGroup.updated) {
            // last group not updated, put all item in one update
            currentGroup.items.addAll(list);
            // Returns the new seed group, or an empty list when only the last group grew.
            return groups;
        }

        for (LatestProfitItem item : list) {
            if (item.isUpdate() && item.isTodayIncome()) {
                // today updated item
                Pair<Long, Long> timeScopeOfItem = parseHourRange(item.updateTime);
                // Rows are compared by the start of their hour, so 10:15 and 10:59 share a group
                // while 11:00 starts a new one.
                if (Objects.equals(timeScopeOfItem.first, currentGroup.startTime)) {
                    // same hour, put it in current group
                    item.inUpdateGroup = true;
                    currentGroup.items.add(item);
                } else {
                    // different hour, create new group
                    currentGroup = createGroup(item, true);
                    groups.add(currentGroup);
                    currentGroup.updated = true;
                    item.inUpdateGroup = true;
                    currentGroup.items.add(item);
                }
                // i counts the leading rows placed in hourly groups and marks where the history
                // part begins.
                i++;// handled item
            } else {
                // not updated or not today, it does not belong to an update group
                break;
            }
        }
        if (i < list.size()) {
            // create history group
            ProfitGroup historyGroup = createGroup(list.get(i), true);
            groups.add(historyGroup);
            historyGroup.updated = false;
            historyGroup.items.addAll(list.subList(i, list.size()));
        }
        return groups;
    }

    /**
     * Does the same by day: leading updated rows that share the current group's income date stay
     * in that group, and the first row with a different date or without an update starts a history
     * group holding it and every later row. Example with no last group: A and B updated on day X,
     * C updated on day Y and D not updated give X {A, B} and history {C, D}. Returns null when it
     * has only appended to an existing history group.
     */
    private List<ProfitGroup> buildNotTodayGroups(List<LatestProfitItem> list, ProfitGroup lastGroup) {
        if (lastGroup != null && !lastGroup.updated) {
            // all items belongs to history group
            if (lastGroup.items == null) {
                lastGroup.items = new LinkedList<>();
            }
            lastGroup.items.addAll(list);
            return null;
        }
        AppLog.logTagged("LatestProfit", "create Group List Not Today");
        List<ProfitGroup> groups = new LinkedList<>();

        // Starting from the last group lets this page carry on with that day's group when the
        // dates match.
        ProfitGroup currentGroup = lastGroup;
        int i = 0;
        while (i < list.size()) {
            LatestProfitItem item = list.get(i);
            if (currentGroup == null) {
                // create a new group from the first item
                currentGroup = createGroup(item, false);
                groups.add(currentGroup);
                // A first row without an update makes the new group the history group, and with i
                // still 0 the tail append below takes every row.
                if (!currentGroup.updated) {
                    // the group is not updated, the rest items all belong to it
                    break;
                }
            }
            if (item.isUpdate()) {
                if (StringUtils.isEqual(currentGroup.title, item.incomeDt)) {
                    // the same day, add items
                    item.inUpdateGroup = true;
                    currentGroup.items.add(item);
                    i++;
                } else {
                    // not the same day, the rest go to a new not updated group
                    currentGroup = createGroup(item, false);
                    groups.add(currentGroup);
                    // Forced to not updated even though the row is an update, so that this group
                    // becomes the history group.
                    currentGroup.updated = false;
                    break;
                }
            } else {
                // not updated item, the rest go to a new group
                currentGroup = createGroup(item, false);
                groups.add(currentGroup);
                break;
            }
        }
        // Reached with i below the size only after a break, when currentGroup holds the group
        // meant for the remaining rows.
        if (i < list.size()) {
            // the left is history group
            currentGroup.items.addAll(list.subList(i, list.size()));
        }

        return groups;
    }

    /**
     * The title is the row's income date, updated mirrors the row's isUpdate, and fresh comes from
     * the caller. The hour range is filled only for rows with income today and an updateTime; for
     * other rows, startTime and endTime are not set here.
     */
    private ProfitGroup createGroup(LatestProfitItem item, boolean isToday) {
        ProfitGroup profitGroup = new ProfitGroup();
        profitGroup.items = new LinkedList<>();
        profitGroup.title = item.incomeDt;
        profitGroup.fresh = isToday;
        profitGroup.updated = item.isUpdate();
        if (item.isTodayIncome() && !StringUtils.isEmpty(item.updateTime)) {
            Pair<Long, Long> scope = parseHourRange(item.updateTime);
            profitGroup.startTime = scope.first;
            profitGroup.endTime = scope.second;
        }
        return profitGroup;
    }

    /**
     * Returns the start of the hour that contains the time and the start of the next hour, using
     * the default time zone. For example, 10:37:12 gives 10:00:00.000 and 11:00:00.000 on the same
     * day.
     */
    private Pair<Long, Long> parseHourRange(String time) {
        long millis = DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // Uses add rather than set, so a time in the 23:00 hour rolls over to midnight of the next
        // day.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        long endTime = calendar.getTimeInMillis();
        return new Pair<>(startTime, endTime);
    }

    /**
     * On success, adds a first entry labelled for all products and posts the collection for the
     * type picker. A failed or dropped response leaves productTypes unset, so the next fetchPage
     * asks again.
     */
    private void fetchProductTypes() {
        if (typesFetching) {
            AppLog.logTagged("LatestIncomeList", "doingFetchingTypeList, no need fetch again");
            return;
        }
        final String cusNo = RouterManager.getInstance().getProvider(IUserProvider.class).getCustNo();
        typesFetching = true;
        FundTradeApi.requestProductTypeList(cusNo, result -> {
            // Cleared before any check so that a failed request can be retried.
            typesFetching = false;
            if (result == null || !result.isSuccess() || !(result.mData instanceof ProductTypeCollection) ||
                    profitView == null || profitView.getViewModel() == null) {
                return;
            }
            final ProductTypeCollection productTypes = (ProductTypeCollection) result.mData;
            if (productTypes.tagList == null) {
                productTypes.tagList = new LinkedList<>();
            }
            ProductTypeCollection.ProductType all = new ProductTypeCollection.ProductType();
            all.productType = "";
            all.tagName = "全部产品";
            // Inserted at index 0 so the all-products entry comes first in the list.
            productTypes.tagList.add(0, all);
            profitView.getViewModel().productTypes.postValue(productTypes);
        });
    }

    /**
     * Requests the total for the filter key current at call time and posts it to headerInfo as a
     * (key, text) pair.
     */
    private void fetchTotalIncome() {
        if (totalFetching) {
            AppLog.logTagged("LatestIncomeList", "doingFetchingTotalIncome, no need fetch again");
            return;
        }
        if (profitView == null || profitView.getViewModel() == null) {
            return;
        }
        final String cusNo = RouterManager.getInstance().getProvider(IUserProvider.class).getCustNo();
        final String key = profitView.getViewModel().filterKey;
        totalFetching = true;
        FundTradeApi.requestLatestIncomeTotal(cusNo, key, result -> {
            totalFetching = false;
            // If the filter changed while the request was waiting, the answer belongs to the old
            // key, so it is dropped and the total is asked for again under the new key.
            if (profitView != null && profitView.getViewModel() != null
                    && !StringUtils.isEqual(key, profitView.getViewModel().filterKey)) {
                fetchTotalIncome();
                return;
            }
            if (result == null || !result.isSuccess() || !(result.mData instanceof LatestIncomeTotal)) {
                if (profitView != null) {
                    // A failure still posts a pair with empty text under this key, so fetchPage
                    // sees a matching key and does not keep asking again.
                    profitView.getViewModel().headerInfo.postValue(new Pair<>(key, buildTotalIncomeText("", "")));
                }
                return;
            }
            final LatestIncomeTotal data = (LatestIncomeTotal) result.mData;
            if (profitView != null) {
                profitView.getViewModel().headerInfo.postValue(new Pair<>(key, buildTotalIncomeText(data.latestIncome, data.latestIncomeDate)));
            }
        });
    }

    /**
     * Builds "<date>最新收益 <amount>", with the date part in one colour and the amount in the rise,
     * fall or neutral colour according to its sign. Both inputs empty give an empty span; a
     * missing date shows "--", and a missing amount also shows "--".
     */
    private SpannableString buildTotalIncomeText(String income, String incomeDate) {
        if (StringUtils.isEmpty(income) && StringUtils.isEmpty(incomeDate)) {
            return new SpanBuilder("").build();
        }
        // incomeDate arrives as yyyyMMdd and is shown as MM-dd.
        String showDate = StringUtils.isEmpty(incomeDate) ? "--" : DateUtils.convertFormat(incomeDate, "yyyyMMdd", "MM-dd");
        int dateCl = ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_2a3050);
        int numCl = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_unbiased);
        String showIncome = "--";

        if (!StringUtils.isEmpty(income)) {
            final BigDecimal incomeDe = NumberUtils.parseBigDecimal(income);
            showIncome = ProfitDetailMapper.formatAmount(incomeDe);
            // A null parse result or a zero amount keeps the neutral colour.
            if (incomeDe != null) {
                if (incomeDe.compareTo(BigDecimal.ZERO) > 0) {
                    numCl = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_rise);
                } else if (incomeDe.compareTo(BigDecimal.ZERO) < 0) {
                    numCl = ContextCompat.getColor(GlobalApp.getApp(), R.color.fd_fall);
                }
            }
        }
        String text = showDate + "最新收益 " + showIncome;
        // The split point is the text length minus the amount length, so the amount colour covers
        // exactly its own characters, even when the amount is "--".
        return new SpanBuilder(text)
                .setColor(0, text.length() - showIncome.length(), dateCl, false)
                .setColor(text.length() - showIncome.length(), text.length(), numCl, false)
                .build();
    }
}
