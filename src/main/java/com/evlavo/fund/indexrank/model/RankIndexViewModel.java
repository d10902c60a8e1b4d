/*
 * Gives the presenter ranking data and collection operations, and creates its data source and
 * repository lazily on first use. The LifecycleOwner given to setOwner scopes the LiveData
 * observation, so setOwner must come before observeRankIndex. observeRankIndex must also run
 * before getRankIndexValue, because it is the only method that creates the source. Collection
 * updates run synchronously on the calling thread.
 */
package com.evlavo.fund.indexrank.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.evlavo.fund.indexrank.entity.CollectRequestEntity;
import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * ViewModel
 * 作为数据逻辑层
 *
 */
public class RankIndexViewModel extends ViewModel {
    private LifecycleOwner owner;
    private CompositeDisposable disposables;
    private RankIndexSource rankIndexSource;
    private CollectRepository collectRepository;

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * 观察rank排行数据（每次调用都会发起一次数据请求）
     *
     * @param observer 排行数据观察者
     */
    public void observeRankIndex(Observer<ResultWrapper<RankIndexEntity>> observer) {
        if (rankIndexSource == null) {
            rankIndexSource = new RankIndexSourceImpl();
        }
        // Each call requests fresh data and adds the observer to the shared LiveData, bound to the
        // stored owner.
        rankIndexSource.getRankData().observe(owner, observer);
    }

    /**
     * 获取rank当前的排行值（同样会发起一次数据请求）
     *
     * @return rank排行值
     */
    public ResultWrapper<RankIndexEntity> getRankIndexValue() {
        // Goes through getRankData, so it also starts another request; it returns the value
        // already posted, which can be null before the first result arrives.
        return rankIndexSource.getRankData().getValue();
    }

    /**
     * 获取已收藏的基金code集合
     */
    public List<String> getCollectedCodes() {
        if (collectRepository == null) {
            collectRepository = new CollectRepositoryImpl();
        }
        return collectRepository.getCollectedCodes();
    }

    /**
     * 更新基金收藏状态
     *
     * @param request  请求实体
     * @param consumer 结果观察者
     */
    public void updateCollectStatus(CollectRequestEntity request, Consumer<Boolean> consumer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (collectRepository == null) {
            collectRepository = new CollectRepositoryImpl();
        }

        // If collectFund or the consumer throws, the exception is printed and swallowed; when
        // collectFund throws, the consumer is never called.
        try {
            consumer.accept(collectRepository.collectFund(request));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // disposables is created only by updateCollectStatus, which is why it can still be null
        // here.
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
