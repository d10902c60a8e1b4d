/*
 * Stream and JSON helpers shared by the converters. They wrap bytes in a stream, detect gzip from
 * the first two bytes, and read a stream fully into text and close it. They also parse JSON
 * through Gson, reporting failures as WrapException with 8 as the trailing argument.
 */
package com.evlavo.fund.net.parser;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.error.WrapException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;

public class HandleData {

    /**
     * Null input throws NullPointerException at once rather than yielding an empty stream.
     */
    public static InputStream byte2Stream(byte[] body) {
        if (null != body) {
            return new ByteArrayInputStream(body);
        } else {
            throw new NullPointerException("toStream:bytes is null");
        }
    }

    public static InputStream handleGzipStream(InputStream inputStream) {
        int READ_GZIP = 2;
        InputStream ins = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(inputStream);
            // The mark lets the two peeked bytes be pushed back, so whichever stream is returned
            // still starts at the first byte.
            bis.mark(READ_GZIP);
            byte[] header = new byte[READ_GZIP];
            int result = bis.read(header);
            bis.reset();
            // Reads the first two bytes little-endian to compare with GZIP_MAGIC 0x8b1f: bytes
            // 0x1f, 0x8b give 0x1f | 0x8b00 = 0x8b1f. The masks undo sign extension of the byte
            // 0x8b.
            int headerData = ((header[0]) & 0xff | (header[1] << 8) & 0xff00);
            // An empty stream reads -1 and is passed through uncompressed.
            if (result != -1 && headerData == GZIPInputStream.GZIP_MAGIC) { //Gzip Stream
                ins = new GZIPInputStream(bis);
            } else {
                ins = bis;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ins = bis;
        }
        return new BufferedInputStream(ins);
    }



    /**
     * Reads the stream line by line in the platform default charset, adding \n after each line. So
     * "a\r\nb" becomes "a\nb\n", and an empty stream gives an empty string. Both the reader and
     * the caller's stream are closed afterwards. A null stream or a read error becomes a
     * WrapException.
     */
    public static String toString(InputStream inputStream) throws WrapException {
        String result = "";
        BufferedReader br = null;
        try {
            if (inputStream != null) {

                br = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder buffer = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    buffer.append(line).append("\n");
                }
                result = buffer.toString();
            } else {
                throw new WrapException("I/O null", null, 8);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new WrapException(e.getMessage(), null, 8);
        } finally {
            closeSilently(br);
            closeSilently(inputStream);
        }
        return result;
    }


    private static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Delegates to GsonUtils.toObj and turns any exception into a WrapException carrying its
     * message.
     */
    public static Object fromJson(String jsonText, Type type) throws WrapException {
        Object obj = null;
        try {
            obj = GsonUtils.toObj(jsonText, type);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new WrapException(ex.getMessage(), null, 8);
        }
        return obj;
    }

}
