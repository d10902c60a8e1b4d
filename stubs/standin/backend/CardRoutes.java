/*
 * The stand-in backend's bank-card management endpoints (stands for the trade server's card logic): the branch
 * regions of a bank with their CNAPS numbers (querycnapsno), changing a card's branch (changesubbank), whether a
 * card may be exchanged (querychangecardflag, validatechangecard) and unbinding a card with the trade password
 * (unbindcard); the banks a card can be bound with (querysupportbanks) and the bank, card type and number length of
 * a card number's first six digits (querycardbin), from data.json's "banks" (a card type "2" is a credit card).
 * The regions come from data.json's "regions"; a branch's CNAPS number is made of the bank code and
 * the city code. A wrong trade password gets the content code C1003, which HandleErrorMgr.checkCodeIsPwdError
 * reads; an unknown user C1001, an unknown card C4001, an unknown card number C4003.
 * It also stands for the bank-card OCR engine's activation server (SOAP newCardAuthActivation at
 * /cxfServer_A/CardAuth), which knows no serial number and so refuses every activation.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CardRoutes {

    private final Routes routes;

    CardRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("querycnapsno", this::regions);
        endpoints.put("changesubbank", this::changeBranch);
        endpoints.put("querychangecardflag", this::changeCardFlag);
        endpoints.put("validatechangecard", this::validateChange);
        endpoints.put("unbindcard", this::unbind);
        endpoints.put("querysupportbanks", this::supportBanks);
        endpoints.put("querycardbin", this::cardBin);
        endpoints.put("CardAuth", call -> ocrActivation());
    }

    /** The OCR licence activation: no serial number is known here, so the answer is always the refusal. */
    private static Reply ocrActivation() {
        return Reply.status(200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns2:newCardAuthActivationResponse xmlns:ns2=\"http://webservice.example/\">"
                + "<result>Please check Serial Number</result></ns2:newCardAuthActivationResponse></soap:Body></soap:Envelope>");
    }

    private static Reply fail(Call call, String code, String desc) throws Exception {
        return Reply.trade(call, Reply.OK, code, desc, null);
    }

    private static String cnapsNo(String bankCode, String cityCode) {
        return bankCode + cityCode;
    }

    /** The provinces (ProvsCitysDto.provs) and each one's cities by province code (citys), for the bank asked. */
    private Reply regions(Call call) throws Exception {
        String bankCode = call.get("bankCode");
        if (bankCode.isEmpty()) {
            return fail(call, "C0001", "参数错误: bankCode");
        }
        JsonArray provs = new JsonArray();
        JsonObject citys = new JsonObject();
        for (JsonElement e : routes.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            String provCode = region.get("provCode").getAsString();
            if (!call.get("provCode").isEmpty() && !call.get("provCode").equals(provCode)) {
                continue;
            }
            provs.add(Routes.pick(region, "provCode", "provName"));
            JsonArray cities = new JsonArray();
            for (JsonElement c : region.getAsJsonArray("cities")) {
                JsonObject city = Routes.pick(c.getAsJsonObject(), "cityCode", "cityName");
                city.addProperty("cnapsNo", cnapsNo(bankCode, city.get("cityCode").getAsString()));
                cities.add(city);
            }
            citys.add(provCode, cities);
        }
        JsonObject body = new JsonObject();
        body.add("provs", provs);
        body.add("citys", citys);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private JsonObject card(JsonObject user, String custBankId) {
        return Routes.find(user.getAsJsonArray("cards"), "cardId", custBankId);
    }

    /** Moves the card's branch to the city whose CNAPS number is given (the card's bank and a known city). */
    private Reply changeBranch(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        JsonObject card = card(user, call.get("custBankId"));
        if (card == null) {
            return fail(call, "C4001", "银行卡不存在");
        }
        String bankCode = card.get("bankCode").getAsString();
        for (JsonElement e : routes.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            for (JsonElement c : region.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (cnapsNo(bankCode, city.get("cityCode").getAsString()).equals(call.get("cnapsNo"))) {
                    card.add("provCode", region.get("provCode"));
                    card.add("provName", region.get("provName"));
                    card.add("cityCode", city.get("cityCode"));
                    card.add("cityName", city.get("cityName"));
                    return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
                }
            }
        }
        return fail(call, "C4002", "开户支行不存在");
    }

    /** changeCardFlag "1" while the user holds another card to move to, else "0". */
    private Reply changeCardFlag(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (card(user, call.get("custBankId")) == null) {
            return fail(call, "C4001", "银行卡不存在");
        }
        JsonObject body = new JsonObject();
        body.addProperty("changeCardFlag", user.getAsJsonArray("cards").size() > 1 ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A card may be exchanged when the user holds no fund bought with it (holdings naming the card). */
    private Reply validateChange(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (card(user, call.get("custBankId")) == null) {
            return fail(call, "C4001", "银行卡不存在");
        }
        if (user.has("holdings") && Routes.find(user.getAsJsonArray("holdings"), "cardId", call.get("custBankId")) != null) {
            return fail(call, "A045", "该银行卡尚有持仓，请联系客服更换");
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }

    /** Removes the card from the user's cards on the right trade password. */
    private Reply unbind(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        JsonObject card = card(user, call.get("custBankId"));
        if (card == null) {
            return fail(call, "C4001", "银行卡不存在");
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("tradePwd"))) {
            return fail(call, "C1003", "交易密码错误");
        }
        user.getAsJsonArray("cards").remove(card);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }

    /** The banks a card can be bound with (HbOneSupportBanks.bankList). */
    private Reply supportBanks(Call call) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("supported").getAsBoolean()) {
                list.add(Routes.pick(bank, "code", "bankName", "spNumber", "limitPerTime", "limitPerDay"));
            }
        }
        JsonObject body = new JsonObject();
        body.add("bankList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The bank of a card number by its first six digits (BankBinInfo), supported or not. */
    private Reply cardBin(Call call) throws Exception {
        String acct = call.get("bankAcct");
        for (JsonElement e : routes.data.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject();
            for (JsonElement b : bank.getAsJsonArray("bins")) {
                JsonObject bin = b.getAsJsonObject();
                if (acct.length() >= 6 && acct.startsWith(bin.get("bin").getAsString())) {
                    JsonObject body = Routes.pick(bank, "bankName");
                    body.add("bankCode", bank.get("code"));
                    body.add("bankTel", bank.get("spNumber"));
                    body.add("bankCardType", bin.get("cardType"));
                    body.add("bankAcctLength", bin.get("acctLength"));
                    return Reply.trade(call, Reply.OK, Reply.OK, null, body);
                }
            }
        }
        return fail(call, "C4003", "无法识别的银行卡号");
    }
}
