/*
 * The stand-in backend's comments in their protobuf form (stands for the member server's discussions, which the older
 * comment lists ask): data.json's discussions of an item and source (itemId, itemsource), newest first, a page
 * ("pagenum" of "perpage") or all of them, as FundItemDiscussionListProtoInfo; MEMBER_DISCUSSIONADD adds a signed-in
 * user's comment (a reply when fatherid names one; content and user name come URL-encoded) and answers the item's first
 * page again, its common code "1" for accepted. An unknown user gets "0" with 请先登录, an empty comment 评论不能为空.
 * MEMBER_DISCUSSIONUP (CommonProtos.Common, "1" taken) keeps a user's like of a discussion (discussionId), or its
 * withdrawal (isCancel "1"), in Routes.likes; each discussion's upCount adds the likes kept.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class CommentRoutes {

    private static final String[] LIST = {"com.evlavo.fund.common.proto.FundItemDiscussionListProto$FundItemDiscussionListProtoInfo"};

    private final Routes routes;

    CommentRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MEMBER_DISCUSSIONLIST", this::list);
        endpoints.put("MEMBER_DISCUSSIONADD", this::add);
        endpoints.put("MEMBER_DISCUSSIONUP", this::up);
    }

    private JsonArray discussions() {
        if (!routes.data.has("discussions")) {
            routes.data.add("discussions", new JsonArray());
        }
        return routes.data.getAsJsonArray("discussions");
    }

    private Reply list(Call call) throws Exception {
        return page(call, "1", "成功");
    }

    private Reply add(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.proto(Routes.wrap(Reply.common("0", "请先登录")), LIST);
        }
        String content = URLDecoder.decode(call.get("content"), "UTF-8").trim();
        if (content.isEmpty()) {
            return Reply.proto(Routes.wrap(Reply.common("0", "评论不能为空")), LIST);
        }
        JsonObject row = new JsonObject();
        row.addProperty("itemId", call.get("itemId"));
        row.addProperty("itemsource", call.get("itemsource"));
        row.addProperty("commentId", String.valueOf(2000 + discussions().size()));
        row.addProperty("content", content);
        row.add("username", user.get("hboneNo"));
        String name = URLDecoder.decode(call.get("username"), "UTF-8");
        row.addProperty("displayname", name.isEmpty() ? user.get("hboneNo").getAsString() : name);
        row.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("upCount", "0");
        JsonObject father = Routes.find(discussions(), "commentId", call.get("fatherid"));
        if (father != null) {
            row.add("fcommentId", father.get("commentId"));
            row.add("fcontent", father.get("content"));
            row.add("fusername", father.get("displayname"));
        }
        discussions().add(row);
        return page(call, "1", "成功");
    }

    private Reply up(Call call) throws Exception {
        String[] common = {"com.evlavo.fund.net.entity.proto.CommonProtos$Common"};
        if (routes.user(call) == null) {
            return Reply.proto(Reply.common("0", "请先登录"), common);
        }
        if (Routes.find(discussions(), "commentId", call.get("discussionId")) == null) {
            return Reply.proto(Reply.common("0", "评论不存在"), common);
        }
        routes.like(call.get("discussionId"), "1", call.get("hboneNo"), !call.get("isCancel").equals("1"));
        return Reply.proto(Reply.common("1", ""), common);
    }

    private Reply page(Call call, String code, String desc) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : discussions()) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("itemId").getAsString().equals(call.get("itemId"))
                    && d.get("itemsource").getAsString().equals(call.get("itemsource"))) {
                JsonObject row = Routes.pick(d, "commentId", "content", "username", "displayname", "commentTime",
                        "fcommentId", "fcontent", "fusername");
                row.addProperty("upCount", String.valueOf(routes.likes(d.get("upCount").getAsString(), d.get("commentId").getAsString(), "1")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> d.get("commentTime").getAsString()).reversed());
        int from = 0;
        int to = rows.size();
        if (!call.get("pagenum").isEmpty()) {
            int size = Integer.parseInt(call.get("perpage"));
            from = Math.min(rows.size(), (Integer.parseInt(call.get("pagenum")) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        JsonArray array = new JsonArray();
        rows.subList(from, to).forEach(array::add);
        JsonObject o = Routes.wrap(Reply.common(code, desc));
        o.addProperty("totalCount", String.valueOf(rows.size()));
        o.add("commentArray", array);
        return Reply.proto(o, LIST);
    }
}
