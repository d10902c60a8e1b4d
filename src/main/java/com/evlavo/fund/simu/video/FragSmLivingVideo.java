/*
 * Plays a live video inside a web view page and lets the user share it, either as a link or as a
 * generated poster image. parseArgument reads the live id, requests poster data and records a
 * play; onReqNetFinished stores the poster data, sets the title and starts a compliance check when
 * the data asks for one. When the check completes, an event-bus message triggers a fresh poster
 * request. Sharing uses the stored poster data, and the screenshot channel builds a poster view
 * off-screen, renders it to a bitmap and opens the share dialog.
 */
package com.evlavo.fund.simu.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmLivePosterBody;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.scanner.encode.QrCodeEncoder;
import com.evlavo.share.entity.WorkWeixinEntity;

import html5.AbsFragWebView;

/**
 * 直播视频播放
 */
public class FragSmLivingVideo extends AbsFragWebView implements IReqNetFinished {

    /**
     * Read from "IT_ID"; used for the poster request, the play record and the page id and params.
     */
    private String liveId;
    /**
     * Handle type tagging poster requests; onReqNetFinished acts only on results carrying it.
     */
    private static final int TYPE_POSTER = 0x01;
    /**
     * Null until a poster request succeeds; sharing does nothing before then.
     */
    private SmLivePosterBody posterBody;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        swipeRefreshLayout.setEnabled(false);
        shareMenu.setShareMenuShowed(true);
        shareButton.setImageResource(R.drawable.icon_share_white);
        // Observed with this fragment as lifecycle owner; when the compliance flow posts its done
        // event and no further check is needed, the poster data is requested again.
        EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (!SimuHeguiChecker.needsHegui()) {
                    SimuRequests.getLivePoster(UserCache.getCurrentUser().getHboneNo(), liveId, TYPE_POSTER,
                            FragSmLivingVideo.this);
                }
            }
        });
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.black), false);

    }

    @Override
    protected Bundle wrapArguments(Bundle bundle) {
        super.wrapArguments(bundle);
        bundle.putBoolean("IT_TYPE", false);
        return bundle;
    }

    @Override
    protected void parseArgument(Bundle arg) {
        super.parseArgument(arg);
        if (arg != null) {
            liveId = arg.getString("IT_ID");
        }
        // The response arrives in onReqNetFinished; the play record is then sent from initToolbar.
        SimuRequests.getLivePoster(UserCache.getCurrentUser().getHboneNo(), liveId, TYPE_POSTER,
                FragSmLivingVideo.this);
        initToolbar();
    }

    @Override
    protected void onPageFinished2(String url) {
        super.onPageFinished2(url);
        // 页面加载完成后显示分享按钮
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Intercepts the web view library's share icon and shares the poster data here instead of
        // handing the click to the base class.
        if (v.getId() == evlavo.com.fund_agentweb.R.id.iv_share) {
            sendCallbackResult();
            return false;
        }
        return super.onXmlBtClick(v);
    }

    private void sendCallbackResult() {
        // Nothing can be shared until poster data has loaded.
        if (posterBody == null) {
            return;
        }
        WorkWeixinEntity entity = new WorkWeixinEntity(posterBody.getTitle(),
                posterBody.getShareDesc(), posterBody.getShareUrl(), posterBody.getShareImg());
        // Adds the screenshot option to the share sheet; its success callback is what leads to
        // showScreenshot.
        entity.addScreenShotChannel(true);
        FundApp.getApp().getShareHelper().share(getActivity(), entity, new ShareCallback() {
            @Override
            public void onSuccess(int type, Object... datas) {
                // 8: 截图分享渠道
                if (type == 8) {
                    showScreenshot();
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71450");
                }
            }

            @Override
            public void onCancel(int type) {

            }

            @Override
            public void onError(int type) {

            }
        }, "");
        // Tracked each time the share sheet is opened, whatever the user then picks.
        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            sendCallbackResult();
        }
        // Returns false for every item, including the share item handled above.
        return false;
    }


    /**
     * Views of the poster layout; reassigned on each showScreenshot call and filled by
     * buildScreenshot.
     */
    ImageView headImage;

    TextView contentText;

    ImageView qrCodeImage;

    TextView userNameText;

    TextView tipsText;

    View screenshotView;

    public void showScreenshot() {
        // Inflated without a parent, so it is never shown on screen; it exists only to be measured
        // and drawn into a bitmap.
        screenshotView = getLayoutInflater().inflate(
                R.layout.include_sm_video_outlink_shot_screen_layout, null);
        headImage = (ImageView) screenshotView.findViewById(R.id.iv_shotscreen_head);
        contentText = (TextView) screenshotView.findViewById(R.id.tv_screenshot_content);
        qrCodeImage = (ImageView) screenshotView.findViewById(R.id.iv_screenshot_qrcode);
        userNameText = (TextView) screenshotView.findViewById(R.id.tv_screenshot_username);
        tipsText = (TextView) screenshotView.findViewById(R.id.tv_screenshot_tips);

        showLoadingMsg("海报生成中...", false, false);

        // Without a poster image URL the poster is built at once; otherwise the image loads
        // asynchronously, and a load failure builds the poster without the header image.
        if (TextUtils.isEmpty(posterBody.getPosterImage())) {
            buildScreenshot(null);
        } else {
            ImageLoader.load(posterBody.getPosterImage(),
                    (DisplayOptions) null,
                    new LoadCallback.LoadCallbackAdapter() {

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            buildScreenshot(bitmap);
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            buildScreenshot(null);
                        }
                    });
        }
    }

    private void buildScreenshot(Bitmap bitmap) {
        // The asynchronous image load can finish after the fragment has detached.
        if (getActivity() == null) {
            return;
        }
        try {
            // Ends the loading state started in showScreenshot before the poster is assembled.
            showLoadingDialog(null, 0);
            if (bitmap != null) {
                // The header height keeps the image's aspect ratio at full screen width: a
                // 1000x500 bitmap gives ratio 2.0, and on a 1080-pixel-wide screen the height
                // becomes 540.
                float bitmapRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                float screenRatio = SysUtils.getWidth(getActivity());
                int height = (int) (screenRatio / bitmapRatio);
                headImage.getLayoutParams().height = height;
                headImage.setImageBitmap(bitmap);
            } else {
                ViewUtils.setVisibility(headImage, View.GONE);
            }

            contentText.setText(FormatUtils.formatDefault(posterBody.getPosterDese(), 0, "--"));

            // Without a QR link a default drawable is shown; otherwise the link is encoded as a
            // 65dp square QR bitmap.
            if (TextUtils.isEmpty(posterBody.getQrCodeLink())) {
                qrCodeImage.setImageResource(R.drawable.sm_person_head);
            } else {
                Bitmap qrBitmap = QrCodeEncoder.encode(
                        posterBody.getQrCodeLink(),
                        DensityUtils.dip2px(65.0F),
                        DensityUtils.dip2px(65.0F),
                        null);
                qrCodeImage.setImageBitmap(qrBitmap);
            }

            userNameText.setText(FormatUtils.formatDefault(posterBody.getName(), 0, "--"));
            tipsText.setText(FormatUtils.formatDefault(posterBody.getWord(), 0, "--"));

            // The detached view has no size until measured, so measuring must come before it is
            // rendered into the bitmap passed to ScreenShotHelper.
            BitmapUtils.measureView(getActivity(), screenshotView);
            Bitmap mDrawingCache = BitmapUtils.getViewBitmap(screenshotView, null);
            ScreenShotHelper screenShotHelper = new ScreenShotHelper();
            screenShotHelper.showShareDialog(contentView, getActivity(), mDrawingCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateShareMenu(boolean isShowShareMenu) {

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        // Play-record responses also arrive here because the same listener is passed, and they
        // fall through this check.
        if (result.mReqOpt.getHandleType() == TYPE_POSTER) {
            if (result.isSuccess() && result.mData != null) {
                posterBody = (SmLivePosterBody) result.mData;
                setTitle(posterBody.getTitle());
                // 显示合规的相关信息
                if (TextUtils.equals("1", posterBody.getHegui())) {
                    SimuHeguiChecker heguiChecker = new SimuHeguiChecker(this);
                    heguiChecker.checkRisk();
                }
            }
        }
    }

    private void initToolbar() {
        // A play is recorded only for a logged-in user with a non-empty live id.
        if (UserCache.getCurrentUser().isLogined() && !StringUtils.isEmpty(liveId)) {
            // 此处为统计
            SimuRequests.addPlayRecord(UserCache.getCurrentUser().getHboneNo(),
                    liveId, "2", "", 0, this);
        }
    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @Override
    public String getPageParams() {
        return liveId;
    }

    public String getPageId() {
        return liveId;
    }


}
