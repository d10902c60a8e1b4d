/*
 * Small helpers shared by the license classes: a storage root lookup, big-endian int-to-bytes
 * conversion, string transforms handed to EncryptFile, and dash grouping of keys.
 */
package com.kernal.bankcard.lisence;

import android.os.Environment;

import java.io.File;

public class Common {
	public String getSDPath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		File sdDir = null;
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
		} else {
			// The data directory is used when external storage is not mounted.
			sdDir = Environment.getDataDirectory();
		}
		return sdDir.toString();
	}

	public byte[] intToByte(int i) {
		byte[] abyte0 = new byte[4];// 将int转为高字节在前，低字节在后的byte数组
		// Fills bytes from the last index down, so 0x01020304 gives {1,2,3,4}.
		for (int j = abyte0.length - 1; j > -1; j--) {
			abyte0[j] = new Integer(i & 0xff).byteValue();
			i >>= 8;
		}
		return abyte0;
	}

	public String getSrcPassword(String source, String aeskey)
			throws Exception {
		// The aeskey argument is not used; both password helpers call encryptString with "W" and
		// the source.
		EncryptFile ef = new EncryptFile();
		String decrypSource = ef.encryptString("W", source);
		return decrypSource;
	}

	public String getDesPassword(String source, String aeskey)
			throws Exception {
		EncryptFile ef = new EncryptFile();
		return ef.encryptString("W", source);
	}
	
	public String getChineseFieldBase64(String s){
		EncryptFile ef = new EncryptFile();
		return ef.getChineseFieldBase64(s);
	}

	public String fengefu(String test)
	{
		StringBuffer sb = new StringBuffer(test);
		
		// Inserts a dash between each pair of 5-character groups. Offset j*5+j+5 counts the dashes
		// already added, so "ABCDEFGHIJ" becomes "ABCDE-FGHIJ" and a 25-character key gets 4
		// dashes.
		for (int j = 0; j < test.length() / 5 - 1; j++) {
			sb.insert(j*5+j+5, "-");
		}
		
		return sb.toString();
	}
}
