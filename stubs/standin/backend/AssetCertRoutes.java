/*
 * The stand-in backend's asset certificate (stands for the account server's 资产证明): the user applies for one
 * (applyassetnumber: its number), proves who they are by the name and ID number that data.json's user holds
 * (validcustinfo: validateState "1" when both match, "2" when not), and has it sent to an email address
 * (sendassetprove: sendState "1" once applied for and proven, else "0"). An unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AssetCertRoutes {

    private final Routes routes;
    /** The users (hboneNo) who applied, and those whose name and ID number matched. */
    private final Set<String> applied = ConcurrentHashMap.newKeySet();
    private final Set<String> proven = ConcurrentHashMap.newKeySet();

    AssetCertRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("applyassetnumber", this::apply);
        endpoints.put("validcustinfo", this::prove);
        endpoints.put("sendassetprove", this::send);
    }

    private static Reply unknownUser(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
    }

    private Reply apply(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        applied.add(call.get("hboneNo"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive("ZC" + call.get("hboneNo") + Routes.today()));
    }

    private Reply prove(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        boolean match = user.get("custName").getAsString().equals(call.get("custName"))
                && user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo"));
        if (match) {
            proven.add(call.get("hboneNo"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("validateState", match ? "1" : "2");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply send(Call call) throws Exception {
        if (routes.user(call) == null) {
            return unknownUser(call);
        }
        boolean sent = applied.contains(call.get("hboneNo")) && proven.contains(call.get("hboneNo"))
                && call.get("email").contains("@");
        if (sent) {
            System.out.println("[standin] asset certificate of " + call.get("hboneNo") + " sent to " + call.get("email"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("sendState", sent ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
