/*
 * Header for risk info that switches between two states: a visible tag label with one icon, or a
 * hidden label with another. Its child views are found in onFinishInflate, so it works only when
 * inflated from XML that holds tv_1 and iv_icon.
 */
package com.evlavo.fund.user.risk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.user.R;

public class RiskInfoHeadView extends ConstraintLayout {

    private TextView titleView;
    private ImageView iconView;
    public RiskInfoHeadView(Context context) {
        super(context);
    }

    public RiskInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_1);
        iconView = findViewById(R.id.iv_icon);
        titleView.setBackground(new ShapeCreator().setCornerRadius(20).setColor(getResources().getColor(R.color.cl_ff5736)).build());
    }

    /**
     * Visibility and icon change together, so the two always match the chosen state.
     */
    public void setTagVisible(boolean visiable){
        if (visiable){
            titleView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.img_risk_profession_2);
        }else {
            titleView.setVisibility(GONE);
            iconView.setImageResource(R.drawable.img_risk_profession);
        }
    }

    /**
     * State is read back from the label's visibility, not from a separate field.
     */
    public boolean isTagVisible(){
        return titleView.getVisibility() == VISIBLE;
    }
}
