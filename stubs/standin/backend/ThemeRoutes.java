/*
 * The stand-in backend's theme boards (stands for the fund data server's theme fund picks): the themes of
 * data.json's discoverThemes, each theme's change over a period the average of its funds' changes, its
 * header with every period's change, and its funds with theirs. A period is a count of trade days (dr 1,
 * 1z 5, 1y 21, 3y 63, 6y 126, 1n 250, 2n 500, 3n 750, 5n 1250), jn the days of this year and cl the whole
 * NAV history; a period longer than the history takes the whole history. Changes are numbers of percent,
 * the header's with their sign (it shows them as they come).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ThemeRoutes {

    private static final Map<String, Integer> PERIODS = new LinkedHashMap<>();

    static {
        PERIODS.put("dr", 1);
        PERIODS.put("1z", 5);
        PERIODS.put("1y", 21);
        PERIODS.put("3y", 63);
        PERIODS.put("6y", 126);
        PERIODS.put("1n", 250);
        PERIODS.put("2n", 500);
        PERIODS.put("3n", 750);
        PERIODS.put("5n", 1250);
        PERIODS.put("jn", -1);
        PERIODS.put("cl", Integer.MAX_VALUE);
    }

    private final Routes routes;

    ThemeRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730_ZTXJ_RECOMMEND", this::themes);
        endpoints.put("FUND_V730_ZTXJ_RECOMMEND_INFO", this::header);
        endpoints.put("FUND_V730_ZTXJ_RECOMMEND_FUND", this::funds);
    }

    /**
     * SubjectFundModel: every theme with its change over the period qj; the older theme board reads the same rows
     * (ZtxjRecommendBean) as sectorItemArray, and the hot ones, with their descriptions, as hotSectorItemArray.
     */
    private Reply themes(Call call) {
        String qj = call.get("qj");
        if (!PERIODS.containsKey(qj)) {
            return Reply.normal("1001", "参数错误: qj", null);
        }
        JsonArray list = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("discoverThemes")) {
            JsonObject theme = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("sectorcode", theme.get("code"));
            row.add("sectorname", theme.get("name"));
            row.add("isHot", theme.get("hot"));
            row.addProperty("sectorhb", percent(themeChange(theme, qj)));
            row.add("subtitle", theme.get("desc"));
            list.add(row);
            if ("1".equals(theme.get("hot").getAsString())) {
                hot.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        body.add("sectorItemArray", list);
        body.add("hotSectorItemArray", hot);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** ThemeHeaderInfo of the theme code: its name, description and every period's change. */
    private Reply header(Call call) {
        JsonObject theme = Routes.find(routes.data.getAsJsonArray("discoverThemes"), "code", call.get("code"));
        if (theme == null) {
            return Reply.normal("1002", "主题不存在", null);
        }
        JsonObject body = new JsonObject();
        body.add("sectorcode", theme.get("code"));
        body.add("sectorname", theme.get("name"));
        body.add("sectorms", theme.get("desc"));
        body.add("isHot", theme.get("hot"));
        for (String period : PERIODS.keySet()) {
            body.addProperty("hb" + period, percent(themeChange(theme, period)) + "%");
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** ThemeFundList of the theme code: its funds, each with every period's change. */
    private Reply funds(Call call) {
        JsonObject theme = Routes.find(routes.data.getAsJsonArray("discoverThemes"), "code", call.get("code"));
        if (theme == null) {
            return Reply.normal("1002", "主题不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : theme.getAsJsonArray("funds")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", c.getAsString());
            if (fund == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("fundCode", fund.get("code"));
            row.add("fundName", fund.get("name"));
            row.add("fundType", fund.get("type"));
            row.addProperty("tradeFlag", "1");
            for (String period : PERIODS.keySet()) {
                row.addProperty("hb" + period, percent(change(fund, period)));
            }
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("fundArray", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private double themeChange(JsonObject theme, String period) {
        double sum = 0;
        int n = 0;
        for (JsonElement c : theme.getAsJsonArray("funds")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", c.getAsString());
            if (fund != null) {
                sum += change(fund, period);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The fund's change over the period, from the NAV that many trade days back (its first when fewer). */
    static double change(JsonObject fund, String period) {
        JsonArray nav = fund.getAsJsonArray("nav");
        int days = PERIODS.get(period);
        int from;
        if (days < 0) {
            String year = Routes.today().substring(0, 4);
            from = 0;
            while (from < nav.size() - 1 && nav.get(from).getAsJsonArray().get(0).getAsString().compareTo(year) < 0) {
                from++;
            }
            from = Math.max(0, from - 1);
        } else {
            from = days == Integer.MAX_VALUE ? 0 : Math.max(0, nav.size() - 1 - days);
        }
        double first = nav.get(from).getAsJsonArray().get(1).getAsDouble();
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        return last / first - 1;
    }

    static String percent(double change) {
        return String.format(Locale.ROOT, "%.2f", change * 100);
    }
}
