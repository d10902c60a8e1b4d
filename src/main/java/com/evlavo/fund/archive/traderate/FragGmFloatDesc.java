/*
 * Shows the floating management fee description that FragGMTradeNotice passes under IT_VALUE_1, in
 * a TextView bound through the Butter Knife annotation.
 */
package com.evlavo.fund.archive.traderate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.StringUtils;

/**
 * 浮动管理费说明
 */
public class FragGmFloatDesc extends AbsHbFrag {

    @BindView(R.id.tv_gm_float_content)
    TextView mTvSoundContent;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_gm_float_desc_layout;
    }

    @Override
    protected void initView(View vRoot, Bundle savedInstanceState) {}

    @Override
    protected void initData(Bundle bundle) {
        // A null bundle leaves the text untouched, while missing or empty content is shown as an
        // empty string.
        if (null != bundle) {
            String content = bundle.getString("IT_VALUE_1", "");
            if (StringUtils.isEmpty(content)) {
                content = "";
            }
            mTvSoundContent.setText(content);
        }
    }

}
