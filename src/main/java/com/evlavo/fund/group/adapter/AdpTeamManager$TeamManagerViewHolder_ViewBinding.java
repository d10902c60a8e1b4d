/*
 * Binds the name and comment text views of a team manager row into TeamManagerViewHolder and
 * releases them. The constructor finds each required view by id and casts it, and fails if a view
 * is missing or has the wrong type. unbind clears the holder reference first, so a second call
 * throws.
 */
package com.evlavo.fund.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpTeamManager$TeamManagerViewHolder_ViewBinding implements Unbinder {
    private AdpTeamManager.TeamManagerViewHolder target;

    @UiThread
    public AdpTeamManager$TeamManagerViewHolder_ViewBinding(AdpTeamManager.TeamManagerViewHolder target, View source) {
        this.target = target;

        target.mTvTeamManagerName = Utils.findRequiredViewAsType(source, R.id.tv_team_manager_name, "field 'mTvTeamManagerName'", TextView.class);
        // The field named mTvTeamMemberDes is bound to the tv_team_manager_comment id.
        target.mTvTeamMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_team_manager_comment, "field 'mTvTeamMemberDes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdpTeamManager.TeamManagerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTeamManagerName = null;
        target.mTvTeamMemberDes = null;
    }
}
