/*
 * The stand-in backend's requests of the recommended groups (stands for the fund server's group queries): the
 * monthly reports of one group (FUND_V708Z_COMPNJBZHYBLIST, MonthReportListResponse: the reports in data.json's
 * recommendReports whose group code is the call's zhdm, newest month first, each with its title, picture and page
 * on this server), and the group's past adjustments (FUND_V708Z_COMPHISTORYTC, RecommendHistoryPage: data.json's
 * recommendAdjustments of the call's zhdm, newest first, a page of "size" entries at page "current"; each fund
 * carries its new ratio and, as preZhbl, its ratio after the adjustment before, 0 when it was not held). A call
 * without zhdm gets 1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RecommendRoutes {

    private final Routes routes;

    RecommendRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V708Z_COMPNJBZHYBLIST", this::monthReports);
        endpoints.put("FUND_V708Z_COMPHISTORYTC", this::adjustHistory);
    }

    /** The group's reports (dataList), newest month first. */
    private Reply monthReports(Call call) {
        String group = call.get("zhdm");
        if (group.isEmpty()) {
            return Reply.normal("1001", "参数错误: zhdm", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendReports")) {
            if (group.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> b.get("month").getAsString().compareTo(a.get("month").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject report : found) {
            JsonObject item = new JsonObject();
            item.addProperty("title", report.get("title").getAsString());
            item.addProperty("imgUrl", routes.baseUrl + report.get("img").getAsString());
            item.addProperty("url", routes.baseUrl + report.get("page").getAsString());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** One page of the group's adjustments, newest first, with each fund's ratio before and after. */
    private Reply adjustHistory(Call call) {
        String group = call.get("zhdm");
        if (group.isEmpty()) {
            return Reply.normal("1001", "参数错误: zhdm", null);
        }
        int size = Math.max(1, parseInt(call.get("size"), 20));
        int current = Math.max(1, parseInt(call.get("current"), 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("recommendAdjustments")) {
            if (group.equals(e.getAsJsonObject().get("zhdm").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        List<JsonObject> entries = new ArrayList<>();
        JsonObject before = null;
        for (JsonObject adjustment : found) {
            JsonObject entry = new JsonObject();
            entry.addProperty("zhDate", adjustment.get("date").getAsString());
            entry.addProperty("compDesc", adjustment.get("desc").getAsString());
            entry.addProperty("tssm", adjustment.has("notice") ? adjustment.get("notice").getAsString() : "");
            JsonArray details = new JsonArray();
            for (JsonElement f : adjustment.getAsJsonArray("funds")) {
                String code = f.getAsJsonObject().get("code").getAsString();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", code);
                JsonObject held = before == null ? null : Routes.find(before.getAsJsonArray("funds"), "code", code);
                JsonObject detail = new JsonObject();
                detail.addProperty("jjdm", code);
                detail.addProperty("jjjc", fund == null ? code : fund.get("name").getAsString());
                detail.addProperty("zhbl", f.getAsJsonObject().get("ratio").getAsString());
                detail.addProperty("preZhbl", held == null ? "0" : held.get("ratio").getAsString());
                details.add(detail);
            }
            entry.add("compDetailList", details);
            entries.add(0, entry);
            before = adjustment;
        }
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(entries.size(), current * size); i++) {
            page.add(entries.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", String.valueOf(entries.size()));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("current", String.valueOf(current));
        body.addProperty("pages", String.valueOf((entries.size() + size - 1) / size));
        body.add("resultList", page);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private static int parseInt(String text, int dft) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return dft;
        }
    }
}
