/*
 * Wraps a native bank-card recognition kernel (BankCardAPI) and allows its results out only after
 * a license check. Each entry point reads a cached authorization file from external storage,
 * compares it with the bundled asset copy or falls back to that asset, and parses it with
 * AuthParser. When the parsed data has project "14", verify is run against the package name, app
 * label, company-name resource and the caller's auth code. Otherwise device-bound activation
 * records are checked with CDKey against a signature built from phone identifiers. The constructor
 * initializes the kernel, release uninitializes it, and the setters forward options to it;
 * lastResultCode, expiredFlag and decodedStr carry state between calls.
 */
package com.kernal.bankcard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.kernal.bankcard.lisence.CDKey;
import com.kernal.bankcard.lisence.Common;
import com.kernal.bankcard.lisence.DeviceFP;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;
import com.kernal.bankcard.lisence.SqliteHelperUtils;
import com.kernal.bankcard.lisence.WintoneLSCOperateTools;
import com.kernal.bankcard.lisence.WintoneLSCXMLInformation;
import com.wintone.cipher.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import kernal.bankcard.android.BankCardAPI;

/**
 * Holds one native kernel per instance, so create the recognizer once, make recognition calls on
 * it, and call release when done.
 */
public class BankCardRecognizer{
	/**
	 * When false, the cached authorization file is parsed exactly as read, without being compared
	 * against or replaced by the bundled asset.
	 */
	public static boolean enabled = true;
	private BankCardAPI cardApi;
	private Context context;
	/**
	 * Starts at -10012 and changes only when the bound auth service reports a code. The
	 * device-activation path copies it into its failure results.
	 */
	private static int lastResultCode = -10012;
	private static Intent serviceIntent;
	private AuthService.AuthBinder authBinder;
	private KernelState kernelState;
	private AuthInfo authInfo;
	private AuthInfo bankAuthInfo;
	private RecognizeState recognizeState;
	private String simSerial = "";
	private String androidId = "";
	private String deviceId = "";
	private String authCode = "";
	private Common common = new Common();
	/**
	 * Reads row _id=1 of the old_lsc table; it is used only when the newer activation file at
	 * sdPath does not exist.
	 */
	private static String legacyQuery = "select * from old_lsc where _id=1";
	/**
	 * Directory that holds the cached authmode.lsc; readAuthFile creates it and authRootDir if
	 * they are missing.
	 */
	private String bankCardDir = common.getSDPath()+"/AndroidWT/BankCard/";
	private String authRootDir = common.getSDPath() + "/AndroidWT/";
	/**
	 * Set from getExpiryState; a value of 1 makes the expiry toast appear.
	 */
	private int expiryState = 0;
	/**
	 * Becomes true when verify returns -10090. Nothing here sets it back to false, so once set it
	 * also affects later calls.
	 */
	private boolean expiredFlag = false;
	/**
	 * One-shot connection: it receives the result of bindAuth, sends the stored authCode, records
	 * the returned code and then unbinds itself.
	 */
	public ServiceConnection authConnection = new ServiceConnection(){//授权服务连接
		@Override
		public void onServiceDisconnected(ComponentName name) {//服务断开时回调
			authBinder = null;
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {//服务连接时回调
			// This downcast works only when the service returns an AuthService.AuthBinder, which
			// means the service runs in the same process.
			authBinder = (AuthService.AuthBinder)service;//由于上面的service是IBinder类型的，所以通过向下转型来获取Binder。
			try{//首先向服务传送授权码，用于授权验证。
				AuthRequest request = new AuthRequest();
				request.authCode = authCode;
				// The code is stored asynchronously, after bindAuth has already returned.
				// Recognition calls made before the connection completes still see the earlier
				// value.
				setLastResultCode(authBinder.authorize(request));
				if(lastResultCode!=0){
					Toast.makeText(context, "ReturnAuthority:" + lastResultCode, Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{//最后断开服务连接
				// Unbinding inside finally means a failed authorize still releases the binding;
				// the null check skips it when the service returned no binder.
				if(authBinder!=null){
					context.unbindService(authConnection);
				}
			}
		}
	};
	/**
	 * Set by createWatermark when it Base64-decodes an auth code; resolveDecodedStr returns it.
	 */
	private String decodedStr = null;
	
	/**
	 * Constructor
	 * @param context
	 */
	public BankCardRecognizer(Context context){
		this.context = context;
		this.cardApi = new BankCardAPI();//识别功能对象
		this.kernelState = new KernelState();
		this.authInfo = new AuthInfo();//授权信息变量，保存授权文件解析后的信息
		this.bankAuthInfo = new AuthInfo();
		this.recognizeState = new RecognizeState();
		// The kernel must be initialized before any recognize, load or setter call reaches it;
		// release is the matching teardown.
		cardApi.WTInitCardKernal("",0);//初始化首先调用该函数
	}

	/**
	 * Package-private static setter that lets the service connection, and any other class in this
	 * package, record the last authorization code.
	 */
	static void setLastResultCode(int rv){
		lastResultCode = rv;
	}
	
    /**
     * Result layout: [0] the kernel return code, [1] the card number, [2] a license error code,
     * [3] the key text, [4] the first element of isFilterInvaildCard after the call. Recognition
     * runs before the license check. [1] and [3] are filled only when the check passes; otherwise
     * they stay null.
     */
    public String [] recognizeNv21(byte []dataArray,int width,int height,int []roiRect,int [] isFilterInvaildCard,int []isReturnCardImage,int memoryMode,String authcode){
	
		char [] cardnum = new char[30];
		char [] key = new char[30];

		String []result = new String[5];

		// Both char buffers hold 30 characters, and 30 is passed as the limit. isFilterInvaildCard
		// is read back afterwards, so the kernel also uses it as an output.
		int ret = cardApi.RecognizeNV21(dataArray, width, height, roiRect, cardnum, 30,isFilterInvaildCard, isReturnCardImage, key,memoryMode);
		int expiryRet = isFilterInvaildCard[0];
		
		result[0] = String.valueOf(ret);
		result[4] = String.valueOf(expiryRet);
		
		String authStr = readAuthFile();
		AuthParser parser = new AuthParser();
		// authStr is non-null only if the cached file existed. Only then is the cache compared
		// with the bundled asset.
		if (authStr != null && enabled) {
			authInfo = parser.parse(authStr);
			String asset_authInfo = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			bankAuthInfo = parser.parse(asset_authInfo);
			// If the first entries of modeA to modeE or modeF differ between the cache and the
			// asset, the cached file is deleted and authStr is cleared, so the asset copy is
			// parsed below. Example: the asset's modeA[0] changes while the cache keeps the old
			// value, and the cache is dropped on this call.
			if (bankAuthInfo.hasProject("14")) {  //判断asset文件夹下的lsc文件的版本号是否和已缓存的有变化，如果有变化，将缓存中的lsc文件删除
				if (!authInfo.modeA[0].equals(bankAuthInfo.modeA[0]) || 
					!authInfo.modeB[0].equals(bankAuthInfo.modeB[0]) || 
					!authInfo.modeC[0].equals(bankAuthInfo.modeC[0]) || 
					!authInfo.modeD[0].equals(bankAuthInfo.modeD[0]) || 
					!authInfo.modeE[0].equals(bankAuthInfo.modeE[0]) || 
					!authInfo.modeF.equals(bankAuthInfo.modeF)) {
					File file = new File(bankCardDir + "authmode.lsc");
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						authStr = null;
					}
				}
			}else{
				// When the asset lacks project "14", the asset text replaces the cached text for
				// this call.
				authStr = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			}
		}
		// Fallback used when there was no cache or it was just deleted. If the asset is missing
		// too, readAsset returns null and null is parsed.
		if(authStr==null){
			authStr = readAsset(context.getAssets(), "bankcard/authmode.lsc");
		}
		authInfo = parser.parse(authStr);
		int licenseStatus = 0;
		// licenseStatus stays 0, a pass, unless module "14" is present or
		// recognizeState.licenseChecked is set; only then does checkModule decide.
		if(authInfo.hasModule("14")||recognizeState.licenseChecked){//判断添加的授权文件中是否包含了识别的模块。
			licenseStatus = authInfo.checkModule("14", recognizeState.licenseKey);
		}
		// Project "14" selects verify-based licensing; the else-if branch handles device-bound
		// activation.
		if(authStr!=null&&authInfo.hasProject("14")){//若H5授权文件存在，进行授权操作。
			String packageName = context.getPackageName();
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			String appname= info.applicationInfo.loadLabel(context.getPackageManager()).toString();
			String companyname= null;
			try{
				// getIdentifier returns 0 when no company_name string exists, so getString throws
				// NotFoundException and the fallback name is used instead.
				int resId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
				companyname=context.getResources().getString(resId);
			}catch (Resources.NotFoundException e) {
				e.printStackTrace();
				companyname = "示例企业";
			}
			if(appname!=null&&companyname!=null){
				kernelState.resultCode = authInfo.verify("14", authcode, packageName, appname, companyname);
				if(kernelState.resultCode!=0){
					// -10090 is turned into a pass, but expiredFlag is set so that an expiry toast
					// follows a successful read.
					if(kernelState.resultCode==-10090){
						kernelState.resultCode = 0;
						expiredFlag = true;
					}else {
						// Any other verify code is reported in result[2]. The method then reaches
						// the final return with [1] and [3] still null.
						result[2] = String.valueOf(kernelState.resultCode);
					}
				}
				if(kernelState.resultCode==0&&licenseStatus == 0){
					for(int i = 0;i<30;i++){
						if(i==0){
							result[1] = String.valueOf(cardnum[i]);
							result[3] = String.valueOf(key[i]);
						}else{
							result[1] = result[1] + cardnum[i];
							result[3] = result[3] + key[i];
						}
					}
					result[1] = result[1].trim();
					result[3] = result[3].trim();
					/*
					 * 识别结果标识，用于提示用户“有效期即将到期”的情况
					*/
					if(result[0].equals("0")&&expiredFlag){
						expiryState = authInfo.getExpiryState();
						if(expiryState==1)
							Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！",Toast.LENGTH_LONG).show();
					}
					return result;
				}
			}
		}else if(authStr!=null&&!authStr.equals("")){//在H3NS授权文件不存在的情况，程序会进行H3NM相关的授权操作。
			boolean staticscode = false;

			try{
				TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);// 获取权限来获取deviceid，
				// Prefixing "" turns a null identifier into the text "null", which the checks
				// below treat as unset.
				deviceId = "" + tm.getDeviceId();
				androidId = "" + Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
				simSerial = "" + tm.getSimSerialNumber();
				// The signature combines the version "1.0" with the device id, ANDROID_ID and SIM
				// serial. checkjhm checks each stored key pair against it.
				String sig = new DeviceSignature().buildSignature("1.0", deviceId, androidId, simSerial);// 生成设备签名

				Common con = new Common();
				String views[] = new String[] { "", "", "", "" };
				DeviceFP fp = new DeviceFP();

				ProcedureAuthOperate procedureAuth = new ProcedureAuthOperate(this.context);
				String sdPath = procedureAuth.getOriginalAuthFilePathByProjectType("14");
				String oldString = con.getSDPath() + "/AndroidWT/bankcard.lsc";
				File newFile = new File(sdPath);
				File oldFile = new File(oldString);

				CDKey cdKey = new CDKey();

				// Sources are tried in order: the activation file at sdPath, then the legacy
				// database row, then the XML auth file looked up by device id.
				if (newFile.exists() || (!newFile.exists() && !oldFile.exists()) || (!newFile.exists() && oldFile.exists())) {
					if (newFile.exists()) {
						try {
							views = procedureAuth.readOriginalAuthFileContent(sdPath);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Fields 1 and 2 form the first key pair and field 3 the bound device id.
						// When fp.deviceid is unset, a mismatch with deviceId fails the check even
						// if the key pair matched.
						staticscode = cdKey.checkjhm(views[2], sig, views[1]);
						if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
							if (deviceId.equals(views[3])) {
								fp.deviceid = views[3];
							} else {
								staticscode = false;
							}
						}
						// If the first pair failed, fields 7 and 8 form a second key pair with
						// field 9 as its device id.
						if (!staticscode && views.length >= 8) {
							if (views[8] != null && views[7] != null) {
								staticscode = cdKey.checkjhm(views[8], sig, views[7]);
							}
							if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
								if (deviceId.equals(views[9])) {
									fp.deviceid = views[9];
								} else {
									staticscode = false;
								}
							}
						}
					} else {
						// Legacy storage: database "wt.db", opened at version 2.
						SqliteHelperUtils helper = new SqliteHelperUtils(this.context, "wt.db", 2);
						String oldPas = helper.queryData(legacyQuery, null);
						if (oldPas != null && !oldPas.equals("")) {
							try {
								// The stored row is decoded with getSrcPassword and split on
								// commas; fields 1 and 2 are the key pair checked.
								String views1[] = new Common().getSrcPassword(oldPas, "wtversion5_5").split(",");
								staticscode = cdKey.checkjhm(views1[2], sig, views1[1]);
								if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
									if (deviceId.equals(views[3])) {
										fp.deviceid = views[3];
									} else {
										staticscode = false;
									}
								}
								if (!staticscode && views.length >= 8) {
									if (views[8] != null && views[7] != null) {
										staticscode = cdKey.checkjhm(views[8], sig, views[7]);
									}
									if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
										if (deviceId.equals(views[9])) {
											fp.deviceid = views[9];
										} else {
											staticscode = false;
										}
									}
								}
								// After the check, the raw legacy value is written to sdPath. A
								// later call then finds the activation file present and skips the
								// database.
								File files = new File(Environment.getExternalStorageDirectory().toString() + "/wintone/");
								if (!files.exists())
									files.mkdirs();
								FileOutputStream osDB = new FileOutputStream(sdPath);
								osDB.write(oldPas.getBytes());
								osDB.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("读取授权文件");
							TelephonyManager TelephonyMgr = (TelephonyManager) this.context.getSystemService("phone");
							WintoneLSCXMLInformation xmlinfomation = null;
							// The device id is the lookup key when it is non-empty; otherwise
							// ANDROID_ID is used.
							if (TelephonyMgr.getDeviceId() != null && !TelephonyMgr.getDeviceId().equals(""))
								xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(TelephonyMgr.getDeviceId());
							else
								xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(Settings.Secure
										.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
							if (xmlinfomation != null) {
								staticscode = cdKey.checkjhm(xmlinfomation.anoString, sig, xmlinfomation.snoString);
								if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
									// The XML record's device id is accepted as is, without the
									// equality check the other sources use.
									fp.deviceid = xmlinfomation.deviceIdString;
								}
							}
						}
					}
				} else {
					staticscode = false;
				}
			}catch (Exception e){
				staticscode = false;
			}

			if(staticscode){
				for(int i = 0;i<30;i++){
					if(i==0){
						result[1] = String.valueOf(cardnum[i]);
						result[3] = String.valueOf(key[i]);
					}else{
						result[1] = result[1] + cardnum[i];
						result[3] = result[3] + key[i];
					}
				}
				return  result;
			}
			if(kernelState.resultCode==-10090){
				expiryState = authInfo.getExpiryState();
				if(expiryState==1)
					Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！",1).show();
			}else{
				// On device-activation failure, result[2] carries the code last recorded from the
				// auth service.
				result[2] = String.valueOf(BankCardRecognizer.lastResultCode);
			}
		}else{
			// With no usable auth text at all, result[2] gets -10401.
			result[2] = String.valueOf(-10401);
		}
		// Also reached when verify succeeded but licenseStatus was non-zero; in that case [2]
		// stays null and [1] is empty.
		return result;
	}
	
    /**
     * 识别银行卡。
     * @param buffer 图像buf
     * @param width  图像宽度
     * @param height 图像高度
     * @param type   图像类型
     * @param regionRectArray 识别区域，设置保存银行卡信息区域
     * @param authcode  授权码信息
     * @return 获取的银行卡号.[0]:识别结果；（为0时有效）get[1]:银行卡卡号；
     */
	public String [] recognizeBuffer(byte[] buffer,int width ,int height,int type,int[] regionRectArray,String authcode){

		// Two slots: [0] is the status code and [1] is the card number. Each step's non-zero code
		// is returned at once, with [1] still null.
		String[] result = new String[2];

		// The license is checked before any kernel work, unlike recognizeNv21.
		int ret = checkLicense(authcode);

		if(ret!=0) {
			result[0] = String.valueOf(ret);
			return result;
		}

		// The order matters: the image must be loaded into the kernel before RecognizeBankCard,
		// and recognition must finish before GetBankCardNum can read its result.
		ret = cardApi.LoadImageFromBuff(buffer, width, height, type);

		if(ret!=0) {
			result[0] = String.valueOf(ret);
			return result;
		}

		ret = cardApi.RecognizeBankCard(regionRectArray);

		if(ret!=0){
			result[0] = String.valueOf(ret);
			return result;
		}

		char[] chBankCardNum = new char[30];
		ret = cardApi.GetBankCardNum(chBankCardNum, 30);

		if(ret!=0){
			result[0] = String.valueOf(ret);
			return result;
		}

		for(int i = 0;i<30;i++){
			if(i==0){
				result[1] = String.valueOf(chBankCardNum[i]);
			}else{
				result[1] = result[1] + chBankCardNum[i];
			}
		}

		result[1] = result[1].trim();
		result[0] = String.valueOf(0);

		return result;
	}

	/**
	 * Uses the same cache and asset selection and the same two licensing paths as recognizeNv21,
	 * but returns a single code. 0 means pass. Otherwise it returns a verify error,
	 * lastResultCode, -10401, or -1 when verify passed but licenseStatus did not.
	 */
	private int checkLicense(String authcode){


		String authStr = readAuthFile();
		AuthParser parser = new AuthParser();
		if (authStr != null && enabled) {
			authInfo = parser.parse(authStr);
			String asset_authInfo = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			bankAuthInfo = parser.parse(asset_authInfo);
			if (bankAuthInfo.hasProject("14")) {  //判断asset文件夹下的lsc文件的版本号是否和已缓存的有变化，如果有变化，将缓存中的lsc文件删除
				if (!authInfo.modeA[0].equals(bankAuthInfo.modeA[0]) ||
						!authInfo.modeB[0].equals(bankAuthInfo.modeB[0]) ||
						!authInfo.modeC[0].equals(bankAuthInfo.modeC[0]) ||
						!authInfo.modeD[0].equals(bankAuthInfo.modeD[0]) ||
						!authInfo.modeE[0].equals(bankAuthInfo.modeE[0]) ||
						!authInfo.modeF.equals(bankAuthInfo.modeF)) {
					File file = new File(bankCardDir + "authmode.lsc");
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						authStr = null;
					}
				}
			}else{
				authStr = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			}
		}
		if(authStr==null){
			authStr = readAsset(context.getAssets(), "bankcard/authmode.lsc");
		}
		authInfo = parser.parse(authStr);
		int licenseStatus = 0;
		if(authInfo.hasModule("14")||recognizeState.licenseChecked){//判断添加的授权文件中是否包含了识别的模块。
			licenseStatus = authInfo.checkModule("14", recognizeState.licenseKey);
		}

		if(authStr!=null&&authInfo.hasProject("14")){//若H5授权文件存在，进行授权操作。
			String packageName = context.getPackageName();
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			String appname= info.applicationInfo.loadLabel(context.getPackageManager()).toString();
			String companyname= null;
			try{
				int resId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
				companyname=context.getResources().getString(resId);
			}catch (Resources.NotFoundException e) {
				e.printStackTrace();
				companyname = "示例企业";
			}
			if(appname!=null&&companyname!=null){
				kernelState.resultCode = authInfo.verify("14", authcode, packageName, appname, companyname);
				if(kernelState.resultCode!=0){
					if(kernelState.resultCode==-10090){
						kernelState.resultCode = 0;
						expiredFlag = true;
					}else {
						// Returns any verify failure other than -10090 directly, before
						// licenseStatus is looked at.
						return kernelState.resultCode;
					}
				}
				if(kernelState.resultCode==0&&licenseStatus == 0){
					/*
					 * 识别结果标识，用于提示用户“有效期即将到期”的情况
					 */
					if(expiredFlag){
						expiryState = authInfo.getExpiryState();
						if(expiryState==1)
							Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！",Toast.LENGTH_LONG).show();
					}
					// A -10090 verify result also ends here with 0, after the optional expiry
					// toast.
					return 0;
				}
			}
		}else if(authStr!=null&&!authStr.equals("")){//在H3NS授权文件不存在的情况，程序会进行H3NM相关的授权操作。

			boolean staticscode = false;

			try{
				TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);// 获取权限来获取deviceid，
				deviceId = "" + tm.getDeviceId();
				androidId = "" + Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
				simSerial = "" + tm.getSimSerialNumber();
				String sig = new DeviceSignature().buildSignature("1.0", deviceId, androidId, simSerial);// 生成设备签名

				Common con = new Common();
				String views[] = new String[] { "", "", "", "" };
				DeviceFP fp = new DeviceFP();

				ProcedureAuthOperate procedureAuth = new ProcedureAuthOperate(this.context);
				String sdPath = procedureAuth.getOriginalAuthFilePathByProjectType("14");
				String oldString = con.getSDPath() + "/AndroidWT/bankcard.lsc";
				File newFile = new File(sdPath);
				File oldFile = new File(oldString);

				CDKey key = new CDKey();

				if (newFile.exists() || (!newFile.exists() && !oldFile.exists()) || (!newFile.exists() && oldFile.exists())) {
					if (newFile.exists()) {
						try {
							views = procedureAuth.readOriginalAuthFileContent(sdPath);
						} catch (Exception e) {
							e.printStackTrace();
						}
						staticscode = key.checkjhm(views[2], sig, views[1]);
						if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
							if (deviceId.equals(views[3])) {
								fp.deviceid = views[3];
							} else {
								staticscode = false;
							}
						}
						if (!staticscode && views.length >= 8) {
							if (views[8] != null && views[7] != null) {
								staticscode = key.checkjhm(views[8], sig, views[7]);
							}
							if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
								if (deviceId.equals(views[9])) {
									fp.deviceid = views[9];
								} else {
									staticscode = false;
								}
							}
						}
					} else {
						SqliteHelperUtils helper = new SqliteHelperUtils(this.context, "wt.db", 2);
						String oldPas = helper.queryData(legacyQuery, null);
						if (oldPas != null && !oldPas.equals("")) {
							try {
								String views1[] = new Common().getSrcPassword(oldPas, "wtversion5_5").split(",");
								staticscode = key.checkjhm(views1[2], sig, views1[1]);
								if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
									if (deviceId.equals(views[3])) {
										fp.deviceid = views[3];
									} else {
										staticscode = false;
									}
								}
								if (!staticscode && views.length >= 8) {
									if (views[8] != null && views[7] != null) {
										staticscode = key.checkjhm(views[8], sig, views[7]);
									}
									if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
										if (deviceId.equals(views[9])) {
											fp.deviceid = views[9];
										} else {
											staticscode = false;
										}
									}
								}
								File files = new File(Environment.getExternalStorageDirectory().toString() + "/wintone/");
								if (!files.exists())
									files.mkdirs();
								FileOutputStream osDB = new FileOutputStream(sdPath);
								osDB.write(oldPas.getBytes());
								osDB.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("读取授权文件");
							TelephonyManager TelephonyMgr = (TelephonyManager) this.context.getSystemService("phone");
							WintoneLSCXMLInformation xmlinfomation = null;
							if (TelephonyMgr.getDeviceId() != null && !TelephonyMgr.getDeviceId().equals(""))
								xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(TelephonyMgr.getDeviceId());
							else
								xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(Settings.Secure
										.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
							if (xmlinfomation != null) {
								staticscode = key.checkjhm(xmlinfomation.anoString, sig, xmlinfomation.snoString);
								if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
									fp.deviceid = xmlinfomation.deviceIdString;
								}
							}
						}
					}
				} else {
					staticscode = false;
				}
			}catch (Exception e){
				staticscode = false;
			}

			// Unlike recognizeNv21, nothing is copied here; the caller runs recognition itself
			// after a 0.
			if(staticscode){

				return 0;
			}
			if(kernelState.resultCode==-10090){
				expiryState = authInfo.getExpiryState();
				if(expiryState==1)
					Toast.makeText(context, "您的授权已于" + authInfo.expiryDate + "到期，请更新授权，否则识别功能将停止使用！",Toast.LENGTH_LONG).show();
			}else{
				return BankCardRecognizer.lastResultCode;
			}
		}else{
			return -10401;
		}

		// Reached when verify passed but licenseStatus was non-zero, when the app or company name
		// was null, or when the device path failed while kernelState.resultCode was -10090.
		return -1;
	}
	  
	/**
     * 读取assets下文件
     * @param am  上下文获取assertmanager
     * @param fname  assets下文件名称
     * @return  文件内容，授权信息
     */
	public String readAsset(AssetManager am,String fname){
		String str = null;
        try
        {
           InputStream inputStream = am.open(fname);
           // available() is taken as the full size of the asset stream when sizing the buffer.
           int size = inputStream.available();
           byte[] buffer = new byte[size];
           inputStream.read(buffer);
           inputStream.close();
           str = new String(buffer);
        }
        catch (Exception e)
        {
           
        }

		return str;
	}
	
    /**
    * 服务绑定函数，用于启动授权服务
    * @param authcode 授权码信息
    */
	public void bindAuth(String authcode){
		
		authCode = authcode;
		Intent intent = new Intent(context, AuthService.class);
		context.bindService(intent, authConnection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * 创建显示水印的IamgeView
	 * @param authStr  授权码信息
	 * @param copyRight    水印文字，为null或非空时按系统语言使用默认水印文字
	 * @return  imageView 水印view
	 */
	public ImageView createWatermark(String authStr,String copyRight){
		// strY is the text baseline within the 57-pixel bitmap; English moves it up to 43.
		int strY = 51;
		//设置水印
		ImageView markImage = new ImageView(context);
		if(copyRight == null||!copyRight.equals("")){
			Locale locale = context.getResources().getConfiguration().locale;
			String language = locale.getLanguage();
			Log.i("TAG", language);                //简体中文字符串为 zh
			if(language.equals("zh"))              //是zh的显示中文水印
				copyRight = "银行卡识别技术由 示例企业 提供";
			else{
				if(language.equals("en"))          //英文时调整文字位置
					strY = 43;
				copyRight ="Copyright © 2015 by Sample Vendor";
			}
		}
		
		Bitmap srcBitmap = Bitmap.createBitmap(846, 57, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(srcBitmap);
        Paint p = new Paint();
        canvas.drawColor(Color.TRANSPARENT);  
        p.setColor(Color.WHITE);
        p.setTextSize(57f);
        p.setAntiAlias(true);
        canvas.drawText(copyRight, 0, strY, p);
        markImage.setImageBitmap(srcBitmap);
        AuthInfo authInfo = new AuthInfo();	
		// Only the bundled asset is read here, never the cached copy on external storage.
		String authInfo2 = readAsset(context.getAssets(), "bankcard/authmode.lsc");
		AuthParser parser = new AuthParser();
		authInfo = parser.parse(authInfo2);
		if(authInfo2!=null&&authInfo.hasProject("14")){//在H5授权模型存在的情况下，显示水印。
			
			String packageName = context.getPackageName();
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			String appname = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
			if(appname==null)
				appname = "";
			String companyname = null;
			try{
				int resId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
				companyname = context.getResources().getString(resId);
				if(companyname==null)
					companyname = "";
			}
			catch (Resources.NotFoundException e) {
				e.printStackTrace();
				if(companyname==null)
					companyname = "";
			}

			// The second branch calls verify again with the same arguments to test for -10601.
			if(authStr!=null&&authInfo.verify("14", authStr, packageName, appname, companyname)==0){
				markImage.setVisibility(View.VISIBLE);
			}else if(authStr!=null&&authInfo.verify("14", authStr, packageName, appname, companyname)==-10601){
				try {
					Base64 base64 = new Base64();
					// decodedStr is assigned before the retry, so it holds the decoded code even
					// when the retry fails.
					decodedStr = base64.decodeStrFromStr(authStr);//将授权码进行解码操作
					if(authInfo.verify("14", decodedStr, packageName, appname, companyname)==0){//解码后再次校验
						markImage.setVisibility(View.INVISIBLE);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}		   
			}
		}
		return markImage;
	}
	
	/**
	 * Returns the code decoded in createWatermark if a decode happened; otherwise returns authcode
	 * unchanged.
	 */
	public String resolveDecodedStr(String authcode) {
		if(decodedStr!=null){
			return decodedStr;
		}else{
			return authcode;
		}
	}
	/**
	 * 查询银行信息接口
	 * @param authcode   授权码信息
	 * @return    银行信息解析结果，失败时[0]为-1，[1]为提示信息
	 */
	public String [] recognizeWithAuth(String authcode,String buffer){

		AuthInfo info = new AuthInfo();
		String authInfo = readAuthFile();
		AuthParser parser = new AuthParser();
		if (authInfo != null && enabled) {
			info = parser.parse(authInfo);
			String asset_authInfo = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			bankAuthInfo = parser.parse(asset_authInfo);
			if (bankAuthInfo.hasProject("14")) {  //判断asset文件夹下的lsc文件的版本号是否和已缓存的有变化，如果有变化，将缓存中的lsc文件删除
				if (!info.modeA[0].equals(bankAuthInfo.modeA[0]) || 
					!info.modeB[0].equals(bankAuthInfo.modeB[0]) || 
					!info.modeC[0].equals(bankAuthInfo.modeC[0]) || 
					!info.modeD[0].equals(bankAuthInfo.modeD[0]) || 
					!info.modeE[0].equals(bankAuthInfo.modeE[0]) || 
					!info.modeF.equals(bankAuthInfo.modeF)) {
					File file = new File(bankCardDir + "authmode.lsc");
					if (file.exists()) {
						file.delete();
						System.out.println("删除项目授权文件");
						authInfo = null;
					}
				}
			}else{
				authInfo = readAsset(context.getAssets(), "bankcard/authmode.lsc");
			}
		}
		if(authInfo==null){
			authInfo = readAsset(context.getAssets(), "bankcard/authmode.lsc");
		}
		info = parser.parse(authInfo);
	   
		String [] result = new String[4];
		   
		if(authInfo!=null&&info.hasProject("14")){//若H5授权文件存在，进行授权操作。
			String packageName = context.getPackageName();
			PackageInfo packinfo = null;
			try {
				packinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			// A PackageManager lookup failure leaves packinfo null, and the dereference then
			// throws to the caller.
			String appname = packinfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
			if(appname==null)
				appname = "";
			String companyname = null;
			try{
				int resId = context.getResources().getIdentifier("company_name", "string", context.getPackageName());
				companyname = context.getResources().getString(resId);
			}catch (Resources.NotFoundException e) {
				e.printStackTrace();
				companyname = "";
			}
		   
			// Verify runs only with a non-null authcode and a non-empty buffer. Otherwise control
			// goes to the device-activation branch below, which is still inside the project-14
			// case.
			if(authcode!=null&&buffer!=null&&!buffer.equals("")){
				int ret = info.verify("14", authcode, packageName, appname, companyname);
				if(ret==0){
					result = parseBankInfo(buffer);
				}else if(ret==-10601){
					try {
						Base64 base64 = new Base64();
						// On -10601 the code is Base64-decoded and verified once more. An
						// IOException from decoding leaves all slots null.
						if(info.verify("14", base64.decodeStrFromStr(authcode), packageName, appname, companyname)==0){
							result = parseBankInfo(buffer);
						}else{
							result[0] = "-1";
							result[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName()))+ret;
						}							
					} catch (IOException e) {
						e.printStackTrace();
					}							
				}else if(ret==-10090){
					result = parseBankInfo(buffer);
					expiryState = info.getExpiryState();
					if(expiryState==1)
						Toast.makeText(context, "您的授权已于" + info.expiryDate + "到期，请更新授权，否则识别功能将停止使用！",1).show();
				}else {
						result[0] = "-1";
						result[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName()))+ret;
				}							
		   }else if(authInfo!=null&&!authInfo.equals("")){//在H3NS授权文件不存在的情况，程序会进行H3NM相关的授权操作。

				// This path has no surrounding catch, so exceptions reach the caller. It builds
				// the signature from the deviceId, androidId and simSerial fields left by an
				// earlier recognizeNv21 or checkLicense call; they start as empty strings.
				boolean staticscode = false;

					// Unlike the other methods, this path does not refresh the identifier fields
					// from tm.
					TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
					String sig = new DeviceSignature().buildSignature("1.0", deviceId, androidId, simSerial);// 生成设备签名
                    
					Common con = new Common();
					String views[] = new String[] { "", "", "", "" };
					DeviceFP fp = new DeviceFP();

					ProcedureAuthOperate procedureAuth = new ProcedureAuthOperate(this.context);
					String sdPath = procedureAuth.getOriginalAuthFilePathByProjectType("14");
					String oldString = con.getSDPath() + "/AndroidWT/bankcard.lsc";
					File newFile = new File(sdPath);
					File oldFile = new File(oldString);

					CDKey key = new CDKey();

					if (newFile.exists() || (!newFile.exists() && !oldFile.exists()) || (!newFile.exists() && oldFile.exists())) {
						if (newFile.exists()) {
							try {
								views = procedureAuth.readOriginalAuthFileContent(sdPath);
							} catch (Exception e) {
								e.printStackTrace();
							}
							staticscode = key.checkjhm(views[2], sig, views[1]);
							if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
								if (deviceId.equals(views[3])) {
									fp.deviceid = views[3];
								} else {
									staticscode = false;
								}
							}
							if (!staticscode && views.length >= 8) {
								if (views[8] != null && views[7] != null) {
									staticscode = key.checkjhm(views[8], sig, views[7]);
								}
								if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
									if (deviceId.equals(views[9])) {
										fp.deviceid = views[9];
									} else {
										staticscode = false;
									}
								}
							}
						} else {
							SqliteHelperUtils helper = new SqliteHelperUtils(this.context, "wt.db", 2);
							String oldPas = helper.queryData(legacyQuery, null);
							if (oldPas != null && !oldPas.equals("")) {
								try {
									String views1[] = new Common().getSrcPassword(oldPas, "wtversion5_5").split(",");
									staticscode = key.checkjhm(views1[2], sig, views1[1]);
									if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
										if (deviceId.equals(views[3])) {
											fp.deviceid = views[3];
										} else {
											staticscode = false;
										}
									}
									if (!staticscode && views.length >= 8) {
										if (views[8] != null && views[7] != null) {
											staticscode = key.checkjhm(views[8], sig, views[7]);
										}
										if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
											if (deviceId.equals(views[9])) {
												fp.deviceid = views[9];
											} else {
												staticscode = false;
											}
										}
									}
									File files = new File(Environment.getExternalStorageDirectory().toString() + "/wintone/");
									if (!files.exists())
										files.mkdirs();
									FileOutputStream osDB = new FileOutputStream(sdPath);
									osDB.write(oldPas.getBytes());
									osDB.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								System.out.println("读取授权文件");
								TelephonyManager TelephonyMgr = (TelephonyManager) this.context.getSystemService("phone");
								WintoneLSCXMLInformation xmlinfomation = null;
								if (TelephonyMgr.getDeviceId() != null && !TelephonyMgr.getDeviceId().equals(""))
									xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(TelephonyMgr.getDeviceId());
								else
									xmlinfomation = WintoneLSCOperateTools.ReadAuthFile(Settings.Secure
											.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
								if (xmlinfomation != null) {
									staticscode = key.checkjhm(xmlinfomation.anoString, sig, xmlinfomation.snoString);
									if (fp.deviceid == null || fp.deviceid.equals(" ") || fp.deviceid.equals("null")) {
										fp.deviceid = xmlinfomation.deviceIdString;
									}
								}
							}
						}
					} else {
						staticscode = false;
					}

					if(staticscode){
						result = parseBankInfo(buffer);
					}else{
						result[0] = "-1";
						// Failure reports lastResultCode, the code from the auth service, rather
						// than a verify result.
						result[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName()))+String.valueOf(lastResultCode);
					}
			}else{
				result[0] = "-1";
				result[1] = context.getResources().getString(context.getResources().getIdentifier("toast_code", "string", context.getPackageName()))+ String.valueOf(-10401);
		   }

		}
		   
		return result;
	}

	/**
	 * Splits the '$'-separated text from GetBankInfo into four fields, using a separate
	 * BankCardAPI instance rather than cardApi. Example: "$A$B$C$D$" has '$' at 0, 2, 4, 6 and 8,
	 * giving "A", "B", "C" and "D". Fewer separators leave later slots null, and text after the
	 * fifth '$' is ignored.
	 */
	private String[] parseBankInfo(String buffer){

		String result[] = new String[4];

		BankCardAPI cardAPI = new BankCardAPI();
		StringBuffer strBankInfo = new StringBuffer(cardAPI.GetBankInfo(buffer));

		int nPostBegin,nPostEnd;

		int nflag=0;
		nPostBegin=0;nPostEnd=0;
		char uFlag='$';

		for(int i=0;i<strBankInfo.length();i++){

			if(strBankInfo.charAt(i)==uFlag){
				nflag++;
				if(nflag==2){
					nPostEnd = i;
					// Field 0 always starts at index 1, just after a leading '$', instead of at
					// nPostBegin.
					result[0] = strBankInfo.substring(1,nPostEnd);
				}else if(nflag==3){
					nPostEnd = i;
					result[1] = strBankInfo.substring(nPostBegin,nPostEnd);
				}else if(nflag==4){
					nPostEnd = i;
					result[2] = strBankInfo.substring(nPostBegin,nPostEnd);
				}else if(nflag==5){
					nPostEnd = i;
					result[3] = strBankInfo.substring(nPostBegin,nPostEnd);
				}
				// Every '$', including the first, moves the start of the next field to the
				// character after it.
				nPostBegin = i+1;
			}
		}

		return result;

	}

	/**
	 * 读取授权信息
	 * @return 授权文件中的授权信息
	 */
	private String readAuthFile(){
    	String str = null;
        try
        {
    		File file1 = new File(authRootDir);
    		if (!file1.exists()) {
    			file1.mkdirs();
    		}
    		
    		File file2 = new File(bankCardDir);
    		if (!file2.exists()) {
    			file2.mkdirs();
    		}
    		
    		File file = new File(bankCardDir+"authmode.lsc");
    		
    		if(file.exists()){
               FileInputStream f = new FileInputStream(bankCardDir+"authmode.lsc");
               // The file is read with a single read sized by available(), then decoded in the
               // platform default charset.
               int size = f.available();
               byte[] buffer = new byte[size];
               f.read(buffer);
               f.close();
               str = new String(buffer);
    		}

        }
        catch (Exception e)
        {
           
        }
        
		return str;
	}

	/**
	 * 释放初始化引擎
	 */
	public void release(){
		if(cardApi!=null)
			cardApi.WTUnInitCardKernal();
		
	}


	/**
	 * Passes the region rectangle and the frame width and height to the kernel for later
	 * recognition.
	 */
	public void setRoi(int[] rect, int mWidth, int mHeight){

		if(cardApi!=null)
			cardApi.WTSetROI(rect, mWidth, mHeight);

	}

    /**
     * Sends the invalid-card filter setting to the kernel; recognizeNv21 also passes its own
     * per-call array.
     */
    public void setFilterInvalid(int isFilterInvalid){
		if(cardApi!=null)
			cardApi.SetFilterInvalidCard(isFilterInvalid);
	}
	
	/**
	 * Sends the expiry-date flag to the kernel; the kernel's expiry output is returned in
	 * result[4] of recognizeNv21.
	 */
	public void setExpiryDateFlag(int isExpiryDateFilter){
		if(cardApi!=null)
			cardApi.SetExpiryDateFlag(isExpiryDateFilter);
	}

}
