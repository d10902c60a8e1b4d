/*
 * Shows paged research opinion news in a pull-to-refresh list with a horizontal tab strip in the
 * list header. loadData sends each request with a sequence number, and only the response to the
 * newest request reaches onDataCallback. That callback builds the tab strip from the first
 * response that carries tabs and appends or replaces rows by loadType. Choosing a tab stores its
 * code and reloads from page one. Opening an item flagged for compliance passes through KycDialog
 * together with the user's login, KYC and investor state.
 */
package com.evlavo.fund.simu.main.head;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.KycDialog;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.news.adapter.NewsAdapter;
import com.evlavo.fund.user.UserManager;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

import java.util.List;

public class FragSmHeadReportList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener,
    HbSwipeRefreshLayout.OnScrollLoadListener, DataCallback {

  @BindView(R.id.rl_empty)
  RelativeLayout mEmptyRl;
  @BindView(R.id.layout_progress)
  RelativeLayout mProgressRl;
  @BindView(R.id.hb_swip)
  HbSwipeRefreshLayout mSwipLayout;
  @BindView(R.id.lv_news)
  ListView mNewsLv;

  /**
   * Horizontal tab list inside headerView, filled by setupTabs once tabs arrive.
   */
  private RecyclerView tabRecycler;
  private View headerView;

  /**
   * Built in setupTabs over the tab list from the response. selectTab refreshes it after changing
   * the selection flags.
   */
  private CommonAdapter<SmFundTabItem> tabAdapter;

  //建议观点数据列
  private NewsAdapter newsAdapter;

  //建议观点数据分页加载
  /*** 每次请求条数 */
  private int pageSize = 20;
  /*** 当前页数 */
  private int pageIndex = 1;
  /** 总条数 */
  private int totalCount;

  //建议观点数据
  private String category = "opinion";
  /**
   * Null until a tab is selected, and sent as is with every news request.
   */
  private String tabCode;

  /**
   * Always empty here, but still passed to every request.
   */
  private String keyword = "";

  //建议观点 list数据
  public static final int HANDLE_TYPE_NEWS = 20;

  /**
   * Created in initViews and used by openNews to run and dismiss the KYC check.
   */
  private KycDialog dialogHelper = null;

  /**
   * 下拉刷新
   */
  @Override
  public void e_() {

    // Pull refresh hides the empty placeholder and reloads page one with load kind 2.
    ViewUtils.setVisibility(mEmptyRl, View.GONE);
    loadData(2);
  }

  /**
   * Set by loadData as 1 for the first load or a tab switch, 2 for a refresh and 4 for paging.
   * onDataCallback reads it to decide whether rows are appended.
   */
  private int loadType = 1; //默认为第一次加载

  /** Sequence of the latest list request; responses of older requests are ignored. */
  private int reqSeq = 0;

  /**
   * 请求数据
   *
   * @param type 加载操作类型
   */
  private void loadData(int type) {

    this.loadType = type;
    if (type != 4) {
      pageIndex = 1;
    }
    // Each call bumps reqSeq. After a tab switch, a page still on its way for the old tab carries
    // a lower seq and is dropped.
    final int seq = ++reqSeq;
    SimuRequests.reqNewsList(category, keyword, tabCode, pageIndex + "", pageSize + "", HANDLE_TYPE_NEWS, new DataCallback() {
      @Override
      public void onDataCallback(ResponseData<ResponseBean> respData) {

        // Compares against the current reqSeq at arrival time, not at send time, so only the most
        // recent request passes.
        if (seq == reqSeq) {
          FragSmHeadReportList.this.onDataCallback(respData);
        }
      }
    });

  }

  /**
   * 首次加载数据
   */
  @Override
  public void onLazyLoad() {

    loadData(1);
  }


  @Override
  protected int getFragLayoutId() {

    return R.layout.frag_sm_head_news;
  }

  /**
   * 界面加载
   */
  @Override
  protected void initViews(View contentView, Bundle savedInstanceState) {

    // Must exist before any flagged item is tapped, since openNews uses it directly.
    dialogHelper=new KycDialog(this);
    /* 下拉刷新 */
    mSwipLayout.setChildView(getActivity(), mNewsLv);
    mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
    mSwipLayout.setOnRefreshListener(this);
    mSwipLayout.setOnScrollLoadListener(this);
    mSwipLayout.setPullRefushMode(true, true);
    // Inflated with no parent, then added as a list header so the tab strip scrolls with the news
    // rows.
    headerView =
        getActivity().getLayoutInflater().inflate(R.layout.frag_sm_head_news_header, null);
    tabRecycler = (RecyclerView) headerView.findViewById(R.id.rc_view);
    tabRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    tabRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(15), 0));
    // Adding the header shifts list positions by one, which the item click relies on
    // getItemAtPosition to handle.
    mNewsLv.addHeaderView(headerView);
    mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        SmFundNewsItem news = (SmFundNewsItem) adapterView.getItemAtPosition(i);
        // A tap on the header row gives no item here and is ignored.
        if (news != null) {
          openNews(news);
        }
      }
    });

  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    newsAdapter = new NewsAdapter(getActivity(), null);
    mNewsLv.setAdapter(newsAdapter);
    mNewsLv.setDividerHeight(0);
    ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
  }

  /**
   * Stays true until the adapter binds position 0, which marks the first tab as selected. Until
   * then a response with tabs rebuilds the strip.
   */
  boolean firstTabPending = true;

  /**
   * 数据加载成功刷新数据或者刷新主页数据 更新上下拉标志
   *
   * @param respData
   */
  @Override
  public void onDataCallback(ResponseData<ResponseBean> respData) {

    if (getActivity() == null) {
      return;
    }
    if (respData.mReqOpt.getHandleType() == HANDLE_TYPE_NEWS) { //建议观点数据加载
      ViewUtils.setVisibility(mProgressRl, View.GONE);
      // The refresh spinner stops on success and on failure alike, together with the progress
      // layout.
      mSwipLayout.stopRefresh();
      if (respData.isSuccess() && respData.mData != null) {
        SmFundInfo data = (SmFundInfo) respData.mData;
        totalCount = NumberUtils.parseInt((data.getTotalCount()), 0);
        List<SmFundNewsItem> newsList = data.getNewsList();
        List<SmFundTabItem> tabs = data.getTabList();
        // Advanced only on success, so a failed page is requested again on the next scroll load.
        pageIndex += 1;
        // A response without tabs leaves the strip as it was, and the news rows are still applied.
        if (firstTabPending && !DataFormatter.isEmpty(tabs)) {
          setupTabs(tabs);
        }
        // Only a scroll load onto a non-empty list appends. Refreshes, tab switches and first
        // loads replace all rows.
        if (loadType == 4 && newsAdapter.getCount() != 0) {
          newsAdapter.addItems(newsList, true, true);
        } else {
          newsAdapter.setItems(newsList, true);
        }
        updateFooterState(newsList);
      } else {
        // On failure, null is passed, so load-more stops whenever there are rows.
        updateFooterState(null);
      }
    }
  }

  /**
   * 设置切换栏目
   *
   * @param tabs
   */
  private void setupTabs(final List<SmFundTabItem> tabs) {

    // The tabs list is captured by the adapter and by each click handler, so selectTab changes the
    // same objects the adapter draws.
    tabAdapter = new CommonAdapter<SmFundTabItem>(getActivity(), R.layout.item_sm_head_news_name, tabs) {
      @Override
      protected void convert(ItemHolder holder, final SmFundTabItem item, final int position) {

        final LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_content);
        final TextView titleView = (TextView) holder.getView(R.id.cb_title);
        DisplayMetrics outMetrics = new DisplayMetrics(); //定义屏幕
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Each tab is a third of the screen width minus 60dp. On a 1080px screen at density 3,
        // 60dp is 180px, so each tab is 900 / 3 = 300px.
        int width = outMetrics.widthPixels - DensityUtils.dip2px(60);
        layout.getLayoutParams().width = width / 3;
        layout.requestLayout();
        final String name = item.getTabName();
        // Only the first bind of position 0 selects it. After that, the selection comes from the
        // flags set in selectTab.
        if (firstTabPending && position == 0) {
          item.setSelect(true);
          firstTabPending = false;
        }
        // An empty name hides the title view, and the tab still takes its width.
        if (StringUtils.isEmpty(name)) {
          holder.getView(R.id.cb_title).setVisibility(View.GONE);
        } else {
          holder.getView(R.id.cb_title).setVisibility(View.VISIBLE);
          holder.setText(R.id.cb_title, name);
        }
        if (item.isSelect()) {
          layout.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
          titleView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
        } else {
          layout.setBackgroundResource(R.drawable.bg_sm_headline_tab);
          titleView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
        }
        layout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // Updates the tapped tab's look at once, before selectTab resets every flag and
            // redraws the strip.
            if (!item.isSelect()) {
              layout.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
              titleView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
              item.setSelect(true);
            }
            selectTab(item, tabs);
          }
        });
      }
    };
    tabRecycler.setAdapter(tabAdapter);
  }

  /**
   * 更新数据
   */
  private void updateFooterState(List<SmFundNewsItem> newsList) {

    // An empty adapter shows the empty view and stops load-more, while a short page only stops
    // load-more.
    if (newsAdapter.getCount() == 0) {
      ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
      mSwipLayout.stopLoadMore();
    } else {
      ViewUtils.setVisibility(mEmptyRl, View.GONE);
      // Fewer rows than pageSize, for example 7 of 20, means no further page is expected.
      if (newsList == null || newsList.size() < pageSize) {
        mSwipLayout.stopLoadMore();
      }
      // For example, with totalCount 45 and 40 rows shown, both pull modes are set again.
      if (newsAdapter.getCount() < totalCount) {
        mSwipLayout.setPullRefushMode(true, true);
      }
    }
  }

  @Override
  public void onScrollLoad(AbsListView absListView, int i) {

    loadData(4);
  }

  /**
   * 选中tab
   *
   * @param tab
   * @param list
   */
  private void selectTab(SmFundTabItem tab, List<SmFundTabItem> list) {

    // Tabs are matched by name, so a tab without a name cannot be selected.
    if (tab == null || StringUtils.isEmpty(tab.getTabName())) {
      return;
    }
    for (SmFundTabItem fundTab : list) {
      // Tabs with no name are skipped, and their select flag is left as it was.
      if (fundTab == null || StringUtils.isEmpty(fundTab.getTabName())) {
        continue;
      }
      if (tab.getTabName().equals(fundTab.getTabName())) {
        fundTab.setSelect(true);
      } else {
        fundTab.setSelect(false);
      }
    }
    tabAdapter.notifyDataSetChanged();
    // The new code is stored before loading so the request filters by the chosen tab.
    tabCode = tab.getTabCode();
    pageIndex = 1;
    // Load kind 1 replaces the rows. The new seq drops any pending response for the previous tab.
    loadData(1);
  }

  /**
   * 打开资讯
   *
   * @param news
   */
  private void openNews(final SmFundNewsItem news) {

    // Only items whose hegui is "1" go through the KYC check, and all others open directly.
    if (StringUtils.isEqual((Object) "1", (Object) news.getHegui())) {
      dialogHelper.checkKyc(new KycDialog.OnResultListener() {
        @Override
        public void onResult(boolean isKyc,boolean isAgree) {

          // The result can arrive after detach, when launching or showing a dialog would fail.
          if (getActivity() == null) {
            return;
          }
          if (isKyc) {
            dialogHelper.dismissDialog();
          }
          // Reduced, this is true when the user is not logged in and the SF_SIMU_CONFIRM_KYC
          // preference is true (default false), or when isKyc holds and the user is a professional
          // investor.
          boolean isCanPass = !((UserManager.getLoginInfo() != null && UserManager.getLoginInfo().isLogined())||!FundApp.getApp().getPreferences().getBoolean("SF_SIMU_CONFIRM_KYC",false))||(isKyc&&UserManager.getInvestorInfo() != null&&UserManager.getInvestorInfo().isProfessionalInvestor());
          // The report also opens for a logged-in user with isKyc and isAgree both true. For
          // example, a logged-in user with isKyc true and isAgree false, who is not a professional
          // investor, fails both tests.
          if (isCanPass||(UserManager.getLoginInfo() != null && UserManager.getLoginInfo().isLogined()&&isKyc&&isAgree)) {
            dialogHelper.dismissDialog();
            ActivityLauncher.launch(FragSmHeadReportList.this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.createBundle("研报正文", "IT_URL", news.getUrl()), 0);
          } else if(UserManager.getLoginInfo() == null||!isKyc||(UserManager.getLoginInfo() != null && !UserManager.getLoginInfo().isLogined())||!isAgree) {
            dialogHelper.showKycDialog(false);
          }
        }
      });
    } else {
      ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.createBundle("研报正文", "IT_URL", news.getUrl()), 0);
    }
  }
}
