/*
 * The stand-in backend's answers, in the formats the app parses (stands for the servers' encoders):
 * the normal JSON {code, desc, body} (GsonResponseBodyConverter), the trade envelope
 * {contentType, content:{header:{responseCode, responseDesc, contentCode, contentDesc}, body}} with contentType
 * "2" carrying returnEncMsg/returnSignMsg (TradeDataParser), protobuf messages of the app's generated classes
 * (filled from JSON through their descriptors), plain JSON, and the data file's pictures as plain PNGs.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Reply {

    static final String OK = "0000";

    final int status;
    final String contentType;
    final byte[] bytes;

    private Reply(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A file's bytes as they are (a download). */
    static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes);
    }

    static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The normal JSON answer; a failure carries a code other than "0000" and no body. */
    static Reply normal(String code, String desc, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        if (body != null) {
            o.add("body", body);
        }
        return json(o);
    }

    /** The trade envelope: sealed by Cipher (contentType "2") when the call came encrypted, else plain ("1"). */
    static Reply trade(Call call, String responseCode, String contentCode, String desc, JsonElement body)
            throws Exception {
        JsonObject header = new JsonObject();
        header.addProperty("responseCode", responseCode);
        header.addProperty("responseDesc", OK.equals(responseCode) ? "成功" : desc);
        header.addProperty("contentCode", contentCode);
        header.addProperty("contentDesc", OK.equals(contentCode) ? "成功" : desc);
        JsonObject content = new JsonObject();
        content.add("header", header);
        content.add("body", body == null ? JsonNull.INSTANCE : body);
        JsonObject o = new JsonObject();
        if (call.sealReply) {
            String[] sealed = Cipher.seal(call.get("tokenId"), content.toString());
            JsonObject cipher = new JsonObject();
            cipher.addProperty("returnEncMsg", sealed[0]);
            cipher.addProperty("returnSignMsg", sealed[1]);
            o.addProperty("contentType", "2");
            o.add("content", cipher);
        } else {
            o.addProperty("contentType", "1");
            o.add("content", content);
        }
        return json(o);
    }

    /**
     * A protobuf message of the first of the app's generated classes that is in the build, filled from JSON
     * whose keys are the message's field names.
     */
    static Reply proto(JsonObject fields, String... classNames) throws Exception {
        Class<?> cls = null;
        for (String name : classNames) {
            try {
                cls = Class.forName(name);
                break;
            } catch (ClassNotFoundException e) {
                // the next name
            }
        }
        if (cls == null) {
            return status(501, "no message class in the build: " + String.join(", ", classNames));
        }
        Message.Builder b = (Message.Builder) cls.getMethod("newBuilder").invoke(null);
        fill(b, fields);
        return new Reply(200, "application/x-protobuf", b.build().toByteArray());
    }

    /**
     * A picture of the data file: a plain PNG of one colour (from its path), of the size its name gives
     * ("start-720x1280.png"), else 160x80.
     */
    static Reply image(String path) throws IOException {
        Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(path);
        boolean sized = size.find();
        int w = sized ? Integer.parseInt(size.group(1)) : 160;
        int h = sized ? Integer.parseInt(size.group(2)) : 80;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xbfbfbf)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    static JsonObject common(String code, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("responseCode", code);
        c.addProperty("responseContent", content);
        return c;
    }

    private static void fill(Message.Builder b, JsonObject fields) {
        Descriptors.Descriptor d = b.getDescriptorForType();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            Descriptors.FieldDescriptor f = d.findFieldByName(e.getKey());
            if (f == null) {
                throw new IllegalArgumentException("no field " + e.getKey() + " in " + d.getFullName());
            }
            if (f.isRepeated()) {
                JsonArray items = e.getValue().getAsJsonArray();
                for (JsonElement item : items) {
                    b.addRepeatedField(f, value(b, f, item));
                }
            } else if (!e.getValue().isJsonNull()) {
                b.setField(f, value(b, f, e.getValue()));
            }
        }
    }

    private static Object value(Message.Builder b, Descriptors.FieldDescriptor f, JsonElement v) {
        switch (f.getJavaType()) {
            case MESSAGE:
                Message.Builder sub = b.newBuilderForField(f);
                fill(sub, v.getAsJsonObject());
                return sub.build();
            case INT:
                return v.getAsInt();
            case LONG:
                return v.getAsLong();
            case FLOAT:
                return v.getAsFloat();
            case DOUBLE:
                return v.getAsDouble();
            case BOOLEAN:
                return v.getAsBoolean();
            case ENUM:
                return f.getEnumType().findValueByName(v.getAsString());
            case BYTE_STRING:
                return ByteString.copyFromUtf8(v.getAsString());
            default:
                return v.getAsString();
        }
    }
}
