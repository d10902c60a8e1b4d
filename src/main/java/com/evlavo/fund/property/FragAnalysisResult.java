/*
 * Shows one analysis figure, either current total assets or current total income, with a colour
 * scheme and a navigation arrow chosen by the result's type. getLayoutId supplies the layout whose
 * views fill the BindView fields. initData reads an AnalysisResult from the saved-instance bundle.
 * For type 2 or type 1 it sets the title, the content text, the arrow listeners, the background
 * colour and the swipe colour.
 */
package com.evlavo.fund.property;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.widgets.SwipeLeftRight;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

/**
 * 收益分析fragment
 */

public class FragAnalysisResult extends BaseFragment{


    @BindView(R.id.ll_left_arrow)
    View leftArrowView;
    @BindView(R.id.ll_right_arrow)
    View rightArrowView;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.swipe_arrow)
    SwipeLeftRight arrowSwipe;
    @BindView(R.id.ll_main_content)
    View mainContentView;
    @Override
    protected int getLayoutId() {
        return R.layout.lay_analysis_result;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the saved-instance bundle is read. With no saved state, or no "IT_ENTITY" entry,
        // result stays null and no view is changed.
        Bundle bd=savedInstanceState;
        AnalysisResult result=null;
        if (bd != null) {
            result=bd.getParcelable("IT_ENTITY");
        }
        if(result!=null){
            final AnalysisParams params =result.getParams();
            final int type=result.getType();

            // Type 2 hides the left arrow and keeps the right arrow as a transparent placeholder
            // that cannot be clicked. Type 1 mirrors this on the other side with a fully opaque
            // left arrow. Any other type leaves the views untouched.
            if(2==type){

                titleTv.setText("当前总资产(元)");
                contentTv.setText(result.getContent());

                ViewUtils.setVisibility(leftArrowView,View.GONE);
                rightArrowView.setAlpha(0.0f);
                rightArrowView.setOnClickListener(new AssetArrowListener(this,params,type));
                // This must follow setOnClickListener, because that call makes a view clickable
                // again. Swapping the two lines would let taps on the invisible arrow reach
                // AssetArrowListener.
                rightArrowView.setClickable(false);
                mainContentView.setBackgroundColor(getResources().getColor(R.color.fd_assets_color));
                arrowSwipe.setColor(getResources().getColor(R.color.fd_assets_color));
                arrowSwipe.setLeft(false);

            }else if(1==type){
                titleTv.setText("当前总收益(元)");
                contentTv.setText(result.getContent());

                ViewUtils.setVisibility(rightArrowView,View.GONE);
                leftArrowView.setAlpha(1.0f);
                leftArrowView.setOnClickListener(new IncomeArrowListener(this,params,type));
                mainContentView.setBackgroundColor(getResources().getColor(R.color.fd_income_color));
                arrowSwipe.setColor(getResources().getColor(R.color.fd_income_color));
                arrowSwipe.setLeft(true);
            }


        }

    }




}
