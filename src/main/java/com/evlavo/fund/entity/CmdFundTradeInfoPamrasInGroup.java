/*
 * Plain parameter holder for a product id and a fund code, kept by @Keep.
 */
package com.evlavo.fund.entity;

import androidx.annotation.Keep;

/**
 * 浮层界面打开新界面命令参数
 */
@Keep
public class CmdFundTradeInfoPamrasInGroup {
    public String cpId; //产品Id
    public String productCode; //基金代码
}
