/*
 * Binds DiviSplitData items by their type: type 1 rows use the row layout, while labels and
 * no-data lines share the label layout and its single text view. The holder looks up all four
 * views whatever the layout, but bindData touches only the single text for non-row items and only
 * the row views for type 1.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.common.entity.DiviSplitData;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The private fund's dividend/split list: type 0 a section label, 1 a date/value row, 2 the
 * section's "no data" line.
 */
public class DividendSplitAdapter extends AdapterProvider<DiviSplitData> {

    public DividendSplitAdapter(Context context, List<DiviSplitData> list) {
        super(context, list);
    }

    @Override
    protected View createView(int type, ViewGroup parent) {
        // Types 0 and 2 share the label layout.
        return mInflater.inflate(type == 1 ? R.layout.item_sm_divi_split_row : R.layout.item_sm_divi_split_label, parent, false);
    }

    @Override
    protected BaseViewHolder<DiviSplitData> createViewHolder() {
        return new DividendSplitHolder();
    }

    @Override
    public int getItemViewType(int position) {
        // getType must return 0, 1 or 2, because Android list adapters require a view type below
        // getViewTypeCount.
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    class DividendSplitHolder extends BaseViewHolder<DiviSplitData> {
        private TextView singleText;
        private TextView column1Text;
        private TextView column3Text;
        private View dividerLine;

        @Override
        protected void initView(View view, int position) {
            singleText = view.findViewById(R.id.tv_divi_split_single);
            column1Text = view.findViewById(R.id.tv_divi_split_column1);
            column3Text = view.findViewById(R.id.tv_divi_split_column3);
            dividerLine = view.findViewById(R.id.view_divi_split_line);
        }

        @Override
        protected void bindData(DiviSplitData info, boolean flag) {
            if (info.getType() != 1) {
                singleText.setText(info.getColumnField1());
                // Section labels (type 0) take fd_text_1 and no-data lines (type 2) take
                // cl_888888.
                singleText.setTextColor(ContextCompat.getColor(mContext, info.getType() == 0 ? R.color.fd_text_1 : R.color.cl_888888));
                return;
            }
            // INVISIBLE hides the divider but keeps its space, so rows keep the same height.
            dividerLine.setVisibility(info.isNoDivider() ? View.INVISIBLE : View.VISIBLE);
            String date = info.getColumnField1();
            // A date that StringUtils.isDefaultValue accepts, or that is not eight digits, is
            // shown as given and its value column is greyed. An eight-digit date is shown as
            // yyyy-MM-dd with its value in fd_highlight.
            boolean plain = StringUtils.isDefaultValue(date) || !date.matches("\\d{8}");
            column1Text.setText(plain ? date : DateUtils.convertFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
            column3Text.setText(info.getColumnField3());
            column3Text.setTextColor(ContextCompat.getColor(mContext, plain ? R.color.cl_888888 : R.color.fd_highlight));
        }
    }
}
