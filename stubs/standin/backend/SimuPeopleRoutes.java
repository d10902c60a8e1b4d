/*
 * The stand-in backend's private-fund people pages (stands for the content server), from data.json's simuPersons,
 * simuPersonViews, simuPersonTopics (with their people's viewpoints, incryId), simuPersonTracks, simuPersonComments and
 * simuPersonFollows (the user's follows; changes kept while the server runs). The likes and votes against kept in
 * Routes.likes (MAIN_STATISTICANALYSE) add to the counts of people, viewpoints, topic viewpoints and comments and give
 * the user's own flags (isThum, isDz, isFd):
 * - SIMU_V612_HOTCHARACTER (PersonageItems; hboneNo, currPage, pageSize, type, personType): the people, hot ones
 *   first (of one personType when given), each with the user's follow, paged;
 * - SIMU_V634_PERSONMYFOLLOW (PersonageItems; hboneNo, currPage, pageSize): the people the user follows (1002 for an
 *   unknown user);
 * - SIMU_V612_CHARACTER (PersonageArticleItems; hboneNo, currPage, pageSize): every person's viewpoints, newest
 *   first, paged, as the picks feed;
 * - SIMU_V714_PERSONINFO (PersonageDetail; personId, hboneNo, type, currPage, pageSize): a person's head (follow,
 *   followers, likes, tags, the product), with the list the type asks paged ("1" track, "2" viewpoints, "3" topics,
 *   each with the person's viewpoints in it) and the others whole; SIMU_V714_YJYINFO (PersonageDetailHb) the same
 *   head, viewpoints and topics and the person's comments (dpList); 1001 for an unknown person;
 * - SIMU_V612_SIMUPERSONFOCUS (CommonDto; personId, one or several joined by commas as the welcome page sends them,
 *   hboneNo, type "1" follow / "0" unfollow, as the callers send the current follow true as "0"): the body names each
 *   person (personId to "1") that was followed already;
 * - SIMU_V642_DJDZKLIST (CharacterTopics; type, pageNum, perPage): the topics, the recommended one as recommend,
 *   each with its people's names and pictures; SIMU_V642_DJDZKDETAIL (CharacterTopicDetail; code, hboneNo, pageNum,
 *   perPage) a topic with its viewpoints as viewList (each one person's, with its likes and votes against and the
 *   user's own), paged, and its vote (two options with their shares, the voters and the user's choice, voted with
 *   SimuManagerRoutes' SIMU_V642_VOTE), 1001 for an unknown topic;
 * - SIMU_V732_SIMUPERSONCARD (PersonageCardTabs): one card tab per person type present ("1" managers, "2"
 *   researchers), each recommending its newest viewpoint; SIMU_V728_SIMUPERSONCHARACTERPUSH (CharacterPush) the
 *   newest viewpoint; SIMU_V664_SIMUPERSONVIEW (SmCharacterHotVp) the viewpoints, most liked first;
 *   SIMU_V618_HOTSEARCH (PersonageHot; pageSize) the hot people for the search page;
 * - SIMU_V612_MYFOCUS (PersonageAttention; hboneNo, currPage, pageSize): the people the user follows with their
 *   icons, and their viewpoints, newest first, paged; SIMU_V724_PERSONTRACK (PersonageTracks; hboneNo, lastTime,
 *   currPage, pageSize) their tracks, newest first, paged, those after lastTime new, with the server's time now;
 *   SIMU_V628_PERSONUPDATE (PersonageUpdate; lastTime, hboneNo) whether a followed person has a viewpoint or track
 *   after lastTime (any, with none given); SIMU_V634_INTERESTPERSON (PersonageItems; hboneNo) the people the user
 *   does not follow, hot ones first; 1002 for an unknown user. SIMU_V634_PERSONRELATION (PersonageItems; hboneNo,
 *   personId), shown once the user follows a person: the others the user does not follow, those of the person's type
 *   first, then hot ones; 1002 for an unknown user, 1001 for an unknown person.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SimuPeopleRoutes {

    private final Routes routes;
    /** The votes cast (SIMU_V642_VOTE), kept there, for a topic's vote as the user sees it. */
    private final SimuManagerRoutes votes;
    /** Each user's follows as changed while the server runs (personId to true/false). */
    private final Map<String, Map<String, Boolean>> follows = new ConcurrentHashMap<>();

    SimuPeopleRoutes(Routes routes, SimuManagerRoutes votes) {
        this.routes = routes;
        this.votes = votes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V612_HOTCHARACTER", this::hot);
        endpoints.put("SIMU_V634_PERSONMYFOLLOW", this::myFollow);
        endpoints.put("SIMU_V612_CHARACTER", this::articles);
        endpoints.put("SIMU_V714_PERSONINFO", this::detail);
        endpoints.put("SIMU_V714_YJYINFO", this::detail);
        endpoints.put("SIMU_V612_SIMUPERSONFOCUS", this::focus);
        endpoints.put("SIMU_V642_DJDZKLIST", this::topics);
        endpoints.put("SIMU_V642_DJDZKDETAIL", this::topicDetail);
        endpoints.put("SIMU_V732_SIMUPERSONCARD", this::cards);
        endpoints.put("SIMU_V728_SIMUPERSONCHARACTERPUSH", this::push);
        endpoints.put("SIMU_V664_SIMUPERSONVIEW", this::hotViews);
        endpoints.put("SIMU_V618_HOTSEARCH", this::hotSearch);
        endpoints.put("SIMU_V612_MYFOCUS", this::myFocus);
        endpoints.put("SIMU_V724_PERSONTRACK", this::myTracks);
        endpoints.put("SIMU_V628_PERSONUPDATE", this::update);
        endpoints.put("SIMU_V634_INTERESTPERSON", this::interest);
        endpoints.put("SIMU_V634_PERSONRELATION", this::relation);
    }

    private JsonArray array(String key) {
        return routes.data.getAsJsonArray(key);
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

    private boolean follows(String hboneNo, String personId) {
        Boolean chosen = follows.getOrDefault(hboneNo, Map.of()).get(personId);
        if (chosen != null) {
            return chosen;
        }
        for (JsonElement e : array("simuPersonFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (hboneNo.equals(str(f, "hboneNo")) && personId.equals(str(f, "personId"))) {
                return true;
            }
        }
        return false;
    }

    private int followers(JsonObject p) {
        int count = p.get("fansNum").getAsInt();
        for (Map<String, Boolean> mine : follows.values()) {
            if (Boolean.TRUE.equals(mine.get(str(p, "personId")))) {
                count++;
            }
        }
        return count;
    }

    private int viewCount(String personId) {
        int n = 0;
        for (JsonElement e : array("simuPersonViews")) {
            if (personId.equals(str(e.getAsJsonObject(), "personId"))) {
                n++;
            }
        }
        return n;
    }

    /** A person as a PersonageItem. */
    private JsonObject item(JsonObject p, String hboneNo) {
        JsonObject o = Routes.pick(p, "personId", "describeWord", "isV", "type");
        o.addProperty("name", str(p, "name"));
        o.addProperty("personName", str(p, "name"));
        o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
        o.addProperty("followCount", String.valueOf(followers(p)));
        o.addProperty("isFollow", follows(hboneNo, str(p, "personId")) ? "1" : "0");
        o.addProperty("contentCount", String.valueOf(viewCount(str(p, "personId"))));
        return o;
    }

    private Reply persons(List<JsonObject> people, Call call, String hboneNo) {
        List<JsonObject> items = new ArrayList<>();
        int followed = 0;
        for (JsonObject p : people) {
            JsonObject item = item(p, hboneNo);
            items.add(item);
            if ("1".equals(str(item, "isFollow"))) {
                followed++;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("followCount", String.valueOf(followed));
        body.addProperty("isFocusAll", followed == items.size() && !items.isEmpty() ? "1" : "0");
        body.addProperty("personSize", String.valueOf(items.size()));
        body.add("personList", SimuContentRoutes.page(items, num(call.get("currPage"), 1), num(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply hot(Call call) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : array("simuPersons")) {
            JsonObject p = e.getAsJsonObject();
            if (call.get("personType").isEmpty() || call.get("personType").equals(str(p, "type"))) {
                people.add(p);
            }
        }
        people.sort(Comparator.comparing((JsonObject p) -> !p.get("hot").getAsBoolean()));
        return persons(people, call, call.get("hboneNo"));
    }

    private Reply myFollow(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : array("simuPersons")) {
            if (follows(call.get("hboneNo"), str(e.getAsJsonObject(), "personId"))) {
                people.add(e.getAsJsonObject());
            }
        }
        return persons(people, call, call.get("hboneNo"));
    }

    /** The people the user follows, or does not, in data.json's order. */
    private List<JsonObject> followed(String hboneNo, boolean following) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : array("simuPersons")) {
            if (follows(hboneNo, str(e.getAsJsonObject(), "personId")) == following) {
                people.add(e.getAsJsonObject());
            }
        }
        return people;
    }

    private Reply interest(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> people = followed(call.get("hboneNo"), false);
        people.sort(Comparator.comparing((JsonObject p) -> !p.get("hot").getAsBoolean()));
        return persons(people, call, call.get("hboneNo"));
    }

    private Reply relation(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonObject person = Routes.find(array("simuPersons"), "personId", call.get("personId"));
        if (person == null) {
            return Reply.normal("1001", "人物不存在", null);
        }
        List<JsonObject> people = followed(call.get("hboneNo"), false);
        people.removeIf(p -> str(p, "personId").equals(str(person, "personId")));
        people.sort(Comparator.comparing((JsonObject p) -> !str(p, "type").equals(str(person, "type")))
                .thenComparing(p -> !p.get("hot").getAsBoolean()));
        return persons(people, call, call.get("hboneNo"));
    }

    private Reply myFocus(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String hboneNo = call.get("hboneNo");
        JsonArray people = new JsonArray();
        JsonArray icons = new JsonArray();
        List<JsonObject> contents = new ArrayList<>();
        for (JsonObject p : followed(hboneNo, true)) {
            people.add(item(p, hboneNo));
            JsonObject icon = new JsonObject();
            icon.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
            icons.add(icon);
            contents.addAll(views(str(p, "personId"), hboneNo));
        }
        contents.sort(Comparator.comparing((JsonObject v) -> str(v, "time")).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("followPersonSize", String.valueOf(people.size()));
        body.add("followPersonList", people);
        body.add("iconList", icons);
        body.addProperty("followContentSize", String.valueOf(contents.size()));
        body.add("followContentList", SimuContentRoutes.page(contents, num(call.get("currPage"), 1), num(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The tracks of the people the user follows, newest first, each after lastTime marked new. */
    private List<JsonObject> followedTracks(String hboneNo, String lastTime) {
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject p : followed(hboneNo, true)) {
            for (JsonElement e : array("simuPersonTracks")) {
                JsonObject t = e.getAsJsonObject();
                if (str(p, "personId").equals(str(t, "personId"))) {
                    JsonObject o = Routes.pick(t, "time", "view", "type");
                    o.addProperty("name", str(p, "name"));
                    o.addProperty("isV", str(p, "isV"));
                    o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
                    o.addProperty("isNew", !lastTime.isEmpty() && str(t, "time").compareTo(lastTime) > 0 ? "1" : "0");
                    tracks.add(o);
                }
            }
        }
        tracks.sort(Comparator.comparing((JsonObject t) -> str(t, "time")).reversed());
        return tracks;
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private Reply myTracks(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> tracks = followedTracks(call.get("hboneNo"), call.get("lastTime"));
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(tracks.size()));
        body.addProperty("nowTime", now());
        body.add("gjList", SimuContentRoutes.page(tracks, num(call.get("currPage"), 1), num(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply update(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String hboneNo = call.get("hboneNo");
        String lastTime = call.get("lastTime");
        String newest = "";
        for (JsonObject t : followedTracks(hboneNo, lastTime)) {
            newest = str(t, "time").compareTo(newest) > 0 ? str(t, "time") : newest;
        }
        for (JsonObject p : followed(hboneNo, true)) {
            for (JsonObject v : views(str(p, "personId"), hboneNo)) {
                newest = str(v, "time").compareTo(newest) > 0 ? str(v, "time") : newest;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("isUpdate", !newest.isEmpty() && newest.compareTo(lastTime) > 0 ? "1" : "0");
        body.addProperty("nowTime", now());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A viewpoint with its author's fields. */
    private JsonObject view(JsonObject v, String hboneNo) {
        JsonObject p = Routes.find(array("simuPersons"), "personId", str(v, "personId"));
        JsonObject o = Routes.pick(v, "contentId", "title", "summary", "time", "commentCount", "isTop");
        o.addProperty("personId", str(v, "personId"));
        o.addProperty("name", p == null ? "" : str(p, "name"));
        o.addProperty("personName", p == null ? "" : str(p, "name"));
        o.addProperty("iconUrl", p == null ? "" : routes.baseUrl + str(p, "iconUrl"));
        o.addProperty("isV", p == null ? "0" : str(p, "isV"));
        o.addProperty("type", "1");
        o.addProperty("contentUrl", routes.baseUrl + "simu/person/view/" + str(v, "contentId"));
        o.addProperty("shareTitle", str(v, "title"));
        o.addProperty("shareUrl", routes.baseUrl + "simu/person/view/" + str(v, "contentId"));
        o.addProperty("shareSummary", str(v, "summary"));
        o.addProperty("isFollow", follows(hboneNo, str(v, "personId")) ? "1" : "0");
        o.addProperty("hegui", "0");
        String id = str(v, "contentId");
        o.addProperty("thumCount", String.valueOf(routes.likes(str(v, "thumCount"), id, "1")));
        o.addProperty("isThum", routes.liked(id, "1", hboneNo) ? "1" : "0");
        o.addProperty("thumType", "1");
        o.addProperty("commentType", "1");
        return o;
    }

    private List<JsonObject> views(String personId, String hboneNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("simuPersonViews")) {
            JsonObject v = e.getAsJsonObject();
            if (personId.isEmpty() || personId.equals(str(v, "personId"))) {
                list.add(view(v, hboneNo));
            }
        }
        list.sort(Comparator.comparing((JsonObject v) -> str(v, "time")).reversed());
        return list;
    }

    private Reply articles(Call call) {
        List<JsonObject> list = views("", call.get("hboneNo"));
        JsonObject body = new JsonObject();
        body.addProperty("rmtjContentSize", String.valueOf(list.size()));
        body.add("rmtjContentList", SimuContentRoutes.page(list, num(call.get("currPage"), 1), num(call.get("pageSize"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private JsonObject topic(JsonObject t) {
        JsonObject o = Routes.pick(t, "htId", "title", "tlNum", "ydNum", "introduction");
        JsonArray names = new JsonArray();
        StringBuilder name = new StringBuilder();
        String img = "";
        for (JsonElement id : t.getAsJsonArray("persons")) {
            JsonObject p = Routes.find(array("simuPersons"), "personId", id.getAsString());
            if (p != null) {
                JsonObject person = new JsonObject();
                person.addProperty("name", str(p, "name"));
                person.addProperty("personImg", routes.baseUrl + str(p, "iconUrl"));
                names.add(person);
                name.append(name.length() == 0 ? "" : "、").append(str(p, "name"));
                if (img.isEmpty()) {
                    img = routes.baseUrl + str(p, "iconUrl");
                }
            }
        }
        o.add("persons", names);
        o.addProperty("name", name.toString());
        o.addProperty("personImg", img);
        return o;
    }

    private Reply detail(Call call) {
        JsonObject p = Routes.find(array("simuPersons"), "personId", call.get("personId"));
        if (p == null) {
            return Reply.normal("1001", "人物不存在", null);
        }
        String hboneNo = call.get("hboneNo");
        String id = str(p, "personId");
        String type = call.get("type");
        int page = num(call.get("currPage"), 1);
        int size = num(call.get("pageSize"), 20);
        List<JsonObject> views = views(id, hboneNo);
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : array("simuPersonTopics")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement pid : t.getAsJsonArray("persons")) {
                if (id.equals(pid.getAsString())) {
                    JsonObject o = topic(t);
                    o.addProperty("htName", str(t, "title"));
                    o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
                    o.addProperty("isV", str(p, "isV"));
                    o.addProperty("name", str(p, "name"));
                    o.addProperty("view", str(t, "introduction"));
                    o.addProperty("type", "1");
                    JsonArray viewList = new JsonArray();
                    for (JsonElement v : t.getAsJsonArray("views")) {
                        if (id.equals(str(v.getAsJsonObject(), "personId"))) {
                            viewList.add(topicView(v.getAsJsonObject(), p, hboneNo));
                        }
                    }
                    o.add("viewList", viewList);
                    topics.add(o);
                }
            }
        }
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonElement e : array("simuPersonTracks")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(str(t, "personId"))) {
                JsonObject o = Routes.pick(t, "time", "view", "type");
                o.addProperty("name", str(p, "name"));
                o.addProperty("isV", str(p, "isV"));
                o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
                o.addProperty("isNew", "0");
                tracks.add(o);
            }
        }
        JsonObject fund = Routes.find(array("simuProducts"), "code", str(p, "jjdm"));
        JsonObject body = new JsonObject();
        body.addProperty("personId", id);
        body.addProperty("personName", str(p, "name"));
        body.addProperty("followCount", String.valueOf(followers(p)));
        body.addProperty("isFollow", follows(hboneNo, id) ? "1" : "0");
        body.addProperty("isFollowed", follows(hboneNo, id) ? "1" : "0");
        body.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
        body.addProperty("describeWord", str(p, "describeWord"));
        body.addProperty("introduce", str(p, "introduce"));
        body.addProperty("speech", str(p, "speech"));
        body.addProperty("isqj", "0");
        body.addProperty("jjdm", str(p, "jjdm"));
        body.addProperty("jjjc", fund == null ? "" : str(fund, "name"));
        body.addProperty("rydm", str(p, "manager"));
        body.addProperty("isV", str(p, "isV"));
        body.addProperty("label", str(p, "label"));
        body.addProperty("labelType", str(p, "type"));
        body.add("tags", p.getAsJsonArray("tags").deepCopy());
        List<JsonObject> comments = comments(p, hboneNo);
        body.addProperty("thumCount", String.valueOf(routes.likes(str(p, "thumCount"), id, "1")));
        body.addProperty("commentCount", String.valueOf(comments.size()));
        body.addProperty("shareUrl", routes.baseUrl + "simu/person/" + id);
        body.addProperty("viewCount", String.valueOf(views.size()));
        body.addProperty("htCount", String.valueOf(topics.size()));
        body.addProperty("gjNum", String.valueOf(tracks.size()));
        body.add("rmgdContentList", "2".equals(type) ? SimuContentRoutes.page(views, page, size) : all(views));
        body.add("htList", "3".equals(type) ? SimuContentRoutes.page(topics, page, size) : all(topics));
        body.add("gjList", "1".equals(type) ? SimuContentRoutes.page(tracks, page, size) : all(tracks));
        body.add("dpList", all(comments));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** A person's viewpoint in a topic, with its likes and votes against and the user's own. */
    private JsonObject topicView(JsonObject v, JsonObject p, String hboneNo) {
        String id = str(v, "incryId");
        JsonObject o = Routes.pick(v, "incryId", "view", "viewDetail", "time");
        o.addProperty("name", str(p, "name"));
        o.addProperty("isV", str(p, "isV"));
        o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
        o.addProperty("dzNum", String.valueOf(routes.likes(str(v, "dzNum"), id, "1")));
        o.addProperty("fdNum", String.valueOf(routes.likes(str(v, "fdNum"), id, "3")));
        o.addProperty("isDz", routes.liked(id, "1", hboneNo) ? "1" : "0");
        o.addProperty("isFd", routes.liked(id, "3", hboneNo) ? "1" : "0");
        return o;
    }

    /** A person's comments (simuPersonComments), newest first, with their likes (by relationId) and the user's own. */
    private List<JsonObject> comments(JsonObject p, String hboneNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("simuPersonComments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(p, "personId").equals(str(c, "personId"))) {
                JsonObject o = Routes.pick(c, "itemId", "itemSource", "type", "relationType", "relationId",
                        "relationUrl", "relationName", "relationTitle", "content", "time", "plNum");
                o.addProperty("iconUrl", routes.baseUrl + str(p, "iconUrl"));
                o.addProperty("isV", str(p, "isV"));
                String id = str(c, "relationId");
                o.addProperty("dzNum", String.valueOf(routes.likes(str(c, "dzNum"), id, "1")));
                o.addProperty("thumType", "1");
                o.addProperty("isThum", routes.liked(id, "1", hboneNo) ? "1" : "0");
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "time")).reversed());
        return list;
    }

    private static JsonArray all(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private Reply focus(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String[] personIds = call.get("personId").split(",");
        for (String personId : personIds) {
            if (Routes.find(array("simuPersons"), "personId", personId) == null) {
                return Reply.normal("1001", "人物不存在", null);
            }
        }
        String type = call.get("type");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        JsonObject body = new JsonObject();
        for (String personId : personIds) {
            if (type.equals("1") && follows(call.get("hboneNo"), personId)) {
                body.addProperty(personId, "1");
            }
            follows.computeIfAbsent(call.get("hboneNo"), k -> new ConcurrentHashMap<>()).put(personId, type.equals("1"));
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply topics(Call call) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject recommend = null;
        for (JsonElement e : array("simuPersonTopics")) {
            JsonObject t = e.getAsJsonObject();
            list.add(topic(t));
            if (recommend == null && t.get("recommend").getAsBoolean()) {
                recommend = Routes.pick(t, "htId", "title", "tlNum", "ydNum", "introduction");
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(list.size()));
        if (recommend != null) {
            body.add("recommend", recommend);
        }
        body.add("dataArray", SimuContentRoutes.page(list, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply topicDetail(Call call) {
        JsonObject t = Routes.find(array("simuPersonTopics"), "htId", call.get("code"));
        if (t == null) {
            return Reply.normal("1001", "话题不存在", null);
        }
        JsonObject body = topic(t);
        List<JsonObject> viewpoints = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("views")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject p = Routes.find(array("simuPersons"), "personId", str(v, "personId"));
            JsonObject item = topicView(v, p, call.get("hboneNo"));
            item.addProperty("personName", str(p, "name"));
            item.addProperty("personId", str(p, "personId"));
            // the view heads its viewpoint (观点n), so the row under it does not repeat it
            item.remove("view");
            JsonArray personViews = new JsonArray();
            personViews.add(item);
            JsonObject viewpoint = new JsonObject();
            viewpoint.addProperty("viewName", str(v, "view"));
            viewpoint.add("personViews", personViews);
            viewpoints.add(viewpoint);
        }
        body.add("viewList", SimuContentRoutes.page(viewpoints, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        body.addProperty("shareUrl", routes.baseUrl + "simu/topic/" + str(t, "htId"));
        if (t.has("vote")) {
            // the topic's running vote of two options as the user sees it; status the option the user chose
            JsonObject state = votes.voteState(t.getAsJsonObject("vote"), call.get("hboneNo"));
            body.add("voteId", state.get("voteId"));
            body.addProperty("voteName", str(t.getAsJsonObject("vote"), "title"));
            body.addProperty("voteStatus", "1");
            body.add("joinNum", state.get("joinNum"));
            body.addProperty("status", "");
            for (int i = 0; i < 2; i++) {
                JsonObject o = state.getAsJsonArray("optionList").get(i).getAsJsonObject();
                body.add("question" + (i + 1), o.get("option"));
                body.add("questionId" + (i + 1), o.get("optionId"));
                body.add("rate" + (i + 1), o.get("optionRate"));
                if ("1".equals(str(o, "isVote"))) {
                    body.add("status", o.get("optionId"));
                }
            }
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply cards(Call call) {
        JsonArray tabs = new JsonArray();
        for (String[] type : new String[][]{{"1", "基金经理"}, {"2", "研究员"}}) {
            JsonObject newest = null;
            for (JsonElement e : array("simuPersons")) {
                JsonObject p = e.getAsJsonObject();
                if (!type[0].equals(str(p, "type"))) {
                    continue;
                }
                for (JsonObject v : views(str(p, "personId"), call.get("hboneNo"))) {
                    if (newest == null || str(v, "time").compareTo(str(newest, "time")) > 0) {
                        newest = v;
                    }
                }
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("tabName", type[1]);
            tab.addProperty("tabCode", type[0]);
            if (newest != null) {
                JsonObject card = new JsonObject();
                card.addProperty("cardType", "1");
                card.addProperty("cardTitle", type[1] + "观点");
                card.addProperty("personName", str(newest, "personName"));
                card.addProperty("personId", str(newest, "personId"));
                card.addProperty("iconUrl", str(newest, "iconUrl"));
                card.addProperty("title", str(newest, "title"));
                card.addProperty("url", str(newest, "contentUrl"));
                card.addProperty("type", "1");
                tab.add("recommendCard", card);
            }
            tabs.add(tab);
        }
        JsonObject body = new JsonObject();
        body.add("cardTabs", tabs);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply push(Call call) {
        List<JsonObject> all = views("", "");
        JsonObject body = new JsonObject();
        if (!all.isEmpty()) {
            body.addProperty("contentId", str(all.get(0), "contentId"));
            body.addProperty("title", str(all.get(0), "title"));
            body.addProperty("type", "1");
            body.addProperty("contentUrl", str(all.get(0), "contentUrl"));
        }
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply hotViews(Call call) {
        List<JsonObject> all = views("", "");
        all.sort(Comparator.comparing((JsonObject v) -> num(str(v, "thumCount"), 0)).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject v : all) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(v, "title"));
            o.addProperty("url", str(v, "contentUrl"));
            o.addProperty("contentId", str(v, "contentId"));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply hotSearch(Call call) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : array("simuPersons")) {
            people.add(e.getAsJsonObject());
        }
        people.sort(Comparator.comparing((JsonObject p) -> p.get("fansNum").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < people.size() && i < num(call.get("pageSize"), 8); i++) {
            list.add(item(people.get(i), call.get("hboneNo")));
        }
        JsonObject body = new JsonObject();
        body.add("hotPersonList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
