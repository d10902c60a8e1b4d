/*
 * Shows a bank card number recognised by OCR, with the cropped card image, so the user can check
 * or correct it before it goes back to the calling activity. parseArgs fills the views from the
 * arguments, so initViews must already have run. The submit button returns the edited text as
 * scan_result with RESULT_OK, and the back key returns RESULT_CANCELED; both paths finish the host
 * activity.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.android.analytics.annotation.pv.PvInfo;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.ViewUtils;

/**
 * OCR识别结果页面
 * 显示识别出的银行卡号，供用户确认或修正
 */
@PvInfo(name = "添加银行卡-核对卡号", className = "FragBankOcrResult", pageId = "264440", level = "3")
public class FragBankOcrResult extends AbsHbFrag {

    /**
     * Pixel colours from the PicR argument, one int per pixel row by row, turned into a 400 × 80
     * ARGB bitmap; if it is null the image view stays empty.
     */
    private int[] picRect;

    /** 银行卡图片 */
    ImageView ivBankCard;

    /** 银行卡号 */
    EditText etBankCode;

    /** 确认按钮 */
    TextView tvSubmit;

    LinearLayout layScale;

    /**
     * 银行卡展示图片宽
     */
    private final static int IMAGE_WIDTH = 400;
    /**
     * 银行卡展示图片高
     */
    private final static int IMAGE_HEIGHT = 80;

    private String bankCode;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_bank_ocr_result;
    }

    @Override
    protected void setupViews(View contentView, Bundle params) {
        initViews(contentView);

        // Passes a ratio of 450/600 = 0.75; layScale is only set by initViews just above, so this
        // call must stay after it.
        ViewUtils.centerChildren(layScale, 450f / 600f, true);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        picRect = bundle.getIntArray("PicR");
        char[] sr = bundle.getCharArray("StringR");
        int success = bundle.getInt("Success", 0);
        // Views are filled only when Success is 2; any other value, including the default 0 when
        // the key is absent, leaves them empty.
        if (success == 2) {
            if (sr != null) {
                bankCode = String.valueOf(sr);
                etBankCode.setText(bankCode);
                etBankCode.setTypeface(Typeface.DEFAULT_BOLD);
                // Caps input at the recognised length, so with a 16-character result the user can
                // overwrite digits but never type a 17th.
                etBankCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bankCode.length())});
                // Puts the cursor after the last character so corrections start from the end.
                etBankCode.setSelection(etBankCode.getEditableText().length());
            }

            if (picRect != null) {
                // The array must hold at least IMAGE_WIDTH × IMAGE_HEIGHT = 400 × 80 = 32,000
                // pixels.
                Bitmap mBitmap = Bitmap.createBitmap(picRect, IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
                ivBankCard.setImageBitmap(mBitmap);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews(View rootView) {
        ivBankCard = (ImageView) rootView.findViewById(R.id.iv_bank_card);
        etBankCode = (EditText) rootView.findViewById(R.id.et_bank_code);
        tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
        layScale = (LinearLayout) rootView.findViewById(R.id.lay_scale);
    }


    /**
     * 返回扫描结果
     */
    private void returnScanResult() {
        LogUtils2.logVerbose("DebugRouter", "setCameraResult");
        Intent intent = new Intent();
        // Sends the field's current text rather than bankCode, so any correction the user made is
        // what the caller receives.
        intent.putExtra("scan_result", etBankCode.getText().toString());
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        getHostActivity().finish();
    }

    @Override
    public boolean onKeyBack(boolean isBack) {
        getHostActivity().setResult(Activity.RESULT_CANCELED);
        getHostActivity().finish();
        // The cancel result is set and the activity finished before the base handler still runs.
        return super.onKeyBack(isBack);
    }

    @Override
    public boolean onXmlBtClick(View vId) {
        int i = vId.getId();
        if (i == R.id.tv_submit) {
            returnScanResult();
        }
        return super.onXmlBtClick(vId);
    }
}
