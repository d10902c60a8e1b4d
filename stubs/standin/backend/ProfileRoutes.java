/*
 * The stand-in backend's profile endpoints of the security centre (stands for the account server's member record):
 * the nickname (modifynickname, NickNameResult: 2 to 20 characters, not one another user has), the email
 * (modifyemail), where cash dividends go (modifydivmode: finaDirect "1" the piggy bank, "0" the bank card;
 * DivModeModify with the deal's number) and the mobile: a code sent to the new number (sendmessagecommoncode,
 * Routes.sendCode; type "1" a change, "2" a first binding; VeriCodeEntity's verifyType names the request) and the number set with
 * that code and the login password (setupmobile; a number another user has is refused with C2001) and the annual
 * income's band (modifyincomelevel: one of the codes of the GRNSS config list, kept as the user's incLevel, which the
 * member info sends; ModifyCustInfoEntity's updateState "1"). Each change is kept on the user of data.json that hboneNo names; an
 * unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class ProfileRoutes {

    private final Routes routes;
    private int deals;

    ProfileRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("modifynickname", this::nickname);
        endpoints.put("modifyemail", this::email);
        endpoints.put("modifydivmode", this::divMode);
        endpoints.put("sendmessagecommoncode", this::sendMobileCode);
        endpoints.put("setupmobile", this::setMobile);
        endpoints.put("modifyincomelevel", this::incomeLevel);
    }

    private static Reply fail(Call call, String code, String desc) throws Exception {
        return Reply.trade(call, Reply.OK, code, desc, null);
    }

    private Reply nickname(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        String name = call.get("nickName").trim();
        String refusal = null;
        if (name.length() < 2 || name.length() > 20) {
            refusal = "昵称须为2-20个字符";
        } else {
            for (JsonElement e : routes.data.getAsJsonArray("users")) {
                if (e != user && e.getAsJsonObject().has("nickName") && name.equals(e.getAsJsonObject().get("nickName").getAsString())) {
                    refusal = "该昵称已被使用";
                }
            }
        }
        if (refusal == null) {
            synchronized (user) {
                user.addProperty("nickName", name);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", refusal == null);
        body.addProperty("returnCode", refusal == null ? Reply.OK : "C2008");
        body.addProperty("description", refusal == null ? "成功" : refusal);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply email(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!call.get("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return fail(call, "C2009", "邮箱格式不正确");
        }
        synchronized (user) {
            user.addProperty("email", call.get("email"));
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    private Reply divMode(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        String mode = call.get("finaDirect");
        if (!mode.matches("[01]")) {
            return fail(call, "C0001", "参数错误: finaDirect");
        }
        if ("0".equals(mode) && user.getAsJsonArray("cards").size() == 0) {
            return fail(call, "C4004", "请先绑定银行卡");
        }
        synchronized (user) {
            user.addProperty("finaDirect", mode);
        }
        JsonObject body = new JsonObject();
        synchronized (this) {
            body.addProperty("externalDealNo", "D" + user.get("hboneNo").getAsString() + (++deals));
        }
        body.addProperty("dealCode", Reply.OK);
        body.addProperty("dealMsg", "成功");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply incomeLevel(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        boolean known = false;
        JsonObject bands = Routes.find(routes.data.getAsJsonArray("configParams"), "cfgKey", "GRNSS");
        for (JsonElement e : JsonParser.parseString(bands.get("cfgValue").getAsString()).getAsJsonArray()) {
            known |= e.getAsJsonObject().get("code").getAsString().equals(call.get("incomeLevel"));
        }
        if (!known) {
            return fail(call, "C0001", "参数错误: incomeLevel");
        }
        synchronized (user) {
            user.addProperty("incLevel", call.get("incomeLevel"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("updateState", "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply sendMobileCode(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail(call, "C2004", "手机号格式不正确");
        }
        JsonObject holder = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
        if (holder != null) {
            return fail(call, "C2001", holder == user ? "该手机号已是您的手机号" : "该手机号已被其他账户使用");
        }
        routes.sendCode(mobile);
        JsonObject body = new JsonObject();
        body.addProperty("messageState", "1");
        body.addProperty("verifyType", "MOBILE" + call.get("type"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply setMobile(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        String mobile = call.get("mobile");
        synchronized (routes.smsCodes) {
            if (!routes.codeHolds(mobile, call.get("verifyCode"))
                    || !("MOBILE" + call.get("type")).equals(call.get("verifyType"))) {
                return fail(call, "C2002", "验证码错误或已过期");
            }
            if (!user.get("loginPwd").getAsString().equals(call.get("loginPwd"))) {
                return fail(call, "C1003", "登录密码错误");
            }
            if (Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile) != null) {
                return fail(call, "C2001", "该手机号已被其他账户使用");
            }
            routes.smsCodes.remove(mobile);
            synchronized (user) {
                user.addProperty("mobile", mobile);
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }
}
