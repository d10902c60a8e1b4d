/*
 * Compares a vertical position of the scroll container with the screen height left after view1's
 * position, the status bar, the toolbar and a margin. It then shows either view1 or view2 and
 * hides the other.
 */
package com.evlavo.fund.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

public class ScrollFitHelper {
    public static void updateViewVisibility(Context context, ScrollView scrollContainer, ImageView view1, ImageView view2) {
        int[] location = new int[2];
        ViewUtils.measureView(scrollContainer, SysUtils.getWidth(context), 0, location);
        int mScrollViewTop = location[1];

        int[] display = SysUtils.getDisplay(context);

        int[] location2 = new int[2];
        ViewUtils.measureView(view1, 0, 0, location2);
        int mScrollViewBottom = location2[1];

        // The context must be an AtyEmpty, since its toolbar height is read. Any other context
        // throws ClassCastException.
        AtyEmpty aty = (AtyEmpty) context;
        int measuredToolbarHeight = aty.getToolbar().getHeight();
        int measuredStatusBarHeight = SysUtils.getStatusBarHeight(context);
        // Subtracts status bar, toolbar and a 40 margin (only the margin is converted with
        // dip2px) from the display height and from view1's position.
        float availableSpace = display[1] - mScrollViewBottom - measuredStatusBarHeight - measuredToolbarHeight - DensityUtils.dip2px(40);

        // Example: display 1920, view1 at 1200, status bar 60, toolbar 150 and a margin of 120
        // leave 390. A container value of 500 exceeds that, so view1 is hidden and view2 is shown.
        boolean showButton = mScrollViewTop > availableSpace;
        if (showButton) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
    }
}
