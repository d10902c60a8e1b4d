/*
 * Shows a ranked list of boards fetched by FundApi.getSectionOrder, with a header line giving the
 * date of the last successful network refresh, kept in shared preferences under
 * "board_rank_last_refush". The period (week or month) and the direction (ascending or descending)
 * live in the adapter. sortIndex mirrors the period as a drawer position, and the sort icon's
 * level mirrors the direction. Picking a drawer entry or the direction button changes the adapter
 * first and then these mirrors. Tapping a row opens that board's fund list with both settings
 * packed into flags, and the result of that screen writes them back.
 */
package com.evlavo.fund.board;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import butterknife.BindView;

import com.evlavo.component.widgets.CheckHeadText;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.adapter.OptionAdapter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.FragHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.proto.SectionOrderProtos;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 板块列表
 */
public class FragBoardRankList extends FragHbList implements IReqNetFinished {
  @BindView(R.id.lv_optional_filter)
  ListView mDrawerList;
  @BindView(R.id.right_drawer)
  ViewGroup mDrawerRight;
  @BindView(R.id.drawer_layout)
  DrawerLayout mDrawerLayout;
  @BindView(R.id.iv_rank_by)
  ImageView mIvRankSortType;
  @BindView(R.id.tv_rank_by)
  TextView mTvCycle;
  /**
   * Drawer listener whose only added behaviour is to resync the highlighted option each time the
   * drawer opens.
   */
  private ActionBarDrawerToggle drawerToggle;
  private OptionAdapter drawerAdapter;
  private BoardAdapter rankAdapter = null;
  /**
   * Drawable of the sort-direction image; its level is set to 0 when the adapter is ascending and
   * 1 when descending.
   */
  Drawable sortIcon = null;
  CheckHeadText lastUpdateText;
  /**
   * Drawer position of the chosen period: 0 means week mode, and every other position means month
   * mode.
   */
  private int sortIndex;
  /**
   * Time the data was set up, used by onBackPressed to measure how long the user stayed on this
   * screen.
   */
  long enterTimeMillis;

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
    super.initView(rootView, savedInstanceState);
    sortIcon = mIvRankSortType.getDrawable();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The adapter is built only once, so its rows and sort settings outlive a rebuilt view, and
    // the fetch below is skipped while it still has rows.
    if (null == rankAdapter) {
      rankAdapter = new BoardAdapter(getActivity(), null);
    }
    // The date header is added only while the list has at most one header, so running this again
    // does not stack another copy.
    if (listView.getHeaderViewsCount() <= 1) {
      lastUpdateText = new CheckHeadText(getActivity());
      lastUpdateText.setGravity(Gravity.CENTER);
      int itemPaddingH = (int) (DensityUtils.getDensity() * 8);
      lastUpdateText.setPadding(0, itemPaddingH, 0, itemPaddingH);
      lastUpdateText.setTextColor(0xFF666666);
      lastUpdateText.setTextSize(12);
      listView.addHeaderView(lastUpdateText, null, false);
    }
    listView.setAdapter(rankAdapter);

    // Derive the drawer position, period label and arrow level from the adapter, which holds the
    // real state.
    sortIndex = rankAdapter.isWeekMode() ? 0 : 1;
    mTvCycle.setText(rankAdapter.isWeekMode() ? "近1周涨幅" : "近1月涨幅");
    sortIcon.setLevel(rankAdapter.isAscending() ? 0 : 1);

    if (rankAdapter.getCount() == 0) {
      getExceptionLayout(true);
      requestRankList(1);
    }
    // With no saved value this falls back to the current time, so the header shows today's date
    // until a first network reply is stored.
    long lastRefushTime =
        FundApp.getApp().getsF().getLong("board_rank_last_refush", System.currentTimeMillis());
    showLastRefresh(lastRefushTime, false);
    enterTimeMillis = System.currentTimeMillis();
    drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.drawable.ic_launcher,
        R.string.open_account, R.string.fund_manager) {

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Opening by swipe does not pass through onOptionsItemSelected, so the highlight is
        // resynced here as well.
        syncDrawerSelection();
      }
    };
    mDrawerLayout.setDrawerListener(drawerToggle);
    String ids[] = getResources().getStringArray(R.array.board_pop_fund_menu);
    drawerAdapter = new OptionAdapter(getActivity(), ids);
    mDrawerList.setAdapter(drawerAdapter);
    mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_board_rank_list;
  }

  @Override
  public void loadData() {
    setPullRefreshMode(true, false);
  }

  private class DrawerItemClickListener implements ListView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Store the picked position before onSortModelChanged runs, because it reads sortIndex to
      // choose week or month.
      sortIndex = position;
      mDrawerList.setSelection(position);
      drawerAdapter.setSelectedPosition(position);
      drawerAdapter.notifyDataSetInvalidated();
      toggleRightDrawer();
      onSortModelChanged();
    }
  }

  /**
   * Moves the drawer highlight to sortIndex, which can also change from a returning board screen,
   * not only from the drawer.
   */
  private void syncDrawerSelection() {
    mDrawerList.setSelection(sortIndex);
    drawerAdapter.setSelectedPosition(sortIndex);
    drawerAdapter.notifyDataSetInvalidated();
  }

  @Override
  public boolean onBackPressed(boolean byKeyDown) {
    // Integer division truncates, so 4999 ms counts as 4 s and falls in the under-5-seconds
    // bucket, while 42 s falls in the 30-60 s bucket.
    long timeSec = (System.currentTimeMillis() - enterTimeMillis) / 1000;
    String stayTime =
        timeSec < 5 ? "小于5秒" : (timeSec >= 5 && timeSec < 30) ? "5-30秒"
            : (timeSec >= 30 && timeSec < 60) ? "30-1分钟" : "大于1分钟";
    GlobalApp.getApp().getAnalyticsHelper()
        .trackEventWithParams(getActivity(), "PLATE_RANK_BACK", "stay_time", stayTime);

    return super.onBackPressed(byKeyDown);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    requestRankList(1);
  }

  private void showLastRefresh(long time, boolean doSave) {
    // A zero time is ignored, leaving the header text as it was.
    if (time != 0) {
      String date = DateUtils.format(time, "yyyy-M-d");
      lastUpdateText.setText("最新更新时间: " + date);
      // Only fresh network results ask to save, so a cached reply never moves the stored date.
      if (doSave)
        FundApp.getApp().getsF().edit().putLong("board_rank_last_refush", time).commit();
    }
  }

  private void onSortModelChanged() {
    // Position 0 is week mode and any other position is month mode; the adapter only offers a
    // toggle, so it is flipped only when the mode differs.
    boolean newWeekModel = sortIndex == 0;
    if (rankAdapter.isWeekMode() != newWeekModel) {
      rankAdapter.toggleWeekMode(true);
    }
    mTvCycle.setText(rankAdapter.isWeekMode() ? "近1周涨幅" : "近1月涨幅");
    GlobalApp.getApp().getAnalyticsHelper().trackPage(getActivity(), "PLATE_RANK_CHANGE_MODEL");
  }

  private void toggleRightDrawer() {
    // The drawer is unlocked and its panel made visible every time, so a panel that starts locked
    // or hidden can still be opened.
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    mDrawerRight.setVisibility(View.VISIBLE);
    if (mDrawerLayout.isDrawerOpen(mDrawerRight))
      mDrawerLayout.closeDrawer(mDrawerRight);
    else {
      mDrawerLayout.openDrawer(mDrawerRight);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_right_drawer, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Highlight the current period before the drawer may open; every menu item is reported as
    // handled by the return of true.
    syncDrawerSelection();
    switch (item.getItemId()) {
      case R.id.menu_sort:
        toggleRightDrawer();
        break;
    }
    return true;
  }

  @Override
  public boolean onXmlBtClick(View view) {
    int vId = view.getId();
    switch (vId) {
      case R.id.lay_rank_direction:
        // The direction flips only when there are rows to sort; with an empty list the tap does
        // nothing beyond the base handling.
        if (rankAdapter.getCount() > 0) {
          rankAdapter.toggleAscending(true);
          sortIcon.setLevel(rankAdapter.isAscending() ? 0 : 1);
          GlobalApp.getApp().getAnalyticsHelper()
              .trackPage(getActivity(), "PLATE_RANK_GAINS_SORTING");
        }
        break;
    }
    return super.onXmlBtClick(view);
  }

  @Override
  public void onItemClick(AdapterView<?> a, View v, int position, long arg3) {
    if (v.getTag() instanceof BoardAdapter.ItemHolder) {
      BoardAdapter.ItemHolder vh = (BoardAdapter.ItemHolder) v.getTag();
      String boardId = vh.item.getSCode();
      String boardName = vh.item.getTitle();
      // Both settings are packed into one int: bit 0x1 for ascending, bit 0x2 for week mode, so
      // ascending week gives 3 and descending month gives 0. Request code 1 ties the reply to
      // onActivityResult.
      int extraData = 0;
      extraData |= rankAdapter.isAscending() ? 0x1 : 0;
      extraData |= rankAdapter.isWeekMode() ? 0x2 : 0;
      RouterHelper.launchFrag(this, "/gm/FragBoardList",
          BundleBuilder.create(boardName, "IT_ID", boardId, "IT_TYPE", extraData), 1);
      GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(getActivity(),
          "PLATE_RANK_CHOOSE_FUND", "type", boardName);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      Bundle extra = data.getBundleExtra("content");
      if (null != extra) {
        int extraData = extra.getInt("IT_TYPE");
        // Unpack the same bits that onItemClick set; for example 2 means descending and week mode.
        boolean tAsc = (extraData & 0x1) == 0x1;
        boolean tWeek = (extraData & 0x2) == 0x2;
        // Each setting is flipped only when it differs, and a single resort afterwards applies
        // both.
        if (rankAdapter.isAscending() != tAsc) {
          rankAdapter.toggleAscending(false);
        }
        if (rankAdapter.isWeekMode() != tWeek) {
          rankAdapter.toggleWeekMode(false);
        }
        // Re-derive the drawer position, label and arrow from the returned flags so they match the
        // adapter.
        sortIndex = tWeek ? 0 : 1;
        mTvCycle.setText(rankAdapter.isWeekMode() ? "近1周涨幅" : "近1月涨幅");
        sortIcon.setLevel(rankAdapter.isAscending() ? 0 : 1);
        rankAdapter.resort(true);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void handleSectionOrder(SectionOrderProtos.SectionOrderInfo info, boolean isFromCache) {
    // A null reply or an empty section array leaves the current rows untouched; only a non-empty
    // list replaces them.
    if (info != null) {
      if (info.getSectionArrayCount() > 0) {
        rankAdapter.setData(new ArrayList<>(info.getSectionArrayList()), true);
        if (!isFromCache)
          showLastRefresh(System.currentTimeMillis(), true);
      }
    }
  }

  private void requestRankList(int type) {
    // Only type 1 sends a request, and onReqNetFinished handles only replies whose handle type is
    // 1.
    if (type == 1)
      FundApi.getSectionOrder(type, this);
  }

  @Override
  public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
    // Replies arriving after the activity is gone or finishing are dropped before any view is
    // touched.
    if (getActivity() == null || getActivity().isFinishing())
      return;
    int handleType = result.mReqOpt.getHandleType();
    boolean isFromCache = result.isResultFromCache();
    if (handleType == 1) {
      // The exception layout and the pull-refresh indicator are cleared on both success and
      // failure.
      getExceptionLayout(false);
      refreshLayout.refreshComplete();
      if (result.isSuccess())
        handleSectionOrder((SectionOrderProtos.SectionOrderInfo) result.mData, isFromCache);
      else
        HandleErrorMgr.handTradeErr(result.mErr, true);
      // After either outcome, an adapter with no rows shows the empty view with a no-data message.
      if (rankAdapter.getCount() == 0) {
        setEmptyText("暂无数据");
        ViewUtils.setVisibilityIfChanged(emptyLayout, View.VISIBLE);
      }
    }
  }
}
