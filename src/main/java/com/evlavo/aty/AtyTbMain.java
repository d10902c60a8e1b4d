/*
 * Runs the app's home screen: a five-tab fragment host whose tab order, titles, icons and fragment
 * classes come from parallel static arrays, plus overlays and dialogs shown on top of it. onCreate
 * inflates the layout, fills the shared toolbar-menu table, builds the tabs, picks the first tab,
 * then routes any push bundle, the remote-account welcome guide and a saved splash-ad link. Later
 * intents go through onNewIntent, which tries the welcome guide, a typed launch, a push bundle and
 * a tab switch in that order, stopping at the first that handles the intent. Startup dialogs hang
 * off a ready callback registered with HomePopManager: first the guide tips, then a login prompt
 * or the coupon, birthday or home dialogs. onDestroy turns off the shared services, event manager
 * and player that start-up enabled.
 */
package com.evlavo.aty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.init.home.HbFragmentTabHost;
import com.evlavo.dialog.DialogHelper;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.event.EventDispatcher;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.nav.FragmentRouter;
import com.evlavo.fund.base.thread.TaskExecutor;
import com.evlavo.fund.core.Actions;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.StatKeys;
import com.evlavo.fund.core.StatUtils;
import com.evlavo.fund.core.config.DebugConfig;
import com.evlavo.fund.coupon.CouponMgr;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.fund.dialog.FragRegisterGetRedPkgDialog;
import com.evlavo.fund.home.FragMine;
import com.evlavo.fund.home.FragTbChoice;
import com.evlavo.fund.home.FragTbFund;
import com.evlavo.fund.home.FragTbSimu;
import com.evlavo.fund.home.HomeDialogChecker;
import com.evlavo.fund.home.TrialRedPacketHelper;
import com.evlavo.fund.optional.FragOptional;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.account.RemoteAccountMgr;
import com.evlavo.fund.user.data.UserDataStore;
import com.evlavo.fund.widgets.CirclePageIndicator;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.GlobalEventMgr;
import com.evlavo.lib.service.ServiceCenter;
import com.evlavo.lib.service.ServiceTask;
import com.evlavo.lib.state.StateFlags;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.popup.HomePopManager;
import com.evlavo.router.LinkRouter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import evlavo.android.palmfund.R;

import html5.entity.ToolbarMenu;

import java.util.ArrayList;
import java.util.List;

public class AtyTbMain extends AtyEmpty implements GlobalEventMgr.EventListener{

    /**
     * Intent extra read by selectTabFromIntent; a missing extra or a value outside 0..4 leaves the
     * tab unchanged.
     */
    public static final String  TAB_INDEX_KEY = "TAB_INDEX";
    /**
     * Each constant is a row index into tabIconsAndTitles, tabTitles and tabFragments and also the
     * tag set on each tab widget child, so reordering any array means changing these in step.
     */
    public static final int TAB_FUND = 0, TAB_MILLION = 1, TAB_CHOICE = 2, TAB_OPTIONAL = 3, TAB_MY = 4;

    /**
     * Window in milliseconds; two exit requests closer together than this close the app in
     * handleExit.
     */
    private static final int DOUBLE_BACK_EXIT_INTERVAL = 3000;

    /**
     * Rows of {title string, icon drawable}; the row order is the tab order, and createTabView
     * takes row[0] as the title and row[1] as the image.
     */
    private static final int[][] tabIconsAndTitles = new int[][]{
        {R.string.tab_fund, R.drawable.xml_tb_fund},
        {R.string.tab_million, R.drawable.xml_tb_million},
        {R.string.tab_choice, R.drawable.xml_tb_choice},
        {R.string.tab_optional, R.drawable.xml_tb_optional},
        {R.string.tab_my, R.drawable.xml_tb_my},
    };
    /**
     * These titles become the tab spec tags, so getCurrentFragment finds fragments by them; this
     * array must be as long as tabIconsAndTitles because initTabs indexes both by the same i.
     */
    private static final int[] tabTitles = new int[]{R.string.tab_fund_title,
                                       R.string.tab_million_title,
                                       R.string.tab_choice_title,
                                       R.string.tab_optional_title,
                                       R.string.tab_my_title};
    /**
     * Fragment class for each tab, indexed the same way as the two arrays above.
     */
    private static final Class[] tabFragments = new Class[]{FragTbFund.class, FragTbSimu.class, FragTbChoice.class, FragOptional.class,
        FragMine.class};

    /**
     * Static, so it outlives any one activity and is shared with getToolbarMenu callers; every
     * onCreate refills it under the same tab keys.
     */
    private static SparseArrayCompat<ToolbarMenu> toolbarMenus = new SparseArrayCompat<ToolbarMenu>();


    /**
     * Found in the aty_home layout during onCreate, so it is null until then.
     */
    private HbFragmentTabHost tabHost;

    /**
     * Red-dot view of the last tab, looked up on first use and cached by updateMsgTipVisibility.
     */
    private ImageView msgTipView;

    /**
     * Epoch milliseconds of the last exit request; it starts at 0, so the first request is always
     * far outside the window and only shows the toast.
     */
    private long lastBackPressTime;


    /**
     * Static lookup by tab constant in toolbarMenus; nothing is stored until some AtyTbMain
     * instance has run onCreate.
     */
    public static ToolbarMenu getToolbarMenu(int index) {
        return toolbarMenus.a(index);
    }


    /**
     * 启动时检查更新并设置运行标志
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The update check runs here only while the "SF_PATTERN_SWITCH" preference is false; the
        // only other caller in this class is onActivityResult for request code 1.
        if(!GlobalApp.getApp().getPrefs().getBoolean("SF_PATTERN_SWITCH", false)){
            checkAppAndH5Update();
        }
        // Flag 4 is added on every intent and removed in onDestroy; background events are switched
        // on only when flag 1 is not set.
        StateFlags ac = GlobalApp.getInstance().getStateFlags();
        ac.addFlag(4);
        if (!ac.hasFlag(1)) {
            GlobalEventMgr.getInstance(null).setBackgroundEnabled(true);
        }
        super.onHandleIntent(intent);
    }



    /**
     * Queues both service tasks only when SysUtils.getNetType returns more than 1; otherwise
     * nothing is queued and nothing here retries later.
     */
    private void checkAppAndH5Update() {
        if(SysUtils.getNetType(this)>1){
            GlobalApp.getInstance().getServiceMgr().submit(new ServiceTask(0,"app h5 update",11), null);
            GlobalApp.getInstance().getServiceMgr().submit(new ServiceTask(1,"your key arg",3), null);
        }
    }

    /**
     * Returns true only when the bundle holds a remote account and the "first_show_welcome"
     * preference is still true. The bundle may be null and is passed to RemoteAccountMgr as it is.
     */
    private boolean showWelcomeIfNeeded(Bundle intent) {
        boolean isFirstShowWelcome = GlobalApp.getInstance().getPrefs().getBoolean("first_show_welcome", true);
        if (RemoteAccountMgr.hasRemoteAccount(intent) && isFirstShowWelcome) {
            // The preference is cleared with a blocking commit before the guide is shown, and
            // nothing in this class sets it back, so the guide is offered once for the stored
            // preferences.
            GlobalApp.getInstance().getPrefs().edit().putBoolean("first_show_welcome", false).commit();
            // The account info comes from the "IT_ENTITY" parcelable of the same bundle; if it is
            // null, showRemoteAccountGuide returns at once, yet this method still returns true and
            // so blocks the other onNewIntent handlers.
            showRemoteAccountGuide((RemoteAccountMgr.RemoteAccountInfo) intent.getParcelable("IT_ENTITY"));
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Registers for global events before the UI is built; onDestroy unregisters with the same
        // call and false.
        GlobalEventMgr.getInstance(null).register(this, true);
        // Only registers a callback here; showHomeGuideTips runs later and needs R.id.container,
        // which the next lines fill.
        scheduleHomeGuide();
        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        // aty_home must be inflated into the container before the tab host lookup below, because
        // the tab host lives in that layout.
        View childView = LayoutInflater.from(this).inflate(R.layout.aty_home, null);
        container.addView(childView);

        tabHost = (HbFragmentTabHost) findViewById(android.R.id.tabhost);
        initToolbarMenus();
        initTabs();
        setInitialTab();
        // Starts the service manager's timer; onDestroy stops it with setTimerEnabled(false,0,0).
        GlobalApp.getInstance().getServiceMgr().setTimerEnabled(true,250,500);

        // Push data comes as a nested bundle under "INTENT_TYPE", and the intent is routed as a
        // push only when that bundle exists.
        Bundle intentType = null;
        if(getIntent()!=null){
            intentType = getIntent().getBundleExtra("INTENT_TYPE");
        }
        if(intentType!=null){
            handlePushIntent(getIntent());
        }

        // Called even when intentType is null; the null check is left to showWelcomeIfNeeded and
        // RemoteAccountMgr.
        showWelcomeIfNeeded(intentType);
        // Each tab view's tag is its index, so the shared click handler can tell which tab was
        // tapped without capturing the loop variable.
        int tabCount = tabHost.getTabWidget().getChildCount();
        for (int i = 0; i < tabCount; i++) {
            tabHost.getTabWidget().getChildAt(i).setTag(i);
            tabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is parsed back from its string form, with 0 as the fallback, so a
                    // view without a tag selects the first tab.
                    int clickItemIndex = NumberUtils.parseInt(String.valueOf(view.getTag()),0);
                    switch (clickItemIndex) {
                        case TAB_FUND:
                            StatUtils.record("11010");
                            break;
                        case TAB_MILLION:
                            StatUtils.record("12010");
                            break;
                        case TAB_CHOICE:
                            GlobalApp.getApp().getTracker().onEvent(AtyTbMain.this, StatKeys.CLICK_TAB_CHOICE);
                            StatUtils.record("13010");
                            break;
                        case TAB_OPTIONAL:
                            GlobalApp.getApp().getTracker().onEvent(AtyTbMain.this, StatKeys.CLICK_TAB_OPTIONAL);
                            StatUtils.record("14010");
                            break;
                        case TAB_MY:
                            GlobalApp.getApp().getTracker().onEvent(AtyTbMain.this, StatKeys.CLICK_TAB_MY);
                            StatUtils.record("15010");
                            // Opening the last tab clears its red dot, but only for a logged-in
                            // user (see markMsgTabRead).
                            markMsgTabRead();
                            break;
                    }
                    // A custom click listener replaces the tab widget's default one, so the tab
                    // must be switched here by hand after the stats are recorded.
                    tabHost.setCurrentTab(clickItemIndex);
                }
            });
        }
        // Debug builds only: a long press on the first tab opens a test fragment inside an
        // AtyEmpty with one sample argument.
        if(DebugConfig.isDebug()){
            tabHost.getTabWidget().getChildAt(0).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle args = new Bundle();
                    args.putString(FragmentRouter.getArgKey("FragTest", "id"),"sdfsdf");
                    ActivityLauncher.launch(AtyTbMain.this,AtyEmpty.class,FragmentRouter.getFragmentName("FragTest"),args,0);
                    return true;
                }
            });
        }
        // Runs after the tabs are built, so any screen the link opens starts on top of a complete
        // home screen.
        openSplashAdLink();
    }

    /**
     * 按条件默认选中基金Tab或精选Tab
     */
    private void setInitialTab() {
        // TrialRedPacketHelper.isFundTabFirst chooses between the first and third tab; the other
        // tabs are reached only by a tap or an intent.
        tabHost.setCurrentTab(TrialRedPacketHelper.isFundTabFirst(this) ? TAB_FUND : TAB_CHOICE);
    }

    /**
     * 若是应用启动后的广告,则打开对应的链接
     */
    private void openSplashAdLink() {
        // Acts only when the launching intent has the boolean extra "IT_URL" set to true; the link
        // itself comes from preferences, not from the intent.
        if (getIntent() == null || !getIntent().getBooleanExtra("IT_URL", false)) {
            return;
        }
        String adLink = GlobalApp.getInstance().getPrefs().getString("SF_SPLASH_AD_LINK", null);
        if (adLink == null || adLink.isEmpty()) {
            return;
        }
        LinkRouter art = new LinkRouter(this, null);
        art.openLink(adLink, "", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 runs the app and page update check that onHandleIntent may have skipped.
        if (requestCode == 1) {
            Log.d(TAG, "onActivityResult: 解锁回调执行app,h5更新操作");
            checkAppAndH5Update();//app,h5更新包
        }
    }

    /**
     * Root of the guide overlay; it keeps its value after removal, so handleExit first checks that
     * a view with this id is still attached.
     */
    public FrameLayout welcomeLayout;

    /**
     * 显示远程账户引导页
     */
    private void showRemoteAccountGuide(RemoteAccountMgr.RemoteAccountInfo remoteAccountInfo) {
        Log.d(TAG, "showRemoteAccountGuide: remoteAccountInfo is null:" + remoteAccountInfo);
        if (remoteAccountInfo == null) {
            return;
        }
        final FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
        View welLayout = content.findViewById(R.id.remote_account_welcome_lay);
        // An overlay already attached under this id means the guide is on screen, so a second one
        // is not added.
        if (welLayout != null) { return; }

        int width = 0;
        int height = 0;
        // The first guide image's own size sets the size of the dialog box; if the drawable is
        // null, width and height stay 0 and the margins cover the whole screen.
        Drawable d = getResources().getDrawable(R.drawable.img_cxgcj_01);
        if (d != null) {
            width = d.getIntrinsicWidth();
            height = d.getIntrinsicHeight();
        }

        welcomeLayout = new FrameLayout(this);
        welcomeLayout.setId(R.id.remote_account_welcome_lay);
        // Semi-transparent black backdrop over the whole content view.
        welcomeLayout.setBackgroundColor(0x88000000);
        content.addView(welcomeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = null;
        RelativeLayout guideDialogLay = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.com_home_account_guide_lay, null);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int[] screenSize = SysUtils.getDisplay(this);
        // 25dp turned into pixels and rounded up; at density 3.0 that is 75 px, taken from the
        // vertical space.
        int marginV = (int) Math.ceil(25 * getResources().getDisplayMetrics().density);
        // Centres a box of the image size. Example: a 1080x1920 screen, a 900x1200 image and
        // density 3 give marginH = (1080-900)/2 = 90 and marginTB = (1920-1200-75)/2 = 322. An
        // image larger than the screen gives negative margins.
        int marginH = (screenSize[0] - width) / 2;
        int marginTB = (screenSize[1] - height - marginV) / 2;
        params.setMargins(marginH, marginTB, marginH, marginTB);
        welcomeLayout.addView(guideDialogLay, params);

        final ViewPager vp = (ViewPager) welcomeLayout.findViewById(R.id.vp_welcome);
        vp.setPageMargin(0);
        final CirclePageIndicator indicator = (CirclePageIndicator) welcomeLayout.findViewById(R.id.indicator);
        vp.setAdapter(new GuidePagerAdapter(remoteAccountInfo));
        indicator.setViewPager(vp);


        welcomeLayout.findViewById(R.id.iv_close)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeWelcomeLayout(content);
                }
            });

        // Of the three callbacks, only the one that gets a page index does anything: it hides the
        // indicator on index 2, the last of the three pages, and shows it on the others.
        vp.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void b(int i) {
                // 最后一页隐藏指示器
                ViewUtils.setVisibility(indicator, i == 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void a(int i) {

            }
        });

        // Takes every touch on the backdrop, so the home screen underneath gets none while the
        // guide is up.
        welcomeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Fixed three-page adapter for the guide. The pages are inflated once in the constructor and
     * reused, so instantiateItem returns the page view itself as its key.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        List<View> pages = new ArrayList<>();

        private RemoteAccountMgr.RemoteAccountInfo accountInfo;

        public GuidePagerAdapter(RemoteAccountMgr.RemoteAccountInfo accountInfo) {
            this.accountInfo = accountInfo;
            // Pages 0 and 1 show fixed images. Page 2 shows the income text with one image when
            // income and year are both non-null, and another image with no text otherwise. Tapping
            // page 2's image closes the guide.
            for (int i = 0; i < 3; i++) {
                getLayoutInflater();
                View page = LayoutInflater.from(AtyTbMain.this).inflate(R.layout.com_home_account_guide_item, null);

                ImageView imgView = (ImageView) page.findViewById(R.id.iv_image);
                FrameLayout incomeTipLay = (FrameLayout) page.findViewById(R.id.lay_guide_income);
                TextView incomeTipTv = (TextView) page.findViewById(R.id.tv_guide_income);
                boolean incomeTipVisible = false;
                int imgResId = R.drawable.img_cxgcj_01;
                switch (i) {
                    case 0:
                        imgResId = R.drawable.img_cxgcj_01;
                        break;

                    case 1:
                        imgResId = R.drawable.img_cxgcj_02;
                        break;

                    case 2:
                        String income = RemoteAccountMgr.getIncome(accountInfo);// 累计收益
                        String year = RemoteAccountMgr.getYear(accountInfo);// 年数
                        if (income != null && year != null) {
                            CharSequence inComeStr = buildIncomeText(income, year);
                            incomeTipTv.setText(inComeStr);
                            incomeTipVisible = true;
                            imgResId = R.drawable.img_cxgcj_03;
                        } else {
                            imgResId = R.drawable.img_cxgcj_04;
                        }
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // welcomeLayout's parent is the content view it was added to in
                                // showRemoteAccountGuide.
                                removeWelcomeLayout((FrameLayout) welcomeLayout.getParent());
                            }
                        });
                        break;
                }
                imgView.setImageResource(imgResId);
                // The income tip is visible only on page 2, and only when the income data exists.
                ViewUtils.setVisibility(incomeTipLay, incomeTipVisible ? View.VISIBLE : View.GONE);

                pages.add(page);
            }
        }

        /**
         * Builds three lines: the year line, a fixed sentence line, then "¥" plus the income.
         * Example: year "2015" and income "12.34" end with "¥12.34". The size, colour and bold
         * spans are set on incomeStr before it is appended, so only the amount line is 30dp, red
         * and bold.
         */
        private CharSequence buildIncomeText(String income, String year) {
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            CharSequence timeStr = year + "年至今\n";
            CharSequence collectStr = "您已经在储蓄罐获取收益\n";
            builder.append(timeStr);
            builder.append(collectStr);
            Spannable incomeStr = new SpannableString("¥" + income);
            // 设置字体大小
            incomeStr.setSpan(new AbsoluteSizeSpan(30, true), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            incomeStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F7474F")), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            incomeStr.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, incomeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(incomeStr);
            return builder;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view is added and returned, which matches the identity check in
            // isViewFromObject.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the page stays in pages for reuse.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Callers pass either the content view or welcomeLayout's current parent.
     */
    private void removeWelcomeLayout(FrameLayout content) {
        content.removeView(welcomeLayout);
    }

    /**
     * Removes the guide overlay first if it is attached. When onBackPressed is false, this method
     * handles the exit itself and returns true: requests 2500 ms apart exit the app and reset
     * HomePopManager, while requests 4000 ms apart show the toast again and restart the window.
     * Otherwise the exit goes to super.
     */
    @Override
    protected boolean handleExit(boolean onBackPressed) {
        if (findViewById(R.id.remote_account_welcome_lay) != null) {
            if(null != welcomeLayout) {
                removeWelcomeLayout((FrameLayout) welcomeLayout.getParent());
            }
        }
        if (!onBackPressed) {
            long currentTime = System.currentTimeMillis();
            boolean shouldExit = currentTime - lastBackPressTime < DOUBLE_BACK_EXIT_INTERVAL;
            if (shouldExit) {
                FundApp.getFundApp().exit(false);
                HomePopManager.reset();
            } else {
                showToast("再按一次退出掌上基金", false);
            }
            lastBackPressTime = currentTime;
            return true;
        }
        return super.handleExit(onBackPressed);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents with no extras are ignored entirely.
        if(null == intent || null == intent.getExtras()){
            return;
        }
        // Each handler runs only if every earlier one returned false. The welcome check reads its
        // bundle from the new intent, although the null test is on getIntent().
        boolean intercept = showWelcomeIfNeeded(getIntent()==null?null:intent.getBundleExtra("INTENT_TYPE"));
        if (!intercept) {
            intercept = handleTypedIntent(intent);
        }
        if (!intercept) {
            intercept = handlePushIntent(intent);
        }
        if (!intercept) {
            selectTabFromIntent(intent);
        }
    }


    /**
     * Needs both a fragment name in "IT_NAME" and a Class in the serializable "IT_TYPE"; if either
     * is missing it returns false, and "IT_ENTITY" args may be null.
     */
    private boolean handleTypedIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String name = intent.getStringExtra("IT_NAME");
        Object type = intent.getSerializableExtra("IT_TYPE");
        Class target = (type instanceof Class) ? (Class) type : null;
        Bundle args = intent.getBundleExtra("IT_ENTITY");
        if (name == null || target == null) {
            return false;
        }
        ActivityLauncher.launch(this, target, name, args, 0, 1);
        return true;

    }


    /**
     * 首界面Tab的选中切换
     */
    private boolean selectTabFromIntent(Intent intent) {
        if (intent != null) {
            int tabIndex = intent.getIntExtra(TAB_INDEX_KEY, -1);
            // Only indices 0..4 are accepted; the default of -1 marks a missing extra.
            if (tabIndex > -1 && tabIndex < 5) {
                tabHost.setCurrentTab(tabIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whenever an "INTENT_TYPE" bundle exists, even if LinkRouter.handleBundle
     * returns null. Only a non-null result sets FLAG_IS_PUSH, which later stops showStartupDialogs
     * from showing the birthday and home dialogs.
     */
    private boolean handlePushIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        Bundle pushExtra = intent.getBundleExtra("INTENT_TYPE");
        if (pushExtra != null) {
            LinkRouter art = new LinkRouter(this, null);
            if (art.handleBundle(pushExtra) != null) {
                GlobalApp.getInstance().getGlobalMap().put("FLAG_IS_PUSH", true);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void setupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(false);
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs unless the device model equals one specific model string while activities
        // remain on the stack; on that model it runs only once the stack is empty.
        boolean isFinish = !StringUtils.isEqual((Object) "HUAWEI P7-L00", (Object) SysUtils.getModel()) || AbsAty.getActivityStack().size() <= 0;
        if (isFinish) {
            GlobalApp af = GlobalApp.getInstance();
            af.getServiceMgr().setTimerEnabled(false,0,0);
            af.getServiceMgr().setActive(false);
            GlobalEventMgr.getInstance(null).register(this, false);
            GlobalEventMgr.getInstance(null).setBackgroundEnabled(false);
            GlobalEventMgr.getInstance(null).setEnabled(false);
            // Undoes flag 4, set in onHandleIntent.
            af.getStateFlags().removeFlag(4);

            EventDispatcher.setReleased(true);
            EventDispatcher.clear();

            ServiceCenter.getInstance().shutdown();

            // 没有在播放时才释放播放器
            if (!XmPlayerManager.getInstance(this).isPlaying()) {
                XmPlayerManager.release();
            }
        }
    }


    @Override
    public boolean handleEvent(int eventId, Bundle bundle) {
        if (eventId == 1024) {
            byte[] eventData = null;
            if(null==bundle){
               return true;
            }
            eventData = bundle.getByteArray("IT_ENTITY");

            if (AbsAty.getActivityStack().size() == 0) {
                return true;
            }
            if (eventData != null) {
                Intent it = new Intent(Actions.BROADCAST_EVENT_DATA);
                it.putExtra("IT_ENTITY", eventData);
                GlobalApp.getInstance().sendBroadcast(it);
            }
            return true;
        } else {
            return false;
        }
    }

    public void initTabs() {
        // setup must run before any addTab; the fragments are placed into R.id.lay_content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.lay_content);

        View tabView = null;
        for (int i = 0; i < tabIconsAndTitles.length; i++) {
            int[] iconAndTitle = tabIconsAndTitles[i];
            tabView = createTabView(iconAndTitle[0], iconAndTitle[1]);
            // The tab spec tag is the title string, which getCurrentFragment later uses to find
            // the fragment; each fragment gets its own empty args bundle.
            TabHost.TabSpec tabItem = tabHost.newTabSpec(getString(tabTitles[i]))
                .setIndicator(tabView);
            Bundle args = new Bundle();
            tabHost.addTab(tabItem, tabFragments[i], args);
        }
        tabHost.getTabWidget().setShowDividers(tabHost.getTabWidget().SHOW_DIVIDER_NONE);
    }

    /**
     * titleResId is a string resource and imgResId a drawable, in the same column order as
     * tabIconsAndTitles.
     */
    private View createTabView(int titleResId, int imgResId) {
        View view = LayoutInflater.from(this).inflate(R.layout.lay_tab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tb_title);
        ImageView img = (ImageView) view.findViewById(R.id.iv_tb_img);
        tv.setText(titleResId);
        img.setImageResource(imgResId);
        return view;
    }


    /**
     * Pairs each tab constant with a ToolbarMenu titled by that tab's title string; only the
     * TAB_OPTIONAL menu passes true as its third argument.
     */
    private void initToolbarMenus() {
        toolbarMenus.b(TAB_FUND, new ToolbarMenu(false, false, false, getString(R.string.tab_fund_title)));
        toolbarMenus.b(TAB_MILLION, new ToolbarMenu(false, false, false, getString(R.string.tab_million_title)));
        toolbarMenus.b(TAB_OPTIONAL, new ToolbarMenu(false, false, true, getString(R.string.tab_optional_title)));
        toolbarMenus.b(TAB_CHOICE, new ToolbarMenu(false, false, false, getString(R.string.tab_choice_title)));
        toolbarMenus.b(TAB_MY, new ToolbarMenu(false, false, false, getString(R.string.tab_my_title)));

    }


    @Override
    public AbsFrag getCurrentFragment() {
        // The current tab tag is the title set in initTabs; the cast assumes every tab fragment is
        // an AbsFrag, and findFragmentByTag gives null if no fragment has that tag.
        String tag = tabHost.getCurrentTabTag();
        return (AbsFrag) getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 抚平msg tab
     */
    private void markMsgTabRead() {
        // Does nothing for logged-out users; otherwise it hides the dot and saves the read status
        // off the main thread.
        if (!UserManager.getInstance().isLogined()) {
            return;
        }
        updateMsgTipVisibility(false);
        postMsgTabStatus();
    }

    /**
     * 提交msg Tab没有小红点
     */
    private void postMsgTabStatus() {
        // The write runs on TaskExecutor under the value of UserManager's getHboneNo, storing "0"
        // for "msg_tab_status".
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                UserDataStore.put(UserManager.getInstance().getHboneNo(), "msg_tab_status", "0");
            }
        });

    }



    /**
     * 是否显示小红点
     */
    public void updateMsgTipVisibility(Boolean visibility) {
        // Shows the dot only when visibility is true and the current tab is not TAB_MY; if it is
        // true while TAB_MY is open, the read status is saved at once instead. Any exception,
        // including unboxing a null argument or a missing tab child, is caught and printed.
        try {
            int curTabIndex = tabHost.getCurrentTab();
            boolean isCurTabMy = curTabIndex == TAB_MY;
            if(null == msgTipView){
                // Index 4 is TAB_MY's tab view, which holds the dot.
                msgTipView = (ImageView) tabHost.getTabWidget().getChildAt(4).findViewById(R.id.tv_tips);
                // 消息界面限定不显示小红点
                msgTipView.setVisibility((visibility && !isCurTabMy) ? View.VISIBLE : View.GONE);
            }else{
                // 消息界面限定不显示小红点
                msgTipView.setVisibility((visibility && !isCurTabMy) ? View.VISIBLE : View.GONE);
            }
            if (visibility && isCurTabMy) {// 已在我的界面,直接提交已读状态
                postMsgTabStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测弹窗
     */
    private void checkStartupDialogs() {

        boolean isFistStartApp = false;

        // A login prompt, when shown, ends the chain; otherwise the other startup dialogs are
        // considered with the same first-start value.
        isFistStartApp = GlobalApp.getApp().getPrefs().getBoolean("fistStartApp", false);
        if (showLoginGuideIfNeeded(isFistStartApp)) {// 登陆引导弹窗
            return;
        }
        showStartupDialogs(isFistStartApp);
    }

    /**
     * 有储蓄罐账户登录记录、首次启动且未登录时,提示登陆
     */
    private boolean showLoginGuideIfNeeded(boolean isFirstStartApp) {
        // Prompts only when all four hold: stored remote account info whose isLogin is true, a
        // first start, no logged-in user, and this activity on top of the stack. An empty stack
        // compares null with this and fails the check.
        RemoteAccountMgr.RemoteAccountInfo accountInfo = RemoteAccountMgr.getAccountInfo(this, "");
        boolean canRemindLogin = accountInfo != null && accountInfo.isLogin();
        boolean remoteLogin = StringUtils.isEqual(AbsAty.getActivityStack().size() == 0 ? null : AbsAty.getActivityStack().peek(), this);
        if (canRemindLogin && isFirstStartApp && !UserManager.getInstance().isLogined() && remoteLogin) {
            showLoginDialog();
            return true;
        }
        return false;
    }

    /**
     * 弹窗管理：注册红包弹窗,否则生日弹窗或首页弹窗
     */
    private void showStartupDialogs(boolean isFistStartApp) {
        // Does nothing while HomePopManager reports a pop already showing.
        boolean isDebugMode = HomePopManager.isPopShowing();
        if (isDebugMode) {
            return;
        }
        boolean isFromUpdate = GlobalApp.getApp().getPrefs().getBoolean("SF_FROM_APP_UPDATE", false);
        boolean updateAppNeedShow = GlobalApp.getApp().getPrefs().getBoolean("updateAppNeedShow", true);
        // 注册抵用券标志 1有
        String registerRedPkgFlag = GlobalApp.getApp().getPrefs().getString("REGISTER_REDPKG_FLAG", "0");
        // The coupon dialog needs REGISTER_REDPKG_FLAG "1", no logged-in user, and either a first
        // start or a start after an update while updateAppNeedShow is true. Example: a logged-out
        // user with fistStartApp false and both update flags true sets updateAppNeedShow to false,
        // then sees the dialog.
        if (StringUtils.isEqual((Object) registerRedPkgFlag, (Object) "1")

            // 首次启动 或者是 从更新启动
            && (!UserManager.getInstance().isLogined() && (isFistStartApp || (isFromUpdate && updateAppNeedShow)))) {

            if (isFistStartApp) {

                GlobalApp.getApp().getPrefs().edit().putBoolean("fistStartApp", false).apply();
            } else {
                GlobalApp.getApp().getPrefs().edit().putBoolean("updateAppNeedShow", false).apply();
            }

            showRedPkgDialog();

        } else {
            // Otherwise a start marked as push shows nothing; a normal start shows the birthday
            // dialog when due, or leaves the rest to HomeDialogChecker.
            boolean isPushStart = false;
            Object isPush = GlobalApp.getInstance().getGlobalMap().get("FLAG_IS_PUSH");
            isPushStart = isPush != null && (isPush instanceof Boolean) && (Boolean) isPush;
            if (!isPushStart) {
                if (TrialRedPacketHelper.shouldShowBirthday()) {
                    HomePopManager.setPopShowing(4, true);
                    FragBirthdayDialog.newInstance().show(getSupportFragmentManager(), null);
                } else {
                    new HomeDialogChecker(false).check(this);
                }
            }
        }

        // When the flag is not "1", the first-start flag is cleared here, because the coupon
        // branch, the only other place in this method that clears it, could not have run.
        if(!StringUtils.isEqual((Object) registerRedPkgFlag, (Object) "1")){
            GlobalApp.getApp().getPrefs().edit().putBoolean("fistStartApp", false).apply();
        }
    }

    /**
     * 显示开户领取优惠券
     */
    private void showRedPkgDialog() {
        // Pop type 3 is marked as showing before display; accepting the dialog makes CouponMgr
        // query with 128.
        HomePopManager.setPopShowing(3, true);
        FragRegisterGetRedPkgDialog dialog = FragRegisterGetRedPkgDialog.newInstance();
        dialog.setListener(new FragRegisterGetRedPkgDialog.OnReceiveListener() {
            @Override
            public void onReceive() {
                CouponMgr.getInstance(AtyTbMain.this).query(128);
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 收益提示登陆框
     */
    private void showLoginDialog() {

        // Only choice 3 opens the login screen; the remind flag and the first-start flag are
        // cleared as soon as the dialog is shown, whatever the user picks.
        DialogHelper dialog = new DialogHelper(new DialogHelper.OnDialogClickListener() {
            @Override
            public void onDialogClick(int who, int which) {
                if (which == 3) {
                    RemoteAccountMgr.launchLogin(AtyTbMain.this, false, false);
                }
            }
        });
        dialog.show(this,
            new DialogHelper.DialogParams("取消", "确认", "登录", "以储蓄罐账户登录掌上基金？").setCancelable(true)
                .setOutsideCancelable(true), 0);
        RemoteAccountMgr.setRemindLogin(false);
        GlobalApp.getApp().getPrefs().edit().putBoolean("fistStartApp", false).apply();
    }

    /**
     * 检查首页是否需要引导
     */
    private void scheduleHomeGuide() {
        // HomePopManager calls showHomeGuideTips once it reports ready.
        HomePopManager.setOnReadyListener(() -> showHomeGuideTips());
    }

    /**
     * 首次显示首页引导提示,已显示过则检测弹窗
     */
    private void showHomeGuideTips() {
        // Once the guide has been shown, startup dialogs are checked instead; on the launch that
        // shows the guide, this path never calls checkStartupDialogs.
        boolean isPop = GlobalApp.getApp().getPrefs().getBoolean("SF_TYPE_POP_GUIDE", false);
        if (isPop) {
            checkStartupDialogs();
            return;
        }
        // The overlay goes into the container's grandparent, which must be a FrameLayout; if it is
        // not, nothing is shown and the preference stays false, so the guide is tried again next
        // time.
        View contentView = findViewById(R.id.container);
        ViewParent root = null;
        if (contentView.getParent() != null) {
            root = contentView.getParent().getParent();
        }
        if (root == null || !(root instanceof FrameLayout)) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.home_guide_tips, null);
        ((FrameLayout) root).addView(view);
        // Pop type 2 is marked as showing and the preference saved as soon as the overlay is
        // added, before any tap.
        HomePopManager.setPopShowing(2,true);
        GlobalApp.getApp().getPrefs().edit().putBoolean("SF_TYPE_POP_GUIDE", true).apply();

        View lay = view.findViewById(R.id.lay_tips);

        final View iv1 = view.findViewById(R.id.iv_tips01);
        final View iv2 = view.findViewById(R.id.iv_tips02);
        final View iv3 = view.findViewById(R.id.iv_tips03);
        final View lay1 = view.findViewById(R.id.lay_tip01);
        final View lay2 = view.findViewById(R.id.lay_tip02);
        final View lay3 = view.findViewById(R.id.lay_tip03);

        lay.setVisibility(View.VISIBLE);
        // Each tap moves tip 1 to 2 to 3, judged by which of iv1 or iv2 is visible; any other
        // state hides lay and clears pop type 2, though the inflated view stays attached.
        lay.setOnClickListener(v -> {
            if (iv1.getVisibility() == View.VISIBLE) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
            } else if (iv2.getVisibility() == View.VISIBLE) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
            } else {
                HomePopManager.setPopShowing(2,false);
                lay.setVisibility(View.GONE);
            }
        });
    }

}
