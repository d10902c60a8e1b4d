/*
 * Course tab fragment built from a fixed set of section modules, kept in a map keyed by their
 * class. The constructor fills the map, and initViews binds each module to this host and adds it
 * as a lifecycle observer. A lazily built GmCoursePresenterImpl, also a lifecycle observer, loads
 * the data. It reports back through showError, showEmpty and showNoMore. Each of these forwards a
 * refreshing flag to the callback set through setRefreshCallback. Loading starts from
 * parseArguments or startLoading, but only when the fragment is not detached and has a root view.
 */
package com.evlavo.fund.courses.module.gmcourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.courses.CoursesContract;
import com.evlavo.fund.courses.module.CourseTab;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.lib.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class FragGmCourses extends AbsHbFrag
        implements
        CourseTab,
        GmCourseContract.GmCourseHost,
        PageContract.PageView2 {

    private CoursesContract.CoursesHost coursesContract;
    private View rootView;
    private Consumer<Boolean> refreshCallback;

    /**
     * Stays -1 when the "maxHeight" argument is missing; either way it is forwarded to
     * GmCourseInfoList.
     */
    private int maxHeight = -1;
    private GmCoursePresenterImpl presenter;

    private Map<Class<? extends GmCourseContract.Module>, GmCourseContract.Module> moduleMap = new HashMap<>();

    /**
     * The modules exist from construction, so getModule already works in parseArguments, before
     * any view is bound.
     */
    public FragGmCourses() {
        initModules();
    }

    @Override
    public void startLoading() {
        // The same guard as parseArguments, so calling it before a view exists does nothing.
        if (!isDetached() && getRootView() != null) {
            getPresenter().start();
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {
        LogUtils2.logVerbose("GmCourse", "parseArgment called");
        if (getArguments() != null) {
            maxHeight = getArguments().getInt("maxHeight", -1);
        }
        // This runs before the presenter gets its view, so the list module has its height limit
        // before the first load.
        getModule(GmCourseInfoList.class).setMaxHeight(maxHeight);
        getPresenter().setView(this);
        getLifecycle().addObserver(getPresenter());
        if (!isDetached() && getRootView() != null) {
            getPresenter().start();
        }
    }

    @Override
    protected void initViews(View layoutView, Bundle savedInstanceState) {
        for (GmCourseContract.Module module : moduleMap.values()) {
            module.bindView(this);
            getLifecycle().addObserver(module);
        }
    }

    @Override
    public void showError(@Nullable WrapException e) {
        if (isDetached() || getRootView() == null) {
            return;
        }
        // The callback gets whether the presenter is past its first page.
        notifyRefreshing(!presenter.isFirstPage());
        if (e != null) {
            LogUtils2.showToast(HandleErrorMgr.handErrorMsg(e, true));
        }
        // With no tab info at all, the empty view is shown. With tab info but an empty dataList,
        // the list is marked as having no more. Otherwise the load failure is shown.
        if (getViewModel().tabInfoLiveData.getValue() == null) {
            getModule(GmCourseInfoList.class).showEmptyView();
        } else {
            // 加载更多失败
            if (getViewModel().tabInfoLiveData.getValue().dataList.size() <= 0) {
                getModule(GmCourseInfoList.class).setHasMore(false);
            } else {
                getModule(GmCourseInfoList.class).showLoadFailed();
            }
        }
    }

    @NonNull
    @Override
    public GmCourseContract.Presenter getPresenter() {
        // The presenter is built once and reused; showError reads the field directly, so it needs
        // getPresenter to have run first.
        if (presenter == null) {
            presenter = new GmCoursePresenterImpl(
                    this,
                    this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void initModules() {
        // Exactly one instance is kept per class, and putting the same class again replaces the
        // old one.
        moduleMap.put(GmCourseDailyQuotation.class, new GmCourseDailyQuotation());
        moduleMap.put(GmCourseAuthorityWatch.class, new GmCourseAuthorityWatch());
        moduleMap.put(GmCourseWeeklyInvestmentSummary.class, new GmCourseWeeklyInvestmentSummary());
        moduleMap.put(GmCourseRecentlyCourse.class, new GmCourseRecentlyCourse());
        moduleMap.put(GmCourseVideoCourse.class, new GmCourseVideoCourse());
        moduleMap.put(GmCourseInformationDownloadZone.class, new GmCourseInformationDownloadZone());
        moduleMap.put(GmCourseLiveZone.class, new GmCourseLiveZone());
        moduleMap.put(GmCourseInfoTabs.class, new GmCourseInfoTabs());
        moduleMap.put(GmCourseInfoList.class, new GmCourseInfoList());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is cached and returned on later calls, so module state on that
        // view carries over. Modules are rebuilt only if the map was emptied.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            if (moduleMap == null || moduleMap.isEmpty()) {
                moduleMap = new HashMap<>();
                initModules();
            }
        }
        return rootView;
    }

    /**
     * Does nothing until setRefreshCallback has been called.
     */
    public void notifyRefreshing(boolean refreshing) {
        if (refreshCallback != null) {
            refreshCallback.accept(refreshing);
        }
    }

    @Override
    public void showEmpty() {
        notifyRefreshing(false);
        getModule(GmCourseInfoList.class).showEmptyView();
    }

    @Override
    public void showNoMore() {
        notifyRefreshing(false);
        getModule(GmCourseInfoList.class).setHasMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_course_gm;
    }

    /**
     * The presenter is cast to GmCoursePresenterImpl to call loadMore, so the refresh module's
     * load-more request pages forward here.
     */
    @Override
    public void refreshData() {
        ((GmCoursePresenterImpl) getPresenter()).loadMore();
    }

    @Override
    public void setRefreshCallback(Consumer<Boolean> refreshing) {
        refreshCallback = refreshing;
    }

    @NotNull
    @Override
    public CoursesContract.CoursesHost getCoursesContract() {
        return coursesContract;
    }

    @Override
    public boolean isContentReady() {
        // Always true, so ModuleRefreshLoadMore always passes load-more requests on to refreshData
        // for this tab.
        return true;
    }

    @NonNull
    @Override
    public GmCourseVm getViewModel() {
        return ViewModels.get(this, GmCourseVm.class);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return this;
    }

    @NonNull
    @Override
    public <T extends GmCourseContract.Module> T getModule(Class<T> c) {
        // A class not registered in initModules throws NullPointerException from requireNonNull.
        // The cast to T is unchecked and relies on each key matching its value's class.
        GmCourseContract.Module module = moduleMap.get(c);
        return Objects.requireNonNull((T) module);
    }

    public void setCoursesContract(CoursesContract.CoursesHost coursesContract) {
        this.coursesContract = coursesContract;
    }

    public void setDisplayIndex(int position) {
        getModule(GmCourseInfoList.class).setDisplayIndex(position);
    }
}
