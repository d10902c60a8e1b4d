/*
 * The stand-in backend's holdings-and-trading endpoints (stands for the trade and fund servers' portfolio, holding,
 * profit and plan queries and orders), answered from data.json and the call:
 * - robot/queryschduleortrade (GroupBuyState): the user's plan (schedulePlans with that productCode) and holding
 *   protocol (groupHoldings) of a portfolio, whether a buy adds to it (isAdd), the portfolio's least rate discount;
 * - FUND_V708Z_COMPNJBQGXCHART (CompnjbqgxChartModel): the yx portfolio's chart over the range, as RecommendRoutes.chart
 *   computes it, with its name and start;
 * - FUND_V708Z_COMPNJBLIST (RecommendGroupList): the recommended portfolios with their return since the start, the
 *   all-stock one as yxzh, the all-bond one as yxzh2, the others in dataList;
 * - FUND_FIXED_DEPTHANALYSIS (DepthAnalysis): for a portfolio (zhlx), each fund's NAV correlation with the others (jjxgx)
 *   and, for the portfolio and each fund, the largest fall, drawdown and volatility of its NAV history (bdfx);
 * - query/queryfundacktime (FundAckTime): the trade day of an order placed now (a trade day before 15:00, else the
 *   next one) and, per fund, the trade days to confirmation, money back and first income that data.json's tradeDays
 *   give for its type;
 * - robot/intelligencebalance (BalanceDetailInfo): a held portfolio's weights now (shares at the latest NAV) against
 *   its last adjustment's (recommendAdjustments), the deviation, and robot/autorebalance (on "1", off "0");
 * - FUND_DYNACOMPSXX56 (CompDetailSxxProtoInfo): a saved portfolio's least and most buy amount;
 * - FUND_V742Z_ZSLB (CompareBaseLineZslb): the indices the profit report's chart can be compared with.
 * An unknown user gets C1001, a missing parameter C0001 (trade) or 1001 (fund server).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TradeRoutes {

    private final Routes routes;
    private final RecommendRoutes recommend;

    TradeRoutes(Routes routes) {
        this.routes = routes;
        this.recommend = new RecommendRoutes(routes);
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryschduleortrade", this::scheduleOrTrade);
        endpoints.put("FUND_V708Z_COMPNJBQGXCHART", this::yxChart);
        endpoints.put("FUND_V708Z_COMPNJBLIST", this::groupList);
        endpoints.put("FUND_FIXED_DEPTHANALYSIS", this::depthAnalysis);
        endpoints.put("queryfundacktime", this::fundAckTime);
        endpoints.put("intelligencebalance", this::intelligenceBalance);
        endpoints.put("autorebalance", this::autoRebalance);
        endpoints.put("querybatchfundcodesbuy", this::fundBuyStatus);
        endpoints.put("queryhold", this::groupHoldStatus);
        endpoints.put("querypurchaseportfolio", this::purchasePortfolio);
        endpoints.put("preorder", this::preOrder);
        endpoints.put("groupdetail", this::groupOrderStatus);
        endpoints.put("groupsellrate", this::groupSellRate);
        endpoints.put("groupsellinfo", this::groupSellInfo);
        endpoints.put("sellorder", this::sellOrder);
        endpoints.put("holdfundandway", this::holdFundAndWay);
        endpoints.put("FUND_DYNACOMP", this::dynaComposite);
        endpoints.put("FUND_SIMPLEDYNACOMP", this::dynaComposite);
        endpoints.put("FUND_DYNACOMPSXX56", this::compositeLimits);
        endpoints.put("FUND_ASSETCOMPTYPE", this::assetCompType);
        endpoints.put("FUND_COMPCHART", this::compositeChart);
        endpoints.put("FUND_MULTITRADEINFO", this::multiTradeInfo);
        endpoints.put("holdportlist", this::groupHoldList);
        endpoints.put("queryproducttypelist", this::latestProductTypes);
        endpoints.put("querylatestincome", this::latestIncomeTotal);
        endpoints.put("queryholdincomeupdatedetaillist", this::latestIncomePage);
        endpoints.put("latestDetail", this::latestDetail);
        endpoints.put("queryDailyIncomeWithPage", this::dailyIncomePage);
        endpoints.put("queryOneDayIncomeByProduct", this::oneDayIncome);
        endpoints.put("queryfundholdtrend", this::fundHoldTrend);
        endpoints.put("singleDailyAccumuProfit", this::singleDailyAccumuProfit);
        endpoints.put("FUND_V654Z_FUNDARTICLECOLUMNLIST", this::articleColumns);
        endpoints.put("FUND_V654Z_FUNDARTICLECONTENTLIST", this::articleContents);
        endpoints.put("FUND_V654Z_FUNDARTICLECONTENTREAD", this::readArticle);
        endpoints.put("fundtradehistory", this::fundTradeHistory);
        endpoints.put("savingPlanAgreementDetail", this::fixedPlanDetail);
        endpoints.put("FUND_V712Z_FUNDZSTPZ", this::heldFundChartSettings);
        endpoints.put("totalaccumuincome", this::totalIncome);
        endpoints.put("totalaccumuincometab", this::totalIncomeTabs);
        endpoints.put("accumuincomerank", this::incomeRank);
        endpoints.put("incomeproducttypetab", this::incomeProductTabs);
        endpoints.put("accumuincomerate", this::incomeRateSeries);
        endpoints.put("FUND_V742Z_ZSLB", this::baselineIndices);
        endpoints.put("assetsanalysis", this::assetsAnalysis);
        endpoints.put("investmentandstudybehavour", this::investmentBehaviour);
        endpoints.put("queryschduleliststatistics", this::fixedPlanStatistics);
        endpoints.put("MEMBER_V742Z_BEHAVIORANALYSIS", this::behaviourAnalysis);
        endpoints.put("holdlist", this::holdList);
        endpoints.put("FUND_COMP_ALLOCATION", this::recommendAllocation);
        endpoints.put("queryCmsConfigCoupon", this::configCoupon);
        endpoints.put("MAIN_INVESTPLANCONFIG", this::planConfig);
        endpoints.put("schecansetdate", this::planSetDates);
        endpoints.put("queryHistoryUnitBalanceCost", call -> stopProfitHistory(call, true));
        endpoints.put("queryHistoryIncomeRate", call -> stopProfitHistory(call, false));
        endpoints.put("MEMBER_USERCOMPOSITE56", this::userComposites);
        endpoints.put("MEMBER_EDITUSERCOMPOSITE", this::editUserComposite);
    }

    // ---- positions and income

    /**
     * One thing the user holds: a single fund (kind "0"; money-market funds are the piggy balance, kind "2") or a
     * portfolio (kind "1"), with its funds and shares; value, day income and income since held come from the NAVs.
     */
    final class Position {
        String kind;
        String code;
        String name;
        String protocolNo;
        String protocolType;
        /** The day it was bought (yyyyMMdd), when it was bought while the server runs: no income before. */
        String since;
        final Map<String, BigDecimal> shares = new LinkedHashMap<>();
        BigDecimal cost;

        /** The value on a day (each fund at its NAV on or before it). */
        BigDecimal value(String date) {
            BigDecimal v = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> e : shares.entrySet()) {
                v = v.add(e.getValue().multiply(new BigDecimal(recommend.navOn(e.getKey(), date))));
            }
            return v;
        }

        /** The NAV days of its funds, oldest first. */
        List<String> days() {
            List<String> d = new ArrayList<>();
            for (String code : shares.keySet()) {
                for (JsonElement n : fund(code).getAsJsonArray("nav")) {
                    String day = n.getAsJsonArray().get(0).getAsString();
                    if (!d.contains(day)) {
                        d.add(day);
                    }
                }
            }
            d.sort(String::compareTo);
            return d;
        }

        /** Its income on each NAV day after the first: the value that day less the day before's. */
        List<String[]> dailyIncomes() {
            List<String[]> out = new ArrayList<>();
            List<String> d = days();
            for (int i = 1; i < d.size(); i++) {
                if (since == null || d.get(i - 1).compareTo(since) >= 0) {
                    out.add(new String[]{d.get(i), money(value(d.get(i)).subtract(value(d.get(i - 1))))});
                }
            }
            return out;
        }

        String lastDay() {
            List<String> d = days();
            return d.get(d.size() - 1);
        }

        BigDecimal dayIncome() {
            List<String[]> i = dailyIncomes();
            return i.isEmpty() ? BigDecimal.ZERO : new BigDecimal(i.get(i.size() - 1)[1]);
        }

        /** Income while held: value less cost where the cost is known, else the sum of the daily incomes. */
        BigDecimal totalIncome() {
            if (cost != null) {
                return value(lastDay()).subtract(cost);
            }
            BigDecimal t = BigDecimal.ZERO;
            for (String[] i : dailyIncomes()) {
                t = t.add(new BigDecimal(i[1]));
            }
            return t;
        }
    }

    /** The user's positions: single funds by holding, then portfolios. */
    List<Position> positions(JsonObject user) {
        List<Position> list = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject f = fund(h.get("fundCode").getAsString());
            if (f == null) {
                continue;
            }
            Position p = new Position();
            p.kind = "hb".equals(f.get("type").getAsString()) ? "2" : "0";
            p.code = f.get("code").getAsString();
            p.name = f.get("name").getAsString();
            p.protocolNo = "P-" + p.code;
            p.protocolType = "1";
            p.shares.put(p.code, new BigDecimal(h.get("shares").getAsString()));
            p.cost = h.has("cost") ? new BigDecimal(h.get("cost").getAsString()) : null;
            list.add(p);
        }
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject g = e.getAsJsonObject();
            if (!mine(g, user)) {
                continue;
            }
            Position p = new Position();
            p.kind = "1";
            p.code = g.get("productCode").getAsString();
            p.protocolNo = g.get("protocolNo").getAsString();
            JsonObject saved = Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", p.code);
            JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", p.code);
            p.protocolType = group != null ? "5" : "6";
            p.since = g.has("since") ? g.get("since").getAsString() : null;
            p.name = saved != null ? saved.get("definename").getAsString() : group != null ? group.get("zhmc").getAsString() : p.code;
            p.cost = BigDecimal.ZERO;
            for (JsonElement f : g.getAsJsonArray("funds")) {
                JsonObject line = f.getAsJsonObject();
                p.shares.put(line.get("fundCode").getAsString(), new BigDecimal(line.get("shares").getAsString()));
                p.cost = p.cost.add(new BigDecimal(line.get("cost").getAsString()));
            }
            list.add(p);
        }
        return list;
    }

    private static String rate(BigDecimal income, BigDecimal base) {
        return base.signum() == 0 ? "0.00" : income.movePointRight(2).divide(base, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's portfolios (CustomGroupHoldList): each one's value, income since bought and on its last day, and the totals. */
    private Reply groupHoldList(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal day = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        String lastDay = "";
        for (Position p : positions(user)) {
            if (!"1".equals(p.kind)) {
                continue;
            }
            BigDecimal value = p.value(p.lastDay());
            JsonObject item = new JsonObject();
            item.addProperty("productCode", p.code);
            item.addProperty("productName", p.name);
            item.addProperty("protocolNo", p.protocolNo);
            item.addProperty("protocolType", p.protocolType);
            item.addProperty("totalAmt", money(value));
            item.addProperty("availAmt", money(value));
            item.addProperty("currentTotalIncome", money(p.totalIncome()));
            item.addProperty("currentTotalIncomeRate", rate(p.totalIncome(), p.cost));
            item.addProperty("currentTotalIncomeDt", p.lastDay());
            item.addProperty("dailyTotalIncome", money(p.dayIncome()));
            item.addProperty("dailyTotalIncomeDt", p.lastDay());
            item.addProperty("unConfirmBuyAmt", "0.00");
            item.addProperty("sellWayAmt", "0.00");
            list.add(item);
            total = total.add(value);
            income = income.add(p.totalIncome());
            day = day.add(p.dayIncome());
            cost = cost.add(p.cost);
            lastDay = p.lastDay().compareTo(lastDay) > 0 ? p.lastDay() : lastDay;
        }
        JsonObject asset = new JsonObject();
        asset.addProperty("accumTotalIncome", money(income));
        asset.addProperty("currentTotalIncome", money(income));
        asset.addProperty("currentTotalIncomeDt", lastDay);
        asset.addProperty("dailyTotalIncome", money(day));
        asset.addProperty("dailyTotalIncomeDt", lastDay);
        asset.addProperty("balanceTotalCost", money(cost));
        JsonObject totals = new JsonObject();
        totals.addProperty("totalAmt", money(total));
        totals.addProperty("unConfirmBuyAmt", "0.00");
        JsonObject body = new JsonObject();
        body.add("currentAssetModel", asset);
        body.add("strategyList", list);
        body.add("strategyTotalModel", totals);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static final String[][] PRODUCT_TYPES = {{"0", "公募基金"}, {"1", "组合"}, {"2", "储蓄罐"}};

    /** The kinds of product the user holds (ProductTypeCollection.tagList). */
    private Reply latestProductTypes(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        List<Position> held = positions(user);
        JsonArray tags = new JsonArray();
        for (String[] t : PRODUCT_TYPES) {
            if (held.stream().anyMatch(p -> p.kind.equals(t[0]))) {
                JsonObject o = new JsonObject();
                o.addProperty("productType", t[0]);
                o.addProperty("tagName", t[1]);
                tags.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("tagList", tags);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private List<Position> ofType(JsonObject user, String productType) {
        List<Position> list = new ArrayList<>();
        for (Position p : positions(user)) {
            if (productType.isEmpty() || p.kind.equals(productType)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The latest income of the user's products of a kind (all for none), and its day. */
    private Reply latestIncomeTotal(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        BigDecimal sum = BigDecimal.ZERO;
        String day = "";
        for (Position p : ofType(user, call.get("productType"))) {
            sum = sum.add(p.dayIncome());
            day = p.lastDay().compareTo(day) > 0 ? p.lastDay() : day;
        }
        JsonObject body = new JsonObject();
        body.addProperty("latestIncome", money(sum));
        body.addProperty("latestIncomeDate", day);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A page (pageNo, pageSize) of the latest income of each product of a kind (LatestProfitPage). */
    private Reply latestIncomePage(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        List<Position> all = ofType(user, call.get("productType"));
        int size = Math.max(1, parse(call.get("pageSize"), 20));
        int page = Math.max(1, parse(call.get("pageNo"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Position p = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", p.code);
            item.addProperty("fundAttr", p.name);
            item.addProperty("protocolNo", p.protocolNo);
            item.addProperty("protocolType", p.protocolType);
            item.addProperty("assertType", p.kind);
            item.addProperty("holdFlag", "1");
            item.addProperty("incomeDt", p.lastDay());
            item.addProperty("latestIncome", money(p.dayIncome()));
            item.addProperty("incomeStatus", "2");
            item.addProperty("goldFundFlag", "0");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", all.size());
        body.addProperty("currentPage", page);
        body.addProperty("totalPage", (all.size() + size - 1) / size);
        body.add("list", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's position that the call names: by fund code (codeType "2", fundCode or code) or protocol (else). */
    private Position position(JsonObject user, Call call) {
        String code = call.get("code").isEmpty() ? call.get("fundCode") : call.get("code");
        String protocol = call.get("protocolNo").isEmpty() ? code : call.get("protocolNo");
        boolean byFund = "2".equals(call.get("codeType"));
        for (Position p : positions(user)) {
            if (byFund ? p.code.equals(code) && !"1".equals(p.kind) : p.protocolNo.equals(protocol)) {
                return p;
            }
        }
        return null;
    }

    /** The last day's income of a fund or portfolio, fund by fund (EntityLastDayProfitList; incomeStatus "1": updated). */
    private Reply latestDetail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Position p = position(user, call);
        if (p == null) {
            return Reply.trade(call, Reply.OK, "C5001", "持仓不存在", null);
        }
        String last = p.lastDay();
        JsonArray details = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : p.shares.entrySet()) {
            Position one = single(p, e.getKey());
            JsonObject d = new JsonObject();
            d.addProperty("fundCode", e.getKey());
            d.addProperty("fundName", fund(e.getKey()).get("name").getAsString());
            d.addProperty("latestIncome", money(one.dayIncome()));
            d.addProperty("navWaveIncome", money(one.dayIncome()));
            d.addProperty("navWaveIncomeDt", last);
            d.addProperty("profitDt", last);
            d.addProperty("profitType", "0");
            d.addProperty("incomeStatus", "1");
            details.add(d);
        }
        JsonObject body = new JsonObject();
        body.addProperty("latestIncome", money(p.dayIncome()));
        body.addProperty("incomeDt", last);
        body.addProperty("incomeStatus", "1");
        body.add("detailList", details);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** One fund of a position, with its shares. */
    Position single(Position of, String code) {
        Position one = new Position();
        one.kind = "0";
        one.code = code;
        one.protocolNo = of.protocolNo;
        one.shares.put(code, of.shares.get(code));
        return one;
    }

    /**
     * A page of a fund's, a portfolio's or a portfolio fund's (codeType "4": protocolNo and fundCode) daily income,
     * newest first, with the income since held (EntityDailyProfitListWrapper).
     */
    private Reply dailyIncomePage(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Position p = null;
        for (Position q : positions(user)) {
            if ("2".equals(call.get("codeType")) ? q.code.equals(call.get("fundCode")) && !"1".equals(q.kind)
                    : q.protocolNo.equals(call.get("protocolNo"))) {
                p = q;
            }
        }
        if (p != null && "4".equals(call.get("codeType"))) {
            p = p.shares.containsKey(call.get("fundCode")) ? single(p, call.get("fundCode")) : null;
        }
        if (p == null) {
            return Reply.trade(call, Reply.OK, "C5001", "持仓不存在", null);
        }
        List<String[]> days = p.dailyIncomes();
        int size = Math.max(1, parse(call.get("pageSize"), 20));
        int page = Math.max(1, parse(call.get("pageNo"), 1));
        JsonArray list = new JsonArray();
        for (int i = days.size() - 1 - (page - 1) * size; i >= 0 && i > days.size() - 1 - page * size; i--) {
            JsonObject d = new JsonObject();
            d.addProperty("date", days.get(i)[0]);
            d.addProperty("dayIncome", days.get(i)[1]);
            if (p.shares.size() == 1) {
                JsonObject detail = new JsonObject();
                String code = p.shares.keySet().iterator().next();
                detail.addProperty("fundCode", code);
                detail.addProperty("fundName", fund(code).get("name").getAsString());
                detail.addProperty("dayIncome", days.get(i)[1]);
                detail.addProperty("navWaveIncome", days.get(i)[1]);
                d.add("dayIncomeDetail", detail);
            }
            list.add(d);
        }
        JsonObject body = new JsonObject();
        body.addProperty("accumulatedIncome", money(p.totalIncome()));
        body.addProperty("accumulatedIncomeDt", p.lastDay());
        body.add("dayIncomeList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Each fund's income in a portfolio (protocolNo) on one day (yyyyMmDd). */
    private Reply oneDayIncome(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        String date = call.get("yyyyMmDd").replace("-", "");
        JsonArray list = new JsonArray();
        for (Position p : positions(user)) {
            if (!p.protocolNo.equals(call.get("protocolNo"))) {
                continue;
            }
            for (String code : p.shares.keySet()) {
                for (String[] d : single(p, code).dailyIncomes()) {
                    if (d[0].equals(date)) {
                        JsonObject detail = new JsonObject();
                        detail.addProperty("fundCode", code);
                        detail.addProperty("fundName", fund(code).get("name").getAsString());
                        detail.addProperty("dayIncome", d[1]);
                        detail.addProperty("navWaveIncome", d[1]);
                        JsonObject item = new JsonObject();
                        item.addProperty("date", date);
                        item.addProperty("dayIncome", d[1]);
                        item.add("dayIncomeDetail", detail);
                        list.add(item);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("dayIncomeList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's buys (022, 039) and sells (024) of a fund within the last monthType months (FundTradeDateInfo). */
    private Reply fundHoldTrend(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -Math.max(1, parse(call.get("monthType"), 1)));
        JsonArray buys = new JsonArray();
        JsonArray sells = new JsonArray();
        for (JsonObject r : records(user)) {
            if (r.get("fundCode").getAsString().equals(call.get("fundCode")) && r.get("appDt").getAsString().compareTo(day(from)) >= 0) {
                JsonObject b = new JsonObject();
                b.addProperty("fundCode", call.get("fundCode"));
                b.addProperty("mBusiCode", r.get("busiCode").getAsString());
                b.addProperty("taTradeDt", r.get("appDt").getAsString());
                ("024".equals(r.get("busiCode").getAsString()) ? sells : buys).add(b);
            }
        }
        JsonObject body = new JsonObject();
        body.add("buyTradeRecordDtlList", buys);
        body.add("sellTradeRecordDtlList", sells);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private List<JsonObject> records(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("tradeRecords")) {
            if (mine(e.getAsJsonObject(), user)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A fund's (codeType "2", code) or portfolio's daily income with the running total (DailyAccInfo). */
    private Reply singleDailyAccumuProfit(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Position p = position(user, call);
        if (p == null) {
            return Reply.trade(call, Reply.OK, "C5001", "持仓不存在", null);
        }
        JsonArray list = new JsonArray();
        BigDecimal running = BigDecimal.ZERO;
        for (String[] d : p.dailyIncomes()) {
            running = running.add(new BigDecimal(d[1]));
            JsonObject o = new JsonObject();
            o.addProperty("date", d[0]);
            o.addProperty("dayIncome", d[1]);
            o.addProperty("profit", money(running));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("dailyAccBeanList", list);
        body.add("incomeList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A held fund's chart periods (FundZstPz), as the fund's details give them. */
    private Reply heldFundChartSettings(Call call) {
        if (fund(call.get("jjdm")) == null) {
            return Reply.normal("1002", "基金不存在", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("jjdm", call.get("jjdm"));
        body.add("zst", ArchiveDetailsRoutes.chartPeriods());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The contents each user has read ("hboneNo/contentId"), while the server runs. */
    private final java.util.Set<String> read = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** The article columns of a fund (jjdm), each with its count of contents the user has not read. */
    private Reply articleColumns(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("fundArticleColumns")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.getAsJsonArray("funds").contains(new com.google.gson.JsonPrimitive(call.get("jjdm")))) {
                continue;
            }
            JsonObject item = Routes.pick(c, "columnId", "name", "picUrl");
            JsonArray contents = c.getAsJsonArray("contents");
            int unread = 0;
            for (JsonElement x : contents) {
                unread += read.contains(call.get("hboneNo") + "/" + x.getAsJsonObject().get("contentId").getAsString()) ? 0 : 1;
            }
            item.addProperty("unreadCount", String.valueOf(unread));
            item.addProperty("isList", contents.size() > 1 ? "1" : "0");
            if (contents.size() == 1) {
                item.addProperty("contentId", contents.get(0).getAsJsonObject().get("contentId").getAsString());
                item.addProperty("linkUrl", contents.get(0).getAsJsonObject().get("linkUrl").getAsString());
            }
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** A column's contents (columnId), newest first, each read or not by the user. */
    private Reply articleContents(Call call) {
        JsonObject c = Routes.find(routes.data.getAsJsonArray("fundArticleColumns"), "columnId", call.get("columnId"));
        if (c == null) {
            return Reply.normal("1002", "栏目不存在", null);
        }
        List<JsonObject> contents = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("contents")) {
            contents.add(e.getAsJsonObject());
        }
        contents.sort((a, b) -> b.get("startDate").getAsString().compareTo(a.get("startDate").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject o : contents) {
            JsonObject item = o.deepCopy();
            item.addProperty("isRead", read.contains(call.get("hboneNo") + "/" + o.get("contentId").getAsString()) ? "1" : "0");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** Marks a content (contentId) read by the user. */
    private Reply readArticle(Call call) {
        if (call.get("hboneNo").isEmpty() || call.get("contentId").isEmpty()) {
            return Reply.normal("1001", "参数错误: hboneNo/contentId", null);
        }
        read.add(call.get("hboneNo") + "/" + call.get("contentId"));
        routes.articleReads.merge(call.get("contentId"), 1, Integer::sum);
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    private static final Map<String, String> STATUS_MEMO = Map.of("1", "扣款失败", "2", "确认成功", "3", "确认中");

    /** A page of the user's trades of a fixed plan (acctPlanNo) or fund, newest first (TradeHistorys). */
    private Reply fundTradeHistory(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records(user)) {
            boolean plan = !call.get("acctPlanNo").isEmpty();
            if (plan ? call.get("acctPlanNo").equals(r.has("acctPlanNo") ? r.get("acctPlanNo").getAsString() : "")
                    : r.get("fundCode").getAsString().equals(call.get("fundCode"))) {
                found.add(r);
            }
        }
        found.sort((a, b) -> b.get("appDt").getAsString().compareTo(a.get("appDt").getAsString()));
        int size = Math.max(1, parse(call.get("pageSize"), 20));
        int page = Math.max(1, parse(call.get("pageNo"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject r = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("contractNo", r.get("contractNo").getAsString());
            item.addProperty("appDt", r.get("appDt").getAsString());
            item.addProperty("tradeAmt", r.get("amount").getAsString());
            item.addProperty("tradeStatus", r.get("status").getAsString());
            item.addProperty("tradeStatusMemo", STATUS_MEMO.get(r.get("status").getAsString()));
            item.addProperty("cancelFlag", "0");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("listNumber", String.valueOf(found.size()));
        body.add("tradeList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * A fixed-investment plan's agreement (FixedTradeDetail, by acctPlanId): its terms from data.json's fixedPlans,
     * the card it pays with, and its runs so far from the trade records (times, successful ones, their sum).
     */
    private Reply fixedPlanDetail(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject plan = null;
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            if (mine(e.getAsJsonObject(), user) && e.getAsJsonObject().get("acctPlanId").getAsString().equals(call.get("acctPlanId"))) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C5001", "定投计划不存在", null);
        }
        JsonObject body = Routes.pick(plan, "fundCode", "fundAttr", "acctPlanNo", "tmUnit", "savingPlanSubsAppDt", "amount",
                "acctPlanStat", "nextAppDt", "scheRate", "memo");
        JsonObject f = fund(plan.get("fundCode").getAsString());
        body.addProperty("fundType", f == null ? "" : f.get("type").getAsString());
        JsonObject card = user.getAsJsonArray("cards").get(0).getAsJsonObject();
        String acct = card.get("bankAcct").getAsString();
        body.addProperty("bankCode", card.get("bankCode").getAsString());
        body.addProperty("bankName", card.get("bankName").getAsString());
        body.addProperty("custBankNo", acct.substring(acct.length() - 4));
        body.addProperty("savingPmtType", "1");
        int times = 0;
        int succ = 0;
        BigDecimal sum = BigDecimal.ZERO;
        String first = "";
        for (JsonObject r : records(user)) {
            if (r.has("acctPlanNo") && r.get("acctPlanNo").getAsString().equals(plan.get("acctPlanNo").getAsString())) {
                times++;
                first = first.isEmpty() || r.get("appDt").getAsString().compareTo(first) < 0 ? r.get("appDt").getAsString() : first;
                if ("2".equals(r.get("status").getAsString())) {
                    succ++;
                    sum = sum.add(new BigDecimal(r.get("amount").getAsString()));
                }
            }
        }
        body.addProperty("operateDt", first);
        body.addProperty("totalTimes", String.valueOf(times));
        body.addProperty("succPmtTimes", String.valueOf(succ));
        body.addProperty("succAckTimes", String.valueOf(succ));
        body.addProperty("totalSuccTimes", String.valueOf(succ));
        body.addProperty("totalSuccAmt", money(sum));
        body.addProperty("scheEndType", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static int parse(String text, int dft) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return dft;
        }
    }

    // ---- profit report and income ranking

    /** The income this year of a position: the sum of its daily incomes dated this year. */
    private static BigDecimal incomeThisYear(Position p) {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        BigDecimal t = BigDecimal.ZERO;
        for (String[] d : p.dailyIncomes()) {
            t = d[0].startsWith(year) ? t.add(new BigDecimal(d[1])) : t;
        }
        return t;
    }

    /** A position's cost: its purchase cost where known, else its value less its income. */
    private static BigDecimal costOf(Position p) {
        return p.cost != null ? p.cost : p.value(p.lastDay()).subtract(p.totalIncome());
    }

    private BigDecimal userIncome(JsonObject user, boolean thisYear) {
        BigDecimal t = BigDecimal.ZERO;
        for (Position p : positions(user)) {
            t = t.add(thisYear ? incomeThisYear(p) : p.totalIncome());
        }
        return t;
    }

    /**
     * The user's income since holding (incomeRangType "1") or this year ("2"), its rate on the cost, and the share of
     * data.json's other users with a lower income (beatTip).
     */
    private Reply totalIncome(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        boolean year = "2".equals(call.get("incomeRangType"));
        BigDecimal income = userIncome(user, year);
        BigDecimal cost = BigDecimal.ZERO;
        String day = "";
        for (Position p : positions(user)) {
            cost = cost.add(costOf(p));
            day = p.lastDay().compareTo(day) > 0 ? p.lastDay() : day;
        }
        int others = 0;
        int lower = 0;
        for (JsonElement e : routes.data.getAsJsonArray("users")) {
            if (e != user) {
                others++;
                lower += userIncome(e.getAsJsonObject(), year).compareTo(income) < 0 ? 1 : 0;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("incomeDt", day);
        body.addProperty("accumuIncome", money(income));
        body.addProperty("accumuIncomeRate", rate(income, cost));
        body.addProperty("beatTip", "超过了" + (others == 0 ? 0 : lower * 100 / others) + "%的用户");
        body.addProperty("accumuIncomeRateCalType", "1");
        body.addProperty("accumuIncomeRateCalTypeDesc", "收益率=收益/持仓成本");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The report's tabs: the kinds of product the user holds (the page adds its own 全部 before them), the ranges, and
     * each kind's and all products' (tabValue "") income and rate this year.
     */
    private Reply totalIncomeTabs(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        List<Position> held = positions(user);
        JsonArray types = new JsonArray();
        JsonArray rates = new JsonArray();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        for (String[] t : new String[][]{{"", "全部"}, PRODUCT_TYPES[0], PRODUCT_TYPES[1], PRODUCT_TYPES[2]}) {
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal cost = BigDecimal.ZERO;
            boolean any = false;
            for (Position p : held) {
                if (t[0].isEmpty() || p.kind.equals(t[0])) {
                    income = income.add(incomeThisYear(p));
                    cost = cost.add(costOf(p));
                    any = true;
                }
            }
            if (!any) {
                continue;
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("tabName", t[1]);
            tab.addProperty("tabValue", t[0]);
            if (!t[0].isEmpty()) {
                types.add(tab);
            }
            JsonObject y = new JsonObject();
            y.addProperty("year", year);
            y.addProperty("accumuIncome", money(income));
            y.addProperty("accumuIncomeRate", rate(income, cost));
            JsonArray years = new JsonArray();
            years.add(y);
            JsonObject r = new JsonObject();
            r.addProperty("tabValue", t[0]);
            r.add("yearIncomes", years);
            rates.add(r);
        }
        JsonArray ranges = new JsonArray();
        for (String[] r : new String[][]{{"持有以来", "1", "1"}, {"今年以来", "2", "0"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("rangTypeName", r[0]);
            o.addProperty("rangTypeValue", r[1]);
            o.addProperty("defaultSelect", r[2]);
            ranges.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("incomeTypeTabs", types);
        body.add("incomeRangeTypeTabs", ranges);
        body.add("incomeTypeYearRates", rates);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The user's income over the NAV days (accumeRates: the running income of the products of a kind, productType
     * the income tab's value of totalaccumuincometab, none all, and its rate on their cost) against the return over the
     * same days (zsRates, zsName) of the index the user chose for the kind in the baseline dialog (baseline), else of
     * the first recommended portfolio's benchmark fund.
     */
    private Reply incomeRateSeries(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        String type = call.get("productType");
        List<Position> held = new ArrayList<>();
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        BigDecimal cost = BigDecimal.ZERO;
        for (Position p : positions(user)) {
            if (type.isEmpty() || p.kind.equals(type)) {
                held.add(p);
                days.addAll(p.days());
                cost = cost.add(costOf(p));
            }
        }
        JsonObject index = baseline(call.get("hboneNo"), type);
        JsonObject bench = fund(routes.data.getAsJsonArray("recommendGroups").get(0).getAsJsonObject().get("benchmark").getAsString());
        JsonArray rates = new JsonArray();
        JsonArray zs = new JsonArray();
        BigDecimal running = BigDecimal.ZERO;
        // the saved index's closes, else the benchmark fund's NAVs
        JsonArray levels = index == null ? bench.getAsJsonArray("nav") : index.getAsJsonArray("history");
        int column = index == null ? 1 : 2;
        BigDecimal start = days.isEmpty() ? null : new BigDecimal(Routes.valueOn(levels, column, days.first()));
        for (String day : days) {
            for (Position p : held) {
                for (String[] d : p.dailyIncomes()) {
                    running = d[0].equals(day) ? running.add(new BigDecimal(d[1])) : running;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("incomeDt", day);
            r.addProperty("accumuIncome", money(running));
            r.addProperty("accumuIncomeOfFund", money(running));
            r.addProperty("accumuIncomeRate", rate(running, cost));
            r.addProperty("balanceCost", money(cost));
            rates.add(r);
            JsonObject z = new JsonObject();
            z.addProperty("zsAccumuRate", rate(new BigDecimal(Routes.valueOn(levels, column, day)).subtract(start), start));
            zs.add(z);
        }
        JsonObject body = new JsonObject();
        body.add("accumeRates", rates);
        body.add("zsRates", zs);
        body.addProperty("zsName", (index == null ? bench.get("name") : index.get("zsmc")).getAsString());
        body.addProperty("hasAccumeRateFlag", rates.size() > 0);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The index of data.json's indexValuations that the user's saved zcbjjz (MEMBER_V716Z_SAVEUSERDATA: productcode,
     * the income tab's value, "" for all, and zscode) names for the product kind; null when none is saved.
     */
    private JsonObject baseline(String hboneNo, String productType) {
        String saved = routes.settings.getOrDefault(hboneNo, Map.of()).get("zcbjjz");
        for (JsonElement e : saved == null || saved.isEmpty() ? new JsonArray() : JsonParser.parseString(saved).getAsJsonArray()) {
            if (e.getAsJsonObject().get("productcode").getAsString().equals(productType)) {
                return Routes.find(routes.data.getAsJsonArray("indexValuations"), "zsdm", e.getAsJsonObject().get("zscode").getAsString());
            }
        }
        return null;
    }

    /** The indices a profit chart can be compared with (CompareBaseLineZslb.dataList): data.json's indexValuations, code and name. */
    private Reply baselineIndices(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("indexValuations")) {
            JsonObject index = new JsonObject();
            index.add("code", e.getAsJsonObject().get("zsdm"));
            index.add("name", e.getAsJsonObject().get("zsmc"));
            list.add(index);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The product kinds of the income ranking (IncomeProductTypeTabModel.tabs): productType "2" funds, "3" portfolios, "4" piggy. */
    private Reply incomeProductTabs(Call call) throws Exception {
        JsonArray tabs = new JsonArray();
        for (String[] t : PRODUCT_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("tabName", t[1]);
            o.addProperty("tabValue", String.valueOf(Integer.parseInt(t[0]) + 2));
            o.addProperty("tabStatus", "1");
            tabs.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("tabs", tabs);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * A page of the user's products by income (holdType "1" all, "2" held, "3" sold out; productType "1" or none all,
     * "2" funds, "3" portfolios, "4" piggy; sortColumn "1" income, "2" rate, "3" this year's; sortType "1" ascending).
     */
    private Reply incomeRank(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Position p : positions(user)) {
            int type = parse(call.get("productType"), 1);
            boolean held = p.value(p.lastDay()).signum() > 0;
            if (type > 1 && !p.kind.equals(String.valueOf(type - 2))
                    || "2".equals(call.get("holdType")) && !held || "3".equals(call.get("holdType")) && held) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("productCode", p.code);
            o.addProperty("productName", p.name);
            o.addProperty("productType", p.kind);
            o.addProperty("protocolType", p.protocolType);
            o.addProperty("protocolNo", p.protocolNo);
            o.addProperty("holdFlag", held ? "1" : "0");
            o.addProperty("accumuIncome", money(p.totalIncome()));
            o.addProperty("accumuIncomeRate", rate(p.totalIncome(), costOf(p)));
            o.addProperty("accumuIncomeOfCurrentYear", money(incomeThisYear(p)));
            o.addProperty("accumuIncomeRateOfCurrentYear", rate(incomeThisYear(p), costOf(p)));
            rows.add(o);
        }
        String column = "2".equals(call.get("sortColumn")) ? "accumuIncomeRate" : "3".equals(call.get("sortColumn")) ? "accumuIncomeOfCurrentYear" : "accumuIncome";
        rows.sort((a, b) -> new BigDecimal(a.get(column).getAsString()).compareTo(new BigDecimal(b.get(column).getAsString())));
        if (!"1".equals(call.get("sortType"))) {
            java.util.Collections.reverse(rows);
        }
        int size = Math.max(1, parse(call.get("pageSize"), 20));
        int page = Math.max(1, parse(call.get("pageNo"), 1));
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String day = "";
        for (int i = 0; i < rows.size(); i++) {
            total = total.add(new BigDecimal(rows.get(i).get("accumuIncome").getAsString()));
            if (i >= (page - 1) * size && i < page * size) {
                list.add(rows.get(i));
            }
        }
        for (Position p : positions(user)) {
            day = p.lastDay().compareTo(day) > 0 ? p.lastDay() : day;
        }
        JsonObject body = new JsonObject();
        body.addProperty("incomeDt", day);
        body.addProperty("totalAccumuIncome", money(total));
        body.addProperty("totals", String.valueOf(rows.size()));
        body.addProperty("totalPages", String.valueOf((rows.size() + size - 1) / size));
        body.add("accumuIncomeRanks", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's holdings by asset class (data.json's propertyAllocation classes), all domestic. */
    private Reply assetsAnalysis(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Map<String, BigDecimal> byType = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Position p : positions(user)) {
            for (Map.Entry<String, BigDecimal> e : p.shares.entrySet()) {
                BigDecimal v = e.getValue().multiply(lastNav(fund(e.getKey())));
                byType.merge(fund(e.getKey()).get("type").getAsString(), v, BigDecimal::add);
                total = total.add(v);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : routes.data.getAsJsonObject("propertyAllocation").getAsJsonArray("classes")) {
            BigDecimal v = BigDecimal.ZERO;
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("types")) {
                v = v.add(byType.getOrDefault(t.getAsString(), BigDecimal.ZERO));
            }
            JsonObject item = new JsonObject();
            item.addProperty("assetName", c.getAsJsonObject().get("name").getAsString());
            item.addProperty("assetRatio", rate(v, total));
            list.add(item);
        }
        JsonObject model = new JsonObject();
        model.addProperty("domesticRatio", total.signum() > 0 ? "100.00" : "0.00");
        model.addProperty("abroadRatio", "0.00");
        model.add("analysisList", list);
        model.add("abroadAnalysisList", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("analysisModel", model);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * How the user invests (investments: per holding time, "1" under a year, "2" one to three, "3" more, the products
     * with a gain and with a loss; a product is held since its first buy in tradeRecords, else since the account
     * opened), the product held longest by its first buy, and how the user studies (data.json keeps no study
     * records, so none).
     */
    private Reply investmentBehaviour(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Calendar now = Calendar.getInstance();
        int[][] counts = new int[3][2];
        for (Position p : positions(user)) {
            String since = user.get("openDate").getAsString();
            for (JsonObject r : records(user)) {
                if (!"1".equals(p.kind) && p.shares.containsKey(r.get("fundCode").getAsString())
                        && r.get("appDt").getAsString().compareTo(since) < 0) {
                    since = r.get("appDt").getAsString();
                }
            }
            Calendar from = Calendar.getInstance();
            from.setTime(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(since));
            double years = (now.getTimeInMillis() - from.getTimeInMillis()) / (365.0 * 86400000L);
            int bucket = years < 1 ? 0 : years <= 3 ? 1 : 2;
            counts[bucket][0] += p.totalIncome().signum() > 0 ? 1 : 0;
            counts[bucket][1] += p.totalIncome().signum() < 0 ? 1 : 0;
        }
        JsonArray invs = new JsonArray();
        for (int b = 0; b < 3; b++) {
            JsonObject inv = new JsonObject();
            inv.addProperty("investYears", String.valueOf(b + 1));
            inv.addProperty("profitProducts", String.valueOf(counts[b][0]));
            inv.addProperty("lossProducts", String.valueOf(counts[b][1]));
            invs.add(inv);
        }
        JsonObject behaviour = new JsonObject();
        behaviour.add("investments", invs);
        JsonObject first = null;
        for (JsonObject r : records(user)) {
            boolean held = false;
            for (JsonElement h : user.getAsJsonArray("holdings")) {
                held |= h.getAsJsonObject().get("fundCode").getAsString().equals(r.get("fundCode").getAsString());
            }
            if (held && (first == null || r.get("appDt").getAsString().compareTo(first.get("appDt").getAsString()) < 0)) {
                first = r;
            }
        }
        if (first != null) {
            Calendar bought = Calendar.getInstance();
            bought.setTime(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(first.get("appDt").getAsString()));
            behaviour.addProperty("holdLongestProduct", fund(first.get("fundCode").getAsString()).get("name").getAsString());
            behaviour.addProperty("holdDays", String.valueOf((now.getTimeInMillis() - bought.getTimeInMillis()) / 86400000L));
        }
        JsonObject study = new JsonObject();
        study.addProperty("studyMinutes", "0");
        study.addProperty("studyChapters", "0");
        study.addProperty("overUserRate", "0");
        study.addProperty("lastStudyFlag", "0");
        study.add("latestStudy", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("investmentBehavior", behaviour);
        body.add("studyBehavior", study);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's running fixed-investment plans, their successful runs and the sum they put in. */
    private Reply fixedPlanStatistics(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        int plans = 0;
        for (JsonElement e : routes.data.getAsJsonArray("fixedPlans")) {
            plans += mine(e.getAsJsonObject(), user) && !e.getAsJsonObject().has("ended") ? 1 : 0;
        }
        int times = 0;
        BigDecimal sum = BigDecimal.ZERO;
        JsonObject latest = null;
        for (JsonObject r : records(user)) {
            if ("039".equals(r.get("busiCode").getAsString())) {
                latest = latest == null || r.get("appDt").getAsString().compareTo(latest.get("appDt").getAsString()) > 0 ? r : latest;
                if ("2".equals(r.get("status").getAsString())) {
                    times++;
                    sum = sum.add(new BigDecimal(r.get("amount").getAsString()));
                }
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("schduleNum", String.valueOf(plans));
        model.addProperty("successTimes", String.valueOf(times));
        model.addProperty("totalAmount", money(sum));
        if (latest != null) {
            JsonObject plan = Routes.find(routes.data.getAsJsonArray("fixedPlans"), "acctPlanNo", latest.get("acctPlanNo").getAsString());
            model.addProperty("lastCreateDay", latest.get("appDt").getAsString());
            model.addProperty("lastEffectiveCreateDay", latest.get("appDt").getAsString());
            model.addProperty("fundName", plan == null ? "" : plan.get("fundAttr").getAsString());
        }
        JsonObject body = new JsonObject();
        body.add("scheRecordCalModel", model);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The CMS recommendation of a key (data.json's cmsRecommend), its pictures as this server's addresses. */
    Reply cmsRecommend(Call call) {
        JsonObject all = routes.data.getAsJsonObject("cmsRecommend");
        if (call.get("key").isEmpty() || !all.has(call.get("key"))) {
            return Reply.normal("1002", "推荐位不存在: " + call.get("key"), null);
        }
        return Reply.normal(Reply.OK, "成功", routes.images(all.get(call.get("key"))));
    }

    /**
     * The behaviour statistics (DehydrationDataSet): the platform's figures of data.json's behaviorStats, and the
     * user's own trading count with the share of users who traded less (ydxw).
     */
    private Reply behaviourAnalysis(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject stats = routes.data.getAsJsonObject("behaviorStats");
        int mine = records(user).size();
        int users = 0;
        int fewer = 0;
        for (JsonElement u : routes.data.getAsJsonArray("users")) {
            if (u != user) {
                users++;
                fewer += records(u.getAsJsonObject()).size() < mine ? 1 : 0;
            }
        }
        JsonObject ydxw = new JsonObject();
        ydxw.addProperty("counts_info", String.valueOf(mine));
        ydxw.addProperty("beyond_rate", String.valueOf(users == 0 ? 0 : fewer * 100 / users));
        ydxw.addProperty("update_date", stats.get("update_date").getAsString());
        JsonObject body = new JsonObject();
        body.add("ydxw", ydxw);
        for (String part : new String[]{"tzscylgl", "dtylgl", "dtscylgl"}) {
            JsonObject o = stats.getAsJsonObject(part).deepCopy();
            o.addProperty("update_date", stats.get("update_date").getAsString());
            body.add(part, o);
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The user's holdings (TradeHoldsInfo): portfolios in portHoldList, single funds in fundHoldList, and the totals. */
    private Reply holdList(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray ports = new JsonArray();
        JsonArray funds = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal day = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        String last = "";
        for (Position p : positions(user)) {
            BigDecimal value = p.value(p.lastDay());
            JsonObject o = new JsonObject();
            o.addProperty("totalAmt", money(value));
            o.addProperty("dayIncome", money(p.dayIncome()));
            o.addProperty("dayIncomeDate", p.lastDay());
            o.addProperty("currentIncome", money(p.totalIncome()));
            o.addProperty("currentIncomeRate", rate(p.totalIncome(), costOf(p)));
            o.addProperty("currentIncomeDate", p.lastDay());
            o.addProperty("totalIncome", money(p.totalIncome()));
            o.addProperty("balanceCost", money(costOf(p)));
            o.addProperty("protocolNo", p.protocolNo);
            o.addProperty("protocolType", p.protocolType);
            o.addProperty("unConfirmBuyAmt", "0.00");
            o.addProperty("isCalcingDayIncome", "0");
            if ("1".equals(p.kind)) {
                o.addProperty("productCode", p.code);
                o.addProperty("productName", p.name);
                o.addProperty("cpId", p.code);
                ports.add(o);
            } else {
                JsonObject f = fund(p.code);
                o.addProperty("fundCode", p.code);
                o.addProperty("fundAbbr", p.name);
                o.addProperty("fundType", f.get("type").getAsString());
                o.addProperty("currentNav", lastNav(f).toPlainString());
                o.addProperty("fundNavDt", p.lastDay());
                o.addProperty("balanceVol", money(p.shares.get(p.code)));
                o.addProperty("availVol", money(p.shares.get(p.code)));
                funds.add(o);
            }
            total = total.add(value);
            day = day.add(p.dayIncome());
            income = income.add(p.totalIncome());
            cost = cost.add(costOf(p));
            last = p.lastDay().compareTo(last) > 0 ? p.lastDay() : last;
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalAmt", money(total));
        body.addProperty("unConfirmBuyAmt", "0.00");
        body.addProperty("dayIncome", money(day));
        body.addProperty("dayIncomeDate", last);
        body.addProperty("currentIncome", money(income));
        body.addProperty("currentIncomeDate", last);
        body.addProperty("totalIncome", money(income));
        body.addProperty("balanceCost", money(cost));
        body.addProperty("isCalcingDayIncome", "0");
        body.add("portHoldList", ports);
        body.add("fundHoldList", funds);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The recommended allocation for a risk type (zhlx, a recommended portfolio's code): its funds (compDetailList),
     * its return series since its start (njb) against its benchmark's (bjjz).
     */
    private Reply recommendAllocation(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhlx"));
        if (group == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : ratios(group).entrySet()) {
            JsonObject f = fund(e.getKey());
            JsonObject d = new JsonObject();
            d.addProperty("fundCode", e.getKey());
            d.addProperty("fundName", f.get("name").getAsString());
            d.addProperty("fundType", TYPE_NAMES.getOrDefault(f.get("type").getAsString(), "其他"));
            d.addProperty("percent", e.getValue().movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString());
            details.add(d);
        }
        JsonObject chart = recommend.chart(group, "");
        JsonObject body = new JsonObject();
        body.addProperty("groupRiskCode", group.get("zhdm").getAsString());
        body.add("compDetailList", details);
        body.add("njb", returnSeries(group.get("zhmc").getAsString(), chart, "dataList1"));
        body.add("bjjz", returnSeries(chart.get("title2").getAsString(), chart, "dataList2"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static JsonObject returnSeries(String name, JsonObject chart, String values) {
        String[] days = chart.get("dataListKey").getAsString().split(",");
        String[] v = chart.get(values).getAsString().split(",");
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("hbrq", days[i]);
            o.addProperty("hbzf", v[i]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("hbzftotal", v[v.length - 1]);
        o.add("hbList", list);
        return o;
    }

    /** BeanCoupon.list: the coupon a page shows (cmsName: data.json's cmsCoupons), drawn or not by the user (one of the user's coupons). */
    private Reply configCoupon(Call call) throws Exception {
        JsonObject all = routes.data.getAsJsonObject("cmsCoupons");
        JsonObject user = routes.user(call);
        if (user == null || !all.has(call.get("cmsName"))) {
            return Reply.trade(call, Reply.OK, "C5001", "优惠券不存在", null);
        }
        JsonObject coupon = all.getAsJsonObject(call.get("cmsName")).deepCopy();
        boolean drawn = user.has("coupons") && Routes.find(user.getAsJsonArray("coupons"), "id", coupon.get("couponId").getAsString()) != null;
        coupon.addProperty("drawStatus", drawn);
        JsonObject body = new JsonObject();
        body.add("list", new JsonArray());
        body.getAsJsonArray("list").add(coupon);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A plan kind's tags and picture (ScrapContentProtoInfo, data.json's planConfigs by planType). */
    private Reply planConfig(Call call) throws Exception {
        JsonObject all = routes.data.getAsJsonObject("planConfigs");
        JsonObject o = all.has(call.get("planType")) ? all.getAsJsonObject(call.get("planType")) : new JsonObject();
        return Reply.proto((JsonObject) routes.images(o), "com.evlavo.fund.common.proto.ScrapContentProto$ScrapContentProtoInfo");
    }

    /** The days of the month a plan may run on (cansetdate, comma list): 1 to 28, those that exist in every month. */
    private Reply planSetDates(Call call) throws Exception {
        StringBuilder days = new StringBuilder();
        for (int d = 1; d <= 28; d++) {
            days.append(d == 1 ? "" : ",").append(d);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cansetdate", days.toString());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * A stop-profit plan's history (protocalNo: its protocol) after each of its runs, oldest first: each run buys its
     * amount at that run's NAV; the unit cost is what was paid over the shares bought (HistoryUnitCostBody: with the
     * NAV), the income rate the shares' worth at that NAV over what was paid, less one, in percent (HistoryIncomeRateBody).
     */
    private Reply stopProfitHistory(Call call, boolean unitCost) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject plan = null;
        for (JsonElement e : routes.data.getAsJsonArray("stopProfitPlans")) {
            if (mine(e.getAsJsonObject(), user) && e.getAsJsonObject().get("protocolNo").getAsString().equals(call.get("protocalNo"))) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return Reply.trade(call, Reply.OK, "C4002", "定投计划不存在", null);
        }
        List<JsonObject> runs = new ArrayList<>();
        for (JsonElement r : plan.getAsJsonArray("records")) {
            if (r.getAsJsonObject().has("nav")) {
                runs.add(r.getAsJsonObject());
            }
        }
        runs.sort((a, b) -> a.get("tradeDt").getAsString().compareTo(b.get("tradeDt").getAsString()));
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal shares = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject r : runs) {
            BigDecimal nav = new BigDecimal(r.get("nav").getAsString());
            paid = paid.add(new BigDecimal(r.get("scheAmt").getAsString()));
            shares = shares.add(new BigDecimal(r.get("scheAmt").getAsString()).divide(nav, 6, RoundingMode.HALF_UP));
            JsonObject o = new JsonObject();
            o.addProperty("appDt", r.get("tradeDt").getAsString().replace("-", ""));
            if (unitCost) {
                o.addProperty("unitBalanceCost", paid.divide(shares, 4, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("nav", nav.toPlainString());
            } else {
                o.addProperty("incomeRate", rate(shares.multiply(nav).subtract(paid), paid));
            }
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add(unitCost ? "unitCostList" : "incomeRateList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    // ---- self-built portfolios

    private static final String COMPOSITE = "com.evlavo.fund.common.proto.CompositeProto$CompositeProtoInfo";
    private static final String[] TYPE_LABELS = {"", "纯债型", "偏债型", "股债混", "偏股型"};
    private static final String[] RISK_LABELS = {"", "低风险", "中低风险", "中风险", "中高风险", "高风险"};

    /**
     * A portfolio's analysis (CompositeProtoInfo): the funds of zhmx ([{code, percent}]) or of the user's saved
     * portfolio zhid, each with its name, kind and percent; its type by its share of equity funds (zhlxCode: "1" none,
     * "2" up to 30%, "3" up to 70%, "4" more), its risk (the funds' weighted risk), its day change and NAV date, its
     * asset classes (data.json's propertyAllocation classes) and its chart as RecommendRoutes.chart computes it over
     * the range. 1001 for no funds or an unknown fund.
     */
    private Reply dynaComposite(Call call) throws Exception {
        Map<String, BigDecimal> funds = new LinkedHashMap<>();
        if (!call.get("zhid").isEmpty()) {
            JsonObject saved = Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", call.get("zhid"));
            if (saved != null) {
                funds = percents(saved.getAsJsonArray("funds"));
            }
        } else if (call.get("zhmx").trim().startsWith("[")) {
            funds = percents(com.google.gson.JsonParser.parseString(call.get("zhmx")).getAsJsonArray());
        }
        if (funds.isEmpty() || funds.keySet().stream().anyMatch(c -> fund(c) == null)) {
            return Reply.proto(Routes.wrap(Reply.common("1001", "参数错误: zhmx/zhid")), COMPOSITE);
        }
        return Reply.proto(composite(funds, call.get("range")), COMPOSITE);
    }

    /**
     * A saved portfolio's buy limits (cpid; CompDetailSxxProtoInfo): the least amount (qgjexx) is the least that gives
     * each of its funds the least purchase of the fund's kind (archiveTradeRules) by its share, to the yuan above; the
     * most (qgjesx) is the portfolio's maxAppAmt in groupPlanProducts, none when it has no entry there. An unknown
     * portfolio gets no limits.
     */
    private Reply compositeLimits(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.CompDetailSxxProto$CompDetailSxxProtoInfo"};
        JsonObject o = new JsonObject();
        JsonObject saved = Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", call.get("cpid"));
        if (saved == null) {
            return Reply.proto(o, cls);
        }
        JsonObject rules = routes.data.getAsJsonObject("archiveTradeRules");
        BigDecimal least = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : percents(saved.getAsJsonArray("funds")).entrySet()) {
            String type = fund(e.getKey()).get("type").getAsString();
            JsonObject rule = rules.has(type) ? rules.getAsJsonObject(type) : rules.getAsJsonObject("default");
            least = least.max(new BigDecimal(rule.get("minAmt").getAsString()).movePointRight(2)
                    .divide(e.getValue(), 0, RoundingMode.CEILING));
        }
        o.addProperty("qgjexx", least.toPlainString());
        JsonObject terms = Routes.find(routes.data.getAsJsonArray("groupPlanProducts"), "productCode", call.get("cpid"));
        if (terms != null && terms.has("maxAppAmt")) {
            o.addProperty("qgjesx", terms.get("maxAppAmt").getAsString());
        }
        return Reply.proto(o, cls);
    }

    /**
     * A portfolio's funds by code with their percents, from [{code, percent}] (or {fundCode, percent}), or from the
     * amounts held, [{code, hold}], as shares of their total.
     */
    private static Map<String, BigDecimal> percents(JsonArray items) {
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String code = o.has("code") ? o.get("code").getAsString() : o.get("fundCode").getAsString();
            BigDecimal v = amount(o.has("percent") ? o.get("percent").getAsString() : o.get("hold").getAsString());
            m.merge(code, v, BigDecimal::add);
            total = total.add(v);
        }
        if (items.size() > 0 && !items.get(0).getAsJsonObject().has("percent") && total.signum() > 0) {
            for (Map.Entry<String, BigDecimal> e : m.entrySet()) {
                e.setValue(e.getValue().movePointRight(2).divide(total, 2, RoundingMode.HALF_UP));
            }
        }
        return m;
    }

    /**
     * A portfolio's chart (CompChartProtoInfo, as dynaComposite's chartInfo) over the range: a recommended portfolio
     * (comptype "1", zhlx its code) or the user's (zhid, a saved one, or zhmx, its funds).
     */
    private Reply compositeChart(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.CompChartProto$CompChartProtoInfo"};
        Map<String, BigDecimal> funds = new LinkedHashMap<>();
        if ("1".equals(call.get("comptype"))) {
            JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhlx"));
            if (group != null) {
                for (Map.Entry<String, BigDecimal> e : ratios(group).entrySet()) {
                    funds.put(e.getKey(), e.getValue().movePointRight(2));
                }
            }
        } else if (!call.get("zhid").isEmpty()) {
            JsonObject saved = Routes.find(routes.data.getAsJsonArray("userComposites"), "cpid", call.get("zhid"));
            if (saved != null) {
                funds = percents(saved.getAsJsonArray("funds"));
            }
        } else if (call.get("zhmx").trim().startsWith("[")) {
            funds = percents(com.google.gson.JsonParser.parseString(call.get("zhmx")).getAsJsonArray());
        }
        if (funds.isEmpty() || funds.keySet().stream().anyMatch(c -> fund(c) == null)) {
            return Reply.proto(Routes.wrap(Reply.common("1001", "参数错误: zhlx/zhid/zhmx")), cls);
        }
        JsonObject result = composite(funds, call.get("range")).getAsJsonObject("resultInfo");
        JsonObject o = result.has("chartInfo") ? result.getAsJsonObject("chartInfo") : new JsonObject();
        o.add("common", Reply.common(Reply.OK, ""));
        return Reply.proto(o, cls);
    }

    private JsonObject composite(Map<String, BigDecimal> funds, String range) {
        JsonArray details = new JsonArray();
        double equity = 0;
        double risk = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal p : funds.values()) {
            total = total.add(p);
        }
        JsonObject pseudo = new JsonObject();
        JsonArray inGroup = new JsonArray();
        String since = "";
        for (Map.Entry<String, BigDecimal> e : funds.entrySet()) {
            JsonObject f = fund(e.getKey());
            String type = f.get("type").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("jjdm", e.getKey());
            d.addProperty("jjjc", f.get("name").getAsString());
            d.addProperty("wzfl", TYPE_NAMES.getOrDefault(type, "其他"));
            d.addProperty("zhbl", e.getValue().setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.addProperty("allowGM", "1");
            d.addProperty("allowSH", "1");
            details.add(d);
            double share = total.signum() == 0 ? 0 : e.getValue().doubleValue() / total.doubleValue();
            equity += type.matches("gp|hh|zs") ? share : 0;
            risk += share * f.get("risk").getAsDouble();
            JsonObject r = new JsonObject();
            r.addProperty("code", e.getKey());
            r.addProperty("ratio", e.getValue().toPlainString());
            inGroup.add(r);
            String first = f.getAsJsonArray("nav").get(0).getAsJsonArray().get(0).getAsString();
            since = since.compareTo(first) > 0 ? since : first;
        }
        JsonObject category = new JsonObject();
        category.add("funds", inGroup);
        JsonArray categories = new JsonArray();
        categories.add(category);
        pseudo.add("categories", categories);
        pseudo.addProperty("since", since);
        pseudo.addProperty("benchmark", routes.data.getAsJsonArray("recommendGroups").get(0).getAsJsonObject().get("benchmark").getAsString());
        int code = equity == 0 ? 1 : equity <= 0.3 ? 2 : equity <= 0.7 ? 3 : 4;
        List<String[]> series = recommend.navSeries(pseudo);
        JsonObject result = new JsonObject();
        result.addProperty("zhlxCode", String.valueOf(code));
        result.addProperty("zhlx", TYPE_LABELS[code]);
        result.addProperty("fxdj", RISK_LABELS[Math.max(1, Math.min(5, (int) Math.round(risk)))]);
        result.addProperty("qgjexx", "1000");
        result.addProperty("showRange", "1Y,3Y,1N,3N,JN");
        if (!series.isEmpty()) {
            result.addProperty("zdf", series.get(series.size() - 1)[2]);
            result.addProperty("jzrq", series.get(series.size() - 1)[0]);
        }
        JsonArray classes = new JsonArray();
        JsonArray allocations = new JsonArray();
        for (JsonElement c : routes.data.getAsJsonObject("propertyAllocation").getAsJsonArray("classes")) {
            JsonObject cls = c.getAsJsonObject();
            BigDecimal weight = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> e : funds.entrySet()) {
                if (cls.getAsJsonArray("types").contains(fund(e.getKey()).get("type"))) {
                    weight = weight.add(e.getValue());
                }
            }
            JsonObject z = new JsonObject();
            z.addProperty("zcpzMc", cls.get("name").getAsString());
            z.addProperty("zcpzZb", weight.setScale(2, RoundingMode.HALF_UP).toPlainString());
            classes.add(z);
            JsonObject a = new JsonObject();
            a.addProperty("allocationCode", cls.get("code").getAsString());
            a.addProperty("allocationName", cls.get("name").getAsString());
            a.addProperty("allocationWeight", weight.setScale(2, RoundingMode.HALF_UP).toPlainString());
            allocations.add(a);
        }
        result.add("zcpzList", classes);
        result.add("allocationList", allocations);
        JsonObject chart = recommend.chart(pseudo, range);
        if (chart.has("dataListKey")) {
            JsonObject info = new JsonObject();
            JsonObject nhzf = new JsonObject();
            nhzf.addProperty("qjzfhb", chart.get("hb").getAsString());
            nhzf.addProperty("qjzfpm", chart.get("hbpm").getAsString());
            info.add("nhzf", nhzf);
            JsonObject nhbdl = new JsonObject();
            nhbdl.addProperty("nhbdlhb", chart.get("bdl").getAsString());
            nhbdl.addProperty("nhbdlpm", chart.get("bdlpm").getAsString());
            info.add("nhbdl", nhbdl);
            String[] days = chart.get("dataListKey").getAsString().split(",");
            String[] own = chart.get("dataList1").getAsString().split(",");
            String[] bench = chart.get("dataList2").getAsString().split(",");
            JsonArray hb = new JsonArray();
            JsonArray benchHb = new JsonArray();
            for (int i = 0; i < days.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("hbrq", days[i]);
                p.addProperty("hbz", own[i]);
                hb.add(p);
                JsonObject q = new JsonObject();
                q.addProperty("hbrq", days[i]);
                q.addProperty("hbz", bench[i]);
                benchHb.add(q);
            }
            info.add("hbList", hb);
            JsonObject benchmark = new JsonObject();
            benchmark.addProperty("benchmarkname", chart.get("title2").getAsString());
            benchmark.add("benchmarkList", benchHb);
            info.add("benchMark", benchmark);
            info.addProperty("legendName", "组合收益");
            info.addProperty("rangeCode", range.isEmpty() ? "JN" : range);
            info.addProperty("xpbl", chart.get("xpbl").getAsString());
            info.addProperty("maxhc", chart.get("maxhc").getAsString());
            info.addProperty("maxhcStartDate", chart.get("maxhcStartDate").getAsString());
            info.addProperty("maxhcEndDate", chart.get("maxhcEndDate").getAsString());
            result.add("chartInfo", info);
        }
        JsonObject detailInfo = new JsonObject();
        detailInfo.add("compDetailList", details);
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("resultInfo", result);
        o.add("compDetailInfo", detailInfo);
        return o;
    }

    /**
     * What each fund of jjdms (a comma list) allows (MultiTradeInfo): buying (allowGM, allowSG: not when data.json's
     * buyStatus pauses it), selling, plans (not for money-market funds); none is in its subscription period (allowRG).
     */
    private Reply multiTradeInfo(Call call) throws Exception {
        JsonArray list = new JsonArray();
        for (String code : list(call.get("jjdms"))) {
            JsonObject f = fund(code);
            if (f == null) {
                continue;
            }
            boolean buy = !f.has("buyStatus") || "0".equals(f.get("buyStatus").getAsString());
            JsonObject t = new JsonObject();
            t.addProperty("jjdm", code);
            t.addProperty("allowGM", buy ? "1" : "0");
            t.addProperty("allowSG", buy ? "1" : "0");
            t.addProperty("allowRG", "0");
            t.addProperty("allowSH", "1");
            t.addProperty("allowDT", "hb".equals(f.get("type").getAsString()) ? "0" : "1");
            list.add(t);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("tradeList", list);
        return Reply.proto(o, "com.evlavo.fund.common.proto.MultiTradeInfoProto$MultiTradeInfo");
    }

    /**
     * The type of the user's holdings (AssetCompType), from ccmx ([{code, hold}], the amount held per fund): each
     * fund's share of the total, and the portfolio type those shares give (as dynaComposite).
     */
    private Reply assetCompType(Call call) throws Exception {
        String[] cls = {"com.evlavo.wireless.entity.protobuf.AssetCompTypeProto$AssetCompType"};
        Map<String, BigDecimal> held = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        if (call.get("ccmx").trim().startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(call.get("ccmx")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (fund(o.get("code").getAsString()) != null) {
                    held.merge(o.get("code").getAsString(), amount(o.get("hold").getAsString()), BigDecimal::add);
                    total = total.add(amount(o.get("hold").getAsString()));
                }
            }
        }
        if (held.isEmpty() || total.signum() == 0) {
            return Reply.proto(Routes.wrap(Reply.common("1001", "参数错误: ccmx")), cls);
        }
        for (Map.Entry<String, BigDecimal> e : held.entrySet()) {
            e.setValue(e.getValue().movePointRight(2).divide(total, 2, RoundingMode.HALF_UP));
        }
        JsonObject composite = composite(held, "");
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("zhlxcode", composite.getAsJsonObject("resultInfo").get("zhlxCode").getAsString());
        o.addProperty("zhlxdesc", composite.getAsJsonObject("resultInfo").get("zhlx").getAsString());
        o.add("compDetailList", composite.getAsJsonObject("compDetailInfo").getAsJsonArray("compDetailList"));
        return Reply.proto(o, cls);
    }

    /** The user's saved portfolios (hboneNo), newest first, each with its funds and its return since its start. */
    private Reply userComposites(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.common.proto.UserCompositeListProto$UserCompositeListProtoInfo"};
        List<JsonObject> mine = routes.savedComposites(call.get("hboneNo"));
        JsonArray list = new JsonArray();
        for (JsonObject saved : mine) {
            JsonObject c = composite(percents(saved.getAsJsonArray("funds")), "");
            JsonObject r = c.getAsJsonObject("resultInfo");
            JsonObject item = new JsonObject();
            item.addProperty("cpid", saved.get("cpid").getAsString());
            item.addProperty("zhame", saved.get("definename").getAsString());
            item.addProperty("createDate", saved.get("createDate").getAsString());
            item.addProperty("zhlxcode", r.get("zhlxCode").getAsString());
            item.addProperty("zhlxname", r.get("zhlx").getAsString());
            item.addProperty("hbValue", r.has("chartInfo") ? r.getAsJsonObject("chartInfo").getAsJsonObject("nhzf").get("qjzfhb").getAsString() : "");
            item.addProperty("hbJzrq", r.has("jzrq") ? r.get("jzrq").getAsString() : "");
            item.addProperty("hbdr", r.has("zdf") ? r.get("zdf").getAsString() : "");
            item.add("compDetailInfo", c.get("compDetailInfo"));
            list.add(item);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("userCompositeList", list);
        return Reply.proto(o, cls);
    }

    /**
     * Saves a portfolio (method "a": zhmx, definename, zhlx for hboneNo; its new cpid in responseContent) or removes
     * one (method "r": cpid), answering a CommonProtos.Common with responseCode "1"; "0" with the reason otherwise
     * (no name, no funds, fifty saved already, an unknown portfolio). The app URL-encodes the name it sends.
     */
    private Reply editUserComposite(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        JsonArray all = routes.data.getAsJsonArray("userComposites");
        String user = call.get("hboneNo");
        if ("r".equals(call.get("method"))) {
            JsonArray left = new JsonArray();
            boolean found = false;
            for (JsonElement e : all) {
                boolean it = e.getAsJsonObject().get("cpid").getAsString().equals(call.get("cpid"))
                        && e.getAsJsonObject().get("hboneNo").getAsString().equals(user);
                found |= it;
                if (!it) {
                    left.add(e);
                }
            }
            routes.data.add("userComposites", left);
            return Reply.proto(found ? Reply.common("1", call.get("cpid")) : Reply.common("0", "组合不存在"), cls);
        }
        String name = URLDecoder.decode(call.get("definename"), "UTF-8").trim(); // the app sends it URL-encoded
        if (name.isEmpty() || !call.get("zhmx").trim().startsWith("[")) {
            return Reply.proto(Reply.common("0", "请输入组合名称并选择基金"), cls);
        }
        long count = 0;
        for (JsonElement e : all) {
            count += e.getAsJsonObject().get("hboneNo").getAsString().equals(user) ? 1 : 0;
        }
        if (count >= 50) {
            return Reply.proto(Reply.common("0", "最多只能保存50个组合"), cls);
        }
        JsonObject saved = new JsonObject();
        String cpid = "ZH" + (100 + all.size()) + System.currentTimeMillis() % 1000;
        saved.addProperty("hboneNo", user);
        saved.addProperty("cpid", cpid);
        saved.addProperty("definename", name);
        saved.addProperty("zhlx", call.get("zhlx"));
        saved.addProperty("createDate", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Calendar.getInstance().getTime()));
        saved.add("funds", com.google.gson.JsonParser.parseString(call.get("zhmx")).getAsJsonArray());
        JsonArray grown = new JsonArray();
        grown.addAll(all);
        grown.add(saved);
        routes.data.add("userComposites", grown);
        return Reply.proto(Reply.common("1", cpid), cls);
    }

    // ---- holdings

    /**
     * The user's shares by fund and protocol (TradeHolds.list): each single-fund holding (protocol type "1") and each
     * fund of a held portfolio (its protocol, type "5"), valued at the latest NAV, all available and redeemable.
     */
    private Reply holdFundAndWay(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            list.add(shareItem(h.get("fundCode").getAsString(), h.get("shares").getAsString(), "1",
                    "P-" + h.get("fundCode").getAsString()));
        }
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject g = e.getAsJsonObject();
            if (mine(g, user)) {
                for (JsonElement f : g.getAsJsonArray("funds")) {
                    list.add(shareItem(f.getAsJsonObject().get("fundCode").getAsString(),
                            f.getAsJsonObject().get("shares").getAsString(), "5", g.get("protocolNo").getAsString()));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private JsonObject shareItem(String code, String sharesText, String protocolType, String protocolNo) {
        JsonObject f = fund(code);
        JsonArray nav = f.getAsJsonArray("nav");
        BigDecimal shares = new BigDecimal(sharesText);
        BigDecimal last = lastNav(f);
        BigDecimal before = new BigDecimal(nav.get(Math.max(0, nav.size() - 2)).getAsJsonArray().get(1).getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("fundCode", code);
        item.addProperty("fundAbbr", f.get("name").getAsString());
        item.addProperty("fundType", f.get("type").getAsString());
        item.addProperty("protocalNo", protocolNo);
        item.addProperty("protocalType", protocolType);
        item.addProperty("fundTxAcctNo", "T" + protocolNo);
        item.addProperty("fundShareClass", "A");
        item.addProperty("totalAmt", money(shares.multiply(last)));
        item.addProperty("availAmt", money(shares.multiply(last)));
        item.addProperty("balanceVol", money(shares));
        item.addProperty("availVol", money(shares));
        item.addProperty("portfolioBalanceVol", money(shares));
        item.addProperty("portfolioAvailVol", money(shares));
        item.addProperty("dayIncome", money(shares.multiply(last.subtract(before))));
        item.addProperty("fundNavDt", nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString());
        item.addProperty("canRedeemFlag", "0");
        item.addProperty("fundOpenMode", "0");
        item.addProperty("divMode", "1");
        item.addProperty("unConfirmBuyAmt", "0.00");
        return item;
    }

    // ---- portfolios

    private Reply scheduleOrTrade(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        String product = call.get("productCode");
        JsonObject body = new JsonObject();
        for (JsonElement e : routes.data.getAsJsonArray("schedulePlans")) {
            JsonObject p = e.getAsJsonObject();
            if (mine(p, user) && p.has("productCode") && p.get("productCode").getAsString().equals(product)) {
                body.addProperty("planId", p.get("planId").getAsString());
            }
        }
        JsonObject held = groupHolding(user, "productCode", product);
        if (held != null) {
            body.addProperty("protocolNo", held.get("protocolNo").getAsString());
        }
        body.addProperty("isAdd", held != null ? "1" : "0");
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", product);
        if (group != null && group.has("minDiscount")) {
            body.addProperty("minDiscount", group.get("minDiscount").getAsString());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply yxChart(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", "6");
        JsonObject body = recommend.chart(group, call.get("range"));
        body.addProperty("title1", group.get("zhmc").getAsString());
        body.addProperty("cjrq", group.get("since").getAsString());
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply groupList(Call call) {
        JsonObject body = new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("recommendGroups")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject values = recommend.values(group);
            JsonObject item = Routes.pick(values, "zhdm", "zhmc", "incomeValue");
            item.addProperty("incomeName", "成立以来");
            String kind = "";
            for (JsonElement c : group.getAsJsonArray("categories")) {
                String name = c.getAsJsonObject().get("name").getAsString();
                kind = kind.isEmpty() || kind.equals(name) ? name : "mixed";
            }
            if (kind.equals("股票型") && !body.has("yxzh")) {
                body.add("yxzh", item);
            } else if (kind.equals("债券型") && !body.has("yxzh2")) {
                body.add("yxzh2", item);
            } else {
                others.add(item);
            }
        }
        body.add("dataList", others);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply depthAnalysis(Call call) {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("zhlx"));
        if (group == null) {
            return Reply.normal("1002", "组合不存在", null);
        }
        List<JsonObject> funds = new ArrayList<>();
        for (JsonElement c : group.getAsJsonArray("categories")) {
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("funds")) {
                funds.add(fund(f.getAsJsonObject().get("code").getAsString()));
            }
        }
        JsonArray relations = new JsonArray();
        for (JsonObject f : funds) {
            JsonObject r = new JsonObject();
            r.addProperty("jjdm", f.get("code").getAsString());
            r.addProperty("jjjc", f.get("name").getAsString());
            r.addProperty("jjlx", f.get("type").getAsString());
            JsonArray related = new JsonArray();
            for (JsonObject g : funds) {
                if (g != f) {
                    JsonObject x = new JsonObject();
                    x.addProperty("xgjjdm", g.get("code").getAsString());
                    x.addProperty("xgjjjc", g.get("name").getAsString());
                    x.addProperty("xgjjlx", g.get("type").getAsString());
                    x.addProperty("xgx", fmt(correlation(changes(navValues(f)), changes(navValues(g)))));
                    related.add(x);
                }
            }
            r.add("xgjj", related);
            relations.add(r);
        }
        JsonArray waves = new JsonArray();
        List<BigDecimal> own = new ArrayList<>();
        for (String[] d : recommend.navSeries(group)) {
            own.add(new BigDecimal(d[1]));
        }
        waves.add(wave(group.get("zhdm").getAsString(), group.get("zhmc").getAsString(), own));
        for (JsonObject f : funds) {
            waves.add(wave(f.get("code").getAsString(), f.get("name").getAsString(), navValues(f)));
        }
        JsonObject body = new JsonObject();
        body.add("jjxgx", relations);
        body.add("bdfx", waves);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A series' largest one-day fall, largest drawdown, the days it took (or, not back yet, has taken) to recover and its volatility. */
    private static JsonObject wave(String code, String name, List<BigDecimal> values) {
        double fall = 0;
        double drawdown = 0;
        double peak = values.isEmpty() ? 0 : values.get(0).doubleValue();
        for (double c : changes(values)) {
            fall = Math.min(fall, c);
        }
        int troughAt = 0;
        for (int i = 0; i < values.size(); i++) {
            double v = values.get(i).doubleValue();
            peak = Math.max(peak, v);
            if (v / peak - 1 < drawdown) {
                drawdown = v / peak - 1;
                troughAt = i;
            }
        }
        // the days from the trough back to the peak's value, or (not back yet) the days since the trough
        int recover = drawdown == 0 ? 0 : values.size() - 1 - troughAt;
        double before = drawdown == 0 ? 0 : values.get(troughAt).doubleValue() / (1 + drawdown);
        for (int i = troughAt; drawdown < 0 && i < values.size(); i++) {
            if (values.get(i).doubleValue() >= before) {
                recover = i - troughAt;
                break;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("zhdm", code);
        w.addProperty("zhdmmc", name);
        w.addProperty("zdhb1n", fmt(fall * 100));
        w.addProperty("zxhb1n", fmt(drawdown * 100));
        w.addProperty("ysypj1n", String.valueOf(recover));
        w.addProperty("bdl1n", fmt(stdev(changes(values)) * Math.sqrt(250) * 100));
        return w;
    }

    // ---- portfolio buy and sell

    /** Each fund's risk level and buy status (tradeStatus "0" open; data.json's buyStatus where a fund has one). */
    private Reply fundBuyStatus(Call call) throws Exception {
        JsonObject map = new JsonObject();
        for (String code : list(call.get("fundCodes"))) {
            JsonObject f = fund(code);
            if (f != null) {
                JsonObject st = new JsonObject();
                st.addProperty("fundCode", code);
                st.addProperty("fundRiskLevel", f.get("risk").getAsString());
                st.addProperty("tradeStatus", f.has("buyStatus") ? f.get("buyStatus").getAsString() : "0");
                map.add(code, st);
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, map);
    }

    /** Whether the user holds the portfolio (cpId: its code): a buy is then a top-up (buyStatus "1"), paid by its card. */
    private Reply groupHoldStatus(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject held = groupHolding(user, "productCode", call.get("cpId"));
        JsonObject body = new JsonObject();
        body.addProperty("status", held == null ? "0" : "1");
        body.addProperty("buyStatus", held == null ? "0" : "1");
        if (held != null) {
            body.addProperty("custBankId", cardOf(user, held));
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The amount (appAmt) split over the portfolio's funds by their ratios. */
    private Reply purchasePortfolio(Call call) throws Exception {
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", call.get("productCode"));
        if (group == null) {
            return Reply.trade(call, Reply.OK, "C5005", "产品不存在", null);
        }
        BigDecimal amount = amount(call.get("appAmt"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : ratios(group).entrySet()) {
            JsonObject f = fund(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", e.getKey());
            item.addProperty("fundName", f.get("name").getAsString());
            item.addProperty("investmentRatio", e.getValue().toPlainString());
            item.addProperty("buyAmt", money(amount.multiply(e.getValue())));
            item.addProperty("isLongPausedPur", "4".equals(f.has("buyStatus") ? f.get("buyStatus").getAsString() : "") ? "1" : "0");
            item.addProperty("isShortPausedPur", "2".equals(f.has("buyStatus") ? f.get("buyStatus").getAsString() : "") ? "1" : "0");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("purchasePortfolioList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The orders placed while the server runs, by dealNo. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    /**
     * Buys a portfolio (productCode) with the trade password: at least its least amount (minAppAmt, minSuppleAmt for
     * a top-up), at most the card's day limit; the shares go into the user's holding of it (a new protocol on the
     * first buy) at each fund's latest NAV. C1003 for a wrong password, C5002 for an amount out of range.
     */
    private Reply preOrder(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        String product = call.get("productCode").isEmpty() ? call.get("cpId") : call.get("productCode");
        JsonObject group = Routes.find(routes.data.getAsJsonArray("recommendGroups"), "zhdm", product);
        JsonObject terms = Routes.find(routes.data.getAsJsonArray("groupPlanProducts"), "productCode", product);
        if (group == null || terms == null) {
            return Reply.trade(call, Reply.OK, "C5005", "产品不存在", null);
        }
        JsonObject card = card(user, call.get("custBankId"));
        if (card == null) {
            return Reply.trade(call, Reply.OK, "C5004", "银行卡不存在", null);
        }
        JsonObject held = groupHolding(user, "productCode", product);
        BigDecimal amount = amount(call.get("appAmt"));
        BigDecimal least = new BigDecimal(held == null ? terms.get("minAppAmt").getAsString() : terms.get("minSuppleAmt").getAsString());
        BigDecimal most = new BigDecimal(terms.get("maxAppAmt").getAsString()).min(new BigDecimal(card.get("limitPerDay").getAsString()));
        if (amount.compareTo(least) < 0 || amount.compareTo(most) > 0) {
            return Reply.trade(call, Reply.OK, "C5002", "购买金额须在" + least.toPlainString() + "元至" + most.toPlainString() + "元之间", null);
        }
        if (held == null) {
            held = new JsonObject();
            held.addProperty("hboneNo", user.get("hboneNo").getAsString());
            held.addProperty("productCode", product);
            held.addProperty("protocolNo", "ZP" + product + user.get("hboneNo").getAsString().substring(6));
            held.addProperty("cardId", card.get("cardId").getAsString());
            held.addProperty("since", Routes.today());
            held.add("funds", new JsonArray());
            JsonArray grown = new JsonArray();
            grown.addAll(routes.data.getAsJsonArray("groupHoldings"));
            grown.add(held);
            routes.data.add("groupHoldings", grown);
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : ratios(group).entrySet()) {
            JsonObject f = fund(e.getKey());
            BigDecimal shares = amount.multiply(e.getValue()).divide(lastNav(f), 2, RoundingMode.DOWN);
            JsonObject line = Routes.find(held.getAsJsonArray("funds"), "fundCode", e.getKey());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("fundCode", e.getKey());
                line.addProperty("shares", "0");
                line.addProperty("cost", "0");
                held.getAsJsonArray("funds").add(line);
            }
            line.addProperty("shares", money(new BigDecimal(line.get("shares").getAsString()).add(shares)));
            line.addProperty("cost", money(new BigDecimal(line.get("cost").getAsString()).add(amount.multiply(e.getValue()))));
            JsonObject d = new JsonObject();
            d.addProperty("fundName", f.get("name").getAsString());
            d.addProperty("fundVol", money(shares));
            d.addProperty("tradeStatus", "2");
            details.add(d);
        }
        Calendar now = Calendar.getInstance();
        Calendar trade = isTradeDay(now) && now.get(Calendar.HOUR_OF_DAY) < 15 ? now : tradeDaysAfter(now, 1);
        String dealNo = "D" + System.currentTimeMillis() % 100000000;
        JsonObject order = new JsonObject();
        order.addProperty("amount", money(amount));
        order.addProperty("appDt", day(trade));
        order.addProperty("allowDt", day(tradeDaysAfter(trade, 1)));
        order.addProperty("tradeStatus", "2");
        order.addProperty("createDtm", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now.getTime()));
        order.addProperty("productCode", product);
        order.addProperty("productName", group.get("zhmc").getAsString());
        order.add("fundDetailList", details);
        synchronized (orders) {
            orders.put(dealNo, order);
        }
        JsonObject body = new JsonObject();
        body.addProperty("dealNo", dealNo);
        body.addProperty("contractNo", held.get("protocolNo").getAsString());
        body.addProperty("appAmt", money(amount));
        body.addProperty("allowDt", order.get("allowDt").getAsString());
        body.addProperty("couponFlag", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A portfolio order's state (RobotTradeStatus) by dealNo; C5001 for an unknown one. */
    private Reply groupOrderStatus(Call call) throws Exception {
        JsonObject order;
        synchronized (orders) {
            order = orders.get(call.get("dealNo"));
        }
        if (order == null) {
            return Reply.trade(call, Reply.OK, "C5001", "订单不存在", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, order);
    }

    /**
     * What selling a share (appRatio, a fraction) of a held portfolio (protocolNo) sells: each fund's shares by its
     * category, all redeemable (checkIn: every holding can be sold); C5001 for a portfolio the user does not hold, C0001 for a ratio outside (0, 1].
     */
    private Reply groupSellRate(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject held = groupHolding(user, "protocolNo", call.get("protocolNo"));
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "组合持仓不存在", null);
        }
        BigDecimal ratio = ratio(call.get("appRatio"));
        if (ratio == null) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: appRatio", null);
        }
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement e : held.getAsJsonArray("funds")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject f = fund(line.get("fundCode").getAsString());
            String type = TYPE_NAMES.getOrDefault(f.get("type").getAsString(), "其他");
            JsonObject item = new JsonObject();
            item.addProperty("categoryName", type);
            item.addProperty("fundName", f.get("name").getAsString());
            item.addProperty("fundVol", money(new BigDecimal(line.get("shares").getAsString()).multiply(ratio)));
            item.addProperty("canRedeem", "1");
            byType.computeIfAbsent(type, k -> new JsonArray()).add(item);
        }
        JsonArray same = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("sameName", e.getKey());
            o.addProperty("sameCode", String.valueOf(same.size() + 1));
            o.add("fundList", e.getValue());
            same.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("canRedeem", "1");
        body.addProperty("checkIn", true);
        body.addProperty("latestPurFlag", "0");
        body.add("sameSetInfoLst", same);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The card a held portfolio's money goes back to (CustCard). */
    private Reply groupSellInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject held = groupHolding(user, "protocolNo", call.get("protocolNo"));
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "组合持仓不存在", null);
        }
        JsonObject c = card(user, cardOf(user, held));
        JsonObject card = Routes.pick(c, "bankCode", "bankName", "limitPerDay");
        String acct = c.get("bankAcct").getAsString();
        card.addProperty("custBankId", c.get("cardId").getAsString());
        card.addProperty("bankAcct", AccountRoutes.mask(acct, 4, 4));
        card.addProperty("paySign", 2);
        return Reply.trade(call, Reply.OK, Reply.OK, null, card);
    }

    /**
     * Sells the share (appRatio) of a held portfolio with the trade password: each fund's shares and cost go down by it (the
     * holding goes when all is sold); the money is confirmed on the next trade day and arrives by the latest of its
     * funds' receipt days. C1003 for a wrong password.
     */
    private Reply sellOrder(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        if (!user.get("tradePwd").getAsString().equals(call.get("txPwd"))) {
            return Reply.trade(call, Reply.OK, "C1003", "交易密码错误", null);
        }
        JsonObject held = groupHolding(user, "protocolNo", call.get("protocolNo"));
        BigDecimal ratio = ratio(call.get("appRatio"));
        if (held == null || ratio == null) {
            return Reply.trade(call, Reply.OK, "C5001", "组合持仓不存在", null);
        }
        int receipt = 1;
        for (JsonElement e : held.getAsJsonArray("funds")) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal shares = new BigDecimal(line.get("shares").getAsString());
            line.addProperty("shares", money(shares.subtract(shares.multiply(ratio))));
            BigDecimal cost = new BigDecimal(line.get("cost").getAsString());
            line.addProperty("cost", money(cost.subtract(cost.multiply(ratio))));
            String type = fund(line.get("fundCode").getAsString()).get("type").getAsString();
            receipt = Math.max(receipt, routes.data.getAsJsonObject("tradeDays").getAsJsonObject(type).get("receipt").getAsInt());
        }
        if (ratio.compareTo(BigDecimal.ONE) == 0) {
            JsonArray left = new JsonArray();
            for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
                if (e != held) {
                    left.add(e);
                }
            }
            routes.data.add("groupHoldings", left);
        }
        Calendar now = Calendar.getInstance();
        Calendar trade = isTradeDay(now) && now.get(Calendar.HOUR_OF_DAY) < 15 ? now : tradeDaysAfter(now, 1);
        JsonObject body = new JsonObject();
        body.addProperty("orderStatus", "1");
        body.addProperty("expectConfirmDt", day(tradeDaysAfter(trade, 1)));
        body.addProperty("arrivalDt", day(tradeDaysAfter(trade, receipt)));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static final Map<String, String> TYPE_NAMES = Map.of("gp", "股票型", "hh", "混合型", "zs", "指数型", "zq", "债券型", "hb", "货币型");

    /** A portfolio's funds with their ratios as fractions. */
    private static Map<String, BigDecimal> ratios(JsonObject group) {
        Map<String, BigDecimal> r = new LinkedHashMap<>();
        for (JsonElement c : group.getAsJsonArray("categories")) {
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("funds")) {
                r.put(f.getAsJsonObject().get("code").getAsString(), new BigDecimal(f.getAsJsonObject().get("ratio").getAsString()).movePointLeft(2));
            }
        }
        return r;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A fraction in (0, 1], or null. */
    private static BigDecimal ratio(String text) {
        BigDecimal r = amount(text);
        return r.signum() > 0 && r.compareTo(BigDecimal.ONE) <= 0 ? r : null;
    }

    /** The user's card by its id, or null. */
    private static JsonObject card(JsonObject user, String cardId) {
        return Routes.find(user.getAsJsonArray("cards"), "cardId", cardId);
    }

    /** The card a portfolio holding was bought with, else the user's first. */
    private static String cardOf(JsonObject user, JsonObject held) {
        return held.has("cardId") ? held.get("cardId").getAsString()
                : user.getAsJsonArray("cards").get(0).getAsJsonObject().get("cardId").getAsString();
    }

    /** A list parameter: a JSON array ("[\"a\",\"b\"]", as the trade envelope carries a list) or a comma list. */
    static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        String t = text.trim();
        if (t.startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(t).getAsJsonArray()) {
                items.add(e.getAsString());
            }
        } else {
            for (String s : t.split(",")) {
                if (!s.trim().isEmpty()) {
                    items.add(s.trim());
                }
            }
        }
        return items;
    }

    // ---- trade times

    private Reply fundAckTime(Call call) throws Exception {
        if (call.get("fundCodes").isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: fundCodes", null);
        }
        Calendar now = Calendar.getInstance();
        Calendar trade = (Calendar) now.clone();
        if (!isTradeDay(trade) || now.get(Calendar.HOUR_OF_DAY) >= 15) {
            trade = tradeDaysAfter(trade, 1);
        }
        boolean buy = "1".equals(call.get("tradeType"));
        JsonArray list = new JsonArray();
        int confirm = 0;
        int receipt = 0;
        int profit = 0;
        for (String code : call.get("fundCodes").split(",")) {
            JsonObject f = fund(code.trim());
            if (f == null) {
                continue;
            }
            JsonObject days = routes.data.getAsJsonObject("tradeDays").getAsJsonObject(f.get("type").getAsString());
            int c = days.get("confirm").getAsInt();
            int r = days.get("receipt").getAsInt();
            int p = days.get("profit").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("fundCode", f.get("code").getAsString());
            item.addProperty("fundName", f.get("name").getAsString());
            item.addProperty("confirmDays", String.valueOf(c));
            item.addProperty("confirmDt", day(tradeDaysAfter(trade, c)));
            if (!buy) {
                item.addProperty("receiptDays", String.valueOf(r));
                item.addProperty("receiptDt", day(tradeDaysAfter(trade, r)));
            }
            if ("1".equals(call.get("profitType"))) {
                item.addProperty("profitDays", String.valueOf(p));
                item.addProperty("profitDt", day(tradeDaysAfter(trade, p)));
            }
            list.add(item);
            confirm = Math.max(confirm, c);
            receipt = Math.max(receipt, r);
            profit = Math.max(profit, p);
        }
        JsonObject body = new JsonObject();
        body.addProperty("isToday", day(trade).equals(day(now)) ? "1" : "0");
        body.addProperty("nowDtm", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now.getTime()));
        body.addProperty("taTradeDt", day(trade));
        body.addProperty("confirmDt", day(tradeDaysAfter(trade, confirm)));
        if (!buy) {
            body.addProperty("fundReceiptDt", day(tradeDaysAfter(trade, receipt)));
        }
        if ("1".equals(call.get("profitType"))) {
            body.addProperty("fundProfitDt", day(tradeDaysAfter(trade, profit)));
        }
        body.add("fundList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    // ---- rebalancing

    private Reply intelligenceBalance(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject held = groupHolding(user, "protocolNo", call.get("protocolNo"));
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "组合持仓不存在", null);
        }
        List<JsonObject> adjustments = adjustments(held.get("productCode").getAsString());
        Map<String, Double> now = heldWeights(held);
        Map<String, Double> target = adjustments.isEmpty() ? now : weights(adjustments.get(adjustments.size() - 1));
        Map<String, Double> earlier = adjustments.size() < 2 ? target : weights(adjustments.get(adjustments.size() - 2));
        double deviation = deviation(now, target);
        JsonObject body = new JsonObject();
        body.addProperty("deviationScore", fmt4(deviation));
        body.addProperty("perspectiveDeviationScore", fmt4(deviation(target, earlier)));
        body.addProperty("canManualFlag", deviation >= 0.05 ? "1" : "0");
        JsonObject wave = new JsonObject();
        wave.addProperty("balanceType", "2");
        wave.addProperty("sponsorTitle", "偏离度触发");
        wave.addProperty("sponsorDesc", "组合持仓比例偏离目标比例5%及以上时，自动调回目标比例。");
        wave.addProperty("execTimeDesc", "偏离度达到5%后的下一个交易日执行");
        wave.addProperty("deviationDesc", String.format(Locale.ROOT, "当前偏离度%.2f%%", deviation * 100));
        body.add("waveModel", wave);
        JsonArray list = new JsonArray();
        list.add(balanceItem("1", "市场观点平衡", "投资团队调整组合配置时，按新的配置比例调仓。"));
        list.add(balanceItem("2", "偏离度再平衡", "持仓比例偏离目标比例5%及以上时，调回目标比例。"));
        if (!adjustments.isEmpty()) {
            JsonObject last = adjustments.get(adjustments.size() - 1);
            JsonObject opinion = new JsonObject();
            opinion.addProperty("balanceType", "1");
            opinion.addProperty("opinionName", "组合投资团队");
            opinion.addProperty("opinionTime", last.get("date").getAsString());
            opinion.addProperty("opinionDetail", last.get("desc").getAsString());
            JsonArray types = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("ratioType", "1");
            all.addProperty("ratioName", "目标配置");
            JsonArray funds = new JsonArray();
            for (JsonElement f : last.getAsJsonArray("funds")) {
                JsonObject fund = fund(f.getAsJsonObject().get("code").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("fundCode", fund.get("code").getAsString());
                item.addProperty("fundName", fund.get("name").getAsString());
                item.addProperty("fundType", fund.get("type").getAsString());
                item.addProperty("investmentRatio", new BigDecimal(f.getAsJsonObject().get("ratio").getAsString()).movePointLeft(2).toPlainString());
                funds.add(item);
            }
            all.add("fundList", funds);
            types.add(all);
            opinion.add("productTypeList", types);
            body.add("balanceOpinion", opinion);
        }
        body.add("balanceList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static JsonObject balanceItem(String type, String name, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("balanceType", type);
        o.addProperty("balanceName", name);
        o.addProperty("balanceDetail", detail);
        o.addProperty("openFlag", "1");
        return o;
    }

    /** Turns a held portfolio's automatic rebalancing on ("1") or off ("0"); kept on the holding while the server runs. */
    private Reply autoRebalance(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject held = groupHolding(user, "protocolNo", call.get("protocolNo"));
        if (held == null) {
            return Reply.trade(call, Reply.OK, "C5001", "组合持仓不存在", null);
        }
        if (!call.get("robotFlag").matches("[01]")) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: robotFlag", null);
        }
        held.addProperty("autoRebalance", call.get("robotFlag"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, null);
    }

    /** The portfolio's adjustments, oldest first. */
    List<JsonObject> adjustments(String product) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendAdjustments")) {
            if (product.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return found;
    }

    static Map<String, Double> weights(JsonObject adjustment) {
        Map<String, Double> w = new LinkedHashMap<>();
        for (JsonElement f : adjustment.getAsJsonArray("funds")) {
            w.put(f.getAsJsonObject().get("code").getAsString(), f.getAsJsonObject().get("ratio").getAsDouble() / 100);
        }
        return w;
    }

    /** Each fund's share of a portfolio holding's value at the latest NAVs. */
    Map<String, Double> heldWeights(JsonObject held) {
        Map<String, Double> w = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement e : held.getAsJsonArray("funds")) {
            JsonObject f = e.getAsJsonObject();
            double value = f.get("shares").getAsDouble() * lastNav(fund(f.get("fundCode").getAsString())).doubleValue();
            w.put(f.get("fundCode").getAsString(), value);
            total += value;
        }
        for (Map.Entry<String, Double> e : w.entrySet()) {
            e.setValue(total == 0 ? 0 : e.getValue() / total);
        }
        return w;
    }

    static double deviation(Map<String, Double> a, Map<String, Double> b) {
        double sum = 0;
        for (String code : union(a, b)) {
            sum += Math.abs(a.getOrDefault(code, 0d) - b.getOrDefault(code, 0d));
        }
        return sum / 2;
    }

    private static List<String> union(Map<String, Double> a, Map<String, Double> b) {
        List<String> codes = new ArrayList<>(a.keySet());
        for (String c : b.keySet()) {
            if (!codes.contains(c)) {
                codes.add(c);
            }
        }
        return codes;
    }

    // ---- helpers

    private static Reply unknownUser(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
    }

    private static boolean mine(JsonObject item, JsonObject user) {
        return item.has("hboneNo") && item.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString());
    }

    /** The user's portfolio holding whose field has the value, or null. */
    JsonObject groupHolding(JsonObject user, String field, String value) {
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject h = e.getAsJsonObject();
            if (mine(h, user) && h.get(field).getAsString().equals(value)) {
                return h;
            }
        }
        return null;
    }

    JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    static BigDecimal lastNav(JsonObject fund) {
        JsonArray nav = fund.getAsJsonArray("nav");
        return new BigDecimal(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
    }

    private static List<BigDecimal> navValues(JsonObject fund) {
        List<BigDecimal> v = new ArrayList<>();
        for (JsonElement d : fund.getAsJsonArray("nav")) {
            v.add(new BigDecimal(d.getAsJsonArray().get(1).getAsString()));
        }
        return v;
    }

    private static List<Double> changes(List<BigDecimal> values) {
        List<Double> c = new ArrayList<>();
        for (int i = 1; i < values.size(); i++) {
            c.add(values.get(i).doubleValue() / values.get(i - 1).doubleValue() - 1);
        }
        return c;
    }

    private static double stdev(List<Double> x) {
        if (x.size() < 2) {
            return 0;
        }
        double mean = x.stream().mapToDouble(Double::doubleValue).average().orElse(0);
        return Math.sqrt(x.stream().mapToDouble(v -> (v - mean) * (v - mean)).sum() / (x.size() - 1));
    }

    private static double correlation(List<Double> a, List<Double> b) {
        int n = Math.min(a.size(), b.size());
        double sa = stdev(a.subList(0, n));
        double sb = stdev(b.subList(0, n));
        if (n < 2 || sa == 0 || sb == 0) {
            return 0;
        }
        double ma = a.subList(0, n).stream().mapToDouble(Double::doubleValue).average().orElse(0);
        double mb = b.subList(0, n).stream().mapToDouble(Double::doubleValue).average().orElse(0);
        double cov = 0;
        for (int i = 0; i < n; i++) {
            cov += (a.get(i) - ma) * (b.get(i) - mb);
        }
        return cov / (n - 1) / sa / sb;
    }

    /** A weekday that is not one of data.json's holidays. */
    boolean isTradeDay(Calendar c) {
        int dow = c.get(Calendar.DAY_OF_WEEK);
        return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY
                && !routes.data.getAsJsonArray("holidays").contains(new com.google.gson.JsonPrimitive(day(c)));
    }

    /** The n-th trade day after the day (n 0: the day itself). */
    Calendar tradeDaysAfter(Calendar from, int n) {
        Calendar c = (Calendar) from.clone();
        for (int i = 0; i < n; ) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (isTradeDay(c)) {
                i++;
            }
        }
        return c;
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String fmt4(double v) {
        return String.format(Locale.ROOT, "%.4f", v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
