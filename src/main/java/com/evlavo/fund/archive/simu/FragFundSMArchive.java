/*
 * Fragment that shows a private fund's company and managers in two text views. Its initView and
 * initData do nothing, so the views only get text when a caller passes archive data to
 * bindArchive, which tidies the manager string before displaying it.
 */
package com.evlavo.fund.archive.simu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.common.proto.SimuArchiveProto;

import evlavo.android.palmfund.R;

public class FragFundSMArchive extends BaseFragment {
    @BindView(R.id.tv_company_name)
    TextView mTvFundCompany;
    @BindView(R.id.tv_manager)
    TextView mTvFundManager;
    
    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_sm_archive;
    }
    
    @Override
    protected void initView(View containerView, Bundle savedInstanceState) {
    
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
    
    }
    
    public void bindArchive(SimuArchiveProto.SimuArchiveProtoInfo info) {
        // A null info leaves both text views as they are.
        if (info != null) {
            String managers = info.getManagers();
            String fundCompay = info.getCompany();
            try {
                // 去掉经理列表末尾多余的分隔符
                if (managers != null && managers.length() > 0){
                    // Only one trailing comma, full-width comma or enumeration mark is removed, so
                    // "A,B," becomes "A,B" but "A,," becomes "A,".
                    if (managers.endsWith(",") || managers.endsWith("，") || managers.endsWith("、")){
                        managers = managers.substring(0, managers.length() - 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvFundManager.setText(managers);
            mTvFundCompany.setText(fundCompay);
        }
    }
    
}
