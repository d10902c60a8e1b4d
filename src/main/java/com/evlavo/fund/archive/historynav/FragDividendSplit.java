/*
 * Shows a fund's dividend and split history in a list with pulling turned off. initData reads a
 * NetWorthBean from the bundle and calls loadData, which sends a request tagged
 * HANDLE_TYPE_DIVIDEND with this fragment as the callback. onReqNetFinished turns the reply into
 * DiviSplitData rows through buildItems and passes them to DividendSplitAdapter, or shows an empty
 * or retry view. The retry button and onTagChanged both call loadData again.
 */
package com.evlavo.fund.archive.historynav;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.common.entity.DiviSplitData;
import com.evlavo.fund.common.proto.HistoryFhfcProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragDividendSplit extends FragNewHbList implements IReqNetFinished {

  private DividendSplitAdapter adapter;
  private static final int HANDLE_TYPE_DIVIDEND = 0;
  /**
   * Supplies the fund code; while it is null loadData sends nothing and the list stays blank.
   */
  private NetWorthBean netWorth;

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The entity may arrive under either key: the parcelable under IT_ENTITY is tried first, then
    // the serializable under IT_STATUS.
    netWorth = (NetWorthBean) savedInstanceState.getParcelable("IT_ENTITY");
    if (netWorth == null) {
      netWorth = (NetWorthBean) savedInstanceState.getSerializable("IT_STATUS");
    }
    // Reused if already built, so running initData again keeps the same adapter.
    if (adapter == null) {
      adapter = new DividendSplitAdapter(getActivity(), null);
    }
    listView.setAdapter(adapter);
    listView.setDivider(null);
    listView.setSelector(new ColorDrawable(0));
    loadData();
  }

  @Override
  public void setupPullMode() {
    setPullEnabled(false, false);
  }

  public void loadData() {
    if (netWorth == null) {
      return;
    }
    // Paired with the false call at the start of onReqNetFinished.
    setSubmitEnabled3(true);
    FundApi.getHistoryFhfc(netWorth.getJjdm(), HANDLE_TYPE_DIVIDEND, this);
  }

  @Override
  public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
    // Replies that arrive after the activity is gone or finishing are dropped before any view is
    // touched.
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    setSubmitEnabled3(false);
    // Resets the empty view first; the branches below turn it back on only for empty or failed
    // results.
    setEmptyViewState(false, false, false, false, false);
    if (reqResult.mReqOpt.getHandleType() == HANDLE_TYPE_DIVIDEND) {//分红拆分
      if (reqResult.isSuccess() && reqResult.mData != null) {
        HistoryFhfcProto.HistoryFhfc fenhong = (HistoryFhfcProto.HistoryFhfc) reqResult.mData;
        if (fenhong != null) {
          List<DiviSplitData> listData = buildItems(fenhong);
          // The list is empty only when both arrays are empty, because a non-empty array always
          // adds a label and a header row.
          if (listData.size() == 0) {
            setEmptyViewState(true, false, true, false, false);
            setEmptyContent(0, "暂无数据", "");
          } else {
            adapter.setItems(listData, true);
          }
        }
      } else {
        setEmptyViewState(true, true, true, false, true);
        exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
        exceptionEmptyView.setmRetryCallBack(
            new BaseEmptyView.RetryCallback() {
              @Override
              public void onRetry() {
                loadData();
              }
            });
        HandleErrorMgr.handTradeErr(reqResult.mErr, true);
      }
    }
  }

  /**
   * Builds one flat list: the dividend section is a label, a column-header row and one row per
   * entry, followed by the split section in the same shape. A section whose array is empty is left
   * out entirely, and null entries are skipped.
   */
  private List<DiviSplitData> buildItems(HistoryFhfcProto.HistoryFhfc fenhong) {


    List<DiviSplitData> listData = new ArrayList<DiviSplitData>();
    int count_fh = fenhong.getFhArrayCount();
    if (count_fh > 0) {
      DiviSplitData temp = new DiviSplitData("分红");
      listData.add(temp);
      temp = new DiviSplitData("权益登记日", "红利发放日", "每份分红");
      listData.add(temp);
      float val;
      String sqhl;
      for (int i = 0; i < count_fh; i++) {
        HistoryFhfcProto.FhInfo small = fenhong.getFhArray(i);
        if (small == null) {
          continue;
        }
        //保留4位小数点
        val = NumberUtils.parseGroupedFloat(small.getSqhl(), -9999);
        // A value equal to the fallback passed to the parser shows as "--"; any other value is
        // fixed to four decimals, so 0.05 becomes 0.0500.
        if (val == -9999) {
          sqhl = "--";
        } else {
          sqhl = NumberUtils.formatFloat(val, "0.0000");
        }
        // Only the last dividend row is built with the extra true argument.
        if (i != count_fh - 1) {
          temp = new DiviSplitData(small.getDjrq(), small.getFfrq(), sqhl);
          listData.add(temp);
        } else {
          temp = new DiviSplitData(small.getDjrq(), small.getFfrq(), sqhl, true);
          listData.add(temp);
        }
      }
    }
    int count_fc = fenhong.getFcArrayCount();
    if (count_fc > 0) {
      DiviSplitData temp = new DiviSplitData("分拆");
      listData.add(temp);
      // Split rows leave the middle column empty and put the ratio in the third.
      temp = new DiviSplitData("分拆日期", "", "拆分比例");
      listData.add(temp);
      for (int i = 0; i < count_fc; i++) {
        HistoryFhfcProto.FcInfo small = fenhong.getFcArray(i);
        if (small == null) {
          continue;
        }
        // A ratio of 2 shows as "2:1"; a missing ratio gives "--", which is shown without ":1".
        String kmbl = FormatUtils.formatAmount(small.getKmbl(), null, "--");
        if (!StringUtils.isEmpty(kmbl) && !"--".equals(kmbl)) {
          kmbl = kmbl + ":1";
        }
        temp = new DiviSplitData(small.getWcxr(), "", kmbl);
        listData.add(temp);
      }
    }
    return listData;
  }

  @Override
  public boolean onTagChanged(int from_tag, int to_tag) {
    if (isVisible()) {
      // While visible, a change from a tag above 1 to 1 or below reloads the data, and the change
      // counts as handled; otherwise the base class decides.
      if (from_tag > 1 && to_tag <= 1) {
        loadData();
      }
      return true;
    } else
      return super.onTagChanged(from_tag, to_tag);
  }
}
