/*
 * Presenter for the favorites screen that loads the stored favorite list in an Rx Single, then on
 * success shows it, optionally syncs it with the server, requests messages and holdings, and
 * decides whether to show recommendations. Every network reply arrives in onReqNetFinished and is
 * routed by the handle type passed with the request. The favorites list, the held-fund list and
 * the category titles map are state shared by these callbacks. markHeldFunds flags held funds on
 * the favorites both after a local load and after a holdings reply. Recommendations are shown only
 * while fewer than three favorites exist.
 */
package com.evlavo.fund.simu.optional;

import androidx.collection.ArrayMap;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmHoldInfo;
import com.evlavo.fund.simu.entity.SmHoldItem;
import com.evlavo.fund.simu.entity.SmOptListHead;
import com.evlavo.fund.simu.entity.SmOptResponseBody;
import com.evlavo.fund.simu.entity.SmOptionalMsgData;
import com.evlavo.fund.simu.entity.SmOptoinalHotRecomData;
import com.evlavo.fund.simu.entity.SmRecommendItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class SmOptPresenter extends BasePresenterImpl<OptionalContract.OptionalView> implements IReqNetFinished, OptionalContract.OptionalPresenterActions {

    private boolean forceRefresh;
    /**
     * Funds the user holds, taken from a TYPE_HOLD reply. It is null until then and is reset by
     * isReady.
     */
    private List<SmHoldItem> holdItems;
    /**
     * Set after a successful holdings reply so later loads skip requestHoldInfo. clearHoldLoaded
     * forces another request.
     */
    private boolean holdLoaded;
    /**
     * Replaced as a whole by each local load. removeFavorite and markHeldFunds change the current
     * list in place.
     */
    private List<SmFavoriteItem> favorites = new ArrayList();
    /**
     * Maps "sm", "stock" and "fix" to column headings. restoreTitles may swap it for a parsed map
     * or null, and a TYPE_OPT_LIST reply recreates it as a HashMap when null.
     */
    private Map<String, SmOptListHead> titles = new ArrayMap();
    private SmOptoinalHotRecomData hotRecom;
    /**
     * True once the first local load finishes. The TYPE_RECOMMEND reply shows items only after
     * that.
     */
    private boolean favoritesLoaded;
    private SmOptResponseBody responseBody;

    public Map<String, SmOptListHead> getTitles() {
        return titles;
    }

    @Override
    public void refresh(boolean showTimer, boolean requestMsg) {
        if (showTimer) {
            // The timer start is recorded before loading; onTimerTick fires at the end of the
            // load's onSuccess.
            view.onTimerStart(System.currentTimeMillis());
        }
        loadFavorites(showTimer, requestMsg);
    }

    public void clearHoldLoaded() {
        holdLoaded = false;
    }

    @Override
    public void removeFavorite(int index) {
        // An index past the end is ignored. The removal changes only the in-memory list.
        if (favorites.size() > index) {
            favorites.remove(index);
            view.showFavorites(favorites);
        }
    }

    @Override
    public void requestRecommend(boolean bool) {
        forceRefresh = bool;
        // The reply is handled in the TYPE_RECOMMEND branch of onReqNetFinished.
        SimuRequests.getOptionalHotRecom(TYPE_RECOMMEND, this);
    }

    /**
     * Each request carries one of these as its handle type, so the single onReqNetFinished
     * callback can tell the replies apart.
     */
    private static final int TYPE_OPT_LIST = 1;
    private static final int TYPE_MSG = 2;
    private static final int TYPE_RECOMMEND = 3;
    private static final int TYPE_HOLD = 4;


    @Override
    public void isReady() {
        forceRefresh = false;
        holdItems = null;
    }

    private void loadFavorites(final boolean showTimer, final boolean requestMsg) {
        Single.fromCallable(new Callable<List<SmFavoriteItem>>() {
            @Override
            public List<SmFavoriteItem> call() throws Exception {
                // Replaces the shared favorites field with the stored list before onSuccess runs.
                favorites = OptionalFavoriteStore.getInstance().queryFavoriteItems();
                favoritesLoaded = true;
                if (forceRefresh) {
                    forceRefresh = false;
                }
                return favorites;
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe(new SingleObserver<List<SmFavoriteItem>>() {
            @Override
            public void onSuccess(List<SmFavoriteItem> smFavoriteItems) {
                if (view == null) {
                    return;
                }
                view.showCount(favorites.size());
                markHeldFunds();
                view.hideLoading();
                // An empty or null list is shown at once, and no sync or message request is made.
                if (favorites == null || favorites.size() <= 0) {
                    view.showFavorites(favorites);
                } else {
                    if (showTimer) {
                        // With the timer on, the list is not shown here. The TYPE_OPT_LIST reply
                        // stores the response and calls showTitles.
                        SimuRequests.syncFavoriteFunds(joinFundCodes(), UserCache.getCurrentUser().getHboneNo(), TYPE_OPT_LIST, SmOptPresenter.this);
                    } else {
                        view.showFavorites(favorites);
                    }
                    if (requestMsg) {
                        requestMsg();
                    }
                }
                view.finishLoading();
                // Holdings are requested once until clearHoldLoaded resets the flag.
                // requestHoldInfo itself skips logged-out users.
                if (!holdLoaded) {
                    requestHoldInfo();
                }
                // With 2 favorites the cached recommendations are shown; with 3 or more the empty
                // state is shown.
                showRecommend(favorites == null ? 0 : favorites.size());
                if (showTimer) {
                    view.onTimerTick(System.currentTimeMillis());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                bindDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // An error only ends the loading state.
                view.finishLoading();
            }
        });
    }

    private String joinFundCodes() {
        // Joins the codes with commas, e.g. codes 001 and 002 give "001,002". An empty list gives
        // an empty string.
        StringBuilder sb = new StringBuilder(64);
        for (int i = 0, size = favorites == null ? 0 : favorites.size(); i < size; i++) {
            if (!StringUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(favorites.get(i).getJjdm());
        }
        return sb.toString();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the view is detached are dropped.
        if (view == null) {
            return;
        }
        int type = result.mReqOpt.getHandleType();
        if (type == TYPE_OPT_LIST) {
            if (result.isSuccess() && result.mData != null) {
                // Kept in a field so that the background save below can read it.
                responseBody = (SmOptResponseBody) result.mData;
                SmOptListHead hand1 = responseBody.getEquityPrivateFundHand();
                SmOptListHead hand2 = responseBody.getFixedIncomeFundHand();
                if (titles == null) {
                    titles = new HashMap<>();
                }
                // Server headings replace the stock and fix defaults, while the "sm" entry keeps
                // the one built by restoreTitles.
                titles.put("stock", hand1);
                titles.put("fix", hand2);
                // The response save and the JSON of titles under "sfSmOptItemTitle" are written in
                // the background. restoreTitles reads the same key.
                Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        OptionalFavoriteStore.getInstance().saveSyncResponse(responseBody);
                        String title = GsonUtils.toJson(titles);
                        FundApp.getApp().getsF().edit().putString("sfSmOptItemTitle", title).apply();
                    }
                }).compose(TransformerFactory2.ioMainTransformer()).subscribe();
                // Titles are shown right away, without waiting for the save.
                view.showTitles(titles);
            } else {
                view.finishLoading();
            }
        } else if (type == TYPE_MSG) {
            if (result.isSuccess() && result.mData != null) {
                SmOptionalMsgData data = (SmOptionalMsgData) result.mData;
                view.showMsg(data);
            } else {
                view.showMsg((SmOptionalMsgData) null);
            }
        } else if (type == TYPE_RECOMMEND) {
            if (result.isSuccess() && result.mData != null) {
                hotRecom = (SmOptoinalHotRecomData) result.mData;
                RecommendSelector.markSelectFlags(hotRecom.getDataArray(), new RecommendSelector.SelectCallback() {
                    @Override
                    public void onResult(List<SmRecommendItem> items) {
                        if (view == null) {
                            return;
                        }
                        // If favorites have not loaded yet, hotRecom is still stored, and the
                        // showRecommend call that ends loadFavorites uses it later.
                        if (favoritesLoaded && (favorites == null || favorites.size() < 3)) {
                            view.showRecommend(items);
                        }
                    }
                });
            } else {
                view.showRecommendEmpty();
            }
        } else if (type == TYPE_HOLD) {
            if (result.isSuccess() && result.mData != null) {
                SmHoldInfo info = (SmHoldInfo) result.mData;
                holdItems = info.getFunds();
                // Favorites are shown again only when at least one held fund matched.
                boolean hasHeld = markHeldFunds();
                if (hasHeld) {
                    view.showFavorites(favorites);
                }
                // A failed reply leaves holdLoaded false, so the next load asks again.
                holdLoaded = true;
            }
        }
    }

    // Flags favorites the user also holds; returns whether any matched.
    private boolean markHeldFunds() {
        // Compares every holding with every favorite, e.g. 2 holdings and 10 favorites take at
        // most 20 comparisons. Each held code flags only the first favorite with that code, and
        // flags are never cleared here.
        int holdSize = holdItems == null ? 0 : holdItems.size();
        int optSize = favorites == null ? 0 : favorites.size();
        boolean hasHeld = false;
        for (int i = 0; i < holdSize; i++) {
            String fundCode = holdItems.get(i).getFundCode();
            for (int j = 0; j < optSize; j++) {
                if (StringUtils.equals(fundCode, favorites.get(j).getJjdm())) {
                    favorites.get(j).setSmHold("1");
                    hasHeld = true;
                    break;
                }
            }
        }
        return hasHeld;
    }

    @Override
    public void restoreTitles(String shortDate) {
        // Defaults are written first; stored JSON, when present, replaces the map, but the "sm"
        // entry built for the given date is kept.
        buildTitles(shortDate);
        // Reads the key written after a successful TYPE_OPT_LIST reply.
        String json = FundApp.getApp().getsF().getString("sfSmOptItemTitle", "");
        if (!StringUtils.isEmpty(json)) {
            SmOptListHead smHead = titles.get("sm");
            // The parsed map replaces titles entirely, which is why "sm" is saved beforehand.
            titles = (Map<String, SmOptListHead>) GsonUtils.toObj(json, new TypeToken<Map<String, SmOptListHead>>() {
            }.getType());
            // If parsing returns null, titles stays null until a TYPE_OPT_LIST reply recreates it.
            if (titles != null) {
                titles.put("sm", smHead);
            }
        }
    }

    private void buildTitles(String shortDate) {
        // shortDate is passed as the third constructor argument of the "sm" entry.
        titles.put("sm", new SmOptListHead("净值", "成立以来涨幅", shortDate));
        titles.put("stock", new SmOptListHead("万起购", "存续期限(年)", "投资方向"));
        titles.put("fix", new SmOptListHead("万起购", "投资期限(年)", ""));
    }

    /**
     * Uses only the cached hotRecom and never sends a request, so items appear only after
     * requestRecommend has had a successful reply.
     */
    public void showRecommend(int count) {
        if (count < 3) {
            if (hotRecom != null) {
                RecommendSelector.markSelectFlags(hotRecom.getDataArray(), new RecommendSelector.SelectCallback() {
                    @Override
                    public void onResult(List<SmRecommendItem> items) {
                        if (view == null) {
                            return;
                        }
                        view.showRecommend(items);
                    }
                });
            } else {
                if (view != null) {
                    view.showRecommendEmpty();
                }
            }
        } else {
            if (view != null) {
                view.showRecommendEmpty();
            }
        }
    }

    private void requestMsg() {
        // Messages are requested only when getHboneNo() is non-empty.
        if (!StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())) {
            SimuRequests.getOptionalMessages(UserCache.getCurrentUser().getHboneNo(), TYPE_MSG, this);
        }
    }

    private void requestHoldInfo() {
        if (UserCache.getCurrentUser() != null) {
            String user = UserCache.getCurrentUser().getHboneNo();
            IUserProvider provider = RouterManager.getInstance().getProvider(IUserProvider.class);
            // Requires both a non-empty getHboneNo() and a logged-in IUserProvider.
            if (!StringUtils.isEmpty(user) && provider.isLogined()) {
                SimuRequests.getAccountBalance(UserCache.getCurrentUser().getHboneNo(), TYPE_HOLD, this);
            }
        }
    }
}
