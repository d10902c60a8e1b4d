/*
 * Click handler for the scene toggle label in FragSmDthc that shows or hides the scene list. Each
 * click flips mForceLatestEnd. When it becomes true, the list is shown, the label and arrow
 * change, and any remembered mSelectedIndex is restored in the adapter and re-applied through
 * access$5500. When it becomes false, the list and info view are hidden, the dates are cleared and
 * access$5600 is called with false. An analytics event is sent on every click.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SceneItem;
import com.evlavo.fund.simu.entity.SimuDTHC;

import java.util.List;

class FragSmDthcClosure4
implements View.OnClickListener {
    final View infoView;
    final RecyclerView recyclerView;
    final List sceneItems;
    final SimuDTHC simuDTHC;
    final TextView sxyText;
    final TextView tvTitle;
    final FragSmDthc fragment;

    /**
     * The first TextView argument becomes the toggle label sxyText; the last one becomes tvTitle,
     * which is passed to access$5500.
     */
    FragSmDthcClosure4(FragSmDthc fragSmDthc, RecyclerView recyclerView, TextView textView, List list, SimuDTHC simuDTHC, View view, TextView textView2) {
        this.fragment = fragSmDthc;
        this.recyclerView = recyclerView;
        this.sxyText = textView;
        this.sceneItems = list;
        this.simuDTHC = simuDTHC;
        this.infoView = view;
        this.tvTitle = textView2;
    }

    @Override
    public void onClick(View view) {
        this.fragment.mForceLatestEnd = !this.fragment.mForceLatestEnd;
        if (this.fragment.mForceLatestEnd) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.recyclerView.setVisibility(0);
            this.sxyText.setText("\u6536\u8d77\u573a\u666f");
            this.sxyText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.fragment.getActivity(), R.drawable.sm_sxy_list_up), null);
            // mSelectedIndex survives collapsing. Selecting 2, collapsing and expanding again
            // re-selects 2 and sets mLegendCleared back to true, so FragSmDthcClosure3 treats the
            // next click on 2 as a deselect.
            this.fragment.mSensAdapter.setSelectedPosition(this.fragment.mSelectedIndex);
            if (this.fragment.mSelectedIndex != -1) {
                this.fragment.mLegendCleared = true;
                SceneItem sceneItem = (SceneItem)this.sceneItems.get(this.fragment.mSelectedIndex);
                FragSmDthc.access$5500(this.fragment, this.simuDTHC, sceneItem, this.infoView, this.tvTitle);
            }
        } else {
            // mLegendCleared is cleared but mSelectedIndex is kept, so the next expand can restore
            // the choice while access$5600 runs with the dates nulled.
            this.fragment.mLegendCleared = false;
            this.recyclerView.setVisibility(8);
            this.infoView.setVisibility(8);
            this.sxyText.setText("\u9009\u62e9\u573a\u666f");
            this.sxyText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.fragment.getActivity(), R.drawable.sm_sxy_list_down), null);
            this.fragment.mStartDate = null;
            this.fragment.mEndDate = null;
            FragSmDthc.access$5600(this.fragment, this.simuDTHC, false);
        }
        // Sent after either branch, with an empty argument array.
        AnalyticsHelper.trackEventVarargs(this.fragment.getActivity(), "77810", new String[0]);
    }
}
