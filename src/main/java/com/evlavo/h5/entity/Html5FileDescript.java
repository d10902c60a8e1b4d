/*
 * Describes an H5 package: its update date and version, named entrance pages, an embedded
 * CgiUrlsBean and a deprecated list of resource entries. It is passed around as a Parcelable in
 * the order updateDate, h5Version, resources, h5Entrances, cgi_urls, and the Parcel constructor
 * mirrors that order. EntrancesUrlDes describes one entrance page and offers a helper for reading
 * its hidden-navigation flag.
 */
package com.evlavo.h5.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:
 * <p>
 * 文件描述
 */
public class Html5FileDescript implements Parcelable {

	/**
	 * h5文件说明中更新时间
	 */

	private String updateDate;

	private String h5Version;

	/**
	 * h5 的入口地址
	 */
	private Map<String, EntrancesUrlDes> h5Entrances;

	/**
	 * cgi 描述类
	 */
	private CgiUrlsBean cgi_urls;


	/**
	 * h5文件列表，其中支持更新字段
	 */
	@Deprecated
	private List<Resources> resources;

	public CgiUrlsBean getCgi_urls() {
		return cgi_urls;
	}

	public void setCgi_urls(CgiUrlsBean cgi_urls) {
		this.cgi_urls = cgi_urls;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getH5Version() {
		return h5Version;
	}

	public void setH5Version(String h5Version) {
		this.h5Version = h5Version;
	}

	public List<Resources> getResources() {
		return resources;
	}

	public void setResources(List<Resources> resources) {
		this.resources = resources;
	}

	public Map<String, EntrancesUrlDes> getH5Entrances() {
		return h5Entrances;
	}

	public void setH5Entrances(Map<String, EntrancesUrlDes> h5Entrances) {
		this.h5Entrances = h5Entrances;
	}

	public Html5FileDescript() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.updateDate);
		dest.writeString(this.h5Version);
		// resources is written field by field, since Resources is not Parcelable.
		if (this.resources == null) {
			// -1 marks a null list; the reader's loop runs zero times for it, so a null list comes
			// back as an empty list, not null.
			dest.writeInt(-1);
		} else {
			dest.writeInt(this.resources.size());
			for (Resources res : this.resources) {
				dest.writeString(res.version);
				dest.writeString(res.name);
				dest.writeString(res.figuer);
				dest.writeString(res.newDir);
			}
		}
		// a missing h5Entrances is written as an empty table.
		if (this.h5Entrances == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(this.h5Entrances.size());
			for (Map.Entry<String, EntrancesUrlDes> entry : this.h5Entrances.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}
		dest.writeParcelable(this.cgi_urls, flags);
	}

	protected Html5FileDescript(Parcel in) {
		this.updateDate = in.readString();
		this.h5Version = in.readString();
		// The list is created before the count is read, so after unparcelling resources is always
		// non-null.
		this.resources = new ArrayList<Resources>();
		int resourcesSize = in.readInt();
		for (int i = 0; i < resourcesSize; i++) {
			// Resources is an inner, non-static class, so each entry is created with this object
			// as its enclosing instance; its four strings are read in the same order the writer
			// used.
			Resources res = new Resources();
			res.version = in.readString();
			res.name = in.readString();
			res.figuer = in.readString();
			res.newDir = in.readString();
			this.resources.add(res);
		}
		int h5EntrancesSize = in.readInt();
		// As with resources, a null h5Entrances is written as a count of 0 and comes back as an
		// empty HashMap.
		this.h5Entrances = new HashMap<String, EntrancesUrlDes>(h5EntrancesSize);
		for (int i = 0; i < h5EntrancesSize; i++) {
			String key = in.readString();
			EntrancesUrlDes
					value =
					in.readParcelable(EntrancesUrlDes.class.getClassLoader());
			this.h5Entrances.put(key, value);
		}
		// cgi_urls is read last, matching its place at the end of writeToParcel.
		this.cgi_urls = in.readParcelable(CgiUrlsBean.class.getClassLoader());
	}

	public static final Creator<Html5FileDescript> CREATOR = new Creator<Html5FileDescript>() {
		@Override
		public Html5FileDescript createFromParcel(Parcel source) {
			return new Html5FileDescript(source);
		}

		@Override
		public Html5FileDescript[] newArray(int size) {
			return new Html5FileDescript[size];
		}
	};

	/**
	 * h5文件资源描述
	 */
	public class Resources {

		/**
		 * The outer class reads and writes these package-private fields directly while parcelling.
		 */
		String version;

		String name;

		String figuer;

		String newDir;

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFiguer() {
			return figuer;
		}

		public void setFiguer(String figuer) {
			this.figuer = figuer;
		}

		public String getNewDir() {
			return newDir;
		}

		public void setNewDir(String newDir) {
			this.newDir = newDir;
		}
	}


	public static class EntrancesUrlDes implements Parcelable {


		//页面地址中隐藏导航栏的参数
		public static final String VALUE_ISHIDDENNAV = "isHiddenNav=true";

		/**
		 * Returns true only for the exact string "true"; null, empty and "TRUE" all give false, so
		 * a value from getIsHiddenNav() can be passed straight in.
		 */
		public static boolean isHiddenNav(String ishn) {
			if (TextUtils.isEmpty(ishn)) {
				return false;
			}
			if (TextUtils.equals(ishn, "true")) {
				return true;
			}
			return false;
		}

		String serviceUrl;

		String path;

		String isLocal;

		/**
		 * host and isHiddenNav have getters but no setters; in this class only the Parcel
		 * constructor assigns them.
		 */
		String host;

		String isHiddenNav;

		public String getServiceUrl() {
			return serviceUrl;
		}

		public void setServiceUrl(String serviceUrl) {
			this.serviceUrl = serviceUrl;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getIsLocal() {
			return isLocal;
		}

		public void setIsLocal(String isLocal) {
			this.isLocal = isLocal;
		}

		public String getHost() {
			return host;
		}


		public String getIsHiddenNav() {
			return isHiddenNav;
		}

		public EntrancesUrlDes() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order path, isLocal, serviceUrl, isHiddenNav, host differs from the field
			// declaration order; the constructor must follow this write order, not the
			// declarations.
			dest.writeString(this.path);
			dest.writeString(this.isLocal);
			dest.writeString(this.serviceUrl);
			dest.writeString(this.isHiddenNav);
			dest.writeString(this.host);
		}

		protected EntrancesUrlDes(Parcel in) {
			this.path = in.readString();
			this.isLocal = in.readString();
			this.serviceUrl = in.readString();
			this.isHiddenNav = in.readString();
			this.host = in.readString();
		}

		public static final Creator<EntrancesUrlDes> CREATOR = new Creator<EntrancesUrlDes>() {
			@Override
			public EntrancesUrlDes createFromParcel(Parcel source) {
				return new EntrancesUrlDes(source);
			}

			@Override
			public EntrancesUrlDes[] newArray(int size) {
				return new EntrancesUrlDes[size];
			}
		};
	}


}
