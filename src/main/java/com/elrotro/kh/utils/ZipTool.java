/*
 * Compresses and decompresses with java.util.zip in the zlib format, either whole byte arrays in
 * memory or through streams. The array versions drive Deflater and Inflater in 1024-byte chunks
 * and end them to free native memory. Every failure surfaces as an IOException, mostly without the
 * original cause.
 */
package com.elrotro.kh.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class ZipTool {
	
	public static byte[] compress(byte[] data) throws IOException {
        byte[] output;
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(data);
        compresser.finish();
        // data.length is only a starting capacity for the output buffer.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            // finish() was called before the loop, so it drains until the whole compressed stream
            // is produced.
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            throw new IOException("字节压缩失败");
        } finally {
            bos.close();
        }
        compresser.end();
        return output;
	}
	
	public static byte[] decompress(byte[] data) throws IOException {
        byte[] output;

        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);

        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // Zero output while input or a dictionary is needed means the data is truncated or
                // needs a preset dictionary; throwing stops the loop from spinning forever.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException();
                }
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            throw new IOException();
        } finally {
            o.close();
            decompresser.end();
        }

        return output;
    }

    public static void compress(byte[] in, OutputStream out) throws IOException {
        DeflaterOutputStream dos = new DeflaterOutputStream(out);
        try {
            dos.write(in, 0, in.length);
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            throw new IOException();
        } finally {
            // Closing the deflater stream also closes the caller's out.
            dos.close();
        }
    }

    public static byte[] decompress(InputStream in) throws IOException {
        // The wrapped stream is read until read returns 0 or -1, and all bytes read are returned.
        InflaterInputStream dis = new InflaterInputStream(in);
        int i = 1024;
        ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
        try {
            byte[] buf = new byte[1024];
            // 每次读取的长度取上一次实际读到的字节数
            while ((i = dis.read(buf, 0, i)) > 0)
                o.write(buf, 0, i);
        } catch (IOException e) {
            throw new IOException();
        } finally {
            o.close();
        }
        return o.toByteArray();
    }
}
