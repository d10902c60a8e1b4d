/*
 * Builds a scrolling page of sections from one server response, keeps a floating row of up to four
 * product tabs in step with the list, and merges a second holdings response into the product
 * cards. The list content lives in a SparseArrayCompat keyed by item-type constants, so the
 * adapter sees sections in ascending key order, and each refresh puts or removes one key per
 * section. The home request goes out on first load, on pull-to-refresh, on a tap on the empty
 * image and when the risk-test state flips, and the holdings request goes out on every resume.
 * Both replies return through onReqNetFinished, told apart by handle type, and whichever lands
 * second while the other is already stored runs the product merge. Banner auto-play follows
 * visibility, resume and pause.
 */
package com.evlavo.fund.choice;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choice.adp.AdpHomeRecycleViewChoice;
import com.evlavo.fund.choice.adp.AdpStrategyTabHeadRecycleView;
import com.evlavo.fund.choice.repository.ChoiceRepository;
import com.evlavo.fund.choice.repository.ExpandTextHelper;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.AbsTabHbFrag;
import com.evlavo.fund.entity.main.HomeZjRobotHoldEntitiy;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Fragment that is its own network callback: both requests pass this instance, so every reply is
 * routed by the handle type stored in the request options.
 */
public class FragTbChoice extends AbsTabHbFrag implements IReqNetFinished {

    /**
     * Handle types that tag the two requests; the home request passes the literal 1, which equals
     * this value.
     */
    private final static int HANDLE_TYPE_HOME = 1;
    private final static int HANDLE_TYPE_ROBOT_HOLD = 2;
    private AdpHomeRecycleViewChoice mAdapter;
    private AdpStrategyTabHeadRecycleView mTitleAdapter;
    private HomeChoice mHomeData;
    /**
     * Section data keyed by HOME_ITEM_* constants; because the array keeps keys sorted, indexOfKey
     * gives the adapter position, e.g. with keys 1, 4 and 6 present, key 6 is at index 2.
     */
    SparseArrayCompat<HomeItem> mItems = new SparseArrayCompat<>();
    private HomeZjRobotHoldEntitiy mRobotHoldEntity;
    /**
     * True when no risk test is required; compared against the live state so the home data is
     * re-requested only when that state flips.
     */
    private boolean mLastRiskState;
    /**
     * Pixel distance from the list top at which a section is treated as reaching the floating tab
     * row; set in setupViews and used both as a scroll offset and as a threshold.
     */
    int mTitleOffset = 0;
    /**
     * Supplies the adapter positions of the product sections (the countItemsLevel values) and the
     * product-choice and holdings merge steps used below.
     */
    ChoiceRepository mTabHelper = new ExpandTextHelper();

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.pb_loading)
    View mPbLoading;
    @BindView(R.id.rc_title_view)
    RecyclerView mRcTitleView;
    @BindView(R.id.rc_home)
    RecyclerView mRcView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            checkRiskChange();
        }
        // Banner auto-play stops while the fragment is hidden and resumes when it is shown again.
        updateAutoPlay(!hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_choice;
    }

    @Override
    protected void setupViews(View view, Bundle aty) {
        // If dp2px(50) returns 150, the offset is 160 px.
        mTitleOffset = DensityUtils.dp2px(50) + 10;
        mRefreshLayout.setEnableRefresh(true);
        // Pull-down refresh only; the page has no paging, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(
                (OnRefreshListener) refreshlayout ->
                {
                    // Guards against a refresh arriving after the list view is gone; the reply
                    // ends the refresh through onReqNetFinished.
                    if(mRcView != null) {
                        requestHomeData();
                    }
                });
        mRcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Runs only when product tabs exist, since every branch below selects a tab or
                // toggles the floating tab row.
                if(layoutManager instanceof LinearLayoutManager&& mHomeData != null && mHomeData.getProduct1() != null && !CollectionUtils.isEmpty(mHomeData.getProduct1().getDataList())) {
                    // Decisions use the first visible position plus the top edge of the view just
                    // below it, to tell whether the next section has reached the offset line.
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    View nextView = layoutManager.findViewByPosition(position+1);
                    if (nextView != null) {
                        // Case 1: the first visible item is at the Level5 position and the next
                        // view has reached the offset, so the floating row is removed and the
                        // first tab is re-selected.
                        if (nextView.getTop() <= mTitleOffset
                                && position == mTabHelper.countItemsLevel5(mItems)) {
                            mRcTitleView.setVisibility(View.GONE);
                            // Case 2: the first visible item is at one of Level1 to Level4 and the
                            // next section has reached the offset line, so the row shows and the
                            // tab for the following position is chosen early.
                            chooseTabItem(mTabHelper.countItemsLevel1(mItems));
                        } else if (nextView.getTop() <= mTitleOffset
                                && (position == mTabHelper.countItemsLevel1(mItems)
                                || position == mTabHelper.countItemsLevel2(mItems)
                                || position == mTabHelper.countItemsLevel3(mItems)
                                || position == mTabHelper.countItemsLevel4(mItems))) {
                            mRcTitleView.setVisibility(View.VISIBLE);
                            chooseTabItem(position + 1);
                        } else if (nextView.getTop() > mTitleOffset
                                && (position == mTabHelper.countItemsLevel1(mItems)
                                || position == mTabHelper.countItemsLevel2(mItems)
                                || position == mTabHelper.countItemsLevel3(mItems)
                                || position == mTabHelper.countItemsLevel4(mItems)
                                || position == mTabHelper.countItemsLevel5(mItems))) {
                            mRcTitleView.setVisibility(View.VISIBLE);
                            chooseTabItem(position);
                        } else {
                            mRcTitleView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

    }


    /**
     * Maps a list position to a tab index: Level1 or Level2 give tab 0, Level3 gives 1, Level4
     * gives 2 and Level5 gives 3. A position matching none leaves every tab unchosen.
     */
    private void chooseTabItem(int position) {
        if (mHomeData != null && mHomeData.getProduct1() != null && !CollectionUtils.isEmpty(mHomeData.getProduct1().getDataList())) {
            // Clears every flag first so at most one tab ends up chosen, including entries past
            // the fourth that no tab shows.
            for (HomeChoice.Product1Data data : mHomeData.getProduct1().getDataList()) {
                data.setChoose(false);
            }

            if (position == mTabHelper.countItemsLevel1(mItems) || position == mTabHelper.countItemsLevel2(mItems)) {
                // Each size check stops a short list from throwing, e.g. with two products a
                // Level4 match selects nothing.
                if (mHomeData.getProduct1().getDataList().size() > 0) {
                    mHomeData.getProduct1().getDataList().get(0).setChoose(true);
                }

            } else if (position == mTabHelper.countItemsLevel3(mItems)) {
                if (mHomeData.getProduct1().getDataList().size() > 1) {
                    mHomeData.getProduct1().getDataList().get(1).setChoose(true);
                }

            } else if (position == mTabHelper.countItemsLevel4(mItems)) {
                if (mHomeData.getProduct1().getDataList().size() > 2) {
                    mHomeData.getProduct1().getDataList().get(2).setChoose(true);
                }

            } else if (position == mTabHelper.countItemsLevel5(mItems)) {
                if (mHomeData.getProduct1().getDataList().size() > 3) {
                    mHomeData.getProduct1().getDataList().get(3).setChoose(true);
                }

            }
            // The title adapter redraw is handed to the app's UI-thread runner with 100 as a
            // second argument; mTitleAdapter must already exist, which handleHomeFundData ensures
            // whenever product data was present.
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitleAdapter.notifyDataSetChanged();
                }
            }, 100);
        }
    }

    @Override
    protected void loadData(Bundle args) {
        // Records the starting risk state before anything can call checkRiskChange, so the call at
        // the end of this method is a no-op unless the state differs.
        mLastRiskState = !RiskEvaluationHelper.isRiskTestRequired();
        // The adapter holds mItems itself, so later puts and removes only show after a notify
        // call.
        mAdapter = new AdpHomeRecycleViewChoice(getActivity(), mItems, mItemClickListener);
        mAdapter.setFragment(this);

        mRcView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        mRcView.setAdapter(mAdapter);
        mRcView.setHasFixedSize(false);
        // With a pool limit of 0, holders of view type 2 are never reused from the recycled pool.
        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        // Keeps up to 20 off-screen holders attached to the cache, so scrolling back does not
        // rebind them.
        mRcView.setItemViewCacheSize(20);

        // Zero-length animations make the item notifies from the holdings merge redraw in place
        // rather than animate.
        mRcView.getItemAnimator().setAddDuration(0);
        mRcView.getItemAnimator().setMoveDuration(0);
        mRcView.getItemAnimator().setRemoveDuration(0);
        mRcView.getItemAnimator().setChangeDuration(0);

        ((SimpleItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The request's reply is handled in onReqNetFinished, which fills mItems and then hides
        // the loading indicator.
        requestHomeData();

        checkRiskChange();
    }

    private void requestHomeData() {

        // Sends the user's hbone number and current risk level; the literal 1 is HANDLE_TYPE_HOME,
        // so the reply is routed to handleHomeFundData.
        FundApi.getIndexPageChoice(UserCache.getCurrentUser().getHboneNo(), RiskEvaluationHelper.getCustRiskLevel(), 1, new NetCallback(this, this));
    }


    @Override
    protected void onResumeRefresh() {
        super.onResumeRefresh();
        // Calls the superclass first, then restarts banner auto-play.
        updateAutoPlay(true);
    }

    @Override
    public void onResume() {

        // Holdings are fetched again on every resume, so cards reflect changes made on other
        // pages; the reply arrives as HANDLE_TYPE_ROBOT_HOLD.
        super.onResume();

        FundTradeApi
                .requestZjRobotHoldList(UserCache.getCurrentUser().getHboneNo(), true, true, HANDLE_TYPE_ROBOT_HOLD, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play stops when the fragment pauses.
        updateAutoPlay(false);
    }


    /**
     * Turns auto-play on or off for the banner holder. Only a holder currently attached to the
     * list is found, so an off-screen banner is not touched.
     */
    private void updateAutoPlay(boolean flag) {
        if (null == mAdapter || null == mItems) {
            return;
        }
        // Array of the section keys that can auto-play; only the banner is listed.
        int[] temp = { HOME_ITEM_BANNER };
        for (int c : temp) {
            // Sorted-array index of the key, used as the adapter position.
            int k = mItems.indexOfKey(c);
            RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(k);
            if (null == holder || !(holder instanceof AutoPlayable)) {
                continue;
            }
            ((AutoPlayable) holder).setAutoPlay(flag);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {

        // True once this fragment handled the click; otherwise the superclass gets it.
        boolean ret = false;

        switch (v.getId()) {

            case R.id.iv_play_service:
                RouterHelper.launchFrag(this, "/sm/FragSoundDetails",
                        BundleBuilder.create("",
                                "IT_FROM", true
                        ));
                ret = true;
                break;

            case R.id.iv_empty:
                // Starts the refresh animation, which fires the refresh listener and so
                // requestHomeData.
                mRefreshLayout.autoRefresh();
                ret = true;
                break;
        }
        return ret ? ret : super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies can arrive after the fragment is detached; they are dropped then, since the code
        // below touches views and the activity.
        if(getActivity() == null) {
            return;
        }
        // The refresh spinner is stopped whether or not the request succeeded.
        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_HOME) {
            // 下拉刷新
            mRefreshLayout.finishRefresh();

            if(result.isSuccess() && result.mData != null) {
                handleHomeFundData((HomeChoice) result.mData);

                // Holdings may have arrived first; merge them now that home data exists.
                if(mRobotHoldEntity != null) {
                    updateProductView(mRobotHoldEntity, mHomeData);
                }
            }
            // Runs on failure too, so the loading bar goes away and the empty image shows if
            // nothing is held.
            updateEmptyView();
        } else if (result.mReqOpt.getHandleType() == HANDLE_TYPE_ROBOT_HOLD) {
            if(result.isSuccess() && result.mData != null) {
                // Stored so a later home reply can merge it; merged now only if home data is
                // already present.
                mRobotHoldEntity = (HomeZjRobotHoldEntitiy) result.mData;
                if(mHomeData != null) {
                    updateProductView(mRobotHoldEntity, mHomeData);
                }
            }
        }

    }

    @ExceptionAnnotation
    private void handleHomeFundData(HomeChoice data) {
        mHomeData = data;
        if(null != data.getHead()) {
            // 标题
            pageTitle = data.getHead().name;
            // The cast assumes the host activity is AtyEmpty; the title is set only when it has an
            // action bar.
            if(getActivity() != null && ((AtyEmpty) getActivity()).getSupportActionBar() != null) {
                ((AtyEmpty) getActivity()).setActionBarTitle(pageTitle);
            }
            HomeItem<?> extractData = new HomeItem<>(
                    HOME_ITEM_TITLE, data.getHead()
            );
            mItems.put(HOME_ITEM_TITLE, extractData);
        } else {
            mItems.remove(HOME_ITEM_TITLE);
        }
        if(null != data.getClyjy() && !CollectionUtils.isEmpty(data.getClyjy().getDataList())) {
            HomeItem<?> extractData = new HomeItem<>(HOME_ITEM_JYJH, data.getClyjy());
            mItems.put(HOME_ITEM_JYJH, extractData);
        } else {
            mItems.remove(HOME_ITEM_JYJH);
        }
        if(null != data.getQaA() && !CollectionUtils.isEmpty(data.getQaA().getDataList())) {
            HomeItem<?> extractData = new HomeItem<>(
                    HOME_ITEM_INVEST_QUESTION, data.getQaA().getDataList()
            );
            mItems.put(HOME_ITEM_INVEST_QUESTION, extractData);
        } else {
            mItems.remove(HOME_ITEM_INVEST_QUESTION);
        }
        if(null != data.getDgrk()) {
            HomeItem<?> extractData = new HomeItem<>(
                    HOME_ITEM_HELPER, data.getDgrk()
            );
            mItems.put(HOME_ITEM_HELPER, extractData);
        } else {
            mItems.remove(HOME_ITEM_HELPER);
        }
        if(null != data.getBanner() && !CollectionUtils.isEmpty(data.getBanner().getDataList())) {
            HomeItem<?> extractData = new HomeItem<>(HOME_ITEM_BANNER, data.getBanner().getDataList());
            mItems.put(HOME_ITEM_BANNER, extractData);

        } else {
            mItems.remove(HOME_ITEM_BANNER);
        }
        // Product tabs are built only for a non-empty product list; the title row gets the whole
        // product object while the list item gets at most four entries.
        if(null != data.getProduct1() && !CollectionUtils.isEmpty(data.getProduct1().getDataList())) {
            // 默认选中第一个
            for(int i = 0; i < data.getProduct1().getDataList().size(); i++) {
                // Null entries are skipped, so the first non-null entry is chosen only when it
                // sits at index 0.
                if(data.getProduct1().getDataList().get(i) != null) {
                    if(i == 0) {
                        // 第一个选中
                        data.getProduct1().getDataList().get(i).setChoose(true);
                    } else {
                        data.getProduct1().getDataList().get(i).setChoose(false);
                    }
                }
            }
            // subList is a view of the first four entries, e.g. six products give a tab item
            // holding entries 0 to 3.
            HomeItem<List<HomeChoice.Product1Data>> extractData = new HomeItem<List<HomeChoice.Product1Data>>(
                    HOME_ITEM_PRODUCT1_TAB, data.getProduct1().getDataList().size() > 4 ? data.getProduct1().getDataList().subList(0, 4) : data.getProduct1().getDataList());
            mItems.put(HOME_ITEM_PRODUCT1_TAB, extractData);
            // A new horizontal layout manager and title adapter are made on every successful reply
            // with products.
            mRcTitleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mTitleAdapter = new AdpStrategyTabHeadRecycleView(getContext(), data.getProduct1(), new Consumer<Integer>() {
                @Override
                public void accept(Integer position) throws Exception {
                    onPositionSelected(position);
                }

                public void onPositionSelected(Integer position) throws Exception {
                    // Tab taps update the choice through mTabHelper, then scroll the list to that
                    // product section and sync the tab flags.
                    mTabHelper.chooseProduct(data.getProduct1().getDataList(), position);
                    RecyclerView.LayoutManager layoutManager = mRcView.getLayoutManager();
                    // Tab 0 scrolls its section to the very top with offset 0; tabs 1 to 3 stop
                    // mTitleOffset below the top so the section sits just under the floating row.
                    if(position == 0) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel1(mItems), 0);
                        chooseTabItem(mTabHelper.countItemsLevel1(mItems));
                    } else if (position == 1) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel3(mItems), mTitleOffset);
                        chooseTabItem(mTabHelper.countItemsLevel3(mItems));
                    } else if (position == 2) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel4(mItems), mTitleOffset);
                        chooseTabItem(mTabHelper.countItemsLevel4(mItems));
                    } else if (position == 3) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel5(mItems), mTitleOffset);
                        chooseTabItem(mTabHelper.countItemsLevel5(mItems));
                    }
                }
            });
            mRcTitleView.setAdapter(mTitleAdapter);
        } else {
            // With no products the floating row is removed and the tab section dropped.
            mRcTitleView.setVisibility(View.GONE);
            mItems.remove(HOME_ITEM_PRODUCT1_TAB);
        }
        // Puts one card key per product up to four, and removes the keys beyond the list size, so
        // a shorter reply clears cards left from a longer one, e.g. going from four products to
        // two removes keys 9 and 10.
        if(null != data.getProduct1() && null != data.getProduct1().getDataList() && data.getProduct1().getDataList().size() > 0) {

            if(data.getProduct1().getDataList().size() == 1) {
                HomeItem<HomeChoice.Product1Data> extractData = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM1, data.getProduct1().getDataList().get(0)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM1, extractData);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM2);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM3);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM4);
            } else if(data.getProduct1().getDataList().size() == 2) {
                HomeItem<HomeChoice.Product1Data> extractData = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM1, data.getProduct1().getDataList().get(0)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM1, extractData);
                HomeItem<HomeChoice.Product1Data> extractData2 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM2, data.getProduct1().getDataList().get(1)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM2, extractData2);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM3);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM4);
            } else if(data.getProduct1().getDataList().size() == 3) {
                HomeItem<HomeChoice.Product1Data> extractData = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM1, data.getProduct1().getDataList().get(0)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM1, extractData);
                HomeItem<HomeChoice.Product1Data> extractData2 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM2, data.getProduct1().getDataList().get(1)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM2, extractData2);
                HomeItem<HomeChoice.Product1Data> extractData3 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM3, data.getProduct1().getDataList().get(2)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM3, extractData3);
                mItems.remove(HOME_ITEM_PRODUCT1_ITEM4);
            } else if(data.getProduct1().getDataList().size() >= 4) {
                HomeItem<HomeChoice.Product1Data> extractData = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM1, data.getProduct1().getDataList().get(0)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM1, extractData);
                HomeItem<HomeChoice.Product1Data> extractData2 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM2, data.getProduct1().getDataList().get(1)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM2, extractData2);
                HomeItem<HomeChoice.Product1Data> extractData3 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM3, data.getProduct1().getDataList().get(2)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM3, extractData3);
                HomeItem<HomeChoice.Product1Data> extractData4 = new HomeItem<HomeChoice.Product1Data>(
                        HOME_ITEM_PRODUCT1_ITEM4, data.getProduct1().getDataList().get(3)
                );
                mItems.put(HOME_ITEM_PRODUCT1_ITEM4, extractData4);
            }
        } else {
            // No product list at all: every card key is removed.
            mItems.remove(HOME_ITEM_PRODUCT1_ITEM1);
            mItems.remove(HOME_ITEM_PRODUCT1_ITEM2);
            mItems.remove(HOME_ITEM_PRODUCT1_ITEM3);
            mItems.remove(HOME_ITEM_PRODUCT1_ITEM4);
        }

        if(null != data.getComment()) {
            HomeItem<HomeChoice.Comment> extractData = new HomeItem<HomeChoice.Comment>(
                    HOME_ITEM_COMMENT, data.getComment()
            );
            mItems.put(HOME_ITEM_COMMENT, extractData);
        } else {
            mItems.remove(HOME_ITEM_COMMENT);
        }

        // Always put, so after any successful reply mItems is non-empty and updateEmptyView hides
        // the empty image.
        mItems.put(HOME_ITEM_BOTTOM_TIPS, new HomeItem<Integer>(HOME_ITEM_BOTTOM_TIPS, 0));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPageEvent(int evt, Bundle args) {
        // For these two event codes the risk state is re-checked before the superclass handles the
        // event.
        if(evt == 64 ||
                evt == 140) {
            checkRiskChange();
        }
        return super.onPageEvent(evt, args);
    }

    private void checkRiskChange() {
        // Reloads only when the risk state differs from the last recorded one, then records the
        // new state; repeated calls with no change send nothing.
        boolean risk = !RiskEvaluationHelper.isRiskTestRequired();
        if(mLastRiskState == risk) {
            return;
        }
        requestHomeData();
        mLastRiskState = risk;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_right_choice, menu);
        // Inflates the menu first, then calls the superclass.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // Opens the tab search with the arguments 5, 0 and an empty string.
            FundCollectHelper.openTabSearch(this, 5,0,"");
        }
        // Returns true for every item, not only search, so the superclass never receives other
        // items.
        return true;
    }

    @Override
    public boolean isOptionEnabled() {
        return true;
    }

    /**
     * Section keys double as view types; since mItems sorts by key, the page order is title (1),
     * Q&A (3), banner (4), helper (5), product tab (6), product cards (7 to 10), 11, comment (12),
     * bottom tips (14).
     */
    private final static int HOME_ITEM_TITLE = 1;//标题
    private final static int HOME_ITEM_JYJH = 11;
    private final static int HOME_ITEM_INVEST_QUESTION = 3;//投资问答
    private final static int HOME_ITEM_HELPER = 5;
    private final static int HOME_ITEM_BANNER = 4;//广告位
    private final static int HOME_ITEM_COMMENT = 12;//评论区
    private final static int HOME_ITEM_PRODUCT1_TAB = 6;//产品区TAB
    /**
     * The four card keys must stay consecutive, because updateProductView derives each one as
     * ITEM1 plus the product index.
     */
    private final static int HOME_ITEM_PRODUCT1_ITEM1 = 7;//产品区
    private final static int HOME_ITEM_PRODUCT1_ITEM2 = 8;//产品区
    private final static int HOME_ITEM_PRODUCT1_ITEM3 = 9;//产品区
    private final static int HOME_ITEM_PRODUCT1_ITEM4 = 10;//产品区
    private final static int HOME_ITEM_BOTTOM_TIPS = 14;//底部提示

    /**
     * Click handler given to the list adapter; the view type, data and position come from view
     * tags that the adapter sets on the clicked view.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewType = (int) v.getTag(AbsHbRecyAdapter.TAG_TYPE);
            Object obj = v.getTag(AbsHbRecyAdapter.TAG_DATA);

            // A tap on the in-list product tab scrolls like the floating tab row but does not
            // change tab flags; the scroll listener updates them as the list moves.
            if(viewType == HOME_ITEM_PRODUCT1_TAB) {
                if(obj == null) {
                    return;
                }
                int position = (int) v.getTag(AbsHbRecyAdapter.TAG_POSITION);

                RecyclerView.LayoutManager layoutManager = mRcView.getLayoutManager();
                if(position == 0) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel1(mItems), 0);
                } else if (position == 1) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel3(mItems), mTitleOffset);
                } else if (position == 2) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel4(mItems), mTitleOffset);
                } else if (position == 3) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mTabHelper.countItemsLevel5(mItems), mTitleOffset);
                }
            }
            if(viewType == HOME_ITEM_COMMENT) {
                if(obj == null) {
                    return;
                }
                // A comment tap opens a link taken from either a CommentData object or a plain
                // string tag; any other data type is ignored.
                if(obj instanceof HomeChoice.CommentData) {
                    PushHelper.show(getActivity(), ((HomeChoice.CommentData) obj).getUrlLink(), "", true);
                } else if(obj instanceof String) {
                    PushHelper.show(getActivity(), (String) obj, "", true);
                }
            }
        }
    };

    @ExceptionAnnotation
    private void updateProductView(HomeZjRobotHoldEntitiy homeZjRobotHoldEntitiy, HomeChoice homeChoice) {
        if (homeZjRobotHoldEntitiy != null && homeZjRobotHoldEntitiy.getHoldList() != null && homeChoice != null
                && homeChoice.getProduct1() != null && homeChoice.getProduct1().getDataList() != null) {
            // both results refresh the first four product items
            if (mTabHelper.fillHoldInfo(homeZjRobotHoldEntitiy, homeChoice)) {
                // Loops over at most four entries; returning at i equals 4 ends the whole method.
                for (int i = 0; i < homeChoice.getProduct1().getDataList().size(); i++) {
                    if (i >= 4) {
                        return;
                    }
                    // Index i maps to a card key, e.g. i = 2 gives key 9, the third card.
                    int key = HOME_ITEM_PRODUCT1_ITEM1 + i;
                    // A null entry makes putItem remove its key, so indexOfKey then returns a
                    // negative value and the branch below notifies the whole list instead of one
                    // row.
                    putItem(homeChoice.getProduct1().getDataList().get(i), key, null, null);
                    int index = mItems.indexOfKey(key);
                    if (index > -1) {
                        mAdapter.notifyItemChanged(index);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                for (int i = 0; i < homeChoice.getProduct1().getDataList().size(); i++) {
                    if (i >= 4) {
                        return;
                    }
                    int key = HOME_ITEM_PRODUCT1_ITEM1 + i;
                    putItem(homeChoice.getProduct1().getDataList().get(i), key, null, null);
                    int index = mItems.indexOfKey(key);
                    if (index > -1) {
                        mAdapter.notifyItemChanged(index);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void updateEmptyView() {
        // Hides the loading bar and shows the empty image only when no section is held.
        mPbLoading.setVisibility(View.GONE);
        mIvEmpty.setVisibility(mItems != null && mItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts an item for the key, or removes the key when the value is null, so callers can pass
     * possibly missing data directly; the two strings are stored on the item.
     */
    private <T> void putItem(T t, int key, String title, String titleDes) {
        if(t != null) {
            HomeItem<T> extractData = new HomeItem<T>(key, t);
            extractData.setTitleDes(title);
            extractData.setTitleLink(titleDes);
            mItems.put(key, extractData);
        } else {
            mItems.remove(key);
        }
    }

}
