/*
 * Shared state for the business classes page. It holds one LiveData per section, also kept in a
 * map by module type so modules can look theirs up, plus the module order, the owning fragment and
 * the popular-tab paging fields the presenter updates. clearLiveData posts null to every mapped
 * LiveData, and onCleared removes observers tied to the lifecycle owner and drops the fragment.
 */
package com.evlavo.fund.business.classes;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.business.mode.BannerBean;
import com.evlavo.fund.business.mode.DataList;
import com.evlavo.fund.business.mode.FreeCoursesBean;
import com.evlavo.fund.business.mode.IconBean;
import com.evlavo.fund.business.mode.JrrdBean;
import com.evlavo.fund.business.mode.LiveCollection;
import com.evlavo.fund.business.mode.PopularCourseBatchCollection;
import com.evlavo.fund.business.mode.PublicCourseCollection;
import com.evlavo.fund.business.mode.SmCourseCollection;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BusinessClassesViewMode extends ClearViewModel {
    //all modules LiveData
    MutableLiveData<DataList<BannerBean>> bannerLiveData = new MutableLiveData<>();
    MutableLiveData<DataList<IconBean>> iconLiveData = new MutableLiveData<>();
    MutableLiveData<DataList<JrrdBean>> jrrdLiveData = new MutableLiveData<>();
    MutableLiveData<FreeCoursesBean> freeCoursesLiveData = new MutableLiveData<>();
    MutableLiveData<LiveCollection> liveLiveData = new MutableLiveData<>();
    MutableLiveData<PublicCourseCollection> publicCoursesLiveData = new MutableLiveData<>();
    MutableLiveData<SmCourseCollection> smCoursesLiveData = new MutableLiveData<>();
    MutableLiveData<DataList<BannerBean>> banner3LiveData = new MutableLiveData<>();
    MutableLiveData<PopularCourseBatchCollection> popularLiveData = new MutableLiveData<>();
    //home page viewMode
    List<ModuleType> moduleOrder;
    Fragment fragment;
    private Map<ModuleType, MutableLiveData<?>> moduleLiveDataMap = new HashMap<>();

    public MutableLiveData<?> getLiveData(ModuleType moduleType) {
        // RISK_NOTICE has no entry, so its lookup returns null.
        return moduleLiveDataMap.get(moduleType);
    }

    public BusinessClassesViewMode() {
        // Field initializers run before this body, so every LiveData put here already exists.
        moduleLiveDataMap.put(ModuleType.TOP_BANNER, bannerLiveData);
        moduleLiveDataMap.put(ModuleType.ICON, iconLiveData);
        moduleLiveDataMap.put(ModuleType.JRRD, jrrdLiveData);
        moduleLiveDataMap.put(ModuleType.INVESTMENT_WEEKLY_NEWS, freeCoursesLiveData);
        moduleLiveDataMap.put(ModuleType.LIVE_LIST, liveLiveData);
        moduleLiveDataMap.put(ModuleType.PUBLIC_CLASSES, publicCoursesLiveData);
        moduleLiveDataMap.put(ModuleType.SM_CLASSES, smCoursesLiveData);
        moduleLiveDataMap.put(ModuleType.BOTTOM_BANNER, banner3LiveData);
        moduleLiveDataMap.put(ModuleType.POPULAR_CLASSES, popularLiveData);


        popularPageIndex = 0;
        popularStart = 0;
        popularCount = 0;
        // These fields are declared below but set here; the presenter fills titleList from the
        // popular batch titles.
        titleList = new LinkedList<>();
    }

    void clearLiveData() {
        for (MutableLiveData<?> d : moduleLiveDataMap.values()) {
            // Uses postValue, so observers get null later on the main thread, not during this
            // call.
            d.postValue(null);
        }
    }

    /**
     * Start index of the next title page, or 0 once the last page has been shown.
     */
    int popularPageIndex;
    /**
     * First title index of the page now shown.
     */
    int popularStart;
    int popularCount;
    List<String> titleList;
    /** The popular tab now selected, counted over the whole title list; its "more" footer opens this tab's link. */
    int selectedPosition;

    @Override
    protected void onCleared() {
        super.onCleared();
        for (MutableLiveData<?> d : moduleLiveDataMap.values()) {
            // Only observers registered with getLifecycleOwner are removed; any others stay
            // attached.
            d.removeObservers(getLifecycleOwner());
        }
        fragment = null;
    }
}
