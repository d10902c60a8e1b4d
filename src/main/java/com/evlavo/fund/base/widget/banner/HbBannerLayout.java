/*
 * Hosts a ViewPager banner with a moving dot indicator, an error image and a progress bar, all
 * found by id after inflation. setAdapter takes the adapter and the real item count; the adapter
 * should report that count times LOOP_MULTIPLIER pages, and the pager starts in the middle copy
 * and is snapped back there at either end. Auto play registers an AutoScrollTask with the app's
 * GlobalServiceManager, whose events reach onGlobalEvent and turn one page; touches pause it and
 * an idle pager resumes it. Attaching starts it at 5000 ms and detaching stops it, and with a
 * fragment set, events pass through a wrapper cleared on destroy.
 */
package com.evlavo.fund.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.event.GlobalEventListener;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AutoScrollHelper;

import java.lang.reflect.Field;

public class HbBannerLayout extends FrameLayout implements GlobalEventListener {


    /**
     * Must equal the adapter's multiplier, so the middle-start and end-snap positions match the
     * adapter's page count.
     */
    public final static int LOOP_MULTIPLIER = 200;
    protected ViewPager viewPager;
    protected LinearLayout dotContainer;
    protected ProgressBar progressBar;
    protected ImageView errorImage;
    protected ImageView currentDot;
    /**
     * The ViewPager's own scroller, saved the first time setScrollerDuration runs, so a 250 ms
     * request can put it back.
     */
    protected Scroller originalScroller = null;

    protected AutoScrollHelper customScroller = null;

    /**
     * Pager page index, not list index; -1 until an adapter or a page change sets it.
     */
    protected int currentItem = -1;

    /**
     * List index the dot currently sits on, used as the start of the next dot animation.
     */
    protected int currentIndex;
    /**
     * Last interval passed to startAutoPlay; updateAutoPlay acts only while it is above 0.
     */
    protected int autoPlayInterval = 0;

    /**
     * Distance between dot positions in px: the dot's width plus its left and right margins,
     * measured before each draw.
     */
    protected int dotSpacing;

    /**
     * Real item count from setAdapter; dots, looping and auto play need it to be above 1.
     */
    protected int pageCount;

    /**
     * True while no auto play task should run; a touch sets it, and an idle pager clears it by
     * restarting auto play.
     */
    private boolean autoStopped = true;

    private boolean showErrorOnEmpty = false;

    /**
     * When true, dots are drawn even for a single page.
     */
    protected boolean keepDots = false;

    /** Whether the pager jumps back to the middle copy at either end (setLoopEnabled). */
    private boolean loopEnabled = true;


    private int dotLayoutRes = R.layout.viewpager_adv_cycle_dot_img_layout;
    private int dotImageRes = R.drawable.xml_viewpager_adv_dot_red;


    private PagerAdapter adapter;
    private GlobalServiceManager.AutoScrollTask autoScrollTask;
    private Fragment fragment;
    private NoLeakTimerListener leakFreeListener;
    private FrameLayout dotLayout;

    public HbBannerLayout(Context context) {
        super(context);
    }

    public HbBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbBannerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        errorImage = (ImageView) findViewById(R.id.iv_banner_adv_error);
        viewPager = (ViewPager) findViewById(R.id.vp_banner);
        dotContainer = (LinearLayout) findViewById(R.id.lay_banner_dot_contain);
        currentDot = (ImageView) findViewById(R.id.iv_banner_cur_dot);
        currentDot.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.pb_banner);
        dotLayout = findViewById(R.id.fl_dot);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // An offset of 0 means the pager rests exactly on a page, the moment to jump back
                // to the middle copy without a visible scroll.
                if (arg1 == 0) {
                    // 对于选中页直接置为初始
                    recenterPage();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 每当一页选中，该函数将自动调用。
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // 0 is the idle scroll state; auto play resumes only if a touch or another call
                // had stopped it.
                if (arg0 == 0) {
                    if (autoStopped) {
                        updateAutoPlay(true, "onPageScrollStateChanged");
                    }
                }
            }

        });
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentDot.getLayoutParams();
        // The margins are captured once here; the width is read later because it is not known
        // until layout.
        final int margin = layoutParams.leftMargin + layoutParams.rightMargin;

        currentDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                dotSpacing = currentDot.getWidth() + margin;
                return true;
            }
        });
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppLog.logTagged("Touch", "Touch");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Any event other than up or cancel pauses auto play; returning false lets
                        // the pager still handle the touch.
                        setFocusable(false);
                        break;
                    default:
                        AppLog.logTagged("Touch", "hasStopAuto=" + autoStopped);
                        if (!autoStopped) {
                            updateAutoPlay(false, "setOnTouchListener");
                        }
                        break;
                }
                return false;
            }

        });
        // Installs the 800 ms scroller used for automatic page turns.
        setScrollerDuration(800);
    }

    /**
     * 设置间隔
     *
     * @param value
     */
    public void startAutoPlay(int value) {
        // Any earlier task is removed first; an interval of 0, or a single page, stops after that
        // removal and marks auto play stopped.
        GlobalServiceManager service = FundApp.getApp().getGlobalServiceMger();
        autoPlayInterval = value;
        if (autoScrollTask != null) {
            service.removeTask(autoScrollTask);
        }
        if (value > 0 && hasMultiplePages()) {
            autoStopped = false;
            // A new task is created on each call, after the previous one is removed, so one runs.
            autoScrollTask = new GlobalServiceManager.AutoScrollTask();
            // With a fragment set, the task holds the leak-free wrapper instead of this view.
            if (fragment != null) {
                autoScrollTask.setListener(1, leakFreeListener);
            } else {
                autoScrollTask.setListener(1, this);
            }
            autoScrollTask.setSchedule(value, 0, false);
            service.addTask(autoScrollTask);
        } else {
            autoStopped = true;
        }
    }

    public void setFragment(Fragment graFrag) {

        this.fragment = graFrag;
        leakFreeListener = NoLeakTimerListener.create(graFrag, this);

    }

    public void setDotLayout() {

        // Places the dot frame at the bottom right, 15 dp from the right edge and 22 dp from the
        // bottom, and gives the pager LinearLayout params with 10 dp above and below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(0, 0, DensityUtils.dp2px(15f), DensityUtils.dp2px(22f));
        dotLayout.setLayoutParams(params);

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        viewParams.setMargins(0, DensityUtils.dp2px(10f), 0, DensityUtils.dp2px(10f));
        viewPager.setLayoutParams(viewParams);
    }

    protected void updateAutoPlay(boolean value, String source) {
        AppLog.logTagged("ScrollView", source);
        // Does nothing without a positive interval and more than one page. Resuming starts a fresh
        // task and the 800 ms scroller; pausing removes the task and goes back to the pager's own
        // scroller.
        if (autoPlayInterval > 0 && hasMultiplePages()) {
            autoStopped = !value;
            if (value) {
                startAutoPlay(this.autoPlayInterval);
                setScrollerDuration(800);
            } else {
                if (autoScrollTask != null) {
                    FundApp.getApp().getGlobalServiceMger().removeTask(autoScrollTask);
                }
                setScrollerDuration(250);
            }
        }
    }

    protected void refreshDots(int count) {
        // With at most one page and keepDots off, the indicator is hidden and cleared; otherwise
        // count static dots are inflated and the moving dot is shown.
        if (!hasMultiplePages() && !keepDots) {
            currentDot.setVisibility(View.GONE);
            currentDot.setImageResource(getDotImgResourceId());
            dotContainer.removeAllViews();
            return;
        } else {
            currentDot.setVisibility(View.VISIBLE);
            currentDot.setImageResource(getDotImgResourceId());
            dotContainer.removeAllViews();
            for (int i = 0; i < count; i++) {
                View layout = LayoutInflater.from(getContext()).inflate(getDotLayoutId(), null);
                dotContainer.addView(layout);
            }
        }
    }

    protected int getDotImgResourceId() {
        return dotImageRes;
    }

    public HbBannerLayout setDotImageRes(int dotImageRes) {
        this.dotImageRes = dotImageRes;
        return this;
    }

    protected int getDotLayoutId() {
        return dotLayoutRes;
    }

    public HbBannerLayout setDotLayoutRes(int dotLayoutRes) {
        this.dotLayoutRes = dotLayoutRes;
        return this;
    }

    public HbBannerLayout setShowErrorOnEmpty(boolean show) {
        this.showErrorOnEmpty = show;
        return this;
    }

    protected void onPageChanged(int pagePosition) {
        currentItem = pagePosition;
        recenterPage();

        // Before an adapter has given a count, this only records the page and skips the modulo.
        if (pageCount == 0) {
            return;
        }

        if (hasMultiplePages()) {
            // Example: with 3 items, page 301 moves the dot to index 1.
            int pageIndex = pagePosition % pageCount;
            animateDot(pageIndex);
            currentIndex = pageIndex;
        }
    }

    protected void animateDot(int pageIndex) {
        // Translate dot
        AnimationSet dotTransitions = new AnimationSet(true);
        // Example: with a spacing of 20 px, moving from dot 1 to dot 2 animates from 20 to 40 px,
        // and fill-after keeps the dot at 40.
        float start = currentIndex * dotSpacing;
        float end = pageIndex * dotSpacing;
        TranslateAnimation dotTranslation = new TranslateAnimation(start, end, 0, 0);

        dotTransitions.addAnimation(dotTranslation);
        dotTransitions.setDuration(500);
        dotTransitions.setFillAfter(true);
        currentDot.startAnimation(dotTransitions);
    }

    /**
     * 显示失败图
     *
     * @param show
     */
    protected void showError(boolean show) {
        progressBar.setVisibility(View.GONE);
        // Only the progress bar changes unless showErrorOnEmpty is on; then the pager and the
        // error image swap visibility, and a click on the image opens a page under the API base
        // URL through LoginNavigator.
        if (showErrorOnEmpty) {
            ViewUtils.setVisibilityIfChanged(viewPager, show ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(errorImage, show ? View.VISIBLE : View.GONE);
            errorImage.setImageResource(R.drawable.img_adv_def_test);
            errorImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "subject/zjh5/about/abouthm.html");
                    LoginNavigator.navigate(getContext(), BundleBuilder.build("", "IT_URL", url, "IT_TYPE", false), 0, null,
                            32768);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-runs page handling for the stored page and restarts auto play at 5000 ms, replacing
        // any interval set before.
        onPageChanged(currentItem);
        startAutoPlay(5 * 1000);
    }

    @Override
    public void onGlobalEvent(int what, int flag, boolean unReadEmpty, int bindingId) {
        // Only flag 1 turns the page, one step forward with animation; recenterPage later moves an
        // end page back to the middle.
        if (flag == 1 && hasMultiplePages()) {
            setCurrentItem(currentItem + 1);
        }
    }

    private boolean hasMultiplePages() {
        return pageCount > 1;
    }

    protected void setScrollerDuration(int duration) {
        try {
            // Reaches ViewPager's private mScroller by reflection; any exception is printed and
            // not rethrown.
            Field viewPagerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            Scroller scroller = (Scroller) viewPagerField.get(viewPager);
            if (originalScroller == null) {
                originalScroller = scroller;
            }
            // 250 means the pager's own scroller; any other duration reuses or installs an
            // AutoScrollHelper with an accelerate-decelerate curve.
            if (duration == 250) {
                viewPagerField.set(viewPager, originalScroller);
            } else {
                if (scroller instanceof AutoScrollHelper) {
                    customScroller = (AutoScrollHelper) scroller;
                } else {
                    customScroller = new AutoScrollHelper(getContext(), new AccelerateDecelerateInterpolator());
                    viewPagerField.set(viewPager, customScroller);
                }
                customScroller.setScrollDuration(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void recenterPage() {
        try {
            int realCount = pageCount;
            int count = adapter.getCount();
            // Example with 3 items: the count is 600, page 0 jumps to 300 and page 599 jumps to
            // 299, each showing the same item as before. With setLoopEnabled(false) the pager can
            // stop at either end.
            if (loopEnabled && hasMultiplePages() && adapter != null) {
                if (currentItem == 0) {
                    currentItem = realCount * LOOP_MULTIPLIER / 2;
                } else if (currentItem == count - 1) {
                    currentItem = count - realCount - 1;
                    currentItem = ((realCount * LOOP_MULTIPLIER) / 2) - 1;
                }
                // No animation, so the jump between two pages that show the same item is not seen.
                viewPager.setCurrentItem(currentItem, false);
            }
        } catch (Exception e) {
            AppLog.logTagged("FragTbHome", "currentItem=" + currentItem + ",err=" + e);
        }
    }

    protected void setCurrentItem(int position) {
        currentItem = position;
        if (adapter != null) {
            viewPager.setCurrentItem(currentItem, true);
        }
    }

    public void setAdapter(PagerAdapter adp, int realCount) {
        // realCount must be the list size behind the adapter, because the dots, the modulo in
        // onPageChanged and the middle start all use it.
        pageCount = realCount;
        // With no items and showErrorOnEmpty on, only the error image is shown and the adapter is
        // not attached.
        if (pageCount == 0 && showErrorOnEmpty) {
            showError(true);
        } else {
            if (adp != null) {
                showError(false);
                adapter = adp;
                viewPager.setAdapter(adp);
                refreshDots(pageCount);
                // Middle copy: with 3 items, page 300.
                currentItem = ((pageCount * LOOP_MULTIPLIER) / 2);
                viewPager.setCurrentItem(currentItem, false);
                startAutoPlay(5000);
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public ViewPager getViewPage() {
        return viewPager;
    }

    /** The layout of one indicator dot. */
    public HbBannerLayout setIndicatorLayout(int layoutRes) {
        return setDotLayoutRes(layoutRes);
    }

    /** The picture of the current page's dot. */
    public HbBannerLayout setIndicatorDrawable(int drawableRes) {
        return setDotImageRes(drawableRes);
    }

    public HbBannerLayout setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        return this;
    }

    /** Milliseconds between pages; 0 stops the auto play. */
    public void setAutoPlayInterval(int interval) {
        startAutoPlay(interval);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected void onDetachedFromWindow() {
        // 取消轮播
        startAutoPlay(0);
        super.onDetachedFromWindow();
    }

    /**
     * Sits between the auto scroll task and the layout, forwarding events until the lifecycle
     * owner from the fragment's ClearViewModel reaches ON_DESTROY, so a task still registered
     * after that no longer reaches the view.
     */
    private static class NoLeakTimerListener implements LifecycleObserver, GlobalEventListener {

        GlobalEventListener target;

        //通过 ViewModel 监听 Fragment 的生命周期
        ClearViewModel viewModel;

        public static NoLeakTimerListener create(Fragment fragment, GlobalEventListener listener) {
            NoLeakTimerListener notLeakFreeListener = new NoLeakTimerListener();

            notLeakFreeListener.viewModel = ViewModels.of(fragment, ClearViewModel.class);

            notLeakFreeListener.viewModel.getLifecycleOwner().getLifecycle().addObserver(notLeakFreeListener);
            notLeakFreeListener.target = listener;
            return notLeakFreeListener;
        }

        @Override
        public void onGlobalEvent(int what, int flag, boolean unReadEmpty, int bindingId) {
            // After onRelease, target is null and events are dropped.
            if (target != null)
                target.onGlobalEvent(what, flag, unReadEmpty, bindingId);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onRelease() {
            this.target = null;
            this.viewModel = null;
        }

    }

}
