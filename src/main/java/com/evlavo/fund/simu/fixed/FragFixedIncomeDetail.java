/*
 * Shows one fixed-income product's detail page as a RecyclerView whose rows come from a sparse map
 * of HomeItem entries, each keyed by its row type. requestData starts several independent
 * requests: the detail, the recommendations, the questions, the chart and, when the user is logged
 * in, the buy status. onReqNetFinished handles every response, tells them apart by handle type and
 * writes rows into the shared map. The adapter refresh and the loading-dialog dismissal wait until
 * both the detail and the chart responses have arrived. Sharing as an image runs a chain: inflate
 * a footer, fetch a code image, capture the list sections and merge them off the main thread.
 */
package com.evlavo.fund.simu.fixed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.ArchiveOptionGuide;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.entity.BrokerPerformanceChartData;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.fund.simu.entity.SimuFixedItem;
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.evlavo.fund.simu.entity.SmMaterialsDetailItem;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareMoreEntity;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 固收产品详情
 */
public class FragFixedIncomeDetail extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle types sent with each request and read back through getHandleType in onReqNetFinished,
     * so that responses arriving in any order reach the right branch.
     */
    private static final int REQ_DETAIL = 1, REQ_BUY_STATUS = 2, REQ_RECOMMEND = 3, REQ_QUESTIONS = 4, REQ_CHART = 5;
    /**
     * Evaluated once when the class is initialized. Both the dial dialog and the dial intent use
     * this value.
     */
    private static final String SERVICE_PHONE = PhoneNumbers.getServerPhone(true);
    @BindView(2131427998)
    ImageView ivOptionalFlag;
    @BindView(2131430090)
    TextView tvOptionalFlag;
    @BindView(2131429131)
    RecyclerView mRcySmFixed;
    @BindView(2131428711)
    View mLayContent;
    @BindView(2131428271)
    View mLayEmpty;
    @BindView(2131429721)
    TextView mTvEmptyPhone;
    @BindView(2131429593)
    TextView mTvCommentCount;
    @BindView(2131429520)
    TextView mRightBtn;
    /**
     * The product code sent with every request and navigation. On recreation initData reads it
     * back from the saved state under "IT_ID".
     */
    private String fundCode;
    /**
     * Passed unchanged to the detail request.
     */
    private String status;
    /**
     * isBroker comes from the detail bean and selects which rows buildHomeItems produces. canBuy
     * picks between buying and reserving. isLogined is captured when requestData runs, so every
     * response in that round is judged against the same login state.
     */
    private boolean isBroker, canBuy = false, isLogined;
    private AdpSmFixedDetaisRcyView adapter;
    /**
     * Kept across reloads. If a later recommendation request fails, the list from the previous
     * round is put back as row 16.
     */
    private List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> hmyxList;
    // 记录页面是否已加载详情
    private boolean hasLoaded;
    /**
     * Together with hasLoaded this gates the final refresh in onReqNetFinished. requestData resets
     * both flags.
     */
    private boolean chartLoaded;
    /**
     * Set only when the chart response carries a non-empty data list. It decides whether row 7
     * appears and which title flag it gets.
     */
    private boolean hasChartData;
    private boolean isOptional = false;
    /**
     * Makes sure the compliance bus observer is registered only once, even when initData runs
     * again on the same instance.
     */
    private boolean heguiObserved;

    /**
     * The last successful detail response, and null until one arrives. Readers that need the
     * product name fall back to an empty string while it is null.
     */
    private SimuFixedItemBean detailBean;
    /**
     * Shared with the adapter by reference. Each key equals its row type, so a put replaces any
     * earlier row of that type and a remove hides the section. SparseArrayCompat keeps its keys in
     * ascending order.
     */
    private SparseArrayCompat<HomeItem> homeItems = new SparseArrayCompat<>();
    /**
     * Turned off when the detail request fails with code "1100", and turned back on by every new
     * detail response.
     */
    private boolean menuVisible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_income_detail_new;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Sets the unselected icon and label before any data arrives. It also invalidates the
        // options menu.
        refreshOptionalFlag();
        mTvEmptyPhone.setText(PhoneNumbers.getServerPhone(true));
        mRcySmFixed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 列表滑动时通知走势图
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.get().with("BUS_KEY_SM_BROKER_CHART_SCROLL", Boolean.class)
                        .postValue(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a saved state, fundCode and status keep whatever values they already hold.
        if (savedInstanceState != null) {
            fundCode = savedInstanceState.getString("IT_ID");
            status = savedInstanceState.getString("IT_STATUS");
        }

        // Created once per fragment instance. It captures fundCode and homeItems at construction,
        // and rows added to homeItems later reach it through notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AdpSmFixedDetaisRcyView(getActivity(), this, fundCode, homeItems, itemClickListener);
        }
        mRcySmFixed.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcySmFixed.setAdapter(adapter);
        requestData();

        ArchiveOptionGuide.recordVisit(fundCode);

        // 监听合规完成事件
        if (!heguiObserved) {
        heguiObserved = true;
        // The observer is bound to this fragment's lifecycle. Data is reloaded only for a
        // logged-in user, but the menu is always invalidated because onPrepareOptionsMenu reads
        // needsHegui.
        EventBus.get().withKey("BUS_KEY_SM_HEGUI_DONE").observeEvent(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // 已登录时重新拉取数据
                if (UserCache.getInstance().isLogined()) {
                    requestData();
                }
                if (getActivity() != null) {
                    // 按最新合规状态刷新菜单
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
        }

        // 合规检查
        SimuHeguiChecker checker = new SimuHeguiChecker(this);
        checker.checkRisk();
        trackPageView();
    }

    /**
     * Runs after every detail response except the "1100" error. It asks the favorite store
     * asynchronously, then updates the flag and may offer the archive guide. If detailBean is
     * still null, an empty product name is passed. A confirmed guide marks the product as optional
     * locally.
     */
    private void loadOptionalStatus() {
        OptionalFavoriteStore.getInstance()
            .checkFavorite(fundCode, new OptionalFavoriteStore.FavoriteCallback() {
                @Override
                public void onResult(Object data) {
                    // The callback can arrive after the fragment has detached. In that case the
                    // views are not touched.
                    if (getActivity() == null) {
                        return;
                    }
                    isOptional = (boolean) data;
                    refreshOptionalFlag();
                    // 判断是否需要引导
                    ArchiveOptionGuide
                        .showGuideIfNeeded(FragFixedIncomeDetail.this, isOptional, fundCode,
                            "4", detailBean == null ? "" : detailBean.getJjjc(), "固定收益",
                            new ArchiveOptionGuide.GuideCallback() {
                                @Override
                                public void onGuideConfirmed() {
                                    isOptional = true;
                                    refreshOptionalFlag();
                                }
                            });
                }
            });
    }

    /**
     * Clearing hasLoaded, chartLoaded and hasChartData here makes the final refresh wait for the
     * new detail and chart responses. The recommendation, question and buy-status responses are
     * not gated by these flags.
     */
    private void requestData() {
        showLoadingMsg("加载中...", true, true);
        hasLoaded = false;
        chartLoaded = false;
        hasChartData = false;
        // Captured before the requests go out. onReqNetFinished then reads this value, not the
        // live login state.
        isLogined = UserCache.getInstance().isLogined();
        requestDetail();
        // 优选推荐
        SimuRequests.getFundHmyxDetail(fundCode, REQ_RECOMMEND, new NetCallback(this, this));
        // 常见问题
        SimuRequests.getQuestionData(fundCode, REQ_QUESTIONS, new NetCallback(this, this));
        // 走势图数据
        SimuRequests.getBrokerPerformanceDefault(fundCode, "hbcl", REQ_CHART, this);
        // A user who is not logged in gets canBuy from the detail response instead (isSmjyzt).
        if (isLogined) {
            // 是否可购买
            SimuRequests.getBuyStatus(UserCache.getInstance().getHboneNo(), fundCode, REQ_BUY_STATUS,
                    new NetCallback(this, this));
        }
    }

    private void trackPageView() {
        AnalyticsHelper.trackEventWithParams(getActivity(), "FragFixedIncomeDetail", fundCode,
            null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sm_fix_menu_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Either item may be missing from the inflated menu, hence the null checks below.
        MenuItem menuCollect = menu.findItem(R.id.menu_collect);
        MenuItem menuShare = menu.findItem(R.id.menu_share);
        // While needsHegui is true, both items stay visible but are disabled, and their icons are
        // tinted. menuVisible alone decides whether they show at all.
        boolean needsHegui = SimuHeguiChecker.needsHegui();

        if (menuCollect != null) {
            menuCollect.setIcon(isOptional ?
                R.drawable.icon_combination_optional_1 :
                R.drawable.icon_combination_optional);
            menuCollect.setVisible(menuVisible);
            menuCollect.setEnabled(!needsHegui);
            if (needsHegui) {
                BitmapUtils2.tintDrawable(menuCollect.getIcon());
            }
        }
        if (menuShare != null) {
            menuShare.setVisible(menuVisible);
            menuShare.setEnabled(!needsHegui);
            if (needsHegui) {
                BitmapUtils2.tintDrawable(menuShare.getIcon());
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share needs a loaded detail. Before the detail arrives, this method returns false
        // without calling super.
        if (id == R.id.menu_collect) {
            toggleOptional();
        } else if (id == R.id.menu_share) {
            if (detailBean == null) {
                return false;
            }
            String title = detailBean.getJjjc();
            String shareLink = detailBean.getShareLink();
            // 名字，描述，点击url，图片
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.fixed_logo);
            ShareMoreEntity info = new ShareMoreEntity(title,
                    "远帆投资出品，专注私募基金研究十余年，帮您选到好私募。", shareLink, logo);
            FundApp.getApp().getShareHelper().share(getActivity(), info, new ShareCallback() {
                @Override
                public void onSuccess(int type, Object... objects) {
                    // Only a success of type 8 starts the image flow: showShareFoot, then
                    // getConsInfo, then shareScreenshot. Other results do nothing here.
                    if(type == 8){
                        showShareFoot();
                    }
                }

                @Override
                public void onCancel(int type) {

                }

                @Override
                public void onError(int type) {

                }
            }, "基金详情");
            // Logged each time share is chosen with a detail present, whatever the share result
            // turns out to be.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010", new String[0]);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 切换自选状态：已自选则取消，未自选则添加。
     */
    private void toggleOptional() {
        // addToOptional is called with 1 to add and 0 to remove. The local flag flips only when
        // the call returns true. The analytics event is logged either way, and the flag view is
        // always redrawn.
        if (!isOptional) {
            if (ProductRouter
                .addToOptional(fundCode, 1, "4", detailBean != null ? detailBean.getJjjc() : "",
                    "固定收益")) {
                isOptional = true;
            }
            GlobalApp.getApp().getAnalyticsHelper()
                .trackEventWithParams(getActivity(), "ADD_CUSTOM_FUNDS", "from",
                    "私募固收详情页");
        } else {
            if (ProductRouter
                .addToOptional(fundCode, 0, "4", detailBean != null ? detailBean.getJjjc() : "",
                    "固定收益")) {
                isOptional = false;
            }
            GlobalApp.getApp().getAnalyticsHelper().
                trackEventWithParams(getActivity(), "DELETE_CUSTOM_FUNDS", "from",
                "私募固收详情页详情页");
        }
        refreshOptionalFlag();
    }

    /**
     * 刷新顶部操作区的自选图标与文字，同时刷新右上角菜单。
     */
    private void refreshOptionalFlag() {
        // Redraws the icon and label from isOptional. Invalidating the menu then makes
        // onPrepareOptionsMenu pick the matching collect icon.
        int resId = isOptional ? R.drawable.sm_icon_fouddetail_optional_selected
                : R.drawable.sm_icon_fouddetail_optional_unselected;
        ivOptionalFlag.setImageResource(resId);
        tvOptionalFlag.setText(isOptional ? "已自选" : "自选");
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * 分享截图
     */
    private void shareScreenshot() {
        // doOnSubscribe runs on the main thread at subscription time. There it captures the list
        // sections into shareTopBitmap and shareBottomBitmap. After that, the callable runs on an
        // io thread and merges the two, returning an empty array if either is null. The result is
        // delivered on the main thread.
        Single.fromCallable(new Callable<Bitmap[]>() {
                @Override
                public Bitmap[] call() throws Exception {
                    if (shareTopBitmap == null || shareBottomBitmap == null) {
                        return new Bitmap[0];
                    }
                    Bitmap merge = BitmapUtils.mergeBitmap(shareTopBitmap, shareBottomBitmap);
                    return new Bitmap[]{merge};
                }
            }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showLoadingMsg("正在生成图片...", false, false);
                    // The top part is assembled in order: the first list section, then the chart
                    // item view, then the second list section, then the recommendation view. Each
                    // piece is appended only when the bitmap built so far is non-null.
                    Bitmap bitmap1 = ScreenShotHelper.captureRecyclerViewSection(mRcySmFixed, true);
                    if (adapter.chartItemView != null) {
                        Bitmap bitmap2 = BitmapUtils.viewToBitmap(adapter.chartItemView, null);
                        if (bitmap1 != null) {
                            bitmap1 = BitmapUtils.mergeBitmap(bitmap1, bitmap2);
                        }
                    }
                    Bitmap bitmap3 =
                        ScreenShotHelper.captureRecyclerViewSection(mRcySmFixed, false);
                    if (bitmap1 != null && bitmap3 != null) {
                        bitmap1 = BitmapUtils.mergeBitmap(bitmap1, bitmap3);
                    }
                    if (adapter.youXuanView != null) {
                        Bitmap bitmap4 = BitmapUtils.viewToBitmap(adapter.youXuanView, null);
                        if (bitmap1 != null) {
                            shareTopBitmap = BitmapUtils.mergeBitmap(bitmap1, bitmap4);
                        }
                    } else {
                        shareTopBitmap = bitmap1;
                    }
                    // The footer must already be inflated and laid out, which showShareFoot does
                    // before calling this method.
                    shareBottomBitmap = BitmapUtils.viewToBitmap(shareFootView, null);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap[]>() {
                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    this.disposable = d;
                }

                @Override
                public void onSuccess(Bitmap[] value) {
                    // An empty array means the top or bottom part was missing, so the failure
                    // toast is shown instead of the dialog.
                    if (value.length > 0) {
                        ScreenShotHelper helper = new ScreenShotHelper();
                        helper.showShareDialog(contentView, getActivity(), value[0]);
                    } else {
                        showToast("截图失败", false);
                    }
                    // 无论成功失败，都关闭加载 Dialog
                    showLoadingDialog(null, 0);
                    // Called after the terminal event to release the subscription.
                    disposeSafely(disposable);
                }

                @Override
                public void onError(Throwable e) {
                    // 失败时也要 dismiss，避免一直转圈
                    showLoadingDialog(null, 0);
                    showToast("截图失败", false);
                    disposeSafely(disposable);
                }
            });
    }

    /**
     * Written on the main thread during subscription and read by the callable on the io thread.
     * The subscription order guarantees the writes come first.
     */
    private Bitmap shareTopBitmap;
    private Bitmap shareBottomBitmap;
    /**
     * Built by showShareFoot for each image share and then turned into shareBottomBitmap.
     */
    private View shareFootView;

    private void disposeSafely(Disposable d) {
        // Skips a null disposable and one that is already disposed.
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's reference to the recommendation view once the fragment is
        // destroyed.
        adapter.youXuanView = null;
    }

    /**
     * Fills homeItems from the detail response. Row 1 is always added and row 17, the footer,
     * always comes last. Non-broker products get rows 3, 4, 5, 6 and 13. Broker products get rows
     * 2, 8 and 9. Rows 11, 12, 14 and 15 are shared. List rows go through putListItem, so an empty
     * list removes its row. The method ends by refreshing the buy button and the comment badge.
     */
    private void buildHomeItems(SimuFixedItemBean detailBean) {
        HomeItem homeItem = new HomeItem(1, detailBean);

        homeItems.put(1, homeItem);

        // With mjjd empty but mjzt equal to "1", row 3 is still added.
        if (!isBroker && (!StringUtils.isEmpty(detailBean.getMjjd())
                || StringUtils.isEqual("1", detailBean.getMjzt()))) {
            homeItem = new HomeItem(3, detailBean);
            homeItems.put(3, homeItem);
        }

        //  募集时间
        if (!isBroker && detailBean.getMjsjmk()!=null) {
            homeItem = new HomeItem(4, detailBean.getMjsjmk());
            // mjzt is carried on row 4 as its title link.
            homeItem.setTitleLink(detailBean.getMjzt());
            homeItems.put(4, homeItem);
        }

        // 基金基本信息
        if (!isBroker) {
            // addDetailItem drops empty values. For example, an empty dyl leaves out the 抵押率
            // entry, and if every value is empty, putListItem removes row 5 altogether.
            List<SimuFixedItem> list = new ArrayList<>();
            addDetailItem(list, "募集时间", detailBean.getMjsj());
            addDetailItem(list, "收益说明", detailBean.getYjsm());
            addDetailItem(list, "收益分配", detailBean.getSyfpsm());
            addDetailItem(list, "发行公司", detailBean.getJgjc());
            addDetailItem(list, "发行规模", detailBean.getYjgm());
            addDetailItem(list, "产品类型", detailBean.getTypename());
            addDetailItem(list, "抵押率", detailBean.getDyl());
            addDetailItem(list, "抵押物", detailBean.getDyw());

            putListItem(list, 5, "基本信息");
            // Row 6 holds only the product name string.
            homeItem = new HomeItem(6, detailBean.getJjjc());
            homeItems.put(6, homeItem);
        } else {
            if (!TextUtils.isEmpty(detailBean.getSyysModuleImg())) {
                homeItem = new HomeItem(2,
                        detailBean.getSyysModuleImg());
                homeItems.put(2, homeItem);
            }
            // 经纪人的
            SimuFixedItemBean.FixedBroker qsInfo = detailBean.getQsjbxx();
            // Broker rows use titles that come from the server. Row 8 is built only when qsjbxx is
            // present.
            if (qsInfo != null) {
                List<SimuFixedItem> list = new ArrayList<>();
                addDetailItem(list, qsInfo.getSysmTitle(), qsInfo.getSysm());
                addDetailItem(list, qsInfo.getKfqTitle(), qsInfo.getKfq());
                if (!TextUtils.isEmpty(qsInfo.getFbqx())) {
                    addDetailItem(list, qsInfo.getFbqxTitle(), qsInfo.getFbqx());
                }
                if (!TextUtils.isEmpty(qsInfo.getZfbq())) {
                    addDetailItem(list, qsInfo.getZfbqTitle(), qsInfo.getZfbq());
                }
                if (!TextUtils.isEmpty(qsInfo.getShfl())) {
                    addDetailItem(list, qsInfo.getShflTitle(), qsInfo.getShfl());
                }
                addDetailItem(list, qsInfo.getGlrTitle(), qsInfo.getGlr());
                addDetailItem(list, qsInfo.getCplxTitle(), qsInfo.getCplx());
                addDetailItem(list, qsInfo.getFxdjTitle(), qsInfo.getFxdj());
                putListItem(list, 8, "基本信息");
            }
            if(detailBean.getSgrl()!=null){
                homeItem = new HomeItem(9, detailBean.getSgrl());
                homeItems.put(9, homeItem);
            }
        }

        // The module list becomes row 12 with an empty title.
        putListItem(detailBean.getModuleList(), 12, "");
        // 相关视频
        new ArrayList<>();
        List<SimuVideo> videoList = detailBean.getVideoList();
        // With five videos, only the first three are kept, as a subList view of the original list.
        if (videoList != null && videoList.size() > 3) {
            videoList = videoList.subList(0, 3);
        }
        putListItem(videoList, 15, "相关视频");
        // 重点材料
        putListItem(detailBean.getArchiveReportList(), 11,
            "重点材料");
        // 购买须知
        SimuFixedItemBean.FixedGmNotice gmxz = detailBean.getGmxzmk();
        // Only non-broker products get the buy notice. Risk level and buy rule are each included
        // only when non-empty.
        if (!isBroker && gmxz != null) {
            List<SimuFixedItem> list = new ArrayList<>();
            if (!StringUtils.isEmpty(gmxz.getHmfx())) {
                list.add(new SimuFixedItem("风险等级", gmxz.getHmfx()));
            }
            if (!StringUtils.isEmpty(gmxz.getRgsm())) {
                list.add(new SimuFixedItem("买入规则", gmxz.getRgsm()));
            }
            putListItem(list, 13, "购买须知");
        }

        // 常见问题
        putListItem(detailBean.getQuestionsList(), 14, "常见问题");

        HomeItem foot = new HomeItem(17, null);
        homeItems.put(17, foot);

        // canBuy may still change when the buy-status response arrives, which calls
        // refreshBuyButton again.
        refreshBuyButton();
        updateCommentCount(detailBean);
    }

 

    /**
     * Skips empty values so that blank labels never reach the info rows.
     */
    private void addDetailItem(List<SimuFixedItem> list, String title, String value) {
        if (!StringUtils.isEmpty(value)) {
            list.add(new SimuFixedItem(title, value));
        }
    }

    /**
     * 拨打电话
     */
    private void callService() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Uri uri = Uri.parse("tel:" + SERVICE_PHONE);
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    private void showCallDialog() {
        DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int index, int btnAction) {
                // Only button action 3 dials. Every other action just closes the dialog.
                if (btnAction == 3) {
                    callService();
                }
            }
        });
        dialogManager.showDialog(getContext(),
            new DialogManager.Builder("取消", "呼叫", "远帆理财热线", SERVICE_PHONE).setCancelable(true),
            -1);
    }

    private void refreshBuyButton() {
        // canBuy comes from the buy-status response for a logged-in user and from the detail
        // response otherwise.
        if (canBuy) {
            mRightBtn.setText("立即购买");
        } else {
            mRightBtn.setText("预约理财师");
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Each branch handles its own click, and the super result is always returned.
        int id = v.getId();
        if (id == R.id.ll_optional_flag) {
            toggleOptional();
        } else if (id == R.id.tv_phone || id == R.id.tv_empty_phone) {
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010", new String[0]);
            showCallDialog();
        } else if (id == R.id.tv_buy_or_reserve) {
            // The same canBuy flag that set the button text decides whether this click opens the
            // buy page or the reservation dialog.
            if (canBuy) {
                // 跳转购买页面
                H5Navigator.startPage(this, "TI_BUY_SIMU_FUND", fundCode,
                    "基金详情");
            } else {
                // 预约理财师
                SmSubscribeDialog.newInstance("106",
                    detailBean == null ? "" : detailBean.getJjjc()).show(
                    getChildFragmentManager(), null);
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010", new String[0]);
            }
        } else if (id == R.id.ll_comment_flag) {
            openCommentList();
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040", new String[0]);
        } else if (id == R.id.ll_hb_best_selected_title) {
            RouterHelper.launchFromFrag(this, "/sm/FragSmBestTab",
                BundleBuilder.create("私募优选"), 0);
        }
        return super.onXmlBtClick(v);
    }

    private void openCommentList() {
        RouterHelper.launchFromFrag(this, "/common/FragCommentListNew",
                BundleBuilder.create("全部评论", "IT_ID", fundCode, "IT_TYPE", RiskLevel2.CommentType.COMMENT_TYPE_FIX.getCode(), "KEY_SUBSOURCE_ID", "700", "KEY_THEME", detailBean != null ? detailBean.getJjjc() : ""), 0);
    }

    @Override
    public boolean onBackPressed(boolean fromKey) {
        // Hands the latest optional flag back to the launching screen under "IT_ENTITY" before the
        // normal back handling runs.
        Intent intent = new Intent();
        intent.putExtra("IT_ENTITY", isOptional);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        return super.onBackPressed(fromKey);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Responses that arrive after the fragment has detached, or while the activity is
        // finishing, are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int type = reqResult.mReqOpt.getHandleType();
        if (type == REQ_DETAIL) {
            menuVisible = true;
            if (reqResult.isSuccess() && reqResult.mData != null) {
                ViewUtils.setVisibilityIfChanged(mLayContent, View.VISIBLE);
                mLayEmpty.setVisibility(View.GONE);
                // 详情成功
                detailBean = (SimuFixedItemBean) reqResult.mData;
                isBroker = detailBean.isBroker();
                // For a logged-in user, canBuy belongs to the buy-status response, which may
                // arrive before or after this one. Skipping the assignment keeps it from being
                // overwritten.
                if (!isLogined) {
                    canBuy = detailBean.isSmjyzt();
                }
                buildHomeItems(detailBean);
                adapter.markStartTime();
                loadOptionalStatus();
            } else {
                Serializable extra = reqResult.mErr.getExtras();
                if (extra instanceof NormalHeaderInfo) {
                    NormalHeaderInfo nhi = (NormalHeaderInfo) extra;
                    // Code "1100" shows the empty layout and hides the menu items. It does not
                    // load the optional status. Every other failure hides both layouts, shows the
                    // "no data" view and still checks the optional status.
                    if (TextUtils.equals(nhi.getCode(), "1100")) {
                        mLayEmpty.setVisibility(View.VISIBLE);
                        menuVisible = false;
                    } else {
                        mLayContent.setVisibility(View.GONE);
                        mLayEmpty.setVisibility(View.GONE);
                        showMessageView("暂无数据", ContextCompat.getDrawable(getActivity(), R.drawable.materials_empty));
                        loadOptionalStatus();
                    }
                } else {
                    mLayContent.setVisibility(View.GONE);
                    mLayEmpty.setVisibility(View.GONE);
                    showMessageView("暂无数据", ContextCompat.getDrawable(getActivity(), R.drawable.materials_empty));
                    loadOptionalStatus();
                }
            }
            // Set on success and on failure alike, so a failed detail still lets the final refresh
            // run once the chart response is in.
            hasLoaded = true;
            getActivity().invalidateOptionsMenu();
        } else if (type == REQ_BUY_STATUS) {
            if (reqResult.isSuccess() && reqResult.mData != null) {
                SmBuyStatus smConfig = (SmBuyStatus) reqResult.mData;
                canBuy = smConfig.isStatus();
                refreshBuyButton();
            }
        } else if (type == REQ_RECOMMEND) {
            if (reqResult.isSuccess() && reqResult.mData != null) {
                SimuCpxqHmyxProto.SimuCpxqHmyxProtoInfo list =
                    (SimuCpxqHmyxProto.SimuCpxqHmyxProtoInfo) reqResult.mData;
                hmyxList = list.getDataArrayList();
            }
            // Runs even when the request fails. The previous list is reused, and if it is null,
            // row 16 is removed.
            putListItem(hmyxList, 16, "私募优选");
        } else if (type == REQ_QUESTIONS) {
            if (reqResult.isSuccess() && reqResult.mData != null) {
                QuestionData data = (QuestionData) reqResult.mData;
                // The immediate refresh happens only when the detail is already shown. Otherwise
                // the final refresh below picks up row 10.
                homeItems.put(10, new HomeItem(10, data));
                if (detailBean != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (type == REQ_CHART) {
            // 走势图有数据才展示
            if (reqResult.isSuccess() && reqResult.mData != null) {
                BrokerPerformanceChartData chartData = (BrokerPerformanceChartData) reqResult.mData;
                hasChartData = !CollectionUtils.isEmpty(chartData.getDataList());
            }
            // Set on failure too, so a failed chart request never blocks the final refresh.
            chartLoaded = true;
        }
        // Example: the detail arrives first, so hasLoaded is true and chartLoaded is false, and
        // nothing refreshes. When the chart arrives, both flags are true and the list refreshes.
        // From then on, every later response runs this block again.
        if (chartLoaded && hasLoaded) {
            // 走势图：数据来自 wqyjList，或走势图接口（hasChartData）
            if (detailBean != null && detailBean.isBroker()) {
                boolean hasWqyj = !CollectionUtils.isEmpty(detailBean.getWqyjList());
                if (hasWqyj || hasChartData) {
                    HomeItem item =
                        new HomeItem(7, detailBean.getWqyjList());
                    item.setTitleDes(hasChartData ? "1" : "0");
                    homeItems.put(7, item);
                }
            }
            adapter.notifyDataSetChanged();
            showLoadingDialog(null, 0);
        }
    }

    public boolean isBackInterceptable() {
        return false;
    }

    public void requestDetail() {
        // Sends the user's hbone number together with fundCode and status. The response arrives as
        // REQ_DETAIL.
        SimuRequests
            .getFixedItem(UserCache.getInstance().getHboneNo(), fundCode, status, REQ_DETAIL,
                new NetCallback(this, this));

    }

    private void updateCommentCount(SimuFixedItemBean detailBean) {
        String discussinct = detailBean.getDiscussinCount();
        // A missing or non-numeric count parses to 0, which hides the badge.
        int count = NumberUtils.parseInt(discussinct, 0);
        if(count > 0){
            mTvCommentCount.setVisibility(View.VISIBLE);
            // Example: "12345" shows "9999+" on the rounded background, while "7" shows "7" on the
            // oval background. Any count from 10 up uses the rounded one.
            mTvCommentCount.setText(count > 9999 ? "9999+" : discussinct);
            mTvCommentCount.setBackgroundResource(count >= 10 ? R.drawable.fd_bg_red_buble_fillet : R.drawable.fd_bg_red_bubble_oval);
        }else{
            mTvCommentCount.setVisibility(View.GONE);
        }
        mTvCommentCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a row only when the list has at least one element. A null or empty list removes that
     * type, so stale sections disappear on reload.
     */
    private <T> void putListItem(List<T> list, int type, String title) {
        if (list != null && list.size() > 0) {
            HomeItem storyBook = new HomeItem(type, list);
            storyBook.setTitleDes(title);
            homeItems.put(type, storyBook);
        } else {
            homeItems.remove(type);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // TAG 为条目类型，TAG_SECOND 为条目数据
            int itemType = (int) v.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object entity = v.getTag(AbsHbRecyAdapter.TAG_DATA);
            if (itemType == 11) {
                if (entity instanceof SmMaterialsDetailItem) {
                    SmMaterialsDetailItem data = (SmMaterialsDetailItem) entity;
                    UrlOpener.open(data.getUrl(), data.getReportTitle(), true);
                }
            } else if (itemType == 15) {
                // The entity is cast to SimuVideo without a type check, so row 15 must always tag
                // its views with SimuVideo data.
                String url = ((SimuVideo)entity).getVedioUrl();
                PushHelper.show(getActivity(), url, null, true);
            } else if (itemType == 16) {
                // Row 16 tags a URL string. An empty URL is ignored.
                String url = (String) entity;
                if (!TextUtils.isEmpty(url)) {
                    RouterHelper.launchFrag(getActivity(), "/web/FragWebView",
                        BundleBuilder.create("远帆精选", "IT_URL", url), 0);
                }
            } else if (itemType == 8) {
                RouterHelper.openFrag(getActivity(), "/sm/FragSmTradeNotice",
                    BundleBuilder
                        .create("交易须知", "IT_ID", fundCode, "IT_FROM", true));
            }
        }
    };

    // 图片分享截图
    private void showShareFoot() {
        // Builds the footer for the image share. When customer info exists, it writes the masked
        // mobile number and today's date. It then requests the consultant info. Whether that
        // request succeeds or fails, the callback lays out the footer and starts shareScreenshot.
        // The code image and tip text are set only when a base64 image is returned.
        if(getActivity() == null)
            return;
        shareFootView = getActivity().getLayoutInflater().inflate(R.layout.item_sm_details_screen_foot_layout, null);
        ImageView ivCode = shareFootView.findViewById(R.id.iv_qrcode);
        TextView tvTips = shareFootView.findViewById(R.id.tv_tips);
        TextView tvUserInfo = shareFootView.findViewById(R.id.tv_pk_user_info);
        if(UserCache.getCustInfo() != null){
            tvUserInfo.setText(String.format("制作: %1$s 日期:%2$s",
                    FormatUtils.hidePhone(UserCache.getCustInfo().getMobile()), DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")));
        }
        String userPhone = UserCache.getCustInfo() != null ? UserCache.getCustInfo().getMobile() : "";
        SimuRequests.getConsInfo(userPhone, 0, new IReqNetFinished(){
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                if(getActivity() == null){
                    return;
                }
                if(result.isSuccess() && result.mData != null){
                    ConsInfo entity = (ConsInfo) result.mData;
                    if(entity.getData() != null && !TextUtils.isEmpty(entity.getData().getBitimg())){
                        ivCode.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(entity.getData().getBitimg()));
                        tvTips.setText("远帆投资.百万起");
                    }
                }
                // Lays out the detached footer so it can be turned into a bitmap in
                // shareScreenshot. This runs even when the request failed.
                BitmapUtils.layoutView(getActivity(), FragFixedIncomeDetail.this.shareFootView);
                shareScreenshot();
            }
        });
    }
}
