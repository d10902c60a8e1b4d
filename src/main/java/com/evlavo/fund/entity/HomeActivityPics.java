/*
 * Holds the home page activity entries returned by the server and finds the first one whose node
 * code matches a given code and which has both a link and an image. The list goes through a Parcel
 * as a typed list of HomeActivityPic and is rebuilt through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**首页活动数据返回对象 */
public class HomeActivityPics implements Parcelable {

	private List<HomeActivityPic> homepageActivityValue;

	public List<HomeActivityPic> getHomepageActivityValue() {
		return homepageActivityValue;
	}

	/**根据模块的节点获取对应的图片<br>
	 * @param nodeCode
	 * @return 如果没有链接和图片都不为空的对应节点返回{@code null} */
	public HomeActivityPic getPicture(String nodeCode) {
		if (getHomepageActivityValue() == null || getHomepageActivityValue().size() == 0) {
			return null;
		}
		// Scans in list order and stops at the first hit, so duplicate node codes resolve to the
		// earliest usable entry; for example, with entries A and B for the same code, where A has
		// an empty image and B has both values, B is returned.
		for (HomeActivityPic homeActivityPic : getHomepageActivityValue()) {
			if (StringUtils.isEqual((Object) nodeCode, (Object) homeActivityPic.getNodeCode())
					&& !StringUtils.isEmpty(homeActivityPic.getUrlValue())
					&& !StringUtils.isEmpty(homeActivityPic.getImgValue())) {
				return homeActivityPic;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.homepageActivityValue);
	}

	public HomeActivityPics() {}

	protected HomeActivityPics(Parcel in) {
		this.homepageActivityValue = in.createTypedArrayList(HomeActivityPic.CREATOR);
	}

	public static final Parcelable.Creator<HomeActivityPics> CREATOR = new Parcelable.Creator<HomeActivityPics>() {
		@Override
		public HomeActivityPics createFromParcel(Parcel source) {
			return new HomeActivityPics(source);
		}

		@Override
		public HomeActivityPics[] newArray(int size) {
			return new HomeActivityPics[size];
		}
	};
}
