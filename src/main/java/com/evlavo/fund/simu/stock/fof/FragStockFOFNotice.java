/*
 * Shows a notice text taken from the "IT_VALUE_3" argument. When that text is empty, it shows an
 * empty-state image. All the work happens in initData; initView does nothing.
 */
package com.evlavo.fund.simu.stock.fof;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragStockFOFNotice extends AbsHbFrag {

    @BindView(R.id.tv_stock_fof_notice)
    TextView mTvFOFNotice;

    @BindView(R.id.iv_stock_fof_trade_notice)
    ImageView mIvEmpty;

    private String mNoticeText;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_stock_fof_notice_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            mNoticeText = bundle.getString("IT_VALUE_3");

            // With no bundle, mNoticeText stays null and the text view keeps whatever text the
            // layout gave it.
            mTvFOFNotice.setText(mNoticeText);
        }

        // The image is shown only when the text is empty, and is hidden otherwise.
        ViewUtils.setVisibility(mIvEmpty, StringUtils.isEmpty(mNoticeText) ? View.VISIBLE : View.GONE);
    }


}
