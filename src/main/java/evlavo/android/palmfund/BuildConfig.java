/**
 * Automatically generated file. DO NOT MODIFY
 */
package evlavo.android.palmfund;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.evlavo.fund";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: debug
  public static final boolean LOG_ENABLE = true;
  public static final String URL_CAB_TRADE = "http://127.0.0.1/";
  public static final String URL_FUND = "http://127.0.0.1/";
  public static final String URL_TRADE = "http://127.0.0.1/";
  public static final String URL_TRADE_NOTICE = "http://127.0.0.1/";
  public static final String URL_TRADE_STATIC = "http://127.0.0.1/";
}
