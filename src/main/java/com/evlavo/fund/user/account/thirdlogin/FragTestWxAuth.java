/*
 * Demo screen with two buttons, each starting the login of the handler registered under 0. The
 * first button ignores every outcome. The second, on success, takes the unionid from the returned
 * map, sends a bind request through WeChatAuthPresenter with a fragment-scoped ViewModel, and
 * toasts whether the response reported success.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.Map;

/**
 * <p>
 * 描 述: 触发登录
 */

public class FragTestWxAuth extends AbsHbFrag {
    @Override
    protected int getFragLayoutId() {
        return R.layout.user_demo_3rd_login;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // All callbacks are empty, so this button only runs the login flow itself.
        view.findViewById(R.id.btn_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no handler is registered under 0, the tap does nothing.
                ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
                if (handler != null) {
                    handler.login(getActivity(), new AuthCallback<Map<String, String>>() {
                        @Override
                        public void onSuccess(Map<String, String> result) {
                        }

                        @Override
                        public void onFailure() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        // Looked up through contentView rather than through the view parameter used for the first
        // button.
        contentView.findViewById(R.id.btn_delete_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
                if (handler != null) {
                    handler.login(getActivity(), new AuthCallback<Map<String, String>>() {
                        @Override
                        public void onSuccess(Map<String, String> result) {
                            // If the map has no such key, null is passed on as the id.
                            String unionId = result.get("unionid");
                            WeChatAuthPresenter auth = new WeChatAuthPresenter();
                            LiveData<ReqResult<ReqNetOpt>> liveData = auth
                                    .requestBindAccount(ViewModels.get(FragTestWxAuth.this, ClearViewModel.class),
                                            "2", unionId, "", false, "");
                            // Observed with this fragment as lifecycle owner, so updates stop once
                            // the fragment is destroyed.
                            liveData.observe(FragTestWxAuth.this, new Observer<ReqResult<ReqNetOpt>>() {
                                @Override
                                public void onChanged(@Nullable ReqResult<ReqNetOpt> result) {
                                    boolean ret = false;
                                    // A null, failed or differently typed result, or a success
                                    // field other than "1", all toast failure.
                                    if (result != null && result.isSuccess() && result.mData instanceof ThirdAuthBindUnBindResult) {
                                        ThirdAuthBindUnBindResult authBindResult = (ThirdAuthBindUnBindResult) result.mData;
                                        ret = StringUtils.isEqual((Object) "1", (Object) authBindResult.success);
                                    }
                                    AppLog.showToast(ret ? "成功" : "失败");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void parseArguments(Bundle data) {

    }
}
