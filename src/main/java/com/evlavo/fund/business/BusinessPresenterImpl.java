/*
 * Presenter for the business school screen: it builds two tabs, keeps the message icon's unread
 * dot current and routes the search and message buttons. isReady hands a closure and a join point
 * to ExceptionTrace. setupTabs fills the title and fragment lists, attaches a pager adapter and
 * lets the TabLayout create its tabs from that adapter; the tabs then get custom views styled as
 * selected or unselected. The host fragment and activity come from the attached view, and both
 * lookups return null when that view is not a Fragment.
 */
package com.evlavo.fund.business;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IMainProvider;

import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * <p>描述：商学院首页Presenter</p>
 *
 */
class BusinessPresenterImpl extends BasePresenterImpl<BusinessContract.View2>
        implements BusinessContract.Presenter {

    /**
     * Restyles tabs on selection to match the initial styling. A selected tab gets the dark
     * colour, 17dip and a visible indicator; an unselected one gets grey, 15dip and a hidden
     * indicator. Each tab must already carry the custom view that renderShowCustomTab sets.
     */
    private class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override public void onTabSelected(TabLayout.Tab tab) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextColor(
                    ContextCompat.getColor(getHostActivity(), R.color.cl_2a3050));
            ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 17);

            tab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
        }

        @Override public void onTabUnselected(TabLayout.Tab tab) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextColor(
                    ContextCompat.getColor(getHostActivity(), R.color.cl_878ba5));
            ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 15);

            tab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.GONE);
        }

        @Override public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Null when no view is attached or the view is not a Fragment; a Fragment view is cast to
     * FragBusinessSchool.
     */
    private FragBusinessSchool getHostFragment() {
        if (view == null || !(view instanceof Fragment)) {
            return null;
        }
        return (FragBusinessSchool) view;
    }

    /**
     * Null whenever the host fragment is null; the fragment's own activity is null while it is
     * detached.
     */
    private Activity getHostActivity(){
        if(getHostFragment() == null){
            return null;
        }
        return (Activity) getHostFragment().getActivity();
    }

    /**
     * These lists back the pager adapter directly; setupTabs only appends to them, and
     * renderShowCustomTab reads titles 0 and 1.
     */
    final List<String> tabTitles = new LinkedList<>();
    final List<Fragment> tabFragments = new LinkedList<>();
    /**
     * Created once in setupTabs and removed from the TabLayout before the tabs are rebuilt.
     */
    TabSelectionListener tabSelectedListener;



    /**
     * Builds a join point from startJoinPoint and hands ExceptionTrace a closure holding this
     * presenter and that join point; any Throwable, checked or not, is rethrown unchanged through
     * rethrow.
     */
    @Override public void isReady() {
        try {
            JoinPoint startLog = Factory.makeJP(startJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new SetupTabsClosure(new Object[]{this, startLog}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onFeedback() {
        // Opens the page registered under this key, using the host activity as context.
        H5Navigator.startPage(getHostActivity(), "BUSINESSCOLLEGE_SEARCH", null, null);
    }

    @Override
    public void onReload() {
        // Any count above zero shows the dot; zero hides it.
        final int unreadSize = MessageCenter.getUnreadSize("SXYXX");
        view.setMessageDot(unreadSize > 0);
    }

    /**
     * 若用户未登录弹出登录页面，已登录跳转到商学院消息页面
     */
    @Override public void onHelp() {
        // Users who are not logged in are sent to login instead of the message list.
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.launchLogin(getHostFragment(), null, 0, null, 128);
        } else {
            RouterHelper.launchFrag(getHostFragment(), "/user/FragHbMessageList",
                    BundleBuilder.build("商学院消息", "IT_TYPE", "SXYXX"));
            view.setMessageDot(false);//点击商学院消息则去除小红点,并把本地数据置为0
            MessageCenter messageCenter = new MessageCenter();
            // The local unread count is set to 0 only if the host activity still exists and is not
            // finishing when the response arrives.
            messageCenter.requestMessages(false, true, (msgTypeList, newMsgHtList, newMsgList) -> {
                if (getHostActivity() != null &&
                        !getHostActivity().isFinishing()) {
                    MessageCenter.saveUnreadSize(msgTypeList, "SXYXX", 0);
                }
            });
        }
    }

    static {
        // Static initializers run in textual order, so this block assigns the two fields declared
        // below. Those fields have no initializers of their own; adding one would reset them after
        // this block has run.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart startJoinPoint;
    private static JoinPoint.StaticPart renderJoinPoint;

    /**
     * Creates the static parts describing execution of start and renderShowCustomTab; isReady and
     * invokeRenderCustomTab build their join points from these.
     */
    private static void initJoinPoints() {
        Factory factory =
                new Factory("BusinessPresenterImpl.java", BusinessPresenterImpl.class);
        startJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "start",
                "com.evlavo.fund.business.BusinessPresenterImpl", "", "",
                "", "void"), 48);

        renderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "renderShowCustomTab",
                "com.evlavo.fund.business.BusinessPresenterImpl", "", "", "",
                "void"), 117);
    }

    /**
     * Follows the same pattern as isReady, using renderJoinPoint and its own closure.
     */
    private void invokeRenderCustomTab() {
        try {
            JoinPoint renderCustomTabLog = Factory.makeJP(renderJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new DecorateTabsClosure(new Object[]{this, renderCustomTabLog}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requires an attached FragBusinessSchool view, since the host fragment's child fragment
     * manager is dereferenced. Order matters: titles and fragments are added first, and the old
     * listener and tabs are removed. Only then is the adapter set, setupWithViewPager creates one
     * tab per page, and the custom views are applied.
     */
    static final void setupTabs(BusinessPresenterImpl impl, JoinPoint format) {
        impl.tabTitles.add("课程专区");
        // The first tab's fragment is resolved by route path and cast to Fragment.
        impl.tabFragments.add((Fragment) ARouter.getInstance().build("/gm/FragBusinessClasses").navigation());

        impl.tabTitles.add("学习中心");
        FragStudyCenterWebView fragStudyCenterWebView = new FragStudyCenterWebView();
        // The web fragment's arguments carry two boolean flags and a URL looked up from the
        // resource mapping under this key.
        fragStudyCenterWebView.setArguments(BundleBuilder.build("", "IT_TYPE", false, "WEBVIEW_BACK_BTN", false,
                "IT_URL", ParserUriZipResource.getUrlWithKey("BUSINESSCOLLEGE_STUDY_CENTER")));
        impl.tabFragments.add(fragStudyCenterWebView);


        if (impl.tabSelectedListener == null) {
            impl.tabSelectedListener = impl.new TabSelectionListener();
        }
        impl.view.getTabLayout().removeOnTabSelectedListener(impl.tabSelectedListener);
        impl.view.getTabLayout().removeAllTabs();

        final AdpBusinessPager pagerAdapter =
                new AdpBusinessPager(impl.getHostFragment().getChildFragmentManager(), impl.tabTitles,
                        impl.tabFragments);

        impl.view.getViewPager().setAdapter(pagerAdapter);
        impl.view.getTabLayout().setupWithViewPager(impl.view.getViewPager());
        impl.invokeRenderCustomTab();

        // Registers the view with the main provider for dialog events tied to the host activity.
        RouterManager.getInstance().getProvider(IMainProvider.class).observeDialogEvent(impl.getHostActivity(), impl.view);

    }

    /**
     * Gives every tab a freshly inflated custom view. Tab 0 shows title 0 in the selected style;
     * every later tab shows title 1 in the unselected style, and empty titles give blank text. It
     * ends by adding a TabSelectionListener so that later selections restyle the tabs.
     */
    static final void renderShowCustomTab(BusinessPresenterImpl impl, JoinPoint format) {
        for (int i = 0; i < impl.view.getTabLayout().getTabCount(); i++) {
            impl.view.getTabLayout()
                    .getTabAt(i)
                    .setCustomView(LayoutInflater.from(impl.getHostActivity())
                            .inflate(R.layout.item_home_business_tab_view, null));
            if (i == 0) {
                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setText(
                        CollectionUtils.isEmpty(impl.tabTitles) ? "" : impl.tabTitles.size() > 0 ? impl.tabTitles.get(0) : "");

                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setTextColor(
                        ContextCompat.getColor(impl.getHostActivity(), R.color.cl_2a3050));
                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

                impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_indicator)
                        .setVisibility(View.VISIBLE);
            } else {
                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setText(
                        CollectionUtils.isEmpty(impl.tabTitles) ? "" : impl.tabTitles.size() > 1 ? impl.tabTitles.get(1) : "");

                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setTextColor(
                        ContextCompat.getColor(impl.getHostActivity(), R.color.cl_878ba5));
                ((TextView) impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                impl.view.getTabLayout()
                        .getTabAt(i)
                        .getCustomView()
                        .findViewById(R.id.tv_indicator)
                        .setVisibility(View.GONE);
            }
        }
        impl.view.getTabLayout().addOnTabSelectedListener(impl.new TabSelectionListener());
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method that declares no checked
     * exception, and the return type lets a catch block end in throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
