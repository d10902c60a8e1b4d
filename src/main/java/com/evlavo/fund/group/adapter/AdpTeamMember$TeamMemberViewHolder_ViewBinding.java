/*
 * Binds the avatar, name, job title and description views of a team member row into
 * TeamMemberViewHolder, and sets them to null again on unbind. Each lookup is by id with a cast to
 * the field's type, and it fails if the view is absent or has a different type. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.evlavo.fund.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpTeamMember$TeamMemberViewHolder_ViewBinding implements Unbinder {
    private AdpTeamMember.TeamMemberViewHolder target;

    @UiThread
    public AdpTeamMember$TeamMemberViewHolder_ViewBinding(AdpTeamMember.TeamMemberViewHolder target, View source) {
        this.target = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // The name id is taken from another package's R class, matching the holder's annotation.
        target.mTvName = Utils.findRequiredViewAsType(source, com.lanvilio.chinapay.R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
        target.mTvTeamMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_team_member_des, "field 'mTvTeamMemberDes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdpTeamMember.TeamMemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHead = null;
        target.mTvName = null;
        target.mTvJobTitle = null;
        target.mTvTeamMemberDes = null;
    }
}
