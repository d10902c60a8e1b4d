/*
 * Adapts a list of DiviSplitData rows with two row kinds taken from each item's getType(): kind 0
 * inflates a single-label layout, any other kind a three-column layout. The adapter base calls
 * createView and createViewHolder, and DividendSplitHolder then finds and fills the views for its
 * row kind. A column holding a default value is shown as is in grey; otherwise the first two
 * columns are reformatted as dates and the third is shown in the highlight colour.
 */
package com.evlavo.fund.archive.historynav;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.common.entity.DiviSplitData;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 红利分拆列表适配器
 */
public class DividendSplitAdapter extends AdapterProvider<DiviSplitData> {
  /**
   * Kept so the holder can resolve colour resources while binding.
   */
  private Context context;

  public DividendSplitAdapter(Context context, List list) {
    super(context, list);
    this.context = context;
  }

  @Override
  protected View createView(int type, ViewGroup viewGroup) {
    View view;
    if (type == 0) {
      view = inflater.inflate(R.layout.frag_diviend_split_item_layout0, null);
    } else {
      view = inflater.inflate(R.layout.frag_diviend_split_item_layout1, null);
    }
    return view;
  }

  @Override
  protected BaseViewHolder createViewHolder() {
    return new DividendSplitHolder();
  }

  @Override
  public int getItemViewType(int position) {
    // The row kind comes straight from the data and must be 0 or 1, to fit the two view types
    // reported below and the two layouts in createView.
    DiviSplitData data = items.get(position);
    return data.getType();
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }


  /**
   * Only the views of its own row kind are looked up, so the others stay null and bindData has to
   * branch on the same kind.
   */
  public class DividendSplitHolder extends com.evlavo.lib.adp.BaseViewHolder<DiviSplitData> {
    private TextView column1Text;
    private TextView column2Text;
    private TextView column3Text;
    private TextView dividerLine;
    private TextView singleText;


    @Override
    protected void initView(View view, int type) {
      if (viewType == 0) {
        singleText = (TextView) view.findViewById(R.id.tv_diviend_split_single);
      } else {
        column1Text = (TextView) view.findViewById(R.id.tv_diviend_split_colum1);
        column2Text = (TextView) view.findViewById(R.id.tv_diviend_split_colum2);
        column3Text = (TextView) view.findViewById(R.id.tv_diviend_split_colum3);
        dividerLine = (TextView) view.findViewById(R.id.tv_line);
      }
    }

    @Override
    protected void bindData(DiviSplitData info, boolean isLastOne) {
      if (viewType == 0) {//标签
        singleText.setText(info.getColumnField1());
      } else {//正文
        if (info.isNoDivider()) {
          // INVISIBLE rather than GONE keeps the line's space, so rows keep the same height with
          // or without a divider.
          dividerLine.setVisibility(View.INVISIBLE);
        } else {
          dividerLine.setVisibility(View.VISIBLE);
        }
        String mColumnField = info.getColumnField1();
        if (StringUtils.isDefaultValue(mColumnField)) {//输入为默认值
          column1Text.setText(mColumnField);
          column1Text.setTextColor(context.getResources().getColor(R.color.cl_888888));
        } else {//输入不是默认值
          // Non-default values are read as yyyyMMdd and shown as yyyy-M-d, which drops leading
          // zeros from month and day.
          column1Text.setText(DateUtils.convertFormat(mColumnField, "yyyyMMdd", "yyyy-M-d"));
          column1Text.setTextColor(context.getResources().getColor(R.color.fd_text_1));
        }
        mColumnField = info.getColumnField2();
        if (StringUtils.isDefaultValue(mColumnField)) {//输入为默认值
          column2Text.setText(mColumnField);
          column2Text.setTextColor(context.getResources().getColor(R.color.cl_888888));
        } else {//输入不是默认值
          column2Text.setText(DateUtils.convertFormat(mColumnField, "yyyyMMdd", "yyyy-M-d"));
          column2Text.setTextColor(context.getResources().getColor(R.color.fd_text_1));
        }
        mColumnField = info.getColumnField3();
        if (StringUtils.isDefaultValue(mColumnField)) {//输入为默认值
          column3Text.setText(mColumnField);
          column3Text.setTextColor(context.getResources().getColor(R.color.cl_888888));
        } else {//输入不是默认值
          // The third column is not a date: it is shown unchanged, only in the highlight colour.
          column3Text.setText(mColumnField);
          column3Text.setTextColor(context.getResources().getColor(R.color.fd_highlight));
        }
      }
    }
  }
}
