/*
 * Hands out single shared instances of three services: the entry prefetcher, the search service
 * and the home show-condition checker. Each accessor uses its own holder class. The
 * class-initialization rules of the JVM create each instance once, on the first call to its
 * accessor, and not when ServiceLocator itself loads.
 */
package com.evlavo.fund.init;

import com.evlavo.fund.init.entry.prefetch.HomeDataPrefetcher;
import com.evlavo.fund.init.entry.prefetch.Prefetcher;
import com.evlavo.fund.init.home.data.ShowCondition;
import com.evlavo.fund.init.home.data.UserLabelChecker;
import com.evlavo.fund.init.search.service.SearchService;
import com.evlavo.fund.init.search.service.SearchServiceImpl;

/**
 * 类描述：提供公共服务实例
 */
public class ServiceLocator {

    public static class EntryServiceHolder {
        private static final Prefetcher INSTANCE = new HomeDataPrefetcher();
    }

    public static Prefetcher entryService() {
        return EntryServiceHolder.INSTANCE;
    }

    public static class SearchServiceHolder {
        private static final SearchService INSTANCE = new SearchServiceImpl();
    }

    public static SearchService searchService() {
        return SearchServiceHolder.INSTANCE;
    }


    /**
     * 首页服务类
     */
    public static class HomeServiceHolder {
        private static final ShowCondition INSTANCE = new UserLabelChecker();
    }

    public static ShowCondition homeService() {
        return HomeServiceHolder.INSTANCE;
    }
}
