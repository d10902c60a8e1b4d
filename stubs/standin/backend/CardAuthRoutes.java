/*
 * The stand-in backend's authentication of a bound card (stands for the trade server asking the card's bank):
 * bindbankauth authenticates the user's card (custBankId) with its bank (bankCode), after which the card list shows
 * it authenticated (a card's identifyStat in data.json, "4" when absent; "3" is a card locked after failed tries,
 * which is refused); queryauthstate answers a card's states (CardAuthState). An unknown user gets C1001, an unknown
 * card C4001.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class CardAuthRoutes {

    private final Routes routes;

    CardAuthRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("bindbankauth", this::authenticate);
        endpoints.put("queryauthstate", this::authState);
    }

    static String identifyStat(JsonObject card) {
        return card.has("identifyStat") ? card.get("identifyStat").getAsString() : "4";
    }

    private JsonObject card(Call call) {
        JsonObject user = routes.user(call);
        return user == null ? null : Routes.find(user.getAsJsonArray("cards"), "cardId", call.get("custBankId"));
    }

    private Reply authenticate(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return Reply.trade(call, Reply.OK, routes.user(call) == null ? "C1001" : "C4001", "用户或银行卡不存在", null);
        }
        if ("3".equals(identifyStat(card)) || !card.get("bankCode").getAsString().equals(call.get("bankCode"))) {
            return Reply.trade(call, Reply.OK, "C4006", "银行卡鉴权失败", null);
        }
        synchronized (card) {
            card.addProperty("identifyStat", "4");
        }
        JsonObject body = new JsonObject();
        body.addProperty("cardIdentifyStat", "4");
        body.addProperty("cardVrfyStat", "2");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply authState(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return Reply.trade(call, Reply.OK, routes.user(call) == null ? "C1001" : "C4001", "用户或银行卡不存在", null);
        }
        JsonObject body = new JsonObject();
        body.add("custBankId", card.get("cardId"));
        body.addProperty("acctIdentifyStat", identifyStat(card));
        body.addProperty("bankAcctVrfyStat", "2");
        body.addProperty("paySign", "2");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
