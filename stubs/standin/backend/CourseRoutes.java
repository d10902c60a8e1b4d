/*
 * The stand-in backend's public-fund course tab (stands for the content server's FUND_COLLEGE_FUNDTAB, this build's
 * choice of key): data.json's gmCourseTab, what everyone is watching (djdzk) and page "pagenum" of "perpage" rows of
 * its articles (infoList); a page past the end is empty.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class CourseRoutes {

    private final Routes routes;

    CourseRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_COLLEGE_FUNDTAB", this::fundTab);
    }

    private Reply fundTab(Call call) {
        int page;
        int size;
        try {
            page = Integer.parseInt(call.get("pagenum"));
            size = Integer.parseInt(call.get("perpage"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: pagenum/perpage", null);
        }
        JsonObject tab = routes.data.getAsJsonObject("gmCourseTab");
        JsonArray articles = tab.getAsJsonArray("articles");
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < articles.size() && i < page * size; i++) {
            rows.add(articles.get(i));
        }
        JsonObject watch = new JsonObject();
        watch.add("dataList", tab.getAsJsonArray("authorityWatch"));
        JsonObject info = new JsonObject();
        info.add("dataList", rows);
        JsonObject body = new JsonObject();
        body.add("djdzk", watch);
        body.add("infoList", info);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
