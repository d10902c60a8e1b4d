/*
 * The stand-in backend's fund screener (stands for the fund data server's screening conditions, screened list and
 * matched count): the fund types and shared options of data.json's fundSelect with the companies of data.json; the
 * list of data.json's funds of the asked type (fldm, "" for all) and companies (jgdms, comma separated, "" for all),
 * with the newest NAV, its date and the gain over the asked period (qjdm) from the NAV history, ordered by the asked
 * field (hb or jjjz) in the asked order and paged; the count of the same match.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SelectRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Routes routes;

    SelectRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730Z_FUNDFILTERCRITERIA", this::criteria);
        endpoints.put("FUND_V730Z_FUNDFILTERLIST", this::list);
        endpoints.put("FUND_V730Z_FUNDFILTERSIZE", this::count);
    }

    /** FundSelectConditions: typeList (dm, mc, dataList) and main (jgdmList, clnxList, jjgmList, yjpm, qgjeList, flzkList). */
    private Reply criteria(Call call) {
        JsonObject select = routes.data.getAsJsonObject("fundSelect");
        JsonObject main = select.getAsJsonObject("main").deepCopy();
        JsonArray companies = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("jgdm", c.get("code"));
            row.add("jgjc", c.get("name"));
            row.addProperty("szm", c.get("name").getAsString().substring(0, 1).toUpperCase());
            companies.add(row);
        }
        main.add("jgdmList", companies);
        JsonObject body = new JsonObject();
        body.add("typeList", select.getAsJsonArray("types"));
        body.add("main", main);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** FundListMach: page `current` (from 1) of `size` matched funds, sorted by sortField in order sort. */
    private Reply list(Call call) {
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
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fund : matched(call)) {
            JsonArray nav = fund.getAsJsonArray("nav");
            JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
            JsonObject row = new JsonObject();
            row.add("jjdm", fund.get("code"));
            row.add("jjjc", fund.get("name"));
            row.add("jjjz", last.get(1));
            row.add("sjrq", last.get(0));
            row.addProperty("hb", gain(nav, call.get("qjdm")).toPlainString());
            row.addProperty("gm", "1");
            row.addProperty("hmtj", fund.has("mark") ? "1" : "0");
            rows.add(row);
        }
        String field = call.get("sortField");
        if ("hb".equals(field) || "jjjz".equals(field)) {
            Comparator<JsonObject> byField = Comparator.comparing(r -> new BigDecimal(r.get(field).getAsString()));
            rows.sort("asc".equals(call.get("sort")) ? byField : byField.reversed());
        }
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("current", String.valueOf(current));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("total", String.valueOf(rows.size()));
        body.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** FundCount: the number of funds the conditions match. */
    private Reply count(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("size", String.valueOf(matched(call).size()));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private List<JsonObject> matched(Call call) {
        String type = call.get("fldm");
        List<String> companies = call.get("jgdms").isEmpty() ? null : Arrays.asList(call.get("jgdms").split(","));
        List<JsonObject> funds = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("funds")) {
            JsonObject fund = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(fund.get("type").getAsString())) {
                continue;
            }
            if (companies != null && !companies.contains(fund.get("company").getAsString())) {
                continue;
            }
            funds.add(fund);
        }
        return funds;
    }

    /** The gain in percent from the NAV at the period's start (the last one on or before it) to the newest. */
    private static BigDecimal gain(JsonArray nav, String period) {
        int lastIndex = nav.size() - 1;
        LocalDate newest = LocalDate.parse(nav.get(lastIndex).getAsJsonArray().get(0).getAsString(), DAY);
        int from = 0;
        if ("DR".equals(period) || period.isEmpty()) {
            from = Math.max(0, lastIndex - 1);
        } else {
            LocalDate start = start(newest, period);
            for (int i = 0; i < lastIndex; i++) {
                if (!LocalDate.parse(nav.get(i).getAsJsonArray().get(0).getAsString(), DAY).isAfter(start)) {
                    from = i;
                }
            }
        }
        BigDecimal first = new BigDecimal(nav.get(from).getAsJsonArray().get(1).getAsString());
        BigDecimal last = new BigDecimal(nav.get(lastIndex).getAsJsonArray().get(1).getAsString());
        return last.divide(first, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)
                .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
    }

    private static LocalDate start(LocalDate newest, String period) {
        switch (period) {
            case "1Z": return newest.minusWeeks(1);
            case "1Y": return newest.minusMonths(1);
            case "3Y": return newest.minusMonths(3);
            case "6Y": return newest.minusMonths(6);
            case "1N": return newest.minusYears(1);
            case "2N": return newest.minusYears(2);
            case "3N": return newest.minusYears(3);
            case "5N": return newest.minusYears(5);
            case "JN": return newest.withDayOfYear(1).minusDays(1);
            default: return LocalDate.MIN;
        }
    }
}
