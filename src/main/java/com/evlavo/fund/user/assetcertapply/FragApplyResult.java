/*
 * Shows the progress and the outcome of sending the asset proof to an email address, and acts as
 * the view for ApplyAssetPresenterImpl. initArgs reads the address, creates the presenter and
 * starts the send at once. The presenter then switches between the loading container and two
 * ViewStub-backed panels, one for success and one for failure. The buttons here set the activity
 * result to RESULT_OK or FragAssetSample.RESULT_FINISH, and the earlier screens pass that result
 * back down the stack. resultShown feeds the activity's back-press interceptor.
 */
package com.evlavo.fund.user.assetcertapply;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.StringUtils;

/**
 * <h1>申请状态的结果</h1>
 */
public class FragApplyResult extends AbsHbFrag implements ApplyAssetContract.ApplyAssetView {
    private ViewGroup loadingContainer;
    private TextView titleView;
    private TextView closeView;
    private View backView;
    private ViewStub successStub;
    private LinearLayout successView;
    private ViewStub failStub;
    private ViewGroup failView;
    private ApplyAssetContract.ApplyAssetPresenter presenter;
    private String emailAccount;

    /**
     * True while a success or failure panel is up. False during loading and after onSendFinished.
     */
    private boolean resultShown;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_asset_apply_result;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        loadingContainer = (ViewGroup) v.findViewById(R.id.loading_views);
        successStub = (ViewStub) v.findViewById(R.id.stub_success);
        failStub = (ViewStub) v.findViewById(R.id.stub_fail);
        backView = v.findViewById(R.id.iv_back);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        titleView = (TextView) v.findViewById(R.id.tv_title);
        closeView = (TextView) v.findViewById(R.id.tv_close_title);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each earlier screen in the flow finishes on RESULT_FINISH, so this closes the
                // whole flow.
                getActivity().setResult(FragAssetSample.RESULT_FINISH);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArgs(Bundle cicle) {
        // Without an address the activity finishes and no presenter is created, so the view
        // callbacks never fire.
        if (!setEmailAccount(cicle)) {
            return;
        }
        ClearViewModel clearViewModel = ViewModels.of(this, ClearViewModel.class);
        clearViewModel.bindLifecycle(this);
        presenter = new ApplyAssetPresenterImpl(this, clearViewModel);
        // submitEmail calls showApplyForm at once, and showApplyForm uses the views bound in
        // initViews, so those must already be set when this runs.
        presenter.submitEmail(emailAccount);
        if (null != getActivity()) {
            ((AtyEmpty) getActivity()).setBackPressedInterceptor(new AtyEmpty.OnBackPressedInterceptor() {
                @Override
                public boolean interceptBackPressed() {
                    // Returns resultShown: true while a result panel is showing, false while
                    // loading or after a successful send.
                    return resultShown;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != getActivity()) {
            ((AtyEmpty) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
    }

    @Override
    public void showSendResult() {
        // 显示发送成功的结果
        resultShown = true;
        backView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        titleView.setText("发送结果");

        // A ViewStub can be inflated only once, so the panel is inflated the first time it is
        // shown and after that only made visible again.
        if (null != successStub && null == successView) {
            successView = (LinearLayout) successStub.inflate();
            TextView mailTips = (TextView) successView.findViewById(R.id.tip_email_addr);
            // The submitted address is the one format argument for the pattern string resource.
            mailTips.setText(String.format(getContext().getString(R.string.pattern_result_apply_email), emailAccount));

            successView.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RESULT_OK travels back through FragVerifyIdNo and FragEmailAccountPost,
                    // which each set it again and finish, and then FragAssetSample finishes too.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
        } else {
            successView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSendResult() {
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showApplyForm() {
        // 显示申请进行中
        resultShown = false;
        closeView.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        titleView.setText("发送申请");
        loadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // 隐藏加载
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSendFailed() {
        // 显示发送失败的结果
        resultShown = true;
        backView.setVisibility(View.GONE);
        // Only the failure state shows the close button, which gives a way out of the flow besides
        // retrying.
        closeView.setVisibility(View.VISIBLE);
        titleView.setText("发送结果");
        if (null == failView && null != failStub) {
            failView = (LinearLayout) failStub.inflate();
            failView.findViewById(R.id.tv_send_again).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reuses the same presenter. submitEmail hides this panel and shows the
                    // loading container again.
                    presenter.submitEmail(emailAccount);
                }
            });
        } else if (null != failView) {
            failView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSendFailed() {
        if (null != failView) {
            failView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendFinished() {
        // 隐藏关闭按钮并设置成功结果
        resultShown = false;
        closeView.setVisibility(View.GONE);
        if (null != getActivity()) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    private boolean setEmailAccount(Bundle bundle) {
        emailAccount = bundle.getString("emailAccount");
        if (StringUtils.isEmpty(emailAccount)) {
            // The activity is finished before the tip is shown. Returning false makes initArgs
            // stop.
            getActivity().finish();
            showTips("邮箱账号为空", false);
            return false;
        }
        return true;
    }
}
