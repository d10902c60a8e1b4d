/*
 * The stand-in backend's public-fund search (stands for the fund data server's search and its content
 * system's hot-search tags): funds of data.json whose code or short name holds the typed keyword, paged,
 * each with its match marks and its last NAV day's change, the recommended groups whose name holds it, and
 * the hot tags of searchHotTags, each naming its fund and its details page.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class SearchRoutes {

    private final Routes routes;

    SearchRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("S_V704_SEARCHFUND", this::searchFunds);
        endpoints.put("FUND_GET_V640_CMSRECOMMED", this::cms);
    }

    /** GmSearchResult: page current (from 1) of size rows of the matching funds, and the matching groups. */
    private Reply searchFunds(Call call) {
        String keyword = call.get("content").trim().toUpperCase(Locale.ROOT);
        int current = Math.max(1, parseInt(call.get("current"), 1));
        int size = Math.max(1, parseInt(call.get("size"), 20));
        JsonArray matches = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                String code = f.get("code").getAsString();
                String name = f.get("name").getAsString();
                String codeMarks = marks(code, keyword);
                String nameMarks = marks(name, keyword);
                if (codeMarks == null && nameMarks == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("jjdm", code);
                row.addProperty("jjjc", name);
                row.addProperty("jjmc", name);
                row.addProperty("wzfl", OptionalRoutes.classCode(f.get("type").getAsString()));
                row.addProperty("jjdmgl", codeMarks == null ? "" : codeMarks);
                row.addProperty("jjjcgl", nameMarks == null ? "" : nameMarks);
                // the row's figure: the last NAV day's change (%), under that day and NAV
                JsonArray nav = f.getAsJsonArray("nav");
                JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
                double before = nav.get(Math.max(0, nav.size() - 2)).getAsJsonArray().get(1).getAsDouble();
                row.addProperty("text1", last.get(0).getAsString().substring(4, 6) + "-"
                        + last.get(0).getAsString().substring(6) + " 净值" + last.get(1).getAsString());
                row.addProperty("text2", String.format(Locale.ROOT, "%.2f", (last.get(1).getAsDouble() / before - 1) * 100));
                matches.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(matches.size(), current * size); i++) {
            page.add(matches.get(i));
        }
        JsonArray groups = new JsonArray();
        if (!keyword.isEmpty() && current == 1) {
            for (JsonElement e : routes.data.getAsJsonArray("recommendGroups")) {
                JsonObject g = e.getAsJsonObject();
                String marks = marks(g.get("zhmc").getAsString(), keyword);
                if (marks == null) {
                    continue;
                }
                JsonObject row = Routes.pick(g, "zhdm", "zhmc");
                row.addProperty("zhmcgl", marks);
                row.add("text1", g.get("fxdj"));
                row.addProperty("text2", "");
                row.add("text3", g.get("desc"));
                row.addProperty("urlLink", Routes.groupPage(g.get("zhdm").getAsString()));
                groups.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("current", current);
        body.addProperty("total", matches.size());
        body.addProperty("pages", (matches.size() + size - 1) / size);
        body.addProperty("size", size);
        body.add("resultList", page);
        body.add("dataList", groups);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The content system's column named by key: the search's hot tags, the watchlist's fixed-investment picks. */
    private Reply cms(Call call) {
        switch (call.get("key")) {
            case "zsjjssydjdzk658":
                return hotTags(call);
            case "zxdttj":
                return new WatchRoutes(routes).dtRecommends();
            default:
                return new TradeRoutes(routes).cmsRecommend(call);
        }
    }

    /** HotSearchResult: each hot tag with its fund's name, whether it is shown to every user, its page. */
    private Reply hotTags(Call call) {
        JsonArray product = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("searchHotTags")) {
            JsonObject tag = e.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", tag.get("code").getAsString());
            if (fund == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("name", fund.get("name"));
            row.add("recommendReason", tag.get("recommendReason"));
            row.addProperty("productAddr", Routes.fundPage(fund.get("code").getAsString()));
            product.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("product", product);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The text's match marks, '+' under each character of the keyword's first place in it, else null. */
    static String marks(String text, String keyword) {
        int at = text.toUpperCase(Locale.ROOT).indexOf(keyword);
        if (at < 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(i >= at && i < at + keyword.length() ? '+' : '-');
        }
        return sb.toString();
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
