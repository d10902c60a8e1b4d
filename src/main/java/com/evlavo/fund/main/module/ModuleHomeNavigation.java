/*
 * Navigation module for the home list: it binds the RecyclerView, attaches four scroll listeners
 * that drive the banner, the player bar and two more listener classes, and turns a navigation tab
 * index into an adapter position to scroll to. The position math counts which section keys are
 * present in the controller's SparseArrayCompat of home items, treating each present key as one
 * row before the target. The home fund's isTzfxbUp flag picks which key range is checked, 10 and
 * up or 20 and up. resetChoose sets the choose flag of at most one clzh1 entry.
 */
package com.evlavo.fund.main.module;

import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.utils.DensityUtils;

/**
 * 首页导航栏
 */

public class ModuleHomeNavigation extends FundHomeContract.Module {

    /**
     * Offset in dp, converted with DensityUtils.dip2px, left above the target row when scrolling
     * to any tab other than the first.
     */
    private final int scrollOffset = 45;
    private final int threshold = 50;//头部广告栏隐藏的滑动阈值
    /**
     * Set only in bindView; every listener method and scrollToPositionWithOffset read it, so
     * bindView must run before them.
     */
    RecyclerView recyclerView;
    int playerVisibleState = 0;

    public ModuleHomeNavigation(FundHomeContract.FundHomeController view) {

        super(view);
    }

    /**
     * Static forwarders giving code outside this class access to the private position, selection
     * and counting methods.
     */
    static int access$12100(ModuleHomeNavigation navigation, SparseArrayCompat compat) {
        return navigation.getPositionByStrategyTitle(compat);
    }

    static int access$12600(ModuleHomeNavigation navigation, SparseArrayCompat compat, int position) {
        return navigation.getPositionByScroll(compat, position);
    }

    static void access$12800(ModuleHomeNavigation navigation, int position) {
        navigation.resetChoose(position);
    }

    static int access$14800(ModuleHomeNavigation navigation, SparseArrayCompat compat) {
        return navigation.countVisibleItems(compat);
    }

    @Override
    public void bindView(View view) {

        // The layout must contain rc_home as a RecyclerView; the listener methods below
        // dereference this field.
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_home);

        // Each listener is added separately, so every scroll event reaches all four; nothing here
        // removes them, so calling bindView twice registers each listener again.
        zdBannerAnimation();
        xmlyAnimation();
        attachCategoryScrollListener();
        attachTabScrollListener();
    }

    @ExceptionAnnotation
    private void zdBannerAnimation() {
        //滑动时控制头部ZD广告栏的显示与隐藏
        recyclerView.addOnScrollListener(new ModuleHomeNavigation$1(this));
    }

    @ExceptionAnnotation
    private void xmlyAnimation() {
        //滑动时根据方向切换播放条状态
        recyclerView.addOnScrollListener(new ModuleHomeNavigation$2(this));
    }

    private void attachCategoryScrollListener() {
        recyclerView.addOnScrollListener(new ModuleHomeNavigationClosure3(this));
    }

    private void attachTabScrollListener() {
        recyclerView.addOnScrollListener(new ModuleHomeNavigationClosure4(this));
    }

    /**
     * 滚动到指定位置,可直接调用
     */
    @ExceptionAnnotation
    public void scrollToPositionWithOffset(int position) {

        // The cast assumes the list uses a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Tab 0 lands flush at the top of its first row; tabs 1 to 5 keep the 45dp gap; any other
        // index gets adapter position 0 from getPositionByScroll.
        if (position == 0) {
            layoutManager.scrollToPositionWithOffset(getPositionByStrategyTitle(view.getHomeItems()), 0);
        } else {
            layoutManager.scrollToPositionWithOffset(getPositionByScroll(view.getHomeItems(), position), DensityUtils.dip2px(scrollOffset));
        }
    }

    @ExceptionAnnotation
    private void resetChoose(int checkedId) {

        // Returns without touching any flag when the home fund, clzh1 or its list is null or
        // empty.
        if (view.getHomeFund() == null || view.getHomeFund().clzh1 == null || CollectionUtils.isEmpty(view.getHomeFund().clzh1.dataList)) {
            return;
        }
        // Only the entry at checkedId becomes chosen; an index outside the list, such as -1,
        // clears every flag.
        for (int i = 0; i < view.getHomeFund().clzh1.dataList.size(); i++) {
            if (i == checkedId) {
                view.getHomeFund().clzh1.dataList.get(i).choose = true;
            } else {
                view.getHomeFund().clzh1.dataList.get(i).choose = false;
            }
        }
    }

    /**
     * 获取导航栏处于第一个位置时,其对应的首个实体在集合中的位置
     */
    @ExceptionAnnotation
    private int getPositionByStrategyTitle(SparseArrayCompat<HomeItem> listData) {

        // Example: keys 0, 1 and 3 present, isTzfxbUp false and key 20 present gives 3 plus 1, so
        // adapter position 4.
        int resultPosi = 0;

        // indexOfKey returns a negative value for a missing key, so each flag is true only when
        // that section key is in the array.
        boolean isRecommend = listData.indexOfKey(0) > -1;
        boolean isCzyj = listData.indexOfKey(1) > -1;
        boolean isMore = listData.indexOfKey(2) > -1;
        boolean isClzh = listData.indexOfKey(3) > -1;
        boolean isTzfxbTimaOrTagX = false;
        boolean isTzfxbChartData = false;
        boolean isTopic = false;
        boolean isTopicTitle = false;

        // A null home fund falls to the second branch, which checks keys 20 and 21; the first
        // branch checks 10, 11 and 12 and leaves the title flag false.
        if (view.getHomeFund() != null && view.getHomeFund().isTzfxbUp()) {
            isTzfxbTimaOrTagX = listData.indexOfKey(10) > -1;
            isTzfxbChartData = listData.indexOfKey(11) > -1;
            isTopic = listData.indexOfKey(12) > -1;
        } else {
            isTopic = listData.indexOfKey(20) > -1;
            isTopicTitle = listData.indexOfKey(21) > -1;
        }

        resultPosi += isRecommend ? 1 : 0;
        resultPosi += isCzyj ? 1 : 0;
        resultPosi += isMore ? 1 : 0;
        resultPosi += isClzh ? 1 : 0;
        resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
        resultPosi += isTzfxbChartData ? 1 : 0;
        resultPosi += isTopic ? 1 : 0;
        resultPosi += isTopicTitle ? 1 : 0;
        return resultPosi;
    }

    /**
     * 根据滑动位置,计算出导航栏中各项的起始位置
     */
    @ExceptionAnnotation
    private int getPositionByScroll(SparseArrayCompat<HomeItem> listData, int position) {
        // Tab index 0 to 5 selects how many section flags are summed; each higher tab adds one
        // more section, so the result is the count of present rows before that tab's section.
        int resultPosi = 0;
        boolean isRecommend = listData.indexOfKey(0) > -1;
        boolean isCzyj = listData.indexOfKey(1) > -1;
        boolean isMore = listData.indexOfKey(2) > -1;
        boolean isClzh = listData.indexOfKey(3) > -1;
        boolean isTzfxbTimaOrTagX = false;
        boolean isTzfxbChartData = false;
        boolean isTopic = false;
        boolean isTopicTitle = false;
        boolean isOther = false;
        boolean isOtherTitle = false;
        boolean isOtherTitle2 = false;
        boolean isHotFund = false;
        boolean isOtherTitle3 = false;
        // Only the first branch can set the TimaOrTagX flag; in the second it stays false and the
        // remaining flags read keys 20 to 27.
        if (view.getHomeFund() != null && view.getHomeFund().isTzfxbUp()) {
            isTzfxbTimaOrTagX = listData.indexOfKey(10) > -1;
            isTzfxbChartData = listData.indexOfKey(11) > -1;
            isTopic = listData.indexOfKey(12) > -1;
            isTopicTitle = listData.indexOfKey(13) > -1;
            isOther = listData.indexOfKey(14) > -1;
            isOtherTitle = listData.indexOfKey(15) > -1;
            isOtherTitle2 = listData.indexOfKey(16) > -1;
            isHotFund = listData.indexOfKey(17) > -1;
            isOtherTitle3 = listData.indexOfKey(18) > -1;
        } else {
            isTzfxbChartData = listData.indexOfKey(20) > -1;
            isTopic = listData.indexOfKey(21) > -1;
            isTopicTitle = listData.indexOfKey(22) > -1;
            isOther = listData.indexOfKey(23) > -1;
            isOtherTitle = listData.indexOfKey(24) > -1;
            isOtherTitle2 = listData.indexOfKey(25) > -1;
            isHotFund = listData.indexOfKey(26) > -1;
            isOtherTitle3 = listData.indexOfKey(27) > -1;
        }
        // Example with isTzfxbUp false and keys 0 to 3 and 20 to 27 all present: tab 2 sums four
        // base rows plus keys 20, 21, 22, 23 and 24, giving 9; tab 5 gives 12.
        if (position == 0) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
        } else if (position == 1) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
            resultPosi += isOther ? 1 : 0;
        } else if (position == 2) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
            resultPosi += isOther ? 1 : 0;
            resultPosi += isOtherTitle ? 1 : 0;
        } else if (position == 3) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
            resultPosi += isOther ? 1 : 0;
            resultPosi += isOtherTitle ? 1 : 0;
            resultPosi += isOtherTitle2 ? 1 : 0;
        } else if (position == 4) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
            resultPosi += isOther ? 1 : 0;
            resultPosi += isOtherTitle ? 1 : 0;
            resultPosi += isOtherTitle2 ? 1 : 0;
            resultPosi += isHotFund ? 1 : 0;
        } else if (position == 5) {
            resultPosi += isRecommend ? 1 : 0;
            resultPosi += isCzyj ? 1 : 0;
            resultPosi += isMore ? 1 : 0;
            resultPosi += isClzh ? 1 : 0;
            resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
            resultPosi += isTzfxbChartData ? 1 : 0;
            resultPosi += isTopic ? 1 : 0;
            resultPosi += isTopicTitle ? 1 : 0;
            resultPosi += isOther ? 1 : 0;
            resultPosi += isOtherTitle ? 1 : 0;
            resultPosi += isOtherTitle2 ? 1 : 0;
            resultPosi += isHotFund ? 1 : 0;
            resultPosi += isOtherTitle3 ? 1 : 0;
        }
        // Any tab index outside 0 to 5 falls through every branch and returns 0.
        return resultPosi;
    }

    /**
     * 统计列表中已存在的项数
     */
    private int countVisibleItems(SparseArrayCompat<HomeItem> listData) {

        // Counts every present key among 0 to 3 plus either 10 to 19 or 20 to 29, so the result
        // ranges from 0 to 14; the order of the additions does not affect it.
        int resultPosi = 0;
        boolean isRecommend = listData.indexOfKey(0) > -1;
        boolean isCzyj = listData.indexOfKey(1) > -1;
        boolean isMore = listData.indexOfKey(2) > -1;
        boolean isClzh = listData.indexOfKey(3) > -1;
        boolean isTzfxbTimaOrTagX;
        boolean isTzfxbChartData;
        boolean isTopic;
        boolean isTopicTitle;
        boolean isOther;
        boolean isOtherTitle;
        boolean isOtherTitle2;
        boolean isHotFund;
        boolean isOtherTitle3;
        boolean isOtherTitle4;

        // Unlike the two methods above, both branches assign every flag, so the second branch
        // includes the TimaOrTagX flag at key 20 and the later flags move up by one key.
        if (view.getHomeFund() != null && view.getHomeFund().isTzfxbUp()) {
            isTzfxbTimaOrTagX = listData.indexOfKey(10) > -1;
            isTzfxbChartData = listData.indexOfKey(11) > -1;
            isTopic = listData.indexOfKey(12) > -1;
            isTopicTitle = listData.indexOfKey(13) > -1;
            isOther = listData.indexOfKey(14) > -1;
            isOtherTitle = listData.indexOfKey(15) > -1;
            isOtherTitle2 = listData.indexOfKey(16) > -1;
            isHotFund = listData.indexOfKey(17) > -1;
            isOtherTitle3 = listData.indexOfKey(18) > -1;
            isOtherTitle4 = listData.indexOfKey(19) > -1;

        } else {
            isTzfxbTimaOrTagX = listData.indexOfKey(20) > -1;
            isTzfxbChartData = listData.indexOfKey(21) > -1;
            isTopic = listData.indexOfKey(22) > -1;
            isTopicTitle = listData.indexOfKey(23) > -1;
            isOther = listData.indexOfKey(24) > -1;
            isOtherTitle = listData.indexOfKey(25) > -1;
            isOtherTitle2 = listData.indexOfKey(26) > -1;
            isOtherTitle3 = listData.indexOfKey(27) > -1;
            isHotFund = listData.indexOfKey(28) > -1;
            isOtherTitle4 = listData.indexOfKey(29) > -1;
        }

        // Example with isTzfxbUp true and keys 0 to 3 and 10 to 15 present: 4 plus 6 gives 10.
        resultPosi += isRecommend ? 1 : 0;
        resultPosi += isCzyj ? 1 : 0;
        resultPosi += isMore ? 1 : 0;
        resultPosi += isClzh ? 1 : 0;
        resultPosi += isTzfxbTimaOrTagX ? 1 : 0;
        resultPosi += isTzfxbChartData ? 1 : 0;
        resultPosi += isTopic ? 1 : 0;
        resultPosi += isTopicTitle ? 1 : 0;
        resultPosi += isOther ? 1 : 0;
        resultPosi += isOtherTitle ? 1 : 0;
        resultPosi += isOtherTitle2 ? 1 : 0;
        resultPosi += isHotFund ? 1 : 0;
        resultPosi += isOtherTitle4 ? 1 : 0;
        resultPosi += isOtherTitle3 ? 1 : 0;
        return resultPosi;
    }


}
