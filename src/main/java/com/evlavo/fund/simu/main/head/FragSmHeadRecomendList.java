/*
 * Shows a paged list of recommended headline items in a pull-to-refresh list and opens a detail
 * screen for each item by its type. Each load goes through loadData, which records the load kind
 * and the page, then asks SimuRequests for one page with this fragment as the callback.
 * onReqNetFinished advances pageIndex and either appends or replaces the adapter rows based on the
 * stored loadType. updateFooterState then sets the empty view and the load-more switch. Items of
 * type YB flagged for compliance go through SimuHeguiChecker before their page opens.
 */
package com.evlavo.fund.simu.main.head;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.entity.SmHeadRecommend;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

import java.util.List;

public class FragSmHeadRecomendList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener,
    HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {

  @BindView(R.id.rl_empty)
  RelativeLayout mEmptyRl;
  @BindView(R.id.layout_progress)
  RelativeLayout mProgressRl;
  @BindView(R.id.hb_swip)
  HbSwipeRefreshLayout mSwipLayout;
  @BindView(R.id.lv_news)
  ListView mNewsLv;
  @BindView(R.id.view_divide)
  View mDividView;

  //List数据
  public static final int HANDLE_TYPE_LIST = 1;

  //数据列
  private SmHeadNewestAdapter recommendAdapter;

  //数据分页加载
  /*** 每次请求条数 */
  private int pageSize = 20;
  /*** 当前页数 */
  private int pageIndex = 1;
  /** 总条数 */
  private int totalCount;
  /**
   * Kind of the most recent loadData call: 1 for the first lazy load, 2 for pull refresh and 4 for
   * scroll paging. The response reads it to choose between appending and replacing.
   */
  private int loadType = 1;

  /**
   * Created in initViews with this fragment as host, and used only by openRecommend.
   */
  private SimuHeguiChecker dialogHelper = null;

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh() {

    // A refresh from an empty list should not leave the empty placeholder over the spinner while
    // the new page loads.
    ViewUtils.setVisibility(mEmptyRl, View.GONE);
    loadData(2);
  }

  /**
   * 请求数据
   *
   * @param type 加载操作类型
   */
  private void loadData(int type) {

    this.loadType = type;
    // Any load other than scroll paging starts again from the first page, so a refresh never mixes
    // with pages already shown.
    if (type != 4) {
      pageIndex = 1;
    }
    // The request always passes 1, which equals HANDLE_TYPE_LIST, so the response is routed by
    // onDataCallback.
    SimuRequests.reqRecommendList(String.valueOf(pageIndex), String.valueOf(pageSize), 1, this);
  }

  /**
   * 首次加载数据
   */
  @Override
  public void onLazyLoad() {

    // The first lazy load leaves the adapter empty until the response, which then replaces its
    // rows.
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

    // Must be built before any YB item can be tapped, because openRecommend uses it without a null
    // check.
    dialogHelper = new SimuHeguiChecker(this);
    ViewUtils.setVisibility(mDividView, View.VISIBLE);
    /* 下拉刷新 */
    mSwipLayout.setChildView(getActivity(), mNewsLv);
    mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
    mSwipLayout.setOnRefreshListener(this);
    mSwipLayout.setOnScrollLoadListener(this);
    // Both pull directions are enabled at the start; updateFooterState later turns load-more off
    // when the data runs out.
    mSwipLayout.setPullRefushMode(true, true);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    // The adapter starts with no rows, so the empty state is decided only after the first
    // response.
    recommendAdapter = new SmHeadNewestAdapter(getActivity(), null);
    mNewsLv.setAdapter(recommendAdapter);
    // A 1dp top padding with no divider height separates rows only through the item layouts
    // themselves.
    mNewsLv.setPadding(0, DensityUtils.dip2px(1), 0, 0);
    mNewsLv.setDividerHeight(0);
    // The progress layout stays up until onReqNetFinished hides it, whether the request succeeds
    // or fails.
    ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
    mNewsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Returns null or an item without a type for rows that cannot be routed, and those taps
        // are ignored.
        SmHeadNewestItem recommend = (SmHeadNewestItem) adapterView.getItemAtPosition(i);
        if (recommend == null || StringUtils.isEmpty(recommend.getType())) {
          return;
        }
        // Each known type code picks a target screen, and any other code does nothing. RW, ZX, SP
        // and SXY open the URL in a web page, YP opens the audio detail by id, and YB goes through
        // the compliance path.
        String type = recommend.getType();
        if (type.equals("RW")) {
          ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragWebView.class.getName(),
              ActivityLauncher.createBundle("人物正文", "IT_URL", recommend.getUrl()), 0);
        } else if (type.equals("ZX")) {
          ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragWebView.class.getName(),
              ActivityLauncher.createBundle("资讯正文", "IT_URL", recommend.getUrl()), 0);
        } else if (type.equals("YB")) {
          openRecommend(recommend);
        } else if (type.equals("SP")) {
          // Unlike the other branches, this one launches from the host activity rather than from
          // the fragment.
          ActivityLauncher.launchFromActivity(getActivity(), AtyEmpty.class, FragWebView.class.getName(),
              ActivityLauncher.createBundle("视频详情", "IT_URL", recommend.getUrl()), 0);
        } else if (type.equals("YP")) {
          // The item's sub name becomes the screen title, and the id is passed under IT_ID instead
          // of a URL.
          ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragSoundDetails.class.getName(),
              ActivityLauncher.createBundle(recommend.getSubName(), "IT_ID", recommend.getId()), 0);
        } else if (type.equals("SXY")) {
          ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragWebView.class.getName(),
              ActivityLauncher.createBundle("私募学堂", "IT_URL", recommend.getUrl()), 0);
        }
      }
    });
  }

  /**
   * 数据加载成功刷新数据或者刷新主页数据 更新上下拉标志
   *
   * @param respData
   */
  @Override
  public void onReqNetFinished(ReqResult<ReqNetOpt> respData) {

    // The response can arrive after the fragment is detached, and touching views then would fail.
    if (getActivity() == null) {
      return;
    }
    // Responses are routed by the handle type set on the request, and only list responses are
    // handled.
    if (respData.mReqOpt.getHandleType() == HANDLE_TYPE_LIST) { //数据加载
      ViewUtils.setVisibility(mProgressRl, View.GONE);
      mSwipLayout.finishRefresh();
      if (respData.isSuccess() && respData.mData != null) {
        SmHeadRecommend recomment = (SmHeadRecommend) respData.mData;
        // A missing or non-numeric total parses to 0, which later stops updateFooterState from
        // resetting the pull mode.
        totalCount = NumberUtils.parseInt((recomment.getTotalCount()), 0);
        List<SmHeadNewestItem> nodes = recomment.getRecommendList();
        // The page is advanced only on success, so after a failure the next scroll load asks for
        // the same page again.
        pageIndex += 1;
        // Paging appends rows only when rows already exist; with an empty list, even a scroll load
        // replaces the rows.
        if (loadType == 4 && recommendAdapter.getCount() != 0) {
          recommendAdapter.addItems(nodes, true, true);
        } else {
          recommendAdapter.setItems(nodes, true);
        }
        updateFooterState(nodes);
      } else {
        // A failed request passes null, which turns load-more off whenever the list still has
        // rows.
        updateFooterState(null);
      }
    }
  }

  /**
   * 更新数据
   */
  private void updateFooterState(List<SmHeadNewestItem> nodes) {

    // With no rows at all, the empty view is shown and paging is switched off, since there is
    // nothing to page from.
    if (recommendAdapter.getCount() == 0) {
      ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
      mSwipLayout.setEnableLoad(false);
    } else {
      ViewUtils.setVisibility(mEmptyRl, View.GONE);
      // A short page means the server has no more. With pageSize 20 and a last page of 5 rows,
      // load-more is turned off.
      if (nodes == null || nodes.size() < pageSize) {
        mSwipLayout.setEnableLoad(false);
      }
      // For example, with totalCount 45 and 40 rows loaded, both pull modes are set again; at 45
      // of 45 they are not.
      if (recommendAdapter.getCount() < totalCount) {
        mSwipLayout.setPullRefushMode(true, true);
      }
    }
  }

  @Override
  public void onScrollLoad(AbsListView absListView, int i) {

    // Keeps pageIndex as already advanced by the last successful response, so the next page is
    // requested.
    loadData(4);
  }

  /**
   * 打开推荐页
   *
   * @param recommend
   */
  private void openRecommend(final SmHeadNewestItem recommend) {

    // Only items whose hegui is "1" go through the compliance check; all others open directly.
    if (StringUtils.isEqual((Object) "1", (Object) recommend.getHegui())) {
      // The true argument is passed to the checker as is, and the page opens only from the
      // callback.
      dialogHelper.checkRiskThenCallback(true, new SimuHeguiChecker.HeguiCallback() {
        @Override
        public void onResult(boolean needsHegui) {

          // The result can come back after detach, and launching without an activity would fail;
          // true means the check was not passed.
          if (getActivity() == null || needsHegui) {
            return;
          }
          ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragWebView.class.getName(),
              ActivityLauncher.createBundle("研报正文", "IT_URL", recommend.getUrl()), 0);
        }
      });
    } else {
      // Items not flagged for compliance open the same report page with no check.
      ActivityLauncher.launch(FragSmHeadRecomendList.this, AtyEmpty.class, FragWebView.class.getName(),
          ActivityLauncher.createBundle("研报正文", "IT_URL", recommend.getUrl()), 0);
    }
  }
}
