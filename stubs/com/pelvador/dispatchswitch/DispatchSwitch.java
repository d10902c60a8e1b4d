/*
 * Stand-in for the live-broadcast SDK's native stream dispatcher (com.pelvador.dispatchswitch, native code not
 * available). Start asks the delegate to fetch the dispatch data at its dispatch address; the data it is then
 * handed (SetDispatchData: {"data": {streamType: {dpi: url, ...} or url}}) gives the address played, for the
 * asked definition or else the first listed, reported with OnSupportResolutions and OnStartWithUrl. Data without
 * an address for the stream type reports a play failure (event 3). Play events are handed back to the delegate.
 */
package com.pelvador.dispatchswitch;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class DispatchSwitch {

    public interface DispatchSwitchDelegate {
        void OnStartWithUrl(String url, String dpi);

        void OnDispatchWithUrl(String url);

        void OnStopPlay();

        void OnSupportResolutions(String resolutions);

        void OnPlayEvent(int event, String msg);

        int GetBufferTimeSec();

        String GetDispatchUrl();

        String GetDefaultPlayUrls();
    }

    public enum PelvaDorDispatchSwitchModel {
        kPelvaDorSwitchModel(0), kPelvaDorNoSwitchOriginalResolutionModel(1);

        private final int value;

        PelvaDorDispatchSwitchModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private DispatchSwitchDelegate delegate;
    private String dpi = "same";
    private String streamType = "rtmp_url";
    private String originalUrl;

    public void SetDelegate(DispatchSwitchDelegate delegate) {
        this.delegate = delegate;
    }

    public void Init(int model) {
    }

    public void Start(String dpi, String streamType) {
        this.dpi = dpi;
        this.streamType = streamType;
        if (delegate != null) {
            delegate.OnDispatchWithUrl(delegate.GetDispatchUrl());
        }
    }

    public void SetDispatchData(String data) {
        if (delegate == null) {
            return;
        }
        String url = null;
        String chosen = dpi;
        JSONArray resolutions = new JSONArray();
        try {
            JSONObject streams = new JSONObject(data).optJSONObject("data");
            Object urls = streams == null ? null : streams.opt(streamType);
            if (urls instanceof String) {
                url = (String) urls;
            } else if (urls instanceof JSONObject) {
                JSONObject byDpi = (JSONObject) urls;
                for (Iterator<String> keys = byDpi.keys(); keys.hasNext(); ) {
                    resolutions.put(keys.next());
                }
                url = byDpi.optString(dpi, null);
                if (url == null && resolutions.length() > 0) {
                    chosen = resolutions.getString(0);
                    url = byDpi.optString(chosen, null);
                }
            }
        } catch (Exception e) {
            url = null;
        }
        if (url == null || url.isEmpty()) {
            delegate.OnPlayEvent(3, "no stream address");
            return;
        }
        originalUrl = url;
        delegate.OnSupportResolutions(resolutions.toString());
        delegate.OnStartWithUrl(url, chosen);
    }

    public void SetPlayEvent(int event, String msg) {
        if (delegate != null) {
            delegate.OnPlayEvent(event, msg);
        }
    }

    public String GetOriginalUrl() {
        return originalUrl;
    }

    public void PushMsgInfo() {
    }

    public void Stop() {
    }

    public void Reset() {
        originalUrl = null;
    }

    public void DeleteDispatchSwitch() {
        delegate = null;
    }
}
