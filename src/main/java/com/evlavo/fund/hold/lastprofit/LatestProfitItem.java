/*
 * One holding row in the latest-profit list, with code fields that are turned into yes/no checks
 * by string comparison; the presenter uses these checks both to group rows and to choose where a
 * tap navigates.
 */
package com.evlavo.fund.hold.lastprofit;

import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 最新收益的项
 *
 */
public class LatestProfitItem{
    /**
     * 产品编码
     */
    public  String fundCode;
    /**
     * 协议ID
     */
    public  String protocolNo;
    /**
     * 资产类型 0：公募；1：组合；2：活期；3：定期
     */
    public  String assertType;
    /**
     * 协议类型 5：推荐组合；6：自定义组合
     */
    public  String protocolType;
    public  String fundAttr;
    /**
     * 持仓标识： 0：非持仓
     */
    public  String holdFlag;
    /**
     * 收益日期
     */
    public  String incomeDt;
    public  String goldFundFlag;
    /**
     * 最新收益
     */
    public  String latestIncome;
    /**
     * 收益状态
     */
    public  String incomeStatus;
    /**
     * 刷新时间
     */
    public  String updateTime;
    /**
     * H5模块key
     */
    public  String h5key;
    /**
     * H5模块参数
     */
    public  String h5param;
    
    // extra
    public transient boolean  inUpdateGroup;
    
    /**
     * Compares today's date on the device with incomeDt read as yyyyMMdd, both formatted as
     * yyyy-MM-dd.
     */
    boolean  isTodayIncome() {
        return StringUtils.isEqual(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
                            , DateUtils.convertFormat(incomeDt, "yyyyMMdd", "yyyy-MM-dd"));
    }
    
    /**
     * Status "2" counts as updated for every asset type; groups also accept "1" and "3".
     */
    boolean  isUpdate() {
        if( !isGroup() ) {
            return StringUtils.isEqual( "2", incomeStatus );
        }
        return StringUtils.isEqual( "1", incomeStatus ) || StringUtils.isEqual( "2", incomeStatus )  || StringUtils.isEqual( "3", incomeStatus ) ;
    }
    
    boolean  isGmFund() {
        return StringUtils.isEqual( "0",assertType );
    }
    
    /**
     * True only for the code "1".
     */
    boolean  getGoldFundFlag() {
        return StringUtils.isEqual( "1", goldFundFlag );
    }
    
    boolean  isHuoqi() {
        return StringUtils.isEqual( "2",assertType );
    }
    
    boolean  isDingqi() {
        return StringUtils.isEqual( "3",assertType );
    }
    
    /**
     * Asset type "1"; isUpdate and openGroup both branch on it.
     */
    boolean  isGroup() {
        return StringUtils.isEqual( "1", assertType );
    }
    
    boolean  wasNoHold(){
        return StringUtils.isEqual( holdFlag, "0" );
    }
    
}
