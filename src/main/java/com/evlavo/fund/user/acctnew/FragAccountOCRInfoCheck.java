/*
 * Shows the identity fields read from an ID-card scan so the user can confirm or edit them, adds a
 * tax-residency choice, and sends the result to the next account-opening step. initView sets up
 * the submit gating and builds the tax popup. initData fills the name, address and ID-number
 * fields from a saved UserCertInfo and loads the cropped images from the app cache. On submit,
 * onXmlBtClick trims the fields, checks them with validateInput and writes them, plus a CrsInfo,
 * into certInfo. It then launches the bank-card step or the tax step depending on taxResidentCode,
 * and onActivityResult either closes this screen or takes back the entity that step returned.
 */
package com.evlavo.fund.user.acctnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.R2;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxStep1;
import com.evlavo.fund.user.entity.CrsInfo;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidateUtils;
import com.evlavo.lib.widget.BasePopupWindow;
import com.evlavo.router.provider.ICommonProvider;

import java.util.ArrayList;

public class FragAccountOCRInfoCheck extends AbsHbFrag {
    @BindView(R2.id.iv_ocr_name)
    ImageView mIvOcrName;
    @BindView(R2.id.et_ocr_name)
    EditText mEtOcrName;
    @BindView(R2.id.et_ocr_address)
    TextView mTvOcrAddress;
    @BindView(R2.id.iv_ocr_idno)
    ImageView mIvOcrIdNo;
    @BindView(R2.id.tv_ocr_idno)
    TextView mTvOcrIdNo;
    @BindView(R2.id.tv_ocr_tax)
    TextView mTvOcrTax;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;

    private String userRealName;
    private String userIdentNo;
    private String userAddress;
    /**
     * Defaults to the CHINESE resident type's code until the user picks a row in the tax popup;
     * onXmlBtClick compares it with "1" to choose the next screen.
     */
    private String taxResidentCode = RiskLevel2.TaxResidentType.CHINESE.getCode();

    /**
     * Built once in initTaxPopup, which initView calls, so toggleTaxPopup depends on initView
     * having run first.
     */
    private BasePopupWindow taxPopup;
    /**
     * Set here only from the saved state in initData; if it is still null at submit a new
     * UserCertInfo is created, and onActivityResult may replace it with the object the next step
     * returns.
     */
    private UserCertInfo certInfo;
    /**
     * Both cropped images come from the app cache under NAME_BITMAP and IDNO_BITMAP, not from the
     * bundle.
     */
    private Bitmap nameBitmap;
    private Bitmap idNoBitmap;
    /**
     * One request code serves both next-step screens, so onActivityResult handles their results
     * the same way.
     */
    private final static int REQUEST_NEXT_STEP = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_ocr_valid_layout;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Submit starts disabled; the InputChecker below is given the button and the three text
        // fields, each with rule type 0.
        mTvSubmit.setEnabled(false);
        new InputChecker(mTvSubmit)
                .addValidator(new InputChecker.ValidationRule(0, mEtOcrName))
                .addValidator(new InputChecker.ValidationRule(0, mTvOcrAddress))
                .addValidator(new InputChecker.ValidationRule(0, mTvOcrIdNo));
        initTaxPopup();
        // In debug builds a long press fills the ID number with random test data; returning false
        // leaves the long press unconsumed.
        mTvOcrIdNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ApiConfig.isDebug()) {
                    mTvOcrIdNo.setText(com.evlavo.lib.utils.TestDataUtils.randomIdNo());
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When savedInstanceState is null this method sets nothing, leaving the fields as laid out
        // and certInfo null.
        if (savedInstanceState != null) {
            certInfo = savedInstanceState.getParcelable("IT_ENTITY");
            if (certInfo != null) {
                // Empty values are skipped, so a field keeps whatever text it already has.
                if (!StringUtils.isEmpty(certInfo.getUserRealName())) {
                    mEtOcrName.setText(certInfo.getUserRealName());
                }
                if (!StringUtils.isEmpty(certInfo.getUserAddress())) {
                    mTvOcrAddress.setText(certInfo.getUserAddress());
                }
                if (!StringUtils.isEmpty(certInfo.getUserIdentNo())) {
                    mTvOcrIdNo.setText(certInfo.getUserIdentNo());
                }

                nameBitmap = (Bitmap) FundApp.getApp().getCache().get("NAME_BITMAP");
                idNoBitmap = (Bitmap) FundApp.getApp().getCache().get("IDNO_BITMAP");

                if (nameBitmap!= null) {
                    int width = nameBitmap.getWidth();
                    int height = nameBitmap.getHeight();
                    // The name image gets a fixed 30dp height and a width that keeps its aspect
                    // ratio: a 300x60 bitmap with 30dp equal to 90px gives 300*90 = 27000, divided
                    // by 60f = 450px wide.
                    int heightDp = DensityUtils.dp2px(30);// 定高30dp
                    ViewGroup.LayoutParams layoutParams = mIvOcrName.getLayoutParams();
                    layoutParams.width = (int) (width * heightDp / (float) height);
                    layoutParams.height = heightDp;
                    mIvOcrName.setLayoutParams(layoutParams);
                    mIvOcrName.setImageBitmap(nameBitmap);
                }

                // The ID-number image is set as is; the view keeps its layout size.
                if (idNoBitmap != null) {
                    mIvOcrIdNo.setImageBitmap(idNoBitmap);
                }
            }
        }
    }


    @Override
    public boolean onXmlBtClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_tax_desc) {
            //税收居民身份描述弹窗
            ARouter.getInstance().navigation(ICommonProvider.class).routeTo(getActivity(), "POPUP_TIP", "", "", new Object[]{"1"});
        } else if (viewId == R.id.tv_ocr_tax) {
            // Opens the popup, or closes it when it is already showing.
            toggleTaxPopup();

        } else if (viewId == R.id.tv_submit) {
            //提交校验
            userRealName = mEtOcrName.getText().toString().trim();
            // The trimmed values are stored in the member fields first, because validateInput
            // reads those fields, not the views.
            userIdentNo = mTvOcrIdNo.getText().toString().trim();
            userAddress = mTvOcrAddress.getText().toString().trim();

            // validateInput returns true on failure, so a bad name or ID number stops here after
            // its tip and leaves certInfo unchanged.
            if (validateInput()) return true;

            if (certInfo == null) {
                certInfo = new UserCertInfo();
            }

            certInfo.setUserAddress(userAddress);
            certInfo.setUserRealName(userRealName);
            certInfo.setUserIdentNo(userIdentNo);

            // A new CrsInfo holding only the residency type replaces any earlier one on each
            // submit.
            CrsInfo crsInfo = new CrsInfo();
            crsInfo.setIndiTaxResidType(taxResidentCode);
            certInfo.setCrsInfo(crsInfo);

            // Code "1" goes straight to the bank-card step, and any other code goes to the
            // tax-information step; both receive certInfo under IT_ENTITY.
            if (StringUtils.isEqual(taxResidentCode, "1")) {
                ActivityLauncher.startForResult(this, AtyEmpty.class, FragAccountOpenStep3.class.getName(),
                        ActivityLauncher.createArgs("绑定银行卡", "IT_ENTITY", certInfo), REQUEST_NEXT_STEP);
            } else {
                ActivityLauncher.startForResult(this, AtyEmpty.class, FragAccountTaxStep1.class.getName(),
                        ActivityLauncher.createArgs("税收居民信息", "IT_ENTITY", certInfo), REQUEST_NEXT_STEP);
            }

        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, or that carry no Intent, are ignored.
        if (requestCode == REQUEST_NEXT_STEP && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // A boolean is read under IT_ENTITY. When it is true this screen finishes with no
            // result; otherwise certInfo becomes the parcelable under IT_BANK_INFO, which is null
            // if that key is absent.
            boolean skipRealName = bundle.getBoolean("IT_ENTITY", false);
            if (skipRealName) {
                ActivityLauncher.finish(this, (Bundle) null);
            } else {
                certInfo = bundle.getParcelable("IT_BANK_INFO");
            }
        }
    }

    private boolean validateInput() {
        // The name is checked before the ID number, so when both are wrong only the name tip is
        // shown.
        if (!ValidateUtils.checkRealName(userRealName).isValid()) {
            showTips("真实姓名格式不正确，请检查", false);
            return true;
        }
        if (!ValidateUtils.checkIdNo(userIdentNo).isValid()) {
            showTips("身份证号码格式不正确,请检查", false);
            return true;
        }
        return false;
    }

    private void initTaxPopup() {
        // Inflated without a parent, so the root's XML layout params are not applied; the popup's
        // size comes from the constructor below.
        View root = getActivity().getLayoutInflater().inflate(R.layout.pop_tax_select_layout, null);
        ImageView ivClose = (ImageView) root.findViewById(R.id.iv_tax_close);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_tax_title);
        tvTitle.setText("税收居民身份");
        ListView lvTax = (ListView) root.findViewById(R.id.lv_tax);

        lvTax.setDividerHeight(1);
        // Rows hold the enum descriptions in declaration order, so a list position maps back
        // through values()[position] in the click listener.
        RiskLevel2.TaxResidentType[] taxResidentTypes = RiskLevel2.TaxResidentType.values();
        final ArrayList<String> taxResidents = new ArrayList<String>();
        for (int i = 0; i < taxResidentTypes.length; i++) {
            taxResidents.add(taxResidentTypes[i].getDescribe());
        }

        final TaxPopAdapter adapter = new TaxPopAdapter(getActivity(), taxResidents);
        lvTax.setAdapter(adapter);

        // Full width, wrapped height and focusable, with a background drawable that has no bitmap.
        taxPopup = new BasePopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        taxPopup.setAnimationStyle(R.style.TaxAnimationFade);
        taxPopup.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));

        lvTax.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first; then the label, the residency code and the adapter's
                // highlighted row are updated together from the same enum entry.
                toggleTaxPopup();
                RiskLevel2.TaxResidentType select = RiskLevel2.TaxResidentType.values()[position];
                mTvOcrTax.setText(select.getDescribe());
                taxResidentCode = select.getCode();
                adapter.setSelectedIndex(position);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏或显示
                toggleTaxPopup();
            }
        });

    }

    /**
     * Shown at the bottom of contentView, a field of the base fragment.
     */
    private void toggleTaxPopup() {
        if (taxPopup.isShowing()) {
            taxPopup.dismiss();
        } else {
            taxPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }
}
