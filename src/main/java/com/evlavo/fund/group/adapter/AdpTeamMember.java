/*
 * Adapts a list of CrewMember protocol messages to team member rows with an avatar, name, job
 * title and description. createView inflates lay_team_member_item without a parent, and
 * getViewHolder returns a TeamMemberViewHolder. That holder binds its four views with ButterKnife
 * in initView and fills them from one member in initData.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.FixedCompositeProto;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

// 投资团队-团队成员列表
public class AdpTeamMember extends com.evlavo.fund.base.adapter.BaseAdapter<FixedCompositeProto.CrewMember> {

    public AdpTeamMember(Context context, List<FixedCompositeProto.CrewMember> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_team_member_item, null);
    }

    @Override
    protected AbsViewHolder<FixedCompositeProto.CrewMember> getViewHolder() {
        return new TeamMemberViewHolder();
    }

    class TeamMemberViewHolder extends AbsViewHolder<FixedCompositeProto.CrewMember> {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(com.lanvilio.chinapay.R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_job_title)
        TextView mTvJobTitle;
        @BindView(R.id.tv_team_member_des)
        TextView mTvTeamMemberDes;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initData(FixedCompositeProto.CrewMember data, boolean isSelect) {
            // Passes the image URL and the target view to ImageLoader, and how the image is
            // fetched is left to that helper.
            ImageLoader.loadImage(data.getImageUrl(), mIvHead);
            TextHelper.setText(mTvName, data.getName(), 1);
            String title = data.getTitle();
            // TextUtils.isEmpty is true for both null and "", so a missing title is written as
            // empty text instead of a bare separator; for example, the title "Analyst" is shown as
            // "  |  Analyst" after the name.
            if (!TextUtils.isEmpty(title)) {
                mTvJobTitle.setText("  |  " + title);
            } else {
                mTvJobTitle.setText("");
            }
            TextHelper.setText(mTvTeamMemberDes, data.getDesc(), 0);
        }
    }
}
