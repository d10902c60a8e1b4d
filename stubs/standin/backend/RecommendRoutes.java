/*
 * The stand-in backend's requests of the recommended groups (stands for the fund server's group queries): the
 * monthly reports of one group (FUND_V708Z_COMPNJBZHYBLIST, MonthReportListResponse: the reports in data.json's
 * recommendReports whose group code is the call's zhdm, newest month first, each with its title, picture and page
 * on this server). A call without zhdm gets 1001.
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
}
