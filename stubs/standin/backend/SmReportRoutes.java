/*
 * The stand-in backend's private-fund research reports (stands for the content server's SIMU_NEWSOPINIONLIST asked
 * for all opinions, as the older report pages ask it; SimuContentRoutes hands such a call on): data.json's
 * simuResearchReports, those of the opinion code asked (all of them for opinionAll), page "pagenum" of "perpage"
 * rows (bad numbers read as page 1 of 20), with their total, as the whole reply.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SmReportRoutes {

    private final Routes routes;

    SmReportRoutes(Routes routes) {
        this.routes = routes;
    }

    /** SIMU_NEWSOPINIONLIST asked for all opinions (opinionAll), as SimuContentRoutes hands it on. */
    Reply reports(Call call) {
        String code = call.get("opinionCode");
        JsonArray asked = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("simuResearchReports")) {
            if (code.isEmpty() || code.equals(e.getAsJsonObject().get("opinionCode").getAsString())) {
                asked.add(e);
            }
        }
        int no = number(call.get("pagenum"), 1);
        int size = number(call.get("perpage"), 20);
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < asked.size() && i < no * size; i++) {
            page.add(asked.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("pagenum", String.valueOf(no));
        body.addProperty("perpage", String.valueOf(size));
        body.addProperty("totalCount", String.valueOf(asked.size()));
        body.add("newsArray", page);
        // SmReport is read from the whole reply (no code/desc/body envelope), as ResearchReport is
        return Reply.json(body);
    }

    private static int number(String s, int fallback) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
