/*
 * Checks whether external storage is mounted, creates directories there and copies a raw resource
 * into a fixed file name under an "mp" directory on that storage. copyResToSdcard chains the other
 * methods: getStoragePath gives the root, makeDir makes sure the target directory exists, and a
 * null from either step makes it return false without opening anything. The class keeps no state.
 */
package com.elrotro.kh.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	
	
	/**
	 * Returns null when external storage is not mounted; otherwise the root path ends with "/", so
	 * a name can be appended directly, as copyResToSdcard does with "mp".
	 */
	public static String getStoragePath(){
		String dir = null;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			dir = Environment.getExternalStorageDirectory()+"/";
		}
		return dir;
	}
	
	/**
	 * 检测SD是否存在
	 * 
	 * @return
	 */
	public static boolean isSdcardExist() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
 
	/**
	 * 创建缓存目录
	 * 
	 * @param cacheDir
	 *            目录绝对路径名
	 * @return 创建不成功返回null
	 */
	public static String makeDir(String cacheDir) {
		// The mount check applies whatever path is passed in. The same path comes back when the
		// directory already exists or mkdirs succeeds.
		if (!isSdcardExist()) {
			return null;
		} else {
			File file = new File(cacheDir);
			if (!file.exists() && !file.mkdirs()) {
				return null;
			}
		}
		return cacheDir;
	}
	/**
	 * 复制资源文件到sd卡目录下
	 * 
	 * @param context
	 *            上下文
	 * @param srcKey
	 *            要复制的文件在资源里的ID
	 * @throws IOException
	 *             失败抛出异常
	 */
	public static boolean copyResToSdcard(Context context, int srcKey)
			throws IOException {
		String destdir = getStoragePath();
		if(destdir != null){
			destdir = destdir + "mp";
			destdir = makeDir(destdir);
			if (destdir != null) {
				Resources res = context.getResources();
				InputStream fis = res.openRawResource(srcKey); // 获取资源
				if (fis != null) {
					OutputStream fos = null;
					try {
						// available() only sizes the buffer; the loop below reads until read
						// returns 0 or -1, so a short estimate only adds more passes.
						int len = fis.available();
						fos = new FileOutputStream(destdir
								+ "/model_10065_concise_new.txt"); // 创建写入文件
						if (fos != null) {
							byte[] buffer = new byte[len + 100];
							int count = 0;
							while ((count = fis.read(buffer)) > 0) {
								fos.write(buffer, 0, count);
							}
							return true;
						}
					} finally {
						// The nested finally closes the resource stream even when closing the
						// output stream throws.
						try {
							if (fos != null) {
								fos.close();
							}
						} finally {
							fis.close();
						}
					}
				}
			}
		}
		return false;
	}
}
