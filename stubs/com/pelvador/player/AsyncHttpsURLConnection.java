/*
 * Stand-in for the live-broadcast SDK's one-shot HTTP GET (com.pelvador.player, not served): get() reads the
 * address on a worker thread and hands the body (HTTP 200) or the failure to the callback; an empty or malformed
 * address fails at once. Without a callback (the player's play reports) the answer is only read.
 */
package com.pelvador.player;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpsURLConnection {

    public interface VhHttpsURLCallBack {
        void onError(int code, String msg);

        void onSuccess(String data);
    }

    private final String url;
    private final VhHttpsURLCallBack callBack;

    public AsyncHttpsURLConnection(String url, VhHttpsURLCallBack callBack) {
        this.url = url;
        this.callBack = callBack != null ? callBack : new VhHttpsURLCallBack() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(String data) {
            }
        };
    }

    public void get() {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            callBack.onError(-1, "invalid url: " + url);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    int code = conn.getResponseCode();
                    if (code != 200) {
                        callBack.onError(code, conn.getResponseMessage());
                        return;
                    }
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        callBack.onSuccess(out.toString("UTF-8"));
                    }
                } catch (Exception e) {
                    callBack.onError(-1, String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
