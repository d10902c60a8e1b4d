/*
 * Drives the about page: loadData fills in the version, the service phone number and the optional
 * more-apps row, and onXmlBtClick sends row taps to web pages, the public-account page, the
 * dialer, an update check or another app. The update check is asynchronous: the tap shows a
 * progress dialog, and onReqNetFinished hides it and shows the result. AtySecret can be opened
 * from the logo by a long press in debug builds, or by ten quick taps. The view fields are filled
 * in by FragAbout_ViewBinding before initViews runs.
 */
package com.evlavo.fund.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.upgrade.UpdateChecker;
import com.evlavo.upgrade.UpdateManagerDialog;
import com.evlavo.upgrade.UpDateInfo;

/**
 * 基金介绍.
 */
public class FragAbout extends AbsHbFrag implements IReqNetFinished {

    /**
     * Filled in by FragAbout_ViewBinding and reset to null when it unbinds.
     */
    @BindView(R.id.iv_about_fund)
    ImageView mIvAboutFund;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.iv_logo_last)
    ImageView mIvLogoLast;

    @BindView(R.id.iv_logo_bottom)
    ImageView mIvLogoBottom;


    @BindView(R.id.ll_more_app)
    LinearLayout llMoreApp;
    @BindView(R.id.tv_server_tel)
    TextView mTvServerTel;
    /**
     * Created on first use and reused; shared by the update-check tap and onReqNetFinished.
     */
    private ProgressDialog progressDialog;

    /**
     * Time of the last accepted launch in launchIntentOrEmpty, used for its one-second throttle.
     */
    private long lastNavigateTime;
    /**
     * State of the ten-tap counter; lastClickTime marks the first tap of the current streak.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @BindView(R.id.test_bugly)
    TextView testBugly;

    /**
     * Does nothing if the dialog is already in the requested state, so repeated show or hide calls
     * are harmless.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("正在检查更新...");
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_about;
    }

    @Override
    protected void initViews(View v, Bundle sis) {
        // Returning true consumes the long press, so the click listener below does not also count
        // it as a tap.
        mIvAboutFund.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //进入测试模式
                if (ApiConfig.isDebug()) {
                    startActivity(new Intent(getActivity(), AtySecret.class));
                }
                return true;
            }
        });

        mIvAboutFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is measured from the first tap of a streak, because later taps do not
                // move lastClickTime. Taps at 0, 200, …, 1800 ms reach ten and open AtySecret; a
                // tap at 2100 ms starts a new streak at 1.
                if (System.currentTimeMillis() - lastClickTime > 2000) {
                    lastClickTime = System.currentTimeMillis();
                    clickCount = 1;
                } else {
                    clickCount++;
                }
                if (clickCount == 10) {
                    startActivity(new Intent(getActivity(), AtySecret.class));
                    // After opening, the count restarts at 1, so nine more taps inside the same
                    // window open the screen again.
                    clickCount = 1;
                }
            }
        });
        // The test row is shown only when ApiConfig enables it; a tap shows the text from
        // getBuglyTestTag.
        testBugly.setVisibility(ApiConfig.isBuglyTestEnabled() ? View.VISIBLE : View.GONE);
        testBugly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.showMessage(getBuglyTestTag());
            }
        });
    }

    @Override
    protected void loadData(Bundle sis) {
        // Only a stored value of exactly "1" shows the more-apps row; a missing value defaults to
        // "" and hides it.
        boolean moreApp = "1".equals(GlobalApp.getApp().getsF().getString("MORE_DOWNLOAD_FLAG", ""));
        ViewUtils.setVisibilityIfChanged(llMoreApp, moreApp ? View.VISIBLE : View.GONE);
        String versionName = SysUtils.getVersionName(getActivity().getApplicationContext());
        mTvVersion.setText(getString(R.string.set_summary_checkupdate, versionName));
        mTvServerTel.setText(PhoneNumbers.getServerPhone(false));
        ScrollFitHelper.updateViewVisibility(getActivity(), mScrollView, mIvLogoBottom, mIvLogoLast);
    }

    /**
     * Returns false for ids it does not handle, so the caller can process those taps.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_about) {
            openAboutPage();
        } else if (id == R.id.lay_weixin) {
            openWechatPage();
        } else if (id == R.id.lay_server) {
            callServerTel();
        } else if (id == R.id.lay_version_check) {
            // The request is tagged with handle type 1, which onReqNetFinished checks before
            // showing a result; the dialog is hidden there.
            showProgressDialog(true);//显示进度框
            UpdateChecker.check(1, this);
        } else if (id == R.id.lay_cxg) {
            String url = "http://www.fundsite.example/mobile/mini/cxg/";
            String packageName = "evlavo.android.piggy";
            openMoreApp(getString(R.string.set_title_app_chuxuguan), url, packageName);
        } else if (id == R.id.lay_complaint) {
            openComplaintPage();
        } else if (id == R.id.tv_user_private) {
            String userPrivate = UrlUtils.buildUrl(ApiConfig.getH5BaseUrl(), "/subject/zjh5/agreement201601/hmjjyszczy.html");
            RouterHelper.navigate(getActivity(), "/web/FragWebView",
                BundleBuilder.build("示例基金隐私政策指引", "IT_URL", userPrivate), 0);
        } else {
            return false;
        }
        return true;
    }

    /**
     * @param title   工程名称
     * @param url     未安装时打开的地址
     * @param address 应用包名
     */
    private void openMoreApp(String title, String url, String address) {
        // Opens the installed app when the package has a launch intent, otherwise opens the web
        // page and records an analytics event. Any exception, such as no activity able to handle
        // the view intent, is only printed.
        try {
            PackageManager mPackageManager = getActivity().getPackageManager();
            Intent intent = mPackageManager.getLaunchIntentForPackage(address);
            if (intent != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), "MORE_APP", "for", title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openComplaintPage() {
        //投诉建议
        RouterHelper.navigate(FragAbout.this, "/web/FragWebView",
            BundleBuilder.build("投诉建议", "IT_URL", "https://zt.fundsite.example/subject/tzztscllc/"), 0);
    }

    private void openAboutPage() {
        //关于页面url
        Bundle args = new Bundle();
        // The relative path is joined to the H5 base URL, so the page follows whichever server
        // ApiConfig points at.
        String url = "subject/zjh5/about/aboutzj.html";
        url = UrlUtils.buildUrl(ApiConfig.getH5BaseUrl(), url);
        args.putString("IT_URL", url);
        args.putString("IT_NAME", "了解示例");
        RouterHelper.navigate(FragAbout.this, "/web/FragWebView", args, 0);
    }

    private void openWechatPage() {
        RouterHelper.navigate(FragAbout.this, "/setting/FragAboutWechat",
            BundleBuilder.build("示例基金", new Object[0]), 0);
    }

    /**
     * The progress dialog is hidden for every result, but a message is shown only for handle type
     * 1. A failed request or null data shows "no update"; a version flag of "2" means already up
     * to date; anything else opens UpdateManagerDialog.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
        showProgressDialog(false);//隐藏进度条
        if (rst.mReqOpt.getHandleType() == 1) {
            if (!rst.isSuccess() || rst.mData == null) {
                showToast("没有检测到更新", false);
            } else {
                UpDateInfo info = (UpDateInfo) rst.mData;
                if (StringUtils.isEqual((Object) info.getVersionNeedUpdate(), (Object) "2")) {
                    showToast("当前已是最新版本！", false);
                } else {
                    new UpdateManagerDialog(getActivity(), info).show();
                }
            }
        }
    }

    /**
     * Ignores calls within 1000 ms of the last accepted one; taps at 0 and 600 ms start only one
     * launch. A null intent shows params as a fragment instead, which needs the host activity to
     * be an AtyEmpty.
     */
    private void launchIntentOrEmpty(Intent intent, AbsFragMger.TransactionParams params) {
        long time = System.currentTimeMillis();
        if (time - lastNavigateTime > 1000) {
            if (null != intent) {
                startActivity(intent);
            } else {
                ((AtyEmpty) getActivity()).showFragment(params);
            }
            lastNavigateTime = time;
        }
    }

    private void callServerTel() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        launchIntentOrEmpty(new Intent(Intent.ACTION_DIAL, uri), null);
    }

    /**
     * Text shown by the testBugly row.
     */
    public String getBuglyTestTag() {
        return "第三次灰度包测试，修复后---》33333";
    }
}
