/*
 * Collects a user's real name, ID number and address, plus a tax-resident type picked from a
 * bottom popup, before account opening. On submit the input is validated and the ID is sent to
 * queryIdNoOpen. onReqNetFinished then launches either the bank-card step or the tax-resident
 * step, or offers login if the ID already has an account. parseArgument decides whether the screen
 * came from registration. That flag controls the skip menu item and what back does. Results of the
 * launched step come back through onActivityResult, which can finish this screen or replace
 * certInfo.
 */
package com.evlavo.fund.user.acctnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CrsInfo;
import com.evlavo.fund.user.entity.HbOneIdNoOpen;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.CompareUtils;
import com.evlavo.lib.utils.IdNoGenerator;
import com.evlavo.lib.utils.ValidateUtils;
import com.evlavo.router.provider.ICommonProvider;

import java.util.ArrayList;

@Deprecated
public class FragAccountCertInfoInput extends AbsHbFrag implements IReqNetFinished {
    /**
     * Bundle key for the boolean that says the screen was opened from registration. If the key is
     * missing, parseArgument treats it as true.
     */
    public final static String KEY_REGISTER_CER = "KEY_REGISGER_CER";
    /**
     * Handle type given to queryIdNoOpen. onReqNetFinished checks for it.
     */
    private final static int REQUEST_OPEN_STEP = 1;
    private final static int REQUEST_TAX_STEP = 1;
    private final static int REQUEST_LOGIN_CONFIRM = 2;
    /**
     * Request code for the next-step fragment. onActivityResult reads its result.
     */
    private final static int REQUEST_ROUTE_CODE = 200;
    @BindView(R.id.et_real_name)
    ClearableEdittext mEtRealName;
    @BindView(R.id.et_identify)
    ClearableEdittext mEtIdentify;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.tv_ocr_tax)
    TextView mTvOcrTax;
    @BindView(R.id.tv_submit)
    TextView mTvsubmit;

    /**
     * Spacing watcher on the ID field. On submit the number is read through its getText rather
     * than from the field.
     */
    private SpacingTextWatcher identityFormatter;
    private PopupWindow taxPopup;
    private String identityNo;
    private String realName;
    private String address;
    /**
     * Carries the user, identity and CRS data to the next step. A step that returns IT_BANK_INFO
     * replaces it.
     */
    private UserCertInfo certInfo = new UserCertInfo();

    /**
     * Code of the selected tax-resident type. It starts as CHINESE, changes when a popup row is
     * chosen, and decides which step is launched.
     */
    private String taxResidentType = RiskLevel2.TaxResidentType.CHINESE.getCode();
    private boolean fromRegistered;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_certivied_valid_layout;
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        // Submit starts disabled. The InputChecker below is bound to it with one rule per input
        // field.
        mTvsubmit.setEnabled(false);
        new InputChecker(mTvsubmit)
                .addValidator(new InputChecker.ValidationRule(0, mEtRealName))
                .addValidator(new InputChecker.ValidationRule(0, mEtIdentify))
                .addValidator(new InputChecker.ValidationRule(0, mEtAddress));
        // 21 is the length limit passed to the watcher for the spaced ID text.
        identityFormatter = new SpacingTextWatcher(mEtIdentify, 21)
                .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_IDENTITY);
        // Builds the popup from getActivity(), so it must run after the fragment is attached.
        initTaxPopup();
        mEtIdentify.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only debug builds fill in a generated ID number. Returning false lets the normal
                // long-press handling continue.
                if (ApiConfig.isDebug()) {
                    mEtIdentify.setText(IdNoGenerator.generate());
                }
                return false;
            }
        });

        mEtRealName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Debug-only shortcut that fills a fixed test name. It also returns false so the
                // default long-press behaviour still runs.
                if (ApiConfig.isDebug()) {
                    mEtRealName.setText("测试用户");
                }
                return false;
            }
        });
    }

    @Override
    protected void parseArgument(Bundle args) {
        // With null arguments nothing is set, fromRegistered stays false and certInfo has no phone
        // or hbone number.
        if (args != null) {
            fromRegistered = args.getBoolean(KEY_REGISTER_CER, true);
            certInfo.setFromRegisted(fromRegistered);
            if (fromRegistered) {
                // From registration, the hbone number and phone come from the IT_ID and IT_FROM
                // extras.
                String mUserHboneNo = args.getString("IT_ID");
                String mPhoneNo = args.getString("IT_FROM");
                certInfo.setUserOpenMobile(mPhoneNo);
                certInfo.setUserHboneNo(mUserHboneNo);
            } else {
                // Otherwise they come from the cached logged-in user. With no cached user info
                // both stay unset.
                if (com.evlavo.fund.user.UserCache.getUserInf() != null) {
                    String mUserHboneNo = com.evlavo.fund.user.UserCache.getCurrentUser().getHboneNo();
                    String mPhoneNo = com.evlavo.fund.user.UserCache.getUserInf().getMobile();
                    certInfo.setUserOpenMobile(mPhoneNo);
                    certInfo.setUserHboneNo(mUserHboneNo);
                }
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View btId) {
        int id = btId.getId();
        if (id == R.id.tv_tax_desc) {
            // The tip page opens only if the ARouter provider resolves. Otherwise the tap does
            // nothing.
            ICommonProvider commonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
            if (commonProvider != null) {
                commonProvider.routeTo(this, "NEW_POPUP_TIP", "", "", "1");
            }
        } else if (id == R.id.tv_ocr_tax) {
            toggleTaxPopup();
        } else if (id == R.id.tv_submit) {
            realName = mEtRealName.getText().toString().trim();
            // Upper-casing makes a lowercase x check character match the uppercase form.
            identityNo = identityFormatter.getText().toUpperCase();
            address = mEtAddress.getText().toString().trim();
            if (certInfo == null) {
                certInfo = new UserCertInfo();
            }
            // Marks the data as typed by hand rather than read by OCR.
            certInfo.setUserRegByOcr(false);
            certInfo.setUserRealName(realName);
            certInfo.setUserIdentNo(identityNo);
            certInfo.setUserAddress(address);
            // validateInput returns true when a field is invalid. It has already shown a tip, so
            // submission stops here.
            if (validateInput()) {
                return true;
            }
            // A loading message is shown before the asynchronous query. The reply arrives in
            // onReqNetFinished with handle type REQUEST_OPEN_STEP.
            showLoadingMsg("正在查询账号信息", false, false);
            com.evlavo.fund.user.AccountApi.queryIdNoOpen(identityNo, REQUEST_OPEN_STEP, this);
        }
        // Handled ids also fall through to the superclass handler.
        return super.onXmlBtClick(btId);
    }

    /**
     * Dialog tag 1. Only button position 3 reported for this tag finishes the screen with a null
     * result. Any other button just closes the dialog.
     */
    private void showSkipRealNameDialog() {
        DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int nTag, int nBtPos) {
                if (nTag == 1 && nBtPos == 3) {
                    BundleBuilder.finishWithResult(FragAccountCertInfoInput.this, null);
                }
            }
        });

        dialogManager.showDialog(getContext(),
                new DialogManager.Builder("取消", "确定", "暂不实名", "路过后,您可在\"我的-->实名认证\"中继续完成实名认证"), 1);
    }

    /**
     * Dialog tag 2. Button position 3 opens login and passes the entered ID number under
     * IT_ENTITY.
     */
    private void showCertExistsDialog() {
        DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int nTag, int nBtPos) {
                if (nTag == 2 && nBtPos == 3) {
                    LoginNavigator.navigate(FragAccountCertInfoInput.this, BundleBuilder.buildBundle("登录",
                            "IT_ENTITY", certInfo.getUserIdentNo()), 0, null, 128);
                }
            }
        });
        dialogManager.showDialog(getContext(), new DialogManager.Builder("取消", "登录", "证件已存在", "该身份证信息已存在，请直接登录"),
                2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the screen finishes when no data comes back or IT_ENTITY is true. Otherwise
        // certInfo takes the returned IT_BANK_INFO, so a second submit carries what the step
        // filled in. Other result codes are ignored.
        if (requestCode == REQUEST_ROUTE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle resultBundle = data.getExtras();
                    if (resultBundle.getBoolean("IT_ENTITY", false)) {
                        BundleBuilder.finishWithResult(this, null);
                    } else {
                        certInfo = resultBundle.getParcelable("IT_BANK_INFO");
                    }
                } else {
                    BundleBuilder.finishWithResult(this, null);
                }
            }
        } else if (requestCode == 102) {
            BundleBuilder.finishWithResult(this, null);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The skip item is hidden unless the screen came from registration.
        if (!certInfo.isFromRegisted()) {
            MenuItem addMenu = menu.findItem(R.id.menu_real_skip);
            addMenu.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_real_reg, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_real_skip) {
            showSkipRealNameDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyBack(boolean close) {
        // Temporary image paths are cleared on every back press, whether or not back is consumed.
        clearTempImages();
        // From registration, back is consumed and the skip dialog is shown instead of leaving.
        if (fromRegistered) {
            showSkipRealNameDialog();
            return true;
        }
        return super.onKeyBack(close);
    }

    private void clearTempImages() {
        FundApp.getApp().getMapObj().remove("KEY_TEMP_PATH_A");
        FundApp.getApp().getMapObj().remove("KEY_TEMP_PATH_B");
    }

    /**
     * 校验
     */
    private boolean validateInput() {
        // The name is checked before the ID, so at most one tip appears per submit.
        if (!ValidateUtils.validateRealName(realName).isValid()) {
            showTips("真实姓名格式不正确，请检查", false);
            return true;
        }
        if (!ValidateUtils.validateIdNo(identityNo).isValid()) {
            showTips("身份证号码格式不正确,请检查", false);
            return true;
        }
        return false;
    }

    /**
     * 注册查询
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Only the ID-open query is handled. A failed request or empty data ends here with no tip
        // or navigation.
        if (result.mReqOpt.getHandleType() == REQUEST_OPEN_STEP) {
            showLoadingDialog(null, 0);
            if (result.isSuccess() && null != result.mData) {
                HbOneIdNoOpen oneIdNoOpen = (HbOneIdNoOpen) result.mData;
                // Any openFlag other than "1" lets the flow continue to the next step.
                if (!CompareUtils.isEqual("1", oneIdNoOpen.getOpenFlag())) {
                    // 到下一步
                    CrsInfo crsInfo = new CrsInfo();
                    // A new CrsInfo is built on each submit, so it always holds the current popup
                    // selection.
                    crsInfo.setIndiTaxResidType(taxResidentType);
                    certInfo.setCrsInfo(crsInfo);
                    // Code "1" goes to bank-card binding. Every other code goes to the
                    // tax-resident details step first. Both return under REQUEST_ROUTE_CODE.
                    if (CompareUtils.isEqual(taxResidentType, "1")) {
                        RouterHelper.launchFrag(this, "/user/FragAccountOpenStep3",
                                BundleBuilder.buildBundle("绑定银行卡", "IT_ENTITY"
                                        , certInfo), REQUEST_ROUTE_CODE);
                    } else {
                        RouterHelper.launchFrag(this, "/user/FragAccountTaxStep1",
                                BundleBuilder.buildBundle("税收居民信息", "IT_ENTITY"
                                        , certInfo), REQUEST_ROUTE_CODE);
                    }
                    return;
                }
                // openFlag "1" means the ID already has an account, so the user is offered login
                // instead.
                showCertExistsDialog();
            }
        }
    }

    /**
     * Fills the list with the description of each TaxResidentType in enum order. The click handler
     * relies on that order to map a row position back to a constant.
     */
    private void initTaxPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.pop_tax_select_layout, null);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_tax_close);
        TextView title = (TextView) contentView.findViewById(R.id.tv_tax_title);
        title.setText("税收居民身份");
        ListView listView = (ListView) contentView.findViewById(R.id.lv_tax);
        listView.setDividerHeight(1);
        RiskLevel2.TaxResidentType[] taxTypeArray = RiskLevel2.TaxResidentType.values();
        ArrayList<String> resultList = new ArrayList<>();
        for (int i = 0; i < taxTypeArray.length; i++) {
            resultList.add(taxTypeArray[i].getDescribe());
        }
        TaxPopAdapter taxPopAdapter = new TaxPopAdapter(getActivity(), resultList);
        listView.setAdapter(taxPopAdapter);
        taxPopup = new ContentPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        taxPopup.setAnimationStyle(R.style.TaxAnimationFade);
        // A non-null background, even without a bitmap, lets the PopupWindow close on outside
        // touches on older platform versions.
        taxPopup.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleTaxPopup();
                // position indexes values() in the same order used to build the list. For example,
                // row 0 is the first declared constant.
                RiskLevel2.TaxResidentType taxResidentType = RiskLevel2.TaxResidentType.values()[position];
                mTvOcrTax.setText(taxResidentType.getDescribe());
                FragAccountCertInfoInput.this.taxResidentType = taxResidentType.getCode();
                // The adapter keeps the chosen index, so the row is shown as selected when the
                // popup opens again.
                taxPopAdapter.setSelectedIndex(position);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTaxPopup();
            }
        });
    }

    /**
     * Opens or closes the popup, anchored at the bottom of the window.
     */
    private void toggleTaxPopup() {
        if (taxPopup.isShowing()) {
            taxPopup.dismiss();
        } else {
            taxPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }
}
