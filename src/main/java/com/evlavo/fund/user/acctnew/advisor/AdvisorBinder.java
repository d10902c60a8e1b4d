/*
 * Looks up the financial advisor for a channel and asks the user to confirm in a dialog. On
 * confirmation it opens registration step 2 with the card number, version, channel and advisor
 * code. The query is bound to the fragment's lifecycle. An error only shows its message as a
 * toast, and a reply with no data shows nothing. The step-2 fragment is launched with the calling
 * fragment as target under REQUEST_CODE, so its result comes back to that fragment.
 */
package com.evlavo.fund.user.acctnew.advisor;

import android.os.Bundle;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.acctnew.FragAccountOpenStep2;
import com.evlavo.fund.user.entity.UserConsInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

public class AdvisorBinder implements AdvisorBinding {

    /**
     * Request code under which the step-2 fragment reports back to the target fragment.
     */
    private static final int REQUEST_CODE = 200;

    @Override
    public void bindAdvisor(final AbsHbFrag frag, final String cardNo, final String channel, final String version) {
        AccountApi.queryConsCode(channel).compose(frag.bindLifecycle())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object result) {
                        // Casts the emitted item to ReqResult; the data inside is later cast to
                        // UserConsInfo.
                        handleConsultantResult((ReqResult) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.showToast(e.getMessage());
                    }

                    public void handleConsultantResult(ReqResult<ReqNetOpt> result) {
                        if (result.mData == null) {
                            return;
                        }
                        UserConsInfo mData = (UserConsInfo) result.mData;
                        BaseResponse.Common common = mData.getCommon();
                        String responseCode = common != null ? common.getResponseCode() : null;
                        // Only a common response code of "1" counts as a found advisor; a missing
                        // common block gives null and so false.
                        final boolean hasConsName = StringUtils.isEqual("1", responseCode);
                        final String consName;
                        final String consCode;
                        if (hasConsName) {
                            consCode = mData.getConscode();
                            consName = mData.getConsname();
                        } else {
                            // With no advisor found, step 2 is still offered but receives a null
                            // consultant code.
                            consCode = null;
                            consName = null;
                        }
                        DialogManager.OnButtonClickListener mDClickListener = new DialogManager.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int which, int buttonId) {
                                // 3: 点击"确定"
                                if (buttonId == 3) {
                                    startOpenAccountStep2(frag, cardNo, consCode, channel, version);
                                }
                            }
                        };
                        DialogManager mDMgr = new DialogManager(mDClickListener);
                        // The prompt names the advisor when one was found and otherwise says none
                        // matched; both versions ask whether to go on registering.
                        DialogManager.Builder mBuilder = new DialogManager.Builder("取消", "确定", "", hasConsName ? "您的理财师是【" + consName + "】，是否继续注册" : "没有找到对应的理财师，是否继续注册");
                        mDMgr.showDialog(frag.getActivity(), mBuilder, 1);
                    }
                });
    }

    final void startOpenAccountStep2(AbsHbFrag frag, String cardNo, String consCode, String channel, String version) {
        Bundle mArgument = BundleBuilder.buildArgs("注册", "IT_VALUE_1", cardNo,
                "IT_VALUE_2", version, "IT_VALUE_3", consCode, "IT_VALUE_4",
                channel, "IT_SIMU", true);
        AbsFragMger.TransactionParams tp = new AbsFragMger.TransactionParams(FragAccountOpenStep2.class.getName(),
                mArgument, 1);
        tp.setTargetFragment(frag, REQUEST_CODE);
        // The host activity must be an AtyEmpty; any other activity type makes this cast throw.
        BundleBuilder.launchFragment((AtyEmpty) frag.getActivity(), tp);
    }
}
