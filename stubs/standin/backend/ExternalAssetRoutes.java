/*
 * The stand-in backend's assets bought through other channels (stands for the asset server's externalAsset calls, trade
 * envelope), which the private-fund allocation check counts in: externalAsset/queryList (SmConfigExtenalListBody) lists a
 * user's assets in the order added; addExternalAsset, editExternalAsset (by externalId) and delExternalAsset change
 * them. The assets are kept while the server runs. An unknown user gets C1001, an unknown externalId C1002, an add or
 * edit without a name, product type or market value C1003.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class ExternalAssetRoutes {

    private static final String[] FIELDS = {"productName", "productType", "productTypeName", "productSubType",
            "productSubTypeName", "marketVol", "buyChannel", "confirmDate"};

    private final Routes routes;
    private final Map<String, List<JsonObject>> assets = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    ExternalAssetRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryList", this::list);
        endpoints.put("addExternalAsset", this::add);
        endpoints.put("editExternalAsset", this::edit);
        endpoints.put("delExternalAsset", this::delete);
    }

    /** How many other-channel assets the user has entered while the server runs. */
    int count(String hboneNo) {
        List<JsonObject> mine = assets.get(hboneNo);
        return mine == null ? 0 : mine.size();
    }

    /** The user's asset list, or null for a user data.json does not know. */
    private List<JsonObject> of(Call call) {
        String hboneNo = call.get("hboneNo");
        if (Routes.find(routes.data.getAsJsonArray("users"), "hboneNo", hboneNo) == null) {
            return null;
        }
        return assets.computeIfAbsent(hboneNo, k -> new ArrayList<>());
    }

    private Reply list(Call call) throws Exception {
        List<JsonObject> mine = of(call);
        if (mine == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        synchronized (mine) {
            mine.forEach(list::add);
        }
        JsonObject body = new JsonObject();
        body.add("externalAssetList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply add(Call call) throws Exception {
        List<JsonObject> mine = of(call);
        if (mine == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject asset = fill(call, new JsonObject());
        if (asset == null) {
            return Reply.trade(call, Reply.OK, "C1003", "请填写产品名称、分类和持仓市值", null);
        }
        asset.addProperty("externalId", "E" + nextId.getAndIncrement());
        synchronized (mine) {
            mine.add(asset);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, null);
    }

    private Reply edit(Call call) throws Exception {
        List<JsonObject> mine = of(call);
        if (mine == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject asset = find(mine, call.get("externalId"));
        if (asset == null) {
            return Reply.trade(call, Reply.OK, "C1002", "资产不存在", null);
        }
        JsonObject changed = fill(call, new JsonObject());
        if (changed == null) {
            return Reply.trade(call, Reply.OK, "C1003", "请填写产品名称、分类和持仓市值", null);
        }
        synchronized (mine) {
            for (String f : FIELDS) {
                asset.add(f, changed.get(f));
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, null);
    }

    private Reply delete(Call call) throws Exception {
        List<JsonObject> mine = of(call);
        if (mine == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject asset = find(mine, call.get("externalId"));
        if (asset == null) {
            return Reply.trade(call, Reply.OK, "C1002", "资产不存在", null);
        }
        synchronized (mine) {
            mine.remove(asset);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, null);
    }

    /** The call's fields into asset; null when the name, product type or market value is missing. */
    private static JsonObject fill(Call call, JsonObject asset) {
        for (String f : FIELDS) {
            asset.addProperty(f, call.get(f));
        }
        if (call.get("productName").isEmpty() || call.get("productType").isEmpty() || call.get("marketVol").isEmpty()) {
            return null;
        }
        return asset;
    }

    private static JsonObject find(List<JsonObject> mine, String externalId) {
        synchronized (mine) {
            for (JsonObject a : mine) {
                if (a.get("externalId").getAsString().equals(externalId)) {
                    return a;
                }
            }
        }
        return null;
    }
}
