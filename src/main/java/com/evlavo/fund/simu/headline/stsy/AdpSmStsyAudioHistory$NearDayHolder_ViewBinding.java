/*
 * Does the same job for a NearDayHolder. The constructor finds the nested list, the no-data view,
 * the hint text and the divider by id in the row and stores them on the holder. unbind clears them
 * and throws if it runs a second time.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmStsyAudioHistory$NearDayHolder_ViewBinding implements Unbinder {
    private AdpSmStsyAudioHistory.NearDayHolder holder;

    public AdpSmStsyAudioHistory$NearDayHolder_ViewBinding(
            AdpSmStsyAudioHistory.NearDayHolder holder, View source) {
        this.holder = holder;

        holder.mRcvNearHisotry =
                Utils.findRequiredViewAsType(source, R.id.rcv_near_history, "field 'mRcvNearHisotry'", RecyclerView.class);
        // mNoDataView and mLayLine are only needed as plain views, so they use the untyped lookup,
        // which still fails if the id is missing.
        holder.mNoDataView = Utils.findRequiredView(source, R.id.tv_no_30day_data, "field 'mNoDataView'");
        holder.mTvMoreDayHint =
                Utils.findRequiredViewAsType(source, R.id.tv_more_day_hint, "field 'mTvMoreDayHint'", TextView.class);
        holder.mLayLine = Utils.findRequiredView(source, R.id.lay_line, "field 'mLayLine'");
    }

    @Override
    public void unbind() {
        AdpSmStsyAudioHistory.NearDayHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mRcvNearHisotry = null;
        holder.mNoDataView = null;
        holder.mTvMoreDayHint = null;
        holder.mLayLine = null;
    }
}
