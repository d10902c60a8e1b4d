/*
 * Holds three identifier strings that can be passed between Android components as a Parcelable,
 * and reads an SD card's hardware CID from sysfs as a fingerprint source. The Parcel write method
 * and the private Parcel constructor must handle the fields in the same order. getDeviceT does not
 * use any of the three fields.
 */
package com.kernal.bankcard.lisence;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DeviceFP implements Parcelable{

	public String deviceid;
	public String androidid;
	public String simno;

	
	@Override
	public int describeContents() {		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		// Fields are written as deviceid, androidid, simno; the Parcel constructor reads them back
		// in this same order, so changing one side alone would swap the values.
		dest.writeString(deviceid);
		dest.writeString(androidid);
		dest.writeString(simno);
	}
	private DeviceFP(Parcel src)
	{
		deviceid = src.readString();
		androidid = src.readString();
		simno = src.readString();
	}
	public static final Parcelable.Creator<DeviceFP> CREATOR =
			new Parcelable.Creator<DeviceFP>() {
		public DeviceFP createFromParcel(Parcel in) 
		{
			return new DeviceFP(in);
		}
		public DeviceFP[] newArray(int size) 
		{
			return new DeviceFP[size];
		}		
	};

	public DeviceFP()
	{
		
	}

	/**
	 * Returns "" when external storage is not mounted or when a read fails and is caught.
	 */
	public String getDeviceT() 
	{
		String deviceid1 = "";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			String type = "";
			String path = null;
			// Slots 0 to 2 are checked in order, and a later "sd" match overwrites an earlier one;
			// the first missing or unreadable type file jumps to a catch, so higher slots are not
			// probed.
			try 
			{
				type = new BufferedReader(new FileReader("/sys/block/mmcblk0/device/type")).readLine().toLowerCase();
				if (type.contentEquals("sd")) {
					path = "/sys/block/mmcblk0/device/";
				}
				type = new BufferedReader(new FileReader(
						"/sys/block/mmcblk1/device/type")).readLine().toLowerCase();
				if (type.contentEquals("sd")) {
					path = "/sys/block/mmcblk1/device/";
				}
				type = new BufferedReader(new FileReader(
						"/sys/block/mmcblk2/device/type")).readLine().toLowerCase();
				if (type.contentEquals("sd")) {
					path = "/sys/block/mmcblk2/device/";
				}
			} catch (FileNotFoundException e) {
				System.out.println("FileNotFoundExceptionDeviceFP");
			} catch (IOException e) {
				System.out.println("IOExceptionDeviceFP");
			}

			try 
			{
				// If no slot matched, path is still null and the file name opened is "nullcid";
				// readLine returns null for an empty file, and that null is returned.
				deviceid1 = new BufferedReader(new FileReader(path + "cid"))
						.readLine();
			} catch (FileNotFoundException e) {
				System.out.println("FileNotFoundExceptionDeviceFP");
			} catch (IOException e) {
				System.out.println("IOExceptionDeviceFP");
			}
		}
		return deviceid1;
	}

}
