/*
 * Holds one analytics record as a string map plus a millisecond timestamp, and converts it to and
 * from JSON and Java-serialized bytes. The three info-bean constructors copy bean fields into
 * fixed segmentation keys. toJson nests the map under "segmentation", and fromJson rebuilds an
 * Event from that shape; EventStore keeps rows in its eventData column in this form. The static
 * serialize and deserialize pair works on bare maps and does not touch the JSON path.
 */
package com.evlavo.analytics;

import com.evlavo.analytics.bean.HbActiveInfo;
import com.evlavo.analytics.bean.HbClickInfo;
import com.evlavo.analytics.bean.HbPageViewInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Event {
    private static final String TIMESTAMP_KEY = "timestamp";
    private static final String SEGMENTATION_KEY = "segmentation";
    /**
     * Public and replaceable, so it may be null; toJson then writes only the timestamp.
     */
    public Map<String, String> segmentation;
    public long timestamp;

    public Event(Map<String, String> segmentation, long ts) {
        this.segmentation = segmentation;
        this.timestamp = ts;
    }

    /**
     * Four keys are filled crosswise: "agent" takes getVersion(), "version" takes getAgent(),
     * "network" takes getExt() and "ext" takes getNetwork(). HbReportImpl.reportActive stores the
     * network name through setExt and the extra info through setNetwork, so "network" ends up
     * holding the network name. A change on either side must be matched on the other.
     */
    public Event(HbActiveInfo info, long timestamp) {
        segmentation = new HashMap<>();
        segmentation.put("proid", info.getProductId());
        segmentation.put("guid", info.getGuid());
        segmentation.put("uid", info.getCustNo());
        segmentation.put("resolution", info.getResolution());
        segmentation.put("agent", info.getVersion());
        segmentation.put("version", info.getAgent());
        segmentation.put("network", info.getExt());
        segmentation.put("ext", info.getNetwork());
        // Both device_id and imei take getImei(), so the two keys always carry the same value.
        segmentation.put("device_id", info.getImei());
        segmentation.put("imei", info.getImei());
        segmentation.put("outlet_code", info.getOutletCode());

        segmentation.put("type", info.getType());
        segmentation.put("appversion", info.getAppVersion());

        segmentation.put("androidid", info.getAndroidId());

        this.timestamp = timestamp;
    }

    public Event(HbPageViewInfo info, long timestamp) {
        segmentation = new HashMap<>();
        segmentation.put("proid", info.getProid());
        segmentation.put("guid", info.getGuid());
        segmentation.put("uid", info.getUid());
        segmentation.put("pageid", info.getPageid());
        segmentation.put("plevel", info.getPlevel());
        segmentation.put("tag", info.getTag());
        segmentation.put("url", info.getUrl());
        segmentation.put("network", info.getNetwork());
        segmentation.put("ext", info.getExt());

        segmentation.put("fid", info.getFid());
        // Kept as a decimal string because the map holds only strings; it is separate from this
        // Event's own timestamp field.
        segmentation.put("ts", String.valueOf(info.getTs()));
        segmentation.put("appver", info.getAppVersion());

        segmentation.put("otag",info.getOTag());

        segmentation.put("androidid", info.getAndroidId());

        this.timestamp = timestamp;
    }

    public Event(HbClickInfo info, long timestamp) {
        segmentation = new HashMap<>();
        segmentation.put("proid", info.getProid());
        segmentation.put("guid", info.getGuid());
        segmentation.put("uid", info.getUid());
        segmentation.put("pageid", info.getPageid());
        segmentation.put("plevel", info.getPlevel());
        segmentation.put("click", info.getClick());
        segmentation.put("tag", info.getTag());
        segmentation.put("url", info.getUrl());
        segmentation.put("IP", info.getReqIp());

        segmentation.put("ext1", info.getExt1());
        segmentation.put("ext2", info.getExt2());
        segmentation.put("ext3", info.getExt3());
        segmentation.put("ts", String.valueOf(info.getTs()));
        segmentation.put("appver", info.getAppver());

        segmentation.put("androidid", info.getAndroidId());
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public Map<String, String> getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(Map<String, String> segmentation) {
        this.segmentation = segmentation;
    }


    /**
     * A JSONException is swallowed, so the caller may get a partial object rather than an error.
     */
    public org.json.JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put(TIMESTAMP_KEY, timestamp);
            if (segmentation != null) {
                json.put(SEGMENTATION_KEY, new org.json.JSONObject(segmentation));
            }
        } catch (org.json.JSONException ignored) {
        }

        return json;
    }

    /**
     * Returns null when "segmentation" is absent or JSON null, or when "timestamp" is missing or
     * not a number, because the JSONException is swallowed. Keys whose value is JSON null are
     * dropped, so {"tag": null} comes back as a map without "tag".
     */
    public static Event fromJson(org.json.JSONObject json) {
        Event event = null;
        try {
            long timestamp = json.getLong(TIMESTAMP_KEY);

            if (!json.isNull(SEGMENTATION_KEY)) {
                org.json.JSONObject jsonObject = json.getJSONObject(SEGMENTATION_KEY);
                Map<String, String> segmentation = new HashMap<>(jsonObject.length());
                Iterator<?> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    if (!jsonObject.isNull(key))
                        segmentation.put(key, jsonObject.getString(key));
                }
                event = new Event(segmentation, timestamp);
            }
        } catch (org.json.JSONException ignored) {
        }

        return event == null ? null : event;
    }

    // read or write map with key-value
    public static byte[] serialize(Map<String, String> values) {
        // Uses Java object serialization; returns null if an IOException occurs.
        ByteArrayOutputStream out = null;
        ObjectOutputStream oos = null;
        byte[] requestBytes = null;

        try {
            out = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(out);
            oos.writeObject(values);
            // Closing the object stream flushes its buffered block data into out; reading
            // toByteArray before that could give a truncated stream.
            oos.close();
            out.close();
            requestBytes = out.toByteArray();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return requestBytes;
    }

    /**
     * Reverses serialize. Returns null on IOException or ClassNotFoundException, while a stream
     * holding an object that is not a HashMap throws ClassCastException, which is not caught here.
     */
    @SuppressWarnings("unchecked")
	public static Map<String, String> deserialize(byte[] bytes) {
        ByteArrayInputStream in = null;
        ObjectInputStream ois = null;
        Map<String, String> values = null;
        try {
            in = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(in);
            values = (HashMap<String, String>) ois.readObject();
            ois.close();
            in.close();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return values;
    }

}
