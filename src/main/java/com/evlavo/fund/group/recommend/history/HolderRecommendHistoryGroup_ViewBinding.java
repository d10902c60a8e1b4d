/*
 * Binds each view field of HolderRecommendHistoryGroup to its view in the group layout by id, and
 * nulls those fields on unbind.
 */
package com.evlavo.fund.group.recommend.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderRecommendHistoryGroup_ViewBinding implements Unbinder {
    private HolderRecommendHistoryGroup target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has the wrong type.
     * listFund, for instance, must be a RecyclerView.
     */
    public HolderRecommendHistoryGroup_ViewBinding(HolderRecommendHistoryGroup target, View source) {
        this.target = target;

        target.mLayTop = Utils.findRequiredView(source, R.id.lay_top, "field 'mLayTop'");
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.btnExpandDesc = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpandDesc'", ImageView.class);
        target.listFund = Utils.findRequiredViewAsType(source, R.id.list_fund, "field 'listFund'", RecyclerView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        HolderRecommendHistoryGroup target = this.target;
        // A second unbind call throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the views.
        target.mLayTop = null;
        target.mTvDate = null;
        target.mTvDescription = null;
        target.btnExpandDesc = null;
        target.listFund = null;
        target.tvNotice = null;
    }
}
