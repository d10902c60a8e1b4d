/*
 * Runs the courses toolbar. It wires the message, search and feedback buttons, and it swaps the
 * toolbar background and the message icon's red-point image. attach looks up the views and sets
 * the listeners. It also adds a one-time feedback float to the flContent container while the
 * "courseFeedbackNeedShow" preference is still true. That preference starts true. It is set false
 * when feedback is opened or the float is closed, so the float does not come back on later
 * attaches. A message click routes to the message list and clears the "SXYXX" unread count after
 * refreshing messages.
 */
package com.evlavo.fund.courses.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.courses.CoursesContract;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.lib.utils.ScreenUtils;

import java.util.List;

import router.Router;
import router.RouterKt;

import app.prefs.PrefsStore;

public class ModuleToolbar extends BaseModule {
    private static final String TAG = "[Course-Toolbar]";
    private ImageView messageIcon;
    /**
     * 反馈和建议点击
     */
    private void onFeedbackClick(View view) {
        // The float is removed before navigating, so it is gone when the user comes back.
        removeFeedbackFloat();
        openFeedback();
        AnalyticsHelper.trackEventVarargs(view.getContext(), "62010");
    }

    private void onFloatTopRightClick(View view) {
        removeFeedbackFloat();
        openFeedback();
    }

    private void onFloatCloseClick(View view) {
        removeFeedbackFloat();
        markFeedbackShown();
    }

    /**
     * 反馈和建议。
     */
    private void openFeedback() {
        // The shown flag is cleared before the fragment and path checks, so it stays false even
        // when navigation is skipped for a null fragment.
        if (isViewUnavailable() || host == null) {
            return;
        }
        markFeedbackShown();
        Fragment fragment = host.getFragment();
        String path = "/setting/FragSetFeedback";
        if (fragment == null || TextUtils.isEmpty(path)) {
            return;
        }
        Router.forFragment(fragment)
                .target(RouterKt.fragmentPathTarget(path))
                .extras(RouterKt.params().title("意见反馈").build())
                .build()
                .execute();
    }

    @SuppressLint("RtlHardcoded")
    private void showFeedbackFloat() {
        if (isViewUnavailable()) {
            return;
        }
        if (!needShowFeedback()) {
            return;
        }
        // The float is only added when flContent exists and is a FrameLayout, because the cast and
        // the FrameLayout.LayoutParams need that container type.
        FrameLayout rootView = (FrameLayout) findView(R.id.flContent);
        if (rootView == null) {
            return;
        }
        // The layout is inflated with no parent, so the size and margins come only from the params
        // built below: 273 by 70 dp, pinned top-right.
        View view = host.getActivity().getLayoutInflater().inflate(R.layout.gm_course_feedback_float, null);
        view.findViewById(R.id.topRight).setOnClickListener(this::onFloatTopRightClick);
        view.findViewById(R.id.closeFloat).setOnClickListener(this::onFloatCloseClick);
        int topMargin = ScreenUtils.dpToPxSystem(32.5f);
        int rightMargin = ScreenUtils.dpToPx(22.67f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(273f), ScreenUtils.dpToPx(70f));
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.topMargin = topMargin;
        params.rightMargin = rightMargin;
        rootView.addView(view, params);
    }

    private void removeFeedbackFloat() {
        // The float is found by its id and detached from whatever ViewGroup holds it; if it was
        // never added, nothing happens.
        View child = findView(R.id.clFloatFeedback);
        if (child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }

    private void onMessageListChanged(List firstList, List secondList, List thirdList) {
        if (isViewUnavailable()) {
            return;
        }
        // The refreshed first list has its "SXYXX" count reset to 0, which matches the red point
        // turned off in onMessageClick.
        MessageCenter.saveUnreadSize(firstList, "SXYXX", 0);
    }

    /**
     * 消息
     */
    private void onMessageClick(CoursesContract.CoursesHost host, View view) {
        // A logged-out user is sent to the login page instead, and no message refresh happens.
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.startLogin(host.getFragment(), null, 0, null, 0);
            return;
        }
        Router.forFragment(host.getFragment())
                .target(RouterKt.fragmentPathTarget("/user/FragHbMessageList"))
                .extras(RouterKt.params().title("研习社消息").putString("IT_TYPE", "SXYXX").build())
                .build()
                .execute();
        // The red point is cleared at once, before the message refresh finishes.
        setMessageIcon(false);
        new MessageCenter().requestMessages(false, true, this::onMessageListChanged);
    }

    void hideToolbarBackground() {
        if (isViewUnavailable()) {
            return;
        }
        View view = findView(R.id.clToolbar);
        // Resource id 0 removes the background, leaving the toolbar transparent.
        view.setBackgroundResource(0);
    }

    void showToolbarBackground() {
        if (isViewUnavailable()) {
            return;
        }
        View view = findView(R.id.clToolbar);
        view.setBackgroundResource(R.color.white);
    }

    /**
     * 消息图标
     */
    public void refreshMessageIcon() {
        // The red-point icon is shown only when the "SXYXX" count is above zero.
        setMessageIcon(MessageCenter.getUnreadSize("SXYXX") > 0);
    }

    @Override
    public void attach(@NonNull CoursesContract.CoursesHost host) {
        super.attach(host);
        messageIcon = (ImageView) findView(R.id.iv_message);
        // The host is captured by the lambda, so the message click always uses the host given to
        // this attach.
        findView(R.id.lay_message).setOnClickListener(view -> onMessageClick(host, view));
        findView(R.id.lay_fund_search).setOnClickListener(ModuleToolbar::onSearchClick);
        findView(R.id.lay_feedback).setOnClickListener(this::onFeedbackClick);
        showFeedbackFloat();
    }

    @Override
    protected void onBindView() {

    }

    private boolean needShowFeedback() {
        // Defaults to true, so a fresh install shows the float once.
        return PrefsStore.instance.getBoolean("courseFeedbackNeedShow", true);
    }

    private void markFeedbackShown() {
        PrefsStore.instance.putBoolean2("courseFeedbackNeedShow", Boolean.FALSE);
    }

    private static void onSearchClick(View v) {
        TabSearchLauncher.openTabSearch(v.getContext(), 1, 0, "11");
    }

    /**
     * 设置消息图标
     */
    public void setMessageIcon(boolean showRedPoint) {
        // messageIcon is set in attach, so this must not be called before attach.
        messageIcon.setImageResource(showRedPoint ? R.drawable.icon_navibar_message2 : R.drawable.icon_navibar_message4);
    }
}
