/*
 * Adapts pages of net value Info items for the history list and groups them by year. A row from a
 * past year whose year differs from the row above gets view type 1 and a layout carrying a year
 * header; every other row is type 0. valueType "1" selects one layout pair and binds net value,
 * accumulated value and increase, while other values use the alternate layouts and skip the
 * increase. NetWorthHolder shows the date as M-d, formats the values through FormatUtils and adds
 * a dividend or split tag.
 */
package com.evlavo.fund.archive.historynav;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.component.widgets.CheckHeadText;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 历史净值列表适配器
 */
public class NetWorthHistoryAdapter extends AdapterProvider<HistoryFundNetValueOfPageProtos.Info> {

  /**
   * 今年的年份
   */
  private static String currentYear;

  private static String DATE_PATTERN = "M-d";

  private static String YEAR_PATTERN = "yyyy";

  public NetWorthHistoryAdapter(Context context, String valueType) {
    super(context, null);
    // currentYear is static and rewritten by every construction, so all instances share the year
    // captured by the latest one.
    currentYear = DateUtils.formatMillis(Long.valueOf(System.currentTimeMillis()), YEAR_PATTERN);
    this.valueType = valueType;
  }

  @Override
  protected View createView(int type, ViewGroup viewGroup) {
    int layoutId = 0;
    // Type 0 is a plain row; type 1 uses the head layout that also shows the year.
    if (type == 0) {
      layoutId = StringUtils.isEqual((Object) "1", (Object) valueType) ?
          R.layout.com_list_history_item : R.layout.com_list_history_item_huobi;
    } else {
      layoutId = StringUtils.isEqual((Object) "1", (Object) valueType) ?
          R.layout.com_list_history_head : R.layout.com_list_history_head_huobi;
    }
    View view = inflater.inflate(layoutId, null);
    return view;
  }

  @Override
  protected BaseViewHolder<HistoryFundNetValueOfPageProtos.Info> createViewHolder() {
    NetWorthHolder holder = new NetWorthHolder();
    return holder;
  }

  @Override
  public boolean isEnabled(int position) {
    // Year-header rows can't be clicked; areAllItemsEnabled returning false makes the list ask
    // this per position.
    return getItemViewType(position) != 1;
  }

  private String valueType;

  @Override
  public int getItemViewType(int position) {
    // The first row is always plain, so no year header appears at the top of the list.
    if (position == 0) {
      return 0;
    } else {
      // Years are compared by the four-character prefix of the yyyyMMdd date: rows from the
      // current year stay plain, and a row from year N-1 below a row from year N becomes type 1
      // while the next N-1 row stays plain.
      if (items.get(position).getJzrq().startsWith(currentYear)) {
        return 0;
      } else {
        String year = items.get(position - 1).getJzrq().substring(0, 4);
        if (items.get(position).getJzrq().startsWith(year)) {
          return 0;
        }
        return 1;
      }
    }

  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  public class NetWorthHolder extends com.evlavo.lib.adp.BaseViewHolder<HistoryFundNetValueOfPageProtos.Info> {

    TextView dateText;

    TextView flagText;

    TextView netValueText;

    TextView accumValueText;

    TextView increaseText;

    CheckHeadText headText;

    @Override
    protected void initView(View view, int type) {
      // Only header rows have the head view; plain rows leave headText null, and bindData checks
      // the same type.
      if (viewType == 1) {
        headText = (CheckHeadText) view.findViewById(R.id.tv_pk_head);
        headText.setHeadMode(CheckHeadText.MODE_DEFAULT);
      }
      // increaseText is looked up only for valueType "1", the only case where bindData fills it.
      if (StringUtils.isEqual((Object) "1", (Object) valueType)) {
        increaseText = (TextView) view.findViewById(R.id.tv_increase);
      }
      dateText = (TextView) view.findViewById(R.id.tv_date);
      flagText = (TextView) view.findViewById(R.id.tv_all_hold_fenhong_flag);
      netValueText = (TextView) view.findViewById(R.id.tv_value);
      accumValueText = (TextView) view.findViewById(R.id.tv_valued);
    }

    @Override
    protected void bindData(HistoryFundNetValueOfPageProtos.Info info, boolean isLastOne) {
      if (viewType == 1) {
        // The header shows the four-digit year followed by 年.
        headText.setText(DateUtils.convertFormat(info.getJzrq(), "yyyyMMdd", YEAR_PATTERN + "年"));
      }
      dateText.setText(DateUtils.convertFormat(info.getJzrq(), "yyyyMMdd", DATE_PATTERN));


      if (StringUtils.isEqual((Object) "1", (Object) valueType)) {
        FormatUtils.setFormatText(netValueText, info.getJjjz(), null, false, 1);
        FormatUtils.setFormatText(accumValueText, info.getLjjz(), null, false, 2);
        FormatUtils.setIncreaseValue(increaseText, info.getHbxx());
      } else {
        FormatUtils.setFormatText(netValueText, info.getJjjz(), null, false, 4);
        FormatUtils.setFormatText(accumValueText, info.getLjjz(), null, false, 3);
      }

      String fenhong_flag = info.getIsShare();
      String fenchai_flag = info.getIsPartition();
      // Dividend takes precedence, so a row flagged as both a dividend and a split shows only the
      // dividend tag.
      if (!StringUtils.isEmpty(fenhong_flag) && StringUtils.isEqual((Object) "1", (Object) fenhong_flag)) {
        flagText.setVisibility(View.VISIBLE);
        flagText.setText("分红");
      } else if (!StringUtils.isEmpty(fenchai_flag) && StringUtils.isEqual((Object) "1", (Object) fenchai_flag)) {
        flagText.setVisibility(View.VISIBLE);
        flagText.setText("分拆");
      } else {
        // GONE is set explicitly because recycled rows may still show a tag from an earlier item.
        flagText.setVisibility(View.GONE);
      }
    }

  }


}
