/*
 * A presenter for one second-level page of recommended funds. loadPageRange fetches funds for a
 * (type, subtype) pair through the activity ViewModel, marks favourites, sorts them, and starts
 * listening for favourite changes and filter-state changes. refreshView then filters that list by
 * three per-type choices held in ViewModel maps keyed by type code: period, sort tag and style. It
 * re-sorts by the tag and gives the result to the view. Three dialogs write those choices and set
 * the type's checked state to true. typeIndex is set only by loadPageRange and is read by the
 * dialogs and by refreshView, so before the first load they use index 0.
 */
package com.evlavo.fund.recommend;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choose.RecommendList;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.recommend.model.RecommendFund;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.fund.recommend.model.RecommendFundViewModel;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TwoLevelChildrenImpl extends BasePresenterImpl<RecommendListContract.View2> implements RecommendListContract.Presenter {
    /**
     * The three dialogs are built on first use only. Each callback keeps the type code that was
     * current when its dialog was built.
     */
    RecommendPeriodDialog remarkDialog;
    RecommendProfitDialog tagDialog;
    RecommendFilterDialog riskDialog;
    /**
     * The last loaded fund list. Sorting, favourite filling and bus updates all change it in
     * place.
     */
    public RecommendFund recommendFund;
    private int typeIndex;

    /**
     * A single instance, so detachView removes the exact observer that was added.
     */
    private Observer<Object> collectObserver;

    private void observeCollectStatus() {
        if (collectObserver == null) {
            collectObserver = new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    if (o != null && o instanceof CollectUpdateEntity) {
                        if (recommendFund != null && !CollectionUtils.isEmpty(recommendFund.resultList)) {
                            CollectUpdateEntity entity = (CollectUpdateEntity) o;
                            String fundCode = entity.fundCode;
                            for (int i = 0; i < recommendFund.resultList.size(); i++) {
                                RecommendList.Recommend recommend = recommendFund.resultList.get(i);
                                // Stops at the first matching fund code. A status of 1 marks the
                                // fund as a favourite; any other status unmarks it.
                                if (StringUtils.isEqual(fundCode, recommend.fundCode)) {
                                    recommend.option = 1 == entity.status;
                                    break;
                                }
                            }
                            // Runs whenever the list is non-empty, even if no fund code matched.
                            view.hideLoading8();
                        }
                    }
                }
            };
        }
        // Called after every successful load. LiveData ignores re-adding the same observer with
        // the same owner.
        EventBus.getInstance().with("fundCollectStatus").observe(getHostActivity(), collectObserver);
    }


    private void refreshFundState() {
        String fundType = getViewModel().getFundType().getValue().resultList.get(typeIndex).code;
        // Subscribes to the current type's checked state through the ViewModel. Each value it
        // emits re-runs the filtering in refreshView.
        getViewModel().request(getViewModel().checkedStates.get(fundType)).subscribe(value -> {
            refreshView();
        });
    }

    @Override
    public void loadPageRange(int index, int range) {
        Log.d("Rico", "type:" + getViewModel().getFundType().getValue().resultList.get(index).code + ",subtype:" + getViewModel().getFundType().getValue().resultList.get(index).children.get(range).code);
        // Set before the request, so the callbacks and dialogs work with this type. range indexes
        // the type's children, and index 0 is the fixed-label entry added when types were loaded.
        typeIndex = index;
        view.showLoading();
        getViewModel().request(FundApi.getRecommendFunds(getViewModel().getFundType().getValue().resultList.get(index).code, getViewModel().getFundType().getValue().resultList.get(index).children.get(range).code)).subscribe(result -> {
            view.hideLoading();
            // With no data, the view is still refreshed, using whatever list was loaded before.
            if (result != null && result.mData != null) {
                recommendFund = (RecommendFund) result.mData;
                if (CollectionUtils.isEmpty(recommendFund.resultList)) {
                    Log.d("Rico", "list empty");
                }
                // The first sort uses a fixed method key. refreshView re-sorts its filtered copy
                // by the user's chosen tag.
                sortRecommends(recommendFund.resultList, "hbtj");
                fillOptions(recommendFund);
                observeCollectStatus();
                refreshFundState();
                refreshView();
                return;
            }
            Log.d("Rico", "empty");
            refreshView();
        });
    }

    @Override
    public void loadPage(int index) {
        RecommendFundType.RecommendFundOneLevel value = getViewModel().getFundType().getValue().resultList.get(index);
        // Only shows or hides the three filter controls according to the flags of this type.
        view.showState(value.isTjscEnable(), value.isZssyEnable(), value.isJjfgEnable());
    }

    @Override
    public void isReady() {
        String fundType = getViewModel().getFundType().getValue().resultList.get(typeIndex).code;
        if (remarkDialog == null) {
            remarkDialog = new RecommendPeriodDialog(getHostActivity(), (selectedName) -> {
                // Stores the choice under the type code. It then marks the type's checked state
                // true, if a LiveData was registered for that code.
                getViewModel().selectedNames.put(fundType, selectedName);
                MutableLiveData<Boolean> state = getViewModel().checkedStates.get(fundType);
                if (state != null) {
                    state.setValue(true);
                }
            });
        }
        remarkDialog.show();
        // Called after show so the dialog reflects the stored choice, which is null if none was
        // made.
        remarkDialog.updateSelection(getViewModel().selectedNames.get(fundType));
    }

    @Override
    public void loadMore() {
        // Reads the type list from the fundTypeData field directly instead of through
        // getFundType().
        String fundType = getViewModel().fundTypeData.getValue().resultList.get(typeIndex).code;
        if (tagDialog == null) {
            tagDialog = new RecommendProfitDialog(getHostActivity(), (selectedName) -> {
                getViewModel().selectedCodes.put(fundType, selectedName);
                MutableLiveData<Boolean> state = getViewModel().checkedStates.get(fundType);
                if (state != null) {
                    state.setValue(true);
                }

            });
        }
        tagDialog.show();
        tagDialog.updateSelection(getViewModel().selectedCodes.get(fundType));
    }

    @Override
    public void retry() {
        String fundType = getViewModel().getFundType().getValue().resultList.get(typeIndex).code;
        if (riskDialog == null) {
            riskDialog = new RecommendFilterDialog(getHostActivity(), (selectedName) -> {
                getViewModel().selectedDescs.put(fundType, selectedName);
                MutableLiveData<Boolean> state = getViewModel().checkedStates.get(fundType);
                if (state != null) {
                    state.setValue(true);
                }
            });
        }
        riskDialog.show();
        riskDialog.updateSelection(getViewModel().selectedDescs.get(fundType));
    }


    private FragmentActivity getHostActivity() {
        if (view == null) {
            return null;
        }
        if (!(view instanceof FragRecommendFundTwoLevelChildren)) {
            return null;
        }
        return ((FragRecommendFundTwoLevelChildren) view).getActivity();
    }


    /**
     * An empty style choice keeps all styles; otherwise a fund's style must equal it. For example,
     * style "B" with period "3" keeps only funds of style B whose period is at least 3, and the
     * result is then sorted by the tag.
     */
    private void refreshView() {
        String typeCode = getViewModel().getFundType().getValue().resultList.get(typeIndex).code;
        String remark = getViewModel().selectedNames.get(typeCode);
        String tag = getViewModel().selectedCodes.get(typeCode);
        String risk = getViewModel().selectedDescs.get(typeCode);

        List<RecommendList.Recommend> set = new ArrayList<>();
        if (recommendFund != null && !CollectionUtils.isEmpty(recommendFund.resultList)) {
            for (RecommendList.Recommend n : recommendFund.resultList) {
                if (TextUtils.isEmpty(risk)) {
                    addIfMatches(set, n, remark);
                } else {
                    if (StringUtils.isEqual(risk, n.style)) {
                        addIfMatches(set, n, remark);
                    }
                }
            }
        }
        sortRecommends(set, tag);
        Log.d("Rico", "refreshViewByCondition:" + set.size());
        view.showSortedList(set, tag);
    }

    /**
     * The choice "1" needs an exact match, and any other choice means at least that value.
     * Unparsable values count as 0. For example, choice "3" keeps a fund with "6" and drops one
     * with "abc"; choice "1" drops a fund with "2".
     */
    private void addIfMatches(List<RecommendList.Recommend> set, RecommendList.Recommend fund, String timeLength) {
        if (TextUtils.isEmpty(timeLength)) {
            set.add(fund);
        } else {
            if (StringUtils.isEqual(timeLength, "1")) {
                if (FormatUtils.parseIntOr(fund.recommendTimeLength, 0) == FormatUtils.parseIntOr(timeLength, 0)) {
                    set.add(fund);
                }
            } else {
                if (FormatUtils.parseIntOr(fund.recommendTimeLength, 0) >= FormatUtils.parseIntOr(timeLength, 0)) {
                    set.add(fund);
                }
            }
        }
    }


    private void fillOptions(RecommendFund n) {
        if (CollectionUtils.isEmpty(n.resultList)) {
            return;
        }

        // Each flag comes from the local favourites database, keyed by fund code.
        for (RecommendList.Recommend fund : n.resultList) {
            fund.option = FavoriteDbManager.getInstance().isFavorite(fund.fundCode);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes the event-bus observer added in observeCollectStatus.
        EventBus.getInstance().with("fundCollectStatus").removeObserver(collectObserver);
    }

    /**
     * Sorts in place and returns the same list. An unknown method gives no comparator, and then
     * the order is left unchanged.
     */
    public List<RecommendList.Recommend> sortRecommends(List<RecommendList.Recommend> list, String method) {
        Comparator<RecommendList.Recommend> comparator = RecommendSorter.getInstance().comparator(method);
        if (null != comparator && !CollectionUtils.isEmpty(list)) {
            Collections.sort(list, comparator);
        }
        return list;
    }

    private RecommendFundViewModel getViewModel() {
        return ViewModels.getViewModel(getHostActivity(), RecommendFundViewModel.class);
    }
}
