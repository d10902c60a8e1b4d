/*
 * The stand-in backend's hot-sale columns in their first form (stands for the fund data server's FUND_TOP_SALES,
 * which the older hot-sale page asks): the columns of data.json's discoverHotSales as a protobuf HotSalesFundsInfo,
 * each fund with its name, type and its change over the last week (five trade days, DiscoverRoutes.change).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class HotSaleRoutes {

    private static final String[] HOT_SALES = {"com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos$HotSalesFundsInfo"};

    private final Routes routes;

    HotSaleRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_TOP_SALES", this::columns);
    }

    private Reply columns(Call call) throws Exception {
        JsonArray columns = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("discoverHotSales")) {
            JsonObject column = e.getAsJsonObject();
            JsonArray funds = new JsonArray();
            for (JsonElement m : column.getAsJsonArray("funds")) {
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code",
                        m.getAsJsonObject().get("code").getAsString());
                if (fund == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("fundCode", fund.get("code"));
                row.add("fundName", fund.get("name"));
                row.add("fundType", fund.get("type"));
                row.addProperty("incomeValue", String.format(Locale.ROOT, "%.2f", DiscoverRoutes.change(fund, 5) * 100));
                row.addProperty("incomeType", "近一周");
                row.addProperty("tradeFlag", "1");
                funds.add(row);
            }
            JsonObject c = new JsonObject();
            c.add("columnName", column.get("columnName"));
            c.add("fundArray", funds);
            columns.add(c);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.add("columnArray", columns);
        return Reply.proto(o, HOT_SALES);
    }
}
