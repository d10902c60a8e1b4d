/*
 * Holds one page of a private fund selection screen: lists of tabs, banners, news items and report
 * groups, plus the page number, page size, total count and selected tab code as strings.
 * writeToParcel writes the four lists first, each element through its own Parcelable writing, and
 * then the four strings. The Parcel constructor reads them back in that order, using each element
 * type's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 私募精选列表
 * 
 */
public class SmFundInfo implements Parcelable{

	// 顶部tab
	private List<SmFundTabItem>	tabList;
	// 顶部banner
	private List<SmFundBannerItem>	bannerList;
	// 列表
	private List<SmFundNewsItem>	newsList;
	// 列表
	private List<SmReportArray>	newsArray;

	public List<SmFundTabItem> getTabList() {
		return tabList;
	}

	public void setTabList(List<SmFundTabItem> tabList) {
		this.tabList = tabList;
	}

	public List<SmReportArray> getNewsArray() {
		return newsArray;
	}

	public List<SmFundBannerItem> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<SmFundBannerItem> bannerList) {
		this.bannerList = bannerList;
	}

	public List<SmFundNewsItem> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<SmFundNewsItem> newsList) {
		this.newsList = newsList;
	}

	// 页码
	private String	pagenum;
	// 每页数量
	private String	perpage;
	// 总数量
	private String	totalCount;
	// 当前选中tab表
	private String	curTabCode;

	/**
	 * The paging values are kept as strings; nothing here parses or range-checks them, so callers
	 * must convert them and handle null or non-numeric text themselves.
	 */
	public String getPagenum()
	{
		return pagenum;
	}

	public void setPagenum(String pagenum)
	{
		this.pagenum = pagenum;
	}

	public String getPerpage()
	{
		return perpage;
	}

	public void setPerpage(String perpage)
	{
		this.perpage = perpage;
	}

	public String getTotalCount()
	{
		return totalCount;
	}

	public void setTotalCount(String totalCount)
	{
		this.totalCount = totalCount;
	}

	public String getCurTabCode()
	{
		return curTabCode;
	}

	public void setCurTabCode(String curTabCode)
	{
		this.curTabCode = curTabCode;
	}

	public SmFundInfo()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * writeTypedList accepts a null list and marks it as null, so a null list reads back as null
	 * rather than as an empty list.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeTypedList(tabList);
		dest.writeTypedList(bannerList);
		dest.writeTypedList(newsList);
		dest.writeTypedList(newsArray);
		dest.writeString(this.pagenum);
		dest.writeString(this.perpage);
		dest.writeString( this.totalCount );
		dest.writeString( this.curTabCode );
	}

	protected SmFundInfo( Parcel in )
	{
		// createTypedArrayList always returns an ArrayList, whatever List type was written. It
		// needs the matching element CREATOR at the same position as its writeTypedList call;
		// swapping two of these lines would decode one list's data with another type's CREATOR.
		this.tabList = in.createTypedArrayList(SmFundTabItem.CREATOR);
		this.bannerList = in.createTypedArrayList(SmFundBannerItem.CREATOR);
		this.newsList = in.createTypedArrayList(SmFundNewsItem.CREATOR);
		this.newsArray = in.createTypedArrayList(SmReportArray.CREATOR);
		this.pagenum = in.readString();
		this.perpage = in.readString();
		this.totalCount = in.readString();
		this.curTabCode = in.readString();
	}

	/**
	 * Static hook Android uses to rebuild this type from a Parcel; newArray only allocates an
	 * array of nulls of the given size.
	 */
	public static final Parcelable.Creator<SmFundInfo> CREATOR = new Parcelable.Creator<SmFundInfo>() {
		@Override
		public SmFundInfo createFromParcel( Parcel source )
		{
			return new SmFundInfo( source );
		}

		@Override
		public SmFundInfo[] newArray( int size )
		{
			return new SmFundInfo[size];
		}
	}	;
}
