/*
 * The stand-in backend's account endpoints (stands for the account servers' logic): the trade paths that the app's
 * AccountApi names (member info, bank cards, risk level, piggy tasks, account state, activity info, the adviser of a
 * channel), answered in the trade envelope, and the user labels (MAIN_USERLABELINFO), a protobuf UserLabelInfo.
 * Each answer is read from the user of data.json that hboneNo names; an unknown or missing user gets the envelope's
 * failure C1001 (the app then clears what it holds of that user), the labels a common code other than "0000".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

final class AccountRoutes {

    /** A risk test holds this many years from its date; after that the user must take it again. */
    static final int RISK_TEST_YEARS = 2;

    private static final String[] RISK_NAMES = {"", "保守型", "稳健型", "平衡型", "成长型", "进取型"};

    private final Routes routes;

    AccountRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("membercustinfo", this::memberInfo);
        endpoints.put("queryCustBankCards", this::bankCards);
        endpoints.put("getrisklevel", this::riskLevel);
        endpoints.put("taskInfo", this::tasks);
        endpoints.put("queryaccountstate", this::accountState);
        endpoints.put("queryactivitycustinfo", this::activityInfo);
        endpoints.put("queryconscode", this::adviserOfChannel);
        endpoints.put("MAIN_USERLABELINFO", this::labels);
    }

    private JsonObject user(Call call) {
        return Routes.find(routes.data.getAsJsonArray("users"), "hboneNo", call.get("hboneNo"));
    }

    private static Reply unknownUser(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
    }

    /**
     * The member record (CustInf) in the parts asked for: needCustInfo the person and the risk test,
     * needBindInfo the bound cards, needSecurityInfo the passwords and the mobile's check; the account state always.
     */
    private Reply memberInfo(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = Routes.pick(user, "accountState");
        if ("1".equals(call.get("needCustInfo"))) {
            for (Map.Entry<String, JsonElement> e : Routes.pick(user, "idType", "idNo", "custName", "nickName", "mobile", "email",
                    "address", "gender", "birthday", "investorType").entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            body.addProperty("isTradeSucceed", user.getAsJsonArray("holdings").size() > 0 ? "1" : "0");
            putRisk(body, user);
        }
        if ("1".equals(call.get("needBindInfo"))) {
            body.addProperty("bindBankCount", String.valueOf(user.getAsJsonArray("cards").size()));
            body.addProperty("isBindWeixin", "0");
        }
        if ("1".equals(call.get("needSecurityInfo"))) {
            body.addProperty("existPassword", !user.get("loginPwd").getAsString().isEmpty());
            body.addProperty("txPasswordState", user.get("tradePwd").getAsString().isEmpty() ? "0" : "1");
            body.addProperty("mobileVrfyStat", user.get("mobile").getAsString().isEmpty() ? "0" : "1");
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's cards (CustCards.bankCardList), the first the default, each verified and able to pay. */
    private Reply bankCards(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = Routes.pick(c, "bankCode", "bankName", "limitPerDay");
            String acct = c.get("bankAcct").getAsString();
            card.addProperty("custBankId", c.get("cardId").getAsString());
            card.addProperty("bankAcct", mask(acct, 4, 4));
            card.addProperty("bankAcctPre", acct.substring(0, 4));
            card.addProperty("acctIdentifyStat", "4");
            card.addProperty("bankAcctVrfyStat", "2");
            card.addProperty("paySign", 2);
            card.addProperty("defaultFlag", list.size() == 0 ? 1 : 0);
            list.add(card);
        }
        JsonObject body = new JsonObject();
        body.add("bankCardList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's risk level (RiskLevel) and whether the test is taken and still holds. */
    private Reply riskLevel(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = Routes.pick(user, "investorType");
        putRisk(body, user);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The piggy tasks the user has not done yet (a list of HbBeanItem). */
    private Reply tasks(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray open = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("piggyTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!user.getAsJsonArray("tasksDone").contains(t.get("taskId"))) {
                open.add(Routes.pick(t, "taskId", "taskScore"));
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, open);
    }

    /** Whose the account is (AccountState.accountState). */
    private Reply accountState(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(user, "accountState"));
    }

    /** The user's standing for the activities (ActivityCustomInfo): traded, card bound, account opened when. */
    private Reply activityInfo(Call call) throws Exception {
        JsonObject user = user(call);
        if (user == null) {
            return unknownUser(call);
        }
        boolean traded = user.getAsJsonArray("holdings").size() > 0;
        JsonObject body = Routes.pick(user, "custNo");
        body.addProperty("isTradeSucceed", traded ? "1" : "0");
        body.addProperty("nonMoneyFundTradeFlag", nonMoneyFundHeld(user) ? "1" : "0");
        body.addProperty("isBinded", user.getAsJsonArray("cards").size() > 0 ? "1" : "0");
        body.addProperty("openAccountDate", user.get("openDate").getAsString());
        body.addProperty("serverTime", new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()));
        body.addProperty("weiXinbind", "0");
        int score = 0;
        for (JsonElement e : routes.data.getAsJsonArray("piggyTasks")) {
            if (user.getAsJsonArray("tasksDone").contains(e.getAsJsonObject().get("taskId"))) {
                score += e.getAsJsonObject().get("taskScore").getAsInt();
            }
        }
        body.addProperty("abBeanNum", score);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The adviser who serves a channel (UserConsInfo): common.responseCode "1" when one does, else "0". */
    private Reply adviserOfChannel(Call call) throws Exception {
        if (call.get("channel").isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: channel", null);
        }
        for (JsonElement e : routes.data.getAsJsonArray("advisors")) {
            JsonObject a = e.getAsJsonObject();
            if (a.getAsJsonArray("channels").contains(new com.google.gson.JsonPrimitive(call.get("channel")))) {
                JsonObject body = Routes.pick(a, "conscode", "consname");
                body.add("common", Reply.common("1", ""));
                return Reply.trade(call, Reply.OK, Reply.OK, null, body);
            }
        }
        JsonObject body = new JsonObject();
        body.add("common", Reply.common("0", "该渠道无理财师"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's labels (UserLabelInfo.labelList), each with its name and class from data.json. */
    private Reply labels(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.user.proto.UserLabelInfoProtos$UserLabelInfo"};
        JsonObject user = user(call);
        if (user == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "用户不存在")), cls);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("hbone", user.get("hboneNo").getAsString());
        o.addProperty("concustNo", user.get("custNo").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("labels")) {
            JsonObject label = Routes.find(routes.data.getAsJsonArray("userLabels"), "code", code.getAsString());
            if (label != null) {
                list.add(label);
            }
        }
        o.add("labelList", list);
        return Reply.proto(o, cls);
    }

    /** The risk level and its name; isTestRisk "1" once tested, isTestExpire "1" when the test is too old. */
    private static void putRisk(JsonObject body, JsonObject user) throws ParseException {
        String tested = user.has("riskTestDate") ? user.get("riskTestDate").getAsString() : "";
        body.addProperty("isTestRisk", tested.isEmpty() ? "0" : "1");
        if (tested.isEmpty()) {
            return;
        }
        int level = user.get("riskLevel").getAsInt();
        body.addProperty("custRiskLevel", String.valueOf(level));
        body.addProperty("custRiskLevelStr", RISK_NAMES[level]);
        body.addProperty("custRiskLevelMemo", RISK_NAMES[level]);
        body.addProperty("isTestExpire", riskTestExpired(tested, Calendar.getInstance()) ? "1" : "0");
    }

    /** A test taken on the day (yyyyMMdd) has expired once RISK_TEST_YEARS have passed by the day given. */
    static boolean riskTestExpired(String testDay, Calendar now) throws ParseException {
        Calendar until = Calendar.getInstance();
        until.setTime(new SimpleDateFormat("yyyyMMdd").parse(testDay));
        until.add(Calendar.YEAR, RISK_TEST_YEARS);
        return !now.before(until);
    }

    private boolean nonMoneyFundHeld(JsonObject user) {
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code",
                    e.getAsJsonObject().get("fundCode").getAsString());
            if (fund != null && !"hb".equals(fund.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the first and last characters given and stars the rest, as the servers show card numbers. */
    static String mask(String s, int head, int tail) {
        if (s.length() <= head + tail) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            b.append('*');
        }
        return b.append(s.substring(s.length() - tail)).toString();
    }
}
