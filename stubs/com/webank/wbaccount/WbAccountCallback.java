/*
 * Stand-in for the partner bank's (WeBank) e-account SDK callback, which is not served; named by its use in
 * FragWeBankRegister (the build's names: the SDK's own are obfuscated): a call ends in onSuccess or onFail.
 */
package com.webank.wbaccount;

import java.util.Map;

public interface WbAccountCallback {
    void onSuccess(String retCode, String retMsg, Map retData);

    void onFail(String error, String msg);
}
