/*
 * Hands out one shared implementation for each of seven module interfaces through static getters.
 * Each getter reads a static final field of its own nested holder class, so an implementation is
 * built only when its getter first runs. JVM class initialization then guarantees that build
 * happens once, even across threads.
 */
package com.evlavo.fund;

import com.evlavo.fund.group.helper.GroupBuyHelper;
import com.evlavo.fund.group.helper.GroupBuyHelperImpl;
import com.evlavo.fund.hold.repository.ArticleGrouper;
import com.evlavo.fund.hold.repository.ArticleGrouperImpl;
import com.evlavo.fund.main.repository.CacheRepository;
import com.evlavo.fund.main.repository.CacheRepositoryImpl;
import com.evlavo.fund.optional.repository.OptionalRepository;
import com.evlavo.fund.optional.repository.OptionalRepositoryImpl;
import com.evlavo.fund.piggy.toolbar.AppCompatToolbarInjector;
import com.evlavo.fund.piggy.toolbar.ToolbarInjector;
import com.evlavo.fund.rank.tip.TipSource;
import com.evlavo.fund.rank.tip.TipSourceImpl;
import com.evlavo.fund.strategyquestion.filter.HoldProductFilter;
import com.evlavo.fund.strategyquestion.filter.ProductFilter;

/**
 * Lazily created single instances of the module repositories.
 */
public class RepositoryProvider {

    public static OptionalRepository getOptionalRepository() {
        return OptionalRepositoryHolder.instance;
    }

    /**
     * Getter names follow modules, not types: getRankRepository returns a TipSource and
     * getPiggyRepository a ToolbarInjector.
     */
    public static TipSource getRankRepository() {
        return RankRepositoryHolder.instance;
    }

    public static ProductFilter getStrategyQuestionRepository() {
        return StrategyQuestionRepositoryHolder.instance;
    }

    public static ToolbarInjector getPiggyRepository() {
        return PiggyRepositoryHolder.instance;
    }

    public static GroupBuyHelper getGroupRepository() {
        return GroupRepositoryHolder.instance;
    }

    public static ArticleGrouper getHoldRepository() {
        return HoldRepositoryHolder.instance;
    }

    public static CacheRepository getMainRepository() {
        return MainRepositoryHolder.instance;
    }

    /**
     * Keeping each instance in its own holder means reading one getter never builds the other
     * implementations; fields placed directly in RepositoryProvider would all be built on first
     * use of the class.
     */
    public static class MainRepositoryHolder {
        private static final CacheRepository instance = new CacheRepositoryImpl();
    }

    public static class HoldRepositoryHolder {
        private static final ArticleGrouper instance = new ArticleGrouperImpl();
    }

    public static class GroupRepositoryHolder {
        private static final GroupBuyHelper instance = new GroupBuyHelperImpl();
    }

    public static class PiggyRepositoryHolder {
        private static final ToolbarInjector instance = new AppCompatToolbarInjector();
    }

    public static class StrategyQuestionRepositoryHolder {
        private static final ProductFilter instance = new HoldProductFilter();
    }

    public static class RankRepositoryHolder {
        private static final TipSource instance = new TipSourceImpl();
    }

    public static class OptionalRepositoryHolder {
        private static final OptionalRepository instance = new OptionalRepositoryImpl<>();
    }
}
