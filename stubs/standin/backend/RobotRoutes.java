/*
 * The stand-in backend's customer-service robot (stands for the robot server, /main/robot/answer.htm, key "answer"):
 * the question is matched against data.json's robotFaq by its words (each entry's keywords found in the question);
 * the entry with the most keywords found answers (type 1, its faqId and answer). A question that matches none, or
 * the greeting the chat sends when it opens, is answered (type 0) with the questions the robot knows. The plain
 * TinyAiAnswer JSON {type, content, faqId, commands} that the chat parses; a missing question gets 400.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class RobotRoutes {

    private final Routes routes;

    RobotRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("answer", this::answer);
    }

    private Reply answer(Call call) {
        String question = call.get("question").trim();
        if (question.isEmpty()) {
            return Reply.status(400, "question is required");
        }
        JsonObject best = null;
        int bestHits = 0;
        StringBuilder known = new StringBuilder("您好，我是客服助理，您可以这样问我：");
        for (JsonElement e : routes.data.getAsJsonArray("robotFaq")) {
            JsonObject faq = e.getAsJsonObject();
            known.append("\n").append(faq.get("question").getAsString());
            int hits = 0;
            for (JsonElement k : faq.getAsJsonArray("keywords")) {
                if (question.contains(k.getAsString())) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = faq;
                bestHits = hits;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("type", best == null ? 0 : 1);
        reply.addProperty("content", best == null ? known.toString() : best.get("answer").getAsString());
        reply.addProperty("faqId", best == null ? "" : best.get("faqId").getAsString());
        reply.add("commands", new JsonArray());
        return Reply.json(reply);
    }
}
