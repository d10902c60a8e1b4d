/*
 * Drives a private-fund detail screen. onChartData reads a NetWorthBean from the arguments and
 * stores its code and name. It then starts the archive-detail and holdings requests and a
 * favourite-status lookup, plus a buy-status request for a logged-in user. Every network reply
 * comes back through onReqNetFinished, which dispatches on the handle type the request was tagged
 * with and pushes the data into the view; a fresh archive-detail reply may start a same-series
 * request whose body later fills a bottom popup. fundCode must be set by onChartData before any
 * request or route that reads it, and fields filled by replies (fundName, shareUrl, tipText,
 * serislasBody) keep their earlier values until the matching reply arrives. The other callbacks
 * launch routed fragments or pages keyed by fundCode and fundName, share the page, or build a
 * share image from three view bitmaps off the main thread.
 */
package com.evlavo.fund.simu.archive;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.SmSameSeriesAdapter;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.evlavo.fund.simu.entity.SmDetailsEntity;
import com.evlavo.fund.simu.entity.SmSameSeriesBody;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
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

public class SimuDetailsPresenter extends BasePresenterImpl<SmArchiveContract.View2> implements IReqNetFinished, SmArchiveContract.Presenter {
    /**
     * Request tags: each request carries one of these as its handle type so onReqNetFinished can
     * tell the replies apart; the buy-status request passes the literal 2, which matches
     * HANDLE_BUY_STATUS.
     */
    private static final int HANDLE_ARCHIVE_DETAILS = 1;
    private static final int HANDLE_BUY_STATUS = 2;
    private static final int HANDLE_HOLDINGS = 3;
    private static final int HANDLE_SYXL = 4;
    /**
     * Set only from the NetWorthBean in onChartData; every request and most routes read it, so
     * they depend on that call having run first.
     */
    private String fundCode;
    /**
     * Starts as the bean's name and is replaced by the short name from a successful archive-detail
     * reply.
     */
    private String fundName;
    /**
     * Share link and tip text from the last successful archive-detail reply; tipText stays null
     * until then, so onFragmentAttached shows nothing before it.
     */
    private String shareUrl;
    private String tipText;

    /**
     * The same-series popup while it exists; it is set to null on dismiss, so a null value means
     * no popup is built or showing.
     */
    private ContentPopupWindow pop;
    /**
     * Slide-in animation created together with the popup; togglePopup starts it and relies on
     * showSameSeriesPopup having set it before pop.
     */
    private Animation animation;
    /**
     * Favourite state from OptionalFavoriteStore, false until that callback runs; refreshBuyStatus
     * passes it to the guide.
     */
    private boolean optional;
    /**
     * Read from the IT_STATUS argument and forwarded unchanged to the archive-detail request.
     */
    private String status;
    /**
     * Same-series list from the HANDLE_SYXL reply; while it is null the popup is not shown.
     */
    private SmSameSeriesBody serislasBody;

    /**
     * Source bitmaps for the share image: filled on the main thread at subscription, merged on a
     * computation thread, then recycled and cleared by releaseBitmaps.
     */
    private Bitmap headerBm = null, bodyBm = null, footerBm = null;

    /**
     * Entry point. status is stored before the null check, so it changes even when the bean is
     * missing; with no bean nothing else runs. Otherwise fundCode is set first because isReady,
     * queryOptionalStatus and requestBuyStatus all send it, and the chart config receives the bean
     * before being cached under KEY_CHART_PROVIDERDATA.
     */
    @Override
    public void onChartData(Bundle args, ChartConfig2 config) {
        Parcelable param = args.getParcelable("IT_ENTITY");
        status = args.getString("IT_STATUS");
        NetWorthBean netWorthBean = param == null ? null : (NetWorthBean) param;
        if (netWorthBean == null) {
            return;
        }
        fundCode = netWorthBean.getJjdm();
        fundName = netWorthBean.getJjmc();
        isReady();
        view.showNetWorth(netWorthBean);
        queryOptionalStatus();
        config.setNetWorthBean(netWorthBean);
        CacheStore.put("KEY_CHART_PROVIDERDATA", config);

        ArchiveOptionGuide.recordVisit(fundCode);
        requestBuyStatus();
    }

    /**
     * Asynchronous lookup. The result is cast straight to boolean, so the store has to pass a
     * non-null Boolean. The view check covers a reply that arrives after the view is detached.
     */
    private void queryOptionalStatus() {
        OptionalFavoriteStore.getInstance().checkFavorite(fundCode, new OptionalFavoriteStore.FavoriteCallback() {
            @Override
            public void onResult(Object result) {
                optional = (boolean) result;
                if (view != null) {
                    view.setRefreshing(optional);
                }
            }
        });
    }

    /**
     * Does nothing without a view or when update is false; otherwise it hands the favourite state
     * to ArchiveOptionGuide, and a confirmed guide sets the view's refreshing flag to true. The
     * view is cast to AbsHbFrag, so it has to be one.
     */
    public void refreshBuyStatus(boolean update) {
        if (view == null) {
            return;
        }
        if (update) {
            ArchiveOptionGuide.showGuideIfNeeded((AbsHbFrag) view, optional, fundCode, "2", fundName, "", new ArchiveOptionGuide.GuideCallback() {
                @Override
                public void onGuideConfirmed() {
                    view.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Sends nothing for a logged-out user, so showTabMessage is then never called; the reply is
     * tagged 2 and lands in the HANDLE_BUY_STATUS branch.
     */
    public void requestBuyStatus() {
        if (UserCache.getCurrentUser().isLogined()) {
            SimuRequests.getBuyStatus(UserCache.getCurrentUser().getHboneNo(), fundCode, 2, new NetCallback(this, (LogUploadCallback) view));
        }
    }

    /**
     * Shows loading and starts two requests side by side. Only the archive-detail reply hides the
     * loading again; the holdings reply does not touch it. The view also has to implement
     * LogUploadCallback for the NetCallback wrappers.
     */
    @Override
    public void isReady() {
        view.showLoading();
        SimuRequests.getArchiveDetail(UserCache.getCurrentUser().getHboneNo(), fundCode, status, HANDLE_ARCHIVE_DETAILS, new NetCallback(this, (LogUploadCallback) view));
        SimuRequests.getFundHmyxDetail(fundCode, HANDLE_HOLDINGS, new NetCallback(this, (LogUploadCallback) view));
    }

    /**
     * Single sink for every reply; replies that arrive after the host activity is gone are
     * dropped. A request may answer from cache as well as from the network, so each branch checks
     * isResultFromCache() on its own.
     */
    @Override
    public void onReqNetFinished(final ReqResult<ReqNetOpt> result) {
        if (view.getHostActivity() == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == HANDLE_BUY_STATUS) {
            // Failed or empty buy-status replies leave the tab message as it was.
            if (result.isSuccess() && result.mData != null) {
                SmBuyStatus data = (SmBuyStatus) result.mData;
                view.showTabMessage(data.isStatus(), data.getTimeContent());
            }
            return;
        } else if (handleType == HANDLE_ARCHIVE_DETAILS) {
            // Hidden on success and failure alike, since this reply ends the loading started in
            // isReady.
            view.hideLoading();
            if (result.isSuccess() && result.mData != null) {
                SmArchiveDetailsBody detailBody = (SmArchiveDetailsBody) result.mData;
                // Replacing fundName here means later shares, dialogs and routes use the reply's
                // short name instead of the bean's name.
                fundName = detailBody.getJjjc();
                shareUrl = detailBody.getShareUrl();
                tipText = detailBody.getFyts();

                SmDetailsEntity smDetailsEntity = new SmDetailsEntity();
                smDetailsEntity.setNewProd(detailBody.isNewFund());
                smDetailsEntity.setQyst(detailBody.getQysr());
                smDetailsEntity.setQyzt(detailBody.getQyzr());
                // Flags sent as strings count as true only when they equal "1"; any other value,
                // null included, gives false.
                smDetailsEntity.setSfcl1n(StringUtils.isEqual((Object) "1", (Object) detailBody.getIscl1n()));
                smDetailsEntity.setJjdm(fundCode);
                smDetailsEntity.setJjjc(fundName);

                // Nullable Booleans default to false, so a missing field does not throw on
                // unboxing.
                smDetailsEntity.setSfzc(detailBody.isZccg() == null ? false : detailBody.isZccg());
                smDetailsEntity.setSffhfc(detailBody.isFhfc() == null ? false : detailBody.isFhfc());
                boolean sfqj = detailBody.getSfqj() == null ? false : detailBody.getSfqj();
                boolean hasRelativeQijian = !StringUtils.isEmpty(detailBody.getQjdm());
                // The related fields are copied only when sfqj is false and qjdm is non-empty;
                // otherwise they keep the entity's defaults, while sfQj still records the flag.
                if (!sfqj && hasRelativeQijian) {
                    smDetailsEntity.setHasRelativeQijian(true);
                    smDetailsEntity.setQjdm(detailBody.getQjdm());
                    smDetailsEntity.setQjjjjc(detailBody.getQjjjjc());
                    smDetailsEntity.setQjhbTitle(detailBody.getQjhbTitle());
                    smDetailsEntity.setQjhbValue(detailBody.getQjhbValue());
                    smDetailsEntity.setQjjzrq(detailBody.getQjjzrq());
                    smDetailsEntity.setQjjjjz(detailBody.getQjjjjz());
                }
                smDetailsEntity.setSfQj(sfqj);
                smDetailsEntity.setOtherQj(StringUtils.isEqual((Object) "1", (Object) detailBody.isOtherQj()));
                smDetailsEntity.setJzNumOneMore(StringUtils.isEqual((Object) "1", (Object) detailBody.isJzNumOneMore()));
                smDetailsEntity.setChartFundCode(fundCode);
                //断言三种情况，以便好区分和理解
                if (!detailBody.isNewFund()) {//老产品，
                    if (StringUtils.isEqual((Object) "1", (Object) detailBody.isJzNumOneMore())) {//净值条数大于1，不用拿取情绪代码
                        smDetailsEntity.setChartFundCode(fundCode);
                    } else {//小于等于1，拿取情绪
                        if (hasRelativeQijian) {
                            smDetailsEntity.setChartFundCode(detailBody.getQjdm());
                        }
                    }
                } else {//newFund==true,说明无历史净值，取情绪代码
                    if (hasRelativeQijian) {
                        smDetailsEntity.setChartFundCode(detailBody.getQjdm());
                    }
                }

                view.showDetails(detailBody, smDetailsEntity);

                // Successful replies always pass false; only the error branch can pass true.
                view.setButtonsEnabled(false, result.isResultFromCache());
                // A cached reply stops here, so the same-series request is sent once, for the
                // network reply.
                if (result.isResultFromCache()) {
                    return;
                }

                //有其他期间数据
                if (!smDetailsEntity.isSfQj() || !smDetailsEntity.isOtherQj()) {
                    return;
                }

                // Sent only when both sfQj and otherQj are true. The reply comes straight to this
                // presenter without a NetCallback wrapper and only stores serislasBody.
                SimuRequests.getSameSeries(fundCode, HANDLE_SYXL, this);

            } else {
                // Error code "1100" in a NormalHeaderInfo extra enables the buttons with no error
                // handling; any other code, or extras of another type, disable them and go through
                // HandleErrorMgr.
                Serializable obj = result.mErr.getExtras();
                if (obj instanceof NormalHeaderInfo) {
                    String code = ((NormalHeaderInfo) obj).getCode();
                    if (TextUtils.equals(code, "1100")) {
                        view.setButtonsEnabled(true, result.isResultFromCache());
                    } else {
                        view.setButtonsEnabled(false, result.isResultFromCache());
                        HandleErrorMgr.handTradeErr(result.mErr, result.isResultFromCache());
                    }
                } else {
                    view.setButtonsEnabled(false, result.isResultFromCache());
                    HandleErrorMgr.handTradeErr(result.mErr, result.isResultFromCache());
                }
            }
        } else if (handleType == HANDLE_HOLDINGS) {
            if (result.isSuccess() && result.mData != null) {
                List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> items = ((SimuCpxqHmyxProto.SimuCpxqHmyxProtoInfo) result.mData).getDataArrayList();
                // A non-empty list enables the third submit control; a null or empty one disables
                // it.
                if (items != null && items.size() > 0) {
                    view.setSubmitEnabled3(true);
                    // When getNetType reports above 1, only the network reply is drawn and a
                    // cached list is skipped; otherwise cached and fresh lists are both passed to
                    // showHoldings.
                    if (SysUtils.getNetType(GlobalApp.getApp()) > 1) {
                        if (!result.isResultFromCache()) {
                            view.showHoldings(items);
                        }
                    } else {
                        view.showHoldings(items);
                    }
                } else {
                    view.setSubmitEnabled3(false);
                }
            } else if (result.isResultFromCache()) {
                view.setSubmitEnabled3(false);
            }
        } else if (handleType == HANDLE_SYXL) {
            // A failed same-series reply keeps the previous body, which may still be null.
            if (result.isSuccess() && result.mData != null) {
                serislasBody = (SmSameSeriesBody) result.mData;
            }
        }
    }

    /**
     * Shares fundName, a fixed description and shareUrl; with no chart data nothing is shared or
     * tracked. Before the first successful archive-detail reply, shareUrl is still null.
     */
    @Override
    public void onChartSelected(ChartConfig2 config) {
        if (config.getChartData() == null) {
            return;
        }
        ShareMoreEntity shareEntity = new ShareMoreEntity(fundName, "星河基金出品,专注私募基金研究十年,帮您选到好私募。", shareUrl, null);
        FundApp.getApp().getShareHelper().share(view.getHostActivity(), shareEntity, new ShareCallback() {
            @Override
            public void onSuccess(int shareChannel, Object... obj) {
                // Only a success on channel 8 hides the loading and sends the extra 90070 event;
                // cancel and error are ignored.
                if (shareChannel == 8) {
                    view.hideLoading9();
                    AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "90070");
                }
            }

            @Override
            public void onCancel(int shareChannel) {
            }

            @Override
            public void onError(int shareChannel) {
            }
        }, "基金详情");
        // Tracked whenever the share sheet is opened, whatever the outcome.
        AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "40010");
    }

    /**
     * The two subscribeOn calls set the thread hops. Subscription moves to the main thread, where
     * doOnSubscribe grabs the view bitmaps. The callable then runs on a computation thread, and
     * the result comes back on the main thread.
     */
    public void captureShareImage() {
        Single.fromCallable(new Callable<Bitmap[]>() {
            @Override
            public Bitmap[] call() throws Exception {
                // Merges header, body, then footer, in that order; if any of the three is null, an
                // empty array signals failure instead of an exception.
                if (headerBm != null && bodyBm != null && footerBm != null) {
                    Bitmap bitmap1 = BitmapUtils.merge(headerBm, bodyBm);
                    bitmap1 = BitmapUtils.merge(bitmap1, footerBm);
                    return new Bitmap[]{bitmap1};
                }
                return new Bitmap[0];
            }
        }).subscribeOn(Schedulers.computation()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) throws Exception {
                view.refreshView();
                headerBm = view.getShareBitmap();
                bodyBm = view.getChartBitmap();
                footerBm = view.getQrBitmap();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap[]>() {
            private Disposable disposable;

            @Override
            public void onSuccess(Bitmap[] bitmaps) {
                // Either outcome ends with showLoading8 and releasing the sources; the merged
                // bitmap handed to showShareImage is not recycled here.
                if (bitmaps.length > 0) {
                    ((SmArchiveContract.View2) view).showShareImage(bitmaps[0]);
                } else {
                    AppLog.showToast("截图失败");
                }
                view.showLoading8();

                releaseBitmaps(disposable);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so releaseBitmaps can dispose of the subscription once the result is
                // handled.
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading8();

                AppLog.showToast("截图失败");

                releaseBitmaps(disposable);
            }
        });
    }

    /**
     * Disposes of the subscription if it is still active, then recycles and nulls each source
     * bitmap so a later capture starts empty. Exceptions thrown while recycling are printed and
     * swallowed.
     */
    private void releaseBitmaps(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        try {
            if (headerBm != null) {
                headerBm.recycle();
                headerBm = null;
            }
            if (bodyBm != null) {
                bodyBm.recycle();
                bodyBm = null;
            }
            if (footerBm != null) {
                footerBm.recycle();
                footerBm = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the private-fund detail for the given code with an empty name.
     */
    @Override
    public void onFundCodeChanged(String jjdm) {
        ProductRouter.openProductDetail(view.getHostActivity(), ProductRouter.ProductType.PROD_SM, jjdm, "", 0);
    }

    /**
     * Passes fundCode under IT_ID to the diagnosis fragment.
     */
    @Override
    public void onDetailsRequested() {
        Bundle bundle = BundleBuilder.build("", new Object[0]);
        bundle.putString("IT_ID", fundCode);

        RouterHelper.launchFrag(view.getHostActivity(), "/sm/FragSmDiagnosis", bundle);
    }

    @Override
    public void onSubscribe2() {
        RouterHelper.launchFrag(view.getHostActivity(), "/sm/FragSmBestTab", BundleBuilder.build("私募优选", new Object[0]), 0);
    }

    /**
     * Shown through the host fragment's child fragment manager, so the dialog is tied to that
     * fragment.
     */
    @Override
    public void onSwitchTab() {
        SmSubscribeDialog.newInstance("106", fundName).show(view.getHostFragment().getChildFragmentManager(), null);
    }

    @Override
    public void onPageShown() {
        Bundle bundle = BundleBuilder.build("重仓持股", "IT_FROM", fundCode);
        RouterHelper.launchFrag(view.getHostActivity(), "/sm/FragSMHeavyHold", bundle, 0);
    }

    /**
     * unitNetWorth picks both the route and the IT_FROM value: 1 for /sm/FragSmDividendSplit, 0
     * for /sm/FragSmHistoryNetworthList. The bean itself goes under both IT_STATUS and IT_TYPE.
     */
    @Override
    public void onNetWorthUpdated(NetWorthBean netWorthBean, boolean unitNetWorth) {
        Bundle bundle = BundleBuilder.build(fundName,
            "IT_STATUS", netWorthBean,
            "IT_TYPE", netWorthBean,
            "IT_FROM", unitNetWorth ? 1 : 0);
        RouterHelper.launchFrag(view.getHostActivity(), unitNetWorth ? "/sm/FragSmDividendSplit" : "/sm/FragSmHistoryNetworthList", bundle, 0);
    }

    /**
     * An empty or null url opens nothing; any other url goes to the web view fragment.
     */
    @Override
    public void onShareRequested(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        RouterHelper.launchFrag(view.getHostActivity(), "/web/FragWebView", BundleBuilder.build("", "IT_URL", url), 0);
    }

    /**
     * Shows the tip text from the archive-detail reply in a cancellable dialog; before that reply,
     * or when the reply had no text, nothing is shown.
     */
    @Override
    public void onFragmentAttached(AbsHbFrag frag) {
        if (StringUtils.isEmpty(tipText)) {
            return;
        }
        frag.showLoadingDialog(new DialogManager.Builder("我知道了", "", "", tipText).setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    @Override
    public void onPageHidden() {
        Bundle bundle = BundleBuilder.build(fundName, new Object[0]);
        bundle.putString("IT_FROM", fundCode);
        RouterHelper.launchFrag(view.getHostActivity(), "/sm/FragHistoryPerformence", bundle, 0);
    }

    /**
     * Wraps the single bean in a list, because the comparison fragment takes a list under
     * IT_ENTITY.
     */
    @Override
    public void onNetWorthLoaded(NetWorthBean netWorthBean) {
        List<NetWorthBean> data = new ArrayList<>();
        data.add(netWorthBean);
        RouterHelper.launchFrag(view.getHostActivity(), "/sm/FragSmFundPkResult", BundleBuilder.build("基金对比", "IT_ENTITY", data), 0);
    }

    /**
     * Opens the comment list for this fund, keyed by fundCode, the fund comment type code and
     * source 300.
     */
    @Override
    public void onRetry() {
        Bundle bundle = BundleBuilder.build("全部评论",
            "IT_ID", fundCode,
            "IT_TYPE", RiskLevel2.CommentType.COMMENT_TYPE_SM_FUND.getCode(),
            "KEY_SUBSOURCE_ID", "300",
            "KEY_THEME", fundName);

        RouterHelper.launchFrag(view.getHostActivity(), "/common/FragCommentListNew", bundle, 0);
    }

    @Override
    public void onCompleted() {
        // fundCode is sent as the page argument, so it has to be set by onChartData first.
        H5Navigator.startPage(view.getHostActivity(), "TI_BUY_SIMU_FUND", fundCode, "基金详情");
    }

    public void onSameSeriesClick(View view) {
        showSameSeriesPopup(view);
    }

    /**
     * Builds a fresh popup from serislasBody on each call and shows it at the bottom of the
     * window; with no body or an empty list it returns before building anything.
     */
    public void showSameSeriesPopup(final View anchor) {
        if (serislasBody == null || FormatUtils.isEmpty(serislasBody.getDataArray())) {
            return;
        }
        View popContentView = view.getHostActivity().getLayoutInflater().inflate(R.layout.pop_sm_details_serials_fund_layout, null);
        ImageView iv_close = popContentView.findViewById(R.id.iv_close);
        TextView tv_serials_title_count = popContentView.findViewById(R.id.tv_serials_title_count);
        final ListView lv_serials_fund = popContentView.findViewById(R.id.lv_serials_fund);
        final TextView tv_show_more_serails = popContentView.findViewById(R.id.tv_show_more_serails);
        View lay_content = popContentView.findViewById(R.id.lay_content);
        animation = AnimationUtils.loadAnimation(GlobalApp.getApp(), R.anim.sm_group_slide_in_bottom);
        lay_content.setAnimation(animation);

        // Lists of more than five items are capped at five 83dp rows plus 50dp and show the more
        // hint. For example, if dip2px maps 83 to 166 and 50 to 100, the list is 166 * 5 + 100 =
        // 930 px tall. Lists of five or fewer wrap their content and hide the hint.
        final int listSize = serislasBody.getDataArray().size();
        ViewUtils.setVisibility(tv_show_more_serails, listSize > 5 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = lv_serials_fund.getLayoutParams();
        if (listSize > 5) {
            params.height = DensityUtils.dip2px(83.0F) * 5 + DensityUtils.dip2px(50.0F);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lv_serials_fund.setLayoutParams(params);
        // For seven items the title reads 同系列优质基金(7).
        tv_serials_title_count.setText(String.format("同系列优质基金(%1$s)", listSize));

        lv_serials_fund.setAdapter(new SmSameSeriesAdapter(view.getHostActivity(), serislasBody.getDataArray(), true, 0));
        lv_serials_fund.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row first closes the popup, then opens that fund's detail; the
                // listener's own view parameter shadows the presenter field, hence the qualified
                // this.
                togglePopup(anchor);
                SmSameSeriesBody.Item data = (SmSameSeriesBody.Item) parent.getItemAtPosition(position);
                ProductRouter.openProductDetail(SimuDetailsPresenter.this.view.getHostActivity(), ProductRouter.ProductType.PROD_SM, data.getJjdm(), data.getJjjc(), 0);
            }
        });
        lv_serials_fund.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The hint reappears only when the list sits at its top and holds more than five
                // items; any scroll away from the top hides it.
                View firstChildView = lv_serials_fund.getChildAt(0);
                //滑到顶部
                if (firstChildView != null && firstChildView.getTop() == 0) {
                    if (listSize > 5) {
                        ViewUtils.setVisibility(tv_show_more_serails, View.VISIBLE);
                    } else {
                        ViewUtils.setVisibility(tv_show_more_serails, View.GONE);
                    }
                } else {//其他
                    ViewUtils.setVisibility(tv_show_more_serails, View.GONE);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(anchor);
            }
        });

        // Full-size focusable popup (-1 is MATCH_PARENT) with no window animation; the content
        // view runs its own slide-in instead.
        pop = new ContentPopupWindow(popContentView, -1, -1, true);
        pop.setAnimationStyle(0);
        pop.setBackgroundDrawable(new BitmapDrawable(SimuDetailsPresenter.this.view.getHostActivity().getResources(), (Bitmap) null));
        // Clearing pop on every dismissal, including ones not made by togglePopup, turns later
        // toggles into no-ops until the popup is rebuilt.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    pop.dismiss();
                    pop = null;
                }
            }
        });
        // pop is not showing yet, so this toggle shows it.
        togglePopup(anchor);
    }

    /**
     * Dismisses and forgets a showing popup, or starts the animation and shows it at the bottom of
     * the anchor's window; with a null pop there is nothing to toggle.
     */
    private void togglePopup(View view) {
        if (pop == null) {
            return;
        }
        if (pop.isShowing()) {
            pop.dismiss();
            pop = null;
        } else {
            animation.start();
            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
