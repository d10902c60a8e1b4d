/*
 * Shows one team member's picture, name, organization, job title and description. initData reads
 * an SmFOFTeamItem parceled under "IT_ENTITY" from the Bundle it receives and copies its fields
 * into the string fields. It then writes those values to the views injected through @BindView, so
 * binding must have happened before initData runs.
 */
package com.evlavo.fund.simu.stock.fof;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFOFTeamItem;

/**
 * 管理团队成员详情页面
 */


public class FragSmStockMgrTeamDetails extends AbsHbFrag
{
    @BindView(R.id.iv_org_team_logo)
    ImageView mIvPic;
    @BindView(R.id.tv_mgr_team_leader)
    TextView mTvTeamLeader;
    @BindView(R.id.tv_org_team_company)
    TextView mTvTeamCompany;
    @BindView(R.id.tv_mgr_team_job)
    TextView mTvTeamJob;
    @BindView(R.id.tv_mgr_team_desc)
    TextView mTvTeamDesc;

    /**
     * These hold the member's values between reading the Bundle and filling the views; they stay
     * null when no item is found.
     */
    private String leaderName;
    private String companyName;
    private String jobTitle;
    private String desc;
    private String logoUrl;

    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_sm_stock_mgr_team_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState)
    {
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Only the Bundle passed in is read. With a null Bundle or no item, every text view
        // receives a null value with "--" as the fallback argument, and the image loader gets a
        // null URL.
        if(savedInstanceState!=null){
            SmFOFTeamItem item=savedInstanceState.getParcelable("IT_ENTITY");
            if(item!=null){
                logoUrl=item.getLogo();
                leaderName =item.getName();
                companyName =item.getOrganization();
                jobTitle=item.getTitle();
                desc=item.getDesc();
            }
        }
        mTvTeamLeader.setText(FormatUtils.formatValue(leaderName,0,"--"));
        mTvTeamCompany.setText(FormatUtils.formatValue(companyName,0,"--"));
        mTvTeamJob.setText(FormatUtils.formatValue(jobTitle,0,"--"));
        mTvTeamDesc.setText(FormatUtils.formatValue(desc,0,"--"));
        ImageLoader.displayImage(logoUrl,mIvPic);
    }


}
