/*
 * Address edit screen for a logged-in user. It prefills the address from the arguments and lets an
 * InputChecker on the address field control whether submit is enabled. Submit sends the trimmed
 * address with the user's hbone number. On a reply flagged "1", it updates the cached user address
 * and finishes with RESULT_OK; any other reply shows a failure toast.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ResultAddress;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.ToastUtils;

/**
 * <pre>
 *     desc   : 重新填写开户地址
 * </pre>
 */

public class FragAddress extends AbsHbFrag {

    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_address;
    }

    @Override
    protected void initView(View container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle data) {
        // Without a login or cached user info, the page finishes at once.
        if (UserCache.getLoginInfo().isLogined() && UserCache.getUserInf() != null) {
            // Disabled first; the InputChecker bound to this button decides when to enable it.
            mTvSubmit.setEnabled(false);
            InputChecker g = new InputChecker(mTvSubmit);
            g.addValidator(new InputChecker.ValidationRule(6, 3, mEtAddressDetail));

            if (null != data) {
                // Prefills from IT_VALUE_1, falling back to empty text when the key is absent.
                mEtAddressDetail.setText(data.getString("IT_VALUE_1", ""));
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            showMessageDialog("正在请求...", false, false);
            // The trimmed text is sent; the same trimmed text is written to the cache on success.
            AccountApi.modifyAddress(UserCache.getLoginInfo().getHboneNo(),
					mEtAddressDetail.getText().toString().trim(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> request) {
                    // A reply that arrives after the page is detached is dropped.
                    if (getActivity() != null) {
                        showDialog(null, 0);
                        if (request.isSuccess() && null != request.mData) {
                            ResultAddress rt = (ResultAddress) request.mData;
                            // Only modifyFlag "1" counts as success. Other values and failed
                            // requests both show "修改失败".
                            if ("1".equals(rt.getModifyFlag())) {
                                ToastUtils.show("修改成功");

								UserCache.getUserInf().setAddress(
									mEtAddressDetail.getText().toString().trim());
								getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else {
                                ToastUtils.show("修改失败");
                            }
                        } else {
                            ToastUtils.show("修改失败");
                        }
                    }
                }
            });
        }
        // super still runs after the request has started.
        return super.onXmlBtClick(v);
    }
}
