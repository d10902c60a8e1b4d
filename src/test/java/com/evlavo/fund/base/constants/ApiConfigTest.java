/*
 * Writes a local server address under URL_FUND into the H5 settings store, then initializes
 * ApiConfig from two config classes that differ only in DEBUG. The release class keeps its own
 * URL_FUND; the debug class takes the stored address.
 */
package com.evlavo.fund.base.constants;

import static org.junit.Assert.assertEquals;

import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.H5Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug settings store redirects the servers of a debug build only. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    /**
     * Looked up by class name in ApiConfig.init; with DEBUG false, initEnvironment leaves the
     * stored address unused.
     */
    public static class ReleaseConfig {
        public static final boolean DEBUG = false;
        public static final String URL_FUND = "https://data.fundsite.example";
    }

    public static class DebugConfig {
        public static final boolean DEBUG = true;
        public static final String URL_FUND = "https://data.fundsite.example";
    }

    @Test
    public void theDebugStoreRedirectsOnlyADebugBuild() {
        // The store has to be set up before its preferences can be written.
        H5FileHelper.getInstance().init(new H5Options.Builder(RuntimeEnvironment.getApplication()).setDebug(true));
        // commit writes at once, so the value is there when initEnvironment reads it.
        H5FileHelper.getInstance().getsF().edit().putString("URL_FUND", "http://127.0.0.1:8080").commit();

        ApiConfig.init(true, ReleaseConfig.class.getName());
        ApiConfig.initEnvironment();
        assertEquals("https://data.fundsite.example", ApiConfig.getNormalServerUrl());

        ApiConfig.init(true, DebugConfig.class.getName());
        ApiConfig.initEnvironment();
        assertEquals("http://127.0.0.1:8080", ApiConfig.getNormalServerUrl());
    }
}
