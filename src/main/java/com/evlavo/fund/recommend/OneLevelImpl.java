/*
 * A presenter that loads the first-level fund types once the view is ready. It reshapes each type
 * before anyone sees it: each type gets a new checked-state LiveData in the activity ViewModel,
 * and its children list gets a fixed-label entry at the front. The reshaped data goes to the
 * ViewModel first and then to the view, and a failure sends null to the view. retry opens a filter
 * dialog built from the last posted types, keeping only those that carry details. The host
 * activity, and with it the ViewModel, is found only while the view is a FragRecommendFund.
 */
package com.evlavo.fund.recommend;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.fund.recommend.model.RecommendFundViewModel;
import com.evlavo.lib.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class OneLevelImpl extends BasePresenterImpl<RecommendFundContract.View2> implements RecommendFundContract.Presenter {

    @Override
    public void isReady() {
        // The response passes through the presenter's disposable binding and a loading transformer
        // tied to the view before this observer sees it.
        FundApi.getRecommendFundTypes()
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object objEvent) {
                        handleResult((ReqResult<ReqNetOpt>) objEvent);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> axEvent) {
                        RecommendFundType mData = (RecommendFundType) axEvent.mData;
                        // A null or empty response skips the reshaping but is still posted and
                        // shown below.
                        if (null != mData && !CollectionUtils.isEmpty(mData.resultList)) {
                            for (RecommendFundType.RecommendFundOneLevel recommendFundOneLevel : mData.resultList) {
                                // One new LiveData per type code. A repeated code overwrites the
                                // earlier entry in the map.
                                getViewModel().checkedStates.put(recommendFundOneLevel.code, new MutableLiveData<>());
                                if (recommendFundOneLevel.children != null) {
                                    // Inserted at index 0 so it becomes the first second-level
                                    // tab. For example, children [A, B] become [label, A, B].
                                    recommendFundOneLevel.children.add(0, new RecommendFundType.RecommendFundTwoLevel("全部"));
                                } else {
                                    // A null children list is replaced by a one-entry list, so
                                    // later code can read children without a null check.
                                    List<RecommendFundType.RecommendFundTwoLevel> l = new ArrayList<>();
                                    l.add(new RecommendFundType.RecommendFundTwoLevel("全部"));
                                    recommendFundOneLevel.children = l;
                                }
                            }
                        }
                        // Posting before calling the view lets fragments observing the ViewModel
                        // rebuild from the same reshaped data.
                        getViewModel().postFundType(mData);
                        view.showFundTypes(mData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path hands the view null, just as a response without data
                        // does.
                        view.showFundTypes(null);
                    }
                });


    }

    @Override
    public void retry() {
        RecommendFundType value = getViewModel().getFundType().getValue();
        // Until types have been loaded there is nothing to filter, so only a toast is shown.
        if (value == null || CollectionUtils.isEmpty(value.resultList)) {
            AppLog.showToast("请检查网络或稍后刷新重试");
            return;
        }
        RecommendFundDialog.Builder mFundDialog = new RecommendFundDialog.Builder(getHostActivity(), filterDetailed(value.resultList));
        mFundDialog.build().show();
    }

    /**
     * Keeps source order and drops types with no details. For example, [A with 2 details, B with
     * none] gives [A].
     */
    private List<RecommendFundType.RecommendFundOneLevel> filterDetailed(List<RecommendFundType.RecommendFundOneLevel> source) {
        List<RecommendFundType.RecommendFundOneLevel> target = new ArrayList<>();
        for (RecommendFundType.RecommendFundOneLevel recommendFundOneLevel : source) {
            if (!CollectionUtils.isEmpty(recommendFundOneLevel.details)) {
                target.add(recommendFundOneLevel);
            }
        }
        return target;
    }

    /**
     * Returns null while no view is attached or when the view is some other kind.
     */
    private FragmentActivity getHostActivity() {
        if (view == null) {
            return null;
        }
        if (!(view instanceof FragRecommendFund)) {
            return null;
        }
        return ((FragRecommendFund) view).getActivity();
    }

    private RecommendFundViewModel getViewModel() {
        return ViewModels.getViewModel(getHostActivity(), RecommendFundViewModel.class);
    }
}
