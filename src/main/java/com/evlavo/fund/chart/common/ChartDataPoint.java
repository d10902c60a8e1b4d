/*
 * Wraps a raw ChartValue of string date, value and growth rate as a chart point with a unit scale
 * and a separately set float value. The constructor parses the growth rate once, and getTime
 * parses the date lazily on its first call. getValueByKind returns the set value for KIND_VALUE
 * and the growth rate for every other kind.
 */
package com.evlavo.fund.chart.common;

import com.evlavo.lib.utils.DateUtils;

public class ChartDataPoint implements ChartDataItem {
	ChartValue fund=null;
	/** 时间 */
	private long time=0;
	/** 基金值 */
	private float value=0f;
	/** 单位 */
	private float unit=1f;
	/** 基金值对应的增长率 */
	private float baseValue =0f;


	/**
	 * @param ori
	 *            原始图表值
	 * @param danwei
	 *            单位
	 */
	public ChartDataPoint(ChartValue ori, float danwei) {
		fund=ori;
		unit=danwei;
		try{
			// A null or non-numeric increase, e.g. "abc", is caught and leaves baseValue at 0
			// instead of throwing.
			baseValue=Float.parseFloat(fund.increase);
		}catch (Exception e){
			baseValue=0f;
		}
	}
	/**
	 * 值类型
	 */
	public static final int KIND_VALUE = 1;
	/**
	 * 基值类型
	 */
	public static final int KIND_BASE = 2;
	/**
	 * 替值类型
	 */
	public static final int KIND_ALT = 3;
	
	
	@Override
	public float getValueByKind(int kind) {
		// Only KIND_VALUE returns value. KIND_BASE, KIND_ALT and any unknown kind all return the
		// parsed growth rate.
		switch(kind){
		case KIND_VALUE:
			return value;
		case KIND_ALT :
			return baseValue ;
		case KIND_BASE :
			return baseValue ;
		default :
			return baseValue;
		}
		
	}

	@Override
	public long getTime() {
		// 0 means "not parsed yet", so if parseTime yields 0 the date is parsed again on every
		// call.
		if(time==0){
			time = DateUtils.parseTime(fund.date, "yyyyMMdd");
		}
		return time;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getUnit(){
		return unit;
	}

	@Override
	public String getDateText(String format) {
		// The format argument is ignored. The stored date string, which getTime parses as
		// yyyyMMdd, is returned as is.
		return fund.date;
	}

	public ChartValue getFund() {
		return fund;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("CharData [");
		sb.append("mFund=").append(fund);
		sb.append(", mTime=").append(time);
		sb.append(", mValue=").append(value);
		sb.append(", mDanWei=").append(unit);
		sb.append("]");
		return sb.toString();
	}

	// the same under the names some callers use

	public ChartValue getChartValue() {
		return fund;
	}

	public float getScale(){
		return unit;
	}
}
