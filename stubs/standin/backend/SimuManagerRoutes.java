/*
 * The stand-in backend's private-fund manager pages (stands for the content server's manager, company and Q&A
 * pages): a manager's scores, index, peer scatter, monthly spread, funds and videos; a company's page and funds;
 * the questions and answers (per product, manager or company, hot, searched, one's own, reminders), asking a
 * question, and the round tables. Computed from data.json's managers, companies, simuProducts, simuArchive
 * (products' managers, companies' facts, videos, questions, roundTables) and the call.
 *
 * A manager's index is the equal-weight average of the NAVs of the products simuArchive names them on, each
 * taken relative to its first NAV; the peers' index is the same over all private products. Scores (60 to 95)
 * rank a manager among the managers that run a product: return (annual return of the index), risk control
 * (its volatility, lower better), scale (products run), stability (share of rising months) and experience
 * (years since they started). A question asked here is kept for the stand-in's run. An answer's likes add those
 * kept in Routes.likes (MAIN_STATISTICANALYSE), with the user's own (isThum).
 *
 * Kept per user while the server runs, and shown by the pages that read them next: the questions and round tables
 * collected (SIMU_V656_QUESTIONCOLLECT: isSc, the Q&A centre's SC list), the subjects whose questions are followed
 * (SIMU_V634_QUESTIONFOCUS: isFocus, the centre's attention list; a subject the user asked about is followed until
 * unfollowed), the options voted for (SIMU_V642_VOTE: the vote's counts, shares and the user's own marks, on the
 * question that carries the vote, in the hot list's vote and on the topic detail whose vote it is), the answers
 * written (SIMU_V624_ADDANSWER: waiting for review, listed first among the question's or round table's answers to
 * their writer only) and the pictures uploaded for them (SIMU_V648_ASKUPLOADPICTURE, served back at the address it
 * answers).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.backend.SimuAnalysisRoutes.countUp;
import static standin.backend.SimuAnalysisRoutes.drawdowns;
import static standin.backend.SimuAnalysisRoutes.mean;
import static standin.backend.SimuAnalysisRoutes.pct;
import static standin.backend.SimuAnalysisRoutes.stepReturns;
import static standin.backend.SimuArchiveRoutes.dashed;
import static standin.backend.SimuArchiveRoutes.day;
import static standin.backend.SimuArchiveRoutes.nav;
import static standin.backend.SimuArchiveRoutes.page;
import static standin.backend.SimuArchiveRoutes.parseInt;
import static standin.backend.SimuArchiveRoutes.periodReturn;
import static standin.backend.SimuArchiveRoutes.riskOf;
import static standin.backend.SimuArchiveRoutes.str;

final class SimuManagerRoutes {

    private final Routes routes;
    private final SimuArchiveRoutes archive;
    private int asked;
    /** The questions and round tables each user collected. */
    private final Map<String, Set<String>> collected = new ConcurrentHashMap<>();
    /** Each vote's voters with the options each chose. */
    private final Map<String, Map<String, List<String>>> voted = new ConcurrentHashMap<>();
    /** The answers written here, by question or round table, newest first. */
    private final Map<String, List<JsonObject>> written = new ConcurrentHashMap<>();
    /** The pictures uploaded for answers, by number from 1: content type and bytes. */
    private final List<Object[]> pictures = new ArrayList<>();

    SimuManagerRoutes(Routes routes, SimuArchiveRoutes archive) {
        this.routes = routes;
        this.archive = archive;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V736_MANAGERSCORE", this::managerScore);
        endpoints.put("SIMU_V736_MANAGERZS", this::managerIndex);
        endpoints.put("SIMU_V736_SIMUMANAGERFXSY", this::managerScatter);
        endpoints.put("SIMU_V736_SIMUMANAGERYDHBFB", this::managerMonthSpread);
        endpoints.put("SIMU_V736_SMCXFUNDLIST", this::funds);
        endpoints.put("SIMU_V736_SMLYRLLIST", this::roadshows);
        endpoints.put("SIMU_V736_COMAPANY", this::company);
        endpoints.put("SIMU_V706_QUESTIONINFO", this::questionInfo);
        endpoints.put("SIMU_V632_SMHOTQUESTIONLIST", this::hotQuestions);
        endpoints.put("SIMU_V632_SMHOTQUESTIONPRODUCTLIST", this::questionProducts);
        endpoints.put("SIMU_V656_SIMUMANAGERQUESTIONLIST", call -> subjectQuestions(call, call.get("jldm"), true));
        endpoints.put("SIMU_V656_SIMUCOMPANYQUESTIONLIST", call -> subjectQuestions(call, call.get("gsdm"), false));
        endpoints.put("SIMU_V624_ADDQUESTION", this::addQuestion);
        endpoints.put("SIMU_V706_SIMUWDHOTSEARCH", this::searchHints);
        endpoints.put("HOT_QUESTION_SEARCH", this::searchQuestions);
        endpoints.put("SIMU_V648_ASKUSERCENTER", this::myQuestions);
        endpoints.put("SIMU_V706_QUESTIONCARD", this::questionCards);
        endpoints.put("MEMBER_QUESTION_REMINDLIST", this::reminders);
        endpoints.put("SIMU_V642_HOTQUESTION", this::votes);
        endpoints.put("SIMU_V624_QUESTIONDATA", this::latestQuestion);
        endpoints.put("SIMU_V710_YZHLIST", this::roundTables);
        endpoints.put("SIMU_V706_YZHINFO", this::roundTable);
        endpoints.put("SIMU_V656_QUESTIONCOLLECT", this::collect);
        endpoints.put("SIMU_V634_QUESTIONFOCUS", this::follow);
        endpoints.put("SIMU_V642_VOTE", this::vote);
        endpoints.put("SIMU_V624_ADDANSWER", this::addAnswer);
        endpoints.put("SIMU_V648_ASKUPLOADPICTURE", this::picture);
    }

    // ---- managers

    List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The equal-weight index of products' NAVs (each relative to its first), on the dates all of them have. */
    static List<String[]> index(List<JsonObject> products) {
        List<String[]> out = new ArrayList<>();
        if (products.isEmpty()) {
            return out;
        }
        List<Map<String, Double>> navs = new ArrayList<>();
        for (JsonObject p : products) {
            Map<String, Double> m = new LinkedHashMap<>();
            List<String[]> points = nav(p);
            double first = Double.parseDouble(points.get(0)[1]);
            for (String[] point : points) {
                m.put(point[0], Double.parseDouble(point[1]) / first);
            }
            navs.add(m);
        }
        for (String[] point : nav(products.get(0))) {
            double sum = 0;
            int n = 0;
            for (Map<String, Double> m : navs) {
                if (m.containsKey(point[0])) {
                    sum += m.get(point[0]);
                    n++;
                }
            }
            if (n == navs.size()) {
                out.add(new String[]{point[0], String.format(Locale.ROOT, "%.6f", sum / n)});
            }
        }
        return out;
    }

    JsonObject manager(String code) {
        return archive.manager(code);
    }

    /** The managers that run at least one product. */
    List<JsonObject> activeManagers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("managers")) {
            if (!archive.managedProducts(str(e.getAsJsonObject(), "code")).isEmpty()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A manager's five measures: annual return, volatility, products, share of rising months, years. */
    double[] measures(JsonObject m) {
        List<JsonObject> own = archive.managedProducts(str(m, "code"));
        List<String[]> idx = index(own);
        double[] r = riskOf(idx);
        List<Double> months = new ArrayList<>(stepReturns(idx, 6).values());
        double years = ChronoUnit.DAYS.between(LocalDate.parse(str(m, "since")), LocalDate.now()) / 365.0;
        return new double[]{r[3], r[0], own.size(), countUp(months) / (double) Math.max(1, months.size()), years};
    }

    /** Scores 60-95 of each measure for every active manager, by rank (volatility: lower is better). */
    Map<String, double[]> scores() {
        List<JsonObject> all = activeManagers();
        Map<String, double[]> measures = new LinkedHashMap<>();
        for (JsonObject m : all) {
            measures.put(str(m, "code"), measures(m));
        }
        Map<String, double[]> out = new LinkedHashMap<>();
        for (Map.Entry<String, double[]> e : measures.entrySet()) {
            double[] s = new double[5];
            for (int k = 0; k < 5; k++) {
                int better = 0;
                for (double[] other : measures.values()) {
                    better += (k == 1 ? other[k] < e.getValue()[k] : other[k] > e.getValue()[k]) ? 1 : 0;
                }
                s[k] = 95 - 35.0 * better / Math.max(1, measures.size() - 1);
            }
            out.put(e.getKey(), s);
        }
        return out;
    }

    static String one(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private static Reply noManager() {
        return Reply.normal("1002", "基金经理不存在", null);
    }

    /** The manager's scores, overall score and its rank among the active managers, with their averages (SIMU_V736_MANAGERSCORE). */
    private Reply managerScore(Call call) {
        JsonObject m = manager(call.get("rydm"));
        if (m == null) {
            return noManager();
        }
        Map<String, double[]> all = scores();
        JsonObject body = new JsonObject();
        double[] own = all.get(str(m, "code"));
        if (own != null) {
            double total = mean(toList(own));
            int rank = 1;
            double[] avg = new double[5];
            for (double[] s : all.values()) {
                rank += mean(toList(s)) > total ? 1 : 0;
                for (int k = 0; k < 5; k++) {
                    avg[k] += s[k] / all.size();
                }
            }
            body.addProperty("hmzhpf", one(total));
            body.addProperty("hmzhpfpm", String.valueOf(rank));
            body.addProperty("hmzhpfzs", String.valueOf(all.size()));
            String[] names = {"csynlpf", "kfxnlpf", "glgmpf", "yjwdxpf", "cyjyzpf"};
            for (int k = 0; k < 5; k++) {
                body.addProperty(names[k], one(own[k]));
                body.addProperty(names[k] + "pj", one(avg[k]));
            }
        }
        String last = lastDay(archive.managedProducts(str(m, "code")));
        body.addProperty("jlbxjd", last.isEmpty() ? "" : "数据截至" + dashed(last));
        body.addProperty("pfjd", last.isEmpty() ? "" : "评分截至" + dashed(last));
        return Reply.normal(Reply.OK, "成功", body);
    }

    static List<Double> toList(double[] values) {
        List<Double> out = new ArrayList<>();
        for (double v : values) {
            out.add(v);
        }
        return out;
    }

    static String lastDay(List<JsonObject> products) {
        String last = "";
        for (JsonObject p : products) {
            List<String[]> points = nav(p);
            String d = points.get(points.size() - 1)[0];
            last = d.compareTo(last) > 0 ? d : last;
        }
        return last;
    }

    /**
     * The manager's index against all private products' (SIMU_V736_MANAGERZS): type 1 the cumulative returns
     * (percent), type 2 the drawdowns (percent), with both indexes' annual return, volatility, Sharpe, deepest
     * drawdown and its days.
     */
    private Reply managerIndex(Call call) {
        JsonObject m = manager(call.get("rydm"));
        if (m == null) {
            return noManager();
        }
        List<String[]> own = index(archive.managedProducts(str(m, "code")));
        if (own.size() < 2) {
            return Reply.normal("1002", "暂无数据", null);
        }
        List<String[]> peers = index(products());
        Map<String, Double> peerByDay = new LinkedHashMap<>();
        for (String[] p : peers) {
            peerByDay.put(p[0], Double.parseDouble(p[1]));
        }
        boolean drawdown = "2".equals(call.get("type"));
        List<Double> dd = drawdowns(own);
        List<Double> pdd = drawdowns(peers);
        Map<String, Double> peerDd = new LinkedHashMap<>();
        for (int i = 0; i < peers.size(); i++) {
            peerDd.put(peers.get(i)[0], pdd.get(i));
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < own.size(); i++) {
            String d = own.get(i)[0];
            JsonObject item = new JsonObject();
            item.addProperty("hbdate", dashed(d));
            if (drawdown) {
                item.addProperty("data", pct(dd.get(i)));
                item.addProperty("pjData", peerDd.containsKey(d) ? pct(peerDd.get(d)) : "");
            } else {
                item.addProperty("data", pct(Double.parseDouble(own.get(i)[1]) - 1));
                item.addProperty("pjData", peerByDay.containsKey(d) ? pct(peerByDay.get(d) - 1) : "");
            }
            items.add(item);
        }
        double[] r = riskOf(own);
        double[] pr = riskOf(peers);
        int trough = 0;
        for (int i = 0; i < dd.size(); i++) {
            trough = dd.get(i) < dd.get(trough) ? i : trough;
        }
        int peak = trough;
        while (peak > 0 && dd.get(peak) < 0) {
            peak--;
        }
        JsonObject body = new JsonObject();
        body.addProperty("managerName", str(m, "name"));
        body.addProperty("nhsyl", pct(r[3]));
        body.addProperty("nhsylpj", pct(pr[3]));
        body.addProperty("nhbdl", pct(r[0]));
        body.addProperty("nhbdlpj", pct(pr[0]));
        body.addProperty("xpbl", String.format(Locale.ROOT, "%.2f", r[2]));
        body.addProperty("xpblpj", String.format(Locale.ROOT, "%.2f", pr[2]));
        body.addProperty("zdhc", pct(r[1]));
        body.addProperty("zdhcpj", pct(pr[1]));
        body.addProperty("zdhchfsj", recoveryDays(own, dd, trough));
        body.addProperty("zdhchfsjpj", "");
        body.addProperty("zdhcStartDate", dashed(own.get(peak)[0]));
        body.addProperty("zdhcEndDate", dashed(own.get(trough)[0]));
        body.addProperty("zsbzfw", "统计区间：" + dashed(own.get(0)[0]) + "至" + dashed(own.get(own.size() - 1)[0]));
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    static String recoveryDays(List<String[]> points, List<Double> dd, int trough) {
        for (int i = trough; i < dd.size() && dd.get(trough) < 0; i++) {
            if (dd.get(i) >= 0) {
                return ChronoUnit.DAYS.between(day(points.get(trough)[0]), day(points.get(i)[0])) + "天";
            }
        }
        return "";
    }

    private JsonObject scatterItem(JsonObject p, String period, boolean flagship) {
        double[] r = riskOf(SimuArchiveRoutes.navIn(p, period));
        JsonObject item = new JsonObject();
        item.addProperty("fundCode", str(p, "code"));
        item.addProperty("fundName", str(p, "name"));
        item.addProperty("isqj", flagship ? "1" : "0");
        item.addProperty("sfzs", "0");
        item.addProperty("nhsyl", r == null ? "" : pct(r[3]));
        item.addProperty("nhbdl", r == null ? "" : pct(r[0]));
        return item;
    }

    /** Annual return and volatility of each of a list of products (its first the flagship), with averages. */
    JsonObject scatter(List<JsonObject> own) {
        JsonArray items = new JsonArray();
        List<Double> ownRet = new ArrayList<>();
        List<Double> ownVol = new ArrayList<>();
        for (int i = 0; i < own.size(); i++) {
            double[] r = riskOf(nav(own.get(i)));
            items.add(scatterItem(own.get(i), "hbcl", i == 0));
            ownRet.add(r[3]);
            ownVol.add(r[0]);
        }
        List<Double> allRet = new ArrayList<>();
        List<Double> allVol = new ArrayList<>();
        for (JsonObject p : products()) {
            double[] r = riskOf(nav(p));
            allRet.add(r[3]);
            allVol.add(r[0]);
        }
        JsonObject body = new JsonObject();
        body.addProperty("nhsylqxpj", pct(mean(ownRet)));
        body.addProperty("nhbdlqxpj", pct(mean(ownVol)));
        body.addProperty("nhsyltzpj", pct(mean(allRet)));
        body.addProperty("nhbdltzpj", pct(mean(allVol)));
        body.add("fundArray", items);
        body.addProperty("text", "旗下" + own.size() + "只产品平均年化收益率" + pct(mean(ownRet)) + "%，平均年化波动率" + pct(mean(ownVol)) + "%");
        return body;
    }

    /** The manager's products' annual return and volatility since their start, with averages (SIMU_V736_SIMUMANAGERFXSY). */
    private Reply managerScatter(Call call) {
        JsonObject m = manager(call.get("rydm"));
        if (m == null) {
            return noManager();
        }
        return Reply.normal(Reply.OK, "成功", scatter(archive.managedProducts(str(m, "code"))));
    }

    /** How many of the manager's products' returns fell in each band in a month (yyyy-MM, the latest by default) (SIMU_V736_SIMUMANAGERYDHBFB). */
    private Reply managerMonthSpread(Call call) {
        JsonObject m = manager(call.get("rydm"));
        if (m == null) {
            return noManager();
        }
        List<JsonObject> own = archive.managedProducts(str(m, "code"));
        List<String> months = new ArrayList<>();
        for (JsonObject p : own) {
            for (String month : stepReturns(nav(p), 6).keySet()) {
                if (!months.contains(month)) {
                    months.add(month);
                }
            }
        }
        months.sort((a, b) -> b.compareTo(a));
        String asked = call.get("month").replace("-", "");
        String month = months.contains(asked) ? asked : months.isEmpty() ? "" : months.get(0);
        List<Double> returns = new ArrayList<>();
        for (JsonObject p : own) {
            Double r = stepReturns(nav(p), 6).get(month);
            if (r != null) {
                returns.add(r);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < SimuAnalysisRoutes.SPREAD.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("ydhbqj", SimuAnalysisRoutes.SPREAD_NAMES[i]);
            item.addProperty("jjydhbNum", String.valueOf(SimuAnalysisRoutes.inBand(returns, SimuAnalysisRoutes.SPREAD[i])));
            items.add(item);
        }
        JsonArray monthList = new JsonArray();
        for (String mo : months) {
            JsonObject item = new JsonObject();
            item.addProperty("month", mo.substring(0, 4) + "-" + mo.substring(4));
            monthList.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ydhbfbText", month.isEmpty() ? "" : "旗下" + returns.size() + "只产品" + month.substring(0, 4) + "年" + Integer.parseInt(month.substring(4)) + "月收益分布");
        body.add("dataArray", items);
        body.add("monthArray", monthList);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products of a company (simuProducts' company). */
    List<JsonObject> companyProducts(String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products()) {
            if (code.equals(str(p, "company"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A manager's (type 1) or company's (type 2) products with their latest NAV, paged (SIMU_V736_SMCXFUNDLIST). */
    private Reply funds(Call call) {
        boolean company = "2".equals(call.get("type"));
        String code = call.get("code");
        if (company ? archive.company(code) == null : manager(code) == null) {
            return Reply.normal("1002", company ? "公司不存在" : "基金经理不存在", null);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : company ? companyProducts(code) : archive.managedProducts(code)) {
            List<String[]> points = nav(p);
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("cpfl", "6");
            item.addProperty("jjjz", points.get(points.size() - 1)[1]);
            item.addProperty("jzrq", points.get(points.size() - 1)[0]);
            item.addProperty("isNew", false);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The roadshow videos of a manager's products (type 1) or of a company (type 2), newest first (SIMU_V736_SMLYRLLIST). */
    private Reply roadshows(Call call) {
        boolean company = "2".equals(call.get("type"));
        String code = call.get("code");
        List<String> funds = new ArrayList<>();
        for (JsonObject p : company ? companyProducts(code) : archive.managedProducts(code)) {
            funds.add(str(p, "code"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : archive.archive().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (funds.contains(str(v, "fundCode")) || (company && code.equals(str(v, "company")))) {
                JsonObject item = new JsonObject();
                item.addProperty("contentId", str(v, "id"));
                item.addProperty("type", "SP");
                item.addProperty("status", str(v, "status"));
                item.addProperty("title", str(v, "title"));
                item.addProperty("imgUrl", str(v, "pic"));
                item.addProperty("time", str(v, "start"));
                item.addProperty("playTime", str(v, "clicks"));
                item.addProperty("url", str(v, "url"));
                items.add(item);
            }
        }
        items.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", routes.images(list));
        return Reply.normal(Reply.OK, "成功", body);
    }

    JsonObject companyFacts(String code) {
        JsonObject all = archive.archive().getAsJsonObject("companies");
        return all.has(code) ? all.getAsJsonObject(code) : new JsonObject();
    }

    /**
     * A company's page (SIMU_V736_COMAPANY): its facts, its flagship (the product with the best return since
     * its start) with the one-year return, its viewpoints, its managers with their scores, and its products'
     * annual returns and volatilities.
     */
    private Reply company(Call call) {
        String code = call.get("gsdm");
        JsonObject c = archive.company(code);
        if (c == null) {
            return Reply.normal("1002", "公司不存在", null);
        }
        JsonObject facts = companyFacts(code);
        List<JsonObject> own = companyProducts(code);
        own.sort((a, b) -> Double.compare(Routes.navReturn(b), Routes.navReturn(a)));
        JsonObject body = new JsonObject();
        body.addProperty("gsqc", str(facts, "fullName").isEmpty() ? str(c, "name") : str(facts, "fullName"));
        body.addProperty("gsjc", str(c, "name"));
        body.addProperty("gsdm", code);
        body.addProperty("summary", str(facts, "summary"));
        int questions = 0;
        for (JsonObject p : own) {
            questions += archive.ofFund("questions", str(p, "code")).size();
        }
        questions += archive.ofFund("questions", code).size();
        body.addProperty("questionNum", String.valueOf(questions));
        body.addProperty("discussionCount", String.valueOf(questions));
        if (!own.isEmpty()) {
            JsonObject flagship = own.get(0);
            List<String[]> points = nav(flagship);
            body.addProperty("zyjjdm", str(flagship, "code"));
            body.addProperty("zyjjjc", str(flagship, "name"));
            body.addProperty("zyjjjjjz", points.get(points.size() - 1)[1]);
            Double year = periodReturn(flagship, "hb1n");
            body.addProperty("zyjjhb1n", year == null ? "" : pct(year));
        }
        body.addProperty("hmdp", str(facts, "summary"));
        List<JsonObject> managers = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("managers")) {
            if (code.equals(str(e.getAsJsonObject(), "company"))) {
                managers.add(e.getAsJsonObject());
            }
        }
        JsonObject jbxx = new JsonObject();
        jbxx.addProperty("clrq", str(c, "founded").replace("-", ""));
        jbxx.addProperty("frdb", str(facts, "legalRep"));
        jbxx.addProperty("zczb", str(facts, "capital"));
        jbxx.addProperty("qxjl", String.valueOf(managers.size()));
        jbxx.addProperty("gljj", String.valueOf(own.size()));
        jbxx.addProperty("cxjj", String.valueOf(own.size()));
        jbxx.addProperty("bahm", str(facts, "recordNo"));
        jbxx.addProperty("glgm", str(facts, "scale"));
        body.add("jbxx", jbxx);
        JsonArray views = new JsonArray();
        if (facts.has("viewpoints")) {
            for (JsonElement e : facts.getAsJsonArray("viewpoints")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("time", str(v, "time"));
                item.addProperty("title", str(v, "title"));
                item.addProperty("contentType", "ZX");
                item.addProperty("contentUrl", str(v, "url"));
                item.addProperty("summary", str(v, "summary"));
                views.add(item);
            }
        }
        body.add("scgd", views);
        Map<String, double[]> scores = scores();
        JsonArray list = new JsonArray();
        for (JsonObject m : managers) {
            JsonObject item = new JsonObject();
            item.addProperty("iconUrl", "");
            item.addProperty("name", str(m, "name"));
            item.addProperty("jldm", str(m, "code"));
            double[] s = scores.get(str(m, "code"));
            item.addProperty("hmpf", s == null ? "" : one(mean(toList(s))));
            item.addProperty("sfhx", "1");
            item.addProperty("rsmnx", String.valueOf(ChronoUnit.YEARS.between(LocalDate.parse(str(m, "since")), LocalDate.now())));
            List<String[]> idx = index(archive.managedProducts(str(m, "code")));
            item.addProperty("rsmhb", idx.size() < 2 ? "" : pct(Double.parseDouble(idx.get(idx.size() - 1)[1]) - 1));
            list.add(item);
        }
        body.add("managerList", list);
        JsonObject spread = scatter(own);
        JsonObject qxjjfx = new JsonObject();
        qxjjfx.addProperty("nhsylAvg", str(spread, "nhsylqxpj"));
        qxjjfx.addProperty("nhbdlAvg", str(spread, "nhbdlqxpj"));
        qxjjfx.addProperty("text", str(spread, "text"));
        qxjjfx.add("fxsyList", spread.getAsJsonArray("fundArray"));
        body.add("qxjjfx", qxjjfx);
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- questions

    /** The product, manager or company a question was asked about (its fundCode), as name and code. */
    String[] subjectOf(JsonObject q) {
        String code = str(q, "fundCode");
        JsonObject p = archive.product(code);
        if (p != null) {
            return new String[]{str(p, "name"), code};
        }
        JsonObject m = manager(code);
        if (m != null) {
            return new String[]{str(m, "name"), code};
        }
        JsonObject c = archive.company(code);
        return new String[]{c == null ? "" : str(c, "name"), code};
    }

    /** The questions the lists show, newest first: those asked here wait for review (checkStatus 0) and show only to their asker. */
    List<JsonObject> questions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : archive.archive().getAsJsonArray("questions")) {
            if (!"0".equals(str(e.getAsJsonObject(), "checkStatus"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    JsonObject question(String id) {
        return Routes.find(archive.archive().getAsJsonArray("questions"), "id", id);
    }

    /** A question as the hot and own lists show it, with its first answer. */
    JsonObject hotItem(JsonObject q) {
        String[] subject = subjectOf(q);
        JsonArray answers = q.getAsJsonArray("answers");
        JsonObject item = new JsonObject();
        item.addProperty("jjdm", subject[1]);
        item.addProperty("jjjc", subject[0]);
        item.addProperty("cpfl", "6");
        item.addProperty("questionId", str(q, "id"));
        item.addProperty("question", str(q, "content"));
        item.addProperty("questionContent", str(q, "content"));
        String answer = answers.size() == 0 ? "" : str(answers.get(0).getAsJsonObject(), "content");
        item.addProperty("answer", answer);
        item.addProperty("answerContent", answer);
        item.addProperty("source", "1");
        item.addProperty("istj", "0");
        item.addProperty("istop", "0");
        item.addProperty("isjx", answers.size() > 0 ? "1" : "0");
        item.addProperty("ansNum", String.valueOf(answers.size()));
        int thums = 0;
        for (JsonElement a : answers) {
            thums += routes.likes(str(a.getAsJsonObject(), "thum"), str(a.getAsJsonObject(), "id"), "1");
        }
        item.addProperty("ztNum", String.valueOf(thums));
        item.addProperty("checkStatus", str(q, "checkStatus").isEmpty() ? "1" : str(q, "checkStatus"));
        item.addProperty("updTime", str(q, "time"));
        return item;
    }

    /** An answer with its likes (data.json's thum and those kept in Routes.likes) and whether the user likes it. */
    JsonObject answerItem(JsonObject a, String hboneNo) {
        JsonObject item = new JsonObject();
        item.addProperty("answerId", str(a, "id"));
        item.addProperty("answerContent", str(a, "content"));
        item.addProperty("answerTime", str(a, "time"));
        item.addProperty("thumCount", String.valueOf(routes.likes(str(a, "thum"), str(a, "id"), "1")));
        item.addProperty("answererName", str(a, "name"));
        item.addProperty("isEvlavo", str(a, "isEvlavo").isEmpty() ? "0" : str(a, "isEvlavo"));
        item.addProperty("isThum", routes.liked(str(a, "id"), "1", hboneNo) ? "1" : "0");
        item.add("itemList", new JsonArray());
        item.addProperty("checkStatus", str(a, "checkStatus").isEmpty() ? "1" : str(a, "checkStatus"));
        item.addProperty("dataDict", str(a, "dataDict"));
        return item;
    }

    /** The answers of a question or round table as its reader sees them: the reader's own still in review first. */
    List<JsonObject> answersFor(String id, JsonArray answers, String hboneNo) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> kept = written.getOrDefault(id, List.of());
        synchronized (kept) {
            for (JsonObject a : kept) {
                if (!hboneNo.isEmpty() && hboneNo.equals(str(a, "hboneNo"))) {
                    list.add(answerItem(a, hboneNo));
                }
            }
        }
        for (JsonElement e : answers) {
            list.add(answerItem(e.getAsJsonObject(), hboneNo));
        }
        return list;
    }

    private boolean collects(String hboneNo, String id) {
        return collected.getOrDefault(hboneNo, Set.of()).contains(id);
    }

    /**
     * A question with its answers, paged, and the product's manager and company (SIMU_V706_QUESTIONINFO); an
     * unknown question gets 1002.
     */
    private Reply questionInfo(Call call) {
        JsonObject q = question(call.get("questionId"));
        if (q == null) {
            return Reply.normal("1002", "问题不存在", null);
        }
        String[] subject = subjectOf(q);
        JsonObject body = new JsonObject();
        body.addProperty("jjjc", subject[0]);
        body.addProperty("jjdm", subject[1]);
        body.addProperty("jjfl", "私募");
        body.addProperty("cpfl", "6");
        body.addProperty("questionContent", str(q, "content"));
        body.addProperty("questionerName", str(q, "asker"));
        body.addProperty("questionTime", str(q, "time"));
        List<JsonObject> list = answersFor(str(q, "id"), q.getAsJsonArray("answers"), call.get("hboneNo"));
        body.addProperty("answerListSize", String.valueOf(list.size()));
        JsonObject p = archive.product(subject[1]);
        if (p != null) {
            JsonObject info = archive.info(subject[1]);
            if (info.has("managers") && info.getAsJsonArray("managers").size() > 0) {
                JsonObject m = manager(info.getAsJsonArray("managers").get(0).getAsString());
                if (m != null) {
                    JsonObject manager = new JsonObject();
                    manager.addProperty("name", str(m, "name"));
                    manager.addProperty("jldm", str(m, "code"));
                    double[] s = scores().get(str(m, "code"));
                    manager.addProperty("hmpf", s == null ? "" : one(mean(toList(s))));
                    manager.addProperty("rsmnx", String.valueOf(ChronoUnit.YEARS.between(LocalDate.parse(str(m, "since")), LocalDate.now())));
                    body.add("manager", manager);
                }
            }
            JsonObject c = archive.company(str(p, "company"));
            if (c != null) {
                JsonObject company = new JsonObject();
                company.addProperty("name", str(c, "name"));
                company.addProperty("gsdm", str(c, "code"));
                company.addProperty("gljj", String.valueOf(companyProducts(str(c, "code")).size()));
                body.add("conpany", company);
            }
        }
        body.add("answerList", page(list, parseInt(call.get("currPage"), 1), parseInt(call.get("pageSize"), 20)));
        body.addProperty("relatedQuestionCount", "0");
        body.addProperty("joinNum", String.valueOf(list.size()));
        JsonObject v = voteOf(str(q, "voteId"));
        if (v != null) {
            JsonObject state = voteState(v, call.get("hboneNo"));
            for (String field : new String[]{"voteId", "voteType", "voteStatus", "joinNum"}) {
                body.add(field, state.get(field));
            }
            body.add("optionList", state.get("optionList"));
        }
        body.addProperty("commentType", "1");
        body.addProperty("isSc", collects(call.get("hboneNo"), str(q, "id")) ? "1" : "0");
        body.addProperty("shareLink", "https://m.standin.invalid/simu/question/" + str(q, "id"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products asked about, the most questions first. */
    List<JsonObject> questionProducts(String hboneNo, boolean mineOnly) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject q : questions()) {
            if (archive.product(str(q, "fundCode")) == null || (mineOnly && !hboneNo.equals(str(q, "hboneNo")))) {
                continue;
            }
            int[] c = counts.computeIfAbsent(str(q, "fundCode"), k -> new int[2]);
            c[0]++;
            c[1] += q.getAsJsonArray("answers").size();
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", e.getKey());
            item.addProperty("jjjc", str(archive.product(e.getKey()), "name"));
            item.addProperty("cpfl", "6");
            item.addProperty("questionCount", String.valueOf(e.getValue()[0]));
            item.addProperty("answerCount", String.valueOf(e.getValue()[1]));
            item.addProperty("isFocus", archive.followsQuestions(hboneNo, e.getKey()) ? "1" : "0");
            item.addProperty("isHave", "1");
            item.addProperty("isFav", "0");
            item.addProperty("viewNum", String.valueOf(100 * e.getValue()[0] + 10 * e.getValue()[1]));
            out.add(item);
        }
        out.sort((a, b) -> Integer.compare(parseInt(str(b, "questionCount"), 0), parseInt(str(a, "questionCount"), 0)));
        return out;
    }

    /** The latest round table as the hot page's banner. */
    JsonObject latestRoundTable() {
        JsonArray all = archive.archive().getAsJsonArray("roundTables");
        if (all.size() == 0) {
            return null;
        }
        JsonObject t = all.get(0).getAsJsonObject();
        JsonObject yzh = new JsonObject();
        yzh.addProperty("questionId", str(t, "id"));
        yzh.addProperty("questionName", str(t, "title"));
        yzh.addProperty("joinNum", str(t, "joinNum"));
        yzh.addProperty("hdNum", String.valueOf(t.getAsJsonArray("answers").size()));
        return yzh;
    }

    /** All questions, the answered and newest first, paged, with the products asked about and the latest round table (SIMU_V632_SMHOTQUESTIONLIST). */
    private Reply hotQuestions(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject q : questions()) {
            all.add(hotItem(q));
        }
        all.sort((a, b) -> Integer.compare(parseInt(str(b, "ansNum"), 0) > 0 ? 1 : 0, parseInt(str(a, "ansNum"), 0) > 0 ? 1 : 0));
        int size = parseInt(call.get("pageSize"), 20);
        JsonObject body = new JsonObject();
        body.addProperty("descriptionContent", "私募问答：理财师与基金经理为你解答");
        body.add("adList", new JsonArray());
        List<JsonObject> products = questionProducts(call.get("hboneNo"), false);
        JsonArray productList = new JsonArray();
        products.forEach(productList::add);
        body.add("productList", productList);
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("dataList", page(all, parseInt(call.get("pageNum"), 1), size <= 0 ? 20 : size));
        body.add("recommendFocusList", productList.deepCopy());
        JsonObject yzh = latestRoundTable();
        if (yzh != null) {
            body.add("yzh", yzh);
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The products asked about (type 2) or those the user asked about (type 1), paged (SIMU_V632_SMHOTQUESTIONPRODUCTLIST). */
    private Reply questionProducts(Call call) {
        List<JsonObject> list = questionProducts(call.get("hboneNo"), "1".equals(call.get("type")));
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(list.size()));
        body.add("dataList", page(list, parseInt(call.get("pageNum"), 1), parseInt(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The questions about a manager (or a company) and their products, newest first, paged
     * (SIMU_V656_SIMUMANAGERQUESTIONLIST, SIMU_V656_SIMUCOMPANYQUESTIONLIST).
     */
    private Reply subjectQuestions(Call call, String code, boolean isManager) {
        JsonObject subject = isManager ? manager(code) : archive.company(code);
        if (subject == null) {
            return Reply.normal("1002", isManager ? "基金经理不存在" : "公司不存在", null);
        }
        List<String> codes = new ArrayList<>();
        codes.add(code);
        for (JsonObject p : isManager ? archive.managedProducts(code) : companyProducts(code)) {
            codes.add(str(p, "code"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : questions()) {
            if (codes.contains(str(q, "fundCode"))) {
                JsonArray answers = q.getAsJsonArray("answers");
                JsonObject item = new JsonObject();
                item.addProperty("questionId", str(q, "id"));
                item.addProperty("questionContent", str(q, "content"));
                item.addProperty("answerCount", String.valueOf(answers.size()));
                item.addProperty("answerContent", answers.size() == 0 ? "" : str(answers.get(0).getAsJsonObject(), "content"));
                item.addProperty("checkStatus", "1");
                item.addProperty("updTime", str(q, "time"));
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("questionList", page(items, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20)));
        if (isManager) {
            body.addProperty("jlmc", str(subject, "name"));
            body.addProperty("jltx", "");
            JsonObject c = archive.company(str(subject, "company"));
            body.addProperty("gsmc", c == null ? "" : str(c, "name"));
            body.addProperty("gsdm", str(subject, "company"));
        } else {
            body.addProperty("gsmc", str(subject, "name"));
            body.addProperty("gsdm", code);
            JsonArray managers = new JsonArray();
            for (JsonElement e : routes.data.getAsJsonArray("managers")) {
                if (code.equals(str(e.getAsJsonObject(), "company"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("jldm", str(e.getAsJsonObject(), "code"));
                    m.addProperty("jlmc", str(e.getAsJsonObject(), "name"));
                    managers.add(m);
                }
            }
            body.add("managerList", managers);
        }
        body.addProperty("isFocus", archive.followsQuestions(call.get("hboneNo"), code) ? "1" : "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Asks a question about a product, manager or company (fundCode) as the logged-in user (SIMU_V624_ADDQUESTION):
     * an unknown user gets 1001, an empty question 1003, an unknown subject 1002; else the question is kept,
     * unanswered and waiting for review (the lists show it to its asker only), and its id returned.
     */
    private Reply addQuestion(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        String content = call.get("questionContent").trim();
        if (content.isEmpty()) {
            return Reply.normal("1003", "请输入问题内容", null);
        }
        String code = call.get("fundCode");
        if (archive.product(code) == null && manager(code) == null && archive.company(code) == null) {
            return Reply.normal("1002", "提问对象不存在", null);
        }
        String id = "QN" + (++asked);
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("fundCode", code);
        q.addProperty("content", content);
        q.addProperty("asker", call.get("nickName").isEmpty() ? str(user, "nickName") : call.get("nickName"));
        q.addProperty("hboneNo", str(user, "hboneNo"));
        q.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        q.add("answers", new JsonArray());
        q.addProperty("checkStatus", "0");
        archive.archive().getAsJsonArray("questions").add(q);
        JsonObject body = new JsonObject();
        body.addProperty("questionId", id);
        return Reply.normal(Reply.OK, "提问成功", body);
    }

    /** Suggested searches: the products asked about, each with its latest question, at most pageSize (SIMU_V706_SIMUWDHOTSEARCH). */
    private Reply searchHints(Call call) {
        int size = parseInt(call.get("pageSize"), 6);
        JsonArray items = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject q : questions()) {
            String[] subject = subjectOf(q);
            if (subject[1].isEmpty() || seen.contains(subject[1]) || items.size() >= size) {
                continue;
            }
            seen.add(subject[1]);
            JsonObject item = new JsonObject();
            item.addProperty("name", subject[0]);
            item.addProperty("questionContent", str(q, "content"));
            item.addProperty("code", subject[1]);
            item.addProperty("type", "1");
            item.addProperty("cpfl", "6");
            item.addProperty("questionId", str(q, "id"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The questions whose text or product name holds the words q (case-insensitive), newest first, paged, and
     * the products whose name or code holds them (HOT_QUESTION_SEARCH). Asked for the search classes of funds
     * (fq 200_0, 1000, 700), managers (400) or companies (600), or all three (type 3), it answers those instead.
     */
    private Reply searchQuestions(Call call) {
        String words = call.get("q").trim().toLowerCase(Locale.ROOT);
        List<String> classes = List.of(call.get("fq").split(","));
        boolean all = "3".equals(call.get("type"));
        boolean funds = all || classes.contains("200_0") || classes.contains("1000") || classes.contains("700");
        if (funds || classes.contains("400") || classes.contains("600")) {
            return searchSubjects(call, words, funds, all || classes.contains("400"), all || classes.contains("600"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions()) {
            String[] subject = subjectOf(q);
            if (!words.isEmpty() && (str(q, "content").toLowerCase(Locale.ROOT).contains(words)
                    || subject[0].toLowerCase(Locale.ROOT).contains(words) || subject[1].toLowerCase(Locale.ROOT).contains(words))) {
                found.add(hotItem(q));
            }
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : questionProducts("", false)) {
            if (!words.isEmpty() && (str(p, "jjjc").toLowerCase(Locale.ROOT).contains(words) || str(p, "jjdm").toLowerCase(Locale.ROOT).contains(words))) {
                products.add(p);
            }
        }
        JsonObject body = new JsonObject();
        body.add("smwdContent", page(found, parseInt(call.get("page"), 1), parseInt(call.get("perPage"), 20)));
        body.add("smProductQuestionContent", products);
        body.addProperty("totalCount", String.valueOf(found.size()));
        // SmSearchResultData is read whole, not from a code/body envelope
        return Reply.json(body);
    }

    /**
     * The products (name or code), managers running one and companies whose name holds the words, of the kinds
     * asked, each paged with its count and whether there is more (smjjContent, smjlContent, smgsContent), as the
     * question's relation search and its lists read them; totalCount counts the kinds asked.
     */
    private Reply searchSubjects(Call call, String words, boolean funds, boolean managers, boolean companies) {
        int page = parseInt(call.get("page"), 1);
        int size = parseInt(call.get("perPage"), 20);
        JsonObject body = new JsonObject();
        int total = 0;
        if (funds) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products()) {
                if (!words.isEmpty() && (str(p, "name").toLowerCase(Locale.ROOT).contains(words) || str(p, "code").toLowerCase(Locale.ROOT).contains(words))) {
                    found.add(subjectItem(str(p, "code"), str(p, "name"), "smFund"));
                }
            }
            total += addKind(body, "smjjContent", found, page, size);
        }
        if (managers) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : routes.data.getAsJsonArray("managers")) {
                JsonObject m = e.getAsJsonObject();
                if (!words.isEmpty() && str(m, "name").toLowerCase(Locale.ROOT).contains(words) && !archive.managedProducts(str(m, "code")).isEmpty()) {
                    found.add(subjectItem(str(m, "code"), str(m, "name"), "smMgr"));
                }
            }
            total += addKind(body, "smjlContent", found, page, size);
        }
        if (companies) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : routes.data.getAsJsonArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (!words.isEmpty() && str(c, "name").toLowerCase(Locale.ROOT).contains(words)) {
                    found.add(subjectItem(str(c, "code"), str(c, "name"), "smCom"));
                }
            }
            total += addKind(body, "smgsContent", found, page, size);
        }
        body.addProperty("totalCount", String.valueOf(total));
        // SmSearchResultData is read whole, not from a code/body envelope
        return Reply.json(body);
    }

    private static JsonObject subjectItem(String code, String name, String classType) {
        JsonObject item = new JsonObject();
        item.addProperty("id", code);
        item.addProperty("tscode", code);
        item.addProperty("tsname", name);
        item.addProperty("tsshortName", name);
        item.addProperty("classType", classType);
        return item;
    }

    private static int addKind(JsonObject body, String key, List<JsonObject> found, int page, int size) {
        body.add(key, page(found, page, size));
        body.addProperty(key + "TotalCount", String.valueOf(found.size()));
        body.addProperty("sfgd" + key, found.size() > page * size);
        return found.size();
    }

    /**
     * The user's Q&A centre (SIMU_V648_ASKUSERCENTER): the counts of questions asked (twNum), answers given
     * (hdNum) and likes received (ztNum), and by type the questions asked (SY, TW), answered (HD) or collected
     * (SC), paged, with the products whose questions the user follows (GZ's attentionList).
     */
    private Reply myQuestions(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        String me = str(user, "hboneNo");
        String name = str(user, "nickName");
        List<JsonObject> asked = new ArrayList<>();
        List<JsonObject> answered = new ArrayList<>();
        List<JsonObject> kept = new ArrayList<>();
        int likes = 0;
        for (JsonElement e : archive.archive().getAsJsonArray("questions")) {
            if (me.equals(str(e.getAsJsonObject(), "hboneNo"))) {
                asked.add(hotItem(e.getAsJsonObject()));
            }
        }
        asked.sort((a, b) -> str(b, "updTime").compareTo(str(a, "updTime")));
        for (JsonObject q : questions()) {
            if (collects(me, str(q, "id"))) {
                kept.add(hotItem(q));
            }
            for (JsonElement a : q.getAsJsonArray("answers")) {
                if (name.equals(str(a.getAsJsonObject(), "name"))) {
                    answered.add(hotItem(q));
                    likes += parseInt(str(a.getAsJsonObject(), "thum"), 0);
                    break;
                }
            }
        }
        String type = call.get("type");
        List<JsonObject> list = "HD".equals(type) ? answered : "SC".equals(type) ? kept : asked;
        JsonObject body = new JsonObject();
        body.addProperty("ztNum", String.valueOf(likes));
        body.addProperty("twNum", String.valueOf(asked.size()));
        body.addProperty("hdNum", String.valueOf(answered.size()));
        body.addProperty("askTag", "1");
        body.addProperty("noData", list.isEmpty() ? "1" : "0");
        body.addProperty("totalCount", String.valueOf(list.size()));
        body.add("dataList", page(list, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20)));
        List<JsonObject> products = questionProducts(me, false);
        products.removeIf(p -> "0".equals(str(p, "isFocus")));
        JsonArray attention = new JsonArray();
        products.forEach(attention::add);
        body.addProperty("atTotalCount", String.valueOf(products.size()));
        body.add("attentionList", attention);
        body.addProperty("isAllAttention", "0");
        body.addProperty("showCusSwitch", "0");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The round tables as cards on the Q&A pages (SIMU_V706_QUESTIONCARD). */
    private Reply questionCards(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : archive.archive().getAsJsonArray("roundTables")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("cardType", "2");
            item.addProperty("cardName", "圆桌会");
            item.addProperty("questionName", str(t, "title"));
            item.addProperty("updTime", str(t, "time"));
            item.addProperty("hdNum", String.valueOf(t.getAsJsonArray("answers").size()));
            item.addProperty("ztNum", str(t, "joinNum"));
            item.addProperty("isSc", collects(call.get("hboneNo"), str(t, "id")) ? "1" : "0");
            item.addProperty("questionId", str(t, "id"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("interestList", items);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The answers to the user's questions, newest first, paged (MEMBER_QUESTION_REMINDLIST). */
    private Reply reminders(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : questions()) {
            if (!str(user, "hboneNo").equals(str(q, "hboneNo"))) {
                continue;
            }
            for (JsonElement e : q.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("remindTime", str(a, "time"));
                item.addProperty("remindType", "1");
                item.addProperty("replyName", str(a, "name"));
                item.addProperty("content", str(a, "content"));
                item.addProperty("questionName", str(q, "content"));
                item.addProperty("anwserName", str(a, "name"));
                item.addProperty("questionId", str(q, "id"));
                items.add(item);
            }
        }
        items.sort((a, b) -> str(b, "remindTime").compareTo(str(a, "remindTime")));
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, parseInt(call.get("pageNum"), 1), parseInt(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The vote of that id (simuArchive's vote or a topic's of simuPersonTopics), or null. */
    private JsonObject voteOf(String id) {
        JsonObject v = archive.archive().getAsJsonObject("vote");
        if (v != null && !id.isEmpty() && id.equals(str(v, "id"))) {
            return v;
        }
        for (JsonElement e : routes.data.getAsJsonArray("simuPersonTopics")) {
            v = e.getAsJsonObject().getAsJsonObject("vote");
            if (v != null && !id.isEmpty() && id.equals(str(v, "id"))) {
                return v;
            }
        }
        return null;
    }

    /**
     * A vote as the user sees it: each option with its votes (data.json's and those kept), its share of all the
     * votes ("35%") and whether the user chose it; joinNum the voters (data.json's votes, one each, and those
     * kept), voteStatus "1" once the user voted.
     */
    JsonObject voteState(JsonObject v, String hboneNo) {
        Map<String, List<String>> voters = voted.getOrDefault(str(v, "id"), Map.of());
        List<String> mine = voters.getOrDefault(hboneNo, List.of());
        JsonArray all = v.getAsJsonArray("options");
        int[] counts = new int[all.size()];
        int total = 0;
        int given = 0;
        for (int i = 0; i < counts.length; i++) {
            counts[i] = parseInt(str(all.get(i).getAsJsonObject(), "votes"), 0);
            given += counts[i];
            for (List<String> chosen : voters.values()) {
                counts[i] += chosen.contains(str(all.get(i).getAsJsonObject(), "id")) ? 1 : 0;
            }
            total += counts[i];
        }
        JsonArray options = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("option", str(o, "text"));
            item.addProperty("optionId", str(o, "id"));
            item.addProperty("optionRate", Math.round(100.0 * counts[i] / Math.max(1, total)) + "%");
            item.addProperty("isVote", mine.contains(str(o, "id")) ? "1" : "0");
            item.addProperty("ztNum", String.valueOf(counts[i]));
            options.add(item);
        }
        JsonObject state = new JsonObject();
        state.addProperty("voteId", str(v, "id"));
        state.addProperty("voteType", "1");
        state.addProperty("voteStatus", mine.isEmpty() ? "0" : "1");
        state.addProperty("joinNum", String.valueOf(given + voters.size()));
        state.add("optionList", options);
        return state;
    }

    /**
     * The hot list's running vote, simuArchive's vote (SIMU_V642_HOTQUESTION), as the user sees it (voteState),
     * with the question that carries it; none running gets 1002.
     */
    private Reply votes(Call call) {
        JsonObject v = archive.archive().getAsJsonObject("vote");
        if (v == null) {
            return Reply.normal("1002", "暂无投票", null);
        }
        JsonObject state = voteState(v, call.get("hboneNo"));
        JsonObject vote = new JsonObject();
        vote.addProperty("status", "1");
        vote.addProperty("voteName", str(v, "title"));
        vote.addProperty("voteId", str(v, "id"));
        vote.addProperty("voteType", "1");
        vote.add("joinNum", state.get("joinNum"));
        vote.addProperty("answerNum", "0");
        vote.addProperty("syTime", str(v, "end"));
        vote.add("optionList", state.get("optionList"));
        JsonArray list = new JsonArray();
        list.add(vote);
        JsonObject carrier = Routes.find(archive.archive().getAsJsonArray("questions"), "voteId", str(v, "id"));
        JsonObject body = new JsonObject();
        body.addProperty("questionId", carrier == null ? str(v, "id") : str(carrier, "id"));
        body.add("voteStatus", state.get("voteStatus"));
        body.add("voteList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A product's question count and its latest question with the first answer (SIMU_V624_QUESTIONDATA). */
    private Reply latestQuestion(Call call) {
        String code = call.get("fundCode");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : questions()) {
            if (code.equals(str(q, "fundCode"))) {
                mine.add(q);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("questionCount", String.valueOf(mine.size()));
        if (!mine.isEmpty()) {
            JsonArray answers = mine.get(0).getAsJsonArray("answers");
            body.addProperty("questionContent", str(mine.get(0), "content"));
            body.addProperty("questionId", str(mine.get(0), "id"));
            body.addProperty("answerContent", answers.size() == 0 ? "" : str(answers.get(0).getAsJsonObject(), "content"));
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The round tables, newest first, paged (SIMU_V710_YZHLIST). */
    private Reply roundTables(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : archive.archive().getAsJsonArray("roundTables")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("question", str(t, "title"));
            item.addProperty("time", str(t, "time"));
            item.addProperty("questionId", str(t, "id"));
            item.addProperty("ansNum", String.valueOf(t.getAsJsonArray("answers").size()));
            item.addProperty("ztNum", str(t, "joinNum"));
            items.add(item);
        }
        items.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("yzhList", page(items, parseInt(call.get("currPage"), 1), parseInt(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** simuArchive's round table of that id, or null. */
    private JsonObject roundTableOf(String id) {
        return Routes.find(archive.archive().getAsJsonArray("roundTables"), "id", id);
    }

    /** One round table with its answers, paged (SIMU_V706_YZHINFO); an unknown one gets 1002. */
    private Reply roundTable(Call call) {
        JsonObject t = roundTableOf(call.get("questionId"));
        if (t == null) {
            return Reply.normal("1002", "圆桌会不存在", null);
        }
        List<JsonObject> answers = answersFor(str(t, "id"), t.getAsJsonArray("answers"), call.get("hboneNo"));
        JsonObject body = new JsonObject();
        body.addProperty("questionId", str(t, "id"));
        body.addProperty("questionName", str(t, "title"));
        body.addProperty("joinNum", str(t, "joinNum"));
        body.addProperty("hdNum", String.valueOf(answers.size()));
        body.addProperty("commentType", "1");
        body.addProperty("answerListSize", String.valueOf(answers.size()));
        body.addProperty("isSc", collects(call.get("hboneNo"), str(t, "id")) ? "1" : "0");
        body.addProperty("shareLink", "https://m.standin.invalid/simu/yzh/" + str(t, "id"));
        body.add("answerList", page(answers, parseInt(call.get("currPage"), 1), parseInt(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- the user's collects, follows, votes, answers and pictures

    /**
     * Collects (type "1") or uncollects ("0") a question or round table for the user (SIMU_V656_QUESTIONCOLLECT);
     * status "1" says it is done, which the pages take for either way. An unknown user gets 1001, an unknown
     * question 1002.
     */
    private Reply collect(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        String id = call.get("questionId");
        if (question(id) == null && roundTableOf(id) == null) {
            return Reply.normal("1002", "问题不存在", null);
        }
        String type = call.get("type");
        if (!type.equals("1") && !type.equals("0")) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        Set<String> mine = collected.computeIfAbsent(str(user, "hboneNo"), k -> ConcurrentHashMap.newKeySet());
        if (type.equals("1")) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "1");
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Follows (type "1") or unfollows ("0") the questions about a product, manager or company (fundCode) for the
     * user (SIMU_V634_QUESTIONFOCUS); resultList holds the subject with result "1" followed or "-1" not. An
     * unknown user gets 1001, an unknown subject 1002.
     */
    private Reply follow(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        String code = call.get("fundCode");
        if (archive.product(code) == null && manager(code) == null && archive.company(code) == null) {
            return Reply.normal("1002", "关注对象不存在", null);
        }
        String type = call.get("type");
        if (!type.equals("1") && !type.equals("0")) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        archive.questionFollows.computeIfAbsent(str(user, "hboneNo"), k -> new ConcurrentHashMap<>()).put(code, type.equals("1"));
        JsonObject item = new JsonObject();
        item.addProperty("fundCode", code);
        item.addProperty("result", type.equals("1") ? "1" : "-1");
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * Votes for the options (optionId, a comma list) of a vote (code) as the user (SIMU_V642_VOTE); the choice
     * takes the place of one made before. Answers the vote as the user now sees it (voteState) with status "1".
     * An unknown user gets 1001, an unknown vote 1002, no option or one the vote lacks 1003.
     */
    private Reply vote(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        JsonObject v = voteOf(call.get("code"));
        if (v == null) {
            return Reply.normal("1002", "投票不存在", null);
        }
        List<String> chosen = new ArrayList<>();
        for (String id : call.get("optionId").split(",")) {
            if (!id.trim().isEmpty()) {
                if (Routes.find(v.getAsJsonArray("options"), "id", id.trim()) == null) {
                    return Reply.normal("1003", "投票选项不存在", null);
                }
                chosen.add(id.trim());
            }
        }
        if (chosen.isEmpty()) {
            return Reply.normal("1003", "请选择投票选项", null);
        }
        voted.computeIfAbsent(str(v, "id"), k -> new ConcurrentHashMap<>()).put(str(user, "hboneNo"), chosen);
        JsonObject body = voteState(v, str(user, "hboneNo"));
        body.addProperty("status", "1");
        return Reply.normal(Reply.OK, "投票成功", body);
    }

    /**
     * Answers a question or round table (questionId) as the user (SIMU_V624_ADDANSWER): the answer
     * (answerContent, with dataDict, its rich text's bold runs and pictures) waits for review and stands first
     * among the answers its writer reads. An unknown user gets 1001, an empty answer 1003, an unknown question
     * 1002.
     */
    private Reply addAnswer(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        String content = call.get("answerContent");
        if (content.trim().isEmpty()) {
            return Reply.normal("1003", "请输入回答内容", null);
        }
        String id = call.get("questionId");
        if (question(id) == null && roundTableOf(id) == null) {
            return Reply.normal("1002", "问题不存在", null);
        }
        JsonObject a = new JsonObject();
        a.addProperty("name", call.get("nickName").isEmpty() ? str(user, "nickName") : call.get("nickName"));
        a.addProperty("content", content);
        a.addProperty("dataDict", call.get("dataDict"));
        a.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.addProperty("thum", "0");
        a.addProperty("hboneNo", str(user, "hboneNo"));
        a.addProperty("checkStatus", "0");
        List<JsonObject> answers = written.computeIfAbsent(id, k -> new ArrayList<>());
        synchronized (answers) {
            a.addProperty("id", id + "N" + (answers.size() + 1));
            answers.add(0, a);
        }
        JsonObject body = new JsonObject();
        body.addProperty("answerId", str(a, "id"));
        return Reply.normal(Reply.OK, "提交成功", body);
    }

    /**
     * Keeps a picture for an answer (SIMU_V648_ASKUPLOADPICTURE, the upload's part img) and answers its address
     * (dataList), which the answer's rich text then names; the same key with the picture's number (id) and no
     * file serves the picture back. An unknown user gets 1001, no picture 1003, an unknown number 404.
     */
    private Reply picture(Call call) {
        if (call.files.isEmpty() && !call.get("id").isEmpty()) {
            int n = parseInt(call.get("id"), 0);
            synchronized (pictures) {
                if (n < 1 || n > pictures.size()) {
                    return Reply.status(404, "no picture " + call.get("id"));
                }
                return Reply.bytes((String) pictures.get(n - 1)[0], (byte[]) pictures.get(n - 1)[1]);
            }
        }
        if (routes.user(call) == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        byte[] img = call.files.get("img");
        if (img == null || img.length == 0) {
            return Reply.normal("1003", "请选择图片", null);
        }
        int n;
        synchronized (pictures) {
            pictures.add(new Object[]{call.get("contentType").isEmpty() ? "image/jpeg" : call.get("contentType"), img});
            n = pictures.size();
        }
        JsonArray list = new JsonArray();
        list.add(routes.baseUrl + "SIMU_V648_ASKUPLOADPICTURE?id=" + n);
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "上传成功", body);
    }
}
