/*
 * The stand-in backend's message centre (stands for the member servers' messages): the message types with the newest
 * message and unread count of each (MEMBER_MSGTYPELIST), the interaction marks (MEMBER_MSGHTDOT: unread counts of the
 * interaction types, and the questionnaires still to answer) and the unread messages newer than the app has seen
 * (MEMBER_QUERYUSERMSGSIZE); the message box of one type (querynewest, queryhistory: MessageBoxInfoListProto, a page
 * of 20 newer or older than messageId) and the replies to the user's comments (queryreplylist: NewMsgCommentInfo, from
 * data.json's discussions). Computed from data.json's messages of the user that hboneNo names; an unknown user is
 * refused with 1002 (the message box, whose reply has no code, answers no message).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {

    /** The interaction types that the marks count (NewMsgHtDot.type). */
    private static final String[] DOT_TYPES = {"comment", "netvalue", "questionRemind"};
    /** The message box's page: the app takes fewer than 20 for the last one. */
    private static final int BOX_PAGE = 20;

    private final Routes routes;

    MessageRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MEMBER_MSGTYPELIST", this::types);
        endpoints.put("MEMBER_MSGHTDOT", this::dots);
        endpoints.put("MEMBER_QUERYUSERMSGSIZE", this::newest);
        endpoints.put("querynewest", call -> box(call, true));
        endpoints.put("queryhistory", call -> box(call, false));
        endpoints.put("queryreplylist", this::replies);
    }

    /** The user's messages of a type (every type for null), newest first. */
    private List<JsonObject> messages(JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                    && (type == null || m.get("type").getAsString().equals(type))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> m.get("createDate").getAsString()).reversed());
        return out;
    }

    private static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            n += m.get("read").getAsBoolean() ? 0 : 1;
        }
        return n;
    }

    /** Each message type (MsgTypeBean) with its newest message's text and time and its unread count. */
    private Reply types(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("messageTypes")) {
            JsonObject type = e.getAsJsonObject();
            List<JsonObject> ms = messages(user, type.get("messageType").getAsString());
            JsonObject bean = Routes.pick(type, "messageType", "title");
            bean.addProperty("content", ms.isEmpty() ? "" : ms.get(0).get("content").getAsString());
            bean.addProperty("createDate", ms.isEmpty() ? "" : ms.get(0).get("createDate").getAsString());
            bean.addProperty("num", unread(ms));
            list.add(bean);
        }
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /** The interaction marks (NewMsgHtDot): unread count and newest text per type; userQuestionnaire, those to answer. */
    private Reply dots(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (String type : DOT_TYPES) {
            List<JsonObject> ms = messages(user, type);
            JsonObject dot = new JsonObject();
            dot.addProperty("type", type);
            dot.addProperty("number", String.valueOf(unread(ms)));
            dot.addProperty("newestMessageContent", ms.isEmpty() ? "" : ms.get(0).get("content").getAsString());
            dot.addProperty("time", ms.isEmpty() ? "" : ms.get(0).get("createDate").getAsString());
            list.add(dot);
        }
        int open = 0;
        for (JsonElement e : routes.data.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            synchronized (user) {
                if (Routes.inWindow(q, Routes.today()) && !user.getAsJsonArray("questionnairesDone").contains(q.get("questionnaireId"))) {
                    open++;
                }
            }
        }
        JsonObject dot = new JsonObject();
        dot.addProperty("type", "userQuestionnaire");
        dot.addProperty("number", String.valueOf(open));
        list.add(dot);
        JsonObject body = new JsonObject();
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The unread messages newer than the app has seen (NewMsgInfo.queryUserMsgSizeDomainList, newest first): msgTypes
     * is the app's JSON list of {msgType, createDate}, the newest time it knows per type; a type it does not name, all.
     */
    private Reply newest(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        Map<String, String> seen = new HashMap<>();
        if (!call.get("msgTypes").isEmpty()) {
            try {
                for (JsonElement e : JsonParser.parseString(call.get("msgTypes")).getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.has("msgType") && t.has("createDate")) {
                        seen.put(t.get("msgType").getAsString(), t.get("createDate").getAsString());
                    }
                }
            } catch (RuntimeException notAList) {
                return Reply.normal("1001", "参数错误: msgTypes", null);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : messages(user, null)) {
            String after = seen.get(m.get("type").getAsString());
            if (!m.get("read").getAsBoolean() && (after == null || m.get("createDate").getAsString().compareTo(after) > 0)) {
                JsonObject response = Routes.pick(m, "messageId", "content", "picUrl", "directive", "createDate");
                response.addProperty("globalDisplay", m.has("globalDisplay") && m.get("globalDisplay").getAsBoolean());
                JsonObject bean = new JsonObject();
                bean.add("msgResponse", response);
                list.add(bean);
            }
        }
        JsonObject body = new JsonObject();
        body.add("queryUserMsgSizeDomainList", list);
        return Reply.normal(Reply.OK, "成功", routes.images(body));
    }

    /**
     * The message box of messageType, newest first: with no messageId the newest page, else the page newer
     * (newest) or older (history) than that message; an unknown messageId, the newest page or nothing.
     */
    private Reply box(Call call, boolean newer) throws Exception {
        JsonObject user = routes.user(call);
        List<JsonObject> ms = user == null ? new ArrayList<>() : messages(user, call.get("messageType"));
        int at = -1;
        for (int i = 0; i < ms.size(); i++) {
            if (ms.get(i).get("messageId").getAsString().equals(call.get("messageId"))) {
                at = i;
            }
        }
        List<JsonObject> page = newer ? ms.subList(0, Math.min(at < 0 ? ms.size() : at, BOX_PAGE))
                : at < 0 ? new ArrayList<>() : ms.subList(at + 1, Math.min(ms.size(), at + 1 + BOX_PAGE));
        JsonArray details = new JsonArray();
        for (JsonObject m : page) {
            JsonObject d = Routes.pick(m, "messageId", "directive", "content", "createDate", "picUrl");
            d.add("common", Reply.common(Reply.OK, ""));
            d.add("messageType", m.get("type"));
            d.add("messagetitle", m.get("title"));
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("detailArray", details);
        return Reply.proto((JsonObject) routes.images(o),
                "com.evlavo.fund.user.setting.proto.MessageBoxInfoListProto$MessageBoxInfoListProtoInfo");
    }

    /**
     * The replies of other users to the user's comments (NewMsgCommentInfo.resultList), newest first, page pageNo of
     * pageSize: who replied, when and what, the user's comment answered, and the commented item (a fund's name as theme).
     */
    private Reply replies(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(call.get("pageNo"));
            pageSize = Integer.parseInt(call.get("pageSize"));
        } catch (NumberFormatException e) {
            return Reply.normal("1001", "参数错误: pageNo, pageSize", null);
        }
        String me = user.get("hboneNo").getAsString();
        JsonArray discussions = routes.data.getAsJsonArray("discussions");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : discussions) {
            JsonObject c = e.getAsJsonObject();
            JsonObject mine = c.has("fcommentId") ? Routes.find(discussions, "commentId", c.get("fcommentId").getAsString()) : null;
            if (mine != null && mine.get("username").getAsString().equals(me) && !c.get("username").getAsString().equals(me)) {
                JsonObject reply = Routes.pick(c, "itemId", "itemsource");
                reply.add("replyTime", c.get("commentTime"));
                reply.add("replyName", c.get("displayname"));
                reply.add("replyContent", c.get("content"));
                reply.addProperty("replyType", "0");
                reply.add("myDisplayContent", mine.get("content"));
                JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", c.get("itemId").getAsString());
                reply.addProperty("theme", fund == null ? "" : fund.get("name").getAsString());
                found.add(reply);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> r.get("replyTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("resultList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
