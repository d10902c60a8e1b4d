/*
 * Shows a fund's net value history as a paged list with pull-to-refresh and load-more. requestData
 * asks for pageSize items at pageIndex, and onReqNetFinished either appends the page or replaces
 * the list, advances pageIndex and keeps load-more on only while full pages arrive. initData reads
 * the arguments once, builds NetWorthHistoryAdapter and places a column header, chosen by
 * valueType, above the list. valueType "1" selects one layout family and any other value the
 * alternate one, both here and in the adapter.
 */
package com.evlavo.fund.archive.historynav;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.constants.FundClassTypes.FundTypeInfo;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 历史净值列表
 */
public class FragHistoryNetworthList extends FragNewHbList implements AdapterView.OnItemClickListener, IReqNetFinished {
  /**
   * Created once; a non-null adapter also means the arguments have already been read.
   */
  private NetWorthHistoryAdapter adapter = null;
  private NetWorthBean netWorth = null;
  private FundTypeInfo fundType = null;
  private String valueType = null;
  private static final int TYPE_INIT = 1;
  private int requestType;
  /**
   * Next page to ask for: any request other than load-more resets it to 1, and each successful
   * reply increments it.
   */
  private int pageIndex = 1;
  private int pageSize = 25;

  @Override
  protected void initData(Bundle savedInstanceState) {
    if (adapter == null) {
      fundType = (FundTypeInfo) savedInstanceState.getParcelable("IT_TYPE");
      // A failure while reading IT_ENTITY is only logged, leaving the IT_STATUS fallback below to
      // supply the entity.
      try {
        netWorth = (NetWorthBean) savedInstanceState.getSerializable("IT_ENTITY");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      valueType = savedInstanceState.getString("IT_VALUE_1");
      if (netWorth == null) {
        netWorth = (NetWorthBean) savedInstanceState.getSerializable("IT_STATUS");
      }
      adapter = new NetWorthHistoryAdapter(getActivity(), valueType);
    }
    // 初次进入页面
    if (adapter.getCount() == 0) {
      requestData(TYPE_INIT);
    }
    listView.setAdapter(adapter);

    // Uses the same test on valueType as the adapter's rows, so the header columns line up with
    // the row layout.
    int title = StringUtils.isEqual((Object) "1", (Object) valueType) ?
            R.layout.com_list_history_title : R.layout.com_list_history_title_huobi;
    View partHead = LayoutInflater.from(getActivity()).inflate(title,
            null);
    partHead.setId(R.id.sm_history_net_value_title);
    if (fundType != null && fundType.isFengbi()) {
      // The check is needed because not every header layout need contain an increase column.
      if (partHead.findViewById(R.id.tv_increase) != null) {
        ((TextView) partHead.findViewById(R.id.tv_increase)).setText("涨跌幅");
      }
    }
    // The header is added to the content frame, and the refresh layout's parent is placed below it
    // by id, which is why the header gets its id before it is added.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
            ((ViewGroup) refreshLayout.getParent()).getLayoutParams();
    FrameLayout parent = (FrameLayout) contentView;
    parent.addView(partHead, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.BELOW, R.id.sm_history_net_value_title);
    params.topMargin = 40;
    refreshHint.setVisibility(View.GONE);
  }

  @Override
  public void setupPullMode() {
    setPullEnabled(true, true);
  }

  @Override
  protected void initViews(View root, Bundle savedInstanceState) {
    super.initViews(root, savedInstanceState);
    listView.setDivider(null);
    listView.setFooterDividersEnabled(true);
    listView.setSelector(new ColorDrawable(0));
  }

  private void requestData(int type) {
    if (netWorth == null) {
      return;
    }
    requestType = type;
    // Type 4, passed by onLoadMore, keeps pageIndex so the next page is fetched; every other type
    // restarts at page 1, and only TYPE_INIT shows the loading state.
    if (type != 4) {
      pageIndex = 1;
      if (type == TYPE_INIT) {//初次进入
        setSubmitEnabled3(true);
      }
    }
    CommonRequests.getHistoryFundNetValue(netWorth.getJjdm(), "0", "" + pageIndex, "" + pageSize, 1, this);

  }

  @Override
  public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    setSubmitEnabled3(false);
    // Both indicators are closed because either a refresh or a load-more may have started this
    // request.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore(reqResult.isSuccess());
    refreshLayout.finishLoadMoreDelayed(100);
    if (reqResult.isSuccess() && reqResult.mData != null) {
      List<HistoryFundNetValueOfPageProtos.Info> list =
              ((HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage) reqResult.mData).getInfoList();
      // A reply is appended only when it answers a load-more and rows already exist; otherwise it
      // replaces the list, so a refresh after two pages shows page 1 alone.
      if (requestType == 4 && adapter.getCount() != 0) {
        adapter.addItems(list, true);
      } else {
        adapter.setItems(list, true);
      }
      // After a reset request pageIndex was 1, so the next load-more asks for page 2.
      pageIndex++;
      // A short page ends paging: with pageSize 25, a reply of 25 items keeps load-more on and 24
      // turns it off.
      refreshLayout.setLoadMoreEnabled(list != null && list.size() >= pageSize);
      // 没有数据时显示空视图
      if (adapter.getCount() == 0) {
        setEmptyViewState(true, false, true, false, false);
        exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.empty_no_data_style2));
      }
    } else {
      // On failure the error view appears only when nothing is listed; rows already shown stay in
      // place. Retry goes through autoRefresh, which ends in onRefresh and a page-1 request.
      if (adapter.getCount() == 0) {
        setEmptyViewState(true, true, true, false, true);
        exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.net_error));
        exceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
          @Override
          public void onRetry() {
            refreshLayout.autoRefresh();
          }
        });
      }
    }
  }

  @Override
  public boolean onTagChanged(int from_tag, int to_tag) {
    if (isVisible()) {
      // Refreshes only if the list is still empty; otherwise the rows already loaded stay.
      if (from_tag > 1 && to_tag <= 1 && adapter.isEmpty()) {
        refreshLayout.autoRefresh();
      }
      return true;
    } else
      return super.onTagChanged(from_tag, to_tag);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    // Type 2 restarts at page 1 without the initial loading state.
    requestData(2);
  }

  @Override
  public void onLoadMore() {
    requestData(4);
  }
}
