/*
 * The stand-in backend's check of a card's reserved mobile before a pay (stands for the trade server's pay check):
 * - query/verifybankmobile (BankMobileInfo): whether a pay from the user's card (custBankId) asks the SMS check of
 *   the mobile the bank holds for it (verifybankMobile "1": the user has not traded yet, as queryactivitycustinfo
 *   tells, and the card has a reserved mobile, data.json's mobileBank), that mobile and masked (mobileBankMask);
 * - common/bankVerifyCode: sends data.json's app smsCode to the mobile (Routes.sendCode) and answers it as the body
 *   (the pay dialog fills it in when logging is on); a mobile that is not 11 digits starting with 1 gets C2004;
 * - common/checkVerifyCode: whether that code is the one given and still holds (used up if so), else B008.
 * An unknown user gets C1001, an unknown card C5004.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class BankMobileRoutes {

    private final Routes routes;

    BankMobileRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("verifybankmobile", this::verifyBankMobile);
        endpoints.put("bankVerifyCode", this::sendCode);
        endpoints.put("checkVerifyCode", this::checkCode);
    }

    private Reply verifyBankMobile(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject card = Routes.find(user.getAsJsonArray("cards"), "cardId", call.get("custBankId"));
        if (card == null) {
            return Reply.trade(call, Reply.OK, "C5004", "银行卡不存在", null);
        }
        String mobile = card.has("mobileBank") ? card.get("mobileBank").getAsString() : "";
        boolean traded = user.getAsJsonArray("holdings").size() > 0;
        JsonObject body = new JsonObject();
        body.addProperty("verifybankMobile", !traded && !mobile.isEmpty() ? "1" : "0");
        body.addProperty("mobileBank", mobile);
        body.addProperty("mobileBankMask", AccountRoutes.mask(mobile, 3, 4));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply sendCode(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        routes.sendCode(mobile);
        return Reply.trade(call, Reply.OK, Reply.OK, null, routes.data.getAsJsonObject("app").get("smsCode"));
    }

    private Reply checkCode(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!routes.useCode(mobile, call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "B008", "验证码错误", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }
}
