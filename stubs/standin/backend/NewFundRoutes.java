/*
 * The stand-in backend's new-fund issues (stands for the fund data server's new-fund list, its categories and the
 * reservation of a fund whose raising has not started): the categories of data.json's newFunds, one page of the
 * issues in the asked state (mjzt 1 not started, 2 raising, 3 ended) and category (fldm, "" for all), newest start
 * first, with their managers from data.json and the user's reservation flag; a reservation needs a known user and
 * an issue that has not started, and is kept for the life of the server.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NewFundRoutes {

    private final Routes routes;
    /** "hboneNo:code" of each reservation made. */
    private final Set<String> reservations = new HashSet<>();

    NewFundRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V730Z_FUNDTYPELIST", this::categories);
        endpoints.put("FUND_V730Z_FUNDNEWLIST", this::issues);
        endpoints.put("FUND_V730Z_FUNDNEWORDER", this::reserve);
    }

    /** FundCategoryCollection: the categories (dm, mc) that issues use, in data order. */
    private Reply categories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("newFundCategories")) {
            list.add(e);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** NewFundSet: page `current` (from 1) of `size` issues of state mjzt and category fldm. */
    private Reply issues(Call call) {
        int size;
        int current;
        try {
            size = Integer.parseInt(call.get("size"));
            current = Integer.parseInt(call.get("current"));
        } catch (NumberFormatException e) {
            return Reply.normal("9999", "参数错误", null);
        }
        if (size <= 0 || current <= 0) {
            return Reply.normal("9999", "参数错误", null);
        }
        String state = call.get("mjzt");
        String category = call.get("fldm");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("newFunds")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("state").getAsString().equals(state)
                    && (category.isEmpty() || f.get("category").getAsString().equals(category))) {
                matched.add(f);
            }
        }
        matched.sort((a, b) -> b.get("start").getAsString().compareTo(a.get("start").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < matched.size() && i < current * size; i++) {
            list.add(item(matched.get(i), call.get("hboneNo")));
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        body.addProperty("current", String.valueOf(current));
        body.addProperty("size", String.valueOf(size));
        body.addProperty("total", String.valueOf(matched.size()));
        body.addProperty("pages", String.valueOf((matched.size() + size - 1) / size));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private JsonObject item(JsonObject f, String hboneNo) {
        JsonObject item = new JsonObject();
        String code = f.get("code").getAsString();
        item.addProperty("jjdm", code);
        item.addProperty("jjjc", f.get("name").getAsString());
        item.addProperty("mjkssj", f.get("start").getAsString());
        item.addProperty("mjjssj", f.get("end").getAsString());
        item.addProperty("gm", f.get("buyable").getAsBoolean() ? "1" : "0");
        item.addProperty("yy", reservations.contains(hboneNo + ":" + code) ? "1" : "0");
        JsonArray labels = new JsonArray();
        for (JsonElement l : f.getAsJsonArray("labels")) {
            JsonObject label = new JsonObject();
            label.add("text", l);
            labels.add(label);
        }
        item.add("labelList", labels);
        JsonArray managers = new JsonArray();
        for (JsonElement m : f.getAsJsonArray("managers")) {
            JsonObject manager = Routes.find(routes.data.getAsJsonArray("managers"), "code", m.getAsString());
            if (manager == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("name", manager.get("name"));
            bean.addProperty("cysc", years(manager.get("since").getAsString()) + "年");
            bean.addProperty("picUrl", "");
            managers.add(bean);
        }
        item.add("managerList", managers);
        return item;
    }

    /** Whole years from a yyyy-MM-dd day to today. */
    private static int years(String since) {
        String today = Routes.today();
        int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(since.substring(0, 4));
        String sinceMonthDay = since.substring(5, 7) + since.substring(8, 10);
        return today.substring(4).compareTo(sinceMonthDay) < 0 ? years - 1 : years;
    }

    /** SubscribeResponse: reserves a not-started issue for the user; the reminder text says when it opens. */
    private Reply reserve(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "用户不存在", null);
        }
        JsonObject f = Routes.find(routes.data.getAsJsonArray("newFunds"), "code", call.get("jjdm"));
        if (f == null || !"1".equals(f.get("state").getAsString())) {
            return Reply.normal("2001", "该基金不可预约", null);
        }
        reservations.add(call.get("hboneNo") + ":" + call.get("jjdm"));
        JsonObject body = new JsonObject();
        body.addProperty("xxtx", "将在" + f.get("start").getAsString() + "开始募集前1天提醒您");
        return Reply.normal(Reply.OK, "成功", body);
    }
}
