/*
 * Shows up to seven filter labels built from a list of conditions, keeps exactly one of them
 * selected, and returns the chosen condition code to the calling activity. parseArgs reads the
 * list and the starting code from the arguments, puts the bound labels into filtrateViews in a
 * fixed order, and then calls updateSelection. Tapping a label moves the selection to it. The
 * confirm button returns the current code and closes the activity. parseArgs needs the views to be
 * bound already, because it stores the label fields directly.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragStockProductFiltrate extends AbsHbFrag {

    @BindView(R.id.tv_filtrate_0)
    TextView mTvFiltrate0;
    @BindView(R.id.tv_filtrate_1)
    TextView mTvFiltrate1;
    @BindView(R.id.tv_filtrate_2)
    TextView mTvFiltrate2;
    @BindView(R.id.tv_filtrate_3)
    TextView mTvFiltrate3;
    @BindView(R.id.tv_filtrate_4)
    TextView mTvFiltrate4;
    @BindView(R.id.tv_filtrate_5)
    TextView mTvFiltrate5;
    @BindView(R.id.tv_filtrate_6)
    TextView mTvFiltrate6;

    /**
     * Condition i is drawn on label i, so the list and filtrateViews share their indexes.
     */
    private List<SimuStockCondition> conditions;
    /**
     * The condition code that is currently selected, and the value sent back on confirm.
     */
    private String filtrateType;

    /**
     * The labels in on-screen order; a label's position in this list is the index of its
     * condition.
     */
    private List<TextView> filtrateViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_product_filtrate;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {

    }

    @Override
    protected void parseArgs(Bundle bundle) {
        // The same "IT_TYPE" key is used for the result on confirm, so a caller can pass the
        // returned code back in to restore the selection.
        conditions = bundle.getParcelableArrayList("IT_ENTITY");
        filtrateType = bundle.getString("IT_TYPE", "");

        filtrateViews.clear();
        filtrateViews.add(mTvFiltrate0);
        filtrateViews.add(mTvFiltrate1);
        filtrateViews.add(mTvFiltrate2);
        filtrateViews.add(mTvFiltrate3);
        filtrateViews.add(mTvFiltrate4);
        filtrateViews.add(mTvFiltrate5);
        filtrateViews.add(mTvFiltrate6);
        updateSelection(filtrateType);
    }

    /**
     * Finds the first condition whose code equals selected and falls back to position 0. For
     * example, with codes A, B, C and selected "B" the result is position 1, and with "X" it is 0,
     * which also rewrites filtrateType to "A".
     */
    private void updateSelection(String selected) {
        //遍历列表 找到要选择的位置
        int selectedPos = 0;
        for (int i = 0; i < conditions.size(); i++) {
            if (StringUtils.isEqual((Object) selected, (Object) conditions.get(i).getCondition())) {
                selectedPos = i;
                break;
            }
        }

        // With an empty list there is no condition to read, so filtrateType keeps its previous
        // value.
        if (!conditions.isEmpty()) {
            filtrateType = conditions.get(selectedPos).getCondition();
        }

        // n advances only when a label gets filled. With three conditions, labels 0 to 2 get names
        // and labels 3 to 6 are set to GONE.
        int n = 0;
        for (TextView label : filtrateViews) {
            if (n >= conditions.size()) {
                label.setVisibility(View.GONE);
            } else {
                label.setText(conditions.get(n).getConditionName());
                label.setSelected(false);
                n++;
            }
        }
        //设置勾选的
        filtrateViews.get(selectedPos).setSelected(true);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            Intent intent = new Intent();
            // The result carries the code under "IT_TYPE", the same key parseArgs reads.
            intent.putExtra("IT_TYPE", filtrateType);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (v instanceof TextView) {
            // indexOf gives the label's position, which is the index of its condition because the
            // labels were filled in the same order.
            filtrateType = conditions.get(filtrateViews.indexOf(v)).getCondition();
            updateSelection(filtrateType);
        }
        // The base class result is returned for every click, including handled ones.
        return super.onXmlBtClick(v);
    }
}
