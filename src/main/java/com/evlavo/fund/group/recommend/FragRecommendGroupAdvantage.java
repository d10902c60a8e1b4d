/*
 * Fragment for the recommended group's advantages section. It only names its layout to the base
 * class, so what it shows comes from lay_recommend_group_advantage.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;

public class FragRecommendGroupAdvantage extends AbsHbFrag {
    
    
    /**
     * 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.lay_recommend_group_advantage;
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
