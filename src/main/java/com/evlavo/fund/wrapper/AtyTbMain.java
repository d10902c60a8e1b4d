/*
 * Hosts the app's main screen: a five-tab fragment tab host plus the startup work around it.
 * onCreate inflates the home layout and fills the static toolbar menus keyed by tab index. It
 * builds the tabs from three parallel arrays, requests startup services, selects a default tab and
 * routes intent extras: push bundles, fragment launch targets, a tab index and the remote-account
 * welcome pager. Startup popups are chained: DialogHelper's start listener runs showHomeGuide,
 * which shows the guide mask or, once its key is set, runs checkFirstStart to choose among the
 * login prompt and the startup dialogs. Back presses use a double-press exit window, and onDestroy
 * tears down polling, the message center and the audio player when the app is exiting.
 */
package com.evlavo.fund.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.dispatch.ActivityResultDispatcher;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.navigation.FragNames;
import com.evlavo.fund.base.utils.TaskExecutor;
import com.evlavo.fund.common.DialogRouter;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.AnalyticsEvent;
import com.evlavo.fund.core.ColorPalette;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.config.EnvConfig;
import com.evlavo.fund.simu.archive.mask.GuideMask;
import com.evlavo.fund.simu.archive.mask.GuideMaskDialog;
import com.evlavo.fund.simu.archive.mask.MaskLayer;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.fund.user.msg.MsgStatusStore;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.fund.widgets.CirclePageIndicator;
import com.evlavo.fund.widgets.gif.GifPlayer;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.fund.wrapper.dialog.FragPushNotificationDialog;
import com.evlavo.fund.wrapper.home.FragMine;
import com.evlavo.fund.wrapper.home.FragTbChoice;
import com.evlavo.fund.main.FragTbFund;
import com.evlavo.fund.wrapper.home.FragTbSimu;
import com.evlavo.fund.init.home.HbFragmentTabHost;
import com.evlavo.fund.wrapper.home.HomePopupChecker;
import com.evlavo.fund.wrapper.home.HomeSettings;
import com.evlavo.fund.wrapper.optional.FragOptional;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.MessageCenter;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.service.ServiceTask;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.entity.ToolbarMenu;

import java.util.ArrayList;
import java.util.List;

public class AtyTbMain extends AtyEmpty implements MessageCenter.MessageListener {
	/**
	 * Extra read by selectTabFromIntent; only values 0 to 4 select a tab, and anything else,
	 * including the -1 default, is ignored.
	 */
	public static final String	TAB_INDEX_EXTRA	= "TAB_INDEX";
	/**
	 * Tab indices are positions in TAB_ICON_RES, TAB_TITLE_RES and TAB_FRAGMENT_CLASSES and keys
	 * in TOOLBAR_MENUS, so reordering tabs means changing all four together.
	 */
	public static final int		TAB_FUND		= 0;
	public static final int		TAB_SIMU		= 1;
	public static final int		TAB_CHOICE		= 2;
	public static final int		TAB_OPTIONAL	= 3;
	public static final int		TAB_MINE		= 4;
	/**
	 * Window, in milliseconds, within which a second unhandled back press exits the app.
	 */
	private static final int	DOUBLE_BACK_EXIT_MS	= 3000;
	/**
	 * Each row is {label string, icon drawable}, and the row index is the tab index used by
	 * setupTabs.
	 */
	private static final int[][] TAB_ICON_RES   = {{R.string.tab_fund, R.drawable.xml_tb_fund},
													{R.string.tab_million, R.drawable.xml_tb_million},
													{R.string.tab_choice, R.drawable.xml_tb_choice},
													{R.string.tab_optional, R.drawable.xml_tb_optional},
													{R.string.tab_my, R.drawable.xml_tb_my}};

	private static final int[] TAB_TITLE_RES = {R.string.tab_fund_title, R.string.tab_million_title,
			R.string.tab_choice_title, R.string.tab_optional_title, R.string.tab_my_title};
	/**
	 * Fragment class attached to each tab, in the same order as the resource arrays.
	 */
	private static final Class[] TAB_FRAGMENT_CLASSES = {
			FragTbFund.class, FragTbSimu.class, FragTbChoice.class, FragOptional.class, FragMine.class};
	/**
	 * Static, so it is shared by every instance of this activity; it is filled in onCreate, and
	 * lookups made before that find nothing.
	 */
	private static SparseArrayCompat<ToolbarMenu> TOOLBAR_MENUS = new SparseArrayCompat<>();

	/**
	 * Returns null for any position that initToolbarMenus has not stored.
	 */
	public static ToolbarMenu getToolbarMenu(int pos) {
		return TOOLBAR_MENUS.get(pos);
	}
	private HbFragmentTabHost	tabHost;
	/**
	 * Starts at 0, so the first unhandled back press is always far outside the exit window and
	 * only shows the toast.
	 */
	private long				lastBackPressTime;
	/**
	 * Resolved lazily from the "mine" tab's view on the first call to updateMineTabTips, then
	 * reused.
	 */
	private ImageView			mineTabTipsView;
	private MaskLayer maskGuide;
	@Override
	protected void initFromIntent(Intent intent) {
		// When the stored switch is on, the update check is skipped here and runs instead from
		// onActivityResult with request code 1.
		if(!GlobalApp.getApp().getsF().getBoolean("SF_PATTERN_SWITCH", false))
			checkAppUpdates();
		FlagSet oFlag = FundApp.getApp().getFlag();
		// Flag 4 is added on every start and removed in onDestroy only when the app is exiting.
		oFlag.add(4);
		// The message center is started only while flag 1 is absent.
		if (!oFlag.has(1)) {
			MessageCenter.getInstance(null).setRunning(true);
		}
		// The base initialisation runs after the flag and message center state above are set.
		super.initFromIntent(intent);
	}

	// 检查app,h5更新
	private void checkAppUpdates() {
		int oNetType = SysUtils.getNetType(this);
		// Both background update tasks are requested only when getNetType returns more than 1, so
		// lower values skip the check entirely.
		if (oNetType > 1) {
			// 检查h5更新
			FundApp.getApp().getGlobalServiceMger()
					.requestService(new ServiceTask(0, "app h5 update", 11), null);
			FundApp.getApp().getGlobalServiceMger()
					.requestService(new ServiceTask(1, "your key arg", 3), null);
		}
	}

	/**
	 * Returns true only when the bundle carries a remote account and the one-time preference is
	 * still true. The preference is cleared before the guide is built, so a missing IT_ENTITY
	 * still uses up the single show.
	 */
	private boolean showWelcomeIfNeeded(Bundle bd) {
		boolean firstShow = FundApp.getApp().getsF().getBoolean("first_show_welcome", true);
		boolean shown=false;
		if(RemoteAccountHelper.hasRemoteAccount(bd)&&firstShow){
			FundApp.getApp().getsF().edit().putBoolean("first_show_welcome", false).apply();
			RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo = bd.getParcelable("IT_ENTITY");
			showRemoteAccountGuide(remoteAccountInfo);
			shown=true;
		}
		return shown;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity for service messages; onDestroy unregisters it when the app is
		// exiting.
		MessageCenter.getInstance(null).setListener(this, true);
		// Hooks the home guide to DialogHelper's start event before any tab exists; the guide
		// itself runs later, from that listener.
		initHomeGuide();
		FrameLayout content = (FrameLayout) findViewById(R.id.container);
		// Inflated without a parent and then added by hand to the base activity's container.
		View homeVIew = LayoutInflater.from(this).inflate(R.layout.aty_home, null);
		content.addView(homeVIew);
		tabHost = (HbFragmentTabHost) findViewById(android.R.id.tabhost);
		// Menus are stored before the tabs are set up, so they are available by the time any tab
		// fragment is attached.
		initToolbarMenus();
		setupTabs();
		requestStartupServices();
		// Selecting the default tab happens after the tabs exist; setCurrentTab on an empty host
		// would have nothing to show.
		selectDefaultTab();
		// Starts global service polling; onDestroy turns it off with zero values when the app
		// exits.
		FundApp.getApp().getGlobalServiceMger().setPolling(true, 250, 500);
		// Null when there is no intent or no INTENT_TYPE bundle; the same value then goes to
		// showWelcomeIfNeeded, which shows nothing for null.
		Bundle extraBd = getIntent() == null ? null : getIntent().getBundleExtra("INTENT_TYPE");
		if (null != extraBd) {
			handlePushIntent(getIntent());
		}
		showWelcomeIfNeeded(extraBd);
		// Tags each tab child with its index so the shared click handler can recover it.
		final int cnt = tabHost.getTabWidget().getChildCount();
		for (int i = 0; i < cnt; i++) {
			tabHost.getTabWidget().getChildAt(i).setTag(i);
			// Replaces the tab widget's own click listener, so this lambda must select the tab
			// itself at the end after logging the click. An unparseable tag falls back to 0, the
			// fund tab.
			tabHost.getTabWidget().getChildAt(i).setOnClickListener(v -> {
				int index = NumberUtils.parseInt(String.valueOf(v.getTag()), 0);
				switch (index) {
					case TAB_FUND:
						Analytics.trackClick("11010");
						break;
					case TAB_SIMU:
						Analytics.trackClick("12010");
						break;
					case TAB_CHOICE:
						GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvent.CLICK_TAB_CHOICE);
						Analytics.trackClick("13010");
						break;
					case TAB_OPTIONAL:
						GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvent.CLICK_TAB_OPTIONAL);
						Analytics.trackClick("14010");
						break;
					case TAB_MINE:
						GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvent.CLICK_TAB_MINE);
						Analytics.trackClick("15010");
						// Opening the "mine" tab clears its tip badge and saves the message status
						// for a logged-in user.
						onMineTabSelected();
						break;
					default:break;
				}
				tabHost.setCurrentTab(index);
			});
		}

		// In debug builds only, a long press on the first tab opens a test fragment with a sample
		// argument.
		if (EnvConfig.isDebug()) {
			tabHost.getTabWidget().getChildAt(0).setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					Bundle bd = new Bundle();
					bd.putString(FragNames.argKey("FragTest","id"), "sdfsdf");
					ActivityLauncher.launch(AtyTbMain.this, AtyEmpty.class, FragNames.fullName("FragTest"),bd , 0);
					return true;
				}
			});
		}
		openSplashAd();
	}

	private void selectDefaultTab() {
		// Which of the fund and simu tabs opens first comes from HomeSettings; the other tabs are
		// never the default.
		tabHost.setCurrentTab(HomeSettings.isSimuDefaultTab() ? TAB_SIMU : TAB_FUND);
	}

	private void openSplashAd(){
			// The saved link opens only when the launching intent has the IT_URL flag set and the
			// stored link is non-empty.
			if(getIntent() != null && getIntent().getBooleanExtra("IT_URL", false)){
				String url = FundApp.getApp().getsF().getString("SF_SPLASH_AD_LINK",null);
				if(url != null && !url.isEmpty()){
					FundApp.getApp().getDecoupleHelper().openUrl(this, url, "",false);
				}
			}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the path that runs the update check when initFromIntent skipped it.
		if(requestCode == 1){
			Log.d(TAG, "onActivityResult: 解锁回调执行app,h5更新操作");
			checkAppUpdates();
		}
	}

	/**
	 * Holds the current overlay; it is replaced each time the guide is built and read by the close
	 * handlers and by handleBackPressed.
	 */
	public FrameLayout welcomeLayout;
	private void showRemoteAccountGuide(RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo) {
		Log.d(TAG, "showRemoteAccountGuide: remoteAccountInfo is null:" + remoteAccountInfo);
		if (null == remoteAccountInfo) {

			return;
		}

		FrameLayout decorView = (FrameLayout) findViewById(android.R.id.content);

		// An overlay with this id already in the content view means the guide is showing, so a
		// second one is not stacked on top.
		View welcomeView = decorView.findViewById(R.id.remote_account_welcome_lay);
		if (welcomeView != null) {
			return;
		}
		int bgWidth = 0;
		int bgHeight = 0;

		// The first page image sets the guide card's size; if the drawable is null, both sizes
		// stay 0 and the margins take half the screen.
		Drawable wrapper = getResources().getDrawable(R.drawable.img_cxgcj_01);
		if (wrapper != null) {
			bgWidth = wrapper.getIntrinsicWidth();
			bgHeight = wrapper.getIntrinsicHeight();
		}

		//添加覆盖层
		welcomeLayout = new FrameLayout(this);
		welcomeLayout.setId(R.id.remote_account_welcome_lay);
		welcomeLayout.setBackgroundColor(Color.parseColor("#88000000"));
		decorView.addView(welcomeLayout,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		RelativeLayout accountGuideView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.com_home_account_guide_lay, null);
		FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		int[] screenSize = SysUtils.getDisplay(this);
		float defaultDimen = 25f;
		final float density = getResources().getDisplayMetrics().density;
		// Example: a 1080x1920 screen, a 900x1200 image and density 3 give dimen = ceil(75) = 75,
		// side margins (1080-900)/2 = 90 and top and bottom margins (1920-1200-75)/2 = 322 with
		// integer division.
		int dimen = (int) Math.ceil(defaultDimen * density);
		int leftAndRight =( screenSize[0] - bgWidth) / 2;
		int topAndBottom = (screenSize[1] - bgHeight-dimen ) / 2;
		layoutParam.setMargins(leftAndRight, topAndBottom, leftAndRight, topAndBottom);


		welcomeLayout.addView(accountGuideView,layoutParam);
		final ViewPager viewPager =(ViewPager) welcomeLayout.findViewById(R.id.vp_welcome);
		viewPager.setPageMargin(0);
		final CirclePageIndicator indicator = (CirclePageIndicator) welcomeLayout.findViewById(R.id.indicator);
		// The adapter builds all three pages up front; the indicator is bound to the pager
		// afterwards so it sees the adapter's page count.
		viewPager.setAdapter(new RemoteAccountPagerAdapter(remoteAccountInfo));
		indicator.setViewPager(viewPager);
		//设置关闭按钮监听
		View closeButton = welcomeLayout.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(v -> removeRemoteAccountGuide(decorView));

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The indicator is hidden only on the third and last page (position 2) and shown
				// again on any other page.
				ViewUtils.setVisibility(indicator,position == 2 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Returning true swallows every touch on the dimmed overlay, so the home screen underneath
		// can't be used while the guide is up.
		welcomeLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});


	}

	private void removeRemoteAccountGuide(FrameLayout decorView){
		// Removes the overlay from the given parent; the field keeps pointing at the removed view.
		decorView.removeView(welcomeLayout);
	}

	@Override
	protected boolean handleBackPressed(boolean hasHandle) {
		// Closing the guide does not consume the back press; the double-back logic below still
		// runs.
		if (findViewById(R.id.remote_account_welcome_lay) != null && welcomeLayout != null) {
			removeRemoteAccountGuide((FrameLayout) welcomeLayout.getParent());
		}
		// Example: an unhandled press at 10000 ms shows the toast; one at 12500 ms is 2500 ms
		// later, under 3000, so the app exits; one at 14000 ms instead is 4000 ms later and shows
		// the toast again.
		if (!hasHandle) {
			long now = System.currentTimeMillis();
			if (now - lastBackPressTime < DOUBLE_BACK_EXIT_MS) {
				FundApp.getApp().exitApp(false);
				DialogHelper.clear();
				MessageCenter.getInstance(null).setKeepAlive(false);
			} else {
				showToast("再按一次退出掌上基金", false);
			}
			// Updated on both branches, so each press starts a new window from its own time.
			lastBackPressTime = now;
			return true;
		} else {
			return super.handleBackPressed(hasHandle);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents without extras change nothing, not even the selected tab.
		if (null == intent || intent.getExtras() == null) {
			return;
		}
		boolean wellcome = showWelcomeIfNeeded(getIntent() == null ? null : intent.getBundleExtra("INTENT_TYPE"));
		// Handlers run in order (welcome guide, explicit launch target, push bundle, tab index),
		// and the first that reports success stops the rest.
		if (!wellcome && !dispatchIntentTarget(intent) && !handlePushIntent(intent)) {
			selectTabFromIntent(intent);
		}
	}

	/**
	 * Launches only when IT_NAME is present and IT_TYPE holds a Class; a missing name or a
	 * non-Class type returns false.
	 */
	private boolean dispatchIntentTarget(Intent intent) {
		if (null != intent) {
			String name = intent.getStringExtra("IT_NAME");
			Object type = intent.getSerializableExtra("IT_TYPE");
			Class clazz = type instanceof Class ? (Class) type : null;
			Bundle bd = intent.getBundleExtra("IT_ENTITY");
			if (null != name && null != clazz) {
				ActivityLauncher.launch(this, clazz, name, bd, 0, 1);
				return true;
			}
		}
		return false;
	}

	private void selectTabFromIntent(Intent intent) {
		if (null != intent) {
			int index = intent.getIntExtra(TAB_INDEX_EXTRA, -1);
			if (index > -1 && index < 5) {
				tabHost.setCurrentTab(index);
			}
		}
	}

	/**
	 * Returns true whenever an INTENT_TYPE bundle is present, whatever handleBundle returns.
	 * FLAG_IS_PUSH is set only for a non-null result, and it later stops showStartupDialogs from
	 * showing its last group of popups.
	 */
	private boolean handlePushIntent(Intent intent) {
		if (intent != null) {
			Bundle bd = intent.getBundleExtra("INTENT_TYPE");
			if (bd != null) {
				Object data = FundApp.getApp().getDecoupleHelper().handleBundle(this, bd);
				if(data != null){
					FundApp.getApp().getMapObj().put("FLAG_IS_PUSH",true);
				}

				return true;
			}
		}
		return false;
	}

	@Override
	protected void hideActionBarTitle() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Treated as an app exit on every model except the one compared here; on that model only
		// once the activity stack is empty.
		boolean isChuangwei = !StringUtils.isEqual("HUAWEI P7-L00", SysUtils.getModel());
		boolean bAppExit = isChuangwei || AbsAty.getActivityStack().size() <= 0;
		if (bAppExit) {
			FundApp app = FundApp.getApp();
			app.getGlobalServiceMger().setPolling(false, 0, 0);
			app.getGlobalServiceMger().setRunning(false);

			// Unregistered before the message center stops, matching the registration in onCreate.
			MessageCenter.getInstance(null).setListener(this, false);

			MessageCenter.getInstance(null).setRunning(false);
			app.getFlag().remove(4);

			// The result dispatcher is marked released and emptied so no pending results outlive
			// the app.
			ActivityResultDispatcher.setReleased(true);
			ActivityResultDispatcher.clear();

			//未在播放时释放音频播放器
			XmPlayerManager playerManager = XmPlayerManager.getInstance(this);
			// A player that is still playing is left alive, so playback continues after the screen
			// is destroyed.
			if(!playerManager.isPlaying())
				XmPlayerManager.release();
		}
	}
	@Override
	public boolean onServiceMessage(int service, Bundle data) {
		switch (service) {
		// Service 1024 rebroadcasts its IT_ENTITY bytes only while some activity is on the stack.
		// It returns true even when nothing was sent; every other service id returns false.
		case 1024:
			byte[] content = (null == data) ? null : data.getByteArray("IT_ENTITY");
			if (null != content && AbsAty.getActivityStack().size() != 0) {
				Intent it = new Intent(ColorPalette.ACTION_SERVICE_MESSAGE);
				it.putExtra("IT_ENTITY", content);
				FundApp.getApp().sendBroadcast(it);
			}
			return true;
		}
		return false;
	}

	private void setupTabs() {
		// The host must be bound to the fragment manager and the content container before any tab
		// is added.
		tabHost.setup(this, getSupportFragmentManager(), R.id.lay_content);
		for (int i = 0; i < TAB_ICON_RES.length; i++) {
			int[] res = TAB_ICON_RES[i];
			View tabView = createTabView(res[0], res[1]);
			// The tab tag is the tab's title string, and getCurrentFragment looks fragments up by
			// this same tag.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(TAB_TITLE_RES[i])).setIndicator(tabView);
			Bundle bundle = new Bundle();
			tabHost.addTab(tabSpec, TAB_FRAGMENT_CLASSES[i], bundle);
		}
		tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
	}

	private View createTabView(int textId, int imgId) {
		View tv = LayoutInflater.from(this).inflate(R.layout.lay_tab_item, null);
		TextView tvTitle = (TextView) tv.findViewById(R.id.tv_tb_title);
		ImageView ivImg = (ImageView) tv.findViewById(R.id.iv_tb_img);

		tvTitle.setText(textId);
		ivImg.setImageResource(imgId);
		return tv;

	}

	/**
	 * Keys are tab indices, so insertion order does not matter; only the optional tab (3) has its
	 * third flag set.
	 */
	private void initToolbarMenus() {
		TOOLBAR_MENUS.put(0, new ToolbarMenu(false, false, false, getString(R.string.tab_fund_title)));
		TOOLBAR_MENUS.put(1, new ToolbarMenu(false, false, false, getString(R.string.tab_million_title)));
		TOOLBAR_MENUS.put(3, new ToolbarMenu(false, false, true, getString(R.string.tab_optional_title)));
		TOOLBAR_MENUS.put(2, new ToolbarMenu(false, false, false, getString(R.string.tab_choice_title)));
		TOOLBAR_MENUS.put(4, new ToolbarMenu(false, false, false, getString(R.string.tab_my_title)));
	}

	@Override
	public AbsFrag getCurrentFragment() {
		String currentTag = tabHost.getCurrentTabTag();
		// Null when no fragment carries the current tab's tag.
		return (AbsFrag) getSupportFragmentManager().findFragmentByTag(currentTag);
	}

	private void onMineTabSelected() {
		// Tip clearing and the status save happen only for a logged-in user.
		if (UserManager.getUser().isLogined()) {
			updateMineTabTips(false);
			requestMsgTabStatus();
		}
	}

	private void requestMsgTabStatus() {
		// Saving runs on the task executor, off the UI thread; "0" is written under the user's
		// number.
		TaskExecutor.getInstance().execute(() -> MsgStatusStore.save(UserManager.getUser().getHboneNo(), "msg_tab_status", "0"));
	}

	// 更新“我的”tab上的提示显示状态
	public void updateMineTabTips(final Boolean status) {
		try {
			boolean stair = tabHost.getCurrentTab() == TAB_MINE;
			if (mineTabTipsView == null) {
				View testview = tabHost.getTabWidget().getChildAt(TAB_MINE).findViewById(R.id.tv_tips);

				mineTabTipsView = (ImageView) testview;
				mineTabTipsView.setVisibility(status && !stair ? View.VISIBLE : View.GONE);
			} else {
				mineTabTipsView.setVisibility(status && !stair ? View.VISIBLE : View.GONE);
			}
			if (status && stair) {
				requestMsgTabStatus();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private void checkFirstStart() {
		// Defaults to false, so without a stored value neither the login prompt nor the
		// first-start new-user path fires.
		boolean isFirst = GlobalApp.getApp().getsF().getBoolean("fistStartApp", false);
		if (!tryShowLoginGuide(isFirst)) {
			showStartupDialogs(isFirst);
		}
	}

	/**
	 * Shows the prompt only when a remote account is logged in, this activity is the top of the
	 * stack (as compared with StringUtils.isEqual), it is a first start, and the app user is not
	 * logged in.
	 */
	private boolean tryShowLoginGuide(boolean isFirst) {
		RemoteAccountHelper.RemoteAccountInfo remoteData = RemoteAccountHelper.getRemoteAccount(this, "");
		boolean shouldShow = remoteData != null && remoteData.isLogin();
		shouldShow = shouldShow && StringUtils.isEqual(AbsAty.getActivityStack().size() == 0 ? null : AbsAty.getActivityStack().peek(), this);
		if (shouldShow && isFirst && !UserManager.getUser().isLogined()) {
			showLoginPrompt();
			return true;
		}
		return false;
	}

	private void showStartupDialogs(boolean isFirst) {
		// Nothing is shown while DialogHelper reports another dialog as showing.
		if (DialogHelper.isShowing()) {
			return;
		}
		boolean isFromUpdateApp = GlobalApp.getApp().getsF().getBoolean("SF_FROM_APP_UPDATE", false);
		boolean updateAppNeedShow = GlobalApp.getApp().getsF().getBoolean("updateAppNeedShow", true);
		String redPackageFlag = GlobalApp.getApp().getsF().getString("REGISTER_REDPKG_FLAG", "0");
		int startCount = GlobalApp.getApp().getsF().getInt("SF_APP_START_TIMES", 0);
		boolean isManagerOpen = SysUtils.areNotificationsEnabled(this);
		boolean isSettingPush = FundApp.getApp().getsF().getBoolean("sFSettingPush", true);
		// The branches are exclusive, so at most one popup is chosen. Example: on start count 5
		// with notifications or push setting off, the push dialog shows; on count 6 the same user
		// falls through to the later checks.
		if (startCount == 5 && (!isManagerOpen || !isSettingPush)) {
			FragPushNotificationDialog dialog = FragPushNotificationDialog.newInstance().setNotificationsEnabled(isManagerOpen);
			if (!dialog.isAdded()) {
				FragmentTransaction t = getSupportFragmentManager().beginTransaction();
				t.add(dialog, "FragmentTransaction");
				t.commitAllowingStateLoss();
			}
		} else if (StringUtils.isEqual(redPackageFlag, "1") && !UserManager.getUser().isLogined()
				&& (isFirst || (isFromUpdateApp && updateAppNeedShow))) {
			// Clears whichever flag let the new-user dialog show, so each path fires only once.
			if (isFirst) {
				GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
			} else {
				GlobalApp.getApp().getsF().edit().putBoolean("updateAppNeedShow", false).apply();
			}
			showNewUserDialog();
		} else {
			Object push=FundApp.getApp().getMapObj().get("FLAG_IS_PUSH");
			// After a push was handled, none of the popups in this branch are shown.
			if(push!=null&&push instanceof Boolean&&(Boolean)push) {
			}else if (HomeSettings.isBirthdayToday()) {
				// Marks DialogHelper id 4 as showing before the birthday dialog is committed.
				DialogHelper.setShowing(4, true);
				FragBirthdayDialog dialog = FragBirthdayDialog.newInstance();
				FragmentTransaction t = getSupportFragmentManager().beginTransaction();
				t.add(dialog, null);
				t.commitAllowingStateLoss();
			} else {
				new HomePopupChecker().check(this);
			}
		}

		// When the red-packet flag is not "1", the first-start flag is cleared whichever branch
		// ran.
		if (!StringUtils.isEqual(redPackageFlag, "1")) {
			GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
		}
	}

	private void showNewUserDialog() {
		// Marks DialogHelper id 3 as showing before routing to the new-user dialog.
		DialogHelper.setShowing(3, true);
		DialogRouter.show(this, "NEWUSER_DIALOG", null, null);
	}

	private void showLoginPrompt() {
		DialogManager dialog = new DialogManager((caller, which) -> {
			// Only button 3 starts the remote-account login; any other choice just closes the
			// dialog.
			if (which == 3) {
				RemoteAccountHelper.loginWithRemoteAccount(AtyTbMain.this, false, false);
			}
		});
		dialog.show(this, new DialogManager.DialogConfig("取消", "确认", "登录", "以储蓄罐账户登录掌上基金？").setCancelable(true).setCanceledOnTouchOutside(true), 0);
		// The prompt is marked as no longer needed and the first-start flag is cleared as soon as
		// it shows, whatever the user picks.
		RemoteAccountHelper.setNeedPrompt(false);
		GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
	}

	private void initHomeGuide() {
		DialogHelper.setOnStartListener(this::showHomeGuide);
	}

	private void showHomeGuide() {
		// The guide's key doubles as a "guide done" flag; once it is true, startup goes straight
		// to the first-start checks.
		if (GlobalApp.getApp().getsF().getBoolean("SF_TYPE_POP_GUIDE", false)) {
			checkFirstStart();
		} else {
			// One-element holder so the click and animation callbacks can dismiss the dialog and
			// clear the reference after show() returns it.
			final GuideMaskDialog[] maskHolder = { null };
			maskHolder[0] = GuideMask.with(this).setCancelable(false).setKey("SF_TYPE_POP_GUIDE")
					.setLayout(R.layout.home_guide_tips, new int[] { R.id.lay_tips }).setOnViewCreatedListener((view, ids) -> {
				final View tipsPage = view.findViewById(R.id.lay_tips);
				final View tip01 = view.findViewById(R.id.iv_tips01);
				final View tip02 = view.findViewById(R.id.iv_tips02);
				final ImageView gif = (ImageView) view.findViewById(R.id.gif_tips03);
				final View tip00 = view.findViewById(R.id.lay_tip00);
				final View tip01View = view.findViewById(R.id.lay_tip01);
				final View tip02View = view.findViewById(R.id.lay_tip02);
				final View tip03View = view.findViewById(R.id.lay_tip03);
				tipsPage.setVisibility(View.VISIBLE);
				// First tap (tip01 visible) switches to the second tip set; second tap (tip02
				// visible) hides all tips and plays the gif; later taps find neither visible and
				// do nothing.
				tipsPage.setOnClickListener(v -> {
					if (tip01.getVisibility() == View.VISIBLE) {
						tip01.setVisibility(View.GONE);
						tip02.setVisibility(View.VISIBLE);
						gif.setVisibility(View.GONE);
						tip00.setVisibility(View.GONE);
						tip01View.setVisibility(View.GONE);
						tip02View.setVisibility(View.VISIBLE);
						tip03View.setVisibility(View.VISIBLE);
					} else if (tip02.getVisibility() == View.VISIBLE) {
						tip01.setVisibility(View.GONE);
						tip02.setVisibility(View.GONE);
						tip00.setVisibility(View.GONE);
						tip01View.setVisibility(View.GONE);
						tip02View.setVisibility(View.GONE);
						tip03View.setVisibility(View.GONE);
						gif.setVisibility(View.VISIBLE);
						try {
							final long startTime = System.currentTimeMillis();
							GifPlayer.playOnce(R.drawable.xml_guide_gif, gif, null,
									new Runnable() {

										@Override
										public void run() {
											// The fade lasts 22/65 of the time the gif took; for
											// example, a gif that ran 6500 ms gives a 2200 ms
											// fade.
											final long lt = (System.currentTimeMillis() - startTime) * 22L / 65L;
											final AlphaAnimation animation = new AlphaAnimation(1, 0);
											animation.setDuration(lt);
											// Without fill-after the page would reappear at full
											// alpha, so it is set GONE when the animation ends.
											animation.setFillAfter(false);
											tipsPage.startAnimation(animation);
											animation.setAnimationListener(new Animation.AnimationListener() {

												@Override
												public void onAnimationStart(Animation p1) {
												}

												@Override
												public void onAnimationEnd(Animation p1) {
													tipsPage.setVisibility(View.GONE);

													// Clears DialogHelper id 2, which was set when the
													// guide was shown.
													DialogHelper.setShowing(2, false);
													if (maskHolder[0] != null) {
														maskHolder[0].dismiss();
														maskHolder[0] = null;
													}

												}

												@Override
												public void onAnimationRepeat(Animation p1) {

												}
											});
										}
									});

						} catch (Exception e) {
							// If playback fails, the guide is torn down at once, just as at the
							// end of the fade.
							ThrowableExtension.printStackTrace(e);
							tipsPage.setVisibility(View.GONE);
							DialogHelper.setShowing(2, false);
							if (maskHolder[0] != null) {
								maskHolder[0].dismiss();
								maskHolder[0] = null;
							}
						}
					}
				});
			}).show();
			// Marked as showing after show() so the startup dialogs check sees the guide.
			DialogHelper.setShowing(2, true);
		}
	}

	private void requestStartupServices() {
		// Every startup request here needs a logged-in user; when none is logged in, nothing is
		// requested.
		if (UserManager.getUser() != null && UserManager.getUser().isLogined()) {
			ServiceTask userTask = new ServiceTask(0, UserManager.getUser().getHboneNo(), 6);
			FundApp.getApp().getGlobalServiceMger().requestService(userTask, null);
			// Task 7 is requested only when customer info is missing or has no cards.
			if (UserManager.getCustInfo() == null || UserManager.getCustInfo().getCustCards().size() == 0) {
				ServiceTask cardsTask = new ServiceTask(0, UserManager.getUser().getHboneNo(), 7);
				FundApp.getApp().getGlobalServiceMger().requestService(cardsTask, null);
			}
			FundApp.getApp().getGlobalServiceMger().requestService(new ServiceTask(0, null, 13), null);
			FundApp.getApp().getGlobalServiceMger().requestService(new ServiceTask(0, null, 14), null);
			FundApp.getApp().getGlobalServiceMger().requestService(new ServiceTask(0, null, 5), null);
		}
	}

	/**
	 * Holds three page views built eagerly in the constructor; instantiateItem and destroyItem
	 * only add and remove those same views.
	 */
	public class RemoteAccountPagerAdapter extends PagerAdapter {
		List<View> pageViews = new ArrayList<View>();
		private RemoteAccountHelper.RemoteAccountInfo accountInfo;

		RemoteAccountPagerAdapter(RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo) {
			accountInfo = remoteAccountInfo;
			// Declared outside the loop, so a case that sets no image would reuse the previous
			// page's image.
			int header_res=0;
			for (int i = 0; i < 3; i++) {
				View view = LayoutInflater.from(AtyTbMain.this).inflate(R.layout.com_home_account_guide_item, null);
				ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
				FrameLayout incomeLayout =(FrameLayout) view.findViewById(R.id.lay_guide_income);
				TextView tv_income =(TextView) view.findViewById(R.id.tv_guide_income);
				boolean show_income =false;
				switch (i) {
					case 0:
						header_res=R.drawable.img_cxgcj_01;
						break;
					case 1:
						header_res=R.drawable.img_cxgcj_02;
						break;
					case 2:
						// The third page shows the income block only when both income and start
						// year are non-null, and otherwise shows the alternative image.
						String income = RemoteAccountHelper.getIncome(accountInfo);
						String start = RemoteAccountHelper.getStartYear(accountInfo);
						if(income !=null&&start !=null) {
							header_res=R.drawable.img_cxgcj_03;
							show_income=true;
							tv_income.setText(buildIncomeText(income,start));
						}else{
							header_res=R.drawable.img_cxgcj_04;
						}
						//关闭按钮监听
						iv.setOnClickListener(v -> removeRemoteAccountGuide((FrameLayout) welcomeLayout.getParent()));
						break;
					default:
						break;
				}
				iv.setImageResource(header_res);
				ViewUtils.setVisibility(incomeLayout,show_income ? View.VISIBLE : View.GONE);
				pageViews.add(view);
			}
		}

		private CharSequence buildIncomeText(String income, String start) {
			// Builds three lines: the start year with a fixed suffix, a fixed sentence, then the
			// amount prefixed with ¥; for start "2016" and income "88.00" the last line is
			// "¥88.00". Only the amount is styled, in 30dp bold red.
			SpannableStringBuilder content =new SpannableStringBuilder("");
			content.append(start).append("年至今").append("\n");
			content.append("您已经在储蓄罐获取收益" + "\n");
			Spannable incomeStr =new SpannableString("¥"+income);
			incomeStr.setSpan(new AbsoluteSizeSpan(30, true), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			incomeStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F7474F")), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			incomeStr.setSpan(new StyleSpan(Typeface.BOLD), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.append(incomeStr);
			return content;
		}

		@Override
		public int getCount() {
			// Fixed at 3 to match the three views built in the constructor.
			return 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));// 把每一个View填充在container内
			return pageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The pages are the views themselves, so identity comparison is enough.
			return view == object;
		}
	}
}
