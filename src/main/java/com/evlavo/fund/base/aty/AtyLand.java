package com.evlavo.fund.base.aty;

/**
 * 横屏
 */
public class AtyLand extends AtyEmpty {
}
