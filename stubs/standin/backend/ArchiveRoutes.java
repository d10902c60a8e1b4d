/*
 * The stand-in backend's public-fund archive: a fund's NAV history page by page
 * (FUND_HISTORYFUNDNETVALUEOFPAGE, HistoryFundNetValueOfPage), newest first, from the fund's "nav" in data.json:
 * each day's unit NAV, its accumulated NAV (the unit NAV: data.json gives the funds no dividends) and its change on the
 * day before in percent ("" for the first day); count is the number of NAV days. pageNum counts from 1 and pageCount
 * rows make a page. An unknown fund is refused with 1002.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

final class ArchiveRoutes {

    private static final String[] NAV_PAGE = {
            "com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos$HistoryFundNetValueOfPage"};

    private final Routes routes;

    ArchiveRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_HISTORYFUNDNETVALUEOFPAGE", this::navPage);
    }

    private Reply navPage(Call call) throws Exception {
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", call.get("fundCode"));
        if (fund == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "基金不存在")), NAV_PAGE);
        }
        JsonArray nav = fund.getAsJsonArray("nav");
        int page = Math.max(1, number(call.get("pageNum"), 1));
        int size = Math.max(1, number(call.get("pageCount"), 20));
        JsonArray rows = new JsonArray();
        int newest = nav.size() - 1 - (page - 1) * size;
        for (int i = newest; i >= 0 && i > newest - size; i--) {
            JsonArray day = nav.get(i).getAsJsonArray();
            String value = day.get(1).getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("jzrq", day.get(0).getAsString());
            row.addProperty("jjjz", value);
            row.addProperty("ljjz", value);
            row.addProperty("hbxx", i == 0 ? "" : change(nav.get(i - 1).getAsJsonArray().get(1).getAsString(), value));
            row.addProperty("isShare", "0");
            row.addProperty("isPartition", "0");
            rows.add(row);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("count", String.valueOf(nav.size()));
        o.add("info", rows);
        return Reply.proto(o, NAV_PAGE);
    }

    /** The change from before to after in percent, two decimals ("0.74"). */
    private static String change(String before, String after) {
        BigDecimal b = new BigDecimal(before);
        return new BigDecimal(after).subtract(b).multiply(new BigDecimal(100))
                .divide(b, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
