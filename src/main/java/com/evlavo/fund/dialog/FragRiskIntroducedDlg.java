/*
 * Dialog fragment that explains the current user's investor risk level. buildDialog inflates the
 * layout and binds the views with ButterKnife, and onActivityCreated then calls refreshRiskInfo,
 * which fills the title and body from UserCache. refreshRiskInfo writes to the bound views, so it
 * must not run before buildDialog has bound them.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.fund.R;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.user.UserCache;

/**
 * @description 风险等级说明对话框
 */
public class FragRiskIntroducedDlg extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_risk_dlg_title)
    TextView mTvRiskTitle;
    @BindView(R.id.tv_risk_content)
    TextView mTvRiskContent;

    public FragRiskIntroducedDlg() {

    }

    public static FragRiskIntroducedDlg newInstance() {
        return new FragRiskIntroducedDlg();
    }


    /**
     * Does nothing when no risk level is cached. Professional investors get a fixed title and
     * text. Other users have their code mapped to a RiskLevel2 level; a code matching none of the
     * five levels leaves the body text unchanged but still sets the title from the cached label.
     */
    public void refreshRiskInfo(){
        if (UserCache.getRiskLevel()!=null){
            if (UserCache.getRiskLevel().isProfessionalInvestor()){//专业投资者
                mTvRiskTitle.setText("专业投资者");
                mTvRiskContent.setText(R.string.zy_suggest_tip);
            }else {
                //普通投资者
                RiskLevel2 risk = PaySignMapper.fromCode(RiskLevel2.Level.values(), UserCache.getRiskLevel().getCustRiskLevel());
                if (risk==RiskLevel2.Level.LT_LL){
                    mTvRiskContent.setText(R.string.bs_suggest_tip);
                }else if (risk==RiskLevel2.Level.LT_LM){
                    mTvRiskContent.setText(R.string.wj_suggest_tip);
                }else if (risk==RiskLevel2.Level.LT_MM){
                    mTvRiskContent.setText(R.string.ph_suggest_tip);
                }else if (risk==RiskLevel2.Level.LT_HH){
                    mTvRiskContent.setText(R.string.jq_suggest_tip);
                }else if (risk==RiskLevel2.Level.LT_MH){
                    mTvRiskContent.setText(R.string.cz_suggest_tip);
                }
                mTvRiskTitle.setText(UserCache.getRiskLevel().getCustRiskLevelStr());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog's views exist, so the bound TextViews are available here.
        refreshRiskInfo();
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View vRoot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dlg_risk_introduce, null);
        dialog.setContentView(vRoot);
        // Assigns the @BindView fields and the @OnClick handler from the inflated root, through
        // the matching _ViewBinding class.
        ButterKnife.bind(this,vRoot);
        return dialog;
    }

    @OnClick(R.id.iv_close)
    void onMyClick(View v){
        if (v.getId() == R.id.iv_close){
            dismiss();
        }
    }

}
