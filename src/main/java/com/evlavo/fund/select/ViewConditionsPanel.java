/*
 * Hosts the slide-in condition panel and holds a draft copy of every filter while it is open.
 * showPanel copies the view model's committed filters into the draft fields. On first use it
 * builds and binds the panel views, with each condition module binding into them; on later
 * openings it refreshes the modules. It then adds the panel to the activity container and animates
 * it in. Modules edit the drafts and call refreshCount, which asks the presenter for a
 * matching-fund count from a query built on the drafts. The count button copies the drafts back
 * into the view model and reloads.
 */
package com.evlavo.fund.select;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.ColumnType;
import com.evlavo.fund.select.mode.FundCompany;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class ViewConditionsPanel extends ContractFundSelectList.ModuleView {

    /**
     * Draft of the view model's conditionMap, keyed by dynamic condition key.
     */
    Map<String, String> dynamicPicked;

    /**
     * Draft of typeFilter; the query sends it as rangeEnd.
     */
    String establishedYears;

    /**
     * Draft of styleFilter. It holds a preset value or a "min-max" range, "" after a reset, and
     * null after an invalid typed range.
     */
    String scale;

    /**
     * Draft of extraConditionMap, keyed by performance condition key.
     */
    Map<String, String> performancePicked;

    /**
     * Draft of amountFilter.
     */
    String amountPurchased;

    /**
     * Draft of levelFilter.
     */
    String rateBuy;

    private TextView titleView;

    /**
     * Draft of selectedCompany; its jgdm goes into the count query.
     */
    FundCompany fundCompany;

    private View panelView;
    private TextView closeButton;
    private TextView countView;
    private TextView resetButton;
    private TextView companyView;
    private Animation slideInAnimation;

    private Animation slideOutAnimation;

    {
        dynamicPicked = new HashMap<>();
        performancePicked = new HashMap<>();
    }

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
        host.getViewModel().hideConditionPanel.observe(host.getViewModel().getLifecycleOwner(), val -> {
            // The view model can close the panel by posting true. Null and false are ignored.
            if (val != null && val) hidePanel();
        });
        host.getActivity().findViewById(R.id.btn_show_condition_panel).setOnClickListener(v -> {
            showPanel();
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (slideInAnimation != null && !slideInAnimation.hasEnded()) {
            slideInAnimation.cancel();
        }
        if (slideOutAnimation != null && !slideOutAnimation.hasEnded()) {
            slideOutAnimation.cancel();
        }
        slideInAnimation = null;
        slideOutAnimation = null;
    }

    private void showPanel() {
        // Repeat taps while the panel is attached are ignored. Adding a view that already has a
        // parent would throw.
        if (panelView != null && panelView.isAttachedToWindow()) {
            return;
        }
        // Drafts are reset from the committed values on every opening, so edits from a session
        // closed without applying are discarded.
        cloneData();
        if (panelView == null) {
            panelView = createPanelView();
            // The first bind also requests the count inside bindPanelViews.
            bindPanelViews();
        } else {
            updateCountText();
            refreshAll();
        }
        FrameLayout rootView = host.getActivity().findViewById(R.id.ll_container_out);
        rootView.addView(panelView);
        // If the slide-in is still running, the panel is added but the animation is not restarted.
        // The title and the tracked event are also skipped.
        if (slideInAnimation != null && !slideInAnimation.hasEnded()) {
            return;
        }
        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.slide_in_right);
        }
        // Clears any pending slide-out before the slide-in is attached.
        panelView.clearAnimation();
        panelView.setAnimation(slideInAnimation);
        slideInAnimation.start();
        if (titleView != null) {
            titleView.setText(String.format("%s筛选", host.getViewModel().getSelectedTypeName()));
        }
        AnalyticsHelper.trackEventVarargs(rootView.getContext(), "84150");
    }

    private View createPanelView() {
        FrameLayout parentContainer = host.getActivity().findViewById(R.id.ll_container_out);
        return ItemViewInflater.inflateItem(R.layout.gm_condition_panel_fund_select_list, parentContainer);
    }

    private void bindPanelViews() {
        if (panelView == null) {
            return;
        }
        companyView = panelView.findViewById(R.id.tv_fund_company);
        closeButton = panelView.findViewById(R.id.tv_close_panel);
        titleView = panelView.findViewById(R.id.tv_panel_title);
        titleView.setText(String.format("%s筛选", host.getViewModel().getSelectedTypeName()));
        resetButton = panelView.findViewById(R.id.tv_reset);
        //clear all
        resetButton.setOnClickListener(v -> {
            host.getModule(ViewConditionDynamic.class).clearSelections();
            host.getModule(ViewConditionFundAmountPurchased.class).reset();
            host.getModule(ViewConditionFundCompany.class).clearSelection();
            host.getModule(ViewConditionFundEstablishedYears.class).clearSelection();
            host.getModule(ViewConditionFundPerformance.class).applyToPanel();
            host.getModule(ViewConditionFundRateBuy.class).reset();
            host.getModule(ViewConditionFundScale.class).clear();
            updateCountText();
            AnalyticsHelper.trackEventVarargs(host.getActivity(), "84420");
        });
        if (companyView != null) {
            companyView.setOnClickListener(v -> {
                host.getModule(ViewConditionFundCompany.class).show();
            });
        }
        countView = panelView.findViewById(R.id.tv_count_fund);
        //close
        closeButton.setOnClickListener(v -> hidePanel());
        updateCountText();
        panelView.findViewById(R.id.close_panel).setOnClickListener(v -> {
            host.getModule(ViewConditionFundCompany.class).hide();
            hidePanel();
        });
        // The panel is hidden before committing; the reload then reads the newly committed
        // view-model values. Focus is cleared first, so a range still being typed is applied.
        countView.setOnClickListener(v -> {
            panelView.clearFocus();
            hidePanel();
            commitData();
            // Runs after commitData, so the reload reads the committed filters.
            host.getPresenter().loadNextPage();
            AnalyticsHelper.trackEventVarargs(host.getActivity(),
                    "84410");
        });
        RecyclerView dynamicList = panelView.findViewById(R.id.dynamic_conditions);
        // Each module looks up its own views inside panelView, so this must follow inflation.
        host.getModule(ViewConditionDynamic.class).bindRecycler(dynamicList);
        TagLayout yearsTagLayout = panelView.findViewById(R.id.tags_established_years);
        host.getModule(ViewConditionFundEstablishedYears.class).bindTagLayout(yearsTagLayout);
        host.getModule(ViewConditionFundScale.class).bindView(panelView);

        host.getModule(ViewConditionFundPerformance.class).bindView(panelView);
        host.getModule(ViewConditionFundAmountPurchased.class).bindView(panelView);
        host.getModule(ViewConditionFundRateBuy.class).bindView(panelView);
    }

    private void refreshAll() {
        host.getModule(ViewConditionDynamic.class).refreshItems();
        host.getModule(ViewConditionFundCompany.class).refresh();
        host.getModule(ViewConditionFundEstablishedYears.class).refreshSelection();
        host.getModule(ViewConditionFundScale.class).refresh();
        host.getModule(ViewConditionFundPerformance.class).refresh();
        host.getModule(ViewConditionFundAmountPurchased.class).refresh();
        host.getModule(ViewConditionFundRateBuy.class).refresh();
    }

    void refreshCount() {
        updateCountText();
    }

    private void updateCountText() {
        // Every call starts a new count request. An empty result shows "--"; a result "12" shows
        // the count text with 12.
        host.getViewModel().watch(host.getPresenter().getConditionValue(buildQuery())).observe(count -> {
            // No text is set while countView is null.
            if (countView == null) return;
            count = StringUtils.isEmpty(count) ? "--" : count;
            countView.setText(String.format("查看%s只基金", count));
        });
    }

    boolean isPanelShowing() {
        return panelView == null ? false : panelView.isAttachedToWindow();
    }

    boolean hidePanel() {
        if (panelView == null) {
            return false;
        }
        // Returns false when nothing is on screen.
        if (!panelView.isAttachedToWindow()) {
            return false;
        }
        // The listener is created once, along with the animation, and stays registered for later
        // hides.
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(host.getActivity(), R.anim.slide_out_right);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    AppLog.logTagged("ConditionPanel", "slide out Animation start");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AppLog.logTagged("ConditionPanel", "slide out Animation End");
                    // The panel stays attached until this posted removal runs. Meanwhile
                    // isPanelShowing reports true, and showPanel ignores taps.
                    GlobalApp.getApp().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FrameLayout rootView = host.getActivity().findViewById(R.id.ll_container_out);
                                rootView.removeView(panelView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        panelView.clearAnimation();
        panelView.setAnimation(slideOutAnimation);
        slideOutAnimation.start();
        return true;
    }

    void dismissPanel() {
        // Removes the panel at once with no slide-out, and hides the company picker too.
        if (panelView == null) {
            return;
        }
        if (!panelView.isAttachedToWindow()) {
            return;
        }
        host.getModule(ViewConditionFundCompany.class).hide();
        FrameLayout rootView = host.getActivity().findViewById(R.id.ll_container_out);
        rootView.removeView(panelView);
    }

    void setCompanyName(String name) {
        if (companyView == null) {
            return;
        }
        // A null or empty name shows the fixed default label.
        companyView.setText(TextUtils.isEmpty(name) ? "全部" : name);
    }


    View getPanelView() {
        return panelView;
    }

    private void commitData() {
        // The maps are cleared before filling, so keys dropped from the drafts also leave the view
        // model.
        host.getViewModel().conditionMap.clear();
        host.getViewModel().conditionMap.putAll(dynamicPicked);
        host.getViewModel().typeFilter = establishedYears;
        host.getViewModel().styleFilter = scale;
        host.getViewModel().extraConditionMap.clear();
        host.getViewModel().extraConditionMap.putAll(performancePicked);
        host.getViewModel().amountFilter = amountPurchased;
        host.getViewModel().levelFilter = rateBuy;
        host.getViewModel().selectedCompany = fundCompany;
    }

    private void cloneData() {
        // The drafts are separate HashMaps filled by copying entries. Editing them leaves the view
        // model's maps unchanged until commitData.
        dynamicPicked.clear();
        dynamicPicked.putAll(host.getViewModel().conditionMap);
        AppLog.logTagged("ViewConditionPanel", "cloneData, dynamicConditionPicked:" + host.getViewModel().conditionMap);
        establishedYears = host.getViewModel().typeFilter;
        AppLog.logTagged("ViewConditionPanel", "cloneData, establishedYears data:" + host.getViewModel().typeFilter);
        scale = host.getViewModel().styleFilter;
        AppLog.logTagged("ViewConditionPanel", "cloneData, scalePicked data:" + host.getViewModel().styleFilter);
        performancePicked.clear();
        AppLog.logTagged("ViewConditionPanel", "cloneData, performance data:" + host.getViewModel().extraConditionMap);
        performancePicked.putAll(host.getViewModel().extraConditionMap);
        amountPurchased = host.getViewModel().amountFilter;
        AppLog.logTagged("ViewConditionPanel", "cloneData, amountPurchasePicked data:" + host.getViewModel().amountFilter);
        rateBuy = host.getViewModel().levelFilter;
        AppLog.logTagged("ViewConditionPanel", "cloneData, purchaseRateOff data:" + host.getViewModel().levelFilter);
        fundCompany = host.getViewModel().selectedCompany;
        AppLog.logTagged("ViewConditionPanel", "cloneData, fundCompany data:" + host.getViewModel().selectedCompany);
    }

    /**
     * Builds the count query from the drafts, plus the view model's type code, date option and
     * sort column. Field names differ from the drafts: establishedYears goes to rangeEnd,
     * amountPurchased to category, and rateBuy to region.
     */
    private PeriodLabelMapper buildQuery() {
        PeriodLabelMapper request = new PeriodLabelMapper();
        request.ordering = host.getViewModel().getSelectedTypeCode();
        request.rangeStart = request.periodLabel(host.getViewModel().dateOption);
        request.selectedPeriod = fundCompany == null ? "" : fundCompany.jgdm;
        request.rangeEnd = establishedYears;
        request.scale = scale;
        request.category = amountPurchased;
        request.region = rateBuy;
        request.industry = host.getPresenter().buildQuery(dynamicPicked, performancePicked);
        AppLog.logTagged("PresenterFundSelect", "动态筛选条件:" + request.industry);
        ColumnType columnType = host.getViewModel().sortColumn;
        // Without a sort column, strategy and sortKey stay as the constructor left them. Otherwise
        // sortAsc null gives "", true gives "asc" and false gives "desc".
        if (columnType != null) {
            request.strategy = columnType.parseSortFiled();
            request.sortKey =
                    columnType.sortAsc == null ? "" : columnType.sortAsc ? "asc" : "desc";
        }
        return request;
    }
}
