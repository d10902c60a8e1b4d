/*
 * The stand-in backend's live-broadcast SDK endpoints (stands for the SDK vendor's servers, which the app reaches
 * through the SDK's API host, pointed at this server's /sdk/): data.json's webinars.
 * - sdk/webinar/watch (key "watch", form id, name, email, pass, record_id, user_id): the webinar's watch info in the
 *   SDK's format, {code: 200, msg, data: {webinar_id, status (1 live, 4 playback), join_id, session_id,
 *   dispatch_host (this server's sdk), msg_server/msg_token (none), video, rtmp_video, hls/rtmp {streams [{name,
 *   src}], definitions}, quality, data_report}}; an unknown id is code 10010, a webinar with a passcode asked
 *   without it or with another is 10011.
 * - sdk/api/dispatch_play and sdk/api/dispatch_replay (keys "dispatch_play"/"dispatch_replay", query webinar_id,
 *   uid, bu): the stream addresses the SDK's dispatcher plays, {code: 200, data: {rtmp_url: {dpi: url},
 *   hls_domainname: {dpi: url}}} ("same" the original definition); a replay of a webinar that has no recording,
 *   or a live dispatch of one not live, is code 10012 without data.
 * - sdk (the watch info's data_report host, key "sdk", query k, id, s, bu, token): the player's play report of a
 *   session ("s" and the webinar id, as watch names it), code 200; a session of no webinar is code 10010.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class LiveSdkRoutes {

    private final Routes routes;

    LiveSdkRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("watch", this::watch);
        endpoints.put("dispatch_play", call -> dispatch(call, true));
        endpoints.put("dispatch_replay", call -> dispatch(call, false));
        endpoints.put("sdk", this::playReport);
    }

    private JsonObject webinar(String id) {
        return id.isEmpty() ? null : Routes.find(routes.data.getAsJsonArray("webinars"), "id", id);
    }

    private static Reply fail(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return Reply.json(out);
    }

    private Reply watch(Call call) {
        if (!call.path.endsWith("/sdk/webinar/watch")) {
            return Reply.status(404, "unknown endpoint " + call.path);
        }
        JsonObject w = webinar(call.get("id"));
        if (w == null) {
            return fail(10010, "活动不存在");
        }
        String pass = w.has("pass") ? w.get("pass").getAsString() : "";
        if (!pass.isEmpty() && !pass.equals(call.get("pass"))) {
            return fail(10011, "观看密码错误");
        }
        int status = w.get("status").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("webinar_id", w.get("id").getAsString());
        data.addProperty("subject", w.get("subject").getAsString());
        data.addProperty("status", status);
        String viewer = call.get("user_id").isEmpty() ? call.get("name") : call.get("user_id");
        data.addProperty("join_id", "j" + Math.abs((w.get("id").getAsString() + "/" + viewer).hashCode()));
        data.addProperty("session_id", "s" + w.get("id").getAsString());
        data.addProperty("dispatch_host", routes.baseUrl + "sdk");
        data.addProperty("msg_server", "");
        data.addProperty("msg_token", "");
        data.addProperty("vss_token", "");
        data.addProperty("layout", 1);
        data.addProperty("buffer", 2);
        data.addProperty("online", w.has("online") ? w.get("online").getAsInt() : 0);
        JsonObject rtmp = w.getAsJsonObject("rtmp");
        JsonObject hls = w.getAsJsonObject("hls");
        data.addProperty("rtmp_video", rtmp.has("same") ? rtmp.get("same").getAsString() : "");
        data.addProperty("video", hls.has("same") ? hls.get("same").getAsString() : "");
        data.add("rtmp", streams(rtmp));
        data.add("hls", streams(hls));
        JsonArray quality = new JsonArray();
        for (String dpi : hls.keySet()) {
            quality.add(dpi);
        }
        data.add("quality", quality);
        JsonObject report = new JsonObject();
        report.addProperty("guid", data.get("join_id").getAsString());
        report.addProperty("vid", w.get("id").getAsString());
        report.addProperty("vfid", w.get("id").getAsString());
        report.addProperty("vtype", status == 1 ? "live" : "vod");
        report.addProperty("topic", w.get("subject").getAsString());
        report.addProperty("host", routes.baseUrl + "sdk");
        data.add("data_report", report);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "success");
        out.add("data", data);
        return Reply.json(out);
    }

    private Reply playReport(Call call) {
        String session = call.get("s");
        if (!call.path.equals("/sdk") || !session.startsWith("s") || webinar(session.substring(1)) == null) {
            return fail(10010, "活动不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "success");
        return Reply.json(out);
    }

    /** {streams: [{name, src}], definitions: {dpi: {value, valid}}} of a definition-to-address map. */
    private static JsonObject streams(JsonObject byDpi) {
        JsonArray list = new JsonArray();
        JsonObject definitions = new JsonObject();
        for (Map.Entry<String, JsonElement> e : byDpi.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("name", e.getKey());
            s.addProperty("src", e.getValue().getAsString());
            list.add(s);
            JsonObject d = new JsonObject();
            d.addProperty("value", e.getKey());
            d.addProperty("valid", 1);
            definitions.add(e.getKey(), d);
        }
        JsonObject out = new JsonObject();
        out.add("streams", list);
        out.add("definitions", definitions);
        return out;
    }

    private Reply dispatch(Call call, boolean live) {
        JsonObject w = webinar(call.get("webinar_id"));
        if (w == null) {
            return fail(10010, "活动不存在");
        }
        int status = w.get("status").getAsInt();
        if (live ? status != 1 : status != 4) {
            return fail(10012, live ? "活动不在直播中" : "活动没有回放");
        }
        JsonObject data = new JsonObject();
        if (live) {
            data.add("rtmp_url", w.getAsJsonObject("rtmp").deepCopy());
        }
        data.add("hls_domainname", w.getAsJsonObject("hls").deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        return Reply.json(out);
    }
}
