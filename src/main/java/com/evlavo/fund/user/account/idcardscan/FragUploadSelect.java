package com.evlavo.fund.user.account.idcardscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.idcardscan.biz.CardImageInfo;
import com.evlavo.fund.user.account.idcardscan.mvp.FragOcrBase;
import com.evlavo.fund.user.account.idcardscan.mvp.OcrContract;
import com.evlavo.fund.user.account.idcardscan.mvp.OcrPresenter;

/**
 * 身份证上传页面
 */
public class FragUploadSelect extends FragOcrBase {

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mTvNoIdCard.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean beyond = savedInstanceState.getBoolean("IT_TYPE");
        new OcrPresenter(this, getActivity(), beyond);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            if (presenter != null) presenter.submit();
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean handleBack(boolean bYes) {
        ActivityLauncher.finishWithCancel(this, null);
        return true;
    }

    @Override
    public void setPresenter(OcrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOcrResult(boolean success, CardImageInfo cardImageBean, String error) {
        if (success) {
            cardImageBean.setBitmapA(null);
            cardImageBean.setBitmapB(null);
            Intent intent = new Intent();
            intent.putExtra("IT_ENTITY", cardImageBean);
            ActivityLauncher.finishWithResult(FragUploadSelect.this, ActivityLauncher.toBundle(intent));
        } else {
            showTip(error, false);
        }
    }
}
