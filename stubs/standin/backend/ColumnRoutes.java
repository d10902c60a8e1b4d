/*
 * The stand-in backend's choice tab columns and strategy holdings (stand for the content server's curated
 * columns and the trade server's strategy-product holdings): a column of data.json's choiceColumns with its
 * sub-columns, the articles of choiceArticles under a column or any of its sub-columns, newest first and
 * paged, and the user's strategy products (groupHoldings) valued at their funds' latest NAV, with the income
 * over their cost.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ColumnRoutes {

    private final Routes routes;

    ColumnRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V658Z_JXZX_GETTYPELABLE", this::column);
        endpoints.put("FUND_V658Z_JXZX_GETZIXUNLIST", this::articles);
        endpoints.put("zjRobotHoldList", this::strategyHoldings);
    }

    /** ZlTabModel: the column id with its label, banner and sub-columns. */
    private Reply column(Call call) {
        JsonObject column = Routes.find(routes.data.getAsJsonArray("choiceColumns"), "id", call.get("id"));
        if (column == null) {
            return Reply.normal("1002", "栏目不存在", null);
        }
        JsonObject body = new JsonObject();
        body.add("p_id", column.get("id"));
        body.add("label", column.get("label"));
        body.add("banner_img", column.get("banner"));
        body.add("children", column.get("children"));
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** ZlDataModel: page {@code page} (from 1) of perPage articles of the column id or its sub-columns. */
    private Reply articles(Call call) {
        String id = call.get("id");
        List<String> ids = new ArrayList<>();
        ids.add(id);
        JsonObject column = Routes.find(routes.data.getAsJsonArray("choiceColumns"), "id", id);
        if (column != null) {
            for (JsonElement c : column.getAsJsonArray("children")) {
                ids.add(c.getAsJsonObject().get("sub_id").getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("choiceArticles")) {
            if (ids.contains(e.getAsJsonObject().get("column").getAsString())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> b.get("publish_time").getAsString().compareTo(a.get("publish_time").getAsString()));
        int page = Math.max(1, number(call.get("page"), 1));
        int perPage = Math.max(1, number(call.get("perPage"), 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            data.add(Routes.pick(found.get(i), "news_id", "label", "publish_time", "img", "link"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", String.valueOf(page));
        body.addProperty("num", String.valueOf(found.size()));
        body.add("data", data);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /** HomeZjRobotHoldEntitiy: each strategy product the user holds, its value, income and days held. */
    private Reply strategyHoldings(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject holding = e.getAsJsonObject();
            if (!holding.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())) {
                continue;
            }
            BigDecimal value = BigDecimal.ZERO;
            BigDecimal cost = BigDecimal.ZERO;
            String day = "";
            for (JsonElement f : holding.getAsJsonArray("funds")) {
                JsonObject part = f.getAsJsonObject();
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", part.get("fundCode").getAsString());
                if (fund == null) {
                    continue;
                }
                JsonArray nav = fund.getAsJsonArray("nav");
                JsonArray last = nav.get(nav.size() - 1).getAsJsonArray();
                value = value.add(new BigDecimal(part.get("shares").getAsString()).multiply(new BigDecimal(last.get(1).getAsString())));
                cost = cost.add(new BigDecimal(part.get("cost").getAsString()));
                day = last.get(0).getAsString().compareTo(day) > 0 ? last.get(0).getAsString() : day;
            }
            JsonObject product = Routes.find(routes.data.getAsJsonArray("groupPlanProducts"), "productCode",
                    holding.get("productCode").getAsString());
            JsonObject item = new JsonObject();
            item.add("productCode", holding.get("productCode"));
            item.add("productName", product == null ? holding.get("productCode") : product.get("productName"));
            item.add("protocolNo", holding.get("protocolNo"));
            item.addProperty("totalAmt", money(value));
            item.addProperty("balanceAmt", money(value));
            item.addProperty("accumIncome", money(value.subtract(cost)));
            item.addProperty("incomeDt", day);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("holdList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
