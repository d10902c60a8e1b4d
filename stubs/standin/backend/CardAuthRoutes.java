/*
 * The stand-in backend's binding and authentication of cards (stands for the trade server asking the card's bank):
 * bindcard binds a new card of a supported bank (its bin, data.json's banks) to the user, not yet verified nor
 * authenticated, and asks for the quick check (vefyType "7"): applyquickcardauth sends an SMS code to the mobile the
 * bank holds (its contract number goes with the check), validatequickcardauth checks it, after which the card is
 * verified and authenticated and that mobile is the card's. bindbankauth authenticates a bound card (custBankId)
 * with its bank (bankCode), after which the card list shows it authenticated (a card's identifyStat and vrfyStat in
 * data.json, "4" and "2" when absent; identifyStat "3" is a card locked after failed tries, which is refused);
 * queryauthstate answers a card's states (CardAuthState). verifyconvenientcard asks to change a card's bank-reserved
 * mobile: an SMS code goes to the new mobile with the application's number (appContractNo); confirmconvenientcard
 * with that code makes it the card's mobileBank (confirmStatus "1"; a wrong or expired code "0"). A card whose daily
 * limit is below its bank's can be raised to the bank's limits (canRaise): querylimitupgrade lists the methods of the
 * app's channels that this bank carries out (quick check "04", small payment "01"), limitupgrade starts one (vefyType
 * "7" or "3") and keeps the raise on the card until the check it names passes (validatequickcardauth, or bindbankauth
 * after queryverifystat answered the card's verify state). paysign signs a card for payment (the card list's paySign
 * 2, data.json's paySign else): with the user's trade password at once; without one the bank pays data.json's small
 * amount into the card (vefyType "3", its contract number), and checksmallpay with that amount signs it (identifyStat
 * "0"); a wrong amount counts down the tries (cantryTime). An unknown user gets C1001, an unknown card C4001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

final class CardAuthRoutes {

    private final Routes routes;
    /** The quick checks, mobile changes and small payments asked for, by contract number: the card's user and id, the mobile, the code and until when, or the amount paid and the tries left. */
    private final Map<String, JsonObject> checks = new HashMap<>();

    CardAuthRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("bindbankauth", this::authenticate);
        endpoints.put("queryauthstate", this::authState);
        endpoints.put("bindcard", this::bind);
        endpoints.put("applyquickcardauth", this::applyQuickCheck);
        endpoints.put("validatequickcardauth", this::quickCheck);
        endpoints.put("verifyconvenientcard", this::applyMobileChange);
        endpoints.put("confirmconvenientcard", this::confirmMobileChange);
        endpoints.put("querylimitupgrade", this::upgradeMethods);
        endpoints.put("limitupgrade", this::upgrade);
        endpoints.put("queryverifystat", this::verifyState);
        endpoints.put("paysign", this::paySign);
        endpoints.put("checksmallpay", this::checkSmallPay);
    }

    private Reply paySign(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        JsonObject body = new JsonObject();
        if (!call.get("tradePwd").isEmpty()) {
            if (!routes.user(call).get("tradePwd").getAsString().equals(call.get("tradePwd"))) {
                return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
            }
            synchronized (card) {
                card.addProperty("paySign", 2);
            }
            body.addProperty("signResultCode", "1");
            return Reply.trade(call, Reply.OK, Reply.OK, null, body);
        }
        JsonObject app = app();
        JsonObject payment = new JsonObject();
        payment.add("amount", app.get("smallPayAmount"));
        payment.add("tries", app.get("smallPayTries"));
        System.out.println("[standin] small payment to " + card.get("bankAcct").getAsString() + ": " + app.get("smallPayAmount").getAsString());
        body.addProperty("signResultCode", "0");
        body.addProperty("vefyType", "3");
        body.addProperty("appContractNo", keep("SP", call, card, payment));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply checkSmallPay(Call call) throws Exception {
        JsonObject card = card(call);
        JsonObject payment = kept(call.get("appContractNo"), call, card);
        if (payment == null || !payment.has("amount")) {
            return Reply.trade(call, Reply.OK, "C4005", "验证申请不存在", null);
        }
        JsonObject body = new JsonObject();
        synchronized (payment) {
            int tries = payment.get("tries").getAsInt();
            if (tries > 0 && call.get("amount").matches("\\d+(\\.\\d+)?")
                    && new java.math.BigDecimal(call.get("amount")).compareTo(payment.get("amount").getAsBigDecimal()) == 0) {
                synchronized (card) {
                    card.addProperty("paySign", 2);
                }
                body.addProperty("identifyStat", "0");
                return Reply.trade(call, Reply.OK, Reply.OK, null, body);
            }
            tries = Math.max(0, tries - 1);
            payment.addProperty("tries", tries);
            body.addProperty("identifyStat", "1");
            body.addProperty("identifyDesc", "打款金额不正确");
            body.addProperty("failTime", String.valueOf(app().get("smallPayTries").getAsInt() - tries));
            body.addProperty("cantryTime", String.valueOf(tries));
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private JsonObject app() {
        return routes.data.getAsJsonObject("app");
    }

    /** The upgrade methods this stand-in's banks carry out: the auth type (CardUpgradeItem) and the check it asks for. */
    private static final String[][] UPGRADE_METHODS = {{"04", "7"}, {"01", "3"}};

    /** Whether the card's daily limit is below its bank's, which an upgrade raises it to. */
    static boolean canRaise(JsonObject data, JsonObject card) {
        JsonObject bank = Routes.find(data.getAsJsonArray("banks"), "code", card.get("bankCode").getAsString());
        return bank != null && bank.has("limitPerDay") && card.has("limitPerDay")
                && card.get("limitPerDay").getAsDouble() < bank.get("limitPerDay").getAsDouble();
    }

    private Reply upgradeMethods(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        JsonObject bank = Routes.find(routes.data.getAsJsonArray("banks"), "code", card.get("bankCode").getAsString());
        JsonArray list = new JsonArray();
        if (canRaise(routes.data, card)) {
            for (JsonElement c : JsonParser.parseString(call.get("channels")).getAsJsonObject().getAsJsonArray("channels")) {
                for (String[] method : UPGRADE_METHODS) {
                    if (method[0].equals(c.getAsJsonObject().get("name").getAsString())) {
                        JsonObject item = new JsonObject();
                        item.addProperty("channelId", method[0]);
                        item.addProperty("authType", method[0]);
                        item.addProperty("termType", "*");
                        item.add("maxAmt", bank.get("limitPerTime"));
                        item.add("dailyTotalLimit", bank.get("limitPerDay"));
                        list.add(item);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply upgrade(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        String vefyType = null;
        for (String[] method : UPGRADE_METHODS) {
            if (method[0].equals(call.get("authType"))) {
                vefyType = method[1];
            }
        }
        if (vefyType == null || !canRaise(routes.data, card)) {
            return Reply.trade(call, Reply.OK, "C4008", "该卡暂不支持此升级方式", null);
        }
        JsonObject bank = Routes.find(routes.data.getAsJsonArray("banks"), "code", card.get("bankCode").getAsString());
        synchronized (card) {
            card.add("raiseTo", Routes.pick(bank, "limitPerTime", "limitPerDay"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("cardVrfyStat", "1");
        body.addProperty("cardIdentifyStat", identifyStat(card));
        body.addProperty("vefyType", vefyType);
        body.addProperty("appContractNo", "LU" + card.get("cardId").getAsString());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Raises the card to the limits an upgrade kept on it, once its check passed. */
    private static void raise(JsonObject card) {
        JsonElement to = card.remove("raiseTo");
        if (to != null) {
            for (String limit : to.getAsJsonObject().keySet()) {
                card.add(limit, to.getAsJsonObject().get(limit));
            }
        }
    }

    private Reply verifyState(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        JsonObject body = new JsonObject();
        body.add("custBankId", card.get("cardId"));
        body.addProperty("bankAcctVrfyStat", vrfyStat(card));
        body.addProperty("acctIdentifyStat", identifyStat(card));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    static String vrfyStat(JsonObject card) {
        return card.has("vrfyStat") ? card.get("vrfyStat").getAsString() : "2";
    }

    private Reply bind(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject bank = OpeningRoutes.bankOfCard(routes.data, call.get("bankCode"), call.get("bankAcct"));
        if (bank == null) {
            return Reply.trade(call, Reply.OK, "C4003", "银行卡号与所选银行不符或该银行暂不支持", null);
        }
        JsonArray cards = user.getAsJsonArray("cards");
        if (Routes.find(cards, "bankAcct", call.get("bankAcct")) != null) {
            return Reply.trade(call, Reply.OK, "C4007", "该银行卡已绑定", null);
        }
        JsonObject card = new JsonObject();
        synchronized (cards) {
            card.addProperty("cardId", "C-" + user.get("hboneNo").getAsString() + "-" + (cards.size() + 1));
            card.add("bankCode", bank.get("code"));
            card.add("bankName", bank.get("bankName"));
            card.addProperty("bankAcct", call.get("bankAcct"));
            card.add("limitPerDay", bank.get("limitPerDay"));
            card.addProperty("provCode", call.get("provCode"));
            card.addProperty("identifyStat", "1");
            card.addProperty("vrfyStat", "1");
            cards.add(card);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cardVrfyStat", "1");
        body.addProperty("cardIdentifyStat", "1");
        body.addProperty("vefyType", "7");
        body.addProperty("appContractNo", "AC" + card.get("cardId").getAsString());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's card of the call, by its id or else by its number. */
    private JsonObject cardOf(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return null;
        }
        JsonObject card = Routes.find(user.getAsJsonArray("cards"), "cardId", call.get("custBankId"));
        return card != null ? card : Routes.find(user.getAsJsonArray("cards"), "bankAcct", call.get("bankAcct"));
    }

    private Reply applyQuickCheck(Call call) throws Exception {
        JsonObject card = cardOf(call);
        if (card == null) {
            return noCard(call);
        }
        if (!call.get("mobile").matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        JsonObject check = new JsonObject();
        check.addProperty("mobile", call.get("mobile"));
        routes.sendDealCode(check, call.get("mobile"));
        JsonObject body = new JsonObject();
        body.addProperty("vrfyStat", "1");
        body.addProperty("contractNo", keep("QC", call, card, check));
        body.add("bankAcct", card.get("bankAcct"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply quickCheck(Call call) throws Exception {
        JsonObject card = cardOf(call);
        JsonObject check = kept(call.get("serialNo"), call, card);
        if (check == null) {
            return Reply.trade(call, Reply.OK, "C4005", "验证申请不存在", null);
        }
        if (!Routes.dealCodeHolds(check, call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        synchronized (card) {
            card.addProperty("vrfyStat", "2");
            card.addProperty("identifyStat", "4");
            card.add("mobileBank", check.get("mobile"));
            raise(card);
        }
        JsonObject body = new JsonObject();
        body.add("bankAcct", card.get("bankAcct"));
        body.addProperty("cardVrifyStat", "2");
        body.addProperty("identifyStat", "4");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply applyMobileChange(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        if (!call.get("mobile").matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        JsonObject change = new JsonObject();
        change.addProperty("mobile", call.get("mobile"));
        routes.sendDealCode(change, call.get("mobile"));
        JsonObject body = new JsonObject();
        body.addProperty("applyStatus", "1");
        body.addProperty("appContractNo", keep("MC", call, card, change));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply confirmMobileChange(Call call) throws Exception {
        JsonObject card = card(call);
        JsonObject change = kept(call.get("appContractNo"), call, card);
        if (change == null) {
            return Reply.trade(call, Reply.OK, "C4005", "变更申请不存在", null);
        }
        boolean holds = Routes.dealCodeHolds(change, call.get("verifyCode"));
        if (holds) {
            synchronized (card) {
                card.add("mobileBank", change.get("mobile"));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("confirmStatus", holds ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    static String identifyStat(JsonObject card) {
        return card.has("identifyStat") ? card.get("identifyStat").getAsString() : "4";
    }

    /** The answer to a call whose user or card is unknown. */
    private Reply noCard(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, routes.user(call) == null ? "C1001" : "C4001", "用户或银行卡不存在", null);
    }

    /** Keeps a check asked for the call's user and this card under a new contract number (prefix, card id, count). */
    private String keep(String prefix, Call call, JsonObject card, JsonObject check) {
        check.addProperty("hboneNo", call.get("hboneNo"));
        check.add("cardId", card.get("cardId"));
        synchronized (checks) {
            String contractNo = prefix + card.get("cardId").getAsString() + "-" + (checks.size() + 1);
            checks.put(contractNo, check);
            return contractNo;
        }
    }

    /** The check kept under the contract number for the call's user and this card (and the call's mobile, where it has one), else null. */
    private JsonObject kept(String contractNo, Call call, JsonObject card) {
        JsonObject check;
        synchronized (checks) {
            check = checks.get(contractNo);
        }
        if (card == null || check == null || !check.get("hboneNo").getAsString().equals(call.get("hboneNo"))
                || !check.get("cardId").equals(card.get("cardId"))
                || check.has("mobile") && !check.get("mobile").getAsString().equals(call.get("mobile"))) {
            return null;
        }
        return check;
    }

    private JsonObject card(Call call) {
        JsonObject user = routes.user(call);
        return user == null ? null : Routes.find(user.getAsJsonArray("cards"), "cardId", call.get("custBankId"));
    }

    private Reply authenticate(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        if ("3".equals(identifyStat(card)) || !card.get("bankCode").getAsString().equals(call.get("bankCode"))) {
            return Reply.trade(call, Reply.OK, "C4006", "银行卡鉴权失败", null);
        }
        synchronized (card) {
            card.addProperty("identifyStat", "4");
            raise(card);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cardIdentifyStat", "4");
        body.addProperty("cardVrfyStat", "2");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply authState(Call call) throws Exception {
        JsonObject card = card(call);
        if (card == null) {
            return noCard(call);
        }
        JsonObject body = new JsonObject();
        body.add("custBankId", card.get("cardId"));
        body.addProperty("acctIdentifyStat", identifyStat(card));
        body.addProperty("bankAcctVrfyStat", vrfyStat(card));
        body.addProperty("paySign", "2");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
