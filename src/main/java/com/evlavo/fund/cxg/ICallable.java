package com.evlavo.fund.cxg;

/** Told when a piggy-bank status refresh has finished (errCode 0: refreshed). */
public interface ICallable {
    void onCall(int errCode);
}
