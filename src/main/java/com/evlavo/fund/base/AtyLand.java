package com.evlavo.fund.base;

/**
 * 横屏
 */
public class AtyLand extends AtyEmpty {
}
