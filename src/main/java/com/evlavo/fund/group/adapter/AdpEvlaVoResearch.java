/*
 * Adapts a list of EvlaVoResearch entries to list rows that show an icon, a title and a text. The
 * base adapter receives the context and the list. createView supplies a fresh row view and
 * getViewHolder supplies a holder. The holder's initView binds the row's views with ButterKnife,
 * and its initData copies one entry's icon resource id, title and content into them.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.entity.EvlaVoResearch;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

// 研究条目列表
public class AdpEvlaVoResearch extends AbsAdapter<EvlaVoResearch> {

    public AdpEvlaVoResearch(Context context, List<EvlaVoResearch> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        // The row is inflated with no parent, so it is not attached to the list here.
        return mInflater.inflate(R.layout.lay_evlavo_research_item, null);
    }

    @Override
    protected AbsViewHolder<EvlaVoResearch> getViewHolder() {
        return new HBResearchViewHolder();
    }

    class HBResearchViewHolder extends AbsViewHolder<EvlaVoResearch> {

        @BindView(R.id.iv_research_icon)
        ImageView mIvResearchIcon;
        @BindView(com.evlavo.fund.chart.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initData(EvlaVoResearch data, boolean isSelect) {
            mIvResearchIcon.setImageResource(data.getIconResId());
            mTvTitle.setText(data.getTitle());
            mTvContent.setText(data.getContent());
        }
    }
}
