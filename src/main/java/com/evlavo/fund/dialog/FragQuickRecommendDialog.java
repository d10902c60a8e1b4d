/*
 * Dialog fragment that shows three fixed title and content blocks in bold and coloured HTML text,
 * plus a close icon. onCreateDialog inflates the layout, binds the views through ButterKnife and
 * only then fills the texts. A click on the close icon dismisses the dialog, and onDestroy
 * releases the binding. getInstance hands out one shared instance.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlavo.fund.R;

public class FragQuickRecommendDialog extends DialogFragment {

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and only once, and every caller gets that same fragment.
     */
    private static class InstanceHolder {
        private static FragQuickRecommendDialog INSTANCE = new FragQuickRecommendDialog();
    }

    public static FragQuickRecommendDialog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @BindView(R.id.tv_team_title)
    TextView mTvTeamTitle;
    @BindView(R.id.tv_team_content)
    TextView mTvTeamContent;
    @BindView(R.id.tv_fund_title)
    TextView mTvFundTitle;
    @BindView(R.id.tv_fund_content)
    TextView mTvFundContent;
    @BindView(R.id.tv_combination_title)
    TextView mTvCombinationTitle;
    @BindView(R.id.tv_combination_content)
    TextView mTvCombinationContent;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View mView;
        // Inflated with a null parent because the view becomes the dialog's whole content through
        // setContentView.
        mView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_quick_recommend, null);
        dialog.setContentView(mView);
        // Binding must come before bindTexts, since the TextView fields stay null until
        // ButterKnife fills them.
        mUnbinder = ButterKnife.bind(this, mView);
        bindTexts();
        return dialog;
    }

    private void bindTexts() {
        mTvTeamTitle.setText(Html.fromHtml("<b>专业</b>研究团队"));
        mTvFundTitle.setText(Html.fromHtml("<b>专注</b>筛选好基金"));
        mTvCombinationTitle.setText(Html.fromHtml("<b>专属</b>您的投资组合"));

        mTvTeamContent.setText(Html.fromHtml("● 星辰CEO李明牵头<br/>● 超<font color=\"#f14a51\">50位</font>研究员、风控、数据分析师"));
        mTvFundContent.setText(Html.fromHtml("● <font color=\"#f14a51\">25%</font>的年化收益<br/>● 千余次实地调研、每季度市场分析<br/>● 量化分析、严格筛选<font color=\"#f14a51\">20~25只</font>"));
        mTvCombinationContent.setText(Html.fromHtml("● 根据您的风险偏好，生成<font color=\"#f14a51\">资产配置建议</font><br/>● 在您的预期收益范围内，消除不必要风险"));
    }

    @OnClick(R.id.iv_close)
    void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose dialog was never created, and clearing the field
        // prevents a second unbind, which would throw because the binding is already cleared.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
