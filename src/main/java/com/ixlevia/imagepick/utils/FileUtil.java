/*
 * File-system helpers built around external storage. They check that storage is mounted, create
 * directories, copy files, read whole files into byte arrays, write strings, and delete directory
 * trees. Both path-based load overloads open a stream and hand it to the FileInputStream version.
 * Copy, load and write failures are caught and reported as a console message, an empty array or
 * false. initPath caches the working directory in storagePath, so only its first call builds it.
 */
package com.ixlevia.imagepick.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	
	public static final String file_model_name = "NumEngSvmModel.txt";
	public static final String file_model = "/sdcard/mp/" + file_model_name;
	/**
	 * The empty string marks a path that initPath has not built yet.
	 */
	private static String storagePath = "";
	private static final File parentPath = Environment
			.getExternalStorageDirectory();

	public static String getStoragePath() {

		String path = null;
		// Returns null when storage is not mounted; otherwise the root path with a trailing slash.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 注意要确保有SDCard;
			path = Environment.getExternalStorageDirectory() + "/";
		}
		return path;
	}

	public static boolean isSdcardExist() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static String makeDir(String dir) {

		// Null means storage is unmounted or mkdirs failed; an existing directory is returned just
		// as it was passed in.
		if (!isSdcardExist()) {
			return null;
		}
		File file = new File(dir);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				return null;
			}
		}
		return dir;
	}

	public static String initPath() {

		// Built only once, so later calls return the cached path even if the directory has since
		// been removed. mkdir creates only the last level.
		if (storagePath.equals("")) {
			storagePath = parentPath.getAbsolutePath() + "/mp/";
			File f = new File(storagePath);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		return storagePath;
	}

	public static void ensureFilePathExist(String path) {

		File file = new File(path);
		// The path needs a directory part, because getParentFile returns null for a bare file
		// name.
		File parentFile = file.getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
	}

	/**
	 * 复制单个文件
	 * 
	 * @param oldPath
	 *            String 原文件路径
	 * @param newPath
	 *            String 复制后路径
	 */
	public static void copyFile(String oldPath, String newPath) {

		try {
			int byteread = 0;
			File oldfile = new File(oldPath);
			// A missing source is skipped without a message; an existing target is overwritten.
			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				try {
					FileOutputStream fs = new FileOutputStream(newPath);
					try {
						// Copies in 1 KB chunks. The nested finally blocks close the output and
						// then the input, even when a read or write throws.
						byte[] buffer = new byte[1024];
						while ((byteread = inStream.read(buffer)) != -1) {
							fs.write(buffer, 0, byteread);
						}
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();

		}

	}

	public static final byte[] load(String modelPath) {
		try {
			// An open failure gives an empty array, so callers can't tell a missing file from an
			// empty one.
			return load(new FileInputStream(modelPath));
		} catch (Exception e) {
		}
		return new byte[] {};
	}

	public static final byte[] load(File modelPath) {
		try {
			return load(new FileInputStream(modelPath));
		} catch (Exception e) {
		}
		return new byte[] {};
	}

	public static final byte[] load(FileInputStream fis) {
		// Reads in 512 KB chunks until read returns 0 or -1. The stream is closed here in every
		// case, so callers must not reuse it.
		byte[] step = new byte[512 * 1024];
		int r;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((r = fis.read(step)) > 0) {
				bos.write(step, 0, r);
			}
			return bos.toByteArray();
		} catch (Exception e) {
		} finally {
			try {
				fis.close();
			} catch (IOException e) {
			}
		}
		return new byte[] {};
	}
	
	
	/**
	 * 写入文件
	 * 
	 * @param filePathAndName
	 *            String 文件路径和名称
	 * @param fileContent
	 *            String 写入的内容
	 * @return boolean
	 */
	public static boolean writeFile(String filePathAndName, String fileContent) {

		return writeFile(filePathAndName,fileContent,false);
	}
	public static boolean writeFile(String filePathAndName, String fileContent, boolean append) {

		// A null or empty path or content returns false without touching the disk.
		if (filePathAndName == null || fileContent == null
						|| filePathAndName.length() < 1 || fileContent.length() < 1)
			return false;
		try {
			File file = new File(filePathAndName);
			// A missing parent directory makes createNewFile throw, and the catch turns that into
			// false.
			if (!file.exists()&&!file.createNewFile()) {
				return false;
			}
			// With append false the file is truncated; the two-argument overload always
			// overwrites.
			BufferedWriter bw = new BufferedWriter(new FileWriter(file,append));
			try {
				bw.write(fileContent);
				bw.flush();
			} finally {
				bw.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * 删除文件夹及下面的所有文件
	 * @param dir
	 * @return 是否成功
	 */
	public static boolean deleteDirectory(String dir) {
		if (dir == null) {
			return false;
		}
		File dirFile = new File(dir);
		// Only a missing path gives false; failed deletions further down still return true.
		if ((null == dirFile) || !dirFile.exists()) {
			return false;
		}
		// Children are removed first, since File.delete cannot remove a non-empty directory; a
		// plain file path is simply deleted.
		if (dirFile.isDirectory()) {
			File[] files = dirFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i].getAbsolutePath());
				} else {
					files[i].delete();
				}
			}	
		}
		dirFile.delete();
		return true;
	} 
}
