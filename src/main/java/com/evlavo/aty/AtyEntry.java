/*
 * Decides what the app shows at launch: the remote-login fragment, the splash fragment, or a
 * direct jump to AtyTbMain, possibly carrying a push or deep-link target. handleIntent either runs
 * startInit at once or, when app run flag 8 is set, waits for the INIT_RECEIVER_ACTION broadcast
 * to run it. startInit starts the announcement, server-time and user-info requests. It then builds
 * mFlags from the intent and preferences, prepares the main activity and shared requests, shows
 * the first page and asks for the server sync. launchMain reads state left by those steps (mFlags,
 * pushTarget, hasAnnounce, hostDistribution), so startInit must have run before it.
 */
package com.evlavo.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.api.UrlRequester;
import com.evlavo.entity.InitUpdateInfs;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.AtyStack;
import com.evlavo.fund.base.FragHelper;
import com.evlavo.fund.base.event.EventDispatcher;
import com.evlavo.fund.base.launch.ActivityLauncher;
import com.evlavo.fund.launcher.FragSplash;
import com.evlavo.fund.other.FragHomeWebView;
import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.account.AccountManager;
import com.evlavo.fund.user.account.FragRemoteLogin;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.compont.ComponentHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.flag.Flags;
import com.evlavo.lib.net.ReqOpt;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.manager.ServerTimeManager;
import com.evlavo.push.MsgDialog;

import html5.FragWebView;
import html5.H5Helper;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本Activity 完成 应用闪屏(应用启动时转调用Activity)引导页 及 推送跳转到详情页面
 *
 */
public class AtyEntry extends AtyEmpty implements DataCallback {

	/**
	 * Action that InitReceiver listens for on the local broadcast manager; the receiver is
	 * registered only on the run-flag-8 path of handleIntent.
	 */
	public static final String INIT_RECEIVER_ACTION = "RECEIVER_INIT_START";

	/** 标记是第一次启动应用 */
	public static final int FLAG_FIRST_START = 2;
	/** 标记是默认都没运行(启动时必然显示页面为标记) */
	public static final int FLAG_DEFAULT = 4;
	/** 标记是远程登录 */
	public static final int FLAG_REMOTE_LOGIN = 8;
	/** 标记是推送跳转详情 */
	public static final int FLAG_PUSH = 16;
	/**
	 * Added by jumpHome when called from the splash; launchMain then puts a true IT_URL extra on
	 * the main intent.
	 */
	public static final int FLAG_SHOW_H5 = 32;

	/** App同步接口请求的处理类型 */
	private static final int HANDLE_START_SYNC = 1;

	/** 默认最大等待时长 */
	public static final Long DELAY_LONG_MS = 6000L;
	/** 正常等待时长 */
	public static final Long DELAY_SHORT_MS = 4000L;

	/**
	 * Deferred start: a matching local broadcast runs the full startup sequence on this activity.
	 */
	public class InitReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (INIT_RECEIVER_ACTION == intent.getAction()) {
				printLog(TAG, "重新启动进入广播跳转首页");
				startInit();
			}
		}
	}

	/**
	 * Built by buildFlags inside startInit; every launch decision reads it, so it is null before
	 * startInit has run.
	 */
	private Flags mFlags;
	/**
	 * Recreated by checkGlobalAppCreated on each handleIntent and only appended to.
	 */
	private StringBuilder log;
	/**
	 * Created on the first requestServerSync that passes its checks; because later calls reuse it,
	 * the sync request is issued at most once per activity instance.
	 */
	private InitUpdateInfs<ReqOpt> updateRequester;

	/**
	 * Target from push extras or a deep link; a non-null value sets FLAG_PUSH and is sent to
	 * AtyTbMain as INTENT_ID.
	 */
	private String pushTarget;
	private long startTime;
	/**
	 * True only when the stored account reports a login but the in-memory user is not logged in;
	 * with FLAG_REMOTE_LOGIN it selects the remote-login page.
	 */
	private boolean needRemoteLogin;
	/**
	 * Set from a successful sync response; launchMain uses its H5 home URL when non-empty, and it
	 * stays null until then.
	 */
	private HostDistributionProtos.HostDistribution hostDistribution;

	/**
	 * Set from the announcement response; when true, launchMain opens the notice page and returns
	 * without finishing this activity.
	 */
	private boolean hasAnnounce = false;

	/**
	 * At most one instance stays registered: handleIntent unregisters the old one first, and
	 * onDestroy unregisters and clears it.
	 */
	private InitReceiver mInitReceiver;

	/**
	 * Hides both the support action bar and mBarView, but only when an action bar exists.
	 */
	@Override
	protected void hideActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
			mBarView.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets startTime for each intent; checkGlobalAppCreated clears run flag 8, so only the first
	 * intent after that flag was set waits for the broadcast.
	 */
	@Override
	protected void handleIntent(Intent intent) {
		startTime = System.currentTimeMillis();
		if (checkGlobalAppCreated()) {
			// Unregistering first keeps a repeated intent from leaving two receivers registered.
			if (mInitReceiver != null) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(mInitReceiver);
			}
			mInitReceiver = new InitReceiver();
			LocalBroadcastManager.getInstance(this).registerReceiver(mInitReceiver,
					new IntentFilter(INIT_RECEIVER_ACTION));
		} else {
			startInit();
		}
	}

	/**
	 * The three requests go out first; buildFlags must then run before prepareStartup,
	 * launchFirstPage and launchMain read mFlags, and the sync request comes last.
	 */
	private void startInit() {
		checkAnnounce();
		checkServerTime();
		queryUserInfo();

		mFlags = buildFlags();
		prepareStartup();
		launchFirstPage();
		requestServerSync();
		LogUtils.d(TAG, "start time:" + (System.currentTimeMillis() - startTime));
	}

	/**
	 * Called from onRequestResult after the sync response, whatever its outcome; returns early for
	 * a push when AtyTbMain already exists.
	 */
	private void delayJump(boolean isOneselfHandle, boolean isSkipAnim) {
		if (!(mFlags.hasFlag(FLAG_REMOTE_LOGIN) && needRemoteLogin) && !mFlags.hasFlag(FLAG_FIRST_START)) {
			if (mFlags.hasFlag(FLAG_PUSH))
				;
		}
		if (mFlags.hasFlag(FLAG_PUSH) && hasMainAty()) {
			return;
		}

		if (isSkipAnim) {
			if (isOneselfHandle) {
				DELAY_LONG_MS.longValue();
			} else {
				DELAY_SHORT_MS.longValue();
			}
		} else {
			if (System.currentTimeMillis() - startTime < DELAY_SHORT_MS) {
				DELAY_SHORT_MS.longValue();
			}
		}
	}

	/**
	 * Posts to the app-wide handler; after the delay launchMain runs only if this activity is not
	 * already finishing.
	 */
	private void jumpAfterDelay(long delay) {
		GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					launchMain(null);
				}
			}
		}, delay);
	}

	/**
	 * True when AtyStack finds an AtyTbMain instance.
	 */
	private boolean hasMainAty() {
		return AtyStack.hasAty(AtyTbMain.class, null) != null;
	}

	/**
	 * Needs mFlags already built, since it adds to it before calling launchMain.
	 */
	public void jumpHome(boolean isFromSplash) {
		if (isFromSplash) {
			mFlags.addFlag(FLAG_SHOW_H5);
		}
		launchMain(null);
	}

	/**
	 * With no announcement, always ends in finish() so back from the main screen does not return
	 * here. A push bundle takes precedence over the caller's data.
	 */
	public void launchMain(Bundle data) {
		if (hasAnnounce) {
			ActivityLauncher.startFrag(this, AtyEmpty.class, FragWebView.class.getName(),ActivityLauncher.buildArgs("", "IT_TYPE", false,"IT_URL",com.evlavo.fund.core.url.UrlHelper.getUrl("PUBLIC_NOTICE"), "IT_VALUE_1", true) ,0);
			return;
		}
		Intent it = new Intent(this, AtyTbMain.class);
		overridePendingTransition(0, 0);

		if (mFlags.hasFlag(FLAG_PUSH)) {
			Bundle b = new Bundle();
			b.putString("INTENT_ID", pushTarget);
			b.putString("INTENT_TYPE", "PUSH_TYPE");
			it.putExtra("INTENT_TYPE", b);
			// CLEAR_TOP with SINGLE_TOP reuses an existing AtyTbMain and removes activities above
			// it, delivering the push bundle to that instance.
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		} else if (data != null) {
			it.putExtra("INTENT_TYPE", data);
		}
		// Storing the guide flag here stops the next launch's buildFlags from setting
		// FLAG_FIRST_START.
		if (mFlags.hasFlag(FLAG_FIRST_START)) {
			markGuideFinished();
		}

		if (mFlags.hasFlag(FLAG_SHOW_H5)) {
			it.putExtra("IT_URL", true);
		}

		// Null while the sync response has not arrived or did not succeed; startActivity is then
		// used directly.
		String homeUrl = hostDistribution != null ? hostDistribution.getH5HomeUrl() : null;

		if (StringUtils.isEmpty(homeUrl)) {
			startActivity(it);
		} else {
			ActivityLauncher.startFragWithIntent(this, it, FragHomeWebView.class.getName(),
					ActivityLauncher.buildArgs("掌上基金", "IT_TYPE", false, "IT_FROM", "WAP首页", "IT_URL", homeUrl), 0, 0);
		}
		finish();
	}

	/**
	 * Priority: remote login when flagged and needed; else first start goes straight to launchMain
	 * with no splash; else a push goes to launchMain if AtyTbMain exists, otherwise to a splash
	 * with IT_FROM=true; else a plain splash. Example: first launch with no extras gives flags 2,
	 * so launchMain runs and marks the guide finished.
	 */
	private void launchFirstPage() {
		FragHelper.FragEntry entry;
		if (mFlags.hasFlag(FLAG_REMOTE_LOGIN) && needRemoteLogin) {
			entry = new FragHelper.FragEntry(FragRemoteLogin.class.getName(), FragRemoteLogin.createArgs(true, true), 0);
			if (mFlags.hasFlag(FLAG_FIRST_START)) {
				markGuideFinished();
			}
		} else if (mFlags.hasFlag(FLAG_FIRST_START)) {
			launchMain(null);
			return;
		} else {
			if (mFlags.hasFlag(FLAG_PUSH)) {
				if (hasMainAty()) {
					launchMain(null);
					return;
				} else {
					Bundle b = new Bundle();
					b.putBoolean("IT_FROM", true);
					entry = new FragHelper.FragEntry(FragSplash.class.getName(), b, 0);
				}
			} else {
				entry = new FragHelper.FragEntry(FragSplash.class.getName(), null, 0);
			}
		}
		entry.setTransition(-1);
		// Skips showing the fragment when the activity is already closing.
		if (!isFinishing())
			showFragment(entry);
	}

	public void markGuideFinished() {
		// commit() writes synchronously, so both keys are stored before the caller goes on to
		// finish the activity.
		GlobalApp.getApp().getPreferences().edit().putBoolean("SF_FINISHED_GUIDE", true).putBoolean("fistStartApp", true)
				.commit();
	}

	/** 判断是否欢迎页 */
	private Flags buildFlags() {
		// Example: a later launch with no extras and a finished guide sets no flag, so
		// FLAG_DEFAULT (4) is added; IT_TYPE "piggy" gives FLAG_REMOTE_LOGIN instead of a push
		// lookup.
		Intent it = getIntent();

		boolean isPush = false;
		// Counts as a first start while SF_FINISHED_GUIDE is missing or false.
		boolean isGuidFirst = !GlobalApp.getApp().getPreferences().getBoolean("SF_FINISHED_GUIDE", false);

		if (it != null) {
			String target = it.getStringExtra("IT_TYPE");
			isPush = StringUtils.isEqual((Object) "piggy", (Object) target);

			if (!isPush) {
				pushTarget = getPushUrl(it);
			}
		}

		// Parses as (!checkLoginState() || isLogined()) ? false : true; short-circuiting skips
		// getUser() when the account check fails.
		needRemoteLogin = !checkLoginState() || UserManager.getUser().isLogined() ? false : true;

		Flags flags = new Flags();
		if (isPush) {
			flags.addFlag(FLAG_REMOTE_LOGIN);
		} else if (pushTarget != null) {

			flags.addFlag(FLAG_PUSH);
		}
		if (isGuidFirst) {
			flags.addFlag(FLAG_FIRST_START);
		}
		// FLAG_DEFAULT is set only when no other flag was added.
		if (flags.getFlags() == 0) {
			flags.addFlag(FLAG_DEFAULT);
		}
		return flags;
	}

	/**
	 * Push extras are parsed first; the deep-link URI is used only when they yield no target.
	 */
	private String getPushUrl(Intent it) {

		MsgDialog mMsgDialog;
		String url;
		mMsgDialog = new MsgDialog(this, null);
		url = mMsgDialog.parseTarget(it.getExtras());
		if (url == null) {
			url = parseSchemeTarget(it);
		}
		return url;
	}

	/** 检查应用是否刚创建，并清除该标记 */
	private boolean checkGlobalAppCreated() {
		this.log = new StringBuilder();
		// Clearing run flag 8 means only the first entry after it was set waits for the broadcast.
		if (GlobalApp.getApp().getRunFlags().hasFlag(8)) {
			GlobalApp.getApp().getRunFlags().removeFlag(8);
			log.append("has GLOBAL_APP_CREATED ");
			return true;
		}
		return false;
	}

	/** 预期对App状态的设置及主Aty的准备 */
	private void prepareStartup() {
		// Setup is skipped only for a push arriving while AtyTbMain exists.
		boolean noMainAty = true;
		if (mFlags.hasFlag(FLAG_PUSH) && hasMainAty()) {
			noMainAty = false;
		}
		if (noMainAty) {
			ensureMainAty();
			requestInitData();

			H5Helper.init();
			ComponentHelper.getInstance(this).setEnabled(true);
			ComponentHelper.getInstance(this).setStarted(true);
		}
	}

	private void ensureMainAty() {
		if (!hasMainAty()) {
			EventDispatcher.dispatch(16, 0);
			log.append("hasAtyMain == true, ");
		}
	}

	/** 请求公共数据 */
	private void requestInitData() {

		// Queues requests with handle types 10, 1, 12 and 4; type 15 follows only when a logged-in
		// user exists, and the null check guards getUser().
		GlobalApp.getApp().getReqManager().addRequest(new ReqOpt(0, null, 10), null);
		GlobalApp.getApp().getReqManager().addRequest(new ReqOpt(0, "EtyEntry", 1), null);
		GlobalApp.getApp().getReqManager().addRequest(new ReqOpt(0, null, 12), null);
		GlobalApp.getApp().getReqManager().addRequest(new ReqOpt(0, null, 4), null);
		if (UserManager.getUser() != null && UserManager.getUser().isLogined()) {
			GlobalApp.getApp().getReqManager().addRequest(new ReqOpt(0, null, 15), null);
		}

	}

	/**
	 * Returns the URL-decoded target query parameter only when scheme and host both match; no URI,
	 * a mismatch, no parameter or a decode failure gives null. Example: target=a%2Fb yields "a/b".
	 */
	private String parseSchemeTarget(Intent it) {
		Uri data = it.getData();
		if (data != null) {
			String scheme = data.getScheme();
			String host = data.getHost();
			if (scheme != null && StringUtils.isEqual((Object) scheme, (Object) "howbuyfund") && host != null
					&& StringUtils.isEqual((Object) host, (Object) "m.fundsite.example")) {

				String target = data.getQueryParameter("target");

				if (target != null) {
					try {
						return URLDecoder.decode(target, "utf-8");
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		}
		return null;
	}

	/**
	 * True only when stored account info exists and reports a login.
	 */
	private boolean checkLoginState() {
		AccountManager.AccountInfo ai = AccountManager.getAccount(this, "QUERY_FLAG");
		if (ai != null && ai.isLogin()) {
			return true;
		}

		return false;
	}

	/**
	 * Returns false without a request when SysUtils.getNetType is 1 or less or AtyTbMain exists;
	 * returns true both when it starts the request and when one was already started.
	 */
	protected boolean requestServerSync() {
		printLog("firstStartRequest", "请求App同步接口数据");
		if (SysUtils.getNetType(this) <= 1) {
			return false;
		}
		if (hasMainAty()) {
			return false;
		}
		if (updateRequester == null) {

			updateRequester = new InitUpdateInfs<ReqOpt>(GlobalApp.getApp().getPreferences(), 0);
			updateRequester.getStartRequesterResult(TAG, HANDLE_START_SYNC, this);
		}
		return true;
	}

	/**
	 * Responses of any other handle type are ignored here; a sync response always leads to
	 * delayJump, successful or not.
	 */
	@Override
	public void onRequestResult(ResponseData<ResponseBean> result) {

		if (result.mReqOpt.getHandleType() == HANDLE_START_SYNC) {
			if (result.isSuccess() && result.mData != null) {
				// The cast relies on this handle type carrying a HostDistribution; updateItself is
				// also given it to store.
				hostDistribution = (HostDistributionProtos.HostDistribution) result.mData;
				updateRequester.updateItself(result.mReqOpt, hostDistribution, "handAppStart");
			}
			delayJump(true, false);
		}
	}

	/** 服务器时间检查，看过了零点没，重置App保存的时间戳 */
	private void checkServerTime() {
		// A saved value of 0 forces a refresh; otherwise the saved day and the device's current
		// day are compared as yyyyMMdd. Example: saved at 23:59 and now 00:01 the next day gives
		// different strings, so it refreshes.
		long latest = GlobalApp.getApp().getPreferences().getLong("SF_SERVER_LONG_TIME", 0);
		boolean needReset = latest == 0;
		if (!needReset) {
			String SavePD = com.evlavo.lib.utils.DateUtils.format(latest, "yyyyMMdd");
			String curServerPD = com.evlavo.lib.utils.DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
			needReset = !StringUtils.isEqual((Object) SavePD, (Object) curServerPD);
		}
		if (needReset) {
			ServerTimeManager.getInstance().refresh(true, 0);
		}

	}

	/**
	 * On success, the body's "announce" field sets hasAnnounce; a JSON parse failure leaves its
	 * previous value, false by default.
	 */
	private void checkAnnounce() {
		UrlRequester.requestUrl("https://www.fundsite.example/appswitch/announce_check.html",1,new DataCallback() {
			@Override
			public void onRequestResult(ResponseData<ResponseBean> result) {
				if (result.isSuccess() && result.mData != null) {
					try {
						JSONObject jsonObject = new JSONObject(result.mData.toString());
						hasAnnounce = JsonUtils.getBoolean(jsonObject, "announce");
					} catch (JSONException e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		});

	}

	/**
	 * An absent user sends an empty id; results arrive in this activity's onRequestResult.
	 */
	private void queryUserInfo() {
		UserApi.requestUserInfo(UserManager.getUser() == null ? "" : UserManager.getUser().getHboneNo())
				.execute(0, this);
	}

	/** 入口页不需要父类的处理 */
	@Override
	protected void checkAppRestart() {
	}

	/**
	 * Unregisters before the superclass teardown so the local broadcast manager no longer holds
	 * this activity's receiver.
	 */
	@Override
	protected void onDestroy() {
		if (mInitReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mInitReceiver);
			mInitReceiver = null;
		}
		super.onDestroy();
	}
}
