/*
 * Shows the user's favorite funds in a list with sortable net-value and change columns. The list
 * also has a scrolling message bar, and its footer holds an add-fund prompt and a block of
 * recommendations. A presenter, attached in initViews, loads the data and calls back through the
 * OptionalView methods such as showFavorites, showRecommend, showMsg, showTitles and
 * finishLoading; each callback becomes an adapter update or a visibility change. The favorites
 * field keeps the base order, and sortState decides whether the adapter gets that list directly or
 * a copy sorted on an io thread by FavoriteSorter. The chosen period index is saved in shared
 * preferences between sessions, and event-bus messages, activity results and page events reset the
 * sort or start reloads.
 */
package com.evlavo.fund.simu.optional;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evlavo.annotation.TraceTagCheck;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmOptListHead;
import com.evlavo.fund.simu.entity.SmOptionalMsgData;
import com.evlavo.fund.simu.entity.SmOptionalMsgItem;
import com.evlavo.fund.simu.entity.SmRecommendItem;
import com.evlavo.fund.simu.widget.UpMarqueeView;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IMainProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 自选基金列表
 */
public class FragOptionalSmList extends FragLazyLoad implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener, AdpSmOptionalRecom.RecomListener, OptionalContract.OptionalView {

    /**
     * Named sortState values used by the switches below; updatePageSize also compares sortIndex
     * against SORT_STATE_3 to SORT_STATE_5, where they simply match period indices 3, 4 and 5.
     */
    private static final int SORT_STATE_2 = 2;
    private static final int SORT_STATE_3 = 3;
    private static final int SORT_STATE_4 = 4;
    private static final int SORT_STATE_5 = 5;
    /**
     * Size of the recommendation window: showRecommendRow shows at most this many items and
     * rotateRecommend advances the window by this step.
     */
    private static final int RECOM_COUNT = 3;

    @BindView(R.id.vfp_sm_optips)
    UpMarqueeView mVfpSmOptips;
    @BindView(R.id.lv_smoption)
    ListView mListView;
    @BindView(R.id.pb_opt)
    ProgressBar mPb;
    @BindView(R.id.swiper_layout)
    HbSwipeRefreshLayout mSwiperLayout;
    @BindView(R.id.tv_sortid)
    TextView mTvSortype;
    /**
     * Long-press popup, rebuilt on every long press; its own click listeners read this field to
     * dismiss it.
     */
    ContentPopupWindow deletePopup;

    SmOptFavoriteAdapter favoriteAdapter;
    private AdpSmOptionalRecom recomAdapter;
    private SmOptPresenter presenter;
    /**
     * Passed as the second argument to FavoriteSorter's comparator. It stays 0 until the change
     * column is clicked or sortByHb is set, and a net-value click leaves it unchanged.
     */
    private int pageSize;
    /**
     * Period labels from the resource array; sortIndex indexes them, and an index at or past the
     * array end falls back to entry 4.
     */
    private String[] sortLabels;
    /**
     * This start value is replaced in initViews by the stored preference (default 4) and written
     * back in onStop.
     */
    private int sortIndex = 1;
    // 0: default order; 1/2: net value desc/asc; 5/6: change desc/asc
    private int sortState = 0;
    /**
     * True once the change header was clicked last and false once net value was; updatePageSize
     * reads it to decide whether a period change also updates pageSize.
     */
    private boolean sortByHb = false;
    /**
     * Set when a sync is requested and cleared by showFavorites; while it stays set, each onResume
     * asks the presenter again.
     */
    private boolean syncPending;

    /**
     * Base list in default order. Sorted views work on copies, so this order survives sorting;
     * showFavorites replaces the reference.
     */
    private List<SmFavoriteItem> favorites = new ArrayList<>();
    /**
     * Full recommendation list from the presenter; recomShown holds the window currently given to
     * the adapter.
     */
    private List<SmRecommendItem> recomAll;
    private List<SmRecommendItem> recomShown = new ArrayList<>();
    /**
     * Marquee rows, cleared and rebuilt on each showMsg call.
     */
    private List<View> tipViews = new ArrayList<>();
    /**
     * Chosen by updatePageSize from sortIndex; it is copied into pageSize only on a change-column
     * click or while sortByHb is true.
     */
    private int computedPageSize;
    /**
     * Start index of the current recommendation window; rotateRecommend advances it and
     * showRecommendRow does not reset it.
     */
    private int recomOffset = 0;
    /**
     * Whether the last showMsg had any items; refreshLoginState uses it to decide whether the
     * message bar may show again.
     */
    private boolean hasMsg;
    /**
     * Last needsHegui result seen by refreshLoginState, so the adapters are updated only when it
     * flips; it starts as false.
     */
    private boolean lastHegui;
    private ContentPopupWindow syncHintPopup;

    @BindView(R.id.iv_sort_netvalue)
    ImageView mIvSortNetvalue;
    @BindView(R.id.iv_sort_hb)
    ImageView mIvSortHb;
    @BindView(R.id.lay_option_hb)
    View mLayOptHb;
    @BindView(R.id.lay_option_netvalue)
    View mLayOptNetvalue;
    @BindView(R.id.lay_select_hb_area)
    View mLaySelectHbArea;
    @BindView(R.id.lay_sm_info_msg)
    View mLaySmInfoMsg;
    @BindView(R.id.lay_sm_edit)
    View mLaySmEdit;
    /**
     * The recommendation section, its list and its change button all sit inside noDataView, which
     * is the outer list's footer.
     */
    View recomLayout;
    ListView recomListView;
    TextView recomChangeText;
    private View noDataView;
    private View noDataAddView;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_optional_sm_list_new_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Inflated without a parent and added as the list footer, so the add-fund button and the
        // recommendations scroll below the favorites.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.head_sm_no_data_layout,null);
        noDataAddView = noDataView.findViewById(R.id.nodata_addclick);
        recomLayout = noDataView.findViewById(R.id.lay_sm_optional_recom);
        recomListView = recomLayout.findViewById(R.id.lv_sm_optional_recom);
        recomChangeText = recomLayout.findViewById(R.id.tv_sm_optional_change);
        // Hidden until showRecommendRow or showLoadComplete makes it visible.
        ViewUtils.setVisibilityIfChanged(recomLayout,View.GONE);

        mListView.addFooterView(noDataView);
        noDataAddView.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mLayOptNetvalue.setOnClickListener(this);
        mLaySelectHbArea.setOnClickListener(this);
        mLaySmEdit.setOnClickListener(this);
        mLayOptHb.setOnClickListener(this);
        recomChangeText.setOnClickListener(this);
        mSwiperLayout.setOnRefreshListener(this);
        sortLabels = getResources().getStringArray(R.array.sm_optional_pop_fund_menu);
        // Restores the last period. An out-of-range stored index keeps its value here, but the
        // label shown falls back to entry 4.
        sortIndex = FundApp.getApp().getsF().getInt("popLastSelectSmItemId", 4);
        String currentLabel = sortIndex < sortLabels.length ? sortLabels[sortIndex] : sortLabels[4];
        presenter = new SmOptPresenter();
        presenter.attachView(this);
        // showTitles drops titles while the adapter is null, so initData also copies
        // presenter.getTitles() into the adapter it creates.
        presenter.restoreTitles(currentLabel);
        // Both observers are tied to this fragment's lifecycle. A reset message returns to default
        // order and shows the cached base list without reloading.
        EventBus.get().with("BUS_KEY_SIMU_OPTIONAL_RESET_SORT").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                sortState = 0;
                updateSortIcons();
                refreshFavorites(pageSize);
            }
        });
        // Marks syncPending and asks the presenter to refresh with the received flag; onResume
        // repeats the request until showFavorites clears the mark.
        EventBus.get().with("FROM_OPTIONAL_SYNC_SM", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean synced) {
                syncPending = true;
                if (presenter != null) {
                    presenter.refresh(synced,true);
                }
            }
        });
    }

    /**
     * Changes the period shown in the change column. sortState is kept, so an active sort runs
     * again on the base list with the current pageSize.
     */
    public void selectSortType(int selectid) {
        if (null != favoriteAdapter && sortState == 0) {
            // In default order, takes the adapter's current rows as the base list. A sorted view
            // leaves the base list in its default order. The rows are copied first, as the adapter
            // may hold favorites itself.
            List<SmFavoriteItem> rows = new ArrayList<>(favoriteAdapter.getItems());
            favorites.clear();
            favorites.addAll(rows);
        }
        applySortIndex(selectid);
        refreshFavorites(pageSize);
    }

    /**
     * Shared by selectSortType and initData. It stores the index, renames the change column and
     * the period text, passes the index to the adapter as its mode, then updates the icons and the
     * page size.
     */
    private void applySortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        String label = this.sortIndex < sortLabels.length ? sortLabels[this.sortIndex] : sortLabels[4];
        if (null != favoriteAdapter) {
            ((SmOptListHead) favoriteAdapter.getTitleMap().get("sm")).setHand3(label + "涨幅");
            favoriteAdapter.setMode(this.sortIndex);
            favoriteAdapter.notifyDataSetChanged();
        }
        mTvSortype.setText(label);
        updateSortIcons();
        updatePageSize();
    }

    private void updateSortIcons() {
        // Maps sortState to header icons: 1 and 2 mark net value down and up, 5 and 6 mark change
        // down and up, and 0, 3 and 4 leave both neutral. Any other value changes nothing.
        switch (sortState) {
            case 0:
                mIvSortHb.setImageResource(R.drawable.icon_sort);
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort);
                break;
            case 1:
                mIvSortHb.setImageResource(R.drawable.icon_sort);
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort_down);
                break;
            case 2:
                mIvSortHb.setImageResource(R.drawable.icon_sort);
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort_up);
                break;
            case SORT_STATE_3:
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort);
                mIvSortHb.setImageResource(R.drawable.icon_sort);
                break;
            case SORT_STATE_4:
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort);
                mIvSortHb.setImageResource(R.drawable.icon_sort);
                break;
            case SORT_STATE_5:
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort);
                mIvSortHb.setImageResource(R.drawable.icon_sort_down);
                break;
            case 6:
                mIvSortNetvalue.setImageResource(R.drawable.icon_sort);
                mIvSortHb.setImageResource(R.drawable.icon_sort_up);
                break;
            default:
                break;
        }
    }

    // maps the selected period to the field index used when sorting by change
    private void updatePageSize() {
        // Example: sortIndex 2 gives 7, and any index outside 0 to 5 gives 10. SORT_STATE_3 to
        // SORT_STATE_5 are matched here as the plain numbers 3 to 5.
        switch (sortIndex) {
            case 0:
                computedPageSize = 6;
                break;
            case 1:
                computedPageSize = 9;
                break;
            case 2:
                computedPageSize = 7;
                break;
            case SORT_STATE_3:
                computedPageSize = 8;
                break;
            case SORT_STATE_4:
                computedPageSize = 10;
                break;
            case SORT_STATE_5:
                computedPageSize = 5;
                break;
            default:
                computedPageSize = 10;
                break;
        }
        // With sortByHb false the new value waits in computedPageSize until the next change-column
        // click copies it.
        if (sortByHb) {
            pageSize = computedPageSize;
        }
    }

    @Override
    public void finishLoading() {
        // Called by the presenter when a load ends; refreshList stops the spinners and works out
        // the empty state again.
        refreshList();
    }

    @Override
    public void showMsg(final SmOptionalMsgData data) {
        // Null data hides the bar. Data with items shows it only while needsHegui is false. If the
        // views are not bound, the method returns early and hasMsg keeps its old value.
        if (null != data) {
            if (mVfpSmOptips == null) {
                return;
            }
            tipViews.clear();
            int size = data.getDataArray() == null ? 0 : data.getDataArray().size();
            hasMsg = size > 0;
            boolean heguiProcess = SimuHeguiChecker.needsHegui();
            ViewUtils.setVisibilityIfChanged(mLaySmInfoMsg, size > 0 && !heguiProcess ? View.VISIBLE : View.GONE);
            for (int k = 0; k < size; k++) {
                SmOptionalMsgItem item = data.getDataArray().get(k);
                if (item != null) {
                    View v = View.inflate(getActivity(), R.layout.layout_sm_optional_tips_item, null);
                    // The text comes from the item's content; the jjzf placeholder in it is then
                    // replaced by the formatted change value.
                    String content = FormatUtils.buildSizedSuffix( item.getXxnr(), 0, "").toString();
                    String jjzf = FormatUtils.formatWholeOr( null, item.getJjzf());
                    if (!StringUtils.isEmpty(content)) {
                        content = content.replace("jjzf", jjzf);
                    }
                    // Only the first occurrence of the value is coloured; if it is not found, the
                    // text stays uncoloured.
                    int start = content.indexOf(jjzf);
                    SpanBuilder builder = new SpanBuilder(content);
                    if (start != -1) {
                        // A neutral colour is used when the value is zero or cannot be parsed,
                        // since parseFloatOr then returns 0; positive and negative values each get
                        // their own colour.
                        int color = 0xff333333;
                        float cjzf = FormatUtils.parseFloatOr(item.getJjzf(),0f);
                        if (cjzf > 0) {
                            color = 0xffff5736;
                        }else if (cjzf < 0){
                            color = 0xff00a300;
                        }
                        builder.setColor(start, start + jjzf.length(), color, false);
                    }
                    builder.applyTo((TextView) v.findViewById(R.id.tv_sm_tips_title));
                    tipViews.add(v);
                }
            }
            mVfpSmOptips.setViews(tipViews);
            // A tap anywhere on the bar opens the message data's URL, whichever marquee row is
            // showing.
            mLaySmInfoMsg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PushHelper.show(getActivity(), data.getUrl(), "", true);
                }
            });
        } else {
            ViewUtils.setVisibilityIfChanged(mLaySmInfoMsg, View.GONE);
        }
    }

    @Override
    public void showFavorites(List<SmFavoriteItem> list) {
        // Takes the presenter's list as the new base and clears syncPending, then shows it with
        // the current sort; any sorted state sorts it again in the background.
        favorites = list;
        syncPending = false;
        refreshFavorites(pageSize);
        updateEmptyState(favorites != null ? favorites.size() : 0);
    }

    @Override
    public void showCount(int count) {
        // Lets the presenter set the empty state from a count rather than from the adapter's rows.
        updateEmptyState(count);
    }

    @Override
    public void showTitles(Map<String, SmOptListHead> titleMap) {
        // Titles are kept only if the adapter already exists.
        if (null != favoriteAdapter) {
            favoriteAdapter.setTitleMap(titleMap);
        }
    }

    public void openAddFund() {
        // Called from the footer's add-fund button.
        TabSearchLauncher.openTabSearch(this, 2, 2, "");
    }

    @Override
    public void onLazyLoad() {
        // First visible load: shows the progress bar, then requests recommendations and favorites.
        // The questionnaire dialog is then requested with key "14" whether or not a presenter
        // exists.
        if (presenter != null) {
            ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
            presenter.requestRecommend(true);
            presenter.refresh(false, true);
        }
        QuestionnaireManager.INSTANCE.showDialog(getChildFragmentManager(),"14");
    }

    private void maybeShowSyncHint() {
        int times = GlobalApp.getApp().getsF().getInt("SF_SM_OPTIONAL_TIMES", 0);
        if (times < 5) {
            GlobalApp.getApp().getsF().edit().putInt("SF_SM_OPTIONAL_TIMES", ++times).apply();
            buildSyncHint();
            Single.just(false)
                    .delay(10L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (syncHintPopup != null) {
                                syncHintPopup.dismiss();
                                syncHintPopup = null;
                            }
                        }

                    });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The marquee scrolls only while the fragment is shown; onResume and onStop handle the
        // same for lifecycle changes.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mVfpSmOptips.startMarquee();
        } else {
            mVfpSmOptips.stopMarquee();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries a sync that has not yet delivered a list through showFavorites.
        if (syncPending && presenter != null) {
            presenter.refresh(true,true);
        }
        refreshLoginState();
        mVfpSmOptips.startMarquee();
    }

    private void refreshLoginState() {
        // Sets the message bar from hasMsg and needsHegui. When the flag flips, logged-in users
        // get amounts hidden exactly while needsHegui is true, and logged-out users always have
        // them hidden.
        boolean heguiChecking = SimuHeguiChecker.needsHegui();
        ViewUtils.setVisibilityIfChanged(mLaySmInfoMsg, hasMsg && !heguiChecking ? View.VISIBLE : View.GONE);
        if (lastHegui != heguiChecking) {
            lastHegui = heguiChecking;
            if (UserCache.getCurrentUser().isLogined()) {
                if (recomAdapter != null) {
                    recomAdapter.setHideAmount(heguiChecking);
                }
                if (favoriteAdapter != null) {
                    favoriteAdapter.setHideAmount(heguiChecking);
                }
            } else {
                if (recomAdapter != null) {
                    recomAdapter.setHideAmount(true);
                }
                if (favoriteAdapter != null) {
                    favoriteAdapter.setHideAmount(true);
                }
            }
        }
        // Sorting headers are disabled while lastHegui is true, whether or not the flag flipped on
        // this call.
        mLayOptNetvalue.setEnabled(!lastHegui);
        mLayOptHb.setEnabled(!lastHegui);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An existing adapter is reused, so its rows stay if initData runs again.
        if (null == favoriteAdapter) {
            favoriteAdapter = new SmOptFavoriteAdapter(getActivity(), null);
        }
        if (presenter != null) {
            favoriteAdapter.setTitleMap(presenter.getTitles());
        }
        mListView.setAdapter(favoriteAdapter);
        // Applies the restored period to the adapter, which also sets the icons and the page size.
        applySortIndex(sortIndex);
        recomAdapter = new AdpSmOptionalRecom(getActivity(), null);
        recomAdapter.setRecomListener(this);
        recomListView.setAdapter(recomAdapter);
        // Uses the same item listener as the favorites list; onItemClick tells the two lists apart
        // by the parent's id.
        recomListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts a favorites sync and calls clearHoldLoaded. The swipe spinner is
        // stopped later by refreshList, once the presenter calls finishLoading.
        if (presenter != null) {
            OptionalFavoriteActions.syncFavorites();
            presenter.clearHoldLoaded();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 is used by openEdit for the edit screen. On RESULT_OK the sort resets and
        // syncPending is set; the presenter refreshes either way.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                sortState = 0;
                updateSortIcons();
                syncPending = true;
            }
            if (presenter != null) {
                presenter.refresh(true,true);
            }
        } else if (requestCode == 2) {
            // Request code 2 resets to default order and shows the cached base list again without
            // a reload.
            sortState = 0;
            updateSortIcons();
            refreshFavorites(pageSize);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the period so the next initViews can restore it.
        FundApp.getApp().getsF().edit().putInt("popLastSelectSmItemId", sortIndex).apply();
        mVfpSmOptips.stopMarquee();
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle bundle) {
        // Only for page events 64 and 140 while logged out and attached: clears the message flag,
        // resets presenter state, hides amounts again and reloads with both refresh flags false.
        if ((eventId == 64 || eventId == 140) && !UserCache.getCurrentUser().isLogined() && getActivity() != null) {
            hasMsg = false;
            presenter.isReady();
            presenter.clearHoldLoaded();
            refreshLoginState();
            presenter.refresh(false,false);
        }
        return super.onPageEvent(eventId,bundle);
    }

    public void openEdit() {
        // Logged in, the adapter's current rows go to the edit screen. Logged out, login comes
        // first and success opens the editor with a null entity; both paths use request code 4, so
        // onActivityResult handles the return.
        if (UserCache.getCurrentUser().isLogined()) {
            SmOptFavoriteAdapter adapter = this.favoriteAdapter;
            if (adapter == null) {
                return;
            }
            RouterHelper.launchFrag(this,"/sm/FragSmOptionalEdit", BundleBuilder.build("编辑自选","IT_ENTITY", adapter.getItems()), 4);
        } else {
            LoginNavigator.launchLogin(this, BundleBuilder.build("","IT_SIMU",true), 9, (resultCode, data, key) -> {
                // The login callback can arrive after the fragment has detached, in which case it
                // does nothing.
                if (getActivity() == null) return;
                if (resultCode == Activity.RESULT_OK) {
                    RouterHelper.launchFrag(FragOptionalSmList.this,"/sm/FragSmOptionalEdit" , BundleBuilder.build("编辑自选", new Object[]{"IT_ENTITY", null}), 4);
                }
            },128);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recommendation taps always open the detail as PROD_SM, with argument 5.
        if (parent.getId() == R.id.lv_sm_optional_recom) {
            SmRecommendItem item = (SmRecommendItem) parent.getItemAtPosition(position);
            ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, item.getJjdm(), item.getJjjc(), 5);
        } else {
            // Footer taps get a null item from getItemAtPosition and are ignored, as are items
            // without a fund code.
            SmFavoriteItem item = (SmFavoriteItem) parent.getItemAtPosition(position);
            if (null != item) {
                String fundCode = item.getJjdm();
                if (StringUtils.isEmpty(fundCode)) {
                    return;
                }
                String fundType = item.getSmfl();
                // smfl chooses the detail type: "stock" and "fix" map to their own types, and
                // anything else, null included, stays PROD_SM.
                ProductRouter.ProductType type = ProductRouter.ProductType.PROD_SM;
                if (StringUtils.isEqual((Object) "sm", (Object) fundType)) {
                    type = ProductRouter.ProductType.PROD_SM;
                } else if (StringUtils.isEqual((Object) "stock", (Object) fundType)) {
                    type = ProductRouter.ProductType.PROD_STOCK;
                } else if (StringUtils.isEqual((Object) "fix", (Object) fundType)) {
                    type = ProductRouter.ProductType.PROD_FIXED;
                }
                ProductRouter.openProductDetail(this,type, fundCode, item.getJjjc(), 3);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter count belong to the footer, so the long press is not
        // consumed and no popup shows.
        if (favoriteAdapter == null || position >= favoriteAdapter.getCount()) {
            return false;
        }
        showDeletePopupWindow(view, position);
        return true;
    }

    @TraceTagCheck
    private void showDeletePopupWindow(View view, int position) {
        if (getActivity() == null) return;
        deletePopup = null;
        TextView deleteView;
        // Pinning is offered only in default order: handleTop moves the item within the base list,
        // and a sorted view would reorder it again.
        if (sortState == 0) {
            deletePopup = new ContentPopupWindow(getActivity(), R.layout.popup_optional_delete_layout);
            deleteView = deletePopup.getPopupView().findViewById(R.id.tv_delete);
            deletePopup.getPopupView().findViewById(R.id.tv_top).setOnClickListener(v -> {
                deletePopup.dismiss();
                handleTop(position);
            });
        } else {
            deletePopup = new ContentPopupWindow(getActivity(), R.layout.popup_delete_layout);
            deleteView = deletePopup.getPopupView().findViewById(R.id.tv_delete);
        }
        if (deleteView != null) {
            // Removes the favorite by toggling it. The position was captured at long press and
            // indexes the adapter's current rows; the list is refreshed only when toggleFavorite
            // returns true.
            deleteView.setOnClickListener(v -> {
                deletePopup.dismiss();
                SmFavoriteItem itemdel = (SmFavoriteItem) favoriteAdapter.getItem(position);
                String fundCode = itemdel.getJjdm();
                List<String> codes = new ArrayList<>();
                codes.add(fundCode);
                if (OptionalFavoriteActions.toggleFavorite(getActivity(), codes.get(0), itemdel.getJjjc(), itemdel.getSmfl(), null, 0)) {
                        refreshList();
                }
            });
        }
        deletePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
        // Places the popup over the pressed row, since showAsDropDown offsets from the row's
        // bottom-left corner. Example: a 1080 screen, a 400x120 popup and a row 160 high give x
        // 340 and y -200, so the popup's bottom meets the row's middle.
        int width = deletePopup.getWidth();
        int screenWidth = SysUtils.getWidth(getActivity());
        int startX = (screenWidth - width) / 2;
        int startY = deletePopup.getHeight() + view.getHeight() / 2;
        deletePopup.showAsDropDown(view, startX, -startY);
    }

    private void buildSyncHint() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.pop_optional_sm_sync_hint_layout, null);
        syncHintPopup = new ContentPopupWindow(v, -1, -1, true);
        final ImageView ivClose = v.findViewById(R.id.iv_sm_optional_sync_hint_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncHintPopup != null) {
                    syncHintPopup.dismiss();
                    syncHintPopup = null;
                }
            }
        });
        syncHintPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
        syncHintPopup.setTouchable(true);
        syncHintPopup.setOutsideTouchable(true);
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        if (toolbar != null) {
            syncHintPopup.showAtBottom(getActivity(), toolbar);
        }
    }

    @TraceTagCheck
    private void handleTop(int position) {
        // Pins on the server first. Only on success is the item moved to the front of the base
        // list and the list shown again; failures are dropped.
        SmFavoriteItem item = (SmFavoriteItem) favoriteAdapter.getItem(position);
        CommonRequests.topUserFavorite(UserCache.getCurrentUser().getHboneNo(), item.getJjdm(), "4")
                .compose(bindLifecycle())
                .subscribe(response -> {
                    if (favorites != null) {
                        // remove matches the adapter row against the base list by equals, then the
                        // item is inserted at index 0.
                        favorites.remove(item);
                        favorites.add(0, item);
                    }
                    refreshFavorites(pageSize);
                }, throwable -> {
                });
    }

    private void refreshList() {
        // Does nothing while the fragment is not visible, so the swipe spinner and progress bar
        // keep their state until a later call.
        if (isVisible()) {
            mSwiperLayout.finishRefresh();
            ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
            ViewUtils.setVisibilityIfChanged(mSwiperLayout, View.VISIBLE);
            // Counts only the adapter's own rows; the footer is not part of this adapter.
            int count = favoriteAdapter != null ? favoriteAdapter.getCount() : 0;
            updateEmptyState(count);
        }
    }

    private void updateEmptyState(int count) {
        // An empty list shows the add-fund button, hides the message bar and enables
        // pull-to-refresh; a non-empty list only hides the button.
        if (count == 0) {
            ViewUtils.setVisibilityIfChanged(noDataAddView,View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mLaySmInfoMsg, View.GONE);
            mSwiperLayout.setEnabled(true);
        } else {
            ViewUtils.setVisibilityIfChanged(noDataAddView,View.GONE);
        }
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nodata_addclick) {
            openAddFund();
        } else if (id == R.id.lay_option_netvalue) {
            // Net value cycles 1 (down), 2 (up), then 0; a state from the other column jumps to 1.
            // pageSize is left as it was.
            sortByHb = false;
            if (sortState == 2) {
                sortState = 0;
            } else if (sortState == 0 || sortState == 4 || sortState == SORT_STATE_3 || sortState == 6 || sortState == SORT_STATE_5) {
                sortState = 1;
            } else if (sortState == 1) {
                sortState = 2;
            }
            updateSortIcons();
            refreshFavorites(pageSize);
        } else if (id == R.id.lay_option_hb) {
            // Change cycles 5, 6, then 0, and states 0 to 4 jump to 5. The click also copies
            // computedPageSize into pageSize; for example period index 1 gives 9.
            sortByHb = true;
            if (sortState == 6) {
                sortState = 0;
            } else if (sortState == 0 || sortState == 2 || sortState == 1 || sortState == SORT_STATE_3 || sortState == SORT_STATE_4) {
                sortState = 5;
            } else if (sortState == SORT_STATE_5) {
                sortState = 6;
            }
            updateSortIcons();
            pageSize = computedPageSize;
            refreshFavorites(pageSize);
        } else if (id == R.id.tv_sm_optional_change) {
            rotateRecommend();
            AnalyticsHelper.trackEventVarargs(getActivity(), "73110");
        } else if (id == R.id.lay_select_hb_area) {
            // Passes this fragment to the main provider's refreshOptionalParent.
            RouterManager.getInstance().getProvider(IMainProvider.class).refreshOptionalParent(this);
            AnalyticsHelper.trackEventVarargs(getActivity(), "86810");
        } else if (id == R.id.lay_sm_edit) {
            openEdit();
        }
    }

    private void refreshFavorites(int pageSize) {
        if (favoriteAdapter == null) {
            return;
        }
        // State 0 gives the base list to the adapter at once. States 1 to 6 sort a copy off the
        // main thread. Any other state leaves the adapter unchanged.
        switch (sortState) {
            case 0:
                favoriteAdapter.setItems(favorites, true);
                return;
            case 1:
            case 2:
            case SORT_STATE_3:
            case SORT_STATE_4:
            case SORT_STATE_5:
            case 6:
                loadSortedFavorites(pageSize);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    private void sortFavorites(List<SmFavoriteItem> array, int pageSize) {
        // A null comparator leaves the copy in base order.
        Comparator<SmFavoriteItem> comparator = FavoriteSorter.getInstance().getComparator(sortState, pageSize);
        if (comparator != null) {
            Collections.sort(array, comparator);
        }
    }

    @Override
    public void onRecomItemChanged(int position, String jjdm) {
        if (recomAdapter != null && recomAdapter.getCount() > 0) {
            if (recomAll != null && position < recomAll.size()) {
                showRecommendRow();
            }
        } else {
            ViewUtils.setVisibilityIfChanged(recomLayout, View.GONE);
        }
    }

    private void showRecommendRow() {
        // Without data the whole section hides.
        if (recomAll == null || recomAll.size() <= 0) {
            ViewUtils.setVisibilityIfChanged(recomLayout,View.GONE);
            return;
        }
        recomShown.clear();
        // Three or fewer items are all shown and the change button is hidden; more show the first
        // three and the button.
        if (recomAll.size() <= RECOM_COUNT) {
            ViewUtils.setVisibilityIfChanged(recomChangeText,View.GONE);
            recomShown.addAll(recomAll);
        } else {
            ViewUtils.setVisibilityIfChanged(recomChangeText,View.VISIBLE);
            recomShown.addAll(recomAll.subList(0, RECOM_COUNT));
        }
        ViewUtils.setVisibilityIfChanged(recomLayout,View.VISIBLE);
        pushRecommendToAdapter();
    }

    @Override
    public void showLoadComplete() {
        // Called by the presenter to show the section without rebuilding the window.
        ViewUtils.setVisibilityIfChanged(recomLayout,View.VISIBLE);
    }

    @Override
    public void showRecommendEmpty() {
        // Called by the presenter to hide the section; recomAll is kept.
        ViewUtils.setVisibilityIfChanged(recomLayout,View.GONE);
    }

    private void rotateRecommend() {
        // Moves the window forward by three and takes three items in a row, wrapping at the end.
        // Example with 7 items: offset 0 becomes 3 (items 3, 4, 5), then 6 (6, 0, 1), then 2 (2,
        // 3, 4).
        if (recomAll == null || recomAll.size() <= 0) {
            return;
        }
        recomOffset = (recomOffset + RECOM_COUNT) % recomAll.size();
        recomShown.clear();
        recomShown.add(recomAll.get(recomOffset));
        for (int k = 1; k <= RECOM_COUNT - 1; k++) {
            int index = 0;
            if (recomAll.size() > 0) {
                index = (recomOffset + k) % recomAll.size();
            }
            recomShown.add(recomAll.get(index));
        }
        pushRecommendToAdapter();
    }

    private void pushRecommendToAdapter() {
        // Gives the current window to the adapter; both showRecommendRow and rotateRecommend end
        // here.
        if (recomAdapter != null) {
            recomAdapter.setItems(recomShown, true);
        }
    }

    @Override
    public void showRecommend(List<SmRecommendItem> list) {
        // Stores the full list and rebuilds the first window, then lets ViewUtils fit the height
        // of the nested list inside the outer list's footer.
        recomAll = list;
        showRecommendRow();
        ViewUtils.fitListViewHeight(recomListView);
    }

    private void loadSortedFavorites(int pageSize) {
        // The copy is taken on the main thread before subscribing, so the io-thread sort never
        // sees later changes to favorites, such as handleTop's reordering.
        final List<SmFavoriteItem> snapshot = favorites != null ? new ArrayList<>(favorites) : null;
        Callable<List<SmFavoriteItem>> task = new Callable<List<SmFavoriteItem>>() {
            @Override
            public List<SmFavoriteItem> call() throws Exception {
                List<SmFavoriteItem> array = new ArrayList<>();
                array.addAll(snapshot);
                sortFavorites(array, pageSize);
                return array;
            }
        };
        Single.fromCallable(task).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingBar(disposable);
                    }

                    void showLoadingBar(Disposable disposable) {
                        ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SmFavoriteItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(List<SmFavoriteItem> result) {
                        deliverResult(result);
                    }

                    void deliverResult(List<SmFavoriteItem> data) {
                        ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
                        if (getActivity() != null) {
                            favoriteAdapter.setItems(data, true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void showLoad() {
    }
}
