/*
 * The stand-in backend's SMS codes of the older account widgets (stands for the trade server's code sending;
 * AuthRequests: a code to a mobile, a code for an account being activated, a code confirming an operation): each
 * sends data.json's app smsCode and answers it as the body (the widgets fill it in when logging is on); a mobile
 * that is not 11 digits starting with 1 gets C2004, an activation without the mobile's id C2005.
 */
package standin.backend;

import com.google.gson.JsonPrimitive;

import java.util.Map;

final class AuthCodeRoutes {

    private final Routes routes;

    AuthCodeRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("sendauthcode", this::toMobile);
        endpoints.put("sendconfirmauthcode", this::toMobile);
        endpoints.put("sendactiveauthcode", this::forActivation);
    }

    private Reply toMobile(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        routes.sendCode(mobile); // kept for the checks of the code (AccountRoutes: registration, mobile change)
        return sent(call, mobile);
    }

    /** The mobile's id is the mobile that checkcust listed for the account to activate. */
    private Reply forActivation(Call call) throws Exception {
        String mobileId = call.get("mobileId");
        if (mobileId.isEmpty()) {
            return Reply.trade(call, Reply.OK, "C2005", "缺少手机号标识", null);
        }
        routes.sendCode(mobileId); // kept for the activation's check of the code
        return sent(call, mobileId);
    }

    private Reply sent(Call call, String to) throws Exception {
        String code = routes.data.getAsJsonObject("app").get("smsCode").getAsString();
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(code));
    }
}
