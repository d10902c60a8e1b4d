/*
 * First step of changing the mobile number bound to a bank card. The user types a number, and
 * submit sends a verification request for the card passed in the IT_ENTITY argument. A reply with
 * apply status "1" opens FragModifyBankMobileStep2, passing the number, the card and the returned
 * contract number. When that step reports RESULT_OK, this page passes the result on to its
 * activity and finishes it.
 */
package com.evlavo.fund.user.transaction.carddetail;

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
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.VerifyCardResult;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.StringUtils;

/**
 * 变更绑定手机
 */
public class FragModifyBankMobileStep1 extends AbsHbFrag implements IReqNetFinished  {

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_input_one)
    ClearableEdittext mEtOne;

    /**
     * Set from the IT_ENTITY argument. When it is absent, a valid number is accepted but no
     * request is sent.
     */
    private CustCard custCard;
    /**
     * Contract number from the verify reply, handed on to step 2 as IT_VALUE_1.
     */
    private String contractNo;

    /**
     * The number is always read through this watcher's getText, never from mEtOne directly.
     */
    private SpacingTextWatcher mobileFormatter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_step1;
    }



    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mEtOne.requestFocus();
        // Submit starts disabled; enabling it is left to the FormValidator attached to mTvSubmit
        // on the next line.
        mTvSubmit.setEnabled(false);
        new FormValidator(mTvSubmit).addRule(new FormValidator.ValidationRule(3, mEtOne));
        mobileFormatter=   new SpacingTextWatcher(mEtOne,13).setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
    }

    @Override
    protected void initData(Bundle args) {
        if (args!=null){
            custCard =  args.getParcelable("IT_ENTITY");
        }
        mTvSubmit.setEnabled(false);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // The number must pass StringUtils.isMobile before any request is made; otherwise only
            // a format tip is shown.
            String info=mobileFormatter.getText();
            if (StringUtils.isMobile(info)){
               if (custCard!=null)
               {
                   showLoadingMsg("正在请求...", false, false);
                   // Tagged with handle type 1, the only type that onReqNetFinished acts on.
                   AccountApi.verifyConvenientCard(UserCache.getCurrentUser().getHboneNo(),custCard.getCustBankId(),mobileFormatter.getText(),1,this);
               }
            }else {
                showTips("手机号码格式不对",false);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // Replies that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == 1 ) {
            if (result.isSuccess()) {
                VerifyCardResult xmlResult = (VerifyCardResult) result.mData;
                // Only a non-null body with apply status "1" moves on to step 2; a null body or
                // any other status shows a failure tip.
                if (xmlResult != null && StringUtils.isEqual("1",xmlResult.getApplyStatus())) {
                    this.contractNo = xmlResult.getAppContractNo();
                    goToStep2();
                } else {
                    showTips("验证失败", false);
                }
            } else {
                showTips(getString(R.string.net_error), false);
            }
        }

    }


    private void goToStep2(){
        Bundle bundle = BundleBuilder.createBundle(null);
        bundle.putString("IT_ID", mobileFormatter.getText());
        bundle.putParcelable("IT_ENTITY", custCard);
        bundle.putString("IT_VALUE_1", contractNo);
        // Request code 1 links step 2's result to the check in onActivityResult.
        BundleBuilder.startFragForResult(this, FragModifyBankMobileStep2.class.getName(),bundle,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // step 2's new mobile is this page's result, for the card detail that opened it
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }


}
