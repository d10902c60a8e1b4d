package com.evlavo.fund.user.account.idcardscan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.user.R;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.IdNoUtils;

public class FragUploadBeyond extends FragAbsUpload {
    @BindView(R.id.tv_idcard_name)
    TextView mIdCardName;
    @BindView(R.id.tv_idcard_no)
    TextView mIdCardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_idcard_upload_beyond;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            openUploadSelect(true);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CustInf custInf = UserCache.getUserInf();
        if (custInf != null) {
            String custName = custInf.getCustName();
            String idNo = custInf.getIdNo();
            mIdCardName.setText(formatName(custName));
            mIdCardNo.setText(formatIdNo(idNo));
        }
    }

    @Override
    public boolean handleBack(boolean bYes) {
        ActivityLauncher.finishWithCancel(this, null);
        return true;
    }

    @Override
    public void onScanResult(ScanData imageInfo) {
        ActivityLauncher.finishWithResult((Object) this, (Bundle) null);
    }

    private CharSequence formatName(String name) {
        return StringUtils.orDefault((Object) name, "--");
    }

    private CharSequence formatIdNo(String idNo) {
        return IdNoUtils.mask(idNo);
    }
}
