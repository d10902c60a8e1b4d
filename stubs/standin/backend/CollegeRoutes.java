/*
 * The stand-in backend's college subscription centre (stands for the content server's SIMU_V616_SUBSCRIBELIST,
 * SubscribeList): data.json's collegeColumns with the user's subscription ("1"/"0", none before the user chooses).
 * SIMU_V616_COLUMNSUBSCRIBE (SubscribeResult) sets the subscription of the comma-separated subscribeCode columns to
 * type ("1" subscribe, "0" cancel) for a known user and answers each code with result "1", or "0" for a column (or
 * audio album, simuAudioAlbums' subId) it does
 * not know; the choices are kept while the server runs.
 * The college home (SIMU_V648_COLLEGEINDEX, SmCollegeHomeBody): the columns as tabs, the subjects marked recommend
 * and every subject of data.json's collegeSubjects with its articles (each linked under the stand-in's host).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CollegeRoutes {

    private final Routes routes;
    private final Map<String, Set<String>> subscribed = new ConcurrentHashMap<>();

    CollegeRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_V616_SUBSCRIBELIST", this::columns);
        endpoints.put("SIMU_V616_COLUMNSUBSCRIBE", this::subscribe);
        endpoints.put("SIMU_V648_COLLEGEINDEX", this::home);
    }

    /** Whether the user subscribed to a column or audio album (code) while the server runs. */
    boolean subscribed(String hboneNo, String code) {
        return of(hboneNo).contains(code);
    }

    private Set<String> of(String hboneNo) {
        return subscribed.computeIfAbsent(hboneNo, k -> ConcurrentHashMap.newKeySet());
    }

    private Reply columns(Call call) {
        Set<String> mine = of(call.get("hboneNo"));
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("collegeColumns")) {
            JsonObject c = Routes.pick(e.getAsJsonObject(), "code", "name", "describe", "shortDescribe");
            c.addProperty("status", mine.contains(c.get("code").getAsString()) ? "1" : "0");
            list.add(c);
        }
        JsonObject body = new JsonObject();
        body.add("subscribeList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply subscribe(Call call) {
        String hboneNo = call.get("hboneNo");
        if (Routes.find(routes.data.getAsJsonArray("users"), "hboneNo", hboneNo) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        String type = call.get("type");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.normal("1001", "参数错误: type", null);
        }
        Set<String> mine = of(hboneNo);
        JsonArray results = new JsonArray();
        for (String code : call.get("subscribeCode").split(",")) {
            if (code.isEmpty()) {
                continue;
            }
            boolean known = Routes.find(routes.data.getAsJsonArray("collegeColumns"), "code", code) != null
                    || Routes.find(routes.data.getAsJsonArray("simuAudioAlbums"), "subId", code) != null;
            if (known) {
                if (type.equals("1")) {
                    mine.add(code);
                } else {
                    mine.remove(code);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("code", code);
            r.addProperty("result", known ? "1" : "0");
            results.add(r);
        }
        JsonObject body = new JsonObject();
        body.add("resultList", results);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply home(Call call) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("collegeColumns")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("tabCode", e.getAsJsonObject().get("code").getAsString());
            tab.addProperty("tabName", e.getAsJsonObject().get("name").getAsString());
            tabs.add(tab);
        }
        JsonArray recommended = new JsonArray();
        JsonArray subjects = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("collegeSubjects")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("recommend").getAsBoolean()) {
                JsonObject r = Routes.pick(s, "title", "subjectStatus", "tabCode", "subjectCode", "studyCount");
                r.addProperty("isRecommend", "1");
                recommended.add(r);
            }
            JsonObject subject = Routes.pick(s, "subjectTag", "title", "tabCode", "subjectCode");
            JsonArray articles = new JsonArray();
            for (JsonElement a : s.getAsJsonArray("articles")) {
                JsonObject article = Routes.pick(a.getAsJsonObject(), "articleId", "audioId", "contentTitle", "type", "zxtype");
                article.addProperty("linkUrl", "https://m.standin.invalid/college/article/"
                        + a.getAsJsonObject().get("articleId").getAsString());
                articles.add(article);
            }
            subject.add("articleList", articles);
            subjects.add(subject);
        }
        JsonObject body = new JsonObject();
        body.addProperty("courseModuleTitle", "课程分类");
        body.addProperty("courseModuleUrl", "");
        body.add("tabList", tabs);
        body.add("recommendList", recommended);
        body.add("subjectNewList", subjects);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
