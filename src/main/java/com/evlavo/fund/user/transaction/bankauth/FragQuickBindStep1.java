/*
 * First screen of quick-card authentication. It collects a mobile number and sends an
 * authentication apply request for the card in the BindInfo it received, then acts on the returned
 * verification status. Status "1" opens FragQuickBindStep2 with request code 1, handing it the
 * BindInfo, the typed number and the apply response. Status "0" ends the activity with RESULT_OK
 * at once, and any other status is reported as an error. Whatever step 2 hands back through
 * onActivityResult becomes this activity's result, so the caller sees one outcome for the whole
 * flow.
 */
package com.evlavo.fund.user.transaction.bankauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.QuickAuthApply;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.StringUtils;

/**
 * 快捷卡鉴权1
 */
public class FragQuickBindStep1 extends AbsHbFrag implements IReqNetFinished{

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_input_one)
    ClearableEdittext mEtOne;

    /**
     * Formats the number as it is typed. Its getText() is the value that gets validated, sent and
     * passed to step 2, not the raw field text.
     */
    private SpacingTextWatcher mobileFormatter;

    /**
     * Card and options for the flow, read from the "IT_ENTITY" entry in initData. Every request
     * and the step-2 bundle take their values from it, so it must be set before any click.
     */
    BindInfo bindInfo;
    /**
     * Copied from bindInfo when that is restored. Otherwise it stays null and is passed as null to
     * the apply request.
     */
    private String appContractNo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_step1 ;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mEtOne.requestFocus();
        // Submit starts disabled. The FormValidator below is bound to this button and the input
        // field.
        mTvSubmit.setEnabled(false);
        new FormValidator(mTvSubmit)
                .addRule(new FormValidator.ValidationRule(3,mEtOne));
        mobileFormatter = new SpacingTextWatcher(mEtOne, 13).setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
        GlobalApp.getApp().getAnalyticsHelper().logEvent(getActivity(), "TRADE_SMSAUTH1_VISIT");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Read from the bundle handed to initData, under the same "IT_ENTITY" key that step 2
            // and the returned results use.
            bindInfo = (BindInfo) savedInstanceState.getParcelable("IT_ENTITY");
            appContractNo = bindInfo == null ? null : bindInfo.getAppContractNo();
        }

        mTvSubmit.setEnabled(false);
        // A missing entity, or one whose checkParams() fails, closes the screen before the user
        // can submit.
        if (bindInfo == null || !bindInfo.checkParams()) {
            showToast("绑卡参数有误！", true);
            BundleBuilder.finishFrag(this, null);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean handle = true;
        switch (v.getId()) {
            case R.id.tv_submit:
                String mobile = mobileFormatter.getText();
                // An invalid number only shows a toast. handle stays true, so the click is
                // consumed and no request is made.
                if(!StringUtils.isPhoneNumber(mobile)){
                    showToast("手机号码格式不对",false);
                    break;
                }

                showLoadingMsg("快捷验证申请中", false,false);
                String hboneNo = UserCache.getCurrentUser().getHboneNo();
                // drop the international prefix, e.g. "+86"
                if (mobile.startsWith("+")) {
                    mobile = mobile.substring(3);
                }
                String bankAcct = bindInfo.getCustCard().getBankAcct();
                String custBankId  = bindInfo.getCustCard().getCustBankId();
                String upgrade  = bindInfo.isUpgrade();
                String upgradeChannelId = bindInfo.getUpgradeChannelId();
                // Request type 1 is the same value step 2 uses as TYPE_SEND_CODE. The reply
                // arrives in onReqNetFinished below.
                AccountApi.applyQuickCardAuth(hboneNo,bankAcct, custBankId,
                        mobile, appContractNo,upgrade,upgradeChannelId,1,this);
                break;
            default:
                handle = false;
                break;
        }

        return handle || super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Called before the activity check, so it runs even when the fragment is detached and the
        // rest is skipped.
        showLoadingDialog(null, 0);
        if ((getActivity()) == null) {
            return;
        }

        if (result.isSuccess()) {
            QuickAuthApply apply = (QuickAuthApply) result.mData;
            String status =  null == apply ? null :apply.getVrfyStat();
            // Status "1" means a code was sent and step 2 must verify it. The apply response goes
            // along so step 2 can use its contract number without requesting a new code.
            if ("1".equals(status)) {

                Bundle bd = BundleBuilder.putArg(null,"IT_ENTITY",bindInfo);
                // IT_ID carries the number as getText() returns it, without the prefix strip done
                // in the click handler. Step 2 shows it in its message and uses it for resend
                // requests.
                bd.putString("IT_ID", mobileFormatter.getText());
                bd.putParcelable("QuickAuthApply",apply);
                BundleBuilder.startFragForResult(this,FragQuickBindStep2.class.getName(), bd,1);

            } else if("0".equals(status)){

                // Status "0" ends the flow as verified without showing step 2.
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            } else {
                String desc = (null == apply ? "验证失败" : apply.getErrorDescrip());
                HandleErrorMgr.handTradeErr(new WrapException(desc,null,0),true);
            }
        } else {
            HandleErrorMgr.handTradeErr(result.mErr,true);
            // Only the two codes recognised by getErrorType end the flow, with the exception
            // flagged NEED_EXIT_BINDAUTH and returned in IT_ENTITY. Other failures leave the user
            // here to retry.
            int type = getErrorType(result.mErr);
            if (type != 0) {
                result.mErr.addFlag(BindInfo.NEED_EXIT_BINDAUTH);
                Intent intent = new Intent();
                intent.putExtra("IT_ENTITY", result.mErr);
                getActivity().setResult(Activity.RESULT_CANCELED,intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // step 2's outcome (a verified card, or an error that ends the flow) is this step's result
        if (requestCode == 1 && (resultCode == Activity.RESULT_OK || data != null) && getActivity() != null) {
            // A back press in step 2 that returns RESULT_CANCELED with no data fails the test
            // above, so the user stays on this screen.
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    /**
     * 1 for E0104, 2 for E0108, otherwise 0
     */
    private int getErrorType(WrapException wrapException) {
        // Callers only test for non-zero, so both codes end the flow the same way. A missing
        // header gives 0.
        HeaderInfo headerInfo = HandleErrorMgr.parseHeader(wrapException);
        if (headerInfo != null) {
            String code = headerInfo.getContentCode();
            if (StringUtils.isEqual((Object) "E0104", (Object) code)) {
                return 1;
            } else if (StringUtils.isEqual((Object) "E0108", (Object) code)) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public boolean onCloseRequest(boolean closeClick) {
        // IT_NAME is TRUE when bindInfo is missing or ismExtParmsFucBind() is false. It is FALSE
        // only when bindInfo exists and that flag is true.
        Bundle data = null == bindInfo  || !bindInfo.ismExtParmsFucBind()
                ? BundleBuilder.putArg(null, "IT_NAME", Boolean.TRUE)
                : BundleBuilder.putArg(null, "IT_NAME", Boolean.FALSE);
        BundleBuilder.finishFrag(this, data);
        // The frag is finished with its data first, then the base class supplies the return value.
        return super.onCloseRequest(closeClick);
    }
}
