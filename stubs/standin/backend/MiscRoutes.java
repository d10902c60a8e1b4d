/*
 * The stand-in backend's answers to the public-fund content lists (stands for the fund server's CMS queries):
 * the past special subjects (FUND_CMS_SUBJECTLIST, PastProject: data.json's pastProjects, page "current" of
 * "size" rows, with the total) and the research reports (GMYB_OPINION_MAIN, ResearchReport: data.json's
 * researchReports, page "pagenum" of "perpage" rows, with totalCount) and the tax-deferral deduction vouchers
 * of a user's holding (FUND_TAXDEFERRALVOUCHERLIST, TaxVoucherList: data.json's taxVouchers of that hboneNo and
 * fundCode, newest first as kept). Pages start at 1; a page past the end is empty.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MiscRoutes {

    private final Routes routes;

    MiscRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_CMS_SUBJECTLIST", this::pastSubjects);
        endpoints.put("GMYB_OPINION_MAIN", this::researchReports);
        endpoints.put("FUND_TAXDEFERRALVOUCHERLIST", this::taxVouchers);
    }

    private Reply taxVouchers(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("taxVouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (call.get("hboneNo").equals(v.get("hboneNo").getAsString())
                    && call.get("fundCode").equals(v.get("fundCode").getAsString())) {
                list.add(v);
            }
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply pastSubjects(Call call) {
        JsonArray all = routes.data.getAsJsonArray("pastProjects");
        JsonObject body = new JsonObject();
        body.addProperty("total", String.valueOf(all.size()));
        body.add("resultList", routes.images(page(all, call.get("current"), call.get("size"))));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply researchReports(Call call) {
        JsonArray all = routes.data.getAsJsonArray("researchReports");
        JsonObject body = new JsonObject();
        body.addProperty("pagenum", call.get("pagenum"));
        body.addProperty("perpage", call.get("perpage"));
        body.addProperty("totalCount", String.valueOf(all.size()));
        body.add("newsArray", page(all, call.get("pagenum"), call.get("perpage")));
        // ResearchReport is read from the whole reply (no code/desc/body envelope)
        return Reply.json(body);
    }

    /** Rows (pageNo - 1) * pageSize up to pageNo * pageSize of all; bad numbers read as page 1 of 10. */
    private static JsonArray page(JsonArray all, String pageNo, String pageSize) {
        int no = parse(pageNo, 1);
        int size = parse(pageSize, 10);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (no - 1) * size); i < all.size() && i < no * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
