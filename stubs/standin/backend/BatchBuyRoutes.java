/*
 * The stand-in backend's one-click buy of several public funds (stands for the trade server's batch buy queries and
 * order), answered from data.json and the call:
 * - query/querybatchfundbuy.htm (a map by fund code of BuyFundInf): each fund's least and most amount (archiveTradeRules
 *   of its type, else "default"), risk level, name, whether it can be bought (fundStatus "1", unless data.json's
 *   buyStatus closes it), share class A and its buy fee tiers (the rules' "buy" rows: the amount range, the list rate,
 *   the card rate for each of the user's banks and the cash balance's rate; a "元/笔" row is a fixed fee);
 * - query/fusefundinfo.htm (FuseArrDataInfo): each fund's circuit-breaker state, fuseStat "2" where data.json marks the
 *   fund "fused", else "1";
 * - query/bathbuyfundbypiggy.htm (PiggyBuyCardInfo): the cards that can pay (their states as the card list gives them,
 *   the first the default) and the cash balance held on each (availAmt: the money-market holdings paid by that card);
 * - trade/batchbuyfund.htm (a map by fund code of BuyFundResult): buys each fund of batchfunds (fundCode, appAmt) with
 *   the trade password (txPassword) and the card (custBankID) at its latest NAV, into the user's holdings (shares and
 *   cost), each an order with a contract number; C1003 for a wrong password, C5004 for an unknown card, C5002 for an
 *   amount under the fund's least or a total over the card's day limit;
 * - query/batchtradedetail.htm (a map by contract number of TradeBuyStatus): those orders' state, "4" paid.
 * An unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

final class BatchBuyRoutes {

    private final Routes routes;
    /** The orders placed while the server runs, by contract number: the state. */
    private final Map<String, String> orders = new LinkedHashMap<>();

    BatchBuyRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("querybatchfundbuy", this::buyTerms);
        endpoints.put("fusefundinfo", this::fuseStates);
        endpoints.put("bathbuyfundbypiggy", this::payCards);
        endpoints.put("batchbuyfund", this::batchBuy);
        endpoints.put("batchtradedetail", this::orderStates);
    }

    private JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    private JsonObject rules(JsonObject fund) {
        JsonObject all = routes.data.getAsJsonObject("archiveTradeRules");
        String type = fund.get("type").getAsString();
        return all.has(type) ? all.getAsJsonObject(type) : all.getAsJsonObject("default");
    }

    private static boolean buyable(JsonObject fund) {
        return !fund.has("buyStatus") || "0".equals(fund.get("buyStatus").getAsString());
    }

    private Reply buyTerms(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject map = new JsonObject();
        for (String code : TradeRoutes.list(call.get("fundCodes"))) {
            JsonObject f = fund(code);
            if (f == null) {
                continue;
            }
            JsonObject rules = rules(f);
            JsonObject inf = new JsonObject();
            inf.addProperty("minAppAmt", rules.get("minAmt").getAsString());
            inf.addProperty("maxAppAmt", rules.get("maxAmt").getAsString());
            inf.addProperty("minSuppleAmt", rules.get("minAmt").getAsString());
            inf.addProperty("fundRiskLevel", f.get("risk").getAsString());
            inf.addProperty("fundAttr", f.get("name").getAsString());
            inf.addProperty("fundStatus", buyable(f) ? "1" : "0");
            inf.addProperty("shareClass", "A");
            JsonArray tiers = new JsonArray();
            for (JsonElement e : rules.getAsJsonArray("buy")) {
                tiers.add(tier(e.getAsJsonArray(), user));
            }
            inf.add("feeRateList", tiers);
            map.add(code, inf);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, map);
    }

    /** A fee row ["0<=金额<100万", list rate, card rate, cash balance rate] as a FeeRateInf. */
    private static JsonObject tier(JsonArray row, JsonObject user) {
        String range = row.get(0).getAsString();
        String[] parts = range.split("金额");
        String min = parts[0].replace("<=", "");
        String max = parts.length > 1 ? parts[1].replace("<", "") : "";
        JsonObject t = new JsonObject();
        t.addProperty("minFeeAmt", amount(min.isEmpty() ? "0" : min).toPlainString());
        BigDecimal most = max.isEmpty() ? new BigDecimal("1000000000") : amount(max);
        t.addProperty("maxFeeAmt", most.toPlainString());
        String list = row.get(1).getAsString();
        if (list.endsWith("元/笔")) {
            t.addProperty("getFeeRateMethod", "0");
            t.addProperty("constantFee", list.replace("元/笔", ""));
            return t;
        }
        BigDecimal listRate = rate(list);
        t.addProperty("getFeeRateMethod", "1");
        t.addProperty("feeRate", listRate.toPlainString());
        t.addProperty("agentFeeRate", listRate.toPlainString());
        t.addProperty("cxgDiscountFeeRate", rate(row.get(3).getAsString()).toPlainString());
        t.addProperty("minFee", "0");
        t.addProperty("maxFee", most.multiply(listRate).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonArray banks = new JsonArray();
        for (JsonElement c : user.getAsJsonArray("cards")) {
            JsonObject bank = new JsonObject();
            bank.addProperty("bankCode", c.getAsJsonObject().get("bankCode").getAsString());
            bank.addProperty("bankDiscountFeeRate", rate(row.get(2).getAsString()).toPlainString());
            banks.add(bank);
        }
        t.add("bankFeeRateList", banks);
        return t;
    }

    /** "100万" or "500" as yuan. */
    private static BigDecimal amount(String text) {
        return text.endsWith("万") ? new BigDecimal(text.substring(0, text.length() - 1)).multiply(new BigDecimal(10000))
                : new BigDecimal(text);
    }

    /** "1.50%" as a fraction. */
    private static BigDecimal rate(String text) {
        return new BigDecimal(text.replace("%", "")).divide(new BigDecimal(100), 6, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    private Reply fuseStates(Call call) throws Exception {
        JsonArray list = new JsonArray();
        for (String code : TradeRoutes.list(call.get("fundCodes"))) {
            JsonObject f = fund(code);
            if (f == null) {
                continue;
            }
            boolean fused = f.has("fused") && f.get("fused").getAsBoolean();
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", code);
            item.addProperty("fuseStat", fused ? "2" : "1");
            item.addProperty("isFusing", fused ? "1" : "0");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply payCards(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray bankCards = new JsonArray();
        JsonArray piggyCards = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = Routes.pick(c, "bankCode", "bankName", "limitPerTime", "limitPerDay");
            card.addProperty("custBankId", c.get("cardId").getAsString());
            card.addProperty("bankAcct", AccountRoutes.mask(c.get("bankAcct").getAsString(), 4, 4));
            card.addProperty("acctIdentifyStat", CardAuthRoutes.identifyStat(c));
            card.addProperty("bankAcctVrfyStat", CardAuthRoutes.vrfyStat(c));
            card.addProperty("paySign", c.has("paySign") ? c.get("paySign").getAsInt() : 2);
            card.addProperty("defaultFlag", bankCards.size() == 0 ? 1 : 0);
            bankCards.add(card);
            JsonObject piggy = card.deepCopy();
            piggy.addProperty("availAmt", TradeRoutes.money(routes.cashOn(user, c.get("cardId").getAsString())));
            piggyCards.add(piggy);
        }
        JsonObject body = new JsonObject();
        body.add("bankCardList", bankCards);
        body.add("piggyBankCardList", piggyCards);
        if (bankCards.size() > 0) {
            body.addProperty("custBankId", bankCards.get(0).getAsJsonObject().get("custBankId").getAsString());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply batchBuy(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPassword"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        JsonObject card = Routes.find(user.getAsJsonArray("cards"), "cardId", call.get("custBankID"));
        if (card == null) {
            return Reply.trade(call, Reply.OK, "C5004", "银行卡不存在", null);
        }
        JsonArray funds = JsonParser.parseString(call.get("batchfunds")).getAsJsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : funds) {
            JsonObject item = e.getAsJsonObject();
            JsonObject f = fund(item.get("fundCode").getAsString());
            BigDecimal amount = new BigDecimal(item.get("appAmt").getAsString());
            if (f == null || !buyable(f)) {
                return Reply.trade(call, Reply.OK, "C5005", "产品不存在", null);
            }
            if (amount.compareTo(new BigDecimal(rules(f).get("minAmt").getAsString())) < 0) {
                return Reply.trade(call, Reply.OK, "C5002", f.get("name").getAsString() + "的买入金额不足"
                        + rules(f).get("minAmt").getAsString() + "元", null);
            }
            total = total.add(amount);
        }
        if (total.compareTo(new BigDecimal(card.get("limitPerDay").getAsString())) > 0) {
            return Reply.trade(call, Reply.OK, "C5002", "超出银行卡单日限额", null);
        }
        JsonObject results = new JsonObject();
        synchronized (user) {
            for (JsonElement e : funds) {
                JsonObject item = e.getAsJsonObject();
                String code = item.get("fundCode").getAsString();
                BigDecimal amount = new BigDecimal(item.get("appAmt").getAsString()).setScale(2, RoundingMode.HALF_UP);
                BigDecimal shares = amount.divide(TradeRoutes.lastNav(fund(code)), 2, RoundingMode.DOWN);
                JsonObject held = Routes.find(user.getAsJsonArray("holdings"), "fundCode", code);
                if (held == null) {
                    held = new JsonObject();
                    held.addProperty("fundCode", code);
                    held.addProperty("shares", "0");
                    held.addProperty("cardId", card.get("cardId").getAsString());
                    held.addProperty("cost", "0");
                    user.getAsJsonArray("holdings").add(held);
                }
                held.addProperty("shares", TradeRoutes.money(new BigDecimal(held.get("shares").getAsString()).add(shares)));
                if (held.has("cost")) {
                    held.addProperty("cost", TradeRoutes.money(new BigDecimal(held.get("cost").getAsString()).add(amount)));
                }
                String contractNo;
                synchronized (orders) {
                    contractNo = "BB" + user.get("hboneNo").getAsString().substring(6) + (orders.size() + 1);
                    orders.put(contractNo, "4");
                }
                JsonObject result = new JsonObject();
                result.addProperty("contractNo", contractNo);
                result.addProperty("merchantFlowId", call.get("externalDealNo"));
                result.addProperty("errorCode", "0000");
                results.add(code, result);
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, results);
    }

    private Reply orderStates(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject map = new JsonObject();
        for (String contractNo : TradeRoutes.list(call.get("contractNos"))) {
            String state;
            synchronized (orders) {
                state = orders.get(contractNo);
            }
            if (state != null) {
                JsonObject st = new JsonObject();
                st.addProperty("tradeStatus", state);
                map.add(contractNo, st);
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, map);
    }
}
