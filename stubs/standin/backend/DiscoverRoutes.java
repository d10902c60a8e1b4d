/*
 * The stand-in backend's fund boards, hot sales and choice tab (stands for the fund data server's board
 * ranking, a board's funds, the hot-sale columns and the choice tab's page): the boards of data.json's discoverBoards, each with its funds'
 * holding rates, and the columns of discoverHotSales. A fund's week change is its last NAV against the
 * NAV five trade days before it (or its first), its month change against the NAV twenty-one trade days
 * before it (or its first); a board's change is its funds' average, its order its place among the boards.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DiscoverRoutes {

    private static final String[] SECTION_ORDER = {"com.evlavo.fund.common.proto.SectionOrderProtos$SectionOrderInfo"};
    private static final String[] SECTION_FUNDS = {
            "com.evlavo.fund.common.proto.SelectFundFromSectionProtos$SelectFundFromSectionInfo"};

    private final Routes routes;

    DiscoverRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_SECTIONORDER", this::sectionOrder);
        endpoints.put("FUND_SELECTFUNDFROMSECTION", this::sectionFunds);
        endpoints.put("FUND_TOP_SALES_V2", this::topSales);
        endpoints.put("MAIN_V640Z_INDEXPAGEZSJJJX", this::choiceHome);
    }

    /**
     * HomeChoice, the choice tab: data.json's discoverChoice head and, as product1, one strategy tab a
     * discoverChoice tab that has funds of its types within the user's risk level (riskLevel; none given,
     * every fund), each fund with its week change, its risk level and its details link.
     */
    private Reply choiceHome(Call call) {
        JsonObject choice = routes.data.getAsJsonObject("discoverChoice");
        String level = call.get("riskLevel");
        int risk = level.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(level);
        JsonArray tabs = new JsonArray();
        for (JsonElement t : choice.getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                if (!tab.getAsJsonArray("types").contains(f.get("type")) || f.get("risk").getAsInt() > risk) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("code", f.get("code"));
                item.add("name", f.get("name"));
                item.add("style", tab.get("style"));
                item.addProperty("info1", "近一周涨幅");
                item.addProperty("info2", percent(change(f, 5)));
                item.addProperty("info3", "R" + f.get("risk").getAsInt());
                item.add("recommendReason", tab.get("reason"));
                item.addProperty("urlLink", Routes.fundPage(f.get("code").getAsString()));
                items.add(item);
            }
            if (items.size() == 0) {
                continue;
            }
            JsonObject out = Routes.pick(tab, "title", "info");
            out.addProperty("listType", "1");
            out.add("dataList", items);
            tabs.add(out);
        }
        JsonObject product1 = new JsonObject();
        product1.add("title", choice.get("productTitle"));
        product1.add("dataList", tabs);
        JsonObject body = new JsonObject();
        body.add("head", choice.get("head"));
        body.add("product1", product1);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** SectionOrderInfo: every board with its week and month change and its best fund of each. */
    private Reply sectionOrder(Call call) throws Exception {
        JsonArray sections = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("discoverBoards")) {
            JsonObject board = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.add("sCode", board.get("code"));
            s.add("title", board.get("title"));
            s.addProperty("increasePerWeek", percent(boardChange(board, 5)));
            s.addProperty("increasePerMonth", percent(boardChange(board, 21)));
            JsonObject bestWeek = bestFund(board, 5);
            JsonObject bestMonth = bestFund(board, 21);
            s.addProperty("bestFundCodeOfWeek", bestWeek == null ? "" : bestWeek.get("code").getAsString());
            s.addProperty("bestFundNameOfWeek", bestWeek == null ? "" : bestWeek.get("name").getAsString());
            s.addProperty("bestFundCodeOfMonth", bestMonth == null ? "" : bestMonth.get("code").getAsString());
            s.addProperty("bestFundNameOfMonth", bestMonth == null ? "" : bestMonth.get("name").getAsString());
            sections.add(s);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("sectionArray", sections);
        return Reply.proto(o, SECTION_ORDER);
    }

    /** SelectFundFromSectionInfo of the board sCode: its changes, its order among the boards and its funds. */
    private Reply sectionFunds(Call call) throws Exception {
        JsonObject board = Routes.find(routes.data.getAsJsonArray("discoverBoards"), "code", call.get("sCode"));
        if (board == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "板块不存在")), SECTION_FUNDS);
        }
        JsonArray funds = new JsonArray();
        for (JsonElement e : board.getAsJsonArray("funds")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject fund = fund(member.get("code").getAsString());
            if (fund == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("fundCode", fund.get("code"));
            row.add("fundName", fund.get("name"));
            row.addProperty("holdRate", member.get("holdRate").getAsString() + "%");
            row.addProperty("increasePerWeek", percent(change(fund, 5)));
            row.addProperty("increasePerMonth", percent(change(fund, 21)));
            funds.add(row);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("title", board.get("title"));
        o.addProperty("increasePerWeek", percent(boardChange(board, 5)));
        o.addProperty("weekOrder", order(board, 5));
        o.addProperty("increasePerMonth", percent(boardChange(board, 21)));
        o.addProperty("monthOrder", order(board, 21));
        o.add("dataArray", funds);
        return Reply.proto(o, SECTION_FUNDS);
    }

    /**
     * HotSaleList (a BaseResponse: the common header, code "1" for success, beside the fields): the hot-sale
     * columns with their funds in order; range 1W or 1M picks the change shown, type nocur leaves money funds out.
     */
    private Reply topSales(Call call) {
        String range = call.get("range");
        if (!range.equals("1W") && !range.equals("1M")) {
            return Reply.json(Routes.wrap(Reply.common("1001", "参数错误: range")));
        }
        int days = range.equals("1W") ? 5 : 21;
        boolean noMoney = call.get("type").equals("nocur");
        JsonArray columns = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("discoverHotSales")) {
            JsonObject column = e.getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (JsonElement m : column.getAsJsonArray("funds")) {
                JsonObject member = m.getAsJsonObject();
                JsonObject fund = fund(member.get("code").getAsString());
                if (fund == null || (noMoney && fund.get("type").getAsString().equals("hb"))) {
                    continue;
                }
                JsonObject category = Routes.find(routes.data.getAsJsonObject("valuationEstimates").getAsJsonArray("categories"),
                        "wzfl", fund.get("type").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("ordIdx", String.valueOf(rows.size() + 1));
                row.add("fundCode", fund.get("code"));
                row.add("fundName", fund.get("name"));
                row.add("fundType", fund.get("type"));
                row.addProperty("fundTypeName", category == null ? "" : category.get("flmc").getAsString());
                row.addProperty("incomeValue", percent(change(fund, days)));
                row.addProperty("incomeType", range.equals("1W") ? "近一周" : "近一月");
                row.add("hmtj", member.get("hmtj"));
                rows.add(row);
            }
            JsonObject c = new JsonObject();
            c.add("columnName", column.get("columnName"));
            c.add("fundArray", rows);
            columns.add(c);
        }
        JsonObject o = Routes.wrap(Reply.common("1", "成功"));
        o.add("columnArray", columns);
        return Reply.json(o);
    }

    private JsonObject fund(String code) {
        return Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
    }

    /** The fund's change over the last {@code days} trade days (its whole NAV history when shorter). */
    static double change(JsonObject fund, int days) {
        JsonArray nav = fund.getAsJsonArray("nav");
        int from = Math.max(0, nav.size() - 1 - days);
        double first = nav.get(from).getAsJsonArray().get(1).getAsDouble();
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        return last / first - 1;
    }

    private double boardChange(JsonObject board, int days) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : board.getAsJsonArray("funds")) {
            JsonObject fund = fund(e.getAsJsonObject().get("code").getAsString());
            if (fund != null) {
                sum += change(fund, days);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private JsonObject bestFund(JsonObject board, int days) {
        JsonObject best = null;
        for (JsonElement e : board.getAsJsonArray("funds")) {
            JsonObject fund = fund(e.getAsJsonObject().get("code").getAsString());
            if (fund != null && (best == null || change(fund, days) > change(best, days))) {
                best = fund;
            }
        }
        return best;
    }

    /** "n/m": the board's place by its change among all m boards (1 the highest). */
    private String order(JsonObject board, int days) {
        List<Double> all = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("discoverBoards")) {
            all.add(boardChange(e.getAsJsonObject(), days));
        }
        double mine = boardChange(board, days);
        int place = 1;
        for (double c : all) {
            if (c > mine) {
                place++;
            }
        }
        return place + "/" + all.size();
    }

    private static String percent(double change) {
        return String.format(Locale.ROOT, "%.2f%%", change * 100);
    }
}
