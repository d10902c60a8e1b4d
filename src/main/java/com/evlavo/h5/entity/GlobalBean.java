/*
 * Holds the "global" section of the CGI URL configuration: a table of host keys to addresses, a
 * table of host names, the getversion entry used for CDN requests, and a two-string HostBean.
 * CgiRequestMgr resolves both each UrlsBean's host key and the getversion entry's host key through
 * the host table. The outer type and its nested types are Parcelable, and the outer type writes
 * each map as a count followed by key and value strings.
 */
package com.evlavo.h5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * global  实体类
 */
public class GlobalBean implements Parcelable {
	/**
	 * Map<String,String>
	 * 如：{"first":"host地址"}
	 */
	private Map<String, String> host;

	/**
	 * Map<String,String>
	 * 如：{"www":"host地址"}
	 */
	private Map<String, String> hostname;

	/**
	 * "getversion":{"host":"www","path":"getversion"}
	 */
	private Getversion getversion;

	public void setHost(Map<String, String> host) {
		this.host = host;
	}

	/**
	 * Returns the live map; CgiRequestMgr.loadCgiHostFromSf writes overrides straight into it.
	 */
	public Map<String, String> getHost() {
		return host;
	}

	public Map<String, String> getHostname() {
		return hostname;
	}

	public void setHostname(Map<String, String> hostname) {
		this.hostname = hostname;
	}

	public Getversion getGetversion() {
		return getversion;
	}

	public void setGetversion(Getversion getversion) {
		this.getversion = getversion;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is host, then hostname, then getversion; the Parcel constructor reads in the
		// same order.
		dest.writeInt(this.host.size());
		for (Map.Entry<String, String> entry : this.host.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeInt(this.hostname.size());
		for (Map.Entry<String, String> entry : this.hostname.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeParcelable(this.getversion, flags);
	}

	public GlobalBean() {
	}

	protected GlobalBean(Parcel in) {
		// Each map comes back as a new HashMap sized from its written count, so an empty table on
		// the writing side gives an empty but non-null map here.
		int hostSize = in.readInt();
		this.host = new HashMap<String, String>(hostSize);
		for (int i = 0; i < hostSize; i++) {
			String key = in.readString();
			String value = in.readString();
			this.host.put(key, value);
		}
		int hostnameSize = in.readInt();
		this.hostname = new HashMap<String, String>(hostnameSize);
		for (int i = 0; i < hostnameSize; i++) {
			String key = in.readString();
			String value = in.readString();
			this.hostname.put(key, value);
		}
		// getversion is rebuilt through its own CREATOR, found with Getversion's class loader.
		this.getversion = in.readParcelable(Getversion.class.getClassLoader());
	}

	public static final Creator<GlobalBean> CREATOR = new Creator<GlobalBean>() {
		@Override
		public GlobalBean createFromParcel(Parcel source) {
			return new GlobalBean(source);
		}

		@Override
		public GlobalBean[] newArray(int size) {
			return new GlobalBean[size];
		}
	};

	/**
	 * "getversion":{"host":"www","path":"getversion"}
	 */
	public static class Getversion implements Parcelable {
		/**
		 * path follows CgiRequestMgr.buildUrl's joining rules; host is a key into the outer host
		 * table, not an address.
		 */
		private String path;
		private String host;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes path, then host; the constructor below must keep this order.
			dest.writeString(this.path);
			dest.writeString(this.host);
		}

		public Getversion() {
		}

		protected Getversion(Parcel in) {
			this.path = in.readString();
			this.host = in.readString();
		}

		public static final Creator<Getversion> CREATOR = new Creator<Getversion>() {
			@Override
			public Getversion createFromParcel(Parcel source) {
				return new Getversion(source);
			}

			@Override
			public Getversion[] newArray(int size) {
				return new Getversion[size];
			}
		};
	}

	/**
	 * 两个host地址
	 */
	public static class HostBean implements Parcelable {
		private String h1;
		private String h2;

		public String getH1() {
			return h1;
		}

		public void setH1(String h1) {
			this.h1 = h1;
		}

		public String getH2() {
			return h2;
		}

		public void setH2(String h2) {
			this.h2 = h2;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes h1, then h2; the Parcel constructor reads them in the same order.
			dest.writeString(this.h1);
			dest.writeString(this.h2);
		}

		public HostBean() {
		}

		protected HostBean(Parcel in) {
			this.h1 = in.readString();
			this.h2 = in.readString();
		}

		public static final Creator<HostBean> CREATOR = new Creator<HostBean>() {
			@Override
			public HostBean createFromParcel(Parcel source) {
				return new HostBean(source);
			}

			@Override
			public HostBean[] newArray(int size) {
				return new HostBean[size];
			}
		};
	}

}
