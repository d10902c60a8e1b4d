/*
 * A fragment that shows a row of scrollable second-level tabs over a ViewPager for one first-level
 * fund type, picked by the "IT_ID" argument. On lazy load it observes the fund-type LiveData of
 * the activity-scoped RecommendFundViewModel. Each emission detaches the tab listener, clears the
 * tabs, builds a new pager adapter from that type's children, and gives every tab a custom view
 * drawn as selected or unselected. It then reattaches TabListener, which keeps the two looks in
 * sync as the selection moves. The current page index is saved in onSaveInstanceState and read
 * back in onActivityCreated, so the tab that was showing comes back highlighted.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.recommend.adp.AdpRecommendFundTwoLevelViewPager;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.fund.recommend.model.RecommendFundViewModel;

public class FragRecommendFundTwoLevelViewPager extends FragLazyLoad {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index into the fund-type resultList. It picks which first-level type's children become this
     * fragment's pages.
     */
    int itemId;
    private final String tabPositionKey = "Key_Tab_Position";
    /**
     * Read only by styleTabs, to decide which tab is drawn highlighted when tabs are rebuilt.
     */
    private int tabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_fund_two_level_viewpager;
    }


    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The event table can be shorter than the page count. For example, with 3 events,
                // page index 3 or higher sends nothing.
                if (position < AnalyticsHelper.RECOMMEND_TAB_EVENTS.length)
                    AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.RECOMMEND_TAB_EVENTS[position]);
            }
        });

    }

    @Override
    protected void parseArguments(@NonNull Bundle args) {
        // Bundle.getInt returns 0 when the key is absent, so the first type is used by default.
        itemId = args.getInt("IT_ID");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation there is no saved state, so the first tab is highlighted.
        tabPosition = savedInstanceState == null ? 0 : savedInstanceState.getInt(tabPositionKey);
    }

    @Override

    public void onLazyLoad() {
        // The ViewModel is scoped to the activity, so this fragment sees the same fund-type data
        // other screens post. Every new value rebuilds the tabs.
        ViewModels.getViewModel(getActivity(), RecommendFundViewModel.class).getFundType().observe(this, type -> {
            Log.d("Rico", "twoLevel observe");
            // Created once and reused, so each remove and add below works on the same instance.
            if (tabListener == null) {
                tabListener = new TabListener();
            }
            // TabListener dereferences each tab's custom view, and those views do not exist until
            // styleTabs sets them. Detaching first keeps the selection callbacks fired during the
            // rebuild away from the listener.
            tab_layout.removeOnTabSelectedListener(tabListener);
            tab_layout.removeAllTabs();
            setupTabs(itemId, type);
            styleTabs(itemId, type);
        });
    }

    private void setupTabs(int fundTypeIndex, RecommendFundType type) {
        if (CollectionUtils.isEmpty(type.resultList.get(fundTypeIndex).children)) {
            tab_layout.setVisibility(View.GONE);
        }
        AdpRecommendFundTwoLevelViewPager pager = new AdpRecommendFundTwoLevelViewPager(getContext(), getChildFragmentManager(), fundTypeIndex, type.resultList.get(fundTypeIndex).children);
        // An offscreen limit equal to the child count keeps every page alive. With 4 children the
        // limit is 4, so no page is torn down while swiping.
        viewpager.setOffscreenPageLimit(type.resultList.get(fundTypeIndex).children.size());
        viewpager.setAdapter(pager);
        // Creates one tab per adapter page, titled by the adapter.
        tab_layout.setupWithViewPager(viewpager);
    }

    TabListener tabListener;

    /**
     * With no children this returns before the listener is re-added, so later selection changes
     * are not restyled. Tab i is paired with child i of the same list the adapter was built from.
     */
    private void styleTabs(int fundTypeIndex, RecommendFundType type) {
        if (CollectionUtils.isEmpty(type.resultList.get(fundTypeIndex).children)) {
            return;
        }
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            tab_layout.getTabAt(i).setCustomView(createTabView(type.resultList.get(fundTypeIndex).children.get(i)));
            // The saved tab gets a filled pill with a 20-unit corner radius and an accent text
            // colour. The rest get a white pill with a 2-unit grey stroke, the same two looks
            // TabListener applies.
            if (i == tabPosition) {
                ((LinearLayout) tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_root)).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.cl_ffeeeb)).setCornerRadius(20.0F).build());
                ((TextView) tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736));
            } else {
                ((LinearLayout) tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_root)).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.white)).setCornerRadius(20.0F).setStrokeWidth(2.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).build());
                ((TextView) tab_layout.getTabAt(i).getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(getContext(), R.color.cl_878ba5));
            }
        }
        // Attached only after every tab has a custom view, so it reacts only to later user
        // selections.
        tab_layout.addOnTabSelectedListener(tabListener);
    }

    public View createTabView(RecommendFundType.RecommendFundTwoLevel title) {
        // Inflated without a parent; the TabLayout attaches the view when it becomes the tab's
        // custom view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_fund_tab_view, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        tv1.setText(title.name);
        return view;
    }

    /**
     * Swaps a tab between the highlighted and plain pill looks as it gains or loses selection.
     * Reselecting a tab changes nothing.
     */
    class TabListener implements TabLayout.OnTabSelectedListener {
        private TabListener() {
        }

        @ExceptionAnnotation
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ((LinearLayout) tab.getCustomView().findViewById(R.id.tab_item_root)).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.cl_ffeeeb)).setCornerRadius(20.0F).build());
            ((TextView) tab.getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736));
        }

        @ExceptionAnnotation
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ((LinearLayout) tab.getCustomView().findViewById(R.id.tab_item_root)).setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.white)).setCornerRadius(20.0F).setStrokeWidth(2.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).build());
            ((TextView) tab.getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(getContext(), R.color.cl_878ba5));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager is null once the views are unbound, so 0 is saved in that case.
        outState.putInt(tabPositionKey, viewpager == null ? 0 : viewpager.getCurrentItem());
    }
}
