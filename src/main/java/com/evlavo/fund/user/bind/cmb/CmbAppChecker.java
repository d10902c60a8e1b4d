/*
 * Contract for matching two fixed response codes and checking whether one external app is
 * installed.
 */
package com.evlavo.fund.user.bind.cmb;

public interface CmbAppChecker {
    boolean isCode308(String code);
    boolean isCode305(String code);

    boolean isCmbAppInstalled();
}
