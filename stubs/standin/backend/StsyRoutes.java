/*
 * The stand-in backend's strategy videos (stands for the content server's SIMU_VIDEOAUDIO_PAGE, SmAudioVideo):
 * data.json's stsyTabs as tabListNew and the stsyItems of the asked tab (tabCode; "" is every item; an unknown or
 * missing code falls back to the first tab) as dataList, paged by pageNum/perPage, with totalCount and the tab it
 * answered as currentTabCode, each with its publishTime as "yyyy-MM-dd HH:mm:ss". Items carry their tab in "tab",
 * which is not sent. SIMU_V706_STRATEGYVIDEO
 * (SmVideoStrategy): the stsyItems whose tab is the asked strategy, paged by currPage/pageSize, each labelled with
 * its tab's name. SIMU_V624_SMVAUDIOPLAYRECORDLIST (SmStsyHistoryRecord): the user's stsyPlayRecords of the asked
 * type ("0" audio, "1" video), newest first, joined to their stsyItems; those of the last 30 days (daysAgo) as
 * dataIn30DayList on page 1, the older ones paged by pageNum/perPage as dataBeforeList with beforeTotalCount.
 * Each item's url is its video page on this server (data.json's "video/<code>"), which "video" writes: the page's
 * title, its strategy and the day it was published (404 for a code of no item).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StsyRoutes {

    private final Routes routes;

    StsyRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("SIMU_VIDEOAUDIO_PAGE", this::page);
        endpoints.put("SIMU_V706_STRATEGYVIDEO", this::strategy);
        endpoints.put("SIMU_V624_SMVAUDIOPLAYRECORDLIST", this::playRecords);
        endpoints.put("video", this::videoPage);
    }

    private Reply videoPage(Call call) {
        JsonObject item = Routes.find(routes.data.getAsJsonArray("stsyItems"), "code", call.key);
        if (item == null) {
            return Reply.status(404, "no video " + call.key);
        }
        JsonObject tab = Routes.find(routes.data.getAsJsonArray("stsyTabs"), "code", item.get("tab").getAsString());
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(item.get("publishTime").getAsLong()));
        String title = item.get("title").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + (tab == null ? "" : tab.get("name").getAsString()) + " · " + day + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Reply page(Call call) {
        int pageNum;
        int perPage;
        try {
            pageNum = Integer.parseInt(call.get("pageNum"));
            perPage = Integer.parseInt(call.get("perPage"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: pageNum/perPage", null);
        }
        if (pageNum < 1 || perPage < 1) {
            return Reply.normal("1001", "参数错误: pageNum/perPage", null);
        }
        JsonArray tabs = routes.data.getAsJsonArray("stsyTabs");
        String tabCode = call.get("tabCode");
        if (Routes.find(tabs, "code", tabCode) == null) {
            tabCode = tabs.get(0).getAsJsonObject().get("code").getAsString();
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("stsyItems")) {
            JsonObject item = e.getAsJsonObject();
            if (tabCode.isEmpty() || item.get("tab").getAsString().equals(tabCode)) {
                items.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * perPage; i < items.size() && i < pageNum * perPage; i++) {
            JsonObject o = routes.images(Routes.pick(items.get(i), "code", "title", "type", "url", "imgUrl", "subName", "hegui")).getAsJsonObject();
            // the list rows (SmHeadNewestItem) read the time as "yyyy-MM-dd HH:mm:ss"; data.json keeps milliseconds
            o.addProperty("publishTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(items.get(i).get("publishTime").getAsLong())));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.addProperty("currentTabCode", tabCode);
        body.add("dataList", list);
        body.add("tabListNew", tabs.deepCopy());
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply strategy(Call call) {
        int page;
        int size;
        try {
            page = Integer.parseInt(call.get("currPage"));
            size = Integer.parseInt(call.get("pageSize"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: currPage/pageSize", null);
        }
        if (page < 1 || size < 1) {
            return Reply.normal("1001", "参数错误: currPage/pageSize", null);
        }
        JsonObject tab = Routes.find(routes.data.getAsJsonArray("stsyTabs"), "code", call.get("strategy"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("stsyItems")) {
            JsonObject item = e.getAsJsonObject();
            if (tab != null && item.get("tab").getAsString().equals(call.get("strategy"))) {
                items.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            JsonObject o = routes.images(Routes.pick(items.get(i), "title", "publishTime", "url")).getAsJsonObject();
            o.add("label", tab.get("name"));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply playRecords(Call call) {
        int page;
        int size;
        try {
            page = Integer.parseInt(call.get("pageNum"));
            size = Integer.parseInt(call.get("perPage"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: pageNum/perPage", null);
        }
        if (page < 1 || size < 1) {
            return Reply.normal("1001", "参数错误: pageNum/perPage", null);
        }
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> before = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("stsyPlayRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("hboneNo").getAsString().equals(call.get("hboneNo")) && r.get("type").getAsString().equals(call.get("type"))) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Integer.compare(a.get("daysAgo").getAsInt(), b.get("daysAgo").getAsInt()));
        for (JsonObject r : mine) {
            JsonObject item = Routes.find(routes.data.getAsJsonArray("stsyItems"), "code", r.get("code").getAsString());
            JsonObject o = routes.images(Routes.pick(item == null ? new JsonObject() : item, "title", "imgUrl", "url", "hegui")).getAsJsonObject();
            o.add("code", r.get("code"));
            o.add("type", r.get("type"));
            o.add("playTime", r.get("playTime"));
            (r.get("daysAgo").getAsInt() <= 30 ? near : before).add(o);
        }
        JsonArray nearList = new JsonArray();
        if (page == 1) {
            near.forEach(nearList::add);
        }
        JsonArray beforeList = new JsonArray();
        for (int i = (page - 1) * size; i < before.size() && i < page * size; i++) {
            beforeList.add(before.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("dataIn30DayList", nearList);
        body.add("dataBeforeList", beforeList);
        body.addProperty("beforeTotalCount", String.valueOf(before.size()));
        return Reply.normal(Reply.OK, "成功", body);
    }
}
