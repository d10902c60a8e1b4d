/*
 * Shows a product detail screen: it reads a product id and status from its arguments, sends the
 * detail, question and (when logged in) buy-status requests, and handles every answer in
 * onReqNetFinished by its handle type. The detail answer fills the shared SparseArrayCompat
 * mHomeItems, keyed by section number, which the RecyclerView adapter renders; the question answer
 * adds one more section later. Bottom-bar clicks toggle the favorite state, dial the service
 * phone, open buying or a subscribe dialog, or open comments, and all but the empty-state phone
 * wait for mDetail to load. The toolbar screenshot first fetches footer data, then captures the
 * list and footer as bitmaps and combines them off the main thread before showing a share dialog.
 */
package com.evlavo.fund.simu.stock.fof;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.core.AnalyticsManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.ArchiveOptionGuide;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.evlavo.fund.simu.entity.SmFOFDetailsData;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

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

public class FragStockProductDetail extends AbsHbFrag implements IReqNetFinished {

    /**
     * Section keys 1 to 3 in mHomeItems; the same values serve as request handle types, so 2
     * arrives as the buy-status answer and 3 as the question answer in onReqNetFinished.
     */
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_ZTJS = TYPE_PRODUCT + 1;
    private static final int TYPE_TZCL = TYPE_PRODUCT + 2;

    /**
     * Whether the product is in the user's favorites: set from OptionalFavoriteStore after the
     * detail loads, flipped by toggleOptional, and handed back to the caller in onKeyBack.
     */
    private boolean mIsOptional = false;
    /**
     * Chooses the buy or reserve label and action; logged-out users get it from getSmjyzt() equal
     * to "1" in the product info, logged-in users from the buy-status answer.
     */
    private boolean mIsBuyable = false;
    /**
     * Null until a successful detail answer; click handling and the screenshot menu item check it
     * before use.
     */
    private SmFOFDetailsData mDetail;
    /**
     * Shared with the adapter by reference, so a put or remove here followed by
     * notifyDataSetChanged changes the list; keys are 1 to 3 as above, 4 organisation, 5 FOF
     * marker, 6 and 7 people lists, 8 video, 9 questions, 10 the whole detail and 11 with a null
     * payload.
     */
    SparseArrayCompat<HomeItem> mHomeItems = new SparseArrayCompat<>();
    @BindView(R.id.lay_view)
    View mLayContent;
    @BindView(R.id.lay_empty)
    View mLayEmpty;
    @BindView(R.id.rc_product)
    RecyclerView mRcProduct;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;

    @BindView(R.id.tv_optional_flag)
    TextView tvOptionalFlag;
    @BindView(R.id.iv_optional_flag)
    ImageView ivOptionalFlag;

    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_buy_or_reserve)
    TextView mRightBtn;
    private AdpStockFOFDetail mAdapter;
    @BindView(R.id.tv_empty_phone)
    TextView mTvEmptyPhone;
    /**
     * Visibility of the screenshot and question menu items; reset to true on every detail answer
     * and set false only for error code "1100".
     */
    private boolean mShowActions = true;
    private String mProductId, mStatus;
    /**
     * Captures of the list and the footer, written in generateShareImage just before its combine
     * step reads them.
     */
    private Bitmap mListBitmap, mFootBitmap;
    private View mFootView;
    /**
     * Login state taken when the requests were sent, so the detail handler agrees with whether a
     * buy-status request went out.
     */
    private boolean mIsLogin;

    /**
     * TAG_POSITION holds the section key (4 organisation, 6 and 7 people lists, 8 video). TAG_DATA
     * holds the clicked item's payload.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast unboxes an Integer, so a view without TAG_POSITION would throw here.
            int type = (int) view.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object tag = view.getTag(AbsHbRecyAdapter.TAG_DATA);
            switch (type) {
                case 4:
                    // A missing tag is passed as an empty id rather than null.
                    RouterHelper.launchFrag(FragStockProductDetail.this, "/sm/FragStockOrgDetail", BundleBuilder.create("投资机构", "IT_ID", tag == null ? "" : tag.toString()), 0);
                    break;
                case 6:
                case 7:
                    RouterHelper.launchFrag(FragStockProductDetail.this, "/sm/FragSmStockMgrTeamDetails", BundleBuilder.create("投资人物", "IT_ENTITY", tag), 0);
                    if (type == 6) {
                        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71050");
                    } else {
                        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71060");
                    }
                    break;
                case 8:
                    // Nothing happens unless the payload is a SimuVideo.
                    if (tag instanceof SimuVideo) {
                        String vedioUrl = ((SimuVideo) tag).getVedioUrl();
                        PushHelper.show(getActivity(), vedioUrl, null, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_product_detail;
    }

    @Override
    protected void initView(View view, Bundle bundle) {

        // Draws the favorite flag in its not-favorite state before any data arrives, since
        // mIsOptional starts false.
        refreshOptionalView();

        //合规流程完成，刷新信息
        EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (UserCache.getCurrentUser().isLogined()) {
                            requestDetail();
                        }
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                    }
                });


        mTvEmptyPhone.setText(PhoneNumbers.getServerPhone(true));
    }

    @Override
    protected void initData(Bundle bundle) {
        // Without a product id the host activity is finished and nothing else is set up, so
        // mAdapter stays null.
        mProductId = bundle.getString("IT_ID", "");
        mStatus = bundle.getString("IT_STATUS", "");
        if (StringUtils.isEmpty(mProductId)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The adapter is attached before requestDetail so that answers have something to notify.
        mAdapter = new AdpStockFOFDetail(this, mHomeItems, mItemClickListener);
        mAdapter.setItId(mProductId);

        mRcProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcProduct.setAdapter(mAdapter);
        //添加浏览
        ArchiveOptionGuide.recordVisit(mProductId);
        //请求数据
        requestDetail();

        SimuHeguiChecker checker = new SimuHeguiChecker(this);
        checker.checkRisk();
        trackPageView();
    }

    /**
     * Asks the favorite store about mProductId and, once it answers, draws the flag and lets
     * ArchiveOptionGuide decide whether to show its guide. It runs after every detail answer
     * except error "1100", so mDetail may still be null and the name falls back to empty. The
     * answer is cast to Boolean, so the store must pass one.
     */
    private void loadOptionalStatus() {
        OptionalFavoriteStore.getInstance().checkFavorite(mProductId,
                new OptionalFavoriteStore.FavoriteCallback() {
                    @Override
                    public void onResult(Object object) {
                        // The answer may come after the fragment has left its activity; then
                        // nothing is drawn.
                        if (getActivity() == null) {
                            return;
                        }
                        mIsOptional = (Boolean) object;
                        refreshOptionalView();
                        
                        // 自选引导
                        String name = mDetail != null && mDetail.getProductInfo() != null
                                ? mDetail.getProductInfo().getJjjc() : "";
                        ArchiveOptionGuide.showGuideIfNeeded(
                                FragStockProductDetail.this, mIsOptional, mProductId, "3",
                                name,
                                "私募股权",
                                new ArchiveOptionGuide.GuideCallback() {
                                    @Override
                                    public void onGuideConfirmed() {
                                        // 已加入自选，刷新自选状态
                                        mIsOptional = true;
                                        refreshOptionalView();
                                    }
                                }
                        );
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sm_stock_menu_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Either item may be absent from the menu, hence the null checks; when needsHegui() is
        // true the screenshot item stays visible but is disabled and its icon tinted.
        MenuItem itemComment = menu.findItem(R.id.menu_question);
        final MenuItem itemShot = menu.findItem(R.id.menu_shot);
        boolean dis = SimuHeguiChecker.needsHegui();
        if (itemShot != null) {
            itemShot.setVisible(mShowActions);
            itemShot.setEnabled(!dis);
            if (dis) {
                BitmapUtils2.tintDrawable(itemShot.getIcon());
            }
        }
        if (itemComment != null) {
            itemComment.setVisible(mShowActions);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The question list opens at any time, while the screenshot is ignored until the detail
        // has loaded.
        if (id == R.id.menu_question) {
            RouterHelper.launchFrag(this, "/sm/FragSmQuestionList", BundleBuilder.create("相关问题", "IT_ID", mProductId), 0);
        } else if (id == R.id.menu_shot && mDetail != null) {
            shareScreenshot();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds or removes the favorite through ProductRouter with action 1 or 0 and flips mIsOptional
     * only when that call returns true; the analytics event is sent either way, and with no detail
     * loaded it only redraws.
     */
    public void toggleOptional() {
        if (mDetail != null) {
            if (!mIsOptional) {
                boolean result = ProductRouter.addToOptional(
                        mProductId, 1, "3",
                        mDetail.getProductInfo() != null
                                ? mDetail.getProductInfo().getJjjc() : "",
                        "私募股权");
                if (result) {
                    mIsOptional = true;
                }
                GlobalApp.getApp().getAnalyticsHelper()
                        .onEvent(getActivity(), "ADD_CUSTOM_FUNDS", "from",
                                "私募固收详情页");
            } else {
                boolean result = ProductRouter.addToOptional(
                        mProductId, 0, "3",
                        mDetail.getProductInfo() != null
                                ? mDetail.getProductInfo().getJjjc() : "",
                        "私募股权");
                if (result) {
                    mIsOptional = false;
                }
                GlobalApp.getApp().getAnalyticsHelper()
                        .onEvent(getActivity(), "DELETE_CUSTOM_FUNDS", "from",
                                "私募固收详情页详情页");
            }
        }
        refreshOptionalView();
    }

    private void refreshOptionalView() {
        // Ends by invalidating the options menu, so every favorite change also runs
        // onPrepareOptionsMenu.
        int iconRes = mIsOptional ? R.drawable.sm_icon_fouddetail_optional_selected :
                R.drawable.sm_icon_fouddetail_optional_unselected;
        ivOptionalFlag.setImageResource(iconRes);
        tvOptionalFlag.setText(mIsOptional ? "已自选" : "自选");

        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void refreshBuyButton() {
        if (mIsBuyable) {
            mRightBtn.setText("立即购买");
        } else {
            mRightBtn.setText("预约理财师");
        }
    }

    /**
     * Fills mHomeItems from mDetail, which must be non-null, then redraws the whole list. Keys 2
     * to 5 are put only when their data exists, keys 6 to 8 go through setHomeItem, which removes
     * the key when the list is empty, and keys 10 and 11 are always put.
     */
    private void buildHomeItems() {
        mHomeItems.put(TYPE_PRODUCT, new HomeItem<>(TYPE_PRODUCT, mDetail.getProductInfo()));
        if (mDetail.getZtjsList() != null) {
            mHomeItems.put(TYPE_ZTJS, new HomeItem<>(TYPE_ZTJS, mDetail.getZtjsList()));
        }
        if (mDetail.getTzclList() != null) {
            mHomeItems.put(TYPE_TZCL, new HomeItem<>(TYPE_TZCL, mDetail.getTzclList()));

        }
        if (mDetail.getOrganizationInfo() != null) {
            mHomeItems.put(4, new HomeItem<>(4, mDetail.getOrganizationInfo()));
        }

        // A null product info counts as not FOF; only the value "1" adds the key 5 marker.
        final boolean isFOF = StringUtils.equals((mDetail.getProductInfo() == null ? "" : mDetail.getProductInfo().getFof()), "1");
        if (isFOF) {
            mHomeItems.put(5, new HomeItem<>(5, 1));
        }

        setHomeItem(mDetail.getPeopleList(), 6, null);
        setHomeItem(mDetail.getTztdList(), 7, null);
        // Only the first video is kept: a list of 3 becomes subList(0, 1), and a null list becomes
        // empty so setHomeItem removes key 8.
        List<SimuVideo> vedios = new ArrayList<>();
        vedios = mDetail.getVideoList();
        if (null == vedios) {
            vedios = new ArrayList<>();
        }
        if (vedios.size() > 1) {
            vedios = vedios.subList(0, 1);
        }

        setHomeItem(vedios, 8, null);


        mHomeItems.put(10, new HomeItem<>(10, mDetail));

        mHomeItems.put(11, new HomeItem<>(11, null));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Until the detail loads, every button click except the empty-state phone falls through
        // to the default handling only.
        if (mDetail == null && v.getId() != R.id.tv_empty_phone) {
            return super.onXmlBtClick(v);
        }
        // Past the guard, the buy and comment branches may read mDetail; only the empty-state
        // phone can get here while it is null.
        int id = v.getId();
        if (id == R.id.ll_optional_flag) {
            toggleOptional();
        } else if (id == R.id.tv_phone || id == R.id.tv_empty_phone) {
            dialPhone();
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010");
        } else if (id == R.id.tv_buy_or_reserve) {
            // Buyable products open the web buy page; others show the subscribe dialog.
            if (mIsBuyable) {
                H5Navigator.startPage(this, "TI_BUY_SIMU_FUND", mProductId, "基金详情");
            } else {
                String name = mDetail.getProductInfo() == null ? "" : mDetail.getProductInfo().getJjjc();
                SmSubscribeDialog.newInstance("106", name).show(getChildFragmentManager(), null);
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70020");
            }
        } else if (id == R.id.ll_comment_flag) {
            openCommentList();
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70040");
        }
        // Every branch ends here, so the default handling runs and its result is returned for each
        // click.
        return super.onXmlBtClick(v);
    }

    private void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no
        // call permission is needed.
        final Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Reads mDetail without a null check; it is reached only from onXmlBtClick after that method's
     * mDetail guard.
     */
    private void openCommentList() {
        RouterHelper.launchFrag(this, "/common/FragCommentListNew", BundleBuilder.create("全部评论", "IT_ID", mProductId, "IT_TYPE", RiskLevel2.CommentType.COMMENT_TYPE_STOCK.getCode(),
                "KEY_SUBSOURCE_ID", "800", "KEY_THEME", (mDetail.getProductInfo() != null ? mDetail.getProductInfo().getJjjc() : "")), 0);
    }

    /**
     * Sends up to three requests, each with NetCallback(this, this) so the answers land in
     * onReqNetFinished, and the third argument picks the handle type: 1 detail, 3 questions, 2 buy
     * status. Answers can arrive in any order, which is why the buy-status handler only sets
     * mIsBuyable and the detail handler leaves it alone for logged-in users.
     */
    private void requestDetail() {
        showLoadingMsg("加载中...", true, true);
        mIsLogin = UserCache.getCurrentUser().isLogined();
        SimuRequests.getProductDetail(mProductId, mStatus, TYPE_PRODUCT, new NetCallback(this, this));
        SimuRequests.getQuestionData(mProductId, 3, new NetCallback(this, this));
        if (mIsLogin) {
            SimuRequests.getBuyStatus(UserCache.getCurrentUser().getHboneNo(), mProductId, 2, new NetCallback(this, this));
        }
    }

    @Override
    public boolean onKeyBack(boolean isSwipe) {
        Intent intent = new Intent();
        // The favorite state goes back to the calling activity as a boolean under "IT_ENTITY" with
        // RESULT_OK.
        intent.putExtra("IT_ENTITY", mIsOptional);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        return super.onKeyBack(isSwipe);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Keeps late answers from touching views after the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ReqNetOpt opt = result.mReqOpt;
        QuestionData qq;
        switch (opt.getHandleType()) {
            case TYPE_PRODUCT:
                showLoadingDialog(null, 0);
                mShowActions = true;
                if (result.isSuccess() && result.mData != null) {
                    clearPlaceholder();
                    ViewUtils.setVisibilityIfChanged(mLayContent, View.VISIBLE);
                    getActivity().findViewById(R.id.lay_bottom).setVisibility(View.VISIBLE);
                    mDetail = (SmFOFDetailsData) result.mData;
                    // For logged-in users mIsBuyable comes from the buy-status answer, so it isn't
                    // touched here; a null product info also leaves the current value.
                    if (!mIsLogin) {
                        if (mDetail.getProductInfo() != null) {
                            if (StringUtils.equals("1", mDetail.getProductInfo().getSmjyzt())) {
                                mIsBuyable = true;
                            } else {
                                mIsBuyable = false;
                            }
                        }
                    }
                    buildHomeItems();
                    updateCommentCount(mDetail);
                    refreshBuyButton();
                    ViewUtils.setVisibilityIfChanged(mLayContent, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLayEmpty, View.GONE);

                    loadOptionalStatus();
                } else {
                    // Error code "1100" shows the empty layout with the service phone and hides
                    // the toolbar actions; any other failure shows the message view instead. Only
                    // the "1100" path skips loadOptionalStatus.
                    Serializable errExtras = result.mErr.getExtras();
                    if (errExtras instanceof NormalHeaderInfo) {
                        String code = ((NormalHeaderInfo) errExtras).getCode();
                        if (TextUtils.equals(code, "1100")) {
                            mShowActions = false;
                            ViewUtils.setVisibilityIfChanged(mLayEmpty, View.VISIBLE);
                        } else {
                            ViewUtils.setVisibilityIfChanged(mLayContent, View.GONE);
                            ViewUtils.setVisibilityIfChanged(mLayEmpty, View.GONE);
                            showMessageView("暂无数据", ContextCompat.getDrawable(getActivity(), R.drawable.materials_empty));

                            loadOptionalStatus();
                        }
                    } else {
                        ViewUtils.setVisibilityIfChanged(mLayContent, View.GONE);
                        ViewUtils.setVisibilityIfChanged(mLayEmpty, View.GONE);
                        showMessageView("暂无数据", ContextCompat.getDrawable(getActivity(), R.drawable.materials_empty));
                        loadOptionalStatus();
                    }
                }
                // Applies the new mShowActions value to the menu in every outcome.
                getActivity().invalidateOptionsMenu();
                break;
            case TYPE_ZTJS:
                if (result.isSuccess() && result.mData != null) {
                    // Handle type 2 carries the buy-status answer; it only changes the label, so
                    // it works whether or not the detail has arrived.
                    mIsBuyable = ((SmBuyStatus) result.mData).isStatus();
                    refreshBuyButton();
                }
                break;
            case TYPE_TZCL:
                if (result.isSuccess() && result.mData != null) {
                    // Handle type 3 carries the question data, added as section 9 without
                    // rebuilding the others.
                    qq = (QuestionData) result.mData;
                    mHomeItems.put(9, new HomeItem<>(9, qq));

                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the comment count, treating missing or unparsable text as 0. Examples: "7" shows 7 on
     * the oval bubble, "25" shows on the rounded bubble because it is at least 10, "12345" shows
     * "9999+", and "abc" or "0" hides the badge.
     */
    private void updateCommentCount(SmFOFDetailsData datas) {
        String count = datas.getDiscussinCount();

        int keepCount = NumberUtils.parseIntOrDefault(count, 0);

        if (keepCount > 0) {
            mTvCommentCount.setVisibility(View.VISIBLE);
            count = keepCount > 9999 ? "9999+" : count;
            mTvCommentCount.setText(count);
            mTvCommentCount.setBackgroundResource(keepCount >= 10 ? R.drawable.fd_bg_red_buble_fillet : R.drawable.fd_bg_red_bubble_oval);
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }

        mTvCommentCount.setVisibility(keepCount > 0 ? View.VISIBLE : View.GONE);

    }

    private void trackPageView() {
        // The page tag joins the product id with the suffix "92"; for id "P1" it becomes "P192".
        TagBuild tagBuild = new TagBuild("4", null,
                mProductId + "92",
                AnalyticsManager.getInstance().getCurrentTag());
        AnalyticsHelper.trackFragmentEvent(getActivity(), tagBuild, null, getClass().getSimpleName());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Puts a non-empty list under key with list as its title text, or removes key so a section
     * emptied on reload disappears; all callers pass null as the title.
     */
    private <T> void setHomeItem(List<T> ts, int key, String list) {
        if (ts != null && ts.size() > 0) {
            HomeItem kw = new HomeItem<>(key, ts);
            kw.setTitleDes(list);
            mHomeItems.put(key, kw);
        } else {
            mHomeItems.remove(key);
        }
    }

    /**
     * Builds the footer off-screen, fills the maker line with the masked mobile and today's date,
     * then asks for cons info by that mobile. Whatever the answer, the footer is laid out and
     * generateShareImage runs; a successful answer with a non-empty base64 image also sets the QR
     * code and tips.
     */
    private void shareScreenshot() {
        if (getActivity() != null) {
            mFootView = getActivity().getLayoutInflater().inflate(
                    R.layout.item_sm_details_screen_foot_layout, null);
            ImageView ivQrcode = mFootView.findViewById(R.id.iv_qrcode);
            TextView tvTips = mFootView.findViewById(R.id.tv_tips);
            TextView tvPkUserInfo = mFootView.findViewById(R.id.tv_pk_user_info);

            if (UserCache.getUserInf() != null) {
                tvPkUserInfo.setText(String.format("制作: %1$s 日期:%2$s",
                        FormatUtils.maskMiddle(UserCache.getUserInf().getMobile()),
                        DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")));
            }

            // Sends an empty mobile when no user info is cached.
            SimuRequests.getConsInfo(UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "", 0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    if (getActivity() != null) {
                        if (result.isSuccess() && result.mData != null) {
                            ConsInfo consInfo = (ConsInfo) result.mData;
                            if (consInfo.getData() != null && !TextUtils.isEmpty(consInfo.getData().getBitimg())) {
                                Bitmap bitmap = ScreenShotHelper.decodeBase64Bitmap(consInfo.getData().getBitimg());
                                ivQrcode.setImageBitmap(bitmap);
                                tvTips.setText("示例理财.百万起");
                            }
                        }

                        // The footer is never attached to a window, so it is laid out here before
                        // being drawn into a bitmap.
                        BitmapUtils.layoutView(getActivity(), mFootView);

                        generateShareImage();
                    }
                }
            });
        }
    }

    private void generateShareImage() {
        // The callable runs on an io thread and combines the two captures only when both exist;
        // otherwise the empty array makes onSuccess show the failure toast.
        Single.fromCallable(new Callable<Bitmap[]>() {
                 @Override
                 public Bitmap[] call() throws Exception {
                     if (mListBitmap != null && mFootBitmap != null) {
                         Bitmap[] bitmaps = new Bitmap[1];
                         bitmaps[0] = BitmapUtils.combineBitmaps(mListBitmap, mFootBitmap);
                         return bitmaps;
                     } else {
                         return new Bitmap[0];
                     }
                 }
             })
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingMsg("正在生成图片...", false, false);

                mListBitmap = ScreenShotHelper.captureRecyclerView(mRcProduct);
                mFootBitmap = BitmapUtils.createViewBitmap(mFootView, null);
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap[]>() {

            private Disposable disposable;

            @Override
            public void onSuccess(Bitmap[] bitmap) {
                // A non-empty array holds the combined image at index 0.
                if (bitmap != null && bitmap.length > 0) {
                    ScreenShotHelper screenShotHelper = new ScreenShotHelper();
                    screenShotHelper.showShareDialog(getView(), getActivity(), bitmap[0]);
                } else {
                    showToast("截图失败", false);
                }
                showLoadingDialog(null, 0);
                disposeSubscription(disposable);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                showLoadingDialog(null, 0);
                showToast("截图失败", false);
                disposeSubscription(disposable);
            }
        });

    }

    /**
     * Skips null or already disposed subscriptions.
     */
    private void disposeSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
