/*
 * Shows the user's favorite funds as a drag-sortable list whose rows combine the locally stored
 * favorites with server data. Each load starts in loadListFromDb, which reads the stored funds and
 * then starts separate requests for fund info, held funds, newest articles and the estimate
 * setting. refreshList redraws only after both the fund-info and the held-fund requests have set
 * their loaded flags. The selected sort type decides the header labels and dates and whether rows
 * are re-sorted; it is saved to shared preferences in onStop and restored in initData and on page
 * event 64. Long-press pins or deletes a row, and the change is sent to the server for a logged-in
 * user or stored locally for a guest.
 */
package com.evlavo.fund.optional;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.entity.FundHoldCodes;
import com.evlavo.fund.entity.GmOptionalRecomList;
import com.evlavo.fund.logupload.LogUploader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.optional.db.NewFundDao;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.optional.entity.FundOptionalArticleNewestContentListModel;
import com.evlavo.fund.optional.entity.FundOptionalDtRecommendListModel;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.fund.optional.widgets.DeletePopupManager;
import com.evlavo.fund.optional.widgets.GmOptionalTitlelView;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IMainProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click, item-click, long-press, pull-to-refresh, recommendation-selection,
 * title-sort and delete-popup callbacks on this one instance, so every callback reads and writes
 * the same fields below.
 */
public class FragOptionalGmList extends FragLazyLoad implements View.OnClickListener, AdapterView.OnItemClickListener
        , AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener, AdpOptionalRecom.OnSelectChangedListener, GmOptionalTitlelView.OptionTitleListener
        , DeletePopupManager.DeletePopupListener {

    /**
     * Header with the sort and value column labels, their date texts and the edit button; its
     * getSortType() is read on each re-sort to choose between reloading from the database and
     * sorting in memory.
     */
    @BindView(R.id.optionTitleLayout)
    GmOptionalTitlelView mGmOptionTitleView;

    /**
     * Pull-to-refresh container. refreshList ends its spinner and re-enables it when rows exist,
     * and showEmptyView disables it so an empty list cannot be pulled.
     */
    @BindView(R.id.swipe_container)
    HbSwipeRefreshLayout mSwipeLayout;

    /**
     * Shown when a load begins with showProgress set, and driven by visibilityForView while
     * sortFunds runs; refreshList or a database error hides it again.
     */
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * Main list backed by optionalAdapter. footerView is added as its last row, after every fund
     * row.
     */
    @BindView(R.id.listView)
    DragSortListView mDragSortListView;

    /**
     * Floating button that scrolls to the footer. The scroll listener shows it only while the
     * footer is off screen and recomItems is non-empty, and showDtRecom hides it.
     */
    @BindView(R.id.iv_optional_recom)
    ImageView mIvRecomBtn;

    /**
     * Bottom bar that asks the user to turn on estimates. refreshList and onSortChanged(int) show
     * it only for sort type 0, when the adapter is not showing estimates and the NetEstimation
     * preference is "1".
     */
    @BindView(R.id.layOpenGz)
    LinearLayout layGzBottom;

    /**
     * Tapping it sends a guest to login, or saves the setting through FundApi.saveUserData for a
     * logged-in user.
     */
    @BindView(R.id.tv_open_gz)
    TextView mTvOpenGz;

    /**
     * Inflated once in initView and kept for the fragment's life; it holds the empty-state add
     * button and the recommendation block.
     */
    private View footerView;

    /**
     * Add button that is visible only while the list is empty; refreshList hides it and
     * showEmptyView shows it.
     */
    private View nodataAddView;
    /**
     * Holds the two recommendation lists. showRecomList and showDtRecom each make one list visible
     * and hide the other.
     */
    private View layOptionalRecom;
    private ListView lvOptionalRecom;
    private ListView lvDtRecom;

    /**
     * Created in initData with no items, then filled by showRecomList.
     */
    private AdpOptionalRecom recomAdapter;
    /**
     * Created in initData with no items, then filled by showDtRecom.
     */
    private AdpDtRecom dtRecomAdapter;

    /**
     * Stays null until the first logged-in loadRecommend, which resets it to an empty list before
     * its request and then replaces it with the converted items. The scroll listener counts null
     * as zero items.
     */
    private List<RecommendItem> recomItems;

    /**
     * Index of the current sort type; 0 is the mode that uses the estimate column and estimate
     * date. It is restored from the saved sort name in initData and onPageEvent.
     */
    private int selectedType = 1;

    /**
     * Last computed result of the scroll test, so the button's visibility is only touched when
     * that result flips.
     */
    private boolean recomBtnShown = false;
    /**
     * Paired with fundInfoLoaded. Each loader clears its own flag before its request and sets it
     * on success or error, and refreshList does nothing until both are true.
     */
    private boolean holdFundsLoaded = false;

    /**
     * 是否已经加载了基金信息(新的净值列表)
     */
    private boolean fundInfoLoaded;

    /**
     * Net value date from the last fund-info response, as yyyyMMdd. It is reset to null on every
     * response, and a missing value is shown as --.
     */
    private String netValueDate;
    /**
     * Estimate date from the same response, formatted and shown only in sort type 0 while
     * estimates are on.
     */
    private String estimateDate;

    /**
     * Default sort parameter for the current sort type. applySortType resets it, and it is passed
     * to every sortFunds call.
     */
    private int sortParam;

    /**
     * News banner container. loadNews hides it unless the server returns a non-empty article list.
     */
    @BindView(R.id.rl_zxyw)
    RelativeLayout rl_zxyw;
    /**
     * Cycles through one view per article title; loadNews rebuilds its children on each load.
     */
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.tv_zxyw_title)
    TextView tv_zxyw_title;

    /**
     * 离开页面后,返回时是否需要刷新
     */
    private boolean pendingRefresh = false;

    /**
     * Replaced by each showPopupWindow call. The delayed show and hide tasks read this field when
     * they run, not the popup that existed when they were posted.
     */
    PopupWindow tipsPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_optional_gm_list;
    }

    /**
     * Wires the listeners and builds the footer. The adapters are set later in initData.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mGmOptionTitleView.setListenerOptionTitle(this);

        // Rows are never left checked after a tap; taps go only to onItemClick.
        mDragSortListView.setChoiceMode(DragSortListView.CHOICE_MODE_NONE);
        mDragSortListView.setOnItemClickListener(this);
        mDragSortListView.setOnItemLongClickListener(this);

        mGmOptionTitleView.setLayEditVisible(View.VISIBLE);

        // Inflated without a parent, so the footer root's own layout attributes are not applied;
        // the list gives it layout params when it is added.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_opt_list_foot, null);
        nodataAddView = footerView.findViewById(R.id.nodata_addclick);
        layOptionalRecom = footerView.findViewById(R.id.lay_optional_recom);
        lvOptionalRecom = layOptionalRecom.findViewById(R.id.lv_optional_recom);
        lvDtRecom = layOptionalRecom.findViewById(R.id.lv_dt_recom);

        // The footer is the list's last position. The jump button and the item-click bounds check
        // both rely on that.
        mDragSortListView.addFooterView(footerView);
        nodataAddView.setOnClickListener(this);

        mIvRecomBtn.setOnClickListener(this);
        mTvOpenGz.setOnClickListener(this);

        // White rounded background built in code with a corner radius of 20.
        mTvOpenGz.setBackground(new ShapeCreator().setCornerRadius(20.0F).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());

        mGmOptionTitleView.getLay_edit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit screen and passes the adapter's current rows under IT_ENTITY.
                RouterHelper.launchFrag(FragOptionalGmList.this, "/gm/FragGmOptionalEdit", BundleBuilder.build("编辑自选", "IT_ENTITY", optionalAdapter.getItems()));
            }
        });

        mDragSortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            // The third count is the list's total item count, footer included. With 12 funds the
            // total is 13, so the button is wanted while the last visible position is 11 or less
            // and not once the footer at 12 is on screen.
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //未滚动到最后一项时才显示按钮
                boolean showBtn = mDragSortListView.getLastVisiblePosition() < i2 - 1;
                if (recomBtnShown != showBtn) {
                    int recomCount = recomItems == null ? 0 : recomItems.size();

                    // Even when the footer is off screen, the button stays hidden if no
                    // recommendations have been loaded.
                    if (showBtn && recomCount > 0) {
                        ViewUtils.setVisibility(mIvRecomBtn, View.VISIBLE);
                    } else {
                        ViewUtils.setVisibility(mIvRecomBtn, View.GONE);
                    }
                }

                // Stored on every scroll event, whether or not the visibility changed.
                recomBtnShown = showBtn;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This fragment is registered as the listener, so a selection change in a recommendation
        // row calls onSelectChanged.
        recomAdapter = new AdpOptionalRecom(getActivity(), null);
        recomAdapter.setListener(this);
        lvOptionalRecom.setAdapter(recomAdapter);

        dtRecomAdapter = new AdpDtRecom(getActivity(), null);
        lvDtRecom.setAdapter(dtRecomAdapter);

        // Maps the sort type name saved by onStop back to an index. Both sides go through the same
        // repository, so its names and indexOfCode must stay in step.
        selectedType =  RepositoryProvider.getOptionalRepository().indexOfCode(FundApp.getApp().getsF().getString("popLastSelectItemTitle",""));

        // Created with the restored sort type so its first rows already use the right column mode.
        optionalAdapter = new OptionalNetWorthAdapter(getContext(), getActivity().getLayoutInflater(), null, selectedType);
        mDragSortListView.setAdapter(optionalAdapter);

        // Runs after the adapter exists, so setType reaches it, and also sets the header labels
        // and sortParam.
        applySortType(selectedType);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the name of the current sort type, not its index; initData and onPageEvent turn it
        // back into an index.
        FundApp.getApp().getsF().edit().putString("popLastSelectItemTitle",
                RepositoryProvider.getOptionalRepository().getSortTypeName(selectedType)).apply();
    }

    @Override
    public void onLazyLoad() {
        AppLog.logTagged("GGGGG","fetchData");
        // The first load shows the progress bar and passes true, which lets loadFundInfo mark new
        // funds and pick a recommendation list.
        loadListFromDb(true, true);
        // Called right after the load is started; the tips popup has its own display count and
        // visibility checks.
        showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nodata_addclick:
                TabSearchLauncher.openTabSearch(getActivity(), 5, 0, "");
                break;
            case R.id.iv_optional_recom:
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "90310", new String[0]);
                if (mDragSortListView.getAdapter() != null) {
                    // The last adapter position is the footer, so this scrolls the recommendation
                    // block into view.
                    mDragSortListView.setSelection(mDragSortListView.getAdapter().getCount() - 1);
                }
                break;
            case R.id.tv_open_gz: {
                // Only a logged-in user's setting is saved on the server; a guest is sent to login
                // with the given arguments.
                if (!UserCache.getCurrentUser().isLogined()) {
                    LoginNavigator.launchLogin(getContext(), null, 0, null, 128);

                } else {
                    //需要登录后才可以调用
                    FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "zsjjgz", "1")
                            .compose(bindLifecycle())
                            .compose(LoadingTransformers.loadingForFragment(this))
                            .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                                // On success estimates are turned on, the bar is hidden and, in
                                // sort type 0, the header shows the estimate date.
                                @Override
                                public void onNext(ReqResult<ReqNetOpt> reqResult) {
                                    if (optionalAdapter != null) {
                                        optionalAdapter.setShowEstimate(true);
                                        optionalAdapter.notifyDataSetChanged();
                                    }
                                    layGzBottom.setVisibility(View.GONE);

                                    if (selectedType == 0) {
                                        mGmOptionTitleView.getmNetValueDate().setText(TextUtils.isEmpty(estimateDate) ? "--" : DateUtils.formatDate(estimateDate, "yyyyMMdd", "MM-dd"));
                                    }
                                }

                                // A failed save takes the same UI path as a success, so the screen
                                // turns estimates on either way.
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (optionalAdapter != null) {
                                        optionalAdapter.setShowEstimate(true);
                                        optionalAdapter.notifyDataSetChanged();
                                    }
                                    layGzBottom.setVisibility(View.GONE);

                                    if (selectedType == 0) {
                                        mGmOptionTitleView.getmNetValueDate().setText(TextUtils.isEmpty(estimateDate) ? "--" : DateUtils.formatDate(estimateDate, "yyyyMMdd", "MM-dd"));
                                    }
                                }
                            });
                }
                break;
            }
            default:
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l) {

        // Passes the row's index and the current sort type. The popup later calls onTopClicked or
        // onDeleteClicked on this fragment with that index.
        DeletePopupManager.getInstance().showDeletePopup(new WeakReference<Activity>(getActivity()), view, index, mGmOptionTitleView.getSortType(), this);

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.listView:
                // The size check drops taps on the footer. With 3 funds the footer is at position
                // 3, and 3 > 3 is false.
                if (!CollectionUtils.isEmpty(optionalAdapter.getItems()) && optionalAdapter.getItems().size() > i) {
                    NetWorthBean bean = (NetWorthBean) optionalAdapter.getItem(i);
                    if (bean != null) {
                        FundCollectHelper.openFundDetail(FragOptionalGmList.this, bean, 0);
                    }
                }
                break;
            default:
        }
    }


    /**
     * 刷新列表显示数据
     */
    private void refreshList(List<NetWorthBean> data) {
        //只有在基金信息和持有基金都查询完之后才刷新
        if (!holdFundsLoaded || !fundInfoLoaded) return;

        // Reached only after both flags are true. If fund info answers first, its call returns
        // early, and the later held-funds response redraws with its own list.
        mSwipeLayout.refreshComplete();

        ViewUtils.setVisibility(mDragSortListView, View.VISIBLE);
        ViewUtils.setVisibility(mProgressBar, View.GONE);
        ViewUtils.setVisibility(nodataAddView, View.GONE);

        if (optionalAdapter != null) {
            // The date is set before the rows, so the new rows are drawn against the current net
            // value date.
            optionalAdapter.setCurrentDate(netValueDate);
            optionalAdapter.setItems(data, true);
        } else {
            // Fallback for when no adapter exists yet; it is built with the current sort type and
            // date.
            optionalAdapter = new OptionalNetWorthAdapter(getContext(), getActivity().getLayoutInflater(), data, selectedType);
            optionalAdapter.setCurrentDate(netValueDate);
            mDragSortListView.setAdapter(optionalAdapter);
        }

        // An empty result shows the add button, locks pull-to-refresh and asks for
        // fixed-investment recommendations.
        if (CollectionUtils.isEmpty(data)) {
            showEmptyView();
            loadDtRecommend();
        } else {
            mSwipeLayout.setEnabled(true);
        }

        setOptionalDateVisible();

        // Tells the parent screen whether any favorites exist; it gets GONE when empty and VISIBLE
        // otherwise.
        RouterManager.getInstance().getProvider(IMainProvider.class).notifyOptionalParent(this, CollectionUtils.isEmpty(data) ? View.GONE : View.VISIBLE);

        //刷新自选时才需进行判断
        if (selectedType == 0 && !optionalAdapter.isShowEstimate() &&
                StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("NetEstimation", "1"), (Object) "1"))
            layGzBottom.setVisibility(View.VISIBLE);
        else
            layGzBottom.setVisibility(View.GONE);
    }

    OptionalNetWorthAdapter optionalAdapter;

    /**
     * Sets the header's date texts for the sort type. Type 0 shows the estimate date, or a fixed
     * label when estimates are off, in the first slot and the net value date in the second; other
     * types show the net value date in both. A yyyyMMdd value is shown as MM-dd, and a missing
     * value as --.
     */
    @ExceptionAnnotation
    private void setOptionalDateVisible() {
        // Both header groups are hidden while the adapter has no rows.
        mGmOptionTitleView.getmLayOptionNetvalue().setVisibility(
                CollectionUtils.isEmpty(optionalAdapter.getItems()) ? View.GONE : View.VISIBLE);
        mGmOptionTitleView.getmLayOptionSortype().setVisibility(
                CollectionUtils.isEmpty(optionalAdapter.getItems()) ? View.GONE : View.VISIBLE);

        mGmOptionTitleView.getmNetValueDate().setVisibility(View.VISIBLE);
        mGmOptionTitleView.getmSortTypeDate().setVisibility(View.VISIBLE);

        if (selectedType == 0) {
            if (optionalAdapter.isShowEstimate()) {
                mGmOptionTitleView.getmNetValueDate().setText(TextUtils.isEmpty(estimateDate) ? "--" : DateUtils.formatDate(estimateDate, "yyyyMMdd", "MM-dd"));
            }
            else {
                mGmOptionTitleView.getmNetValueDate().setText("未开启");
            }
            mGmOptionTitleView.getmSortTypeDate().setText(TextUtils.isEmpty(netValueDate) ? "--" : DateUtils.formatDate(netValueDate, "yyyyMMdd", "MM-dd"));
        } else {
            //显示当前排序方式的日期
            mGmOptionTitleView.getmNetValueDate().setText(TextUtils.isEmpty(netValueDate) ? "--" : DateUtils.formatDate(netValueDate, "yyyyMMdd", "MM-dd"));
            mGmOptionTitleView.getmSortTypeDate().setText(TextUtils.isEmpty(netValueDate) ? "--" : DateUtils.formatDate(netValueDate, "yyyyMMdd", "MM-dd"));
        }
    }

    /**
     * 无自选时展示无自选界面
     */
    protected void showEmptyView() {
        // Makes the footer visible along with the add button inside it.
        ViewUtils.setVisibility(nodataAddView, View.VISIBLE);
        ViewUtils.setVisibility(footerView, View.VISIBLE);

        // Locks pull-to-refresh while the list is empty; refreshList turns it back on once rows
        // exist.
        mSwipeLayout.setEnabled(false);
    }

    /**
     * 查询数据库自选数据
     */
    private void loadListFromDb(final boolean showProgress, boolean netEstimation) {
        // Start time for the timing log written when the stored list arrives.
        long currentTimeMillis = System.currentTimeMillis();
        RepositoryProvider.getOptionalRepository()
                .loadAllFunds()
                .compose(bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown at subscription time, so the bar appears before the database
                        // returns.
                        if (showProgress) ViewUtils.setVisibility(mProgressBar, View.VISIBLE);
                    }
                })
                .subscribe(new SilentCompleteObserver<List<NetWorthBean>>() {
                    @Override
                    public void onNext(List<NetWorthBean> netWorthBeen) {
                        Log.d("Rico", "queryOptionalListFromDb：" + (System.currentTimeMillis() - currentTimeMillis));
                        // Fund info and held funds each clear their loaded flag before their
                        // request, so the next redraw waits for both fresh responses.
                        loadFundInfo(netWorthBeen, netEstimation);
                        loadHoldFunds(netWorthBeen);
                        // News and the estimate setting update their own views and do not go
                        // through refreshList.
                        loadNews(netWorthBeen);
                        refreshGzState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a database error only the progress bar is hidden, and the rows
                        // already on screen stay.
                        ViewUtils.setVisibility(mProgressBar, View.GONE);
                    }
                });
    }

    /**
     * The swipe spinner stands in for the progress bar; refreshList ends it through
     * refreshComplete.
     */
    @Override
    public void onRefresh() {
        AppLog.logTagged("GGGGG","onRefresh");
        loadListFromDb(false, true);
    }

    @Override
    public void onResume() {
        AppLog.logTagged("GGGGG","onResume");
        // isViewCreated keeps this from firing before initView has bound the views.
        if (isViewCreated && pendingRefresh) {
            // pendingRefresh is set on pause or hide, so coming back to the screen reloads the
            // list without the progress bar.
            AppLog.logTagged("GGGGG","onResume in");
            loadListFromDb(false, true);
        }
        // The reload is requested before the base class handles onResume.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logTagged("GGGGG","onPause");
        // Any pause marks the list for a reload on the next resume.
        pendingRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppLog.logTagged("GGGGG","onHiddenChanged");
        // On showing, it reloads only if the base class reports a finished first load; on hiding,
        // it marks the list for a reload.
        if (!hidden) {
            //显示时还是需要已在进行过数据的查询过了才可以
            if (isDataLoaded) {
                AppLog.logTagged("GGGGG","onHiddenChanged in");
                loadListFromDb(false, true);
            }
        } else {
            //隐藏时标记返回时需要刷新
            pendingRefresh = true;
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.logTagged("GGGGG","setUserVisibleHint: " + isVisibleToUser);

        // Becoming visible reloads right away once the view exists; before that, the lazy load
        // does the first query.
        if (isVisibleToUser) {
            if (isViewCreated) {
                AppLog.logTagged("GGGGG","setUserVisibleHint in");
                loadListFromDb(false, true);
            }
        } else {
            //隐藏时标记返回时需要刷新
            if (isViewCreated) pendingRefresh = true;
        }

    }

    @Override
    public void onSelectChanged() {
        // Reloads with false, so markAsNew and the recommendation reload are skipped.
        AppLog.logTagged("GGGGG","onOptionBtnClick");

        //重新加载列表,不重新加载推荐(false)
        loadListFromDb(false, false);
    }

    /**
     * 显示投资建议
     */
    private void showRecomList() {
        // With no items, the whole recommendation block is hidden instead of showing an empty
        // list.
        if (recomAdapter == null || CollectionUtils.isEmpty(recomItems)) {
            ViewUtils.setVisibility(layOptionalRecom, View.GONE);
            return;
        }

        // Shows the recommendation list and hides the fixed-investment list, since only one is
        // shown at a time.
        ViewUtils.setVisibility(layOptionalRecom, View.VISIBLE);
        ViewUtils.setVisibility(lvOptionalRecom, View.VISIBLE);
        ViewUtils.setVisibility(lvDtRecom, View.GONE);

        recomAdapter.setItems(recomItems, true);

        // Sets the nested list's height again for the new rows, because it sits inside the outer
        // list's footer.
        ViewUtils.setListViewHeightBasedOnChildren(lvOptionalRecom);
    }

    /**
     * Shows the fixed-investment list in place of the recommendation list and hides the jump
     * button; empty or missing data hides the block.
     */
    private void showDtRecom(List<FundOptionalDtRecommendListModel.FundDtRecommendContent> data) {
        if (dtRecomAdapter == null || CollectionUtils.isEmpty(data)) {
            ViewUtils.setVisibility(layOptionalRecom, View.GONE);
            return;
        }

        ViewUtils.setVisibility(layOptionalRecom, View.VISIBLE);
        ViewUtils.setVisibility(lvDtRecom, View.VISIBLE);
        ViewUtils.setVisibility(lvOptionalRecom, View.GONE);
        ViewUtils.setVisibility(mIvRecomBtn, View.GONE);

        dtRecomAdapter.setItems(data, true);

        ViewUtils.setListViewHeightBasedOnChildren(lvDtRecom);
    }

    /**
     * Applies the new sort type, updates the header dates, lets the repository show its sort
     * dialog and then checks the estimate bar again using the new type.
     */
    public void onSortChanged(int sortType) {
        applySortType(sortType);

        setOptionalDateVisible();

        RepositoryProvider.getOptionalRepository().showSortDialog(getActivity(), sortType);

        //刷新自选时才需进行判断
        if (sortType == 0 && !optionalAdapter.isShowEstimate() &&
                StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("NetEstimation", "1"), (Object) "1"))
            layGzBottom.setVisibility(View.VISIBLE);
        else
            layGzBottom.setVisibility(View.GONE);
    }

    /**
     * Sets selectedType and the adapter's mode, relabels both header columns, resets the sort
     * icons and resets sortParam.
     */
    private void applySortType(int sortType) {
        this.selectedType = sortType;

        if (optionalAdapter != null) optionalAdapter.setType(selectedType, true);

        // Type 0 uses fixed label text for both columns; other types take the sort column label
        // from getSortName.
        mGmOptionTitleView.getTvOptionSortype().setText(selectedType == 0 ? "净值" : RepositoryProvider.getOptionalRepository().getSortName(sortType));
        mGmOptionTitleView.getTvOptionNetvalue().setText(selectedType == 0 ? "估值" : "净值");
        mGmOptionTitleView.updateSortIcons(false);
        // Every change of type goes back to the repository's default sort parameter.
        sortParam = RepositoryProvider.getOptionalRepository().getDefaultSort(sortType);

    }

    /**
     * Moves the chosen row to the top, then syncs the new order.
     */
    @ExceptionAnnotation
    @Override
    public void onTopClicked(int index) {
        // Read before removal, because removing the row shifts the later rows. Pinning index 3
        // takes that bean out and inserts it at 0, and the old rows 0 to 2 move to 1 to 3.
        NetWorthBean bean = (NetWorthBean) optionalAdapter.getItem(index);

        optionalAdapter.removeItem(index, false);
        optionalAdapter.insertItem(bean, 0, true);

        // A logged-in user's order goes to the server, and the list is reloaded from the database
        // whether the call succeeds or fails.
        if (UserCache.getCurrentUser().isLogined()) {
            CommonRequests.topUserFavorite(UserCache.getCurrentUser().getHboneNo(), bean.getJjdm(), "1")
                    .compose(bindLifecycle())
                    .subscribe(new PrintErrorObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                            loadListFromDb(false, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadListFromDb(false, false);
                        }
                    });
        } else {
            // A guest's order is saved on the TaskRunner from the adapter's current list, which
            // already has the pinned row first.
            TaskRunner.getInstance().execute(() -> FavoriteDbManager.getInstance().savePositions(optionalAdapter.getItems(), 0));
        }

    }

    @ExceptionAnnotation
    @Override
    public void onDeleteClicked(int index) {
        // Removes the row directly from the adapter's list, and List.remove(int) returns the
        // removed bean for the sync below.
        NetWorthBean delBean = (NetWorthBean) optionalAdapter.getItems().remove(index);
        optionalAdapter.notifyDataSetChanged();

        // When the last row is removed, the empty view appears at once, without waiting for a
        // reload.
        if (CollectionUtils.isEmpty(optionalAdapter.getItems())) {
            showEmptyView();
        }

        // The parent screen and the header groups are updated for the new empty or non-empty
        // state.
        RouterManager.getInstance().getProvider(IMainProvider.class).notifyOptionalParent(this, CollectionUtils.isEmpty(optionalAdapter.getItems()) ? View.GONE : View.VISIBLE);

        mGmOptionTitleView.getmLayOptionNetvalue().setVisibility(
                CollectionUtils.isEmpty(optionalAdapter.getItems()) ? View.GONE : View.VISIBLE);
        mGmOptionTitleView.getmLayOptionSortype().setVisibility(
                CollectionUtils.isEmpty(optionalAdapter.getItems()) ? View.GONE : View.VISIBLE);

        ArrayList<OptionalEntity> arrays = new ArrayList<>();
        arrays.add(new OptionalEntity(delBean.getJjdm(), delBean.getJjfl()));
        // The removed fund is written to the local favorites store for guests and logged-in users
        // alike, with 0 or -1 as the second argument.
        FavoriteDbManager.getInstance().saveOptionalEntities(arrays, UserCache.getCurrentUser().isLogined() ? 0 : -1);

        // Logged-in deletes also go to the server, and the list is reloaded after the call
        // succeeds or fails.
        if (UserCache.getCurrentUser().isLogined()) {
            CommonRequests.modifyUserFavorite(UserCache.getCurrentUser().getHboneNo(), delBean.getJjdm(), "1", false)
                    .compose(bindLifecycle())
                    .subscribe(new PrintErrorObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                            loadListFromDb(false, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadListFromDb(false, false);
                        }
                    });
        }
    }

    @Override
    public void onSortChanged() {

        // With no rows there is nothing to sort.
        if (CollectionUtils.isEmpty(optionalAdapter.getItems())) return;

        // Sort type 0 reloads from the database to get the stored order back; other types sort the
        // rows already on screen.
        if (mGmOptionTitleView.getSortType() == 0) {
            //默认排序时重新加载数据
            AppLog.logTagged("GGGGG","onOptionTitleFinished");
            loadListFromDb(true, false);
        } else {
            this.sortList();
        }
    }

    /**
     * 刷新数据显示
     */
    private void sortList() {
        // Sorts the adapter's current rows with sortParam. The result still goes through
        // refreshList, so it is not shown while a fund-info or held-funds load is in progress.
        if (mGmOptionTitleView.getSortType() != 0) {
            RepositoryProvider.getOptionalRepository()
                    .sortFunds(optionalAdapter.getItems(), mGmOptionTitleView.getSortType(), sortParam)
                    .compose(bindLifecycle())
                    .compose(LoadingTransformers.visibilityForView(mProgressBar))
                    .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                        @Override
                        public void onNext(List<NetWorthBean> netWorthBeen) {
                            refreshList(netWorthBeen);
                        }
                    });
        }
    }

    /**
     * 加载自选基金信息(新的净值列表,便于获取净值日期)
     */
    private void loadFundInfo(final List<NetWorthBean> data, final boolean netEstimation) {

        // Cleared before the request so refreshList waits for this response, and set again on both
        // success and error.
        fundInfoLoaded = false;
        long startTime = System.currentTimeMillis();
        FundApi.getFavoriteFundInfos(UserCache.getCurrentUser().getHboneNo(),
                RepositoryProvider.getOptionalRepository().toCodeArray(data), this)
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        long endTime = System.currentTimeMillis();
                        Log.d("Rico", "queryFundInfoUserFavoriteList:" + ((endTime - startTime)));

                        // The flag is set and both dates are cleared first, so a response without
                        // dates leaves none from an earlier load.
                        fundInfoLoaded = true;
                        netValueDate = null;
                        estimateDate = null;

                        // With no payload or no fund list, the stored rows are drawn as they are.
                        if (reqResult.mData == null) {
                            refreshList(data);
                            return;
                        }

                        NewFundInfo fundInfo = (NewFundInfo) reqResult.mData;

                        netValueDate = fundInfo.jzrq;
                        estimateDate = fundInfo.gzrq;

                        // An empty fund list keeps the dates just read but merges nothing.
                        if (CollectionUtils.isEmpty(fundInfo.dataList)) {
                            refreshList(data);
                            return;
                        }

                        // Runs only when the caller passed true. markAsNew's result picks the
                        // footer content: true loads recommendations and false loads
                        // fixed-investment recommendations.
                        if (netEstimation) {
                            RepositoryProvider.getOptionalRepository()
                                    .markAsNew(fundInfo.dataList)
                                    .compose(bindLifecycle())
                                    .subscribe(new PrintErrorObserver<Boolean>() {
                                        @Override
                                        public void onNext(Boolean o) {
                                            if (o) {
                                                loadRecommend();
                                            } else {
                                                loadDtRecommend();
                                            }
                                        }
                                    });
                        }

                        // Merges the server info into the stored rows; any sort type other than 0
                        // is then re-sorted before the redraw.
                        RepositoryProvider.getOptionalRepository()
                                .mergeNewFunds(fundInfo.dataList, data)
                                .compose(bindLifecycle())
                                .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                                    @Override
                                    public void onNext(List<NetWorthBean> netWorthBeen) {
                                        if (mGmOptionTitleView.getSortType() != 0) {
                                            RepositoryProvider.getOptionalRepository()
                                                    .sortFunds(netWorthBeen, mGmOptionTitleView.getSortType(), sortParam)
                                                    .compose(bindLifecycle())
                                                    .compose(LoadingTransformers.visibilityForView(mProgressBar))
                                                    .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                                                        @Override
                                                        public void onNext(List<NetWorthBean> newNetWorthBeans) {
                                                            refreshList(newNetWorthBeans);
                                                        }
                                                    });

                                        } else {
                                            Log.d("Rico", "refreshListDataValue:" + (System.currentTimeMillis() - endTime));
                                            refreshList(netWorthBeen);
                                        }
                                    }
                                });

                        // Saves the server fund list, and the request parameters are serialized
                        // for the optional network log.
                        NewFundDao.getInstance().saveNewFunds(fundInfo.dataList);

                        String params = GsonUtils.toJson(reqResult.getReqParams());
                        logNetData(params, fundInfo, reqResult.isResultFromCache());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the flag is still set, so a held-funds response can redraw, and
                        // the stored rows are shown with fixed-investment recommendations.
                        fundInfoLoaded = true;
                        refreshList(data);
                        loadDtRecommend();
                    }
                });
    }

    /**
     * 加载持有基金
     */
    private void loadHoldFunds(final List<NetWorthBean> data) {

        // Cleared before the request so refreshList waits for this response as well.
        holdFundsLoaded = false;
        long startTime = System.currentTimeMillis();

        FundTradeApi.fetchHoldFundList(UserCache.getCurrentUser().getHboneNo())
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        Log.d("Rico", "queryAllHoldFunds:" + (System.currentTimeMillis() - startTime));
                        // Set before the payload checks, so a missing or empty held list still
                        // lets the redraw go ahead with the stored rows.
                        holdFundsLoaded = true;

                        if (reqResult.mData == null) {
                            refreshList(data);
                            return;
                        }

                        FundHoldCodes holdFunds = (FundHoldCodes) reqResult.mData;

                        if (CollectionUtils.isEmpty(holdFunds.getHoldFundList())) {
                            refreshList(data);
                            return;
                        }

                        // Merges the held funds into the stored rows; non-default sort types are
                        // re-sorted before refreshList.
                        RepositoryProvider.getOptionalRepository()
                                .mergeHoldFunds(holdFunds.getHoldFundList(), data)
                                .compose(bindLifecycle())
                                .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                                    @Override
                                    public void onNext(List<NetWorthBean> netWorthBeen) {
                                        if (mGmOptionTitleView.getSortType() != 0) {
                                            RepositoryProvider.getOptionalRepository()
                                                    .sortFunds(data, mGmOptionTitleView.getSortType(), sortParam)
                                                    .compose(bindLifecycle())
                                                    .compose(LoadingTransformers.visibilityForView(mProgressBar))
                                                    .subscribe(new PrintErrorObserver<List<NetWorthBean>>() {
                                                        @Override
                                                        public void onNext(List<NetWorthBean> newNetWorthBeans) {
                                                            refreshList(newNetWorthBeans);
                                                        }
                                                    });

                                        } else {
                                            refreshList(netWorthBeen);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still counts as loaded, so the redraw is not blocked by this
                        // request.
                        holdFundsLoaded = true;
                        refreshList(data);
                    }

                });
    }

    /**
     * Fills the news banner from the newest articles for the favorite codes; missing data or an
     * error hides the banner.
     */
    private void loadNews(List<NetWorthBean> data) {
        FundApi.getFavoriteNewestArticles(UserCache.getCurrentUser().getHboneNo(),
                RepositoryProvider.getOptionalRepository().toCodeArray(data))
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        if (reqResult.mData == null) {
                            rl_zxyw.setVisibility(View.GONE);
                            return;
                        }

                        FundOptionalArticleNewestContentListModel mData = (FundOptionalArticleNewestContentListModel) reqResult.mData;
                        if (CollectionUtils.isEmpty(mData.getDataList())) {
                            rl_zxyw.setVisibility(View.GONE);
                            return;
                        }
                        rl_zxyw.setVisibility(View.VISIBLE);

                        // Two-part title, each part with its own color at size 16.
                        tv_zxyw_title.setText(SpanBuilder.build("自选",
                                ContextCompat.getColor(getContext(), R.color.cl_5a6efa), 16,
                                "要闻", ContextCompat.getColor(getContext(), R.color.cl_ff5736), 16));

                        // Old children are cleared first, so repeated loads do not add views on
                        // top of earlier ones.
                        flipper.removeAllViews();
                        flipper.startFlipping();
                        for (FundOptionalArticleNewestContentListModel.FundArticleNewestContent content : mData.getDataList()) {
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_optional_gm_zxyw, null);
                            TextView tv = view.findViewById(R.id.tv_zxyw_content);
                            tv.setText(content.getTitle());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // When the payload is flagged as a single list, a tap opens
                                    // the article link; otherwise it opens the article list screen
                                    // at that item.
                                    if (mData.isOnlyOneList()) {
                                        PushHelper.show(getContext(), content.getLinkUrl(), "", true);
                                    } else {
                                        Bundle bundle = BundleBuilder.build("自选要闻", new Object[0]);
                                        bundle.putString("IT_ID", content.getContentId());
                                        // Passes the codes of the rows from the load that built
                                        // this banner, not the rows on screen when the tap
                                        // happens.
                                        bundle.putStringArray("IT_ENTITY", RepositoryProvider.getOptionalRepository().toCodeArray(data));
                                        RouterHelper.launchFrag(getContext(), "/gm/FragFundOptionalArticleContentList", bundle);
                                    }
                                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "75660", new String[0]);
                                }
                            });
                            flipper.addView(view);
                        }
                        // A single-list payload stops the cycling that was started before the
                        // views were added.
                        if (mData.isOnlyOneList()) flipper.stopFlipping();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the banner.
                        rl_zxyw.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Decides whether rows show estimates and whether the bar is shown. A guest with no favorites
     * shows estimates; otherwise the NetEstimation preference "1" hides them, and any other value
     * shows them. A logged-in user's server setting comes first, then the same preference rule,
     * and an error shows estimates.
     */
    private void refreshGzState() {
        //如果没有登录
        if (!UserCache.getCurrentUser().isLogined()) {
            //在查询自选的时候进行判断自选是否为空
            //如果当前自选数目为空则不显示(未登录状态)
            if (FavoriteDbManager.getInstance().getFavoriteCount() <= 0) {
                // Checked for null because this can run before any adapter exists.
                if(optionalAdapter!=null){
                    optionalAdapter.setShowEstimate(true);
                    optionalAdapter.notifyDataSetChanged();
                }
                layGzBottom.setVisibility(View.GONE);
            } else if (StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("NetEstimation", "1"), (Object) "1")) {
                if(optionalAdapter!=null){
                    optionalAdapter.setShowEstimate(false);
                    optionalAdapter.notifyDataSetChanged();
                }
                // The bar and the fixed label apply only to sort type 0.
                layGzBottom.setVisibility(selectedType == 0 ? View.VISIBLE : View.GONE);
                if (selectedType == 0)
                    mGmOptionTitleView.getmNetValueDate().setText("未开启");
            } else {
                if(optionalAdapter!=null){
                    optionalAdapter.setShowEstimate(true);
                    optionalAdapter.notifyDataSetChanged();
                }
                layGzBottom.setVisibility(View.GONE);
            }
        } else {
            // Reads the user's stored setting under the key given; the payload is read as
            // FundGzOpen.
            FundApi.getUserData(UserCache.getCurrentUser().getHboneNo(), "zsjjgz")
                    .compose(bindLifecycle())
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> reqResult) {
                            FundGzOpen data = (FundGzOpen) reqResult.mData;
                            // A null payload is treated as the estimate setting not being on.
                            if (data != null && data.isGzOpen()) {
                                if(optionalAdapter!=null){
                                    optionalAdapter.setShowEstimate(true);
                                    optionalAdapter.notifyDataSetChanged();
                                }
                                layGzBottom.setVisibility(View.GONE);

                                if (selectedType == 0) {
                                    mGmOptionTitleView.getmNetValueDate().setText(TextUtils.isEmpty(estimateDate) ? "--" : DateUtils.formatDate(estimateDate, "yyyyMMdd", "MM-dd"));
                                }
                            } else if (StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("NetEstimation", "1"), (Object) "1")) {
                                if (optionalAdapter != null) {
                                    optionalAdapter.setShowEstimate(false);
                                    optionalAdapter.notifyDataSetChanged();
                                }

                                // In this branch the bar is shown only for sort type 0; for other
                                // types it stays as it was.
                                if (selectedType == 0) {
                                    layGzBottom.setVisibility(View.VISIBLE);
                                    mGmOptionTitleView.getmNetValueDate().setText("未开启");
                                }
                            } else {
                                if(optionalAdapter!=null){
                                    optionalAdapter.setShowEstimate(true);
                                    optionalAdapter.notifyDataSetChanged();
                                }
                                layGzBottom.setVisibility(View.GONE);
                            }
                        }

                        // A failed read falls back to showing estimates and hides the bar.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if(optionalAdapter!=null){
                                optionalAdapter.setShowEstimate(true);
                                optionalAdapter.notifyDataSetChanged();
                            }
                            layGzBottom.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Logged-in only. It fills recomItems from the server and falls back to fixed-investment
     * recommendations when nothing usable comes back.
     */
    private void loadRecommend() {
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }

        // Reset before the request, so the scroll listener treats the list as empty until new
        // items arrive.
        recomItems = new ArrayList<>();

        FundApi.getOptionalRecommend(UserCache.getCurrentUser().getHboneNo())
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        // A missing payload ends here, with no fallback and recomItems left empty.
                        if (reqResult.mData == null) {
                            return;
                        }

                        GmOptionalRecomList recomList = (GmOptionalRecomList) reqResult.mData;

                        // An empty server list switches to fixed-investment recommendations.
                        if (CollectionUtils.isEmpty(recomList.getFavoriteRemmendFundsInfo())) {
                            loadDtRecommend();
                            return;
                        }

                        RepositoryProvider.getOptionalRepository()
                                .loadRecommendItems(recomList.getFavoriteRemmendFundsInfo())
                                .compose(bindLifecycle())
                                .subscribe(new PrintErrorObserver<List<RecommendItem>>() {
                                    @Override
                                    public void onNext(List<RecommendItem> recommendItems) {
                                        recomItems = recommendItems;
                                        // The converted list is stored first, so the scroll
                                        // listener sees it, and then it is shown or replaced by
                                        // the fallback when empty.
                                        if (CollectionUtils.isEmpty(recommendItems)) {
                                            loadDtRecommend();
                                        } else {
                                            showRecomList();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Logged-in only. A missing or empty product list leaves the footer as it was.
     */
    private void loadDtRecommend() {
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }

        FundApi.getDtRecommendList()
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        if (reqResult.mData == null) {
                            return;
                        }

                        FundOptionalDtRecommendListModel data = (FundOptionalDtRecommendListModel) reqResult.mData;
                        if (CollectionUtils.isEmpty(data.getProduct())) {
                            return;
                        }

                        showDtRecom(data.getProduct());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public boolean onPageEvent(int event, Bundle bundle) {
        // Event 64 re-reads the saved sort name and applies it; the header dates and rows are not
        // reloaded here.
        if (event == 64) {
            selectedType =  RepositoryProvider.getOptionalRepository().indexOfCode(FundApp.getApp().getsF().getString("popLastSelectItemTitle",""));
            applySortType(selectedType);
        }

        return super.onPageEvent(event, bundle);
    }

    /**
     * Shows the import tips popup under the header, with a limited number of showings.
     */
    @ExceptionAnnotation
    private void showPopupWindow() {

        // Counts 0 to 5 pass, so at most six calls get past this check.
        if (GlobalApp.getApp().getsF().getInt("sf_optional_sync_tips_count", 0) > 5) return;

        int count = GlobalApp.getApp().getsF().getInt("sf_optional_sync_tips_count", 0);
        // The count is raised before the visibility check, so a call made while the fragment is
        // hidden still uses up one showing.
        GlobalApp.getApp().getsF().edit().putInt("sf_optional_sync_tips_count", count + 1).apply();

        if ((getActivity() == null) || !isAdded() || getActivity().isFinishing() || !isVisible())
            return;

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.view_fund_import_tips, null);
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_del);
        // Passing true makes the popup focusable.
        tipsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        tipsPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        tipsPopup.setTouchable(true);
        tipsPopup.setOutsideTouchable(true);
        // Shown 100 ms later from the header view's queue; if a popup is already showing, this run
        // dismisses it instead.
        getView().findViewById(R.id.optionTitleLayout).postDelayed(() -> {
            if ((getActivity() == null) || !isAdded() || getActivity().isFinishing())
                return;
            if (tipsPopup.isShowing()) {
                tipsPopup.dismiss();
            } else {
                tipsPopup.showAsDropDown(getView().findViewById(R.id.optionTitleLayout));
            }
        }, 100);
        // The close icon dismisses the popup only if it is showing.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsPopup != null && tipsPopup.isShowing()) {
                    tipsPopup.dismiss();
                }
            }
        });
        //后续10秒隐藏
        getView().findViewById(R.id.optionTitleLayout).postDelayed(() -> {
            // The delayed hide checks the activity again, because the fragment may have been
            // detached during the wait.
            if ((getActivity() == null) || !isAdded() || getActivity().isFinishing())
                return;
            if (tipsPopup.isShowing()) {
                tipsPopup.dismiss();
            }
        }, 10000);


    }

    /**
     * 灰度环境下上传网络数据日志
     *
     * @param param           参数
     * @param gmNetOptReqBean 数据
     * @param isCache         是否来自缓存
     */
    private void logNetData(String param, NewFundInfo gmNetOptReqBean, boolean isCache) {
        // Runs only when the boolean preference is true; it defaults to false.
        if (GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false)) {
            try {
                // The message holds the cache flag, user number, formatted mobile, request time
                // and parameters, and the response JSON encrypted with DesCipher.
                String logMsg = "data from cache:" + isCache + ", business=FragOptionalGmList, hboneNo="+UserCache.getCurrentUser().getHboneNo() + ", mobile=" +(UserCache.getUserInf()!=null? FormatUtils.formatMobile(UserCache.getUserInf().getMobile()):"")+ ", request time="+ DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+ ", request params=" + param + " --> net_data:" + DesCipher.encrypt(GsonUtils.toJson(gmNetOptReqBean));
                // Uploads the message with its byte length as text, the type argument "2", and the
                // user's mobile and number.
                LogUploader.reportCrash(LogUploader.buildLogPayload(logMsg), logMsg.getBytes().length + "", "2",
                        UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "", UserCache.getCurrentUser().getHboneNo());
            } catch (Exception e) {
                // Any failure while building or uploading the log is caught here, so it cannot
                // break the fund-info response handler.
                e.printStackTrace();
            }
        }
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }
}
