/*
 * One request to the stand-in backend (stands for what the app's servers read from a call): its endpoint key,
 * its parameters (query, form or JSON body, public parameters included) and, for the trade envelope
 * {tokenId, encMsg, signMsg, xtraces, requestId}, the parameters opened from encMsg (Cipher).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

final class Call {

    final String path;
    /** The endpoint key: the path's last segment less its extension ("MAIN_V716Z_HOMEPAGEFUND", "announce_check"). */
    final String key;
    final Map<String, String> params = new HashMap<>();
    /** The files of a multipart upload, by part name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The raw body of a call that posts bytes (the analytics SDK's protobuf batches); else empty. */
    byte[] body = new byte[0];
    /** The call came as the encrypted trade envelope. */
    boolean encrypted;
    /** The envelope was opened: its answer goes back sealed for the same token (contentType "2"). */
    boolean sealReply;
    /** The envelope could not be opened or its signature did not match. */
    boolean badEnvelope;

    Call(String path) {
        this.path = path;
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.indexOf('.');
        this.key = dot < 0 ? last : last.substring(0, dot);
    }

    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    void putForm(String text) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // a repeated field (a String[] sent as jjdms[]=a&jjdms[]=b) is read as one comma list
            String before = params.get(name);
            params.put(name, before == null ? value : before + "," + value);
        }
    }

    void putJson(JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) {
                continue;
            }
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** Opens the trade envelope, if the call is one: its encMsg holds the caller's parameters as JSON. */
    void open() {
        String enc = params.get("encMsg");
        if (enc == null) {
            return;
        }
        encrypted = true;
        if (get("tokenId").isEmpty()) {
            badEnvelope = true;
            return;
        }
        try {
            putJson(JsonParser.parseString(Cipher.open(get("tokenId"), enc, get("signMsg"))).getAsJsonObject());
            sealReply = true;
        } catch (Exception e) {
            badEnvelope = true;
        }
    }

    /** A multipart form upload: its text parts go to the parameters, its file parts (with a filename) to files. */
    void putMultipart(byte[] body, String boundary) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
    }
}
