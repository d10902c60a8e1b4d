/*
 * Builds a lower-triangular relation grid from a list of funds, one row per fund. Each row starts
 * with a numbered row label, then relation cells for the earlier funds and the fund itself. A last
 * row holds an empty corner and numbered column labels. Each relation cell is colored by its value
 * and carries a two-line description, which its popup shows when tapped.
 */
package com.evlavo.fund.group.recommend;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.FundRelation;
import com.evlavo.fund.entity.FundRelationData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class GroupRelationHeader extends LinearLayout {
    private int itemCount;

    public GroupRelationHeader(Context context) {
        super(context);
    }

    public void setData(List<FundRelation> dataList){
        // A null or empty list adds nothing.
        if (dataList == null || dataList.size() == 0){
            return;
        }
        itemCount = dataList.size();
        buildRows(getContext(), dataList);
    }

    private void buildRows(Context context, List<FundRelation> dataList) {

        // Cells are shrunk only when the even share of the width is under 37 dp; otherwise size
        // becomes 0, which setMaxSize ignores. e.g. 1080 px, 20 dp = 60 px and 9 funds gives 1020
        // / 10 = 102, under 111 at density 3.
        int size = (SysUtils.getWidth(getContext()) - DensityUtils.dip2px(20))/(itemCount+1);
        if (size >= DensityUtils.dip2px(37)){
           size = 0;
        }
        LayoutInflater.from(context).inflate(R.layout.header_group_relation, this);
        LinearLayout container = findViewById(R.id.lay_container);
        // itemCount + 1 rows: one per fund plus the label row at the bottom.
        for (int i = 0; i < itemCount + 1; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (i != itemCount) {
                GroupRelationCell cell = new GroupRelationCell(getContext(), itemCount);
                cell.setMaxSize(size);
                // Row label: column -1, so it is the cell setSelect looks up by tag "-1,row".
                cell.setText(String.valueOf(i+1),  0 , -1, i , "");
                linearLayout.addView(cell);
            }

            for (int j = 0; j < i + 1; j++) {
                if (i != itemCount) {
                    // Row i holds up to i + 1 cells and stops early when the fund has fewer
                    // relations, or none.
                    if ( dataList.get(i).getXgjj() == null || j >= dataList.get(i).getXgjj().size()) {
                        break;
                    }
                    GroupRelationCell cell = new GroupRelationCell(getContext(), itemCount);
                    FundRelationData relationData = (FundRelationData) dataList.get(i).getXgjj().get(j);
                    String xgx = relationData.getXgx();
                    cell.setMaxSize(size);
                    // Column j, row i; the description pairs the two funds, each with its 1-based
                    // number.
                    cell.setText(xgx, colorForValue(xgx), j , i ,
                            String.valueOf(i + 1 + "-" + dataList.get(i).getJjjc() + "\n" + (j + 1) + "-" + relationData.getXgjjjc()));
                    linearLayout.addView(cell);
                } else {
                    GroupRelationCell cell = new GroupRelationCell(getContext(), itemCount);
                    cell.setMaxSize(size);
                    // Bottom labels sit in column j - 1 with row -1, so the first cell is an empty
                    // corner (column -1) and label k sits under column k - 1.
                    cell.setText(j == 0 ? "" : String.valueOf(j),  0 , j-1, -1, "");
                    linearLayout.addView(cell);
                }
            }
            container.addView(linearLayout);
        }

    }

    private int colorForValue(String strategyValue) {
        float value = NumberUtils.parseFloatOr(strategyValue, 0f);
        // Maps -1..1 onto 0..1: -1 gives the rise color, 1 gives white and 0 the halfway blend;
        // unparseable text counts as 0.
        float fraction = (value + 1) / 2;
        return (int) new ArgbEvaluator().evaluate(fraction, ContextCompat.getColor(getContext(), R.color.fd_rise), ContextCompat.getColor(getContext(), R.color.white));
    }
}
