/*
 * The stand-in backend's private-fund content pages (stands for the content server), from data.json:
 * - SIMU_V664_SIMUALLICONLIST (SmAllFuncPageBody): the all-function page, simuFunctionTabs' groups with their
 *   icons (pictures under this server's host).
 * - The headlines: SIMU_HEADLIST_602 (SmHeadTitle) simuHeadTabs; SIMU_NEWEST_COLUMN (SmHeadNewest) simuArticles
 *   newest first, paged by pageNum/perPage, with reqTime the time of the answer; SIMU_NEWSOPINIONLIST (SmFundInfo)
 *   the articles of one kind (tabCode "news" or "opinion"; none: every kind) in one column (newsCode for news,
 *   opinionCode for opinions; none: every column), newest first, paged by pagenum/perpage, with the kind's
 *   simuNewsColumns as tabList (none: the news columns); SIMU_HOT_NEWS
 *   (SmHeadSearchHot) the simuHotSearch codes as search suggestions; SIMU_V628_USERCOLLECTION (SmHeadNewest) the
 *   user's simuCollections of one type (tabCode "3" college, "2" report, "7" video, "4" audio; none: all), each
 *   from the article, strategy video or college lesson of its code. An unknown user gets 1002. SIMU_TT_VIDEOAUDIO
 *   (SmHeadNewest) the 视听 tab: the stsyItems videos ("SP") and the simuAudioAlbums programmes ("YP", code the
 *   proId, subName the album, dzNum its plays), newest first, paged by pageNum/perPage.
 * - SIMU_V628_SMZKINDEX (SmWeekliesHome, code): one of simuWeeklies with its sections (hot, hg macro, yb reports, st
 *   videos and audio), each the articles or videos its codes name, and what to share; an unknown weekly is 1001.
 * - SIMU_V632_SUBCENTER (MySubscribeList, hboneNo): simuSubscribeCategories with each column's status for the user
 *   ("1" subscribed: simuSubscribed, then the user's choices); SIMU_V632_SUBOPERATION (SmSubjectOptBody; typeId,
 *   columnId, subType "1" subscribe / "0" cancel) keeps the choice while the server runs. An unknown user, or a
 *   column the category lacks, is refused (1002, 1001).
 * - SIMU_V628_SIMUHOTVAUDIO (SmStsyHotBody): the strategy search's hot list, stsyItems most played first
 *   (stsyPlayRecords), then newest.
 * - SIMU_V718_SIMULIVEPOSTERINFO (SmLivePosterBody; hboneNo, liveId): the share poster of one of data.json's
 *   webinars (its subject, a share link and QR code under this server, the user's name); an unknown live is 1001.
 * - The audio programmes of simuAudioAlbums (answers the app parses whole, with the common result beside):
 *   MAIN_AUDIO_INDEX (SimuSoundHome) the albums as banners and icons and every programme newest first;
 *   MAIN_AUDIO_ZHUANTI (SimuSoundTopic; subId, page, perPage) an album's head with the user's subscription
 *   (made with SIMU_V616_COLUMNSUBSCRIBE, CollegeRoutes) and its programmes paged; MAIN_AUDIO_DETAIL (SimuSoundDetails; proId) a
 *   programme with its album, text and the album's programmes (MAIN_AUDIO_LIST, a product's programmes, is
 *   SimuArchiveRoutes'). An unknown album or programme is responseCode 1001.
 * - The college's subjects (collegeColumns, collegeSubjects): SIMU_V648_COLLEGEALLTABCODELIST (SmTabInfoBody) the
 *   columns as tabs; SIMU_V632_COLLEGEALLSUB (SmCollegeAllSubjectBody; tabCode, pageSize, currPage) the subjects of a
 *   column (none: all), paged; SIMU_V632_COLLEGESUBJECTINFO (SmCollegeSubjectBody; subjectCode, pageSize, currPage) a
 *   subject with its lessons (an audio lesson plays its programme, the others link under this server), paged (no
 *   size: all), 1001 for an unknown subject; SIMU_V634_SIMUBUSICOLLEGETJSUBJECT (SmCollegeRecommendBody; tabCode)
 *   the recommended subjects of a column (none: all); SIMU_V724_COLLEGECOURSELIST (SmCollegeCourseNewBody; tabCode)
 *   the column's subjects each with its lessons; SIMU_V632_COLLEGEMYSTUDY (SmCollegeStudyBody; hboneNo, isHaveList,
 *   pageSize, currPage) the user's collegeStudies (days, today's minutes, the subjects newest first; size 0: all),
 *   1002 for an unknown user; SIMU_V632_COLLEGESTUDYRECORD (SmCollegeOptStudyBody; type "2" delete, subjectCode
 *   comma list or deletAll "1") takes subjects off the user's list while the server runs; SIMU_V656_SIMUBUSICOLLEGE
 *   PUNCHCARD (SmCollegeRecordBody) today's card of collegePunchCards (by day of the year), punched.
 * - SIMU_V624_SMVAUDIOPLAYRECORDADD (CommonDto; hboneNo, id, type "0" audio / "1" video / "2" live, playTime): the
 *   user's play record, put first in stsyPlayRecords (today, replacing an older record of the same item) while the
 *   server runs, so the play history shows it; 1002 for an unknown user.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SimuContentRoutes {

    private final Routes routes;
    /** The subjects each user took off the study list while the server runs. */
    private final Map<String, java.util.Set<String>> studyDeleted = new java.util.concurrent.ConcurrentHashMap<>();
    /** Each user's subscription choices ("typeId/columnId" to "1" or "0") made while the server runs. */
    private final Map<String, Map<String, String>> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();

    SimuContentRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V664_SIMUALLICONLIST", this::allFunctions);
        endpoints.put("SIMU_HEADLIST_602", this::headTabs);
        endpoints.put("SIMU_NEWEST_COLUMN", this::newest);
        endpoints.put("SIMU_NEWSOPINIONLIST", this::newsOpinions);
        endpoints.put("SIMU_HOT_NEWS", this::hotNews);
        endpoints.put("SIMU_V628_USERCOLLECTION", this::collections);
        endpoints.put("SIMU_TT_VIDEOAUDIO", this::videoAudio);
        endpoints.put("SIMU_V628_SMZKINDEX", this::weekly);
        endpoints.put("SIMU_V632_SUBCENTER", this::subscribeCenter);
        endpoints.put("SIMU_V632_SUBOPERATION", this::subscribeOperation);
        endpoints.put("SIMU_V628_SIMUHOTVAUDIO", this::hotVideoAudio);
        endpoints.put("SIMU_V718_SIMULIVEPOSTERINFO", this::livePoster);
        endpoints.put("MAIN_AUDIO_INDEX", this::audioHome);
        endpoints.put("MAIN_AUDIO_ZHUANTI", this::audioAlbum);
        endpoints.put("MAIN_AUDIO_DETAIL", this::audioDetail);
        endpoints.put("SIMU_V648_COLLEGEALLTABCODELIST", this::collegeTabs);
        endpoints.put("SIMU_V632_COLLEGEALLSUB", this::collegeAllSubjects);
        endpoints.put("SIMU_V632_COLLEGESUBJECTINFO", this::collegeSubject);
        endpoints.put("SIMU_V634_SIMUBUSICOLLEGETJSUBJECT", this::collegeRecommend);
        endpoints.put("SIMU_V724_COLLEGECOURSELIST", this::collegeCourses);
        endpoints.put("SIMU_V632_COLLEGEMYSTUDY", this::collegeMyStudy);
        endpoints.put("SIMU_V632_COLLEGESTUDYRECORD", this::collegeStudyRecord);
        endpoints.put("SIMU_V656_SIMUBUSICOLLEGEPUNCHCARD", this::collegePunchCard);
        endpoints.put("SIMU_V624_SMVAUDIOPLAYRECORDADD", this::addPlayRecord);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One page (1-based) of a list; a page past the end is empty. */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        if (page < 1 || size < 1) {
            return out;
        }
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** data.json's simuArticles, newest first. */
    private List<JsonObject> articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("simuArticles")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "publishTime")).reversed());
        return list;
    }

    /**
     * The answer for an entity that is not a normal body (the app parses the whole JSON into it): its fields at the
     * top, with the old-style common result beside them.
     */
    static Reply plain(JsonObject fields) {
        JsonObject o = fields.deepCopy();
        o.add("common", Reply.common(Reply.OK, ""));
        return Reply.json(o);
    }

    private Reply headTabs(Call call) {
        JsonObject body = new JsonObject();
        body.add("headList", array("simuHeadTabs").deepCopy());
        return plain(body);
    }

    /** An article as a SmHeadNewestItem. */
    private JsonObject newestItem(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("contentId", str(a, "code"));
        o.addProperty("code", str(a, "code"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("url", str(a, "url"));
        o.add("imgUrl", routes.images(a.has("imgUrl") ? a.get("imgUrl") : new com.google.gson.JsonPrimitive("")));
        o.addProperty("publishTime", str(a, "publishTime"));
        o.addProperty("desc", str(a, "desc"));
        o.addProperty("label", str(a, "label"));
        o.addProperty("type", str(a, "type"));
        o.addProperty("hegui", str(a, "hegui").isEmpty() ? "0" : str(a, "hegui"));
        o.addProperty("isHot", str(a, "hot").isEmpty() ? "0" : str(a, "hot"));
        o.addProperty("subName", str(a, "subName"));
        return o;
    }

    private Reply newest(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : articles()) {
            items.add(newestItem(a));
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.addProperty("zxCount", String.valueOf(items.size()));
        body.addProperty("updateNum", String.valueOf(items.size()));
        body.addProperty("reqTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        body.add("dataList", page(items, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply newsOpinions(Call call) {
        if (!call.get("opinionAll").isEmpty()) {
            return new SmReportRoutes(routes).reports(call);
        }
        String kind = call.get("tabCode");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : articles()) {
            String column = "news".equals(str(a, "kind")) ? call.get("newsCode") : call.get("opinionCode");
            if ((!kind.isEmpty() && !kind.equals(str(a, "kind")))
                    || (!column.isEmpty() && !column.equals(str(a, "column")))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("contentId", str(a, "code"));
            o.addProperty("itemId", str(a, "code"));
            o.addProperty("name", str(a, "title"));
            o.addProperty("label", str(a, "label"));
            o.addProperty("publishTime", str(a, "publishTime"));
            o.add("imgUrl", routes.images(a.has("imgUrl") ? a.get("imgUrl") : new com.google.gson.JsonPrimitive("")));
            o.addProperty("url", str(a, "url"));
            o.addProperty("desc", str(a, "desc"));
            o.addProperty("hegui", str(a, "hegui").isEmpty() ? "0" : str(a, "hegui"));
            o.addProperty("visitCount", str(a, "visitCount"));
            o.addProperty("sourceType", str(a, "type"));
            items.add(o);
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement e : array("simuNewsColumns")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "kind").equals(kind.isEmpty() ? "news" : kind)) {
                JsonObject tab = new JsonObject();
                tab.addProperty("tabName", str(c, "name"));
                tab.addProperty("tabCode", str(c, "code"));
                tabs.add(tab);
            }
        }
        JsonObject body = new JsonObject();
        body.add("tabList", tabs);
        body.add("newsList", page(items, num(call.get("pagenum"), 1), num(call.get("perpage"), 20)));
        body.addProperty("pagenum", call.get("pagenum"));
        body.addProperty("perpage", call.get("perpage"));
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.addProperty("curTabCode", kind);
        return plain(body);
    }

    /** The article, strategy video or college lesson of a code, as {code, type, title, url, subName}; or null. */
    private JsonObject content(String code) {
        JsonObject a = Routes.find(array("simuArticles"), "code", code);
        if (a != null) {
            JsonObject o = newestItem(a);
            return o;
        }
        JsonObject v = Routes.find(array("stsyItems"), "code", code);
        if (v != null) {
            JsonObject o = routes.images(Routes.pick(v, "code", "type", "title", "url", "subName", "hegui")).getAsJsonObject();
            o.addProperty("contentId", code);
            o.addProperty("publishTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(Long.parseLong(str(v, "publishTime")))));
            return o;
        }
        for (JsonElement s : array("collegeSubjects")) {
            for (JsonElement l : s.getAsJsonObject().getAsJsonArray("articles")) {
                JsonObject lesson = l.getAsJsonObject();
                if (code.equals(str(lesson, "articleId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("contentId", code);
                    o.addProperty("code", code);
                    o.addProperty("title", str(lesson, "contentTitle"));
                    o.addProperty("type", "ZX");
                    o.addProperty("subName", str(s.getAsJsonObject(), "title"));
                    o.addProperty("url", routes.baseUrl + "college/article/" + code);
                    return o;
                }
            }
        }
        return null;
    }

    private Reply hotNews(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array("simuHotSearch")) {
            JsonObject c = content(e.getAsString());
            if (c != null) {
                list.add(Routes.pick(c, "type", "code", "title", "url", "subName"));
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collections(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String type = call.get("tabCode");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array("simuCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (!call.get("hboneNo").equals(str(c, "hboneNo")) || (!type.isEmpty() && !type.equals(str(c, "collectType")))) {
                continue;
            }
            JsonObject item = content(str(c, "code"));
            if (item != null) {
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply videoAudio(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array("stsyItems")) {
            items.add(content(str(e.getAsJsonObject(), "code")));
        }
        for (JsonObject p : programs()) {
            JsonObject o = new JsonObject();
            o.addProperty("contentId", str(p, "proId"));
            o.addProperty("code", str(p, "proId"));
            o.addProperty("type", "YP");
            o.addProperty("title", str(p, "name"));
            o.addProperty("subName", str(p, "subName"));
            o.addProperty("label", str(p, "label"));
            o.addProperty("dzNum", str(p, "playNum"));
            o.add("imgUrl", p.get("picUrl"));
            o.addProperty("publishTime", str(p, "updateDate") + " 00:00:00");
            items.add(o);
        }
        items.sort(Comparator.comparing((JsonObject o) -> str(o, "publishTime")).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", page(items, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private JsonArray array(String key) {
        return routes.data.getAsJsonArray(key);
    }

    private Reply allFunctions(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array("simuFunctionTabs")) {
            JsonObject tab = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("tabName", tab.get("tabName"));
            item.add("iconList", routes.images(tab.getAsJsonArray("icons")));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply weekly(Call call) {
        JsonObject w = Routes.find(array("simuWeeklies"), "code", call.get("code"));
        if (w == null) {
            return Reply.normal("1001", "周报不存在", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("title", str(w, "title"));
        for (String[] section : new String[][]{{"hot", "hotList"}, {"renwu", "renwuList"}, {"hg", "hgList"},
                {"yb", "ybList"}, {"st", "stList"}}) {
            JsonArray list = new JsonArray();
            if (w.has(section[0])) {
                for (JsonElement code : w.getAsJsonArray(section[0])) {
                    JsonObject item = content(code.getAsString());
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            body.add(section[1], list);
        }
        body.addProperty("shareTitle", str(w, "title"));
        body.addProperty("shareDesc", str(w, "publishTime"));
        body.addProperty("shareUrl", routes.baseUrl + "simu/weekly/" + str(w, "code"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private String subscribed(String hboneNo, String typeId, String columnId) {
        String chosen = subscriptions.computeIfAbsent(hboneNo, k -> new java.util.concurrent.ConcurrentHashMap<>())
                .get(typeId + "/" + columnId);
        if (chosen != null) {
            return chosen;
        }
        for (JsonElement e : array("simuSubscribed")) {
            JsonObject s = e.getAsJsonObject();
            if (hboneNo.equals(str(s, "hboneNo")) && typeId.equals(str(s, "typeId")) && columnId.equals(str(s, "columnId"))) {
                return "1";
            }
        }
        return "0";
    }

    private Reply subscribeCenter(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array("simuSubscribeCategories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("typeName", str(c, "typeName"));
            category.addProperty("typeId", str(c, "typeId"));
            JsonArray columns = new JsonArray();
            for (JsonElement col : c.getAsJsonArray("columns")) {
                JsonObject column = col.getAsJsonObject().deepCopy();
                column.addProperty("status", subscribed(call.get("hboneNo"), str(c, "typeId"), str(column, "columnId")));
                columns.add(column);
            }
            category.add("columnList", columns);
            list.add(category);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply subscribeOperation(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject category = Routes.find(array("simuSubscribeCategories"), "typeId", call.get("typeId"));
        if (category == null || Routes.find(category.getAsJsonArray("columns"), "columnId", call.get("columnId")) == null) {
            return Reply.normal("1001", "参数错误: columnId", null);
        }
        String type = call.get("subType");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.normal("1001", "参数错误: subType", null);
        }
        subscriptions.computeIfAbsent(call.get("hboneNo"), k -> new java.util.concurrent.ConcurrentHashMap<>())
                .put(call.get("typeId") + "/" + call.get("columnId"), type);
        JsonObject body = new JsonObject();
        body.addProperty("status", "1");
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply hotVideoAudio(Call call) {
        Map<String, Integer> plays = new java.util.HashMap<>();
        for (JsonElement e : array("stsyPlayRecords")) {
            plays.merge(str(e.getAsJsonObject(), "code"), 1, Integer::sum);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array("stsyItems")) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing((JsonObject v) -> plays.getOrDefault(str(v, "code"), 0))
                .thenComparing(v -> Long.parseLong(str(v, "publishTime"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject v : items) {
            list.add(routes.images(Routes.pick(v, "code", "title", "type", "url")));
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply livePoster(Call call) {
        JsonObject w = call.get("liveId").isEmpty() ? null : Routes.find(array("webinars"), "id", call.get("liveId"));
        if (w == null) {
            return Reply.normal("1001", "直播不存在", null);
        }
        JsonObject user = routes.user(call);
        String link = routes.baseUrl + "simu/live/" + str(w, "id");
        JsonObject body = new JsonObject();
        body.addProperty("title", str(w, "subject"));
        body.addProperty("shareUrl", link);
        body.addProperty("shareImg", routes.baseUrl + "img/simu/live_" + str(w, "id") + ".png");
        body.addProperty("shareDesc", "私募直播：" + str(w, "subject"));
        body.addProperty("hegui", "0");
        body.addProperty("clickId", str(w, "id"));
        body.addProperty("posterImage", routes.baseUrl + "img/simu/poster_" + str(w, "id") + ".png");
        body.addProperty("posterDese", str(w, "subject"));
        body.addProperty("qrCodeLink", link);
        body.addProperty("name", user == null ? "" : str(user, "nickName"));
        body.addProperty("word", "扫码观看直播");
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static Reply plainFail(String code, String content) {
        JsonObject o = new JsonObject();
        o.add("common", Reply.common(code, content));
        return Reply.json(o);
    }

    /** A programme of an album as a SimuSoundItem. */
    private JsonObject program(JsonObject album, JsonObject p) {
        JsonObject o = Routes.pick(p, "proId", "name", "playNum", "updateDate", "label");
        o.add("picUrl", routes.images(album.get("picUrl")));
        o.addProperty("subName", str(album, "name"));
        o.addProperty("subId", str(album, "subId"));
        return o;
    }

    /** Every programme, newest first. */
    private List<JsonObject> programs() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement a : array("simuAudioAlbums")) {
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("programs")) {
                all.add(program(a.getAsJsonObject(), p.getAsJsonObject()));
            }
        }
        all.sort(Comparator.comparing((JsonObject p) -> str(p, "updateDate")).reversed());
        return all;
    }

    private Reply audioHome(Call call) {
        JsonArray banners = new JsonArray();
        JsonArray icons = new JsonArray();
        for (JsonElement e : array("simuAudioAlbums")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("adImg", routes.images(a.get("picUrl")));
            item.addProperty("adTitle", str(a, "name"));
            item.addProperty("extendFieldOne", str(a, "subId"));
            banners.add(item);
            icons.add(item.deepCopy());
        }
        JsonArray list = new JsonArray();
        programs().forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("bannerList", banners);
        body.add("iconList", icons);
        body.add("smProgramList", list);
        return plain(body);
    }

    private Reply audioAlbum(Call call) {
        JsonObject a = Routes.find(array("simuAudioAlbums"), "subId", call.get("subId"));
        if (a == null) {
            return plainFail("1001", "专辑不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        int plays = 0;
        for (JsonElement p : a.getAsJsonArray("programs")) {
            list.add(program(a, p.getAsJsonObject()));
            plays += num(str(p.getAsJsonObject(), "playNum"), 0);
        }
        JsonObject head = Routes.pick(a, "subId", "name", "sdescribe", "mark", "typeId", "columnId");
        head.add("picUrl", routes.images(a.get("picUrl")));
        head.addProperty("playNum", String.valueOf(plays));
        head.addProperty("subStatus", routes.college.subscribed(call.get("hboneNo"), str(a, "subId")) ? "1" : "0");
        JsonObject body = new JsonObject();
        body.add("smAudioPage", head);
        body.addProperty("totalCount", String.valueOf(list.size()));
        body.add("smProgramList", page(list, num(call.get("page"), 1), num(call.get("perPage"), 20)));
        return plain(body);
    }

    private Reply audioDetail(Call call) {
        for (JsonElement e : array("simuAudioAlbums")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject p = Routes.find(a.getAsJsonArray("programs"), "proId", call.get("proId"));
            if (p == null) {
                continue;
            }
            JsonObject head = Routes.pick(p, "proId", "name", "content", "playNum", "updateDate", "summary");
            head.add("picUrl", routes.images(a.get("picUrl")));
            head.add("subPicUrl", routes.images(a.get("picUrl")));
            head.addProperty("subName", str(a, "name"));
            head.addProperty("subId", str(a, "subId"));
            head.addProperty("contentTitle", str(p, "name"));
            head.addProperty("contentNew", str(p, "content"));
            JsonArray texts = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("title", str(p, "summary"));
            text.addProperty("content", str(p, "content"));
            texts.add(text);
            head.add("contentNewList", texts);
            head.add("productList", new JsonArray());
            head.addProperty("sharelink", routes.baseUrl + "simu/audio/" + str(p, "proId"));
            head.addProperty("subStatus", routes.college.subscribed(call.get("hboneNo"), str(a, "subId")) ? "1" : "0");
            head.addProperty("subCount", "1");
            head.addProperty("proCount", String.valueOf(a.getAsJsonArray("programs").size()));
            head.addProperty("typeId", str(a, "typeId"));
            head.addProperty("columnId", str(a, "columnId"));
            JsonArray list = new JsonArray();
            for (JsonElement q : a.getAsJsonArray("programs")) {
                list.add(program(a, q.getAsJsonObject()));
            }
            JsonObject body = new JsonObject();
            body.add("smAudioDetailPage", head);
            body.add("smProgramList", list);
            body.addProperty("totalCount", String.valueOf(list.size()));
            body.addProperty("plNum", "0");
            body.addProperty("dzNum", "0");
            body.addProperty("issc", "0");
            body.addProperty("isThum", "0");
            body.addProperty("isMgm", "1");
            body.addProperty("isUnLock", "1");
            return plain(body);
        }
        return plainFail("1001", "音频不存在");
    }

    private Reply collegeTabs(Call call) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : array("collegeColumns")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("tabCode", str(e.getAsJsonObject(), "code"));
            tab.addProperty("tabName", str(e.getAsJsonObject(), "name"));
            tabs.add(tab);
        }
        JsonObject body = new JsonObject();
        body.add("tabList", tabs);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private List<JsonObject> subjects(String tabCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("collegeSubjects")) {
            JsonObject s = e.getAsJsonObject();
            if (tabCode.isEmpty() || tabCode.equals(str(s, "tabCode"))) {
                list.add(s);
            }
        }
        return list;
    }

    /** A subject's list fields: tag, title, code, icon, column, state, learners, update time. */
    private JsonObject subjectItem(JsonObject s) {
        JsonObject o = Routes.pick(s, "subjectTag", "title", "subjectCode", "tabCode", "subjectStatus", "studyCount");
        o.addProperty("iconUrl", routes.baseUrl + "img/college/" + str(s, "subjectCode") + ".png");
        o.addProperty("updateTime", "2026-07-01");
        return o;
    }

    /** A lesson as a SmCollegeArticleItem. */
    private JsonObject lesson(JsonObject l) {
        JsonObject o = Routes.pick(l, "articleId", "audioId", "type", "zxtype");
        o.addProperty("title", str(l, "contentTitle"));
        o.addProperty("linkUrl", routes.baseUrl + "college/article/" + str(l, "articleId"));
        o.addProperty("iconUrl", routes.baseUrl + "img/college/" + str(l, "articleId") + ".png");
        o.addProperty("publishTime", "2026-07-01");
        o.addProperty("playTime", "05:00");
        o.addProperty("playTimeNew", "5");
        o.addProperty("isNewest", "0");
        return o;
    }

    private Reply collegeAllSubjects(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : subjects(call.get("tabCode"))) {
            list.add(subjectItem(s));
        }
        int size = num(call.get("pageSize"), 0);
        JsonObject body = new JsonObject();
        body.addProperty("subjectListSize", String.valueOf(list.size()));
        body.add("subjectList", size > 0 ? page(list, num(call.get("currPage"), 1), size) : page(list, 1, Math.max(1, list.size())));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegeSubject(Call call) {
        JsonObject s = Routes.find(array("collegeSubjects"), "subjectCode", call.get("subjectCode"));
        if (s == null) {
            return Reply.normal("1001", "专题不存在", null);
        }
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement l : s.getAsJsonArray("articles")) {
            lessons.add(lesson(l.getAsJsonObject()));
        }
        JsonObject column = Routes.find(array("collegeColumns"), "code", str(s, "tabCode"));
        JsonObject body = new JsonObject();
        body.addProperty("subjectImgUrl", routes.baseUrl + "img/college/" + str(s, "subjectCode") + ".png");
        body.addProperty("subjectTile", str(s, "title"));
        body.addProperty("subjectStatus", str(s, "subjectStatus"));
        body.addProperty("studyCount", str(s, "studyCount"));
        body.addProperty("introduction", column == null ? "" : str(column, "describe"));
        body.addProperty("subjectTag", str(s, "subjectTag"));
        body.addProperty("shareUrl", routes.baseUrl + "college/subject/" + str(s, "subjectCode"));
        body.addProperty("shareTitle", str(s, "title"));
        body.addProperty("shareSubTitle", column == null ? "" : str(column, "name"));
        body.addProperty("shareIcon", routes.baseUrl + "img/college/" + str(s, "subjectCode") + ".png");
        body.addProperty("articleListSize", String.valueOf(lessons.size()));
        int size = num(call.get("pageSize"), 0);
        body.add("articleList", size > 0 ? page(lessons, num(call.get("currPage"), 1), size)
                : page(lessons, 1, Math.max(1, lessons.size())));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegeRecommend(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject s : subjects(call.get("tabCode"))) {
            if (s.has("recommend") && s.get("recommend").getAsBoolean()) {
                list.add(subjectItem(s));
            }
        }
        JsonObject body = new JsonObject();
        body.add("subjectList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegeCourses(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject s : subjects(call.get("tabCode"))) {
            JsonObject item = Routes.pick(s, "title", "tabCode", "subjectCode");
            JsonArray children = new JsonArray();
            for (JsonElement l : s.getAsJsonArray("articles")) {
                children.add(lesson(l.getAsJsonObject()));
            }
            item.add("childList", children);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("itemType", "1");
        body.add("totalList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegeMyStudy(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String hboneNo = call.get("hboneNo");
        java.util.Set<String> deleted = studyDeleted.getOrDefault(hboneNo, java.util.Collections.emptySet());
        List<JsonObject> mine = new ArrayList<>();
        int days = 0;
        int today = 0;
        for (JsonElement e : array("collegeStudies")) {
            JsonObject r = e.getAsJsonObject();
            if (!hboneNo.equals(str(r, "hboneNo")) || deleted.contains(str(r, "subjectCode"))) {
                continue;
            }
            JsonObject s = Routes.find(array("collegeSubjects"), "subjectCode", str(r, "subjectCode"));
            if (s == null) {
                continue;
            }
            days = Math.max(days, r.get("studyDays").getAsInt());
            today += r.get("todayMinutes").getAsInt();
            JsonObject item = subjectItem(s);
            item.addProperty("studyStatus", str(r, "studyStatus"));
            item.addProperty("subjectCount", String.valueOf(s.getAsJsonArray("articles").size()));
            item.addProperty("updateTime", str(r, "updateTime"));
            item.addProperty("isNew", "0");
            item.addProperty("isStudy", "1");
            mine.add(item);
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "updateTime")).reversed());
        int size = num(call.get("pageSize"), 0);
        JsonObject body = new JsonObject();
        body.addProperty("label", days >= 7 ? "勤学者" : "初学者");
        body.addProperty("todayStudyNum", String.valueOf(today));
        body.addProperty("totalStudyNum", String.valueOf(days));
        body.addProperty("studyCardNum", String.valueOf(days));
        body.addProperty("subjectListSize", String.valueOf(mine.size()));
        body.add("subjectList", size > 0 ? page(mine, num(call.get("currPage"), 1), size) : page(mine, 1, Math.max(1, mine.size())));
        body.add("cardList", new JsonArray());
        body.addProperty("answerNum", "0");
        body.addProperty("answerCompareNum", "0");
        body.add("adList", new JsonArray());
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegeStudyRecord(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        java.util.Set<String> deleted = studyDeleted.computeIfAbsent(call.get("hboneNo"),
                k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        JsonArray results = new JsonArray();
        if ("1".equals(call.get("deletAll"))) {
            for (JsonElement e : array("collegeStudies")) {
                deleted.add(str(e.getAsJsonObject(), "subjectCode"));
            }
        } else {
            for (String code : call.get("subjectCode").split(",")) {
                if (code.isEmpty()) {
                    continue;
                }
                boolean known = Routes.find(array("collegeSubjects"), "subjectCode", code) != null;
                if (known && "2".equals(call.get("type"))) {
                    deleted.add(code);
                }
                JsonObject r = new JsonObject();
                r.addProperty("result", known ? "1" : "0");
                r.addProperty("subjectCode", code);
                results.add(r);
            }
        }
        JsonObject body = new JsonObject();
        body.add("resultList", results);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply collegePunchCard(Call call) {
        JsonArray cards = array("collegePunchCards");
        java.util.Calendar now = java.util.Calendar.getInstance();
        JsonObject card = cards.get(now.get(java.util.Calendar.DAY_OF_YEAR) % cards.size()).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(now.getTime()));
        body.addProperty("keyword", str(card, "keyword"));
        body.addProperty("content", str(card, "content"));
        body.addProperty("isPunch", routes.user(call) == null ? "0" : "1");
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply addPlayRecord(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        if (call.get("id").isEmpty()) {
            return Reply.normal("1001", "参数错误: id", null);
        }
        JsonArray records = array("stsyPlayRecords");
        synchronized (records) {
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                if (call.get("hboneNo").equals(str(r, "hboneNo")) && call.get("id").equals(str(r, "code"))
                        && call.get("type").equals(str(r, "type"))) {
                    records.remove(i);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("hboneNo", call.get("hboneNo"));
            record.addProperty("code", call.get("id"));
            record.addProperty("type", call.get("type"));
            record.addProperty("playTime", call.get("playTime").isEmpty() ? "0" : call.get("playTime"));
            record.addProperty("daysAgo", 0);
            JsonArray reordered = new JsonArray();
            reordered.add(record);
            reordered.addAll(records);
            while (records.size() > 0) {
                records.remove(0);
            }
            records.addAll(reordered);
        }
        JsonObject body = new JsonObject();
        body.add("common", Reply.common(Reply.OK, "成功"));
        return Reply.normal(Reply.OK, "成功", body);
    }
}
