/*
 * The stand-in backend's endpoints for one save/draw plan (stands for the trade server's plan detail and plan
 * changes), on data.json's "schedulePlans": the plan's detail (trade/scheduledetail, by planId, in the UpPlanInfo
 * form the app parses, with its run records scheRecords), pausing and resuming it (trade/chgschedulestate: opType
 * "4" pauses, scheStatus "4"; "5" resumes, scheStatus "1"), ending it (trade/deleteschedule: the plan goes),
 * setting one up (trade/schedulein: a new planId, the card's bank, the next run date; a portfolio's plan keeps the
 * portfolio's productCode and protocolNo) and changing it
 * (trade/modifyschedule), and the day a draw plan's money arrives (query/schearraivedate: the trade day after
 * the run date). A plan's time is a yyyyMMdd day for cycle "1" (once) and a day of the month "dd" for cycle "2";
 * its next run is that day, or for the monthly cycle the next such day after today, moved on to a trade day
 * (a weekday that is not one of data.json's holidays). Amounts under 100 are refused (C5003).
 * A portfolio's plan terms (robot/querybuylimitinfo: name, least and most amount a period, risk level, from
 * data.json's "groupPlanProducts"; C5005 for another code) and how the user can pay them
 * (robot/groupfixedratequery: the user's cards, the first one preselected, no piggy-bank accounts).
 * Changes need the user's trade password (txPwd), else C1003 as the app's password check reads it; a plan of
 * another user or an unknown one is C5001. Changes last while the server runs.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

final class SchedulePlanRoutes {

    private final Routes routes;

    SchedulePlanRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("scheduledetail", this::detail);
        endpoints.put("chgschedulestate", this::changeState);
        endpoints.put("deleteschedule", this::delete);
        endpoints.put("schedulein", this::create);
        endpoints.put("modifyschedule", this::modify);
        endpoints.put("schearraivedate", this::arrivalDate);
        endpoints.put("querybuylimitinfo", this::portfolioTerms);
        endpoints.put("groupfixedratequery", this::portfolioPayment);
    }

    /** PortfolioProductBody: the product's plan terms under portfolioProductJaneModel. */
    private Reply portfolioTerms(Call call) throws Exception {
        JsonObject product = Routes.find(routes.data.getAsJsonArray("groupPlanProducts"), "productCode", call.get("productCode"));
        if (product == null) {
            return Reply.trade(call, Reply.OK, "C5005", "产品不存在", null);
        }
        JsonObject body = new JsonObject();
        body.add("portfolioProductJaneModel", product.deepCopy());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** BankCardPayInfo: the user's cards (able to pay) in bankList, the first one's id as custBankId. */
    private Reply portfolioPayment(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray cards = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = Routes.pick(c, "bankCode", "bankName", "bankAcct", "limitPerDay");
            card.addProperty("custBankId", c.get("cardId").getAsString());
            card.addProperty("paySign", 2);
            cards.add(card);
        }
        JsonObject body = new JsonObject();
        if (cards.size() > 0) {
            body.addProperty("custBankId", cards.get(0).getAsJsonObject().get("custBankId").getAsString());
        }
        body.add("bankList", cards);
        body.add("piggyBankList", new JsonArray());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private boolean tradeDay(Calendar c) {
        int dow = c.get(Calendar.DAY_OF_WEEK);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
        return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY
                && !routes.data.getAsJsonArray("holidays").contains(new com.google.gson.JsonPrimitive(day));
    }

    /** The plan's next run (a trade day), or null when its time does not read for its cycle. */
    private Calendar nextRun(String cycle, String time) {
        Calendar c = Calendar.getInstance();
        try {
            if ("1".equals(cycle)) {
                c.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(time));
            } else if ("2".equals(cycle)) {
                int day = Integer.parseInt(time);
                if (day < 1 || day > 28) {
                    return null;
                }
                if (c.get(Calendar.DAY_OF_MONTH) >= day) {
                    c.add(Calendar.MONTH, 1);
                }
                c.set(Calendar.DAY_OF_MONTH, day);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        while (!tradeDay(c)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    /** Null when the request's cycle, time and amount make a plan, else the refusal. */
    private Reply check(Call call) throws Exception {
        if (nextRun(call.get("planCycle"), call.get("planTime")) == null) {
            return Reply.trade(call, Reply.OK, "C5004", "计划日期有误", null);
        }
        try {
            if (new java.math.BigDecimal(call.get("planMoney")).compareTo(new java.math.BigDecimal("100")) < 0) {
                return Reply.trade(call, Reply.OK, "C5003", "金额不得低于100元", null);
            }
        } catch (NumberFormatException e) {
            return Reply.trade(call, Reply.OK, "C5003", "金额有误", null);
        }
        return null;
    }

    /** Writes the request's settings, the card's bank and the next run into the plan. */
    private void fill(JsonObject plan, JsonObject user, Call call) {
        for (String f : new String[]{"planName", "planCycle", "planTime", "planMoney", "custBankId"}) {
            plan.addProperty(f, call.get(f));
        }
        // a portfolio's plan (planType "7") names the portfolio and its holding
        for (String f : new String[]{"productCode", "protocolNo"}) {
            if (!call.get(f).isEmpty()) {
                plan.addProperty(f, call.get(f));
            }
        }
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("cardId").getAsString().equals(call.get("custBankId"))) {
                plan.addProperty("bankName", card.get("bankName").getAsString());
                plan.addProperty("bankCode", card.get("bankCode").getAsString());
                plan.addProperty("bankAcct", card.get("bankAcct").getAsString());
            }
        }
        Calendar next = nextRun(call.get("planCycle"), call.get("planTime"));
        plan.addProperty("scheNextDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(next.getTime()));
    }

    private Reply create(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        Reply refused = check(call);
        if (refused != null) {
            return refused;
        }
        JsonArray plans = routes.data.getAsJsonArray("schedulePlans");
        int n = plans.size() + 1;
        while (Routes.find(plans, "planId", "P-" + n) != null) {
            n++;
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("hboneNo", user.get("hboneNo").getAsString());
        plan.addProperty("planId", "P-" + n);
        plan.addProperty("planType", call.get("planType"));
        plan.addProperty("scheStatus", "1");
        fill(plan, user, call);
        plans.add(plan);
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(plan, "planId", "scheNextDate"));
    }

    private Reply modify(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        Reply refused = check(call);
        if (refused != null) {
            return refused;
        }
        fill(plan, user, call);
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(plan, "planId", "scheNextDate"));
    }

    /** The trade day after the run date, as yyyy-MM-dd. */
    private Reply arrivalDate(Call call) throws Exception {
        Calendar run = nextRun(call.get("planCycle"), call.get("planTime"));
        if (run == null) {
            return Reply.trade(call, Reply.OK, "C5004", "计划日期有误", null);
        }
        do {
            run.add(Calendar.DAY_OF_MONTH, 1);
        } while (!tradeDay(run));
        JsonObject body = new JsonObject();
        body.addProperty("arraivedate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(run.getTime()));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private JsonObject plan(JsonObject user, String planId) {
        for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("planId").getAsString().equals(planId)
                    && plan.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())) {
                return plan;
            }
        }
        return null;
    }

    /** The plan without its owner; scheRecords as held (none: an empty list). */
    private Reply detail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        JsonObject body = plan.deepCopy();
        body.remove("hboneNo");
        // the card the plan pays with (custBankId), by its number as the card list masks it
        JsonObject card = Routes.find(user.getAsJsonArray("cards"), "cardId", plan.has("custBankId") ? plan.get("custBankId").getAsString() : "");
        if (card != null) {
            String acct = card.get("bankAcct").getAsString();
            body.addProperty("bankAcct", AccountRoutes.mask(acct, 4, 4));
        }
        if (!body.has("scheRecords")) {
            body.add("scheRecords", new JsonArray());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply changeState(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        String op = call.get("opType");
        if ("4".equals(op)) {
            plan.addProperty("scheStatus", "4");
        } else if ("5".equals(op)) {
            plan.addProperty("scheStatus", "1");
        } else {
            return Reply.trade(call, Reply.OK, "C5002", "操作类型有误", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }

    private Reply delete(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject plan = plan(user, call.get("planId"));
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "计划不存在", null);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        routes.data.getAsJsonArray("schedulePlans").remove(plan);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonObject());
    }
}
