/*
 * Decides whether the app holds a usable license for a project type and, when it does not, tries
 * to obtain one from a serial number sent to a web service, from a local activation file (given or
 * found in external storage), or from an encrypted license kept in the old_lsc table of wt.db.
 * getWintoneAuth drives everything: it checks the existing license file, then the SQLite copy,
 * then the license read by WintoneLSCOperateTools, and only if none passes CDKey.checkjhm does it
 * start a new activation. Every activation path writes through
 * WintoneLSCOperateTools.CreateAuthFile, re-reads the written license and lets
 * WintoneAuthOperateTools.accordTypeDateNumber produce the code. The constructor must run first,
 * since it passes the Context to WintoneLSCOperateTools and keeps it for the database helper.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.wintone.cipher.AESWithoutJCE;
import com.wintone.cipher.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutionException;

/**
 * 使用步骤为:
 * 1.创建一个ProcedureAuthOperate对象；
 * 2.调用其中的 getWintoneAuth(java.lang.String projectType,
 * java.lang.String snoString, java.lang.String authFilePath, java.lang.String
 * mnoString, java.lang.String deviceIdString, java.lang.String androidIdString,
 * java.lang.String simnoString) 方法。
 */
public class ProcedureAuthOperate {

	/**
	 * Needed to open the wt.db helper in getWintoneAuth and readOriginalAuthFileContent.
	 */
	private Context context;
	/**
	 * Runs the serial-number activation off the calling thread; any exception from the network or
	 * parsing becomes -10014 instead of reaching the caller.
	 */
	private AsyncTask snTask = new AsyncTask<String, Integer, Integer>() {

		protected Integer doInBackground(String... params) {
			try {
				// The params order (project type, serial, mno, android id, device id, sim, mac)
				// must match the data_string array built in getWintoneAuth and the parameter order
				// of createWintoneLSCBySerialNumber.
				return createWintoneLSCBySerialNumber(params[0], params[1],
						params[2], params[3], params[4], params[5], params[6]);
			} catch (UnsupportedEncodingException e) {
				return -10014;
			} catch (Exception e) {
				return -10014;
			}

		}
	};

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public ProcedureAuthOperate(Context context) {
		this.context = context;
		// WintoneLSCOperateTools keeps the context itself, so ReadAuthFile and CreateAuthFile work
		// only after an instance has been built.
		WintoneLSCOperateTools.setContext(context);
	}

	/**
	 * 获取授权
	 * 
	 * @param projectType
	 *            工程类型
	 * @param snoString
	 *            输入的序列号
	 * @param authFilePath
	 *            授权文件的路径 可以设置为“”
	 * @param mnoString
	 *            获取手机串号
	 * @param deviceIdString
	 *            获得UUID
	 * @param androidIdString
	 *            获得产品号
	 * @param simnoString
	 *            获取SIM卡号
	 * @return 授权结果，0表示成功
	 */
	public int getWintoneAuth(String projectType, String snoString,
			String authFilePath, String mnoString, String deviceIdString,
			String androidIdString, String simnoString) {

		// Delegates with an empty MAC string, so the web service receives "" for that field.
		return getWintoneAuth(projectType, snoString, authFilePath, mnoString,
				deviceIdString, androidIdString, simnoString, "");
	}

	/**
	 * 获取授权
	 * 
	 * @param projectType
	 *            工程类型
	 * @param snoString
	 *            输入的序列号
	 * @param authFilePath
	 *            授权文件的路径 可以设置为“”
	 * @param mnoString
	 *            获取手机串号
	 * @param deviceIdString
	 *            获得UUID
	 * @param androidIdString
	 *            获得产品号
	 * @param simnoString
	 *            获取SIM卡号
	 * @param macString
	 *            获取MAC地址
	 * @return 授权结果，0表示成功
	 */
	public int getWintoneAuth(String projectType, String snoString,
			String authFilePath, String mnoString, String deviceIdString,
			String androidIdString, String simnoString, String macString) {

		// 是否授权成功
		boolean fleg = false;

		// 是否需要重新激活
		boolean newactivation = true;
		// 本方法的返回结果，默认为授权文件不存在
		int result = -1;
		// 临时数组
		String[] tempString = { "", "", "" };

		// checkjhm is always called as (activation code, mno, serial) throughout this class.
		CDKey jhmTest = new CDKey();

		// For example, projectType "10" resolves to <external storage>/wintone/plateid.lsc.
		String originalAuthFilePathString = getOriginalAuthFilePathByProjectType(projectType);
		// This bankcard.lsc path is only tested for existence below and is never read or written
		// here.
		String authParameterFilePathString = Environment
				.getExternalStorageDirectory().toString()
				+ "/AndroidWT/bankcard.lsc";

		File originalAuthFile = new File(originalAuthFilePathString);
		File authParameterFile = new File(authParameterFilePathString);

		// 判断是否需要激活
		if (!originalAuthFile.exists() == true
				&& !authParameterFile.exists() == true
				&& authParameterFile.exists() == true) {
			newactivation = true;
		} else {
			// The existing file is decrypted and split into fields, and its raw text is mirrored
			// into wt.db as a side effect of the read.
			if (originalAuthFile.exists() == true) {// 授权信息文件存在
				try {
					tempString = readOriginalAuthFileContent(originalAuthFilePathString);
				} catch (Exception e) {
					// A read or decrypt failure blanks serial and code, so the check fails and a
					// new activation follows.
					tempString[1] = "";
					tempString[2] = "";
				}

				// Field 2 holds the activation code and field 1 the serial; a second pair at
				// fields 8 and 7 is tried only when the first fails and the array has more than
				// eight entries.
				fleg = jhmTest.checkjhm(tempString[2], mnoString,
						tempString[1]); // 校验
				System.out.println("校验标志:" + fleg);
				if (!fleg && tempString.length > 8 && tempString[8] != null
						&& tempString[7] != null) {
					fleg = jhmTest.checkjhm(tempString[8], mnoString,
							tempString[7]);
				}
				// This flag is overridden later: any failed check sets newactivation back to true,
				// so the outcome depends only on fleg.
				newactivation = false;
			} else { // 无授权信息文件
				// With no license file, the encrypted copy stored in row _id=1 of old_lsc (wt.db,
				// schema version 2) is consulted next.
				final String query_old_lsc = "select * from old_lsc where _id=1";

				SqliteHelperUtils mSqliteHelperUtils = new SqliteHelperUtils(
						context, "wt.db", 2);
				String oldAuthContent = mSqliteHelperUtils.queryData(
						query_old_lsc, null);
				// 先查看sqlite中有没有老Auth
				if (oldAuthContent == null || oldAuthContent.equals("")) {
					// sqlite中没有找到老的Auth
					if (!authParameterFile.exists() == true
							&& authParameterFile.exists() == true) {
						newactivation = true;
						fleg = false;
					} else {
						System.out.println("授权开始");
						// 本地无老的Auth,sqlite中无老的Auth
						WintoneLSCXMLInformation mAuthInformation = WintoneLSCOperateTools
								.ReadAuthFile(deviceIdString);
						System.out.println("读取数据结束");
						// A null result from ReadAuthFile leaves fleg false and leads to a new
						// activation.
						if (mAuthInformation != null) {

							fleg = jhmTest.checkjhm(
									mAuthInformation.anoString, mnoString,
									mAuthInformation.snoString); // 校验
							if (!fleg) {
								newactivation = false;
							} else {
								// Only a return of 0 from accordTypeDateNumber for this project
								// type, type list, due dates and counts counts as licensed.
								if (WintoneAuthOperateTools.accordTypeDateNumber(
										projectType,
										mAuthInformation.typeStrings,
										mAuthInformation.duedateStrings,
										mAuthInformation.sumStrings) == 0) {
									fleg = true;
									newactivation = false;
								} else {
									fleg = false;
									newactivation = false;
								}
							}
						} else {
							fleg = false;
							newactivation = false;
						}
					}
				} else {
					// 老的Auth存在
					fleg = false;

					try {
						Common mBase64 = new Common();
						// The stored row uses the same encryption and comma-separated layout as
						// the license file, so the same field positions 1/2 and 7/8 apply.
						String result_old_lsc = mBase64.getSrcPassword(
								oldAuthContent, "YOUR_CIPHER_KEY");
						String[] tempStringInSqliteOldAuth = result_old_lsc
								.split(",");
						fleg = jhmTest.checkjhm(tempStringInSqliteOldAuth[2],
								mnoString, tempStringInSqliteOldAuth[1]); // 校验
						if (!fleg
								&& tempStringInSqliteOldAuth.length > 8
								&& tempStringInSqliteOldAuth[8] != null
								&& tempStringInSqliteOldAuth[7] != null) {
							fleg = jhmTest.checkjhm(
									tempStringInSqliteOldAuth[8], mnoString,
									tempStringInSqliteOldAuth[7]);
						}

						// The still-encrypted row is written back to the license path whatever the
						// check gave, recreating the file for the next call; /wintone/ is created
						// first so the stream can open.
						File lsdir = new File(Environment
								.getExternalStorageDirectory().toString()
								+ "/wintone/");
						if (!lsdir.exists()) {
							lsdir.mkdirs();
						}
						FileOutputStream mFileOutputStream = new FileOutputStream(
								originalAuthFilePathString);
						mFileOutputStream.write(oldAuthContent.getBytes());
						mFileOutputStream.close();
					} catch (Exception e) {
						// Any failure here is only printed; fleg keeps whatever value it had
						// reached.
						e.printStackTrace();
					}
					newactivation = false;

				}
			}
		}
		// 激活文件是否存在
		if (fleg) {
			// 0 is returned only when one of the checks above succeeded.
			result = 0;
		} else {// 若正版授权文件不存在，进行从员工帐号获取授权，恢复授权文件。

			newactivation = true;
		}

		// Source of a new activation: a non-blank serial goes to the web service; otherwise a
		// blank path (empty, "null" or a single space) means searching external storage, and any
		// other path is used as given.
		if (newactivation) {

			// 判断是否输入序列号
			if (snoString == null || snoString.equals("")
					|| snoString.equals("null")) {
				// 判断是否输入授权文件路径
				if (authFilePath == null || authFilePath.equals("")
						|| authFilePath.equals("null")
						|| authFilePath.equals(" ")) {
					// 路径为"" 或 字符串 "null" 或 字符串" "
					// 将本地授权激活文件升级为授权文件
					String originalAuthActivationFilePathString = "";
					// Stays 4 when no candidate file is found, which yields an empty path and then
					// -10012.
					int typeint = -1;
					// 判断本地是否有授权文件
					if (deviceIdString == null || deviceIdString.equals("")
							|| deviceIdString.equals("null")) {
						// Without a usable device id the android id names the files, e.g.
						// <root>/<androidId>_cp.txt.
						typeint = getAuthFileTypeFromRootDirectly(projectType,
								androidIdString);
						originalAuthActivationFilePathString = getRootDirectlyAuthFileFromTypeInt(
								typeint, projectType, androidIdString);
					} else {
						typeint = getAuthFileTypeFromRootDirectly(projectType,
								deviceIdString);
						originalAuthActivationFilePathString = getRootDirectlyAuthFileFromTypeInt(
								typeint, projectType, deviceIdString);
					}

					System.out.println("创建授权文件");
					// typeint selects how the file is parsed: 1 activation text, 2 <id>.txt, 3
					// authfile.db.
					result = createWintoneLSCByAuthFile(projectType, typeint,
							originalAuthActivationFilePathString, mnoString,
							androidIdString, deviceIdString, simnoString);
				} else {
					int type_int = -1;
					if (deviceIdString == null || deviceIdString.equals("")
							|| deviceIdString.equals("null")) {
						// The type comes only from the file name, so a path whose name does not
						// match the device id gets 4 and ends in -10015.
						type_int = getParameterAuthFileType(authFilePath,
								androidIdString);
					} else {
						type_int = getParameterAuthFileType(authFilePath,
								deviceIdString);
					}

					Log.e("auth.jar", "type_int:" + type_int);
					// 判断授权文件类型
					// 创建正版授权文件
					result = createWintoneLSCByAuthFile(projectType, type_int,
							authFilePath, mnoString, androidIdString,
							deviceIdString, simnoString);
				}

			} else {
				// Order must match the indices read in the AsyncTask's doInBackground.
				String[] data_string = { projectType, snoString, mnoString,
						androidIdString, deviceIdString, simnoString, macString };

				// Remains -10014 if the wait is interrupted or the task fails.
				result = -10014;
				try {
					// 创建员工帐号授权文件：向服务器查询授权信息
					snTask.execute(data_string);
					// get() blocks the calling thread until doInBackground returns its code.
					result = (Integer) snTask.get();
				} catch (InterruptedException localInterruptedException) {
				} catch (ExecutionException localExecutionException) {
				}
			}
		}
		// 0 on success, -1 only if no branch assigned a code, otherwise the negative code of the
		// failing step.
		return result;
	}

	/**
	 * 通过授权序列号创建授权文件
	 * 
	 * @param projectType
	 *            工程类型
	 * @param snoString
	 *            输入的序列号
	 * @param mnoString
	 *            获取手机串号
	 * @param androidIdString
	 *            获取产品号
	 * @param deviceIdString
	 *            获取UUID
	 * @param simnoString
	 *            获取SIM卡号
	 * @param macString
	 *            获取MAC地址
	 * @return 创建授权文件结果。
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	private int createWintoneLSCBySerialNumber(String projectType,
			String snoString, String mnoString, String androidIdString,
			String deviceIdString, String simnoString, String macString)
			throws UnsupportedEncodingException, Exception {

		String responseStringTemp = "";
		// Default for a reply that parses but fails verification.
		int fleg = -10015;

		WintoneLSCXMLInformation mAuthInformation = new WintoneLSCXMLInformation();
		mAuthInformation.mnoString = mnoString;
		mAuthInformation.snoString = snoString;
		mAuthInformation.deviceIdString = deviceIdString;
		mAuthInformation.androidIdString = androidIdString;
		mAuthInformation.simnoString = simnoString;
		// 设备标识，UUID不可用时使用产品号
		String keyIdString = deviceIdString;
		// The device key sent to the server falls back to the android id when the device id is
		// empty or "null".
		if (keyIdString == null || keyIdString.equals("")
				|| keyIdString.equals("null")) {
			keyIdString = androidIdString;
		}
		AESWithoutJCE mAES = new AESWithoutJCE();
		Base64 mBase64 = new Base64();
		// AES加密
		byte rawKey[] = "YOUR_CIPHER_KEY".getBytes();
		try {
			byte[] result_sno = mAES.Encrypt(snoString.toString().getBytes(
					"UTF-8"), rawKey);
			byte[] result_mno = mAES.Encrypt(mnoString.toString().getBytes(
					"UTF-8"), rawKey);
			byte[] result_deviceid = mAES.Encrypt(keyIdString.toString()
					.getBytes("UTF-8"), rawKey);

			// 从服务器获取授权信息
			responseStringTemp = CallWebService.post(mBase64.encodeStrFromArray(
					result_sno).replace("+", "*").replace("/", "-"), mBase64
					.encodeStrFromArray(result_mno).replace("+", "*")
					.replace("/", "-"), projectType, mBase64.encodeStrFromArray(
					result_deviceid).replace("+", "*").replace("/", "-"),
					macString);

			System.out.println("jhm=" + responseStringTemp);

		} catch (Exception localException) {
		}
		// An empty or null reply, including the case where the request threw and was swallowed,
		// gives -10006; each fixed server word maps to its own code.
		if (responseStringTemp == null || responseStringTemp.equals("")) {
			return -10006;
		} else if (responseStringTemp.equals("Please check Serial Number")
				|| responseStringTemp == "Please check Serial Number") {
			return -10007;
		} else if (responseStringTemp.equals("Used")
				|| responseStringTemp == "Used") {
			return -10008;
		} else if (responseStringTemp.equals("Timeout")) {
			return -10021;
		} else if (responseStringTemp.equals("NoSuchKey")) {
			return -10022;
		} else if (responseStringTemp.equals("AboveQuota")) {
			return -10023;
		} else if (responseStringTemp.equals("KeyError")) {
			return -10024;
		} else if (responseStringTemp.equals("EmptySno")) {
			return -10025;
		} else if (responseStringTemp.equals("NoSuchType")) {
			return -10026;
		}

		try {
			// A success reply is four '*'-separated fields: activation code, then '#'-separated
			// types, due dates and counts, e.g. "A*10#11*D1#D2*5#9" gives types {"10","11"}.
			String[] avrg = responseStringTemp.split("\\*");
			mAuthInformation.anoString = avrg[0];
			mAuthInformation.typeStrings = avrg[1].split("#");
			mAuthInformation.duedateStrings = avrg[2].split("#");
			mAuthInformation.sumStrings = avrg[3].split("#");
			CDKey jhmTest = new CDKey();
			// The returned code is accepted only if it verifies against this mno and serial.
			boolean flegTemp = jhmTest.checkjhm(avrg[0], mnoString.toString(),
					snoString.toString());

			System.out.println("fleg:" + flegTemp);
			if (flegTemp) {
				// The license is written and read back, so the result reflects what was actually
				// persisted.
				if (WintoneLSCOperateTools.CreateAuthFile(mAuthInformation)) {
					mAuthInformation = WintoneLSCOperateTools
							.ReadAuthFile(deviceIdString);
					fleg = WintoneAuthOperateTools.accordTypeDateNumber(
							projectType, mAuthInformation.typeStrings,
							mAuthInformation.duedateStrings,
							mAuthInformation.sumStrings);
				} else {
					// CreateAuthFile returning false maps to -10013.
					fleg = -10013;
				}
			} else {
				fleg = -10015;
			}
		} catch (Exception localException1) {
			// A reply with fewer than four fields throws on indexing and ends here as -10015.
			fleg = -10015;
		}
		return fleg;
	}

	/**
	 * 判断授权激活文件是否可用,可用创建授权文件
	 * 
	 * @param projectType
	 *            工程类型
	 * @param fileEnumInt
	 *            判断结果
	 * @param originalAuthActivationFilePathString
	 *            本地的激活文件
	 * @param mnoString
	 *            获取手机串号
	 * @param once_androidIdString
	 *            获取产品号
	 * @param once_deviceIdString
	 *            获取UUID
	 * @param simnoString
	 *            获取SIM卡号
	 * @return
	 */
	private int createWintoneLSCByAuthFile(String projectType, int fileEnumInt,
			String originalAuthActivationFilePathString, String mnoString,
			String once_androidIdString, String once_deviceIdString,
			String simnoString) {
		String serialNumberString_Create = "";
		// 授权文件基本信息
		String[] informationStrings = null;
		String targetString = "";
		// Local copies because case 2 may replace deviceIdString with the android id, while the
		// final re-read still uses the caller's once_deviceIdString.
		String androidIdString = once_androidIdString;
		String deviceIdString = once_deviceIdString;
		WintoneLSCXMLInformation mAuthInformation = new WintoneLSCXMLInformation();
		mAuthInformation.mnoString = mnoString;
		mAuthInformation.androidIdString = androidIdString;
		mAuthInformation.deviceIdString = deviceIdString;
		mAuthInformation.simnoString = simnoString;

		File lsFile = new File(originalAuthActivationFilePathString);

		// 判断是否存在正版授权文件
		if (originalAuthActivationFilePathString == null
				|| originalAuthActivationFilePathString.equals("")) {
			// An empty path (no file found, or an unknown type) and a path that does not exist
			// both give -10012.
			return -10012;
		} else {
			// 文件不存在
			if (!lsFile.exists()) {
				return -10012;
			} else {
				CDKey mCDKey = new CDKey();
				// Cases follow the codes of getAuthFileTypeFromRootDirectly and
				// getParameterAuthFileType; 4 and anything else fall to default and give -10015.
				switch (fileEnumInt) {

				// 激活码文件(_cp.txt / _zj.txt)
				case 1: {
					String information = "";
					try {
						// 打开输入流读取激活码文件
						FileReader fr = new FileReader(
								originalAuthActivationFilePathString);

						BufferedReader br = new BufferedReader(fr);

						// Lines are joined without separators, so a field split across lines is
						// rejoined before splitting on '*'.
						String line = br.readLine();

						while (line != null) {
							information += line;
							line = br.readLine();
						}
						br.close();
						fr.close();
					} catch (IOException localIOException1) {
						information = "";
					}
					String[] informationStrings_activation = information
							.split("\\*");
					// Field 0 is the serial and field 1 the activation code.
					if (informationStrings_activation.length >= 2) {
						serialNumberString_Create = informationStrings_activation[0];
						targetString = informationStrings_activation[1];
						mAuthInformation.snoString = informationStrings_activation[0];
						mAuthInformation.anoString = informationStrings_activation[1];
						// The type comes from the file name suffix, e.g. "..._cp.txt" gives "10".
						String typeString = getTypeByAuthFilePathString(originalAuthActivationFilePathString);
						mAuthInformation.typeStrings[0] = typeString;
						// An activation file carries no dates or counts, so a far-future due date
						// and a count of Integer.MAX_VALUE are stored.
						mAuthInformation.duedateStrings[0] = "2113-01-01";
						mAuthInformation.sumStrings[0] = "2147483647";
					}
					// Code and serial are upper-cased before checking, so lower-case file contents
					// still verify.
					if (!mCDKey.checkjhm(targetString.toString()
							.toUpperCase(), mnoString.toString(),
							serialNumberString_Create.toString()
									.toUpperCase())) {
						return -10015;
					}
				}
					break;
				// UUID.txt文件
				case 2: {
					// The key for decoding the fields below is derived from this id, so the
					// android id stands in when the device id is unusable.
					if (deviceIdString == null || deviceIdString.equals("")
							|| deviceIdString.equals("null")) {
						deviceIdString = androidIdString;
					}

					String information = "";
					FileReader fr = null;
					try {
						// 打开输入流读取要转换的authfile
						fr = new FileReader(originalAuthActivationFilePathString);

						BufferedReader br = new BufferedReader(fr);

						String line = br.readLine();

						while (line != null) {
							information += line;
							line = br.readLine();
						}
						br.close();
						fr.close();
					} catch (IOException localIOException) {
						information = "";
					}
					String[] informationStrings_activation = information
							.split("\\*");
					if (informationStrings_activation.length >= 6) {
						serialNumberString_Create = informationStrings_activation[1];
						targetString = informationStrings_activation[2];
						mAuthInformation.snoString = informationStrings_activation[1];
						mAuthInformation.anoString = informationStrings_activation[2];
						// Fields 3 to 5 are Base64 text decoded with a one-character key, the last
						// character of the id; for an id ending in "9" the key is "9". Each
						// decoded text is then split on '#'.
						mAuthInformation.typeStrings = WintoneAuthOperateTools
								.decodeBase64StringWithSecretKey(deviceIdString
										.charAt(deviceIdString.length() - 1)
										+ "",
										informationStrings_activation[3])
								.split("#");
						mAuthInformation.duedateStrings = WintoneAuthOperateTools
								.decodeBase64StringWithSecretKey(deviceIdString
										.charAt(deviceIdString.length() - 1)
										+ "",
										informationStrings_activation[4])
								.split("#");
						mAuthInformation.sumStrings = WintoneAuthOperateTools
								.decodeBase64StringWithSecretKey(deviceIdString
										.charAt(deviceIdString.length() - 1)
										+ "",
										informationStrings_activation[5])
								.split("#");
						if (!mCDKey.checkjhm(targetString.toString()
								.toUpperCase(), mnoString.toString(),
								serialNumberString_Create.toString()
										.toUpperCase())) {
							return -10015;
						}
					}
				}
					break;
				// authfile.db文件
				case 3: {
					// The database is read with the device id, or the android id when that is
					// unusable.
					if (deviceIdString == null || deviceIdString.equals("")
							|| deviceIdString.equals("null")) {
						informationStrings = AuthFileReadDB
								.getInformationStringsByDB(
										originalAuthActivationFilePathString,
										androidIdString);
					} else {
						informationStrings = AuthFileReadDB
								.getInformationStringsByDB(
										originalAuthActivationFilePathString,
										deviceIdString);
					}

					// A null result from the database means no matching entry, giving -10015.
					if (informationStrings == null) {
						return -10015;
					}
					// Entries 0 and 1 are serial and code; entries 2 to 4 are '#'-separated types,
					// due dates and counts.
					serialNumberString_Create = informationStrings[0];
					targetString = informationStrings[1];
					mAuthInformation.snoString = informationStrings[0];
					mAuthInformation.anoString = informationStrings[1];
					mAuthInformation.typeStrings = informationStrings[2]
							.split("#");
					mAuthInformation.duedateStrings = informationStrings[3]
							.split("#");
					mAuthInformation.sumStrings = informationStrings[4]
							.split("#");
					if (!mCDKey.checkjhm(targetString.toString().toUpperCase(),
							mnoString.toString(), serialNumberString_Create
									.toString().toUpperCase())) {
						return -10015;
					}
				}
					break;
				default:
					return -10015;

				}
				// Shared tail: write the license, read it back, verify it again, then let
				// accordTypeDateNumber decide; a failed re-check keeps -10015.
				int fleg = -10015;
				if (WintoneLSCOperateTools.CreateAuthFile(mAuthInformation)) {
					mAuthInformation = WintoneLSCOperateTools
							.ReadAuthFile(once_deviceIdString);

					if (mCDKey.checkjhm(
							mAuthInformation.anoString.toUpperCase(),
							mAuthInformation.mnoString.toString(),
							mAuthInformation.snoString.toString()
									.toUpperCase())) {
						fleg = WintoneAuthOperateTools.accordTypeDateNumber(
								projectType, mAuthInformation.typeStrings,
								mAuthInformation.duedateStrings,
								mAuthInformation.sumStrings);
					}
				} else {
					fleg = -10013;
				}
				return fleg;
			}
		}
	}

	/**
	 * Takes the text between the last '_' and the last '.' and maps "cp" to "10" and "zj" to "11",
	 * e.g. "/x/id_zj.txt" gives "11"; other suffixes are returned unchanged, and a '.' before the
	 * last '_' makes substring throw, leaving "".
	 */
	private String getTypeByAuthFilePathString(
			String originalAuthActivationFilePathString) {
		String typeString = "";
		try {
			int endindex = originalAuthActivationFilePathString
					.lastIndexOf(".");
			int _index = originalAuthActivationFilePathString.lastIndexOf("_");
			typeString = originalAuthActivationFilePathString.substring(
					_index + 1, endindex);
		} catch (Exception localException) {
		}
		if (typeString != null && !typeString.equals("")
				&& typeString.equals("cp")) {
			typeString = "10";
		}
		if (typeString != null && !typeString.equals("")
				&& typeString.equals("zj")) {
			typeString = "11";
		}
		return typeString;
	}

	/**
	 * 判断正版授权文件的种类
	 * 
	 * @param projectType
	 * @param im_deviceIdString
	 * @return 1：_cp.txt / _zj.txt 2：UUID.txt 3：authfile.db 4：均不存在
	 */
	private int getAuthFileTypeFromRootDirectly(String projectType,
			String im_deviceIdString) {

		// projectType must not be null here, because the helper calls equals on it.
		String originalAuthActivationFilePathString = getOriginalAuthActivationFilePathStringByProjectType(
				projectType, im_deviceIdString);

		String uuiddirectpathString = Environment.getExternalStorageDirectory()
				.toString() + "/" + im_deviceIdString + ".txt";
		String authfiledirectpathString = Environment
				.getExternalStorageDirectory().toString() + "/" + "authfile.db";

		File lsExternalStorageFile_Activation = new File(
				originalAuthActivationFilePathString);
		File uuiddirectpathFile = new File(uuiddirectpathString);
		File authfiledirectpathFile = new File(authfiledirectpathString);

		int returnint = 4;// 默认返回4

		// Order of preference: the activation file, then <id>.txt, then authfile.db in the storage
		// root; the first that exists wins.
		if (lsExternalStorageFile_Activation.exists()) {// 激活码文件已存在
			returnint = 1;
		} else {
			if (uuiddirectpathFile.exists()) {
				returnint = 2;
			} else {
				if (authfiledirectpathFile.exists()) {
					returnint = 3;
				}
			}
		}

		return returnint;
	}

	/**
	 * 取得路径
	 * 
	 * @param fileEnumInt
	 * @param projectType
	 * @param im_deviceIdString
	 * @return 授权文件路径，类型未知时为""
	 */
	private String getRootDirectlyAuthFileFromTypeInt(int fileEnumInt,
			String projectType, String im_deviceIdString) {

		// 本方法的返回结果，默认为授权文件不存在
		String resultString = "";

		// Rebuilds the same paths that getAuthFileTypeFromRootDirectly tested, so a code and path
		// from the same id always match.
		switch (fileEnumInt) {
		case 1: {
			resultString = getOriginalAuthActivationFilePathStringByProjectType(
					projectType, im_deviceIdString);
		}
			break;
		case 2: {
			resultString = Environment.getExternalStorageDirectory().toString()
					+ "/" + im_deviceIdString + ".txt";
		}
			break;
		case 3: {
			resultString = Environment.getExternalStorageDirectory().toString()
					+ "/" + "authfile.db";
		}
			break;
		}

		return resultString;
	}

	/**
	 * 判断传入的授权文件的种类
	 * 
	 * @param parameterAuthFilePath
	 * @param parameterDeviceIdString
	 * @return 1：激活码文件 2：UUID.txt 3：authfile.db 4：其他
	 */
	private int getParameterAuthFileType(String parameterAuthFilePath,
			String parameterDeviceIdString) {

		int returnInt = 0;

		Log.e("auth.jar", "devID:" + parameterDeviceIdString);
		// The path must contain a '.', otherwise substring is called with -1 and throws, and
		// nothing here catches it.
		int endindex1 = parameterAuthFilePath.lastIndexOf(".");
		int _index1 = parameterAuthFilePath.lastIndexOf("/");
		String dbtype = parameterAuthFilePath.substring(endindex1,
				parameterAuthFilePath.length());
		// "<dir>/authfile.db" gives 3; any other .db name gives 4.
		if (dbtype.equals(".db")) {
			String dbname = parameterAuthFilePath.substring(_index1 + 1,
					endindex1);
			if (dbname.equals("authfile")) {
				returnInt = 3;
			} else {
				returnInt = 4;
			}
		} else {
			int m_index = 0;
			try {
				m_index = parameterAuthFilePath.lastIndexOf("_");
			} catch (Exception localException) {
			}
			// A name like "<dir>/ID_cp.txt" has exactly three characters from '_' to '.', so ID is
			// compared with the device id and a match gives 1.
			if (m_index > 0 && (endindex1 - m_index) == 3) {
				String deviceidTXT = parameterAuthFilePath.substring(_index1 + 1,
						m_index);
				Log.e("auth.jar", "-3.deviceidTXT:" + deviceidTXT);
				if (deviceidTXT.equals(parameterDeviceIdString)) {
					returnInt = 1;
				} else {
					returnInt = 4;
				}
			} else {

				// Otherwise the whole base name must equal the device id, e.g. "<dir>/ID.txt"
				// gives 2; no match gives 4.
				String deviceidTXT = parameterAuthFilePath.substring(_index1 + 1,
						endindex1);
				Log.e("auth.jar", "-else.deviceidTXT:" + deviceidTXT);
				if (deviceidTXT.equals(parameterDeviceIdString)) {
					returnInt = 2;
				} else {
					returnInt = 4;
				}
			}
		}

		return returnInt;
	}

	/**
	 * 通过projectType获得授权激活码文件路径
	 * 
	 * @param projectType
	 *            工程类型
	 * 
	 * @return 授权激活码文件
	 */
	private String getOriginalAuthActivationFilePathStringByProjectType(
			String projectType, String im_deviceIdString) {
		// Only "10" and "11" have activation files; any other type gives "", which no check treats
		// as an existing file.
		String resultString = "";
		if (projectType.equals("10")) {
			resultString = Environment.getExternalStorageDirectory().toString()
					+ "/" + im_deviceIdString + "_cp.txt";
		}
		if (projectType.equals("11")) {
			resultString = Environment.getExternalStorageDirectory().toString()
					+ "/" + im_deviceIdString + "_zj.txt";
		}
		return resultString;
	}

	/**
	 * read information string from auth file, and analyse the string
	 * 
	 * @param filenameString
	 * @return
	 */
	public String[] readOriginalAuthFileContent(String filenameString)
			throws Exception {

		Common mBase64 = new Common();

		// Exceptions from reading or decrypting propagate to getWintoneAuth, which blanks the
		// fields.
		FileReader fr = new FileReader(filenameString);

		BufferedReader br = new BufferedReader(fr);
		String information = "";

		String line = br.readLine();

		while (line != null) {
			information += line;
			line = br.readLine();
		}
		br.close();
		fr.close();
		String result_old_lsc = mBase64.getSrcPassword(information,
				"YOUR_CIPHER_KEY");
		// The decrypted text is comma-separated; callers read fields 1, 2, 7 and 8.
		String[] temporaryStrings = result_old_lsc.split(",");

		final String query_old_lsc = "select * from old_lsc where _id=1";
		final String update_old_lsc = "update old_lsc set wt_content=? where _id=?";
		final String insert_old_lsc = "insert into old_lsc(_id,wt_content) values(?,?)";

		SqliteHelperUtils mSqliteHelperUtils = new SqliteHelperUtils(context,
				"wt.db", 2);
		String oldAuthContent = mSqliteHelperUtils.queryData(query_old_lsc,
				null);
		// The still-encrypted text is mirrored into old_lsc: an existing non-empty row is updated,
		// an empty result inserts row 1, and a null result writes nothing.
		if (oldAuthContent != null && !oldAuthContent.equals("")) {
			
			Object[] update_old_lsc_params = { information, 1 };
			mSqliteHelperUtils.executeData(update_old_lsc,
					update_old_lsc_params);
		} else if (oldAuthContent != null && oldAuthContent.equals("")) {
			
			Object[] insert_old_lsc_params = { 1, information };
			mSqliteHelperUtils.executeData(insert_old_lsc,
					insert_old_lsc_params);
		}

		return temporaryStrings;

	}

	/**
	 * 获得授权文件路径
	 * 
	 * @param projectType
	 *            工程类型
	 * @return authorityfile
	 */
	public String getOriginalAuthFilePathByProjectType(String projectType) {

		String resultString = "";
		// A null, empty or "null" type and any unknown type share the same fixed path under /we/.
		if (projectType == null || projectType.equals("")
				|| projectType.equals("null")) {
			resultString = Environment.getExternalStorageDirectory().toString()
					+ "/we/fdfsf/gdgdg/ww.lsc";
		} else {
			if (projectType.equals("10")) {
				resultString = Environment.getExternalStorageDirectory()
						.toString() + "/wintone/plateid.lsc";
			} else if (projectType.equals("11") || projectType.equals("14")) {
				resultString = Environment.getExternalStorageDirectory()
						.toString() + "/wintone/idcard.lsc";
			} else if (projectType.equals("12")) {// 名片
				resultString = Environment.getExternalStorageDirectory()
						.toString() + "/wintone/namecard.lsc";
			} else {
				resultString = Environment.getExternalStorageDirectory()
						.toString() + "/we/fdfsf/gdgdg/ww.lsc";
			}
		}
		return resultString;
	}

}
