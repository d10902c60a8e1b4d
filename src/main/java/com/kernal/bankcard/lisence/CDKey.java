/*
 * Derives a 25-character activation code from a key and a device id. eo XORs the first 25 UTF-8
 * bytes of the two strings, and cdKey AES-encrypts that text, Base64-encodes it, turns characters
 * such as '+', '/' and '=' into 'A', upper-cases it and keeps 25 characters. checkjhm recomputes
 * the code and compares it exactly with a candidate.
 */
package com.kernal.bankcard.lisence;

import com.wintone.cipher.AESWithoutJCE;
import com.wintone.cipher.Base64;

import java.io.UnsupportedEncodingException;

public class CDKey {
	public String cdKey(String key, String devId) {
		CDKey test = new CDKey();
		byte[] cd = null;
		byte[] aeskey = "YOUR_AES_KEY".getBytes();
		AESWithoutJCE aes = new AESWithoutJCE();
		String str = test.eo(key, devId);
		try {
			cd = aes.Encrypt(str.getBytes("UTF-8"), aeskey);// AES 加密程序
		} catch (Exception e) {
			e.printStackTrace();
		}
		String scd = test.Base64(cd);
		scd = scd.replaceAll("[^\\d|\\w]", "A");
		scd = scd.toUpperCase();
		// The Base64 text must be at least 25 characters long, or substring throws.
		scd = scd.substring(0, 25);
		return scd;
	}

	public boolean checkjhm(String jhmtest, String key, String devId) {
		CDKey test = new CDKey();
		String jhm = test.cdKey(key, devId);
		if (jhm.equals(jhmtest))
			return true;
		else
			return false;
	}

	public String eo(String key, String devId) {
		String str = "";
		byte[] xorkey = null;
		byte[] base = null;
		try {
			xorkey = key.getBytes("UTF-8");
			base = devId.getBytes("UTF-8");
			Common com = new Common();
			// Both key and devId must encode to at least 25 bytes. intToByte(..)[3] is the low
			// byte, so each byte keeps its plain XOR value.
			for (int i = 0; i < 25; i++) {
				xorkey[i] ^= base[i];
				byte[] b = com.intToByte(xorkey[i]);
				xorkey[i] = b[3];
			}
			str = new String(xorkey, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	public String Base64(byte[] source) {
		String encodeStr = null;
		Base64 b = new Base64();
		encodeStr = b.encodeStrFromArray(source);
		return encodeStr;
	}
}
