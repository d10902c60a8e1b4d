package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.ViewFlipper;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the flipping news headlines row; its views are looked up from the item view when it is made.
 */
public class FipperNewsHolder extends AbsRecyHolder {
    View red_dot;
    ViewFlipper flipper;

    public FipperNewsHolder(View itemView) {
        super(itemView);
        red_dot = itemView.findViewById(R.id.red_dot);
        flipper = itemView.findViewById(R.id.flipper);
    }
}
