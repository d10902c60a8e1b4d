/*
 * The stand-in backend's content and web-layer answers (stands for the content server's news, column, college,
 * share and discussion queries, the account server's termination causes and the H5 package server):
 * - NEWS_LIST_MAIN (NewsListPage, read from the whole reply): data.json's newsItems of the tab (tabType "hot": the
 *   items marked hot, most read first; "gmfund"/"smfund": that tab's items, newest first), page "pagenum" of
 *   "perpage" rows with the total; each item with its author's card. HOT_COLUMN_MAIN (NewsPage): the "hot" tab's
 *   page so, with newsAuthors as its authorList.
 * - MEMBER_USERCOLLECTLIST (UserCollectItemListProtoInfo): the user's saved news (newsCollections), last saved
 *   first, of the sourceType asked, paged. MEMBER_USERCOLLECTEDIT (CommonProtos.Common, "1" taken): each article of
 *   itemList (CollectionBean JSON) that the user has saved is taken off the list, each other one saved now; an item
 *   that names no article refuses the call ("0"). USER_COLLECT_CHECK (UserCollectionStatus): code 1 when the user
 *   has saved itemId, else 0.
 * - MAIN_AUTHORCOLUMNLIST (AuthorColumnList): the column of newsAuthors' authorName, its articles newest first.
 * - MAIN_BUSICOLLEGEINDEX (BusiCollegeIndexProtoInfo): busiCollege's banners, topics, the newest articles
 *   (newestCount of them) and the listening entry; MAIN_BUSICOLLEGEDETAIL (BusiCollegeDetailProtoInfo): a topic's
 *   articles by time and by reads.
 * - MAIN_STATISTICANALYSE (CommonProtos.Common, "1" taken): an article's read (objectCode), counted in
 *   Routes.articleReads, which every article's visitCount here adds; a like (operType "1") or vote against ("3") of
 *   objectCode by the user (hboneNo, else the device's token), or its withdrawal (isCancel "1"), kept in
 *   Routes.likes, which the people, question, round-table and project answers count; a call without objectCode gets
 *   "0". Other operTypes (shares) are not kept here (404).
 * - MAIN_SHAREMESSAGE (ShareMessageProtoInfo): the share texts of shareMessages' shareType.
 * - SIMU_V624_DISCUSSIONSOURCE (DiscussionSource): what a discussion is about (a fund: its name and code);
 *   SIMU_V628_DISCUSSIONLIST628 (CommentBody): discussions' rows of the item and source, newest first, paged, each
 *   with the likes kept in Routes.likes (MEMBER_DISCUSSIONUP, CommentRoutes) and the user's own (isThum).
 * - USER_CAUSE_TERMINATION_MAIN (BaseResponse): records a known user's termination cause while the server runs.
 * - h5package: the H5 package of the version named (data.json's h5 version): a zip whose META-INF/descriptions is
 *   the app's shipped descriptions asset (when there is one) with that version.
 * - hegui/index3.htm (key "index3", the static H5 server's qualified-investor survey, which SimuHeguiChecker opens
 *   with the user's mobile as tphone): a page for the user of that mobile (404 for none) with the two conditions of a
 *   qualified investor; its 确认 closes the page through the app's bridge (pushModuleAction.closeWebWindow) with
 *   {"states": the conditions ticked, "1"/"0" each, comma separated}, the result SimuHeguiChecker reads.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class WebRoutes {

    private final Routes routes;
    private final File assets;
    /** The termination causes recorded, by hboneNo. */
    final Map<String, String> causes = new ConcurrentHashMap<>();

    WebRoutes(Routes routes, File assets) {
        this.routes = routes;
        this.assets = assets;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("NEWS_LIST_MAIN", this::newsList);
        endpoints.put("HOT_COLUMN_MAIN", this::hotColumn);
        endpoints.put("MEMBER_USERCOLLECTLIST", this::collections);
        endpoints.put("MEMBER_USERCOLLECTEDIT", this::editCollections);
        endpoints.put("USER_COLLECT_CHECK", this::collected);
        endpoints.put("MAIN_AUTHORCOLUMNLIST", this::authorColumn);
        endpoints.put("MAIN_BUSICOLLEGEINDEX", this::collegeIndex);
        endpoints.put("MAIN_BUSICOLLEGEDETAIL", this::collegeDetail);
        endpoints.put("MAIN_STATISTICANALYSE", this::read);
        endpoints.put("MAIN_SHAREMESSAGE", this::shareMessage);
        endpoints.put("SIMU_V624_DISCUSSIONSOURCE", this::discussionSource);
        endpoints.put("SIMU_V628_DISCUSSIONLIST628", this::discussions);
        endpoints.put("USER_CAUSE_TERMINATION_MAIN", this::terminationCause);
        endpoints.put("h5package", this::h5Package);
        endpoints.put("index3", this::heguiSurvey);
    }

    // ---- news

    private Reply newsList(Call call) {
        return Reply.json(routes.images(newsPage(call, call.get("tabType"))));
    }

    /** The hot column (NewsPage): the hot tab's page of news, with the columns' authors. */
    private Reply hotColumn(Call call) {
        JsonObject page = newsPage(call, "hot");
        page.add("authorList", routes.data.getAsJsonArray("newsAuthors"));
        return Reply.json(routes.images(page));
    }

    private JsonObject newsPage(Call call, String tab) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("newsItems")) {
            JsonObject n = e.getAsJsonObject();
            if (n.getAsJsonArray("tabs").contains(new com.google.gson.JsonPrimitive(tab))) {
                items.add(article(n));
            }
        }
        items.sort(tab.equals("hot")
                ? Comparator.comparingInt((JsonObject n) -> Integer.parseInt(n.get("visitCount").getAsString())).reversed()
                : Comparator.comparing((JsonObject n) -> n.get("postTime").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject n : items) {
            rows.add(n);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pagenum", call.get("pagenum"));
        page.addProperty("perpage", call.get("perpage"));
        page.addProperty("tabType", tab);
        page.addProperty("totalCount", String.valueOf(rows.size()));
        page.add("newsArray", page(rows, call.get("pagenum"), call.get("perpage")));
        return page;
    }

    /** A news item as the lists show it, with its author's card. */
    private JsonObject article(JsonObject n) {
        JsonObject a = Routes.pick(n, "itemId", "title", "summary", "bigTypeName", "postTime", "visitCount",
                "miniPic", "sourceType", "bigType", "basicType");
        a.addProperty("itemUrl", "https://m.standin.invalid/news/" + n.get("itemId").getAsString());
        a.addProperty("visitCount", visits(n, n.get("itemId").getAsString()));
        JsonObject author = Routes.find(routes.data.getAsJsonArray("newsAuthors"), "authorName", n.get("author").getAsString());
        if (author != null) {
            a.add("authorInfo", author);
        }
        return a;
    }

    /**
     * The user's saved articles (UserCollectItemListProtoInfo): newsCollections of hboneNo, last saved first, those of
     * sourceType when one is given, page "page" of "perPage"; each with isDeleted "1" (still online).
     */
    private Reply collections(Call call) throws Exception {
        if (routes.user(call) == null) {
            return Reply.status(400, "unknown user");
        }
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("newsCollections")) {
            if (e.getAsJsonObject().get("hboneNo").getAsString().equals(call.get("hboneNo"))) {
                saved.add(e.getAsJsonObject());
            }
        }
        saved.sort(Comparator.comparing((JsonObject c) -> c.get("time").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject c : saved) {
            JsonObject a = article(Routes.find(routes.data.getAsJsonArray("newsItems"), "itemId", c.get("itemId").getAsString()));
            if (call.get("sourceType").isEmpty() || call.get("sourceType").equals(a.get("sourceType").getAsString())) {
                a.addProperty("isDeleted", "1");
                rows.add(a);
            }
        }
        JsonObject o = new JsonObject();
        o.add("newsArray", page(rows, call.get("page"), call.get("perPage")));
        return Reply.proto((JsonObject) routes.images(o),
                "com.evlavo.fund.common.proto.UserCollectItemListProto$UserCollectItemListProtoInfo");
    }

    /** The user's entry of newsCollections for the article, or null. */
    private JsonObject saved(String hboneNo, String itemId) {
        for (JsonElement e : routes.data.getAsJsonArray("newsCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("hboneNo").getAsString().equals(hboneNo) && c.get("itemId").getAsString().equals(itemId)) {
                return c;
            }
        }
        return null;
    }

    private Reply editCollections(Call call) throws Exception {
        String[] common = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        if (routes.user(call) == null) {
            return Reply.proto(Reply.common("0", "请先登录"), common);
        }
        JsonArray items = com.google.gson.JsonParser.parseString(call.get("itemList")).getAsJsonArray();
        for (JsonElement e : items) {
            if (Routes.find(routes.data.getAsJsonArray("newsItems"), "itemId", e.getAsJsonObject().get("itemId").getAsString()) == null) {
                return Reply.proto(Reply.common("0", "内容不存在"), common);
            }
        }
        JsonArray all = routes.data.getAsJsonArray("newsCollections");
        synchronized (all) {
            for (JsonElement e : items) {
                String itemId = e.getAsJsonObject().get("itemId").getAsString();
                JsonObject before = saved(call.get("hboneNo"), itemId);
                if (before != null) {
                    all.remove(before);
                } else {
                    JsonObject c = new JsonObject();
                    c.addProperty("hboneNo", call.get("hboneNo"));
                    c.addProperty("itemId", itemId);
                    c.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    all.add(c);
                }
            }
        }
        return Reply.proto(Reply.common("1", ""), common);
    }

    private Reply collected(Call call) {
        JsonObject o = new JsonObject();
        boolean known = routes.user(call) != null;
        o.addProperty("success", known);
        o.addProperty("code", known && saved(call.get("hboneNo"), call.get("itemId")) != null ? 1 : 0);
        o.addProperty("msg", known ? "" : "用户不存在");
        return Reply.json(o);
    }

    private Reply authorColumn(Call call) throws Exception {
        // the app encodes the name before its request layer encodes the query again
        String name = URLDecoder.decode(call.get("authorName"), "UTF-8");
        JsonObject author = Routes.find(routes.data.getAsJsonArray("newsAuthors"), "authorName", name);
        String[] cls = {"com.evlavo.fund.common.proto.AuthorColumnListProto$AuthorColumnList"};
        if (author == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "专栏不存在: " + name)), cls);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("newsItems")) {
            if (e.getAsJsonObject().get("author").getAsString().equals(name)) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort(Comparator.comparing((JsonObject n) -> n.get("postTime").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject n : items) {
            rows.add(article(n));
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("newsArray", rows);
        o.add("authorInfo", author);
        return Reply.proto((JsonObject) routes.images(o), cls);
    }

    // ---- business college

    private static final String INDEX = "com.evlavo.fund.common.proto.BusiCollegeIndexProto$BusiCollegeIndexProtoInfo";
    private static final String DETAIL = "com.evlavo.fund.common.proto.BusiCollegeDetailProto$BusiCollegeDetailProtoInfo";

    private Reply collegeIndex(Call call) throws Exception {
        JsonObject college = routes.data.getAsJsonObject("busiCollege");
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("bannerArray", college.getAsJsonArray("banners"));
        o.add("topicArray", college.getAsJsonArray("topics"));
        List<JsonObject> newest = collegeArticles(null, "lastEditTime");
        JsonArray rows = new JsonArray();
        for (JsonObject a : newest.subList(0, Math.min(newest.size(), college.get("newestCount").getAsInt()))) {
            rows.add(a);
        }
        o.add("newestArticleArray", rows);
        o.add("treasureLink", college.get("treasureLink"));
        o.add("treasureImage", college.get("treasureImage"));
        return Reply.proto((JsonObject) routes.images(o), INDEX);
    }

    private Reply collegeDetail(Call call) throws Exception {
        String topic = call.get("topicid");
        if (Routes.find(routes.data.getAsJsonObject("busiCollege").getAsJsonArray("topics"), "id", topic) == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "专题不存在: " + topic)), DETAIL);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        JsonArray byTime = new JsonArray();
        collegeArticles(topic, "lastEditTime").forEach(byTime::add);
        JsonArray byVisit = new JsonArray();
        collegeArticles(topic, "visitCount").forEach(byVisit::add);
        o.add("articleByTime", byTime);
        o.add("articleByVisit", byVisit);
        return Reply.proto((JsonObject) routes.images(o), DETAIL);
    }

    /** The college's articles (of a topic, or all), newest or most read first, with their topic's name. */
    private List<JsonObject> collegeArticles(String topic, String order) {
        JsonObject college = routes.data.getAsJsonObject("busiCollege");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : college.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (topic == null || a.get("topic").getAsString().equals(topic)) {
                JsonObject row = Routes.pick(a, "id", "title", "description", "lastEditTime", "visitCount", "urlImage", "urlLink");
                row.addProperty("visitCount", visits(a, a.get("id").getAsString()));
                row.addProperty("topicName", Routes.find(college.getAsJsonArray("topics"), "id",
                        a.get("topic").getAsString()).get("name").getAsString());
                list.add(row);
            }
        }
        list.sort(order.equals("visitCount")
                ? Comparator.comparingInt((JsonObject a) -> Integer.parseInt(a.get("visitCount").getAsString())).reversed()
                : Comparator.comparing((JsonObject a) -> a.get("lastEditTime").getAsString()).reversed());
        return list;
    }

    /** An article's visitCount with the reads of it counted while the server runs. */
    private String visits(JsonObject article, String id) {
        return String.valueOf(Integer.parseInt(article.get("visitCount").getAsString()) + routes.articleReads.getOrDefault(id, 0));
    }

    /**
     * Counts a read of the article objectCode: the news lists send it with no operType, the college's article lists
     * with operType "2" and analyseType "8" (a college article). A like (operType "1") or a vote against ("3") of
     * objectCode is kept for the user (hboneNo, else the device's token), and withdrawn with isCancel "1".
     */
    private Reply read(Call call) throws Exception {
        String[] common = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        String oper = call.get("operType");
        boolean like = oper.equals("1") || oper.equals("3");
        if (!oper.isEmpty() && !like && !call.get("analyseType").equals("8")) {
            return Reply.status(404, "not kept: operType " + oper);
        }
        if (call.get("objectCode").isEmpty()) {
            return Reply.proto(Reply.common("0", "参数错误: objectCode"), common);
        }
        if (like) {
            String user = call.get("hboneNo").isEmpty() ? call.get("token") : call.get("hboneNo");
            routes.like(call.get("objectCode"), oper, user, !call.get("isCancel").equals("1"));
            return Reply.proto(Reply.common("1", ""), common);
        }
        routes.articleReads.merge(call.get("objectCode"), 1, Integer::sum);
        return Reply.proto(Reply.common("1", ""), common);
    }

    private Reply shareMessage(Call call) throws Exception {
        JsonArray texts = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("shareMessages")) {
            if (e.getAsJsonObject().get("shareType").getAsString().equals(call.get("shareType"))) {
                texts.add(Routes.pick(e.getAsJsonObject(), "title", "imageUrl", "content", "link", "platType"));
            }
        }
        String cls = "com.evlavo.fund.base.proto.ShareMessageProto$ShareMessageProtoInfo";
        if (texts.size() == 0) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "无分享信息: " + call.get("shareType"))), cls);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("dataArray", texts);
        return Reply.proto((JsonObject) routes.images(o), cls);
    }

    // ---- discussions

    private Reply discussionSource(Call call) {
        String itemId = call.get("itemId");
        if (itemId.isEmpty()) {
            return Reply.normal("1001", "参数错误: itemId", null);
        }
        JsonObject body = new JsonObject();
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", itemId);
        body.addProperty("title", fund != null ? fund.get("name").getAsString() : itemId);
        body.addProperty("type", call.get("itemsource"));
        body.addProperty("subItemSource", call.get("subItemSource"));
        if (fund != null) {
            body.addProperty("fundCode", itemId);
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply discussions(Call call) {
        if (call.get("itemId").isEmpty()) {
            return Reply.normal("1001", "参数错误: itemId", null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("discussions")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("itemId").getAsString().equals(call.get("itemId"))
                    && d.get("itemsource").getAsString().equals(call.get("itemsource"))) {
                JsonObject row = Routes.pick(d, "commentId", "content", "username", "displayname", "commentTime",
                        "fcommentId", "fcontent", "fusername");
                if (!row.has("fcommentId")) {
                    row.addProperty("fcommentId", "0");
                }
                String id = d.get("commentId").getAsString();
                row.addProperty("upCount", String.valueOf(routes.likes(d.get("upCount").getAsString(), id, "1")));
                row.addProperty("isThum", routes.liked(id, "1", call.get("hboneNo")) ? "1" : "0");
                row.addProperty("checkStatus", "1");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> d.get("commentTime").getAsString()).reversed());
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject body = new JsonObject();
        body.add("itemDiscussionList", page(all, call.get("pagenum"), call.get("perpage")));
        body.addProperty("size", String.valueOf(all.size()));
        return Reply.normal(Reply.OK, "成功", body);
    }

    // ---- account

    private Reply terminationCause(Call call) {
        JsonObject common;
        if (routes.user(call) == null) {
            common = Reply.common("1002", "用户不存在");
        } else {
            causes.put(call.get("hboneNo"), call.get("causeTerminationType") + ":" + call.get("causeTerminationReson"));
            common = Reply.common("1", "成功");
        }
        JsonObject o = new JsonObject();
        o.add("common", common);
        return Reply.json(o);
    }

    // ---- the H5 package

    private Reply h5Package(Call call) throws Exception {
        String version = routes.data.getAsJsonObject("h5").get("version").getAsString();
        if (!call.get("pkgVersion").equals(version)) {
            return Reply.status(404, "no package " + call.get("pkgVersion"));
        }
        File shipped = new File(assets, "descriptions");
        JsonObject descriptions = shipped.isFile() ? StandInServer.readJson(shipped) : new JsonObject();
        descriptions.addProperty("h5Version", version);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/descriptions"));
            zip.write(descriptions.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Reply.bytes("application/zip", bytes.toByteArray());
    }

    // ---- the qualified-investor survey

    private Reply heguiSurvey(Call call) {
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", call.get("tphone"));
        if (user == null) {
            return Reply.status(404, "no user of mobile " + call.get("tphone"));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合格投资者认定</title></head><body>"
                + "<h1>合格投资者认定</h1><p>" + user.get("custName").getAsString() + "，请确认您符合以下条件之一：</p>"
                + "<p><label><input type=\"checkbox\" name=\"state\">金融资产不低于300万元</label></p>"
                + "<p><label><input type=\"checkbox\" name=\"state\">最近三年个人年均收入不低于50万元</label></p>"
                + "<button onclick=\"confirmStates()\">确认</button><script>function confirmStates() {"
                + " var states = [].map.call(document.getElementsByName('state'),"
                + " function (c) { return c.checked ? '1' : '0'; });"
                + " if (states.indexOf('1') < 0) { alert('请勾选您符合的条件'); return; }"
                + " pushModuleAction.closeWebWindow(JSON.stringify({states: states.join(',')}));"
                + " }</script></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Rows (pageNo - 1) * pageSize up to pageNo * pageSize; bad numbers read as page 1 of 20. */
    private static JsonArray page(JsonArray all, String pageNo, String pageSize) {
        int no = number(pageNo, 1);
        int size = number(pageSize, 20);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (no - 1) * size); i < all.size() && i < no * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
