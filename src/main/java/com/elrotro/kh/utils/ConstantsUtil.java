/*
 * Keeps detection state in static fields and builds file paths for two photos and a video named
 * after CmsKHOper.Custom_ID. ResetParam puts that state back to its starting values. Each path
 * getter prefers a cmskhtemp folder on mounted external storage, creating it if absent, and
 * otherwise falls back to the public DCIM folder; checkVideoExist reuses the video path.
 */
package com.elrotro.kh.utils;

import android.os.Environment;

import com.elrotro.kh.oper.CmsKHOper;

import java.io.File;

public class ConstantsUtil {
	public final static String MP_MODEL = "/sdcard/mp/model_10065_concise_new.txt";
	/**
	 * These three statics are shared by every caller and stay set until ResetParam clears them.
	 */
	public static long ldEngine=0;	
	public static boolean  isDetectFinish = false;
	public static boolean  isInitDetect = false;
	
	/**
	 * 重置检测参数
	 */
	public static void ResetParam(){
		ldEngine=0;	
		isDetectFinish = false;	
		isInitDetect = false;
	}

	public static String getPic1Name(){
		String name = "";
		//判断是否有SD卡
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist){
			String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
			dir += "/cmskhtemp/";
			File f = new File(dir);
			if(!f.exists()){
				f.mkdirs();
			}
			// Custom_ID is read at call time, so the path changes if it changes; the _4 suffix
			// keeps this photo apart from the _5 photo and the _3 video.
			name = dir+CmsKHOper.Custom_ID+"_4.jpg";
		}else{  
			name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() 
	                + File.separator+CmsKHOper.Custom_ID+"_4.jpg";  
		}
		return name;
	}
	
	
	public static String getPic2Name(){
		String name = "";
		//判断是否有SD卡
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist){
			String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
			dir += "/cmskhtemp/";
			File f = new File(dir);
			if(!f.exists()){
				f.mkdirs();
			}
			name = dir+CmsKHOper.Custom_ID+"_5.jpg";
		}else{  
			name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() 
	                + File.separator+CmsKHOper.Custom_ID+"_5.jpg";  
		}
		return name;
	}
	
    public static String getVideoName(){  
    	String name = "";
		//判断是否有SD卡
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist){
			String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
			dir += "/cmskhtemp/";
			File f = new File(dir);
			if(!f.exists()){
				f.mkdirs();
			}
			name = dir+CmsKHOper.Custom_ID+"_3.mp4";
		}else{  
			name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() 
	                + File.separator+CmsKHOper.Custom_ID+"_3.mp4";  
		}
		return name;
	  }
    
    /**
     * 检测Video视频是否存在
     */
    public static boolean checkVideoExist(){
    	// Building the name can create the cmskhtemp folder even when no video exists.
    	String name = getVideoName();
    	File f = new File(name);
    	return f.exists();
    }
}
