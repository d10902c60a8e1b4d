/*
 * Shows the bank list stored in the cache under this route path as a three-column grid, always
 * ending with a made-up OTHER item. Tapping a real bank returns it as IT_ENTITY with RESULT_OK and
 * finishes the activity; OTHER opens another route instead. A bottom hint bar fades in while the
 * grid can still scroll down and fades out while dragging or at the end. The scroll listener and
 * the show and hide helpers share the isScrolling, isAtBottom and hintVisible flags.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavo.android.analytics.annotation.pv.PvInfo;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.widget.SpaceItemDecoration;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import router.Router;
import router.RouterKt;

/**
 * 选择银行列表
 */
@PvInfo(name = "添加银行卡-选择银行", className = "FragSelectBank", pageId = "264450", level = "3")
@Route(path = "/user/FragSelectBank")
public class FragSelectBank extends AbsHbFrag {

    /** 银行列表 */
    private RecyclerView bankListView;

    /** 底部提示容器 */
    private View bottomHintBar;

    private List<BankInfo> banks;

    private BankInfo fromBank;

    // 当前是否正在滚动
    private boolean isScrolling = false;
    /**
     * Written by onScrolled from the last fully visible position and read by updateBottomHint.
     */
    private boolean isAtBottom = false;
    private boolean canScroll = false;

    /**
     * Tracks the intended hint state so repeated show or hide calls do not restart animations.
     */
    private boolean hintVisible = false;

    private AdpBankCardGrid bankAdapter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_select_bank;
    }

    @Override
    protected void setupViews(View contentView, Bundle params) {
        bankListView = (RecyclerView) contentView.findViewById(R.id.rv_bank_list);
        bottomHintBar = contentView.findViewById(R.id.bottom_hint_bar);

        // 设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 3);
        bankListView.setLayoutManager(layoutManager);

        // Avoids stacking a second spacing decoration if the same view is set up again.
        if (bankListView.getItemDecorationCount() == 0) {
            bankListView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(5.0F), 1));
        }

        // 初始化适配器
        bankAdapter = new AdpBankCardGrid(banks == null ? new ArrayList<>() : banks);
        // If banks was still null the adapter starts with an empty list; parseArgs supplies the
        // data later.
        bankListView.setAdapter(bankAdapter);

        bankAdapter.setOnItemClickListener(this::onBankClick);

        // 监听滚动，滚动中隐藏提示，停下后若到底则不显示，否则再显示
        bankListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only DRAGGING and IDLE are handled, so isScrolling stays true through a fling's
                // settling phase until the list goes idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 正在滑动 → 立即隐藏
                    isScrolling = true;
                    hideBottomHint();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动 → 根据是否到底决定是否显示
                    isScrolling = false;
                    updateBottomHint();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                if (lm != null) {
                    int lastVisible = lm.findLastCompletelyVisibleItemPosition();
                    int totalCount = lm.getItemCount();

                    // For example, with 12 banks and index 11 fully visible this is true; an empty
                    // grid gives -1 on both sides and also counts as at bottom.
                    isAtBottom = (lastVisible == totalCount - 1);

                    // 是否可滚动
                    canScroll = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
                }
            }
        });
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        banks = (List<BankInfo>) CacheStore.get("/user/FragSelectBank");
        fromBank = bundle.getParcelable("IT_FROM");

        // Runs only once the adapter exists, so the grid fills only when setupViews came first.
        if (bankAdapter != null && banks != null) {
            List<BankInfo> data = new ArrayList<>();
            for (BankInfo bank : banks) {
                // Drops nulls and any cached OTHER entry so exactly one OTHER item ends the list,
                // e.g. [A, OTHER, null, B] becomes [A, B, OTHER].
                if (bank != null && !"OTHER".equals(bank.getCode())) {
                    data.add(bank);
                }
            }
            data.add(createOtherBankItem());
            bankAdapter.setList(data);
            if (bankListView != null) {
                // Posted so the check runs after the new items are laid out and
                // canScrollVertically reflects them.
                bankListView.post(this::updateBottomHint);
            }
        }
    }

    private BankInfo createOtherBankItem() {
        BankInfo other = new BankInfo();
        other.setCode("OTHER");
        other.setBankName("其他银行卡");
        other.setLimitPerTime("50000");
        return other;
    }

    private void onBankClick(BaseQuickAdapter adapter, View view, int position) {
        BankInfo item = bankAdapter.getItem(position);
        if (item != null) {
            // The made-up item opens the route below and returns early, so no result is set and
            // the activity stays open.
            if ("OTHER".equals(item.getCode())) {
                Router.forFragment(this)
                        .target(RouterKt.fragmentPathTarget("/user/FragUnderConstruction"))
                        .extras(RouterKt.params().putTitle("选择银行").create())
                        .build()
                        .execute();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("IT_ENTITY", item);

            Activity activity = getHostActivity();
            // A detached fragment has no host activity, and the tap is then ignored.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * 不在滚动时根据列表位置更新底部提示，带淡入淡出。
     */
    private void updateBottomHint() {
        if (bankListView == null || bottomHintBar == null) {
            return;
        }

        // 正在滑动中不刷新提示，避免闪烁
        if (isScrolling) {
            return;
        }

        // 在底部直接隐藏
        if (isAtBottom) {
            // isAtBottom is only refreshed in onScrolled, so before any scroll it is false and the
            // decision falls to canScrollVertically.
            hideBottomHint();
            return;
        }

        // 只要还能往下滑，就显示提示
        if (bankListView.canScrollVertically(1)) {
            showBottomHint();
        } else {
            hideBottomHint();
        }
    }

    private void showBottomHint() {
        if (bottomHintBar == null || hintVisible) {
            return;
        }
        hintVisible = true;
        // Starts from transparent so the 180 ms fade always runs from 0 to 1.
        bottomHintBar.setAlpha(0f);
        bottomHintBar.setVisibility(View.VISIBLE);
        bottomHintBar.animate()
                .alpha(1f)
                .setDuration(180)
                .start();
    }

    private void hideBottomHint() {
        if (bottomHintBar == null || !hintVisible) {
            return;
        }
        // Cleared before the animation starts so a show call during the fade-out is not blocked.
        hintVisible = false;
        bottomHintBar.animate()
                .alpha(0f)
                .setDuration(120)
                .withEndAction(this::onHintHidden)
                .start();
    }

    /**
     * 动画结束后再设为 GONE
     */
    private void onHintHidden() {
        // Skips hiding if showBottomHint ran during the 120 ms fade and set hintVisible back to
        // true.
        if (!hintVisible && bottomHintBar != null) {
            bottomHintBar.setVisibility(View.GONE);
        }
    }

}
