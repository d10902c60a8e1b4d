/*
 * Stand-in for the hot-patch SDK's parameters (com.evlavo.hotfix, not served); the Application reads them
 * from the stored JSON "app_hotfix_param" with Gson and hands them to HotFixManager.start.
 */
package com.evlavo.hotfix;

public class HotFixParam {
}
