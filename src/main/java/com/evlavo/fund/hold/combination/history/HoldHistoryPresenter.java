/*
 * Serves an already loaded operation history for one holding group as a single page through the
 * PagedPresenter pipeline, and keeps a preference for each user and group that says whether income
 * is shown. The constructor reads that preference before any page is parsed, so parseResult can
 * stamp each HisFundHold with the current visibility. fetchPage returns the held history instead
 * of calling the network. toggleIncomeVisibility saves the flipped preference on an io thread,
 * then updates incomeVisible and the second view on the main thread.
 */
package com.evlavo.fund.hold.combination.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.hold.combination.WrapperHoldHistory;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

/**
 * 组合分析->持仓详情->历史操作
 */
class HoldHistoryPresenter extends PagedPresenter<WrapperHoldHistory> implements HoldHistoryContract.HoldHistoryPresenter {
    /**
     * Copied into items by parseResult. It is overwritten by isIncomeChecked, and a toggle changes
     * it only after the preference commit succeeded.
     */
    private boolean incomeVisible = true;
    private String groupKey;

    private final String logTag = "PresenterHolderHistory";

    /**
     * 是否正在请求中，更新收益显示逻辑
     */
    private boolean loading;
    /**
     * Never null after construction, because a null argument is replaced with an empty wrapper.
     */
    private WrapperHoldHistory history;    //全量数据
    private HoldHistoryContract.HoldHistoryView view3;


    public HoldHistoryPresenter(String groupKey, WrapperHoldHistory history, ClearViewModel viewModel, PagedListContract.PagedView<WrapperHoldHistory, WrapException> view, HoldHistoryContract.HoldHistoryView view3) {
        super(viewModel, view);
        this.groupKey = groupKey;
        this.history = history;
        if (this.history == null) {
            this.history = new WrapperHoldHistory();
        }
        this.view3 = view3;
        // Loads incomeVisible from preferences, so the field default of true only holds until this
        // call.
        isIncomeChecked();
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int page) {
        // Ignores the page number and posts the same history on every call. postValue delivers it
        // on the main thread, so the observer that PagedPresenter attaches right after this
        // returns still receives it.
        MutableLiveData<ReqResult<ReqNetOpt>> result = new MutableLiveData<>();
        ReqResult responseData = new ReqResult<>(null);
        responseData.setErr(null);
        responseData.mData = history;
        result.postValue(responseData);
        return result;
    }

    @Override
    protected boolean isEmpty(WrapperHoldHistory data) {
        return isHistoryEmpty(data);
    }

    protected boolean isHistoryEmpty(WrapperHoldHistory data) {
        return data == null || data.hisFundHoldList == null || data.hisFundHoldList.size() <= 0;
    }

    @Override
    protected int countItems(WrapperHoldHistory data) {
        return countHistory(data);
    }

    /**
     * Null-safe count used by canLoadMore. With the page size of 20, 25 items keep load-more
     * enabled and 5 items disable it.
     */
    protected int countHistory(WrapperHoldHistory data) {
        return data != null && data.hisFundHoldList != null ? data.hisFundHoldList.size() : 0;
    }

    @Override
    public Single<WrapperHoldHistory> parseResult(ReqResult<ReqNetOpt> result) {
        return Single.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap(result1 -> {
                    WrapperHoldHistory responseData;
                    // A null result, or one whose mData is not a WrapperHoldHistory, becomes an
                    // empty wrapper rather than an error. A null list becomes an empty LinkedList,
                    // so the emitted list is never null.
                    if (result1 != null && result1.mData instanceof WrapperHoldHistory) {
                        responseData = (WrapperHoldHistory) result1.mData;
                    } else {
                        responseData = new WrapperHoldHistory();
                    }
                    if (responseData.hisFundHoldList == null) {
                        responseData.hisFundHoldList = new LinkedList<>();
                    }
                    if (responseData.hisFundHoldList.size() > 0) {
                        // Stamps the current setting at parse time. A later toggle does not
                        // rewrite these flags; it notifies view3 instead.
                        for (HoldZhDetailModel.HisFundHold hisFundHold : responseData.hisFundHoldList) {
                            hisFundHold.showIncome = incomeVisible;
                        }
                    }
                    return Single.just(responseData);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void toggleIncomeVisibility() {
        // Drops taps while an earlier write is pending, so two quick taps cannot both flip from
        // the same old value.
        if (loading) {
            return;
        }
        loading = true;
        final boolean newVisible = !incomeVisible;
        //更新sp
        Single.just(buildPrefKey())
                .subscribeOn(Schedulers.io())
                .flatMap(key -> {
                    // commit() writes synchronously, which is why this step runs on
                    // Schedulers.io(). A false result is thrown as an exception so onError runs
                    // and the in-memory state stays as it was.
                    boolean result = GlobalApp.getApp().getsF().edit().putBoolean(key, newVisible).commit();
                    AppLog.logTagged(logTag, "updateIncomeShowState, update sp: " + result);
                    if (!result) {
                        throw new RuntimeException("save shared preference failed");
                    }
                    return Single.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver<Boolean>(viewModel) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        applyToggle(aBoolean);
                    }

                    public void applyToggle(Boolean aBoolean) {
                        loading = false;
                        //切换成功更改收益是否显示设置
                        incomeVisible = newVisible;
                        view3.setIncomeChecked(newVisible);
                        view3.updateIncomeVisibility(newVisible);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only loading is reset here, so a later tap can retry; incomeVisible and
                        // the view keep the old value.
                        loading = false;
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public boolean isIncomeChecked() {
        // Rereads the stored value on each call and uses true when nothing is saved for this key.
        incomeVisible = GlobalApp.getApp().getsF().getBoolean(buildPrefKey(), true);
        return incomeVisible;
    }

    @Override
    public boolean isIncomeVisible() {
        // True only when the held history has at least one item; incomeVisible is not consulted.
        return history != null && history.hisFundHoldList != null && history.hisFundHoldList.size() > 0;
    }

    private String buildPrefKey() {
        // For example, user u1 and group g9 give GroupHoldHistoryVisible_u1_g9.
        return "GroupHoldHistoryVisible_" + RouterManager.getInstance().getProvider(IUserProvider.class).getUserId() + "_" + groupKey;
    }
}
