/*
 * Runs two flows, chosen by the type in the PhoneModifyParam argument: types 1 and 2 check an
 * identity number and a mobile number and then open FragPwdReset, while types 3 and 4 change a
 * password from old to new directly. readArguments sets labels, input types, hints and length
 * limits, and text edits turn the submit button on or off. onXmlBtClick trims both fields and
 * passes them to submitInput, which validates them and then either sends a TradeRequest or opens
 * the reset page. Server replies reach onDataResult, told apart by handle type 1 (modify) or 2
 * (user query), and the reset page's outcome comes back through onLoginResult.
 */
package com.evlavo.fund.setting;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavo.aty.AtyEmpty;
import com.evlavo.datalib.request.TradeRequest;
import com.evlavo.datalib.entity.common.SimpleDto;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.entity.TradeInfMgr;
import com.evlavo.fund.account.IdTypeDialog;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.FragHelper;
import com.evlavo.fund.widgets.ClearableEdittext;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.DigestUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.utils.BundleBuilder;
import com.evlavo.utils.ToastUtils;
import com.evlavo.utils.ValidateUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码，或验证身份证和手机号后进入重设密码页面
 */
public class FragPwdModify extends BaseFragment implements IdTypeDialog.Callback, ClearableEdittext.EditChangedListener, DataChangeListener {
    private final static int TYPE_IDENTITY = 1;
    private final static int TYPE_PHONE = 2;

    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.et_input_two)
    ClearableEdittext mEtTwo;
    @Bind(R.id.et_input_one)
    ClearableEdittext mEtOne;
    @Bind(R.id.tv_input_two)
    TextView mTvTwo;
    @Bind(R.id.tv_input_one)
    TextView mTvOne;

    /**
     * Type read from the entity argument; it stays 0 when no entity is passed, and then neither
     * switch in submitInput nor the options menu matches, so submit does nothing.
     */
    private int modifyType;
    private PhoneModifyParam entity = null;
    private SmSenderArg senderArg = null;
    /**
     * Identity document type: "0" means ID card, which gets uppercasing and ID-card validation;
     * any other value only needs a non-empty number.
     */
    private String idType = "0";
    /**
     * Digest of the "id-phone" pair from the last successful user query; a later submit with the
     * same pair skips the query and reuses the saved sender.
     */
    private String pwdDigest = null;

    @Override
    protected void readArguments(Bundle bd) {
        if (bd != null) {
            entity = bd.getParcelable("IT_ENTITY");
            idType = bd.getString("IT_ID");
            // An argument without IT_ID falls back to the logged-in user's card type, and then to
            // "0".
            if (StrUtils.isEmpty(idType) && TradeInfMgr.getUser().isLogined()) {
                idType = TradeInfMgr.getUser().getCardType();
            }
            if (StrUtils.isEmpty(idType)) {
                idType = "0";
            }

        }
        // Works on the bound views, so binding must already be done; without an entity the labels
        // and limits stay as laid out, but focus and the keyboard still go to the first field.
        if (entity != null) {
            mEtTwo.setHint(entity.getHintTwo());
            modifyType = entity.getType();
            switch (modifyType) {
                // Cases 1 and 2 build the same identity-plus-mobile form, and the mobile field
                // takes digits only.
                case 1:
                    mTvOne.setText("身份证");
                    mTvTwo.setText("手机号");
                    mTvSubmit.setText("下一步");
                    mEtOne.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mEtTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    applyInputMode(false);
                    break;
                case 2:
                    mTvOne.setText("身份证");
                    mTvTwo.setText("手机号");
                    mTvSubmit.setText("下一步");
                    mEtOne.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mEtTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    applyInputMode(false);
                    break;
                case 3:
                    // Type 3 accepts any text as a masked password, while type 4 limits both
                    // masked fields to digits.
                    mTvOne.setText("原密码");
                    mTvTwo.setText("新密码");
                    mEtOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEtTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    applyInputMode(true);
                    break;
                case 4:
                    mTvOne.setText("原密码");
                    mTvTwo.setText("新密码");
                    mEtOne.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
                    mEtTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
                    applyInputMode(true);
                    break;
            }
        }
        mEtOne.requestFocus();
        ViewUtils.showSoftInput(mEtOne, true);

    }

    /**
     * Shared tail of the switch cases, so it relies on entity being non-null; both fields get the
     * same clear type, 1 in password mode and 2 otherwise.
     */
    private void applyInputMode(boolean isPwd) {
        mEtOne.setHint(entity.getHintOne());
        int type = isPwd ? 1 : 2;
        mEtOne.setClearType(type);
        mEtTwo.setClearType(type);
        applyLengthLimit(mEtOne, entity.getMaxLenOne());
        applyLengthLimit(mEtTwo, entity.getMaxLenTwo());
    }

    /**
     * 设置输入框长度限制
     */
    private void applyLengthLimit(EditText et, int length) {
        // Replaces any existing LengthFilter instead of adding a second one, keeps every other
        // filter in order and appends the new limit last; e.g. [A, Length(6)] with length 11
        // becomes [A, Length(11)], and an empty or null array becomes [Length(11)].
        InputFilter.LengthFilter lf = new InputFilter.LengthFilter(length);
        InputFilter[] filters = et.getFilters();
        int len = filters == null ? 0 : filters.length;
        if (len == 0) {
            et.setFilters(new InputFilter[]{lf});
        } else {
            List<InputFilter> listf = new ArrayList<>(len + 1);
            InputFilter curl;
            for (int i = 0; i < len; i++) {
                curl = filters[i];
                if (curl instanceof InputFilter.LengthFilter) {
                    continue;
                }
                listf.add(curl);
            }
            listf.add(lf);
            int listSize = listf.size();
            filters = new InputFilter[listSize];
            for (int i = 0; i < listSize; i++) {
                filters[i] = listf.get(i);
            }
            et.setFilters(filters);
        }
    }


    @Override
    protected void setupViews(View contentView, Bundle savedInstanceState) {
        mEtOne.setEditChangedListener(this);
        mEtTwo.setEditChangedListener(this);
        // Submit starts disabled until onTextChanged sees both fields pass the input check.
        mTvSubmit.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pwd_modify;
    }

    /**
     * Type 3 checks both passwords with the login-password rules, the old one with flag true and
     * the new one with false; other types use the trade-password rules against the logged-in
     * user's card id. Returns the message from the first failing check, or null when both pass.
     */
    private String validateInput(int type, String inputOne, String inputTwo) {
        String err = null;
        if (type == 3) {
            err = ValidateUtils.checkLoginPwd(inputOne, true);
            if (err == null) {
                err = ValidateUtils.checkLoginPwd(inputTwo, false);
            }
        } else {
            String fEid = TradeInfMgr.getUser().getCardId();
            err = ValidateUtils.checkTradePwd(inputOne, fEid, 0);
            if (err == null) {
                err = ValidateUtils.checkTradePwd(inputTwo, fEid, 0);
            }
        }
        return err;
    }

    /**
     * @param inputOne 第一个输入数据
     * @param inputTwo 第二个输入数据
     */
    private void submitInput(View v, String inputOne, String inputTwo) {
        String err = null;
        switch (modifyType) {
            case 1:
            case 2:
                // For ID cards the number is uppercased before it is validated, sent or digested,
                // so "…x" and "…X" give the same request and digest.
                if ("0".equals(idType)) {
                    inputOne = inputOne.toUpperCase();
                    err = ValidateUtils.checkIdCard(inputOne, false);
                } else if (StrUtils.isEmpty(inputOne)) {
                    err = "用户名不能为空";
                }
                if (err == null) {
                    err = ValidateUtils.checkMobile(inputTwo);
                    // After validation, a mobile starting with "+" loses its first three
                    // characters, e.g. "+86138xxxxxxxx" becomes "138xxxxxxxx".
                    if (err == null && inputTwo.startsWith("+")) {
                        inputTwo = inputTwo.substring(3);
                    }
                }
                if (err == null) {
                    // The query is skipped only when a digest exists and matches the current
                    // "id-phone" pair; e.g. after querying "A1-138…" an unchanged resubmit goes
                    // straight to the reset page, while changing either field queries again.
                    boolean isQuery = pwdDigest == null;
                    if (!isQuery) {
                        StringBuffer fVafCode = new StringBuffer();
                        String fsToken = fVafCode.append(inputOne).append('-').append(inputTwo).toString();
                        isQuery = !pwdDigest.equals(DigestUtils.digest(fsToken));
                    }
                    if (isQuery) {
                        showProgress("查询用户信息...", false, false);
                        // Handle type 2 sends the reply to the query branch of onDataResult.
                        TradeRequest.queryUserInfo(inputOne, idType, inputTwo).execute(2, this);
                    } else {
                        // authId null with isSet false keeps the sender saved by the earlier
                        // query.
                        openResetPage(inputOne, inputTwo, null, false);
                    }
                } else {
                    showToast(err, false);
                }
                break;
            case 3:
            case 4:
                err = validateInput(modifyType, inputOne, inputTwo);
                if (err == null) {
                    showProgress("提交修改...", false, false);
                    // Arguments are passed in this order: custno, new password, old password, then
                    // "1" for type 4 or "0" for type 3. Handle type 1 sends the reply to the
                    // success branch that returns the new password.
                    TradeRequest.modifyPwd(TradeInfMgr.getUser().getCustno(), inputTwo, inputOne, modifyType == 4 ? "1" : "0").execute(1, this);
                    ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
                } else {
                    showToast(err, false);
                }
                break;
        }

    }

    /**
     * 打开重设密码子页面
     *
     * @param uId    身份证或手机号
     * @param pwd    修改后的手机号
     * @param authId 设定验证码鉴权Id
     * @param isSet  是否设置验证码鉴权Id
     */
    private void openResetPage(String uId, String pwd, String authId, boolean isSet) {
        // Only a fresh query result rebuilds the sender; a repeat submit reuses senderArg, which
        // onLoginResult may also have replaced with the reset page's copy.
        if (isSet) {
            saveSender(pwd, uId, authId);
        }
        // These keys match what FragPwdReset.readArguments reads: the sender arg, IT_ENTITY and
        // IT_ID.
        Bundle bd = BundleBuilder.build(mArgBundle, SmSenderArg.KEY_SENDER, senderArg);
        bd.putParcelable("IT_ENTITY", this.entity);
        bd.putString("IT_ID", idType);
        FragHelper.FragInfo fi = new FragHelper.FragInfo(FragPwdReset.class.getName(), bd, 5);
        fi.setTargetFrag(this, 32);
        BundleBuilder.openFragment((AtyEmpty) getActivity(), fi);
    }

    /**
     * Keeps an existing SmSenderArg and only swaps its mobile, so state it already holds carries
     * over; uId goes into extras, which FragPwdReset passes as the first argument of resetPwd.
     */
    private void saveSender(String mobile, String uId, String authId) {
        if (senderArg == null) {
            senderArg = new SmSenderArg(mobile, false);
        } else {
            senderArg.setMobile(mobile);
        }
        if (modifyType == 1 || modifyType == 2) {
            senderArg.invoke(authId);
        }
        senderArg.setExtras(uId);
    }


    @Override
    public void onLoginResult(BaseFragment fd, Bundle res) {
        // IT_TYPE true means the reset succeeded, and the bundle is passed on unchanged. False is
        // what FragPwdReset sends on back; its SmSenderArg then replaces senderArg so that a
        // repeat submit reuses it.
        if (res != null) {
            boolean isRetOk = res.getBoolean("IT_TYPE");
            if (isRetOk) {
                deliverResult(res);
            } else {
                Parcelable tmp = res.getParcelable("IT_ENTITY");
                if (tmp instanceof SmSenderArg) {
                    senderArg = (SmSenderArg) tmp;
                }
            }
        }
    }

    @Override
    public void onIdTypeChanged(String idTypeName, String idTypeNum) {
        this.idType = idTypeNum;
        // "0" restores the ID-card label and the entity's hint; any other type shows the dialog's
        // name and a "<name>号码" hint.
        if ("0".equals(idType)) {
            mTvOne.setText("身份证");
            mEtOne.setHint(entity.getHintOne());
        } else {
            mTvOne.setText(idTypeName);
            mEtOne.setHint(idTypeName + "号码");
        }
    }

    @Override
    public boolean onBackPressed(boolean bMenu) {
        ViewUtils.showSoftInput(mRootView.findFocus(), false);
        return super.onBackPressed(bMenu);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean isHandle = true;
        switch (v.getId()) {
            case R.id.tv_submit:
                String inputOne = mEtOne.getText().toString().trim();
                String inputTwo = mEtTwo.getText().toString().trim();
                submitInput(v, inputOne, inputTwo);
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle ? isHandle : super.onXmlBtClick(v);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu that opens IdTypeDialog exists only in the verification flows, types 1 and 2.
        if (modifyType == 1
                || modifyType == 2) {
            inflater.inflate(R.menu.menu_reset_pwd, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandle = true;
        switch (item.getItemId()) {
            case R.id.menu_other_identify:
                // The dialog gets this fragment as its callback, so the user's choice arrives in
                // onIdTypeChanged.
                IdTypeDialog.newInstance(this).show(getActivity().getSupportFragmentManager(), "Login");
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle ? isHandle : super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataResult(HttpResponse<RequestResult> response) {
        dismissProgress(null, 0);
        // The handle type given to execute tells the replies apart: 1 comes from modifyPwd and 2
        // from queryUserInfo.
        int rType = response.mReqOpt.getHandleType();
        if (response.isSuccess()) {
            if (rType == 1) {
                showToast("修改成功", false);
                // On success the new password text goes back under IT_ID before the page is left.
                deliverResult(BundleBuilder.build(null, "IT_ID", mEtTwo.getText().toString()));
                getActivity().onBackPressed();
            } else if (rType == 2) {

                // The values are re-read from the fields rather than the submitted ones, so the
                // phone's "+" prefix is removed again here, the same way submitInput does.
                String uId = mEtOne.getText().toString().trim();
                String ph = mEtTwo.getText().toString().trim();
                if (ph.startsWith("+")) {
                    ph = ph.substring(3);
                }
                if ("0".equals(idType)) {
                    uId = uId.toUpperCase();
                }
                // authId is the reply body when the data is a SimpleDto, otherwise null; it
                // reaches the sender through saveSender.
                String authId = response.mData instanceof SimpleDto ? ((SimpleDto) response.mData).getbody() : null;
                StringBuffer fVafCode = new StringBuffer();
                String fsToken = fVafCode.append(uId).append('-').append(ph).toString();
                // Storing the digest here lets an unchanged resubmit skip this query.
                pwdDigest = DigestUtils.digest(fsToken);

                openResetPage(uId, ph, authId, true);
            }
        } else {
            ToastUtils.showError(response.mErr, true);
        }
    }

    @Override
    public void onFocusChanged(EditText et, boolean hasFocused) {
    }

    @Override
    public void onCursorChanged(EditText ed, int start, int length) {

    }

    @Override
    public void onTextChanged(EditText ed, CharSequence s, int start, int before, int count) {
        String inputOne = mEtOne.getText().toString().trim();
        String inputTwo = mEtTwo.getText().toString().trim();

        // Submit is enabled only when both trimmed fields give 0 from checkInput; the full
        // validation waits for submitInput.
        int res = ValidateUtils.checkInput(inputOne, 1, 1);
        if (res == 0) {
            res = ValidateUtils.checkInput(inputTwo, 1, 1);
        }
        mTvSubmit.setEnabled(res == 0);
    }
}
