package html5.net.entity;

    /**
     * app添加统计工具,HTML5页面Action的统计的页面定义
     */

    public class HbAnalyticsWeb {
        /** 交易密码弹框 */
        public static final String PAGE_TradePwdDialog = "TradePwdDialog";
    }
