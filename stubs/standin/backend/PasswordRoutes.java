/*
 * The stand-in backend's password endpoints (stands for the account server's password logic): the login password
 * reset by an SMS code to the user's mobile (sendresetpwdvcode, resetloginpwd; also how a user without one sets it),
 * its change with the old one (modifyloginpwd), the trade password's change (changepwd, pwdType "1"; "0" the login
 * password), its reset by ID, mobile and an SMS code (sendvcodebyidno, whose body is the request's deal number;
 * resetpwd) and its first setting (settxpassword). The codes are data.json's app.smsCode, valid app.smsCodeMinutes,
 * used up on success. A login password is 6 to 20 characters with a letter and a digit, a trade password 6 digits;
 * a wrong old password gets C1003 (HandleErrorMgr's password error), an unknown user C1001, a wrong code C2002.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class PasswordRoutes {

    private static final String LOGIN_PWD = "(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}";
    private static final String TRADE_PWD = "\\d{6}";

    private final Routes routes;

    PasswordRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("sendresetpwdvcode", this::sendResetCode);
        endpoints.put("resetloginpwd", this::resetLoginPwd);
        endpoints.put("modifyloginpwd", this::modifyLoginPwd);
        endpoints.put("changepwd", this::changePwd);
        endpoints.put("sendvcodebyidno", this::sendCodeById);
        endpoints.put("resetpwd", this::resetPwd);
        endpoints.put("settxpassword", this::setTradePwd);
    }

    private static Reply fail(Call call, String code, String desc) throws Exception {
        return Reply.trade(call, Reply.OK, code, desc, null);
    }

    private static Reply done(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    private JsonObject byMobile(String mobile) {
        return mobile.isEmpty() ? null : Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
    }

    /** Sets a password of the user: the login one also marks that it was changed (loginPwdModified). */
    private static void set(JsonObject user, boolean trade, String pwd) {
        synchronized (user) {
            user.addProperty(trade ? "tradePwd" : "loginPwd", pwd);
            if (!trade) {
                user.addProperty("loginPwdModified", "1");
            }
        }
    }

    private Reply sendResetCode(Call call) throws Exception {
        if (byMobile(call.get("mobile")) == null) {
            return fail(call, "C1001", "该手机号未注册");
        }
        routes.sendCode(call.get("mobile"));
        return done(call);
    }

    private Reply resetLoginPwd(Call call) throws Exception {
        JsonObject user = byMobile(call.get("mobile"));
        if (user == null) {
            return fail(call, "C1001", "该手机号未注册");
        }
        if (!call.get("loginPwd").matches(LOGIN_PWD)) {
            return fail(call, "C2003", "登录密码须为6-20位字母和数字组合");
        }
        if (!routes.useCode(call.get("mobile"), call.get("verifyCode"))) {
            return fail(call, "C2002", "验证码错误或已过期");
        }
        set(user, false, call.get("loginPwd"));
        return done(call);
    }

    private Reply modifyLoginPwd(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!user.get("loginPwd").getAsString().equals(call.get("oldPwd"))) {
            return fail(call, "C1003", "原登录密码错误");
        }
        if (!call.get("newPwd").matches(LOGIN_PWD)) {
            return fail(call, "C2003", "登录密码须为6-20位字母和数字组合");
        }
        set(user, false, call.get("newPwd"));
        return done(call);
    }

    private Reply changePwd(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        boolean trade = "1".equals(call.get("pwdType"));
        if (!user.get(trade ? "tradePwd" : "loginPwd").getAsString().equals(call.get("oldPwd"))) {
            return fail(call, "C1003", trade ? "原交易密码错误" : "原登录密码错误");
        }
        if (!call.get("newPwd").matches(trade ? TRADE_PWD : LOGIN_PWD)) {
            return fail(call, "C2003", trade ? "交易密码须为6位数字" : "登录密码须为6-20位字母和数字组合");
        }
        set(user, trade, call.get("newPwd"));
        return done(call);
    }

    /** The user of the ID (type and number) whose mobile is the one given, or null. */
    private JsonObject byIdAndMobile(Call call) {
        JsonObject user = byMobile(call.get("mobile"));
        return user != null && user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo"))
                && user.get("idType").getAsString().equals(call.get("idType")) ? user : null;
    }

    private Reply sendCodeById(Call call) throws Exception {
        JsonObject user = byIdAndMobile(call);
        if (user == null) {
            return fail(call, "C1001", "证件号码与手机号不匹配");
        }
        routes.sendCode(call.get("mobile"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive("R" + user.get("hboneNo").getAsString()));
    }

    private Reply resetPwd(Call call) throws Exception {
        JsonObject user = byIdAndMobile(call);
        if (user == null) {
            return fail(call, "C1001", "证件号码与手机号不匹配");
        }
        boolean trade = "1".equals(call.get("pwdType"));
        if (!call.get("newPwd").matches(trade ? TRADE_PWD : LOGIN_PWD)) {
            return fail(call, "C2003", trade ? "交易密码须为6位数字" : "登录密码须为6-20位字母和数字组合");
        }
        if (!routes.useCode(call.get("mobile"), call.get("verifyCode"))) {
            return fail(call, "C2002", "验证码错误或已过期");
        }
        set(user, trade, call.get("newPwd"));
        return done(call);
    }

    private Reply setTradePwd(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!call.get("tradePwd").matches(TRADE_PWD)) {
            return fail(call, "C2003", "交易密码须为6位数字");
        }
        set(user, true, call.get("tradePwd"));
        synchronized (user) {
            user.addProperty("paymentSign", call.get("paymentSign"));
        }
        return done(call);
    }
}
