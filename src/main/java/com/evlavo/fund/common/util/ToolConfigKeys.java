/*
 * String keys for the tool configuration list, the new tools configuration and its options, shared
 * across callers.
 */
package com.evlavo.fund.common.util;

/**
 * 常用工具配置项KEY
 *
 */
public class ToolConfigKeys {
    public static final String TOOL_CONFIGURATION_LIST_KEY = "TOOL_CONFIGURATION_LIST";
    public static final String TOOLS_CONFIGURATION_NEW_KEY = "TOOLS_CONFIGURATION_NEW";
    public static final String TOOLS_CONFIGURATION_OPTION_NEW_KEY = "TOOLS_CONFIGURATION_OPTION_NEW";
}
