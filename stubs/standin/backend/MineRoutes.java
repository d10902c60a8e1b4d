/*
 * The stand-in backend's other requests of the mine tab's start (stands for the trade and private-fund servers'
 * queries): the count of the user's trades not yet confirmed (query/queryunconfirmedrecordcount.htm, UnConfirmInfo:
 * the user's orders in data.json whose state is not "confirmed"), the cash balance's product switches and yields
 * (piggy/productInfo.htm, PiggyProductInfo: the money-market fund of data.json, its latest income day, its income
 * per 10,000 that day and its seven-day annualised yield from its "income" series as ArchiveChartRoutes computes it,
 * buying and selling open unless the fund says otherwise), that yield and income of its latest days
 * (piggy/queryYearRate.htm, YearRates: at most dayCount, newest first), the trade site's page of that product, which
 * the 储蓄罐 entry opens for a user without a piggy account (wapfund/cxgfund.htm, a plain HTML page: its name and
 * code, its income day, income per 10,000 and seven-day yield) and the reports of the
 * private products the user holds (SIMU_V612_SIMUPRODUCTREPORT, SmProdReportBody: type "1" the reports by product,
 * type "2" those of fundCode, or all without one, and whether any is newer than reqTime), and the medal the member
 * has not checked yet (/medal/queryUserMedalUnCheck.htm, MedalUnCheckResp in the plain trade envelope: the first of the
 * user's medals, described by data.json's medals, none when the user has none). An unknown user gets C1001
 * (trade) or 1001 (normal).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class MineRoutes {

    private final Routes routes;

    MineRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryunconfirmedrecordcount", this::unconfirmedCount);
        endpoints.put("productInfo", this::piggyProduct);
        endpoints.put("queryYearRate", this::piggyYearRates);
        endpoints.put("cxgfund", this::piggyPage);
        endpoints.put("SIMU_V612_SIMUPRODUCTREPORT", this::productReports);
        endpoints.put("queryUserMedalUnCheck", this::uncheckedMedal);
    }

    /** The user's first medal (domain: its name, group, reward and the detail page's query), none without one. */
    private Reply uncheckedMedal(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject body = new JsonObject();
        if (user.has("medals") && user.getAsJsonArray("medals").size() > 0) {
            String id = user.getAsJsonArray("medals").get(0).getAsString();
            JsonObject medal = Routes.find(routes.data.getAsJsonArray("medals"), "medalId", id);
            if (medal != null) {
                JsonObject domain = medal.deepCopy();
                domain.addProperty("medalDetailUrlParams", "medalId=" + id + "&groupId=" + medal.get("groupId").getAsString());
                body.add("domain", routes.images(domain));
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** How many of the user's orders are not confirmed yet (totalCount). */
    private Reply unconfirmedCount(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        int count = 0;
        if (user.has("orders")) {
            for (JsonElement e : user.getAsJsonArray("orders")) {
                count += "confirmed".equals(e.getAsJsonObject().get("state").getAsString()) ? 0 : 1;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(count));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The cash balance's product: the first money-market fund. */
    private JsonObject piggyFund() {
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            if ("hb".equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The cash balance's product (the first money-market fund): its latest income day (navDate), the income of 10,000
     * units on that day (wfsy), its seven-day annualised yield in per cent (qrsy), and whether buying (sgbz) and
     * selling (shbz) are open: 1 unless the fund marks them closed (buyOpen / sellOpen false).
     */
    private Reply piggyProduct(Call call) throws Exception {
        JsonObject fund = piggyFund();
        if (fund == null) {
            return Reply.trade(call, Reply.OK, "C1001", "产品不存在", null);
        }
        JsonArray income = fund.getAsJsonArray("income");
        String day = income.get(income.size() - 1).getAsJsonArray().get(0).getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("navDate", day);
        body.addProperty("wfsy", income.get(income.size() - 1).getAsJsonArray().get(1).getAsString());
        body.addProperty("qrsy", ArchiveChartRoutes.yields(fund).get(day).toPlainString());
        body.addProperty("sgbz", open(fund, "buyOpen") ? 1 : 0);
        body.addProperty("shbz", open(fund, "sellOpen") ? 1 : 0);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The trade site's page of the cash balance's product: its name and code and its latest income day's figures. */
    private Reply piggyPage(Call call) {
        JsonObject fund = piggyFund();
        if (fund == null) {
            return Reply.status(404, "no piggy product");
        }
        JsonArray latest = fund.getAsJsonArray("income").get(fund.getAsJsonArray("income").size() - 1).getAsJsonArray();
        String day = latest.get(0).getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>储蓄罐</title></head><body>"
                + "<h1>储蓄罐</h1><p>" + fund.get("name").getAsString() + " " + fund.get("code").getAsString() + "</p>"
                + "<p>七日年化 " + ArchiveChartRoutes.yields(fund).get(day).toPlainString() + "%</p>"
                + "<p>万份收益 " + latest.get(1).getAsString() + "（" + day.substring(0, 4) + "-" + day.substring(4, 6) + "-"
                + day.substring(6) + "）</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The product's latest income days (at most dayCount), newest first: date, seven-day yield, income per 10,000. */
    private Reply piggyYearRates(Call call) throws Exception {
        JsonObject fund = piggyFund();
        if (fund == null) {
            return Reply.trade(call, Reply.OK, "C1001", "产品不存在", null);
        }
        JsonArray income = fund.getAsJsonArray("income");
        Map<String, BigDecimal> yields = ArchiveChartRoutes.yields(fund);
        int max = call.get("dayCount").isEmpty() ? income.size() : Integer.parseInt(call.get("dayCount"));
        JsonArray list = new JsonArray();
        for (int i = income.size() - 1; i >= 0 && list.size() < max; i--) {
            String day = income.get(i).getAsJsonArray().get(0).getAsString();
            JsonObject rate = new JsonObject();
            rate.addProperty("date", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
            rate.addProperty("sevenYearRate", yields.get(day).toPlainString());
            rate.addProperty("funNav", income.get(i).getAsJsonArray().get(1).getAsString());
            list.add(rate);
        }
        JsonObject body = new JsonObject();
        body.add("yearRateList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static boolean open(JsonObject fund, String flag) {
        return !fund.has(flag) || fund.get(flag).getAsBoolean();
    }

    /**
     * The reports (title, date, a link under this server) of the user's private products (the user's simuReports in
     * data.json), grouped by product (type "1": every product; "2": the product fundCode names); isUpdated is "1"
     * when one is dated after reqTime (yyyyMMddHHmmss, empty for never), nowTime is the time of this answer, which
     * the app sends back as the next reqTime.
     */
    private Reply productReports(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "用户不存在", null);
        }
        String since = call.get("reqTime");
        boolean updated = false;
        JsonArray groups = new JsonArray();
        if (user.has("simuReports")) {
            for (JsonElement e : user.getAsJsonArray("simuReports")) {
                JsonObject report = e.getAsJsonObject();
                String code = report.get("fundCode").getAsString();
                if ("2".equals(call.get("type")) && !call.get("fundCode").isEmpty() && !code.equals(call.get("fundCode"))) {
                    continue;
                }
                JsonObject group = Routes.find(groups, "fundCode", code);
                if (group == null) {
                    JsonObject product = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code);
                    group = new JsonObject();
                    group.addProperty("fundCode", code);
                    group.addProperty("fundName", product == null ? code : product.get("name").getAsString());
                    group.addProperty("fundType", "sm");
                    group.add("reportArray", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("title", report.get("title").getAsString());
                item.addProperty("date", report.get("date").getAsString());
                item.addProperty("url", routes.baseUrl + "simu/report/" + code + "/" + report.get("date").getAsString());
                group.getAsJsonArray("reportArray").add(item);
                updated |= report.get("date").getAsString().compareTo(since.length() >= 8 ? since.substring(0, 8) : since) > 0;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("isUpdated", updated ? "1" : "0");
        body.addProperty("nowTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        if ("1".equals(call.get("type")) || "2".equals(call.get("type"))) {
            body.add("dataArray", groups);
        }
        return Reply.normal(Reply.OK, "成功", body);
    }
}
