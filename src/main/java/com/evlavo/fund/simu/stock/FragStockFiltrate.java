/*
 * Lets the user pick one trading-type condition from a grid and returns it to the calling
 * activity. parseArguments reads the condition list and the current choice, then builds the grid
 * with that choice preselected. Each tap moves the highlight. Pressing btn_sure puts the chosen
 * condition under IT_TYPE in a RESULT_OK intent and finishes.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 证券定制 下的 筛选选择操盘类型
 */
public class FragStockFiltrate extends AbsHbFrag {

    @BindView(R.id.gv_vocation)
    GridView mGvVocation;

    /**
     * Condition string of the chosen entry. It starts as the caller's IT_TYPE value, which is null
     * when none was passed.
     */
    private String mSelectedCondition;
    private List<SimuStockCondition> mConditions;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_org_filtrate;
    }

    @Override
    protected void parseArguments(Bundle bunlde) {
        mConditions = bunlde.getParcelableArrayList("IT_ENTITY");
        mSelectedCondition = bunlde.getString("IT_TYPE");
        // Without a list there is nothing to choose, so the host activity is closed. initGridView
        // uses mGvVocation, so the views must already be bound when arguments are parsed.
        if (mConditions == null) {
            getActivity().finish();
            return;
        }
        initGridView();
    }

    private void initGridView() {
        final StockConditionAdapter adapter = new StockConditionAdapter(getActivity(), mConditions);
        mGvVocation.setAdapter(adapter);
        // Only the first entry whose condition equals the passed value is preselected; with no
        // match nothing is highlighted.
        for (int i = 0; i < mConditions.size(); i++) {
            if (StringUtils.isEqual((Object) mConditions.get(i).getCondition(), (Object) mSelectedCondition)) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        mGvVocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimuStockCondition item = (SimuStockCondition) parent.getItemAtPosition(position);
                mSelectedCondition = item.getCondition();
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onXmlBtClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            Intent intent = new Intent();
            intent.putExtra("IT_TYPE", mSelectedCondition);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        // super runs for every button, including after finish, and its result is what gets
        // returned.
        return super.onXmlBtClick(view);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }
}
