/*
 * Runs the search screen: a search box added to the AtyEmpty toolbar, a recommendation list whose
 * header holds the search history, and a two-page pager of result lists for the fund and
 * private-fund tabs. SearchHelper does the searching through the SearchContract.Host methods here,
 * which receive its adapters and pager adapter, and it handles history and recommendation clicks.
 * Typed text and tab changes are pushed into searchSubject, whose subscriber from initViews hands
 * the keyword to the current list's presenter. An empty box shows recommendations and history; any
 * text shows the results panel.
 */
package com.evlavo.fund.search.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import b.a.f.g;
import b.a.n.e;

import butterknife.BindView;

import com.evlavo.dialog.HbDialog;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.BaseCallback;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.widget.ClearableEdittext;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.search.AdpSearchHistory;
import com.evlavo.fund.search.SearchRecommendAdapter;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.lib.adapter.BasePagerAdapter;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.component.widgets.SegmentedGroup;

import evlavo.android.palmfund.R;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索页面
 */
public class FragTabSearch extends AbsHbFrag implements ViewPager.OnPageChangeListener
    , View.OnTouchListener, AdapterView.OnItemClickListener, ClearableEdittext.EditChangedListener, SearchContract.Host {

  /**
   * Also the child fragment tags looked up in onPageSelected, so index 0 is the fund list and
   * index 1 the private-fund list.
   */
  public static final String[] TAB_TITLES = {"基金", "私募"}; //标签名字
  public static final int TAB_FUND = 3;
  public static final int TAB_SIMU = 4;
  public static final int REQUEST_SM_CUSTOMER = 9;   //跳私募我的客户
  public static final int REQUEST_GM_LIST = 5;   //跳公募基金列表
  public static final int REQUEST_SM_DETAIL = 6;   //跳私募基金详情
  public static final int REQUEST_SM_COMPETE = 7;   //跳私募竞品
  public static final int REQUEST_SM_RISK = 8;   //跳私募基金(风险测评)
  public static final int REQUEST_SM_RISK_TEST = 10;  //跳私募基金(风险测评)

  public static final String KEY_TRANSFORM_CODES = "TRANSFORM_CODES";   //转换的数组
  public static final String KEY_TRANSFORM_JJDM = "TRANSFORM_JJDM";   //转换的代码

  /**
   * Handled in onActivityResult, where a returned NetWorthBean updates the selected
   * recommendation.
   */
  public static final int REQUEST_TRANSFORM = 1;

  @BindView(R.id.rbt_fund)
  RadioButton mRbtFund;
  @BindView(R.id.rbt_sm)
  RadioButton mRbtSimu;
  @BindView(R.id.segment_search)
  SegmentedGroup mSegSearch;
  @BindView(com.evlavo.fund.chart.R.id.viewpager)
  ViewPager mViewPager;
  @BindView(R.id.ll_search_result)
  LinearLayout llSearchResult;
  @BindView(R.id.lv_search_recommend)
  ListView lvSearchRecommend;
  public String[] searchTitles = null;

  /**
   * Maps a segment button to page 0 or 1; onPageSelected and selectTab check the matching button,
   * so segment and pager follow each other both ways.
   */
  private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      switch (checkedId) {
        case R.id.rbt_fund:
          if (mViewPager != null)
            mViewPager.setCurrentItem(0);
          break;
        case R.id.rbt_sm:
          if (mViewPager != null)
            mViewPager.setCurrentItem(1);
          break;
      }
    }
  };

  /**
   * Index into recommendAdapter's items with the header already subtracted, read when
   * REQUEST_TRANSFORM returns.
   */
  private int selectedPosition;
  private boolean isSimu;   //是否是私募
  /**
   * Passed to HistoryStore.getHistory on each history refresh; changed only through
   * setKeepHistory.
   */
  private boolean keepHistory = false;  //是否保存历史
  private ListView historyList;
  private TextView tvHistoryClear;
  private Toolbar toolbar;
  private ClearableEdittext searchEdit;
  private AdpSearchHistory historyAdapter;
  private SearchRecommendAdapter recommendAdapter;
  private SearchHelper searchHelper;
  /**
   * Receives keywords from onTextChanged and onPageSelected; after onDestroy nulls it, both stop
   * sending.
   */
  private e<String> searchSubject;   //输入监听
  /**
   * Only onPageSelected updates it; onTextChanged does not.
   */
  private String lastKeyword = ""; //关键字

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setShowTitle(false);
  }

  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    // Runs first, so searchEdit exists before parseArguments and the text callbacks use it.
    setupToolbar();
    View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_history_header, null);
    historyList = (ListView) headView.findViewById(R.id.lv_search_history);
    tvHistoryClear = (TextView) headView.findViewById(R.id.tv_search_history_clear);
    // The history list sits in this header, so it scrolls with the recommendations inside
    // lvSearchRecommend.
    lvSearchRecommend.addHeaderView(headView);
    mSegSearch.updateBackground();
    mSegSearch.setOnCheckedChangeListener(checkedListener);
    searchHelper = new SearchHelper();
    // Bound before init so the helper already holds this host when init runs.
    searchHelper.bindHost(this);
    searchHelper.init();

    historyList.setOnItemClickListener(this);
    lvSearchRecommend.setOnItemClickListener(this);
    mViewPager.addOnPageChangeListener(this);
    // Any touch on the recommendation list hides the keyboard through onTouch.
    lvSearchRecommend.setOnTouchListener(this);

    // Created only if absent, so a repeated initViews reuses the existing instance.
    if (searchSubject == null) {
      searchSubject = e.O();
    }
    // 输入防抖后在主线程执行搜索
    searchSubject.d(250L, TimeUnit.MILLISECONDS)
        .a(b.a.a.b.a_2
            .a())
        .j(new g<String>() {
              @Override
              public void accept(String s) throws Exception {
                // A keyword arriving after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                  return;
                }
                FragCommonSearchList fragList = searchHelper.getCurrentList();
                // With no current list or presenter the keyword is dropped, not queued; an empty
                // string sets hasKeyword to false and is still searched.
                if (fragList != null && fragList.getSearchPresenter() != null) {
                  searchHelper.setKeyword(s);
                  fragList.getSearchPresenter().setHasKeyword(s.length() > 0);
                  fragList.getSearchPresenter().search(s);
                }
              }
            }
        );
  }

  private void setupToolbar() {
    // Requires the host activity to be an AtyEmpty; any other activity fails this cast.
    toolbar = ((AtyEmpty) getActivity()).getToolbar();
    View v = LayoutInflater.from(getActivity()).inflate(com.evlavo.fund.base.R.layout.layout_search_edittext, null);
    searchEdit = (ClearableEdittext) v.findViewById(com.evlavo.fund.base.R.id.et_search);
    searchEdit.setEditChangedListener(this);
    Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
    toolbar.addView(v, params);
    v.findViewById(com.evlavo.fund.base.R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel closes the whole activity, not just this fragment.
        getActivity().finish();
      }
    });
  }

  @Override
  protected int getFragLayoutId() {
    return R.layout.frag_search_fund;
  }

  @Override
  protected void parseArguments(Bundle paramBundle) {
    // Needs searchHelper and searchEdit from initViews, so it must run after it; the hint follows
    // isSimu, which only setSimu changes.
    searchHelper.parseArguments(paramBundle);
    searchEdit.setHint(getString(isSimu ? com.evlavo.fund.simu.R.string.search_hint_sm : R.string.search_hint));
  }

  @Override
  public void setKeepHistory(boolean keepHistory) {
    this.keepHistory = keepHistory;
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshHistory();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The nulled fields make later callbacks that check them do nothing; the static sHost on
    // FragCommonSearchList is cleared as well.
    searchHelper.release();
    searchEdit = null;
    searchSubject = null;
    FragCommonSearchList.sHost = null;
  }


  /**
   * 根据是否搜索显示隐藏相应的VIEW
   */
  private void toggleResultView(boolean searchForResult) {
    // Exactly one panel is visible: results while searching, recommendations and history
    // otherwise.
    ViewUtils.setVisibility(lvSearchRecommend, searchForResult ? View.GONE : View.VISIBLE);
    ViewUtils.setVisibility(llSearchResult, searchForResult ? View.VISIBLE : View.GONE);
  }

  /**
   * 切换标签
   */
  public void switchTab() {
    int index = mViewPager.getCurrentItem() == 0 ? 1 : 0;
    mViewPager.setCurrentItem(index);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    FragmentManager fm = getChildFragmentManager();
    // Null while that tab's fragment is not yet in the child manager; the helper then gets null as
    // its current list and no keyword is sent.
    FragCommonSearchList list = (FragCommonSearchList) fm.findFragmentByTag(FragTabSearch.TAB_TITLES[position]);
    searchHelper.setCurrentList(list);
    if (searchEdit != null) {
      String s = searchEdit.getText().toString();
      // The box text is resent only if it differs from the last keyword resent on a tab change.
      // Example: type "abc" on the fund tab and switch tabs; lastKeyword "" differs, so "abc" is
      // searched there; switching back with "abc" unchanged sends nothing.
      if (list != null && searchSubject != null && !StringUtils.isEqual(lastKeyword, s)) {
        lastKeyword = s;
        searchHelper.setKeyword(lastKeyword);
        searchSubject.onNext(lastKeyword);
      }
    }
    if (position == 0) {
      mRbtFund.setChecked(true);
      Analytics.trackPage(getActivity(), "FragGmSearchList");
    } else {
      mRbtSimu.setChecked(true);
      Analytics.trackPage(getActivity(), "FragSmSearchList");
    }
  }

  public void showTransferDialog(String msg) {
    new HbDialog().show(getActivity(), new HbDialog.Params("", "确认", "无法转投", msg).setBackCancelable(true).setTouchCancelable(true), 0);
  }

  @Override
  public boolean onXmlBtClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search_history_clear:
        // Clears the stored history and hides the list and its clear button; the click still goes
        // on to the base handler.
        HistoryStore.clearHistory();
        ViewUtils.setVisibility(historyList, View.GONE);
        ViewUtils.setVisibility(tvHistoryClear, View.GONE);
        break;
    }
    return super.onXmlBtClick(v);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    ViewUtils.showSoftInput(searchEdit, false);
    clearSearchFocus();
    // Returning false lets the list handle the touch and scroll as usual.
    return false;
  }

  /**
   * 请求返回
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_TRANSFORM:
        // A result that carries no data is ignored.
        if (data == null) {
          return;
        }
        Serializable serializable = data.getSerializableExtra("IT_ENTITY");
        if (serializable instanceof NetWorthBean) {
          NetWorthBean bean = (NetWorthBean) serializable;
          if (bean == null || recommendAdapter == null) {
            return;
          }
          List<RecommendItem> listData = recommendAdapter.getItems();
          // Guards against a list that has shrunk since the click. Example: selectedPosition 2
          // updates the third item when there are 3, and nothing when there are 2.
          if (selectedPosition < recommendAdapter.getCount()) {
            // A getXunan below 1 sets the item's flag to 0; 1 or more sets it to 1.
            if (bean.getXunan() < 1) {
              listData.get(selectedPosition).setSelectFlag(0);
            } else {
              listData.get(selectedPosition).setSelectFlag(1);
            }
            recommendAdapter.notifyDataSetChanged();
          }
        }
        break;
    }
  }

  private void refreshHistory() {
    List<HistoryEntity> historys = HistoryStore.getHistory(keepHistory);
    // historyAdapter comes from setAdapters, so the helper must have called that before the first
    // onResume.
    historyAdapter.setItems(historys, true);
    // Sets the history list's height from its items, since it sits in a list header.
    ViewUtils.fitListHeight(historyList);
    int size = historys == null ? 0 : historys.size();
    // A null or empty history hides both the list and its clear button.
    ViewUtils.setVisibility(historyList, size == 0 ? View.GONE : View.VISIBLE);
    ViewUtils.setVisibility(tvHistoryClear, size == 0 ? View.GONE : View.VISIBLE);
  }

  public void clearSearchFocus() {
    if (searchEdit != null) {
      searchEdit.clearFocus();
    }
  }

  public EditText getSearchEditText() {
    return searchEdit;
  }

  public String getSearchText() {
    if (searchEdit != null) {
      // Trimmed text, or "" once onDestroy has cleared searchEdit.
      return searchEdit.getText().toString().trim();
    }
    return "";
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ViewUtils.showSoftInput(searchEdit, false);
    clearSearchFocus();
    switch (parent.getId()) {
      // The history list has no header, so position maps directly; recommendation rows subtract
      // the header count, e.g. position 3 with one header is item 2.
      case R.id.lv_search_history:
        HistoryEntity entity = (HistoryEntity) parent.getItemAtPosition(position);
        if (entity != null) {
          searchHelper.onHistoryClick(entity);
        }
        break;
      case R.id.lv_search_recommend:
        RecommendItem item = (RecommendItem) parent.getItemAtPosition(position);
        selectedPosition = position - lvSearchRecommend.getHeaderViewsCount();
        if (item != null) {
          searchHelper.onRecommendClick(item, selectedPosition);
        }
        break;
    }
  }

  /**
   * 选中指定标签
   */
  @Override
  public void selectTab(int position) {
    mViewPager.setCurrentItem(position);
    if (position == 0) {
      mRbtFund.setChecked(true);
    } else {
      mRbtSimu.setChecked(true);
    }
  }

  @Override
  public void showSegment(boolean isShow) {
    ViewUtils.setVisibility(mSegSearch, isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showLoading() {
    showProgress("正在查询...", false, false);
  }

  @Override
  public void hideLoading() {
    dismissProgress(null,0);
  }

  @Override
  public FragmentManager getSearchFragmentManager() {
    return getChildFragmentManager();
  }

  @Override
  public void setPagerAdapter(BasePagerAdapter adapter) {
    mViewPager.setAdapter(adapter);
  }

  @Override
  public void setAdapters(BaseHolderAdapter historyAdapter, BaseHolderAdapter recommendAdapter) {
    // The casts require the helper to pass an AdpSearchHistory and a SearchRecommendAdapter.
    this.historyAdapter = (AdpSearchHistory) historyAdapter;
    this.recommendAdapter = (SearchRecommendAdapter) recommendAdapter;
    historyList.setAdapter(this.historyAdapter);
    lvSearchRecommend.setAdapter(this.recommendAdapter);
  }

  @Override
  public Context getHostContext() {
    return getActivity();
  }

  @Override
  public void onTransformResult(String jjdm) {
    Intent intent = new Intent();
    intent.putExtra(KEY_TRANSFORM_JJDM, jjdm);
    // Returns the chosen code to the calling activity under KEY_TRANSFORM_JJDM with RESULT_OK,
    // then closes the screen.
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  public void search(int pagerPosition, String keyword) {
    searchHelper.search(pagerPosition, keyword);
  }

  @Override
  public void setSimu(boolean isSimu) {
    this.isSimu = isSimu;
  }

  @Override
  public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
    // Every change goes to the helper and the subject, including deletion down to an empty box.
    if (searchSubject != null) {
      searchHelper.setKeyword(s.toString());
      searchSubject.onNext(s.toString());
    }
    boolean beforeEmpty = s.length() == 0;
    // Empty text switches back to recommendations and reloads the history.
    if (beforeEmpty) {
      toggleResultView(false);
      refreshHistory();
    } else {
      toggleResultView(true);
    }
  }

  @Override
  public void setCallback(BaseCallback callback) {

  }

  @Override
  public void onReset() {

  }

  @Override
  public void onFocusChanged(EditText editText, boolean b) {

  }

  @Override
  public void onSelectionChanged(EditText editText, int start, int count) {

  }

  @Override
  public boolean onBackKey() {
    return false;
  }

  public boolean isKeepHistory() {
    return keepHistory;
  }
}
