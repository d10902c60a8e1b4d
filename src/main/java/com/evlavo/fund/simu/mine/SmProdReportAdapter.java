/*
 * Adapts report items to ListView rows that show a date, a title and, above the first row of each
 * month, a year-month header. ItemHolder looks up its three text views in bindViews. bindItem then
 * fills them and compares the row's month with the previous item's in mItems to decide whether the
 * header shows.
 */
package com.evlavo.fund.simu.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmProdReportItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class SmProdReportAdapter extends AdapterProvider<SmProdReportItem> {


    public SmProdReportAdapter(Context context, List<SmProdReportItem> datas) {
        super(context, datas);
    }

    @Override
    protected View inflateItemView(int i, ViewGroup viewGroup) {
        // Inflated with no parent, so root layout attributes that need a parent's LayoutParams are
        // not applied.
        return mInflater.inflate(R.layout.adp_sm_prod_report_item_layout,null);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new ItemHolder();
    }

    class ItemHolder extends BaseViewHolder<SmProdReportItem> {

        TextView groupDateView;
        TextView dateView;
        TextView titleView;

        @Override
        protected void bindViews(View v, int pos) {
            groupDateView = (TextView) v.findViewById(R.id.tv_prod_report_group_date);
            dateView = (TextView) v.findViewById(R.id.tv_prod_report_date);
            titleView = (TextView) v.findViewById(R.id.tv_prod_report_title);
        }

        @Override
        protected void bindItem(SmProdReportItem item, boolean isSel) {
            // An empty date shows "--" instead of being converted.
            if (!StringUtils.isEmpty(item.getDate())) {
                dateView.setText(DateUtils.convertFormat(item.getDate(),"yyyy-MM-dd","M月d日"));
            } else {
                dateView.setText("--");
            }
            titleView.setText(FormatUtils.formatString(item.getTitle(), 0, "--"));
            // Show the month header only on the first item of each month.
            if (mPosition == 0){
                ViewUtils.setVisibility(groupDateView,View.VISIBLE);
                groupDateView.setText(DateUtils.convertFormat(item.getDate(), "yyyy-MM-dd", "yyyy年MM月"));
            }else {
                // Grouping relies on items of the same month sitting next to each other in mItems.
                // The month key is the "yyyy年MM月" form of the date, so two items from one month
                // give equal keys and the second hides its header.
                final SmProdReportItem lastItem = (SmProdReportItem) mItems.get(mPosition - 1);
                if (!StringUtils.isEqual(DateUtils.convertFormat(item.getDate(),"yyyy-MM-dd","yyyy年MM月"),
                        DateUtils.convertFormat(lastItem.getDate(), "yyyy-MM-dd", "yyyy年MM月"))){
                    ViewUtils.setVisibility(groupDateView,View.VISIBLE);
                    groupDateView.setText(DateUtils.convertFormat(item.getDate(),"yyyy-MM-dd","yyyy年MM月"));
                }else {
                    // Hiding is needed because rows are recycled, and a reused view may still show
                    // the header of an earlier item.
                    ViewUtils.setVisibility(groupDateView,View.GONE);
                }
            }




        }
    }
}
