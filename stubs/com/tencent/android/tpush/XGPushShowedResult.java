/*
 * Stand-in for Tencent XGPush's notification shown result (com.tencent.android.tpush, not served).
 * The SDK shows no notification here, so none is made.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
