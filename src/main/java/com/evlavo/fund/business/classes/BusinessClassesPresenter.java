/*
 * Presenter for the business classes page. A refresh fetches the whole page for the current user,
 * sets the module order in the view model and posts each section to its LiveData for the modules
 * to observe. It also pages the popular-course titles in groups of up to four and answers per-tab
 * queries from the popular LiveData. It opens feedback, web pages and buy pages, and drops the
 * host view and view model at ON_DESTROY.
 */
package com.evlavo.fund.business.classes;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.business.mode.BusinessClassesHome;
import com.evlavo.fund.business.mode.PopularCourse;
import com.evlavo.fund.business.mode.PopularCourseBatch;
import com.evlavo.fund.business.mode.PopularCourseBatchCollection;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

class BusinessClassesPresenter implements LifecycleObserver, ClassesContract.ClassesView {

    /**
     * 在生命周期结束时置空该对象
     */
    private ClassesContract.ClassesHost view;

    private BusinessClassesViewMode viewModel;

    BusinessClassesPresenter(ClassesContract.ClassesHost view, BusinessClassesViewMode vm) {
        this.view = view;
        this.viewModel = vm;
    }

    @Override
    public void onRefresh() {
        loadPageData();
    }

    /**
     * Load-more has no paging of its own and refetches the whole page, the same as refresh.
     */
    @Override
    public void onLoadMore() {
        //更多刷新
        loadPageData();
    }

    @Override
    public void openFeedback() {
        // Returns silently if the view model, its fragment or that fragment's activity is gone.
        if (viewModel == null) return;
        Fragment from = viewModel.fragment;
        if (from == null) return;
        if (from.getActivity() == null) return;
        RouterHelper.launchFrag(from, "/setting/FragSetFeedback", BundleBuilder.build("意见反馈",new Object[0]));
    }

    @Override
    public void openAboutSchool() {
        // The about page is a fixed path on the H5 host.
        openUrl(UrlUtils.buildUrl(ApiConfig.getH5Host(), "subject/sxykcxj2004/index9.html"));
    }

    @Override
    public void openBuyPage(boolean mustLogin, String url) {
        if (mustLogin) {
            // openUrl is handed to the login check as its callback instead of being called here.
            RouterManager.getInstance().getProvider(ISmProvider.class).checkLogin(view.getFragment().getContext(), () ->
                    openUrl(url));
        } else {
            openUrl(url);
        }
    }

    @Override
    public void openUrl(String url) {
        PushHelper.show(view.getFragment().getContext(), url);
    }

    @Override
    public void setLoading(boolean fullView) {
        // Does nothing until popular data has arrived; fullView restarts paging at the first
        // title.
        PopularCourseBatchCollection collection = viewModel.popularLiveData.getValue();
        if (collection == null) return;
        if (fullView) {
            viewModel.popularPageIndex = 0;
        }
        viewModel.popularStart = viewModel.popularPageIndex;
        // A page spans up to four titles. Example with ten titles: pages start at 0, 4 and 8 and
        // end at 3, 7 and 9, and after the last one the index wraps to 0.
        int end = viewModel.popularStart + Math.min(viewModel.titleList.size() - 1 - viewModel.popularStart, 3);
        viewModel.popularPageIndex = end + 1;
        // No titles left after end means the next call starts over; with no titles at all, end is
        // -1 and the index stays 0.
        if (viewModel.titleList.size() - end - 1 <= 0) {
            viewModel.popularPageIndex = 0;
        }
    }

    @Override
    public List<String> getTabNames() {
        // Uses the same end as setLoading, so the names match the page it chose; with ten titles
        // and start 4, this returns titles 4 to 7.
        int end = viewModel.popularStart + Math.min(viewModel.titleList.size() - 1 - viewModel.popularStart, 3);
        return viewModel.titleList.subList(viewModel.popularStart, end + 1);
    }

    @Override
    public List<PopularCourse> getPopularCourses(int position) {
        List<PopularCourse> result = new LinkedList<>();
        PopularCourseBatchCollection collection = viewModel.popularLiveData.getValue();
        // Position indexes the batch list directly; missing data or an out-of-range position gives
        // an empty list.
        if (collection == null || CollectionUtils.isEmpty(collection.dataList) ||
                position < 0 || position >= collection.dataList.size()) {
            return result;
        }
        PopularCourseBatch batch = collection.dataList.get(position);
        if (batch.dataList != null) {
            // At most the first three courses of the batch are returned.
            if (batch.dataList.size() > 3) {
                result.addAll(batch.dataList.subList(0, 3));
            } else {
                result.addAll(batch.dataList);
            }
        }
        return result;
    }

    @Override
    public Pair<Boolean, String> getTabStatus(int position) {
        PopularCourseBatchCollection collection = viewModel.popularLiveData.getValue();
        if (collection == null || CollectionUtils.isEmpty(collection.dataList) ||
                position < 0 || position >= collection.dataList.size()) {
            // Default for absent data: no more link and an empty url.
            return new Pair<>(false, "");
        }
        PopularCourseBatch batch = collection.dataList.get(position);
        return new Pair<>(batch.showMore(), batch.urlLink);
    }

    @Override
    public String getTabTitle(int position) {
        PopularCourseBatchCollection collection = viewModel.popularLiveData.getValue();
        if (collection == null || CollectionUtils.isEmpty(collection.dataList) ||
                position < 0 || position >= collection.dataList.size()) {
            // Null when there is no batch at that position.
            return null;
        }
        PopularCourseBatch batch = collection.dataList.get(position);
        return batch.parseAnalysisId();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
        viewModel = null;
    }

    private void loadPageData() {
        String userId = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        viewModel.request(FundApi.getBusinessClasses(userId))
                .observe(result -> {
                    AppLog.logTagged("ClassPresenter", "requestPageData, result ready");
                    // The view is shown for every result, null and failed ones included, before
                    // the result is handled.
                    view.onShow();
                    if (result == null) return;
                    if (result.isSuccess() && result.mData instanceof BusinessClassesHome) {
                        applyHome((BusinessClassesHome) result.mData);
                    } else if (result.mErr != null) {
                        // Failures carrying an error object go to the shared error handler; other
                        // failures are dropped.
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                });
    }

    private void applyHome(BusinessClassesHome home) {
        // Order first, then data, so the module list is set before the sections are posted.
        refreshModules(home);
        postModuleData(home);
    }

    private void refreshModules(BusinessClassesHome home) {
        if (viewModel == null || view == null) {
            AppLog.logErrorTagged("PresenterBusinessClasses", "refreshModuleList invoked, vm or view is null");
            return;
        }
        // Example: a home with two top banners and a live section gives TOP_BANNER, LIVE_LIST,
        // RISK_NOTICE.
        List<ModuleType> order = new LinkedList<>();
        // Banners and icons need a non-empty list, while the other sections only need to be
        // present.
        if (home.banner != null && !CollectionUtils.isEmpty(home.banner.dataList)) {
            order.add(ModuleType.TOP_BANNER);
        }

        if (home.icon != null && !CollectionUtils.isEmpty(home.icon.dataList)) {
            order.add(ModuleType.ICON);
        }
        if (home.jrrd != null) {
            CollectionUtils.isEmpty(home.jrrd.dataList);
        }
        if (home.FreeCourses != null) {
            order.add(ModuleType.INVESTMENT_WEEKLY_NEWS);
        }
        if (home.Live != null) {
            order.add(ModuleType.LIVE_LIST);
        }
        if (home.PublicfundCourses != null) {
            order.add(ModuleType.PUBLIC_CLASSES);
        }
        if (home.PrivatefundCourses != null) {
            order.add(ModuleType.SM_CLASSES);
        }
        if (home.banner3 != null && !CollectionUtils.isEmpty(home.banner3.dataList)) {
            order.add(ModuleType.BOTTOM_BANNER);
        }
        if (home.EveryoneLearn != null) {
            order.add(ModuleType.POPULAR_CLASSES);
        }
        // The risk notice always closes the list, whatever the response holds.
        order.add(ModuleType.RISK_NOTICE);
        //提交mode改变，通知view
        viewModel.moduleOrder = order;
        view.onHide();
    }

    private void postModuleData(BusinessClassesHome home) {
        if (viewModel == null) return;
        // Absent sections are posted as null rather than skipped.
        viewModel.bannerLiveData.postValue(home.banner);
        viewModel.iconLiveData.postValue(home.icon);
        viewModel.jrrdLiveData.postValue(home.jrrd);
        viewModel.freeCoursesLiveData.postValue(home.FreeCourses);
        viewModel.liveLiveData.postValue(home.Live);
        viewModel.publicCoursesLiveData.postValue(home.PublicfundCourses);
        viewModel.smCoursesLiveData.postValue(home.PrivatefundCourses);
        viewModel.banner3LiveData.postValue(home.banner3);
        // Titles are rebuilt and paging is reset only when popular data is present; otherwise the
        // old titles stay while null is posted.
        if (home.EveryoneLearn != null) {
            buildTitleList(home.EveryoneLearn);
            viewModel.popularPageIndex = 0;
        }
        viewModel.popularLiveData.postValue(home.EveryoneLearn);
    }

    private void buildTitleList(PopularCourseBatchCollection collection) {
        viewModel.titleList.clear();
        // Empty titles are skipped, so the title list can be shorter than the batch list.
        if (!CollectionUtils.isEmpty(collection.dataList)) {
            for (int i = 0; i < collection.dataList.size(); i++) {
                String tabName = collection.dataList.get(i).title;
                if (!StringUtils.isEmpty(tabName)) {
                    viewModel.titleList.add(tabName);
                }
            }
        }
    }
}
