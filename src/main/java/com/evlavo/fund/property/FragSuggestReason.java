/*
 * Shows one button whose label or visibility depends on the saved state. Tapping it launches the
 * asset-analysis tab fragment and finishes the hosting activity.
 */
package com.evlavo.fund.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;

public class FragSuggestReason extends AbsHbFrag {

    @BindView(R.id.tv_suggest_type)
    TextView mTvSubmitSuggest;


    Bundle arguments;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_suggest_resaon_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {


    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean type = false;
        // Only savedInstanceState is read here. On a first creation, arguments stays null and the
        // button shows its label. On restore, the saved bundle is reused, with IT_NAME blanked, as
        // the arguments for the next fragment.
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
            arguments.putString("IT_NAME", "");
            type = savedInstanceState.getBoolean("IT_TYPE");
        }
        if (type) {
            mTvSubmitSuggest.setVisibility(View.GONE);
        } else {
            mTvSubmitSuggest.setText("现在开启资产配置");
        }

    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_suggest_type:
                RouterHelper.launchFrag(this, "/gm/FragTabAssetAnalysis", arguments);
                // Finishing right after the launch keeps this screen out of the back stack.
                getActivity().finish();
                break;
        }

        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 102 also finishes the activity; other codes are ignored and the superclass
        // is not called.
        if (requestCode == 102) {
            getActivity().finish();
        }
    }
}
