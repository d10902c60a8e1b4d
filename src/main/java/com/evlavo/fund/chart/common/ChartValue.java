/*
 * Raw chart sample kept as three unparsed strings. The constructor takes them in value, increase,
 * date order.
 */
package com.evlavo.fund.chart.common;

/**
 * 圖表值
 */
public class ChartValue {

	/** 基金值 */
	public String value;
	
	/** 日期 */
	public String date ;
	
	/** 增長率 */
	public String increase ;

	public ChartValue(String v,String increase,String date){
		this.value = v ;
		this.increase = increase ;
		this.date = date;
	}

	@Override
	public String toString() {
		return "CharValue [value=" + value + ", date=" + date
				+ ", increase=" + increase + "]" ;
	}
}
