/*
 * Fragment for the recommended group's team introduction. It only names its layout to the base
 * class, so its content comes from lay_recommend_group_team_intro.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;

public class FragRecommendGroupTeamIntro extends AbsHbFrag {
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.lay_recommend_group_team_intro;
    }
    
    /**
     * 初始化view
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    
    }
    
    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    
    }
}
