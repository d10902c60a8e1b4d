package com.evlavo.fund.user.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.InputGuard;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.ResultAddress;
import com.evlavo.lib.callback.IComRequestCallback;
import com.evlavo.lib.net.Request;
import com.evlavo.lib.net.RequestOption;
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

    /**
     * Only logged-in users with user info get the form; anyone else has the activity finished.
     */
    @Override
    protected void initData(Bundle data) {
        if (UserManager.getLoginInfo().isLogined() && UserManager.getUserInfo() != null) {
            // Submit stays disabled until InputGuard sees the rule on the address field satisfied.
            mTvSubmit.setEnabled(false);
            InputGuard g = new InputGuard(mTvSubmit);
            g.addRule(new InputGuard.InputRule(6, 3, mEtAddressDetail));

            // Prefills from IT_VALUE_1; a missing key leaves the field empty.
            if (null != data) {
                mEtAddressDetail.setText(data.getString("IT_VALUE_1", ""));
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // The click is never consumed: super.onXmlBtClick() still runs after the request starts.
        if (v.getId() == R.id.tv_submit) {
            showMessageDialog("正在请求...", false, false);
            UserApi.modifyAddress(UserManager.getLoginInfo().getHboneNo(),
					mEtAddressDetail.getText().toString().trim(), 1, new IComRequestCallback() {
                @Override
                public void onReqNetFinished(Request<RequestOption> request) {
                    // Results are dropped once the fragment has no activity.
                    if (getActivity() != null) {
                        showDialog(null, 0);
                        if (request.isSuccess() && null != request.mData) {
                            ResultAddress rt = (ResultAddress) request.mData;
                            // Only modifyFlag "1" counts as success; any other flag, a failed
                            // request or null data shows the failure toast.
                            if ("1".equals(rt.getModifyFlag())) {
                                ToastUtils.show("修改成功");

								// Stores the field text as read when the reply arrives, which may
								// differ from the text sent if it was edited meanwhile.
								UserManager.getUserInfo().setAddress(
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
        return super.onXmlBtClick(v);
    }
}
