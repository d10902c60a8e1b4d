/*
 * The stand-in backend's endpoints for the main tab screen's start-up popups and the business school tab (stands for
 * the content servers' logic): the home popup of a popup key (HOMEPAGE_POPUP60_MAIN, a bare AdLink), the advert
 * popups (SIMU_V606_APPPOPUP, AdListBody), the questionnaires a user has still to answer
 * (SIMU_V724_USERQUESTIONNAIRECONTENT) and the one a user answered or declined (SIMU_V724_USERQUESTIONNAIREPUSH,
 * which takes it off that user's list), the school's home (MAIN_V722Z_HOMEPAGECOLLEGE, BusinessClassesHome) and the
 * notices of a page (the trade notice server's notice/querynotice.htm, QueryRequest), the home feed's comment card
 * (yhmtx: data.json's discussions of funds, by the home feed's fund tabs, with their likes and the user's own) and its
 * like (MEMBER_V716Z_USERTHUMBUP, CommonDto: isUp "1" likes the comment target, "0" withdraws the like, kept in
 * Routes.likes as the comment lists' likes are), and the home feed's strategy (clzh1) and reading (tjyd) blocks.
 * All are computed from data.json, today's date and the user that hboneNo names; an unknown user is refused.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    /** A live session that ended longer ago than this is no longer shown. */
    static final long LIVE_KEEP_MS = 7L * 24 * 3600 * 1000;

    private final Routes routes;

    HomeRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("HOMEPAGE_POPUP60_MAIN", this::homePopup);
        endpoints.put("SIMU_V606_APPPOPUP", this::advertPopups);
        endpoints.put("SIMU_V724_USERQUESTIONNAIRECONTENT", this::questionnaires);
        endpoints.put("SIMU_V724_USERQUESTIONNAIREPUSH", this::questionnaireAnswered);
        endpoints.put("MAIN_V722Z_HOMEPAGECOLLEGE", this::college);
        endpoints.put("querynotice", this::notices);
        endpoints.put("MEMBER_V716Z_USERTHUMBUP", this::thumbUp);
    }

    /**
     * The home feed's comment card (HomeComment): per fund tab of the home feed, the discussions (itemsource "4") of
     * its funds that the risk level may buy, newest first, each with its fund, manager, likes and the user's own;
     * null when there are none.
     */
    JsonObject comments(int risk, String hboneNo) {
        JsonArray tabs = new JsonArray();
        for (JsonElement t : routes.data.getAsJsonObject("home").getAsJsonArray("tzfxbTabs")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : routes.data.getAsJsonArray("discussions")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", d.get("itemId").getAsString());
                if (fund != null && d.get("itemsource").getAsString().equals("4") && fund.get("risk").getAsInt() <= risk
                        && t.getAsJsonObject().getAsJsonArray("types").contains(fund.get("type"))) {
                    JsonObject manager = Routes.find(routes.data.getAsJsonArray("managers"), "code", fund.get("manager").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("dataId", d.get("commentId"));
                    row.add("name", fund.get("name"));
                    row.addProperty("productManager", manager == null ? "" : manager.get("name").getAsString());
                    row.add("recommendReason", d.get("content"));
                    row.addProperty("upCount", String.valueOf(routes.likes(d.get("upCount").getAsString(), d.get("commentId").getAsString(), "1")));
                    row.addProperty("upBySelf", routes.liked(d.get("commentId").getAsString(), "1", hboneNo) ? "1" : "0");
                    row.add("commentTime", d.get("commentTime"));
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                continue;
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("commentTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject tab = new JsonObject();
            tab.add("info", t.getAsJsonObject().get("title"));
            tab.add("dataList", list);
            tabs.add(tab);
        }
        if (tabs.size() == 0) {
            return null;
        }
        JsonObject card = new JsonObject();
        card.add("info", routes.data.getAsJsonObject("home").getAsJsonObject("yhmtx").get("info"));
        card.add("dataList", tabs);
        return card;
    }

    /**
     * The home feed's strategy block (HomeClzh1, data.json's home clzh1): its title (picUrl, as the title holder reads
     * it) and note, and per strategy its title, its card's label and picture (info "label||picture") and its funds of
     * the strategy's types that the risk level may buy, best return over their NAV history first, each with that
     * return, the holding time the strategy suggests and the strategy's reason; null when no strategy has a fund.
     */
    JsonObject strategies(int risk) {
        JsonObject block = routes.data.getAsJsonObject("home").getAsJsonObject("clzh1");
        JsonArray cards = new JsonArray();
        for (JsonElement t : block.getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject();
            List<JsonObject> funds = new ArrayList<>();
            for (JsonElement e : routes.data.getAsJsonArray("funds")) {
                JsonObject f = e.getAsJsonObject();
                if (tab.getAsJsonArray("types").contains(f.get("type")) && f.get("risk").getAsInt() <= risk) {
                    funds.add(f);
                }
            }
            funds.sort(Comparator.comparingDouble(Routes::navReturn).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject f : funds) {
                JsonArray figures = new JsonArray();
                String yield = String.format(java.util.Locale.ROOT, "%.2f%%", Routes.navReturn(f) * 100);
                figures.add(figure("区间收益", yield, "1"));
                figures.add(figure("建议持有", tab.get("hold").getAsString(), "0"));
                JsonObject row = Routes.pick(f, "name");
                row.add("recommendReason", tab.get("reason"));
                row.add("cpzbList", figures);
                row.addProperty("urlLink", Routes.fundPage(f.get("code").getAsString()));
                rows.add(row);
            }
            if (rows.size() > 0) {
                JsonObject card = Routes.pick(tab, "title");
                card.addProperty("info", tab.get("label").getAsString() + "||" + routes.baseUrl
                        + tab.get("picUrl").getAsString());
                card.add("dataList", rows);
                cards.add(card);
            }
        }
        if (cards.size() == 0) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.add("picUrl", block.get("title"));
        out.add("info", block.get("info"));
        out.add("dataList", cards);
        return out;
    }

    private static JsonObject figure(String name, String value, String red) {
        JsonObject o = new JsonObject();
        o.addProperty("zbmc", name);
        o.addProperty("zbnr", value);
        o.addProperty("hzld", red);
        return o;
    }

    /**
     * The home feed's reading block (HomeReading, data.json's home tjyd): its title and per tab the newsItems of that
     * news tab, newest first, each with its title, summary, picture, author and page (as the news lists link it).
     */
    JsonObject reading() {
        JsonObject block = routes.data.getAsJsonObject("home").getAsJsonObject("tjyd");
        JsonArray tabs = new JsonArray();
        for (JsonElement t : block.getAsJsonArray("tabs")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : routes.data.getAsJsonArray("newsItems")) {
                if (e.getAsJsonObject().getAsJsonArray("tabs").contains(t.getAsJsonObject().get("tab"))) {
                    items.add(e.getAsJsonObject());
                }
            }
            items.sort(Comparator.comparing((JsonObject n) -> n.get("postTime").getAsString()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject n : items) {
                JsonObject row = new JsonObject();
                row.add("dataId", n.get("itemId"));
                row.add("name", n.get("title"));
                row.add("recommendReason", n.get("summary"));
                row.add("picUrl", n.get("miniPic"));
                row.add("recommendName1", n.get("author"));
                row.addProperty("urlLink", "https://m.standin.invalid/news/" + n.get("itemId").getAsString());
                rows.add(row);
            }
            JsonObject tab = Routes.pick(t.getAsJsonObject(), "title");
            tab.add("dataList", rows);
            tabs.add(tab);
        }
        JsonObject out = new JsonObject();
        out.add("info", block.get("info"));
        out.add("dataList", tabs);
        return out;
    }

    /** A like of a discussion (target) by the user, or its withdrawal (isUp "0"). */
    private Reply thumbUp(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (Routes.find(routes.data.getAsJsonArray("discussions"), "commentId", call.get("target")) == null) {
            return Reply.normal("1001", "评论不存在", null);
        }
        routes.like(call.get("target"), "1", call.get("hboneNo"), !call.get("isUp").equals("0"));
        return Reply.normal(Reply.OK, "成功", new JsonObject());
    }

    /** The user hboneNo names; an empty JSON object for no hboneNo (not logged in); null for an unknown one. */
    private JsonObject user(Call call) {
        if (call.get("hboneNo").isEmpty()) {
            return new JsonObject();
        }
        return routes.user(call);
    }

    /** The popups of a key running today that suit the user: those for newcomers only to whom has no holding. */
    private List<JsonObject> popups(String key, JsonObject user) {
        boolean newcomer = !user.has("holdings") || user.getAsJsonArray("holdings").size() == 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("position").getAsString().equals(key) && Routes.inWindow(p, Routes.today())
                    && (!p.has("audience") || !p.get("audience").getAsString().equals("new") || newcomer)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The first popup of the key (popupkey) for the user, as a bare AdLink {adId, imgUrl, url}; an empty object when
     * none is due. An unknown user or no key is refused (400), on which the app goes on without a popup.
     */
    private Reply homePopup(Call call) {
        JsonObject user = user(call);
        if (user == null || call.get("popupkey").isEmpty()) {
            return Reply.status(400, "unknown user or no popupkey");
        }
        List<JsonObject> due = popups(call.get("popupkey"), user);
        JsonObject link = new JsonObject();
        if (!due.isEmpty()) {
            JsonObject p = due.get(0);
            link.addProperty("adId", p.get("adId").getAsString());
            link.addProperty("imgUrl", picture(p, "", ""));
            link.addProperty("url", p.get("url").getAsString());
        }
        return Reply.json(routes.images(link));
    }

    /** The popups of a key (popupkey) for the user (AdListBody.dataArray), each with its repeat cycle in days. */
    private Reply advertPopups(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (call.get("popupkey").isEmpty()) {
            return Reply.normal("1001", "参数错误: popupkey", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : popups(call.get("popupkey"), user)) {
            JsonObject item = Routes.pick(p, "adId", "url", "cycle");
            item.addProperty("imgUrl", picture(p, call.get("imageWidth"), call.get("imageHeight")));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", list);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** The picture of the size nearest the one asked; with no size asked, the smallest. */
    private static String picture(JsonObject popup, String width, String height) {
        int w;
        int h;
        try {
            w = Integer.parseInt(width);
            h = Integer.parseInt(height);
        } catch (NumberFormatException noSize) {
            w = 0;
            h = 0;
        }
        String best = null;
        long bestOff = Long.MAX_VALUE;
        for (Map.Entry<String, JsonElement> image : popup.getAsJsonObject("images").entrySet()) {
            String[] wh = image.getKey().split("x");
            long off = Math.abs(Long.parseLong(wh[0]) - w) + Math.abs(Long.parseLong(wh[1]) - h);
            if (off < bestOff) {
                bestOff = off;
                best = image.getValue().getAsString();
            }
        }
        return best;
    }

    /**
     * The questionnaires running today that the user has not answered (QuestionnaireContentBody.dataArray); one who
     * is not logged in has none to answer.
     */
    private Reply questionnaires(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        if (user.has("hboneNo")) {
            synchronized (user) {
                addUnanswered(user, list);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataArray", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** Adds the questionnaires running today that the user has not answered. */
    private void addUnanswered(JsonObject user, JsonArray list) {
        for (JsonElement e : routes.data.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (Routes.inWindow(q, Routes.today())
                    && !user.getAsJsonArray("questionnairesDone").contains(q.get("questionnaireId"))) {
                list.add(Routes.pick(q, "questionnaireId", "title", "content", "url", "type"));
            }
        }
    }

    /** The user answered or declined a questionnaire (questionnaireId): it is no longer offered to that user. */
    private Reply questionnaireAnswered(Call call) {
        JsonObject user = user(call);
        if (user == null || !user.has("hboneNo")) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject q = Routes.find(routes.data.getAsJsonArray("questionnaires"), "questionnaireId", call.get("questionnaireId"));
        if (q == null) {
            return Reply.normal("1001", "参数错误: questionnaireId", null);
        }
        synchronized (user) {
            if (!user.getAsJsonArray("questionnairesDone").contains(q.get("questionnaireId"))) {
                user.getAsJsonArray("questionnairesDone").add(q.get("questionnaireId"));
            }
        }
        return Reply.normal(Reply.OK, "成功", Routes.pick(q, "questionnaireId"));
    }

    /**
     * The school's home (BusinessClassesHome): banners running today, the icons, the live sessions (coming and on
     * first by start, then the ended ones newest first with their replay, none ended over LIVE_KEEP_MS ago), the
     * public-fund courses newest first (courseCount; each link also as buyUrl, which a tap opens), the private-fund
     * courses the user's risk level allows, and the newest headlines (jrrd).
     */
    private Reply college(Call call) throws Exception {
        Integer risk = routes.riskOf(call);
        if (risk == null) {
            return Reply.normal("1002", "用户不存在或参数错误", null);
        }
        JsonObject college = routes.data.getAsJsonObject("college");
        String today = Routes.today();
        JsonObject body = new JsonObject();

        JsonArray banners = new JsonArray();
        for (JsonElement e : college.getAsJsonArray("banner")) {
            if (Routes.inWindow(e.getAsJsonObject(), today)) {
                banners.add(Routes.pick(e.getAsJsonObject(), "picUrl", "urlLink"));
            }
        }
        body.add("banner", dataList(banners));
        body.add("icon", dataList(college.getAsJsonArray("icon")));

        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        List<JsonObject> coming = new ArrayList<>();
        List<JsonObject> ended = new ArrayList<>();
        for (JsonElement e : college.getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            long end = minute.parse(live.get("end").getAsString()).getTime();
            if (end > now) {
                coming.add(live);
            } else if (now - end <= LIVE_KEEP_MS) {
                ended.add(live);
            }
        }
        Comparator<JsonObject> byStart = Comparator.comparing((JsonObject l) -> l.get("start").getAsString());
        coming.sort(byStart);
        ended.sort(byStart.reversed());
        JsonArray lives = new JsonArray();
        for (JsonObject live : coming) {
            lives.add(live(live, false));
        }
        for (JsonObject live : ended) {
            lives.add(live(live, true));
        }
        body.add("Live", dataList(lives));

        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement e : college.getAsJsonArray("publicCourses")) {
            if (e.getAsJsonObject().get("date").getAsString().compareTo(today) <= 0) {
                courses.add(e.getAsJsonObject());
            }
        }
        courses.sort(Comparator.comparing((JsonObject c) -> c.get("date").getAsString()).reversed());
        JsonArray publicCourses = new JsonArray();
        for (JsonObject c : courses.subList(0, Math.min(courses.size(), college.get("courseCount").getAsInt()))) {
            JsonObject course = Routes.pick(c, "name", "productManager", "picUrl", "urlLink", "recommendReason");
            course.add("buyUrl", c.get("urlLink"));
            publicCourses.add(course);
        }
        body.add("PublicfundCourses", dataList(publicCourses));

        JsonArray smCourses = new JsonArray();
        for (JsonElement e : college.getAsJsonArray("smCourses")) {
            if (e.getAsJsonObject().get("minRisk").getAsInt() <= risk) {
                smCourses.add(Routes.pick(e.getAsJsonObject(), "title", "info", "urlLink", "picUrl"));
            }
        }
        if (smCourses.size() > 0) {
            body.add("PrivatefundCourses", dataList(smCourses));
        }

        body.add("jrrd", dataList(routes.headlines()));
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /**
     * The notices running today on a page (tipId) of a channel (tipType) for the user (QueryRequest.listNotice as
     * HomeBanner2): a notice for the holders of a fund only to a user who holds it; the weightiest first (tipType 3 hard, 2 warning,
     * 1 information), as the page shows the first.
     */
    private Reply notices(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (call.get("tipId").isEmpty() || call.get("tipType").isEmpty()) {
            return Reply.normal("1001", "参数错误: tipId/tipType", null);
        }
        List<JsonObject> due = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("page").getAsString().equals(call.get("tipId")) && n.get("channel").getAsString().equals(call.get("tipType"))
                    && Routes.inWindow(n, Routes.today()) && (!n.has("holdersOf") || holds(user, n.get("holdersOf").getAsString()))) {
                due.add(n);
            }
        }
        due.sort(Comparator.comparing((JsonObject n) -> n.get("tipType").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : due) {
            list.add(Routes.pick(n, "tipId", "tipVer", "tipType", "tipMsg", "link"));
        }
        JsonObject body = new JsonObject();
        body.add("listNotice", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static boolean holds(JsonObject user, String fundCode) {
        if (!user.has("holdings")) {
            return false;
        }
        for (JsonElement h : user.getAsJsonArray("holdings")) {
            if (h.getAsJsonObject().get("fundCode").getAsString().equals(fundCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A live session as LiveBean: start and end in recommendName1/2; the replay link (urlLink, and buyUrl, which a tap
     * opens) only once it ended.
     */
    private static JsonObject live(JsonObject live, boolean ended) {
        JsonObject bean = Routes.pick(live, "name", "productManager", "picUrl");
        bean.addProperty("recommendName1", live.get("start").getAsString());
        bean.addProperty("recommendName2", live.get("end").getAsString());
        bean.addProperty("urlLink", ended ? live.get("replay").getAsString() : "");
        bean.add("buyUrl", bean.get("urlLink"));
        return bean;
    }

    private static JsonObject dataList(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("dataList", items);
        return o;
    }
}
