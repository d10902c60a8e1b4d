/*
 * The stand-in backend's report collectors (stand for the analytics servers and the trace pages, which can't be had):
 * the analytics SDK's batches, posted as protobuf bytes of the app's own classes (uac/appha.do: AppPvInfo, page views;
 * appclick.do: AppClickInfo, clicks; appactv.do: one Activation), and TraceReporter's trace.htm. A batch is decoded and
 * accepted (200, which the SDK takes for sent and drops the events) when it parses, holds at least one event and each
 * event names a product of data.json (analytics.products); otherwise it is refused (400) and the SDK keeps its events.
 */
package standin.backend;

import com.evlavo.uac.protobuf.AppActivation;
import com.evlavo.uac.protobuf.AppClick;
import com.evlavo.uac.protobuf.AppPvInfoZj;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Collector {

    private final Routes routes;
    /** The events accepted so far, in order: "pv|click|active proid pageid". */
    final List<String> events = new ArrayList<>();

    Collector(Routes routes) {
        this.routes = routes;
        routes.collector = this;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("appha", this::pageViews);
        endpoints.put("appclick", this::clicks);
        endpoints.put("appactv", this::activation);
        endpoints.put("trace", this::trace);
    }

    private Reply pageViews(Call call) {
        List<String[]> batch = new ArrayList<>();
        try {
            for (AppPvInfoZj.AppPvInfo.PvInfo pv : AppPvInfoZj.AppPvInfo.parseFrom(call.body).getPvInfoListList()) {
                batch.add(new String[]{"pv", pv.getProid(), pv.getPageid()});
            }
        } catch (Exception e) {
            return Reply.status(400, "not an AppPvInfo: " + e.getMessage());
        }
        return accept(batch);
    }

    private Reply clicks(Call call) {
        List<String[]> batch = new ArrayList<>();
        try {
            for (AppClick.AppClickInfo.ClickInfo c : AppClick.AppClickInfo.parseFrom(call.body).getClickInfoListList()) {
                batch.add(new String[]{"click", c.getProid(), c.getPageid()});
            }
        } catch (Exception e) {
            return Reply.status(400, "not an AppClickInfo: " + e.getMessage());
        }
        return accept(batch);
    }

    private Reply activation(Call call) {
        List<String[]> batch = new ArrayList<>();
        try {
            batch.add(new String[]{"active", AppActivation.Activation.parseFrom(call.body).getProid(), ""});
        } catch (Exception e) {
            return Reply.status(400, "not an Activation: " + e.getMessage());
        }
        return accept(batch);
    }

    /** Takes the batch whole, or refuses it whole when it is empty or an event names an unknown product. */
    private Reply accept(List<String[]> batch) {
        if (batch.isEmpty()) {
            return Reply.status(400, "no events");
        }
        for (String[] event : batch) {
            if (!routes.data.getAsJsonObject("analytics").getAsJsonArray("products").contains(new JsonPrimitive(event[1]))) {
                return Reply.status(400, "unknown product " + event[1]);
            }
        }
        synchronized (events) {
            for (String[] event : batch) {
                events.add(String.join(" ", event).trim());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("received", batch.size());
        return Reply.normal(Reply.OK, "成功", body);
    }

    /**
     * The trace page: names the line the client reached (traceType 1 the trade host, 2 the data host) and the server's
     * time, as plain text; another traceType is refused.
     */
    private Reply trace(Call call) {
        String line = "1".equals(call.get("traceType")) ? "trade" : "2".equals(call.get("traceType")) ? "data" : null;
        if (line == null) {
            return Reply.status(400, "traceType must be 1 or 2");
        }
        return Reply.status(200, line + " " + System.currentTimeMillis());
    }
}
