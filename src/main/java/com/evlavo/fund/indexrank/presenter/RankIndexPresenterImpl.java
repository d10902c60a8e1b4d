/*
 * Connects the ranking view to RankIndexViewModel. Each onResume fetches the rankings, marks every
 * profit and valuation row with its collection state from the favorites codes, and passes the
 * result to the view. It also listens on the fundCollectStatus event channel; when a fund's status
 * changes, it tells the view which profit-list row to update. Rx subscriptions are collected in
 * disposables, and release disposes them and removes the event observer.
 */
package com.evlavo.fund.indexrank.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.indexrank.ReleaseObserver;
import com.evlavo.fund.indexrank.RankIndexContract;
import com.evlavo.fund.indexrank.entity.ProfitEntity;
import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;
import com.evlavo.fund.indexrank.entity.ValuationEntity;
import com.evlavo.fund.indexrank.model.RankIndexViewModel;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行数据处理
 *
 */
public class RankIndexPresenterImpl implements ReleaseObserver, RankIndexContract.Presenter {
    private RankIndexViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private RankIndexContract.View view;
    private LifecycleOwner owner;
    private final ViewModelProvider viewModelProvider;

    public RankIndexPresenterImpl(RankIndexContract.View view, LifecycleOwner owner,
            ViewModelProvider viewModelProvider) {
        this.view = view;
        this.owner = owner;
        this.owner.getLifecycle().addObserver(this);
        this.viewModelProvider = viewModelProvider;

        // The view model must exist before the event observer is registered, because
        // collectObserver reads it. The observer fields are already assigned at this point, since
        // field initializers run before the constructor body.
        initViewModel();
        EventBus.get().with("fundCollectStatus").observeEvent(owner, collectObserver);
    }

    private void initViewModel() {
        viewModel = viewModelProvider.get(RankIndexViewModel.class);
        viewModel.setOwner(owner);
    }

    @Override
    public void onResume() {
        viewModel.observeRankIndex(rankObserver);
    }

    private void onRankDataChanged(ResultWrapper<RankIndexEntity> result) {
        if (result == null) {
            return;
        }
        // Because observeOn comes before flatMap, both the collected-code lookup and the view
        // update run on the main thread; subscribeOn(io) affects only where just emits.
        Disposable subscription = Observable.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(wrapper -> {
                    // 将收藏状态标记到排行基金上
                    List<String> list = viewModel.getCollectedCodes();
                    // A null from the repository becomes an empty list, so every row is marked
                    // uncollected instead of failing.
                    List<String> collectedCodes = list == null ? new ArrayList<>(0) : list;

                    // markCollected changes the rows in place and returns the same object that the
                    // LiveData holds, so later reads through getRankIndexValue see the marks.
                    wrapper.data = markCollected(wrapper.data, collectedCodes);
                    return Observable.just(wrapper);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(wrapper -> {
                    view.showRankData(wrapper);
                });
        // Once release has disposed the composite, anything added to it is disposed immediately,
        // so late results never reach the view.
        disposables.add(subscription);
    }

    // 根据收藏代码集合，标记排行中对应基金的收藏状态
    private RankIndexEntity markCollected(RankIndexEntity rankEntity, List<String> collectedCodes) {
        // Every row is either set or reset, so a fund removed from favorites since the last fetch
        // loses its mark; for example, codes [A] over rows A and B give A=1 and B=0.
        if (rankEntity != null && rankEntity.syList != null) {
            for (ProfitEntity entity : rankEntity.syList) {
                if (collectedCodes.contains(entity.jjdm)) {
                    entity.collect();
                } else {
                    entity.uncollect();
                }
            }
        }
        if (rankEntity != null && rankEntity.gzList != null) {
            for (ValuationEntity entity : rankEntity.gzList) {
                if (collectedCodes.contains(entity.jjdm)) {
                    entity.collect();
                } else {
                    entity.uncollect();
                }
            }
        }
        return rankEntity;
    }

    private Observer<ResultWrapper<RankIndexEntity>> rankObserver = result -> onRankDataChanged(result);

    // 观察收藏状态变化
    private Observer<Object> collectObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            if (o == null) {
                return;
            }
            if (!(o instanceof CollectUpdateEntity)) {
                return;
            }
            CollectUpdateEntity entity = (CollectUpdateEntity) o;
            int index = indexOfFund(entity.fundCode);
            // Only funds found in the profit list are reported, and the index is the row's
            // position in syList.
            if (-1 != index) {
                view.updateCollectStatus(index, entity.status);
            }
        }
    };

    // 找出基金在基金list中的index
    private int indexOfFund(String fundCode) {
        // Searches the latest posted ranking value. Only syList is scanned, so a fund that appears
        // only in gzList returns -1.
        ResultWrapper<RankIndexEntity> result = viewModel.getRankIndexValue();
        if (result == null || result.data == null) {
            return -1;
        }
        if (result.data.syList == null) {
            return -1;
        }
        for (int i = 0; i < result.data.syList.size(); i++) {
            if (StringUtils.isEqual((Object) result.data.syList.get(i).jjdm, (Object) fundCode)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPause() {
        onResume();
    }

    @Override
    public void release() {
        disposables.dispose();
        EventBus.get().with("fundCollectStatus").removeObserver(collectObserver);
    }

}
