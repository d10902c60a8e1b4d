/*
 * The stand-in backend's settings endpoints (stands for the app server's feedback service, MAIN_ADDFEEDBACK68): a
 * feedback is a multipart upload of the text, the contact, the account number and up to four pictures. An empty text
 * is refused; an accepted one is kept in memory with its pictures' sizes and answered with the plain
 * {responseCode, responseContent} that the page parses.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingRoutes {

    /** The feedback received so far: text, contact, account number and picture count. */
    final List<JsonObject> feedback = new ArrayList<>();

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("MAIN_ADDFEEDBACK68", this::addFeedback);
    }

    private Reply addFeedback(Call call) {
        JsonObject reply = new JsonObject();
        String content = call.get("content").trim();
        if (content.isEmpty()) {
            reply.addProperty("responseCode", "0");
            reply.addProperty("responseContent", "请填写反馈内容");
            return Reply.json(reply);
        }
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        item.addProperty("contactInfo", call.get("contactInfo"));
        item.addProperty("hboneNo", call.get("hboneNo"));
        item.addProperty("pictures", call.files.size());
        synchronized (feedback) {
            feedback.add(item);
        }
        reply.addProperty("responseCode", "1");
        reply.addProperty("responseContent", "提交成功");
        return Reply.json(reply);
    }
}
