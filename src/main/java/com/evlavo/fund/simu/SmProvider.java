/*
 * Implements the router's ISmProvider for the private-fund module. Several methods cast their
 * loosely typed Object arguments to concrete types and forward to SimuRequests, ProductRouter,
 * SmAudioPlayerMgr, SimuHeguiChecker, VideoPlaybackManager or the router. Product and discussion
 * calls turn flags, group numbers and type codes into a ProductType or a fragment path. Sharing a
 * web page runs in a fixed order: buildShareFooter inflates and fills a footer and requests QR
 * data, then captureShare captures the page and footer into two shared Bitmap fields, combines
 * them, shows the share dialog, and releaseBitmaps recycles them. playVideo stores the JavaScript
 * callback name in a field that its LiveData observer reads later.
 */
package com.evlavo.fund.simu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2.CommentType;
import com.evlavo.fund.base.push.PushCallback;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.common.entity.DiscussionSource;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.SmHoldInfo;
import com.evlavo.fund.simu.entity.SmHoldItem;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.optional.OptionalFavoriteActions;
import com.evlavo.fund.simu.personage.ArticleNavigator;
import com.evlavo.fund.simu.video.VideoPlaybackManager;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.scanner.android.CaptureActivity;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.action.HandleCallbackHelper;
import html5.action.ParamsMessage;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SmProvider implements ISmProvider {
    /**
     * Both bitmap fields are filled by the doOnSubscribe step of captureShare, read by its
     * callable and cleared by releaseBitmaps.
     */
    private Bitmap screenshotBitmap = null;  //截屏图片
    private Bitmap watermarkBitmap = null;   //水印图
    /**
     * Set on each playVideo call and read whenever a play-times observer fires, so every
     * still-registered observer reports to the most recently given callback name.
     */
    private String callbackName;

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isDialogShown() {
        // Reports whether the compliance check still has to be shown, as decided by
        // SimuHeguiChecker.needsHegui.
        return SimuHeguiChecker.needsHegui();
    }


    @Override
    public void openDiscussion(Context context, Object source, boolean tipProduct, boolean videoClick, boolean managerClick) {
        // source must be a DiscussionSource or the cast throws.
        DiscussionSource discussion = (DiscussionSource) source;
        String typeStr = discussion.getType();

        // Sub-item source "801" takes precedence over every flag and opens the stock project page
        // with the fund code as id. Otherwise the flags are tested in the order tipProduct,
        // videoClick, managerClick, so only the first true one acts. With none set, the discussion
        // URL opens in a web view.
        if (StringUtils.isEqual("801", discussion.getSubItemSource())) {
            // 股权项目评论
            RouterHelper.launchFrag(context, "/sm/FragStockProjectDetail",
                    BundleBuilder.create("项目详情", "IT_ID", discussion.getFundCode()), 0);
        } else {
            String title = "";
            if (tipProduct) {
                // The type code maps to PROD_SM for a private-fund comment and to PROD_STOCK for a
                // stock comment. Any other code, an unknown one included, maps to PROD_FIXED. The
                // product name is passed empty.
                ProductRouter.openProductDetail(context, StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_SM_FUND.getCode()) ? ProductRouter.ProductType.PROD_SM :
                        StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_STOCK.getCode()) ? ProductRouter.ProductType.PROD_STOCK : ProductRouter.ProductType.PROD_FIXED, discussion.getFundCode(), "", 0);
            } else if (videoClick) {
                // An audio comment opens the sound page with the pro id; every other type, video
                // or not, opens the discussion URL as a video page.
                if (StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_SM_AUDIO.getCode())) {
                    // 音频评论跳声音详情
                    RouterHelper.launchFrag(context, "/sm/FragSoundDetails",
                            BundleBuilder.create("", "IT_ID", discussion.getProId()), 0);
                } else {
                    // 视频评论跳视频详情
                    RouterHelper.launchFrag(context, "/web/FragWebView", BundleBuilder.create("视频详情", "IT_URL", discussion.getUrl()), 0);

                }
            } else if (managerClick) {
                // A manager comment opens the manager page with rydm converted to a string; any
                // other type opens the company page with jgdm.
                if (StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_SM_MANAGER.getCode())) {
                    //私募基金经理
                    RouterHelper.launchFrag(context, "/sm/FragSmManagerDetails",
                            BundleBuilder.create("基金经理", "IT_ID", String.valueOf(discussion.getRydm())), 0);
                } else {
                    //公司详情
                    RouterHelper.launchFrag(context, "/sm/FragSmCompanyDetails",
                            BundleBuilder.create("公司详情", "IT_ID", discussion.getJgdm()), 0);
                }

            } else {
                // News and research-article types get their own titles; any other type opens the
                // web view with the empty title set above.
                if (StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_SM_NEWS.getCode())) {
                    title = "资讯正文";
                } else if (StringUtils.isEqual(typeStr, CommentType.COMMENT_TYPE_SM_ARTICAL.getCode())) {
                    title = "研报正文";
                }
                RouterHelper.launchFrag(context, "/web/FragWebView", BundleBuilder.create(title, "IT_URL", discussion.getUrl()), 0);
            }
        }
    }

    @Override
    public void requestData(String jjzh, int p, Object callback) {
        // callback must be an IReqNetFinished; jjzh and p are passed through unchanged.
        SimuRequests.getAccountBalance(jjzh, p, (IReqNetFinished) callback);
    }


    @Override
    public void collectHoldProperties(Object source, Object holdFunds) {
        // source must be a ReqResult whose mData is an SmHoldInfo or null. Null info or an empty
        // fund list returns with nothing added.
        SmHoldInfo holdInfo = (SmHoldInfo) ((ReqResult<?>) source).mData;
        List<SmHoldItem> funds = holdInfo == null ? null : holdInfo.getFunds();
        if (funds == null || funds.isEmpty())   return;

        if (holdFunds == null) {
            holdFunds = new ArrayList<PropertyEntity>();
        }

        for (SmHoldItem fund : funds) {
            // Only non-null funds whose asset parses to more than zero are added, so an asset of
            // "0" or a negative one is skipped. holdFunds is used as a List of PropertyEntity.
            if (fund != null && NumberUtils.parseBigDecimal(fund.getFundAsset()).compareTo(BigDecimal.ZERO) > 0) {
                ((List<PropertyEntity>) holdFunds).add(new PropertyEntity(fund.getFundCode(), fund.getFundAsset()));
            }
        }
    }

    @Override
    public boolean isAudioPlaying(Context context) {
        // Counts as playing only when the player reports playing and SmAudioPlayerMgr reports no
        // active article audio.
        return XmPlayerManager.getInstance(context).isPlaying() && !SmAudioPlayerMgr.isArticleActive();
    }

    @Override
    public void showPlayerLayout(View layout) {
        if (!SmAudioPlayerMgr.isIdle()) {
            // Registers the layout under the fund-tab page type only when the manager is not idle;
            // layout must be an SmCollegeAudioPlayerLayout.
            SmAudioPlayerMgr.getInstance().addLayout(SmAudioPlayerMgr.PageType.PAGE_TB_FUND.getValue(), (SmCollegeAudioPlayerLayout) layout);
        }
    }


    @Override
    public void pausePlayer(boolean pause) {
        SmAudioPlayerMgr.getInstance().setCanPlay(true);
    }

    @Override
    public void subscribeCallback(String action, Callback<String> callback) {
        // The action and callback reach the player manager's command handler unchanged.
        SmAudioPlayerMgr.getInstance().handleCommand(action, callback);
    }

    @Override
    public void openOtoRoom(Object source, int requestCode) {
        RouterHelper.launchFrag(source, "/sm/FragSmOtoRoom", BundleBuilder.create("等待双录"), requestCode);
    }

    @Override
    public void refreshOptional() {
        OptionalFavoriteActions.clearLocalFavorites();
    }

    @Override
    public void saveImage(Context context, String imageBase64) {
        // The Base64 string is decoded to a bitmap and saved, and the toast reports whether saving
        // succeeded.
        boolean saveOk = BitmapUtils.saveBitmap(context, ScreenShotHelper.decodeBase64Bitmap(imageBase64));
        if (saveOk) {
            AppLog.showToast("图片保存成功");
        } else {
            AppLog.showToast("图片保存失败");
        }
    }

    @Override
    public void playVideo(Fragment fragment, WebView webView, String callback, String isKickback, String videoId, String playTimes, String videoUrl, String playSecond, Object playList) {
        // Returns without playing or observing when there is no activity, because each play call
        // needs the activity cast to AppCompatActivity.
        if (fragment == null || fragment.getActivity() == null) return;

        if (playList != null) {
            // A given playlist replaces the manager's list; null keeps the current one.
            VideoPlaybackManager.getInstance().setPlayList((ArrayList) playList);
        }

        // playSecond is parsed with a default of 0. For "90", the "2" branch passes 90, while the
        // "0" and "1" branches pass 90 * 1000 = 90000 and differ only in their true or false
        // argument.
        long startTime = NumberUtils.parseGroupedLong(playSecond, 0);

        // Any isKickback other than "2", "0" or "1" starts nothing, yet the callback name is still
        // stored and an observer is still added.
        if (TextUtils.equals("2", isKickback)) {
            VideoPlaybackManager.getInstance().play((AppCompatActivity) fragment.getActivity(), videoUrl, videoId, startTime, false);
        } else if (TextUtils.equals("0", isKickback)) {
            VideoPlaybackManager.getInstance().play((AppCompatActivity) fragment.getActivity(), videoUrl, videoId, true, playTimes, startTime * 1000, false);
        } else if (TextUtils.equals("1", isKickback)) {
            VideoPlaybackManager.getInstance().play((AppCompatActivity) fragment.getActivity(), videoUrl, videoId, false, playTimes, startTime * 1000, false);
        }
        this.callbackName = callback;
        // Each call adds another observer bound to the fragment's lifecycle, so it stops receiving
        // updates once the fragment is destroyed.
        VideoPlaybackManager.getInstance().getPlayTimesLiveData().observe(fragment, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                notifyPlayTimes(s);
            }

            private void notifyPlayTimes(String s) {
                HashMap<String, Object> map = new HashMap<>();
                // A null play count is sent to the page as "0", and the page function named by
                // callbackName is called in the given web view.
                map.put("playTimes", s == null ? "0" : s);
                HandleCallbackHelper.callJsFunc(0, null, callbackName, webView, map);
            }
        });

    }

    @Override
    public void showDialog(Context context, Object callback) {
        SimuHeguiChecker heguiChecker = new SimuHeguiChecker(context);
        // callback must be a PushCallback; onComplete runs whatever boolean the risk check
        // produces.
        heguiChecker.checkRiskThenCallback(true, aBoolean -> ((PushCallback) callback).onComplete());
    }

    @Override
    public void showSimpleDialog(Context context) {
        new SimuHeguiChecker(context).checkRisk();
    }

    @Override
    public void openSmPage(Context context) {
        ArticleNavigator.open(context);
    }

    @Override
    public void openProduct(Object source, int group, String productId, String productName, int requestCode) {
        // Groups 0, 1 and 2 map to private fund, stock and fixed income. Any other group gives
        // null, which openProductDetail treats as a private fund, so group 5 opens the
        // private-fund page.
        ProductRouter.openProductDetail(source, group == 0 ? ProductRouter.ProductType.PROD_SM : group == 1 ? ProductRouter.ProductType.PROD_STOCK : group == 2 ? ProductRouter.ProductType.PROD_FIXED : null,
                productId, productName, requestCode);
    }

    @Override
    public void openProductWithStatus(Object source, int group, String productId, String productName, String status, int requestCode) {
        // Uses the same group mapping as openProduct, with the status carried into the bundle.
        ProductRouter.openProductDetailWithStatus(source, group == 0 ? ProductRouter.ProductType.PROD_SM : group == 1 ? ProductRouter.ProductType.PROD_STOCK : group == 2 ? ProductRouter.ProductType.PROD_FIXED : null,
                productId, productName, status, requestCode);
    }


    @Override
    public void handleCloseWebview(Fragment fra, JSONObject json, WebView webView, Object caller) {
        // A missing or empty closeWebview value, or "1", passes true to checkRiskWithFinish; any
        // other value, such as "0", passes false.
        String jkPath = JsonUtils.getString(json, "closeWebview");
        SimuHeguiChecker heguiChecker = new SimuHeguiChecker(fra);
        heguiChecker.checkRiskWithFinish(StringUtils.isEmpty(jkPath) || (StringUtils.isEqual("1", jkPath)));

        HashMap<String, Object> map = new HashMap<>();
        // Without a cached risk level, both flags go to the page as "0". Otherwise they come from
        // the cached level's isTestSM and getInvestorFlag. caller must be a ParamsMessage that
        // supplies the callback name.
        map.put("riskEvaluated", UserCache.getRiskLevel()== null ? "0" :  UserCache.getRiskLevel().isTestSM());
        map.put("complianceChecked", UserCache.getRiskLevel()== null ? "0" :  UserCache.getRiskLevel().getInvestorFlag());
        HandleCallbackHelper.callJsFunc(0, null, ((ParamsMessage) caller).getCallback(), webView, map);
    }

    @Override
    public void openScanner(Fragment fragment, int requestCode) {
        // Camera permission is requested with a rationale built from the fragment's strings. The
        // runnable given as the action starts CaptureActivity for a result with requestCode and
        // records a page event.
        PermissionManager.getRequester().requestWithRationale(fragment.getActivity(), new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
                fragment.startActivityForResult(intent, requestCode);
                AnalyticsHelper.trackPage(fragment.getActivity(), "CaptureActivity");
            }
        }, fragment.getString(R.string.carema_permission_title),
                fragment.getString(R.string.carema_permission_content),
                new String[]{Manifest.permission.CAMERA});

    }

    @Override
    public void shareScreenshot(Activity activity, Bitmap bitmap) {
        // The given bitmap is shared as it is over the activity's decor view, with no footer
        // merged in.
        ScreenShotHelper helper = new ScreenShotHelper();
        helper.showShareDialog(activity.getWindow().getDecorView(), activity, bitmap);
    }

    @Override
    public void shareWebPage(Activity activity, WebView webView, boolean progressBar) {
        // Delegates to buildShareFooter, where progressBar chooses whether the footer is attached
        // and merged into the shared image.
        buildShareFooter(activity, webView, progressBar);
    }

    @Override
    public void searchCount(String keyword, Callback<Integer> callback) {
        String v = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        // A missing user id is sent as an empty string. The callback receives the parsed total
        // count, or 0 when the response is null, has failed, holds another type, or has a count
        // that does not parse.
        SimuRequests.searchDataSimple(StringUtils.isEmpty(v) ? "" : v, keyword, "200_0,700,1000", "1", "1",
                "20", 0, resp -> callback.onCallback(resp != null && resp.isSuccess() && resp.mData instanceof SmSearchResultData ?
                        NumberUtils.parseIntOrDefault(((SmSearchResultData) resp.mData).getTotalCount(),
                                0) : 0));
    }



    private void buildShareFooter(Activity activity, WebView webView, boolean progressBar) {
        // With a null activity, nothing is built, requested or shared.
        if (activity != null) {
            // Inflate the layout for the details screen footer
            final View detailsScreenFoot = activity.getLayoutInflater().inflate(R.layout.item_sm_details_screen_foot_layout, null);
            final ImageView qr = detailsScreenFoot.findViewById(R.id.iv_qrcode);
            final TextView codeHint = detailsScreenFoot.findViewById(R.id.tv_tips);
            final TextView info = detailsScreenFoot.findViewById(R.id.tv_pk_user_info);
            // The footer shows the masked mobile number and today's date as yyyy-MM-dd only when
            // user info is cached; otherwise the layout's own text remains. The same check picks
            // the mobile sent with the QR request.
            if (UserCache.getUserInf() != null) {
                String quoteName = "制作: %1$s 日期:%2$s";
                info.setText(String.format(quoteName, FormatUtils.maskMiddle(UserCache.getUserInf().getMobile()),
                        DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")));
            }
            // 获取二维码
            SimuRequests.getConsInfo(UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "", 0,
                    new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> rsp) {
                            if (activity != null) {
                                // The QR image and hint are set only for a successful response
                                // whose data has a non-empty image string; otherwise the share
                                // goes ahead with the footer as inflated.
                                if (rsp.isSuccess() && rsp.mData != null) {
                                    ConsInfo consInfo = (ConsInfo) rsp.mData;
                                    if (consInfo.getData() != null && !TextUtils.isEmpty(consInfo.getData().getBitimg())) {
                                        qr.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(consInfo.getData().getBitimg()));
                                        codeHint.setText("示例财富.百万起");
                                    }
                                }

                                // 当添加水印时先把水印信息加载到界面当中,调整后再将界面截图
                                if (progressBar) {
                                    BitmapUtils.attachView(activity, detailsScreenFoot);
                                }

                                // Capture starts after every response, whether it succeeded or
                                // not.
                                captureShare(activity, webView, detailsScreenFoot, progressBar);
                            }
                        }
                    });

        }
    }

    /**
     * 截取分享所需的图片
     * 1. 界面截图
     * 2. 生成水印截图
     * 3. 合并生成图片用来分享
     *
     * @param activity   Activity
     * @param webView    生成的WebView
     * @param foot       WebView对应的尾布局
     * @param complicate 是否复杂的截图(带有尾布局)
     */
    private void captureShare(Activity activity, WebView webView, View foot, boolean complicate) {
        // Returns an empty array when a needed bitmap is missing, and onSuccess reports that as a
        // failed capture. For a simple share the screenshot itself is the result; for a
        // complicated one it is merged with the footer image.
        Single.fromCallable(new Callable<Bitmap[]>() {    /** 根据是否携带尾布局计算Bitmap并返回 */
            @Override
            public Bitmap[] call() throws Exception {
                if (screenshotBitmap == null) return new Bitmap[0];

                if (complicate) {
                    if (watermarkBitmap == null) {
                        return new Bitmap[0];
                    } else {
                        return new Bitmap[]{BitmapUtils.mergeBitmaps(screenshotBitmap, watermarkBitmap)};
                    }
                } else {
                    return new Bitmap[]{screenshotBitmap};
                }
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {  /** 截取需要的图片信息 */
            @Override
            public void accept(Disposable disposable) throws Exception {
                // This step runs when the chain is subscribed, before subscribeOn schedules the
                // callable on the io scheduler, so both fields are set before call() reads them.
                // The footer is captured only for a complicated share.
                screenshotBitmap = ScreenShotHelper.captureWebView(webView);
                if (complicate) {
                    watermarkBitmap = BitmapUtils.captureView(foot, null);
                }
            }
            /** 执行前期工作 */
        }).observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(/** 分享并结束 */
                new SingleObserver<Bitmap[]>() {
                    // Kept from onSubscribe so releaseBitmaps can dispose of the subscription
                    // after a result or an error.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onSuccess(Bitmap[] bitmaps) {
                        // 显示分享界面进行分享
                        if (bitmaps == null || bitmaps.length <= 0) {
                            AppLog.showToast("截图失败");
                        } else {
                            new ScreenShotHelper().showShareDialog(activity.getWindow().getDecorView(), activity, bitmaps[0]);
                        }
                        // Bitmaps are released after the dialog is shown, and also on the error
                        // path below.
                        releaseBitmaps(disposable, complicate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.showToast("截图失败");
                        releaseBitmaps(disposable, complicate);
                    }
                });
    }

    /**
     * 释放Bitmap
     */
    private void releaseBitmaps(Disposable disposable, boolean complicate) {
        // The screenshot is recycled only for a complicated share. In a simple share it is the
        // very bitmap handed to the dialog, so the field stays set until the next capture replaces
        // it.
        if (complicate) {
            if (screenshotBitmap != null) {
                screenshotBitmap.recycle();
                screenshotBitmap = null;
            }
        }
        // The footer image is recycled whenever it is present, whatever the share type.
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }
        // Disposes of the subscription only if it is still live, so calling this after completion
        // does no harm.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
