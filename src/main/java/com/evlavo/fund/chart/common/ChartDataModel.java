/*
 * Abstract holder for one fund's net-worth bean, its fund-type config, a chart mode string and a
 * list of change listeners. setNetWorth stores the bean, and on the first call only it also looks
 * up the type config from the bean's jjfl value and clears the listeners. Any listener added
 * before that first call is therefore dropped.
 */
package com.evlavo.fund.chart.common;

import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.constants.FundClassTypes.FundTypeInfo;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.lib.utils.StrUtils;

import java.util.ArrayList;

public abstract class ChartDataModel {

	/**
	 * 基金信息
	 */
	protected NetWorthBean netWorth=null;
	/**
	 * 基金类型配置
	 */
	protected FundTypeInfo fundConfig=null;
	/**
	 * 监听器
	 */
	protected ArrayList<ChartDataListener> listeners=new ArrayList<ChartDataListener>(); 
	/**
	 * 图模式
	 */
	protected String chartMode="1" ;
	
	/**
	 * Set by the first setNetWorth. Later calls only replace netWorth and keep the first config,
	 * even if the new bean has another fund type.
	 */
	boolean initialized=false ;
	/**
	 * 设置图模式
	 */
	public void setChartMode(String mode){
		chartMode=mode ;
	}
	/**
	 * 是否是默认模式
	 */
	public boolean isDefaultMode(){
		// Only the exact string "1" counts as default. Any other mode string does not.
		return StrUtils.isEqual((Object) "1", (Object) chartMode);
	}

	/**
	 * 添加监听
	 */
	public void addListener(ChartDataListener listener){
		// A listener that is already registered is ignored, so each one is held at most once.
		if(!listeners.contains(listener)){
			listeners.add(listener) ;
		}
	}
	/**
	 * 移除监听
	 */
	public void removeListener(ChartDataListener listener){
		listeners.remove(listener);
	}


	/**
	 * 设置基金数据源，首次设置时加载配置
	 */
	public void setNetWorth(NetWorthBean netWorth){
		this.netWorth = netWorth ;
		if(!initialized){
			loadFundConfig() ;
			initialized=true ;
		}
	}
	/**
	 * 加载配置
	 */
	private void loadFundConfig(){
		// Reads jjfl from the bean just stored, so a null bean on the first setNetWorth throws a
		// NullPointerException here.
		fundConfig= FundClassTypes.getInstance().getTypeInfo(netWorth.getJjfl());
		clearListeners();
	}
	/**
	 * 得到基金资料
	 */
	public NetWorthBean getNetWorth(){
		return netWorth;
	}

	/**
	 * 得到基金配置
	 */
	public FundTypeInfo getFundConfig(){
		return fundConfig;
	}

	protected void clearListeners(){
		listeners.clear() ;
	}
	
}
