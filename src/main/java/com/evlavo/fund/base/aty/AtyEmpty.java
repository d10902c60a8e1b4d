package com.evlavo.fund.base.aty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.listener.ActivityResultListeners;

/**
 * The shell activity that hosts a routed fragment: the fragment's class name comes in the extra
 * KEY_FRAG_NAME and its arguments in KEY_FRAG_ARG (see RouterHelper.launchFrag). Above it sits a
 * title bar (toolbar with a centred title, a menu area and a divider line).
 */
public class AtyEmpty extends AbsAty {

    public static final String KEY_FRAG_NAME = "KEY_FRAG_NAME";
    public static final String KEY_FRAG_ARG = "KEY_FRAG_ARG";

    /** Called on the back key before the fragment and the activity; true keeps the page. */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    /** The fragment now shown. */
    public static class FragDelegate {
        public Fragment curFrag;
    }

    public final FragDelegate fragDelegate = new FragDelegate();
    public LinearLayout titleLayout;
    public LinearLayout mTitleLayout;
    public View headerView;
    public View mToolbarLine;
    public View toolbarDivider;
    protected Toolbar mToolbar;
    protected TextView mTitleView;
    protected LinearLayout mToolbarContent;
    protected LinearLayout mToolbarMenu;
    protected FrameLayout mFragContainer;

    private OnBackPressedListener mBackListener;
    private final ActivityResultListeners mResultListeners = new ActivityResultListeners();
    /** The launching intent whose page the shell shows; a shell that shows its own page overrides parseIntent. */
    private Intent pageIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(createContentView());
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(pageIntent);
        } else {
            fragDelegate.curFrag = getSupportFragmentManager().findFragmentById(mFragContainer.getId());
        }
        // a page shown over another (a picker) and closed: the one beneath is the current page again
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> fragDelegate.curFrag = getSupportFragmentManager().findFragmentById(mFragContainer.getId()));
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleLayout = new LinearLayout(this);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        mTitleLayout = titleLayout;
        mToolbar = new Toolbar(this);
        mToolbar.setId(com.evlavo.fund.base.R.id.toolbar);
        mToolbarContent = new LinearLayout(this);
        mTitleView = new TextView(this);
        mTitleView.setTextSize(18);
        mTitleView.setTextColor(Color.BLACK);
        mToolbarContent.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mToolbarMenu = new LinearLayout(this);
        // as wide as the title, centred: a view a page adds to the toolbar (a segment) gets the room left
        mToolbar.addView(mToolbarContent, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // the menu row sits in the toolbar itself: pages set its Toolbar.LayoutParams (FragSmFundPkSearch's button)
        mToolbar.addView(mToolbarMenu, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        titleLayout.addView(mToolbar);
        mToolbarLine = new View(this);
        mToolbarLine.setId(com.evlavo.fund.base.R.id.toolbar_line);
        mToolbarLine.setBackgroundColor(0xffe5e5e5);
        toolbarDivider = mToolbarLine;
        // the line under the toolbar: a page that puts its own tabs into the toolbar hides it
        headerView = mToolbarLine;
        titleLayout.addView(mToolbarLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(titleLayout);
        mFragContainer = new FrameLayout(this);
        mFragContainer.setId(com.evlavo.fund.R.id.container);
        root.addView(mFragContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void setupActionBar() {
        // The title bar's toolbar serves as the action bar unless the theme already gives one.
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        } else {
            mToolbar.setVisibility(View.GONE);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!useActionBar() || !shouldShowTitle()) {
            hideTitleBar();
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        pageIntent = intent;
    }

    /** Shows the fragment that the intent names, with its arguments. */
    protected void showFragment(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(KEY_FRAG_NAME);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Fragment frag = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        Bundle arg = intent.getBundleExtra(KEY_FRAG_ARG);
        if (arg != null) {
            frag.setArguments(arg);
        }
        getSupportFragmentManager().beginTransaction().replace(mFragContainer.getId(), frag, name).commitNow();
        fragDelegate.curFrag = frag;
    }

    public boolean useActionBar() {
        return true;
    }

    protected boolean shouldShowTitle() {
        return true;
    }

    protected void hideTitleBar() {
        titleLayout.setVisibility(View.GONE);
    }

    public Fragment getCurrentFragment() {
        return fragDelegate.curFrag;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public ViewGroup getToolbarContent() {
        return mToolbarContent;
    }

    public ViewGroup getToolbarMenuLayout() {
        return mToolbarMenu;
    }

    public ViewGroup getToolbarContainer() {
        return titleLayout;
    }

    public void setToolbarTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setActionBarTitle(CharSequence title) {
        setToolbarTitle(title);
    }

    public void updateTitle(CharSequence title) {
        setToolbarTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setToolbarTitle(title);
    }

    public void setToolbarTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setToolbarTextColor(int color) {
        setToolbarTitleColor(color);
    }

    public void setTitleVisible(boolean visible) {
        mTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarVisible(boolean visible) {
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarVisible(boolean visible) {
        setToolbarVisible(visible);
    }

    public void showToolbar(boolean show) {
        setToolbarVisible(show);
    }

    public void showActionBar(boolean show) {
        setToolbarVisible(show);
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mBackListener = listener;
    }

    /** Replaces the result listeners with this one. */
    public void setActivityResultListener(ActivityResultListener listener) {
        mResultListeners.set(listener);
    }

    /** The first result listener, or null. */
    public ActivityResultListener getResultListener() {
        return mResultListeners.first();
    }

    public void setResultListener(ActivityResultListener listener) {
        setActivityResultListener(listener);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        mResultListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mResultListeners.dispatch(requestCode, resultCode, data);
    }

    @Override
    protected boolean handleBackPress(boolean hasBack) {
        return mBackListener != null && mBackListener.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Shows the transaction's fragment in this shell, as BundleBuilder.launchFragment does. */
    public void showFragment(com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params) {
        com.evlavo.fund.base.args.BundleBuilder.launchFragment(this, params);
    }

    /** Clicks that layouts route by android:onClick="onXmlBtClick" go to the page shown. */
    public void onXmlBtClick(View v) {
        if (getCurrentFragment() instanceof com.evlavo.lib.compont.listener.XmlClickListener) {
            ((com.evlavo.lib.compont.listener.XmlClickListener) getCurrentFragment()).onXmlBtClick(v);
        }
    }

    /** Says whether the page takes the back press (true: the shell does not close). */
    public interface OnBackPressedInterceptor {
        boolean interceptBackPressed();
    }

    public void setBackPressedInterceptor(final OnBackPressedInterceptor interceptor) {
        setOnBackPressedListener(interceptor == null ? null : new OnBackPressedListener() {
            @Override
            public boolean onBackPressed() {
                return interceptor.interceptBackPressed();
            }
        });
    }

    /** The shell's title bar (the toolbar with its line). */
    public View getTitleBar() {
        return titleLayout;
    }

    /** The page's content area (the fragment container), under the name the people pages use. */
    public ViewGroup getContentLayout() {
        return mFragContainer;
    }
}
