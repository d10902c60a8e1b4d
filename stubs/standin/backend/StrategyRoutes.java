/*
 * The stand-in backend's strategy Q&A (stands for the content server's questions to the strategy team and
 * the trade server's strategy holdings by protocol): the question types of data.json's strategyQuestions, the
 * questions asked (its own and those asked while it runs), all answered ones or the user's own (q_show 0)
 * of a type, paged; whether one of the user's questions was answered after they last listed their own; a new
 * question of a known type with some text; and the user's strategy holdings (groupHoldings) with their
 * protocol types.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StrategyRoutes {

    private final Routes routes;
    /** The questions asked while the stand-in runs. */
    private final List<JsonObject> asked = new ArrayList<>();
    /** When each user last listed their own questions. */
    private final Map<String, String> lastSeen = new HashMap<>();

    StrategyRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("FUND_V640Z_GETWENDATYPELIST", this::types);
        endpoints.put("FUND_V640Z_GETWENDALIST", this::questions);
        endpoints.put("FUND_V658Z_GETNEWREPLYFLAG", this::newReply);
        endpoints.put("FUND_V640Z_WENDAADDQUESTION", this::ask);
        endpoints.put("holdbalgrouplist", this::holdings);
    }

    /** StrategyAnswerOptions: the question types, each with the protocol type of the products it is about. */
    private Reply types(Call call) {
        JsonObject body = new JsonObject();
        body.add("list", routes.data.getAsJsonObject("strategyQuestions").get("types"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** StrategyAskEntity: page {@code page} of prePage questions, newest first. */
    private synchronized Reply questions(Call call) {
        String hboneNo = call.get("hboneNo");
        boolean mine = "0".equals(call.get("q_show"));
        if (mine && hboneNo.isEmpty()) {
            return Reply.normal("1001", "请先登录", null);
        }
        String type = call.get("q_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : all()) {
            boolean answered = q.has("a_content") && !q.get("a_content").getAsString().isEmpty();
            boolean own = q.get("hboneNo").getAsString().equals(hboneNo);
            if ((mine ? own : answered) && (type.isEmpty() || type.equals(q.get("q_type").getAsString()))) {
                found.add(q);
            }
        }
        found.sort((a, b) -> b.get("q_time").getAsString().compareTo(a.get("q_time").getAsString()));
        if (mine) {
            lastSeen.put(hboneNo, now());
        }
        int page = Math.max(1, number(call.get("page"), 1));
        int size = Math.max(1, number(call.get("prePage"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject q = found.get(i);
            JsonObject row = Routes.pick(q, "user_name", "q_type", "q_content", "q_time", "a_content", "a_time");
            JsonObject t = Routes.find(routes.data.getAsJsonObject("strategyQuestions").getAsJsonArray("types"), "code",
                    q.get("q_type").getAsString());
            row.add("q_type_name", t == null ? null : t.get("label"));
            row.addProperty("q_state", q.has("a_content") && !q.get("a_content").getAsString().isEmpty() ? "1" : "0");
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("list", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** StrategyNewReplyFlag: "1" when one of the user's questions was answered after they last listed theirs. */
    private synchronized Reply newReply(Call call) {
        String hboneNo = call.get("hboneNo");
        String seen = lastSeen.getOrDefault(hboneNo, "");
        String latest = "";
        for (JsonObject q : all()) {
            if (q.get("hboneNo").getAsString().equals(hboneNo) && q.has("a_time")
                    && q.get("a_time").getAsString().compareTo(latest) > 0) {
                latest = q.get("a_time").getAsString();
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("reply_flag", !latest.isEmpty() && latest.compareTo(seen) > 0 ? "1" : "0");
        body.addProperty("reply_time", latest);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** AskQuestionResultEntity: the new question's id; a question needs a known type and some text. */
    private synchronized Reply ask(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1001", "请先登录", null);
        }
        JsonObject type = Routes.find(routes.data.getAsJsonObject("strategyQuestions").getAsJsonArray("types"), "code",
                call.get("q_type"));
        if (type == null) {
            return Reply.normal("1002", "请选择提问的产品", null);
        }
        if (call.get("q_content").trim().isEmpty()) {
            return Reply.normal("1003", "请输入问题内容", null);
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", "QA" + (asked.size() + 1));
        q.add("hboneNo", user.get("hboneNo"));
        q.addProperty("user_name", user.get("custName").getAsString().substring(0, 1) + "**");
        q.addProperty("q_type", call.get("q_type"));
        q.addProperty("q_content", call.get("q_content").trim());
        q.addProperty("q_time", now());
        asked.add(q);
        JsonObject body = new JsonObject();
        body.add("q_id", q.get("id"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** HoldBarGroupEntitiy: the user's strategy holdings with their protocol types. */
    private Reply holdings(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("groupHoldings")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())) {
                list.add(Routes.pick(h, "productCode", "protocolNo", "protocolType"));
            }
        }
        JsonObject body = new JsonObject();
        body.add("portHoldTotalBalList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonObject("strategyQuestions").getAsJsonArray("questions")) {
            all.add(e.getAsJsonObject());
        }
        all.addAll(asked);
        return all;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
