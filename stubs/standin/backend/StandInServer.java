/*
 * Stands for the app's servers (config and host distribution, market data, trade), which can't be had: one
 * small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1. Each request is routed by its endpoint
 * key (the last segment of its path, less any extension) to Routes, which computes the reply from data.json
 * and from what the request carries. Each request is logged with the size of its reply.
 *
 * In-process: StandInServer.start() returns the base URL (a free port); hostOverrides() gives the base URL for
 * each host key of the cgi_urls asset, for the app's host override; stop() ends it.
 * Alone: java -cp target/classes:$(cat target/cp.txt) standin.backend.StandInServer [PORT]
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static HttpServer server;
    private static ExecutorService pool;
    private static Routes routes;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private StandInServer() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once) and returns its base URL. */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            routes = new Routes(readJson(new File(root(), "stubs/standin/backend/data.json")),
                    new File(root(), "src/main/assets/cgi_urls"));
            s.createContext("/", StandInServer::handle);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin-backend");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.start();
            server = s;
            routes.baseUrl = baseUrl();
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            Cipher.forget();
        }
    }

    /** Each host key of the cgi_urls asset, pointed at this server (for the app's debug host override). */
    public static synchronized Map<String, String> hostOverrides() throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : routes.cgiUrls().getAsJsonObject("global").getAsJsonObject("host").keySet()) {
            out.put(key, baseUrl());
        }
        return out;
    }

    /** The running server's routes (its collector and failure reports), for the tests. */
    static synchronized Routes routes() {
        return routes;
    }

    /** The log lines so far: one for each request, with its reply's status and size. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** The project root: -Dstandin.root, else the working directory. */
    static File root() {
        return new File(System.getProperty("standin.root", "."));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Call call = null;
        try {
            call = read(ex);
            reply = routes.answer(call);
        } catch (Exception e) {
            reply = Reply.status(500, e.toString());
        }
        byte[] bytes = reply.bytes;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + (call == null ? "" : " key=" + call.key + (call.encrypted ? " (encrypted)" : ""))
                + " -> " + reply.status + " " + bytes.length + " bytes";
        LOG.add(line);
        System.out.println("[standin] " + line);
    }

    /** Reads the request as the app sends it: query, form or JSON body, and the encrypted trade envelope. */
    private static Call read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Call call = new Call(path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            call.putForm(query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && (type.contains("octet-stream") || type.contains("protobuf"))) {
            call.body = body;
        } else if (type != null && type.contains("multipart/form-data")) {
            call.putMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if ((type != null && type.contains("json")) || text.trim().startsWith("{")) {
                call.putJson(JsonParser.parseString(text).getAsJsonObject());
            } else {
                call.putForm(text);
            }
        }
        call.open();
        return call;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[standin] serving on " + url + " from " + new File(root(), "stubs/standin/backend/data.json"));
        Thread.currentThread().join();
    }

    static JsonObject readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
