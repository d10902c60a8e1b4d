package com.evlavo.lib.utils;

/**
 * Test input for debug builds.
 */
public class TestDataUtils {

    public static String randomIdNo() {
        return IdNoGenerator.generate();
    }
}
