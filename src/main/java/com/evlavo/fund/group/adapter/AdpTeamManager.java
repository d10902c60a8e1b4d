/*
 * Adapts a list of outerManagerpl protocol messages to team manager rows with a name and a comment
 * line. Rows are inflated from lay_team_manager_item with no parent. Each TeamManagerViewHolder
 * binds its two text views through ButterKnife in initView and fills them in initData, which needs
 * initView to have run first.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.FixedCompositeProto;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

// 投资团队-投资经理列表
public class AdpTeamManager extends com.evlavo.fund.base.adapter.BaseAdapter<FixedCompositeProto.outerManagerpl> {

    public AdpTeamManager(Context context, List<FixedCompositeProto.outerManagerpl> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_team_manager_item, null);
    }

    @Override
    protected AbsViewHolder<FixedCompositeProto.outerManagerpl> getViewHolder() {
        return new TeamManagerViewHolder();
    }

    class TeamManagerViewHolder extends AbsViewHolder<FixedCompositeProto.outerManagerpl> {
        @BindView(R.id.tv_team_manager_name)
        TextView mTvTeamManagerName;
        @BindView(R.id.tv_team_manager_comment)
        TextView mTvTeamMemberDes;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initData(FixedCompositeProto.outerManagerpl data, boolean isSelect) {
            // Both texts go through TextHelper.setText, the name with the flag 1 and the content
            // with 0, as that helper defines them.
            TextHelper.setText(mTvTeamManagerName, data.getName(), 1);
            TextHelper.setText(mTvTeamMemberDes, data.getContent(), 0);
        }
    }
}
