/*
 * Carries out the native side of H5 bridge actions for one web fragment: opening login, trade,
 * fund, info, help and web pages, launching external apps, sharing, password dialogs, downloads
 * and user-info queries. Most actions resolve a module provider through ARouter and do nothing for
 * that step when none is returned. The others route with Navigator or RouterHelper from the held
 * fragment. Results go back to the page through WebViewUtils.callJs on the held WebView, either
 * directly, after the network reply in handleQuerUserInfo, or from shareCallbackListener when a
 * share finishes. The fragment, WebView and launch source are fixed at construction.
 */
package html5.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushDispatch;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.entity.ShareEntity;

import html5.AbsFragWebView;
import html5.WebViewUtils;
import html5.bridge.H5ActionHandler;
import html5.bridge.WebTabListener;
import html5.entity.OpenAppBean;
import html5.entity.WebNavBar;
import html5.net.Html5Requests;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：业务功能跳转
 */
public class HbUrlHandlerUtils implements H5ActionHandler {

	/**
	 * Supplies the activity for dialogs, intents, routing and sharing, and is the source fragment
	 * for page launches.
	 */
	private AbsHbFrag mFragment;
	/**
	 * Passed to PushDispatch and to the public fund detail page as the launch source.
	 */
	private String mLaunchSource;
	/**
	 * Target of every JavaScript callback sent back to the page.
	 */
	private WebView mWebView;

	public HbUrlHandlerUtils(AbsHbFrag frag, WebView mWebView, String launchSource) {
		this.mFragment = frag;
		this.mWebView = mWebView;
		this.mLaunchSource = launchSource;
	}

	/**
	 * 业务跳转页面
	 */
	@Override
	public void handleJumpPage(String businessType) {
		// The business type string is dispatched as a URL, with the launch source attached.
		PushDispatch dispatch = new PushDispatch(mFragment.getActivity(), mLaunchSource);
		dispatch.dispatchUrl(businessType, null, true);
	}

	/**
	 * PINcode校验
	 */
	private PayDialog mPayDialog = null;

	@Override
	public void handleTradePwd() {
		// Password-only dialog: entering a password just dismisses it, and the dialog's launcher
		// action opens the forgot-password flow.
		PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(mFragment);
		builder.setMode(PayContract.PayMode.MODE_ONLY_PWD_VIEW)
				.setPasswordListener(new PayContract.PasswordListener() {
					@Override
					public void onPwdCallback(String pwd, Object holdData, int mode) {
						if (mPayDialog != null) {
							mPayDialog.dismiss();
						}
					}
				}).setLauncherListener(new PayContract.LauncherListener() {
			@Override
			public void onLauncher() {
				launchForgetPwd();
			}
		}).show();
		// The dialog reference is read after show(), so the password listener can dismiss the
		// dialog that was just built.
		mPayDialog = builder.getDialog();
	}

	/**
	 * 启动忘记交易密码
	 */
	@Override
	public void launchForgetPwd() {
		IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
		if (provider != null) {
			// Request code 32 goes to the user module's forgot-password page, with this fragment
			// as the caller.
			provider.launchForgetTradePwd(mFragment, 32);
		}
	}

	/**
	 * 打开外部应用
	 */
	@Override
	public void handleOpenApp(Map<String, String> indoMap) {
		try {
			// Accepts two shapes: a "params" JSON decoded to OpenAppBean, whose android part gives
			// the URL and the copy text, or the flat keys "adAddress" and "copy". Any exception,
			// including one from a bean without an android part, is printed and the action is
			// dropped.
			if (indoMap.containsKey("params")) {
				OpenAppBean bean = GsonUtils.toObj(indoMap.get("params"), OpenAppBean.class);
				if (bean != null) {
					OpenAppBean.OpenAndroidInfo info = bean.getAndroid();
					openApp(info.getOpenUrl(), info.getCopy());
				}
			} else {
				String adAddress = indoMap.get("adAddress");
				String copy = indoMap.get("copy");
				openApp(adAddress, copy);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openApp(String adAddress, String copy) {
		// This one package id gets a confirmation dialog. Any other address has its copy text put
		// on the clipboard first and is then launched through SysUtils.
		if ("com.tencent.mm".equals(adAddress)) {
			showDlgToWechat(mFragment, copy);
		} else {
			SysUtils.copyText(FundApp.getApp(), copy);
			SysUtils.openApp(adAddress, FundApp.getApp());
		}
	}

	@Override
	public void showDlgToWechat(final AbsHbFrag fragment, String data) {

		String copyData = "示例理财";
		// Null or empty data falls back to the fixed default text, so the clipboard is always
		// written before the dialog appears.
		if (StringUtils.isEmpty(data)) {
			copyData = "示例理财";
		} else {
			copyData = data;
		}

		SysUtils.copyText(FundApp.getApp(), copyData);
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle("微信公众号");
		builder.setMessage("公众号已复制到剪贴板");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Launches the package only if it is installed; otherwise a toast tells the user
				// it is missing or unsupported.
				if (SysUtils.checkAPK("com.tencent.mm", fragment.getActivity())) {
					SysUtils.openApp("com.tencent.mm", fragment.getActivity());
				} else {
					AppLog.showToast("未安装微信或者安装的版本不支持");
				}
			}
		});
		builder.create().show();
	}

	@Override
	public void handleBackApp() {
		// Finishes the whole hosting activity, not just the fragment.
		mFragment.getActivity().finish();
	}

	/**
	 * 处理交易密码重置
	 */
	@Override
	public void handleModify() {
		IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
		// With no user provider the user counts as logged out, so the login page opens instead.
		boolean isLogin = provider != null? provider.isLogin(): false;
		if (isLogin) {
			launchForgetPwd();
		} else {
			handleLogin();
		}
	}

	/**
	 * 查询用户信息并回调H5
	 */
	@Override
	public void handleQuerUserInfo(final HashMap<String, String> data, final String callbackId) {
		final String id = data.get("id");
		String params = data.get("params");
		IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
		// Without a user provider the customer number is sent as an empty string.
		String custNo = provider != null? provider.getCustNo(): "";
		String wifiMac = SysUtils.getWifiMac(FundApp.getApp());
		String imei = SysUtils.getImei(FundApp.getApp());
		String tel = SysUtils.getPhoneNumber(FundApp.getApp());
		Map<String, String> paramsMap = GsonUtils.toObj(params, new TypeToken<Map<String, String>>() {
		}.getType());
		// Missing or unparseable params give a null map, which is replaced by an empty one so the
		// device fields can still be added. The device fields and id overwrite any keys of the
		// same name that the page sent.
		if (paramsMap == null) paramsMap = new HashMap<String, String>();
		paramsMap.put("imei", imei);
		paramsMap.put("phoneNumber", tel);
		paramsMap.put("mac", wifiMac);
		paramsMap.put("custNo", custNo);
		paramsMap.put("id", id);
		// The reply is wrapped as {"header":{"contentCode","contentMsg"},"body":...}. Success
		// gives "0000" and the dto body. A null or failed result gives "1111" and no body, e.g.
		// {"header":{"contentCode":"1111","contentMsg":"1111"}}.
		Html5Requests.requestWap(paramsMap, 1, new IReqNetFinished() {
			@Override
			public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
				Map<String, Object> returnMap = new HashMap<String, Object>();
				Map<String, Object> mapHeader = new HashMap<String, Object>();
				String str;
				if (result != null && result.isSuccess()) {
					SimpleDto dto = (SimpleDto) result.mData;
					mapHeader.put("contentCode", "0000");
					mapHeader.put("contentMsg", "0000");
					returnMap.put("body", dto.getbody());
				} else {
					mapHeader.put("contentCode", "1111");
					mapHeader.put("contentMsg", "1111");
				}
				returnMap.put("header", mapHeader);
				str = GsonUtils.toJson(returnMap);
				String id = data.get("id");
				// The page's callback id and the request id go back together with the JSON string.
				WebViewUtils.callJs(mWebView, callbackId, id, str);
			}
		});

	}

	/**
	 * 获取基金公共参数。
	 */
	@Override
	public void handleGetAppInfo(String event) {
		// The app's public parameters are serialized to JSON and passed to the JavaScript function
		// named by event.
		String info = GsonUtils.toJson(FundApp.getApp().getPublicParams());
		WebViewUtils.callJs(mWebView, event, info);
	}

	@Override
	public void handleNavigation(WebTabListener callBack, Map<String, String> indoMap) {
		// The message map is converted to a WebNavBar and handed to the tab listener, such as
		// HandlerWebTitleCallback.onWebNativeBar. A null listener drops it.
		WebNavBar event = WebViewUtils.toNavBar(indoMap);
		if (callBack != null) {
			callBack.onWebNativeBar(event);
		}
	}

	/**
	 * 处理普通搜索、私募免费搜索
	 */
	@Override
	public void handleSearch(String id) {

		// "private" maps to search type 2 and "open" to 1; anything else, including null, stays 0.
		int type = 0;
		if ("private".equals(id)) {// H5私募搜索
			//私募
			type = 2;
		} else if ("open".equals(id)) {// H5普通公募搜索
			//公募
			type = 1;
		}
		IGmProvider iGmfrag = ARouter.getInstance().navigation(IGmProvider.class);
		if (iGmfrag != null) {
			iGmfrag.launchSearch(mFragment.getActivity(),type);
		}
	}

	/**
	 * 交易跳转
	 */
	@Override
	public void handleTrade(String callId, String tradeUrl) {
		ICommonProvider iCommon = ARouter.getInstance().navigation(ICommonProvider.class);
		// Each call id maps to a trade type. Save, buy and fixed-investment also log a visit
		// event, even when no provider is found. Save and fixed-investment both log
		// TRADE_SAVE_VISIT. Unknown ids navigate to code 2050.
		if ("cq".equals(callId)) {// 存钱
			if (iCommon != null) {
				iCommon.launchTradeWithArgs(mFragment, "TI_SAVE_MONEY", null, null);
			}
			GlobalApp.getApp().getAnalyticsHelper().onEvent(mFragment.getActivity(),"TRADE_SAVE_VISIT","from","通用WAP页面");
		} else if ("qq".equals(callId)) {// 取钱
			if (iCommon != null) {
				iCommon.launchTradeWithArgs(mFragment, "TI_DRAW_MONEY", null, null);
			}
		} else if ("sh".equals(callId)) {// 赎回
			if (iCommon != null) {
				iCommon.launchTrade(mFragment, "TI_SELL_FUND", tradeUrl, null);
			}
		} else if ("rg".equals(callId) || "sg".equals(callId)) {// 认购申购
			if (iCommon != null) {
				iCommon.launchTrade(mFragment, "TI_BUY_FUND", tradeUrl, null);
			}
			GlobalApp.getApp().getAnalyticsHelper().onEvent(mFragment.getActivity(), "TRADE_PURCHASE_VISIT","from","通用WAP页面");
		} else if ("dt".equals(callId)) {// 定投交易
			if (iCommon != null) {
				iCommon.launchTrade(mFragment, "TI_FIXED_INVESTMENT", tradeUrl, null);
			}
			GlobalApp.getApp().getAnalyticsHelper().onEvent(mFragment.getActivity(),"TRADE_SAVE_VISIT","from","通用WAP页面");
		} else {
			Navigator.with(mFragment).navigate(2050);
		}
	}

	/**
	 * 资讯详情
	 */
	@Override
	public void handleInfoView(String callId, String infoId) {
		Bundle bundle;
		ICommonProvider iCommon = ARouter.getInstance().navigation(ICommonProvider.class);
		if (iCommon == null) {
			return;
		}
		int status = 1;
		// "opinion" builds the info URL with status 2; any other call id uses 1.
		if (StringUtils.isEqual("opinion", callId)) {
			status = 2;
		}
		String targetUrl = iCommon.buildInfoUrl(infoId, status);
		// The built URL opens in a new /web/FragWebView page titled with the info-detail label.
		bundle = BundleBuilder.build("资讯正文", "IT_URL", targetUrl);
		RouterHelper.launchFrag(mFragment, "/web/FragWebView", bundle);
	}

	/**
	 * 跳转到基金详情
	 */
	@Override
	public void handleFundView(boolean isPrivate, String productId) {
		// Private products go to the sm provider. Public ones go to the gm provider, which also
		// receives the launch source.
		if (isPrivate) {
			//私募
			ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
			if (ism != null) {
				ism.launchFundDetail(mFragment, 0, productId, "", 0);
			}
		} else {
			IGmProvider igm = ARouter.getInstance().navigation(IGmProvider.class);
			if (igm != null) {
				igm.launchFundDetail(mFragment, productId, "", "", mLaunchSource, 0);
			}
		}
	}

	/**
	 * 分享
	 */
	@Override
	public void handleShare(HashMap<String, String> dataMap, String callbackId) {
		String params = dataMap.get("params");
		// The params JSON is handed to the share helper, and the outcome reaches the page through
		// shareCallbackListener.
		FundApp.getApp().getShareHelper().shareJson(mFragment.getActivity(), params, shareCallbackListener);
	}

	/**
	 * 低版本的分享
	 */
	@Override
	public void handleShareLowVersion(HashMap<String, String> dataMap, String callbackId) {
		String title = dataMap.get("title");
		String detail = dataMap.get("detail");
		String url = dataMap.get("url");
		// Builds a share entity from the flat title, detail and url keys, with no image argument.
		ShareEntity shareEntity = new ShareEntity(title, detail, url, null);
		FundApp.getApp().getShareHelper().share(mFragment.getActivity(), shareEntity, shareCallbackListener, "通用WEB");
	}

	/**
	 * 新版统一分享
	 */
	@Override
	public void handleShareNew(HashMap<String, String> dataMap) {
		// Without a "params" key nothing is shared.
		if (dataMap.containsKey("params")) {
			String params = dataMap.get("params");
			FundApp.getApp().getShareHelper().shareJson(mFragment.getActivity(), params, shareCallbackListener);
		}
	}

	/**
	 * 分享
	 */
	@Override
	public void handActionShare(String callbackId) {
		// The argument itself is passed to the share helper as the share JSON.
		GlobalApp.getApp().getShareHelper().shareJson(mFragment.getActivity(), callbackId, shareCallbackListener);
	}

	/**
	 * @param checkLogin 是否检测登陆
	 */
	@Override
	public void handleLogin(boolean checkLogin, String cbId, String cbName) {
		IUserProvider iUser = ARouter.getInstance().navigation(IUserProvider.class);
		boolean isLogin = iUser != null? iUser.isLogin(): false;
		// Logged in: calls cbName in the page directly. Logged out with checkLogin false: opens
		// login. Logged out with checkLogin true: only cbId "1" opens registration, and anything
		// else does nothing.
		if (isLogin) {
			WebViewUtils.callJs(mWebView, cbName);
		} else {
			if (!checkLogin) {
				//不检测已登陆，直接调转
				handleLogin();
			} else {
				//检测已登陆，未登陆时按需去注册
				if (!StringUtils.isEmpty(cbId) && "1".equals(cbId)) {
					//直接去注册
					handleRegister();
				}
			}
		}
	}

	@Override
	public void handleLogin() {
		// Login and registration both pass IT_FROM_TRADE true and differ only in the navigation
		// code, 128 versus 256.
		Navigator.with(mFragment).setArgs(BundleBuilder.build("", "IT_FROM_TRADE", true))
				.navigate(128);
	}

	@Override
	public void handleRegister() {
		Navigator.with(mFragment).setArgs(BundleBuilder.build("", "IT_FROM_TRADE", true))
				.navigate(256);
	}

	@Override
	public void handleGesturLogin() {
		// Runs the gesture check with a result callback that does nothing.
		GestureChecker.check(mFragment.getActivity(), (mark, data) -> {
		});
	}

	/**
	 * 绑卡
	 */
	@Override
	public void handleBindCard() {
		IUserProvider iUser = ARouter.getInstance().navigation(IUserProvider.class);
		// Without a user provider the bind-card page is not opened.
		if (iUser == null) return;
		iUser.launchBindCard(mFragment, null);
	}

	/**
	 * 银行卡管理
	 */
	@Override
	public void handleCardManagement() {
		IUserProvider iUser = ARouter.getInstance().navigation(IUserProvider.class);
		boolean isLogin = iUser != null? iUser.isLogin(): false;
		if (isLogin) {
			// Logged-in users open the card page with mode 5 and code 1026; everyone else is sent
			// to login.
			Navigator.with(mFragment).setMode(5)
					.navigate(1026);
		} else {
			handleLogin();
		}
	}

	/**
	 * 回调用户信息
	 *
	 * @param cbName 回调的js方法
	 * @param cbId   用于生成参数
	 */
	@Override
	public void handleUserInfo(String cbName, String cbId) {
		String js;
		// Argument text built from cbId by WebViewUtils is passed to the JavaScript function
		// cbName.
		js = WebViewUtils.buildParams(false, false, cbId);
		WebViewUtils.callJs(mWebView, cbName, js);
	}

	/**
	 * 打开apk下载地址
	 */
	@Override
	public void handleDownloadApk(String data) {
		// A generic VIEW intent, so whichever activity handles the URI opens it, e.g. a browser
		// for an http link.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(data));
		mFragment.getActivity().startActivity(intent);
	}

	@Override
	public void handleContacts() {

	}

	@Override
	public void handleFinance() {
	}

	/**
	 * 帮助中心
	 */
	@Override
	public void handleHelpCenter(String data) {
		ICommonProvider iCommon = ARouter.getInstance().navigation(ICommonProvider.class);

		if (iCommon != null) {
			// Opens the help page, with the page's data passed as the last argument.
			iCommon.openPage(mFragment.getActivity(), "HELP_NEW", null,
					null, data);
		}
	}
	/**
	 * 打开通用网页
	 */
	@Override
	public void handleCommonWap(HashMap<String, String> dataMap) {
		String url = dataMap.get("url");//跳转的地址
		String loginStr = dataMap.get("needLogin");//是否需要登陆，1表示需要
		// Only the exact string "1" requires login, and the result travels as the boolean IT_ID.
		boolean loginOrNot = "1".equals(loginStr) ? true : false;

		Bundle bundle = BundleBuilder.build(null, "IT_TYPE", false, "IT_URL", url, "IT_ID", loginOrNot);

		RouterHelper.launchFromActivity(mFragment.getActivity(), "/web/FragWebView", bundle);
	}

	/**
	 * 意见反馈
	 */
	@Override
	public void handleFeedback() {
		RouterHelper.launchFromActivityForResult(mFragment.getActivity(), "/setting/FragSetFeedback", BundleBuilder.build("意见反馈"), 32);
	}

	/**
	 * 下载文件
	 *
	 * @param dataMap 下载参数
	 */
	@Override
	public void handleDownload(HashMap<String, String> dataMap) {
		String downLoadUrl = dataMap.get("downloadUrl");
		//开始下载
		String autoInstall = dataMap.get("autoOpen");
		// autoOpen "1" asks the downloader to open the file when it finishes; any other value does
		// not.
		UrlOpener.download(downLoadUrl, null, StringUtils.isEqual("1", autoInstall));
	}

	/**
	 * hb://localView
	 * 加载本地H5资源
	 */
	@Override
	public void handLocalView(HashMap<String, String> dataMap) {
		String path = dataMap.get("path");
		// A missing or empty path shows a toast instead of opening a page.
		if (StringUtils.isEmpty(path)) {
			AppLog.showToast("hb://localView path is null");
		} else {
			// The path is turned into a local file URL and opened in a new web page.
			String url = WebViewUtils.buildLocalFileUrl(path);
			Bundle bundle = BundleBuilder.build(null,
					"IT_TYPE", false,
					"IT_URL", url);
			RouterHelper.launchFromActivity(mFragment.getActivity(), "/web/FragWebView", bundle);
		}
	}

	/**
	 * 更新离线包
	 */
	@Override
	public void handUpdateH5Version(HashMap<String, String> dataMap) {
		// Runs a global service request with code 11 and no result listener.
		FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0,"app HB h5 update",11),null);
	}

	/**
	 * 打开视频
	 */
	@Override
	public void handOpenVideoPlayer(HashMap<String, String> params) {
		if (params == null)
			return;
		//播放回调延迟执行
		if (mFragment instanceof AbsFragWebView) {
			((AbsFragWebView) mFragment).setCallbackPending(true);
		}
		String title = params.get("title");
		String url = params.get("param");
		String id = params.get("videoId");
		String time = params.get("time");
		// The player opens only when "param" holds a non-empty URL. The title, videoId and time
		// travel along as the title, IT_ID and IT_VALUE_1.
		if (!StringUtils.isEmpty(url)) {
			Bundle bundle = BundleBuilder.build(title, "IT_URL", url, "IT_ID", id, "IT_VALUE_1", time);
			RouterHelper.launchWithActivity(mFragment, "/sm/AtyVideoPlayer", "/sm/FragVideoPlayer", bundle, 0,32);
		}
	}

	@Override
	public void handleCommnets() {
	}

	@Override
	public void handleUpdateNative() {

	}

	@Override
	public void handleWebViewRefush() {
	}

	/**
	 * 分享结果回调
	 */
	public ShareCallback shareCallbackListener = new ShareCallback() {
		// Success reports the platform id as a string, with true, to the page.
		@Override
		public void onSuccess(int platform, Object... data) {
			WebViewUtils.invokeShareCallback(mWebView, "" + platform, true);
		}

		// Cancelling sends nothing back to the page.
		@Override
		public void onCancel(int platform) {
		}

		// An error reports false to the page and also shows the share helper's error message for
		// that platform.
		@Override
		public void onError(int platform) {
			WebViewUtils.invokeShareCallback(mWebView, "" + platform, false);
			FundApp.getApp().getShareHelper().showShareError(mFragment.getActivity(), platform);
		}

	};
}
