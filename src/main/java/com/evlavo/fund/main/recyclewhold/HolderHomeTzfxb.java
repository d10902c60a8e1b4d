/*
 * A RecyclerView holder that shows a list of TzfxbData entries as ViewPager pages with a matching
 * TabLayout and a timed auto-advance. bindData rebuilds the content in order: setPagerViewList
 * inflates one non-scrolling horizontal list per entry, renderShowViewPager installs the adapter,
 * listeners, edge shift and a 3-second timer, and renderShowTab styles the tabs the pager created.
 * dataList, tabViews and the tabs all share one index per entry. The timer stops after one pass,
 * when a tab is touched, when the user drags to a new page, or when the fund tab's lifecycle
 * reaches ON_DESTROY.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.TrigonView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choose.RoundShadowDrawable;
import com.evlavo.fund.main.adp.ReadingViewPagerAdapter;
import com.evlavo.fund.main.adp.TzfxbStyleRecyclerAdapter;
import com.evlavo.fund.main.model.HomeTzfxb;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HolderHomeTzfxb extends AbsRecyHolder implements LifecycleObserver {
  /** tabLayout */
  @BindView(R.id.tabLayout)
  public TabLayout tabLayout;
  /** viewPager */
  @BindView(R.id.viewPager)
  public CustomViewPager viewPager;

  /**
   * Supplies the fund tab whose context inflates every view and whose lifecycle this holder
   * observes.
   */
  FundHomeContract.FundHomeController homeView;
  /**
   * Read by tab and page position, so it must keep the same order and size as the tabs and pages
   * built from it.
   */
  List<HomeTzfxb.TzfxbData> dataList;

  /**
   * One page per entry; the timer compares the next index against this list's size.
   */
  List<View> tabViews = new ArrayList<>();

  /** 用户是否正在手动滑动viewpager **/
  boolean userScrolling;
  /**
   * 轮播
   **/
  Disposable refreshDisposable;
  /**tabListener**/
  TabListener tabListener;
  /** pageChangeListener **/
  ViewPager.OnPageChangeListener pageChangeListener;
  /** tzfxbRoot **/
  @BindView(R.id.tzfxb_root)
  LinearLayout tzfxbRoot;
  /**
   * View type 29 gets a 10dp top margin and no bottom margin, any other type gets the reverse;
   * both get 10dp vertical padding. Margins are set only when the params are
   * RecyclerView.LayoutParams. Any exception is printed and leaves setup incomplete.
   */
  public HolderHomeTzfxb(View itemView, FundHomeContract.FundHomeController view, int containViewType) {
    super(itemView);
    userScrolling = false;
    try {
      this.homeView = view;
      // Registering here is what lets onDestroy run on the fund tab's ON_DESTROY, where the
      // observer is removed again.
      view.getFundTab().getLifecycle().addObserver(this);
      if (containViewType == 29) {
        ViewGroup.LayoutParams params = tzfxbRoot.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params instanceof RecyclerView.LayoutParams) {
          ((RecyclerView.LayoutParams) params).topMargin = DensityUtils.dp2px(10);
          ((RecyclerView.LayoutParams) params).bottomMargin = 0;
        }

        tzfxbRoot.setPadding(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10));
        tzfxbRoot.setLayoutParams(params);
      }else {
        ViewGroup.LayoutParams params = tzfxbRoot.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params instanceof RecyclerView.LayoutParams) {
          ((RecyclerView.LayoutParams) params).topMargin = 0;
          ((RecyclerView.LayoutParams) params).bottomMargin = DensityUtils.dp2px(10);
        }
        tzfxbRoot.setPadding(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10));
        tzfxbRoot.setLayoutParams(params);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * 类描述：tab选择监听
   */
  class TabListener implements TabLayout.OnTabSelectedListener{
    /**
     * Created once, lazily in bindData, and reused so the same instance can be detached before
     * each rebind.
     */
    private TabListener() {
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab   The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Selected style: filled cl_6e7ace background with shadow, white text, TrigonView shown and
      // title prefixed with "#"; a title "A|B" shows "#A".
      RoundShadowDrawable.setShadowBackgroundWithShape(((LinearLayout)tab.getCustomView().findViewById(R.id.tab_item_root)),
          ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.cl_6e7ace), DensityUtils.dp2px(25),
          ColorParser.parseColor("#262b436c"), DensityUtils.dp2px(5), 0, 0);
      TextView tvState = ((TextView) tab.getCustomView().findViewById(R.id.tv_1));
      tvState.setTextColor(ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.white));
      ((ImageView) tab.getCustomView().findViewById(R.id.iv_1)).setVisibility(View.GONE);
      ((TrigonView) tab.getCustomView().findViewById(R.id.trigonView)).setVisibility(View.VISIBLE);

      // Indexes dataList by tab position, so the tabs must come from the current dataList.
      tvState.setText(String.format("#%s", trimTitle(dataList.get(tab.getPosition()).title)));
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab   The tab that was unselected
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
      // Unselected style: shadow background without the fill colour, cl_4b4e61 text, TrigonView
      // hidden and no "#" prefix.
      RoundShadowDrawable.setShadowBackground(((LinearLayout)tab.getCustomView().findViewById(R.id.tab_item_root)),
          DensityUtils.dp2px(25), ColorParser.parseColor("#262b436c"), DensityUtils.dp2px(5), 0, 0);
      TextView tvState = ((TextView) tab.getCustomView().findViewById(R.id.tv_1));
      tvState.setTextColor(ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.cl_4b4e61));
      ((ImageView) tab.getCustomView().findViewById(R.id.iv_1)).setVisibility(View.GONE);
      ((TrigonView) tab.getCustomView().findViewById(R.id.trigonView)).setVisibility(View.GONE);

      tvState.setText(String.format("%s", trimTitle(dataList.get(tab.getPosition()).title)));
    }

    /**
     * Called when a tab that is already selected is chosen again by the user. Some applications
     * may use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  }
  /**
   * Returns with no change when the data is null or empty or the fund tab is null, so the previous
   * pages stay. The listener is detached before the tabs are cleared and reattached only after
   * every custom view exists, because its callbacks read custom views and dataList by position.
   */
  public void bindData(HomeTzfxb homeTzfxb){
    if (homeTzfxb==null||CollectionUtils.isEmpty(homeTzfxb.dataList)) {
      return;
    }
    if (this.homeView.getFundTab() == null) {
      return;
    }
    this.dataList = homeTzfxb.dataList;
    if (tabListener==null) {
      tabListener = new TabListener();
    }
    tabLayout.removeOnTabSelectedListener(tabListener);
    tabLayout.removeAllTabs();
    // Order matters: pages first, then the pager adapter, whose setupWithViewPager creates the
    // tabs, then the styling of those tabs.
    setPagerViewList();
    renderShowViewPager(tabViews);
    renderShowTab();
  }

  private void setPagerViewList() {
    // A new list on each bind, so the timer sees the current page count.
    tabViews = new ArrayList<>();
    LayoutInflater inflater = LayoutInflater.from(homeView.getFundTab().getContext());
    for (int j=0;j<dataList.size();j++) {
      View pagerView = inflater.inflate(R.layout.item_home_fund_tab_recycler, null);
      RecyclerView recycleView = pagerView.findViewById(R.id.recycleView);
      recycleView.setLayoutManager(new LinearLayoutManager(tzfxbRoot.getContext(),
          LinearLayoutManager.HORIZONTAL,false){
        // The list is horizontal but refuses horizontal scrolling, so horizontal drags are not
        // taken by the inner list.
        @Override
        public boolean canScrollHorizontally() {
          // 屏蔽掉RecyclerView的水平滑动功能
          return false;
        }
      });
      recycleView.setAdapter(new TzfxbStyleRecyclerAdapter(tzfxbRoot.getContext(),dataList.get(j)));
      // Registers the page under index j before it joins tabViews, so index j names the same page
      // in both.
      viewPager.setObjectForPosition(pagerView,j);//需要记录该view的位置信息
      tabViews.add(pagerView);
    }
  }

  private void renderShowViewPager(final List<View> viewLists) {
    Log.d("Tzfxb","renderShowViewPager");
    // A new adapter on each bind replaces the previous pages.
    final ReadingViewPagerAdapter adapter = new ReadingViewPagerAdapter(homeView.getFundTab().getContext(), viewLists);
    viewPager.setAdapter(adapter);
    viewPager.setPageMargin(DensityUtils.dp2px(10));
    // The previous bind's page listener is removed before a new one is added.
    if (pageChangeListener != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        viewPager.resetHeight(position);
        // Only a user drag stops the timer; selections made by the timer happen while
        // userScrolling is false.
        if (userScrolling){
          if (refreshDisposable!=null && !refreshDisposable.isDisposed()){//手指滑动的时候停止轮播
            refreshDisposable.dispose();
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // DRAGGING sets the flag and IDLE clears it; SETTLING leaves it unchanged, so a page
        // reached after a drag still counts as user-driven.
        switch (state) {
          case ViewPager.SCROLL_STATE_DRAGGING:
            userScrolling = true;
            break;
          case ViewPager.SCROLL_STATE_IDLE:
            userScrolling = false;
            break;
        }
      }
    });

    viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override
      public void transformPage(View page, float position) {
        // Uses the current item, not the position argument, so every page shifts together: with 3
        // pages, item 0 shifts −15dp, item 2 shifts +15dp and item 1 shifts 0. With a single page,
        // the first branch applies.
        if (viewPager.getCurrentItem() == 0) {
          page.setTranslationX(-DensityUtils.dp2px(15));
        } else if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
          page.setTranslationX(DensityUtils.dp2px(15));
        }else {
          page.setTranslationX(0);
        }
      }
    });
    // Starts the interval only while the field is null. The field is never set back to null, so a
    // later bind does not start a new timer once this one exists.
    if (refreshDisposable==null) {
      // First tick after 3 s and then every 3 s, delivered on the main thread.
      refreshDisposable = Observable.interval(3, 3, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
              // With 3 pages, ticks move 0→1 and 1→2, then the next index 3 ≥ 3 returns to page 0
              // and disposes, so the carousel makes one pass.
              int currentItem = viewPager.getCurrentItem() + 1;
              if (currentItem >= tabViews.size()) {
                viewPager.setCurrentItem(0);
                if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                  refreshDisposable.dispose();
                }
              } else {
                viewPager.setCurrentItem(currentItem);
              }
            }
          });
    }
    // Builds tabs from the adapter just set, so it must follow setAdapter; renderShowTab styles
    // these tabs.
    tabLayout.setupWithViewPager(viewPager);
  }

  private void renderShowTab() {
    // The tab count equals the page count, which equals dataList's size, so dataList.get(tabIndex)
    // stays in range.
    for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); tabIndex++) {
      tabLayout.getTabAt(tabIndex).setCustomView(getTabView(dataList.get(tabIndex)));
      // Tab 0 gets the selected style, matching the pager's initial item; the other tabs get the
      // unselected style that TabListener uses.
      if (tabIndex==0) {
        RoundShadowDrawable.setShadowBackgroundWithShape(((LinearLayout)tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tab_item_root)),
            ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.cl_6e7ace), DensityUtils.dp2px(25),
            ColorParser.parseColor("#262b436c"), DensityUtils.dp2px(5), 0, 0);
        TextView tvState = ((TextView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tv_1));
        tvState.setTextColor(ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.white));
        ((ImageView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.iv_1)).setVisibility(View.GONE);
        ((TrigonView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.trigonView)).setVisibility(View.VISIBLE);

        tvState.setText(String.format("#%s", trimTitle(dataList.get(tabIndex).title)));
      }else {
        RoundShadowDrawable.setShadowBackground(((LinearLayout)tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tab_item_root)),
            DensityUtils.dp2px(25), ColorParser.parseColor("#262b436c"), DensityUtils.dp2px(5), 0, 0);
        TextView tvState = ((TextView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.tv_1));
        tvState.setTextColor(ContextCompat.getColor(homeView.getFundTab().getContext(), R.color.cl_4b4e61));
        ((ImageView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.iv_1)).setVisibility(View.GONE);
        ((TrigonView) tabLayout.getTabAt(tabIndex).getCustomView().findViewById(R.id.trigonView)).setVisibility(View.GONE);

        tvState.setText(String.format("%s", trimTitle(dataList.get(tabIndex).title)));
      }
    }
    tabLayout.addOnTabSelectedListener(tabListener);
  }

  /**
   * Returning false from the touch listener leaves the touch unconsumed, so the tab still handles
   * the touch and can be selected; the touch only stops the timer.
   */
  public View getTabView(HomeTzfxb.TzfxbData itemInfo){
    View view = LayoutInflater.from(homeView.getFundTab().getContext()).inflate(R.layout.item_home_fund_reading_tab_view, null);
    ((TextView) view.findViewById(R.id.tv_1)).setText(trimTitle(itemInfo.title));
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (refreshDisposable!=null && !refreshDisposable.isDisposed()){//手指触摸tab的时候停止轮播
          refreshDisposable.dispose();
        }
        return false;
      }
    });
    return view;
  }
  /**
   * Keeps the text before the first "|": "abc|def" gives "abc", "|x" gives "" and null, empty or
   * "|"-free titles are returned unchanged.
   */
  private String trimTitle(String title){
    if (TextUtils.isEmpty(title)||!title.contains("|")) {
      return title;
    }
    return title.split("\\|")[0];
  }
  /**
   * Unregisters from the lifecycle and stops the timer; exceptions are only printed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(){
    try {
      homeView.getFundTab().getLifecycle().removeObserver(this);
      if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
        refreshDisposable.dispose();
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
