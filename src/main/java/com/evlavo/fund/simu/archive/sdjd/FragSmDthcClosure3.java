/*
 * Item click handler for the scene list in FragSmDthc that keeps at most one scene selected. When
 * mLegendCleared is true and the clicked position equals mSelectedIndex, the click clears the
 * selection, the date range and the info view. Any other click selects that position and passes
 * its SceneItem to access$5500. mLegendCleared, mSelectedIndex, the dates and mSensAdapter's
 * selection are shared with FragSmDthcClosure4.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.MultiItemTypeAdapter;
import com.evlavo.fund.simu.entity.SceneItem;
import com.evlavo.fund.simu.entity.SimuDTHC;

import java.util.List;

class FragSmDthcClosure3
implements MultiItemTypeAdapter.OnItemClickListener {
    final TextView infoText;
    final View infoView;
    final List items;
    final SimuDTHC simuDTHC;
    final FragSmDthc fragment;

    FragSmDthcClosure3(FragSmDthc fragSmDthc, List list, SimuDTHC simuDTHC, View view, TextView textView) {
        this.fragment = fragSmDthc;
        this.items = list;
        this.simuDTHC = simuDTHC;
        this.infoView = view;
        this.infoText = textView;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int n) {
        // Example: clicking 2 and then 2 again selects and then deselects; clicking 2 and then 3
        // takes the else branch and moves the selection to 3.
        if (this.fragment.mLegendCleared && this.fragment.mSelectedIndex == n) {
            this.fragment.mLegendCleared = false;
            this.fragment.mSensAdapter.setSelectedPosition(-1);
            this.fragment.mSelectedIndex = -1;
            this.fragment.mStartDate = null;
            this.fragment.mEndDate = null;
            // access$5600 is called with false only after both dates are nulled.
            FragSmDthc.access$5600(this.fragment, this.simuDTHC, false);
            if (this.fragment.mSelectedIndex == -1) {
                // 8 is View.GONE, so the info panel is hidden.
                this.infoView.setVisibility(8);
            }
        } else {
            this.fragment.mLegendCleared = true;
            this.fragment.mSensAdapter.setSelectedPosition(n);
            this.fragment.mSelectedIndex = n;
            SceneItem sceneItem = (SceneItem)this.items.get(n);
            FragSmDthc.access$5500(this.fragment, this.simuDTHC, sceneItem, this.infoView, this.infoText);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int n) {
        return false;
    }
}
