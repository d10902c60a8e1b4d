/*
 * Checks the user's identity card number against the cached customer name before the asset proof
 * is sent. The email address arrives through parseArguments. Input is upper-cased, and submit is
 * enabled only for an 18-character number that ValidationUtils accepts. submitVerification sends
 * hboneNo, the name and the number to AssetCertService.validCustInfo. A validateState of "1" opens
 * FragApplyResult with the address, and other states show a tip.
 */
package com.evlavo.fund.user.assetcertapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.idcard.IdCardVerifyResult;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

/**
 * <h1>验证身份</h1>
 */
public class FragVerifyIdNo extends AbsHbFrag {
    /**
     * Key shared with FragEmailAccountPost, and with FragApplyResult, which reads the same literal
     * "emailAccount".
     */
    public static final String EXTRA_EMAIL_ACCOUNT = "emailAccount";
    private TextView tipsView;
    private EditText idNoInput;
    private TextView submitView;

    private String emailAccount;
    private AssetCertService requestFactory;
    private ClearViewModel viewModel;
    private Observer<ReqResult<ReqNetOpt>> verifyObserver;
    /**
     * Identifies results from FragApplyResult in onActivityResult.
     */
    private int requestCode = 14;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_verify_idno;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        tipsView = (TextView) v.findViewById(R.id.header_tips_name);
        fillHeaderTitle();
        idNoInput = (EditText) v.findViewById(R.id.et_idno);
        submitView = (TextView) v.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerification();
            }
        });
        idNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String idStr = "";
                if (!(idNoInput.getText() == null)) {
                    idStr = idNoInput.getText().toString();
                }

                if (!StringUtils.isEmpty(idStr)) {
                    // Upper-casing lets a lowercase check letter "x" pass the same validation as
                    // "X".
                    idStr = idStr.toUpperCase();
                }
                boolean buttonEnabled = true;
                int len = idStr.length();
                // Any length other than 18 disables the button without a tip. At 18 characters, a
                // non-empty message from checkIdCard disables the button and shows the error tip.
                // This happens on every edit that leaves an invalid 18-character value.
                if (len != 18) {
                    buttonEnabled = false;
                } else {
                    String verifyMsg = ValidationUtils.checkIdCard(idStr, true);
                    if (!StringUtils.isEmpty(verifyMsg)) {
                        buttonEnabled = false;
                        showTips("您输入的身份证号码有误", false);
                    }
                }
                submitView.setEnabled(buttonEnabled);
            }
        });
    }

    private void submitVerification() {
        // verifyObserver re-enables the button when any reply arrives.
        submitView.setEnabled(false);
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // Like fillHeaderTitle, this checks getUserInf() for null; the name itself is not checked.
        CustInf inf = UserCache.getUserInf();
        String userName = inf != null ? inf.getCustName() : null;
        // Upper-cased the same way as in the text watcher, so the number sent is the one that was
        // validated.
        String idNo = idNoInput.getText().toString().toUpperCase();

        if (null == requestFactory) {
            requestFactory = new AssetCertService.AssetCertServiceImpl();
        }
        if (null == viewModel) {
            viewModel = ViewModels.of(this, ClearViewModel.class);
            viewModel.bindLifecycle(this);
        }
        // Created once and reused on every later tap.
        if (null == verifyObserver) {
            verifyObserver = new Observer<ReqResult<ReqNetOpt>>() {
                @Override
                public void onChanged(ReqResult<ReqNetOpt> reqOptResult) {
                    // Enabled before any branch, so a failed or unmatched reply leaves the button
                    // usable for another try.
                    submitView.setEnabled(true);
                    IdCardVerifyResult verifyResult = null;
                    if (reqOptResult != null && reqOptResult.isSuccess() &&
                            reqOptResult.mData instanceof IdCardVerifyResult) {
                        verifyResult = (IdCardVerifyResult)reqOptResult.mData;
                        if (StringUtils.isEqual((Object) "1", (Object) (verifyResult.validateState))) {
                            // 验证成功
                            openApplyResult();
                            return;
                        }
                    }
                    // A server error takes priority over the state tips. States other than "1",
                    // "2" and "3" show nothing.
                    if (reqOptResult != null && reqOptResult.mErr != null) {
                        HandleErrorMgr.handTradeErr(reqOptResult.mErr, true);
                    } else if (null != verifyResult) {
                        if (StringUtils.isEqual((Object)"2" , (Object) verifyResult.validateState)) {
                            // 验证失败
                            showTips("输入的身份证号与姓名不匹配", false);
                        } else if (StringUtils.isEqual((Object) "3", (Object) verifyResult.validateState)) {
                            showTips("身份证已过期", false);
                        }
                    }
                }
            };
        }
        viewModel.load(requestFactory.validCustInfo(hboneNo, userName, idNo))
                .observe(verifyObserver);
    }

    private void openApplyResult() {
        // 进入下一个页面
        Bundle bundle = BundleBuilder.create("");
        bundle.putString(EXTRA_EMAIL_ACCOUNT, emailAccount);
        // The address goes under EXTRA_EMAIL_ACCOUNT, which FragApplyResult reads as
        // "emailAccount" in initArgs.
        RouterHelper.launchFrag(this, "/user/FragApplyResult", bundle, requestCode);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        setEmailAccount(bundle);
    }

    private void setEmailAccount(Bundle bundle) {
        emailAccount = bundle.getString(EXTRA_EMAIL_ACCOUNT);
        // An empty address shows a tip and finishes the activity, because without it there is
        // nothing to send.
        if (StringUtils.isEmpty(emailAccount)) {
            showTips("邮箱账号为空", false);
            getActivity().finish();
        }
    }

    private void fillHeaderTitle() {
        CustInf inf = UserCache.getUserInf();
        String custName = inf != null ? inf.getCustName() : null;
        if (null == custName) {
            custName = "";
        }
        String name = "";
        if (!StringUtils.isEmpty(custName)) {
            if (custName.length() > 1) {
                // Drops the first character so that the "*" in the template stands in for it. A
                // one-character name is shown as it is.
                name = custName.substring(1);
            } else {
                name = custName;
            }
        }
        String fullMessage = String.format("请填写*%s的身份证号验证身份", name);
        SpanBuilder spanBuilder = new SpanBuilder(fullMessage);
        // Offsets into the formatted text: "请填写" fills 0-3, then "*" and the name, then the five
        // characters of "的身份证号", so start2 is where "验证身份" begins. Example: a two-character name
        // gives start2 = 4 + 2 + 5 = 11, and the last span 11-15 ends at the string's full length.
        int start2 = 4 + name.length() + 5;
        // Style 0 goes on the opening and closing phrases, and style 1 on the part from "*"
        // through "的身份证号".
        spanBuilder.setStyle(0, 3, 0);
        spanBuilder.setStyle(3, start2, 1);
        spanBuilder.setStyle(start2, start2 + 4, 0);
        spanBuilder.applyTo(tipsView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK or RESULT_FINISH from FragApplyResult back to FragEmailAccountPost and
        // finishes, so the whole flow unwinds.
        if ((requestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            if (null != getActivity()) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (resultCode == FragAssetSample.RESULT_FINISH && requestCode == this.requestCode) {
            getActivity().setResult(FragAssetSample.RESULT_FINISH);
            getActivity().finish();
        }
    }

}
