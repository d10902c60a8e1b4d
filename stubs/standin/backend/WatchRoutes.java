/*
 * The stand-in backend's watchlist articles and fixed-investment scores (stand for the content server's
 * articles of the user's watched funds and the fund data server's fixed-investment score): the articles of
 * data.json's archiveFundNews for the watched codes (jjdms[]), grouped by fund or the newest of each fund;
 * a fund's score from its NAV volatility (the standard deviation of its daily returns, yearly, in three
 * bands: under 10 %, under 20 %, else) and its valuation and fee bands in dtScores, each from 1 to 3; and
 * the funds with a score, best first, as the watchlist's fixed-investment picks. An opened article's read
 * count goes up while the stand-in runs.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WatchRoutes {

    private static final String[] VALUATION = {"低估", "适中", "高估"};
    private static final String[] FEE = {"低", "中", "高"};

    private final Routes routes;

    WatchRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V658Z_FUNDARTICLECONTENTLISTBYFAVORITE", this::articlesByFund);
        endpoints.put("FUND_V658Z_FUNDARTICLENEWESTCONTENTBYFAVORITE", this::newestArticles);
        endpoints.put("FUND_V658Z_FUNDAIPSCORE", this::score);
    }

    /** FundOptionalArticleContentListModel: each watched fund that has articles, with them, newest first. */
    private Reply articlesByFund(Call call) {
        JsonArray list = new JsonArray();
        for (String code : codes(call)) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
            JsonArray news = news(code);
            if (fund == null || news.size() == 0) {
                continue;
            }
            JsonArray articles = new JsonArray();
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.add("contentId", n.get("itemId"));
                a.add("title", n.get("title"));
                a.addProperty("readCount", String.valueOf(n.get("visitCount").getAsInt() + routes.articleReads.getOrDefault(n.get("itemId").getAsString(), 0)));
                a.addProperty("startDate", n.get("postTime").getAsString().substring(0, 10));
                a.addProperty("linkUrl", "https://standin.invalid" + n.get("itemUrl").getAsString());
                articles.add(a);
            }
            JsonObject row = new JsonObject();
            row.add("jjdm", fund.get("code"));
            row.add("jjjc", fund.get("name"));
            row.add("dataList", articles);
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** FundOptionalArticleNewestContentListModel: the newest article of each watched fund, newest first. */
    private Reply newestArticles(Call call) {
        List<JsonObject> newest = new ArrayList<>();
        for (String code : codes(call)) {
            JsonArray news = news(code);
            if (news.size() > 0) {
                newest.add(news.get(0).getAsJsonObject());
            }
        }
        newest.sort((a, b) -> b.get("postTime").getAsString().compareTo(a.get("postTime").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject n : newest) {
            JsonObject a = new JsonObject();
            a.add("contentId", n.get("itemId"));
            a.add("title", n.get("title"));
            a.addProperty("linkUrl", "https://standin.invalid" + n.get("itemUrl").getAsString());
            list.add(a);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** FundDtModel of the fund jjdm: its volatility, valuation and fee bands and its score out of 5. */
    private Reply score(Call call) {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", call.get("jjdm"));
        JsonObject bands = routes.data.getAsJsonObject("dtScores").getAsJsonObject(call.get("jjdm"));
        if (fund == null || bands == null) {
            return Reply.normal("1002", "该基金暂无定投评分", null);
        }
        return Reply.normal(Reply.OK, "成功", scoreOf(fund, bands));
    }

    /** FundOptionalDtRecommendListModel (the CMS key zxdttj): the scored funds, best score first. */
    Reply dtRecommends() {
        List<JsonObject> scored = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : routes.data.getAsJsonObject("dtScores").entrySet()) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", e.getKey());
            if (fund != null) {
                scored.add(scoreOf(fund, e.getValue().getAsJsonObject()));
            }
        }
        scored.sort((a, b) -> Double.compare(Double.parseDouble(b.get("score").getAsString()), Double.parseDouble(a.get("score").getAsString())));
        JsonArray product = new JsonArray();
        for (JsonObject s : scored) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", s.get("jjdm").getAsString());
            JsonObject p = new JsonObject();
            p.add("name", s.get("jjjc"));
            p.add("fundTypeValue", s.get("jjdm"));
            p.addProperty("earnValue", String.format(Locale.ROOT, "%.2f", DiscoverRoutes.change(fund, 21) * 100));
            p.addProperty("earnTypeName", "近一月涨幅");
            p.addProperty("recommendReason", "定投评分" + s.get("score").getAsString() + "分");
            p.addProperty("orderAddr", "波动率" + s.get("bdl").getAsString());
            p.addProperty("recomName1", "去定投");
            p.addProperty("recomValue1", "T=(T)V=(DT)E=(" + s.get("jjdm").getAsString() + ")");
            product.add(p);
        }
        JsonObject body = new JsonObject();
        body.add("product", product);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static JsonObject scoreOf(JsonObject fund, JsonObject bands) {
        JsonArray nav = fund.getAsJsonArray("nav");
        List<Double> returns = new ArrayList<>();
        for (int i = 1; i < nav.size(); i++) {
            returns.add(nav.get(i).getAsJsonArray().get(1).getAsDouble() / nav.get(i - 1).getAsJsonArray().get(1).getAsDouble() - 1);
        }
        double mean = returns.stream().mapToDouble(Double::doubleValue).average().orElse(0);
        double variance = returns.stream().mapToDouble(r -> (r - mean) * (r - mean)).sum() / Math.max(1, returns.size() - 1);
        double volatility = Math.sqrt(variance * 250);
        int volatilityBand = volatility < 0.10 ? 1 : volatility < 0.20 ? 2 : 3;
        int valuation = bands.get("valuation").getAsInt();
        int fee = bands.get("fee").getAsInt();
        double score = 5.0 * (volatilityBand + (4 - valuation) + (4 - fee)) / 9;
        JsonObject o = new JsonObject();
        o.add("jjdm", fund.get("code"));
        o.add("jjjc", fund.get("name"));
        o.addProperty("bdl", String.format(Locale.ROOT, "%.2f%%", volatility * 100));
        o.addProperty("bdldw", String.valueOf(volatilityBand));
        o.addProperty("gzdw", String.valueOf(valuation));
        o.addProperty("gzdwmc", VALUATION[valuation - 1]);
        o.addProperty("fydw", String.valueOf(fee));
        o.addProperty("fydwmc", FEE[fee - 1]);
        o.addProperty("score", String.format(Locale.ROOT, "%.1f", score));
        return o;
    }

    private JsonArray news(String code) {
        JsonObject all = routes.data.getAsJsonObject("archiveFundNews");
        JsonArray news = all.has(code) ? all.getAsJsonArray(code) : new JsonArray();
        List<JsonElement> sorted = new ArrayList<>();
        news.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get("postTime").getAsString().compareTo(a.getAsJsonObject().get("postTime").getAsString()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static List<String> codes(Call call) {
        List<String> codes = new ArrayList<>();
        for (String c : call.get("jjdms[]").split(",")) {
            if (!c.trim().isEmpty()) {
                codes.add(c.trim());
            }
        }
        return codes;
    }
}
