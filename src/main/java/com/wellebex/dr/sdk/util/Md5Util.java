/*
 * Computes message digests of a file or a UTF-8 string and formats them as lowercase hex through
 * toHex. md5OfFile returns null on any exception. md5 returns null when the algorithm lookup or
 * the encoding fails, rather than throwing.
 */
package com.wellebex.dr.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    static final String TAG = "Md5Encode";
    static char[] HEX_DIGITS = {};

    public static String md5OfFile(File file) {
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[2048];
        int len;
        try {
            digest = MessageDigest.getInstance("");
            in = new FileInputStream(file);

            // The file is fed to the digest in 2048-byte chunks, so it is never loaded whole into
            // memory.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String md5(String content) {

        try {
            MessageDigest algorithm = MessageDigest.getInstance("");
            byte[] digest = algorithm.digest(content.getBytes("utf-8"));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each byte becomes exactly two hex characters, so the output is twice as long as the input;
     * an empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255 before formatting, so -1 becomes
            // ff, while 10 formats as the single character a and is padded to 0a.
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                md5str.append("0").append(
                        Integer.toHexString(0xFF & bytes[i]));
            } else {
                md5str.append(Integer.toHexString(0xFF & bytes[i]));
            }

        }
        return md5str.toString();
    }
}
