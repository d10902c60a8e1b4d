/*
 * Retry screen shown after the ID card upload fails. The submit button uploads the certification
 * data from "IT_ENTITY" again, and the next-step button finishes the activity. A successful upload
 * also finishes it, while a failed one leaves the screen open for another attempt.
 */
package com.evlavo.fund.user.acctnew;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.idcard.upload.UploadCallback;

/**
 *   上传失败页
 */
public class FragUploadFail extends AbsHbFrag implements UploadCallback {

    private UserCertInfo certInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_idcard_upload_fail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        certInfo = savedInstanceState.getParcelable("IT_ENTITY");

    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            uploadIdCard();
        } else if (id == R.id.tv_next_step) {
            getActivity().finish();
        }
        return super.onXmlBtClick(v);
    }

    private void uploadIdCard() {
        // The context is checked before the loading message appears; the upload reports back
        // through the two callbacks below.
        if(getContext() == null) return;
        showLoadingMsg("正在上传身份证信息...",true ,true);
        new ScanResultUploader().uploadScanResult(certInfo,this);
    }

    @Override
    public void onUploadSuccess() {
        // The success callback may arrive after the activity is gone or finishing; in that case
        // nothing is done.
        if (getActivity() != null && !getActivity().isFinishing()) {
            showLoadingDialog(null, 0);
            getActivity().finish();
        }

    }

    @Override
    public void onUploadFailed(String msg) {
        showLoadingDialog(null, 0);
    }



}
