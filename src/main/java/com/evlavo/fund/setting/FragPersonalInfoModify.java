/*
 * Loads the current user's personal profile (occupation, gender, education level and securities
 * investment experience), lets the user change each field, and builds a submit request from all
 * four together with a trade password. initData starts a query, and onDataResult fills the result
 * views and the job, gender, edu and investExp fields, which every later step reads. Occupation
 * and education are picked in FragPersonalInfoList through startForResult and come back in
 * onActivityResult, while gender and experience are picked in an AlertDialog. The complete button
 * is enabled only while all four fields are non-empty, and tapping it opens the password dialog.
 */
package com.evlavo.fund.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.UploadResultInfo;
import com.evlavo.fund.entity.UserPsInfo;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.widgets.TradePwdDlg;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.ToastUtils;

import evlavo.android.palmfund.R;

/**
 * 说明：资料修改页
 */
public class FragPersonalInfoModify extends BaseFragment implements DataChangeListener {

    /**
     * Request codes for the two list pickers; onActivityResult uses them to tell which field a
     * returned INFO_CODE belongs to.
     */
    public static final int REQ_CODE_JOB = 101;
    public static final int REQ_CODE_EDU = 102;

    @BindView(R.id.tv_choose_job)
    TextView jobTv;
    @BindView(R.id.tv_choose_job_result)
    TextView jobResultTv;
    @BindView(R.id.tv_choose_gender)
    TextView genderTv;
    @BindView(R.id.tv_choose_gender_result)
    TextView genderResultTv;
    @BindView(R.id.tv_choose_edu)
    TextView eduTv;
    @BindView(R.id.tv_choose_edu_result)
    TextView eduResultTv;
    @BindView(R.id.tv_choose_exp)
    TextView expTv;
    @BindView(R.id.tv_choose_exp_result)
    TextView expResultTv;
    @BindView(R.id.tv_complete)
    TextView completeTv;

    /**
     * A new dialog is created on each tap of the complete button and kept here, so submit
     * responses can show a password error on it or dismiss it.
     */
    private TradePwdDlg pwdDialog;
    /**
     * Order matters: showChoiceDialog preselects index 0 for 男 or 有 and index 1 for 女 or 无.
     */
    public static final String[] GENDER_OPTIONS = {"男", "女"};
    public static final String[] EXP_OPTIONS = {"有", "无"};
    public static final String[] JOB_CODES = {"01", "02", "03", "04", "05", "06", "07", "08"};
    public static final String[] JOB_NAMES = {"政府部门", "教科文", "金融", "商贸", "房地产", "制造业", "自由职业", "其他"};
    public static final String[] EDU_NAMES = {"初中及以下", "高中/中专", "大专/本科", "硕士及以上"};
    public static final String[] EDU_CODES = {"01", "02", "03", "04"};

    /**
     * Codes currently selected, as returned by the server or a picker. investExp starts at "0" so
     * it matches the 无 text that initData shows.
     */
    private String job = "";
    String gender = "";
    private String edu = "";
    String investExp = "0";

    public static final int HANDLE_QUERY = 1;
    public static final int HANDLE_SUBMIT = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personal_info_modify;
    }

    @Override
    protected void initViews(final View rootView, final Bundle svBundle) {
    }

    @Override
    protected void initData(Bundle bundle) {
        // Shows the default that matches investExp = "0" before the query answers.
        expResultTv.setText("无");
        expTv.setHint("");
        sendRequest(HANDLE_QUERY, null);
    }

    @Override
    public void onDataResult(final HttpResponse<RequestResult> result) {
        // Runs before branching, so it happens for every response, success or failure.
        showDialog(null, 0);
        // The handle type given to sendRequest comes back on the request option and tells query
        // responses apart from submit responses.
        int type = result.mReqOpt.getHandleType();
        if (type == HANDLE_QUERY) {
            if (result.isSuccess() && result.mData != null) {
                UserPsInfo userPsInfo = (UserPsInfo) result.mData;
                //职业
                job = userPsInfo.getVocation();
                edu = userPsInfo.getEduLevel();
                // An empty code leaves the picker's hint visible; a non-empty one is shown by its
                // display name through the matching RiskLevel2 enum.
                if (!TextUtils.isEmpty(job)) {
                    jobResultTv.setText(PaySignMapper.getNameByCode(RiskLevel2.JobStatus.values(), job));
                    jobTv.setHint("");
                }
                if (!TextUtils.isEmpty(edu)) {
                    eduResultTv.setText(PaySignMapper.getNameByCode(RiskLevel2.EduStatus.values(), edu));
                    eduTv.setHint("");
                }

                //性别
                gender = userPsInfo.getGender();
                // Server code "1" is 男 and "0" is 女. Any other value, including empty, falls back
                // to the ID card, which also sets the gender field as a side effect.
                if ("1".equals(gender)) {
                    genderResultTv.setText("男");
                } else if ("0".equals(gender)) {
                    genderResultTv.setText("女");
                } else {
                    genderResultTv.setText(getGenderFromIdCard());
                }
                // The hint is cleared even when the ID-card fallback returns an empty string.
                genderTv.setHint("");

                //投资经验
                investExp = userPsInfo.getSecuInvestExp();
                // Missing experience is treated as "0", so investExp is never empty after a
                // successful query; a value other than "0" or "1" keeps the previous text.
                if (TextUtils.isEmpty(investExp)) {
                    investExp = "0";
                }
                if ("1".equals(investExp)) {
                    expResultTv.setText("有");
                } else if ("0".equals(investExp)) {
                    expResultTv.setText("无");
                }
            } else {
                ToastUtils.showError(result.mErr, true);
            }
            // Also runs on failure; job and edu are then still empty, so the button stays
            // disabled.
            updateCompleteState();
        } else if (type == HANDLE_SUBMIT) {
            if (result.isSuccess() && result.mData != null) {
                if (pwdDialog != null) {
                    pwdDialog.dismissIfShowing();
                }
                UploadResultInfo info = (UploadResultInfo) result.mData;
                // A successful response alone does not close the page: only return code "0000"
                // finishes it, and any other code shows the server description and keeps the page
                // open.
                if ("0000".equals(info.getReturnCode())) {
                    showTip("操作成功", false);
                    getActivity().finish();
                } else {
                    showTip(info.getDescription(), false);
                }
            } else {
                Object obj = result.mErr.getExtras();
                if (obj instanceof HeaderInfo) {
                    String code = ((HeaderInfo) obj).getContentCode();
                    // For content code "1029" the password dialog stays open and shows its
                    // password error, so the user can retry. Other header codes close the dialog
                    // and show the error message. Errors whose extras are not a HeaderInfo show
                    // nothing here.
                    if ("1029".equals(code)) {
                        if (pwdDialog != null) {
                            pwdDialog.showPwdError();
                        }
                    } else {
                        if (pwdDialog != null) {
                            pwdDialog.dismissIfShowing();
                        }
                        showTip(result.mErr.getMessage(), false);
                    }
                }
            }
        }
    }

    @Override
    public boolean onXmlBtClick(final View v) {

        switch (v.getId()) {
            case R.id.ll_choose_job:
                // Sends the title, INFO_TYPE 1 for occupation (2 for education below) and the
                // currently shown name as INFO_CONTENT. The picked code returns through
                // onActivityResult under REQ_CODE_JOB.
                Bundle args = BundleBuilder.build("职业", new Object[0]);
                args.putInt("INFO_TYPE", 1);
                args.putString("INFO_CONTENT", jobResultTv.getText().toString().trim());
                BundleBuilder.startForResult(this, AtyEmpty.class, FragPersonalInfoList.class.getName(), args, REQ_CODE_JOB);
                break;

            case R.id.ll_choose_gender:
                // Gender and experience are chosen in place, and the current text decides which
                // item is preselected.
                showChoiceDialog(1, genderResultTv.getText().toString());
                break;

            case R.id.ll_choose_edu:
                Bundle args2 = BundleBuilder.build("学历", new Object[0]);
                args2.putInt("INFO_TYPE", 2);
                args2.putString("INFO_CONTENT", eduResultTv.getText().toString().trim());
                BundleBuilder.startForResult(this, AtyEmpty.class, FragPersonalInfoList.class.getName(), args2, REQ_CODE_EDU);
                break;

            case R.id.ll_choose_exp:
                showChoiceDialog(2, expResultTv.getText().toString());
                break;

            case R.id.tv_complete:
                showTradePwdDialog();
                break;

            default:
                break;
        }
        // Every click, handled or not, is still passed to the base class and its result returned.
        return super.onXmlBtClick(v);
    }

    /**
     * Gate for the submit button; called after the query and after each picker result.
     */
    final void updateCompleteState() {
        boolean able = !TextUtils.isEmpty(job) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(edu) && !TextUtils.isEmpty(investExp);
        completeTv.setEnabled(able);
    }

    /**
     * 交易密码弹出框
     */
    private void showTradePwdDialog() {
        // A fresh dialog replaces the field on every tap, so later responses act on the newest
        // one.
        pwdDialog = new TradePwdDlg(getActivity()).setListener(new PersonalInfoPwdListener(FragPersonalInfoModify.this));
        pwdDialog.show();
    }

    /**
     * Not private, so other classes in this package can trigger the submit with a password. The
     * customer number always comes from the cached current user.
     */
    void sendRequest(int handleType, String pwd) {
        String cusNo = UserCache.getCurrentUser().getHboneNo();
        if (handleType == HANDLE_QUERY) {
            showMessageDialog("", false, false);
            AccountApi.queryPersonalInfo(cusNo, handleType, this);
        } else if (handleType == HANDLE_SUBMIT) {
            showMessageDialog("正在提交...", false, false);
            // The modify call receives the codes in the order job, gender, edu, investExp.
            AccountApi.modifyPersonalInfo(cusNo, pwd, new String[]{job, gender, edu, investExp}, handleType, this);
        }
    }

    @Override
    public void onActivityResult(final int iRequestCode, final int iResultCode, final Intent it) {
        super.onActivityResult(iRequestCode, iResultCode, it);

        if (it != null) {
            String info = it.getStringExtra("INFO_CODE");
            // An empty INFO_CODE keeps the old value, but the button state is still refreshed
            // below.
            if (!TextUtils.isEmpty(info)) {
                if (iRequestCode == REQ_CODE_JOB) {
                    jobResultTv.setText(PaySignMapper.getNameByCode(RiskLevel2.JobStatus.values(), info));
                    jobTv.setHint("");
                    job = info;
                } else if (iRequestCode == REQ_CODE_EDU) {
                    eduResultTv.setText(PaySignMapper.getNameByCode(RiskLevel2.EduStatus.values(), info));
                    eduTv.setHint("");
                    edu = info;
                }
            }

            updateCompleteState();
        }
    }

    /**
     * 显示性别或者有无证券投资经验的选择弹出框
     *
     * @param index        性别、有无证券投资经验
     * @param defaultValue 默认值,分别为性别以及有无证券投资经验
     */
    private void showChoiceDialog(int index, String defaultValue) {
        String title = "";
        String[] options = new String[2];
        int defIndex = 0;
        // index 1 selects the gender question and index 2 the experience question.
        if (index == 1) {
            title = "选择性别";
            options = GENDER_OPTIONS;
            if("男".equals(defaultValue)){
                title = "选择性别";
                defIndex = 0;
            }else if("女".equals(defaultValue)){
                title = "选择性别";
                defIndex = 1;
            }else{
                // -1 makes setSingleChoiceItems show no item checked, for example while the gender
                // text is still empty.
                defIndex = -1;
            }
        } else if (index == 2) {
            title = "是否有证券投资经验";
            options = EXP_OPTIONS;
            if("有".equals(defaultValue)){
                title = "是否有证券投资经验";
                defIndex = 0;
            }else{
                title = "是否有证券投资经验";
                defIndex = 1;
            }
        } else {
            defIndex = -1;
        }
        // The dialog passes the chosen item, together with which question it answers, to
        // GenderExpChoiceListener.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(options, defIndex, new GenderExpChoiceListener(FragPersonalInfoModify.this, index))
                .create();
        dialog.show();
    }

    /**
     * 根据18位身份证号第17位的奇偶判断性别
     * 1.偶数为女,性别代码置为0
     * 2.奇数为男,性别代码置为1
     */
    private String getGenderFromIdCard() {
        // Local result text; the field this.gender receives the matching code.
        String gender = "";
        try {
            String idNo = UserCache.getCurrentUser().getCardId();
            // Only 18-character numbers are read. Anything else returns an empty string and leaves
            // the gender field unchanged.
            if (idNo != null && idNo.length() == 18) {
                // Takes the 17th character, at index 16. Example: '7' gives 7 % 2 == 1, so the
                // text is 男 and the code "1"; '4' gives 女 and "0".
                String temp = idNo.substring(16, 17);
                int sex = Integer.parseInt(temp);
                if (sex % 2 == 0) {
                    gender = "女";
                    this.gender= "0";
                } else {
                    gender = "男";
                    this.gender= "1";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gender;
    }
}
