/*
 * A bottom-sheet dialog that collects free-text feedback and uploads it through FileTransfer under
 * "MAIN_ADDFEEDBACK68". The upload carries the app's public params, the text, and hboneNo when one
 * is known. An optional Consumer callback is given null when the user closes or cancels, false
 * when the upload fails or the response code is not "1", and true on success. The dialog dismisses
 * itself only on close, cancel or success, so after a failure the user can edit the text and
 * submit again.
 */
package com.evlavo.fund.profitreport.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FileTransfer;
import com.evlavo.fund.dialog.BaseBottomDialog;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.IUserProvider;

import java.util.HashMap;

public class ProfitFeedbackDialog extends BaseBottomDialog {


    private TextView descView;
    private EditText feedbackEdit;
    private TextView cancelView;
    private TextView submitView;
    private ImageView closeView;
    /**
     * The text last sent for upload. It is set before the result is known, so getContent returns
     * it whether or not the upload succeeded.
     */
    private String content;
    /**
     * When no callback is set, outcomes are only shown as toasts.
     */
    private Consumer<Boolean> callback;
    /**
     * It defaults to false, so the one-argument constructor hides the description.
     */
    private boolean descVisible;
    public ProfitFeedbackDialog(Context context, boolean descVisible) {
        super(context);
        this.descVisible = descVisible;
    }
    public ProfitFeedbackDialog(Context context) {
        super(context);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void initViews() {
        descView = findViewById(R.id.tv_desc);
        feedbackEdit = findViewById(R.id.et_feedback);
        cancelView = findViewById(R.id.tv_cancel);
        submitView = findViewById(R.id.tv_submit);
        closeView = findViewById(R.id.iv_close);

        // Close reports null, which lets the callback tell "dismissed without submitting" apart
        // from a submit result of true or false.
        View.OnClickListener onCloseClick = v -> {
            dismiss();
            if(callback != null) {
                callback.accept(null);
            }
        };

        closeView.setOnClickListener(onCloseClick);

        // Cancel behaves like close, and also records event "81870".
        cancelView.setOnClickListener(v -> {
            dismiss();
            if(callback != null) {
                callback.accept(null);
            }
            AnalyticsHelper.trackEventVarargs(getContext(), "81870");
        });

        submitView.setOnClickListener(v -> {
            submitFeedback();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // descView must already have been found by initViews when this line runs.
        descView.setVisibility(descVisible ? View.VISIBLE : View.GONE);
        AnalyticsHelper.trackPage(getContext(), "DialogProfitFeedback");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_dialog_profit_feedback;
    }

    @Override
    protected boolean handleBackKey() {
        dismiss();
        return true;
    }

    @Override
    protected void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void submitFeedback() {
        // Two checks: an empty field is rejected first, then the string form is rejected when
        // StringUtils.isEmpty holds. Both show the same prompt and send nothing.
        if(feedbackEdit.getText().length() <= 0) {
            AppLog.showToast("请输入建议内容");
            return;
        }
        String content = feedbackEdit.getText().toString();
        if(StringUtils.isEmpty(content)) {
            AppLog.showToast("请输入建议内容");
            return;
        }
        AnalyticsHelper.trackEventVarargs(getContext(), "81880");
        this.content = content;
        // Copies the public params into a new map, so adding "content" and "hboneNo" leaves the
        // shared params untouched.
        HashMap map = new HashMap<>(FundApp.getApp().getPublicParams());
        map.put("content", content);
        // The user number comes from the router's user provider and is added only when it is
        // non-empty.
        String hboneNo = ARouter.getInstance().navigation(IUserProvider.class).getHboneNo();
        if(!StringUtils.isEmpty(hboneNo)) {
            map.put("hboneNo", hboneNo);
        }
        FileTransfer.getInstance().uploadFiles("MAIN_ADDFEEDBACK68", BaseResponse.Common.class, map, null, 0,
                new IFileListener(){

                    @Override
                    public void onFileLoading(long totalCount, long hasRead) {
                    }

                    @Override
                    public void onFileSuccess(Object returnResult) {
                        //第二步:成功获取结果
                        handleResponse((BaseResponse.Common)returnResult);
                    }

                    @Override
                    public void onFileError(String returnResult) {
                        // A transport error shows the message and reports false, and the dialog
                        // stays open.
                        AppLog.showToast("提交失败" + returnResult);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }

                    public void handleResponse(BaseResponse.Common returnResult){
                        boolean res = false;
                        // Only a response code of "1" counts as success. On success a toast is
                        // shown and the dialog closes. Otherwise the server's message is shown, or
                        // a generic failure message when there is none, and the dialog stays open.
                        if(returnResult != null && StringUtils.isEqual("1", returnResult.getResponseCode())) {
                            res = true;
                        }
                        if(res) {
                            AppLog.showToast("提交成功");
                            // success
                            dismiss();
                        }
                        else {
                            if(returnResult != null && !StringUtils.isEmpty(returnResult.getResponseContent())) {
                                AppLog.showToast(returnResult.getResponseContent());
                            }
                            else {
                                AppLog.showToast("提交失败");
                            }
                        }
                        // The callback is always given the outcome, after the toast.
                        if (callback != null) {
                            callback.accept(res);
                        }
                    }
                });
    }

    public void setCallback(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected void initData() {

    }
}
