/*
 * Shows one header row of three values (time, value, change) with a label above each;
 * FundDetailsHeader uses it for both the net-worth and the valuation rows.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import android.widget.LinearLayout;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.base.utils.FormatUtils;

import evlavo.android.palmfund.R;

/**
 * des:基金详情，头布局，展示时间，净值，涨跌；
 * 
 */
public class LinearWorthValue extends LinearLayout {

	TextView timeView, valueView, increaseView, timeDesView, valueDesView, increaseDesView;

	
	public LinearWorthValue(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeView = (TextView) findViewById(R.id.tv_time);
		valueView = (TextView) findViewById(R.id.tv_value);
		increaseView = (TextView) findViewById(R.id.tv_increase);
		
		timeDesView = (TextView) findViewById(R.id.tv_time_des);
		valueDesView = (TextView) findViewById(R.id.tv_value_des);
		increaseDesView = (TextView) findViewById(R.id.tv_increase_des); 
	}
	
	
	/**
	 * Empty labels leave the current label text in place.
	 */
	public void setDisplayTitle(String time, String value, String increase){
		if(!StrUtils.isEmpty(time))
			timeDesView.setText(time);
		if(!StrUtils.isEmpty(value))
			valueDesView.setText(value);
		if(!StrUtils.isEmpty(increase))
			increaseDesView.setText(increase);
	}
	
	/**
	 * A null default leaves the current text unchanged when text is empty.
	 */
	private void setTextOrDefault(TextView tv,String text,String dv){
		if(!StrUtils.isEmpty(text)){
			tv.setText(text);
		}else if(dv!=null){
			tv.setText(dv);
		}
	}
	
	/**
	 * With defaultIfEmty true every empty field shows "--", e.g. setDisplay(null, null, null,
	 * true); with false empty fields keep their old text and the change field is colored only when
	 * non-empty.
	 */
	public void setDisplay(String time, String value, String increase,boolean defaultIfEmty) {
		setTextOrDefault(timeView, time, defaultIfEmty ? "--" : null);
		setTextOrDefault(valueView, value, defaultIfEmty ? "--" : null);
		if(!StrUtils.isEmpty(increase) || defaultIfEmty){
			FormatUtils.setColoredText(increaseView, increase,"--", true);
		}
	}

}
