/*
 * Builds protobuf wire bytes by hand with CodedOutputStream and parses them through
 * ProbobufResponseBodyConverter, the way the app reads replies. One test reads a nested composite
 * reply and checks that reflection and re-serialising give back the same bytes. Another reads a
 * favorites reply. The last walks every .proto file under src/main/proto and loads the Java outer
 * class its options name. For each top-level message it checks the descriptor, the empty default
 * instance and a round trip. The bytes, common and parse helpers are shared by all three tests.
 */
package com.evlavo.fund.common.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.net.parser.ProbobufResponseBodyConverter;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Replies read the way the app reads them: ProbobufResponseBodyConverter calls parseFrom(InputStream). */
public class ProtoReplyTest {

    /** Writes the fields with CodedOutputStream, by field number, as a server would send them. */
    private interface Fields {
        /**
         * Declared to throw so the lambdas can call CodedOutputStream writers, which throw
         * IOException.
         */
        void write(CodedOutputStream out) throws Exception;
    }

    /**
     * flush is required because CodedOutputStream buffers internally, and without it the copied
     * bytes could be incomplete.
     */
    private static ByteString bytes(Fields fields) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buf);
        fields.write(out);
        out.flush();
        return ByteString.copyFrom(buf.toByteArray());
    }

    /**
     * A common block holding only field 1, which the tests read back through getResponseCode.
     */
    private static ByteString common(String code) throws Exception {
        return bytes(out -> out.writeString(1, code));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(Class<?> cls, ByteString reply) throws Exception {
        // The unchecked cast lets each caller choose the result type. The converter is given the
        // message class and reads from an InputStream over the bytes.
        return (T) new ProbobufResponseBodyConverter<>(cls).convert(new ByteArrayInputStream(reply.toByteArray()));
    }

    @Test
    public void readsACompositeReply() throws Exception {
        ByteString detail = bytes(out -> {
            out.writeString(1, "000001");
            out.writeString(2, "Fund A");
            out.writeString(4, "60");
        });
        ByteString reply = bytes(out -> {
            out.writeBytes(1, common("0000"));
            out.writeBytes(2, bytes(o -> o.writeString(2, "2")));
            // Field 2 written twice inside this message is a repeated field, which gives the list
            // count of 2 checked below.
            out.writeBytes(3, bytes(o -> { o.writeBytes(2, detail); o.writeBytes(2, detail); }));
            // getDesc on the first entry reads medium, so desc is that entry's field 2.
            out.writeBytes(4, bytes(o -> { o.writeString(1, "risk"); o.writeString(2, "medium"); }));
        });

        CompositeProto.CompositeProtoInfo info = parse(CompositeProto.CompositeProtoInfo.class, reply);

        assertEquals("0000", info.getCommon().getResponseCode());
        assertEquals("2", info.getResultInfo().getZhlx());
        assertEquals(2, info.getCompDetailInfo().getCompDetailListCount());
        CompDetailProto.CompDetail first = info.getCompDetailInfo().getCompDetailList(0);
        assertEquals("000001", first.getJjdm());
        assertEquals("Fund A", first.getJjjc());
        assertEquals("60", first.getZhbl());
        assertEquals("medium", info.getDescArray(0).getDesc());
        // reflection (the accessor table) and writing give the reply back unchanged
        assertEquals(4, info.getAllFields().size());
        // The bytes match because every field was written in ascending field-number order, which
        // is the order protobuf-java serialises in.
        assertEquals(reply, info.toByteString());
    }

    @Test
    public void readsAGivenClassWhoseMessagesComeFromAWrittenFile() throws Exception {
        ByteString reply = bytes(out -> {
            out.writeBytes(1, common("0000"));
            // An empty length-delimited field 2 still adds one element to the repeated user
            // favorites list, hence the count of 1.
            out.writeBytes(2, ByteString.EMPTY);
            out.writeString(3, "12");
            out.writeString(4, "3");
        });

        ICSynFavFund57Protos.ICSynFavFund57 fav = parse(ICSynFavFund57Protos.ICSynFavFund57.class, reply);

        assertEquals("0000", fav.getCommon().getResponseCode());
        assertEquals(1, fav.getUserFavoritesCount());
        assertEquals("12", fav.getGmFundCount());
        assertEquals("3", fav.getSmFundCOunt());
    }

    /** Every written outer class builds its descriptor against its imports, and its messages round-trip. */
    @Test
    public void everyWrittenSchemaLoads() throws Exception {
        // The path is relative to the working directory. A missing directory makes listFiles
        // return null, and the test then fails. More than 30 files guards against reading the
        // wrong directory.
        File[] schemas = new File("src/main/proto").listFiles((dir, name) -> name.endsWith(".proto"));
        assertTrue(schemas.length > 30);
        // Both options are read from the schema text. A file missing either one fails with its
        // file name as the message.
        Pattern pkg = Pattern.compile("java_package = \"([\\w.]+)\"");
        Pattern outer = Pattern.compile("java_outer_classname = \"(\\w+)\"");
        for (File schema : schemas) {
            String text = new String(Files.readAllBytes(schema.toPath()), "UTF-8");
            Matcher p = pkg.matcher(text);
            Matcher o = outer.matcher(text);
            assertTrue(schema.getName(), p.find() && o.find());
            // The outer class name is java_package joined to java_outer_classname, which is where
            // protobuf-java puts the generated class.
            Class<?> cls = Class.forName(p.group(1) + "." + o.group(1));
            Descriptors.FileDescriptor file = (Descriptors.FileDescriptor) cls.getMethod("getDescriptor").invoke(null);
            // The descriptor name must equal the bare file name, so the schemas are expected to be
            // compiled with no directory prefix.
            assertEquals(schema.getName(), file.getName());
            for (Descriptors.Descriptor type : file.getMessageTypes()) {
                // Generated message classes are nested in the outer class, hence the $. Only the
                // file's top-level message types are walked.
                Class<?> msg = Class.forName(cls.getName() + "$" + type.getName());
                GeneratedMessage empty = (GeneratedMessage) msg.getMethod("getDefaultInstance").invoke(null);
                assertEquals(type, empty.getDescriptorForType());
                assertEquals(type.getName(), 0, empty.getAllFields().size());
                // An empty default instance serialises to no bytes, and parsing those through the
                // converter must give an equal message.
                assertEquals(empty, parse(msg, empty.toByteString()));
            }
        }
    }
}
