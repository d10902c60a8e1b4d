/*
 * Presents the fund home tab. It rebuilds a sorted SparseArrayCompat of HomeItem entries, keyed by
 * view type, from fetched home data, and shows them in the view's RecyclerView through one
 * adapter. A home fetch in showDialog filters the result through the main repository and hands it
 * to bindHomeFund. That call rewrites the map and re-sets the adapter. Contract query results
 * arrive separately through onDataChanged and add a banner at key 0. The pendingData field lets
 * that banner be applied whichever response arrives last. Modules are looked up by int key, and
 * onReady must run first because it creates the adapter.
 */
package com.evlavo.fund.main.mvp;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.main.FragTbFund;
import com.evlavo.fund.main.adp.AdpHomeRecycleViewFund;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.main.model.IsTradeUserModel;
import com.evlavo.fund.main.module.ModuleHomeBottom;
import com.evlavo.fund.main.module.ModuleHomeHead;
import com.evlavo.fund.main.module.ModuleHomeNavigation;
import com.evlavo.fund.main.module.ModuleHomePlayer;
import com.evlavo.fund.main.module.ModuleHomeTab;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.login.LoginObservableImpl;
import com.evlavo.login.LoginObserver;
import com.evlavo.login.LogoutObserver;

/**
 * Description: 此类描述的是：基金+课堂首页
 */
public class FundHomePresenterImpl extends BasePresenterImpl<FundHomeContract.FundHomeView>
            implements ContractQueryHelper.ContractQueryListener, FundHomeContract.FundHomeController {

    /**
     * Keys stay in ascending order, and setItemsVisible uses indexOfKey(tag) as the adapter
     * position, so key order is treated as on-screen order.
     */
    private SparseArrayCompat<HomeItem>                    items       = new SparseArrayCompat<>();
    private AdpHomeRecycleViewFund                         adapter;

    /**
     * Keys as used here: 0 navigation, 1 head, 2 player, 3 tab, 4 bottom; replaced wholesale by
     * setModules.
     */
    private SparseArray<FundHomeContract.Module>           modules     = new SparseArray<>();
    private ContractQueryHelper                            dataLoader;
    /**
     * Last banner from onDataChanged, replayed after each successful home fetch because
     * refreshItems does nothing while items is still empty.
     */
    private HomeBanner2                                    pendingData;
    private HomeFund                                       homeFund;


    /**
     * Replaces the whole map, so it must be called before onReady or getModule returns null for
     * every key.
     */
    public void setModules(SparseArray<FundHomeContract.Module> modules) {
        this.modules = modules;
    }

    /**
     * The cast to T is unchecked, so asking for the wrong module class fails with
     * ClassCastException at the caller's assignment. An empty map or missing key gives null.
     */
    @Override
    public <T extends FundHomeContract.Module> T getModule(int type) {

        if(modules.size()<=0){
            return null;
        }

        FundHomeContract.Module module = modules.get(type);

        return module!=null ? (T)module : null;

    }

    @Override
    public void onReady() {

        // Without a hosting activity there is nothing to attach the player or adapter to, so setup
        // is skipped entirely.
        if(getFundTab()==null || getFundTab().getActivity()==null){
            return;
        }

        ModuleHomePlayer modulePlayer = getModule(2);
        if(modulePlayer!=null){
            // Release before attach so a repeated onReady does not leave a second player attached.
            modulePlayer.releasePlayer();
            modulePlayer.attachPlayer();
        }

        // getHomeItems() hands over the presenter's own items field, so later put/remove calls on
        // it are what the adapter draws after the next setAdapter or notify.
        adapter = new AdpHomeRecycleViewFund(getFundTab().getActivity(),getHomeItems(),null,this);

        view.getRecyclerView().setAdapter(adapter);

        //登录后调用interface接口
        LoginObservableImpl.getInstance().bindLoginObserver((LoginObserver) () -> {

            // After login the home data is fetched again for the new user, then the head's
            // messages and the bottom module's visibility are refreshed.
            showDialog(RiskEvaluationHelper.getRiskLevelForReport(),
                    UserCache.getCurrentUser().getHboneNo());

            ModuleHomeHead moduleHead = getModule(1);
            if(moduleHead!=null){
                moduleHead.requestMessage();
            }

            ModuleHomeBottom moduleBottom = getModule(4);

            if(moduleBottom!=null){
                moduleBottom.refreshVisibility();
            }

        },getFundTab());

        //注销后调用interface接口
        LoginObservableImpl.getInstance().bindLogoutObserver((LogoutObserver) () -> {

            // After logout the same fetch runs, and the head is rendered in its logged-out state
            // with null data.
            showDialog(RiskEvaluationHelper.getRiskLevelForReport(),
                    UserCache.getCurrentUser().getHboneNo());

            ModuleHomeHead moduleHead = getModule(1);

            if(moduleHead!=null){
                moduleHead.renderView(false,false,null);
            }

            ModuleHomeBottom moduleBottom = getModule(4);

            if(moduleBottom!=null){
                moduleBottom.refreshVisibility();
            }

        },getFundTab());

        // Any posted value, true or false, releases this tab's player; the flag itself is passed
        // along but not inspected.
        EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_START",Boolean.class).observe(getFundTab(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        onPlayerStart(aBoolean);
                    }

                    public void onPlayerStart(Boolean b) {

                        ModuleHomePlayer player = getModule(2);
                        if(player!=null){
                            player.releasePlayer();
                        }
                    }
                });
    }

    @Override
    public void showLoading() {
        // When AppConstants.initDone is still false, a global request is queued before the home
        // data fetch.
        if(!AppConstants.initDone){
            FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, "app h5 update", 11), null);
        }
        showDialog(RiskEvaluationHelper.getRiskLevelForReport(),
                UserCache.getCurrentUser().getHboneNo());
    }

    @Override
    public void hideLoading() {
        // Rebinds from the cached home data. A missing entry or an object of another type leaves
        // the screen unchanged.
        Object obj = CacheStore.get("KEY_HOME_PAGE_FUND_DATA");
        if(obj!=null && obj instanceof HomeFund){
            bindHomeFund((HomeFund) obj);
        }
    }

    @Override
    public HomeFund getHomeFund() {
        return this.homeFund;
    }

    @Override
    public void selectTab(int index) {
        // Delegates scrolling to the navigation module; the index is passed through unchanged.
        ModuleHomeNavigation module = getModule(0);
        if(module!=null){
            module.scrollToPositionWithOffset(index);
        }
    }

    @Override
    public void notifyDataChanged() {
        // Throws NullPointerException if called before onReady has created the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isTradeEnabled() {
        // True only when dgrk exists and reports the new style; the old style is shown as list
        // items at keys 19/28 instead.
        return homeFund!=null && homeFund.dgrk!=null && homeFund.dgrk.isNewStyle();
    }

    @Override
    public HomeDgrk getDgrkInfo() {
        return homeFund!=null ? homeFund.dgrk : null;
    }

    @Override
    public void onPause2() {
        // Opens the sound details fragment with IT_FROM set to true, guarded like the other
        // navigation methods.
        if(getFundTab()==null || getFundTab().getActivity()==null){
            return;
        }
        RouterHelper.launchFrag(getFundTab(),"/sm/FragSoundDetails",
                BundleBuilder.buildPair("", "IT_FROM", true));
    }

    @Override
    public void onStart() {

        if(getFundTab()==null || getFundTab().getActivity()==null){
            return;
        }

        // Opens tab search with fixed arguments and an empty string.
        TabSearchLauncher.openTabSearch(getFundTab(), 5,0,"");
    }

    @Override
    public void onStop() {

        if(getFundTab()==null || getFundTab().getActivity()==null){
            return;
        }

        // Logged-in users go to the message fragment with request code 17; others are sent to
        // login with flag value 128.
        if(UserCache.getCurrentUser().isLogined()){
            RouterHelper.launchFrag(getFundTab(),"/user/FragHbMessage", BundleBuilder.buildArgs("消息", new Object[0]),17);
        }else{
            LoginNavigator.launchLogin(getFundTab().getActivity(),null,0,null,128);
        }

    }

    @Override
    public void clear() {

        if(getFundTab()==null || getFundTab().getActivity()==null){
            return;
        }

        // Opens the help H5 page, then records the analytics event.
        H5Navigator.startPage(getFundTab().getActivity(),"HELP_NEW",null,"基金");
        AnalyticsHelper.trackEvent("75010");
    }

    @Override
    public void openPage(String url) {

        // Only URLs that pass isHttpURI reach the web view; anything else is silently dropped.
        if(!OkhttpParamsUtil.isHttpURI(url)){
            return;
        }

        RouterHelper.launchFrag(getFundTab(),"/web/FragWebView",BundleBuilder.buildPair("","IT_URL",url));
    }

    @Override
    public void showDialog(String masterName, String userName) {

        // bindDisposable ties the subscription to the presenter's lifetime. Despite the method
        // name, no dialog is shown; this performs the home data fetch.
        FundApi.getHomePageFund(masterName,userName,getFundTab()).compose(bindDisposable()).subscribe(new SilentCompleteObserver() {

            @Override
            public void onNext(Object obj) {
                handleResult((ReqResult<ReqNetOpt>) obj);
            }

            public void handleResult(ReqResult<ReqNetOpt> result) {
                ((FundHomeContract.FundHomeView)view).onRefreshComplete();

                // The refresh indicator is stopped even when the response carries no data, and the
                // existing items are kept.
                if(result.mData == null){
                    return;
                }

                bindHomeFund(RepositoryProvider.getMainRepository().filterFund((HomeFund) result.mData));

                // Replays a banner that arrived before items existed, so key 0 can now be
                // inserted.
                if(pendingData !=null){

                    refreshItems(pendingData);
                }

            }

            // On failure both the pull-to-refresh and load-more indicators are stopped; items stay
            // as they were.
            @Override
            public void onError(Throwable e) {
                ((FundHomeContract.FundHomeView)view).onRefreshComplete();
                ((FundHomeContract.FundHomeView)view).onLoadComplete();
            }
        });
    }

    @Override
    public void showMessage(String userName) {

        // Skips logged-out users, and skips users whose stored flag is already true, since
        // isLoggedIn checks both.
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }

        if(isLoggedIn()){
            return;
        }

        FundTradeApi.fetchCurrentFirstTrade(userName).compose(bindDisposable()).subscribe(new PrintErrorObserver() {

            @Override
            public void onNext(Object obj) {
                handleResult((ReqResult<ReqNetOpt>) obj);
            }

            public void handleResult(ReqResult<ReqNetOpt> result) {

                if(result.mData == null){
                    return;
                }

                IsTradeUserModel model = (IsTradeUserModel) result.mData;

                //该用户交易
                if (model.isTrade()) {
                    // The flag is stored per user, keyed "SF_KEY_ALREADY_TRADE" plus the user's
                    // number. apply writes asynchronously, and the adapter is redrawn so rows
                    // reading the flag update.
                    SharedPreferences.Editor editor = FundApp.getApp().getsF().edit();
                    editor.putBoolean("SF_KEY_ALREADY_TRADE" + UserCache.getCurrentUser().getHboneNo(),
                            true).apply();
                    notifyDataChanged();
                }
                //未交易
                else {
                    SharedPreferences.Editor editor = FundApp.getApp().getsF().edit();
                    editor.putBoolean("SF_KEY_ALREADY_TRADE" + UserCache.getCurrentUser().getHboneNo(),
                            false).apply();
                    notifyDataChanged();
                }

            }

        });
    }

    @Override
    public void refresh() {

        // Created once with this presenter as listener; each query result comes back through
        // onDataChanged.
        if (dataLoader == null) {
            dataLoader = new ContractQueryHelper(this);
        }

        // Both queries share the one helper; the second uses the current user's number with the
        // other arguments null.
        dataLoader.queryContract("2", "1015");
        dataLoader.queryUserContract(UserCache.getCurrentUser().getHboneNo(),null,null);
    }

    @Override
    public boolean isLoggedIn() {
        // Despite the name, this is true only when the user is logged in and the per-user stored
        // flag is true. A flag that was never stored counts as false.
        return UserCache.getCurrentUser().isLogined() && FundApp.getApp().getsF().getBoolean("SF_KEY_ALREADY_TRADE" + UserCache.getCurrentUser().getHboneNo(), false) ;
    }

    @Override
    public void loadData() {
        if(getFundTab()==null ){
            return;
        }

        //已交易
        if(isLoggedIn()){
            // Users with the flag get a plain page track. Others get a full event tagged "NEW".
            AnalyticsHelper.trackPage(getFundTab().getActivity(),"FragTbFund");
        }
        //未交易
        else{
            AnalyticsHelper.trackEventFull(getFundTab().getActivity(),"FragTbFund",
                    null,null, "NEW");
        }

    }

    @Override
    public boolean isLoading() {
        // Same condition that decides whether key 1 holds the top banner: banner data present with
        // a non-empty picUrl.
        return homeFund!=null
                && homeFund.bannerzd!=null
                && homeFund.bannerzd.getBannerZdData()!=null
                && !TextUtils.isEmpty(homeFund.bannerzd.getBannerZdData().picUrl);
    }

    @Override
    public String getTitle() {
        // Banner colour when banner data exists, otherwise white "#ffffff".
        return homeFund!=null
                && homeFund.bannerzd!=null
                && homeFund.bannerzd.getBannerZdData()!=null
                ? homeFund.bannerzd.getBannerZdData().getZdBannerColor()
                : "#ffffff";
    }

    @Override
    public String getCode() {
        // Banner text colour, with the same white fallback as getTitle.
        return homeFund!=null
                && homeFund.bannerzd!=null
                && homeFund.bannerzd.getBannerZdData()!=null
                ? homeFund.bannerzd.getBannerZdData().getZdBannerTextColor()
                : "#ffffff";
    }

    @Override
    public boolean isEmpty() {
        // Banner's black flag, false when any link in the chain is null.
        return homeFund!=null
                && homeFund.bannerzd!=null
                && homeFund.bannerzd.getBannerZdData()!=null
                ? homeFund.bannerzd.getBannerZdData().isNeedZdBannerBlack()
                : false;
    }

    @Override
    public FragTbFund getFundTab() {
        // Returns null when the view is missing or is not a FragTbFund, which is why callers check
        // it before use.
        if(view == null){
            return null;
        }
        if(!(view instanceof FragTbFund)){
            return null;
        }
        return ((FragTbFund) view);
    }



    /**
     * homeFund must be non-null: its fields are read directly below. Each section is put at its
     * key when it has content, or removed otherwise, so a rebind never keeps stale sections.
     */
    public void bindHomeFund(HomeFund homeFund) {

        this.homeFund = homeFund;

        if(isLoading()){

            // A null layout manager skips the banner toggle altogether.
            LinearLayoutManager layoutManager = (LinearLayoutManager)view.getRecyclerView().getLayoutManager();
            if(layoutManager instanceof LinearLayoutManager){

                int position = layoutManager.findFirstVisibleItemPosition();
                // This local view shadows the presenter's view field for the rest of this block.
                View view = layoutManager.findViewByPosition(position);

                // Shows the banner only while the first row is scrolled up by less than 50dp.
                // Example: at density 3 the threshold is -150px, so a top of -100px shows it and
                // -200px hides it.
                if(position==0 && view!=null && view.getTop()>DensityUtils.dp2px(-50.0F)){

                    ModuleHomeHead moduleHead = getModule(1);
                    if(moduleHead!=null){
                        moduleHead.renderShowZdBanner();
                    }

                }else{

                    ModuleHomeHead moduleHead = getModule(1);
                    if(moduleHead!=null){
                        moduleHead.renderHideZdBanner();
                    }
                }
            }
        }else{
            ModuleHomeHead moduleHead = getModule(1);
            if(moduleHead!=null){
                moduleHead.renderHideZdBanner();
            }
        }

        if (homeFund.bannerzd != null
                && homeFund.bannerzd.getBannerZdData() != null
                && !TextUtils.isEmpty(homeFund.bannerzd.getBannerZdData().picUrl)) {

            // Same test as isLoading, so key 1 exists exactly when the head may show the banner.
            putItem(homeFund.bannerzd, 1);

        } else {

            items.remove(1);
        }

        // Key 2 holds the whole homeFund when either icons or banner3 exist.
        if ((homeFund.icon != null && !CollectionUtils.isEmpty(homeFund.icon.dataList)) || homeFund.banner3 != null) {

            putItem(homeFund, 2);

        } else {
            items.remove(2);
        }

        // putItem removes key 3 when news is null.
        putItem(homeFund.news, 3);



        // Sections from 483 to 602 are stored twice, once in the 10s and once in the 20s. The
        // isTzfxbUp branch below keeps only one set.
        if (homeFund.tzfxb != null && !CollectionUtils.isEmpty(homeFund.tzfxb.dataList)) {

            putItem(homeFund.tzfxb, 10);
            putItem(homeFund.tzfxb, 29);

        } else {
            items.remove(10);
            items.remove(29);
        }

        if (homeFund.banner1 != null && !CollectionUtils.isEmpty(homeFund.banner1.dataList)) {

            putItem(homeFund.banner1.dataList, 11);
            putItem(homeFund.banner1.dataList, 20);

        } else {
            items.remove(11);
            items.remove(20);
        }

        if (homeFund.clzh1 != null && !CollectionUtils.isEmpty(homeFund.clzh1.dataList)) {

            putItem(homeFund.clzh1, 12);
            putItem(homeFund.clzh1, 21);

        } else {
            items.remove(12);
            items.remove(21);
        }

        // Keys 13/22 carry the same clzh1 object as 12/21 under a different view type.
        if (homeFund.clzh1 != null && !CollectionUtils.isEmpty(homeFund.clzh1.dataList)) {

            putItem(homeFund.clzh1, 13);
            putItem(homeFund.clzh1, 22);

        } else {
            items.remove(13);
            items.remove(22);
        }

        if (homeFund.clzh1 != null && !CollectionUtils.isEmpty(homeFund.clzh1.dataList)) {

           // All per-entry slots are cleared first, so a shorter list leaves nothing behind.
           // Example: going from 4 entries to 2 clears 16/17 and 25/26.
           items.remove(14);
           items.remove(15);
           items.remove(16);
           items.remove(17);
           items.remove(18);

            items.remove(23);
            items.remove(24);
            items.remove(25);
            items.remove(26);
            items.remove(27);

            // Each entry i (0-based) goes to key 14+i and 23+i. Lists of six or more entries match
            // no branch, so no per-entry items are added.
            if (homeFund.clzh1.dataList.size() == 1) {
                putItem(homeFund.clzh1.dataList.get(0), 14);
                putItem(homeFund.clzh1.dataList.get(0), 23);
            } else if (homeFund.clzh1.dataList.size() == 2) {

                putItem(homeFund.clzh1.dataList.get(0), 14);
                putItem(homeFund.clzh1.dataList.get(1), 15);

                putItem(homeFund.clzh1.dataList.get(0), 23);
                putItem(homeFund.clzh1.dataList.get(1), 24);

            } else if (homeFund.clzh1.dataList.size() == 3) {
                putItem(homeFund.clzh1.dataList.get(0), 14);
                putItem(homeFund.clzh1.dataList.get(1), 15);
                putItem(homeFund.clzh1.dataList.get(2), 16);

                putItem(homeFund.clzh1.dataList.get(0), 23);
                putItem(homeFund.clzh1.dataList.get(1), 24);
                putItem(homeFund.clzh1.dataList.get(2), 25);
            } else if (homeFund.clzh1.dataList.size() == 4) {
                putItem(homeFund.clzh1.dataList.get(0), 14);
                putItem(homeFund.clzh1.dataList.get(1), 15);
                putItem(homeFund.clzh1.dataList.get(2), 16);
                putItem(homeFund.clzh1.dataList.get(3), 17);

                putItem(homeFund.clzh1.dataList.get(0), 23);
                putItem(homeFund.clzh1.dataList.get(1), 24);
                putItem(homeFund.clzh1.dataList.get(2), 25);
                putItem(homeFund.clzh1.dataList.get(3), 26);
            } else if (homeFund.clzh1.dataList.size() == 5) {
                putItem(homeFund.clzh1.dataList.get(0), 14);
                putItem(homeFund.clzh1.dataList.get(1), 15);
                putItem(homeFund.clzh1.dataList.get(2), 16);
                putItem(homeFund.clzh1.dataList.get(3), 17);
                putItem(homeFund.clzh1.dataList.get(4), 18);

                putItem(homeFund.clzh1.dataList.get(0), 23);
                putItem(homeFund.clzh1.dataList.get(1), 24);
                putItem(homeFund.clzh1.dataList.get(2), 25);
                putItem(homeFund.clzh1.dataList.get(3), 26);
                putItem(homeFund.clzh1.dataList.get(4), 27);
            }

        } else {
            items.remove(14);
            items.remove(15);
            items.remove(16);
            items.remove(17);
            items.remove(18);

            items.remove(23);
            items.remove(24);
            items.remove(25);
            items.remove(26);
            items.remove(27);
        }

        // Only the old-style dgrk with a non-empty title2 becomes list items; the new style is
        // reported through isTradeEnabled instead.
        if (homeFund.dgrk != null && !TextUtils.isEmpty(homeFund.dgrk.title2) && !homeFund.dgrk.isNewStyle()) {

            putItem(homeFund.dgrk, 19);
            putItem(homeFund.dgrk, 28);

        } else {
            items.remove(19);
            items.remove(28);
        }

        // keys 10-19 are kept when tzfxb is on top, keys 20-29 otherwise
        if (homeFund.isTzfxbUp()) {

            // Because keys sort, this sets the order. When up, tzfxb at 10 comes before banner1 at
            // 11. Otherwise banner1 at 20 leads and tzfxb at 29 comes last in that block.
            items.remove(29);

            items.remove(20);
            items.remove(21);
            items.remove(22);
            items.remove(23);
            items.remove(24);
            items.remove(25);
            items.remove(26);
            items.remove(27);
            items.remove(28);
        } else {

            items.remove(10);

            items.remove(11);
            items.remove(12);
            items.remove(13);
            items.remove(14);
            items.remove(15);
            items.remove(16);
            items.remove(17);
            items.remove(18);
            items.remove(19);
        }

        // Keys 30-32 sort after both blocks, so these sections always follow them.
        if (homeFund.tjyd != null && !CollectionUtils.isEmpty(homeFund.tjyd.dataList)) {
            putItem(homeFund.tjyd, 30);
        } else {
            items.remove(30);
        }

        if (homeFund.banner2 != null && !CollectionUtils.isEmpty(homeFund.banner2.dataList)) {
            putItem(homeFund.banner2.dataList, 31);
        } else {
            items.remove(31);
        }

        if (homeFund.yhmtx != null && !CollectionUtils.isEmpty(homeFund.yhmtx.dataList)) {
            putItem(homeFund.yhmtx, 32);
        } else {
            items.remove(32);
        }

        // Key 33 is always present, so items is never empty after a bind, which lets refreshItems
        // proceed.
        items.put(33, new HomeItem(33, 0));

        // Re-setting the adapter makes the RecyclerView redraw from the rebuilt map.
        view.setAdapter( adapter);

        ModuleHomeHead moduleHead = getModule(1);

        if(moduleHead!=null){
            moduleHead.refreshSearchText();
        }

        ModuleHomeTab moduleTab = getModule(3);

        if(moduleTab!=null){
            // clzh1 may be null here; the tab module receives it as is.
            moduleTab.setTabData(homeFund.clzh1);
        }
    }

    @Override
    public void onDataChanged(QueryRequest req, HomeBanner2 banner) {
        // Kept so showDialog can replay it if items are still empty now.
        this.pendingData = banner;
        refreshItems(banner);
    }

    private void refreshItems(HomeBanner2 banner) {

        if(getFundTab()== null || getFundTab().getActivity()== null){
            return;
        }

        // Nothing to place the banner into until bindHomeFund has filled items.
        if (items == null || items.size() <= 0) {
            return;
        }

        if (banner == null || dataLoader == null) {
            // Without a banner or a query helper, the view is told to update adapter item 0 and
            // nothing is added.
            view.setAdapterItem(adapter, 0);
            return;
        }

        if (!ContractQueryHelper.isBannerEmpty(banner)) {

            // Key 0 sorts first, so the banner becomes the top row. It is added only once; later
            // non-empty banners do not replace an existing entry.
            if (items.get(0) == null) {
                HomeItem homeItem = new HomeItem(0, banner);
                items.put(0, homeItem);
                view.setAdapter(adapter);
            }

        } else {
            view.setAdapterItem(adapter, 0);
        }
    }

    /**
     * Pauses auto-playing rows while the screen is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        setItemsVisible(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        setItemsVisible(true);

        // Trade status and page tracking run only when the tab fragment is actually visible.
        if(getFundTab() != null && getFundTab().isVisible()){
            showMessage(UserCache.getCurrentUser().getHboneNo());
            loadData();
        }
    }

    public void setItemsVisible(boolean visible) {

        if (getHomeItems() == null || getHomeItems().size() == 0) {
            return;
        }

        // Keys whose holders may auto-play: the banner1 list at 11 and news at 3.
        int[] holderItemTags = {11, 3};

        for (int tag : holderItemTags) {

            // An absent key gives a negative index, which matches no holder, so it is skipped.
            RecyclerView.ViewHolder holder = view.getRecyclerView().findViewHolderForAdapterPosition(getHomeItems().indexOfKey(tag));

            if (holder != null && holder instanceof AutoPlayable) {
                ((AutoPlayable) holder).onVisibilityChanged(visible);
            }
        }
    }

    private <T> void putItem(T t, int type) {

        // A null value removes the key, so a section that disappears also clears its old slot.
        if (t != null) {
            HomeItem homeItem = new HomeItem(type, t);
            items.put(type, homeItem);
        } else {
            items.remove(type);
        }
    }

    @Override
    public SparseArrayCompat<HomeItem> getHomeItems() {
        // Returns the live map, not a snapshot.
        return items;
    }
}
