package com.evlavo.fund.init;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of the manifest's FundApplication (its Test-prefixed name): the
 * same start-up, with Fresco's native loader in its test mode, as a JVM has no .so files to load.
 */
public class TestFundApplication extends FundApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
