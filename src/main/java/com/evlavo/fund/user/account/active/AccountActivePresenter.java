/*
 * Drives the account activation form: it checks the ID number, trade password and SMS code as the
 * user types, keeps one validity flag per input, and recomputes the submit button state after each
 * text change. init must run first, because it loads the cached customer that the later steps
 * read, and it closes the page when no customer is cached. Network calls go through
 * ActiveRequests, which turns each callback into LiveData. The view's ViewModel loads that
 * LiveData and this class observes it. A successful activation updates the cached user's account
 * state before the result is handed to the view.
 */
package com.evlavo.fund.user.account.active;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.HbOneActivityResult;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.PasswordUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AccountActivePresenter implements ActivationContract.ActivationPresenter {

    private final String logTag = "AccountActive";
    /**
     * The cached user loaded by init; sendCode, submit and the ID checks take the mobile, name and
     * ID type from it.
     */
    private CustInf customer;
    private ActivationContract.ActivationView view;
    private final ActiveRequests requests;

    /** 证件号码 */
    private String idNo;
    /**
     * Each input handler sets its own flag, and canSubmit needs all four to be true. ageValid
     * starts true and is lowered only by the 18-character branch of onIdNoChanged for ID type "0".
     */
    private boolean idNoValid = false;
    /** 验证码 */
    private String verifyCode;
    /**
     * codeValid starts false, so submit stays disabled until at least four characters of code have
     * been typed.
     */
    private boolean codeValid;
    /** 交易密码 */
    private String tradePwd;
    private boolean tradePwdValid = false;
    /** 年龄 */
    private boolean ageValid = true;

    public AccountActivePresenter(ActivationContract.ActivationView view) {
        this.view = view;
        requests = new ActiveRequests();
    }

    @Override
    public void init() {
        // The other methods dereference customer, so without a cached user the page is closed here
        // before any label is built.
        customer = UserCache.getUserInf();
        if (customer == null) {
            view.close();
            return;
        }
        showIdTypeLabel();
        showMobileHint();
    }

    @Override
    public void sendCode() {
        // With no mobile number there is nowhere to send a code, so the view shows its unbound
        // dialog instead. The fragment has already started its countdown before calling here, and
        // a failed request stops it through resetCodeTimer.
        if(StringUtils.isEmpty(customer.getMobile())){
            view.showUnboundDialog();
            return;
        }
        // The request returns LiveData that the network callback fills; the view's ViewModel loads
        // it and this observer receives the posted result.
        view.getViewModel().load(requests.requestSmsCode(customer.getMobile()))
                .observe(new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        handleResult(result);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result){
                        // Success needs a non-null result, a success flag and data. Any other
                        // outcome, including a null result, resets the countdown, and an attached
                        // error goes to the shared trade error handler.
                        if(result != null && result.isSuccess() && result.mData != null){
                            AppLog.showToast("验证码发送成功");
                            view.fillDebugCode();
                        }else{
                            view.resetCodeTimer();
                            if(result != null && result.mErr != null){
                                HandleErrorMgr.handTradeErr(result.mErr,true);
                            }
                        }
                    }
                });
    }

    @Override
    public void submit() {
        // The customer name is passed through ValidationUtils.normalize first, and the ID number
        // sent is the upper-cased value stored by onIdNoChanged.
        LiveData<ReqResult<ReqNetOpt>> liveData = requests.requestActivation(customer.getMobile(),verifyCode
                ,ValidationUtils.normalize(customer.getCustName()),customer.getIdType(),idNo,tradePwd);
        view.getViewModel().load(liveData)
                .observe(new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        handleResult(result);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        // Success requires the data to be an HbOneActivityResult. The cached
                        // account state changes to "3" only when the returned number is non-empty,
                        // but the view is told of success in both cases.
                        if(result != null && result.isSuccess() && result.mData instanceof HbOneActivityResult){
                            HbOneActivityResult bean = (HbOneActivityResult) result.mData;
                            if(!StringUtils.isEmpty(bean.getHboneNo())){
                                //激活后更改用户账户状态
                                CustInf inf = UserCache.getUserInf();
                                if(inf != null){
                                    inf.accountState = "3";
                                    UserCache.updateUserInf(inf,null);
                                }
                            }
                            view.onActivateSuccess(bean,customer.getMobile());
                            AppLog.logTagged(logTag, "requestActive success");
                        } else {
                            AppLog.logTagged(logTag, "requestActive fail");
                            // A failed result without an error object leaves the view unchanged.
                            if (result != null && result.mErr != null) {
                                view.showError(result.mErr);
                            }
                        }
                    }
                });
    }

    /**
     * 交易密码编辑框监听
     */
    @Override
    public void onTradePwdChanged(Editable s) {
        AppLog.logTagged(logTag, "onTradePwdInputChanged, length: " + (s == null ? 0 : s.length()));
        // tradePwdValid becomes true only for exactly six digits that pass the repeat, sequence
        // and birthday checks. Each failed check shows its own toast, so one input can raise
        // several. For example, "12345a" passes the length test but fails the digit pattern, so it
        // is rejected with no toast.
        boolean onlyInput;//只输入(完整格式)
        if(s == null){
            tradePwd = "";
            onlyInput = false;
        }else{
            String pwd = String.valueOf(s).trim();
            tradePwd = pwd;
            // Inputs shorter than six characters after trimming are rejected without any toast.
            boolean standard = !StringUtils.isEmpty(pwd) && pwd.length() >= 6;
            if(!standard){
                onlyInput = false;
            }else{
                // The pattern also rejects seven or more characters, because the length test above
                // only sets a minimum.
                boolean normal = pwd.matches("^\\d{6}$");
                if(!normal){
                    onlyInput = false;
                }else{
                    boolean notRepeat = PasswordUtils.isNotRepeated(pwd);
                    if(!notRepeat){
                        AppLog.logTagged(logTag,"same number");
                        AppLog.showToast("请输入6位不重复且不连续的数字");
                    }
                    boolean notContinue = PasswordUtils.isNotSequential(pwd);
                    if(!notContinue){
                        AppLog.logTagged(logTag,"continuous number");
                        AppLog.showToast("请输入6位不重复且不连续的数字");
                    }
                    // The birthday digits are the eight yyyyMMdd characters of a validated
                    // type-"0" ID, and a password found inside them is refused. Without such an ID
                    // the digits are empty, so a six-digit password can never match and this check
                    // passes.
                    boolean notBirthday = !getBirthdayDigits().contains(pwd);
                    if(!notBirthday){
                        AppLog.logTagged(logTag,"contain birthday");
                        AppLog.showToast("不要用生日作为交易密码！");
                    }
                    onlyInput = notRepeat && notContinue && notBirthday;
                }
            }
        }
        tradePwdValid = onlyInput;
        updateSubmitState();
    }

    @Override
    public void onIdNoChanged(Editable s) {
        AppLog.logTagged(logTag, "IdNo Input Changed, s: " + s );
        if(s == null){
            idNo = "";
            idNoValid = false;
        }else{
            String id = String.valueOf(s).trim();
            // The stored value is upper-cased, while the checks below use the trimmed input as
            // typed.
            idNo = id.toUpperCase();
            // ID type "0" gets the full check. Any other type only needs a non-empty value, and
            // ageValid is reset to true.
            if(!StringUtils.isEqual("0",customer.idType)){//非内地身份证不校验
                idNoValid = !StringUtils.isEmpty(idNo);
                ageValid = true;
            }else{
                if(!StringUtils.isEmpty(id)){
                    if(id.length() != 18){
                        idNoValid = false;
                    }else{
                        // Characters 6 to 13 of an 18-character number are read as a yyyyMMdd
                        // birthday for the age check. validateIdNo reports a problem as a string,
                        // so an empty result counts as valid.
                        String birthday = id.substring(6,14);
                        ageValid = isAdult(birthday);
                        String valid = ValidationUtils.validateIdNo(id,true);
                        idNoValid = StringUtils.isEmpty(valid);
                    }
                }else{
                    idNoValid = false;
                }
            }
        }
        updateSubmitState();
    }

    /**
     * 验证码输入编辑框监听，仅仅限制长度
     */
    @Override
    public void onCodeChanged(Editable s) {
        // Only the length is checked: four or more characters count as complete, with no upper
        // limit and no digit check.
        boolean isInput;//只输入(完整格式)
        if(s == null){
            verifyCode = "";
            isInput = false;
        }else{
            String input = s.toString();
            isInput = input.length() >= 4;
            verifyCode = input;
            AppLog.logTagged(logTag, "Code Input Changed, length: " + input.length());
        }
        codeValid = isInput;
        updateSubmitState();
    }

    @Override
    public void onCodeFocusChanged(boolean hasFocus) {
        AppLog.logTagged(logTag, "CodeInput Focus Changed, focus: " + hasFocus );
        // Runs when the code field loses focus. An empty code and a code that is too short get
        // different toasts, and a valid code shows nothing.
        if(StringUtils.isEmpty(verifyCode)){
            AppLog.showToast("请输入验证码");
        }else{
            if(!codeValid){
                AppLog.showToast("验证码错误");
            }
        }
    }

    @Override
    public void onIdNoFocusChanged(boolean hasFocus) {
        AppLog.logTagged(logTag, "IdNoInput Focus Changed, focus: " + hasFocus );
        // The checks run in order, so an invalid number is reported before an under-age one, and
        // at most one toast appears.
        if(StringUtils.isEmpty(idNo)){
            AppLog.showToast("请输入证件号码");
        }else if(!idNoValid){
            AppLog.showToast("您输入的身份证号码有误");
        }else if(!ageValid){
            AppLog.showToast("根据相关法规规定，未满18周岁不能进行开户哦");
        }
    }

    @Override
    public boolean canSubmit() {
        return ageValid && idNoValid && tradePwdValid && codeValid;
    }

    @Override
    public boolean checkIdentity(){
        // The final check before the request, called by the fragment on submit. Other ID types
        // only need a non-empty number. Type "0" must pass validateIdNo with a null message, and
        // the password must pass PasswordUtils.check and must not appear in the birthday digits.
        if (!StringUtils.isEqual("0", customer.idType)) {
            if (!StringUtils.isEmpty(idNo)) {
                return true;
            }
            AppLog.showToast("您输入的证号码有误");
            return false;
        } else {
            String idNoValid = ValidationUtils.validateIdNo(idNo,true);
            if(idNoValid != null){
                AppLog.showToast("您输入的身份证号码有误");
                return false;
            }
            PasswordUtils.PasswordStrongInf strongInf = PasswordUtils.check(tradePwd);
            return strongInf.isValid() && (TextUtils.isEmpty(idNo) || !getBirthdayDigits().contains(tradePwd));
        }
    }

    private void updateSubmitState() {
        // Each change handler ends here, so the button follows canSubmit after every edit.
        boolean enable = canSubmit();
        AppLog.logTagged(logTag, "checkSubmitEnable, enable: " + enable);
        view.setSubmitEnabled(enable);
    }

    /**
     * 判断当前年龄是否已满18周岁（或超过18岁）
     */
    private boolean isAdult(String date){
        // The age is measured against the server time stored under SF_SERVER_LONG_TIME. If no time
        // is stored (zero or less), the person is not treated as an adult.
        long serverTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0L);
        if (serverTime <= 0) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date birthday = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(serverTime);
            // Today is moved one day ahead before the comparison. Age starts as the difference in
            // years and drops by one when today's month is earlier than the birth month, or is the
            // same month with today's day not after the birth day. Example: a year difference of
            // 18, with today's month 3 and birth month 5, becomes 17 and returns false. A zero or
            // negative difference, or a birthday that cannot be parsed, also returns false.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Calendar birthDate = Calendar.getInstance();
            birthDate.setTime(birthday);
            int age = calendar.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
            if (age > 0) {
                int todayMonth = calendar.get(Calendar.MONTH);
                int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
                int birthMonth = birthDate.get(Calendar.MONTH);
                int birthDay = birthDate.get(Calendar.DAY_OF_MONTH);
                if (todayMonth < birthMonth || todayMonth == birthMonth && todayDay <= birthDay) {
                    age = age - 1;
                }
                return age >= 18;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void showIdTypeLabel(){
        String userName = customer.getCustName();
        if (StringUtils.isEmpty(userName)) {
            userName = "--";
        }
        AppLog.logTagged(logTag, "userName: " + userName);
        String idTypeMemo = customer.idTypeMemo;
        if (StringUtils.isEmpty(idTypeMemo)) {
            idTypeMemo = "--";
        }
        AppLog.logTagged(logTag, "idTypeMemo: " + idTypeMemo);
        String idTypeLabel = String.format("请输入 %1s 的%2s号", userName, idTypeMemo);
        AppLog.logTagged(logTag, "idTypeLabel: " + idTypeLabel);
        // The name starts at index 4, right after the four characters "请输入 ". The span from 4 to 4
        // plus the name length therefore colors exactly the name, and the "--" placeholder keeps
        // it from being empty.
        SpannableString temp = new SpanBuilder(idTypeLabel)
                .span(4, 4 + userName.length(), Color.parseColor("#6272af"), false)
                .build();
        view.setRealName(temp);
    }

    private void showMobileHint() {
        String mobile = customer.getMobile();
        // The number is masked with FormatUtils.maskMiddle; with no mobile the label ends after
        // the prefix.
        String labelMobile = String.format("请验证 手机号%s", StringUtils.isEmpty(mobile) ? ""
                : FormatUtils.maskMiddle(mobile));
        view.setMobileLabel(labelMobile);
    }

    private String getBirthdayDigits(){
        // Returns the eight birthday digits only when the ID type is "0" and the number is marked
        // valid. onIdNoChanged marks a number valid only at 18 characters, which covers
        // substring(6, 14). Otherwise it returns an empty string.
        return (idNo != null && StringUtils.isEqual("0", customer.idType) && idNoValid)
                ? idNo.substring(6, 14) : "";
    }

    /**
     * Adapts callback-based network calls to LiveData. Each call creates its own MutableLiveData,
     * and the callback hands over the result with postValue, which delivers it on the main thread
     * whatever thread the callback runs on.
     */
    private static class ActiveRequests{
        /**
         * 验证码
         */
        LiveData<ReqResult<ReqNetOpt>> requestSmsCode(String mobile){
            final MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
            AccountApi.requestActiveVerifyCode(mobile, 0
                    , new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                            liveData.postValue(rst);
                        }
                    });
            return liveData;
        }

        //激活
        LiveData<ReqResult<ReqNetOpt>> requestActivation(String mobile, String verifyCode, String custName
                , String idType, String idNo, String tradePwd){
            final MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
            // The arguments after the callback are read as alternating name and value pairs.
            // password is sent as null, and the trade password travels under txpassword.
            HttpCaller.getInstance().requestTrade("/account/hbone/active.htm",HbOneActivityResult.class,true,null,0,
                    new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                            liveData.postValue(rst);
                        }
                    },"mobile",mobile,"verifyCode",verifyCode,"verifyType","1","custName",custName
                    , "idType",idType,"idNo",idNo,"password",null
                    ,"txpassword", tradePwd,"activetype","1");
            return liveData;
        }
    }
}
