/*
 * Drives the edit screen for the user's followed funds: it loads them from the optional-funds
 * repository, removes them, syncs held and local funds into the server favorites list, saves order
 * changes and asks whether to save on exit. When the user is logged in, most actions call the
 * server first through CommonRequests and then update local storage inside that success callback;
 * when logged out, only local storage changes. Two fields are shared across calls: selectedFunds,
 * a snapshot set by showFunds and compared by isAllSelected, and holdFunds, filled only by
 * clearSelection and read by moveFundsToTop and sortFunds. clearSelection must therefore finish
 * before those two can use holdings. Every chain is tied to the presenter's lifetime with
 * bindDisposable and shows loading through the view.
 */
package com.evlavo.fund.optional;

import android.app.Activity;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.MoreUserfavoriteModel;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.entity.FundHoldCodes;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GmOptEditPresenter extends BasePresenterImpl<OptionalListContract.View2> implements OptionalListContract.Presenter {
    /**
     * The snapshot that isAllSelected compares against; showFunds replaces it by reference, so
     * later changes to the caller's list show up here too.
     */
    private List<NetWorthBean> selectedFunds = new ArrayList<>();
    /**
     * Stays null until clearSelection gets a response carrying data; moveFundsToTop and sortFunds
     * treat null or empty as "no holdings".
     */
    List<FundHoldCodes.HoldFundModel> holdFunds;

    public GmOptEditPresenter() {
    }

    @Override
    public void showFunds(List<NetWorthBean> selectedFunds) {
        this.selectedFunds = selectedFunds;
    }

    @Override
    public void loadFunds() {
        // Errors end in PrintErrorObserver; the view check covers a response that arrives after
        // the view has detached.
        RepositoryProvider.getOptionalRepository().loadAllFunds().compose(bindDisposable()).compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                    @Override
                    public void onNext(List<NetWorthBean> data) {
                        if (view != null)
                            view.showList(data);
                    }
                });
    }

    @Override
    public void removeFunds(final List<NetWorthBean> funds) {
        // An empty or null list returns without any view callback.
        if (CollectionUtils.isEmpty(funds)) return;
        if (UserCache.getCurrentUser().isLogined()) {
            // Logged in: the server removal goes first, and the local save runs only from its
            // onNext, so local data changes only after the server accepts. A failure at either
            // step reports showCheckedList(null), and success reports the removed funds.
            CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), RepositoryProvider.getOptionalRepository().joinCodes(funds), "1", false)
                    .compose(bindDisposable())
                    .compose(LoadingTransformers.loadingForPresenter(view))
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> data) {
                            RepositoryProvider.getOptionalRepository().saveSortedFunds(funds, 0).compose(bindDisposable())
                                    .compose(LoadingTransformers.loadingForPresenter(view))
                                    .subscribe(new SilentCompleteObserver<Boolean>() {
                                        @Override
                                        public void onNext(Boolean data) {
                                            view.showCheckedList(funds);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.showCheckedList(null);
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showCheckedList(null);
                        }
                    });
        } else {
            // Logged out: only local storage is updated, with the same success and failure
            // callbacks as the logged-in path.
            RepositoryProvider.getOptionalRepository().saveSortedFunds(funds, 0).compose(bindDisposable())
                    .compose(LoadingTransformers.loadingForPresenter(view))
                    .subscribe(new SilentCompleteObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean data) {
                            view.showCheckedList(funds);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showCheckedList(null);
                        }
                    });
        }
    }

    @Override
    public boolean isAllSelected(List<NetWorthBean> netWorthBeans) {
        int nwb = CollectionUtils.isEmpty(netWorthBeans) ? 0 : netWorthBeans.size();
        int nwb1 = CollectionUtils.isEmpty(selectedFunds) ? 0 : selectedFunds.size();
        if (nwb != nwb1) return true;
        // At this point both sizes are equal, so an empty snapshot means both are empty, and the
        // loop below can index both lists with the same bound.
        if (CollectionUtils.isEmpty(selectedFunds)) return false;
        for (int i = 0; i < selectedFunds.size(); i++) {
            if (!StringUtils.isEqual((Object) netWorthBeans.get(i).getJjdm(), (Object) selectedFunds.get(i).getJjdm())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearSelection() {
        // Logged-out users have no holdings to fetch, so holdFunds keeps its old value.
        if (!UserCache.getCurrentUser().isLogined()) return;
        FundTradeApi.fetchHoldFundList(UserCache.getCurrentUser().getHboneNo()).compose(bindDisposable()).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
            @Override
            public void onNext(ReqResult<ReqNetOpt> data) {
                // A response without data leaves the previous holdFunds in place.
                if (data.mData == null) return;
                // The payload is cast to FundHoldCodes; the generic type parameter does not
                // describe it.
                FundHoldCodes mData = (FundHoldCodes) data.mData;
                holdFunds = mData.getHoldFundList();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void moveFundsToTop(List<NetWorthBean> funds) {
        // The limit comes from the "OptionalUpperLimit" preference, and both a missing key and an
        // unparsable value fall back to 500. Only a list whose size equals the limit is stopped
        // here, for example 500 funds against the default.
        int maxCount = FormatUtils.parseInt(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500);
        if (funds.size() == maxCount) {
            AppLog.showToast("同步失败，当前关注已达" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个上限");
            return;
        }
        // This also covers clearSelection not having returned yet.
        if (CollectionUtils.isEmpty(holdFunds)) {
            AppLog.showToast("您当前还没有基金持仓");
            return;
        }
        // A copy of the holdings, minus every holding whose fund code matches a followed fund's
        // code, so holdFunds itself is not changed. For example, holdings [A,B,C] and followed [B]
        // leave [A,C] to upload.
        List<FundHoldCodes.HoldFundModel> waitBeans = new ArrayList<>();
        waitBeans.addAll(holdFunds);
        for (NetWorthBean fund : funds) {
            for (FundHoldCodes.HoldFundModel holdFund : holdFunds) {
                if (StringUtils.isEqual((Object) fund.getJjdm(), (Object) holdFund.getFundCode())) {
                    waitBeans.remove(holdFund);
                }
            }
        }
        if (CollectionUtils.isEmpty(waitBeans)) {
            AppLog.showToast("持仓基金已导入");
            return;
        }
        // Only the holdings that are not yet followed are sent to the server.
        CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), RepositoryProvider.getOptionalRepository().joinHoldCodes(waitBeans), "1", true)
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> data) {
                        if (data.mData == null) return;
                        MoreUserfavoriteModel mData = (MoreUserfavoriteModel) data.mData;
                        if (mData.isAllSuccess())
                            AppLog.showToast("同步成功");
                        else if (mData.isPartSuccess())
                            AppLog.showToast("部分同步成功，当前关注已达" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个上限");
                        // The server's count says how many uploads were accepted, and an
                        // unparsable count gives 0. With 3 waiting and count "2", only the first
                        // two are merged locally; a count of 3 or more merges all of them.
                        int count = FormatUtils.parseInt(mData.count, 0);
                        // subList is a view backed by waitBeans, not a copy.
                        List<FundHoldCodes.HoldFundModel> l = count < waitBeans.size() ? waitBeans.subList(0, count) : waitBeans;
                        // The merged list is not shown directly; onDataChanged leaves the refresh
                        // to the view.
                        RepositoryProvider.getOptionalRepository().mergeHoldFunds(l, funds).compose(bindDisposable())
                                .compose(LoadingTransformers.loadingForPresenter(view))
                                .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                                    @Override
                                    public void onNext(List<NetWorthBean> data) {
                                        view.onDataChanged();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors are printed and then passed to the trade error handler as a
                        // WrapException.
                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                    }
                });
    }

    @Override
    public void updateFunds(final List<NetWorthBean> funds) {
        // Same limit check as moveFundsToTop: only a list exactly at the limit is rejected before
        // the local funds are read.
        int maxCount = FormatUtils.parseInt(GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500"), 500);
        if (funds.size() == maxCount) {
            AppLog.showToast("同步失败，当前关注已达" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个上限");
            return;
        }
        RepositoryProvider.getOptionalRepository().loadFavoriteFunds().compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                    @Override
                    public void onNext(List<NetWorthBean> data) {
                        // Without local favorites there is nothing to upload, so no server request
                        // is made.
                        if (CollectionUtils.isEmpty(data)) {
                            AppLog.showToast("您当前无本地数据，请添加后再进行同步");
                            return;
                        }
                        // Local favorites minus those whose fund code already appears in funds;
                        // for example, local [A,B,C] and funds [A] leave [B,C].
                        List<NetWorthBean> waitBeans = new ArrayList<>();
                        waitBeans.addAll(data);
                        for (NetWorthBean fund : funds) {
                            for (NetWorthBean localBean : data) {
                                if (StringUtils.isEqual((Object) fund.getJjdm(), (Object) localBean.getJjdm())) {
                                    waitBeans.remove(localBean);
                                }
                            }
                        }
                        if (CollectionUtils.isEmpty(waitBeans)) {
                            AppLog.showToast("本地基金已导入");
                            return;
                        }
                        CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), RepositoryProvider.getOptionalRepository().joinCodes(waitBeans), "1", true)
                                .compose(bindDisposable())
                                .compose(LoadingTransformers.loadingForPresenter(view))
                                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                                    @Override
                                    public void onNext(ReqResult<ReqNetOpt> data) {
                                        if (data.mData == null) return;
                                        MoreUserfavoriteModel mData = (MoreUserfavoriteModel) data.mData;
                                        if (mData.isAllSuccess())
                                            AppLog.showToast("同步成功");
                                        else if (mData.isPartSuccess())
                                            AppLog.showToast("部分同步成功，当前关注已达" + GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500") + "个上限");
                                        int count = FormatUtils.parseInt(mData.count, 0);
                                        // This adds to the caller's own list. For example, funds
                                        // [A] with waiting [B,C] and count "1" becomes [A,B],
                                        // which is then saved locally as the new order.
                                        funds.addAll(count < waitBeans.size() ? waitBeans.subList(0, count) : waitBeans);
                                        RepositoryProvider.getOptionalRepository().saveSortedFunds(funds, 1).compose(bindDisposable())
                                                .compose(LoadingTransformers.loadingForPresenter(view))
                                                .subscribe(new SilentCompleteObserver<Boolean>() {
                                                    @Override
                                                    public void onNext(Boolean data) {
                                                        view.onDataChanged();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // The view is refreshed even when the local save
                                                        // fails, so the screen always reflects whatever was
                                                        // stored.
                                                        view.onDataChanged();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                                    }
                                });
                    }
                });
    }

    @Override
    public void showEmpty(List<NetWorthBean> list) {
        // Logged out: the list is saved locally and editing ends, whether the save succeeds or
        // fails.
        if (!UserCache.getCurrentUser().isLogined()) {
            RepositoryProvider.getOptionalRepository().saveFunds(list).compose(bindDisposable())
                    .compose(LoadingTransformers.loadingForPresenter(view))
                    .subscribe(new SilentCompleteObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean data) {
                            if (view != null)
                                view.onEditFinished();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.onEditFinished();
                        }
                    });
            return;
        }
        // Logged in: the fund names joined by the repository are sent as the new server order, and
        // only after the server responds is the list passed to the repository's removeFunds.
        CommonRequests.sortUserFavorite(UserCache.getCurrentUser().getHboneNo(), RepositoryProvider.getOptionalRepository().joinNames(list), "1")
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> data) {
                        RepositoryProvider.getOptionalRepository().removeFunds(list).compose(bindDisposable())
                                .compose(LoadingTransformers.loadingForPresenter(view))
                                .subscribe(new SilentCompleteObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean data) {
                                        if (view != null)
                                            view.onEditFinished();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (view != null)
                                            view.onEditFinished();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every path in this method ends in onEditFinished, including both
                        // failures, so the edit screen is never left open by an error; the null
                        // checks cover a detached view.
                        if (view != null)
                            view.onEditFinished();
                    }
                });
    }

    @Override
    public void sortFunds(List<NetWorthBean> funds) {
        // An empty list returns silently; with funds but no holdings the user gets a toast instead
        // of a merge.
        if (CollectionUtils.isEmpty(funds)) return;
        if (CollectionUtils.isEmpty(holdFunds)) {
            AppLog.showToast("您当前还没有基金持仓");
        } else {
            // Unlike moveFundsToTop, this merges all holdings with the given list and shows the
            // result directly, without a server request.
            RepositoryProvider.getOptionalRepository().mergeHoldFunds(holdFunds, funds).compose(bindDisposable())
                    .compose(LoadingTransformers.loadingForPresenter(view))
                    .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                        @Override
                        public void onNext(List<NetWorthBean> data) {
                            view.showList(data);
                        }
                    });
        }
    }

    @Override
    public void selectAll() {
        // Replaces local favorites with the server's list and then reloads through loadFunds, so
        // the screen shows what was stored.
        CommonRequests.getUserFavoriteList(UserCache.getCurrentUser().getHboneNo(), "1").compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view)).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
            @Override
            public void onNext(ReqResult<ReqNetOpt> data) {
                // Without data, nothing is saved and no toast is shown.
                if (data.mData == null) return;
                UserfavoriteModel mData = (UserfavoriteModel) data.mData;
                RepositoryProvider.getOptionalRepository().saveFavorites(mData.dataList).compose(bindDisposable())
                        .compose(LoadingTransformers.loadingForPresenter(view))
                        .subscribe(new PrintErrorObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean data) {
                                AppLog.showToast("同步成功");
                                GmOptEditPresenter.this.loadFunds();
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HandleErrorMgr.handTradeErr((WrapException) e, true);
            }
        });
    }

    /** Forwards only the first click to the wrapped listener. */
    private static class OnceCallback implements DialogManager.OnButtonClickListener {
        /**
         * Null after the first forwarded click, which is what makes later clicks no-ops.
         */
        DialogManager.OnButtonClickListener callback;

        public static OnceCallback wrap(DialogManager.OnButtonClickListener listener) {
            OnceCallback ret = new OnceCallback();
            ret.callback = listener;
            return ret;
        }

        @Override
        public void onButtonClick(int key, int button) {
            if (callback != null) {
                callback.onButtonClick(key, button);
                // Cleared after the call, so a second dismissal or tap on the same dialog cannot
                // run the wrapped action again.
                callback = null;
            }
        }
    }

    @Override
    public void setSelected(List<NetWorthBean> funds) {
        // Showing a dialog needs a live activity; with no fragment host or a finishing one, the
        // prompt is skipped and no edit callback fires.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        final DialogManager.OnButtonClickListener leftfun = new DialogManager.OnButtonClickListener() {

            @Override
            public void onButtonClick(final int requestID, final int buttonID) {
                // Button id 3 goes through showEmpty, which itself ends in onEditFinished; id 1
                // calls onEditFinished directly; any other id, such as a cancel from touching
                // outside, does nothing.
                if (buttonID == 3) {
                    showEmpty(funds);
                } else if (buttonID == 1) {
                    view.onEditFinished();
                }
            }
        };

        // Wrapping makes sure the save or finish action runs at most once for this dialog.
        final DialogManager.OnButtonClickListener cancelFun = OnceCallback.wrap(leftfun);
        final DialogManager diag = new DialogManager(cancelFun);
        diag.showDialog(getHostActivity(), new DialogManager.Builder(
                "不保存", "保存", "", "是否保存本次修改内容？").setCancelable(true)
                .setCanceledOnTouchOutside(true), 0);
    }

    /**
     * Only a FragGmOptionalEdit view yields an activity, so with any other view type setSelected
     * shows no dialog.
     */
    private Activity getHostActivity() {
        if (view == null) return null;
        if (!(view instanceof FragGmOptionalEdit)) return null;
        FragGmOptionalEdit fragment = (FragGmOptionalEdit) view;
        return fragment.getActivity();
    }
}
