package com.evlavo.fund.user.account.idcardscan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.IdNoUtils;

public class FragVerifyFailA extends AbsHbFrag {

    @BindView(R.id.tv_idcard_info)
    TextView mTvIdCardInfo;
    @BindView(R.id.tv_upload_info)
    TextView mTvIdUploadInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_idcard_scan_fail;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            ActivityLauncher.finishWithResult((Object) this, (Bundle) null);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (UserCache.getUserInf() != null) {
            String custName = UserCache.getUserInf().getCustName();
            String idNo = UserCache.getUserInf().getIdNo();
            mTvIdCardInfo.setText(buildInfoText(custName, idNo));
            mTvIdUploadInfo.setText(buildUploadText(custName));
        }
    }

    private CharSequence buildInfoText(String name, String idNo) {
        String idNoFormat = IdNoUtils.mask(idNo);
        return "" + StringUtils.orDefault((Object) name, "") + "" +
                idNoFormat;
    }

    private CharSequence buildUploadText(String name) {
        return "" + StringUtils.orDefault((Object) name, "") +
                "";
    }
}
