/*
 * Shows grouped comments as a horizontal tab strip above one pager that holds every comment from
 * every group. bindData flattens each tab's comments into the page list in tab order, so each tab
 * owns a contiguous range of pages. Tapping a tab marks it and jumps to the first page of its
 * range in doTabAction. Swiping marks the tab whose range contains the page in
 * selectCommentByPage. Both paths write the isChoose flags on the bound model and refresh
 * tabAdapter, which draws the tabs from those flags.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.adp.CommentTabCommonAdapter;
import com.evlavo.fund.main.adp.CommentViewPagerAdapter;
import com.evlavo.fund.main.model.HomeComment;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.main.widgets.HomeSpaceDecoration;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目描述: 首页，评论子项
 */
public class HolderHomeComment extends AbsRecyHolder {


    @BindView(R.id.comment_root)
    LinearLayout comment_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager_comment)
    ViewPager viewpager_comment;
    @BindView(R.id.react_indicator)
    RectangleIndicator rectangleIndicator;
    /**
     * Both adapters are rebuilt on every bind, and the selection methods refresh whichever
     * tabAdapter is current.
     */
    CommentTabCommonAdapter tabAdapter;
    CommentViewPagerAdapter pagerAdapter;
    /**
     * Kept so the next bind can detach it before adding its own.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    FundHomeContract.FundHomeController homeContract;

    public HolderHomeComment(View itemView, FundHomeContract.FundHomeController controller) {
        super(itemView);
        this.homeContract = controller;

    }

    @ExceptionAnnotation
    public void bindData(HomeComment homeComment) {
        // A null model or a model with no tabs binds nothing and leaves the views as they were.
        if (homeComment == null || CollectionUtils.isEmpty(homeComment.dataList)) {
            return;
        }
        // Binding is also skipped while the controller has no fund tab; the controller is passed
        // on to the pager adapter.
        if (homeContract.getFundTab() == null) {
            return;
        }
        //设置他人心声title
        tv_title.setText(homeComment.info);
        //如果只有一个tab，不显示recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(comment_root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The holder is reused across binds, so the spacing decoration is added only once instead
        // of stacking on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HomeSpaceDecoration(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 0));
        }


        // Resets selection to the first tab, whatever an earlier bind or swipe had chosen.
        for (int i = 0; i < homeComment.dataList.size(); i++) {
            homeComment.dataList.get(i).isChoose = i == 0;
        }
        // The raw Consumer receives the tapped tab position as an Object, which is cast to Integer
        // before it reaches doTabAction.
        tabAdapter = new CommentTabCommonAdapter(comment_root.getContext(), R.layout.item_home_fund_tab_customview, homeComment.dataList, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onTabSelected((Integer) o);
            }

            public void onTabSelected(Integer position) throws Exception {
                doTabAction(homeComment, position);
            }
        });
        recyclerView.setAdapter(tabAdapter);

        // The tab strip is hidden when there is only one tab.
        recyclerView.setVisibility(CollectionUtils.isSingle(homeComment.dataList) ? View.GONE : View.VISIBLE);


        //汇总各tab下的评论
        List<HomeComment.CommentSubData> commentSubDatas = new ArrayList<>();
        // Tabs with no comments add no pages but keep their index; with tab sizes [2,0,3], pages
        // 0–1 belong to tab 0 and pages 2–4 belong to tab 2.
        for (HomeComment.CommentData commentData : homeComment.dataList) {
            if (CollectionUtils.isEmpty(commentData.dataList)) {
                continue;
            }
            for (HomeComment.CommentSubData fundRCommTxt : commentData.dataList) {
                commentSubDatas.add(fundRCommTxt);
            }
        }
        pagerAdapter = new CommentViewPagerAdapter(comment_root.getContext(), commentSubDatas, homeContract);
        viewpager_comment.setAdapter(pagerAdapter);
        // 设置最大缓存
        viewpager_comment.setOffscreenPageLimit(CollectionUtils.isEmpty(commentSubDatas) ? 0 : commentSubDatas.size());
        // The indicator is hidden for a single page and bound to the root with the page count.
        rectangleIndicator.setVisibility(CollectionUtils.isSingle(commentSubDatas) ? View.GONE : View.VISIBLE);
        rectangleIndicator.bindPager(comment_root, CollectionUtils.isEmpty(commentSubDatas) ? 0 : commentSubDatas.size());

        // The listener from the previous bind is removed before a new one is added, so only the
        // current model is updated.
        if (pageChangeListener != null) {
            viewpager_comment.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rectangleIndicator.onPageSelected(position);
                //显示选中的tab
                selectCommentByPage(homeComment, position);
            }
        };
        viewpager_comment.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * 根据页面选择对应的tab
     */
    void selectCommentByPage(HomeComment homeComment, int position) {
        // Running end of each tab's page range, summed over the non-empty tabs so far.
        int pagePosition = 0;
        boolean isSelected = false;
        for (int i = 0; i < homeComment.dataList.size(); i++) {
            homeComment.dataList.get(i).isChoose = false;
            if (CollectionUtils.isEmpty(homeComment.dataList.get(i).dataList)) {
                continue;
            }
            pagePosition += homeComment.dataList.get(i).dataList.size();
            // Only the first tab whose range end passes the position is chosen. With sizes [2,0,3]
            // and position 3, the end is 2 after tab 0, tab 1 is skipped, and the end reaches 5 at
            // tab 2, so tab 2 is chosen.
            if (position < pagePosition && !isSelected) {
                isSelected = true;
                homeComment.dataList.get(i).isChoose = true;
            }
        }
        // All flags were cleared in the loop, so the tab strip is redrawn from the new single
        // choice.
        tabAdapter.notifyDataSetChanged();
    }


    /**
     * 选择tab，再跳到viewPager对应的页面
     */
    @ExceptionAnnotation
    void doTabAction(HomeComment homeComment, int position) {
        //选择tab
        for (int i = 0; i < homeComment.dataList.size(); i++) {
            // Exactly the tapped index ends up chosen, even if that tab has no comments.
            homeComment.dataList.get(i).isChoose = false;
            if (i == position) {
                homeComment.dataList.get(i).isChoose = true;
            }
        }
        tabAdapter.notifyDataSetChanged();
        //再跳到viewPager对应的页面
        int page = 0;
        // The target page is the total size of the tabs before the tapped one: with sizes [2,0,3],
        // tapping tab 2 gives page 2, and tapping tab 1 also gives page 2.
        for (int i = 0; i < position; i++) {
            if (CollectionUtils.isEmpty(homeComment.dataList.get(i).dataList)) {
                continue;
            }
            page += homeComment.dataList.get(i).dataList.size();
        }
        // If the page changes, the page listener runs selectCommentByPage and derives the tab
        // choice again from the page range; in the example above that marks tab 2.
        viewpager_comment.setCurrentItem(page);
    }


}
