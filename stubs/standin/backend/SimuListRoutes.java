/*
 * The stand-in backend's private-fund lists (stands for the content server's rankings, best-of lists,
 * securities, fixed-income, equity and search pages): manager and company rankings, the top lists, the
 * best-seller and overseas lists, the weekly picks, the securities home and its best-performers, the fixed
 * income home, product and yield chart, the equity (VC/PE) home, institutions, products and projects, the
 * private-fund search and its hot searches (SIMU_SIMUHOTSOLR, SmSearchHot: the securities home's ranking, jjfl "200",
 * isZs "1" for a product open to buy). Computed from data.json's simuProducts, managers, companies, simuArchive, simuFixed
 * and simuEquity, and from the call (words, filters, paging); a project's likes add those kept in Routes.likes.
 * A broker product of simuFixed ("broker") is sent as one (isqsjh "1"), and its NAV curve over a period
 * (SIMU_V656_SIMUQSLSJZCHART) comes from its "nav". The share dialog's switches of a page (SIMU_V728_SIMUSHAREINFOSWITCH;
 * sourceType "5" the weekly picks) are data.json's simuShareSwitches of that sourceType, and for a user (consmobile, the
 * user's mobile) who has an adviser (simuAdvisers), a switch to add the adviser's card, off.
 *
 * Rankings order by the return since the start of a manager's index or a company's products (SimuManagerRoutes'
 * index), highest first; a product list by its one-year return (its whole history when shorter).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.backend.SimuAnalysisRoutes.pct;
import static standin.backend.SimuArchiveRoutes.dashed;
import static standin.backend.SimuArchiveRoutes.day;
import static standin.backend.SimuArchiveRoutes.nav;
import static standin.backend.SimuArchiveRoutes.page;
import static standin.backend.SimuArchiveRoutes.parseInt;
import static standin.backend.SimuArchiveRoutes.periodReturn;
import static standin.backend.SimuArchiveRoutes.riskOf;
import static standin.backend.SimuArchiveRoutes.str;

final class SimuListRoutes {

    /** The top lists: type code, name, what they rank. */
    static final String[][] TOP_LISTS = {{"1", "收益榜", "近一年收益最高"}, {"2", "稳健榜", "近一年最大回撤最小"}, {"3", "夏普榜", "近一年夏普比率最高"}};

    private final Routes routes;
    private final SimuArchiveRoutes archive;
    private final SimuAnalysisRoutes analysis;

    SimuListRoutes(Routes routes, SimuArchiveRoutes archive, SimuAnalysisRoutes analysis) {
        this.routes = routes;
        this.archive = archive;
        this.analysis = analysis;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V638_MANAGERRANKING", this::managerRanking);
        endpoints.put("SIMU_V638_COMPANYRANKING", this::companyRanking);
        endpoints.put("SIMU_V606_TOPZTRANKLIST", this::topLists);
        endpoints.put("SIMU_V612_SIMURX", this::bestSellers);
        endpoints.put("SIMU_V664_SIMUHWYX", this::bestSellers);
        endpoints.put("SIMU_V628_YZYXLIST", this::weeklyPicks);
        endpoints.put("SIMU_ZQ_INDEX", this::securitiesHome);
        endpoints.put("SIMU_V732_SIMUZQHMYJYX", this::bestPerformers);
        endpoints.put("SIMU_V646_TRUST_INDEX", this::fixedHome);
        endpoints.put("SIMU_V638_TRUST_DETAIL", this::fixedDetail);
        endpoints.put("SIMU_V656_SIMUQSYJHBCHART", this::fixedChart);
        endpoints.put("SIMU_V656_SIMUQSLSJZCHART", this::fixedNavChart);
        endpoints.put("SIMU_V728_SIMUSHAREINFOSWITCH", this::shareSwitches);
        endpoints.put("SIMU_BUY_STATUS", this::buyStatus);
        endpoints.put("SIMU_TRUST_V628_SUBSCRIBEQUERY", this::fixedSubscription);
        endpoints.put("SIMU_TRUST_V606_SUBSCRIBE", this::fixedSubscribe);
        endpoints.put("choicenessfixedindex", this::regularPicks);
        endpoints.put("SIMU_NEW_VCPEINDEX", this::equityHome);
        endpoints.put("SIMU_VCPE_ORGANIZATION_LIST", this::equityOrgs);
        endpoints.put("SIMU_V606_ORGANIZATION_DETAIL", this::equityOrg);
        endpoints.put("SIMU_VCPE_PRODUCT_LIST", this::equityProducts);
        endpoints.put("SIMU_V606_PRODUCT_DETAIL", this::equityProduct);
        endpoints.put("SIMU_V628_PROJECTLIST", this::projects);
        endpoints.put("SIMU_V628_PROJECTDETAIL", this::project);
        endpoints.put("S_SEARCHDATA_NEW", this::search);
        endpoints.put("SIMU_SIMUHOTSOLR", this::hotSearches);
    }

    /** The search page's hot private products: every product, best one-year return first, and whether it is open to buy. */
    private Reply hotSearches(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject p : ranked()) {
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("jjfl", "200");
            item.addProperty("isZs", "正常开放".equals(str(archive.info(str(p, "code")), "state")) ? "1" : "0");
            list.add(item);
        }
        JsonObject o = Routes.wrap(Reply.common("1", ""));
        o.add("dataArray", list);
        return Reply.json(o);
    }

    static boolean holds(String text, String words) {
        return words.isEmpty() || text.toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT));
    }

    static double yearOrAll(JsonObject p) {
        return SimuPkRoutes.yearOrAll(p);
    }

    /** Products, the best one-year return (whole history when shorter) first. */
    List<JsonObject> ranked() {
        List<JsonObject> all = analysis.products();
        all.sort((a, b) -> Double.compare(yearOrAll(b), yearOrAll(a)));
        return all;
    }

    /** The flagship of some products: the best return since the start. */
    static JsonObject flagship(List<JsonObject> products) {
        JsonObject best = null;
        for (JsonObject p : products) {
            if (best == null || Routes.navReturn(p) > Routes.navReturn(best)) {
                best = p;
            }
        }
        return best;
    }

    static JsonObject pageOf(List<JsonObject> items, int page, int size) {
        JsonObject body = new JsonObject();
        body.add("dataArray", SimuArchiveRoutes.page(items, page, size));
        body.addProperty("total", items.size());
        body.addProperty("currPage", page);
        body.addProperty("totalPage", (items.size() + size - 1) / Math.max(1, size));
        return body;
    }

    // ---- rankings

    /**
     * Managers with a product, whose name holds the words (q, or locationCode as the app sends them) and
     * (ejflsccl, the app's strategy code, a product's strategyCode) who run a product of that strategy, by the
     * return since the start of their index (or the field sortField names: cynx years), paged (page the page,
     * pageNum its size) (SIMU_V638_MANAGERRANKING).
     */
    private Reply managerRanking(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("managers")) {
            JsonObject m = e.getAsJsonObject();
            List<JsonObject> own = archive.managedProducts(str(m, "code"));
            if (own.isEmpty() || !holds(str(m, "name"), words(call)) || !runs(own, call.get("ejflsccl"))) {
                continue;
            }
            List<String[]> idx = SimuManagerRoutes.index(own);
            JsonObject best = flagship(own);
            long years = ChronoUnit.YEARS.between(LocalDate.parse(str(m, "since")), LocalDate.now());
            JsonObject item = new JsonObject();
            item.addProperty("ryxm", str(m, "name"));
            item.addProperty("rydm", str(m, "code"));
            item.addProperty("cynx", String.valueOf(years));
            item.addProperty("cypjhb", pct(riskOf(idx)[3]));
            item.addProperty("jjjlly", "公募转私募");
            item.addProperty("jjjcscclzyjj", str(best, "name"));
            item.addProperty("jjdmscclzyjj", str(best, "code"));
            Double y = periodReturn(best, "hb1n");
            item.addProperty("hb1nscclzyjj", y == null ? "" : pct(y));
            item.addProperty("showvalue", pct(Double.parseDouble(idx.get(idx.size() - 1)[1]) - 1));
            items.add(item);
        }
        String sort = call.get("sortField");
        items.sort((a, b) -> Double.compare(num(b, sort.equals("cynx") ? "cynx" : "showvalue"), num(a, sort.equals("cynx") ? "cynx" : "showvalue")));
        return Reply.normal(Reply.OK, "成功", pageOf(items, parseInt(call.get("page"), 1), parseInt(call.get("pageNum"), 20)));
    }

    /** The ranking's search words: the app sends them as locationCode (q stays empty). */
    static String words(Call call) {
        return call.get("q").isEmpty() ? call.get("locationCode") : call.get("q");
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return -1e9;
        }
    }

    static boolean runs(List<JsonObject> products, String strategy) {
        if (strategy.isEmpty()) {
            return true;
        }
        for (JsonObject p : products) {
            if (strategy.equals(str(p, "strategyCode"))) {
                return true;
            }
        }
        return false;
    }

    /** Companies with products, whose name holds the words, by their flagship's one-year return, paged as the managers' (SIMU_V638_COMPANYRANKING). */
    private Reply companyRanking(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject p : analysis.products()) {
                if (str(c, "code").equals(str(p, "company"))) {
                    own.add(p);
                }
            }
            if (own.isEmpty() || !holds(str(c, "name"), words(call)) || !runs(own, call.get("ejflsccl"))) {
                continue;
            }
            JsonObject best = flagship(own);
            JsonObject item = new JsonObject();
            item.addProperty("jgdm", str(c, "code"));
            item.addProperty("jgmc", str(c, "name"));
            item.addProperty("jgjc", str(c, "name"));
            item.addProperty("clrq", str(c, "founded").replace("-", ""));
            item.addProperty("jjdmscclzyjj", str(best, "code"));
            item.addProperty("jjjcscclzyjj", str(best, "name"));
            Double y = periodReturn(best, "hb1n");
            item.addProperty("hb1nscclzyjj", y == null ? "" : pct(y));
            items.add(item);
        }
        items.sort((a, b) -> Double.compare(num(b, "hb1nscclzyjj"), num(a, "hb1nscclzyjj")));
        return Reply.normal(Reply.OK, "成功", pageOf(items, parseInt(call.get("page"), 1), parseInt(call.get("pageNum"), 20)));
    }

    /** The top lists' tabs and the asked one (ztType, the first by default): the products by that figure over a year (SIMU_V606_TOPZTRANKLIST). */
    private Reply topLists(Call call) {
        String type = call.get("ztType").isEmpty() ? TOP_LISTS[0][0] : call.get("ztType");
        List<JsonObject> all = analysis.products();
        all.sort((a, b) -> Double.compare(score(b, type), score(a, type)));
        JsonArray items = new JsonArray();
        for (JsonObject p : all) {
            double[] r = riskOf(SimuArchiveRoutes.navIn(p, "hb1n").isEmpty() ? nav(p) : SimuArchiveRoutes.navIn(p, "hb1n"));
            List<String[]> points = nav(p);
            JsonObject info = archive.info(str(p, "code"));
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            JsonObject m = info.has("managers") ? archive.manager(info.getAsJsonArray("managers").get(0).getAsString()) : null;
            item.addProperty("ryxm", m == null ? "" : str(m, "name"));
            item.addProperty("jjjlTitle", "基金经理");
            item.addProperty("jzzd", points.get(points.size() - 1)[1]);
            item.addProperty("jzzdTitle", "最新净值");
            item.addProperty("jzrq", points.get(points.size() - 1)[0]);
            String value = "2".equals(type) ? pct(r[1]) : "3".equals(type) ? String.format(Locale.ROOT, "%.2f", r[2]) : pct(yearOrAll(p));
            item.addProperty("syzd", value);
            item.addProperty("syzdTitle", "2".equals(type) ? "最大回撤" : "3".equals(type) ? "夏普比率" : "近一年收益");
            item.addProperty("syzdColor", "1");
            item.addProperty("isqj", "0");
            item.addProperty("hmdp", str(p, "strategy") + "策略");
            items.add(item);
        }
        JsonArray tabs = new JsonArray();
        for (String[] t : TOP_LISTS) {
            JsonObject tab = new JsonObject();
            tab.addProperty("ztTypeCode", t[0]);
            tab.addProperty("ztTypeName", t[1]);
            tab.addProperty("ztDesc", t[2]);
            tabs.add(tab);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", items);
        body.add("ztTypeList", tabs);
        body.addProperty("ztType", type);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static double score(JsonObject p, String type) {
        double[] r = riskOf(SimuArchiveRoutes.navIn(p, "hb1n").isEmpty() ? nav(p) : SimuArchiveRoutes.navIn(p, "hb1n"));
        return "2".equals(type) ? r[1] : "3".equals(type) ? r[2] : yearOrAll(p);
    }

    JsonObject bestItem(JsonObject p) {
        List<String[]> points = nav(p);
        JsonObject info = archive.info(str(p, "code"));
        JsonObject c = archive.company(str(p, "company"));
        JsonObject item = new JsonObject();
        item.addProperty("jjdm", str(p, "code"));
        item.addProperty("jjjc", str(p, "name"));
        item.addProperty("jzrq", points.get(points.size() - 1)[0]);
        item.addProperty("jjjz", points.get(points.size() - 1)[1]);
        item.addProperty("tzcl", str(p, "strategy"));
        item.addProperty("jgmc", c == null ? "" : str(c, "name"));
        item.addProperty("jjzf", pct(yearOrAll(p)));
        item.addProperty("zfqjms", periodReturn(p, "hb1n") == null ? "成立以来" : "近一年");
        item.addProperty("cpfl", "6");
        item.addProperty("isqj", "0");
        item.addProperty("isNew", "0");
        item.addProperty("hmdp", str(info, "state"));
        item.addProperty("label", str(p, "strategy"));
        return item;
    }

    /** The best-selling (SIMU_V612_SIMURX) and overseas (SIMU_V664_SIMUHWYX) lists: the products by one-year return, paged. */
    private Reply bestSellers(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : ranked()) {
            items.add(bestItem(p));
        }
        JsonObject body = new JsonObject();
        body.addProperty("resultListSize", String.valueOf(items.size()));
        body.add("resultList", page(items, parseInt(call.get("currPage"), 1), parseInt(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** This week's picks: the products by strategy, each strategy a card group (SIMU_V628_YZYXLIST). */
    private Reply weeklyPicks(Call call) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject p : ranked()) {
            JsonObject info = archive.info(str(p, "code"));
            JsonObject item = new JsonObject();
            item.addProperty("cpfl", "6");
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("hmdp", str(p, "strategy") + "策略，" + str(info, "state"));
            item.addProperty("kfrq", str(info, "openDay"));
            item.addProperty("fxdj", str(info, "risk"));
            item.addProperty("qysr", pct(yearOrAll(p)));
            groups.computeIfAbsent(str(p, "strategy"), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("fundtypeName", e.getKey());
            g.addProperty("fundCount", String.valueOf(e.getValue().size()));
            g.add("cardList", e.getValue());
            list.add(g);
        }
        JsonObject body = new JsonObject();
        body.addProperty("dateStr", LocalDate.now().toString());
        body.addProperty("shareUrl", "https://m.standin.invalid/simu/weekbest");
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- securities

    JsonObject recommend(JsonObject p) {
        List<String[]> points = nav(p);
        JsonObject info = archive.info(str(p, "code"));
        JsonObject item = new JsonObject();
        item.addProperty("jjdm", str(p, "code"));
        item.addProperty("jjjc", str(p, "name"));
        item.addProperty("hmdp", str(p, "strategy") + "策略");
        item.addProperty("isqj", false);
        item.addProperty("jzrq", points.get(points.size() - 1)[0]);
        item.addProperty("jjjz", points.get(points.size() - 1)[1]);
        item.addProperty("zfwa", periodReturn(p, "hb1n") == null ? "成立以来" : "近一年");
        item.addProperty("zf", pct(yearOrAll(p)));
        item.addProperty("jlwa", "基金经理");
        JsonObject m = info.has("managers") ? archive.manager(info.getAsJsonArray("managers").get(0).getAsString()) : null;
        item.addProperty("ryxm", m == null ? "" : str(m, "name"));
        item.addProperty("isNew", "0");
        return item;
    }

    /** The securities home: its popular and featured products (the best one-year returns) and its latest viewpoints (SIMU_ZQ_INDEX). */
    private Reply securitiesHome(Call call) {
        JsonArray popular = new JsonArray();
        JsonArray featured = new JsonArray();
        List<JsonObject> all = ranked();
        for (int i = 0; i < all.size(); i++) {
            (i < 3 ? popular : featured).add(recommend(all.get(i)));
        }
        JsonArray views = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", str(a, "subName"));
            item.addProperty("title", str(a, "title"));
            item.addProperty("time", str(a, "date"));
            item.addProperty("type", str(a, "type"));
            item.addProperty("contentUrl", str(a, "url"));
            item.addProperty("imgUrl", str(a, "pic"));
            item.addProperty("playTime", "");
            item.addProperty("isV", "0");
            item.addProperty("isYx", "0");
            views.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("reqTime", java.time.LocalDateTime.now().toString());
        body.add("rqwList", popular);
        body.add("jxtjList", featured);
        body.add("zxgdList", routes.images(views));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The best performers by strategy (SIMU_V732_SIMUZQHMYJYX): a tab per strategy with its products grouped by
     * company, and the strategy's average curve (percent since the first month) against the benchmarks.
     */
    private Reply bestPerformers(Call call) {
        Map<String, List<JsonObject>> byStrategy = new java.util.LinkedHashMap<>();
        for (JsonObject p : ranked()) {
            byStrategy.computeIfAbsent(str(p, "strategy"), k -> new ArrayList<>()).add(p);
        }
        JsonArray tabs = new JsonArray();
        int n = 0;
        for (Map.Entry<String, List<JsonObject>> e : byStrategy.entrySet()) {
            List<String[]> idx = SimuManagerRoutes.index(e.getValue());
            JsonArray chart = new JsonArray();
            for (String[] point : idx) {
                JsonObject c = new JsonObject();
                c.addProperty("hbdate", dashed(point[0]));
                c.addProperty("xbmhb", pct(Double.parseDouble(point[1]) - 1));
                chart.add(c);
            }
            Map<String, JsonArray> byCompany = new java.util.LinkedHashMap<>();
            for (JsonObject p : e.getValue()) {
                List<String[]> points = nav(p);
                JsonObject f = new JsonObject();
                f.addProperty("jjjc", str(p, "name"));
                f.addProperty("jjdm", str(p, "code"));
                f.addProperty("jjjz", points.get(points.size() - 1)[1]);
                f.addProperty("jzrq", points.get(points.size() - 1)[0]);
                f.addProperty("cpfl", "6");
                f.addProperty("jjzf", pct(yearOrAll(p)));
                f.addProperty("zfwa", periodReturn(p, "hb1n") == null ? "成立以来" : "近一年");
                f.addProperty("cpcl", str(p, "strategy"));
                JsonObject c = archive.company(str(p, "company"));
                byCompany.computeIfAbsent(c == null ? "" : str(c, "name"), k -> new JsonArray()).add(f);
            }
            JsonArray companies = new JsonArray();
            for (Map.Entry<String, JsonArray> c : byCompany.entrySet()) {
                JsonObject co = new JsonObject();
                co.addProperty("jgmc", c.getKey());
                co.add("fundList", c.getValue());
                companies.add(co);
            }
            JsonObject intro = new JsonObject();
            intro.addProperty("keyWordOne", e.getKey() + "策略");
            intro.addProperty("keyWordTwo", e.getValue().size() + "只产品");
            JsonArray intros = new JsonArray();
            intros.add(intro);
            JsonObject tab = new JsonObject();
            tab.addProperty("tabId", String.valueOf(++n));
            tab.addProperty("tabName", e.getKey());
            tab.add("tabIntro", intros);
            tab.add("zstList", chart);
            tab.add("cpList", companies);
            tabs.add(tab);
        }
        JsonObject body = new JsonObject();
        body.addProperty("zstwa", "策略平均走势");
        body.add("hmyjyxList", tabs);
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- fixed income

    JsonArray fixed() {
        return routes.data.getAsJsonArray("simuFixed");
    }

    JsonObject fixedItem(JsonObject f) {
        JsonObject item = new JsonObject();
        item.addProperty("yyly", str(f, "use"));
        item.addProperty("typename", str(f, "type"));
        item.addProperty("jjdm", str(f, "code"));
        item.addProperty("jjjc", str(f, "name"));
        item.addProperty("cxqx2", str(f, "term"));
        item.addProperty("cxqx2Unit", str(f, "termUnit"));
        item.addProperty("zdrg", str(f, "minAmount"));
        item.addProperty("yzq", str(f, "term"));
        item.addProperty("yzqName", str(f, "termUnit"));
        item.addProperty("hmdp", str(f, "hmdp"));
        item.addProperty("jgjc", str(f, "issuer"));
        item.addProperty("yjgm", str(f, "scale"));
        item.addProperty("hkly", str(f, "repay"));
        item.addProperty("xtsylsString", str(f, "yield"));
        item.addProperty("buyStatusOrder", str(f, "status"));
        item.addProperty("bjjzwa", "业绩比较基准");
        return item;
    }

    /** The fixed-income home: the products on sale first, with the recommended one (SIMU_V646_TRUST_INDEX). */
    private Reply fixedHome(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : fixed()) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> str(b, "status").compareTo(str(a, "status")));
        JsonArray items = new JsonArray();
        for (JsonObject f : all) {
            items.add(fixedItem(f));
        }
        JsonArray recommended = new JsonArray();
        if (!all.isEmpty()) {
            JsonObject f = all.get(0);
            JsonObject item = new JsonObject();
            item.addProperty("jjjc", str(f, "name"));
            item.addProperty("jjdm", str(f, "code"));
            item.addProperty("syl", str(f, "yield") + "%");
            item.addProperty("sylms", "业绩比较基准");
            item.addProperty("recommendReason", str(f, "hmdp"));
            item.addProperty("isZdy", "0");
            recommended.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("isdy", "0");
        body.add("cptjList", recommended);
        body.add("productModule1", items);
        body.addProperty("module1Title", "固收精选");
        body.addProperty("module2Title", "定期理财");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Whether the user can buy a product online now (SIMU_BUY_STATUS, SmBuyStatus, read whole): a private product
     * whose simuArchive state is 正常开放, a fixed-income one on sale (status 1) or an equity one raising (status 1);
     * otherwise not, with the product's state as the tip. 1002 for an unknown user or product.
     */
    private Reply buyStatus(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String code = call.get("code");
        JsonObject fixedProduct = Routes.find(fixed(), "code", code);
        JsonObject equityProduct = Routes.find(equity().getAsJsonArray("products"), "code", code);
        String state;
        if (archive.product(code) != null) {
            state = str(archive.info(code), "state");
        } else if (fixedProduct != null) {
            state = "1".equals(str(fixedProduct, "status")) ? "正常开放" : "募集已结束";
        } else if (equityProduct != null) {
            state = "1".equals(str(equityProduct, "status")) ? "正常开放" : "投资期，暂不开放购买";
        } else {
            return Reply.normal("1002", "产品不存在", null);
        }
        boolean open = "正常开放".equals(state);
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("status", open);
        o.addProperty("timeContent", open ? "" : state);
        return Reply.json(o);
    }

    /** Each mobile's fixed-income notices by type ("1" subscribed), as set while the server runs. */
    private final Map<String, String> fixedSubscriptions = new java.util.concurrent.ConcurrentHashMap<>();

    /** The new fixed-income products notice of the user whose mobile is given (SIMU_TRUST_V628_SUBSCRIBEQUERY, type). */
    private Reply fixedSubscription(Call call) {
        if (Routes.find(routes.data.getAsJsonArray("users"), "mobile", call.get("mobile")) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", call.get("type"));
        item.addProperty("status", fixedSubscriptions.getOrDefault(call.get("mobile") + "/" + call.get("type"), "0"));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Subscribes (status 1) or cancels (0) that notice (SIMU_TRUST_V606_SUBSCRIBE; mobile, custName, status, type). */
    private Reply fixedSubscribe(Call call) {
        if (Routes.find(routes.data.getAsJsonArray("users"), "mobile", call.get("mobile")) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (!"1".equals(call.get("status")) && !"0".equals(call.get("status"))) {
            return Reply.normal("1001", "参数错误: status", null);
        }
        fixedSubscriptions.put(call.get("mobile") + "/" + call.get("type"), call.get("status"));
        JsonObject body = new JsonObject();
        body.add("common", Reply.common(Reply.OK, "成功"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The regular (fixed-term) products on sale, data.json's simuRegular (piggy6/choicenessfixedindex.htm,
     * SmFixedLicaiBody, trade): each with its yield, tags ("|"-joined), lowest amount and detail page.
     */
    private Reply regularPicks(Call call) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("simuRegular")) {
            JsonObject r = e.getAsJsonObject();
            if (!"1".equals(str(r, "status"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("productId", str(r, "code"));
            item.addProperty("productName", str(r, "name"));
            item.addProperty("yield", str(r, "yield") + "%");
            item.addProperty("yieldName", str(r, "yieldName"));
            List<String> tags = new ArrayList<>();
            r.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            item.addProperty("tag", String.join("|", tags));
            item.addProperty("minBuyAmt", str(r, "minAmount"));
            item.addProperty("productDtlPage", "https://m.standin.invalid/regular/" + str(r, "code"));
            item.addProperty("h5Key", "REGULAR_DETAIL");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("regularList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** A fixed-income product's page (SIMU_V638_TRUST_DETAIL). */
    private Reply fixedDetail(Call call) {
        JsonObject f = Routes.find(fixed(), "code", call.get("jjdm"));
        if (f == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonObject body = fixedItem(f);
        body.addProperty("mjzt", "1".equals(str(f, "status")) ? "募集中" : "已结束");
        body.addProperty("yjsm", "业绩比较基准" + str(f, "yield") + "%/年");
        body.addProperty("syfpsm", "按年付息，到期还本");
        body.addProperty("shareLink", "https://m.standin.invalid/simu/fixed/" + str(f, "code"));
        body.addProperty("discussinCount", "0");
        if (f.has("broker")) {
            body.addProperty("isqsjh", "1");
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * A fixed-income product's past yields as a curve (SIMU_V656_SIMUQSYJHBCHART): each record's date with its
     * yield (jjbh, a fraction) (the fundCode's product, oldest first).
     */
    private Reply fixedChart(Call call) {
        JsonObject f = Routes.find(fixed(), "code", call.get("fundCode"));
        if (f == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("history")) {
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(e.getAsJsonArray().get(0).getAsString()));
            item.addProperty("jjbh", String.format(Locale.ROOT, "%.4f", Double.parseDouble(e.getAsJsonArray().get(1).getAsString()) / 100));
            item.addProperty("zshb", "");
            item.addProperty("clhb", "");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        body.addProperty("zsmc", "");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * A broker product's NAV curve (SIMU_V656_SIMUQSLSJZCHART): its NAVs over the period hbqj (hb1y/hb6y the last 1/6
     * months, hb1n the last year, counted back from its last NAV; hbcl all), oldest first.
     */
    private Reply fixedNavChart(Call call) {
        JsonObject f = Routes.find(fixed(), "code", call.get("fundCode"));
        if (f == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonArray items = new JsonArray();
        if (f.has("nav")) {
            for (String[] p : SimuArchiveRoutes.navIn(f, call.get("hbqj"))) {
                JsonObject item = new JsonObject();
                item.addProperty("hbdate", dashed(p[0]));
                item.addProperty("jjjz", p[1]);
                item.addProperty("jzdw", "1");
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The share dialog's switches of a page (sourceType), with the user's adviser's card when there is one (SIMU_V728_SIMUSHAREINFOSWITCH). */
    private Reply shareSwitches(Call call) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("simuShareSwitches")) {
            if (str(e.getAsJsonObject(), "sourceType").equals(call.get("sourceType"))) {
                groups.add(Routes.pick(e.getAsJsonObject(), "title", "isMultipleChoice", "lists"));
            }
        }
        JsonObject user = call.get("consmobile").isEmpty() ? null : Routes.find(routes.data.getAsJsonArray("users"), "mobile", call.get("consmobile"));
        JsonObject adviser = user == null ? null : Routes.find(routes.data.getAsJsonArray("simuAdvisers"), "hboneNo", str(user, "hboneNo"));
        if (adviser != null) {
            JsonObject card = new JsonObject();
            card.addProperty("title", str(adviser, "consname") + " " + str(adviser, "position"));
            card.addProperty("param", "conscode=" + str(adviser, "conscode"));
            card.addProperty("isOpen", "0");
            JsonArray lists = new JsonArray();
            lists.add(card);
            JsonObject group = new JsonObject();
            group.addProperty("title", "理财师名片");
            group.addProperty("isMultipleChoice", "0");
            group.add("lists", lists);
            groups.add(group);
        }
        JsonObject body = new JsonObject();
        body.add("switchs", groups);
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- equity

    JsonObject equity() {
        return routes.data.getAsJsonObject("simuEquity");
    }

    JsonObject orgItem(JsonObject o) {
        JsonObject item = new JsonObject();
        item.addProperty("code", str(o, "code"));
        item.addProperty("jgdm", str(o, "code"));
        item.addProperty("name", str(o, "name"));
        item.addProperty("logo", "");
        item.addProperty("people", str(o, "people"));
        item.addProperty("type", str(o, "type"));
        item.addProperty("detail", str(o, "detail"));
        item.addProperty("hmdp", str(o, "hmdp"));
        return item;
    }

    JsonObject productItem(JsonObject p) {
        JsonObject org = Routes.find(equity().getAsJsonArray("orgs"), "code", str(p, "org"));
        JsonObject item = new JsonObject();
        item.addProperty("jjdm", str(p, "code"));
        item.addProperty("jjmc", str(p, "name"));
        item.addProperty("jjjc", str(p, "name"));
        item.addProperty("cxqx", str(p, "term"));
        item.addProperty("cxqxTitle", "存续期限");
        item.addProperty("ljztzje", str(p, "raised"));
        item.addProperty("ljztzjeTitle", "募集规模");
        item.addProperty("jgjc", org == null ? "" : str(org, "name"));
        item.addProperty("jgjcTitle", "管理机构");
        item.addProperty("hmdp", str(p, "hmdp"));
        item.addProperty("tjqsrq", str(p, "setup"));
        item.addProperty("xqy", str(p, "direction"));
        item.addProperty("mjzt", str(p, "status"));
        item.addProperty("tzfx", str(p, "direction"));
        return item;
    }

    JsonObject progressItem(JsonObject j, JsonObject step) {
        JsonObject item = new JsonObject();
        item.addProperty("code", str(j, "code"));
        item.addProperty("projectName", str(j, "name"));
        item.addProperty("introduce", str(j, "introduce"));
        JsonObject fund = Routes.find(equity().getAsJsonArray("products"), "code", str(j, "fund"));
        item.addProperty("relationFund", fund == null ? "" : str(fund, "name"));
        item.addProperty("processName", str(step, "name"));
        item.addProperty("processDateStr", dashed(str(step, "date")));
        item.addProperty("processDetail", str(step, "detail"));
        item.addProperty("imgUrl", "");
        return item;
    }

    /** Each project's latest step, the newest first. */
    List<JsonObject> latestSteps() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : equity().getAsJsonArray("projects")) {
            JsonObject j = e.getAsJsonObject();
            JsonArray steps = j.getAsJsonArray("progress");
            out.add(progressItem(j, steps.get(steps.size() - 1).getAsJsonObject()));
        }
        out.sort((a, b) -> str(b, "processDateStr").compareTo(str(a, "processDateStr")));
        return out;
    }

    /** The equity home: its products, institutions and projects' latest steps (SIMU_NEW_VCPEINDEX). */
    private Reply equityHome(Call call) {
        JsonArray products = new JsonArray();
        for (JsonElement e : equity().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("bq", str(p, "direction"));
            item.addProperty("ljztzje", str(p, "raised"));
            item.addProperty("xqy", str(p, "hmdp"));
            item.addProperty("url", "");
            products.add(item);
        }
        JsonArray orgs = new JsonArray();
        for (JsonElement e : equity().getAsJsonArray("orgs")) {
            orgs.add(orgItem(e.getAsJsonObject()));
        }
        JsonArray steps = new JsonArray();
        latestSteps().forEach(steps::add);
        JsonObject body = new JsonObject();
        body.add("productList", products);
        body.add("organizationList", orgs);
        body.add("processList", steps);
        body.add("iconList", new JsonArray());
        body.add("zxList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The institutions of an industry (hy) and kind (jgxz, VC/PE), paged (SIMU_VCPE_ORGANIZATION_LIST). */
    private Reply equityOrgs(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : equity().getAsJsonArray("orgs")) {
            JsonObject o = e.getAsJsonObject();
            if ((call.get("hy").isEmpty() || call.get("hy").equals(str(o, "industry")))
                    && (call.get("jgxz").isEmpty() || call.get("jgxz").equalsIgnoreCase(str(o, "type")))) {
                items.add(orgItem(o));
            }
        }
        JsonObject body = new JsonObject();
        body.add("infoList", page(items, parseInt(call.get("page"), 1), parseInt(call.get("perPage"), 20)));
        body.addProperty("totalNum", String.valueOf(items.size()));
        // SimuStockOrgList is read whole, not from a code/body envelope
        return Reply.json(body);
    }

    /** An institution with its products and the projects they hold (SIMU_V606_ORGANIZATION_DETAIL). */
    private Reply equityOrg(Call call) {
        JsonObject o = Routes.find(equity().getAsJsonArray("orgs"), "code", call.get("code"));
        if (o == null) {
            return Reply.normal("1002", "机构不存在", null);
        }
        JsonArray funds = new JsonArray();
        for (JsonElement e : equity().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(o, "code").equals(str(p, "org"))) {
                JsonObject item = new JsonObject();
                item.addProperty("jjdm", str(p, "code"));
                item.addProperty("jjmc", str(p, "name"));
                item.addProperty("jjjc", str(p, "name"));
                item.addProperty("cxqx", str(p, "term"));
                item.addProperty("qgje", str(p, "minAmount") + "万");
                item.addProperty("jgjc", str(o, "name"));
                item.addProperty("mjztname", "1".equals(str(p, "status")) ? "募集中" : "投资期");
                item.addProperty("hmdp", str(p, "hmdp"));
                funds.add(item);
            }
        }
        JsonObject info = orgItem(o);
        JsonObject body = new JsonObject();
        body.add("organizationInfo", info);
        body.add("zdProductList", funds);
        body.add("peopleList", new JsonArray());
        body.add("videoList", new JsonArray());
        body.add("newsList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products by raising status (mjzt, 1 raising, 2 investing) and setup year, paged (SIMU_VCPE_PRODUCT_LIST). */
    private Reply equityProducts(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : equity().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if ((call.get("mjzt").isEmpty() || call.get("mjzt").equals(str(p, "status")))
                    && (call.get("year").isEmpty() || str(p, "setup").startsWith(call.get("year")))) {
                items.add(productItem(p));
            }
        }
        JsonObject body = new JsonObject();
        body.add("infoList", page(items, parseInt(call.get("page"), 1), parseInt(call.get("perPage"), 20)));
        body.addProperty("totalNum", String.valueOf(items.size()));
        // SimuStockProductList is read whole, not from a code/body envelope
        return Reply.json(body);
    }

    /** An equity product's page with its institution (SIMU_V606_PRODUCT_DETAIL). */
    private Reply equityProduct(Call call) {
        JsonObject p = Routes.find(equity().getAsJsonArray("products"), "code", call.get("code"));
        if (p == null) {
            return Reply.normal("1002", "产品不存在", null);
        }
        JsonObject info = productItem(p);
        info.addProperty("cplx", "股权投资");
        info.addProperty("jgdm", str(p, "org"));
        info.addProperty("jjjj", str(p, "direction"));
        JsonObject o = Routes.find(equity().getAsJsonArray("orgs"), "code", str(p, "org"));
        JsonObject org = new JsonObject();
        if (o != null) {
            org.addProperty("name", str(o, "name"));
            org.addProperty("code", str(o, "code"));
            org.addProperty("people", str(o, "people"));
            org.addProperty("type", str(o, "type"));
            org.addProperty("desc", str(o, "detail"));
        }
        JsonArray focus = new JsonArray();
        focus.add(str(p, "direction"));
        JsonObject body = new JsonObject();
        body.add("productInfo", info);
        body.add("organizationInfo", org);
        body.add("tzclList", focus);
        body.addProperty("jyxz", "合格投资者，起投" + str(p, "minAmount") + "万");
        body.addProperty("discussinCount", "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The projects' latest steps, the newest first, paged (SIMU_V628_PROJECTLIST). */
    private Reply projects(Call call) {
        List<JsonObject> items = latestSteps();
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A project with all its steps, newest first, and the institutions in it (SIMU_V628_PROJECTDETAIL). */
    private Reply project(Call call) {
        JsonObject j = Routes.find(equity().getAsJsonArray("projects"), "code", call.get("code"));
        if (j == null) {
            return Reply.normal("1002", "项目不存在", null);
        }
        JsonArray steps = new JsonArray();
        JsonArray all = j.getAsJsonArray("progress");
        for (int i = all.size() - 1; i >= 0; i--) {
            steps.add(progressItem(j, all.get(i).getAsJsonObject()));
        }
        JsonArray orgs = new JsonArray();
        for (JsonElement code : j.getAsJsonArray("orgs")) {
            JsonObject o = Routes.find(equity().getAsJsonArray("orgs"), "code", code.getAsString());
            if (o != null) {
                orgs.add(orgItem(o));
            }
        }
        JsonObject fund = Routes.find(equity().getAsJsonArray("products"), "code", str(j, "fund"));
        JsonObject body = new JsonObject();
        body.addProperty("projectName", str(j, "name"));
        body.addProperty("introduce", str(j, "introduce"));
        body.addProperty("relationFund", fund == null ? "" : str(fund, "name"));
        body.addProperty("companyIntroduce", str(j, "company"));
        body.add("progressList", steps);
        body.add("jgList", orgs);
        body.addProperty("shareUrl", "https://m.standin.invalid/simu/project/" + str(j, "code"));
        body.addProperty("plNum", "0");
        body.addProperty("dzNum", String.valueOf(routes.likes(str(j, "dzNum"), str(j, "code"), "1")));
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- search

    JsonObject searchItem(String id, String code, String name, String type, String classType) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("tscode", code);
        item.addProperty("tsname", name);
        item.addProperty("tsshortName", name);
        item.addProperty("tsType", type);
        item.addProperty("classType", classType);
        return item;
    }

    /**
     * The private-fund search (S_SEARCHDATA_NEW): the products (with their latest NAV and one-year return),
     * managers, companies, articles and videos whose name, code or title holds q, and the questions, each kind
     * paged (page, perPage), with its count and whether there is more.
     */
    private Reply search(Call call) {
        String q = call.get("q").trim();
        int page = parseInt(call.get("page"), 1);
        int size = parseInt(call.get("perPage"), 20);
        List<JsonObject> funds = new ArrayList<>();
        for (JsonObject p : analysis.products()) {
            if (!q.isEmpty() && (holds(str(p, "name"), q) || holds(str(p, "code"), q))) {
                List<String[]> points = nav(p);
                JsonObject item = searchItem(str(p, "code"), str(p, "code"), str(p, "name"), "6", "smjj");
                item.addProperty("zxjz", points.get(points.size() - 1)[1]);
                item.addProperty("jzrq", points.get(points.size() - 1)[0]);
                item.addProperty("zf1n", periodReturn(p, "hb1n") == null ? "" : pct(periodReturn(p, "hb1n")));
                item.addProperty("zfcl", pct(Routes.navReturn(p)));
                item.addProperty("tzcl", str(p, "strategy"));
                funds.add(item);
            }
        }
        List<JsonObject> managers = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("managers")) {
            JsonObject m = e.getAsJsonObject();
            if (!q.isEmpty() && holds(str(m, "name"), q) && !archive.managedProducts(str(m, "code")).isEmpty()) {
                managers.add(searchItem(str(m, "code"), str(m, "code"), str(m, "name"), "jl", "smjl"));
            }
        }
        List<JsonObject> companies = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!q.isEmpty() && holds(str(c, "name"), q)) {
                companies.add(searchItem(str(c, "code"), str(c, "code"), str(c, "name"), "gs", "smgs"));
            }
        }
        JsonArray news = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!q.isEmpty() && holds(str(a, "title"), q)) {
                JsonObject item = searchItem(str(a, "id"), str(a, "id"), str(a, "title"), str(a, "type"), "smzx");
                item.addProperty("url", str(a, "url"));
                item.addProperty("last_modified", str(a, "date"));
                news.add(item);
            }
        }
        JsonArray videos = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!q.isEmpty() && holds(str(v, "title"), q)) {
                JsonObject item = searchItem(str(v, "id"), str(v, "id"), str(v, "title"), "SP", "smsp");
                item.addProperty("url", str(v, "url"));
                videos.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("smjjContent", page(funds, page, size));
        body.addProperty("smjjContentTotalCount", String.valueOf(funds.size()));
        body.addProperty("sfgdsmjjContent", funds.size() > page * size);
        body.add("smjlContent", page(managers, page, size));
        body.addProperty("smjlContentTotalCount", String.valueOf(managers.size()));
        body.addProperty("sfgdsmjlContent", managers.size() > page * size);
        body.add("smgsContent", page(companies, page, size));
        body.addProperty("smgsContentTotalCount", String.valueOf(companies.size()));
        body.addProperty("sfgdsmgsContent", companies.size() > page * size);
        body.add("smzxContent", news);
        body.add("smspContent", videos);
        body.addProperty("totalCount", String.valueOf(funds.size() + managers.size() + companies.size() + news.size() + videos.size()));
        // SmSearchResultData is read whole, not from a code/body envelope
        return Reply.json(body);
    }
}
