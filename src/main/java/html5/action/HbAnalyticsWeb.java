/*
 * Holds a single analytics page-name constant for the trade password dialog.
 */
package html5.action;

public class HbAnalyticsWeb {

    public static final String PAGE_TradePwdDialog = "TradePwdDialog";

}
