/*
 * The stand-in backend's public-fund return ranking (stands for the fund data server's ranking by period return
 * and its fund-company list): one page of the funds of data.json, in the asked type (the app's class type codes,
 * mapped from the funds' type), of the asked companies, only the purchasable ones (gmRankReturns' buy) when isBuy
 * is 1, and with isAutoFilter 1 only the funds in the top quarter of their list by the 1-year, this-year, 2-, 3-
 * and 5-year returns and in the top third by the 6- and 3-month returns (the "4433" rule); ordered by the asked
 * field in the asked order, funds without a value last. The day and week returns and the net value come from
 * the fund's NAV history, the longer periods from gmRankReturns.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GmRankRoutes {

    /** The funds' type in data.json to the class type codes of the app's fund type config. */
    private static final Map<String, String> CLASS_TYPES = new HashMap<>();

    static {
        CLASS_TYPES.put("gp", "1");
        CLASS_TYPES.put("hh", "2");
        CLASS_TYPES.put("zq", "3");
        CLASS_TYPES.put("hb", "4");
        CLASS_TYPES.put("zs", "5");
    }

    private static final List<String> TOP_QUARTER = Arrays.asList("hb1n", "hbjn", "hb2n", "hb3n", "hb5n");
    private static final List<String> TOP_THIRD = Arrays.asList("hb6y", "hb3y");

    private final Routes routes;

    GmRankRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_FUNDHBRANKING", this::ranking);
        endpoints.put("FUND_FUNDCOMPANYBRIEFLIST", this::companies);
    }

    /** GmRankEntitiy: page `current` of `size` funds, sorted by sortField in order sort. */
    private Reply ranking(Call call) {
        int size;
        int current;
        try {
            size = Integer.parseInt(call.get("size"));
            current = Integer.parseInt(call.get("current"));
        } catch (NumberFormatException e) {
            return Reply.normal("9999", "参数错误", null);
        }
        if (size <= 0 || current <= 0) {
            return Reply.normal("9999", "参数错误", null);
        }
        String type = call.get("fundType");
        List<String> companies = call.get("companyIds[]").isEmpty() ? null
                : Arrays.asList(call.get("companyIds[]").split(","));
        boolean buyOnly = "1".equals(call.get("isBuy"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("gmRankReturns")) {
            JsonObject returns = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", returns.get("code").getAsString());
            if (fund == null
                    || !(type.isEmpty() || type.equals(CLASS_TYPES.get(fund.get("type").getAsString())))
                    || (companies != null && !companies.contains(fund.get("company").getAsString()))
                    || (buyOnly && !returns.get("buy").getAsBoolean())) {
                continue;
            }
            rows.add(row(fund, returns));
        }
        if ("1".equals(call.get("isAutoFilter"))) {
            List<JsonObject> all = new ArrayList<>(rows);
            rows.removeIf(r -> !inTop(all, r, TOP_QUARTER, 4) || !inTop(all, r, TOP_THIRD, 3));
        }
        String field = call.get("sortField").isEmpty() ? "hb1n" : call.get("sortField");
        Comparator<JsonObject> byField = Comparator.comparing(r -> new BigDecimal(r.get(field).getAsString()));
        if (!"asc".equals(call.get("sort"))) {
            byField = byField.reversed();
        }
        List<JsonObject> valued = new ArrayList<>();
        List<JsonObject> unvalued = new ArrayList<>();
        for (JsonObject r : rows) {
            (hasValue(r, field) ? valued : unvalued).add(r);
        }
        valued.sort(byField);
        valued.addAll(unvalued);
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < valued.size() && i < current * size; i++) {
            list.add(valued.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("current", current);
        body.addProperty("size", size);
        body.addProperty("total", valued.size());
        body.addProperty("pages", (valued.size() + size - 1) / size);
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** CompanyBriefEntity: every fund company, by its name's first letter (szm). */
    private Reply companies(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("jgdm", company.get("code"));
            row.add("jgjc", company.get("name"));
            row.addProperty("szm", company.get("name").getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("szm").getAsString())
                .thenComparing(r -> r.get("jgjc").getAsString()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** One FundEntity: net value and date, day and week change from the NAV history, the rest from returns. */
    private static JsonObject row(JsonObject fund, JsonObject returns) {
        JsonArray nav = fund.getAsJsonArray("nav");
        JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
        BigDecimal lastValue = new BigDecimal(last.get(1).getAsString());
        JsonObject row = new JsonObject();
        row.add("jjdm", fund.get("code"));
        row.add("jjjc", fund.get("name"));
        row.addProperty("jjjz", last.get(1).getAsString());
        row.addProperty("jzrq", last.get(0).getAsString());
        if (nav.size() > 1) {
            row.addProperty("hbdr", change(nav.get(nav.size() - 2).getAsJsonArray().get(1).getAsString(), lastValue));
            row.addProperty("hb1z", change(nav.get(0).getAsJsonArray().get(1).getAsString(), lastValue));
        }
        for (Map.Entry<String, JsonElement> e : returns.entrySet()) {
            if (e.getKey().startsWith("hb") || e.getKey().equals("qrsy") || e.getKey().equals("wfsy")
                    || e.getKey().equals("hmtj")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("xunan", 0);
        return row;
    }

    private static String change(String from, BigDecimal to) {
        return to.divide(new BigDecimal(from), 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean hasValue(JsonObject row, String field) {
        return row.has(field) && !row.get(field).getAsString().isEmpty();
    }

    /** Whether row ranks within the top 1/part of rows by each of the fields (a missing value never does). */
    private static boolean inTop(List<JsonObject> rows, JsonObject row, List<String> fields, int part) {
        int limit = (rows.size() + part - 1) / part;
        for (String field : fields) {
            if (!hasValue(row, field)) {
                return false;
            }
            BigDecimal mine = new BigDecimal(row.get(field).getAsString());
            int better = 0;
            for (JsonObject other : rows) {
                if (hasValue(other, field) && new BigDecimal(other.get(field).getAsString()).compareTo(mine) > 0) {
                    better++;
                }
            }
            if (better >= limit) {
                return false;
            }
        }
        return true;
    }
}
