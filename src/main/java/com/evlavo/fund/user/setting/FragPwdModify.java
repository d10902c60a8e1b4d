/*
 * Screen that either changes the password (ModifyReq type 4) or starts a reset (type 2), chosen by
 * the ModifyReq passed as IT_ENTITY. initArgs relabels the two inputs for the type. submit
 * validates them and then either calls AccountApi.changePassword or asks for an SMS code through
 * queryUserInfo. onReqNetFinished tells the replies apart by handle type 1 or 2. A successful code
 * request stores an MD5 digest of the ID and mobile and opens FragPwdReset through openResetPage,
 * and a RESULT_OK for request code 32 finishes the hosting activity.
 */
package com.evlavo.fund.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragDlgUserType;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.HexCodec;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 修改密码
 */
public class FragPwdModify extends AbsHbFrag implements IReqNetFinished, FragDlgUserType.UserTypeListener {
    /**
     * Values handed to ClearableEdittext.setClearType by applyClearType: PASSWORD for the numeric
     * password mode, TEXT for the ID and mobile mode.
     */
    private static final int CLEAR_TYPE_PASSWORD = 1;
    private static final int CLEAR_TYPE_TEXT = 2;

    @BindView(R.id.et_input_one)
    ClearableEdittext mEtOne;
    @BindView(R.id.et_input_two)
    ClearableEdittext mEtTwo;

    @BindView(R.id.tv_input_one)
    TextView mTvOne;
    @BindView(R.id.tv_input_two)
    TextView mTvTwo;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_hb_pay_forget_pwd)
    TextView mTvPayForgetPwd;

    /**
     * Read from IT_ENTITY; when it is null, modType stays 0, no relabelling happens and submit
     * matches no case, so it does nothing.
     */
    private ModifyReq modifyReq = null;
    /**
     * Defaults to "0". It decides whether the first input is upper-cased and checked as an
     * identity number, and it is sent with the code request.
     */
    private String userType = "0";
    /**
     * MD5 hex of "ident-mobile" from the last successful code request, null until then; submit
     * compares against it to skip a new request for unchanged input.
     */
    private String identityHash = null;

    private int modType;
    /**
     * Both formatters are created only in mode 2, and submit and onReqNetFinished read the inputs
     * through them, so those paths depend on mode 2 having been set up.
     */
    private SpacingTextWatcher identityFormatter;
    private SpacingTextWatcher mobileFormatter;

  /**
   * Reused by every openResetPage call, so a deal number stored by an earlier request stays in it
   * when a later call passes null.
   */
  UserCertInfo certInfo =new UserCertInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pwd_modify;
    }

    @Override
    protected void initView(View root, Bundle bundle) {
        // Submit starts disabled; enabling it is left to the InputChecker built on the submit view
        // and both inputs.
        mTvSubmit.setEnabled(false);
        new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(0, mEtOne))
        .addValidator(new InputChecker.ValidationRule(0, mEtTwo));
   
        // The forgot-password link reopens this fragment in mode 2 with request code 32, the same
        // code onActivityResult checks.
        mTvPayForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = BundleBuilder.build("重置交易密码");
                bd.putParcelable("IT_ENTITY", new ModifyReq(2));
                RouterHelper.launchFrag(FragPwdModify.this, "/user/FragPwdModify", bd, 32);
            }
        });
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // IT_ID carries the user type. When it is empty, the logged-in user's card type is used,
        // then "0". Without a bundle the field keeps its initial "0".
        if (bundle != null) {
            modifyReq = bundle.getParcelable("IT_ENTITY");
            this.userType = bundle.getString("IT_ID");
            if (StringUtils.isEmpty(this.userType) && UserCache.getCurrentUser().isLogined()) {
                this.userType = UserCache.getCurrentUser().getCardType();
            }
            if (StringUtils.isEmpty(this.userType)) {
                this.userType = "0";
            }
        }

        if (modifyReq != null) {
            modType = modifyReq.getType();
            // Mode 2 turns the fields into ID number and mobile with spacing formatters and text
            // clearing. Mode 4 makes both fields numeric passwords and shows the forgot-password
            // link. Any other type keeps the layout defaults.
            switch (modType) {
                case 2:
                    mTvPayForgetPwd.setVisibility(View.GONE);
                    mTvOne.setText("身份证");
                    mTvTwo.setText("手机号");
                    mTvSubmit.setText("下一步");
                    mEtOne.setHint("18位身份证号");
                    mEtTwo.setHint("11位手机号");
                    mEtOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mEtTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    identityFormatter = new SpacingTextWatcher(mEtOne, 21)
                        .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_IDENTITY);
                    mobileFormatter = new SpacingTextWatcher(mEtTwo, 13)
                        .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
                    applyClearType(false);
                    AnalyticsHelper.trackPage(getActivity(), "FragPwdModify_reset");
                    break;
                case 4:
                    mTvPayForgetPwd.setVisibility(View.VISIBLE);
                    mTvOne.setText("原密码");
                    mTvTwo.setText("新密码");
                    mEtOne.setHint("6位纯数字");
                    mEtTwo.setHint("6位纯数字");
                    mEtOne.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    mEtTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    applyClearType(true);
                    AnalyticsHelper.trackPage(getActivity(), "FragPwdModify_modify");
                    break;
            }
        }
        mEtOne.requestFocus();
        ViewUtils.setSoftInputShown(mEtOne, true);
    }

    private void applyClearType(boolean finalPwd) {
        int type = finalPwd ? CLEAR_TYPE_PASSWORD : CLEAR_TYPE_TEXT;
        mEtOne.setClearType(type);
        mEtTwo.setClearType(type);
    }

    /**
     * Only validates: it checks the old password against the user's card id, checks the new one
     * only if the old passed, and returns the first error message, or null when both pass.
     */
    private String encryptWithCardId(String oldPwd, String newPwd) {
      String cardId=UserCache.getCurrentUser().getCardId();
        String result = ValidationUtils.validatePassword(oldPwd, cardId, 0);
        if (result == null) {
            result = ValidationUtils.validatePassword(newPwd, cardId, 0);
        }
        return result;
    }

    private void submit() {
        String errVal;
        switch (modType) {
            case 2: {
                // The text comes from the formatters rather than the raw fields. The ID is
                // upper-cased and validated only for user type "0"; any other type only has to be
                // non-empty.
                String identNo = identityFormatter.getText();
                String openMobile = mobileFormatter.getText();
                // 校验身份证
                if ("0".equals(userType)) {
                    identNo = identNo.toUpperCase();
                    errVal = ValidationUtils.validateIdentity(identNo, false);
                } else {
                    if (StringUtils.isEmpty(identNo)) {
                        errVal = "用户名不能为空";
                    } else {
                        errVal = null;
                    }
                }
                // 校验手机号
                if (errVal == null) {
                    errVal = ValidationUtils.validateMobile(openMobile);
                    // A mobile starting with "+" loses its first three characters, e.g. "+001234"
                    // becomes "1234".
                    if (errVal == null && openMobile.startsWith("+")) {
                        openMobile = openMobile.substring(3);
                    }
                }
                if (errVal == null) {
                    // Example: the first tap with "12345X" and "1234" requests a code and stores
                    // md5("12345X-1234"). Tapping again with the same input opens the reset page
                    // with a null deal number, so certInfo keeps the earlier one.
                    if (identityHash == null) {
                        queryUserInfo(identNo, openMobile);
                    } else {// 如果返回的账户信息不为空，则表示存在验证码，此时应先检查账户信息是否修改，若修改，则进行确认，否则直接进入密码设置页面。
                        StringBuffer hashStr = new StringBuffer().append(identNo).append('-').append(openMobile);
                        if (StringUtils.equals(identityHash, HexCodec.md5Hex(hashStr.toString()))) {
                            openResetPage(identNo, openMobile, null);
                        } else {
                            queryUserInfo(identNo, openMobile);
                        }
                    }
                } else {
                    showToast(errVal, false);
                }
                break;
            }
            case 4: {
                // Both values are trimmed and validated, then sent with the user's getHboneNo
                // value and handle type 1; the new password is passed before the old one.
                String password = mEtOne.getText().toString().trim();
                String resetPwd = mEtTwo.getText().toString().trim();
                errVal = encryptWithCardId(password, resetPwd);
                if (errVal == null) {
                    showLoadingMsg("提交修改...", false, false);

                    AccountApi.changePassword(UserCache.getCurrentUser().getHboneNo(), resetPwd, password,
                        modType == 4 ? "1" : "0",
                        1, this);
                    ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                } else {
                    showToast(errVal, false);
                }
                break;
            }
        }

    }

    /**
     * Shows a loading message and requests the SMS code with handle type 2; the reply is handled
     * in onReqNetFinished.
     */
    private void queryUserInfo(String identNo,String mobile) {
        showLoadingMsg("查询用户信息...", false, false);
        AccountApi.requestVerifyCodeByIdNo(identNo, userType, mobile, 2, this);

    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu holding the other-ID option is inflated only in mode 2.
        if (modType == 2) {
            inflater.inflate(R.menu.menu_reset_pwd, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// 选择其他证件类型
        if (item.getItemId() == R.id.menu_other_identify) {
            // This fragment is the dialog's listener, so the chosen type comes back through
            // onTypeSelected.
            FragDlgUserType.newInstance(this,false).show(this.getActivity().getSupportFragmentManager(),"Login");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // Handle type 1 is the password change sent by submit; type 2 is the code request sent by
        // queryUserInfo.
        int reqId = result.mReqOpt.getHandleType();
        if (result.isSuccess()) {
            if (reqId == 1) { // 密码修改
                showToast("修改成功",false);
                // The new password text is returned to the caller under IT_ID before the screen is
                // left.
                returnResult(BundleBuilder.build(null,"IT_ID",mEtTwo.getText().toString()));
                getActivity().onBackPressed();
            } else if (reqId == 2) { // 验证并获取短信验证码
                // The inputs are re-read and normalised exactly as in submit, so the stored digest
                // matches what submit computes on the next tap; any difference would make every
                // tap request a new code.
                String idNo = identityFormatter.getText();
                String openMobile = mobileFormatter.getText();
                if (openMobile.startsWith("+")) {
                    openMobile = openMobile.substring(3);
                }
                String applyDealNo = null;
                if ("0".equals(userType)) {
                    idNo = idNo.toUpperCase();
                }
                // The body of a SimpleDto reply becomes the deal number; any other data leaves it
                // null.
                if (result.mData instanceof SimpleDto) {
                    applyDealNo = ((SimpleDto) result.mData).getbody();
                }
                // 将客户信息加密摘要保存
                StringBuffer hashStr = new StringBuffer().append(idNo).append('-').append(openMobile);
                identityHash = HexCodec.md5Hex(hashStr.toString());
                openResetPage(idNo, openMobile, applyDealNo);
            }
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
    /**
     * Opens FragPwdReset with this fragment as target and request code 32; the cast requires the
     * host activity to be an AtyEmpty.
     */
    private void openResetPage(String idNo, String openMobile, String applyDealNo) {
        certInfo.setUserIdentNo(idNo);
        certInfo.setUserOpenMobile(openMobile);
        if (!StringUtils.isEmpty(applyDealNo)) {
            certInfo.setUserApplyDealNo(applyDealNo);
        }
        Bundle bd = BundleBuilder.build( "重置交易密码","IT_ENTITY",certInfo,"IT_TYPE",userType);
    AbsFragMger.TransactionParams params =new AbsFragMger.TransactionParams (FragPwdReset.class.getName(),bd, 5);
    params.setTargetFragment(this,32);
    BundleBuilder.launchFragment((AtyEmpty) getActivity(),params);
    }

    @Override
    public void onTypeSelected(String type, String idType) {
        // idType replaces userType, which later decides ID validation and is sent with the code
        // request. For "0" the label is the ID card when the type is "账户", otherwise HBVIP. Other
        // types use their name as label and hint.
        userType = idType;
        if("0".equals(userType)){
            if(StringUtils.equals("账户",type)){
                mTvOne.setText("身份证");
                mEtOne.setHint("18位身份证号");
            }else{
                mTvOne.setText("HBVIP");
                mEtOne.setHint("HBVIP号码");
            }
        }else{
            mTvOne.setText(type);
            mEtOne.setHint(type + "号");
        }
    }

    @Override
    public boolean onKeyBack(boolean isSwipe) {
        // Hides the keyboard of the focused view before the base class handles back.
        ViewUtils.setSoftInputShown(contentView.findFocus(),false);
        return super.onKeyBack(isSwipe);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 32 is used for both the forgot-password launch and the reset page; an OK
        // result for it finishes the whole activity, not just this fragment.
        if(requestCode == 32 && resultCode == Activity.RESULT_OK ){
            if(getActivity() != null){
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    public boolean canSwipeBack() {
        return false;
    }
}
