/*
 * Keeps the signed-in user's local state in step with login, logout and account switching, and
 * decides whether UI actions may run for the current account. Login copies a stored TradeUserInf
 * into the shared current-user object from UserCache, saves it through UserDataDao, records the
 * login and broadcasts the new state through LoginObservableImpl on the main thread. Logout either
 * clears synchronously or, through reloadLoginState, does provider logout and database work on an
 * io thread before clearing on the main thread. All paths share static state: the current user,
 * shared-preference flags, two UserDataCache singletons and reloginDialogShown. Dialogs get their
 * button callbacks through Listener, which drops the callback when its lifecycle ends.
 */
package com.evlavo.fund.user;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.callback.ReqFinishedCallback;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.account.change.AccountLogin;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.EventNotifier;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.IdCardUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.login.LoginObservableImpl;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;

import html5.bridge2.UserDataCache;
import html5.entity.ActivityCustomInfo;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * 管理用户登录、退出登录及相关的本地状态
 */
public class LoginInfoManager {
	/**
	 * Set when handleB006Error shows the relogin dialog, so that later B006 errors add no second
	 * dialog; it is cleared only in the dialog's button-0 branch, so the button-3 branch leaves it
	 * set.
	 */
	private static boolean reloginDialogShown = false;
	/** The older gesture and fingerprint pages' marks on the password login they open: it shows its close button; a login is under way. */
	private static boolean showClose;
	private static boolean loginStarted;

	public static void setShowClose(boolean show) {
		showClose = show;
	}

	public static void setLoginState(boolean started) {
		loginStarted = started;
	}

	/**
	 * Package-private relays to the private helpers below; the anonymous callbacks and Rx
	 * functions in this class call these.
	 */
	static void runDisableLogin() {
		disableLogin();
	}

	static void runLogoutGmProvider() {
		logoutGmProvider();
	}

	static void runLogoutSmProvider() {
		logoutSmProvider();
	}

	static void runEnableLogin() {
		enableLogin();
	}

	/**
	 * The flag is written by saveCustomInfo and reset to false by clearPreferences, so with no
	 * saved profile the default false makes the user count as new.
	 */
	public static boolean isNewUser() {
		boolean hasTradeRecord = GlobalApp.getApp().getsF().getBoolean("newUserHasTradeHistory", false);
		AppLog.logTagged("TempTool hasTradeRecord :",hasTradeRecord + "");

		return !hasTradeRecord;
	}

	/**
	 * 适配由于session 失效退出登录<br>
	 */
	public static boolean handleB006Error(AbsFrag frag, WrapException exception, boolean showIfHidden) {
		// A null exception yields null extras, which fail the instanceof check, so the method
		// returns false.
		Serializable e = (exception == null) ? null : exception.getExtras();
		if (e instanceof HeaderInfo) {
			HeaderInfo he = (HeaderInfo) e;
			// A match on either the content code or the response code counts as B006.
			if ("B006".equals(he.getContentCode()) || "B006".equals(he.getResponseCode())) {
				// The dialog needs all three: none already shown, the caller asking for it, and a
				// visible fragment; true is returned either way, so the caller treats the error as
				// handled.
				if (!reloginDialogShown && showIfHidden && frag.isVisible()) {
					reloginDialogShown = true;
					showReloginDialog(frag);
				}
				return true;
			}
		}
		return false;
	}

	public static void showReloginDialog(AbsFrag frag) {
		// Listener.forFragment ties the callback to the fragment's ClearViewModel lifecycle, so a
		// click after destruction does nothing.
		new DialogManager(Listener.forFragment(frag, new DialogManager.OnButtonClickListener() {
			@Override public void onButtonClick(int requestCode, int which) {
				if (which == 3) {
					// Opens the password login page with the title bundle and IT_FROM set to 1;
					// reloginDialogShown stays true on this path.
					RouterHelper.launchFrag(frag, "/user/FragLoginWithPassword", BundleBuilder.create("登录", "IT_FROM", 1));
				} else if (which == 0) {
					reloginDialogShown = false;
					// logout(true) also clears the pattern lock and saves the logged-out state for
					// a logged-in user.
					logout(true);
				}
			}
		})).showDialog(frag.getActivity(), new DialogManager.Builder("取消", "确定", "重新登录", "系统要求重新登录，现在去登录.").setCancelable(true).setCanceledOnTouchOutside(true), 0);
	}


	/**
	 * @param object {@link Context},{@link AbsFrag}
	 */
	public static void showOpenAccountDialog(Object object) {
		// Accepts a Context or an AbsFrag; for anything else, or a fragment with no activity, it
		// returns without a dialog.
		Context context = object instanceof Context ? (Context)object : (object instanceof AbsFrag ? ((AbsFrag)object).getActivity() : null);
		if(context == null) return;
		// A non-Activity context passes null, so Listener binds to no lifecycle and the callback
		// is simply forwarded.
		new DialogManager(Listener.forActivity((Activity) (context instanceof Activity ? context : null),
				new DialogManager.OnButtonClickListener() {
					@Override
					public void onButtonClick(int requestCode, int which) {
						if (which == 3) {
							LoginNavigator.launch(context, null, 0, null, 262144);
						}
					}
				})).showDialog(context, new DialogManager.Builder("下次再说", "去开户", context.getString(R.string
				.base_title_open_account), ""), -1);
	}


	/**
	 * @param context {@link Activity}
	 */
	public static void showActivateAccountDialog(Context context, final boolean activate) {
		DialogManager.OnButtonClickListener listener = new DialogManager.OnButtonClickListener() {
			@Override
			public void onButtonClick(int requestCode, int which) {
				if (which == 3) {
					// activate chooses launch mode 11 instead of 0.
					LoginNavigator.launch(context, null, activate ? 11 : 0, null,
							512);
				}
			}
		};
		// The context must be an Activity; the cast throws ClassCastException otherwise.
		Listener ln = Listener.forActivity((Activity) context, listener);
		new DialogManager(ln).showDialog(context, new DialogManager.Builder(context.getString(R.string.base_btn_text_cancel_active_account),
						context.getString(R.string.base_btn_text_sure_active_account),
						context.getString(R.string.base_title_active_account),
						context.getString(R.string.base_content_active_account)),
				-1);
	}


	/**
	 * The task runs only when isAccountOpened and hasTxPassword both return true; an opened
	 * account without the password gets the activate dialog, and an unopened one gets the
	 * open-account dialog.
	 */
	public static void runWhenTradeReady(Context context, Runnable runnable) {
		if (AccountOpenUtil.isAccountOpened() && AccountOpenUtil.hasTxPassword()) {
			runnable.run();
		} else {
			if (AccountOpenUtil.isAccountOpened()) {
				showActivateAccountDialog(context, true);
			} else {
				showOpenAccountDialog(context);
			}
		}
	}

	/**
	 * 未开户提示开户，未激活提示激活，可交易时执行任务，否则提示网络异常<br>
	 */
	public static void runWhenLoggedIn(Context context, Runnable runnable) {
		// States are checked in order; if none of the three matches, only the network-error toast
		// appears and the runnable is dropped.
		if (AccountOpenUtil.isAccountStateOne()) {
			showOpenAccountDialog(context);
		} else if (AccountOpenUtil.isAccountStateTwo()) {
			showActivateAccountDialog(context, true);
		} else if (AccountOpenUtil.isAccountStateThree()) {
			runnable.run();
		} else {
			AppLog.showToast(context.getString(R.string.base_tips_error_net));
		}
	}

	/**
	 *  如果未开户，提示开户，否则执行任务
	 */
	public static void runWhenAccountOpened(Context context, Runnable runnable){
		// Any state other than state one runs the task, including states that runWhenLoggedIn
		// would stop.
		if(AccountOpenUtil.isAccountStateOne()){
			showOpenAccountDialog(context);
		}else{
			runnable.run();
		}
	}

	/**
	 * 退出登录
	 */
	public static void loginOut(final boolean updateDb) {
		// Asynchronous: it returns before the local state is cleared, and sendT is always true, so
		// with updateDb set a logged-in user's login time is also updated.
		reloadLoginState(updateDb, true);
	}

	/**
	 * Synchronous logout. removeGmFlag runs first because it builds its preference key from the
	 * hbone number, which is set to null further down.
	 */
	private static void logout(final boolean clearAll) {
		removeGmFlag();
		clearPreferences();
		TradeUserInf ui = UserCache.getCurrentUser();
		// Captured before setLoginType and setState change the user, since the later save and
		// dispatch decisions depend on the state at entry.
		boolean isLoggedIn = ui.isLogined();
		ui.setLoginType(0);
		if (clearAll && isLoggedIn) {
			// saveLogoutState writes state 0 to the database while the hbone number is still set.
			saveLogoutState(ui);
		}
		ui.setState(0);
		ui.setHboneNo(null);
		if (clearAll) {
			clearPatternLock();
		}
		AppLog.logDebug("SYS_ALL:loginOut");
		if (UserCache.getUserInfHolder() != null) {
			UserCache.getUserInfHolder().reset();
		}
		if (UserCache.getCardsHolder() != null) {
			UserCache.getCardsHolder().reset();
		}
		if (UserCache.getRiskLevelHolder() != null) {
			UserCache.getRiskLevelHolder().reset();
		}
		if (isLoggedIn) {
			// The login-state broadcast must happen on the main thread, so it is posted to the app
			// handler when the call comes from another thread.
			if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
				GlobalApp.getApp().getHandler().post(new Runnable() {
					@Override public void run() {
						runDisableLogin();
					}
				});
			} else {
				disableLogin();
			}
		}
		// Event 64 is dispatched with no payload whether or not a user was logged in.
		EventNotifier.getInstance(null).dispatch(64, null);
	}

	/**
	 * isLoggedIn is captured before the io step, because that step sets state 0; clearUserState
	 * then still knows whether to broadcast logout.
	 */
	private static void reloadLoginState(final boolean clearAll, final boolean sendT) {
		final TradeUserInf ui = UserCache.getCurrentUser();
		final boolean isLoggedIn = ui.isLogined();
		// Runs on the io thread: provider logouts, gm flag removal, and a save with state 0. A
		// WrapException from saveUser ends in onError, which still clears state.
		Single.just(ui).flatMap(new Function<TradeUserInf, SingleSource<TradeUserInf>>() {
			@Override public SingleSource<TradeUserInf> apply(TradeUserInf userInf) throws Exception {
				if (clearAll && isLoggedIn) {
					runLogoutGmProvider();
					runLogoutSmProvider();
					removeGmFlag();
					ui.setState(0);
					saveUser(ui);

					if (sendT) {
							// Uses the user's hbone and card fields before clearUserState nulls
							// the hbone number on the main thread.
							sendAccountLoginRequest(userInf);
					}
				}

				return Single.just(ui);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<TradeUserInf>() {
			Disposable d;

			@Override public void onSubscribe(Disposable d) {
				this.d = d;
			}

			@Override public void onSuccess(TradeUserInf userInf) {
				clearUserState(userInf, clearAll, isLoggedIn);

				// The Single has already finished here, so disposing only releases the
				// subscription reference.
				if (d != null) {
					d.dispose();
				}
			}

			// A failure in the io step is only printed, and the local state is still cleared in that
			// case.
			@Override public void onError(Throwable e) {
				e.printStackTrace();
				clearUserState(ui, clearAll, isLoggedIn);
				if (d != null) {
					d.dispose();
				}
			}
		});
	}

	/**
	 * Builds an AccountLogin from the user's hbone number, card id and card type, and passes it to
	 * updateLoginTime.
	 */
	private static void sendAccountLoginRequest(TradeUserInf userInf) {
		AccountLogin al = new AccountLogin();
		al.hboneNo = userInf.getHboneNo();
		al.userId = userInf.getCardId();
		al.userType = userInf.getCardType();
		ServiceLocator.getAccountService().updateLoginTime(al);
	}

	/**
	 * ARouter may return null when no provider is registered; logout is then skipped.
	 */
	private static void logoutGmProvider() {
		IGmProvider gmProvider = ARouter.getInstance().navigation(IGmProvider.class);
		if (gmProvider != null) {
			gmProvider.logout();
		}
	}

	private static void logoutSmProvider() {
		ISmProvider provider = ARouter.getInstance().navigation(ISmProvider.class);
		if (provider != null) {
			provider.logout();
		}
	}

	/**
	 * Main-thread clearing used by reloadLoginState and loginByAccount. Unlike logout, it also
	 * posts null to both LiveData holders so observers see the logged-out state; postValue works
	 * from any thread.
	 */
	private static void clearUserState(TradeUserInf ui, boolean clearAll, boolean isLoggedIn) {
		removeGmFlag();

		ui.setState(0);
		ui.setHboneNo(null);

		clearPreferences();

		if (clearAll) {
			clearPatternLock();
		}

		if (UserCache.getUserInfHolder() != null) {
			UserCache.getUserInfHolder().reset();
		}
		if (UserCache.getCardsHolder() != null) {
			UserCache.getCardsHolder().reset();
		}
		if (UserCache.getRiskLevelHolder() != null) {
			UserCache.getRiskLevelHolder().reset();
		}

		UserCache.getUserInfLiveData().postValue(null);
		UserCache.getLoginStateLiveData().postValue(null);
		if (isLoggedIn) {
			disableLogin();
		}
		EventNotifier.getInstance(null).dispatch(64, null);
	}


	/**
	 * Exceptions from provider logout or the database save are printed and swallowed, so logout
	 * continues.
	 */
	private static void saveLogoutState(TradeUserInf ui) {

		try {
			logoutGmProvider();
			ui.setState(0);
			saveUser(ui);
			// The hbone number is cleared only after saveUser, so the saved record still carries
			// it.
			ui.setHboneNo(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the per-user flags and times, mostly ones saveCustomInfo writes, then empties both
	 * in-memory user caches. SF_PATTERN_SWITCH is set false here and removed entirely by
	 * clearPatternLock when clearAll is set.
	 */
	private static void clearPreferences() {
		GlobalApp.getApp().getsF().edit().putBoolean("SF_NEED_LOGIN_PAGE", false)
				// app中一些SF 存储的标志 也要回置</br>
				.putBoolean("quicksellServerFlag", false).putBoolean("SF_PATTERN_SWITCH", false)
				.putBoolean("SF_FINGER_SWITCH", false)
				.putBoolean("SF_TYPE_FOR_ZCPZ", false).putBoolean("sfUserLabel", false)
				.putBoolean("bindWechat", false)
				.putBoolean("newUserHasTradeHistory", false)
				.putLong("registerTime", 0)
				.putLong("firstTradeTime", 0)
				.putLong("serverTime", 0)
				.putBoolean("sFUserToChangeStatus", false)
				.apply();


		// Two different classes share the name UserDataCache; the html5 one is imported, so both
		// are written out in full.
		com.evlavo.fund.user.UserDataCache.getInstance().clearAll();
		html5.bridge2.UserDataCache.getInstance().clearAll();
	}

	/**
	 * 检查是否已登录，如果未登录则自动登录 </br>
	 */
	public static void autoLogin() {
		// Only the first row from queryUsers(false) is tried, and only if its state is 1; database
		// errors are printed and ignored.
		TradeUserInf ui = UserCache.getCurrentUser();
		if (ui == null || !ui.isLogined()) {
			try {
				ArrayList<TradeUserInf> users = UserDataDao.queryUsers(false);
				if (users != null && users.size() > 0 && users.get(0).getState() == 1) {
					login(users.get(0));
				}
			} catch (WrapException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 *保存用户的HTML5自定义信息
	 */
	public static void saveCustomInfo(ActivityCustomInfo bean) {
		// The bean is cached and saved for the current user before the flags are derived from it.
		html5.bridge2.UserDataCache.getInstance().setActivityInfo(bean);

		html5.bridge2.UserDataCache.getInstance().saveCurrentUser();

		String isTradeSucceed = bean.getIsTradeSucceed();
		String weChatStatus = bean.getWeiXinbind();

		// Each flag is true only for exactly "1"; null, empty or any other value gives false.
		boolean isBwbind = !StringUtils.isEmpty(weChatStatus) && "1".equals(weChatStatus);

		boolean isHasTradeRecord = !StringUtils.isEmpty(isTradeSucceed) && "1".equals(isTradeSucceed);
		long openAccountTime = DateUtils.parseTime(bean.getOpenAccountDate(), "yyyy-MM-dd HH:mm:ss");
		long firstTradeTime = DateUtils.parseTime(bean.getFirstTradeTime(), "yyyy-MM-dd HH:mm:ss");
		long serverTime = DateUtils.parseTime(bean.getServerTime(), "yyyy-MM-dd HH:mm:ss");
		// Example: a server time of 10:00:05 read when the device shows 10:00:00 gives timeDx =
		// 5000 ms.
		long timeDx = serverTime - System.currentTimeMillis();

		//用户是否无资金交易
		boolean isNonMoneyTrade = "1".equals(bean.getNonMoneyFundTradeFlag());

        // commit writes synchronously, so these values can be read as soon as this returns.
        GlobalApp.getApp().getsF().edit().putBoolean("bindWechat", isBwbind).putBoolean
                ("newUserHasTradeHistory", isHasTradeRecord).putLong("registerTime", openAccountTime)
                .putLong("firstTradeTime", firstTradeTime).putLong("serverTime", serverTime).putLong(
                "timeDx", timeDx).putBoolean("SF_UER_HAVENONMONEYTRADE_FLAG", isNonMoneyTrade)
				.putString("SF_UER_UPGRADE_STATUS", bean.getCustUpLevelStatus())
				.putString("SF_UER_UPGRADE_BEAN_COUNT", String.valueOf(bean.getAbBeanNum())).commit();
	}

	/**
	 * 生日检测
	 */
	public static boolean shouldShowBirthdayWish(){
		// Needs the birthday preference set to "1", a logged-in user and loaded user info. Because
		// of the short-circuit, checkBirthdayPopup and its resetting side effects run only when
		// the first clause is false.
		Boolean should = false;
		if(StringUtils.isEqual((Object)GlobalApp.getApp().getsF().getString("BIRTHDAY_WISH_ZSJJ","0"),(Object)"1")
				&& UserCache.getCurrentUser().isLogined()
				&& (UserCache.getUserInf() != null)) {
			should = (isBirthdayWishEnabled() && isBirthdayToday()) || checkBirthdayPopup();
		}
		return should;
	}

	/**
	 * Both "shown" markers count as set only when the cache holds Boolean true; null or false
	 * counts as not shown.
	 */
	private static boolean checkBirthdayPopup() {
		CustInf userinf = UserCache.getUserInf();
		if(userinf != null) {
			//是否生日弹窗过
			Object showed = UserDataCache.getInstance().getObject("BIRTHDAY_SHOWED");
			int alreadyWishBirthday = 0;
			if(showed != null && (Boolean)showed == true){
				alreadyWishBirthday = 1;
			}
			//是否已通过内弹生日祝福
			Object showedToday = UserDataCache.getInstance().getObject("BIRTHDAY_TODAY_SHOWED");
			int alreadyWishToady = 0;
			if(showedToday != null && (Boolean)showedToday == true){
				alreadyWishToady = 1;
			}

			String idNo = UserCache.getUserInf().getIdNo();
			// An id number that IdCardUtils judges invalid skips both branches and yields false.
			if(IdCardUtils.parse(idNo).isValid()) {
				//已开启生日祝福条件下，未弹过生日弹窗,未内弹，且处于生日期间
				if(isBirthdayWishEnabled() && alreadyWishBirthday == 0&& alreadyWishToady == 0 && isBirthdayInWindow(idNo)){
					return true;
				}

				//如果不在生日期间,且没有弹窗过或没有内弹过，就重置数据并保存
				if(!isBirthdayInWindow(idNo)) {
					if(alreadyWishBirthday == 0 || alreadyWishToady == 0) {
						if(alreadyWishBirthday == 0) {
							UserDataCache.getInstance().putObject("BIRTHDAY_SHOWED", false);
						}
						if(alreadyWishToady == 0 ) {
							UserDataCache.getInstance().putObject("BIRTHDAY_TODAY_SHOWED", false);
						}
						String hboneNo = UserCache.getCurrentUser().getHboneNo();
						if(!StringUtils.isEmpty(hboneNo)){
							UserDataCache.getInstance().saveUserToProvider(hboneNo);
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Enabled only when the preference is "1" and a non-empty greeting URL is saved.
	 */
	private static boolean isBirthdayWishEnabled() {
		return StringUtils.isEqual((Object)"1",(Object) GlobalApp.getApp().getsF().getString("BIRTHDAY_WISH_ZSJJ","0"))
				&& (!StringUtils.isEmpty(GlobalApp.getApp().getsF().getString("BIRTHDAY_WISH_ZSJJ_URL","")));
	}

	/**
	 * Compares the id's birth date with serverTime saved by saveCustomInfo, or with the device
	 * time when that key is absent, unless the same-day marker is already set.
	 */
	private static boolean isBirthdayToday() {
		CustInf userinf = UserCache.getUserInf();
		if(userinf != null){
			Object showed = UserDataCache.getInstance().getObject("BIRTHDAY_TODAY_SHOWED");
			int alreadyWish = 0;
			if(showed != null && (Boolean)showed == true){
				alreadyWish = 1;
			}
			if(isBirthdayWishEnabled() && alreadyWish == 0){
				if(DateUtils.isBirthday(userinf.getIdNo(), FundApp.getApp().getsF().getLong("serverTime", System.currentTimeMillis()))){
					return true;
				}
			}
		}
		return false;
	}

    /**
     * Empty ids return false. The device time plus timeDx is formatted, and the birthday is
     * compared in that year and the years on each side.
     */
    private static boolean isBirthdayInWindow(String userIDNumber) {
        try {
            if(StringUtils.isEmpty(userIDNumber)){
                return false;
            }else {
                // timeDx is the server clock minus the device clock as saved by saveCustomInfo, so
                // adding it moves the device time onto the server's timeline; a missing value of 0
                // leaves the device time as is.
                long timeDx = GlobalApp.getApp().getsF().getLong("timeDx",0);
                String timeStr = DateUtils.formatTime(System.currentTimeMillis()+timeDx,"yyyy-MM-dd HH:mm:ss");
                if(!StringUtils.isEmpty(timeStr)) {
                    // The year is the text before the first dash of the formatted "yyyy-MM-dd
                    // HH:mm:ss" time.
                    int year = Integer.parseInt(timeStr.substring(0, timeStr.indexOf("-")));
                    // Characters 10 to 13 of an 18-digit resident ID are the birth month and day
                    // (MMDD). A shorter id throws and ends in the catch with false.
                    String birthday = userIDNumber.substring(10, 14);
                    //2月29号出生且当前年份不是闰年时，不视为处于生日期间
                    GregorianCalendar date = new GregorianCalendar();
                    // A 29 February birthday gives false in a non-leap year, since no such date
                    // exists then.
                    if("0229".equals(birthday) && (date.isLeapYear(year)) == false ){
                        return false;
                    }
                    // Three candidate dates let a window that crosses the new year match. Example:
                    // today 20240102 and birthday 1231 match through 20231231, which is two days
                    // back.
                    String toReplaceDate1 = "" + (year) + birthday;
                    String toReplaceDate2 = "" + (year - 1) + birthday;
                    String toReplaceDate3 = "" + (year + 1) + birthday;
                    //yyyy-MM-dd HH:mm:ss parse hour;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // "2024-01-02 09:30:00" becomes "20240102" for the day-difference calls.
                    String currentDateStr = timeStr.substring(0, timeStr.indexOf(" ")).replaceAll("-","");
                    // The hour of the day is passed with each day difference to isInBirthdayRange.
                    int hours = sdf.parse(timeStr).getHours();
                    //分别与今年、去年、明年的生日比较
                    long diff1 = DateUtils.daysBetween(toReplaceDate1,currentDateStr,"yyyyMMdd");
                    long diff2 = DateUtils.daysBetween(toReplaceDate2,currentDateStr,"yyyyMMdd");
                    long diff3 = DateUtils.daysBetween(toReplaceDate3,currentDateStr,"yyyyMMdd");
                    return (DateUtils.isInBirthdayRange(diff1,hours) || DateUtils.isInBirthdayRange(diff2,hours) || DateUtils.isInBirthdayRange(diff3,hours));
                }
            }
        }catch (Exception e){
            // Parse or substring failures are printed and yield false.
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * 移除当前登录用户保存的Gm标记
	 */
	private static void removeGmFlag() {
		// The key is the gm provider's login flag key followed by the hbone number; it is removed
		// only for a logged-in user whose flag is true.
		TradeUserInf currentUser = UserCache.getCurrentUser();
		boolean logined = currentUser.isLogined();

		if (logined && FundApp.getApp().getsF().getBoolean(RouterManager.getInstance().getProvider(IGmProvider.class).getLoginFlagKey()+ currentUser.getHboneNo(), false)) {
			FundApp
					.getApp()
					.getsF()
					.edit()
					.remove(RouterManager.getInstance().getProvider(IGmProvider.class).getLoginFlagKey() + currentUser.getHboneNo())
					.apply();
		}
	}

	/**
	 * An anonymous Runnable runs at once and holds three nullable Booleans, where null means the
	 * request has not answered. Requests 18, 7 and 14 run against the current hbone number, and
	 * the consumer gets true only if all three succeed. Without an hbone number it gets false at
	 * once, on the calling thread.
	 */
	public static void checkTradeAgreements(final Consumer<Boolean> consumer){
		new Runnable() {
			private Boolean result18;
			private Boolean result14;
			private Boolean result7;

			@Override
			public void run() {

				if (!StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())) {
					String hboneNo = UserCache.getCurrentUser().getHboneNo();
					ReqOpt mReqOpt18 = new ReqOpt(0, hboneNo, 18);
					FundApp.getApp().getGlobalServiceMger().request(mReqOpt18, new ReqFinishedCallback() {
						@Override
						public void onRepFinished(ReqResult<ReqOpt> reqResult) {
							if (reqResult != null && reqResult.isSuccess()) {
								result18 = true;
							} else {
								result18 = false;
							}
							try {
								dispatchIfReady();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ReqOpt mReqOpt7 = new ReqOpt(0, hboneNo, 7);
					FundApp.getApp().getGlobalServiceMger().request(mReqOpt7, new ReqFinishedCallback() {
						@Override
						public void onRepFinished(ReqResult<ReqOpt> reqResult) {
							if (reqResult != null && reqResult.isSuccess()) {
								result7 = true;
							} else {
								result7 = false;
							}
							try {
								dispatchIfReady();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					ReqOpt mReqOpt14 = new ReqOpt(0, hboneNo, 14);
					FundApp.getApp().getGlobalServiceMger().request(mReqOpt14, new ReqFinishedCallback() {
						@Override
						public void onRepFinished(ReqResult<ReqOpt> reqResult) {
							if (reqResult != null && reqResult.isSuccess()) {
								result14 = true;
							} else {
								result14 = false;
							}
							try {
								dispatchIfReady();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} else {
					result18 = false;
					result14 = false;
					result7 = false;
					dispatchIfReady();
				}
			}

			// 三个请求都返回后才回调结果
			private void dispatchIfReady() {
				// The consumer is called once, on the last answer. Example: 18 and 7 return true
				// while 14 is pending, so nothing is sent; when 14 then fails, accept(false) is
				// called.
				if (result18 != null && result14 != null && result7 != null) {
					if (result18 && result14 && result7) {
						consumer.accept(true);
					}else{
						consumer.accept(false);
					}
				}
			}
		}.run();
	}

	/**
	 * A null user is ignored; otherwise the user is also saved to the database.
	 */
	public static void login(TradeUserInf ui) {
		if (ui == null) {
			return;
		}
		loginInternal(ui, true);
	}

	/**
	 * Logging in as a different hbone number while logged in runs a full logout(true) first and
	 * counts as a change.
	 */
	private static void loginInternal(TradeUserInf ui, boolean saveDb) {
		TradeUserInf oui = UserCache.getCurrentUser();
		boolean wasLoggedIn = oui.isLogined();
		boolean isChange = false;

		if (wasLoggedIn && !StringUtils.isEqual((Object) oui.getHboneNo(), (Object) ui.getHboneNo())) {
			logout(true);
			isChange = true;
		}

		oui.setTimeLogin(System.currentTimeMillis());
		oui.setState(1);
		copyUserInfo(ui);

		// The login broadcast fires only for a fresh login or a user change; logging in again as
		// the same user sends none.
		if (!wasLoggedIn || isChange) {
			if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
				GlobalApp.getApp().getHandler().post(new Runnable() {
					@Override
					public void run() {
						runEnableLogin();
					}
				});
			} else {
				enableLogin();
			}
		}
		// Fire-and-forget: subscribed with no callbacks, so its result is not used here.
		ServiceLocator.getAccountService().saveAccountLogin(new AccountLogin(oui.getHboneNo(), oui.getCardId(), oui.getCardType(), oui.getTimeLogin()))
				.subscribe();
		if (saveDb) {
			try {
				// A failed save is printed and does not undo the login in memory.
				saveUser(UserCache.getCurrentUser());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存用户账户信息
	 */
	public static void saveUser(TradeUserInf ui) throws WrapException {
		// The DAO returns its error instead of throwing. That error and any other exception are
		// rethrown through WrapException.wrap with the message "保存失败".
		try {
			WrapException e = UserDataDao.saveUserAccount(ui);
			if (e != null) {
				throw e;
			}
		} catch (Exception e) {
			throw WrapException.wrap(e, "保存失败");
		}
	}

	/**
	 * 清理图案锁</br>
	 */
	private static void clearPatternLock() {
		// Removes both the stored pattern and its switch, unlike clearPreferences, which only sets
		// the switch false.
		GlobalApp.getApp().getsF().edit().remove("SF_PATTERN_VALUE").remove("SF_PATTERN_SWITCH").apply();// 清除图形密码;
	}

	/**
	 * Callers that may be off the main thread post this to the app handler first.
	 */
	private static void disableLogin() {
		LoginObservableImpl.getInstance().dispatchLoginState(false);
	}

	private static void enableLogin() {
		LoginObservableImpl.getInstance().dispatchLoginState(true);
	}


	/**
	 * Returns null rather than a Single when userId or userType is empty, so callers must check.
	 * Nothing runs until subscribed. Steps: on io, find the stored account and retire the current
	 * user; on main, clear local state; on io, copy the stored account in and save it; on main,
	 * load configs and broadcast login. An error at any step skips the rest.
	 */
	public static Single<Boolean> loginByAccount(AccountLogin accountLogin) {
		if (StringUtils.isEmpty(accountLogin.userId)) {
			return null;
		}

		if (StringUtils.isEmpty(accountLogin.userType)) {
			return null;
		}

		return Single
				.just(accountLogin).subscribeOn(Schedulers.io())
				.flatMap(new Function<AccountLogin, SingleSource<Pair<TradeUserInf, TradeUserInf>>>() {
					@Override public SingleSource<Pair<TradeUserInf, TradeUserInf>> apply(AccountLogin accountLogin) throws Exception {
						final TradeUserInf saveUserInf = UserDataDao.queryAcctBlob(accountLogin.userId, accountLogin.userType);
						if (saveUserInf == null) {
							// No stored record for this id and type ends the Single with an error
							// before the current user is touched.
							throw new RuntimeException("no user found in db");
						}

						LoginInfoManager.runLogoutGmProvider();

						final TradeUserInf ui = UserCache.getCurrentUser();
						removeGmFlag();
						ui.setState(0);
						WrapException e = UserDataDao.saveUserAccount(ui);
						if (e != null) {
							throw e;
						}

						// The retired user's login time is updated with a time value of 0.
						AccountLogin al = new AccountLogin(ui.getHboneNo(), ui.getCardId(), ui.getCardType(), 0);
						ServiceLocator.getAccountService().updateLoginTime(al);
						return Single.just(new Pair<>(ui, saveUserInf));
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<Pair<TradeUserInf, TradeUserInf>, SingleSource<TradeUserInf>>() {
					@Override public SingleSource<TradeUserInf> apply(Pair<TradeUserInf, TradeUserInf> tradeUserInfTradeUserInfPair) throws Exception {

						// Passing true for both flags also clears the pattern lock and broadcasts
						// logout even if no user was logged in.
						clearUserState(tradeUserInfTradeUserInfPair.first, true, true);

						return Single.just(tradeUserInfTradeUserInfPair.second);
					}
				})
				.observeOn(Schedulers.io())
				.flatMap(new Function<TradeUserInf, SingleSource<Boolean>>() {
					@Override public SingleSource<Boolean> apply(TradeUserInf tradeUserInf) throws Exception {
						// This must follow clearUserState, which nulled the hbone number;
						// copyUserInfo sets the stored record's fields again and state 1.
						WrapException e = UserDataDao.saveUserAccount(copyUserInfo(tradeUserInf));
						if (e != null)
							throw e;

						return Single.just(true);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<Boolean, SingleSource<Boolean>>() {
					@Override public SingleSource<Boolean> apply(Boolean aBoolean) throws Exception {
						// The step before only emits true, so this branch always runs when the
						// chain reaches here.
						if (aBoolean) {
							ServiceLocator.getAccountService().requestGlobalConfigs();
							LoginInfoManager.runEnableLogin();
						}
						return Single.just(aBoolean);
					}
				});
	}

	/**
	 * Writes the listed fields into the shared current-user object, sets state 1 and the current
	 * time, and returns that object rather than the argument; fields not listed keep their values.
	 */
	protected static TradeUserInf copyUserInfo(TradeUserInf ui) {
		TradeUserInf ucur = UserCache.getCurrentUser();
		ucur.setTimeLogin(System.currentTimeMillis());
		ucur.setState(1);
		ucur.setName(ui.getName());
		ucur.setCardId(ui.getCardId());
		ucur.setCardType(ui.getCardType());
		ucur.setMobile(ui.getMobile());
		ucur.setHboneNo(ui.getHboneNo());
		ucur.setPassLogin(ui.getPassLogin());
		ucur.setPassTrade(ui.getPassTrade());
		ucur.setDefCardHash(ui.getDefCardHash());
		return ucur;
	}

	/**
	 * Wraps a dialog callback and observes a ClearViewModel's lifecycle owner. A click is
	 * forwarded at most once, and then both references are dropped and the observer is removed;
	 * ON_DESTROY drops them too, so later clicks do nothing.
	 */
	private static class Listener implements LifecycleObserver, DialogManager.OnButtonClickListener {
		DialogManager.OnButtonClickListener callback;
		ClearViewModel viewModel;

		public static Listener forFragment(Fragment fragment, DialogManager.OnButtonClickListener callback) {
			Listener listener = new Listener();
			ClearViewModel vm = ViewModels.of(fragment, ClearViewModel.class);
			listener.viewModel = vm;
			vm.getLifecycleOwner().getLifecycle().addObserver(listener);
			listener.callback = callback;
			return listener;
		}

		/**
		 * Same as forFragment, but scoped to the activity's ClearViewModel.
		 */
		public static Listener forFragmentActivity(FragmentActivity activity, DialogManager.OnButtonClickListener
				callback) {
			Listener listener = new Listener();
			ClearViewModel vm = ViewModels.of(activity, ClearViewModel.class);
			listener.viewModel = vm;
			vm.getLifecycleOwner().getLifecycle().addObserver(listener);
			listener.callback = callback;
			return listener;
		}

		public static Listener forActivity(Activity activity, DialogManager.OnButtonClickListener callback) {
			Listener listener = new Listener();

			if (activity != null) {
				// ViewModels is set up with the application before the lookup; with a null
				// activity or ViewModel no lifecycle is observed, and the callback is still
				// forwarded.
				ViewModels.init(activity.getApplication());
				ClearViewModel vm = ViewModels.of(activity, ClearViewModel.class);
				listener.viewModel = vm;
				if (vm != null) {
					vm.getLifecycleOwner().getLifecycle().addObserver(listener);
				}
			}

			listener.callback = callback;
			return listener;
		}

		@Override
		public void onButtonClick(int requestCode, int which) {
			if (callback != null) {
				callback.onButtonClick(requestCode, which);
				// Cleared after the first click so the callback runs only once.
				callback = null;
			}
			if (viewModel != null) {
				viewModel.getLifecycleOwner().getLifecycle().removeObserver(this);
				viewModel = null;
			}
		}

		/**
		 * Drops both references when the owner is destroyed, so the callback and its captured
		 * fragment or context are no longer held.
		 */
		@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
		public void onRelease() {
			callback = null;
			viewModel = null;
			AppLog.logTagged("Lifecycle-LoginMgr", "onRelease invoked");
		}
	}
}
