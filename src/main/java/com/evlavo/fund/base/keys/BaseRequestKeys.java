package com.evlavo.fund.base.keys;

/** The request keys the modules share; each module's own keys (collect.FundRequestKeys) extend it. */
public interface BaseRequestKeys {
}
