/*
 * Holds the parsed CGI URL configuration, a newestTime stamp, the global host tables and a map
 * from request tag to UrlsBean, and can be passed around as a Parcelable. Field names match the
 * JSON keys shown in the class comment. Each writeToParcel and its Parcel constructor must handle
 * the same fields in the same order, or every later field is read shifted.
 */
package com.evlavo.h5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * url 配置文件的实体类
 *
 *
 * {
 *     "global":
 *     {
 *         "host":{"first":"...","second":"..."},
 *         "hostname":{"www":"...","buyfund":"..."},
 *         "getversion":{"host":"www","path":"getversion"}
 *     },
 *     "urls":{
 *         "test":{"path":"test","host":"first","ver":"false"},
 *         "get_user_activitylist":{"path":"activity/get_user_activitylist4.htm","host":"first","ver":"true"}
 *     }
 *
 * }
 */
public class CgiUrlsBean implements Parcelable {
	/**
	 * Update stamp that CgiFileHelper.paserFile2Object copies into shared preferences; empty
	 * values are not stored.
	 */
	private String newestTime;

	private GlobalBean global;

	/**
	 * Keyed by request tag, such as "test"; CgiRequestMgr looks URLs up here.
	 */
	private Map<String, UrlsBean> urls;

	public Map<String, UrlsBean> getUrls() {
		return urls;
	}

	public void setUrls(Map<String, UrlsBean> urls) {
		this.urls = urls;
	}

	public GlobalBean getGlobal() {
		return global;
	}

	public void setGlobal(GlobalBean global) {
		this.global = global;
	}

	public CgiUrlsBean() {
	}

	public String getNewestTime() {
		return newestTime;
	}

	public void setNewestTime(String newestTime) {
		this.newestTime = newestTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.newestTime);
		dest.writeParcelable(this.global, flags);
		// urls is written as a count followed by key and value pairs, which the Parcel constructor
		// reads back into a HashMap sized to that count.
		dest.writeInt(this.urls.size());
		for (Map.Entry<String, UrlsBean> entry : this.urls.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeParcelable(entry.getValue(), flags);
		}
	}

	protected CgiUrlsBean(Parcel in) {
		this.newestTime = in.readString();
		this.global = in.readParcelable(GlobalBean.class.getClassLoader());
		int urlsSize = in.readInt();
		this.urls = new HashMap<String, UrlsBean>(urlsSize);
		for (int i = 0; i < urlsSize; i++) {
			String key = in.readString();
			UrlsBean value = in.readParcelable(UrlsBean.class.getClassLoader());
			this.urls.put(key, value);
		}
	}

	public static final Creator<CgiUrlsBean> CREATOR = new Creator<CgiUrlsBean>() {
		@Override
		public CgiUrlsBean createFromParcel(Parcel source) {
			return new CgiUrlsBean(source);
		}

		@Override
		public CgiUrlsBean[] newArray(int size) {
			return new CgiUrlsBean[size];
		}
	};

	/**
	 *"urls":{
	 *         "test":{"path":"test","host":"first","ver":"false"},
	 *         "get_user_activitylist":{"path":"activity/get_user_activitylist4.htm","host":"first","ver":"true"}
	 *     }
	 */
	public static class UrlsBean implements Parcelable {

		/**
		 * May be relative to the host or an absolute http address; CgiRequestMgr.buildUrl decides
		 * how it is joined.
		 */
		String path;
		String h5path;
		/**
		 * A key into GlobalBean's host table, such as "first", not an address.
		 */
		String host;
		String h5islocal;
		/**
		 * The exact string "true" marks the tag for the CDN route in CgiRequestMgr.isCDNRequest.
		 */
		String ver;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getH5path() {
			return h5path;
		}

		public void setH5path(String h5path) {
			this.h5path = h5path;
		}

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		public String getH5islocal() {
			return h5islocal;
		}

		public void setH5islocal(String h5islocal) {
			this.h5islocal = h5islocal;
		}

		public String getVer() {
			return ver;
		}

		public void setVer(String ver) {
			this.ver = ver;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Five strings in declaration order; the constructor below reads them back in the same
			// order.
			dest.writeString(this.path);
			dest.writeString(this.h5path);
			dest.writeString(this.host);
			dest.writeString(this.h5islocal);
			dest.writeString(this.ver);
		}

		protected UrlsBean(Parcel in) {
			this.path = in.readString();
			this.h5path = in.readString();
			this.host = in.readString();
			this.h5islocal = in.readString();
			this.ver = in.readString();
		}

		public static final Creator<UrlsBean> CREATOR = new Creator<UrlsBean>() {
			@Override
			public UrlsBean createFromParcel(Parcel source) {
				return new UrlsBean(source);
			}

			@Override
			public UrlsBean[] newArray(int size) {
				return new UrlsBean[size];
			}
		};
	}

}
