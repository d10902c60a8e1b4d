/*
 * Loads the fund-choose home page from FundApi and pushes its parts into the view's VMFundChoose
 * LiveData fields. attachView must come first, since every callback reads the stored view and its
 * view model. After a successful load, bindData posts the icons, banners and rank lists (each rank
 * list trimmed to three rows) at once. The recommended list first has its favorite flags refreshed
 * from the local favorites store on an IO thread. A single observer on the "fundCollectStatus" bus
 * channel then keeps those flags in step with later favorite changes, reading whichever FundChoose
 * was loaded last.
 */
package com.evlavo.fund.choose;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class FundChoosePresenter implements FundChooseContract.Presenter {
    /**
     * Set by attachView. It must also be a Fragment, because it is cast to one as the lifecycle
     * owner of the bus observation.
     */
    private FundChooseContract.ViewModelProvider2 view;
    /**
     * Created on the first successful load and reused by later ones.
     */
    private Observer<Object> collectObserver;
    /**
     * Latest loaded page, shared with collectObserver, so a reload swaps the list it patches
     * without making a new observer.
     */
    private FundChoose currentFundChoose;

    @Override
    public void attachView(FundChooseContract.ViewModelProvider2 viewModelProvider2) {
        this.view = viewModelProvider2;
    }

    @Override
    public void loadData() {
        // The callback reaches bindData only for a successful response whose mData is a
        // FundChoose; otherwise nothing is posted to the view model.
        FundApi.getRecommendFundHomePage(0, h -> {
            if (null == h || !h.isSuccess() || !(h.mData instanceof FundChoose)) {
                // Only a response that carries mErr is reported; a null response or one without an
                // error is dropped silently.
                if (null != h && null != h.mErr) {
                    HandleErrorMgr.handTradeErr(h.mErr, true);
                }
                return;
            }
            FundChoose fundChoose = (FundChoose) h.mData;
            bindData(fundChoose);
            //推荐列表收藏状态实时更新
            registerCollectObserver(fundChoose);
        });
    }

    private void registerCollectObserver(FundChoose fundChoose) {
        currentFundChoose = fundChoose;
        // This guard keeps one observer instance across reloads; only the registration call below
        // repeats on every load.
        if (collectObserver == null) {
            collectObserver = new Observer<Object>() {

                @Override
                public void onChanged(Object observable) {
                    // The observer reads the most recently loaded fundChoose, so later loads
                    // that reuse this observer update their own list.
                    FundChoose fundChoose = currentFundChoose;
                    // Ignores events of other types and any update that arrives before a non-empty
                    // recommend list has loaded.
                    if (observable == null || !(observable instanceof CollectUpdateEntity) || fundChoose == null || fundChoose.tjjj == null || CollectionUtils.isEmpty(fundChoose.tjjj.dataList)) {
                        return;
                    }
                    //检查收藏的基金代码与当前基金推荐列表是否有匹配的
                    CollectUpdateEntity collectUpdateEntity = (CollectUpdateEntity) observable;

                    String fundCode = collectUpdateEntity.fundCode;
                    // Stops at the first recommend whose fundCode matches; the list is posted
                    // again even when none matched.
                    for (int i = 0; i < fundChoose.tjjj.dataList.size(); i++) {
                        RecommendList.Recommend recommend = fundChoose.tjjj.dataList.get(i);
                        if (StringUtils.isEqual((Object) fundCode, (Object) recommend.fundCode)) {
                            // Status 1 marks the fund as favorited; any other status, such as 0,
                            // clears the flag.
                            recommend.option = 1 == collectUpdateEntity.status;
                            break;
                        }
                    }
                    // postValue lets this run off the main thread; the same RecommendList object
                    // is posted after being changed in place.
                    view.getViewModel().recommends.postValue(fundChoose.tjjj);
                }
            };
        }
        // Registered with the view as lifecycle owner on each successful load, after
        // currentFundChoose has been updated.
        EventBus.getInstance().with("fundCollectStatus").observe((Fragment) view, collectObserver);
    }

    @Override
    public void openRankPage(Context context) {
        PushHelper.show(context, "hb://jumpPage?cmd=T=(IVRank)");
    }

    @Override
    public void openZtxjPage(Context context) {
        PushHelper.show(context, "hb://jumpPage?cmd=T=(ZTXJ)");
    }

    @Override
    public void openIndexTool(Context context) {
        PushHelper.show(context, "https://trade.fundapp.example/acs/mzt/indexTool/#/home", "", false);
    }

    private void bindData(FundChoose fundChoose) {
        // Icons go out right away; the recommends are posted later from the async chain below.
        view.getViewModel().icons.postValue(fundChoose.icon);
        //HandlerRecomendData
        Single.just(fundChoose.tjjj)
                .subscribeOn(Schedulers.io())
                .flatMap(list-> {
                    //刷新数据收藏的状态
                    refreshCollectStatus(list);
                    // Runs on the IO scheduler, so the favorites store is queried off the main
                    // thread; the same list object flows on with its option flags set.
                    return Single.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver(view.getViewModel()) {
                    @Override
                    public void onSuccess(Object t) {
                        // On success, the list with refreshed flags is posted.
                        postRecommends((RecommendList) t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the refresh fails, the list is still shown with whatever option flags
                        // it already had.
                        view.getViewModel().recommends.postValue(fundChoose.tjjj);
                    }

                    public void postRecommends(RecommendList t) {
                        view.getViewModel().recommends.postValue(t);
                    }
                });

        //HandlerRankListData
        if (null != fundChoose.jjphb) {
            List<RankListWrapper.RankList> rankListList = fundChoose.jjphb.dataList;
            // A null dataList on the wrapper skips trimming; the wrapper itself is still posted
            // below.
            for (int i = 0; null != rankListList && i < rankListList.size(); i++) {
                RankListWrapper.RankList rankList = rankListList.get(i);
                if (null != rankList.dataList) {
                    // Each rank list keeps at most its first three rows; for example, five rows
                    // become rows 0 to 2.
                    rankList.dataList = limitList(rankList.dataList, 3);
                }
            }
        }
        view.getViewModel().rankLists.postValue(fundChoose.jjphb);

        view.getViewModel().banner1.postValue(fundChoose.banner1);
        view.getViewModel().banner2.postValue(fundChoose.banner2);
    }

    /**
     * Returns null or empty input unchanged; a list of size limit or less comes back as the same
     * object.
     */
    static <T> List<T> limitList(List<T> sources, int limit) {
        if (sources == null || sources.isEmpty()) {
            return sources;
        }
        if (sources.size() > limit) {
            // subList returns a view backed by sources, not a copy, so changes to elements are
            // shared.
            return sources.subList(0, limit);
        }
        return sources;
    }

    /**
     * 更新推荐基金的收藏状态
     *
     * @param recommendList list
     */
    private void refreshCollectStatus(RecommendList recommendList) {
        // Sets each recommend's option from FavoriteDbManager, overwriting any flag the server
        // sent; null or empty input is left alone.
        if (recommendList != null && !CollectionUtils.isEmpty(recommendList.dataList)) {
            for (RecommendList.Recommend value : recommendList.dataList) {
                value.option = FavoriteDbManager.getInstance().isFavorite(value.fundCode);
            }
        }
    }
}
