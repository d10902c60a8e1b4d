/*
 * Shows a flipping ticker of headline items, two lines per page, next to an icon that opens a
 * fixed route. onDataReady always wires the icon first and then rebuilds the ticker pages from the
 * list. Every line, and the icon, reports a module click before opening its link through
 * PushHelper.
 */
package com.evlavo.fund.business.classes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlavo.annotation.aop.TraceTime;
import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.business.mode.DataList;
import com.evlavo.fund.business.mode.JrrdBean;

class HbOptionsModule extends AbsModule<DataList<JrrdBean>> {

    /**
     * Holds one inflated page per list item; the pages are rebuilt on each data delivery.
     */
    ViewFlipper flipper;
    ImageView hmsdIcon;
    public HbOptionsModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewMode) {
        super(listener, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_hb_options;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.JRRD;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        hmsdIcon = view.findViewById(R.id.iv_hmsd);
        flipper = view.findViewById(R.id.flipper);
    }

    @Override
    public void onDataReady(DataList<JrrdBean> collection) {
        // The icon is wired before the null check, so it stays clickable even when no list
        // arrives.
        hmsdIcon.setOnClickListener(view -> {
            reportModuleClick();
            PushHelper.show(hmsdIcon.getContext(), "T=(SMTT)&V=(TJ)");
        });
        if(collection == null) {
            return;
        }
       renderView(collection);
    }

    // 每页显示相邻两条，每次前进一条；最后一页的第二条显示第一条
    @TraceTime
    private void renderView(DataList<JrrdBean> data) {
        // Clears the old pages so that repeated deliveries don't pile up pages.
        flipper.removeAllViews();
        flipper.startFlipping();
        // i is advanced only once per pass, at the i++ below, so the loop builds one page per
        // item. With 3 items the pages are (0,1), (1,2) and (2,0).
        for (int i = 0; i < data.dataList.size(); ) {
            View itemView = LayoutInflater.from(flipper.getContext()).inflate(R.layout.gm_business_item_hb_options, null);
            TextView title1 = itemView.findViewById(R.id.tv_title1);
            TextView title2 = itemView.findViewById(R.id.tv_title2);
            // The loop index is copied into a final local so the click lambdas keep this page's
            // first index.
            final int position = i;
            if(i < data.dataList.size()) {
                title1.setText(String.format("%1s %2s", "•", data.dataList.get(i).title));
                title1.setOnClickListener(view -> {
                    reportModuleClick();
                    PushHelper.show(title1.getContext(),data.dataList.get(position).urlLink);
                });
            }
            i++;
            if(i < data.dataList.size()) {
                title2.setText(String.format("%1s %2s", "•", data.dataList.get(i).title));
                title2.setOnClickListener(view -> {
                    reportModuleClick();
                    PushHelper.show(title1.getContext(),data.dataList.get(position+1).urlLink);
                });
            }else{
                // On the last page there is no next item, so the second line wraps around to item
                // 0.
                title2.setText(String.format("%1s %2s", "•", data.dataList.get(0).title));
                title2.setOnClickListener(view -> {
                    reportModuleClick();
                    PushHelper.show(title2.getContext(),data.dataList.get(0).urlLink);
                });
            }
            // With a single item, the second line would repeat that item, so it is hidden.
            if (data.dataList.size() == 1) {
                title2.setVisibility(View.GONE);
            } else {
                title2.setVisibility(View.VISIBLE);
            }
            flipper.addView(itemView);
        }
        // With 2 or fewer items, flipping stops. Two items give the pages (0,1) and (1,0), and an
        // empty list gives no pages at all.
        if (data.dataList.size() <= 2) {
            flipper.stopFlipping();
        }
    }
}
