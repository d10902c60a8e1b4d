/*
 * Checks date-limited license files against a device code and returns integer status codes. 0
 * means valid and -10090 means the due date falls in the grace band; other negative codes cover a
 * missing file, wrong device, missing module or type, wrong platform, lapse beyond the grace band,
 * parse failure and write failure. Two formats are handled. The old one is a single line that,
 * after passing through Common, splits on ';' into due date, device code and type. The new one is
 * XML with Devcode, an optional Platform and Product elements. When the date check passes, the
 * get* methods also write an encoded caller string to an init file, while the verify* methods only
 * check. Several checks store the file's due date for getEndDateString.
 */
package com.kernal.bankcard.lisence;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DateAuthFileOperate {
	/**
	 * Null until a check that matches the device code stores a due date.
	 */
	private  String endDateStringFromDateAuthFile;
	
	/**
	 * Get getEndDate format string
	 */
	public String getEndDateString() {
		return endDateStringFromDateAuthFile;
	}
	
	/**
	 * 校验旧版年月日授权文件，有效时将 streport 加密写入 idcarddateinit.lsc
	 */
	public int getOldDateAuth(String xmlPath, String devcode, String streport) {
		// Starts as -111111; each branch below replaces it.
		int result = -111111;
		File xml = new File(xmlPath);
		if (xml.exists()) {
			String[] strings = readOldDateAuthFile(xmlPath);
			// The decoded line must hold at least three ';'-separated tokens: due date, device
			// code and type.
			if (strings[1] != null && strings[1].equals(devcode)) {
				result = 0;
	
				endDateStringFromDateAuthFile = strings[0];
	
				// The code reads values >= 0 as not yet due and -30 to -1 as a grace band.
				int overdueInt = WintoneAuthOperateTools
						.DateDifference(strings[0]);
				if (overdueInt >= -30) {
					if (strings[2] != null && !strings[2].equals("")
							&& strings[2].equals("11")) {
						result = 0;
						Common common = new Common();
						// Any previous idcarddateinit.lsc under <storage>/wintone is deleted
						// before the new one is written.
						final String myFilesPath = common.getSDPath()
								+ "/wintone";
						File file = new File(myFilesPath
								+ "/idcarddateinit.lsc");
						if (file.exists()) {
							file.delete();
						}
						File files = new File(myFilesPath);
						if (!files.exists()) {
							files.mkdirs();
						}
						try {
							file.createNewFile();
							streport = common.getDesPassword(streport,
									"YOUR_AES_KEY");
							FileOutputStream fileOutputStream = new FileOutputStream(
									file);
							fileOutputStream.write(new StringBuffer()
									.append(streport).toString().getBytes());
							fileOutputStream.close();
						} catch (Exception e) {
							// A write failure gives -10303 and removes the partial file.
							result = -10303;
							file.delete();
						}
					} else {
						result = -10301;
					}
				} else {
					result = -111111;
				}
				// These checks run after the write and override its result. For example, -5 with
				// type "11" writes the file but returns -10090, and -31 returns -10300.
				if (overdueInt < -30) {
					result = -10300;
				}
				if (overdueInt >= -30 && overdueInt < 0) {
					result = -10090;
				}
			} else {
				result = -10302;
			}
		} else {
			result = -10304;
		}
		return result;
	}
	
	/**
	 * 读取旧版授权文件首行，解密后按分号拆分
	 */
	private String[] readOldDateAuthFile(String xmlPath) {
		Common common = new Common();
		String srcPassword;
		BufferedReader reader;
		String text = null;
		// Only the first line is read. If the file is missing, text stays null and is still passed
		// on.
		File xml = new File(xmlPath);
		if (xml.exists()) {
			try {
				reader = new BufferedReader(new FileReader(xml));
				text = reader.readLine();
				
				reader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			// Any exception from the Common transform makes this method return null.
			srcPassword = common.getSrcPassword(text, "YOUR_AES_KEY");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		String tokens[] = srcPassword.split(";");
		return tokens;
	}
	
	/**
	 * 校验旧版年月日授权文件
	 */
	public int verifyOldDateAuthFile(String WintoneAuthFilePath, String devcode) {
		int result;
		// Checks in order device code, type "11", then date, with no existence check and no file
		// write. Type "12" therefore returns -10301 even for a valid date. The due date is stored
		// only in the -10090 case.
		String[] strings = readOldDateAuthFile(WintoneAuthFilePath);
		if (strings[1] != null && strings[1].equals(devcode)) {
			int overdueInt = WintoneAuthOperateTools
					.DateDifference(strings[0]);
			if (strings[2] != null && !strings[2].equals("")
					&& strings[2].equals("11")) {
				if (overdueInt >= 0) {
					result = 0;
				} else {
					if (overdueInt >= -30 && overdueInt < 0) {
						result = -10090;
						endDateStringFromDateAuthFile = strings[0];
					} else {
						result = -10300;
					}
				}
			} else {
				result = -10301;
			}
		} else {
			result = -10302;
		}
		return result;
	}
	
	
	/**
	 * 从年月日的文件中读授权信息
	 * 
	 * @param WintoneAuthFilePath
	 * @return
	 */
	public int getDateAuth(String WintoneAuthFilePath, String devcode,
			String module, String authmodesec) {
		int result;
		File myFiles = new File(WintoneAuthFilePath);
		if (myFiles.exists()) {
			// Becomes -111111 once the file parses, so a parse failure returns -10105.
			result = -10105;
			NewDateAuthFileResult authFileResult = null;
			try {
				authFileResult = getDateAuthFileStrings(WintoneAuthFilePath);
				result = -111111;
			} catch (Exception e) {

			}
			if (authFileResult == null) {
				return result;
			}
			if (authFileResult.devcode.equals(devcode)) {
				Boolean flag = false;
				int index = 0;
				// Later matches overwrite earlier ones, so the last Product whose Type equals
				// module is used.
				for (int i = 0; i < authFileResult.type.length; i++) {
					if (authFileResult.type[i] != null
							&& !authFileResult.type[i].equals(" ")
							&& authFileResult.type[i].equals(module)) {
						flag = true;
						index = i;
					}
				}
				if (flag) {

					// Platform must be exactly "yes"; anything else gives -10106. Files without a
					// Platform element are given "yes" when they are read.
					if (authFileResult.androidPlatform != null
							&& !authFileResult.androidPlatform.equals("")
							&& !authFileResult.androidPlatform.equals("null")) {
						if (authFileResult.androidPlatform.equals("yes")) {
							
							endDateStringFromDateAuthFile =authFileResult.duedate[index];
							
							int overdueInt = WintoneAuthOperateTools
									.DateDifference(authFileResult.duedate[index]);
							
							if (overdueInt >= -30) {
								result = 0;
								// Uses the external storage root directly, without the mounted
								// check in Common.getSDPath.
								final String myFilesPath = Environment
										.getExternalStorageDirectory()
										+ "/AndroidWT";
								File file = new File(myFilesPath
										+ "/wtdateinit.lsc");
								if (file.exists()) {
									file.delete();
								}
								try {
									File files = new File(myFilesPath);
									if (!files.exists()) {
										files.mkdirs();
									}
									file.createNewFile();
									Common common = new Common();
									authmodesec = common.getDesPassword(
											authmodesec, "YOUR_AES_KEY");
									FileOutputStream fileOutputStream = new FileOutputStream(
											file);
									fileOutputStream.write(new StringBuffer()
											.append(authmodesec).toString()
											.getBytes());
									fileOutputStream.close();
								} catch (Exception e) {
									file.delete();
									result = -10104;
								}
							}
							// These override the result after the write, so a grace-band file is
							// written but returns -10090, even if the write had set -10104.
							if (overdueInt >= -30 && overdueInt < 0) {
								result = -10090;
							}
							if (overdueInt < -30) {
								result = -10100;
							}
						} else {
							result = -10106;
						}
					} else {
						result = -10106;
					}
				} else {
					result = -10101;
				}
			} else {
				result = -10102;
			}
		} else {
			result = -10103;
		}
		return result;
	}
	
	private NewDateAuthFileResult getDateAuthFileStrings(String WintoneAuthFilePath)
			throws DOMException, Exception {
		// Joins all lines with no separator, passes the text through Common.getDesPassword and
		// parses it as XML. Read errors are ignored and leave the content empty.
		FileReader in;
		BufferedReader reader;
		String line;
		String content = "";
		NewDateAuthFileResult authFileResult = new NewDateAuthFileResult();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document;
		try {
			in = new FileReader(WintoneAuthFilePath);
			reader = new BufferedReader(in);
			line = reader.readLine();
			while (line != null) {
				content += line;
				line = reader.readLine();
			}
			reader.close();
			in.close();
		} catch (IOException e) {
		}
		Common common = new Common();
		String srcPassword = common.getDesPassword(content, "YOUR_AES_KEY");
		InputStream inputStream = new ByteArrayInputStream(
				srcPassword.getBytes());
		document = builder.parse(inputStream);
		Element root = document.getDocumentElement();

		NodeList devIds = root.getElementsByTagName("Devcode");
		Node devId = devIds.item(0);
		// Only the first Devcode element is used. A missing element or Value attribute makes this
		// method throw.
		if (devId.getNodeName().equals("Devcode")) {
			NamedNodeMap attributes = devId.getAttributes();
			Node type = attributes.getNamedItem("Value");
			String nodeValue = type.getNodeValue();
			authFileResult.devcode = nodeValue;
		}

		NodeList platformNode = root.getElementsByTagName("Platform");
		if (platformNode.getLength() == 0) {
			authFileResult.androidPlatform = "yes";
		} else {
			Node platform = platformNode.item(0);
			if (platform.getNodeName().equals("Platform")) {
				NamedNodeMap attributes = platform.getAttributes();
				Node type = attributes.getNamedItem("Android");
				String nodeValue = type.getNodeValue();
				authFileResult.androidPlatform = nodeValue;
			}
		}
		NodeList products = root.getElementsByTagName("Product");
		// The three arrays are parallel by Product index. Each Product needs Type, Duedate and Sum
		// attributes, or this method throws.
		authFileResult.type = new String[products.getLength()];
		authFileResult.duedate = new String[products.getLength()];
		authFileResult.sum = new String[products.getLength()];

		for (int i = 0; i < products.getLength(); i++) {
			Node book = products.item(i);
			if (book.getNodeName().equals("Product")) {
				NamedNodeMap attributes = book.getAttributes();
				Node type = attributes.getNamedItem("Type");
				String nodeValue = type.getNodeValue();
				authFileResult.type[i] = nodeValue;
				type = attributes.getNamedItem("Duedate");
				nodeValue = type.getNodeValue();
				authFileResult.duedate[i] = nodeValue;
				type = attributes.getNamedItem("Sum");
				nodeValue = type.getNodeValue();
				authFileResult.sum[i] = nodeValue;
			}
		}
		return authFileResult;
	}
	
	/**
	 * 验证年月日保存的授权文件
	 * 
	 * @param WintoneAuthFilePath
	 * @return
	 */
	public int verifyDateAuthFile(String WintoneAuthFilePath, String devcode,
			String module) {
		// Same checks as getDateAuth, but no init file is written; a parse failure returns -10105
		// at once.
		int result;
		File myFiles = new File(WintoneAuthFilePath);
		if (myFiles.exists()) {
			NewDateAuthFileResult authFileResult = null;
			try {
				authFileResult = getDateAuthFileStrings(WintoneAuthFilePath);
			} catch (Exception e) {
				return result = -10105;
			}
			if (authFileResult.devcode.equals(devcode)) {
				// 1111 marks that no Product matched the module.
				int index = 1111;
				for (int i = 0; i < authFileResult.type.length; i++) {
					if (authFileResult.type[i] != null
							&& !authFileResult.type[i].equals(" ")
							&& authFileResult.type[i].equals(module)) {
						index = i;
					}
				}
				if (index != 1111) {

					if (authFileResult.androidPlatform != null
							&& !authFileResult.androidPlatform.equals("")
							&& !authFileResult.androidPlatform.equals("null")) {

						if (authFileResult.androidPlatform.equals("yes")) {
							
							endDateStringFromDateAuthFile = authFileResult.duedate[index];
							
							int overdueInt = WintoneAuthOperateTools
									.DateDifference(authFileResult.duedate[index]);
							
							
							// For example, a difference of 3 gives 0, -30 gives -10090 and -31
							// gives -10100.
							if (overdueInt >= -30 && overdueInt < 0) {
								result = -10090;
							} else {
								if (overdueInt >= 0) {
									result = 0;
								} else {
									result = -10100;
								}
							}

						} else {
							result = -10106;
						}
					} else {
						result = -10106;
					}

				} else {
					result = -10101;
				}
			} else {
				result = -10102;
			}
		} else {
			result = -10103;
		}
		return result;
	}
	/**
	 * 判定是否为年月日授权文件
	 * 
	 * @param path
	 * @return
	 */
	public static Boolean judgeDateAuthFileBoolean(String path) {
		// Takes the name between the last '/' and the last '.' and returns true only for "wtdate",
		// as in "dir/wtdate.lsc". A path with no '.' after its last '/' makes substring throw.
		Boolean fileType = false;
		int begin = path.lastIndexOf(".");
		int index = path.lastIndexOf("/");
		String dateType = path.substring(index + 1, begin);

		if (dateType != null && !dateType.equals("")) {
			if (dateType.equals("wtdate")) {
				fileType = true;
			} else {
				fileType = false;
			}
		}
		return fileType;
	}
}
