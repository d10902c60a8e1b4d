/*
 * Wires the two bottom entrance tiles, feedback and WeChat follow, to their dialogs. The WeChat
 * dialog is built from the presenter's layer named "关注微信公众号"; when that layer is missing, the code
 * logs and shows nothing. showFeedback puts the presenter into loading on a true result.
 * requestFeedback instead hands the outcome to the caller's Consumer, and reports false when there
 * is no view or when the dialog is closed without a result.
 */
package com.evlavo.fund.profitreport.modules;

import android.view.View;

import androidx.core.util.Consumer;

import com.evlavo.fund.R;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.dialog.ProfitFeedbackDialog;
import com.evlavo.fund.profitreport.dialog.WeChatEntranceDialog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.AppLog;

public class ModuleBottom extends ContractAssetProfitOptionsReport.Module {
    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 v) {
        super.setView(v);
        View modView = v.getFragment().getView().findViewById(R.id.cl_bottom_entrances);

        // 意见反馈
        modView.findViewById(R.id.fl_entrance_feedback).setOnClickListener(it -> showFeedback());

        // 关注微信
        modView.findViewById(R.id.fl_entrance_wechat).setOnClickListener(it -> {
            showWechatFollow();
        });
    }

    private void showWechatFollow() {
        if (view == null){
            return;
        }

        // The layer is matched by its exact name through StringUtils.isEqual.
        FundCmsRecommendModel.FundLayer data = view.getPresenter().findLayer(it -> StringUtils.isEqual("关注微信公众号", it.getName()));
        if (data == null) {
            AppLog.logTagged("ModuleBottom", "data not found(AssetReport -关注微信公众号)");
            return;
        }

        new WeChatEntranceDialog(view.getFragment().getContext(), data).show();
    }

    public void showFeedback() {
        if (view == null) {
            return;
        }

        ProfitFeedbackDialog dialog = new ProfitFeedbackDialog(view.getFragment().getContext());
        dialog.setCallback(result -> {
            // Only an explicit true result triggers loading; null or false leaves the page
            // unchanged.
            if (result == null || !result) {
                return;
            }

            view.getPresenter().setDataLoading(true);
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void requestFeedback(Consumer<Boolean> callback) {
        if (view == null) {
            // Without a view, the callback receives false synchronously and no dialog is created.
            callback.accept(false);
            return;
        }

        ProfitFeedbackDialog dialog = new ProfitFeedbackDialog(view.getFragment().getContext(), true);
        dialog.setCallback(result -> {
            // The dismiss listener is cleared before dismissing, so a dialog closed by a result
            // does not also report false. The callback gets exactly one value.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            callback.accept(result);
        });
        // Any close without a result, such as an outside touch or back, reports false.
        dialog.setOnDismissListener(it -> callback.accept(false));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
