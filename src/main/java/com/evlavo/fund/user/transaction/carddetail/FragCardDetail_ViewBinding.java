/*
 * Connects a FragCardDetail instance to its inflated layout. The constructor looks up eleven views
 * under the given root by id and writes them into the fragment's fields. unbind later sets the
 * same fields to null, so the fragment holds none of these view references afterwards. The binding
 * keeps its target only between these two calls, and unbind can run just once.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.widget.NoScrollListView;

public class FragCardDetail_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value afterwards marks the bindings as
     * cleared.
     */
    private FragCardDetail target;

    public FragCardDetail_ViewBinding(FragCardDetail target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is missing under source or the view there is
        // not of the requested class. The quoted string names the field in that error message.
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'mTvBranch'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.TvBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_icon, "field 'TvBankCard'", ImageView.class);
        target.TvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_status, "field 'TvVerifyStatus'", TextView.class);
        target.TvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'TvBankCardName'", TextView.class);
        target.TvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_no, "field 'TvBankCardNo'", TextView.class);
        target.tvUpgradeQuota = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_quota, "field 'tvUpgradeQuota'", TextView.class);
        target.mLayModifyMobilel = Utils.findRequiredViewAsType(source, R.id.lay_modify_mobile, "field 'mLayModifyMobilel'", LinearLayout.class);
        target.listTips = Utils.findRequiredViewAsType(source, R.id.list_tips, "field 'listTips'", NoScrollListView.class);
        // Only this field is bound as a plain View, so any view class under v_divider is accepted.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        FragCardDetail target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a second unbind reaches the exception above
        // instead of running again.
        this.target = null;

        target.mTvMobile = null;
        target.mTvBranch = null;
        target.mTvSubmit = null;
        target.TvBankCard = null;
        target.TvVerifyStatus = null;
        target.TvBankCardName = null;
        target.TvBankCardNo = null;
        target.tvUpgradeQuota = null;
        target.mLayModifyMobilel = null;
        target.listTips = null;
        target.vDivider = null;
    }
}
