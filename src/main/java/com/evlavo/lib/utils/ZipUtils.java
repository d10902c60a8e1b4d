/*
 * Extracts zip archives into a directory and builds archives from files and folders. Both extract
 * methods resolve each entry under the target directory, skip any whose canonical path falls
 * outside it, create missing folders and files, then copy bytes with a 1 MB buffer. Archiving
 * walks folders recursively through addToZip, naming each entry by its path from the listed item
 * it came from. Names pass through a byte reinterpretation between GB2312 and ISO-8859-1, in both
 * directions.
 */
package com.evlavo.lib.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zip utilities.<br>
 */
public class ZipUtils {

	private static final int BUFFER_SIZE = 1024 * 1024;

	public static Enumeration<?> listEntries(File zipFile)
			throws ZipException, IOException {
		ZipFile zip = new ZipFile(zipFile);
		try {
			return Collections.enumeration(Collections.list(zip.entries()));
		} finally {
			zip.close();
		}
	}

	public static ArrayList<String> getEntryNames(File zipFile)
			throws ZipException, IOException {
		ArrayList<String> result = new ArrayList<String>();
		Enumeration<?> entries = listEntries(zipFile);
		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			// The name from getEntryName is stored as returned.
			result.add(getEntryName(entry));
		}
		return result;
	}

	/**
	 * 解压缩文件、
	 * 
	 * @param zipFile
	 *            zip文件
	 * @param resDir
	 *            解压缩目标目录 
	 * @param deleteOriginal 是否删除源文件
	 * @throws ZipException
	 * @throws IOException
	 */
	public static void unzip(File zipFile, String resDir,boolean deleteOriginal) throws ZipException,
			IOException {
		File resFile = new File(resDir);
		if (!resFile.exists()) {
			resFile.mkdirs();
		}
		ZipFile zf = new ZipFile(zipFile);
		try {
		// The root is converted exactly like each entry path below, so the prefix test compares
		// like with like. The trailing separator keeps /data/out2 from passing a check against
		// root /data/out.
		String rootPath = new File(new String(resDir.getBytes("8859_1"),"GB2312")).getCanonicalPath() + File.separator;
		for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			// With resDir /data/out, an entry named ../x resolves canonically to /data/x. That
			// path lacks the root prefix, so the entry is skipped.
			String resFileName = resDir + File.separator +entry.getName();
			resFileName = new String(resFileName.getBytes("8859_1"),"GB2312");
			resFile = new File(resFileName);
			// 跳过会解压到目标目录之外的条目
			if (!resFile.getCanonicalPath().startsWith(rootPath)) {
				continue;
			}
			// isDir is true when nothing exists yet at the target path, for files and folders
			// alike.
			boolean isDir = !resFile.exists();
			if (entry.isDirectory()) {
				if (isDir) {
					resFile.mkdirs();
				}
				continue;
			}
			
			// Parents are created because an archive need not hold directory entries. An existing
			// file is not recreated, but the stream below overwrites it.
			if (isDir) {
				File parentFile = resFile.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				resFile.createNewFile();
			}
			InputStream in = zf.getInputStream(entry);
			try {
				OutputStream out = new FileOutputStream(resFile);
				try {
					byte[] buf = new byte[BUFFER_SIZE];
					int readCount = 0;
					while ((readCount = in.read(buf)) > 0) {
						out.write(buf, 0, readCount);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		}
		} finally {
			zf.close();
		}
		// Deletion happens only after every entry is processed, so an exception during extraction
		// leaves the archive in place. The result of delete is ignored.
		if(deleteOriginal){
			zipFile.delete();
		}
	}
	
	/**
	 * 解压zip文件中名称包含指定字符串的文件 
	 * @param zipFile zip文件
	 * @param descDir 解压缩目标目录
	 * @param matchStr 条目名称需包含的字符串
	 * @return 解压出的文件列表
	 * @throws ZipException
	 * @throws IOException
	 */
	public static ArrayList<File> unzipMatching(File zipFile, String descDir,String matchStr) throws ZipException,
			IOException {
		ArrayList<File> resFileList = new ArrayList<File>();
		File pathFile = new File(descDir);
		if (!pathFile.exists()) {
			// mkdir makes only the last level, so descDir's parent must already exist.
			pathFile.mkdir();
		}
		ZipFile zip = new ZipFile(zipFile);
		try {
		String rootPath = new File(new String(descDir.getBytes("8859_1"),"GB2312")).getCanonicalPath() + File.separator;
		for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			// This is a substring test on the raw entry name, made before any conversion. An empty
			// matchStr selects every entry.
			if( !entry.getName().contains(matchStr)){
				continue;
			}

			String resFileName = descDir + File.separator +entry.getName();
			resFileName = new String(resFileName.getBytes("8859_1"),"GB2312");
			File resFile = new File(resFileName);
			// 跳过会解压到目标目录之外的条目
			if (!resFile.getCanonicalPath().startsWith(rootPath)) {
				continue;
			}
			boolean isDir = !resFile.exists();
			if (entry.isDirectory()) {
				if (isDir) {
					resFile.mkdirs();
				}
				continue;
			}
			
			// Parent folders are created because an archive need not hold directory entries.
			if (isDir) {
				File parentFile = resFile.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				resFile.createNewFile();
			}
			InputStream in = zip.getInputStream(entry);
			try {
				OutputStream out = new FileOutputStream(resFile);
				try {
					byte[] buf = new byte[BUFFER_SIZE];
					int readCount = 0;
					while ((readCount = in.read(buf)) > 0) {
						out.write(buf, 0, readCount);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			// Only files actually written are returned, in archive order.
			resFileList.add(resFile);
		}
		} finally {
			zip.close();
		}
		return resFileList;
	}

	/**
	 * 压缩文件
	 * 
	 * @param resFile
	 *            需要压缩的文件（夹）
	 * @param zipout
	 *            压缩的目的文件
	 * @param rootpath
	 *            压缩的文件路径
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	@SuppressWarnings({ "resource" })
	private static void addToZip(File resFile, ZipOutputStream zipout,
			String rootpath) throws FileNotFoundException, IOException {
		// A top-level folder docs holding a.txt yields docs, then docs/a.txt. A blank root adds
		// no leading separator.
		// Only this level's name is converted; the rootpath prefix was converted at its own level.
		String resPath = rootpath +(rootpath.trim().length()==0?"":"/")
				+ new String(resFile.getName().getBytes("8859_1"),"GB2312");
		// Folders add no entry of their own, so an empty folder is absent from the archive.
		if (resFile.isDirectory()) {
			File[] fileList = resFile.listFiles();
			if (fileList != null) {
				for (File file : fileList) {
					addToZip(file, zipout, resPath);
				}
			}
		} else {
			byte buffer[] = new byte[BUFFER_SIZE];
			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(resFile), BUFFER_SIZE);
			try {
				zipout.putNextEntry(new ZipEntry(resPath));
				int realLength;
				while ((realLength = in.read(buffer)) != -1) {
					zipout.write(buffer, 0, realLength);
				}
			} finally {
				in.close();
			}
			zipout.flush();
			zipout.closeEntry();
		}
	}

	/**
	 * 压缩文件列表中的文件
	 * 
	 * @throws IOException
	 */
	public static void zipFiles(Collection<File> resFileList, File zipFile)
			throws IOException {
		ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
				new FileOutputStream(zipFile), BUFFER_SIZE));
		try {
			for (File resFile : resFileList) {
				// Two listed items with the same name give a duplicate entry name, which
				// ZipOutputStream rejects with ZipException.
				addToZip(resFile, zipout, "");
			}
		} finally {
			zipout.close();
		}
	}

	/**
	 * 压缩文件
	 * 
	 * @throws IOException
	 */
	public static void zipFilesWithComment(Collection<File> resFileList,
			File zipFile, String comment) throws IOException {
		ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
				new FileOutputStream(zipFile), BUFFER_SIZE));
		try {
			for (File resFile : resFileList) {
				addToZip(resFile, zipout, "");
			}
			// The comment is written in the end record at close, so it must be set before close.
			zipout.setComment(comment);
		} finally {
			zipout.close();
		}
	}
	 
	public static String getEntryComment(ZipEntry zipEntry) throws UnsupportedEncodingException{
		if (zipEntry.getComment() == null) {
			return null;
		}
		return new String(zipEntry.getComment().getBytes("GB2312"),"8859_1");
	}
	/**
	 * 返回压缩paket 名称
	 * @param zipEntry
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String getEntryName(ZipEntry zipEntry) throws UnsupportedEncodingException
	{
		// Each byte of the GB2312 encoding becomes one char of the result. Chars that GB2312
		// cannot encode become '?'.
		return new String(zipEntry.getName().getBytes("GB2312"),"8859_1");
	}
}
